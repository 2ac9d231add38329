/*
 * Covers registration and SMS login, which share the two-step pages. Step one takes the phone
 * number and step two the SMS code, with type 7 leading to password and inviter entry and type 8
 * logging straight in. It also checks that a short or unsupported phone number keeps step one
 * open.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.login.LoginActivity;
import com.dorrivan.lws.activity.login.RegisterActivity;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.activity.login.RegisterStepTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;
import backend.Backend;

/** Registration (phone, SMS code, password, inviter) and login with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegisterLoginTest extends AccountTestBase {

    private static final String PHONE = "13812345678";

    /** Step one with the phone, step two with the code the phone received. */
    private RegisterStepTwoActivity phoneAndCode(int type) throws Exception {
        RegisterStepOneActivity one = open(RegisterStepOneActivity.class,
                new Intent(app, RegisterStepOneActivity.class).putExtra("type", type));
        type(one, R.id.et_phone, PHONE);
        tap(one, R.id.iv_agree);
        tap(one, R.id.tv_next);
        RegisterStepTwoActivity two = follow(one, RegisterStepTwoActivity.class);
        tap(two, R.id.tv_getcode);
        waitFor(() -> backend.smsCodes.containsKey(PHONE));
        type(two, R.id.et_volicode, backend.smsCodes.get(PHONE));
        // For type 7 this leads on to RegisterActivity; for type 8 it logs in and finishes step
        // two.
        tap(two, R.id.tv_next);
        return two;
    }

    @Test
    public void registerWithInviterThenPasswordLoginOpens() throws Exception {
        Backend.User inviter = backend.newUser("13700000001", appHash("x1"), null);
        RegisterStepTwoActivity two = phoneAndCode(7);
        RegisterActivity register = follow(two, RegisterActivity.class);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_sure, "abc123");
        // The invite code is typed in lower case, but the new user must still record the inviter's
        // code exactly as stored.
        type(register, R.id.et_invate_code, inviter.inviteCode.toLowerCase());
        tap(register, R.id.tv_register);
        waitFor(register::isFinishing);
        started(register, LoginActivity.class);
        Backend.User created = backend.usersByPhone.get(PHONE);
        assertEquals(inviter.inviteCode, created.inviter);
        // The server receives the password already hashed by appHash, never as typed.
        assertEquals(appHash("abc123"), created.password);
        // Registration stores the phone so the login screen it opens can use it.
        assertEquals(PHONE, SpUtils.getString(app, "phone"));
    }

    @Test
    public void smsLoginStoresTheTokenAndOpensMain() throws Exception {
        Backend.User u = backend.newUser(PHONE, appHash("abc123"), null);
        RegisterStepTwoActivity two = phoneAndCode(8);
        waitFor(two::isFinishing);
        started(two, MainActivity.class);
        assertEquals(u.token, token());
    }

    @Test
    public void badPhoneNumberStaysOnStepOne() throws Exception {
        RegisterStepOneActivity one = open(RegisterStepOneActivity.class,
                new Intent(app, RegisterStepOneActivity.class).putExtra("type", 7));
        tap(one, R.id.iv_agree);
        // Seven digits gets the too-short message.
        type(one, R.id.et_phone, "1381234");
        tap(one, R.id.tv_next);
        assertEquals("手机号码位数不够", lastToast());
        // Eleven digits with an unsupported prefix gets a different message.
        type(one, R.id.et_phone, "12812345678");
        tap(one, R.id.tv_next);
        assertEquals("该手机号码不支持", lastToast());
        // Neither refusal may start the next step.
        assertTrue(org.robolectric.Shadows.shadowOf(one).getNextStartedActivity() == null);
    }
}
