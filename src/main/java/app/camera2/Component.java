package app.camera2;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

/**
 * A part of the liveness screen that gets its lifecycle and frames from ComponentRegistry.
 * Returning true stops delivery to the components after it; by default a component lets every
 * event pass.
 */
public interface Component {
    default boolean onCreate(BaseAlBioActivity activity) {
        return false;
    }

    default boolean onResume(BaseAlBioActivity activity) {
        return false;
    }

    default boolean onStop(BaseAlBioActivity activity) {
        return false;
    }

    default boolean onFrame(BaseAlBioActivity activity, ActivityConfig config, FrameState state, FrameData frame) {
        return false;
    }
}
