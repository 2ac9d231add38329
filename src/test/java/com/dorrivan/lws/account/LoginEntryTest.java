/*
 * Checks the chain from Mine's login link. The one-click login cannot run here, so it falls back
 * to the SMS login page.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An entry that needs login opens the one-click page; this device can't, so SMS login opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginEntryTest extends AccountTestBase {

    @Test
    public void mineLoginFallsBackFromOneClickToSmsLogin() throws Exception {
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rel_mine);
        tap(main.mineFragment.tvClickLogin);
        Intent sms = started(main, RegisterStepOneActivity.class);
        // 8 is the type the other account tests use to open SMS login, while 7 opens registration.
        assertEquals(8, sms.getIntExtra("type", 0));
    }
}
