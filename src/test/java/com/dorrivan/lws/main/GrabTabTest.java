package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.fragment.GrabOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.simple.eventbus.EventBus;

import app.util.SpUtils;

/** The Grab tab's take-order switch: its login, real-name and skills gates, and the "state" events. */
@RunWith(RobolectricTestRunner.class)
public class GrabTabTest extends MainTestBase {

    private GrabOrderFragment grab() throws Exception {
        System.setProperty("lws.location", "22.54,113.93");
        startMain();
        click(R.id.rel_grab);
        settle();
        assertSame(main.grabFragment, main.currentFragment);
        return main.grabFragment;
    }

    @Test
    public void aLoggedOutTapAsksForLogin() throws Exception {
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
        assertEquals("您还没有实名认证", grab.authDialog.descView.getText().toString());
        grab.authDialog.dismiss();

        SpUtils.putInt(app, "isReal", 1);
        tap(grab.tvTakeOrder);
        waitFor(() -> grab.authDialog.isShowing() && "请先开启相关技能".equals(grab.authDialog.descView.getText().toString()));
        assertTrue(grab.tvTakeOrder.getText().toString().contains("接单"));

        EventBus.getDefault().post(90001, "state");
        settle();
        assertEquals("取消", grab.tvTakeOrder.getText().toString());
        EventBus.getDefault().post(90002, "state");
        settle();
        assertTrue(grab.tvTakeOrder.getText().toString().contains("接"));
    }
}
