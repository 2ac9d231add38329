package com.dorrivan.lws.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import backend.Backend;

/** The main screen against a fresh backend stand-in; resets the statics the screen keeps. */
public abstract class MainTestBase {

    protected Backend backend;
    protected Backend.User user;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        AppConstants.API_BASE_URL = backend.baseUrl();
        AppConstants.WORKER_WS_URL = backend.wsUrl();
        ApiClient.instance = null;
        MyApplication.welcomeShown = true;
        MainActivity.backgroundFlag = 0;
        AppConstants.currentLatLng = null;
        AppConstants.cityName = null;
        AppConstants.DISTRICT_CODE = null;
        AppConstants.locationRetryCount = 0;
        AppConstants.LOCATION_KEY = "location";
        HomeFragment.cachedBannerImages = null;
        HomeFragment.cachedBannerBgs = null;
        HomeFragment.cachedOrders = null;
        HomeFragment.cachedSkills = null;
        System.clearProperty("lws.location");
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.shutdown();
    }

    /** A returning worker: the session and user id the app keeps from an earlier login. */
    protected void login(int isReal) {
        user = backend.newUser("13800000000", "secret1", null);
        user.isReal = isReal;
        SpUtils.putString(app, "token", backend.login(user));
        SpUtils.putString(app, "userId", String.valueOf(user.id));
        SpUtils.putInt(app, "isReal", isReal);
    }

    protected MainActivity startMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        settle();
        return main;
    }

    protected void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (200 ms of its time per step) until the condition holds, up to 5 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }

    /** A tap on the main screen's view with this id (ButterKnife lets one tap through per frame). */
    protected void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap, past the app's double-tap guard. */
    protected void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(ThrottleUtils.MIN_INTERVAL + 10);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
