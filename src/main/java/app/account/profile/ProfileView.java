/*
 * Declares the callbacks the profile presenter reports to: the province and city lists, their load
 * failures with a message and a numeric code, and the outcome of a save.
 */
package app.account.profile;

import com.user.yamaha.model.kota.Kota;
import com.user.yamaha.model.provinsi.Provinsi;

import java.util.List;

/**
 * Shows the province and city lists and the result of a profile update.
 */
public interface ProfileView {
    void showProvinsi(List<Provinsi> list);

    void showKota(List<Kota> list);

    void showProvinsiError(String message, int code);

    void showKotaError(String message, int code);

    void showSuccess(String message);

    void showError(String message);
}
