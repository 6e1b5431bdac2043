/*
 * Validates the profile form when its save button is clicked and, if every field passes, sends the
 * values to the activity's presenter together with the chosen province and city ids. It reads the
 * five text fields first. It then checks name and phone, the two pickers, and the three address
 * fields, in that order. Each check returns as soon as it fails, so only the first problem is
 * shown. Province and city ids come from the activity's provinsiId and kotaId fields, which must
 * both be non-zero for a submit.
 */
package app.account.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import app.AppIds;
import app.utils.TextInputHelper;

/**
 * Checks the profile form in a fixed order and submits only when every check passes. The first
 * failing field gets focus plus an error or a toast, then the method returns.
 */
public final class ProfileSaveClickListener implements View.OnClickListener {

    public final UpdateProfileActivity activity;

    public ProfileSaveClickListener(final UpdateProfileActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {

        // textOf fails with the given id name if findViewById returned null. All five fields are
        // read before any check runs, so a missing field fails even when an earlier check would
        // have refused.
        String nama = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_nama), "et_nama");
        String noHp = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_nohp), "et_nohp");
        String kecamatan = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_kecamatan), "et_kecamatan");
        String alamat = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_alamat), "et_alamat");
        String kodePos = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_kodepos), "et_kodepos");

        // The || chain stops at the first refused field, so a blank name leaves the phone field
        // unflagged. Example: nama "  " has length 0 after its spaces are removed, so et_nama gets
        // focus and the error "Nama tidak boleh kosong".
        if (refused(AppIds.et_nama, nama, "Nama") || refused(AppIds.et_nohp, noHp, "No hp")) {
            return;
        }

        // Province and city are picked from lists, so 0 means nothing was chosen.
        if (activity.provinsiId == 0) {
            ((AutoCompleteTextView) activity.findViewById(AppIds.ac_provinsi)).requestFocus();
            Toast.makeText(activity, "Pilih provinsi dari list yang disediakan", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.kotaId == 0) {
            ((AutoCompleteTextView) activity.findViewById(AppIds.ac_kota)).requestFocus();
            Toast.makeText(activity, "Pilih kota dari list yang disediakan", Toast.LENGTH_SHORT).show();
            return;
        }

        if (refused(AppIds.et_kecamatan, kecamatan, "Kecamatan") || refused(AppIds.et_alamat, alamat, "Alamat")
                || refused(AppIds.et_kodepos, kodePos, "Kode pos")) {
            return;
        }

        // The button is disabled before the request; showSuccess and showError enable it again.
        ((Button) activity.findViewById(AppIds.btn_simpan)).setEnabled(false);

        // The values follow updateUser's field order: kecamatan, alamat, kode_pos, nohp, nama.
        activity.presenter.updateProfile(
                activity.provinsiId, activity.kotaId,
                kecamatan, alamat, kodePos, noHp, nama
        );
    }

    /**
     * A field counts as empty when nothing is left after removing all spaces: it then gets focus
     * and the error "<label> tidak boleh kosong".
     */
    private boolean refused(int id, String value, String label) {
        // Only the space character is removed, so a value made of tabs or newlines still counts as
        // filled. replacedLength treats the pattern as a regular expression.
        if (TextInputHelper.replacedLength(" ", value, "") != 0) {
            return false;
        }
        TextInputEditText field = (TextInputEditText) activity.findViewById(id);
        field.requestFocus();
        field.setError(label + " tidak boleh kosong");
        return true;
    }
}
