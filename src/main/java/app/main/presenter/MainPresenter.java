package app.main.presenter;

import app.ui.base.Callback;

/**
 * Login by email only. The result comes back through MainView.
 */
public interface MainPresenter extends Callback<MainView>{
    void login(final String email);
}
