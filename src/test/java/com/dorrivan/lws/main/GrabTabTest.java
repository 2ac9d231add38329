/*
 * Covers the Grab tab. grab() sets a location, starts the main screen and switches to the tab.
 * publish() creates orders through the backend's create endpoint as a given user. The tests check
 * which published orders become map markers, how the take-order switch toggles the user's working
 * flag, and how the login, real-name and skill checks stop the switch. They also check how "state"
 * events on EventBus change its label.
 */
package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.fragment.GrabOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.simple.eventbus.EventBus;

import app.util.SpUtils;
import backend.Backend;
import backend.SkillEndpoints;
import backend.WorkOrderEndpoints;

/**
 * The Grab tab: near orders on its map; the take-order switch, its login, real-name and skills gates,
 * the "state" events, and the instant orders it brings.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabTabTest extends MainTestBase {

    private GrabOrderFragment grab() throws Exception {
        // The location is set before the screen starts, because without one a click on rel_grab
        // leaves the previous tab selected.
        System.setProperty("lws.location", "22.54,113.93");
        startMain();
        click(R.id.rel_grab);
        settle();
        assertSame(main.grabFragment, main.currentFragment);
        return main.grabFragment;
    }

    /** An order an employer publishes from another phone near Shenzhen's Nanshan (type 0 instant, 1 appointment). */
    private String publish(Backend.User by, int orderType, String lat, String lon) throws Exception {
        // The begin time is one day ahead (86,400,000 ms). It is sent as a string in the JSON body
        // with the address, type 1101 and coordinates, and the call returns the new order number
        // from "data".
        long begin = System.currentTimeMillis() + 86400000L;
        return act(by, "work/order/user/create", "{\"addr\":\"科技园\",\"typeId\":1101,\"orderType\":" + orderType
                + ",\"begin\":\"" + begin + "\",\"lat\":\"" + lat + "\",\"lon\":\"" + lon + "\"}").get("data").getAsString();
    }

    private Backend.User employer() {
        // A second account is logged in on the backend only, so its orders come from someone other
        // than the worker.
        Backend.User employer = backend.newUser("13900139000", "y", null);
        backend.login(employer);
        return employer;
    }

    @Test
    public void nearPublishedOrdersOfTheAskedTypeShowAsMarkers() throws Exception {
        login(1);
        Backend.User employer = employer();
        publish(employer, 1, "22.541", "113.931");
        publish(employer, 1, "22.56", "113.93");
        publish(employer, 0, "22.541", "113.931");
        // Of these four orders only one becomes a marker: the second lies farther away, the third
        // is instant, and the fourth is the worker's own.
        publish(user, 1, "22.541", "113.931");
        GrabOrderFragment grab = grab();
        waitFor(() -> grab.nearMarkers.size() == 1);
        assertEquals("日常保洁", grab.nearOrders.get(0).getTitle());
        assertEquals("22.541", grab.nearOrders.get(0).getLat());
    }

    @Test
    public void theTapTurnsTheSwitchOnAndOffAndAnInstantOrderReachesTheWorkerTakingOrders() throws Exception {
        login(1);
        SkillEndpoints.Skill skill = new SkillEndpoints.Skill();
        skill.userId = user.id;
        skill.workId = "1101";
        // A skill for work id 1101, the type publish() uses, is what lets the switch turn on;
        // without one the skills dialog appears.
        SkillEndpoints.store(backend).skills.put(1, skill);
        Backend.User employer = employer();
        GrabOrderFragment grab = grab();
        // The taps start only once the main screen has opened its web socket.
        waitFor(() -> main.webSocket != null);

        tap(grab.tvTakeOrder);
        waitFor(() -> "取消".equals(grab.tvTakeOrder.getText().toString()));
        assertTrue(user.working);
        tap(grab.tvTakeOrder);
        waitFor(() -> "接单".equals(grab.tvTakeOrder.getText().toString()));
        assertFalse(user.working);
        WorkOrderEndpoints.Store orders = (WorkOrderEndpoints.Store) backend.state.get("orders");
        // With the switch off, a new instant order stays in status 0 and is not given to the
        // worker.
        assertEquals(0, orders.order(publish(employer, 0, "22.541", "113.931")).status);

        tap(grab.tvTakeOrder);
        waitFor(() -> "取消".equals(grab.tvTakeOrder.getText().toString()));
        String orderNo = publish(employer, 0, "22.541", "113.931");
        // With the switch back on, publishing an instant order opens its detail screen and assigns
        // it to the worker. The label also returns to "接单".
        Intent detail = startedEventually(main, OrderDetailActivity.class);
        assertEquals(orderNo, detail.getStringExtra("workId"));
        assertEquals(user.id, orders.order(orderNo).workerId);
        assertEquals("接单", grab.tvTakeOrder.getText().toString());
        OrderDetailActivity screen = open(OrderDetailActivity.class, detail);
        waitFor(() -> text(screen, R.id.tv_quote_price).contains("报"));
        // The detail address joins a location prefix with the order's "addr" field.
        assertEquals("深圳市南山区科技园", text(screen, R.id.tv_address));
    }

    @Test
    public void aLoggedOutTapAsksForLogin() throws Exception {
        // login() is not called, so there is no session, and the tap starts the first registration
        // screen.
        GrabOrderFragment grab = grab();
        tap(grab.tvTakeOrder);
        settle();
        assertEquals(RegisterStepOneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSwitchChecksRealNameThenSkillsAndFollowsStateEvents() throws Exception {
        login(0);
        GrabOrderFragment grab = grab();
        tap(grab.tvTakeOrder);
        // The worker is not real-name verified (isReal 0), so the first tap shows the auth dialog
        // with the not-verified text.
        assertEquals("您还没有实名认证", grab.authDialog.descView.getText().toString());
        grab.authDialog.dismiss();

        SpUtils.putInt(app, "isReal", 1);
        tap(grab.tvTakeOrder);
        // Once "isReal" is 1, the same dialog asks for skills instead and the label stays on "接单".
        waitFor(() -> grab.authDialog.isShowing() && "请先开启相关技能".equals(grab.authDialog.descView.getText().toString()));
        assertTrue(grab.tvTakeOrder.getText().toString().contains("接单"));

        // Event 90001 on the "state" tag sets the label to "取消", and 90002 sets it back; settle()
        // lets each posted update run.
        EventBus.getDefault().post(90001, "state");
        settle();
        assertEquals("取消", grab.tvTakeOrder.getText().toString());
        EventBus.getDefault().post(90002, "state");
        settle();
        assertTrue(grab.tvTakeOrder.getText().toString().contains("接"));
    }
}
