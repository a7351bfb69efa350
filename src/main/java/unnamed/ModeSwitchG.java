package unnamed;

/**
 * The control state of CameraProfile.MODE_G: a path camera as ModeSwitchB. The tree does not
 * show how this mode differs from it.
 */
public class ModeSwitchG extends ModeSwitchB {

	ModeSwitchG(CameraController2 controller) {
		super(controller);
	}
}
