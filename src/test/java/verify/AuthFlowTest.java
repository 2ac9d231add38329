/*
 * Drives real-name verification end to end against the in-memory backend under Robolectric, plus
 * the H5 page's JS bridge in the SDK host activity. setUp gives each test a logged-in user, camera
 * permission and one front camera, and it points RealNameVerifier's static key pair at the
 * backend's verify keys. verify() is shared by the two flow tests: it taps the entry, polls until
 * the preview runs, feeds it one frame and then polls until the flow clears
 * RealNameVerifier.current. The bridge test calls the bridge object directly and reads the host's
 * answers back from the shadow WebView's last evaluated script.
 */
package verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;

import com.alibaba.security.realidentity.activity.RPWebViewActivity;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera2.Camera2Preview;
import app.core.verify.api.AuditStatus;
import app.core.verify.api.VerifyListener;
import app.modules.verify.RealNameVerifier;
import app.request.AppContext;
import app.util.SpUtils;
import backend.Backend;
import backend.VerifyEndpoints;
import testsupport.AppTest;

/**
 * Real-name verification from AuthActivity: the verify token from the backend, a face photo from
 * the front camera, the signed submit to the verification server, then the new token. And the
 * verification server's H5 page in the SDK's host activity, whose script calls the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest extends AppTest {

    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // The key pair is static, so it is set again before every test; this undoes the wrong
        // secret that wrongSigningKeyFails writes.
        RealNameVerifier.ACCESS_KEY_ID = VerifyEndpoints.KEY_ID;
        RealNameVerifier.ACCESS_KEY_SECRET = VerifyEndpoints.KEY_SECRET;
        user = backend.newUser("13800000000", "secret1", null);
        backend.login(user);
        as(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The camera's facing, sensor orientation and stream sizes come only from these shadow
        // characteristics, since no real device backs CameraManager here.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(front);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // The rotation of 270 degrees is what turns the 32x24 frame into the 24x32 photo that
        // verified checks.
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* HAL BLOB, i.e. JPEG */, new Size(640, 480)).addOutputSize(new Size(32, 24)).build());
        // After this call, CameraManager lists exactly one camera, with id "1", for the app to
        // find when it looks for the front lens.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    /** Taps "real-name verification", gives the camera one frame, and waits for the flow's end. */
    private AuthActivity verify() throws Exception {
        AuthActivity activity = open(AuthActivity.class);
        activity.findViewById(R.id.fry_real_auth).performClick();
        Camera2Preview preview = null;
        // The preview is read again on each pass because RealNameVerifier.current is only set once
        // the click's work has run. The loop allows at most 100 passes of about 100 ms each.
        for (int i = 0; i < 100 && (preview == null || !preview.previewStarted); i++) {
            tick();
            preview = RealNameVerifier.current == null ? null : RealNameVerifier.current.preview;
        }
        assertTrue("camera preview started", preview != null && preview.previewStarted);
        // Robolectric's camera delivers no frames: give the preview one gray NV21 frame, as readFrame does.
        byte[] frame = new byte[preview.videoSize.x * preview.videoSize.y * 3 / 2];
        // NV21 takes w*h luma bytes plus w*h/2 interleaved chroma bytes. For 32x24 that is 768 +
        // 384 = 1152 bytes. The value 128 gives mid-gray luma and neutral chroma.
        Arrays.fill(frame, (byte) 128);
        preview.onPreviewFrame(frame, preview.orientation);
        // The flow counts as ended when RealNameVerifier.current is null again. This allows at
        // most 50 ticks, and the loop gives up silently, so a hang shows up later as a failed
        // assertion.
        for (int i = 0; i < 50 && RealNameVerifier.current != null; i++) {
            tick();
        }
        // Ten more ticks let main-looper work that was posted as the flow ended run before the
        // callers assert, such as the toast, the label and the preferences.
        for (int i = 0; i < 10; i++) {
            tick();
        }
        return activity;
    }

    /** 100 ms for the camera's and the verification's threads, then the main looper's due work. */
    private void tick() throws InterruptedException {
        // idle() runs only the main looper's queue, so real time must pass for the camera and
        // verification threads to post their results.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verified() throws Exception {
        AuthActivity activity = verify();
        // The saved flag, the backend's record and the label are checked separately because each
        // is written by a different step.
        assertEquals(1, SpUtils.getInt(activity, "isReal"));
        assertEquals(1, user.isReal);
        // The stored token must equal the user's current one, which is the new token issued after
        // a successful submit.
        assertEquals(user.token, SpUtils.getString(activity, "token"));
        assertEquals("已认证", activity.tvAuthRealName.getText().toString());
        // The front camera's 32x24 frame comes at 270 degrees: the photo is stored upright.
        BitmapFactory.Options photo = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the JPEG's dimensions, without decoding the pixels.
        photo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(activity.getCacheDir(), "face.jpg").getPath(), photo);
        assertEquals(24, photo.outWidth);
        assertEquals(32, photo.outHeight);
    }

    @Test
    public void wrongSigningKeyFails() throws Exception {
        // With this secret the signed submit is refused. The user stays unverified both in the
        // app's preferences and on the backend.
        RealNameVerifier.ACCESS_KEY_SECRET = "wrong";
        AuthActivity activity = verify();
        assertEquals("认证失败", lastToast());
        assertEquals(0, SpUtils.getInt(activity, "isReal"));
        assertEquals(0, user.isReal);
    }

    /** The host's answer to the page's call, as the page's callback gets it. */
    private static JSONObject answer(ShadowWebView page, String callbackId) throws Exception {
        String js = page.getLastEvaluatedJavascript();
        // The prefix check ties the answer to the callback id. The object is then cut from the
        // first '{' to the last '}', so a null answer would fail to parse here.
        assertTrue(js, js.startsWith("window.rpBridgeCallback(\"" + callbackId + "\", "));
        return new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
    }

    @Test
    public void bridgeAnswersThePageInItsHost() throws Exception {
        String url = backend.baseUrl() + "cloud/auth/h5?verifyToken=unaudited";
        RPWebViewActivity host = open(RPWebViewActivity.class,
                new Intent(app, RPWebViewActivity.class).putExtra(RPWebViewActivity.EXTRA_URL, url));
        ShadowWebView page = shadowOf(host.webView.getWebView());
        assertEquals(url, page.getLastLoadedUrl());
        final List<AuditStatus> results = new ArrayList<>();
        // The finish topic reports through this singleton listener, so results collects every
        // status that the bridge delivers.
        AppContext.getInstance().setVerifyListener(new VerifyListener() {
            @Override
            public void onResult(AuditStatus status, String code, String message) {
                results.add(status);
            }
        });
        // The calls as the page's script makes them: rpBridge.call(topic, JSON.stringify(data), id).
        RPWebViewActivity.Bridge bridge = (RPWebViewActivity.Bridge) page.getJavascriptInterface(RPWebViewActivity.BRIDGE);
        bridge.call("option", "{}", "1");
        JSONObject option = answer(page, "1");
        assertEquals("rpsdk", option.getString("rpSdkName"));
        assertEquals("4.5.0", option.getString("rpSdkVersion"));
        assertEquals("false", option.getString("sdkNoUI"));
        // A topic with no handler still gets an answer on its callback, with errorMsg NO_HANDLER,
        // rather than no answer at all.
        bridge.call("unknown", "{}", "2");
        assertEquals("NO_HANDLER", answer(page, "2").getString("errorMsg"));
        // The finish topic maps status -1 with code AUDIT_NOT to AuditStatus.AUDIT_NOT. It answers
        // with a null payload, which answer() could not parse, so the raw script is compared
        // instead.
        bridge.call("finish", "{\"status\":-1,\"code\":\"AUDIT_NOT\",\"message\":\"\"}", "3");
        assertEquals(Arrays.asList(AuditStatus.AUDIT_NOT), results);
        assertEquals("window.rpBridgeCallback(\"3\", null)", page.getLastEvaluatedJavascript());
        assertTrue(host.isFinishing());
    }
}
