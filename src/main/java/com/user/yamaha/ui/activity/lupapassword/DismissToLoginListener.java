package com.user.yamaha.ui.activity.lupapassword;

import android.content.Intent;

import com.user.yamaha.ui.activity.login.LoginActivity;

import m.a.a.k_2;

/**
 * Confirm handler for the reset-result dialog. It closes the dialog and replaces the reset screen
 * with login.
 */
public final class DismissToLoginListener implements k_2.c {

    public final k_2 dialog;
    public final LupaPasswordActivity activity;

    public DismissToLoginListener(k_2 alertDialog, LupaPasswordActivity lupaPasswordActivity, String str) {
        this.dialog = alertDialog;
        this.activity = lupaPasswordActivity;
    }

    @Override
    public final void a(k_2 alertDialogBuilder) {
        // The dialog is dismissed before finishing, so it is not left attached to a finishing
        // activity.
        alertDialogBuilder.dismiss();
        Intent intent = new Intent(dialog.getContext(), LoginActivity.class);
        activity.startActivity(intent);
        // Finishing keeps Back from returning to the reset form.
        activity.finish();
    }
}
