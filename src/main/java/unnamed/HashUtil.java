package unnamed;

/** Holds the component step of script op 991 (SpriteAnimation.pushModelInfo). */
public class HashUtil {

	// The step script op 991 (SpriteAnimation.pushModelInfo) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void pushModel(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(991);
	}
}
