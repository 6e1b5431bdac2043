/*
 * Screen callbacks for checkout: a completed checkout with its message, a shipping cost result, a
 * general error, or a cost error that carries a numeric code.
 */
package app.checkout;

import com.user.yamaha.model.checkout.Checkout;
import com.user.yamaha.model.cost.CostResponse;

import app.ui.base.SelectionListener;

public interface CheckoutView extends SelectionListener {
    void showCheckout(String message, Checkout checkout);

    void showCost(CostResponse costResponse);

    void showError(String error);

    void showCostError(String message, int code);

}
