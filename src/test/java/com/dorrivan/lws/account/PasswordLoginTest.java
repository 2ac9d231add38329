/*
 * Tests password login reached from the SMS login page. On success, the server's token is stored
 * and also posted on the EventBus under the "login" tag. An empty password is refused locally, and
 * a wrong one is refused by the server, with no token stored in either case.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.LoginActivity;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import backend.Backend;

/** Password login from the SMS login page: the hashed password checked by the server, the token kept. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends AccountTestBase {

    /**
     * Set by onLogin when the app posts the token under the "login" tag, but only in tests that
     * registered this instance.
     */
    public String posted;

    @Subscriber(tag = "login")
    public void onLogin(String token) {
        posted = token;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens SMS login with type 8, then switches to the password page through its link.
     */
    private LoginActivity loginScreen() throws Exception {
        RegisterStepOneActivity sms = open(RegisterStepOneActivity.class,
                new Intent(app, RegisterStepOneActivity.class).putExtra("type", 8));
        tap(sms, R.id.tv_login_pwd);
        return follow(sms, LoginActivity.class);
    }

    @Test
    public void rightPasswordLogsIn() throws Exception {
        Backend.User u = backend.newUser("13912345678", appHash("abc123"), null);
        EventBus.getDefault().register(this);
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13912345678");
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.iv_agree);
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(u.token, token());
        assertEquals(u.token, posted);
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() throws Exception {
        backend.newUser("13912345678", appHash("abc123"), null);
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13912345678");
        tap(login, R.id.iv_agree);
        tap(login, R.id.btn_login);
        // The toast is read without waiting, so the empty-password check runs before any request
        // is made.
        assertEquals("请输入密码", lastToast());

        type(login, R.id.et_password, "abc124");
        tap(login, R.id.btn_login);
        // A wrong password needs the server's answer, so this waits for the toast. The screen must
        // stay open and no token may be stored.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertTrue(token().isEmpty());
    }
}
