// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the SDK's H5 verification activity, a plain Activity.
package com.alibaba.security.realidentity.activity;

import android.app.Activity;

public class RPWebViewActivity extends Activity {
}
