/*
 * Checks the trade password flows reached from Mine, then Settings, then the pay entry, which
 * opens AccountSettingActivity. The password screen reacts to its text alone: once payPwd is
 * filled after payOldPwd, it compares or submits without a button tap. The backend stores the
 * password in the form appHash produces. Setting a password also writes tradePwd 1 through
 * SpUtils, and the next visit to the same entry asks for the old password instead. A reset goes
 * through ForgetPayPwdActivity, using an SMS code read back from the backend.
 */
package com.dorrivan.lws.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.setting.AccountSettingActivity;
import com.dorrivan.lws.activity.setting.ForgetPayPwdActivity;
import com.dorrivan.lws.activity.setting.PaySettingActivity;
import com.dorrivan.lws.activity.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** The trade password: set (typed twice), changed (old, then new), and reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PaySettingTest extends SettingsTestBase {

    private AccountSettingActivity paySettings() throws Exception {
        mineTab();
        tapMine(R.id.iv_setting);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        tap(settings, R.id.rey_pay);
        return follow(settings, AccountSettingActivity.class);
    }

    @Test
    public void setThenChangeTheTradePassword() throws Exception {
        AccountSettingActivity pay = paySettings();
        tap(pay.tvFirst);
        PaySettingActivity set = follow(pay, PaySettingActivity.class);
        // On a first setting, payOldPwd holds the first entry and payPwd the repeat. Here 123456
        // against 123457 shows the mismatch toast and leaves the screen open.
        set.payOldPwd.setText("123456");
        set.payPwd.setText("123457");
        assertEquals("两次密码输入不一致，请重新输入", lastToast());
        assertFalse(set.isFinishing());
        // Retyping the matching value submits straight away.
        set.payPwd.setText("123456");
        waitFor(set::isFinishing);
        assertEquals(appHash("123456"), user.tradePassword);
        assertEquals(1, SpUtils.getInt(app, "tradePwd"));

        tap(pay.tvFirst);
        // The same entry is now in change mode because a password exists. The first field takes
        // the old password and the second the new one.
        PaySettingActivity change = follow(pay, PaySettingActivity.class);
        assertEquals("请输入原支付密码", change.tvDesc.getText().toString());
        change.payOldPwd.setText("123456");
        change.payPwd.setText("654321");
        waitFor(change::isFinishing);
        assertEquals(appHash("654321"), user.tradePassword);
    }

    @Test
    public void forgottenTradePasswordIsResetBySmsCode() throws Exception {
        AccountSettingActivity pay = paySettings();
        // The existing password is written directly on the backend user, so the reset runs without
        // a first setting.
        user.tradePassword = appHash("111111");
        tap(pay.tvSecond);
        ForgetPayPwdActivity forget = follow(pay, ForgetPayPwdActivity.class);
        tap(forget, R.id.tv_get_code);
        waitFor(() -> backend.smsCodes.containsKey(user.phone));
        type(forget, R.id.edt_code, backend.smsCodes.get(user.phone));
        type(forget, R.id.edt_new_pwd, "222222");
        tap(forget, R.id.tv_sure);
        waitFor(forget::isFinishing);
        assertEquals("成功找回,请妥善保管", lastToast());
        assertEquals(appHash("222222"), user.tradePassword);
    }
}
