/*
 * Plays the worker in the app while the employer acts over HTTP. publish() creates an appointment
 * order for the next day, and applyFromList() applies to it from the task list and opens the
 * detail screen that the list starts. The long test then quotes, starts, finishes and checks the
 * settlement, following the order through statuses 10, 11, 20 and 21. The other tests cover an
 * empty quote and a list that loads a second page while scrolling continues.
 */
package com.dorrivan.lws.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.activity.order.SettlementActivity;
import com.dorrivan.lws.activity.order.TaskOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.dialog.QuoteDialog;
import app.ui.dialog.VerifyPasswordDialog;
import backend.WorkOrderEndpoints;

/** The worker's order: apply from the appointment list, quote, start with the customer's code, finish, settlement. */
@RunWith(RobolectricTestRunner.class)
public class WorkerOrderTest extends OrderTestBase {

    private String publish() throws Exception {
        // 86400000 ms is 24 × 60 × 60 × 1000, so the begin time sent with orderType 1 is one day
        // ahead.
        long tomorrow = System.currentTimeMillis() + 86400000L;
        return act(employer, "work/order/user/create", "{\"addr\":\"幸福小区3栋\",\"areaId\":450103,\"descr\":\"修水管\","
                + "\"begin\":\"" + tomorrow + "\",\"lat\":\"22.82\",\"lon\":\"108.37\",\"typeId\":1,\"orderType\":1}")
                .get("data").getAsString();
    }

    private OrderDetailActivity applyFromList(String orderNo) throws Exception {
        TaskOrderActivity list = open(TaskOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_history_order);
        // With one published order the adapter holds 2 items; also waiting for a laid-out child
        // makes getChildAt(0) usable.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        tap(rows.getChildAt(0).findViewById(R.id.tv_apply));
        waitFor(() -> store.order(orderNo).status == 10);
        Intent detail = null;
        // The detail screen is started only after the apply response, so the loop idles the main
        // looper and checks again every 50 ms, up to 100 times.
        for (int i = 0; i < 100 && detail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(list).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("workId"));
        assertTrue(list.isFinishing());
        OrderDetailActivity screen = open(OrderDetailActivity.class, detail);
        // The quote button's text is set once the details load, and the test waits for it before
        // returning the screen.
        waitFor(() -> text(screen, R.id.tv_quote_price).contains("报"));
        return screen;
    }

    @Test
    public void wholeOrderFromApplyToSettlement() throws Exception {
        String orderNo = publish();
        WorkOrderEndpoints.Order order = store.order(orderNo);
        as(worker);
        List<Integer> frames = listen(worker);
        OrderDetailActivity screen = applyFromList(orderNo);

        tap(screen.findViewById(R.id.tv_quote_price));
        Dialog quote = shown(QuoteDialog.class);
        ((EditText) quote.findViewById(R.id.etQuote)).setText("80");
        tap(quote.findViewById(R.id.tv_sure));
        // Both the status and the quoted price are checked, so the 80 typed in the dialog is shown
        // to have reached the backend.
        waitFor(() -> order.status == 11 && order.quotedPrice == 80);

        // the employer agrees and pays from the wallet; the worker's screen hears of it over the socket
        employer.tradePassword = "hash";
        employer.balance = 100;
        act(employer, "work/order/user/price/status", "{\"orderNo\":\"" + orderNo + "\",\"status\":1}");
        act(employer, "work/order/user/wallet/pay", "{\"orderNo\":\"" + orderNo + "\",\"type\":0,\"password\":\"hash\"}");
        // 100 minus the quoted 80 leaves 20 in the employer's wallet.
        assertEquals(20, employer.balance, 0.001);
        deliver(frames, 24105);
        waitFor(() -> text(screen, R.id.tv_quote_price).equals("开始工作"));

        tap(screen.findViewById(R.id.tv_quote_price));
        EditText code = shown(VerifyPasswordDialog.class).findViewById(R.id.pay_pass);
        // No confirm tap follows: filling in the code is enough to send the start request, which
        // moves the order to 20.
        code.setText("138000");
        waitFor(() -> order.status == 20);
        waitFor(() -> text(screen, R.id.tv_quote_price).equals("完成工作"));

        tap(screen.findViewById(R.id.tv_quote_price));
        waitFor(() -> order.status == 21 && screen.isFinishing());

        act(employer, "work/order/user/finish", "{\"orderNo\":\"" + orderNo + "\"}");
        // The employer's finish pays the quoted 80 into the worker's balance.
        assertEquals(80, worker.balance, 0.001);
        waitFor(() -> frames.contains(24109));

        Intent settle = new Intent().putExtra("workId", orderNo);
        SettlementActivity settlement = open(SettlementActivity.class, settle);
        waitFor(() -> text(settlement, R.id.tv_number).contains(orderNo));
        assertTrue(text(settlement, R.id.tv_money).contains("80"));
    }

    @Test
    public void anEmptyQuoteIsRefused() throws Exception {
        String orderNo = publish();
        as(worker);
        OrderDetailActivity screen = applyFromList(orderNo);

        tap(screen.findViewById(R.id.tv_quote_price));
        Dialog quote = shown(QuoteDialog.class);
        tap(quote.findViewById(R.id.tv_sure));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入金额", lastToast());
        assertEquals(10, store.order(orderNo).status);
        assertTrue(quote.isShowing());
    }

    @Test
    public void scrollingOnWhileTheNextPageLoadsShowsEachOrderOnce() throws Exception {
        // Twenty orders are more than the first page shows, so the adapter holds 11 items after
        // the first load.
        for (int i = 0; i < 20; i++) {
            publish();
        }
        as(worker);
        RecyclerView rows = open(TaskOrderActivity.class).findViewById(R.id.rcy_history_order);
        waitFor(() -> rows.getAdapter().getItemCount() == 11 && rows.getChildCount() > 0);
        // Scrolling to the end, back a little and to the end again can ask for the next page twice
        // while it is still loading; 21 items after settling shows that no order was added twice.
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -30);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() >= 21);
        settle();
        assertEquals(21, rows.getAdapter().getItemCount());
    }
}
