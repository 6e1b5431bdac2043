package app.login;

import android.content.Intent;

import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.main.MainActivity;

import m.a.a.k_2;

public final class LoginSuccessDialogListener implements k_2.c {
    public final k_2 dialog;
    public final LoginActivity activity;

    public LoginSuccessDialogListener(k_2 dialog, LoginActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void a(k_2 clickedDialog) {
        clickedDialog.dismiss();
        Intent intent = new Intent(dialog.getContext(), MainActivity.class);
        activity.startActivity(intent);
        // Finishing LoginActivity removes it from the back stack, so Back from MainActivity does
        // not return to login.
        activity.finish();
    }

}
