// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is an AAR
// from the Aliyun console that no registry serves and which needs a carrier SIM: receives the token answer as the SDK's JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
