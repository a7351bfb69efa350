package unnamed;

/**
 * Marks a component for redrawing after a script or packet changed it: when it was drawn in the
 * current cycle (SceneBase stamps each component it draws with its clip slot and the cycle), its
 * slot's dirty flag is set, so that slot is drawn again. A component not on screen needs nothing.
 */
public class WidgetInvalidator {
	static void invalidate(Widget widget, int guard) {
		if (widget.renderFrame * 1094815943 == client.waveCounter * -1041861617) {
			client.dirtyFlags[widget.slot * 1277559697] = true;
		}
	}
}
