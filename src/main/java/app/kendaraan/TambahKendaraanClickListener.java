/*
 * Click handler that starts UpdateKendaraanActivity from the held KendaraanActivity, with the
 * string extra "action" set to "tambah" on the intent; the current activity is not finished, so it
 * stays on the back stack.
 */
package app.kendaraan;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.kendaraan.KendaraanActivity;
import com.user.yamaha.ui.activity.updatekendaraan.UpdateKendaraanActivity;

public final class TambahKendaraanClickListener implements View.OnClickListener {
    public final KendaraanActivity activity;

    public TambahKendaraanClickListener(KendaraanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, UpdateKendaraanActivity.class);
        intent.putExtra("action", "tambah");
        activity.startActivity(intent);
    }
}
