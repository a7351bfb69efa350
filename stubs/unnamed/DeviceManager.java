package unnamed;

/**
 * Stand-in for the Direct3D back end's device manager, which a shader program is built with. The
 * back end is not built; callers only pass it on.
 */
public class DeviceManager {
}
