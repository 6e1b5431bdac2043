/*
 * Sets up process-wide state in onCreate: the static context, a private preferences file named
 * after the package, a shared OkHttpClient and the Dagger AppComponent. The static getPrefs
 * returns null until onCreate has run, so nothing may read preferences earlier in the process.
 */
package com.user.yamaha;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.user.yamaha.di.component.AppComponent;
import com.user.yamaha.di.component.DaggerAppComponent;

import okhttp3.OkHttpClient;

/**
 * The app's Application: holds the one SharedPreferences, the OkHttpClient that ApiService's
 * clients share, the application context and the root of dependency injection.
 */
public class YamahaApp extends Application {
    public static Context context;
    public static OkHttpClient okHttpClient;
    private static SharedPreferences preferences;
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        okHttpClient = new OkHttpClient();
        component = DaggerAppComponent.create();
    }

    public static SharedPreferences getPrefs() {
        return preferences;
    }
}
