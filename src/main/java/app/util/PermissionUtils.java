/*
 * Checks runtime permission groups through EasyPermissions and opens notification settings. Each
 * public request method passes its fixed permission array, a rationale text and its own request
 * code to one private helper. The helper either reports the group as already granted or starts the
 * system request, and the code identifies the group when the answer comes back to the activity.
 * The notification check needs only a Context and opens the settings screen as a new task.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each request* returns true when the permissions are already granted. Otherwise it asks for them
 * and returns false; the answer arrives in the activity's onRequestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * Codes 1 to 5 are all different, so a result handler can tell which group was asked for.
     */
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_LOCATION = 2;
    public static final int REQUEST_CAMERA = 3;
    public static final int REQUEST_PHONE = 4;
    public static final int REQUEST_ALL = 5;

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Taking a photo also asks for storage, so the camera group counts as granted only when all
     * three permissions are.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHONE = {Manifest.permission.CALL_PHONE};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * ALL holds READ_PHONE_STATE, not the CALL_PHONE of PHONE, so granting ALL does not make
     * requestPhonePermissions return true.
     */
    public static final String[] ALL = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    public static boolean requestLocationPermissions(Activity activity) {
        return request(activity, "定位需要位置权限", REQUEST_LOCATION, LOCATION);
    }

    public static boolean requestCameraPermissions(Activity activity) {
        return request(activity, "拍照需要相机和存储权限", REQUEST_CAMERA, CAMERA);
    }

    public static boolean requestPhonePermissions(Activity activity) {
        return request(activity, "拨打电话需要电话权限", REQUEST_PHONE, PHONE);
    }

    public static boolean requestStoragePermissions(Activity activity) {
        return request(activity, "保存图片需要存储权限", REQUEST_STORAGE, STORAGE);
    }

    public static boolean requestAllPermissions(Activity activity) {
        return request(activity, "应用需要定位、相机、存储和电话权限", REQUEST_ALL, ALL);
    }

    /**
     * hasPermissions is true only when every entry in perms is granted. Otherwise the request is
     * started, showing the rationale if needed, and the method returns false before the user
     * answers.
     */
    private static boolean request(Activity activity, String rationale, int requestCode, String[] perms) {
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        return false;
    }

    /**
     * Opens the app's notification settings when notifications are switched off.
     */
    public static void checkNotificationPermission(Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        Intent intent;
        // The per-app notification settings screen exists from API 26 (O) and takes the package as
        // an extra; older versions fall back to the app details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // NEW_TASK is needed because context may be an application Context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
