/*
 * Checks the History tab and HistoryApplyActivity by the requests they send and the lists they
 * fill. requested() drains the backend server's recorded requests into a shared list and looks for
 * a path with its query. taken() puts an order of the given type, with status 10 and assigned to
 * the worker, into the backend's store. The second test recreates both screens and counts the
 * order lists that are restored inside them.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.HistoryApplyActivity;
import com.dorrivan.lws.fragment.InstantOrderFragment;
import com.dorrivan.lws.model.HisOrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.WorkOrderEndpoints;
import okhttp3.mockwebserver.RecordedRequest;

/** The History tab and the order lists Mine's entries open, by status. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest extends MainTestBase {

    /**
     * takeRequest removes each request from the server's queue, so paths are kept here, letting a
     * later check find a path drained during an earlier poll.
     */
    private final List<String> requests = new ArrayList<>();

    /** Whether the app has asked the stand-in for this path and query. */
    private boolean requested(String pathAndQuery) throws InterruptedException {
        RecordedRequest r;
        // Each poll waits at most 10 ms, so the loop ends soon after the queue is empty.
        while ((r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
            requests.add(r.getPath());
        }
        return requests.contains(pathAndQuery);
    }

    /** An order of that type (0 instant, 1 appointment) the worker has taken. */
    private void taken(String orderNo, int orderType) {
        WorkOrderEndpoints.Order o = new WorkOrderEndpoints.Order();
        o.orderNo = orderNo;
        o.orderType = orderType;
        o.workerId = user.id;
        o.status = 10;
        ((WorkOrderEndpoints.Store) backend.state.get("orders")).orders.put(orderNo, o);
    }

    @Test
    public void theHistoryTabListsInstantOrdersAndMinesEntryListsThoseInProgress() throws Exception {
        login(1);
        taken("W1", 0);
        taken("W2", 1);
        startMain();
        click(R.id.rel_msg);
        // The History tab first asks for status=0 with sort=1, and it lists the instant order W1
        // but not the appointment W2.
        waitFor(() -> requested("/work/order/worker/page?status=0&pageNo=1&pageSize=10&sort=1"));
        List<HisOrderModel> instant = main.historyFragment.instantFragment.orderList;
        waitFor(() -> !instant.isEmpty());
        assertEquals("W1", instant.get(0).getOrderNo());
        for (HisOrderModel o : instant) {
            assertNotEquals("W2", o.getOrderNo());
        }

        click(R.id.rel_mine);
        settle();
        // The Mine tab's in-progress entry starts HistoryApplyActivity with "Status" 10.
        tap(main.mineFragment.getView().findViewById(R.id.lin_going));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryApplyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("Status", 0));
        HistoryApplyActivity history = open(HistoryApplyActivity.class, intent);
        settle();
        assertEquals("进行中的订单", history.applyFragment.tvCenterTitle.getText().toString());
        // That screen then requests the same page with status=10.
        waitFor(() -> requested("/work/order/worker/page?status=10&pageNo=1&pageSize=10&sort=1"));
        assertTrue(requests.size() > 0);
    }

    @Test
    public void theMainAndHistoryScreensComeBackWhenTheSystemRecreatesThem() throws Exception {
        login(1);
        startMain();
        click(R.id.rel_msg);
        settle();
        // The system rebuilds Home's skill pages and the History tab's lists before the screen's own.
        controller.recreate();
        settle();
        // The history screen is launched on its own with Status 10 and then recreated.
        ActivityController<HistoryApplyActivity> history = launch(HistoryApplyActivity.class,
                new Intent(app, HistoryApplyActivity.class).putExtra("Status", 10));
        history.recreate();
        settle();
        int lists = 0;
        // The lists sit two levels down, as child fragments of each page. Every restored
        // InstantOrderFragment must keep status 10, and exactly two must be found.
        for (Fragment page : history.get().getSupportFragmentManager().getFragments()) {
            for (Fragment list : page.getChildFragmentManager().getFragments()) {
                if (list instanceof InstantOrderFragment) {
                    assertEquals(10, ((InstantOrderFragment) list).orderStatus);
                    lists++;
                }
            }
        }
        assertEquals(2, lists);
    }
}
