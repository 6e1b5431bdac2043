package app.session;

import android.content.DialogInterface;

/**
 * On click this closes the dialog and reports the key with a null result, so deliverResult must
 * accept null.
 */
public class CallbackClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper callback;
    public final String key;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.deliverResult(key, null);
    }

    public CallbackClickListener(PermissionHelper callback, String key) {
        this.callback = callback;
        this.key = key;
    }
}
