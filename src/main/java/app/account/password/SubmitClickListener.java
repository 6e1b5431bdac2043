/*
 * Turns a click on the password form into a call to UpdatePasswordActivity's static
 * submitPasswordChange, passing the activity given at construction, so the checks and the request
 * stay in the activity.
 */
package app.account.password;

import android.view.View;

import com.user.yamaha.ui.activity.updatepassword.UpdatePasswordActivity;

/**
 * Submits the password form of UpdatePasswordActivity.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;

    public SubmitClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdatePasswordActivity.submitPasswordChange(activity);
    }
}
