/*
 * On click, closes the dialog and, from API level M on, reports the permission straight to the
 * helper's callback under its request code with an empty grant-results array, without asking the
 * system; below M it only dismisses.
 */
package app.session;

import android.content.DialogInterface;
import android.os.Build;

// meneruskan hasil izin kosong ke onRequestPermissionsResult

public class PermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper helper;
    public final String permission;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper.permissionCallback.onRequestPermissionsResult(helper.requestCode, new String[]{permission}, new int[0]);
        }
    }

    public PermissionClickListener(PermissionHelper helper, String permission) {
        this.helper = helper;
        this.permission = permission;
    }
}
