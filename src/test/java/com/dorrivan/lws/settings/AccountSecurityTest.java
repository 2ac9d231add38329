/*
 * Drives the settings screens reached from the Mine tab of a logged-in worker. settings() opens
 * SettingsActivity through the Mine tab's setting icon, and each later screen is reached by
 * following the intent its parent started. One test checks that a message switch is written
 * through SpUtils and read back by a freshly opened screen. The other walks a phone change: a
 * validation toast, an SMS code read from the backend's code map, the user's phone updated, and a
 * logout intent to MainActivity.
 */
package com.dorrivan.lws.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.setting.AboutActivity;
import com.dorrivan.lws.activity.setting.AccountSettingActivity;
import com.dorrivan.lws.activity.setting.ChangePhoneActivity;
import com.dorrivan.lws.activity.setting.MessageSettingActivity;
import com.dorrivan.lws.activity.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** Settings: the message switches kept, a new phone by SMS code (then logged out), About. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends SettingsTestBase {

    /**
     * mineTab has to run first, because it logs in and sets user, main and mine, which tapMine
     * relies on.
     */
    private SettingsActivity settings() throws Exception {
        mineTab();
        tapMine(R.id.iv_setting);
        return follow(main, SettingsActivity.class);
    }

    @Test
    public void messageSwitchesAreKept() throws Exception {
        SettingsActivity settings = settings();
        tap(settings, R.id.rey_msg);
        MessageSettingActivity msg = follow(settings, MessageSettingActivity.class);
        assertTrue(msg.slideVoice.isChecked());
        msg.slideVoice.performClick();
        // The click writes sbt_voice as false at once. The true default would only come back if
        // nothing had been written.
        assertFalse(SpUtils.getBoolean(app, "sbt_voice", true));
        // A second instance of the screen shows the state comes from storage, not from the first
        // screen's views.
        MessageSettingActivity again = open(MessageSettingActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.sbt_voice)).isChecked());
        assertTrue(again.slideSms.isChecked());

        // This is still the first settings screen, used again after the message screen was opened
        // from it.
        tap(settings, R.id.rey_about);
        follow(settings, AboutActivity.class);
    }

    @Test
    public void newPhoneByCodeThenLoggedOut() throws Exception {
        SettingsActivity settings = settings();
        tap(settings, R.id.rey_account);
        AccountSettingActivity account = follow(settings, AccountSettingActivity.class);
        tap(account.tvFirst);
        ChangePhoneActivity change = follow(account, ChangePhoneActivity.class);
        assertEquals(user.phone, change.edtOldPhone.getText().toString());
        // With no new phone typed, asking for a code only shows a prompt toast.
        tap(change, R.id.tv_get_code);
        assertEquals("请输入新手机号", lastToast());

        type(change, R.id.edt_phone, "13687654321");
        tap(change, R.id.tv_get_code);
        waitFor(() -> backend.smsCodes.containsKey("13687654321") && "验证码已发送".equals(lastToast()));
        // The code is whatever the backend recorded for that number, so the test needs no fixed
        // value.
        type(change, R.id.edt_volicode, backend.smsCodes.get("13687654321"));
        tap(change, R.id.tv_sure);
        waitFor(change::isFinishing);
        assertEquals("更换成功", lastToast());
        assertEquals("13687654321", user.phone);
        // After the change the screen starts MainActivity with tag logout.
        Intent logout = started(change, MainActivity.class);
        assertEquals("logout", logout.getStringExtra("tag"));
    }
}
