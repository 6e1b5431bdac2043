/*
 * Checkout presenter contract that quotes shipping cost by route, weight and courier, and submits
 * a checkout request.
 */
package app.checkout;

import com.user.yamaha.model.checkout.CheckoutRequest;

import app.ui.base.Callback;

public interface CheckoutPresenter extends Callback<CheckoutView> {
    void loadShippingCost(String origin, String destination, int weight, String courier);

    void checkout(CheckoutRequest checkoutRequest);
}
