// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the liveness screen's base activity, a plain Activity.
package com.alibaba.security.biometrics.activity;

import android.app.Activity;

public abstract class BaseAlBioActivity extends Activity {
}
