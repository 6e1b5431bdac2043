/*
 * Handles the splash dialog buttons. Both kinds dismiss the dialog first; then kind 1 finishes the
 * SplashActivity and kind 0 calls its requestPermissions.
 */
package app.mobile.core.ui.activity.splash;

import android.content.DialogInterface;

import com.user.yamaha.ui.activity.splash.SplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the actions in onClick this listener performs.
    public final int kind;
    /**
     * Cast to SplashActivity on each click, so any other type fails there with ClassCastException.
     */
    public final Object activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                dialog.dismiss();
                ((SplashActivity) this.activity).finish();
                break;
            case 0:
                dialog.dismiss();
                ((SplashActivity) this.activity).requestPermissions();
                break;
            // Any other kind throws a NullPointerException.
            default:
                throw null;
        }
    }

    public SplashDialogClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
