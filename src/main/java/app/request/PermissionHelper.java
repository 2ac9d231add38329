/*
 * Checks runtime permissions against the application context and forwards permission requests to a
 * given activity.
 */
package app.request;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public Context context;

    public PermissionHelper(Context context) {
        // Keeps the application context instead of the passed one, so the helper does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
    }

    private boolean hasPermission(String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.context, permission) == 0;
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean hasPermissions(String... permissions) {
        // Stops at the first missing permission. An empty argument list returns true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }
}
