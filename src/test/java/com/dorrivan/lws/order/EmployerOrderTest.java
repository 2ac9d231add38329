/*
 * Plays the employer's side in the app while the worker acts over HTTP through act(). The long
 * test follows one order through statuses 12, 13 and 30, with the worker's socket frames handed to
 * the screen by deliver(). The other tests cover where a map tap places the order, the address and
 * appointment checks, and an appointment picked on the dialog's wheels. Each screen is opened from
 * the Intent the previous screen started, except SendOrderActivity, whose Intent is built by
 * sendOrder().
 */
package com.dorrivan.lws.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.activity.order.EvaluateActivity;
import com.dorrivan.lws.activity.order.EvaluateSuccessActivity;
import com.dorrivan.lws.activity.order.OrderRunningActivity;
import com.dorrivan.lws.activity.order.SendOrderActivity;
import com.dorrivan.lws.activity.order.SettlementActivity;
import com.dorrivan.lws.widget.AutoRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import app.ui.dialog.AppointmentTimeDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PaymentDialog;
import backend.WorkOrderEndpoints;

/** The employer's order: publish, the worker's quote, agree, pay by a third party, confirm, evaluate. */
@RunWith(RobolectricTestRunner.class)
public class EmployerOrderTest extends OrderTestBase {

    /** SendOrderActivity as its code reads its Intent (nothing in the app starts it first). */
    private SendOrderActivity sendOrder(int typeMatch) {
        // typeMatch 0 publishes without an appointment time, while 2 asks for one and, once it is
        // picked, yields an order with orderType 1.
        Intent intent = new Intent().putExtra("skill_name", "水电维修").putExtra("type_id", "1")
                .putExtra("typeMatch", typeMatch).putExtra("lat", "22.82").putExtra("lon", "108.37");
        return open(SendOrderActivity.class, intent);
    }

