/*
 * Presenter contract bound to KendaraanView that adds one load call taking no arguments.
 */
package app.kendaraan;

import app.ui.base.Callback;

public interface KendaraanPresenter extends Callback<KendaraanView> {
    void loadKendaraan();
}
