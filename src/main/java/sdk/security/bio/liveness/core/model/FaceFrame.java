package sdk.security.bio.liveness.core.model;

import android.graphics.Rect;

/**
 * One detected face: its rectangle in the frame and its offset from the frame centre.
 */
public class FaceFrame {
    public float offsetX;
    public float offsetY;
    public Rect faceRect;

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public Rect getFaceRect() {
        return faceRect;
    }
}
