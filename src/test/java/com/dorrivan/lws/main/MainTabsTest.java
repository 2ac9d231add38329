/*
 * Drives MainActivity's tab bar and its incoming intents. click() switches tabs, back() sends a
 * back key-down, and controller.newIntent delivers tag and push extras. Each step checks which
 * fragment is current, that the Grab tab opens only after a location has been set and hides the
 * bottom bar, and that two back presses finish the screen.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConstants;
import cn.jpush.android.api.JPushInterface;

/** The tab bar, back twice to leave, and intents from pushes and other screens. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends MainTestBase {

    private void back() {
        // The key event goes straight to onKeyDown, so the screen's own back handling decides the
        // outcome.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchAndTheGrabTabWaitsForALocation() throws Exception {
        startMain();
        assertSame(main.homeFragment, main.currentFragment);
        click(R.id.rel_walf);
        assertSame(main.welfareFragment, main.currentFragment);
        click(R.id.rel_mine);
        assertSame(main.mineFragment, main.currentFragment);
        click(R.id.rel_msg);
        assertSame(main.historyFragment, main.currentFragment);
        // The History tab sits at pager index 4.
        assertEquals(4, main.viewPagerContain.getCurrentItem());

        click(R.id.rel_grab);
        // Without a location, the Grab click leaves History selected.
        assertSame(main.historyFragment, main.currentFragment);
        System.setProperty("lws.location", "22.54,113.93");
        // Setting lws.location lets a location arrive, filling currentLatLng, cityName, the Home
        // label and DISTRICT_CODE.
        waitFor(() -> AppConstants.currentLatLng != null && AppConstants.cityName != null);
        assertEquals(AppConstants.cityName, main.homeFragment.tvLocation.getText().toString());
        assertTrue(AppConstants.DISTRICT_CODE.length() > 0);
        click(R.id.rel_grab);
        assertSame(main.grabFragment, main.currentFragment);
        assertEquals(View.GONE, main.linBottom.getVisibility());
        // Back from Grab returns to Home and shows the bottom bar again, rather than leaving.
        back();
        assertSame(main.homeFragment, main.currentFragment);
        assertEquals(View.VISIBLE, main.linBottom.getVisibility());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        startMain();
        // The first back leaves the screen running, and only the second one finishes it.
        back();
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushAndTagIntentsArriveThroughOnNewIntent() throws Exception {
        startMain();
        // The "goMine" and "goHome" tags switch tabs on an intent that reaches the already running
        // screen.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("tag", "goMine"));
        assertSame(main.mineFragment, main.currentFragment);
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("tag", "goHome"));
        assertSame(main.homeFragment, main.currentFragment);

        controller.newIntent(new Intent(app, MainActivity.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"operateCode\":24101,\"orderNo\":\"W100\",\"orderType\":0}"));
        settle();
        assertEquals("W100", startedEventually(main, OrderDetailActivity.class).getStringExtra("workId"));
    }
}
