package app.cart.ui;

import com.user.yamaha.model.cart.Cart;

import java.util.List;

import app.ui.base.SelectionListener;

/**
 * Separate methods per message kind, so each can be styled differently.
 */
public interface CartMvpView extends SelectionListener {
    void showCartList(List<Cart> myCartItem);
    void showTotal(String price);
    void showInfo(String message);
    void showMessage(String message);
    void showError(String message);
    void showWarning(String message);
    void showSuccess(String message);

}
