/*
 * Holds a shape as rows of inclusive spans, where row i covers values starts[i] to starts[i] +
 * lengths[i], together with an owner CameraState, an origin, an entry id and flags;
 * containsInRange answers membership. The class also carries static script ops that pop operands
 * from a ScriptState and push results, plus a branch on long equality. clearPending closes entries
 * from the ObjectEntry lists, removes them from the mixer and unlinks them.
 */
package unnamed;

import java.io.File;

public class RangeTable {

	

	public final int entryId;

	public final int[] lengths;

	

	public final CameraState owner;

	public final int originX;

	/**
	 * Parallel to lengths; starts.length bounds the valid row indexes.
	 */
	public final int[] starts;

	

	final int flags;

	static File cacheFile;

	static int instanceCount;

	

	/**
	 * Returns true only when index is a valid row and value lies in its inclusive span, so
	 * starts[2] = 10 with lengths[2] = 5 accepts 10 to 15 but not 16; a negative or too large
	 * index gives false. For a non-negative index, tag must be 2063021500, or
	 * IllegalStateException is thrown and wrapped.
	 */
	public boolean containsInRange(int value, int index, int tag) {
		try {
			if (index >= 0) {
				if (tag != 2063021500) {
					throw new IllegalStateException();
				}
				if (index < this.starts.length) {
					final int start = this.starts[index];
					if (value >= start && value <= this.lengths[index] + start) {
						return true;
					}
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.o(" + ')');
		}
	}

	/**
	 * Whether the point lies in the shape: x within the span of row y. The same test as
	 * containsInRange, under the name the map icons call it by.
	 */
	public boolean contains(int x, int y, int tag) {
		return this.containsInRange(x, y, tag);
	}

	/**
	 * Keeps the given arrays without copying them, so later changes to those arrays change the
	 * shape.
	 */
	RangeTable(int originX, int entryId, int[] lengths, int[] starts, CameraState owner, int flags) {
		try {
			this.originX = originX * 662519789;
			this.entryId = 747546495 * entryId;
			this.lengths = lengths;
			this.starts = starts;
			this.owner = owner;
			this.flags = -1468889745 * flags;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.<init>(" + ')');
		}
	}

	/**
	 * Pops an index into client.curveControl and pushes half that array's length, so a length of 8
	 * pushes 4.
	 */
	static final void pushArrayLength(ScriptState scriptState, int i) {
		try {
			int len = unnamed.client.curveControl[scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955]].length >> 1;
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = len;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.ahs(" + ')');
		}
	}

	/**
	 * Pops a widget id, looks it up through DefinitionLookup and pushes the widget's tileStep in
	 * its place.
	 */
	static final void pushEntityId(ScriptState scriptState, int i) {
		try {
			Widget widget = DefinitionLookup.lookup(scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955], (byte) 47);
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = -701606737 * widget.tileStep;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.rw(" + ')');
		}
	}

	/**
	 * Walks listA and, for each entry, closes its widgetA and widgetB with 150, removes them from
	 * the mixer, nulls them and unlinks the entry. When z is true, listB is cleared the same way
	 * for widgetA only, and then listC, which is walked backward.
	 */
	public static void clearPending(boolean z, int i) {
		try {
			for (ObjectEntry entry = (ObjectEntry) ObjectEntry.listA.first(-1894206274); entry != null; entry = (ObjectEntry) ObjectEntry.listA.next(-1702832064)) {
				if (i <= 2044015884) {
					return;
				}
				if (entry.widgetA != null) {
					if (i <= 2044015884) {
						return;
					}
					entry.widgetA.close(150, 1301983047);
					unnamed.SoundSystem.mixer.remove(entry.widgetA, 1951890113);
					entry.widgetA = null;
				}
				if (entry.widgetB != null) {
					entry.widgetB.close(150, -1508375382);
					unnamed.SoundSystem.mixer.remove(entry.widgetB, 1844307542);
					entry.widgetB = null;
				}
				entry.unlink(232479284);
			}
			if (z) {
				if (i <= 2044015884) {
					return;
				}
				for (ObjectEntry entry = (ObjectEntry) ObjectEntry.listB.first(-536488164); entry != null; entry = (ObjectEntry) ObjectEntry.listB.next(1540169089)) {
					if (entry.widgetA != null) {
						entry.widgetA.close(150, 1936162625);
						unnamed.SoundSystem.mixer.remove(entry.widgetA, 1908950818);
						entry.widgetA = null;
					}
					entry.unlink(1496562324);
				}
				for (ObjectEntry entry = (ObjectEntry) ObjectEntry.listC.first((short) 14106); null != entry; entry = (ObjectEntry) ObjectEntry.listC.previous(-1650675946)) {
					if (i <= 2044015884) {
						throw new IllegalStateException();
					}
					if (entry.widgetA != null) {
						entry.widgetA.close(150, -879672437);
						unnamed.SoundSystem.mixer.remove(entry.widgetA, 1848101054);
						entry.widgetA = null;
					}
					entry.unlink(2030364312);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.o(" + ')');
		}
	}

	/**
	 * Pushes ConnectTask.retryCount without popping anything first.
	 */
	static final void pushWorldTime(ScriptState scriptState, int i) {
		try {
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = 2098754125 * ConnectTask.retryCount;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.arj(" + ')');
		}
	}

	/**
	 * Pops the two top longs, found at the new stack size and one above it; when they are equal,
	 * pc advances by the operand at the current pc, and otherwise execution continues in order.
	 */
	static final void branchIfEqual(ScriptState scriptState, int i) {
		try {
			scriptState.longStackSize -= 742992438;
			if (scriptState.longStack[scriptState.longStackSize * -2099462893 + 1] == scriptState.longStack[scriptState.longStackSize * -2099462893]) {
				scriptState.pc += scriptState.intOperands[1798300503 * scriptState.pc] * -432818073;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fj.au(" + ')');
		}
	}

}
