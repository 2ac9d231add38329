package app.request;

import android.content.Context;
import android.os.Bundle;

/**
 * The liveness screen waiting for the submit's outcome: navigate shows an error page
 * (KEY_ERROR_DETECT_K in the bundle), finish closes it with a code.
 */
public interface BiometricsNavigator {
    void navigate(Context context, Bundle bundle);

    void finish(Context context, int code, Bundle bundle);
}
