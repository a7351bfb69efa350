/*
 * Holds a tile location and other per-tile values, with equality tests over level, tileX and tileY
 * only. Static script handlers read and write a ScriptState's int stack: they push a context
 * field, a HudIcon value or a definition's scale, or pass a popped id to PeriodicTaskRunner.
 */
package unnamed;

public class TilePosition {
	int hashSeed;
	int ageCounter;
	int tagValue;
	int stateValue;
	int tileY;
	int pathIndex;
	int level;
	int bodyValue;
	int depthValue;
	int orientation;
	int tileX;
	int widthValue;
	public static ClientConfig sharedSprite;

	/**
	 * The other fields take no part. Both sides of each comparison use the same odd multiplier,
	 * which is one-to-one on int, so the test holds exactly when the raw fields are equal.
	 */
	boolean matches(TilePosition other) {
		if (347160617 * other.level == 347160617 * level
				&& 937793315 * tileX == other.tileX * 937793315
				&& tileY * -1422896083 == other.tileY * -1422896083) {
			return true;
		}
		return false;
	}

	/**
	 * Same test as matches. When the positions match and i is at most -648143707, it throws
	 * IllegalStateException, which the catch rewraps through MapRegionLoader.
	 */
	boolean matchesChecked(TilePosition other, int i) {
		try {
			if (347160617 * other.level == 347160617 * level
					&& 937793315 * tileX == other.tileX * 937793315
					&& tileY * -1422896083 == other.tileY * -1422896083) {
				if (i <= -648143707) {
					throw new IllegalStateException();
				}
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.o(" + ')');
		}
	}
	TilePosition() {
		try {
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.<init>(" + ')');
		}
	}

	/**
	 * Same test as matches, without the extra argument.
	 */
	boolean sameAs(TilePosition other) {
		if (347160617 * other.level == 347160617 * level
				&& 937793315 * tileX == other.tileX * 937793315
				&& tileY * -1422896083 == other.tileY * -1422896083) {
			return true;
		}
		return false;
	}

	/** lookupDefinition under the name the script interpreter's op 993 calls it by. */
	static void runOp993(ScriptState state, byte b) {
		lookupDefinition(state, b);
	}

	/** pushField under the name the script interpreter's op 537 calls it by. */
	static final void runOp537(ScriptState state, int i) {
		pushField(state, i);
	}

	/**
	 * Replaces the top int in place without changing the stack size. The id there is loaded
	 * through ScriptRegistry.loader, and that definition's scale, times a multiplier, is written
	 * back.
	 */
	static void lookupDefinition(ScriptState state, byte b) {
		try {
			state.intStack[state.intStackSize * -117934955 - 1] =
					ScriptRegistry.loader.load(
							state.intStack[-117934955 * state.intStackSize - 1], (short) 22484).scale
							* 1406483665;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.s(" + ')');
		}
	}

	/**
	 * Pops an id whose upper 16 bits pick the renderTables entry while the full id goes to
	 * DefinitionLookup.lookup; for example, 0x00030005 selects table 3.
	 */
	static final void dispatchOp(ScriptState state, byte b) {
		try {
			int i = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			PeriodicTaskRunner.updateNameIfChanged(
					DefinitionLookup.lookup(i, (byte) 76),
					LruCache2.renderTables[i >> 16],
					state,
					1831308759);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.fd(" + ')');
		}
	}

	/**
	 * Writes state.context.value into the slot just below the adjusted top.
	 */
	static final void pushField(ScriptState state, int i) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] =
					state.context.value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.zg(" + ')');
		}
	}

	/**
	 * Same stack step as pushField, but the value comes from HudIcon.fetchIcon.
	 */
	static final void pushConstant(ScriptState state, byte b) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] =
					HudIcon.fetchIcon(-2033152875);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "tf.agt(" + ')');
		}
	}

}
