package app.request;

import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public class ExceptionForwarder implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public ExceptionForwarder(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("ExceptionForwarder", "uncaught in " + thread.getName(), e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
