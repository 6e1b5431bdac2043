/*
 * Lets a cart presenter push the item list, subtotal text, the empty state and message or error
 * text to the screen.
 */
package app.cart.ui;

import com.user.yamaha.model.cart.Cart;

import java.util.List;

import app.ui.base.SelectionListener;

public interface CartMvpView extends SelectionListener {
    void showCart(List<Cart> list);
    void updateSubtotal(String message);
    void showEmptyState(String message);
    void showMessage(String message);
    void showError(String message);
    void showCartError(String message);
    void refreshSubtotal(String message);
    void showToast(String message);

}
