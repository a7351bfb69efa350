/*
 * Fires an entry in IdConditionMatcher.entryCache, chosen by a slot index read from the packet,
 * each time the effect is started, paused, stopped or ticked; only the int passed to trigger
 * differs between them. The static helpers step the camera zoom and pan towards their targets,
 * count down a flash timer and add menu options for markers under a point, test an id against a
 * fixed set, and hand out pooled Position objects.
 */
package unnamed;

public class SequenceTrigger extends BaseEffect {
    /**
     * Index into IdConditionMatcher.entryCache; it must name a filled entry, or each lifecycle
     * call throws when it calls trigger.
     */
    final int slotIndex;
    static int pendingTicks;
    /** RsaKeys.current as DefinitionCache last saved it (plain). */
    static int saved;
    static int pendingFrames;

    public void pauseAnimation() {
        IdConditionMatcher.entryCache[slotIndex * 945008821].trigger(816797411);
    }

    public void stopAnimation() {
        IdConditionMatcher.entryCache[slotIndex * 945008821].trigger(-2036702287);
    }

    SequenceTrigger(ByteBuffer2 packet) {
        super(packet);

        try {
            slotIndex = packet.readUShortSmart((byte) -125) * -1682195043;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ack.<init>(" + ')');
        }
    }

    public void startAnimation() {
        IdConditionMatcher.entryCache[slotIndex * 945008821].trigger(-1386575483);
    }

    @Override
    public void tick(short i) {
        try {
            IdConditionMatcher.entryCache[slotIndex * 945008821].trigger(-1393659504);
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ack.a(" + ')');
        }
    }

    static final void updateCameraAndHints(int deltaX, int deltaY, byte b) {
        try {
            // Ease the zoom towards its target by a thirtieth per step
            if (Camera.zoom < Camera.zoomTarget) {
                if (b == 9) {
                    throw new IllegalStateException();
                }

                // Growth is a thirtieth of the current zoom: 300 towards 400 becomes 310, then
                // about 320.3; 390 would overshoot to 403 and is clamped to 400. A zoom of 0 never
                // grows.
                Camera.zoom = (float) (Camera.zoom + Camera.zoom / 30.0);
                if (Camera.zoom > Camera.zoomTarget) {
                    if (b == 9) {
                        return;
                    }

                    Camera.zoom = Camera.zoomTarget;
                }

                ScriptOps3.clampCounters((byte) -60);
                // Derived values are refreshed only when zoom changed, halving it for zoomInt
                // before looking up the page scale.
                Camera.zoomInt = (int) Camera.zoom >> 1;
                Camera.zoomPage = Page.scaleFor(Camera.zoomInt, (byte) 0);
            } else if (Camera.zoom > Camera.zoomTarget) {
                Camera.zoom = (float) (Camera.zoom - Camera.zoom / 30.0);
                if (Camera.zoom < Camera.zoomTarget) {
                    Camera.zoom = Camera.zoomTarget;
                }

                ScriptOps3.clampCounters((byte) -106);
                Camera.zoomInt = (int) Camera.zoom >> 1;
                Camera.zoomPage = Page.scaleFor(Camera.zoomInt, (byte) 0);
            }

            if (Camera.targetX * 2052969209 != -1) {
                if (b == 9) {
                    return;
                }

                if (219037609 * Camera.targetY != -1) {
                    int xDiff = Camera.targetX * 2052969209 - ViewOrigin.posX * -479976985;
                    // Both differences are divided by 8 unless they equal exactly 2, so the view
                    // closes an eighth of the gap per call: 80 moves 10, while any gap from -7 to
                    // 7 other than 2 rounds to 0.
                    if (xDiff < 2 || xDiff > 2) {
                        xDiff /= 8;
                    }

                    int zDiff = Camera.targetY * 219037609 - ConnectTask.pollCount * 781778029;
                    if (zDiff >= 2) {
                        if (zDiff > 2) {
                            if (b == 9) {
                                return;
                            }

                            zDiff /= 8;
                        }
                    } else {
                        zDiff /= 8;
                    }

                    ViewOrigin.posX = (ViewOrigin.posX * -479976985 + xDiff) * 899244503;
                    ConnectTask.pollCount = (zDiff + 781778029 * ConnectTask.pollCount) * 345140581;
                    // When both steps round to 0 the pan targets are reset to the values
                    // resetGameState also uses, ending the pan.
                    if (0 == xDiff && zDiff == 0) {
                        Camera.targetX = -1162104649;
                        Camera.targetY = -572839065;
                    }

                    ScriptOps3.clampCounters((byte) -90);
                }
            }

            if (-337755699 * SettingsHolder.flashTimer > 0) {
                if (b == 9) {
                    return;
                }

                // pulseCounter counts down each call; when it reaches zero flashTimer is
                // decremented and pulseCounter reloaded, so each flash step spans several calls.
                RuntimeSettings.pulseCounter -= -682817925;
                if (0 == 2101340339 * RuntimeSettings.pulseCounter) {
                    SettingsHolder.flashTimer -= 2019595013;
                    RuntimeSettings.pulseCounter = 437684236;
                }
            } else {
                // With no flash running, the hover id and slot are reset to fixed values on each
                // call.
                Camera.hoverId = 168565079;
                Camera.hoverSlot = 1072990337;
            }

            if (Camera.resetFlag && RsaKeys.layers != null) {
                for (MarkerBox current = (MarkerBox) RsaKeys.layers.first(-1252608089); null != current; current = (MarkerBox) RsaKeys.layers.next(756886789)) {
                    if (b == 9) {
                        throw new IllegalStateException();
                    }

                    // The definition is looked up for every marker, since both the hover and the
                    // leave branches need its spacing.
                    ObjectDefinition2 objectDef = Camera.frameBuffer.get(-77741815 * current.marker.elementId, -638198124);
                    // deltaX and deltaY are tested as a point inside the marker box.
                    if (current.contains(deltaX, deltaY, -1937038565)) {
                        if (b == 9) {
                            throw new IllegalStateException();
                        }

                        if (objectDef.labels != null) {
                            if (b == 9) {
                                return;
                            }

                            // Labels are added from index 4 down to 0, each with its own option
                            // code, label i getting 1008 + i.
                            if (objectDef.labels[4] != null) {
                                LruCache.addOption(objectDef.labels[4], objectDef.name, -1, 1012, -1, current.marker.elementId * -77741815, 333063249 * objectDef.spacing, 0, true, false, current.marker.elementId * -77741815, false, -1404196084);
                            }

                            if (objectDef.labels[3] != null) {
                                LruCache.addOption(objectDef.labels[3], objectDef.name, -1, 1011, -1, -77741815 * current.marker.elementId, objectDef.spacing * 333063249, 0, true, false, -77741815 * current.marker.elementId, false, 126489598);
                            }

                            if (null != objectDef.labels[2]) {
                                if (b == 9) {
                                    throw new IllegalStateException();
                                }

                                LruCache.addOption(objectDef.labels[2], objectDef.name, -1, 1010, -1, -77741815 * current.marker.elementId, 333063249 * objectDef.spacing, 0, true, false, -77741815 * current.marker.elementId, false, -1729247150);
                            }

                            if (objectDef.labels[1] != null) {
                                if (b == 9) {
                                    throw new IllegalStateException();
                                }

                                LruCache.addOption(objectDef.labels[1], objectDef.name, -1, 1009, -1, current.marker.elementId * -77741815, 333063249 * objectDef.spacing, 0, true, false, -77741815 * current.marker.elementId, false, -1994545537);
                            }

                            if (objectDef.labels[0] != null) {
                                LruCache.addOption(objectDef.labels[0], objectDef.name, -1, 1008, -1, -77741815 * current.marker.elementId, 333063249 * objectDef.spacing, 0, true, false, -77741815 * current.marker.elementId, false, 95609727);
                            }
                        }

                        // On the first call a marker is under the point, it is marked hidden and
                        // drawn with MODE_15, and because it is now hidden the MODE_17 draw
                        // follows at once; later calls over it draw only MODE_17.
                        if (!current.marker.hidden) {
                            current.marker.hidden = true;
                            IdEnum.drawWithParams(ClientMode.MODE_15, -77741815 * current.marker.elementId, 333063249 * objectDef.spacing, 1334030697);
                        }

                        if (current.marker.hidden) {
                            IdEnum.drawWithParams(ClientMode.MODE_17, -77741815 * current.marker.elementId, objectDef.spacing * 333063249, -1065754692);
                        }
                    } else if (current.marker.hidden) {
                        if (b == 9) {
                            throw new IllegalStateException();
                        }

                        current.marker.hidden = false;
                        IdEnum.drawWithParams(ClientMode.MODE_16, -77741815 * current.marker.elementId, 333063249 * objectDef.spacing, -300710517);
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ack.cp(" + ')');
        }
    }

    static boolean isSpecialWidget(int widgetId, byte b) {
        try {
            // True only for ids 57, 58, 1007, 25 and 30; e.g. 25 returns true and 26 returns
            // false.
            if (widgetId != 57) {
                if (b <= 1) {
                    throw new IllegalStateException();
                }

                if (widgetId != 58 && 1007 != widgetId && 25 != widgetId) {
                    if (b <= 1) {
                        throw new IllegalStateException();
                    }

                    if (30 != widgetId) {
                        return false;
                    }
                }
            }

            return true;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ack.bm(" + ')');
        }
    }

    public static Position acquireFromPool(int packed, boolean isLocal, int i) {
        try {
            // Holding the pool's lock across the size update and reuse keeps two threads from
            // taking the same entry.
            synchronized (Position.pool) {
                // An empty pool allocates a fresh Position; otherwise the size is decremented and
                // the top entry is refilled with packed and isLocal, so the pool works last in,
                // first out.
                if (0 == Position.poolSize * -431357587) {
                    return new Position(packed, isLocal);
                }

                Position.pool[(Position.poolSize -= -1173540763) * -431357587].setPacked(packed, isLocal, -44224075);
                return Position.pool[Position.poolSize * -431357587];
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ack.c(" + ')');
        }
    }

}
