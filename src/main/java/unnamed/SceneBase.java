/*
 * Caches one BitFieldDecoder per file id, read from an ArchiveStore, and also draws a tree of
 * Widget objects to the shared drawer in ActionDispatcher. getFile is the read path: on a miss it
 * fetches the file's bytes, decodes them into a new decoder and stores it in the LruCache held in
 * entries. The other instance methods empty, trim, remove from or replace that cache, and each one
 * locks on whatever object entries holds at that moment. The static drawWidgets walks an array of
 * widgets, keeps those whose parent id matches the target, narrows the clip to each widget,
 * handles dragging and special action types, then draws by widget type and recurses into
 * containers. Two small static helpers clear CellTable.cache and run one script stack operation.
 */
package unnamed;

import java.util.Map;

public class SceneBase extends AbstractCacheBase {

    public static final int CAPACITY = 64;
    public static int sharedCount;
    LruCache entries;
    final Map sourceMap;
    final ArchiveStore archive;

    public SceneBase(ClientConfig3 clientContext, ConfigSource configSource, ArchiveStore archive, Map sourceMap) {
        // The base class receives the number of entries the archive reports for the
        // ArchiveConfig.settings group; with a null archive it gets 0, so the expression must
        // check for null before asking the archive.
        super(clientContext, configSource, archive != null ? archive.getEntryCount(ArchiveConfig.settings.id * 646641047, (byte) -96) : 0);
        try {
            // The cache starts with room for 64 decoders; resizeEntries and resizeAll later
            // replace it with a cache of another size.
            this.entries = new LruCache(64);
            this.archive = archive;
            this.sourceMap = sourceMap;
        } catch (RuntimeException e) {
            // Every RuntimeException thrown here is passed to MapRegionLoader.wrapException with a
            // short tag naming the method, and the result is thrown; the same pattern wraps most
            // methods below.
            throw MapRegionLoader.wrapException(e, "zi.<init>(" + ')');
        }
    }

