/*
 * Declares the password-change request a screen's presenter accepts, bound to its view through
 * Callback.
 */
package app.account.password;

import app.ui.base.Callback;

/**
 * Results reach PasswordView through onUpdateSuccess or onUpdateError.
 */
public interface PasswordPresenter extends Callback<PasswordView> {
    void updatePassword(String oldPassword, String newPassword);
}
