/*
 * Holds static handlers that a script interpreter calls with a ScriptState, plus a tile flood fill
 * over a per-plane light map. The stack handlers adjust intStackSize by a scaled step and then
 * read or write the slot that size selects. The frame handlers pick secondaryFrame or primaryFrame
 * by the state's secondary flag and pass its widget, widget list and the state to another class.
 * floodFillTiles walks tiles breadth-first from an origin through two shared ring queues in
 * client, stamping a brightness byte into the light map and growing bounds arrays at one index.
 */
package unnamed;

/**
 * Script handlers that read and write a ScriptState's int stack. The public codes are not
 * contiguous (12 and 18 are absent), so no loop over 1..28 can assume every value exists.
 */
public class ScriptOps4 {

    public static final int codeValue25 = 25;
    public static final int codeValue15 = 15;
    public static final int codeValue14 = 14;
    public static final int codeValue4 = 4;
    public static final int codeValue20 = 20;
    public static final int codeValue23 = 23;
    public static final int codeValue16 = 16;
    public static final int codeValue19 = 19;
    public static final int codeValue21 = 21;
    public static final int codeValue5 = 5;
    public static final int codeValue10 = 10;
    public static final int codeValue2 = 2;
    public static final int codeValue8 = 8;
    public static final int codeValue28 = 28;
    public static final int codeValue17 = 17;
    public static final int codeValue3 = 3;
    public static final int codeValue9 = 9;
    public static final int codeValue13 = 13;
    public static final int codeValue7 = 7;
    public static final int codeValue27 = 27;
    public static final int codeValue26 = 26;
    public static final int codeValue1 = 1;
    public static final int codeValue6 = 6;
    public static final int codeValue11 = 11;
    public static final int codeValue24 = 24;
    public static final int codeValue22 = 22;

