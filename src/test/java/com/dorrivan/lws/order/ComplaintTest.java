/*
 * Brings an order to status 13 purely over HTTP, acting as employer and worker, then opens the
 * complaint screen as the employer. Submitting without a ticked reason must leave the order's
 * isComplain at 0. Ticking the first tag row's checkbox and submitting again files the complaint,
 * sets isComplain to 1 and closes the screen.
 */
package com.dorrivan.lws.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.ComplaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WorkOrderEndpoints;

/** The employer's complaint about a paid order: a reason is required, then it is filed. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends OrderTestBase {

    @Test
    public void aComplaintNeedsAReasonAndIsFiled() throws Exception {
        String no = act(employer, "work/order/user/create", "{\"addr\":\"幸福小区3栋\",\"areaId\":450103,\"descr\":\"\","
                + "\"lat\":\"22.82\",\"lon\":\"108.37\",\"typeId\":1,\"orderType\":0}").get("data").getAsString();
        String order = "{\"orderNo\":\"" + no + "\"";
        act(worker, "work/order/worker/apply", order + "}");
        act(worker, "work/order/worker/price", order + ",\"price\":60}");
        act(employer, "work/order/user/price/status", order + ",\"status\":1}");
        // A balance of 60 equals the quoted price of 60, and the trade password matches the one
        // sent with the payment, so the wallet payment can go through.
        employer.balance = 60;
        employer.tradePassword = "hash";
        act(employer, "work/order/user/wallet/pay", order + ",\"type\":0,\"password\":\"hash\"}");
        WorkOrderEndpoints.Order o = store.order(no);
        assertEquals(13, o.status);

        as(employer);
        ComplaintActivity screen = open(ComplaintActivity.class, new Intent().putExtra("orderNo", no));
        ViewGroup tags = screen.findViewById(R.id.tl_tags);
        // The reason tags load from the backend, so the test waits until both rows are present.
        waitFor(() -> tags.getChildCount() == 2);
        ((EditText) screen.findViewById(R.id.et_content)).setText("约好的时间迟到一小时");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择投诉原因", lastToast());
        assertEquals(0, o.isComplain);

        // The checkbox is the third child of the first tag row; its tag is the one recorded as [2]
        // below.
        CheckBox late = (CheckBox) ((ViewGroup) tags.getChildAt(0)).getChildAt(2);
        tap(late);
        tap(screen.findViewById(R.id.tv_submit));
        waitFor(() -> o.isComplain == 1 && screen.isFinishing());
        assertEquals("[2]", o.complaints.get(0).get("tagId").toString());
        assertEquals("投诉成功", lastToast());
    }
}
