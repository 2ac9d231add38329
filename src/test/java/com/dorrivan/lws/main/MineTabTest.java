/*
 * Logs in a verified worker, opens the main screen, switches to the Mine tab and checks that the
 * profile shows the worker's nickname and the verified label, with the login prompt hidden.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The Mine tab: the profile of the logged-in worker (logging out: account.LogoutTest). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MainTestBase {

    @Test
    public void theProfileOfTheLoggedInWorkerShows() throws Exception {
        login(1);
        startMain();
        click(R.id.rel_mine);
        settle();
        View mine = main.mineFragment.getView();
        TextView name = mine.findViewById(R.id.tv_mine_name);
        // The name arrives only after the profile loads, so the test waits for the text instead of
        // reading it once.
        waitFor(() -> user.nickName.equals(name.getText().toString()));
        assertEquals("已实名", ((TextView) mine.findViewById(R.id.tv_auth)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_click_login).getVisibility());
    }
}
