// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the liveness screen's sound-prompt component. The stand-in plays no prompts, so it passes
// every lifecycle step and frame on to the next component.
package com.alibaba.security.biometrics.component;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.camera2.Component;
import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

public class AudioSettingComponent implements Component {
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
