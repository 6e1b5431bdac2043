package app.session;

import android.content.DialogInterface;

/**
 * On click this closes the dialog and asks for the permission again, with no rationale.
 */
public class CallbackClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper helper;
    public final String permission;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        helper.requestPermission(permission, null);
    }

    public CallbackClickListener(PermissionHelper helper, String permission) {
        this.helper = helper;
        this.permission = permission;
    }
}
