package unnamed;

/**
 * The control state of CameraProfile.MODE_F: a path camera as ModeSwitchB. The tree does not
 * show how this mode differs from it.
 */
public class ModeSwitchF extends ModeSwitchB {

	ModeSwitchF(CameraController2 controller) {
		super(controller);
	}
}
