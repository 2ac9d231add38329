package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.fragment.HomeFragment;
import com.dorrivan.lws.fragment.SendOrderFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A fresh backend stand-in per test, the app pointed at it with the statics it keeps reset, and the
 * steps a user takes; the screens a test opens are closed after it.
 */
public abstract class AppTest {

    protected Backend backend;
    protected Application app;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();
    protected final OkHttpClient http = new OkHttpClient();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend().start();
        pointAt(backend);
        ToastUtil.toast = null;
        MyApplication.welcomeShown = true;
        MainActivity.backgroundFlag = 0;
        AppConstants.wxAuthMode = 0;
        AppConstants.currentLatLng = null;
        AppConstants.cityName = null;
        AppConstants.DISTRICT_CODE = null;
        AppConstants.socketOpen = 0;
        AppConstants.socketAction = "location";
        HomeFragment.cachedBannerImages = null;
        HomeFragment.cachedBannerBgs = null;
        HomeFragment.cachedOrders = null;
        HomeFragment.cachedSkills = null;
        SendOrderFragmentNew.cachedCategories = null;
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

    /** Another user's (the other phone's) action's action: a request to the stand-in with that user's token. */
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

    /** The app's server settings pointed at the stand-in. */
    public static void pointAt(Backend backend) {
        AppConstants.API_BASE_URL = backend.baseUrl();
        AppConstants.WORKER_WS_URL = backend.wsUrl();
        ApiClient.instance = null;
    }

    /** The password as the app sends it: four rounds of MD5 with the app's salt. */
    protected static String appHash(String password) {
        String h = AppUtils.md5Hex(password + "laowusan");
        h = AppUtils.md5Hex(h + "laowusan");
        h = AppUtils.md5Hex(h + "laowusan");
        return AppUtils.md5Hex(h);
    }

    /** The app's session becomes this logged-in user's: token, user id and real-name state. */
    protected void as(Backend.User u) {
        SpUtils.putString(app, "token", u.token);
        SpUtils.putString(app, "userId", String.valueOf(u.id));
        SpUtils.putInt(app, "isReal", u.isReal);
    }

    /** Opens the screen, which is closed after the test; its controller, for a test that pauses or resumes it. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(c);
        return c;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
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

    /** Waits until the activity starts the screen, passing the other intents it starts meanwhile (system requests). */
    protected Intent startedEventually(Activity from, Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen that the activity started, with the intent it used. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** A user's tap: the app drops taps closer than ThrottleUtils.MIN_INTERVAL, so it waits that long first. */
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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run a few times, with pauses for work on background threads. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How far the main looper's clock moves per step of waitFor: not at all, unless the screen needs its timers. */
    protected Duration waitStep() {
        return Duration.ZERO;
    }

    /** Runs the main looper (waitStep() of its time per step) until the condition holds, up to 5 s. */
    protected void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(waitStep());
        }
        if (!done.call()) {
            fail("timed out");
        }
    }

    /** The text of the latest toast: the app's own toast layout, or a plain one. */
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

    /** The showing dialog of that class (the loading dialog may have opened after it). */
    protected static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The row of a RecyclerView that shows the text, or null. */
    protected static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
