/*
 * Confirm action of the registration dialog: it dismisses the dialog, opens LoginActivity and
 * finishes RegisterActivity, so back from the login screen does not return to the form.
 */
package app.register.presenter;

import android.content.Intent;

import com.user.yamaha.YamahaApp;
import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.register.RegisterActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RegisterDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final RegisterActivity activity;

    public RegisterDialogListener(final RegisterActivity registerActivity, final String message) {

        this.activity = registerActivity;
    }

    @Override
    public final void onClick(final SweetAlertDialog dialog) {

        dialog.dismiss();
        // The intent is built from YamahaApp's application context but started through the
        // activity, so it joins the activity's task without a new-task flag.
        final Intent intent = new Intent(YamahaApp.context, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
