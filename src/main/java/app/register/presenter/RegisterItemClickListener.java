/*
 * Maps a picked entry in a RegisterActivity province or city autocomplete list to
 * selectedProvinsiId or selectedKotaId by comparing the shown text with each item's name. A
 * province pick also clears the city choice and its field, then calls the presenter's loadCities
 * with selectedProvinsiId, so the city list follows the province.
 */
package app.register.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.user.yamaha.ui.activity.register.RegisterActivity;

import app.AppIds;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterItemClickListener implements AdapterView.OnItemClickListener {
    // 0 handles the province list, 1 the city list.
    public final int kind;
    /**
     * Cast to RegisterActivity on every use.
     */
    public final Object activity;
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                // The list item's toString is the text compared. If no kotaList name equals it,
                // selectedKotaId keeps its old value; with repeated names the last one wins, since
                // the loop does not stop.
                String lokasi = parent.getItemAtPosition(position).toString();
                int size = ((RegisterActivity) this.activity).kotaList.size();
                for (int m = 0; m < size; ++m) {
                    if (Intrinsics.areEqual(((RegisterActivity) this.activity).kotaList.get(m).getKota(), lokasi)) {
                        ((RegisterActivity) this.activity).selectedKotaId = ((RegisterActivity) this.activity).kotaList.get(m).getId();
                    }
                }
                break;
            }
            case 0: {
                String lokasi = parent.getItemAtPosition(position).toString();
                int size = ((RegisterActivity) this.activity).provinsiList.size();
                for (int m = 0; m < size; ++m) {
                    // With no match, selectedProvinsiId keeps its previous value, which loadCities
                    // below then uses.
                    if (Intrinsics.areEqual(((RegisterActivity) this.activity).provinsiList.get(m).getProvinsi(), lokasi)) {
                        ((RegisterActivity) this.activity).selectedProvinsiId = ((RegisterActivity) this.activity).provinsiList.get(m).getId();
                    }
                }
                // A new province drops the city picked for the old one. Cities load even when
                // nothing matched.
                ((RegisterActivity) this.activity).selectedKotaId = 0;
                ((TextView) ((RegisterActivity) this.activity).findCachedView(AppIds.ac_kota)).setText("");
                RegisterPresenter presenter = ((RegisterActivity) this.activity).presenter;
                presenter.loadCities(((RegisterActivity) this.activity).selectedProvinsiId);
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public RegisterItemClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
