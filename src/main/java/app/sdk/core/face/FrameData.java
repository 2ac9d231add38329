package app.sdk.core.face;

/**
 * One camera frame handed to the liveness components: NV21 data and its size.
 */
public class FrameData {
    public byte[] data;
    public int width;
    public int height;
}
