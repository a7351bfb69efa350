/*
 * Defines three fixed PlayerMode constants, each holding an integer code and a boolean flag, and
 * maps a code back to its constant. It also hosts static helpers that share no state with the
 * modes: one reads an item definition value into a script state's int stack, one checks whether
 * the current connection's stream is open, one lists FrameKind values, and one queues a
 * projectile. Each method rethrows any RuntimeException through MapRegionLoader.wrapException with
 * a short tag.
 */
package unnamed;

public class PlayerMode {
    /**
     * Set from the constructor's second argument: true for DEFAULT_MODE and ALT_MODE, false for
     * LOCKED_MODE.
     */
    boolean flagged;
    static final PlayerMode DEFAULT_MODE = new PlayerMode(0, true);
    int code;
    static final PlayerMode ALT_MODE = new PlayerMode(1, true);

    public static PlayerMode byCode(int code) {
        // Compares the argument with each constant's stored code under the same scaling, in order
        // DEFAULT, ALT, LOCKED; an unmatched code returns null, so callers must handle null.
        return DEFAULT_MODE.code * -1712442891 == code ? DEFAULT_MODE : (code == ALT_MODE.code * -1712442891 ? ALT_MODE : (-1712442891 * LOCKED_MODE.code == code ? LOCKED_MODE : null));
    }

    PlayerMode(int code, boolean isPseudoMode) {
        try {
            // The code is stored scaled, which is why every lookup multiplies it back before
            // comparing.
            this.code = 1679700573 * code;
            this.flagged = isPseudoMode;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gf.<init>(" + ')');
        }
    }

    /**
     * Static fields initialise in textual order, so this third constant exists before any lookup
     * can run from outside the class.
     */
    static final PlayerMode LOCKED_MODE = new PlayerMode(2, false);

    /**
     * Same comparison chain as byCode, with the same null result for an unknown code.
     */
    public static PlayerMode findByCode(int code) {
        return DEFAULT_MODE.code * -1712442891 == code ? DEFAULT_MODE : (code == ALT_MODE.code * -1712442891 ? ALT_MODE : (-1712442891 * LOCKED_MODE.code == code ? LOCKED_MODE : null));
    }

    static final void pushDefinitionValue(ScriptState state, byte unused) {
        try {
            // Takes a definition id from the script's int stack.
            int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            // Writes the looked-up definition's value back into the int stack; an unknown id fails
            // inside getDefinition or on the field read and surfaces through wrapException.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ItemRegistry.loader.getDefinition(id, 1458684799).definitionValue * 2105318511;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gf.acd(" + ')');
        }
    }

    static boolean isConnectionReady(byte unused) {
        try {
            return ConnectionCheck.isOpen(Connection.current.stream, (byte) -121);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gf.t(" + ')');
        }
    }

    static FrameKind[] allKinds(short unused) {
        try {
            // Builds a new 13-element array on each call, so callers may reorder or overwrite it
            // without affecting later calls.
            return new FrameKind[]{FrameKind.kindId2, FrameKind.kindId11, FrameKind.kindId8, FrameKind.kindId10, FrameKind.kindId5, FrameKind.kindId6, FrameKind.kindId13, FrameKind.kindId3, FrameKind.kindId9, FrameKind.kindId12, FrameKind.kindId1, FrameKind.kindId7, FrameKind.kindId4};
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gf.o(" + ')');
        }
    }
    public static EffectManager sceneRenderer;
	/**
	 * Launches a projectile of spot animation spotAnimId from (x, z) to (endX, endZ) in scene
	 * units on the current plane, between the entities source and target, from startCycle to
	 * endCycle cycles from now, startHeight and endHeight above the ground.
	 */
	static void loadSkyTexture(int spotAnimId, int source, int target, int slot, int startHeight, int endHeight, int x, int z,
			int endX, int endZ, int startCycle, int endCycle, int slope, int startDistance, boolean flag, int colour,
			int guard) {
		// Plane and cycle are read once so that the start and end cycles and the ground sample all
		// use the same values.
		int plane = LevelState.plane * 1791418993;
		int cycle = client.waveCounter * -1041861617;
		Pet projectile = new Pet(client.world.getScene(0), spotAnimId, plane, plane, x, z, startHeight, cycle + startCycle,
				cycle + endCycle, slope, startDistance, source, target, endHeight, flag, slot, colour);
		// The target height is the ground height sampled at (endX, endZ) on this plane minus
		// endHeight; the end time matches the start time passed to the constructor.
		projectile.setTarget(endX, endZ, Mode.sampleCollision(endX, endZ, plane, 0) - endHeight, cycle + startCycle, 0);
		// Queued on the client's projectile list, where it stays for later frames to process.
		client.projectiles.addLast(new ProjectileNode(projectile), 0);
	}
}
