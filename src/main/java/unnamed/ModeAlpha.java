/*
 * Keeps a two-valued setting in the inherited state field. Each new value is written as the
 * argument times -1314283653 and read back as 1262577587 times the field, and that product is what
 * every getter and every check here uses. refresh is the one method that compares the product
 * against the valid states, sending anything else to getDefaultIndex. The remaining overrides
 * return fixed answers, 1 or true, whatever they are passed. The guarded methods hand any
 * RuntimeException, with a short tag, to MapRegionLoader.wrapException and throw what it returns.
 */
package unnamed;

/**
 * Two-valued setting: OFF_STATE 0 and ON_STATE 1 are the only states refresh leaves as they are.
 */
public class ModeAlpha extends AbstractSetting {
    public static final int OFF_STATE = 0;
    public static final int ON_STATE = 1;

    @Override
    void resetState(int value, int extra) {
        try {
            // Writes the same scaled form as the setters, so an out-of-range value stays stored
            // until refresh runs.
            this.state = -1314283653 * value;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.x(" + ')');
        }
    }

    /**
     * Hands value straight to the AbstractSetting constructor without a range check of its own.
     */
    public ModeAlpha(int value, ClientConfig config) {
        super(value, config);
    }

    public void refresh(int delta) {
        try {
            // Any state other than 0 or 1 is replaced by getDefaultIndex, which here always yields 1. An
            // out-of-range value therefore falls back to ON_STATE.
            if (1262577587 * this.state != 1 && 1262577587 * this.state != 0) {
                this.state = -1314283653 * this.getDefaultIndex(-45963179);
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.g(" + ')');
        }
    }

    @Override
    public int kindFor(int value) {
        // The answer is 1 for every value, as it is for priority, count, capacity and limit.
        return 1;
    }

    public boolean isReady(int value) {
        try {
            return true;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.k(" + ')');
        }
    }

    @Override
    public int priority(int value, int extra) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.a(" + ')');
        }
    }

    @Override
    int getDefaultIndex(int direction) {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.o(" + ')');
        }
    }

    /**
     * getState, getPosition, getSize, getDepth and getIndex all return this same product, so they
     * always agree.
     */
    public int getState() {
        return 1262577587 * this.state;
    }

    /**
     * The setters store the argument without checking its range; only refresh pulls invalid values
     * back.
     */
    @Override
    void setValue(int i) {
        state = i * -1314283653;
    }

    @Override
    void setLevel(int i) {
        state = i * -1314283653;
    }

    @Override
    int capacity() {
        return 1;
    }

    @Override
    public int limit(int value) {
        return 1;
    }

    @Override
    void setOffset(int i) {
        state = i * -1314283653;
    }

    /**
     * Passes no starting value, so the initial state is whatever AbstractSetting(config) sets.
     */
    public ModeAlpha(ClientConfig config) {
        super(config);
    }

    public int getPosition(int value) {
        try {
            return 1262577587 * this.state;
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahc.z(" + ')');
        }
    }

    @Override
    void setCursor(int i) {
        state = i * -1314283653;
    }

    public boolean isActive() {
        return true;
    }

    public int getSize() {
        return 1262577587 * this.state;
    }

    public int getDepth() {
        return 1262577587 * this.state;
    }

    @Override
    int count() {
        return 1;
    }

    public int getIndex() {
        return 1262577587 * this.state;
    }

    // getPosition under the name the scene reads the fog by.
    public int getMode(int guard) {
        return getPosition(guard);
    }
}
