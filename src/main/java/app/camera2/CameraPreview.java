package app.camera2;

import android.content.Context;
import android.graphics.Point;

import app.sdk.core.common.frame.Frame;
import face.ui.ActivityConfig;

import java.util.List;

/**
 * Base of a camera preview that feeds YUV frames to a Callback. T is the preview target (a Surface
 * for Camera2).
 */
public abstract class CameraPreview<T> {

    /**
     * Receives errors, the preview start and every converted frame.
     */
    public interface Callback {
        void onError(int code, String message);

        void onPreviewStarted();

        void onPreviewFrame(byte[] data, int width, int height, int orientation);
    }

    public final Context context;
    public final ActivityConfig config;
    public Callback callback;
    public Point previewSize;
    public Point videoSize;
    public int orientation;
    public volatile boolean previewStarted;

    public CameraPreview(Context context, ActivityConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract void open(T target);

    public abstract void stop();

    public void pause() {
        previewStarted = false;
    }

    public void onRelease() {
        previewStarted = false;
        callback = null;
    }

    public abstract void startRecording();

    public abstract void finishRecording(Frame frame);

    public abstract void stopRecording();

    public void notifyError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public void onPreviewStarted() {
        if (callback != null) {
            callback.onPreviewStarted();
        }
    }

    /**
     * data is an NV21 frame of videoSize.
     */
    public void onPreviewFrame(byte[] data, int orientation) {
        if (callback != null && data != null && videoSize != null) {
            callback.onPreviewFrame(data, videoSize.x, videoSize.y, orientation);
        }
    }

    /**
     * Picks the smallest size whose shorter side reaches minSide, among the sizes whose aspect
     * ratio (long side / short side) is within 0.05 of ratio; ratio 0 accepts any. Without such a
     * size, the largest one is taken. Null or empty input gives null.
     */
    public Point selectPreviewSize(List<Point> sizes, float ratio, int minSide) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Point best = null;
        Point largest = null;
        for (Point p : sizes) {
            int shortSide = Math.min(p.x, p.y);
            int longSide = Math.max(p.x, p.y);
            if (largest == null || p.x * p.y > largest.x * largest.y) {
                largest = p;
            }
            if (ratio > 0 && Math.abs((float) longSide / shortSide - ratio) > 0.05f) {
                continue;
            }
            if (shortSide >= minSide && (best == null || p.x * p.y < best.x * best.y)) {
                best = p;
            }
        }
        return best != null ? best : largest;
    }

    /**
     * Picks the size whose shorter side is closest to 480, the larger one on a tie.
     */
    public Point selectVideoSize(List<Point> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Point best = null;
        for (Point p : sizes) {
            if (best == null) {
                best = p;
                continue;
            }
            int d = Math.abs(Math.min(p.x, p.y) - 480);
            int bd = Math.abs(Math.min(best.x, best.y) - 480);
            if (d < bd || (d == bd && p.x * p.y > best.x * best.y)) {
                best = p;
            }
        }
        return best;
    }
}
