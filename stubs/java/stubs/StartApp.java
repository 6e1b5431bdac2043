/*
 * Unlike on a device, where the main looper runs by itself, each opened screen has the looper
 * idled by hand every 20 ms, up to 50 times; a screen that starts nothing by then ends the walk.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.user.yamaha.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for Android's launcher: starts the backend stand-in, lets Robolectric create YamahaApp
 * from the manifest, grants the permissions the app asks for, launches SplashActivity with the
 * launcher Intent and follows the screens it opens until one opens no other, then prints it.
 * Run by the README's start command (mvn test -Dtest=StartApp); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStub.start(8765);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            screen = Robolectric.buildActivity(next, intent).setup().get();
            System.out.println("Opened " + next.getSimpleName());
            for (int i = 0; i < 50 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Reached screen: " + screen.getClass().getSimpleName()
                + " \"" + screen.getTitle() + "\"");
    }
}
