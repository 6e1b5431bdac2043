/*
 * Drives the login screen, the main screen and its account menu against the backend stub, then
 * checks field errors, toasts, dialogs, the stored token and which activity starts next. Each test
 * builds its state with the AppTestBase helpers such as registerAccount, logIn, launch and click.
 * It reads results back through the "Pref.KeyToken" preference, SessionUtils.INSTANCE, and
 * ShadowToast and ShadowDialog, which hold the latest toast and dialog. Clicks on dialogs and
 * pager selections are followed by idle() before anything is asserted, and an empty token stands
 * for the logged-out state.
 */
package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.cart.ui.CartFragment;
import app.client.core.ui.fragment.menu.MenuFragment;
import app.history.HistoryFragment;
import app.home.HomeFragment;
import app.session.SessionUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.schedulers.TestScheduler;
import stubs.BackendStub;

/** Jobs 2, 5 and 12: log in, the main screen with its session check, the menu page and logout. */
public class LoginMainMenuTest extends AppTestBase {

    /**
     * The default "" passed to getString means a missing token reads as an empty string, never
     * null.
     */
    private static String token() {
        return YamahaApp.getPrefs().getString("Pref.KeyToken", "");
    }

    /**
     * Gives the field's error as a String, or null when none is set, so assertNull can show that a
     * field was not flagged.
     */
    private static String errorOf(LoginActivity login, int id) {
        CharSequence error = ((EditText) login.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Overwrites both login fields; passing "" clears a field, which the empty-field checks rely
     * on.
     */
    private static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    /**
     * Clicks a button in the dialog ShadowDialog saw last, then idles so the click's follow-up
     * (dismiss, finish, starting a screen) happens before the caller asserts.
     */
    private static void tapDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** The page MainActivity's ViewPager shows, picked through its bottom navigation. */
    private static Fragment select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bnav_home)).setSelectedItemId(item);
        // The page change that the selection causes must run before the pager's current index is
        // read.
        idle();
        int page = ((ViewPager) main.findViewById(R.id.viewpager_home)).getCurrentItem();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>", and the
        // item id defaults to the position, so the current index finds its fragment; for example,
        // page 2 gives a tag ending in ":2".
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_home + ":" + page);
    }

    /**
     * The checks run from empty to wrong to right password: the empty form flags only the email,
     * an empty password is flagged next, and neither stage shows the overlay or a toast.
     */
    @Test
    public void logInChecksFieldsRefusesWrongPasswordAndOpensMainWithTheStoredToken() {
        String email = registerAccount();
        LoginActivity login = launch(LoginActivity.class);
        View overlay = login.findViewById(R.id.ll_transparant);

        click(login, R.id.btn_masuk);
        assertEquals("Email tidak boleh kosong", errorOf(login, R.id.et_email));
        assertNull(errorOf(login, R.id.et_password));
        type(login, email, "");
        click(login, R.id.btn_masuk);
        assertEquals("Password tidak boleh kosong", errorOf(login, R.id.et_password));
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        type(login, email, "salah123");
        click(login, R.id.btn_masuk);
        assertEquals("Email atau password salah", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, overlay.getVisibility());
        // A refused password must leave no token stored.
        assertEquals("", token());

        type(login, email, "rahasia1");
        click(login, R.id.btn_masuk);
        // The stored token is shown to be valid by asking the server for its user and matching the
        // email.
        assertEquals(email, ApiService.API_CLIENT.createApiService().getUser(token()).blockingFirst()
                .getUser().getEmail());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Berhasil login",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Only confirming the success dialog finishes login and starts MainActivity; Robolectric
        // does not launch the started intent, so the test launches it by hand.
        tapDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        idle();
        assertFalse(main.isFinishing());
        assertEquals(email, SessionUtils.INSTANCE.getCurrentUser().getEmail());
    }

    @Test
    public void logInWithTheServerDownToastsAndFreesTheForm() {
        String email = registerAccount();
        // Starting and at once stopping the stub on port 8765 leaves the backend down, so the
        // login request fails with a connection error; the overlay must then be hidden again so
        // the form can be used.
        BackendStub.start(8765).stop();
        LoginActivity login = launch(LoginActivity.class);
        type(login, email, "rahasia1");
        click(login, R.id.btn_masuk);
        assertEquals("Koneksi terhenti, periksa kembali koneksi anda", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.ll_transparant).getVisibility());
    }

    /** Pages whose views go while loading (detached, as the pager does with pages out of reach) drop the late answers and load again. */
    @Test
    public void pagesLeftWhileLoadingDropTheLateAnswersAndLoadAgain() {
        // The history page is selected so that all pager pages exist; their loads wait on the test
        // scheduler until it is triggered.
        logIn();
        TestScheduler network = slowNetwork();
        MainActivity main = launch(MainActivity.class);
        select(main, R.id.bottom_nav_history);
        FragmentManager pages = main.getSupportFragmentManager();
        // The list is copied first because detaching removes fragments from what getFragments
        // returns, which would disturb the loop.
        List<Fragment> shown = new ArrayList<>(pages.getFragments());
        for (Fragment page : shown) pages.beginTransaction().detach(page).commitNow();
        // The held answers are delivered while the pages have no views, so they have to be dropped
        // rather than applied.
        network.triggerActions();
        idle();
        for (Fragment page : shown) pages.beginTransaction().attach(page).commitNow();
        // After reattaching, the pages load again and release lets those reloads finish: 4 product
        // types fill the list, products appear, and no error toast is shown.
        release(network);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_jenis)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_produk)).getAdapter().getItemCount() > 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spacesOnlyEntriesCountAsEmptyAndSendNothing() {
        LoginActivity login = launch(LoginActivity.class);
        // An email of spaces only must count as empty.
        type(login, "   ", "rahasia1");
        click(login, R.id.btn_masuk);
        assertEquals("Email tidak boleh kosong", errorOf(login, R.id.et_email));
        // The email is now valid, so only the spaces-only password can fail.
        type(login, "demo@yamaha.test", "  ");
        click(login, R.id.btn_masuk);
        assertEquals("Password tidak boleh kosong", errorOf(login, R.id.et_password));
        // lyt_progress stays gone and no toast or token appears, so no request went out.
        assertEquals(View.GONE, login.findViewById(R.id.lyt_progress).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }

    @Test
    public void mainScreenStoresTheUserSwitchesPagesAndExitsOnSecondBack() {
        User user = logIn();
        // Even without Pref.StatusUser, the main screen must put the logged-in user into
        // SessionUtils, matched here by id and email.
        YamahaApp.getPrefs().edit().remove("Pref.StatusUser").commit();
        MainActivity main = launch(MainActivity.class);
        idle();
        assertEquals(user.getIdUser(), SessionUtils.INSTANCE.getCurrentUser().getIdUser());
        assertEquals(user.getEmail(), SessionUtils.INSTANCE.getCurrentUser().getEmail());

        // Each select returns the pager's current fragment, so each bottom item is tied to the
        // page class it shows.
        assertTrue(select(main, R.id.bottom_nav_cart) instanceof CartFragment);
        assertTrue(select(main, R.id.bottom_nav_history) instanceof HistoryFragment);
        assertTrue(select(main, R.id.bottom_nav_account) instanceof MenuFragment);
        assertTrue(select(main, R.id.bottom_nav_home) instanceof HomeFragment);

        // The first back press only toasts and keeps the activity alive; the second one finishes
        // it.
        main.onBackPressed();
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenRechecksTheTokenOnResumeAndSendsARejectedOneToLogin() {
        User user = logIn();
        // The controller is kept so the test can drive pause and resume on the same activity; the
        // intent names the app package explicitly.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.user.yamaha", MainActivity.class.getName())).setup();
        idle();
        // The user's name is changed on the server, and a pause and resume must refresh the
        // session user from it.
        ApiService.API_CLIENT.createApiService().updateUser(9, 23, "Kec", "Jl. Baru 2", "40111",
                "0811", "Sari", user.getToken()).blockingFirst();
        controller.pause().resume();
        idle();
        assertEquals("Sari", SessionUtils.INSTANCE.getCurrentUser().getNama());

        // On resume, a token the server rejects must cause a toast, a cleared token, exactly one
        // start of LoginActivity (the second nextScreen is null) and finishing.
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "ditolak").commit();
        controller.pause().resume();
        idle();
        MainActivity main = controller.get();
        assertEquals("Token tidak valid, silahkan login kembali", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertEquals("LoginActivity", nextScreen(main));
        assertNull(nextScreen(main));
        assertTrue(main.isFinishing());

        // A fresh launch, now with the empty token, must take the same route to login.
        MainActivity started = launch(MainActivity.class);
        idle();
        assertEquals("LoginActivity", nextScreen(started));
        assertNull(nextScreen(started));
        assertTrue(started.isFinishing());
    }

    @Test
    public void menuOpensItsScreensAndLogoutAsksFirst() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        idle();
        select(main, R.id.bottom_nav_account);
        // Each menu item is checked by the screen name nextScreen reports; that call takes the
        // started intent, so each click is checked on its own.
        click(main, R.id.menu_kendaraan);
        assertEquals("KendaraanActivity", nextScreen(main));
        click(main, R.id.menu_profile);
        assertEquals("UpdateProfileActivity", nextScreen(main));
        click(main, R.id.menu_password);
        assertEquals("UpdatePasswordActivity", nextScreen(main));

        click(main, R.id.menu_logout);
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Apakah anda ingin logout ?",
                ((TextView) ask.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Cancelling the logout dialog must close it and change nothing: no screen starts, the
        // activity stays, and the token is kept.
        tapDialog(cn.pedant.SweetAlert.R.id.cancel_button);
        assertFalse(ask.isShowing());
        assertNull(nextScreen(main));
        assertFalse(main.isFinishing());
        assertFalse(token().isEmpty());

        click(main, R.id.menu_logout);
        // Confirming clears the token and the session user, then starts login and finishes.
        tapDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("", token());
        assertNull(SessionUtils.INSTANCE.getCurrentUser());
        assertEquals("LoginActivity", nextScreen(main));
        assertTrue(main.isFinishing());
    }
}
