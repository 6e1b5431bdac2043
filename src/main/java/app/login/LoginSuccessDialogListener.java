/*
 * Confirm handler for the login-success dialog: it dismisses the clicked dialog, starts
 * MainActivity using the stored dialog's context, and finishes LoginActivity so Back does not
 * return to the login screen.
 */
package app.login;

import android.content.Intent;

import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.main.MainActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class LoginSuccessDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final SweetAlertDialog dialog;
    public final LoginActivity activity;

    public LoginSuccessDialogListener(SweetAlertDialog dialog, LoginActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog clickedDialog) {
        clickedDialog.dismiss();
        Intent intent = new Intent(dialog.getContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
