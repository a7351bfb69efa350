package unnamed;

/**
 * The entities the world view is built around: the player this client controls, and the entity
 * that the camera, the map and the scene loading follow. In game the focus is the local player;
 * before that it is a placeholder player set in the middle of the map. Interface components
 * that show a player model use index -1 for the local player.
 */
public class ViewportState {
	public static Npc localPlayer;
	public static Entity focus;

	/**
	 * What script op 932 (ScriptOps4.pushConfigValue) reads a setting's value from and script op
	 * 399 (TriModeSetting.pushNvString) reads a string from: nothing in this part of the program
	 * sets them or tells what they hold.
	 */
	static ViewportState current;
	static ViewportState instance;

	AbstractSetting getConfig(int guard) {
		throw new UnsupportedOperationException("the setting script op 932 reads is not in this part of the program");
	}

	String getValue(byte guard) {
		throw new UnsupportedOperationException("the string script op 399 reads is not in this part of the program");
	}

	// The body of script op 832 (StepKind.runHandler); its code is not in this part of the program.
	static void invoke(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(832);
	}
}
