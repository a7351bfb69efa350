/*
 * A linked node carrying an id and an index that are final, plus settable priority, xCoord, stamp,
 * parent and next fields. The withIndex family never changes an instance; each builds a new
 * TileRef from this one's id and the given index. Definition lookups pass the id to
 * ViewportHelper.getRegistry. The static members are separate helpers: a data directory setter,
 * script operations on ScriptState, and a random transform builder.
 */
package unnamed;

import java.io.File;

public class TileRef {

	public int priority;
	public TileRef next;
	public final int index;
	public int xCoord;
	public int stamp;
	public final int id;
	public CameraRenderer parent;

	/**
	 * Both lookups pass the id to ViewportHelper.getRegistry and differ only in the short argument
	 * and in exception wrapping.
	 */
	public DefinitionRegistry lookupDefinition(byte guard) {
		try {
			DefinitionRegistry registry = ViewportHelper.getRegistry(1365935655 * this.id, (short)-16904);
			return registry;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.o(" + ')');
		}
	}

	TileRef(int id, int index) {
		try {
			this.id = id * -526349929;
			this.index = index * 1591864185;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.<init>(" + ')');
		}
	}

	/**
	 * cacheDir is assigned before the existence check, so a missing directory stays assigned even
	 * though the method then throws and leaves initialized unset.
	 */
	static void setDataDirectory(File directory, int guard) {
		try {
			PanCalculator.cacheDir = directory;
			if(!PanCalculator.cacheDir.exists()) {
				throw new RuntimeException("");
			} else {
				OpcodeDispatcher.initialized = true;
			}
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.o(" + ')');
		}
	}

	public DefinitionRegistry lookupDefaultDefinition() {
		DefinitionRegistry registry = ViewportHelper.getRegistry(1365935655 * this.id, (short)-14056);
		return registry;
	}

	/**
	 * withIndex, copyWithIndex, deriveWithIndex, forkWithIndex and cloneWithIndex give the same
	 * result; createWithIndex also wraps exceptions.
	 */
	TileRef withIndex(int index) {
		return new TileRef(1365935655 * this.id, index);
	}

	TileRef copyWithIndex(int index) {
		return new TileRef(1365935655 * this.id, index);
	}

	TileRef deriveWithIndex(int index) {
		return new TileRef(1365935655 * this.id, index);
	}

	TileRef forkWithIndex(int index) {
		return new TileRef(1365935655 * this.id, index);
	}

	TileRef cloneWithIndex(int index) {
		return new TileRef(1365935655 * this.id, index);
	}

	/** The model merge's name for createWithIndex. */
	TileRef forkA(int index, int guard) {
		return this.createWithIndex(index, guard);
	}

	TileRef createWithIndex(int index, int guard) {
		try {
			TileRef ref = new TileRef(1365935655 * this.id, index);
			return ref;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.a(" + ')');
		}
	}

	/**
	 * Reads a key, a table id and a value from three consecutive int stack slots. A table id of
	 * -1, or a table whose keyChar differs from the key, throws; otherwise it writes 1 if the
	 * table contains the value and 0 if not. A guard of 4 or more throws or returns without a
	 * result.
	 */
	static final void opCheckAccess(ScriptState state, byte guard) {
		try {
			state.intStackSize -= 819078199;
			int expectedKey = state.intStack[-117934955 * state.intStackSize];
			int tableId = state.intStack[state.intStackSize * -117934955 + 1];
			int value = state.intStack[state.intStackSize * -117934955 + 2];
			if(tableId == -1) {
				if(guard >= 4) {
					throw new IllegalStateException();
				}

				throw new RuntimeException();
			}

			PropertyTable table = ScriptValue.cacheRef.loadEntry(tableId, 1630744336);
			if(table.keyChar != expectedKey) {
				if(guard >= 4) {
					return;
				}

				throw new RuntimeException();
			}

			int[] stack = state.intStack;
			int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int result;
			if(table.containsValue(value, (byte)-100)) {
				if(guard >= 4) {
					throw new IllegalStateException();
				}

				result = 1;
			} else {
				result = 0;
			}

			stack[slot] = result;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.wu(" + ')');
		}
	}

	/**
	 * Writes the multiplied value of the overlay at the given index; an index outside
	 * client.overlays throws ArrayIndexOutOfBoundsException, rethrown wrapped.
	 */
	static final void updateZoneWidgets(ScriptState state, int guard) {
		try {
			int overlayIndex = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.overlays[overlayIndex].value * -1552248387;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.zw(" + ')');
		}
	}

	/**
	 * Ignores the script state and only calls DefinitionCache.resetClientState.
	 */
	static final void opRefreshInterface(ScriptState state, byte guard) {
		try {
			DefinitionCache.resetClientState(442074204);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.aic(" + ')');
		}
	}

	public static Matrix createRandomTransform(byte guard) {
		try {
			// random turn, push out 0..128 units along x, then another random turn
			Matrix matrix = new Matrix();
			matrix.rotate(0.0F, 1.0F, 0.0F, (float)(Math.random() * 3.141592653589793D * 2.0D));
			// With Math.random() at 0.5 the factor is 0.75, giving 0.75*256-128 = 64 units; both
			// rotations are about the y axis by 0 to 2π radians.
			matrix.translate((float)(0.5D + 0.5D * Math.random()) * 256.0F - 128.0F, 0.0F, 0.0F);
			matrix.rotate(0.0F, 1.0F, 0.0F, (float)(3.141592653589793D * 2.0D * Math.random()));
			return matrix;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ck.a(" + ')');
		}
	}
}
