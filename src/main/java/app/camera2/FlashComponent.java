/*
 * Drives the window brightness from the screen's lifecycle: resume forces it to full and stop
 * hands it back to the system. Every callback returns false, so this component never stops an
 * event from reaching the components after it.
 */
package app.camera2;

import android.view.WindowManager;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

import app.sdk.core.face.FrameData;
import app.sdk.core.face.state.FrameState;
import face.ui.ActivityConfig;

/**
 * Lights the face with the screen: full brightness while the liveness screen is shown.
 */
public class FlashComponent implements Component {
    @Override
    public boolean onCreate(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        // BRIGHTNESS_OVERRIDE_FULL is 1.0f, the brightest value, which overrides the user's
        // setting for this window only.
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
        return false;
    }

    @Override
    public boolean onStop(BaseAlBioActivity activity) {
        // BRIGHTNESS_OVERRIDE_NONE is a negative value that lets the window follow the user's
        // system brightness again.
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        return false;
    }

    @Override
    public boolean onFrame(BaseAlBioActivity activity, ActivityConfig config, FrameState state, FrameData frame) {
        return false;
    }

    private void setBrightness(BaseAlBioActivity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        // Changing the params object alone does not reach the window; the change applies only once
        // setAttributes hands the params back.
        activity.getWindow().setAttributes(params);
    }
}
