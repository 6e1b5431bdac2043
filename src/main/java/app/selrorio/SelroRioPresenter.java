/*
 * Presenter contract whose load call passes jenis on as the product type.
 */
package app.selrorio;

import app.ui.base.Callback;

public interface SelroRioPresenter extends Callback<SelroRioView> {
    void loadSelroRio(String jenis);
}
