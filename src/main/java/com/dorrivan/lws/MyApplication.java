package com.dorrivan.lws;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the app Context for code without one, and whether the splash ran
 * in this process. SDK start-up waits for the privacy consent (AppInitializer).
 */
public class MyApplication extends Application {

    public static boolean welcomeShown;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
