/*
 * When submit is pressed, validates the registration form in a fixed order and stops at the first
 * failing field. It focuses that field and sets an error on it, or shows a Toast for the province
 * and city pickers. Only when every check passes does it disable the submit button, show the
 * overlay and progress layouts, and call the presenter's register with the form values and the
 * activity's selected province, city and question ids. The activity's cached views and those ids
 * are the state it shares; the reply is handled elsewhere.
 */
package app.register.presenter;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.ui.activity.register.RegisterActivity;

import app.AppIds;
import app.utils.TextInputHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubmitListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public RegisterSubmitListener(final RegisterActivity registerActivity) {

        this.activity = registerActivity;
    }

    @Override
    public final void onClick(final View v) {

        // All values are read once up front, and the checks below test these copies, not the live
        // fields.
        String email = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_email), "et_email");
        String nama = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_nama), "et_nama");
        String noHp = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_nohp), "et_nohp");
        String kecamatan = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_kecamatan), "et_kecamatan");
        String kodePos = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_kodepos), "et_kodepos");
        String jawaban = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_jawaban), "et_jawaban");
        String password = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_password), "et_password");
        String rePassword = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_repassword), "et_repassword");
        String alamat = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_alamat), "et_alamat");

        // a field counts as empty when nothing is left after removing all spaces
        if (email.length() == 0 || TextInputHelper.replacedLength(" ", email, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_email)).requestFocus();
            TextInputEditText et_email = (TextInputEditText) activity.findCachedView(AppIds.et_email);
            Intrinsics.checkExpressionValueIsNotNull(et_email, "et_email");
            et_email.setError("Email tidak boleh kosong");
            // Returning here leaves later fields unchecked, so each press shows one error at most.
            return;
        }

        // Example of the blank rule: "   " has length 3 but 0 once spaces are removed, so it is
        // rejected like an empty field.
        if (nama.length() == 0 || TextInputHelper.replacedLength(" ", nama, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_nama)).requestFocus();
            TextInputEditText et_nama = (TextInputEditText) activity.findCachedView(AppIds.et_nama);
            Intrinsics.checkExpressionValueIsNotNull(et_nama, "et_nama");
            et_nama.setError("Nama tidak boleh kosong");
            return;
        }

        // The phone number is only checked for blankness, not for digits or length.
        if (noHp.length() == 0 || TextInputHelper.replacedLength(" ", noHp, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_nohp)).requestFocus();
            TextInputEditText et_nohp = (TextInputEditText) activity.findCachedView(AppIds.et_nohp);
            Intrinsics.checkExpressionValueIsNotNull(et_nohp, "et_nohp");
            et_nohp.setError("No hp tidak boleh kosong");
            return;
        }

        // selectedProvinsiId stays 0 until the activity records a pick, and this check rejects 0
        // with a Toast rather than a field error.
        if (activity.selectedProvinsiId == 0) {
            ((AutoCompleteTextView) activity.findCachedView(AppIds.ac_provinsi)).requestFocus();
            Toast.makeText(activity, "Pilih provinsi dari list yang disediakan", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same rule for the city id, checked only once a province id is set.
        if (activity.selectedKotaId == 0) {
            ((AutoCompleteTextView) activity.findCachedView(AppIds.ac_kota)).requestFocus();
            Toast.makeText(activity, "Pilih kota dari list yang disediakan", Toast.LENGTH_SHORT).show();
            return;
        }

        if (kecamatan.length() == 0 || TextInputHelper.replacedLength(" ", kecamatan, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_kecamatan)).requestFocus();
            TextInputEditText et_kecamatan = (TextInputEditText) activity.findCachedView(AppIds.et_kecamatan);
            Intrinsics.checkExpressionValueIsNotNull(et_kecamatan, "et_kecamatan");
            et_kecamatan.setError("Kecamatan tidak boleh kosong");
            return;
        }

        // Address is read last but validated after the district, so reordering these blocks
        // changes which error a user sees first.
        if (alamat.length() == 0 || TextInputHelper.replacedLength(" ", alamat, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_alamat)).requestFocus();
            TextInputEditText et_alamat = (TextInputEditText) activity.findCachedView(AppIds.et_alamat);
            Intrinsics.checkExpressionValueIsNotNull(et_alamat, "et_alamat");
            et_alamat.setError("Alamat tidak boleh kosong");
            return;
        }

        // The post code stays a String and is only blank-checked, so leading zeros are kept.
        if (kodePos.length() == 0 || TextInputHelper.replacedLength(" ", kodePos, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_kodepos)).requestFocus();
            TextInputEditText et_kodepos = (TextInputEditText) activity.findCachedView(AppIds.et_kodepos);
            Intrinsics.checkExpressionValueIsNotNull(et_kodepos, "et_kodepos");
            et_kodepos.setError("Kode pos tidak boleh kosong");
            return;
        }

        if (jawaban.length() == 0 || TextInputHelper.replacedLength(" ", jawaban, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_jawaban)).requestFocus();
            TextInputEditText et_jawaban = (TextInputEditText) activity.findCachedView(AppIds.et_jawaban);
            Intrinsics.checkExpressionValueIsNotNull(et_jawaban, "et_jawaban");
            et_jawaban.setError("Jawaban tidak boleh kosong");
            return;
        }

        // The blank check runs before the length check, so an all-space password gets the empty
        // message rather than the length one.
        if (password.length() == 0 || TextInputHelper.replacedLength(" ", password, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_password)).requestFocus();
            TextInputEditText et_password = (TextInputEditText) activity.findCachedView(AppIds.et_password);
            Intrinsics.checkExpressionValueIsNotNull(et_password, "et_password");
            et_password.setError("Password tidak boleh kosong");
            return;
        }

        // Length counts every character, spaces included: "abc de" has 6 and passes, while "abcde"
        // has 5 and is rejected.
        if (password.length() < 6) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_password)).requestFocus();
            TextInputEditText et_password = (TextInputEditText) activity.findCachedView(AppIds.et_password);
            Intrinsics.checkExpressionValueIsNotNull(et_password, "et_password");
            et_password.setError("Password harus lebih dari 5 karakter");
            return;
        }

        // The retype is blank-checked before the comparison, so an empty retype gets its own
        // message.
        if (rePassword.length() == 0 || TextInputHelper.replacedLength(" ", rePassword, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_repassword)).requestFocus();
            TextInputEditText et_repassword = (TextInputEditText) activity.findCachedView(AppIds.et_repassword);
            Intrinsics.checkExpressionValueIsNotNull(et_repassword, "et_repassword");
            et_repassword.setError("Retype Password tidak boleh kosong");
            return;
        }

        // The comparison is exact and case-sensitive, and it runs only after both fields are
        // non-blank.
        if (!Intrinsics.areEqual(rePassword, password)) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_repassword)).requestFocus();
            TextInputEditText et_repassword = (TextInputEditText) activity.findCachedView(AppIds.et_repassword);
            Intrinsics.checkExpressionValueIsNotNull(et_repassword, "et_repassword");
            et_repassword.setError("Kombinasi repassword dan password tidak cocok");
            return;
        }

        // Disabling the button before the request keeps a second press from sending a duplicate
        // registration while this one is pending.
        Button btn_daftar = (Button) activity.findCachedView(AppIds.btn_daftar);
        Intrinsics.checkExpressionValueIsNotNull(btn_daftar, "btn_daftar");
        btn_daftar.setEnabled(false);

        // The overlay and progress layouts are shown together to cover the form during the
        // request; nothing here hides them again.
        LinearLayout ll_transparant = (LinearLayout) activity.findCachedView(AppIds.ll_transparant);
        Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
        ll_transparant.setVisibility(View.VISIBLE);

        LinearLayout lyt_progress = (LinearLayout) activity.findCachedView(AppIds.lyt_progress);
        Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
        lyt_progress.setVisibility(View.VISIBLE);

        // The argument order follows RegisterPresenter.register: address comes third, and phone
        // and name come after the post code. selectedQuestionId is sent as it stands, since no
        // check above tests it.
        activity.presenter.register(
                email, password , alamat, activity.selectedProvinsiId,
                activity.selectedKotaId, kecamatan, kodePos, noHp, nama,
                activity.selectedQuestionId, jawaban
        );
    }
}
