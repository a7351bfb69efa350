package unnamed;

/** The modes a layout slot can take (LayoutHost.setLayoutSlot, setSlotMode): DEFAULT 0, ALT 1. */
public class LayoutModes {
	public static final LayoutModes DEFAULT = new LayoutModes(0);
	public static final LayoutModes ALT = new LayoutModes(1);

	final int id;

	LayoutModes(int id) {
		this.id = id;
	}
}
