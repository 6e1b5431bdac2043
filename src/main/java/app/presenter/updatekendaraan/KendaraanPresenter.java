/*
 * Declares the requests behind the vehicle form: the vehicles offered depend on a type id, and a
 * save sends a vehicle id with its year as text.
 */
package app.presenter.updatekendaraan;

import app.ui.base.Callback;

/**
 * Results reach KendaraanView: types through showJenisKendaraan, a type's vehicles through
 * showKendaraan, the save through showSuccess or showError.
 */
public interface KendaraanPresenter extends Callback<KendaraanView> {
    void loadJenis();

    void loadKendaraan(int idJenis);

    void updateKendaraan(int idKendaraan, String tahunKendaraan);
}
