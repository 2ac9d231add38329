/*
 * Verify step that fails the run with an IOException when the device has no connected active
 * network; otherwise it succeeds with no verdict, so the chain moves on.
 */
package app.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * Checks that the device is online before anything is sent.
 */
public class CheckStep extends BaseVerifyStep {

    public CheckStep(Context context) {
        super(context);
    }

    @Override
    public void execute(NodeContext nodeContext, StepCallback callback) {
        initSession();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so both cases
        // end in the error below.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            callback.onError(new IOException("network unavailable"));
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public String getName() {
        return "check";
    }

    @Override
    public StepType getType() {
        return StepType.CHECK;
    }
}
