/*
 * Forwards each click to LupaPasswordActivity.validateAndSubmit, passing the activity captured at
 * construction; the clicked view itself is never read, so one listener can serve any view.
 */
package app.lupapassword.listeners;

import android.view.View;

import com.user.yamaha.ui.activity.lupapassword.LupaPasswordActivity;

public final class LupaPasswordClickListener implements View.OnClickListener {

    public final LupaPasswordActivity activity;

    public LupaPasswordClickListener(final LupaPasswordActivity lupaPasswordActivity) {

        this.activity = lupaPasswordActivity;
    }

    @Override
    public final void onClick(final View view) {

        LupaPasswordActivity.validateAndSubmit(activity);
    }
}
