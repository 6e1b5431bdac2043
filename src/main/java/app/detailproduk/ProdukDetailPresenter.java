package app.detailproduk;

import app.ui.base.Callback;

/**
 * addToCart posts a quantity of one product to the cart; loadProduk fetches that product.
 */
public interface ProdukDetailPresenter extends Callback<ProdukDetailView> {
    void loadProduk(int id);
    void addToCart(String token, int quantity, int idProduk);
}
