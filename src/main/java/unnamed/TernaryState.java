/*
 * Holds a three-level setting, LEVEL_LOW 0 to LEVEL_HIGH 2 with a default of LEVEL_HIGH, stored in
 * the inherited state field as index * -1314283653 and read as state * 1262577587. The refresh and
 * clamp methods first drop LEVEL_HIGH to 1 while config.binaryState is at STATE_DONE, then reset
 * any index outside 0..2 to the default. kindFor, limit and priority always give LEVEL_MID.
 */
package unnamed;

public class TernaryState extends AbstractSetting {

    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_MID = 1;
    public static final int LEVEL_LOW = 0;

    public static int cacheSize;

    @Override
    void setCursor(int index) {
        this.state = index * -1314283653;
    }

    public TernaryState(int index, ClientConfig config) {
        super(index, config);
    }

    @Override
    void setOffset(int index) {
        this.state = index * -1314283653;
    }

    @Override
    int getDefaultIndex(int param) {
        try {
            return LEVEL_HIGH;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahz.o(" + ')');
        }
    }

    @Override
    int priority(int stateFlag, int altState) {
        try {
            return LEVEL_MID;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahz.a(" + ')');
        }
    }

    @Override
    void resetState(int index, int param) {
        try {
            this.state = index * -1314283653;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahz.x(" + ')');
        }
    }

    public TernaryState(ClientConfig config) {
        super(config);
    }

    public int getIndexFlag(int param) {
        try {
            // Decodes the level the same way as getIndexAlt, getCurrentIndexA and
            // getCurrentIndexB.
            return 1262577587 * this.state;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahz.k(" + ')');
        }
    }

    @Override
    int count() {
        return LEVEL_HIGH;
    }

    @Override
    int capacity() {
        return LEVEL_HIGH;
    }

    @Override
    int kindFor(int stateFlag) {
        return LEVEL_MID;
    }

    public int getIndexAlt() {
        return 1262577587 * this.state;
    }

    @Override
    void setLevel(int index) {
        this.state = index * -1314283653;
    }

    @Override
    void setValue(int index) {
        this.state = index * -1314283653;
    }

    public void refresh(byte param) {
        try {
            // Example: binary state 2 with level 2 gives level 1, while binary state 1 leaves
            // level 2 unchanged.
            if (config.binaryState.getIndexShort((short) 3540) == BinaryState.STATE_DONE
                    && LEVEL_HIGH == 1262577587 * this.state) {
                // Storing -1314283653 is index 1 in the scaled form, the same result as
                // setLevel(1).
                this.state = -1314283653;
            }
            if (1262577587 * this.state >= LEVEL_LOW) {
                if (param == 0) {
                    throw new IllegalStateException();
                }
                if (this.state * 1262577587 <= LEVEL_HIGH) {
                    return;
                }
            }
            // Reached for an index below 0 or above 2, which becomes LEVEL_HIGH.
            this.state = getDefaultIndex(-38782935) * -1314283653;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahz.g(" + ')');
        }
    }

    public void clampIndex() {
        if (config.binaryState.getIndexShort((short) 23686) == BinaryState.STATE_DONE
                && LEVEL_HIGH == 1262577587 * this.state) {
            this.state = -1314283653;
        }
        // The range check runs after the downgrade, so an out-of-range index such as 7 ends at
        // LEVEL_HIGH in the same pass, even while binary state is 2.
        if (1262577587 * this.state < LEVEL_LOW || this.state * 1262577587 > LEVEL_HIGH) {
            this.state = getDefaultIndex(-1646867596) * -1314283653;
        }
    }

    public void clampIndexAlt() {
        if (config.binaryState.getIndexShort((short) 26606) == BinaryState.STATE_DONE
                && LEVEL_HIGH == 1262577587 * this.state) {
            this.state = -1314283653;
        }
        if (1262577587 * this.state < LEVEL_LOW || this.state * 1262577587 > LEVEL_HIGH) {
            this.state = getDefaultIndex(920009187) * -1314283653;
        }
    }

    public int getCurrentIndexA() {
        return 1262577587 * this.state;
    }

    public int getCurrentIndexB() {
        return 1262577587 * this.state;
    }

    public void clampIndexLast() {
        if (config.binaryState.getIndexShort((short) 17120) == BinaryState.STATE_DONE
                && LEVEL_HIGH == 1262577587 * this.state) {
            this.state = -1314283653;
        }
        if (1262577587 * this.state < LEVEL_LOW || this.state * 1262577587 > LEVEL_HIGH) {
            this.state = getDefaultIndex(908478396) * -1314283653;
        }
    }

    @Override
    int limit(int stateFlag) {
        return LEVEL_MID;
    }
}
