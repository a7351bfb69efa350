package unnamed;

/**
 * The menu's mode state: the mode ClientState sets and reads back (NONE when unset), the current
 * one ScriptNode.defaultOrCurrent reads (NEG_TWO when unset), and the source
 * BufferedStreamWriter.setMenuSlotSource replaces. An instance records, as plane, the id of the
 * last overlay WidgetScript.placeOverlayTiles counted (read as plane * 2010295671).
 */
public class MenuSlot {
	static ModeKind currentMode;
	static ModeKind current;
	static ModeKind source;
	int plane;
}
