/*
 * Starts a recharge, then plays the return from the payment app by pausing and resuming the
 * recharge screen. If the server's record was marked paid first, the result is the success screen
 * and a credited balance. If it was left unpaid, the result is the cancel toast, no new screen and
 * an unchanged balance.
 */
package com.dorrivan.lws.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.wallet.RechargeActivity;
import com.dorrivan.lws.activity.wallet.RechargeSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Recharge through WeChat pay: the app asks for the status when it comes back from the payment. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends WalletTestBase {

    /**
     * Kept so a test can pause and resume the same screen, which is when the app asks for the
     * payment status.
     */
    private ActivityController<RechargeActivity> controller;

    /** Types the amount, taps recharge and waits for the payment request the server made. */
    private RechargeActivity startPayment(String amount) throws Exception {
        controller = launch(RechargeActivity.class, new Intent());
        RechargeActivity recharge = controller.get();
        recharge.etMoneyNum.setText(amount);
        tap(recharge.findViewById(R.id.btn_recharge));
        waitFor(() -> recharge.rechargeModel != null);
        // The server stored the recharge under the number the app received, with pay model W02.
        assertEquals("W02", store.recharges.get(recharge.rechargeModel.getRechargeNo()).thirdPayModel);
        return recharge;
    }

    @Test
    public void aPaidRechargeOpensTheSuccessScreenAndCreditsTheBalance() throws Exception {
        RechargeActivity recharge = startPayment("50");
        // Only the server record changes here; the app learns of it when it resumes.
        store.markPaid(backend, recharge.rechargeModel.getRechargeNo());

        controller.pause().resume();
        waitFor(recharge::isFinishing);
        Intent success = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The 50 typed in reaches the user's balance once the paid status is seen.
        assertEquals(50.0, user.balance, 0.001);
        RechargeSuccessActivity done = open(RechargeSuccessActivity.class, success);
        assertEquals("¥50", text(done, R.id.tv_fee));
    }

    @Test
    public void anUnpaidRechargeIsReportedCancelled() throws Exception {
        RechargeActivity recharge = startPayment("50");

        controller.pause().resume();
        waitFor(() -> "充值取消".equals(lastToast()));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(0.0, user.balance, 0.001);
    }
}
