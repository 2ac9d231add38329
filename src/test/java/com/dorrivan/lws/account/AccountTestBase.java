package com.dorrivan.lws.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import backend.Backend;

/** A fresh backend stand-in per test, the app's settings pointed at it, and the steps a user takes. */
public abstract class AccountTestBase {

    protected Backend backend;
    protected Application app;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        AppConstants.API_BASE_URL = backend.baseUrl();
        AppConstants.WORKER_WS_URL = backend.wsUrl();
        ApiClient.instance = null;
        ToastUtil.toast = null;
        MyApplication.welcomeShown = true;
        MainActivity.backgroundFlag = 0;
        AppConstants.DEFAULT_ZOOM = 0;
        AppConstants.currentLatLng = null;
        System.clearProperty("lws.location");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        backend.shutdown();
    }

    /** The password as the app sends it: four rounds of MD5 with the app's salt. */
    protected static String appHash(String password) {
        String h = AppUtils2.md5Hex(password + "laowusan");
        h = AppUtils2.md5Hex(h + "laowusan");
        h = AppUtils2.md5Hex(h + "laowusan");
        return AppUtils2.md5Hex(h);
    }

    /** A registered worker whose session the app keeps from an earlier login. */
    protected Backend.User loggedIn(String phone, String password) {
        Backend.User u = backend.newUser(phone, appHash(password), null);
        SpUtils.putString(app, "token", backend.login(u));
        SpUtils.putString(app, "userId", String.valueOf(u.id));
        SpUtils.putString(app, "phone", phone);
        return u;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** The screen the activity started last, checked to be the expected one. */
    protected Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** Opens the screen that the activity started, with the intent it used. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** A user's tap, past the app's double-tap guard. */
    protected void tap(View view) throws InterruptedException {
        Thread.sleep(ThrottleUtils.MIN_INTERVAL + 10);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits up to 5 s for the server's answer to reach the app. */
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
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.common_toast_tv) != null) {
            return ((TextView) toast.getView().findViewById(R.id.common_toast_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's stored token ("" when logged out). */
    protected String token() {
        return SpUtils.getString(app, "token");
    }

    /**
     * What WeChat does after its user approves the app's SendAuth.Req: it starts the app's
     * WXEntryActivity with the response, in the message format the WeChat SDK checks.
     */
    protected WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WeChatHelper.APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        return open(WXEntryActivity.class, intent);
    }
}
