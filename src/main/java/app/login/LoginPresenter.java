package app.login;

import app.ui.base.Callback;

public interface LoginPresenter extends Callback<LoginView> {
    /**
     * Sends the email and password; the result comes back through LoginView.
     */
    void login(String email, String password);
}
