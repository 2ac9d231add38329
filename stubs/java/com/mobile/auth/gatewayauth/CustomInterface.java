// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is an AAR
// from the Aliyun console that no registry serves and which needs a carrier SIM: a click on a view the app added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
