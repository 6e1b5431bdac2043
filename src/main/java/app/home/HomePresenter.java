package app.home;

import app.ui.base.Callback;

/**
 * loadSelroRio returns nothing; results reach the HomeView attached through Callback.
 */
public interface HomePresenter extends Callback<HomeView> {
    void loadSelroRio();
}
