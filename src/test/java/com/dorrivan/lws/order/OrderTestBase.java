package com.dorrivan.lws.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.AppConstants;
import backend.AccountEndpoints;
import backend.Backend;
import backend.WorkOrderEndpoints;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import testsupport.AppTest;

/** An employer and a worker on the backend stand-in; the app runs as one of them, the other acts over HTTP. */
public abstract class OrderTestBase extends AppTest {

    protected WorkOrderEndpoints.Store store;
    protected Backend.User employer;
    protected Backend.User worker;
    private WebSocket socket;

    @Before
    public void orderSetUp() {
        store = (WorkOrderEndpoints.Store) backend.state.get("orders");
        AppConstants.DISTRICT_CODE = "450103";
        AppConstants.currentLatLng = new LatLng(22.817, 108.366);
        AppConstants.socketOpen = 1;
        employer = backend.newUser("13800138000", "x", null);
        worker = backend.newUser("13900139000", "y", null);
        backend.login(employer);
        backend.login(worker);
    }

    @After
    public void closeSocket() {
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    /** The socket MainActivity keeps open for the app's user: the codes the stand-in sends to it. */
    protected List<Integer> listen(Backend.User u) throws Exception {
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        Request r = new Request.Builder().url(backend.wsUrl() + u.id + "?sign=" + AccountEndpoints.sign(u)).build();
        socket = http.newWebSocket(r, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                codes.add(new JsonParser().parse(text).getAsJsonObject().get("code").getAsInt());
            }
        });
        for (int i = 0; i < 100 && !backend.sockets.containsKey(u.id); i++) {
            Thread.sleep(20);
        }
        return codes;
    }

    /** What MainActivity's message handler does with a frame's code: post it on the "state" tag. */
    protected void deliver(List<Integer> codes, int code) throws Exception {
        waitFor(() -> codes.contains(code));
        org.simple.eventbus.EventBus.getDefault().post(code, "state");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
