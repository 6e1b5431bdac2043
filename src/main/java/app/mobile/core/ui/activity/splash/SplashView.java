/*
 * Declares the two navigation targets that SplashPresenter.checkSession picks between.
 */
package app.mobile.core.ui.activity.splash;

import app.ui.base.SelectionListener;

/**
 * Where the start screen goes once the session is checked.
 */
public interface SplashView extends SelectionListener {

    void openLogin();

    void openHome();
}
