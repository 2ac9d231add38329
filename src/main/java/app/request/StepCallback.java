package app.request;

import java.io.IOException;

/**
 * How a step reports: onSuccess with no verdict moves on, a response carrying an audit verdict
 * ends the flow with it; onError is a network failure; onFailure a rejected result; onComplete
 * means another party (the biometrics navigator) took over.
 */
public interface StepCallback {
    void onSuccess(VerifyResponse response);

    void onError(IOException e);

    void onFailure(VerifyResult result);

    void onComplete();
}
