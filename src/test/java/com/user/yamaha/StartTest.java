/*
 * Drives the splash screen under Robolectric. It must ask for its permissions with request code
 * 1000. Once they are granted, it starts login when no token is stored and the main screen when
 * Pref.KeyToken holds one.
 */
package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.user.yamaha.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 1: the start screen asks for the permissions, then opens login or home. */
public class StartTest extends AppTestBase {
    @Test
    public void asksPermissionsThenOpensLoginWithoutTokenAndHomeWithToken() {
        SplashActivity splash = launch(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        splash.onRequestPermissionsResult(1000, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertEquals("LoginActivity", nextScreen(splash));

        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "some-token").commit();
        assertEquals("MainActivity", nextScreen(launch(SplashActivity.class)));
    }
}
