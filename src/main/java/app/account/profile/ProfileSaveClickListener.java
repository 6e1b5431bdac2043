package app.account.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import app.AppIds;
import app.utils.TextInputHelper;
import s.m.c.g;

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

        String nama = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_nama), "et_nama");
        String noHp = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_nohp), "et_nohp");
        String kecamatan = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_kecamatan), "et_kecamatan");
        String alamat = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_alamat), "et_alamat");
        String kodePos = TextInputHelper.textOf((TextInputEditText) activity.findViewById(AppIds.et_kodepos), "et_kodepos");

        // a field counts as empty when nothing is left after removing all spaces
        if (nama.length() == 0 || TextInputHelper.replacedLength(" ", "Pattern.compile(pattern)", nama, "",
                "nativePattern.matcher(in\u2026).replaceAll(replacement)") == 0) {
            ((TextInputEditText) activity.findViewById(AppIds.et_nama)).requestFocus();
            TextInputEditText et_nama = (TextInputEditText) activity.findViewById(AppIds.et_nama);
            g.b(et_nama, "et_nama");
            et_nama.setError("Nama tidak boleh kosong");
            return;
        }

        if (noHp.length() == 0 || TextInputHelper.replacedLength(" ", "Pattern.compile(pattern)", noHp, "",
                "nativePattern.matcher(in\u2026).replaceAll(replacement)") == 0) {
            ((TextInputEditText) activity.findViewById(AppIds.et_nohp)).requestFocus();
            TextInputEditText et_nohp = (TextInputEditText) activity.findViewById(AppIds.et_nohp);
            g.b(et_nohp, "et_nohp");
            et_nohp.setError("No hp tidak boleh kosong");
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

        if (kecamatan.length() == 0 || TextInputHelper.replacedLength(" ", "Pattern.compile(pattern)", kecamatan, "",
                "nativePattern.matcher(in\u2026).replaceAll(replacement)") == 0) {
            ((TextInputEditText) activity.findViewById(AppIds.et_kecamatan)).requestFocus();
            TextInputEditText et_kecamatan = (TextInputEditText) activity.findViewById(AppIds.et_kecamatan);
            g.b(et_kecamatan, "et_kecamatan");
            et_kecamatan.setError("Kecamatan tidak boleh kosong");
            return;
        }

        if (alamat.length() == 0 || TextInputHelper.replacedLength(" ", "Pattern.compile(pattern)", alamat, "",
                "nativePattern.matcher(in\u2026).replaceAll(replacement)") == 0) {
            ((TextInputEditText) activity.findViewById(AppIds.et_alamat)).requestFocus();
            TextInputEditText et_alamat = (TextInputEditText) activity.findViewById(AppIds.et_alamat);
            g.b(et_alamat, "et_alamat");
            et_alamat.setError("Alamat tidak boleh kosong");
            return;
        }

        if (kodePos.length() == 0 || TextInputHelper.replacedLength(" ", "Pattern.compile(pattern)", kodePos, "",
                "nativePattern.matcher(in\u2026).replaceAll(replacement)") == 0) {
            ((TextInputEditText) activity.findViewById(AppIds.et_kodepos)).requestFocus();
            TextInputEditText et_kodepos = (TextInputEditText) activity.findViewById(AppIds.et_kodepos);
            g.b(et_kodepos, "et_kodepos");
            et_kodepos.setError("Kode pos tidak boleh kosong");
            return;
        }

        // The button is disabled before the request; showSuccess and showError enable it again.
        Button btn_simpan = (Button) activity.findViewById(AppIds.btn_simpan);
        g.b(btn_simpan, "btn_simpan");
        btn_simpan.setEnabled(false);

        // The values follow updateUser's field order: kecamatan, alamat, kode_pos, nohp, nama.
        activity.presenter.updateProfile(
                activity.provinsiId, activity.kotaId,
                kecamatan, alamat, kodePos, noHp, nama
        );
    }
}
