/*
 * Maps a picked entry in an UpdateProfileActivity province or city autocomplete list to its id on
 * that activity. A city pick only sets kotaId. A province pick sets provinsiId, empties the city
 * field and kotaId, and then calls the presenter's loadCities with provinsiId, so the city list
 * depends on a province being picked first. The activity's lists and ids are shared state that
 * this listener reads and writes directly.
 */
package app.account.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import app.AppIds;
import kotlin.jvm.internal.Intrinsics;

public final class LocationItemClickListener implements AdapterView.OnItemClickListener {
    // 0 handles the province list, 1 the city list.
    public final int kind;
    /**
     * Held as Object and cast to UpdateProfileActivity on every use, so passing any other type
     * fails with ClassCastException at click time.
     */
    public final Object activity;
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                // Matching is by displayed text. With no match the old kotaId stays. With
                // several matches the last one wins because the loop never breaks.
                String lokasi = parent.getItemAtPosition(position).toString();
                int size = ((UpdateProfileActivity) this.activity).kotaList.size();
                for (int m = 0; m < size; ++m) {
                    if (Intrinsics.areEqual(((UpdateProfileActivity) this.activity).kotaList.get(m).getKota(), lokasi)) {
                        ((UpdateProfileActivity) this.activity).kotaId = ((UpdateProfileActivity) this.activity).kotaList.get(m).getId();
                    }
                }
                break;
            }
            case 0: {
                // Province matching works like the city case: by displayed text, and the last
                // match wins.
                String lokasi = parent.getItemAtPosition(position).toString();
                int size = ((UpdateProfileActivity) this.activity).provinsiList.size();
                for (int m = 0; m < size; ++m) {
                    if (Intrinsics.areEqual(((UpdateProfileActivity) this.activity).provinsiList.get(m).getProvinsi(), lokasi)) {
                        ((UpdateProfileActivity) this.activity).provinsiId = ((UpdateProfileActivity) this.activity).provinsiList.get(m).getId();
                        // A new province clears the chosen city.
                        ((UpdateProfileActivity) this.activity).kotaId = 0;
                        // These steps run inside the loop, once for each province whose name
                        // matches.
                        AutoCompleteTextView ac_kota = (AutoCompleteTextView) ((UpdateProfileActivity) this.activity).findViewById(AppIds.ac_kota);
                        ac_kota.setText(null);
                        ac_kota.setHint("Kota");
                    }
                }
                // Cities are reloaded even when no province matched, using the previous
                // provinsiId.
                ProfilePresenter presenter = ((UpdateProfileActivity) this.activity).presenter;
                presenter.loadCities(((UpdateProfileActivity) this.activity).provinsiId);
                break;
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException here.
                throw null;
        }
    }

    public LocationItemClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