    /**
     * Returns the decoder for fileId. On a hit it comes straight from entries; on a miss one is
     * built, filled from the archive and cached. Both paths give a non-null decoder, since a new
     * one is created whenever the lookup finds nothing.
     */
    public BitFieldDecoder getFile(int fileId, byte mode) {
        try {
            BitFieldDecoder decoder;
            // The lookup, the build and the insert all run under one lock. Two threads asking for
            // the same missing id therefore cannot both build a decoder and both insert it; the
            // second finds the first one's entry.
            synchronized (this.entries) {
                decoder = (BitFieldDecoder) this.entries.get(fileId);
                if (null == decoder) {
                    // Only a miss reaches the archive; the group id is the same settings id the
                    // constructor used to count entries.
                    byte[] data = this.archive.getFile(ArchiveConfig.settings.id * 646641047, fileId, -1169749169);
                    decoder = new BitFieldDecoder();
                    decoder.scaleIndex = fileId * -1845674141;
                    // The new decoder keeps a reference back to this cache object in its zone
                    // field.
                    decoder.zone = this;
                    // When the archive returns no bytes, the decoder stays undecoded but is still
                    // cached below. Later requests for that id then get the same empty decoder
                    // without asking the archive again.
                    if (null != data) {
                        decoder.readAllOps(new ByteBuffer2(data), false, (short) -19717);
                    }
                    // The value comes first and the key second in this put call.
                    this.entries.put(decoder, fileId);
                }
                return decoder;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.o(" + ')');
        }
    }

    /**
     * Empties the whole cache under its lock. After this, the next getFile for any id misses and
     * reads from the archive again.
     */
    public void clearEntries(int index) {
        try {
            synchronized (this.entries) {
                this.entries.clear(2045178660);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.a(" + ')');
        }
    }

    /**
     * Calls trim on the cache under the lock, with no exception wrapping; resetEntriesAt makes the
     * same call but wraps failures.
     */
    public void resetEntries() {
        synchronized (this.entries) {
            this.entries.trim(1537249763);
        }
    }

    public void resetEntriesAt(int index) {
        try {
            synchronized (this.entries) {
                this.entries.trim(1537249763);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.x(" + ')');
        }
    }

    /**
     * Drops the single decoder stored under key, so the next getFile for that id rebuilds it from
     * the archive; the call is not wrapped, unlike removeEntryAt.
     */
    public void removeEntry(int key) {
        synchronized (this.entries) {
            this.entries.remove(key, -1996251295);
        }
    }

    /**
     * Same clear as clearEntries, without the exception wrapper.
     */
    public void clearAllEntries() {
        synchronized (this.entries) {
            this.entries.clear(2084957360);
        }
    }

    public void removeEntryAt(int key, int unused) {
        try {
            synchronized (this.entries) {
                this.entries.remove(key, -1179290823);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.t(" + ')');
        }
    }

    /**
     * Clears the old cache, then puts a new empty LruCache of the given size in its place. The
     * lock is taken on the old object. Since every method locks whatever entries holds when it
     * starts, calls that begin after the swap lock the new cache.
     */
    public void resizeEntries(int size, int unused) {
        try {
            synchronized (this.entries) {
                this.entries.clear(2124426363);
                this.entries = new LruCache(size);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.p(" + ')');
        }
    }

    /**
     * Same clear-and-replace as resizeEntries, without the exception wrapper.
     */
    public void resizeAll(int size) {
        synchronized (this.entries) {
            this.entries.clear(1871322537);
            this.entries = new LruCache(size);
        }
    }

    /**
     * Draws every widget in widgets whose parent id equals targetId, inside the clip rectangle
     * clipLeft, clipTop, clipRight, clipBottom, with positions shifted by offsetX and offsetY.
     * slot is the dirty-region index to reuse, or -1 to claim a new one for each drawn widget.
     * Container widgets, type 0, call this method again for their children with a narrowed clip,
     * shifted offsets and their own slot, so a whole subtree shares one slot. Widgets that are
     * skipped draw nothing, and neither do their children.
     */
    public static final void drawWidgets(Widget[] widgets, int targetId, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int slot, boolean nested, int mode) {
        try {
            // The clip is set before the loop, and many branches below set it back to these same
            // four values after a draw call, so each widget starts from the parent's clip.
            ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
            for (int idx = 0; idx < widgets.length; idx++) {
                // mode must equal 1565279891 for any drawing to happen: each check like this one
                // throws IllegalStateException or returns when it differs. Both recursive calls
                // pass exactly this value.
                if (mode != 1565279891) {
                    throw new IllegalStateException();
                }
                Widget widget = widgets[idx];
                if (null != widget) {
                    // A widget is drawn here only if its stored parent id, scaled by the constant,
                    // equals targetId. For example, with targetId 7 only widgets whose scaled
                    // parent id is 7 pass.
                    if (782001749 * widget.parentId != targetId) {
                        // When targetId is -1412584499, widgets whose parent does not match are
                        // still drawn, but only if the widget is client.draggedWidget. With any
                        // other targetId, a non-matching widget is skipped.
                        if (-1412584499 != targetId) {
                            continue;
                        }
                        if (mode != 1565279891) {
                            return;
                        }
                        if (widget != client.draggedWidget) {
                            continue;
                        }
                    }
                    int slotIndex;
                    // With slot -1 the widget claims the next entry of client.clipRects, which is
                    // set to the widget's screen bounds, and the client.dirtyCount counter is
                    // advanced. The new slotIndex is derived from the advanced counter. Any other
                    // slot value is reused as it is, so children share the slot of the top-level
                    // widget that claimed it.
                    if (slot == -1) {
                        client.clipRects[client.dirtyCount * 62049053].setBounds(offsetX + 1320191853 * widget.posX, offsetY + -1928073259 * widget.posY, -719017229 * widget.width, 908189925 * widget.height);
                        slotIndex = (client.dirtyCount += 1025920821) * 62049053 - 1;
                    } else {
                        slotIndex = slot;
                    }
                    widget.slot = -582935183 * slotIndex;
                    widget.renderFrame = 1358219897 * client.waveCounter;
                    // A hidden widget is stamped with its slot and frame, but it is neither drawn nor
                    // descended into.
                    if (client.isHidden(widget)) {
                        if (mode != 1565279891) {
                            return;
                        }
                    } else {
                        // A widget with any non-zero action type is passed to Flags.markDirty
                        // before any drawing, even if the clip later turns out empty.
                        if (0 != widget.actionType * -722987329) {
                            Flags.markDirty(widget, 128255848);
                        }
                        // The drawing position is the parent offset plus the widget's own
                        // position; the drag code below may replace both values with the clamped
                        // mouse position.
                        int drawX = offsetX + widget.posX * 1320191853;
                        int drawY = offsetY + -1928073259 * widget.posY;
                        int alphaValue = widget.alpha * 1833620949;
                        // In restricted mode, widgets of type 0, or whose model index is non-zero,
                        // get alpha capped at 127. Opacity is computed later as 255 minus alpha,
                        // so alpha 200 (opacity 55) becomes 127 (opacity 128), which keeps such
                        // widgets at least half opaque.
                        if (client.restrictedMode) {
                            if (mode != 1565279891) {
                                throw new IllegalStateException();
                            }
                            if ((client.getModel(widget).modelIndex * -1114002871 != 0 || 0 == -1371795959 * widget.type) && alphaValue > 127) {
                                alphaValue = 127;
                            }
                        }
                        // Only client.draggedWidget enters this block. When targetId is the
                        // -1412584499 value, the early checks are skipped and the widget may go
                        // straight to following the mouse.
                        if (widget == client.draggedWidget) {
                            if (mode != 1565279891) {
                                return;
                            }
                            if (targetId != -1412584499) {
                                if (mode != 1565279891) {
                                    return;
                                }
                                // For the primary or secondary drag target, the widget array and
                                // the parent offsets are stored in DragSource, FilterControl and
                                // DragState, and the widget is not drawn in this pass; continue
                                // moves on to the next widget.
                                if (Widget.PRIMARY_TARGET * -1644307375 == widget.targetKey * 348501259 || Widget.SECONDARY_TARGET * -1279569221 == widget.targetKey * 348501259) {
                                    DragSource.widgets = widgets;
                                    FilterControl.dragX = offsetX * -323950287;
                                    DragState.dragY = offsetY * -38756201;
                                    continue;
                                }
                                // The same deferral happens when the widget's model reports
                                // enabled, unless the target key is the hover target; a
                                // hover-target widget falls through and keeps being drawn here.
                                if (client.getModel(widget).isEnabled(2123183893) && 2080906175 * Widget.HOVER_TARGET != widget.targetKey * 348501259) {
                                    if (mode != 1565279891) {
                                        throw new IllegalStateException();
                                    }
                                    DragSource.widgets = widgets;
                                    FilterControl.dragX = offsetX * -323950287;
                                    DragState.dragY = offsetY * -38756201;
                                    continue;
                                }
                            }
                            // While client.dragging and client.dragActive are both set, the widget
                            // follows the mouse minus the grab anchor, clamped into the box that
                            // starts at client.clipLeft and client.clipTop. For example, mouse X
                            // 300 with anchor 20 gives dragX 280.
                            if (client.dragging && client.dragActive) {
                                if (mode != 1565279891) {
                                    throw new IllegalStateException();
                                }
                                int mouseX = ScriptOps8.defaultRegistry.getMouseX(747755528);
                                int mouseY = ScriptOps8.defaultRegistry.getMouseY(1441810840);
                                int dragX = mouseX - -238512839 * client.anchorX;
                                int dragY = mouseY - client.anchorY * -1396943019;
                                // The left clamp: a dragX below the left bound is raised to that
                                // bound, so the widget cannot leave on the left.
                                if (dragX < client.clipLeft * -1043268027) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    dragX = -1043268027 * client.clipLeft;
                                }
                                // The right clamp keeps the widget's right edge inside the bound.
                                // With the left bound 0, the width bound 300 and widget width 50,
                                // dragX 280 would put the edge at 330, so dragX becomes 300 - 50 =
                                // 250.
                                if (widget.width * -719017229 + dragX > -1043268027 * client.clipLeft + -1009573589 * client.dragAnchorX) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    dragX = -1009573589 * client.dragAnchorX + -1043268027 * client.clipLeft - widget.width * -719017229;
                                }
                                // The top and bottom clamps work like the horizontal pair, using
                                // client.clipTop and client.boundsBottom as the top and the height
                                // of the box.
                                if (dragY < client.clipTop * 1746645375) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    dragY = client.clipTop * 1746645375;
                                }
                                if (dragY + widget.height * 908189925 > client.clipTop * 1746645375 + client.boundsBottom * -694772501) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    dragY = client.boundsBottom * -694772501 + 1746645375 * client.clipTop - 908189925 * widget.height;
                                }
                                // Rectangles overlapping the clamped drag rectangle are marked
                                // through RectangleMarker when the widget's model reports enabled.
                                if (client.getModel(widget).isEnabled(1590088365)) {
                                    RectangleMarker.markOverlapping(dragX, dragY, widget.width * -719017229, widget.height * 908189925, (short) -20286);
                                }
                                // Every target key except the hover target moves the drawing
                                // position to the clamped drag position; a hover-target widget
                                // stays at its layout position even while dragged.
                                if (348501259 * widget.targetKey != Widget.HOVER_TARGET * 2080906175) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    drawX = dragX;
                                    drawY = dragY;
                                }
                            }
                            // A secondary-target widget is drawn with alpha 128, which gives
                            // opacity 255 - 128 = 127, roughly half transparent, whether or not a
                            // drag is active.
                            if (348501259 * widget.targetKey == -1279569221 * Widget.SECONDARY_TARGET) {
                                alphaValue = 128;
                            }
                        }
                        int innerLeft;
                        int innerTop;
                        int innerRight;
                        int innerBottom;
                        // Type 2 widgets keep the parent's clip unchanged instead of narrowing it
                        // to their own bounds.
                        if (2 == -1371795959 * widget.type) {
                            innerLeft = clipLeft;
                            innerTop = clipTop;
                            innerRight = clipRight;
                            innerBottom = clipBottom;
                        } else {
                            // For every other type, the inner clip is the overlap of the widget's
                            // rectangle and the parent clip. For example, drawX 10, width 50 and
                            // clipRight 40 give a right edge of 60, so innerRight becomes 40,
                            // while innerLeft stays 10 if clipLeft is 0.
                            int edgeA = drawX + -719017229 * widget.width;
                            int edgeB = 908189925 * widget.height + drawY;
                            // Type 9 widgets, drawn as lines, extend the right and bottom edges by
                            // one, so a line ending exactly on the widget's far corner still falls
                            // inside the clip.
                            if (9 == widget.type * -1371795959) {
                                if (mode != 1565279891) {
                                    throw new IllegalStateException();
                                }
                                edgeA++;
                                edgeB++;
                            }
                            innerLeft = drawX > clipLeft ? drawX : clipLeft;
                            int edgeC;
                            if (drawY > clipTop) {
                                if (mode != 1565279891) {
                                    throw new IllegalStateException();
                                }
                                edgeC = drawY;
                            } else {
                                edgeC = clipTop;
                            }
                            innerTop = edgeC;
                            int edgeD;
                            if (edgeA < clipRight) {
                                if (mode != 1565279891) {
                                    return;
                                }
                                edgeD = edgeA;
                            } else {
                                edgeD = clipRight;
                            }
                            innerRight = edgeD;
                            int edgeE;
                            if (edgeB < clipBottom) {
                                if (mode != 1565279891) {
                                    throw new IllegalStateException();
                                }
                                edgeE = edgeB;
                            } else {
                                edgeE = clipBottom;
                            }
                            innerBottom = edgeE;
                        }
                        // An empty overlap, where left is not less than right or top is not less
                        // than bottom, skips the widget completely, including all its children and
                        // its special action drawing.
                        if (innerLeft < innerRight) {
                            if (innerTop >= innerBottom) {
                                if (mode != 1565279891) {
                                    return;
                                }
                            } else {
                                // The labelled block handles special action types. Most of them
                                // draw something and continue to the next widget; an unmatched
                                // non-zero action type breaks out of the block and falls through
                                // to normal drawing by type.
                                sceneCase:
                                {
                                    if (widget.actionType * -722987329 != 0) {
                                        if (mode != 1565279891) {
                                            return;
                                        }
                                        // Viewport-target and action-target widgets skip the list
                                        // of special cases and go to the game-view redraw just
                                        // after it.
                                        if (Widget.VIEWPORT_TARGET * -378522159 != widget.actionType * -722987329) {
                                            if (mode != 1565279891) {
                                                throw new IllegalStateException();
                                            }
                                            if (widget.actionType * -722987329 != 298463459 * Widget.ACTION_TARGET) {
                                                // The context target draws minimap markers only
                                                // while client.gamePhase, scaled, equals 3; in other
                                                // phases the widget falls through the remaining
                                                // checks.
                                                if (Widget.CONTEXT_TARGET * 1176057725 == widget.actionType * -722987329 && client.gamePhase * 990760269 == 3) {
                                                    // A type 5 widget with no sprite available is
                                                    // skipped instead of getting markers.
                                                    if (widget.type * -1371795959 == 5 && widget.getSpriteAt(ActionDispatcher.drawer, -2016164382) == null) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        continue;
                                                    }
                                                    // The scene renderer is flushed before the markers
                                                    // are drawn, and the clip is restored after, because
                                                    // the marker drawing can change it.
                                                    PlayerMode.sceneRenderer.flushRender((byte) 105);
                                                    SceneTile.drawMinimapMarkers(ActionDispatcher.drawer, widget, drawX, drawY, -1179679739);
                                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                                    continue;
                                                }
                                                if (widget.actionType * -722987329 == 771734143 * Widget.OPTION_TARGET) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    ClientUtil.drawPalette(ActionDispatcher.drawer, drawX, drawY, widget, 918062528);
                                                    continue;
                                                }
                                                if (-722987329 * widget.actionType == 1707183159 * Widget.TOGGLE_TARGET) {
                                                    // The level badge receives the colour value modulo
                                                    // 64. For example, a colour of 130 passes 2; a
                                                    // negative colour gives a zero or negative result,
                                                    // since Java's % keeps the sign.
                                                    LevelBounds.drawLevelBadge(ActionDispatcher.drawer, drawX, drawY, widget, 2114745659 * widget.colour % 64, (byte) 82);
                                                    continue;
                                                }
                                                if (-722987329 * widget.actionType == 107975959 * Widget.LINK_TARGET) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (widget.getSpriteAt(ActionDispatcher.drawer, -539959676) == null) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        continue;
                                                    }
                                                    // The drawer state is pushed before the inventory
                                                    // item and popped after it, then the clip is set
                                                    // again, so whatever the item drawing changes does
                                                    // not leak to later widgets.
                                                    ActionDispatcher.drawer.pushState();
                                                    PropertyTable.drawInventoryItem(widget, drawX, drawY, 1062440141);
                                                    ActionDispatcher.drawer.popState();
                                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                                    continue;
                                                }
                                                if (-722987329 * widget.actionType == 622995749 * Widget.BUTTON_TARGET) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    // Button and tab widgets set client.dirtyFlags for
                                                    // their slot after drawing, so that slot is redrawn,
                                                    // and the clip is reset afterwards.
                                                    SlotRenderer.drawSlot(ActionDispatcher.drawer, MouseInput.current, drawX, drawY, widget.width * -719017229, 908189925 * widget.height, (byte) 26);
                                                    client.dirtyFlags[slotIndex] = true;
                                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                                    continue;
                                                }
                                                if (-722987329 * widget.actionType == 284926329 * Widget.TAB_TARGET) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    FloatGrid.drawRadar(ActionDispatcher.drawer, drawX, drawY, widget.width * -719017229, widget.height * 908189925, -1469761140);
                                                    client.dirtyFlags[slotIndex] = true;
                                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                                    continue;
                                                }
                                                if (widget.actionType * -722987329 == 2106316417 * Widget.SCRIPT_TARGET) {
                                                    // The clock is drawn, and its slot marked dirty,
                                                    // only while client.connectionError or
                                                    // client.canCast is set; otherwise the widget draws
                                                    // nothing at all.
                                                    if (!client.connectionError && !client.canCast) {
                                                        continue;
                                                    }
                                                    Clock.drawClock(drawX, drawY, widget, -1966201212);
                                                    client.dirtyFlags[slotIndex] = true;
                                                    continue;
                                                }
                                                // Any non-zero action type not matched above leaves
                                                // the block and is drawn by its widget type, like a
                                                // widget with no action.
                                                break sceneCase;
                                            }
                                        }
                                        // The game view is drawn only when client.redrawNeeded is
                                        // set. The continue after this block runs either way, so
                                        // viewport and action widgets never reach drawing by type
                                        // or their children.
                                        if (client.redrawNeeded) {
                                            ActionDispatcher.drawer.pushState();
                                            int edgeA = drawX;
                                            int edgeB = drawY;
                                            int edgeC = widget.width * -719017229;
                                            int edgeD = 908189925 * widget.height;
                                            boolean flagZ;
                                            // The flag passed to drawGameView is true only for the
                                            // action target and false for the viewport target.
                                            if (-722987329 * widget.actionType == Widget.ACTION_TARGET * 298463459) {
                                                if (mode != 1565279891) {
                                                    throw new IllegalStateException();
                                                }
                                                flagZ = true;
                                            } else {
                                                flagZ = false;
                                            }
                                            SceneRenderer.drawGameView(edgeA, edgeB, edgeC, edgeD, flagZ, -1470434492);
                                            // After the game view, RenderMode draws into the same
                                            // slot with the inner clip and the draw position,
                                            // inside the same push/pop pair; the slot is then
                                            // marked dirty.
                                            RenderMode.drawWithMode(slotIndex, innerLeft, innerTop, innerRight, innerBottom, drawX, drawY, (byte) -25);
                                            ActionDispatcher.drawer.popState();
                                            ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                            client.dirtyFlags[slotIndex] = true;
                                        }
                                        continue;
                                    }
                                }
                                // Type 0 widgets are containers: they draw nothing themselves
                                // except an item icon and an optional tint, but recurse into their
                                // children.
                                if (0 == -1371795959 * widget.type) {
                                    // For the cancel target, the viewport is first set to the full
                                    // size from GameBootstrap and DisplayInfo before the children
                                    // are drawn.
                                    if (-4893441 * Widget.CANCEL_TARGET == widget.actionType * -722987329) {
                                        if (mode != 1565279891) {
                                            throw new IllegalStateException();
                                        }
                                        ActionDispatcher.drawer.setViewport(0, 0, -1641316675 * GameBootstrap.viewportWidth, -837921869 * DisplayInfo.viewportHeight);
                                    }
                                    // Children are drawn twice over. The first call finds widgets
                                    // in the same array whose parent id is this widget's id; the
                                    // second draws the widget's own children array. Both use the
                                    // narrowed clip and this widget's slot, and both shift by the
                                    // scroll amounts, so scrollY 40 draws the children 40 pixels
                                    // higher.
                                    drawWidgets(widgets, -1982078391 * widget.id, innerLeft, innerTop, innerRight, innerBottom, drawX - widget.scrollX * 1877405877, drawY - -14097267 * widget.scrollY, slotIndex, nested, 1565279891);
                                    if (widget.children != null) {
                                        drawWidgets(widget.children, widget.id * -1982078391, innerLeft, innerTop, innerRight, innerBottom, drawX - widget.scrollX * 1877405877, drawY - -14097267 * widget.scrollY, slotIndex, nested, 1565279891);
                                    }
                                    // An Item cached under this widget's id in client.widgetCache
                                    // draws its icon over the container with the same clip, scroll
                                    // and slot.
                                    Item item = (Item) client.widgetCache.get(widget.id * -1982078391);
                                    if (item != null) {
                                        ItemRenderer.drawItemIcon(-19836455 * item.index, innerLeft, innerTop, innerRight, innerBottom, drawX - 1877405877 * widget.scrollX, drawY - -14097267 * widget.scrollY, slotIndex, 1792158470);
                                    }
                                    // For the cancel target, a render pass starts when the drawer
                                    // reports it ready. With client.gameState 8, the region under
                                    // the widget is also refreshed.
                                    if (-4893441 * Widget.CANCEL_TARGET == -722987329 * widget.actionType) {
                                        if (ActionDispatcher.drawer.isPassReady()) {
                                            ActionDispatcher.drawer.beginPass();
                                            if (8 == 2033567995 * client.gameState) {
                                                ObjectDefinition2.refreshRegion(drawX, drawY, -719017229 * widget.width, widget.height * 908189925, 1125660501);
                                            }
                                        }
                                        // In game phase 2, the container is covered with a tint.
                                        // Once client.waveCounter reaches client.endTick, the
                                        // target tint is used as it is; before that, each channel
                                        // fades from a previous value toward the target.
                                        if (2 == client.gamePhase * 990760269) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            int edgeA = -937182549 * client.tintAlpha;
                                            int edgeB = client.tintRed * -1301422823;
                                            int edgeC = client.tintGreen * -2053278889;
                                            int edgeD = -333209939 * client.tintBlue;
                                            if (-1041861617 * client.waveCounter < client.endTick * -278120727) {
                                                // blend is the fraction of the fade already done.
                                                // For example, with startTick 100, endTick 200 and
                                                // waveCounter 150, blend is 0.5, and each channel is
                                                // halfway between the previous value and the target.
                                                float blend = (-1041861617 * client.waveCounter - client.startTick * 89097903) * 1.0F / (-278120727 * client.endTick - 89097903 * client.startTick);
                                                edgeA = (int) (blend * (client.tintAlpha * -937182549) + (1.0F - blend) * (ObjectDefinition2.nextId * 1959309625));
                                                edgeB = (int) ((1.0F - blend) * (client.lerpTarget * -1393660863) + client.tintRed * -1301422823 * blend);
                                                edgeC = (int) ((1.0F - blend) * (1458463475 * RedrawEffect.pendingRedraws) + blend * (-2053278889 * client.tintGreen));
                                                edgeD = (int) (blend * (-333209939 * client.tintBlue) + ConnectionManager.previousTintBlue * -1371296203 * (1.0F - blend));
                                            }
                                            // The four channels are packed as ARGB, with alpha in
                                            // the top byte. Alpha 128, red 255, green 0 and blue 0
                                            // give 0x80FF0000. A zero or negative alpha draws
                                            // nothing.
                                            if (edgeA > 0) {
                                                ActionDispatcher.drawer.fillRect(innerLeft, innerTop, innerRight - innerLeft, innerBottom - innerTop, edgeA << 24 | edgeB << 16 | edgeC << 8 | edgeD, -1947891083);
                                            }
                                        }
                                    }
                                    // The recursive calls left their own clips on the drawer, so
                                    // the parent clip is restored before any later widget draws.
                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                }
                                // A widget whose slot is not marked visible in client.visibleSlots
                                // is skipped, unless client.activeCount2, scaled, is greater than
                                // 1.
                                if (!client.visibleSlots[slotIndex]) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    if (client.activeCount2 * -2045274397 <= 1) {
                                        continue;
                                    }
                                }
                                // Type 3 widgets are filled rectangles. Alpha 0 draws the plain
                                // colour with a forced 0xff top byte; any other alpha uses opacity
                                // 255 - alpha and passes 1 as the final argument instead of 0.
                                if (3 == -1371795959 * widget.type) {
                                    if (alphaValue == 0) {
                                        if (mode != 1565279891) {
                                            return;
                                        }
                                        // solid picks drawFilledRect; otherwise drawFilledRectAlt
                                        // gets the same arguments.
                                        if (widget.solid) {
                                            ActionDispatcher.drawer.drawFilledRect(drawX, drawY, widget.width * -719017229, widget.height * 908189925, 0xff000000 | widget.colour * 2114745659, 0);
                                        } else {
                                            ActionDispatcher.drawer.drawFilledRectAlt(drawX, drawY, widget.width * -719017229, 908189925 * widget.height, 0xff000000 | 2114745659 * widget.colour, 0);
                                        }
                                    } else if (widget.solid) {
                                        if (mode != 1565279891) {
                                            return;
                                        }
                                        // The shift applies to (255 - alpha), and the mask applies
                                        // to the colour before the OR. So alpha 64 with colour
                                        // 0x00FF00 gives 0xBF00FF00: opacity 191 over green.
                                        ActionDispatcher.drawer.drawFilledRect(drawX, drawY, -719017229 * widget.width, 908189925 * widget.height, 255 - (alphaValue & 0xff) << 24 | widget.colour * 2114745659 & 0xffffff, 1);
                                    } else {
                                        ActionDispatcher.drawer.drawFilledRectAlt(drawX, drawY, widget.width * -719017229, 908189925 * widget.height, 255 - (alphaValue & 0xff) << 24 | 2114745659 * widget.colour & 0xffffff, 1);
                                    }
                                } else if (-1371795959 * widget.type == 4) {
                                    if (mode != 1565279891) {
                                        return;
                                    }
                                    // Type 4 widgets draw text; opacity is 255 minus alpha, so a
                                    // widget with alpha 255 draws nothing.
                                    int edgeA = 255 - (alphaValue & 0xff);
                                    if (0 != edgeA) {
                                        // A font that cannot be loaded draws no text; the missing
                                        // asset is reported only when Widget.debugHints is set.
                                        CacheEntry2 font = widget.getFont(Assets.fontLoader, client.defaultFont, -8500964);
                                        if (null == font) {
                                            if (Widget.debugHints) {
                                                ArchiveLoader3.reportMissing(widget, 1481191054);
                                            }
                                        } else {
                                            int colourRgb = widget.colour * 2114745659;
                                            String text = widget.text;
                                            fontCase:
                                            {
                                                // An item widget shows the item definition's name,
                                                // and the literal text "null" when the name is
                                                // missing.
                                                if (widget.itemId * -258905001 != -1) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    ItemDefinition seqDef = ItemRegistry.loader.getSequence(-258905001 * widget.itemId, 1785206731);
                                                    text = seqDef.name;
                                                    if (text == null) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        text = "null";
                                                    }
                                                    // The amount suffix is skipped only when the item's
                                                    // kind is not 1 and the amount is exactly 1.
                                                    // Otherwise, any amount other than -1 adds a colour
                                                    // tag, ItemInfo.suffix and " x" with the formatted
                                                    // amount, so amount 5 shows as the name followed by
                                                    // x and the formatted 5.
                                                    if (1128712313 * seqDef.kind != 1) {
                                                        if (1128234347 * widget.itemAmount == 1) {
                                                            break fontCase;
                                                        }
                                                        if (mode != 1565279891) {
                                                            throw new IllegalStateException();
                                                        }
                                                    }
                                                    if (1128234347 * widget.itemAmount != -1) {
                                                        text = ModelDecoder2.colourTag(16748608, (byte) 116) + text + ItemInfo.suffix + " x" + QuantityFormat.format(widget.itemAmount * 1128234347, -2031042885);
                                                    }
                                                }
                                            }
                                            // A text key, when set, replaces the text computed
                                            // above with the looked-up string, or with an empty
                                            // string when the lookup finds nothing.
                                            if (-1 != widget.textKeyId * 1278496971) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                text = DefinitionCache.lookupStringForKey(1278496971 * widget.textKeyId, (byte) -29);
                                                if (null == text) {
                                                    text = "";
                                                }
                                            }
                                            // The hovered widget shows the formatted prefix for
                                            // client.language instead of its own text; its colour
                                            // stays the widget's colour.
                                            if (widget == client.hoveredWidget) {
                                                text = Constants4.prefixes.format(client.language, (byte) 9);
                                                colourRgb = widget.colour * 2114745659;
                                            }
                                            // With client.debugOutline set, a rectangle is drawn
                                            // over the text bounds, and the clip is restored after
                                            // the text is drawn.
                                            if (client.debugOutline) {
                                                ActionDispatcher.drawer.drawRect(drawX, drawY, -719017229 * widget.width + drawX, 908189925 * widget.height + drawY);
                                            }
                                            // The opacity goes into the top byte and is ORed with
                                            // the colour; it also serves as the shadow value, so
                                            // text and shadow fade together.
                                            int alphaShift = edgeA << 24;
                                            // Widgets with hasShadow go through drawTextA; the
                                            // rest use drawTextB, which also takes the two fade
                                            // fields. In both paths, a widget without a visible
                                            // shadow passes -1 as the shadow value.
                                            if (widget.hasShadow) {
                                                font.drawTextA(text, drawX, drawY, widget.width * -719017229, 908189925 * widget.height, alphaShift | colourRgb, widget.shadowVisible ? alphaShift : -1, -1003797423 * widget.outlineSize, widget.shadowDepth * 2034243359, client.rng, 633314033 * Priority.nextId, client.colorTable, CacheConfig.dotModels, null, 1528722929);
                                            } else {
                                                String textValue = text;
                                                int fontX = drawX;
                                                int fontY = drawY;
                                                int fontW = widget.width * -719017229;
                                                int fontH = widget.height * 908189925;
                                                int fontColour = alphaShift | colourRgb;
                                                int fontShadow;
                                                if (widget.shadowVisible) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    fontShadow = alphaShift;
                                                } else {
                                                    fontShadow = -1;
                                                }
                                                font.drawTextB(textValue, fontX, fontY, fontW, fontH, fontColour, fontShadow, -1003797423 * widget.outlineSize, 2034243359 * widget.shadowDepth, widget.fadeB * -648962263, widget.fadeC * -28690967, CacheConfig.dotModels, null, null, 0, 0, 263148179);
                                            }
                                            if (client.debugOutline) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                            }
                                        }
                                    }
                                } else if (5 == -1371795959 * widget.type) {
                                    // A non-negative modelSlot draws a sprite from the camera
                                    // state and the active icon, with the tile coordinates shifted
                                    // left by 3, so tileX 5 becomes 40.
                                    if (widget.modelSlot * -1793668115 >= 0) {
                                        widget.getSpriteOf(SceneGlobals.cameraState, HudIcon.activeIcon, 899488915).draw(ActionDispatcher.drawer, 0, drawX, drawY, -719017229 * widget.width, 908189925 * widget.height, 1029181051 * widget.tileX << 3, widget.tileY * 2028721237 << 3, 0, 0, -737582498);
                                    } else {
                                        Cell cell;
                                        // The cell comes from the item when itemId is set, from
                                        // the text key when that is set, and from the widget's own
                                        // sprite otherwise, in that order of precedence.
                                        if (-1 != widget.itemId * -258905001) {
                                            PlayerAppearance tint = widget.useTint ? ViewportState.localPlayer.appearance : null;
                                            cell = ItemRegistry.loader.loadCell(ActionDispatcher.drawer, -258905001 * widget.itemId, 1128234347 * widget.itemAmount, widget.outlineType * 1782534903, 0xff000000 | 433803381 * widget.shadowColor, -37463993 * widget.amountMode, tint, 1274121671);
                                        } else if (1278496971 * widget.textKeyId != -1) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            cell = CacheWriter.lookupEntity(ActionDispatcher.drawer, widget.textKeyId * 1278496971, (byte) 62);
                                            // A video changes every frame: its slot is drawn again, as the game view's is.
                                            client.dirtyFlags[slotIndex] = true;
                                        } else {
                                            cell = widget.getSpriteA(ActionDispatcher.drawer, 1682970772);
                                        }
                                        // A null cell draws nothing and is reported only when
                                        // Widget.debugHints is set.
                                        if (cell != null) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            int cellW = cell.getWidth();
                                            int cellH = cell.getHeight();
                                            int edgeA = 255 - (alphaValue & 0xff);
                                            if (0 != edgeA) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                int colourRgb;
                                                // A colour of -1, or one whose low 24 bits are all
                                                // zero, is replaced by white (0xFFFFFF), so such
                                                // cells are drawn untinted rather than in black.
                                                if (-1 == widget.colour * 2114745659) {
                                                    colourRgb = 16777215;
                                                } else {
                                                    colourRgb = widget.colour * 2114745659 & 0xffffff;
                                                    if (0 == colourRgb) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        colourRgb = 16777215;
                                                    }
                                                }
                                                // The tint combines the colour with the opacity in
                                                // the top byte. Only fully opaque white gives -1,
                                                // and then edgeD is 0 and the plain draw calls are
                                                // used; every other tint uses the alpha calls with
                                                // edgeB.
                                                int edgeB = colourRgb | edgeA << 24;
                                                int edgeC;
                                                if (edgeB != -1) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    edgeC = 1;
                                                } else {
                                                    edgeC = 0;
                                                }
                                                int edgeD = edgeC;
                                                // Tiled cells are drawn in a grid that covers the
                                                // widget; the clip is restored once the grid is
                                                // done.
                                                if (widget.tiled) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    ActionDispatcher.drawer.drawRect(drawX, drawY, drawX + widget.width * -719017229, drawY + widget.height * 908189925);
                                                    if (widget.tileStep * -701606737 != 0) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        // The tile counts round up, so partial tiles at the
                                                        // edges are included. For example, width 70 with
                                                        // 32-pixel cells gives (31 + 70) / 32 = 3 columns.
                                                        int edgeE = (cellW - 1 + widget.width * -719017229) / cellW;
                                                        int edgeF = (cellH - 1 + 908189925 * widget.height) / cellH;
                                                        for (int edgeG = 0; edgeG < edgeE; edgeG++) {
                                                            if (mode != 1565279891) {
                                                                return;
                                                            }
                                                            for (int edgeH = 0; edgeH < edgeF; edgeH++) {
                                                                if (mode != 1565279891) {
                                                                    return;
                                                                }
                                                                if (edgeD != 0) {
                                                                    // Each tile is placed by its centre, cell column
                                                                    // times width plus half a cell from the widget's
                                                                    // corner, at scale 4096 and rotated by tileStep.
                                                                    cell.drawScaledAlpha(edgeG * cellW + drawX + cellW / 2.0F, drawY + cellH * edgeH + cellH / 2.0F, 4096, widget.tileStep * -701606737, 0, edgeB, 1);
                                                                } else {
                                                                    cell.setPosition(edgeG * cellW + drawX + cellW / 2.0F, drawY + edgeH * cellH + cellH / 2.0F, 4096, widget.tileStep * -701606737);
                                                                }
                                                            }
                                                        }
                                                    } else if (edgeD != 0) {
                                                        // With no rotation, tiling falls back to one call
                                                        // over the whole widget area: drawAlpha with the
                                                        // tint, or drawSimple without it.
                                                        cell.drawAlpha(drawX, drawY, -719017229 * widget.width, widget.height * 908189925, 0, edgeB, 1);
                                                    } else {
                                                        cell.drawSimple(drawX, drawY, -719017229 * widget.width, 908189925 * widget.height);
                                                    }
                                                    ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                                } else if (edgeD != 0) {
                                                    // For a single tinted cell, a non-zero tileStep
                                                    // draws it rotated and scaled about the widget
                                                    // centre. A cell whose size exactly matches the
                                                    // widget is drawn unscaled; any other size is
                                                    // stretched to fit.
                                                    if (widget.tileStep * -701606737 != 0) {
                                                        cell.drawScaledAlpha(drawX + -719017229 * widget.width / 2.0F, widget.height * 908189925 / 2.0F + drawY, 1252995072 * widget.width / cellW, widget.tileStep * -701606737, 0, edgeB, 1);
                                                    } else {
                                                        if (widget.width * -719017229 == cellW) {
                                                            if (widget.height * 908189925 == cellH) {
                                                                cell.drawAlphaAt(drawX, drawY, 0, edgeB, 1);
                                                                continue;
                                                            }
                                                            if (mode != 1565279891) {
                                                                throw new IllegalStateException();
                                                            }
                                                        }
                                                        cell.drawScaled(drawX, drawY, -719017229 * widget.width, 908189925 * widget.height, 0, edgeB, 1);
                                                    }
                                                } else if (0 != widget.tileStep * -701606737) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    cell.drawRotated(drawX + widget.width * -719017229 / 2.0F, widget.height * 908189925 / 2.0F + drawY, cellW / 2.0F, cellH / 2.0F, widget.width * 1252995072 / cellW, 504254464 * widget.height / cellH, -701606737 * widget.tileStep, 1, -1, 1);
                                                } else {
                                                    // An untinted cell whose size exactly matches the
                                                    // widget is drawn at the corner; any other size goes
                                                    // through drawRect with the widget's width and
                                                    // height.
                                                    if (widget.width * -719017229 == cellW) {
                                                        if (mode != 1565279891) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (cellH == 908189925 * widget.height) {
                                                            cell.draw(drawX, drawY);
                                                            continue;
                                                        }
                                                    }
                                                    cell.drawRect(drawX, drawY, widget.width * -719017229, widget.height * 908189925);
                                                }
                                            }
                                        } else if (Widget.debugHints) {
                                            if (mode != 1565279891) {
                                                throw new IllegalStateException();
                                            }
                                            ArchiveLoader3.reportMissing(widget, 1481191054);
                                        }
                                    }
                                } else if (6 == widget.type * -1371795959) {
                                    // Type 6 widgets draw a 3D model. The drawer state is pushed,
                                    // and the selected world plane's state is reset before a model
                                    // is built.
                                    ActionDispatcher.drawer.pushState();
                                    client.world.selectPlane((byte) 62).resetState(1309820188);
                                    ModelData3 model = null;
                                    // The build flags start at 2048; a non-zero spinAmount adds
                                    // 0x80000.
                                    int edgeA = 2048;
                                    if (0 != widget.spinAmount * -1126243529) {
                                        edgeA |= 0x80000;
                                    }
                                    int edgeB = 0;
                                    modelCase:
                                    {
                                        // An item widget builds its model from the item
                                        // definition's sub-definition for the widget's amount,
                                        // tinted with the local player's appearance when useTint
                                        // is set.
                                        if (-1 != widget.itemId * -258905001) {
                                            ItemDefinition seqDef = ItemRegistry.loader.getSequence(-258905001 * widget.itemId, 2101918999);
                                            if (seqDef != null) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                ItemDefinition seqDef2 = seqDef.getSubDef(1128234347 * widget.itemAmount, (byte) 104);
                                                Actor2 target = ActionDispatcher.drawer;
                                                int edgeI = edgeA;
                                                PlayerAppearance appearance;
                                                if (widget.useTint) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    appearance = ViewportState.localPlayer.appearance;
                                                } else {
                                                    appearance = null;
                                                }
                                                model = seqDef2.buildModel(target, edgeI, 1, appearance, widget.seqPlayer, 0, 0, 0, 0, -1297997677);
                                                if (null != model) {
                                                    // A built item model is raised by half its height: a
                                                    // height value of 100 gives an offset of -50, used
                                                    // later in the model's translation.
                                                    edgeB = -model.getHeightValue() >> 1;
                                                } else {
                                                    ArchiveLoader3.reportMissing(widget, 1481191054);
                                                }
                                            }
                                        } else if (-1124996795 * widget.modelType == 3) {
                                            if (mode != 1565279891) {
                                                throw new IllegalStateException();
                                            }
                                            // Model type 3 needs an index from 0 to 2047 into
                                            // client.npcList2. It builds only for the local
                                            // player's index or for an entry whose hashed name
                                            // equals the widget's nameHash.
                                            int edgeI = -448061679 * widget.objectId;
                                            if (edgeI >= 0) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                if (edgeI < 2048) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    Npc npc1 = client.npcList2[edgeI];
                                                    if (npc1 != null) {
                                                        if (mode != 1565279891) {
                                                            return;
                                                        }
                                                        if (edgeI == 342021711 * client.localPlayerIndex || NetworkSender.hashString(npc1.name, 1385449557) == widget.nameHash * -1303227411) {
                                                            model = widget.buildDrawable(ActionDispatcher.drawer, edgeA, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, ClientUpdater.tooltipManager, PacketType.current, PacketType.current, widget.seqPlayer, npc1.appearance, 977582068);
                                                            if (null == model) {
                                                                if (mode != 1565279891) {
                                                                    throw new IllegalStateException();
                                                                }
                                                                if (Widget.debugHints) {
                                                                    ArchiveLoader3.reportMissing(widget, 1481191054);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (-1124996795 * widget.modelType == 5) {
                                            int edgeI = widget.objectId * -448061679;
                                            Npc npc1 = null;
                                            npcCase:
                                            {
                                                // Index -1 uses ViewportState.localPlayer. Any other index
                                                // outside 0 to 2047 leaves npc1 null, and nothing is
                                                // built. A real index must also be the local player
                                                // or match nameHash.
                                                if (edgeI >= 0) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (edgeI < 2048) {
                                                        npc1 = client.npcList2[edgeI];
                                                        break npcCase;
                                                    }
                                                }
                                                if (edgeI == -1) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    npc1 = ViewportState.localPlayer;
                                                }
                                            }
                                            if (null != npc1) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                if (null != npc1.appearance) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    if (-1 != edgeI) {
                                                        if (mode != 1565279891) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (edgeI != client.localPlayerIndex * 342021711 && NetworkSender.hashString(npc1.name, -155152821) != widget.nameHash * -1303227411) {
                                                            break modelCase;
                                                        }
                                                    }
                                                    // The player-style model is built from the entry's
                                                    // appearance, with client.equipmentLayout and the
                                                    // widget's sequence player.
                                                    model = npc1.appearance.buildModel(ActionDispatcher.drawer, edgeA, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, PacketType.current, PacketType.current, widget.seqPlayer, null, null, null, 0, true, client.equipmentLayout, (byte) 1);
                                                }
                                            }
                                        } else if (-1124996795 * widget.modelType != 8 && -1124996795 * widget.modelType != 9) {
                                            // Every other type except 8 and 9 builds the widget's
                                            // own drawable. It passes the sequence player only
                                            // when one is set and reports a sequence; otherwise it
                                            // passes null.
                                            if (null != widget.seqPlayer && widget.seqPlayer.hasSequence((byte) 27)) {
                                                model = widget.buildDrawable(ActionDispatcher.drawer, edgeA, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, ClientUpdater.tooltipManager, PacketType.current, PacketType.current, widget.seqPlayer, ViewportState.localPlayer.appearance, 182040220);
                                                if (model == null && Widget.debugHints) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    ArchiveLoader3.reportMissing(widget, 1481191054);
                                                }
                                            } else {
                                                model = widget.buildDrawable(ActionDispatcher.drawer, edgeA, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, ClientUpdater.tooltipManager, PacketType.current, PacketType.current, null, ViewportState.localPlayer.appearance, -1336382390);
                                                if (null == model && Widget.debugHints) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    ArchiveLoader3.reportMissing(widget, 1481191054);
                                                }
                                            }
                                        } else {
                                            // Types 8 and 9 build from the CellTable found for the
                                            // widget's object id; no table means no model.
                                            CellTable cellTable = CellLookup.get(-448061679 * widget.objectId, false, 1295516436);
                                            if (cellTable != null) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                Actor2 target = ActionDispatcher.drawer;
                                                int edgeI = edgeA;
                                                SequencePlayer seqPlayer = widget.seqPlayer;
                                                int edgeJ = -1303227411 * widget.nameHash;
                                                boolean flagZ;
                                                // The flag passed to createModel is true for type 9
                                                // and false for type 8.
                                                if (9 == widget.modelType * -1124996795) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    flagZ = true;
                                                } else {
                                                    flagZ = false;
                                                }
                                                PlayerAppearance appearance;
                                                if (widget.useTint) {
                                                    if (mode != 1565279891) {
                                                        return;
                                                    }
                                                    appearance = ViewportState.localPlayer.appearance;
                                                } else {
                                                    appearance = null;
                                                }
                                                model = cellTable.createModel(target, edgeI, seqPlayer, edgeJ, flagZ, appearance, (short) -19204);
                                            }
                                        }
                                    }
                                    // Everything that follows runs only if some branch produced a
                                    // model.
                                    if (model != null) {
                                        // A non-zero spin applies an offset with the three spin
                                        // axes and the spin amount before the model is placed.
                                        if (widget.spinAmount * -1126243529 != 0) {
                                            model.applyOffset(widget.spinX * -748283539, -838749301 * widget.spinY, widget.spinZ * 526339441, -1126243529 * widget.spinAmount);
                                        }
                                        int edgeI;
                                        // The zoom is a scale relative to 512. Width 100 with
                                        // zoomX 200 gives (100 << 9) / 200 = 256; a zoom of 0 or
                                        // less keeps 512.
                                        if (widget.zoomX * -796045767 > 0) {
                                            edgeI = (widget.width * -719017229 << 9) / (-796045767 * widget.zoomX);
                                        } else {
                                            edgeI = 512;
                                        }
                                        int edgeJ;
                                        if (widget.zoomY * -1863702771 > 0) {
                                            if (mode != 1565279891) {
                                                throw new IllegalStateException();
                                            }
                                            edgeJ = (widget.height * 908189925 << 9) / (-1863702771 * widget.zoomY);
                                        } else {
                                            edgeJ = 512;
                                        }
                                        // The model is centred in the widget. Unless useRawOffset
                                        // is set, the widget offsets are scaled by the zoom and
                                        // shifted right by 9, so offsetX 40 at zoom 256 moves the
                                        // centre 20 pixels.
                                        int edgeK = widget.width * -719017229 / 2 + drawX;
                                        int edgeL = drawY + 908189925 * widget.height / 2;
                                        if (!widget.useRawOffset) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            edgeK += widget.offsetX * -731464257 * edgeI >> 9;
                                            edgeL += 132293753 * widget.offsetY * edgeJ >> 9;
                                        }
                                        // The camera target is reset to identity before the drawer
                                        // takes it, so no transform from an earlier widget carries
                                        // over.
                                        client.cameraTarget.setIdentity();
                                        ActionDispatcher.drawer.setCamera(client.cameraTarget);
                                        CameraRenderer camera = ActionDispatcher.drawer.getCamera();
                                        // The second yaw adds the widget's zLevel to the world's
                                        // value.
                                        int yawA = client.world.getYawA(1644966848);
                                        int yawB = client.world.getYawB(-674295392) + 1648565635 * widget.zLevel;
                                        // With Transform.mode 3, timer samples replace the world
                                        // yaws. Detailed drawing uses drawMesh, which takes a
                                        // depth of zLevel, or zLevel shifted left by 2 unless
                                        // useRawOffset is set; other widgets use drawMeshSimple.
                                        if (widget.drawDetailed) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            if (3 == 1225671807 * Transform.mode) {
                                                if (mode != 1565279891) {
                                                    return;
                                                }
                                                if (widget.useRawOffset) {
                                                    if (mode != 1565279891) {
                                                        throw new IllegalStateException();
                                                    }
                                                    camera.drawMesh(edgeK, edgeL, edgeI, edgeJ, Timers.timer.sampleA(-198952352), Timers.timer.sampleB(459674327), -1641316675 * GameBootstrap.viewportWidth, -837921869 * DisplayInfo.viewportHeight, widget.zLevel * 1648565635);
                                                } else {
                                                    camera.drawMesh(edgeK, edgeL, edgeI, edgeJ, Timers.timer.sampleA(-1318778042), Timers.timer.sampleB(265027867), -1641316675 * GameBootstrap.viewportWidth, -837921869 * DisplayInfo.viewportHeight, 1648565635 * widget.zLevel << 2);
                                                }
                                            } else if (widget.useRawOffset) {
                                                camera.drawMesh(edgeK, edgeL, edgeI, edgeJ, yawA, yawB, -1641316675 * GameBootstrap.viewportWidth, -837921869 * DisplayInfo.viewportHeight, widget.zLevel * 1648565635);
                                            } else {
                                                camera.drawMesh(edgeK, edgeL, edgeI, edgeJ, yawA, yawB, -1641316675 * GameBootstrap.viewportWidth, -837921869 * DisplayInfo.viewportHeight, widget.zLevel * 1648565635 << 2);
                                            }
                                        } else if (3 == Transform.mode * 1225671807) {
                                            camera.drawMeshSimple(edgeK, edgeL, edgeI, edgeJ, Timers.timer.sampleA(-1860710024), Timers.timer.sampleB(351568473), -1641316675 * GameBootstrap.viewportWidth, DisplayInfo.viewportHeight * -837921869);
                                        } else {
                                            camera.drawMeshSimple(edgeK, edgeL, edgeI, edgeJ, yawA, yawB, GameBootstrap.viewportWidth * -1641316675, DisplayInfo.viewportHeight * -837921869);
                                        }
                                        ActionDispatcher.drawer.restoreCamera(camera);
                                        // After the camera is restored, the blend is set.
                                        // clearDepth turns lighting off for the draw and back on
                                        // afterwards.
                                        ActionDispatcher.drawer.setBlend(2, 0);
                                        if (widget.clearDepth) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            ActionDispatcher.drawer.setLighting(false);
                                        }
                                        // With raw offsets, the model is rotated about X, then Y,
                                        // then Z by the roll, pitch and yaw angles, then
                                        // translated by the widget's three offsets.
                                        if (widget.useRawOffset) {
                                            if (mode != 1565279891) {
                                                throw new IllegalStateException();
                                            }
                                            client.modelOffset.rotate(1.0F, 0.0F, 0.0F, Trig.toRadians(1499420707 * widget.rollAngle));
                                            client.modelOffset.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(widget.pitchAngle * 469773775));
                                            client.modelOffset.rotate(0.0F, 0.0F, 1.0F, Trig.toRadians(widget.yawAngle * 2119007899));
                                            client.modelOffset.translate(widget.offsetX * -731464257, widget.offsetY * 132293753, widget.offsetZ * 1370638755);
                                        } else {
                                            // Otherwise, the depth is split across the Y and Z
                                            // axes by the roll angle. The distance zLevel << 2 is
                                            // multiplied by a sine or cosine table entry, and the
                                            // shift by 14 divides the product by 16384.
                                            int edgeM = (1648565635 * widget.zLevel << 2) * Trig.sine[widget.rollAngle * 1499420707 << 3] >> 14;
                                            int edgeN = (widget.zLevel * 1648565635 << 2) * Trig.cosine[1499420707 * widget.rollAngle << 3] >> 14;
                                            // The default path rotates by the negated yaw about Z
                                            // and by the pitch about Y, both angles shifted left
                                            // by 3. It then translates by the base offset, the
                                            // depth step plus the roll split plus the half-height
                                            // lift found earlier, and applies the roll about X
                                            // last.
                                            client.modelOffset.rotate(0.0F, 0.0F, 1.0F, Trig.toRadians(-(2119007899 * widget.yawAngle) << 3));
                                            client.modelOffset.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(469773775 * widget.pitchAngle << 3));
                                            client.modelOffset.translate(-980484901 * widget.offsetBase << 2, edgeB + (widget.depthStep * 821284899 << 2) + edgeM, (widget.depthStep * 821284899 << 2) + edgeN);
                                            client.modelOffset.rotate(1.0F, 0.0F, 0.0F, Trig.toRadians(widget.rollAngle * 1499420707 << 3));
                                        }
                                        // The widget renders the model at the current wave
                                        // counter; the state pushed before the build is popped
                                        // right after, and depth testing is turned on for the
                                        // model pass.
                                        widget.render(ActionDispatcher.drawer, model, client.modelOffset, -1041861617 * client.waveCounter, 1767428028);
                                        ActionDispatcher.drawer.popState();
                                        ActionDispatcher.drawer.setDepthTest(true);
                                        ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                        if (client.debugOutline) {
                                            ActionDispatcher.drawer.drawRect(drawX, drawY, -719017229 * widget.width + drawX, drawY + 908189925 * widget.height);
                                        }
                                        // The model itself is rendered with the same offset. Only
                                        // widgets that are not detailed and have a childNode bind
                                        // that node's material.
                                        model.render(client.modelOffset, null, 1);
                                        if (!widget.drawDetailed && null != widget.childNode) {
                                            ActionDispatcher.drawer.bindMaterial(widget.childNode.getId());
                                        }
                                        if (client.debugOutline) {
                                            if (mode != 1565279891) {
                                                return;
                                            }
                                            ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                        }
                                        // Depth testing is turned off, all drawer state is
                                        // restored and the parent clip is set again, so the next
                                        // widget starts clean.
                                        ActionDispatcher.drawer.setDepthTest(false);
                                        ActionDispatcher.drawer.restoreAll();
                                        ActionDispatcher.drawer.setClip(clipLeft, clipTop, clipRight, clipBottom);
                                        if (widget.clearDepth) {
                                            ActionDispatcher.drawer.setLighting(true);
                                        }
                                    }
                                } else if (-1371795959 * widget.type == 9) {
                                    // Type 9 widgets draw a line between opposite corners of their
                                    // rectangle.
                                    int edgeA;
                                    int edgeB;
                                    int edgeC;
                                    int edgeD;
                                    // reversed swaps the vertical ends. With drawX 10, drawY 20,
                                    // width 30 and height 40, the line runs from (10, 60) to (40,
                                    // 20) instead of from (10, 20) to (40, 60).
                                    if (widget.reversed) {
                                        edgeA = drawX;
                                        edgeB = widget.height * 908189925 + drawY;
                                        edgeC = drawX + widget.width * -719017229;
                                        edgeD = drawY;
                                    } else {
                                        edgeA = drawX;
                                        edgeB = drawY;
                                        edgeC = drawX + widget.width * -719017229;
                                        edgeD = widget.height * 908189925 + drawY;
                                    }
                                    // Blend mode 1 uses the solid frame call; any other mode is
                                    // passed on to drawFrame. The colour is always forced fully
                                    // opaque.
                                    if (widget.blendMode * -1166979793 == 1) {
                                        if (mode != 1565279891) {
                                            throw new IllegalStateException();
                                        }
                                        ActionDispatcher.drawer.drawFrameSolid(edgeA, edgeB, edgeC, edgeD, 0xff000000 | 2114745659 * widget.colour, 0);
                                    } else {
                                        ActionDispatcher.drawer.drawFrame(edgeA, edgeB, edgeC, edgeD, 0xff000000 | 2114745659 * widget.colour, -1166979793 * widget.blendMode, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.ke(" + ')');
        }
    }

    /**
     * Empties the static CellTable.cache, so the next CellLookup for types 8 and 9 must rebuild
     * its table.
     */
    static void flushCells(int unused) {
        try {
            CellTable.cache.clear(2041743197);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.f(" + ')');
        }
    }

    /**
     * A script operation that works on the ScriptState int stack. It reads a value at an index
     * derived from the adjusted stack size, maps it through RecordReader.sharedReader.sceneIndex,
     * and writes the result one below the index derived after a second adjustment.
     */
    static final void applyUnaryOp(ScriptState frame, int mode) {
        try {
            int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.sceneIndex.lookup(value, -1949356399);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "zi.atv(" + ')');
        }
    }
}