    /**
     * new Error is not a RuntimeException, so the catch never sees it; every construction fails
     * with that Error, and the class is usable only through its static members.
     */
    ScriptOps4() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.<init>(" + ')');
        }
    }

    static final void branchIfLessThan(ScriptState frame, int guard) {
        try {
            // One step lowers intStackSize, and the compared values come from the slot that size
            // selects and the slot after it. Example: if those slots hold 3 and 5, 3 < 5 holds
            // and, when guard exceeds 1547488664, pc advances by the operand at the current pc
            // times a constant; otherwise pc is unchanged.
            frame.intStackSize -= 1977707898;
            if (frame.intStack[-117934955 * frame.intStackSize] < frame.intStack[frame.intStackSize * -117934955 + 1]) {
                if (guard > 1547488664) {
                    frame.pc += frame.intOperands[1798300503 * frame.pc] * -432818073;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.ad(" + ')');
        }
    }

    static final void invokeAnimation(ScriptState frame, int guard) {
        try {
            // The chosen frame's widget and widgetList go to runTargetOp together with the state.
            ScriptFrame target = frame.secondary ? frame.secondaryFrame : frame.primaryFrame;
            EventDispatcher.runTargetOp(target.widget, target.widgetList, frame, 275688456);
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.ie(" + ')');
        }
    }

    static final void pushFlagState(ScriptState frame, int guard) {
        try {
            int[] values = frame.intStack;
            // The target slot is computed once, before the option check, so intStackSize changes
            // even when 0 is written.
            int index = (frame.intStackSize -= 1158629699) * -117934955 - 1;
            boolean flag;
            // Writes 1 only when the shared reader's option is enabled and
            // ActionDispatcher.instance reports active; a disabled option writes 0 without asking
            // the dispatcher. With the option enabled, a guard of 1324125221 or more throws
            // IllegalStateException instead.
            if (RecordReader.sharedReader.options.isEnabled(-1900798786)) {

                if (guard >= 1324125221) {
                    throw new IllegalStateException();
                }

                flag = ActionDispatcher.instance.isActive();
            } else flag = false;

            values[index] = flag ? 1 : 0;

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.asw(" + ')');
        }
    }

    static final void notifyHandler(ScriptState frame, int guard) {
        try {
            ScriptFrame target = frame.secondary ? frame.secondaryFrame : frame.primaryFrame;
            // Same frame selection as invokeAnimation, delegating to updateNameIfChanged.
            PeriodicTaskRunner.updateNameIfChanged(target.widget, target.widgetList, frame, -8941040);
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.fy(" + ')');
        }
    }

    /**
     * Returns false without touching anything when the origin already holds this pass's brightness
     * or lacks flag bit 4 on the current plane; otherwise it fills and returns true. index selects
     * the slot in client's bounds arrays that the fill grows.
     */
    static final boolean floodFillTiles(ScriptNode[][][] tiles, int index, int originX, int originY, boolean fixedMark, byte guard) {
        try {
            byte[][][] lightArr = client.world.getLightMap((byte) 87);
            // fixedMark gives brightness 1; otherwise it is the low byte of the scaled
            // animCounter. A tile whose light byte already equals brightness counts as visited in
            // this pass.
            byte brightness = fixedMark ? (byte) 1 : (byte) (-1452468077 * client.animCounter & 255);
            if (brightness == lightArr[WorldState.plane * 1111773365][originX][originY]) {
                return false;
            }

            LightData lightData = client.world.getLightData(872839778);
            if (0 == (lightData.flags[1111773365 * WorldState.plane][originX][originY] & 4)) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }
                return false;
            }

            // queue entries keep the tile coordinate in the low 16 bits and neighbour markers in the upper bytes
            int queueTail = 0;
            int queueHead = 0;
            // The origin entry carries no marker bytes, so markerA, markerB and markerD all
            // read 0 for it.
            client.floodXQueue[queueTail] = originX;
            client.floodYQueue[queueTail++] = originY;
            // Tiles are stamped when queued rather than when dequeued, and every enqueue first
            // checks for brightness, so a tile is queued at most once per pass.
            lightArr[WorldState.plane * 1111773365][originX][originY] = brightness;

            while (queueHead != queueTail) {
                int tileX = client.floodXQueue[queueHead] & '\uffff';
                int markerA = client.floodXQueue[queueHead] >> 16 & 255;
                int markerB = client.floodXQueue[queueHead] >> 24 & 255;
                int tileY = client.floodYQueue[queueHead] & '\uffff';
                int markerD = client.floodYQueue[queueHead] >> 16 & 255;
                // Masking with 4095 wraps both indices at 4096, so the queues act as 4096-slot
                // rings.
                queueHead = queueHead + 1 & 4095;
                boolean areFilled = false;
                // areFilled marks a tile whose plane flag lacks bit 4. Such a tile still gets the
                // upper-level pass below, with marker tests, but is not expanded to neighbours.
                // The origin has bit 4, so it is expanded and its marker tests never run.
                if (0 == (lightData.flags[1111773365 * WorldState.plane][tileX][tileY] & 4)) {
                    areFilled = true;
                }

                boolean changed = false;
                if (null != tiles) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    // Visits each level above the current plane through level 3, skipping a level
                    // whose tiles array is null or whose flag at this tile has bit 8 set; continue
                    // levelLoop drops the rest of a level once a marker matches.
                    levelLoop:
                    for (int worldLevel = 1 + WorldState.plane * 1111773365; worldLevel <= 3; ++worldLevel) {
                        if (tiles[worldLevel] != null && 0 == (lightData.flags[worldLevel][tileX][tileY] & 8)) {

                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            if (areFilled) {
                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                if (tiles[worldLevel][tileX][tileY] != null) {
                                    if (null != tiles[worldLevel][tileX][tileY].tailAmt) {
                                        // Each marker is resolved to an id and compared with the
                                        // tile's tailAmt id and, when present, its headAmt id; any
                                        // match skips this level. markerA is always tested,
                                        // markerB and markerD only when nonzero.
                                        int staticId = IdResolver.resolve(markerA, -538327021);
                                        if (tiles[worldLevel][tileX][tileY].tailAmt.id == staticId) {
                                            continue;
                                        }

                                        int altStaticId;
                                        if (null != tiles[worldLevel][tileX][tileY].headAmt) {
                                            if (guard == 1) {
                                                throw new IllegalStateException();
                                            }

                                            if (staticId == tiles[worldLevel][tileX][tileY].headAmt.id) {
                                                continue;
                                            }
                                        }

                                        if (0 != markerB) {
                                            if (guard == 1) {
                                                throw new IllegalStateException();
                                            }

                                            altStaticId = IdResolver.resolve(markerB, -2054240913);
                                            if (altStaticId == tiles[worldLevel][tileX][tileY].tailAmt.id || tiles[worldLevel][tileX][tileY].headAmt != null && tiles[worldLevel][tileX][tileY].headAmt.id == altStaticId) {
                                                continue;
                                            }
                                        }

                                        if (0 != markerD) {
                                            altStaticId = IdResolver.resolve(markerD, -1839145132);
                                            if (altStaticId == tiles[worldLevel][tileX][tileY].tailAmt.id) {
                                                continue;
                                            }

                                            if (null != tiles[worldLevel][tileX][tileY].headAmt) {
                                                if (guard == 1) {
                                                    throw new IllegalStateException();
                                                }

                                                if (altStaticId == tiles[worldLevel][tileX][tileY].headAmt.id) {
                                                    if (guard == 1) {
                                                        throw new IllegalStateException();
                                                    }

                                                    continue;
                                                }
                                            }
                                        }
                                    }

                                    ScriptNode scriptNode = tiles[worldLevel][tileX][tileY];
                                    // Walks the tile's resource chain through nextFree; only
                                    // AnimatedObject entries take part in the marker test.
                                    if (null != scriptNode.resource) {
                                        for (PoolNode poolNode = scriptNode.resource; null != poolNode; poolNode = poolNode.nextFree) {
                                            SceneObject sceneObject = poolNode.value;
                                            if (sceneObject instanceof AnimatedObject) {

                                                if (guard == 1) {
                                                    throw new IllegalStateException();
                                                }

                                                AnimatedObject wallDecoration = (AnimatedObject) sceneObject;
                                                // Shape and rotation are combined as shape |
                                                // rotation << 6, with shape 21 treated as 19.
                                                // Example: shape 21, rotation 2 gives 19 | 128 =
                                                // 147, which is then compared with the three
                                                // markers.
                                                int wallType = wallDecoration.getShape((byte) 3);
                                                int wallSubType = wallDecoration.getRotation(859326611);
                                                int staticId2 = wallType;
                                                if (21 == wallType) {
                                                    if (guard == 1) {
                                                        throw new IllegalStateException();
                                                    }
                                                    staticId2 = 19;
                                                }

                                                int subType = staticId2 | wallSubType << 6;

                                                if (subType == markerA) {
                                                    if (guard == 1) {
                                                        throw new IllegalStateException();
                                                    }
                                                    continue levelLoop;
                                                }

                                                if (markerB != 0) {
                                                    if (guard == 1) {
                                                        throw new IllegalStateException();
                                                    }

                                                    if (subType == markerB) {
                                                        continue levelLoop;
                                                    }
                                                }

                                                if (markerD != 0) {

                                                    if (guard == 1) {
                                                        throw new IllegalStateException();
                                                    }

                                                    if (subType == markerD) {
                                                        continue levelLoop;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            ScriptNode scriptNode2 = tiles[worldLevel][tileX][tileY];
                            if (null != scriptNode2) {

                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                if (scriptNode2.resource != null) {
                                    for (PoolNode poolNode2 = scriptNode2.resource; poolNode2 != null; poolNode2 = poolNode2.nextFree) {

                                        if (guard == 1) {
                                            throw new IllegalStateException();
                                        }

                                        SceneObject object = poolNode2.value;
                                        // An object covering more than one tile has its whole
                                        // minX..maxX by minY..maxY rectangle stamped on this
                                        // level; single-tile objects are left to the tile stamp
                                        // below.
                                        if (object.minX != object.maxX || object.maxY != object.minY) {

                                            int startX = object.minX;
                                            int endX = object.maxX;
                                            int startY = object.minY;
                                            int endY = object.maxY;

                                            // Each corner is clamped into the level's array before
                                            // stamping; example: minX -1 and maxX 2 stamp columns
                                            // 0 to 2.
                                            startX = Math.max(0, Math.min(startX, lightArr[worldLevel].length - 1));
                                            startY = Math.max(0, Math.min(startY, lightArr[worldLevel][0].length - 1));
                                            endX = Math.max(0, Math.min(endX, lightArr[worldLevel].length - 1));
                                            endY = Math.max(0, Math.min(endY, lightArr[worldLevel][0].length - 1));

                                            for (; startX <= endX; ++startX) {
                                                for (int y = startY; y <= endY; ++y) {
                                                    lightArr[worldLevel][startX][y] = brightness;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The tile itself is stamped on every level that reached this point,
                            // and changed records that at least one level did.
                            lightArr[worldLevel][tileX][tileY] = brightness;
                            changed = true;
                        }
                    }
                }

                if (changed) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    // Height comes from the height map one above the current plane at this tile,
                    // and boundsMaxX[index] keeps the largest such height.
                    int height = client.world.getTerrain(-1379678009).heightMaps[1 + 1111773365 * WorldState.plane].getHeight(tileX, tileY, -1865155468);
                    if (client.boundsMaxX[index] < height) {
                        client.boundsMaxX[index] = height;
                    }

                    // Shifting left by 9 multiplies by 512, so tile 3 gives 1536.
                    int xFine = tileX << 9;
                    int yFine = tileY << 9;
                    // Because of the else, a coordinate that lowers boundsMinX is not also checked
                    // against boundsMaxY in the same step; the same holds for boundsMinY and
                    // boundsMaxZ.
                    if (client.boundsMinX[index] > xFine) {
                        client.boundsMinX[index] = xFine;
                    } else if (client.boundsMaxY[index] < xFine) {
                        client.boundsMaxY[index] = xFine;
                    }

                    if (client.boundsMinY[index] > yFine) {

                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        client.boundsMinY[index] = yFine;
                    } else if (client.boundsMaxZ[index] < yFine) {
                        client.boundsMaxZ[index] = yFine;
                    }
                }

                // Tiles lacking bit 4 stop here, so the fill spreads only through tiles that have
                // it.
                if (areFilled) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }
                    continue;
                }

                // Neighbours are checked in this order: (x-1, y), then row y+1 at x-1, x and x+1,
                // then (x+1, y), then row y-1 at x-1, x and x+1. Each is queued only if it lies
                // inside the checked bounds and does not yet hold brightness, and each entry
                // carries marker bytes in its upper bits.
                if (tileX >= 1) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    if (brightness != lightArr[WorldState.plane * 1111773365][tileX - 1][tileY]) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        client.floodXQueue[queueTail] = tileX - 1 | 0x120000 | 0xd3000000;
                        client.floodYQueue[queueTail] = tileY | 0x130000;
                        queueTail = queueTail + 1 & 4095;
                        lightArr[1111773365 * WorldState.plane][tileX - 1][tileY] = brightness;
                    }
                }

                // tileY is shifted to the next row here, back at the later decrement, and down
                // once more. These steps must stay paired because the value is reread from the
                // queue on the next pass.
                tileY++;
                if (tileY < client.world.getSizeY(-228755427)) {
                    if (tileX - 1 >= 0) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (lightArr[WorldState.plane * 1111773365][tileX - 1][tileY] != brightness) {

                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            // With tileY already raised, this reads (x, y+1); together with the
                            // (x-1, y) check below, the diagonal is queued only when both
                            // orthogonal tiles beside it lack bit 4.
                            if (0 == (lightData.flags[WorldState.plane * 1111773365][tileX][tileY] & 4)) {
                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                if (0 == (lightData.flags[1111773365 * WorldState.plane][tileX - 1][tileY - 1] & 4)) {
                                    client.floodXQueue[queueTail] = tileX - 1 | 0x120000 | 0x52000000;
                                    client.floodYQueue[queueTail] = tileY | 0x130000;
                                    queueTail = queueTail + 1 & 4095;
                                    lightArr[WorldState.plane * 1111773365][tileX - 1][tileY] = brightness;
                                }
                            }
                        }
                    }

                    if (brightness != lightArr[1111773365 * WorldState.plane][tileX][tileY]) {

                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        client.floodXQueue[queueTail] = tileX | 0x520000 | 0x13000000;
                        client.floodYQueue[queueTail] = tileY | 0x530000;
                        queueTail = queueTail + 1 & 4095;
                        lightArr[1111773365 * WorldState.plane][tileX][tileY] = brightness;
                    }

                    if (tileX + 1 < client.world.getSizeX(-1920759431)) {

                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (brightness != lightArr[WorldState.plane * 1111773365][tileX + 1][tileY]) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            if (0 == (lightData.flags[1111773365 * WorldState.plane][tileX][tileY] & 4)) {

                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                // Same rule for (x+1, y+1): both (x, y+1) and (x+1, y) must lack
                                // bit 4.
                                if (0 == (lightData.flags[WorldState.plane * 1111773365][1 + tileX][tileY - 1] & 4)) {

                                    if (guard == 1) {
                                        throw new IllegalStateException();
                                    }

                                    client.floodXQueue[queueTail] = tileX + 1 | 0x520000 | 0x92000000;
                                    client.floodYQueue[queueTail] = tileY | 0x530000;
                                    queueTail = queueTail + 1 & 4095;
                                    lightArr[1111773365 * WorldState.plane][1 + tileX][tileY] = brightness;
                                }
                            }
                        }
                    }
                }

                tileY--;
                // tileY is back at the dequeued row here, so this tests (x+1, y), which is queued
                // with no flag condition.
                if (tileX + 1 < client.world.getSizeX(-1920759431) && lightArr[WorldState.plane * 1111773365][tileX + 1][tileY] != brightness) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    client.floodXQueue[queueTail] = tileX + 1 | 0x920000 | 0x53000000;
                    client.floodYQueue[queueTail] = tileY | 0x930000;
                    queueTail = queueTail + 1 & 4095;
                    lightArr[1111773365 * WorldState.plane][1 + tileX][tileY] = brightness;
                }

                --tileY;
                // A row below exists only when the dequeued tileY was at least 1.
                if (tileY >= 0) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    if (tileX - 1 >= 0) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (brightness != lightArr[WorldState.plane * 1111773365][tileX - 1][tileY]) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            // (x-1, y-1) needs both (x, y-1) and (x-1, y) to lack bit 4; the tileY
                            // + 1 index points back at the dequeued row.
                            if (0 == (lightData.flags[1111773365 * WorldState.plane][tileX][tileY] & 4) && 0 == (lightData.flags[WorldState.plane * 1111773365][tileX - 1][tileY + 1] & 4)) {

                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                client.floodXQueue[queueTail] = tileX - 1 | 0xd20000 | 0x12000000;
                                client.floodYQueue[queueTail] = tileY | 0xd30000;
                                queueTail = 1 + queueTail & 4095;
                                lightArr[WorldState.plane * 1111773365][tileX - 1][tileY] = brightness;
                            }
                        }
                    }

                    if (brightness != lightArr[1111773365 * WorldState.plane][tileX][tileY]) {
                        client.floodXQueue[queueTail] = tileX | 0xd20000 | 0x93000000;
                        client.floodYQueue[queueTail] = tileY | 0xd30000;
                        queueTail = queueTail + 1 & 4095;
                        lightArr[WorldState.plane * 1111773365][tileX][tileY] = brightness;
                    }

                    if (tileX + 1 < client.world.getSizeX(-1920759431)) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (brightness != lightArr[1111773365 * WorldState.plane][tileX + 1][tileY]) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            if (0 == (lightData.flags[WorldState.plane * 1111773365][tileX][tileY] & 4) && 0 == (lightData.flags[1111773365 * WorldState.plane][tileX + 1][1 + tileY] & 4)) {
                                client.floodXQueue[queueTail] = 1 + tileX | 0x920000 | 0xd2000000;
                                client.floodYQueue[queueTail] = tileY | 0x930000;
                                queueTail = queueTail + 1 & 4095;
                                lightArr[WorldState.plane * 1111773365][tileX + 1][tileY] = brightness;
                            }
                        }
                    }
                }
            }

            // After the queue drains, the bounds at index are widened when boundsMaxX[index] is
            // not -1000000: the height bound by 40 and each coordinate bound outward by 512, one
            // tile in the shifted units.
            if (client.boundsMaxX[index] != -1000000) {

                if (guard == 1) {
                    throw new IllegalStateException();
                }

                client.boundsMaxX[index] += 40;
                client.boundsMinX[index] -= 512;
                client.boundsMaxY[index] += 512;
                client.boundsMaxZ[index] += 512;
                client.boundsMinY[index] -= 512;
            }

            return true;
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.id(" + ')');
        }
    }

    static final void pushConfigValue(ScriptState frame, int guard) {
        try {
            // Adjusts intStackSize, then stores the current viewport's config value one slot below
            // the index that size selects.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = ViewportState.current.getConfig(1958749288).getValue(1051451998);
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "kd.us(" + ')');
        }
    }
}
