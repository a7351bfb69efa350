package unnamed;

/** Thrown by a camera setter called while the camera is not in a state that takes the value. */
public class CameraException extends Exception {
}
