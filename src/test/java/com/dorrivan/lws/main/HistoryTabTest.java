package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.HistoryApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** The History tab and the order lists Mine's entries open, by status. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest extends MainTestBase {

    private final List<String> requests = new ArrayList<>();

    /** Whether the app has asked the stand-in for this path and query. */
    private boolean requested(String pathAndQuery) throws InterruptedException {
        RecordedRequest r;
        while ((r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
            requests.add(r.getPath());
        }
        return requests.contains(pathAndQuery);
    }

    @Test
    public void theHistoryTabListsAllOrdersAndMinesEntryListsThoseInProgress() throws Exception {
        login(1);
        startMain();
        click(R.id.rel_msg);
        waitFor(() -> requested("/work/order/worker/page?status=0&pageNo=1&pageSize=10&sort=1"));

        click(R.id.rel_mine);
        settle();
        tap(main.mineFragment.getView().findViewById(R.id.lin_going));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryApplyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("Status", 0));
        HistoryApplyActivity history = open(HistoryApplyActivity.class, intent);
        settle();
        assertEquals("进行中的订单", history.applyFragment.tvCenterTitle.getText().toString());
        waitFor(() -> requested("/work/order/worker/page?status=10&pageNo=1&pageSize=10&sort=1"));
        assertTrue(requests.size() > 0);
    }
}
