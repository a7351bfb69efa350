/*
 * Defines thirteen FrameKind constants, each built from an ordinal and an id that the constructor
 * stores multiplied by fixed constants. The three IdProvider getters each multiply the stored id
 * by one second constant and return the product. The static helpers stand apart from the
 * constants: one reads an id from a script's int stack and writes back a looked-up mode, one sets
 * a handler, one records a tile and refreshes the scene, and one tests a mode. Each method
 * rethrows a RuntimeException wrapped by ErrorReporter with a short tag.
 */
package unnamed;

public class FrameKind implements IdProvider {

    static final FrameKind kindId10;

    static final FrameKind kindId7;
    static final FrameKind kindId3;
    static final FrameKind kindId4;
    static final FrameKind kindId5;
    static final FrameKind kindId6;
    static final FrameKind kindId12;
    static final FrameKind kindId8;
    static final FrameKind kindId2;
    final int ordinal;
    static final FrameKind kindId9;
    static final FrameKind kindId11;
    static final FrameKind kindId13;
    /**
     * kindId1 gets its value from this field initializer, which runs before the static block below
     * because static initializers execute in source order.
     */
    static final FrameKind kindId1 = new FrameKind(10, 1);
    final int id;
    public static SpriteCache registry;

    static {
        kindId2 = new FrameKind(9, 2);
        kindId3 = new FrameKind(11, 3);
        kindId4 = new FrameKind(0, 4);
        kindId5 = new FrameKind(4, 5);
        kindId6 = new FrameKind(1, 6);
        kindId7 = new FrameKind(6, 7);
        kindId8 = new FrameKind(12, 8);
        kindId9 = new FrameKind(7, 9);
        kindId10 = new FrameKind(8, 10);
        kindId11 = new FrameKind(2, 11);
        kindId12 = new FrameKind(5, 12);
        kindId13 = new FrameKind(3, 13);
    }

    @Override
    public int getId() {
        return id * -1975478367;
    }

    @Override
    public int getCode() {
        return id * -1975478367;
    }

    @Override
    public int getId(int guard) {
        try {
            return id * -1975478367;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.a(" + ')');
        }
    }

    /**
     * Both fields are stored already multiplied, so id is read through the getters, which apply
     * their own multiplier.
     */
    FrameKind(int ordinal, int id) {
        try {
            this.ordinal = -213099315 * ordinal;
            this.id = id * 42667105;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.<init>(" + ')');
        }
    }

    /**
     * Returns a new array on each call, ordered neither by ordinal nor by id: kindId2 (ordinal 9)
     * comes first and kindId4 (ordinal 0) last.
     */
    static FrameKind[] allValues() {
        return new FrameKind[]{kindId2, kindId11, kindId8, kindId10, kindId5, kindId6, kindId13, kindId3, kindId9, kindId12, kindId1, kindId7, kindId4};
    }

    static final void pushLookupResult(ScriptState frame, byte guard) {

        try {
            // intStackSize is adjusted before this read and again before the write below, so the
            // two slots come from successive sizes. If frameBuffer.get returns null, reading mode
            // throws NullPointerException, which the catch wraps.
            int id = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            ObjectDefinition2 composite = Camera.frameBuffer.get(id, 314432987);
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = composite.mode * -1310565587;

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.aqs(" + ')');
        }
    }

    public static void setActiveHandler(ClientHandler handler, byte guard) {
        try {
            ClientUpdater.tooltipManager = handler;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.o(" + ')');
        }

        return;
    }

    static final void resetSceneState(int x, int y, int guard) {
        try {
            InputState.lastTileX = x * -1030790659;
            InputState.lastTileY = 1684789985 * y;
            InputState.pointerActive = false;
            // The refresh runs only after the tile fields and pointerActive have been written.
            SceneRefresher.refresh(-1947179134);
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.jn(" + ')');
        }
    }

    public static boolean isValidMode(int mode, int guard) {
        try {
            // Example: mode 0 returns true at once, mode 1 returns false, and mode 2 returns true
            // unless guard is 153609423 or more, which throws IllegalStateException.
            if (mode != 0) {
                if (2 != mode) {
                    return false;
                }

                if (guard >= 153609423) {
                    throw new IllegalStateException();
                }
            }

            return true;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kf.x(" + ')');
        }
    }
}
