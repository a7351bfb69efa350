/*
 * Holds a level from LEVEL_MIN 0 to MAX_LEVEL 4 in the inherited state field, written as the
 * argument times -1314283653 and read back as 1262577587 times the field. The setters and
 * resetState store any value. refresh is what brings a level outside 0..4 back to
 * getDefaultIndex's 1, which is LEVEL_MID. The static pushBooleanOp is a script operation on a
 * ScriptState that stores 1 or 0 into its int stack, according to
 * RecordReader.sharedReader.stream.hasMore.
 */
package unnamed;

public class ModeDelta extends AbstractSetting {
    /**
     * refresh tests the range with the literals 0 and 4 rather than with these constants, and 1 is
     * what getDefaultIndex returns.
     */
    static final int MAX_LEVEL = 4;
    static final int LEVEL_MID = 1;
    static final int LEVEL_MIN = 0;

    public int getSize() {
        return state * 1262577587;
    }

    public ModeDelta(int value, ClientConfig config) {
        super(value, config);
    }

    public int getDepth() {
        return 1262577587 * this.state;
    }

    @Override
    public int limit(int value) {
        return 1;
    }

    @Override
    void resetState(int value, int extra) {
        try {
            this.state = value * -1314283653;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.x(" + ')');
        }
    }

    @Override
    public int priority(int value, int extra) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.a(" + ')');
        }
    }

    public void refresh(int delta) {
        try {
            // A negative level skips both tests below and goes straight to the reset; example:
            // level -3 becomes 1 whatever delta is.
            if (this.state * 1262577587 >= 0) {
                if (1262577587 * this.state <= 4) {
                    return;
                }

                // A level above 4 throws when delta is at most -299974459. Otherwise it falls
                // through, as any negative level does, and becomes getDefaultIndex's 1. Example: level 7
                // with delta 0 becomes 1.
                if (delta <= -299974459) {
                    throw new IllegalStateException();
                }
            }

            this.state = -1314283653 * this.getDefaultIndex(-1370870215);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.g(" + ')');
        }
    }

    /**
     * Returns the same product as getState, getSize and getDepth.
     */
    public int getLevel(byte channel) {
        try {
            return 1262577587 * this.state;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.z(" + ')');
        }
    }

    @Override
    int count() {
        return 1;
    }

    @Override
    int capacity() {
        return 1;
    }

    @Override
    public int kindFor(int value) {
        return 1;
    }

    @Override
    int getDefaultIndex(int direction) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.o(" + ')');
        }
    }

    @Override
    void setOffset(int i) {
        state = i * -1314283653;
    }

    @Override
    void setLevel(int i) {
        state = i * -1314283653;
    }

    @Override
    void setValue(int i) {
        state = i * -1314283653;
    }

    @Override
    void setCursor(int i) {
        state = i * -1314283653;
    }

    public boolean isActive() {
        return true;
    }

    public boolean isReady(byte channel) {
        try {
            return true;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.k(" + ')');
        }
    }

    public ModeDelta(ClientConfig config) {
        super(config);
    }

    public int getState() {
        return 1262577587 * this.state;
    }

    static final void pushBooleanOp(ScriptState frame, int value) {
        try {
            // Subtracts 1158629699 from frame.intStackSize, whereas PingDispatcher.runPingOp
            // subtracts -1158629699, so the two move the size in opposite directions. The 1 or 0
            // is written to the slot one below the new size times -117934955.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.stream.hasMore((byte) -68) ? 1 : 0;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahf.asv(" + ')');
        }
    }
}
