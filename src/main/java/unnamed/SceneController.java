/*
 * Declares the contract for a component that manages ByteBuffer2 widgets, Callback listeners,
 * layout passes, draw calls and size queries. Behavior, argument meaning and call order are left
 * to implementers.
 */
package unnamed;

public interface SceneController {
    /**
     * addListenerFirst, addListenerLast, addEventListener, removeListener, removeListenerAll and
     * notifyListener each take a single Callback, so a call to the wrong one still compiles. Check
     * the implementation for ordering and for how it handles duplicates.
     */
    void addListenerFirst(Callback callback);

    int getCountZ(int index);

    void beginBatch();

    void setWidget(ByteBuffer2 widget);

    void clearBatch();

    /**
     * applyLayout, relayout, resizeLayout and resizeRegion share the parameter list (boolean, int,
     * int, int), so swapping one for another compiles without complaint.
     */
    void applyLayout(boolean flag, int first, int second, int third);

    DateFormatter getCanvas();

    void addListenerLast(Callback callback);

    void reset();

    int getPlaneCount();

    ByteBuffer2 getWidgetAt(int index);

    int getHeightAt(int index);

    InputHandler getPanel();

    boolean isVisible();

    void setVisible(boolean visible);

    void removeListener(Callback callback);

    void setLocked(boolean locked);

    void setEnabled(boolean enabled);

    void removeListenerAll(Callback callback);

    void flushQueue();

    InputHandler getRootPanel();

    int getDepth();

    /**
     * drawAt, drawRegion and drawOverlay share (int, ChunkSize, DateFormatter, int), so the
     * compiler will not catch a call to the wrong one.
     */
    void drawAt(int index, ChunkSize style, DateFormatter canvas, int extra);

    ByteBuffer2 getWidgetByIndex(int index);

    void notifyListener(Callback callback);

    int getOffsetY(int index);

    void relayout(boolean flag, int first, int second, int third);

    void attachWidget(ByteBuffer2 widget);

    void detachWidget(ByteBuffer2 widget);

    ChunkSize getStyle();

    void focusWidget(ByteBuffer2 widget);

    int getOffsetX(int index);

    void setDirty(boolean dirty);

    int getScrollPosition();

    int getScrollLimit();

    int getWidth();

    int getSpacing(int index);

    void hideWidget(ByteBuffer2 widget);

    int getPadding(int index);

    ByteBuffer2 getWidgetSlot(int index);

    int getRowCount(int index);

    ChunkSize getLayoutStyle();

    DateFormatter getSurface();

    void drawRegion(int index, ChunkSize style, DateFormatter canvas, int extra);

    void drawOverlay(int index, ChunkSize style, DateFormatter canvas, int extra);

    int getColumnCount();

    int getHeight();

    boolean isAnimating();

    void resizeLayout(boolean flag, int first, int second, int third);

    void addEventListener(Callback callback);

    void resizeRegion(boolean flag, int first, int second, int third);

    int getFlagsAt(int index);
}
