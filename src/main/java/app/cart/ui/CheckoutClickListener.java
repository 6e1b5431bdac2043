package app.cart.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.user.yamaha.ui.activity.checkout.CheckoutActivity;

/**
 * Holds the fragment itself, so subtotal and getActivity() are read at click time, not when the listener is
 * built.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    public final CartFragment fragment;

    @Override
    public final void onClick(View view) {
        Log.d("CheckoutClickListener", "subtotal = " + this.fragment.subtotal);
        Intent intent = new Intent(this.fragment.getActivity(), CheckoutActivity.class);
        // The amount goes under the extra key "subtotal".
        intent.putExtra("subtotal", this.fragment.subtotal);
        this.fragment.startActivity(intent);
    }

    public CheckoutClickListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
