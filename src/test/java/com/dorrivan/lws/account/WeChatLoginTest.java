/*
 * Drives WeChat login by having WeChat answer WXEntryActivity with a code, where
 * AppConstants.wxAuthMode picks what the code is used for. A bound account logs in directly. An
 * unbound account switches the mode to 16, so the next answer opens phone registration with that
 * code, after which the mode goes back to 18 and a later answer logs in. A cancelled authorization
 * changes nothing.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.LoginActivity;
import com.dorrivan.lws.activity.login.RegisterByWeChatActivity;
import com.dorrivan.lws.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConstants;
import backend.AccountEndpoints;
import backend.Backend;

/** WeChat login: WeChat hands WXEntryActivity a code; the mode picks login, registration or binding. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends AccountTestBase {

    /** The login screen's WeChat entry: it sets the login mode and asks WeChat for a code. */
    private void chooseWeChatLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.iv_agree);
        tap(login, R.id.lin_wechat_login);
        // 18 is the login mode, set before WeChat is asked.
        assertEquals(18, AppConstants.wxAuthMode);
    }

    @Test
    public void boundWeChatLogsIn() throws Exception {
        Backend.User u = backend.newUser("13912345678", appHash("abc123"), null);
        u.wxOpenId = "o-wx-1";
        chooseWeChatLogin();
        weChatAnswers(AccountEndpoints.issueWxCode(backend, "o-wx-1"));
        waitFor(() -> u.token != null && u.token.equals(token()));
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void unboundWeChatRegistersByPhoneThenLogsIn() throws Exception {
        chooseWeChatLogin();
        weChatAnswers(AccountEndpoints.issueWxCode(backend, "o-wx-2"));
        // An open id with no account switches the app to mode 16 instead of logging in.
        waitFor(() -> AppConstants.wxAuthMode == 16);

        // A new code is issued for each answer WeChat gives.
        String code = AccountEndpoints.issueWxCode(backend, "o-wx-2");
        WXEntryActivity entry = weChatAnswers(code);
        Intent next = started(entry, RegisterByWeChatActivity.class);
        // The registration page receives the WeChat code so the server can bind the open id to the
        // new phone account.
        assertEquals(code, next.getStringExtra("wx_code"));
        RegisterByWeChatActivity register = open(RegisterByWeChatActivity.class, next);
        type(register, R.id.et_phone, "13812345678");
        tap(register, R.id.tv_getcode);
        waitFor(() -> backend.smsCodes.containsKey("13812345678"));
        type(register, R.id.et_volicode, backend.smsCodes.get("13812345678"));
        tap(register, R.id.tv_register);
        // Registration returns the mode to 18, so the next answer below logs in.
        waitFor(() -> AppConstants.wxAuthMode == 18);
        Backend.User created = backend.usersByPhone.get("13812345678");
        assertEquals("o-wx-2", created.wxOpenId);

        weChatAnswers(AccountEndpoints.issueWxCode(backend, "o-wx-2"));
        waitFor(() -> created.token != null && created.token.equals(token()));
    }

    @Test
    public void cancelledAuthorizationChangesNothing() throws Exception {
        chooseWeChatLogin();
        // A null code makes weChatAnswers send a user-cancel error code.
        WXEntryActivity entry = weChatAnswers(null);
        assertTrue(entry.isFinishing());
        assertTrue(token().isEmpty());
    }
}
