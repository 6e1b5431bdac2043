/*
 * Declares the two callbacks that report how a password change ended, each carrying a message.
 */
package app.account.password;

/**
 * Shows the result of a password change.
 */
public interface PasswordView {
    void onUpdateSuccess(String message);

    void onUpdateError(String message);
}
