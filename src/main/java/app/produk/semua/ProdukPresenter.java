/*
 * Product-list presenter contract; Callback supplies attaching the view, loadProduk starts
 * fetching.
 */
package app.produk.semua;

import app.ui.base.Callback;

public interface ProdukPresenter extends Callback<ProdukView> {

    void loadProduk();
}
