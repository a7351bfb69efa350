/*
 * Holds a three-valued setting, STATE_IDLE 0 up to STATE_DONE 2, in the inherited state field. An
 * index is stored as index * -1314283653 and read back as state * 1262577587, and every setter and
 * getter here uses those two factors. The refresh and clamp methods pull an index outside 0..2
 * back to the default of 0. ModeState and TernaryState read this value through config.binaryState
 * and compare it with STATE_DONE to limit their own levels.
 */
package unnamed;

public class BinaryState extends AbstractSetting {
    static PixelRenderer cache;
    static final int STATE_DONE = 2;
    static final int STATE_IDLE = 0;

    public boolean isActive() {
        return true;
    }

    @Override
    int getDefaultIndex(int param) {
        try {
            return STATE_IDLE;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.o(" + ')');
        }
    }

    @Override
    void setValue(int index) {
        // Stores the index with no range check; a bad index stays until refresh or one of the
        // clamp methods pulls it back.
        this.state = index * -1314283653;
    }

    public boolean isReadyFlag(int param) {
        try {
            return true;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.k(" + ')');
        }
    }

    // isReadyFlag under the name the script op that asks whether the option may change calls it by.
    public boolean check(int guard) {
        return isReadyFlag(guard);
    }

    @Override
    public int priority(int stateFlag, int altState) {
        try {
            // A flag of exactly STATE_DONE maps to 2; every other flag, including 0 and negatives,
            // maps to 1.
            if (STATE_DONE == stateFlag) {
                return STATE_DONE;
            }
            return 1;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.a(" + ')');
        }
    }

    public void refresh(int param) {
        try {
            // Valid indexes are 0, 1 and 2. Anything else, such as 3 or -1, is replaced by
            // getDefaultIndex, which gives STATE_IDLE, and is stored in the same scaled form as
            // the setters use.
            if (1262577587 * this.state < STATE_IDLE || this.state * 1262577587 > STATE_DONE) {
                this.state = getDefaultIndex(-46334840) * -1314283653;
            }
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.g(" + ')');
        }
    }

    public int getIndexShort(short param) {
        try {
            // Decodes the stored index; ModeState and TernaryState call this and test the result
            // against STATE_DONE.
            return this.state * 1262577587;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.z(" + ')');
        }
    }

    @Override
    int capacity() {
        return STATE_IDLE;
    }

    /**
     * Both the minimum and the maximum report STATE_IDLE, while refresh accepts values up to
     * STATE_DONE.
     */
    @Override
    int count() {
        return STATE_IDLE;
    }

    @Override
    void resetState(int index, int param) {
        try {
            this.state = index * -1314283653;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahx.x(" + ')');
        }
    }

    @Override
    public int kindFor(int stateFlag) {
        // Same mapping as priority: a flag of 2 gives 2, anything else gives 1.
        if (STATE_DONE == stateFlag) {
            return STATE_DONE;
        }
        return 1;
    }

    @Override
    public int limit(int stateFlag) {
        if (STATE_DONE == stateFlag) {
            return STATE_DONE;
        }
        return 1;
    }

    @Override
    void setLevel(int index) {
        this.state = index * -1314283653;
    }

    public boolean isVisible() {
        return true;
    }

    @Override
    void setOffset(int index) {
        this.state = index * -1314283653;
    }

    public int getCurrentIndex() {
        return this.state * 1262577587;
    }

    public void clampIndexHigh() {
        // Same range check as refresh: a stored index of 5 becomes 0.
        if (1262577587 * this.state < STATE_IDLE || this.state * 1262577587 > STATE_DONE) {
            this.state = getDefaultIndex(312528348) * -1314283653;
        }
    }

    public void clampIndexLow() {
        if (1262577587 * this.state < STATE_IDLE || this.state * 1262577587 > STATE_DONE) {
            this.state = getDefaultIndex(1773200226) * -1314283653;
        }
    }

    public boolean isEnabledFlag() {
        return true;
    }

    public void clampIndexDefault() {
        if (1262577587 * this.state < STATE_IDLE || this.state * 1262577587 > STATE_DONE) {
            this.state = getDefaultIndex(851473843) * -1314283653;
        }
    }

    public boolean isInteractive() {
        return true;
    }

    @Override
    void setCursor(int index) {
        this.state = index * -1314283653;
    }

    public boolean isHidden() {
        return true;
    }

    public int getStoredIndex() {
        return this.state * 1262577587;
    }

    public BinaryState(ClientConfig config) {
        super(config);
    }

    public BinaryState(int index, ClientConfig config) {
        super(index, config);
    }

    // getIndexShort under the name the scene refresh reads the render mode by.
    public int getMode(int guard) {
        return getIndexShort((short) 0);
    }
}
