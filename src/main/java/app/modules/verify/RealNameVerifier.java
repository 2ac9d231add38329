package app.modules.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.camera2.Camera2Preview;
import app.camera2.CameraPreview;
import app.core.verify.api.AuditStatus;
import app.core.verify.api.VerifyListener;
import app.request.AppContext;
import app.request.VerifyFlow;
import app.util.AppConstants;
import face.detect.YuvConverter;
import face.ui.ActivityConfig;

/**
 * Real-name verification: takes a face photo with the front camera (Camera2Preview), turned
 * upright by the frame's orientation (face.detect.YuvConverter), then runs the
 * verification flow (VerifyFlow: liveness, context, check, report, submit) for the server's verify
 * token, signed with the access key. The listener gets 1 (passed), 2 (failed) or -1 (not audited)
 * on the main thread.
 */
public class RealNameVerifier {

    /**
     * The verify server (scheme and host, no trailing "/"), a setting; null means the app
     * backend's host, AppConstants.API_BASE_URL.
     */
    public static String SERVER_URL;

    /**
     * The access key the verify requests are signed with, a setting.
     */
    public static String ACCESS_KEY_ID;
    public static String ACCESS_KEY_SECRET;

    /**
     * How long the camera has to deliver a frame; without one the flow runs without a photo.
     */
    public static long CAPTURE_TIMEOUT_MS = 10000;

    /**
     * The verification under way; a new one stops its camera.
     */
    public static RealNameVerifier current;

    public final Context context;
    public final String token;
    public final AuthResultListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Camera2Preview preview;
    private SurfaceTexture texture;
    private boolean flowStarted;
    private volatile boolean captured;

    public RealNameVerifier(Context context, String token, AuthResultListener listener) {
        this.context = context;
        this.token = token;
        this.listener = listener;
    }

    public static void verify(Context context, String token, AuthResultListener listener) {
        if (current != null) {
            current.flowStarted = true;
            current.stopCamera();
        }
        current = new RealNameVerifier(context, token, listener);
        current.capture();
    }

    /**
     * Opens the front camera; its first frame becomes the face photo.
     */
    public void capture() {
        final File photo = new File(context.getCacheDir(), "face.jpg");
        photo.delete();
        preview = new Camera2Preview(context, new ActivityConfig());
        preview.setCallback(new CameraPreview.Callback() {
            @Override
            public void onError(int code, String message) {
                startFlow(null);
            }

            @Override
            public void onPreviewStarted() {
            }

            @Override
            public void onPreviewFrame(byte[] data, int width, int height, int orientation) {
                boolean turned = orientation == 90 || orientation == 270;
                if (!captured && savePhoto(upright(data, width, height, orientation),
                        turned ? height : width, turned ? width : height, photo)) {
                    captured = true;
                    startFlow(photo);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFlow(null);
            }
        }, CAPTURE_TIMEOUT_MS);
        texture = new SurfaceTexture(0);
        preview.open(new Surface(texture));
    }

    /**
     * Stops the camera and runs the flow once, on the main thread.
     */
    private void startFlow(final File photo) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startFlow(photo);
                }
            });
            return;
        }
        if (flowStarted) {
            return;
        }
        flowStarted = true;
        handler.removeCallbacksAndMessages(null);
        stopCamera();
        AppContext ac = AppContext.getInstance();
        ac.init(context);
        ac.setServerUrl(TextUtils.isEmpty(SERVER_URL) ? AppConstants.API_BASE_URL.replaceAll("/+$", "") : SERVER_URL);
        ac.setAccessKey(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ac.startSession(token).setFaceImage(photo);
        new VerifyFlow(context, new VerifyListener() {
            @Override
            public void onResult(final AuditStatus status, String code, String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == RealNameVerifier.this) {
                            current = null;
                        }
                        listener.onAuthResult(status == AuditStatus.AUDIT_PASS ? 1 : status == AuditStatus.AUDIT_NOT ? -1 : 2);
                    }
                });
            }
        }).start();
    }

    public void stopCamera() {
        if (preview != null) {
            preview.stop();
            preview = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    /**
     * Turns an NV21 frame clockwise by its orientation (90, 180 or 270) with the YUV engine; other
     * orientations leave it as it is.
     */
    private static byte[] upright(byte[] nv21, int width, int height, int orientation) {
        if (orientation != 90 && orientation != 180 && orientation != 270) {
            return nv21;
        }
        YuvConverter converter = YuvConverter.getInstance();
        converter.start();
        byte[] turned = new byte[nv21.length];
        int[] stride = new int[2];
        int[] offset = new int[2];
        if (orientation == 90) {
            converter.rotateNv21By90(nv21, width, height, turned, stride, offset);
        } else if (orientation == 180) {
            converter.rotateNv21By180(nv21, width, height, turned, stride, offset);
        } else {
            converter.rotateNv21By270(nv21, width, height, turned, stride, offset);
        }
        converter.stop();
        return turned;
    }

    /**
     * Writes an NV21 frame as a JPEG file.
     */
    private static boolean savePhoto(byte[] nv21, int width, int height, File file) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (nv21[j * width + i] & 0xff) - 16;
                int uv = width * height + (j / 2) * width + (i & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(1.164f * y + 1.596f * v);
                int g = clamp(1.164f * y - 0.813f * v - 0.391f * u);
                int b = clamp(1.164f * y + 2.018f * u);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
