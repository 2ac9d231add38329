/*
 * Checks logout from the Mine tab with a user whose session the app already holds. The test first
 * waits until the refreshed profile has filled the stored phone and invite code. It then confirms
 * the logout dialog and checks that the server session, token, stored ids and shown phone are all
 * cleared.
 */
package com.dorrivan.lws.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SpUtils;
import backend.Backend;

/** Logging out from Mine ends the session and clears the stored user and token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountTestBase {

    @Test
    public void logoutClearsUserAndToken() throws Exception {
        Backend.User u = loggedIn("13912345678", "abc123");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rel_mine);
        MineFragment mine = main.mineFragment;
        // Starts the profile refresh that stores the invite code. Waiting for a non-empty code
        // proves the clearing below actually removed something.
        mine.setRefreshing(true);
        waitFor(() -> u.phone.equals(SpUtils.getString(app, "phone")) && !SpUtils.getString(app, "inviteCode").isEmpty());

        tap(mine.getView().findViewById(R.id.rey_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button in the confirmation dialog, not the Mine row, is what logs out.
        tap(dialog.findViewById(R.id.tv_login_out));
        waitFor(() -> token().isEmpty());
        // The server session must end as well as the local token.
        assertTrue(backend.usersByToken.isEmpty());
        assertEquals("", SpUtils.getString(app, "userId"));
        assertEquals("", SpUtils.getString(app, "inviteCode"));
        assertEquals("", mine.tvPhone.getText().toString());
        // Logging out leads to the SMS login page.
        started(main, RegisterStepOneActivity.class);
    }
}
