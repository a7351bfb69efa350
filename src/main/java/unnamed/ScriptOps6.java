/*
 * Static script-op handlers that act on the active ScriptFrame's widget or on a ScriptState's int
 * stack, plus a getter for a shared data directory and a set of short opcode constants.
 * Frame-based handlers pick the secondary frame when state.secondary is set and the primary frame
 * otherwise. Stack handlers adjust intStackSize and then index intStack through the same scaled
 * product used throughout the script code. Every handler rethrows a RuntimeException through
 * MapRegionLoader.wrapException with a tag. The class cannot be instantiated.
 */
package unnamed;

import java.io.File;

public class ScriptOps6 {

	public static File getConfigFile(int guard) {
		try {
			// Returns the shared FixedEntity.dataDirectory field itself; nothing is created or
			// checked here.
			return FixedEntity.dataDirectory;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.b(" + ')');
		}
	}

	static final void dispatchWidget(ScriptState state, byte guard) {
		try {
			// The secondary flag decides which frame's widget and widget list readBoolField works
			// on.
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			GameLoop.readBoolField(frame.widget, frame.widgetList, state, -1725767782);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.ck(" + ')');
		}
	}

	static void applyBooleanOp(ScriptState state, int guard) {
		try {
			// Loads the definition whose id sits two below the top and tests it against the top
			// value under PacketType.current, writing 1 or 0 over the id slot. For example, [..,
			// 42, 7] becomes [.., 1] when definition 42 meets item 7.
			state.intStack[-117934955 * state.intStackSize - 2] = ScriptRegistry.loader.load(state.intStack[state.intStackSize * -117934955 - 2], (short) 9621)
					.meetsItemAt(PacketType.current, state.intStack[-117934955 * state.intStackSize - 1], (byte) -97) ? 1 : 0;
			// Shrinking the stack after the write leaves the 1 or 0 result as the new top, so the
			// two inputs are replaced by one value.
			state.intStackSize -= -1158629699;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.z(" + ')');
		}
	}

	static final void pushVarcBool(ScriptState state, byte guard) {
		try {
			// Grows the int stack and writes 1 or 0 into the new top slot, depending on whether
			// the shared reader's settings report enabled.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.settings.isEnabled((byte) -35) ? 1 : 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.ast(" + ')');
		}
	}

	ScriptOps6() throws Throwable {
		try {
			// Error is not a RuntimeException, so the catch below never runs and the Error always
			// reaches the caller.
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.<init>(" + ')');
		}
	}

	/**
	 * Pushes the primary, secondary and tertiary flags of ScriptOps8.defaultRegistry as 1 or 0 in
	 * that order, so the tertiary flag ends on top. Each slot is reserved before its flag is
	 * tested. When a flag is on, the guard value decides whether the slot is written, the method
	 * returns, or, for the second flag, an IllegalStateException is thrown and wrapped.
	 */
	static final void pushThreeFlags(ScriptState state, int guard) {
		try {
			int[] firstStack = state.intStack;
			int firstIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int firstValue;
			if (ScriptOps8.defaultRegistry.isPrimaryEnabled((byte) -107)) {
				if (guard >= -1158629699) {
					return;
				}
				firstValue = 1;
			} else {
				firstValue = 0;
			}
			firstStack[firstIndex] = firstValue;
			int[] secondStack = state.intStack;
			int secondIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int secondValue;
			if (ScriptOps8.defaultRegistry.isSecondaryEnabled(-1520485239)) {
				if (guard >= -1158629699) {
					throw new IllegalStateException();
				}
				secondValue = 1;
			} else {
				secondValue = 0;
			}
			secondStack[secondIndex] = secondValue;
			int[] thirdStack = state.intStack;
			int thirdIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int thirdValue;
			if (ScriptOps8.defaultRegistry.isTertiaryEnabled((byte) -124)) {
				if (guard >= -1158629699) {
					return;
				}
				thirdValue = 1;
			} else {
				thirdValue = 0;
			}
			thirdStack[thirdIndex] = thirdValue;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "m.wg(" + ')');
		}
	}

	/**
	 * Each opcode constant holds the number in its name, as a short; they are listed in no numeric
	 * order.
	 */
	static final short OPCODE_1011 = 1011;
	static final short OPCODE_23 = 23;
	static final short OPCODE_60 = 60;
	static final short OPCODE_1012 = 1012;
	static final short OPCODE_4 = 4;
	static final short OPCODE_9 = 9;
	static final short OPCODE_52 = 52;
	static final short OPCODE_1009 = 1009;
	static final short OPCODE_21 = 21;
	static final short OPCODE_15 = 15;
	static final short OPCODE_1010 = 1010;
	static final short OPCODE_44 = 44;
	static final short OPCODE_17 = 17;
	static final short OPCODE_18 = 18;
	static final short OPCODE_20 = 20;
	static final short OPCODE_19 = 19;
	static final short OPCODE_58 = 58;
	static final short OPCODE_47 = 47;
	static final short OPCODE_12 = 12;
	static final short OPCODE_53 = 53;
	static final short OPCODE_16 = 16;
	static final short OPCODE_2 = 2;
	static final short OPCODE_30 = 30;
	static final short OPCODE_1004 = 1004;
	static final short OPCODE_48 = 48;
	static final short OPCODE_57 = 57;
	static final short OPCODE_1002 = 1002;
	static final short OPCODE_50 = 50;
	static final short OPCODE_45 = 45;
	static final short OPCODE_25 = 25;
	static final short OPCODE_1003 = 1003;
	static final short OPCODE_1001 = 1001;
	static final short OPCODE_10 = 10;
	static final short OPCODE_1008 = 1008;
	static final short OPCODE_8 = 8;
	static final short OPCODE_59 = 59;
	static final short OPCODE_49 = 49;
	static final short OPCODE_1006 = 1006;
	static final short OPCODE_46 = 46;
	static final short OPCODE_3 = 3;
	static final short OPCODE_13 = 13;
	static final short OPCODE_22 = 22;
	static final short OPCODE_11 = 11;
	static final short OPCODE_1007 = 1007;
	static final short OPCODE_51 = 51;
	static final short OPCODE_5 = 5;
	static final short OPCODE_6 = 6;
}
