package app.camera2;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

/**
 * Zoom part of the liveness screen. This build's camera preview gives it no camera control to
 * act on, so it lets every event pass to the next component.
 */
public class ZoomComponent implements Component {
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
