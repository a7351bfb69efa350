/*
 * Abstract holder of nine final sizing fields set once at construction, each number stored
 * multiplied by its own constant, plus a static script handler. Width is capped at 65535 and depth
 * at 255 before scaling, so 70000 becomes 65535 and 300 becomes 255. Values under the caps,
 * negatives included, pass unchanged.
 */
package unnamed;

public abstract class ResourceSpec {
    protected final int fileSize;
    protected final int tableSize;

    protected final int clampedWidth;

    protected final int offset;

    protected final int baseIndex;

    protected final int clampedDepth;

    protected final boolean flagWrap;

    protected final boolean flagOwned;
    protected final int limit;

    ResourceSpec(int baseIndex, int tableSize, int clampedWidth, int offset, int clampedDepth, int fileSize, boolean flagOwned, boolean flagWrap, int limit) {
        try {
            this.baseIndex = baseIndex * 470661881;
            this.tableSize = tableSize * 1628689303;
            this.clampedWidth = -1856941761 * (clampedWidth > 65535 ? 65535 : clampedWidth);
            this.offset = offset * -1110545643;
            this.clampedDepth = 1110928639 * (clampedDepth > 255 ? 255 : clampedDepth);
            this.fileSize = fileSize * 1438137497;
            this.flagOwned = flagOwned;
            this.flagWrap = flagWrap;
            this.limit = limit * -1683807831;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xv.<init>(" + ')');
        }
    }

    /**
     * Uses secondaryFrame when state.secondary is set and primaryFrame otherwise. It then passes
     * that frame's widget and widgetList, with the state, to MathUtil.apply.
     */
    static final void processLayoutOp(ScriptState state, byte guard) {
        try {
            ScriptFrame frame;
            if (state.secondary) {
                if (guard != 1) {
                    return;
                }

                frame = state.secondaryFrame;
            } else {
                frame = state.primaryFrame;
            }

            ScriptFrame current = frame;
            MathUtil.apply(current.widget, current.widgetList, state, (byte) 92);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xv.lp(" + ')');
        }
    }
}
