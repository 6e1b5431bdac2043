/*
 * Declares the presenter contract of the profile form; the city list is loaded for a province id
 * taken from the province list, and the contract is bound to its view through Callback.
 */
package app.account.profile;

import app.ui.base.Callback;

/**
 * Lists reach ProfileView through showProvinsi/showKota, the update through showSuccess or
 * showError. updateProfile takes the values in updateUser's field order.
 */
public interface ProfilePresenter extends Callback<ProfileView> {
    void loadProvinces();

    void loadCities(int provinceId);

    void updateProfile(int idProvince, int idKota, String kecamatan, String alamat, String kodePos,
                       String nohp, String nama);
}
