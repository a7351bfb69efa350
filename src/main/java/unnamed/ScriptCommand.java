/*
 * Defines seven fixed ScriptCommand constants, each with a sort key and an index that the three id
 * getters return, along with static helpers that each run one script operation against a
 * ScriptState's stacks or the active frame's widget. The constants are built once in the static
 * initializer, and their fields are final.
 */
package unnamed;

import java.util.Date;

public class ScriptCommand implements IdProvider {

	static final ScriptCommand ROOT;
	static final ScriptCommand LABEL;
	static final ScriptCommand HEADER;
	static final ScriptCommand ALIAS;
	static final ScriptCommand BLOCK;
	static final ScriptCommand EMPTY;
	final int sortKey;
	static final ScriptCommand TRAILER;
	final int index;
	static int counter;
	static TextLayout sharedCache;
	ScriptCommand(int sortKey, int index) {
		try {
			this.sortKey = 863954763 * sortKey;
			this.index = -30898089 * index;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "cu.<init>(" + ')');
		}
	}
	static {
		BLOCK = new ScriptCommand(3, 1);
		EMPTY = new ScriptCommand(0, 2);
		HEADER = new ScriptCommand(4, 3);
		ALIAS = new ScriptCommand(6, 4);
		TRAILER = new ScriptCommand(5, 5);
		LABEL = new ScriptCommand(2, 6);
		ROOT = new ScriptCommand(1, 7);
	}
	@Override
	public int getId(int i) {
		try {
			return 1242882919 * index;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "cu.a(" + ')');
		}
	}
	@Override
	public int getId() {
		return 1242882919 * index;
	}
	@Override
	public int getOrdinal() {
		return 1242882919 * index;
	}
	/**
	 * Builds a new array on each call, so callers may change it; its order differs from the static
	 * initializer's.
	 */
	static ScriptCommand[] values() {
		return new ScriptCommand[] { ROOT, LABEL, TRAILER, EMPTY, HEADER, BLOCK, ALIAS };
	}
	/**
	 * Writes at one below the adjusted intStackSize: the widget's objectId when its modelType
	 * reads as 1, otherwise -1. A guard of 0 or more throws on the secondary frame and, when
	 * modelType is 1, returns without writing.
	 */
	static final void storeBranchResult(ScriptState scriptstate,
			byte guard) {
		try {
			ScriptFrame scriptframe;
			if (scriptstate.secondary) {
				if (guard >= 0)
					throw new IllegalStateException();
				scriptframe = scriptstate.secondaryFrame;
			} else
				scriptframe = scriptstate.primaryFrame;
			Widget widget = scriptframe.widget;
			int[] stack = scriptstate.intStack;
			int slot = (scriptstate.intStackSize -= 1158629699) * -117934955 - 1;
			int value;
			if (1 == -1124996795 * widget.modelType) {
				if (guard >= 0)
					return;
				value = (widget.objectId * -448061679);
			} else
				value = -1;
			stack[slot] = value;
		} catch (RuntimeException runtimeexception) {
			throw (MapRegionLoader.wrapException
					(runtimeexception, ("cu.pb(" + ')')));
		}
	}
	static final void invokeScript(ScriptState scriptstate,
			byte guard) {
		try {
			Widget widget
					= ((scriptstate.secondary ? scriptstate.secondaryFrame
							: scriptstate.primaryFrame).widget);
			ScriptNode.setShortArrayElement(widget, scriptstate, (byte) -54);
		} catch (RuntimeException runtimeexception) {
			throw (MapRegionLoader.wrapException
					(runtimeexception, ("cu.qe(" + ')')));
		}
	}
	/**
	 * Reads a position, adjusts the size again, and stores lookups.table[position] at one below
	 * the new size; the second index depends on the first adjustment, so the order matters.
	 */
	static final void copyArrayElement(ScriptState scriptstate,
			int guard) {
		try {
			int position = (scriptstate.intStack
					[(scriptstate.intStackSize -= -1158629699) * -117934955]);
			(scriptstate.intStack[(scriptstate.intStackSize -= 1158629699)
								  * -117934955 - 1])
				= (scriptstate.lookups.table[position]);
		} catch (RuntimeException runtimeexception) {
			throw (MapRegionLoader.wrapException
					(runtimeexception, ("cu.ys(" + ')')));
		}
	}
	/**
	 * Replaces the value at intStackSize minus one with the arrayFactory entry it indexes, leaving
	 * the size unchanged.
	 */
	static final void mapArrayElement(ScriptState scriptstate,
			int guard) {
		try {
			(scriptstate.intStack[-117934955 * scriptstate.intStackSize - 1])
				= (scriptstate.arrayFactory.getArray((byte) 22)
				   [(scriptstate.intStack
					 [(scriptstate.intStackSize * -117934955 - 1)])]);
		} catch (RuntimeException runtimeexception) {
			throw (MapRegionLoader.wrapException
					(runtimeexception, ("cu.zz(" + ')')));
		}
	}
	/**
	 * Sets the shared calendar to the given epoch milliseconds.
	 */
	static void setDate(long l) {
		try {
			CalendarUtil.calendar.setTime(new Date(l));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "cu.s(" + ')');
		}
	}
	/**
	 * Stores 1 only when the reader's flag is enabled and the renderer is ready; && skips isReady
	 * when the flag is off.
	 */
	static final void storeReadyFlag(ScriptState scriptstate,
			byte guard) {
		try {
			(scriptstate.intStack[((scriptstate.intStackSize -= 1158629699)
								   * -117934955)
								  - 1])
				= (ClientState.sharedReader.flag.isEnabled(-1072122029)
				   && RenderHolder.current.isReady() ? 1 : 0);
		} catch (RuntimeException runtimeexception) {
			throw (MapRegionLoader.wrapException
					(runtimeexception, ("cu.asd(" + ')')));
		}
	}
	/**
	 * Takes a String from objectStack at the adjusted index and passes it to handleCommand with
	 * both booleans false; a non-String entry raises ClassCastException, which is rethrown
	 * wrapped.
	 */
	static final void openLink(ScriptState scriptstate,
			byte guard) {
		try {
			String text
					= (String) (scriptstate.objectStack
							[((scriptstate.objectStackSize -= -1049632545)
							  * -611591393)]);
			HistoryBuffer.handleCommand(text, false, false, 2043261145);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "cu.ahf(" + ')');
		}
	}
}
