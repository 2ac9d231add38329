package app.camera2;

/**
 * Zoom part of the liveness screen. This build's camera preview gives it no camera control to
 * act on, so it lets every event pass to the next component.
 */
public class ZoomComponent implements Component {
}
