/*
 * Forwards a click on the vehicle form's save button to UpdateKendaraanActivity's static
 * saveKendaraan, passing the activity it was built with, so the checks and the request stay in the
 * activity.
 */
package app.presenter.updatekendaraan;

import android.view.View;

import com.user.yamaha.ui.activity.updatekendaraan.UpdateKendaraanActivity;

/**
 * Saves the vehicle form of UpdateKendaraanActivity.
 */
public final class KendaraanSaveClickListener implements View.OnClickListener {
    public final UpdateKendaraanActivity activity;

    public KendaraanSaveClickListener(UpdateKendaraanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdateKendaraanActivity.saveKendaraan(activity);
    }
}
