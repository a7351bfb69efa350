/*
 * Holds script handlers that pop arguments from a ScriptState and push results, plus two routines
 * that work on shared client state. drawLetterbox paints the canvas area around the viewport.
 * readSlotUpdates copies values from a ByteBuffer2 into ObjectTable entries. applyScriptArgs
 * relies on ScriptOps3.popArgs and passes the guard value that popArgs demands for string
 * arguments. Branches that return early for certain guard values skip their pushes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.File;

public class UiScriptOps {
    /**
     * Each INDEX_ constant equals the number in its name.
     */
    static final int INDEX_13 = 13;
    static final int INDEX_8 = 8;
    static final int INDEX_12 = 12;
    static final int INDEX_11 = 11;
    static final int INDEX_10 = 10;
    static final int INDEX_2 = 2;
    static final int INDEX_15 = 15;
    static final int INDEX_5 = 5;
    static final int INDEX_6 = 6;
    static final int INDEX_14 = 14;
    static final int INDEX_17 = 17;
    static final int INDEX_4 = 4;
    static final int INDEX_7 = 7;
    static final int INDEX_9 = 9;
    static final int INDEX_16 = 16;
    static final int INDEX_3 = 3;
    static final int INDEX_1 = 1;

    /**
     * Paints black the parts of the canvas that the viewport leaves uncovered. Nothing is painted
     * while the fullscreen frame is up, or when no border has a positive size.
     */
    public static void drawLetterbox(byte guard) {
        try {
            if (null != ClientState.fullscreenFrame) {
                return;
            }

            // Left and top come from the canvas offset, while right and bottom are what remains
            // after offset and viewport; a canvas 800 wide with a 765-wide viewport and left
            // offset 10 gives right = 25.
            int left = 1320420697 * client.canvasOffsetX - 0;
            int top = client.canvasOffsetY * -348785727 - 0;
            int right = 201694707 * ColorEffect.canvasWidth - 0 - GameBootstrap.viewportWidth * -1641316675 - left;
            int bottom = 1910610695 * CameraState.canvasHeight - 0 - -837921869 * UpdateDecoder.viewportHeight - top;
            if (left <= 0 && right <= 0 && top <= 0) {
                if (bottom <= 0) {
                    return;
                }

                if (guard == 0) {
                    // This throw lies outside the inner try, so it is wrapped by the outer catch
                    // rather than ignored.
                    throw new IllegalStateException();
                }
            }

            // Fill the borders around the viewport with black.
            try {
                // Any exception from here on, including one from a null container or Graphics, is
                // swallowed below, which can leave the borders partly painted.
                Container container = ValueType.getActiveContainer(267661835);
                int offsetX = 0;
                int offsetY = 0;
                // On the frame itself, the insets shift every rectangle past its decorations so
                // the fills line up with the canvas.
                if (ProfileDefaults.frame == container) {
                    if (guard == 0) {
                        return;
                    }

                    Insets insets = ProfileDefaults.frame.getInsets();
                    offsetX = insets.left;
                    offsetY = insets.top;
                }

                Graphics graphics = container.getGraphics();
                try {
                    graphics.setColor(Color.black);
                    // Left and right strips span the full canvas height and top and bottom the
                    // full width, so corners are filled twice.
                    if (left > 0) {
                        graphics.fillRect(offsetX, offsetY, left, 1910610695 * CameraState.canvasHeight);
                    }

                    if (top > 0) {
                        if (guard == 0) {
                            return;
                        }

                        graphics.fillRect(offsetX, offsetY, 201694707 * ColorEffect.canvasWidth, top);
                    }

                    if (right > 0) {
                        if (guard == 0) {
                            // Unlike the earlier throw, this one is inside the inner try and is
                            // swallowed, so painting just stops.
                            throw new IllegalStateException();
                        }

                        graphics.fillRect(201694707 * ColorEffect.canvasWidth + offsetX - right, offsetY, right, 1910610695 * CameraState.canvasHeight);
                    }

                    if (bottom > 0) {
                        graphics.fillRect(offsetX, CameraState.canvasHeight * 1910610695 + offsetY - bottom, 201694707 * ColorEffect.canvasWidth, bottom);
                    }
                } finally {
                    // Disposing in finally releases the Graphics even when a fill throws.
                    graphics.dispose();
                }
            } catch (Exception ignored) {
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.fo(" + ')');
        }
    }

    UiScriptOps() throws Throwable {

        // Always fails with the Error, which the RuntimeException catch does not intercept.
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.<init>(" + ')');
        }
    }

    static final void applyScriptArgs(Widget widget, WidgetList widgets, ScriptState frame, byte guard) {
        try {
            // The signature is popped first, so it must sit above the arguments it describes.
            String signature = (String) frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393];
            // A non-null result makes the last signature character be dropped, e.g. "isX" becomes
            // "is", so popArgs takes no value for it.
            if (ChannelSampler.readIntArray(signature, frame, (byte) -90) != null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }

                signature = signature.substring(0, signature.length() - 1);
            }

            // popArgs returns null when its head int is -1, and hasListener is still set then.
            widget.scriptArgs = ScriptOps3.popArgs(signature, frame, -1162104649);
            widget.hasListener = true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.oi(" + ')');
        }
    }

    static final void pushSelectedFilePath(ScriptState frame, byte guard) {
        try {
            int done = 0;
            String path = "";
            // Without a chooser, or while it is not done, 0 and "" are pushed.
            if (null != frame.fileChooser) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }

                if (frame.fileChooser.isDone((byte) -6)) {
                    if (guard == 1) {
                        return;
                    }

                    // A done chooser with no selected file still reports done, with an empty path.
                    File file = frame.fileChooser.getSelectedFile((byte) 32);
                    if (null != file) {
                        if (guard == 1) {
                            return;
                        }

                        path = file.getPath();
                        if (path == null) {
                            path = "";
                        }
                    }

                    done = 1;
                    // Clearing the chooser reports the result once; the next call pushes 0 and "".
                    frame.fileChooser = null;
                }
            }

            // The flag goes on the int stack and the path on the object stack, unless a guard of 1
            // ended the method first.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = done != 0 ? 1 : 0;
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = path;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.ail(" + ')');
        }
    }

    static final void pushCatalogValue(ScriptState frame, int guard) {
        try {
            int id = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            // Pops an id and pushes the entry that RecordReader.sharedReader's catalog holds for
            // it.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.catalog.get(id, 120838423);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.atp(" + ')');
        }
    }

    static final void pushWidgetState(ScriptState frame, int guard) {
        try {
            int id = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            ItemDefinition sequence = ItemRegistry.loader.lookup(id, 1278252380);
            int value;
            // The definition's own value wins when usesOwnValue is set; otherwise
            // CursorType.defaults supplies alternateValue when alternate is set, else
            // defaultValue.
            if (sequence.usesOwnValue) {
                // This returns after the id was popped and before any push, leaving the int stack
                // one shorter.
                if (guard == 1608211988) {
                    return;
                }

                value = sequence.ownValue * 1868871247;
            } else if (sequence.alternate) {
                value = CursorType.defaults.alternateValue * 955493821;
            } else {
                value = CursorType.defaults.defaultValue * 2140725057;
            }

            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.acf(" + ')');
        }
    }

    static final void pushCurrentFrameValue(ScriptState frame, byte guard) {
        try {
            // frame.secondary picks which of the two frames supplies the widget.
            Widget widget = (frame.secondary ? frame.secondaryFrame : frame.primaryFrame).widget;
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = widget.offsetBase * -980484901;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.po(" + ')');
        }
    }

    static int advanceCounter(byte guard) {
        try {
            // The counter is advanced before it is read, so each result reflects the new value,
            // minus one.
            return (ScriptCaches.counter += 853618509) * -3169915 - 1;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.o(" + ')');
        }
    }

    static void readSlotUpdates(ByteBuffer2 buffer, int guard) {
        try {
            for (int index = 0; index < ObjectTable.count * 476716373; ++index) {
                int slot = buffer.readSmartRaw(2117967410);
                int value = buffer.readUShortSmart((byte) -29);
                // 65535 marks an empty slot.
                if (65535 == value) {
                    // Unless guard is 1005486446, an empty marker ends the whole update with later
                    // pairs unread; otherwise it becomes -1.
                    if (guard != 1005486446) {
                        return;
                    }

                    value = -1;
                }

                // Both numbers are read even for a slot with no entry, keeping the buffer aligned;
                // a slot past the array fails and is wrapped.
                if (ObjectTable.entries[slot] != null) {
                    ObjectTable.entries[slot].value = value * -349989631;
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kc.x(" + ')');
        }
    }
}
