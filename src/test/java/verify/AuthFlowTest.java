package verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.util.Arrays;

import app.camera2.Camera2Preview;
import app.modules.verify.RealNameVerifier;
import app.util.SpUtils;
import backend.Backend;
import backend.VerifyEndpoints;
import testsupport.AppTest;

/**
 * Real-name verification from AuthActivity: the verify token from the backend, a face photo from
 * the front camera, the signed submit to the verification server, then the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest extends AppTest {

    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        RealNameVerifier.ACCESS_KEY_ID = VerifyEndpoints.KEY_ID;
        RealNameVerifier.ACCESS_KEY_SECRET = VerifyEndpoints.KEY_SECRET;
        user = backend.newUser("13800000000", "secret1", null);
        backend.login(user);
        as(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(front);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* HAL BLOB, i.e. JPEG */, new Size(640, 480)).addOutputSize(new Size(32, 24)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
    }

    /** Taps "real-name verification", gives the camera one frame, and waits for the flow's end. */
    private AuthActivity verify() throws Exception {
        AuthActivity activity = open(AuthActivity.class);
        activity.findViewById(R.id.fry_real_auth).performClick();
        Camera2Preview preview = null;
        for (int i = 0; i < 100 && (preview == null || !preview.previewStarted); i++) {
            tick();
            preview = RealNameVerifier.current == null ? null : RealNameVerifier.current.preview;
        }
        assertTrue("camera preview started", preview != null && preview.previewStarted);
        // Robolectric's camera delivers no frames: give the preview one gray NV21 frame, as readFrame does.
        byte[] frame = new byte[preview.videoSize.x * preview.videoSize.y * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        preview.onPreviewFrame(frame, preview.orientation);
        for (int i = 0; i < 50 && RealNameVerifier.current != null; i++) {
            tick();
        }
        for (int i = 0; i < 10; i++) {
            tick();
        }
        return activity;
    }

    /** 100 ms for the camera's and the verification's threads, then the main looper's due work. */
    private void tick() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verified() throws Exception {
        AuthActivity activity = verify();
        assertEquals(1, SpUtils.getInt(activity, "isReal"));
        assertEquals(1, user.isReal);
        assertEquals(user.token, SpUtils.getString(activity, "token"));
        assertEquals("已认证", activity.tvAuthRealName.getText().toString());
        // The front camera's 32x24 frame comes at 270 degrees: the photo is stored upright.
        BitmapFactory.Options photo = new BitmapFactory.Options();
        photo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(activity.getCacheDir(), "face.jpg").getPath(), photo);
        assertEquals(24, photo.outWidth);
        assertEquals(32, photo.outHeight);
    }

    @Test
    public void wrongSigningKeyFails() throws Exception {
        RealNameVerifier.ACCESS_KEY_SECRET = "wrong";
        AuthActivity activity = verify();
        assertEquals("认证失败", lastToast());
        assertEquals(0, SpUtils.getInt(activity, "isReal"));
        assertEquals(0, user.isReal);
    }
}
