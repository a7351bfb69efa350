/*
 * Holds script-op handlers that pop operands from a ScriptState's int stack and hand them to
 * scene, component, text or definition lookups. Stack sizes are kept scaled: subtracting
 * -1158629699 pops one entry, subtracting 1158629699 pushes one, and multiplying by -117934955
 * gives the real depth. Construction always throws an Error, which the RuntimeException catch does
 * not intercept.
 */
package unnamed;

import java.util.Hashtable;

public class OpcodeDispatcher {

	static boolean initialized = false;
	static Hashtable cache;

	static {
		cache = new Hashtable<>(16);
	}

	OpcodeDispatcher() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pk.<init>(" + ')');
		}
	}

	/**
	 * The popped id's top 16 bits pick the render table, for example 0x00050003 >> 16 gives table
	 * 5, while the full id goes to DefinitionLookup.
	 */
	static final void runSceneCommand(ScriptState state, int idx) {
		try {
			// stack sizes are stored scaled; the paired multipliers decode them
			int componentId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			Scene.executeScriptOp(DefinitionLookup.lookup(componentId, (byte) 48), LruCache2.renderTables[componentId >> 16], state, (byte) 7);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pk.gc(" + ')');
		}
	}

	static final void runInterfaceCommand(ScriptState state, byte idx) {
		try {
			int componentId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			Gfx.executeComponentOp(DefinitionLookup.lookup(componentId, (byte) 106), LruCache2.renderTables[componentId >> 16], state, -2046671914);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pk.nv(" + ')');
		}
	}

	/**
	 * Picks the secondary frame when the state is marked secondary, and in that case does nothing
	 * unless idx equals -493037079.
	 */
	static final void runLocalCommand(ScriptState state, int idx) {
		try {
			ScriptFrame frame;
			if (state.secondary) {
				if (idx != -493037079) {
					return;
				}
				frame = state.secondaryFrame;
			} else {
				frame = state.primaryFrame;
			}
			TaskPoller.setTextOperand(frame.widget, frame.widgetList, state, -111927965);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pk.oz(" + ')');
		}
	}

	/**
	 * Subtracting 1977707898 equals subtracting twice -1158629699 after int wraparound, so this
	 * pops two entries: the array id at the new top and the index just above it. Pushing the
	 * looked-up value leaves the stack one entry shallower.
	 */
	static final void loadArrayValue(ScriptState state, byte dummy) {
		try {
			int arrayId = state.intStack[(state.intStackSize -= 1977707898) * -117934955];
			int arrayIndex = state.intStack[1 + -117934955 * state.intStackSize];
			int value = Loaders.definitions.getEntryChecked(arrayId, (byte) -95).values[arrayIndex];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "pk.adz(" + ')');
		}
	}

}
