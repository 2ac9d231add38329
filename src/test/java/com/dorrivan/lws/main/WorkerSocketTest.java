package com.dorrivan.lws.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The heartbeat opens the worker WebSocket with the sign, and the server's frames are dispatched. */
@RunWith(RobolectricTestRunner.class)
public class WorkerSocketTest extends MainTestBase {

    public static class States {
        /**
         * Copy-on-write, so the test's waiting reads can run while bus deliveries append codes.
         */
        final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscriber(tag = "state")
        public void onState(int code) {
            codes.add(code);
        }
    }

    @Test
    public void theSocketOpensWithTheSignAndFramesReachTheBusAndTheSettlementDialog() throws Exception {
        login(1);
        startMain();
        waitFor(() -> backend.sockets.containsKey(user.id) && main.webSocket != null);

        States states = new States();
        EventBus.getDefault().register(states);
        try {
            backend.push(user.id, "{\"code\":24102}");
            backend.push(user.id, "{\"code\":99999,\"data\":\"10\"}");
            // Only 24102 is pushed as a code of its own; the 90001 the test also waits for is not
            // the code of either frame.
            waitFor(() -> states.codes.contains(24102) && states.codes.contains(90001));

            backend.push(user.id, "{\"code\":24109,\"orderType\":0,\"orderNo\":\"W7\"}");
            waitFor(() -> main.settlementDialog != null && main.settlementDialog.isShowing());
            assertTrue(main.settlementDialog.descView.getText().toString().contains("已结算"));
            assertEquals("查看", main.settlementDialog.sureButton.getText().toString());
            assertTrue(states.codes.contains(24109));
        } finally {
            // The default bus is shared by every test, so the subscriber is removed even when an
            // assertion fails.
            EventBus.getDefault().unregister(states);
        }
    }

    @Test
    public void noSocketIsOpenedWithoutALogin() throws Exception {
        startMain();
        // Waiting until the heartbeat runnable is queued, then settling, gives it a chance to run
        // before the test asserts that it opened nothing.
        waitFor(() -> main.messageHandler.hasCallbacks(main.heartbeatRunnable));
        settle();
        assertTrue(backend.sockets.isEmpty());
        assertTrue(main.webSocket == null);
    }
}
