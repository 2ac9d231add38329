package com.dorrivan.lws.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorrivan.lws.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Backend;
import testsupport.AppTest;

/** The main screen against a fresh backend stand-in, and a returning worker. */
public abstract class MainTestBase extends AppTest {

    protected Backend.User user;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** The main screen's timers (heartbeat, location retries) run while a test waits. */
    @Override
    protected Duration waitStep() {
        return Duration.ofMillis(200);
    }

    /** A returning worker: the session and user id the app keeps from an earlier login. */
    protected void login(int isReal) {
        user = backend.newUser("13800000000", "secret1", null);
        user.isReal = isReal;
        backend.login(user);
        as(user);
    }

    protected MainActivity startMain() throws Exception {
        controller = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main = controller.get();
        settle();
        return main;
    }

    /** A tap on the main screen's view with this id (ButterKnife lets one tap through per frame). */
    protected void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
