/*
 * View callbacks for the Kendaraan list: the whole list at once, or an error string.
 */
package app.kendaraan;

import com.user.yamaha.model.kendaraan.Kendaraan;

import java.util.List;

import app.ui.base.SelectionListener;

public interface KendaraanView extends SelectionListener {
    void showKendaraan(List<Kendaraan> kendaraan);
    void showError(String error);
}
