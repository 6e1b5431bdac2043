/*
 * Ends the session in a fixed order. It dismisses the dialog, writes empty strings for the token
 * and the user status in one apply, starts LoginActivity from the fragment, then finishes the
 * hosting activity so Back cannot return to it.
 */
package app.client.core.ui.fragment.menu;

import android.content.Intent;

import com.user.yamaha.YamahaApp;
import com.user.yamaha.ui.activity.login.LoginActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Ya" of the logout dialog: clears the stored token and user, opens login and closes the main
 * screen.
 */
public final class LogoutDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final MenuFragment fragment;

    public LogoutDialogListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        YamahaApp.getPrefs().edit()
                .putString("Pref.KeyToken", "")
                .putString("Pref.StatusUser", "")
                .apply();
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        fragment.requireActivity().finish();
    }
}
