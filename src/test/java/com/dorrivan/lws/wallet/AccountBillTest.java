/*
 * Drives the bill list screen with bills put straight into the wallet store. The first test checks
 * the first load, the sign and colour of each amount, that a bill with an order opens that order,
 * and that scrolling to the end loads page 2. The second checks that page 2 is added only once
 * when the end is reached again while it is still loading.
 */
package com.dorrivan.lws.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.activity.wallet.AccountBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletEndpoints;

/** The bill list: pages of 20, newest first, "+" green for money in and "-" red for money out. */
@RunWith(RobolectricTestRunner.class)
public class AccountBillTest extends WalletTestBase {

    @Test
    public void billsLoadByPageAndABillWithAnOrderOpensIt() throws Exception {
        for (int i = 1; i <= 24; i++) {
            store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 10, "订单收入", "W" + i);
        }
        // Added last, so newest first puts this withdrawal at position 0 and the income bill W24
        // at position 1.
        store.addBill(user, WalletEndpoints.BILL_WITHDRAW, 100, "提现", null);

        AccountBillActivity bills = open(AccountBillActivity.class, new Intent());
        // Of the 25 bills, the first load holds 21 entries, and the entry at index 20 has no
        // remark.
        waitFor(() -> bills.bills.size() == 21);
        assertNull(bills.bills.get(20).getRemark());
        TextView money = bills.rcyBills.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money);
        assertEquals("-100.00", money.getText().toString());
        assertEquals(Color.parseColor("#F93F39"), money.getCurrentTextColor());
        money = bills.rcyBills.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_money);
        assertEquals("+10.00", money.getText().toString());
        assertEquals(Color.parseColor("#549B43"), money.getCurrentTextColor());

        tap(bills.rcyBills.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("W24", started(bills, OrderDetailActivity.class).getStringExtra("workId"));

        bills.rcyBills.scrollBy(0, 100000);
        // The 21 entries plus the 5 bills left make 26, and the page number moves to 2.
        waitFor(() -> bills.bills.size() == 26);
        assertEquals(2, bills.pageNum);
    }

    @Test
    public void scrollingBackToTheEndWhileAPageLoadsAddsItOnce() throws Exception {
        for (int i = 1; i <= 25; i++) {
            store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 10, "订单收入", "W" + i);
        }
        AccountBillActivity bills = open(AccountBillActivity.class, new Intent());
        waitFor(() -> bills.bills.size() == 21);

        // The main looper does not run between the scrolls, so page 2 has not arrived yet.
        bills.rcyBills.scrollBy(0, 100000);
        bills.rcyBills.scrollBy(0, -50);
        // A second request for page 2 would add its 5 bills again, leaving 31 entries instead of
        // 26.
        bills.rcyBills.scrollBy(0, 100000);
        waitFor(() -> bills.bills.size() >= 26);
        // Runs the looper a few more times so that a late duplicate page would arrive before the
        // count is checked.
        settle();
        assertEquals(26, bills.bills.size());
    }
}
