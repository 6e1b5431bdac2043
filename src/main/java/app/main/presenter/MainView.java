/*
 * Receives the token login result: the user, or an error message.
 */
package app.main.presenter;

import com.user.yamaha.model.user.User;

import app.ui.base.SelectionListener;

public interface MainView extends SelectionListener{

    void showUser(final User user);

    void showLoginError(final String message);

}
