package app.detailproduk;

import app.ui.base.Callback;

/**
 * In getProdukDetail the product id is a String, but in loadProduk it is an int.
 */
public interface ProdukDetailPresenter extends Callback<ProdukDetailView> {
    void loadProduk(int id);
    void getProdukDetail(String id, int check, int id_user);
}