    @Test
    public void wholeOrderFromPublishingToEvaluation() throws Exception {
        as(employer);
        // The socket is opened before anything happens, so no frame caused by the worker's actions
        // is missed.
        List<Integer> frames = listen(employer);
        SendOrderActivity send = sendOrder(0);
        ((EditText) send.findViewById(R.id.et_address_detail)).setText("幸福小区3栋");
        ((EditText) send.findViewById(R.id.et_content)).setText("厨房水管漏水");
        tap(send.findViewById(R.id.tv_send_immediately));
        waitFor(() -> store.orders.size() == 1);
        WorkOrderEndpoints.Order order = store.orders.values().iterator().next();
        assertEquals("幸福小区3栋", order.addr);
        // No area is entered on the screen; 450103 matches the district code that OrderTestBase
        // puts in AppConstants.
        assertEquals(450103, order.areaId);
        waitFor(send::isFinishing);
        Intent running = started(send, OrderRunningActivity.class);
        assertEquals(order.orderNo, running.getStringExtra("orderNo"));

        // Launched through a controller rather than open(), so the test can later pause and resume
        // it when coming back from the payment page.
        ActivityController<OrderRunningActivity> controller = launch(OrderRunningActivity.class, running);
        OrderRunningActivity screen = controller.get();
        waitFor(() -> screen.findViewById(R.id.lin_first).getVisibility() == View.VISIBLE);

        // the worker takes the order and quotes
        String no = "{\"orderNo\":\"" + order.orderNo + "\"";
        act(worker, "work/order/worker/apply", no + "}");
        act(worker, "work/order/worker/price", no + ",\"price\":120}");
        // The worker's HTTP calls alone do not change this screen; its button changes only after
        // code 24103 is posted, so the wait comes after deliver().
        deliver(frames, 24103);
        waitFor(() -> text(screen, R.id.tv_agree).equals("同意报价"));

        tap(screen.findViewById(R.id.tv_agree));
        // Agreeing moves the order to status 12 and brings up the payment dialog.
        waitFor(() -> order.status == 12);
        waitFor(() -> shown(PaymentDialog.class) != null);
        Dialog pay = shown(PaymentDialog.class);
        tap(pay.findViewById(R.id.cb_ali));
        // a refused wallet tick (the balance is 0) keeps Alipay
        tap(pay.findViewById(R.id.cb_wallet));
        assertEquals("余额不足,请选择其它支付方式", lastToast());
        tap(pay.findViewById(R.id.tv_submit));
        // One third-party payment record shows that the payment request reached the backend; the
        // order stays at 12 until that record is marked paid.
        waitFor(() -> store.thirdPays.size() == 1);
        WorkOrderEndpoints.ThirdPay third = store.thirdPays.values().iterator().next();
        startedEventually(screen, H5Activity.class);
        assertEquals(12, order.status);

        // back from the payment page: unpaid until paid, then the app's poll moves the order on
        store.markPaid(third.orderPayNo);
        // pause().resume() plays out leaving for H5Activity and coming back, which is what the
        // wait for status 13 follows.
        controller.pause().resume();
        waitFor(() -> order.status == 13);
        waitFor(() -> text(screen, R.id.tv_agree).contains("工人正在赶来"));

        // The worker starts with the code 138000 and then finishes, both over HTTP; only the 24108
        // frame tells the screen.
        act(worker, "work/order/worker/start", no + ",\"code\":\"138000\"}");
        act(worker, "work/order/worker/finish", no + "}");
        deliver(frames, 24108);
        waitFor(() -> text(screen, R.id.tv_agree).equals("确认完成"));
        tap(screen.findViewById(R.id.tv_agree));
        tap(shown(ConfirmDialog.class).findViewById(R.id.tv_sure));
        waitFor(() -> order.status == 30);
        // The whole 120 the worker quoted reaches the worker's balance once the employer confirms
        // and the order reaches 30.
        assertEquals(120, worker.balance, 0.001);
        SettlementActivity settlement = open(SettlementActivity.class, startedEventually(screen, SettlementActivity.class));
        waitFor(() -> text(settlement, R.id.tv_number).equals(order.orderNo));
        // The settlement shows the employer's side as a negative amount that contains 120.
        assertTrue(text(settlement, R.id.tv_cash).startsWith("-") && text(settlement, R.id.tv_cash).contains("120"));

        tap(settlement.findViewById(R.id.tv_evaluate));
        Intent toEvaluate = org.robolectric.Shadows.shadowOf(settlement).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), toEvaluate.getComponent().getClassName());
        EvaluateActivity evaluate = open(EvaluateActivity.class, toEvaluate);
        waitFor(() -> text(evaluate, R.id.worker_name).equals(worker.nickName));
        // Tapping the fourth star gives the score of 4 that is checked after submission.
        tap(evaluate.findViewById(R.id.iv_start4));
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("准时，干活利索");
        tap(evaluate.findViewById(R.id.tv_submit));
        waitFor(() -> order.isEvaluate == 1);
        assertEquals(4, order.scores);
        waitFor(evaluate::isFinishing);
        started(evaluate, EvaluateSuccessActivity.class);
    }

    @Test
    public void aPlaceTappedOnTheMapIsWhereTheOrderIsSent() throws Exception {
        as(employer);
        SendOrderActivity send = sendOrder(0);
        settle();
        // Half the width and a quarter of the height is a point away from the map's centre; its
        // LatLng is computed before the tap so the test can compare exact values.
        Point point = new Point(send.mapView.getWidth() / 2, send.mapView.getHeight() / 4);
        LatLng tapped = send.tencentMap.getProjection().fromScreenLocation(point);
        long now = SystemClock.uptimeMillis();
        send.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        send.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
        // Idling past the double-tap timeout plus 50 ms lets the single tap be reported, since
        // until then it could still become a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        assertEquals(tapped, send.location);

        ((EditText) send.findViewById(R.id.et_address_detail)).setText("幸福小区3栋");
        tap(send.findViewById(R.id.tv_send_immediately));
        waitFor(() -> store.orders.size() == 1);
        WorkOrderEndpoints.Order order = store.orders.values().iterator().next();
        // The order keeps lat and lon as strings, so they are parsed and compared within 1e-9.
        assertEquals(tapped.latitude, Double.parseDouble(order.lat), 1e-9);
        assertEquals(tapped.longitude, Double.parseDouble(order.lon), 1e-9);
    }

    @Test
    public void anEmptyAddressOrAMissingTimeIsRefused() throws Exception {
        as(employer);
        SendOrderActivity send = sendOrder(2);
        tap(send.findViewById(R.id.tv_send_immediately));
        assertEquals("请填写详细地址", lastToast());
        ((EditText) send.findViewById(R.id.et_address_detail)).setText("幸福小区3栋");
        tap(send.findViewById(R.id.tv_send_immediately));
        assertEquals("请选择预约时间", lastToast());
        // The sleep gives any request time to reach the store before the test asserts that no
        // order exists.
        Thread.sleep(200);
        assertTrue(store.orders.isEmpty());
        assertTrue(!send.isFinishing());
    }

    /** A user's pick on a wheel: scrolls it until the row shows, then taps that row. */
    private void pick(AutoRecyclerView wheel, String label) throws Exception {
        // The first item that starts with the label wins, so the label must be precise enough not
        // to match an earlier row.
        for (int i = 0; i < wheel.items.size(); i++) {
            String item = wheel.items.get(i);
            if (item != null && item.startsWith(label)) {
                wheel.scrollToPosition(i);
                // The first idle lets the row be laid out after the scroll so that
                // findViewByPosition can return it; the second gives the tap's effects a second to
                // finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                tap(wheel.getLayoutManager().findViewByPosition(i));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError(label + " is not on the wheel");
    }

    @Test
    public void anAppointmentTimePickedInTheDialogIsPublished() throws Exception {
        as(employer);
        SendOrderActivity send = sendOrder(2);
        ((EditText) send.findViewById(R.id.et_address_detail)).setText("幸福小区3栋");
        tap(send.findViewById(R.id.tv_appointment));
        AppointmentTimeDialog dialog = (AppointmentTimeDialog) shown(AppointmentTimeDialog.class);
        // the wheels turn to the current hour and minute half a second after the dialog opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(dialog.dayRecycler, "明天");
        pick(dialog.hourRecycler, "10");
        pick(dialog.minuteRecycler, "30");
        tap(dialog.confirmButton);
        assertTrue(!dialog.isShowing());
        assertEquals(View.VISIBLE, send.findViewById(R.id.tv_appointment_date).getVisibility());

        tap(send.findViewById(R.id.tv_send_immediately));
        waitFor(() -> store.orders.size() == 1);
        WorkOrderEndpoints.Order order = store.orders.values().iterator().next();
        assertEquals(1, order.orderType);
        // Expected value: tomorrow's date at 10:30 in the device's default zone, in epoch
        // milliseconds, which is what picking the next day, 10 and 30 should produce.
        long tomorrowAt1030 = LocalDate.now().plusDays(1).atTime(10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(tomorrowAt1030, order.dateBegin);
    }
}
