/*
 * Puts the owning layout host into one fixed state. The camera is configured with
 * CameraRenderer.DEFAULT_VALUE on all three axes, then given angle 0 and defaultZoom. Slot 0 is
 * set to DEFAULT and slot 1 to ALT, for both layout and mode, and both altitudes are set to
 * HIGHEST. The three hooks have identical bodies, so defaults, reset and load all leave the host
 * the same way.
 */
package unnamed;

public class DefaultLayout extends BaseLayoutWidget {
	@Override
	public void applyDefaults() {
		this.owner.configureCamera(CameraRenderer.DEFAULT_VALUE, CameraRenderer.DEFAULT_VALUE,
				CameraRenderer.DEFAULT_VALUE);
		this.owner.setCameraAngle(0);
		this.owner.setCameraZoom(defaultZoom);
		// Each slot gets setLayoutSlot and setSlotMode with the same value, so the two settings
		// never disagree after any of these hooks.
		this.owner.setLayoutSlot(0, LayoutModes.DEFAULT);
		this.owner.setSlotMode(0, LayoutModes.DEFAULT);
		this.owner.setLayoutSlot(1, LayoutModes.ALT);
		this.owner.setSlotMode(1, LayoutModes.ALT);
		this.owner.setAltitudes(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
	}

	@Override
	public void applyDefaultsOnReset() {
		this.owner.configureCamera(CameraRenderer.DEFAULT_VALUE, CameraRenderer.DEFAULT_VALUE,
				CameraRenderer.DEFAULT_VALUE);
		this.owner.setCameraAngle(0);
		this.owner.setCameraZoom(defaultZoom);
		this.owner.setLayoutSlot(0, LayoutModes.DEFAULT);
		this.owner.setSlotMode(0, LayoutModes.DEFAULT);
		this.owner.setLayoutSlot(1, LayoutModes.ALT);
		this.owner.setSlotMode(1, LayoutModes.ALT);
		this.owner.setAltitudes(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
	}

	public DefaultLayout(LayoutHost host) {
		super(host);
	}

	@Override
	public void applyDefaultsOnLoad() {
		this.owner.configureCamera(CameraRenderer.DEFAULT_VALUE, CameraRenderer.DEFAULT_VALUE,
				CameraRenderer.DEFAULT_VALUE);
		this.owner.setCameraAngle(0);
		this.owner.setCameraZoom(defaultZoom);
		this.owner.setLayoutSlot(0, LayoutModes.DEFAULT);
		this.owner.setSlotMode(0, LayoutModes.DEFAULT);
		this.owner.setLayoutSlot(1, LayoutModes.ALT);
		this.owner.setSlotMode(1, LayoutModes.ALT);
		this.owner.setAltitudes(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
	}
}
