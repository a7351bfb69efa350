package unnamed;

import java.util.Stack;

/**
 * A pooled render record and the pool it is kept in: ParamTable.obtainPooled pops one (or makes a
 * fresh one when the pool is empty), StateCode.recycle clears it and pushes it back (up to 200),
 * DisplayMode.clearStack swaps in an empty pool. Every use locks the pool object itself.
 */
public class NodePool extends RenderHandle {

	static Stack<NodePool> pool = new Stack<>();

	/** Set by obtainPooled for each hand-out. */
	boolean asRunnable;

	/** What the record carries while in use; cleared before it goes back to the pool. */
	Object data;

	/**
	 * Whether the status line describes the hovered entry without its model tags when the menu has
	 * more than two options (SpriteAnchorB.drawStatusText). Nothing in this part of the program sets it.
	 */
	static boolean enabled;

	static boolean isEnabled(int guard) {
		return enabled;
	}

   // Script op 487: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp487(ScriptState state, byte guard) {
      throw new AbsentScriptOp(487);
   }
}
