/*
 * Item whose three open hooks ask its WidgetSwitch for a target AnimatedObject and, when one
 * exists, pass it with the item's scaled index to ActionDispatcher.dispatch under
 * ClientMode.MODE_26, returning true only when a dispatch happened.
 */
package unnamed;

public class TargetActionTask extends Item {
    final WidgetSwitch target;

    @Override
    public boolean tryOpenPanel() {
        AnimatedObject id = this.target.findTarget((byte)59);
        // No target means nothing to act on, so the hook returns false.
        if (null != id) {
            ActionDispatcher.dispatch(ClientMode.MODE_26, -19836455 * this.index, -1, id, 903999922);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryOpenPanelAlt(byte by) {
        try {
            AnimatedObject id = this.target.findTarget((byte)40);
            if (null != id) {
                // A by of 1 turns a found target into IllegalStateException, which the catch
                // rewraps with this method's label; any other value dispatches.
                if (by == 1) {
                    throw new IllegalStateException();
                }
                ActionDispatcher.dispatch(ClientMode.MODE_26, -19836455 * this.index, -1, id, 923502408);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amu.o(" + ')');
        }
    }

    @Override
    public boolean tryOpenPanelFallback() {
        AnimatedObject id = this.target.findTarget((byte)54);
        if (null != id) {
            ActionDispatcher.dispatch(ClientMode.MODE_26, -19836455 * this.index, -1, id, -559825851);
            return true;
        }
        return false;
    }

    public TargetActionTask(int size, int size2, WidgetSwitch id) {
        super(size, size2);
        try {
            this.target = id;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amu.<init>(" + ')');
        }
    }
}
