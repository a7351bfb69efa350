package unnamed;

/**
 * Widget child list with copy-on-write support.
 * Keeps the base children array and an optional copy that is created on demand.
 */
public class WidgetList {

    /**
     * Whether this widget list is enabled
     */
    public boolean enabled;

    /**
     * Base children array.
     */
    public Widget[] baseChildren;

    /**
     * Copy of the children array, created on demand.
     */
    Widget[] childrenCopy;

    public static int sequence;

    // Cleared with the other session counters by ItemHandler.
    public static int size;

    /**
     * Get or create the children copy.
     *
     * @param dummy Guard value
     * @return Copy of the children array
     */
    public Widget[] getMutableChildren(int dummy) {
        try {
            // The copy is made once and then returned on every later call. It is a shallow copy,
            // so the Widget objects stay shared with baseChildren. The IllegalStateException for
            // dummy <= -1343676711 can only be thrown on the first call, before a copy exists.
            if (null == childrenCopy) {
                if (dummy <= -1343676711) {
                    throw new IllegalStateException();
                }
                childrenCopy = new Widget[baseChildren.length];
                System.arraycopy(baseChildren, 0, childrenCopy, 0, baseChildren.length);
            }
            return childrenCopy;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.a(" + ')');
        }
    }

    /**
     * Get the children copy if it exists, else the base children.
     *
     * @param dummy Guard value
     * @return Children array
     */
    public Widget[] getChildrenOrDefault(byte dummy) {
        try {
            Widget[] children;
            if (null == childrenCopy) {
                // The dummy check runs only while no copy exists; once a copy is made, any dummy
                // value is accepted.
                if (dummy == 1) {
                    throw new IllegalStateException();
                }
                children = this.baseChildren;
            } else {
                children = childrenCopy;
            }
            return children;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.o(" + ')');
        }
    }

    /**
     * Get current children (copy if exists, else base).
     *
     * @return Current children array
     */
    public Widget[] getChildren() {
        // Once any copy is made, this getter and the ones like it return the copy; no shown code
        // clears it again.
        return null == childrenCopy ? baseChildren : childrenCopy;
    }

    /**
     * Creates the children copy if needed.
     *
     * @return Copy of the children array
     */
    public Widget[] forceCopy() {
        // A null baseChildren throws NullPointerException here rather than in the constructor,
        // which stores the array as given.
        if (childrenCopy == null) {
            childrenCopy = new Widget[baseChildren.length];
            System.arraycopy(baseChildren, 0, childrenCopy, 0, baseChildren.length);
        }
        return childrenCopy;
    }

    /**
     * Get current children (copy if exists, else base).
     *
     * @return Children array
     */
    public Widget[] getVisibleChildren() {
        return null == childrenCopy ? baseChildren : childrenCopy;
    }

    /**
     * Get current children (copy if exists, else base).
     *
     * @return Children array
     */
    public Widget[] getActiveChildren() {
        return null == childrenCopy ? baseChildren : childrenCopy;
    }

    /**
     * Get current children (copy if exists, else base).
     *
     * @return Children array
     */
    public Widget[] getCurrentChildren() {
        return null == childrenCopy ? baseChildren : childrenCopy;
    }

    /**
     * Package-private constructor.
     *
     * @param enabled Whether the list is enabled
     * @param baseChildren The base children array
     */
    WidgetList(boolean enabled, Widget[] baseChildren) {
        try {
            this.baseChildren = baseChildren;
            this.enabled = enabled;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.<init>(" + ')');
        }
    }

    /**
     * Creates the children copy if needed.
     *
     * @return Copy of the children array
     */
    public Widget[] materializeCopy() {
        if (childrenCopy == null) {
            childrenCopy = new Widget[baseChildren.length];
            System.arraycopy(baseChildren, 0, childrenCopy, 0, baseChildren.length);
        }
        return childrenCopy;
    }

    /**
     * Creates the children copy if needed.
     *
     * @return Copy of the children array
     */
    public Widget[] makeCopyIfNeeded() {
        if (childrenCopy == null) {
            childrenCopy = new Widget[baseChildren.length];
            System.arraycopy(baseChildren, 0, childrenCopy, 0, baseChildren.length);
        }
        return childrenCopy;
    }

    /**
     * Get child by ID.
     *
     * @param id The packed child ID
     * @param dummy Guard value
     * @return The widget child, or throws if ID invalid
     */
    public Widget getChildById(int id, int dummy) {
        try {
            // The high 16 bits must match the parent of the first child
            if (baseChildren[0].id * -1982078391 >>> 16 != id >>> 16) {
                if (dummy != -2044845443) {
                    throw new IllegalStateException();
                }
                throw new IllegalArgumentException();
            }
            // Lookup reads baseChildren even when a copy exists. The low 16 bits index the array:
            // id 0x00120004 gives child 4 when the high half matches 0x0012. An empty
            // baseChildren, a null first child or an index past the end throws, and the catch
            // below wraps it.
            return baseChildren[id & 0xffff];
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.t(" + ')');
        }
    }

    /** getChildById under the name the script ops reach it by (AnimatedValue.handleOpenWidget). */
    public Widget getWidget(int id, int dummy) {
        return getChildById(id, dummy);
    }

    /**
     * Require child by ID.
     *
     * @param id The packed child ID
     * @return The widget child
     */
    public Widget requireChild(int id) {
        // Same check as getChildById: the multiply happens before the shift, because * binds
        // tighter than >>>. Exceptions here are not wrapped.
        if (baseChildren[0].id * -1982078391 >>> 16 != id >>> 16) {
            throw new IllegalArgumentException();
        }
        return baseChildren[id & 0xffff];
    }

    /**
     * Widget operation script handler.
     * Handles widget operations via script.
     *
     * @param frame The script frame
     * @param dummy Dummy parameter
     */
    static final void runWidgetOp(ScriptState frame, int dummy) {
        try {
            // The stack size moves in the opposite direction to pushOwnerValue, and the int at the
            // new position is read. widgetInfo >> 16 picks the interface, so 0x00050003 uses
            // interfaces[5]; a negative value gives a negative index.
            int widgetInfo = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            FilterControl.runComponentOp(
                DefinitionLookup.lookup(widgetInfo, (byte) 96),
                LruCache2.renderTables[widgetInfo >> 16],
                frame, 
                2064363799
            );
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.bs(" + ')');
        }
    }

    /**
     * Pushes the frame owner's value onto the int stack.
     *
     * @param frame The script frame
     * @param dummy Dummy parameter
     */
    static final void pushOwnerValue(ScriptState frame, int dummy) {
        try {
            // Writes one below the adjusted size, the counterpart of the read in runWidgetOp.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = frame.owner.value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "fe.yc(" + ')');
        }
    }
}
