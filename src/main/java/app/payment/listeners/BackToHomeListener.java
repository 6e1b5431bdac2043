package app.payment.listeners;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.payment.PaymentActivity;

/**
 * Leaves payment for a fresh MainActivity.
 */
public final class BackToHomeListener implements View.OnClickListener {

    public final PaymentActivity activity;

    public BackToHomeListener(final PaymentActivity paymentActivity) {

        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(final View view) {

        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }
}
