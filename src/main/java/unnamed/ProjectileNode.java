package unnamed;

/**
 * A projectile in the client's projectile list.
 */
public class ProjectileNode extends Node {
	public final Pet projectile;

	public ProjectileNode(Pet projectile) {
		this.projectile = projectile;
	}

	// The body of script op 1123 (ScriptOp.hashWrite); its code is not in this part of the program.
	static void runScriptEvent(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(1123);
	}
}
