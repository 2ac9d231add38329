/*
 * Tests where the splash goes on first run and after a consent already given, and what each button
 * of the guide's privacy dialog does. The splash sends a user to the guide until consent is stored
 * under "isFirst" together with the current version code. Accepting stores "YES" and keeps the
 * guide open; refusing closes it and stores nothing.
 */
package com.dorrivan.lws.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.dialog.PrivacyDialog;
import app.util.AppUtils;
import app.util.SpUtils;

/** The splash's routing and the guide's privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void freshProcess() {
        // The static flag outlives a single test, so each test resets it to behave like a fresh
        // process.
        MyApplication.welcomeShown = false;
    }

    private String splashTarget() {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        // The splash navigates after a delay, so the main looper is advanced 3 seconds before
        // reading the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesFromTheSplashToTheGuide() {
        assertEquals(GuideActivity.class.getName(), splashTarget());
    }

    @Test
    public void returningUserGoesFromTheSplashToTheMainScreen() {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "isFirst", "YES");
        // Both the consent flag and the current version code are needed to skip the guide.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "version", AppUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        assertEquals(MainActivity.class.getName(), splashTarget());
    }

    private Activity guideWithPrivacyDialog(int button) {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The guide must show the privacy dialog on its own as soon as it is set up.
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(button).performClick();
        // Runs work the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    @Test
    public void acceptingThePrivacyDialogStoresTheConsent() {
        Activity guide = guideWithPrivacyDialog(R.id.ensure_tv);
        assertEquals("YES", SpUtils.getString(guide, "isFirst"));
        assertTrue(!guide.isFinishing());
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingThePrivacyDialogClosesTheGuide() {
        Activity guide = guideWithPrivacyDialog(R.id.cancel_tv);
        assertTrue(guide.isFinishing());
        // A missing key reads as "", so refusing stores no consent.
        assertEquals("", SpUtils.getString(guide, "isFirst"));
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
