package com.dorrivan.lws.wallet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivan.lws.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.SpUtils;
import app.util.ToastUtil;
import backend.Backend;
import backend.WalletEndpoints;

/** A fresh backend stand-in and a logged-in user for each wallet test. */
public abstract class WalletTestBase {

    protected Backend backend;
    protected WalletEndpoints.Store store;
    protected Backend.User user;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        store = (WalletEndpoints.Store) backend.state.get("wallet");
        AppConstants.API_BASE_URL = backend.baseUrl();
        AppConstants.WORKER_WS_URL = backend.wsUrl();
        ApiClient.instance = null;
        ToastUtil.toast = null;
        app = RuntimeEnvironment.getApplication();
        user = backend.newUser("13800138000", "x", null);
        SpUtils.putString(app, "token", backend.login(user));
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, checked to be the expected one. */
    protected Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** A user's tap: the app drops taps closer than ThrottleUtils.MIN_INTERVAL, so it waits that long first. */
    protected void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 5 s for the server's answer to reach the screen. */
    protected void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.common_toast_tv)).getText().toString();
    }
}
