package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.fragment.WelfareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.MainEndpoints;

/** The Welfare tab: the sign-in page and wallet figure, signing in today, and the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest extends MainTestBase {

    private WelfareFragment welfare() throws Exception {
        startMain();
        click(R.id.rel_walf);
        return main.welfareFragment;
    }

    @Test
    public void aVerifiedWorkerSignsInOnceADay() throws Exception {
        login(1);
        // Set before the main screen starts, so the tab shows this balance, formatted with two
        // decimals as 12.50.
        user.balance = 12.5;
        WelfareFragment welfare = welfare();
        waitFor(() -> "12.50".equals(welfare.tvBalance.getText().toString()) && "0".equals(welfare.tvCount.getText().toString()));

        tap(welfare.ivSign);
        waitFor(() -> "1".equals(welfare.tvCount.getText().toString()));
        // After one sign-in the count reads 1 and the button is disabled, which is how the screen
        // shows that today's sign-in is done.
        assertFalse(welfare.ivSign.isEnabled());
        MainEndpoints.Store store = (MainEndpoints.Store) backend.state.get("main");
        assertTrue(store.of(user).contains(LocalDate.now()));
    }

    @Test
    public void anUnverifiedWorkerIsSentToRealNameVerification() throws Exception {
        login(0);
        WelfareFragment welfare = welfare();
        tap(welfare.ivSign);
        assertTrue(welfare.realNameDialog.isShowing());
        welfare.realNameDialog.sureButton.performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainEndpoints.Store store = (MainEndpoints.Store) backend.state.get("main");
        // An empty set shows the dialog stopped the sign-in before any request reached the store.
        assertTrue(store.of(user).isEmpty());
    }
}
