package unnamed;

/** The component code of script op 991, whose handler (SpriteAnimation.pushModelInfo) is in the tree. */
public class HashUtil {

	// Script op 991's component code is not in this part of the program (AbsentScriptOp).
	static void pushModel(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(991);
	}
}
