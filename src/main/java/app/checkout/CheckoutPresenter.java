package app.checkout;

import com.user.yamaha.model.checkout.CheckoutRequest;

import app.ui.base.Callback;

/**
 * Checkout presenter contract; the view is bound through the Callback base type.
 */
public interface CheckoutPresenter extends Callback<CheckoutView> {
    void submitCheckout(String id_user, String id_card, int id_other_payment, String id_banktransfer);

    void checkout(CheckoutRequest checkoutRequest);
}
