package unnamed;

/**
 * The control state of CameraProfile.MODE_D: a path camera as ModeSwitchB. The tree does not
 * show how this mode differs from it.
 */
public class ModeSwitchD extends ModeSwitchB {

	ModeSwitchD(CameraController2 controller) {
		super(controller);
	}
}
