/*
 * Checks password recovery from the login screen. The user taps the forgotten-password link, gets
 * an SMS code, sets a new password and then logs in with it on the same login screen that started
 * the flow.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.ForgetPwdActivity;
import com.dorrivan.lws.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;
import backend.Backend;

/** A forgotten password: a code to the phone, a new password, and login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AccountTestBase {

    @Test
    public void newPasswordBySmsCodeThenLogin() throws Exception {
        Backend.User u = backend.newUser("13912345678", appHash("old111"), null);
        // Only the password is typed at login later, so the phone number reaches the login screen
        // from this stored value.
        SpUtils.putString(app, "phone", u.phone);
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forgetpwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        tap(forget, R.id.tv_get_code);
        // The code is issued asynchronously, so the test waits until it appears before typing it.
        waitFor(() -> backend.smsCodes.containsKey(u.phone));
        type(forget, R.id.et_volicode, backend.smsCodes.get(u.phone));
        type(forget, R.id.et_password, "new222");
        tap(forget, R.id.tv_next);
        waitFor(forget::isFinishing);
        assertEquals("密码找回成功", lastToast());

        type(login, R.id.et_password, "new222");
        // Login also needs the agreement box ticked, as in the other login tests.
        tap(login, R.id.iv_agree);
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(u.token, token());
    }
}
