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

	// The body of script op 832 (StepKind.runHandler); its code is not in this part of the program.
	static void invoke(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(832);
	}
}
