/*
 * Pairs an Item with a PanelHost and opens a dialog for it: each of the three open hooks asks the
 * host for a Panel and, if one is found, passes it with the item's index scaled by a fixed factor
 * to SpriteLayer.dispatchDialog under ClientMode.MODE_27. Each hook returns true only when it
 * dispatched. executeStackCall is a static script step that resolves an int from a ScriptState to
 * a Widget and runs it through DialogRunner.
 */
package unnamed;

public class DialogAction extends Item {
    static boolean flagged;
    final PanelHost panel;

    @Override
    public boolean tryOpenPanel() {
        // A null panel means nothing to open, so the hook returns false without dispatching.
        Panel id = this.panel.findPanel(1978830549);
        if (null != id) {
            SpriteLayer.dispatchDialog(ClientMode.MODE_27, -19836455 * this.index, -1, this.panel, id, (byte)-75);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryOpenPanelAlt(byte by) {
        try {
            Panel id = this.panel.findPanel(1084952880);
            if (null != id) {
                SpriteLayer.dispatchDialog(ClientMode.MODE_27, -19836455 * this.index, -1, this.panel, id, (byte)-48);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amy.o(" + ')');
        }
    }

    @Override
    public boolean tryOpenPanelFallback() {
        Panel id = this.panel.findPanel(1052015620);
        if (null != id) {
            SpriteLayer.dispatchDialog(ClientMode.MODE_27, -19836455 * this.index, -1, this.panel, id, (byte)-116);
            return true;
        }
        return false;
    }

    public DialogAction(int size, int size2, PanelHost panel) {
        super(size, size2);
        try {
            this.panel = panel;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amy.<init>(" + ')');
        }
    }

    static final void executeStackCall(ScriptState state, int by) {
        try {
            // The compound assignment updates intStackSize first, and the updated size, scaled,
            // indexes the value read.
            int n = state.intStack[-117934955 * (state.intStackSize -= -1158629699)];
            Widget script = DefinitionLookup.lookup(n, (byte)47);
            // The high 16 bits of the popped value select the render table while the whole value
            // selects the widget; e.g. 0x00050003 picks table 5.
            DialogRunner.run(script, LruCache2.renderTables[n >> 16], state, (byte)0);
        } catch (RuntimeException runtimeException) {
            throw MapRegionLoader.wrapException(runtimeException, "amy.ci(" + ')');
        }
    }
}
