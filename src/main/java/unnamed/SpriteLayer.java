package unnamed;

/**
 * How a sound is placed in the scene, which decides the panner EffectManager gives it: NONE for
 * a sound that is not positional; ANCHORED, FIXED, ACTOR and AREA for the positional kinds.
 */
public class SpriteLayer {

	public static final SpriteLayer NONE = new SpriteLayer();
	public static final SpriteLayer ANCHORED = new SpriteLayer();
	public static final SpriteLayer FIXED = new SpriteLayer();
	public static final SpriteLayer ACTOR = new SpriteLayer();
	public static final SpriteLayer AREA = new SpriteLayer();

	/** The group of the cross sprites (drawn where the mouse clicks), held encoded. */
	static int crossId;

	SpriteLayer() {
	}

	/** A script op's push of what a component holds (ScriptVarHandler.pushMapLookup). */
	static void pushComponent(Widget widget, WidgetList list, ScriptState state, int guard) {
		// What the op pushes is not in this part of the program.
		throw new UnsupportedOperationException("SpriteLayer.pushComponent not in this part of the program");
	}

	/**
	 * Runs the script for mode with x and y as LevelSetting.dispatch does, with the panel found in
	 * host as the frame's object while it runs (DialogAction).
	 */
	static void dispatchDialog(ClientMode mode, int x, int y, PanelHost host, Panel panel, byte guard) {
		ScriptState frame = ItemRecord.pushFrame(1738837692);
		frame.activeObject = panel;
		ScriptRunner.execute(mode, x, y, frame, (byte) 31);
		frame.activeObject = null;
	}

	/**
	 * Reports a start-up step that failed and was passed over (a ScriptRegistry failure: the native
	 * library, the login record, the start-up run) through the client's error report: its kind, its
	 * code, what failed, and the exception underneath.
	 */
	static void report(SmallIntEnum kind, String detail, int code, Throwable cause, int guard) {
		UpdateDecoder.reportError(kind.getId(0) + " " + code + " " + detail, cause, 1576973612);
	}
}
