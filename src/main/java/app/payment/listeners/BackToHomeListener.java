/*
 * Leaves payment for MainActivity on click; NEW_TASK together with CLEAR_TASK empties the current
 * task first, so back navigation cannot return to the payment screen or anything before it.
 */
package app.payment.listeners;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.payment.PaymentActivity;

public final class BackToHomeListener implements View.OnClickListener {

    public final PaymentActivity activity;

    public BackToHomeListener(final PaymentActivity paymentActivity) {

        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(final View view) {

        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
