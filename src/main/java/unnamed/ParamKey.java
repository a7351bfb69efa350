package unnamed;

/**
 * A variable's type: the domain it belongs to, its id within that domain, its script type, and the
 * default value it may carry. Value stores index their slots by the id.
 */
public class ParamKey {
	/** The domain (player, client and so on) whose stores hold this variable. */
	public ActionOption key;

	/** The slot of this variable in its domain's stores, written as id * -1339428939. */
	public int id;

	/** The script type of the values; its default stands in for a value never set. */
	public ScriptVarType renderer;

	/** True when the domain resolves the default itself rather than taking the type's default. */
	public boolean indirect;

	/** How changes to this variable are sent on. */
	public PriorityLevel2 kind;

	/** The client code the client acts on when the variable changes, written as code * -2063750775. */
	public int clientCode;

	/** The variable's own default, or null when it has none. */
	Object defaultValue;

	public boolean hasValue(int guard) {
		return this.defaultValue != null;
	}

	public Object getDefault(byte guard) {
		return this.defaultValue;
	}

   // Script op 770: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp770(ScriptState state, byte guard) {
      throw new AbsentScriptOp(770);
   }
}
