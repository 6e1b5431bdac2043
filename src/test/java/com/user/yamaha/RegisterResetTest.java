/*
 * Covers the register and forgotten-password screens opened from login. It checks their
 * field-by-field validation order, the province and city pickers, server refusals and failed
 * question loads, and full runs that end in logging in with the new credentials. Helpers open a
 * screen through a link on login, press a button, and return either the focused field's error or
 * the latest toast. A flow is finished by confirming the success dialog and logging in, and the
 * token left in "Pref.KeyToken" tells whether that login worked. Validation tests fill one field
 * per press, so each press reaches the next check in the order the screen applies them.
 */
package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.lupapassword.LupaPasswordActivity;
import com.user.yamaha.ui.activity.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.api.ApiService;
import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.schedulers.TestScheduler;
import stubs.BackendStub;

/** Jobs 3 and 4: register an account and reset a forgotten password, both opened from login. */
public class RegisterResetTest extends AppTestBase {

    /** Opens login, taps its link and launches the screen it starts. */
    private static <T extends Activity> T openFromLogin(int link, Class<T> screen) {
        // The intent the link starts is launched by hand, and idle() lets the new screen's first
        // loads, such as its question list, settle before it is returned.
        LoginActivity login = launch(LoginActivity.class);
        click(login, link);
        T activity = launch(screen, shadowOf(login).getNextStartedActivity());
        idle();
        return activity;
    }

