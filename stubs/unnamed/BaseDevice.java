package unnamed;

/**
 * Stand-in for the device type of the drawing back ends that a program's techniques are made on
 * (the Direct3D one is a Device). The back ends are not built; callers only pass it on.
 */
public interface BaseDevice {
}
