package app.login;

import app.ui.base.Callback;

public interface LoginPresenter extends Callback<LoginView> {
    /**
     * Sends the phone and password; the result comes back through LoginView.
     */
    void login(String phone, String password);
}
