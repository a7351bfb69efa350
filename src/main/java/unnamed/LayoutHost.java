package unnamed;

/**
 * What a layout preset (BaseLayoutWidget) sets on the view it lays out: the camera on its three
 * axes, its angle and zoom, each slot's layout and mode, and the two altitudes.
 */
public interface LayoutHost {
	void configureCamera(CameraRenderer x, CameraRenderer y, CameraRenderer z);

	void setCameraAngle(int angle);

	void setCameraZoom(int zoom);

	void setLayoutSlot(int slot, LayoutModes mode);

	void setSlotMode(int slot, LayoutModes mode);

	void setAltitudes(PriorityLevel first, PriorityLevel second);
}
