package app.camera2;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A HandlerThread for the camera callbacks.
 */
public class BackgroundThread {
    public HandlerThread thread;
    public Handler handler;

    public void start() {
        thread = new HandlerThread("CameraBackground");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Quits the looper; waits for the thread unless called on that thread itself.
     */
    public void shutdown() {
        HandlerThread t = thread;
        if (t == null) {
            return;
        }
        t.quitSafely();
        if (Thread.currentThread() != t) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        thread = null;
        handler = null;
    }

    public Handler getHandler() {
        return handler;
    }
}
