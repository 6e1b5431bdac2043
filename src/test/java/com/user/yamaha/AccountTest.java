package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.tentangkami.TentangKamiActivity;
import com.user.yamaha.ui.activity.updatepassword.UpdatePasswordActivity;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.api.ApiService;

/** Jobs 14, 15 and 17: update profile, update password and the about screen, opened from the menu page. */
public class AccountTest extends AppTestBase {

    /** Opens the account page of MainActivity, taps the menu entry and launches the screen it starts. */
    private static <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
        // Idling first lets MainActivity's start-up requests deliver before the page is switched.
        MainActivity main = launch(MainActivity.class);
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bnav_home)).setSelectedItemId(R.id.bottom_nav_account);
        idle();
        click(main, entry);
        // Robolectric records the start instead of running it, so the intent is popped here and
        // launched by hand. If an earlier, different start is queued, the next assertion fails.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Launching from the popped intent keeps any extras the menu entry put on it.
        T activity = launch(screen, next);
        idle();
        return activity;
    }

    private static User serverUser(User user) {
        return ApiService.API_CLIENT.createApiService().getUser(user.getToken()).blockingFirst().getUser();
    }

    @Test
    public void updateProfileFromMenuSavesTheChangedUser() {
        User user = logIn();
        UpdateProfileActivity screen = openFromMenu(R.id.menu_profile, UpdateProfileActivity.class);
        // These are the values AppTestBase.registerAccount sends, so the form starts filled from
        // the logged-in user.
        assertEquals("Budi", text(screen, R.id.et_nama));
        assertEquals("08123456789", text(screen, R.id.et_nohp));
        assertEquals("Kecamatan", text(screen, R.id.et_kecamatan));
        assertEquals("Jl. Merdeka 1", text(screen, R.id.et_alamat));
        assertEquals("40111", text(screen, R.id.et_kodepos));
        AutoCompleteTextView provinsi = screen.findViewById(R.id.ac_provinsi);
        AutoCompleteTextView kota = screen.findViewById(R.id.ac_kota);
        assertEquals("Jawa Barat", provinsi.getText().toString());
        assertEquals("Bandung", kota.getText().toString());
        assertEquals(Arrays.asList("DKI Jakarta", "Jawa Barat", "Jawa Tengah"), offered(provinsi));

        // Changing the province clears the picked city and swaps the city list for that province's
        // cities.
        pick(provinsi, "DKI Jakarta");
        assertEquals("", kota.getText().toString());
        assertEquals(Arrays.asList("Jakarta Barat", "Jakarta Pusat"), offered(kota));
        pick(kota, "Jakarta Pusat");
        type(screen, R.id.et_nama, "Budi Baru");
        type(screen, R.id.et_nohp, "0811");
        type(screen, R.id.et_kecamatan, "Gambir");
        type(screen, R.id.et_alamat, "Jl. Thamrin 2");
        type(screen, R.id.et_kodepos, "10110");
        click(screen, R.id.btn_simpan);

        assertEquals("Profil berhasil diperbarui", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        User after = serverUser(user);
        // 6 and 152 are the province and city ids expected for the picked DKI Jakarta and Jakarta
        // Pusat, compared in the same order as the getters.
        assertEquals(Arrays.asList("Budi Baru", "0811", "Gambir", "Jl. Thamrin 2", "10110", 6, 152),
                Arrays.asList(after.getNama(), after.getNohp(), after.getKecamatan(), after.getAlamatLengkap(),
                        after.getKodePos(), after.getIdProvinsi(), after.getIdKota()));
    }

    /** A stored user without a sub-district, postal code or address opens the form with those fields empty. */
    @Test
    public void profileFieldsThatAreNotSetStayEmpty() {
        // Round-trips the logged-in user through Gson so that single keys can be dropped before it
        // is stored back as the app's saved user.
        JsonObject stored = new Gson().toJsonTree(logIn()).getAsJsonObject();
        for (String field : new String[] {"kecamatan", "kode_pos", "alamat_lengkap"}) stored.remove(field);
        // commit() writes synchronously, so the activity launched next reads the edited user.
        YamahaApp.getPrefs().edit().putString("Pref.StatusUser", stored.toString()).commit();
        UpdateProfileActivity screen = launch(UpdateProfileActivity.class);
        // Each missing field must show as an empty string, not as placeholder text such as null.
        for (int id : new int[] {R.id.et_kecamatan, R.id.et_kodepos, R.id.et_alamat}) assertEquals("", text(screen, id));
    }

    @Test
    public void updatePasswordFromMenuChangesIt() {
        User user = logIn();
        UpdatePasswordActivity screen = openFromMenu(R.id.menu_password, UpdatePasswordActivity.class);
        type(screen, R.id.et_passwordlama, "rahasia1");
        type(screen, R.id.et_passwordbaru, "baru12");
        click(screen, R.id.btn_simpan);

        assertEquals("Password berhasil diubah", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Logging in with the new password is what proves the server changed it.
        assertTrue(ApiService.API_CLIENT.createApiService().login(user.getEmail(), "baru12").blockingFirst().getStatus());
    }

    @Test
    public void aboutFromMenuShowsToolbarAndText() {
        logIn();
        TentangKamiActivity screen = openFromMenu(R.id.menu_tentang, TentangKamiActivity.class);
        ActionBar bar = screen.getSupportActionBar();
        assertEquals("Tentang Kami", bar.getTitle());
        // Only the up-button display bit is tested, so other options may be set as well.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(screen.getString(R.string.str_tentang_kami), text(screen, R.id.tv_tentang));
        // Simulates the toolbar's up arrow, which must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    /** Empty fields are refused in the form's order with nothing sent; an unpicked city toasts; a refused save toasts and re-enables. */
    @Test
    public void profileFormRefusesEmptyFieldsAndShowsServerRefusal() {
        User user = logIn();
        UpdateProfileActivity screen = openFromMenu(R.id.menu_profile, UpdateProfileActivity.class);
        int[] fields = {R.id.et_nama, R.id.et_nohp, R.id.et_kecamatan, R.id.et_alamat, R.id.et_kodepos};
        String[] errors = {"Nama", "No hp", "Kecamatan", "Alamat", "Kode pos"};
        // Two spaces count as empty, so the form must trim before checking.
        for (int id : fields) type(screen, id, "  ");
        // Each save reports only the first empty field, and filling it moves the error on. For
        // example, i = 0 sets Nama tidak boleh kosong on et_nama, then types Isi 0 there.
        for (int i = 0; i < fields.length; i++) {
            click(screen, R.id.btn_simpan);
            assertEquals(errors[i] + " tidak boleh kosong", ((EditText) screen.findViewById(fields[i])).getError().toString());
            type(screen, fields[i], "Isi " + i);
        }
        // The name is still Budi on the server, so none of the refused saves sent a request.
        assertEquals("Budi", serverUser(user).getNama());

        // Picking another province empties the city, so the next save is refused for the city.
        pick((AutoCompleteTextView) screen.findViewById(R.id.ac_provinsi), "Jawa Tengah");
        click(screen, R.id.btn_simpan);
        assertEquals("Pilih kota dari list yang disediakan", ShadowToast.getTextOfLatestToast());
        // 9 is the province id the account was registered with, so the refused save changed
        // nothing.
        assertEquals(9, serverUser(user).getIdProvinsi());

        pick((AutoCompleteTextView) screen.findViewById(R.id.ac_kota), "Semarang");
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "expired").commit();
        click(screen, R.id.btn_simpan);
        assertEquals("Token tidak valid, silahkan login kembali", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btn_simpan).isEnabled());
        assertFalse(screen.isFinishing());
    }

    /** Empty old, empty new and a five-character new password toast in that order; a wrong old one toasts the server's message. */
    @Test
    public void passwordFormChecksAndWrongOldPassword() {
        User user = logIn();
        // Launched directly, without the menu, since only the form's checks matter here.
        UpdatePasswordActivity screen = launch(UpdatePasswordActivity.class);
        // Each row holds the old password, the new password and the expected toast; baru1 has five
        // characters, one under the minimum of six.
        String[][] steps = {{"", "baru12", "Password lama tidak boleh kosong"},
                {"rahasia1", "", "Password baru tidak boleh kosong"},
                {"rahasia1", "baru1", "Password baru tidak boleh kurang dari 6 karakter"},
                {"salah123", "baru12", "Password lama salah"}};
        for (String[] step : steps) {
            type(screen, R.id.et_passwordlama, step[0]);
            type(screen, R.id.et_passwordbaru, step[1]);
            click(screen, R.id.btn_simpan);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(screen.findViewById(R.id.btn_simpan).isEnabled());
        assertFalse(screen.isFinishing());
        // The old password still logs in, so none of the four attempts changed it.
        assertTrue(ApiService.API_CLIENT.createApiService().login(user.getEmail(), "rahasia1").blockingFirst().getStatus());
    }
}
