/*
 * Keeps the attached about-screen view and starts no requests, so onCancel has nothing to release.
 */
package app.mobile.core.ui.activity.tentangkami;

import app.ui.base.Callback;

/**
 * Presenter of the about screen: it only holds its view.
 */
public class TentangKamiPresenter implements Callback<TentangKamiView> {
    private TentangKamiView view;

    @Override
    public void attachView(TentangKamiView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
    }
}
