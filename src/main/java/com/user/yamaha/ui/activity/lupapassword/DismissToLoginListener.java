/*
 * Confirm handler for the dialog that LupaPasswordActivity.showMessage shows: it closes the
 * clicked dialog, opens LoginActivity and finishes the forgot-password screen.
 */
package com.user.yamaha.ui.activity.lupapassword;

import android.content.Intent;

import com.user.yamaha.ui.activity.login.LoginActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissToLoginListener implements SweetAlertDialog.OnSweetClickListener {

    public final SweetAlertDialog dialog;
    public final LupaPasswordActivity activity;

    public DismissToLoginListener(SweetAlertDialog alertDialog, LupaPasswordActivity lupaPasswordActivity, String message) {
        this.dialog = alertDialog;
        this.activity = lupaPasswordActivity;
    }

    @Override
    public final void onClick(SweetAlertDialog clickedDialog) {
        clickedDialog.dismiss();
        // The intent is built from the stored dialog's context, while starting and finishing go
        // through the stored activity.
        Intent intent = new Intent(dialog.getContext(), LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