    private static String refusal(Activity screen, int button, int field) {
        // Toasts are reset first so a toast from an earlier press can't be read as this press's
        // answer.
        ShadowToast.reset();
        click(screen, button);
        // A field of 0 means the refusal comes as a toast; otherwise the named field must have
        // taken focus, and its error is returned, or null if it has none.
        if (field == 0) return ShadowToast.getTextOfLatestToast();
        assertTrue(screen.findViewById(field).isFocused());
        CharSequence error = ((TextView) screen.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    /** The button is refused at the field with this message; then the field gets value. */
    private static void refusedThenFilled(Activity form, int button, int field, String message, String value) {
        // Filling the refused field lets the next press move on to the following check; naming the
        // same field twice, as with the password, tests two checks on one field.
        assertEquals(message, refusal(form, button, field));
        type(form, field, value);
    }

    /** Shows the latest dialog's message, taps its Ok, and logs in on the login screen it opened; returns the token. */
    private static String okThenLogIn(Activity screen, String message, String email, String password) {
        // The confirm click must finish the screen and start login, whose intent is launched so
        // the given credentials can be used to log in.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, dialog.getContentText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertTrue(screen.isFinishing());
        LoginActivity login = launch(LoginActivity.class, shadowOf(screen).getNextStartedActivity());
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_masuk);
        // A failed login returns "", the default for a missing token.
        return YamahaApp.getPrefs().getString("Pref.KeyToken", "");
    }

    /**
     * Fills every free-text field and leaves the question spinner and the province and city
     * pickers to the caller; the password and its retype match and are longer than 5 characters.
     */
    private static void fillRegisterText(Activity form, String email) {
        type(form, R.id.et_email, email);
        type(form, R.id.et_nama, "Ani");
        type(form, R.id.et_nohp, "0812");
        type(form, R.id.et_kecamatan, "Beji");
        type(form, R.id.et_alamat, "Jl. Margonda 5");
        type(form, R.id.et_kodepos, "16424");
        type(form, R.id.et_jawaban, "Depok");
        type(form, R.id.et_password, "rahasia2");
        type(form, R.id.et_repassword, "rahasia2");
    }

    @Test
    public void registerFromLoginCreatesAnAccountThatLogsIn() {
        RegisterActivity form = openFromLogin(R.id.ll_buatakun, RegisterActivity.class);
        Spinner questions = form.findViewById(R.id.sr_pertanyaan);
        // The form offers 4 questions and three provinces; picking Jawa Barat offers its three
        // cities, two of them named Bandung.
        assertEquals(4, questions.getAdapter().getCount());
        assertEquals(Arrays.asList("DKI Jakarta", "Jawa Barat", "Jawa Tengah"), offered(form.findViewById(R.id.ac_provinsi)));
        pick(form.findViewById(R.id.ac_provinsi), "Jawa Barat");
        assertEquals(Arrays.asList("Bandung", "Bandung", "Depok"), offered(form.findViewById(R.id.ac_kota)));
        pick(form.findViewById(R.id.ac_kota), "Depok");
        questions.setSelection(2); // Di kota mana anda dilahirkan?
        idle();
        // nanoTime makes the email new on every run, so the server can't refuse it as already
        // registered.
        String email = "ani" + System.nanoTime() + "@mail.com";
        fillRegisterText(form, email);
        click(form, R.id.btn_daftar);

        String token = okThenLogIn(form, "Registrasi berhasil, silahkan login", email, "rahasia2");
        User user = ApiService.API_CLIENT.createApiService().getUser(token).blockingFirst().getUser();
        // Jawa Barat and Depok are stored as ids 9 and 115, and spinner position 2 is stored as
        // question id 3.
        assertEquals(Arrays.asList("Ani", "0812", 9, 115, "Beji", "Jl. Margonda 5", "16424", 3, "Depok"),
                Arrays.asList(user.getNama(), user.getNohp(), user.getIdProvinsi(), user.getIdKota(), user.getKecamatan(),
                        user.getAlamatLengkap(), user.getKodePos(), user.getIdQuestion(), user.getKeamananAkun()));
    }

    @Test
    public void registerChecksEachFieldInOrder() {
        RegisterActivity form = openFromLogin(R.id.ll_buatakun, RegisterActivity.class);
        int daftar = R.id.btn_daftar;
        // An email of spaces only counts as empty, as it does on login.
        type(form, R.id.et_email, "   ");
        refusedThenFilled(form, daftar, R.id.et_email, "Email tidak boleh kosong", "ani@mail.com");
        refusedThenFilled(form, daftar, R.id.et_nama, "Nama tidak boleh kosong", "Ani");
        refusedThenFilled(form, daftar, R.id.et_nohp, "No hp tidak boleh kosong", "0812");
        type(form, R.id.ac_provinsi, "Jawa Barat"); // typed, not picked from the list
        // Text typed into the province box doesn't count, only a pick from its list does, and a
        // missing pick is toasted rather than set as a field error.
        assertEquals("Pilih provinsi dari list yang disediakan", refusal(form, daftar, 0));
        pick(form.findViewById(R.id.ac_provinsi), "Jawa Barat");
        assertEquals("Pilih kota dari list yang disediakan", refusal(form, daftar, 0));
        pick(form.findViewById(R.id.ac_kota), "Depok");
        refusedThenFilled(form, daftar, R.id.et_kecamatan, "Kecamatan tidak boleh kosong", "Beji");
        refusedThenFilled(form, daftar, R.id.et_alamat, "Alamat tidak boleh kosong", "Jl. Margonda 5");
        refusedThenFilled(form, daftar, R.id.et_kodepos, "Kode pos tidak boleh kosong", "16424");
        refusedThenFilled(form, daftar, R.id.et_jawaban, "Jawaban tidak boleh kosong", "Depok");
        // 12345 is refused as too short and 123456 passes, so "more than 5" means at least 6
        // characters.
        refusedThenFilled(form, daftar, R.id.et_password, "Password tidak boleh kosong", "12345");
        refusedThenFilled(form, daftar, R.id.et_password, "Password harus lebih dari 5 karakter", "123456");
        refusedThenFilled(form, daftar, R.id.et_repassword, "Retype Password tidak boleh kosong", "123457");
        // 123457 differs from the password 123456, so the retype check fails; the button staying
        // enabled shows nothing was sent.
        assertEquals("Kombinasi repassword dan password tidak cocok", refusal(form, daftar, R.id.et_repassword));
        assertTrue(form.findViewById(daftar).isEnabled()); // nothing was sent
    }

    @Test
    public void registerDropsTheCityWhenTheProvinceChangesAndShowsTheServerRefusal() {
        RegisterActivity form = openFromLogin(R.id.ll_buatakun, RegisterActivity.class);
        // This email is already known to the server, so once the form is valid it is the server's
        // refusal that shows.
        fillRegisterText(form, "demo@yamaha.test");
        pick(form.findViewById(R.id.ac_provinsi), "Jawa Barat");
        pick(form.findViewById(R.id.ac_kota), "Depok");
        // Picking another province must clear the city and offer only that province's cities, so
        // Depok can't be sent along with DKI Jakarta.
        pick(form.findViewById(R.id.ac_provinsi), "DKI Jakarta");
        AutoCompleteTextView kota = form.findViewById(R.id.ac_kota);
        assertEquals("", kota.getText().toString());
        assertEquals(Arrays.asList("Jakarta Barat", "Jakarta Pusat"), offered(kota));
        assertEquals("Pilih kota dari list yang disediakan", refusal(form, R.id.btn_daftar, 0));

        pick(form.findViewById(R.id.ac_kota), "Jakarta Pusat");
        assertEquals("Email sudah terdaftar", refusal(form, R.id.btn_daftar, 0));
        // After the server refuses, the button is enabled and the overlay hidden again so the user
        // can retry.
        assertTrue(form.findViewById(R.id.btn_daftar).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.ll_transparant).getVisibility());
    }

