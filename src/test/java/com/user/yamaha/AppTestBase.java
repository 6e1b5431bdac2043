package com.user.yamaha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.user.yamaha.model.user.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiService;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubs.BackendStub;

/**
 * Runs the app under Robolectric against the backend stand-in: RxJava's io scheduler runs in place,
 * so each request goes over HTTP to the stand-in when it is subscribed; its result is delivered on
 * the main looper, as on a device, when the test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Counts registrations in this JVM; it is appended to the nanoTime stamp so that two emails
     * made in the same tick still differ.
     */
    private static int accounts;

    @Before
    public void startBackend() {
        BackendStub.start(8765);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Dropping the handler keeps a TestScheduler from slowNetwork out of the next test;
        // @Before installs trampoline again.
        RxJavaPlugins.reset();
    }

    /** Registers a new account through the app's ApiService and returns its email (password "rahasia1"). */
    protected static String registerAccount() {
        String email = "user" + System.nanoTime() + "_" + (++accounts) + "@mail.com";
        // The profile values sent here are the ones AccountTest expects to see in the prefilled
        // form.
        ApiService.API_CLIENT.createApiService().register(email, "rahasia1", "Jl. Merdeka 1", 9, 23,
                "Kecamatan", "40111", "08123456789", "Budi", 1, "Bandung").blockingFirst();
        return email;
    }

    /** Registers and logs in a new account and stores its token and user as LoginActivity and MainActivity do. */
    protected static User logIn() {
        User user = ApiService.API_CLIENT.createApiService().login(registerAccount(), "rahasia1")
                .blockingFirst().getUser();
        // commit() is used rather than apply() so the prefs are written before the caller launches
        // a screen that reads them.
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", user.getToken())
                .putString("Pref.StatusUser", new com.google.gson.Gson().toJson(user)).commit();
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClassName fills in the component so the activity's getIntent() names it; setup() then
        // runs create, start, postCreate, resume and visible before returning.
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClassName("com.user.yamaha", screen.getName()));
        return controller.setup().get();
    }

    /** Holds back the requests made from now on (a slow network) until {@link #release}. */
    protected static TestScheduler slowNetwork() {
        TestScheduler network = new TestScheduler();
        // Requests subscribed on io from now on queue on this scheduler and run only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        return network;
    }

    protected static void release(TestScheduler network) {
        // Trampoline is restored first, so requests made by the released results' handlers run in
        // place instead of queueing again.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        network.triggerActions();
        idle();
    }

    protected static void idle() {
        // Runs the tasks waiting on the main looper; results delivered on the main thread appear
        // only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity opened (other than the system's), or null. */
    protected static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips started intents that have no component, such as implicit ones, popping each until
        // a named screen is found or none is left.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        // For .ui.activity.main.MainActivity, the greedy regex drops everything through the last
        // dot, leaving MainActivity.
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static List<String> offered(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    /** Picks an entry of the field's drop-down as a tap does: the completion reaches its item-click listener. */
    protected static void pick(AutoCompleteTextView field, String name) {
        // Idling after each step lets any work the drop-down posts run before the next call.
        field.showDropDown();
        idle();
        field.setListSelection(offered(field).indexOf(name));
        idle();
        field.performCompletion();
        idle();
    }

    /**
     * Sets the text directly without key events; text watchers still fire, but nothing is clicked.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
