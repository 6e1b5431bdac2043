package com.user.yamaha;

import static org.junit.Assert.assertEquals;

import com.user.yamaha.ui.activity.splash.SplashActivity;

import org.junit.Test;

/** Job 1: the start screen asks for the permissions, then opens login or home. */
public class StartTest extends AppTestBase {
    @Test
    public void withoutTokenOpensLoginAndWithTokenOpensHome() {
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("LoginActivity", nextScreen(splash));

        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "some-token").commit();
        assertEquals("MainActivity", nextScreen(launch(SplashActivity.class)));
    }
}
