/*
 * Row-selection callback for ListDataActivity: it sets RESULT_OK with the chosen text under the
 * extra "text" and the kode under "tipe", then finishes the activity so the launching screen
 * receives the result.
 */
package app.listdata;

import android.app.Activity;
import android.content.Intent;

import com.user.yamaha.ui.activity.listdata.ListDataActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListDataSelectListener implements Function2<String, String, Unit> {
    public final ListDataActivity activity;

    public ListDataSelectListener(ListDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String text, String kode) {
        Intent intent = new Intent();
        intent.putExtra("text", text);
        intent.putExtra("tipe", kode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return Unit.INSTANCE;
    }

}
