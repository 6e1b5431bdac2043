/*
 * Declares the callbacks of the vehicle form. The types and the vehicles of one type both arrive
 * as JenisKendaraan lists, and four separate message callbacks each take a plain string.
 */
package app.presenter.updatekendaraan;

import com.user.yamaha.model.jeniskendaraan.JenisKendaraan;

import java.util.List;

/**
 * Shows the vehicle types, the vehicles of one type, and the messages of the vehicle form.
 */
public interface KendaraanView {
    void showJenisKendaraan(List<JenisKendaraan> list);

    void showKendaraan(List<JenisKendaraan> list);

    void showSuccess(String message);

    void showError(String message);

    void showWarning(String message);

    void showMessage(String message);
}
