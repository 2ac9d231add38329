// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: a liveness screen component known only by its obfuscated name; its work lives in the vendor's
// binary, so the stand-in passes every lifecycle step and frame on to the next component.
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.camera2.Component;
import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

public class I implements Component {
    @Override
    public boolean onCreate(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onStop(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onFrame(BaseAlBioActivity activity, ActivityConfig config, FrameState state, FrameData frame) {
        return false;
    }
}
