package unnamed;

/**
 * The control state of CameraProfile.MODE_E: a path camera as ModeSwitchB. The tree does not
 * show how this mode differs from it.
 */
public class ModeSwitchE extends ModeSwitchB {

	ModeSwitchE(CameraController2 controller) {
		super(controller);
	}
}
