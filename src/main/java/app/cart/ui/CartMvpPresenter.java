package app.cart.ui;

import app.ui.base.Callback;

/**
 * Cart actions; deleteCart and updateCartQuantity pick the item by its product id.
 */
public interface CartMvpPresenter extends Callback<CartMvpView> {
    void loadCart(String token);
    void deleteCart(int idProduk);
    void updateCartQuantity(String token, int idProduk, int qty);
}
