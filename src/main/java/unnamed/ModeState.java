package unnamed;

/**
 * Holds an on/off setting, MODE_OFF 0 or MODE_ON 1 with a default of MODE_ON, stored as index *
 * -1314283653 and read as state * 1262577587. refresh turns the mode off when config.modeState is
 * not on or config.binaryState is at STATE_DONE, then resets any index outside 0..1 to the
 * default. kindFor, limit and priority turn a nonzero flag into a level of 3, 2 or 1, using those
 * same two settings. A static helper also hands out QueuedMouseEvent objects from a shared pool.
 */
public class ModeState extends AbstractSetting {

    public static final int MODE_ON = 1;
    public static final int MODE_OFF = 0;

    /**
     * Returns 3 when the flag is set and the binary state is at 2,
     * 2 when the flag is set and the mode state is not 1, and 1 otherwise.
     *
     * @param stateFlag state flag: 0 always gives 1
     * @return resolved level
     */
    @Override
    public int kindFor(int stateFlag) {
        // The STATE_DONE test runs first, so with flag 1, binary state 2 and mode 0 the result is
        // 3, not 2.
        if (stateFlag != 0 && config.binaryState.getIndexShort((short) 32298) == BinaryState.STATE_DONE) {
            return 3;
        }
        if (stateFlag != 0 && config.modeState.getIndex(-1127312790) != MODE_ON) {
            return 2;
        }
        return 1;
    }

    @Override
    public int limit(int stateFlag) {
        // Gives the same levels as kindFor for every flag.
        if (stateFlag != 0 && config.binaryState.getIndexShort((short) 22038) == BinaryState.STATE_DONE) {
            return 3;
        }
        if (stateFlag != 0 && config.modeState.getIndex(-144001505) != MODE_ON) {
            return 2;
        }
        return 1;
    }

    @Override
    int count() {
        return MODE_ON;
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    void setCursor(int index) {
        this.state = index * -1314283653;
    }

    public int getIndex(int param) {
        try {
            return this.state * 1262577587;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.z(" + ')');
        }
    }

    @Override
    int capacity() {
        return MODE_ON;
    }

    @Override
    int getDefaultIndex(int param) {
        try {
            return MODE_ON;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.o(" + ')');
        }
    }

    public ModeState(ClientConfig config) {
        super(config);
    }

    @Override
    void resetState(int index, int param) {
        try {
            this.state = index * -1314283653;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.x(" + ')');
        }
    }

    @Override
    void setLevel(int index) {
        this.state = index * -1314283653;
    }

    public ModeState(int index, ClientConfig config) {
        super(index, config);
    }

    @Override
    void setValue(int index) {
        this.state = index * -1314283653;
    }

    @Override
    void setOffset(int index) {
        this.state = index * -1314283653;
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public int priority(int stateFlag, int limit) {
        try {
            if (stateFlag != 0) {
                // With a nonzero flag, a limit at or above 1374859008 ends in
                // IllegalStateException, which the catch wraps. Smaller limits give the same 3, 2
                // or 1 as kindFor.
                if (limit >= 1374859008) {
                    throw new IllegalStateException();
                }
                if (config.binaryState.getIndexShort((short) 10344) == BinaryState.STATE_DONE) {
                    if (limit >= 1374859008) {
                        throw new IllegalStateException();
                    }
                    return 3;
                }
            }
            if (stateFlag != 0 && config.modeState.getIndex(-245762716) != MODE_ON) {
                return 2;
            }
            return 1;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.a(" + ')');
        }
    }

    public boolean isReady(byte param) {
        try {
            return true;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.k(" + ')');
        }
    }

    public boolean isVisible() {
        return true;
    }

    public int getCurrentIndex() {
        return this.state * 1262577587;
    }

    public int getSelectedIndex() {
        return this.state * 1262577587;
    }

    public int getStoredIndex() {
        return this.state * 1262577587;
    }

    public int getIndexValue() {
        return this.state * 1262577587;
    }

    public void refresh(byte param) {
        try {
            // A nonzero index is cleared when config.modeState reports anything other than
            // MODE_ON.
            if (0 != this.state * 1262577587
                    && config.modeState.getIndex(-118919555) != MODE_ON) {
                if (param == 12) {
                    throw new IllegalStateException();
                }
                this.state = 0;
            }

            // Second pass: an index that is still nonzero is cleared when config.binaryState is at
            // STATE_DONE. For example, mode 1 with binary state 2 ends at 0.
            if (0 != 1262577587 * this.state) {
                if (param == 12) {
                    throw new IllegalStateException();
                }
                if (config.binaryState.getIndexShort((short) 24563) == BinaryState.STATE_DONE) {
                    if (param == 12) {
                        throw new IllegalStateException();
                    }
                    this.state = 0;
                }
            }

            // Last, any index outside 0..1, such as 4 or -2, is reset to getDefaultIndex, which is
            // MODE_ON.
            if (1262577587 * this.state < 0 || this.state * 1262577587 > MODE_ON) {
                this.state = getDefaultIndex(1501369797) * -1314283653;
            }
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.g(" + ')');
        }
    }

    /**
     * Returns a pooled QueuedMouseEvent when PoolState.size decodes above 0, and a new one
     * otherwise. In both cases it fills in the scaled position, button, timestamp and modifiers.
     */
    static QueuedMouseEvent obtainNode(int button, int x, int y, long timestamp, int modifiers, byte param) {
        try {
            QueuedMouseEvent result;
            // The lock covers both the size update and the field writes, so two calls to this
            // method cannot take the same pooled entry.
            synchronized (QueuedMouseEvent.pool) {
                QueuedMouseEvent candidate;
                if (0 == 969356715 * PoolState.size) {
                    candidate = new QueuedMouseEvent();
                } else {
                    // Lowers PoolState.size first, then uses the lowered size as the slot index,
                    // which takes the top entry of the pool.
                    candidate = QueuedMouseEvent.pool[(PoolState.size -= 1120017667) * 969356715];
                }

                candidate.mouseX = -1085479789 * x;
                candidate.mouseY = y * -352759767;
                candidate.button = button * 144303911;
                candidate.timestamp = timestamp * 2581300769567065647L;
                candidate.modifiers = modifiers * 1118572001;
                result = candidate;
            }
            return result;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahv.aj(" + ')');
        }
    }
}
