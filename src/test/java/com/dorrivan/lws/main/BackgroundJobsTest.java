/*
 * Checks two jobs the main screen runs when it starts. With the backend's version raised to 2, the
 * update dialog shows with its version model loaded and today's date is stored under
 * "date_of_today". With an order of status 20 assigned to the logged-in worker, a dialog offers
 * that order, and its confirm button opens OrderDetailActivity.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import app.util.SpUtils;
import backend.WorkOrderEndpoints;

/** The start's checks: the daily version check and the worker's order still in progress. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends MainTestBase {

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndTheDayIsKept() throws Exception {
        // The version is changed before startMain, because the check runs while the screen starts.
        backend.data.getAsJsonObject("version").addProperty("version", 2);
        startMain();
        waitFor(() -> main.updateDialog.isShowing() && main.updateDialog.versionModel != null);
        assertEquals(AppUtils.getTodayDate(), SpUtils.getString(app, "date_of_today"));
    }

    @Test
    public void anOrderInProgressIsOfferedAtTheStart() throws Exception {
        login(1);
        WorkOrderEndpoints.Order order = new WorkOrderEndpoints.Order();
        order.orderNo = "W9";
        order.workerId = user.id;
        order.status = 20;
        ((WorkOrderEndpoints.Store) backend.state.get("orders")).orders.put(order.orderNo, order);
        System.setProperty("lws.location", "22.54,113.93");
        startMain();
        waitFor(() -> main.orderDialog != null && main.orderDialog.isShowing());
        assertEquals("您有一个进行中的订单，是否查看？", main.orderDialog.descView.getText().toString());
        main.orderDialog.sureButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the order number as "workId", its status as "state", and a
        // "type" of 8.
        assertEquals("W9", intent.getStringExtra("workId"));
        assertEquals(20, intent.getIntExtra("state", 0));
        assertEquals(8, intent.getIntExtra("type", 0));
    }
}
