/*
 * Static helpers that keep no state between calls, grouped by use: unit conversion and display
 * size, package and device info, foreground and network checks, and intents that bring
 * MainActivity back with a "tag" extra naming what it should do. There is also a login check
 * through the stored token, MD5 hashing, number, time and date formatting, phone and name
 * validation, QR bitmaps and the clipboard. Each date method builds a new formatter or Calendar
 * per call and reads the device clock and default time zone. Several lookups return a fallback
 * such as 0, "", false or null instead of throwing.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dorrivan.lws.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Device and package info, unit conversion, app state, and the ways back into MainActivity;
 * also login check, hashing, number and date formatting, input checks and QR codes.
 */
public class AppUtils {

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The inverse, rounded the same way: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10.
     */
    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 0 if the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Shared by both version getters; a NameNotFoundException for this app's own package name
     * makes them fall back to 0 and "" instead of failing.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Settings.Secure may return null, so callers always get a string, "" when no id is available.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The class name of the top activity of this app's task, or "" when it is not known.
     */
    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        // getAppTasks lists only tasks owned by this app, so the first task's top activity is one
        // of this app's own classes; an empty list means no task is open.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return "";
        }
        ActivityManager.RecentTaskInfo info = tasks.get(0).getTaskInfo();
        return info == null || info.topActivity == null ? "" : info.topActivity.getClassName();
    }

    /**
     * Whether this app's process is the one in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        // The first process whose pid matches this one or whose name equals the package name
        // decides the answer, so a match that is not foreground returns false at once without
        // checking the rest.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid || context.getPackageName().equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // A null active network means none at all; a present one may still be connecting, which
        // isConnected rules out.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * MainActivity's "tag" extra: "logout" opens the mine tab and logs out there.
     */
    public static void startLogoutActivity(Context context) {
        startMainActivity(context, "logout");
    }

    public static void startHomeActivity(Context context) {
        startMainActivity(context, "goHome");
    }

    public static void startOrderActivity(Context context) {
        startMainActivity(context, "goToOrder");
    }

    /**
     * After a login, brings MainActivity back to the top on the refreshed mine tab.
     */
    public static void onLogin(Context context) {
        startMainActivity(context, "goMine");
    }

    /**
     * NEW_TASK lets a non-Activity context start it; CLEAR_TOP with SINGLE_TOP finishes activities
     * above an existing MainActivity and hands it this intent, so the "tag" extra reaches the
     * running instance instead of a second copy.
     */
    private static void startMainActivity(Context context, String tag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tag", tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openUrlInBrowser(Context context, String url) {
        // NEW_TASK is added so this also works from a non-Activity context; the system picks the
        // app that handles the URL's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Eleven digits starting with 1 whose second digit is 3 to 9: "13812345678" matches,
     * "12812345678" does not.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Two to fifteen characters, each a CJK ideograph from U+4E00 to U+9FA5 or the middle dot '·';
     * Latin letters, digits and spaces fail.
     */
    public static final Pattern CHINESE_NAME_PATTERN = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");

    /**
     * Logged in means a token is stored.
     */
    public static boolean isLoggedIn(Context context) {
        // Only a non-empty value under the "token" key counts, so logging out must clear or empty
        // that key for this to return false.
        return !TextUtils.isEmpty(SpUtils.getString(context, "token"));
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Fixed UTF-8 keeps the hash the same on every device whatever its default charset;
            // text must not be null.
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask turns a signed byte into 0..255 so it prints as two hex digits: byte -1
                // becomes 255, written "ff", and 10 is padded to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms; the checked exception is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatAmount(double amount) {
        // Locale.US forces a dot as the decimal separator whatever the device locale, and no
        // grouping: 1234.5 gives "1234.50".
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String formatDateTime(long millis) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; the device's
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatDateTimeSeconds(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Estimated travel time for a distance in metres: mode 1 drives at 30 km/h, any other mode
     * walks at 5 km/h. Under an hour gives minutes, e.g. "12分钟", otherwise hours, e.g. "1.5小时".
     */
    public static String formatDuration(double distance, int mode) {
        // Speed in metres per minute: 30000 / 60 = 500 when driving, 5000 / 60 ≈ 83.3 when
        // walking.
        double metresPerMinute = (mode == 1 ? 30000 : 5000) / 60.0;
        // Rounds up and never below 1: 3000 m driving is exactly 6 minutes, 900 m walking is 10.8,
        // rounded up to 11, and 0 m still gives "1分钟".
        long minutes = Math.max(1, (long) Math.ceil(distance / metresPerMinute));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // From 60 minutes on, hours to one decimal: 45000 m driving is 90 minutes, 90 / 60 = 1.5,
        // so "1.5小时"; exactly 60 minutes gives "1.0小时".
        return String.format(Locale.US, "%.1f", minutes / 60.0) + "小时";
    }

    /**
     * Today as yyyy-MM-dd, the format of the sign-in records' dates.
     */
    public static String getTodayDate() {
        return getFutureDate(0);
    }

    public static String getFutureDate(int daysAhead) {
        return formatDay("yyyy-MM-dd", daysAhead);
    }

    /**
     * The month-day label, e.g. "06月18日".
     */
    public static String getFutureDateMd(int daysAhead) {
        return formatDay("MM月dd日", daysAhead);
    }

    /**
     * Calendar.add carries into month and year, so one day after a month's last day gives the next
     * month's first; a negative daysAhead gives past days.
     */
    private static String formatDay(String pattern, int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Millis for text in the given pattern, or 0 when the text does not match it.
     */
    public static long parseDateToMillis(String text, String pattern) {
        try {
            // DateFormat.parse reads from the start and may stop before the end, so text after a
            // full match is ignored; the default time zone applies.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678.
     */
    public static String maskPhoneNumber(String phone) {
        // Null and strings under 11 characters come back unchanged; longer ones keep everything
        // from index 7, so a 12-character string shows its last five.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isChineseName(String name) {
        return name != null && CHINESE_NAME_PATTERN.matcher(name).matches();
    }

    /**
     * Encodes content as a QR code bitmap of width x height pixels; null if encoding fails.
     * errorCorrection is L, M, Q or H and margin the quiet zone in modules.
     */
    public static Bitmap createQrCode(String content, int width, int height, String charset,
                                      String errorCorrection, String margin, int black, int white) {
        // Empty content and non-positive sizes give null up front, the same result an encoding
        // failure gives.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(charset)) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            // errorCorrection must be exactly one of the enum names; valueOf throws
            // IllegalArgumentException for any other, and that is not caught below.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        }
        if (!TextUtils.isEmpty(margin)) {
            // The margin goes in as a string; QRCodeWriter reads the number from its text.
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            // Passing width and height makes the writer scale the code to that size, so the matrix
            // can be read pixel by pixel below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, x 3 on row 2 is entry 2 * 200 + 3 = 403;
                    // set modules take black, all others white.
                    pixels[y * width + x] = matrix.get(x, y) ? black : white;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; a missing clipboard service makes this a no-op.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
