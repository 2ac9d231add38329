package app.sdk.core.common.frame;

/**
 * The result of a recording: where FrameEncoder wrote the video.
 */
public class Frame {
    public String videoPath;
}
