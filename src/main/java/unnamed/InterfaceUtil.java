package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the eighteenth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off. Saved as one byte through
 * getState; refresh puts a value outside 0..1 back to the default.
 */
public class InterfaceUtil extends CursorSetting {

	// The fonts archive (the login block sends its checksum) and the archive the loading stage
	// waits for in slot R, kept here.
	static ArchiveStore fontArchive;
	static ArchiveStore fileCache;

	InterfaceUtil(int value, ClientConfig config) {
		super(value, config);
	}

	InterfaceUtil(ClientConfig config) {
		super(config);
	}

	// Script op 351's component code (TileUpdateBuilder.runInterfaceScript hands the component on
	// here) is not in this part of the program (AbsentScriptOp).
	static void runForComponent(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(351);
	}
}
