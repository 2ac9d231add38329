package com.dorrivan.lws.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivan.lws.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.SpUtils;
import app.util.ToastUtil;
import backend.AccountEndpoints;
import backend.Backend;
import backend.WorkOrderEndpoints;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** A fresh backend stand-in with an employer and a worker; the app runs as one of them, the other acts over HTTP. */
public abstract class OrderTestBase {

    protected Backend backend;
    protected WorkOrderEndpoints.Store store;
    protected Backend.User employer;
    protected Backend.User worker;
    protected Application app;
    private final OkHttpClient http = new OkHttpClient();
    private WebSocket socket;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        store = (WorkOrderEndpoints.Store) backend.state.get("orders");
        AppConstants.API_BASE_URL = backend.baseUrl();
        AppConstants.WORKER_WS_URL = backend.wsUrl();
        ApiClient.instance = null;
        ToastUtil.toast = null;
        AppConstants.DISTRICT_CODE = "450103";
        AppConstants.currentLatLng = new LatLng(22.817, 108.366);
        AppConstants.locationRetryCount = 1;
        app = RuntimeEnvironment.getApplication();
        employer = backend.newUser("13800138000", "x", null);
        worker = backend.newUser("13900139000", "y", null);
        backend.login(employer);
        backend.login(worker);
    }

    @After
    public void stopBackend() throws Exception {
        if (socket != null) {
            socket.close(1000, null);
        }
        backend.shutdown();
    }

    /** The app runs logged in as this user. */
    protected void appUser(Backend.User u) {
        SpUtils.putString(app, "token", u.token);
        SpUtils.putString(app, "userId", String.valueOf(u.id));
    }

    /** The other side's action: a request to the stand-in with that user's token. */
    protected JsonObject act(Backend.User u, String path, String json) throws Exception {
        Request.Builder r = new Request.Builder().url(backend.baseUrl() + path).header("Authorization", u.token);
        r.post(RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = http.newCall(r.build()).execute()) {
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (result.get("code").getAsInt() != 1) {
                fail(path + ": " + result);
            }
            return result;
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

    protected Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** A user's tap, past the app's double-tap guard. */
    protected void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.common_toast_tv)).getText().toString();
    }

    /** The showing dialog of that class (the loading dialog may have opened after it). */
    protected static android.app.Dialog shown(Class<? extends android.app.Dialog> type) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
