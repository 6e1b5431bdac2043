/*
 * Records which permissions in a list are still missing when the helper is built, then requests
 * one or several of them and can recheck whether all are granted. A Builder carries the activity,
 * the permission list, the request code and the listener into the constructor. The constructor
 * copies them and fills deniedPermissions and rationalePermissions. Every request goes through
 * ActivityCompat with requestCode, so the activity must match that code in its result callback.
 */
package app.session;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.user.yamaha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through ActivityCompat. The answer comes back to the activity's
 * onRequestPermissionsResult, which reports it to the listener.
 */
public class PermissionHelper {

    public final FragmentActivity activity;
    public final ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;
    public final List<String> permissions;
    public final int requestCode;
    public final Listener listener;

    /**
     * Filled once when the helper is built: the permissions not granted yet, and those of them
     * whose rationale Android asks to show.
     */
    public final List<String> deniedPermissions = new ArrayList<>();
    public final List<String> rationalePermissions = new ArrayList<>();

    public PermissionHelper(Builder builder) {
        this.activity = builder.activity;
        // The activity doubles as the result callback because FragmentActivity implements
        // OnRequestPermissionsResultCallback.
        this.permissionCallback = builder.activity;
        this.permissions = builder.permissions;
        this.requestCode = builder.requestCode;
        this.listener = builder.listener;
        // builder.permissions must be set before construction; a null list throws
        // NullPointerException here. Example: with CAMERA granted and LOCATION refused once
        // before, deniedPermissions is [LOCATION] and rationalePermissions is [LOCATION] as well.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationalePermissions.add(permission);
                }
            }
        }
    }

    /**
     * Checks the current state, so it also sees permissions granted since the helper was built.
     */
    public boolean isAllGranted() {
        // An empty permission list counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without a rationale the permission is requested at once. With one, a dialog explains first:
     * its positive button requests the permission, its negative one reports an empty result.
     */
    public void requestPermission(String permission, String rationale) {
        // A null rationale skips the dialog. Any non-null text, even an empty one, shows the
        // dialog, whose message comes from a string resource and not from rationale.
        if (rationale == null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.label_warning)
                .setMessage(R.string.label_message_apps_requirement)
                .setPositiveButton(R.string.label_show_permission, new CallbackClickListener(this, permission))
                .setNegativeButton(android.R.string.cancel, new PermissionClickListener(this, permission))
                .show();
    }

    public void requestPermissions(List<String> permissions) {
        // All listed permissions go out in one system request that shares requestCode; toArray(new
        // String[0]) lets the list size the array.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    public interface Listener {
        void onPermissionDenied();

        void onPermissionGranted(boolean isAll);
    }

    public static class Builder {
        public final FragmentActivity activity;
        public List<String> permissions;
        public int requestCode;
        public Listener listener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }
    }
}
