package unnamed;

/**
 * The vertical alignment of an ItemRecord (a loading screen element), beside its horizontal
 * Alignment2: top, centre or bottom. The record's byte indexes values().
 */
public class Alignment {
	static final Alignment TOP = new Alignment();
	static final Alignment CENTER = new Alignment();
	static final Alignment BOTTOM = new Alignment();

	/**
	 * Where a box value high starts inside extent: 0 at the top, extent - value at the bottom and
	 * half of that, truncated toward zero, in the centre.
	 */
	public int offset(int value, int extent, int guard) {
		if (this == BOTTOM) {
			return extent - value;
		}
		if (this == CENTER) {
			return (extent - value) / 2;
		}
		return 0;
	}

	/**
	 * Whether a client state is one of 0, 1, 11, 13, 15 and 16, the states without a player
	 * (PropertyTable.isSpecialOpcode), under the name the state change asks it by: entering one
	 * resets the world and the game state.
	 */
	static boolean isSpecialKind(int state, int guard) {
		return PropertyTable.isSpecialOpcode(state, 0);
	}

	// offset under the name the loading screen's turning sprite places itself across by: the
	// sprite's width inside the applet's.
	public int toScreenX(int value, int extent, byte guard) {
		return offset(value, extent, guard);
	}

	static Alignment[] values() {
		return new Alignment[]{TOP, CENTER, BOTTOM};
	}

   // Script op 534: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushDefaultValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(534);
   }
}
