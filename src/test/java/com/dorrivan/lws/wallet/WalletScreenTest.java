/*
 * Seeds one income bill of 268.5 and opens the wallet through the main screen's Mine tab. It then
 * waits for the balance text 268.50, taps each wallet entry and checks the screen each one starts.
 */
package com.dorrivan.lws.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.wallet.AccountBillActivity;
import com.dorrivan.lws.activity.wallet.BankCardActivity;
import com.dorrivan.lws.activity.wallet.DepositActivity;
import com.dorrivan.lws.activity.wallet.RechargeActivity;
import com.dorrivan.lws.activity.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletEndpoints;

/** Main screen → Mine → wallet: the balance from the server and the wallet's entries. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest extends WalletTestBase {

    @Test
    public void walletShowsTheBalanceAndOpensItsScreens() throws Exception {
        // This one income bill is the whole balance, so the screen must show 268.5 with two
        // decimals.
        store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 268.5, "订单收入", "W100");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rel_mine));
        tap(main.findViewById(R.id.rey_wallet));
        WalletActivity wallet = open(WalletActivity.class, started(main, WalletActivity.class));

        waitFor(() -> "268.50".equals(wallet.tvCrash.getText().toString()));

        tap(wallet.findViewById(R.id.rey_deposit));
        // The deposit screen receives the balance as the same two-decimal text in its amount
        // extra.
        assertEquals("268.50", started(wallet, DepositActivity.class).getStringExtra("amount"));
        tap(wallet.findViewById(R.id.rey_bank));
        // These entries are only checked to start their screen; none of them is opened.
        started(wallet, BankCardActivity.class);
        tap(wallet.findViewById(R.id.tv_detail));
        started(wallet, AccountBillActivity.class);
        tap(wallet.findViewById(R.id.rey_recharge));
        started(wallet, RechargeActivity.class);
    }
}
