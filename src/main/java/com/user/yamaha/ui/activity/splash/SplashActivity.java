/*
 * Runs the launch screen's permission gate: on setupViews it builds a PermissionHelper for a fixed
 * list of permissions and either reports them granted at once or asks the system for the missing
 * ones under request code 1000. The system's answer comes back through onRequestPermissionsResult,
 * which hands the outcome to the same listener. A grant calls presenter.checkSession. A denial
 * shows a blocking dialog that retries or closes the app. openLogin and openHome each start their
 * target activity with a fade and finish this one.
 */
package com.user.yamaha.ui.activity.splash;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.user.yamaha.R;
import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.main.MainActivity;

import java.util.Arrays;

import app.ui.base.BaseActivity;
import app.session.PermissionHelper;
import app.mobile.core.ui.activity.splash.SplashPresenter;
import app.mobile.core.ui.activity.splash.SplashView;

public final class SplashActivity extends BaseActivity implements SplashView {

    public final String tag = "SplashActivity";

    public SplashPresenter presenter;

    public PermissionHelper permissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the activity component and is attached to this view before the
        // layout is set.
        presenter = getActivityComponent().splashPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void setupViews() {
        requestPermissions();
    }

    @Override
    public void openLogin() {
        Log.d(tag, "openLogin");
        startActivityWithFade(LoginActivity.class);
        finish();
    }

    @Override
    public void openHome() {
        Log.d(tag, "openHome");
        startActivityWithFade(MainActivity.class);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper helper = this.permissionHelper;
        if (1000 == helper.requestCode) {
            boolean allGranted = helper.isAllGranted();
            PermissionHelper.Listener listener = helper.listener;
            if (allGranted) {
                if (listener != null) {
                    listener.onPermissionGranted(false);
                }
            } else if (listener != null) {
                listener.onPermissionDenied();
            }
        }
    }

    public void requestPermissions() {
        final PermissionHelper.Builder builder = new PermissionHelper.Builder(this);
        builder.permissions = Arrays.asList("android.permission.CAMERA",
                "android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.RECEIVE_BOOT_COMPLETED");
        // Must stay equal to the constant checked in onRequestPermissionsResult, or granted
        // results would never reach the listener.
        builder.requestCode = 1000;
        builder.listener = new PermissionHelper.Listener() {

            @Override
            public void onPermissionDenied() {
                // The dialog can't be dismissed with back. The positive button reruns
                // requestPermissions, which builds a fresh helper, and the negative button
                // finishes the activity.
                new AlertDialog.Builder(SplashActivity.this, R.style.AppTheme)
                        .setCancelable(false)
                        .setTitle(R.string.label_warning)
                        .setMessage(R.string.label_message_apps_requirement)
                        .setPositiveButton(R.string.label_show_permission, (dialog, which) -> requestPermissions())
                        .setNegativeButton(R.string.label_close_app, (dialogInterface, i) -> finish())
                        .create()
                        .show();
            }

            @Override
            public void onPermissionGranted(boolean isAll) {
                // Both the immediate path and the post-prompt path end here, so the session check
                // starts only after every permission is held.
                presenter.checkSession();
            }
        };

        // The field is replaced on each call, so onRequestPermissionsResult always reads the
        // helper from the latest request.
        permissionHelper = new PermissionHelper(builder);
        // When nothing is missing, the listener is called synchronously and no system prompt
        // appears.
        if (permissionHelper.isAllGranted()) {
            PermissionHelper.Listener listener = permissionHelper.listener;
            if (listener != null) {
                listener.onPermissionGranted(true);
            }
        } else {
            // a single missing permission is requested on its own, several at once
            if (!permissionHelper.rationalePermissions.isEmpty()) {
                // With rationales present, a single denied permission is paired with the first
                // rationale entry. With more denied, control falls through to the batch request.
                if (permissionHelper.deniedPermissions.size() == 1) {
                    permissionHelper.requestPermission(permissionHelper.deniedPermissions.get(0),
                            permissionHelper.rationalePermissions.get(0));
                    return;
                }
            } else if (permissionHelper.deniedPermissions.size() == 1) {
                permissionHelper.requestPermission(permissionHelper.deniedPermissions.get(0), null);
                return;
            }
            // Reached whenever the denied list doesn't hold exactly one entry. For example, if
            // CAMERA and READ_EXTERNAL_STORAGE are both missing, one request covers both.
            permissionHelper.requestPermissions(permissionHelper.deniedPermissions);
        }
    }
}
