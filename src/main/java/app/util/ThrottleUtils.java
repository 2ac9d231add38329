package app.util;

/**
 * Drops repeated taps: a tap within MIN_INTERVAL ms of the last accepted one counts as a double click.
 */
public class ThrottleUtils {

    public static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
