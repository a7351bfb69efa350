/*
 * Holds the same scaled two-valued state as ModeAlpha, written as the argument times -1314283653
 * and read back as 1262577587 times the field. It has two repairs: refresh, which acts only past
 * the delta threshold, and reset, which always acts. Both store getDefaultIndex's 1 in scaled
 * form. The setters and resetState accept any value, so an invalid state persists until one of
 * those repairs runs.
 */
package unnamed;

/**
 * Same two states as ModeAlpha, but refresh only repairs the state when delta is above 1276827511.
 */
public class ModeBeta extends AbstractSetting {
    public static final int ON_STATE = 1;
    public static final int OFF_STATE = 0;

    @Override
    int count() {
        return 1;
    }

    public ModeBeta(int value, ClientConfig config) {
        super(value, config);
    }

    public void refresh(int delta) {
        try {
            // State 1 is kept. Any other state returns early when delta is at most 1276827511.
            // Above that, state 0 is kept and every other value becomes getDefaultIndex's 1.
            if (state * 1262577587 != 1) {
                if (delta <= 1276827511) {
                    return;
                }

                if (1262577587 * state != 0) {
                    if (delta <= 1276827511) {
                        throw new IllegalStateException();
                    }

                    // Example: state 9 with delta 1276827512 becomes 1, while state 9 with delta 0
                    // returned above and stays 9.
                    state = -1314283653 * getDefaultIndex(834242767);
                }
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahd.g(" + ')');
        }
    }

    @Override
    void setValue(int i) {
        state = i * -1314283653;
    }

    @Override
    int priority(int value, int extra) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahd.a(" + ')');
        }
    }

    public ModeBeta(ClientConfig config) {
        super(config);
    }

    /**
     * Returns the same product as getDepth, getSize and isActive.
     */
    public int getState(byte channel) {
        try {
            return 1262577587 * state;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahd.k(" + ')');
        }
    }

    public int getDepth() {
        return 1262577587 * state;
    }

    @Override
    int capacity() {
        return 1;
    }

    @Override
    int kindFor(int value) {
        // Like priority, count, capacity, limit and getDefaultIndex, answers 1 for every input.
        return 1;
    }

    @Override
    int limit(int value) {
        return 1;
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
    void resetState(int value, int extra) {
        try {
            state = value * -1314283653;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahd.x(" + ')');
        }
    }

    @Override
    int getDefaultIndex(int direction) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahd.o(" + ')');
        }
    }

    /**
     * Unconditional form of refresh: every state other than 0 or 1 becomes getDefaultIndex's 1, whatever
     * the caller passes.
     */
    public void reset() {
        if (1262577587 * state != 1 && 1262577587 * state != 0) {
            // Example: state 7 becomes 1, while states 0 and 1 are left alone.
            state = getDefaultIndex(1753558451) * -1314283653;
        }
    }

    /**
     * Returns the numeric state rather than a boolean as ModeAlpha's isActive does, so a repaired
     * state reads as 0 or 1.
     */
    public int isActive() {
        return 1262577587 * state;
    }

    public int getSize() {
        return 1262577587 * state;
    }

    @Override
    void setCursor(int i) {
        state = i * -1314283653;
    }
}
