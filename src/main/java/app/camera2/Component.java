package app.camera2;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

/**
 * A part of the liveness screen that gets its lifecycle and frames from ComponentRegistry.
 * Returning true stops delivery to the components after it.
 */
public interface Component {
    boolean onCreate(BaseAlBioActivity activity);

    boolean onResume(BaseAlBioActivity activity);

    boolean onStop(BaseAlBioActivity activity);

    boolean onFrame(BaseAlBioActivity activity, ActivityConfig config, FrameState state, FrameData frame);
}
