package unnamed;

/**
 * The control state of CameraProfile.MODE_C: a path camera as ModeSwitchB. The tree does not
 * show how this mode differs from it.
 */
public class ModeSwitchC extends ModeSwitchB {

	ModeSwitchC(CameraController2 controller) {
		super(controller);
	}
}
