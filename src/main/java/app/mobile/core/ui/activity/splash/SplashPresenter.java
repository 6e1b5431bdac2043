/*
 * Decides the start screen from the stored session token and tells the attached SplashView where
 * to go. checkSession must run after attachView, since view is read without a null check.
 */
package app.mobile.core.ui.activity.splash;

import android.text.TextUtils;

import com.user.yamaha.YamahaApp;

import app.ui.base.Callback;

/**
 * Opens home when a token is stored under "Pref.KeyToken" (written by login), else login.
 */
public class SplashPresenter implements Callback<SplashView> {

    public SplashView view;

    public void checkSession() {
        String token = YamahaApp.getPrefs().getString("Pref.KeyToken", "");
        // A rejected token is stored as "", so an empty string counts as no session.
        if (TextUtils.isEmpty(token)) {
            view.openLogin();
        } else {
            view.openHome();
        }
    }

    @Override
    public void attachView(SplashView view) {
        this.view = view;
    }

    /**
     * Nothing to cancel: checkSession reads preferences synchronously and starts no request.
     */
    @Override
    public void onCancel() {
    }
}
