package app.main.presenter;

import app.ui.base.Callback;

/**
 * Loads the user of the stored token. The result comes back through MainView.
 */
public interface MainPresenter extends Callback<MainView>{
    void login(final String token);
}
