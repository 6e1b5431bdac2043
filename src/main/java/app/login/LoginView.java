/*
 * Login screen callbacks: the logged-in User, or a message string.
 */
package app.login;

import com.user.yamaha.model.user.User;

import app.ui.base.SelectionListener;

public interface LoginView extends SelectionListener {
    void showUser(User user);
    void showMessage(String message);
}