    /** With the server down, register and reset toast that the questions can't load and ask once more (register also toasts its provinces). */
    @Test
    public void questionsThatCannotLoadAreToastedAndAskedForOnceMore() {
        // The backend is left down; on the slow network each triggerActions plus idle runs one
        // round of queued work, and three rounds are enough for the first failure and the single
        // retry.
        BackendStub.start(8765).stop();
        for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, LupaPasswordActivity.class)) {
            // The toast count is reset for each screen so it counts only that screen's toasts.
            ShadowToast.reset();
            TestScheduler network = slowNetwork();
            launch(screen);
            for (int round = 0; round < 3; round++) {
                network.triggerActions();
                idle();
            }
            assertEquals("Gagal menampilkan data pertanyaan, silahkan cek kembali koneksi anda", ShadowToast.getTextOfLatestToast());
            // Register shows 3 toasts (questions twice, provinces once) and reset shows 2
            // (questions twice).
            assertEquals(screen == RegisterActivity.class ? 3 : 2, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void resetFromLoginSetsTheNewPassword() {
        String email = registerAccount(); // question 1, answer "Bandung"
        LupaPasswordActivity form = openFromLogin(R.id.tv_lupass, LupaPasswordActivity.class);
        Spinner questions = form.findViewById(R.id.sr_pertanyaan);
        assertEquals(4, questions.getAdapter().getCount());
        // The spinner starts on the first question, the one this account was registered with, so
        // only the email, the answer and the new password need typing.
        assertEquals("Siapa nama ibu kandung anda?", questions.getSelectedItem());
        type(form, R.id.et_email, email);
        type(form, R.id.et_jawaban, "Bandung");
        type(form, R.id.et_password, "baru1234");
        click(form, R.id.btn_kirim);

        assertFalse(okThenLogIn(form, "Password berhasil direset, silahkan login", email, "baru1234").isEmpty());
    }

    @Test
    public void resetRefusesEmptyOrShortFieldsAndAWrongAnswerOrQuestion() {
        String email = registerAccount();
        LupaPasswordActivity form = openFromLogin(R.id.tv_lupass, LupaPasswordActivity.class);
        int kirim = R.id.btn_kirim;
        refusedThenFilled(form, kirim, R.id.et_email, "Email tidak boleh kosong", email);
        // The answer starts as spaces only and must count as empty.
        type(form, R.id.et_jawaban, "  ");
        refusedThenFilled(form, kirim, R.id.et_jawaban, "Jawaban tidak boleh kosong", "Surabaya");
        refusedThenFilled(form, kirim, R.id.et_password, "Password baru tidak boleh kosong", "12345");
        refusedThenFilled(form, kirim, R.id.et_password, "Password baru harus lebih dari 5 karakter", "baru1234");
        // Surabaya is not the account's answer, so the server refuses it with a toast and the
        // overlay is hidden again.
        assertEquals("Pertanyaan atau jawaban keamanan salah", refusal(form, kirim, 0));
        assertEquals(View.GONE, form.findViewById(R.id.ll_transparant).getVisibility());

        type(form, R.id.et_jawaban, "Bandung");
        ((Spinner) form.findViewById(R.id.sr_pertanyaan)).setSelection(1); // not the account's question
        idle();
        // The right answer under the wrong question is refused the same way, and the login below
        // shows that neither refusal changed the old password.
        assertEquals("Pertanyaan atau jawaban keamanan salah", refusal(form, kirim, 0));
        assertTrue(ApiService.API_CLIENT.createApiService().login(email, "rahasia1").blockingFirst().getStatus());
    }
}
