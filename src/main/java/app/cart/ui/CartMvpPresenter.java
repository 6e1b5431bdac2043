package app.cart.ui;

import app.ui.base.Callback;

/**
 * Cart actions; removeCartItem picks the item by its kodecart string, while updateQuantity names
 * no item.
 */
public interface CartMvpPresenter extends Callback<CartMvpView> {
    void removeCartItem(String kodecart);
    void updateQuantity(int quantity);
    void addToCart(String kodeproduk, int kodeuser, int quantity);
}
