package app.sdk.core.face.state;

/**
 * Detection state of a frame handed to the liveness components.
 */
public class FrameState {
}
