/*
 * Decodes zone-update messages from the client's incoming network buffer and applies them to the
 * world, and also provides four small lookups that map a ParamKey's renderer to a value.
 * handlePacket reads the fields of one message from client.netStream.inBuffer in a fixed order. It
 * turns packed tile offsets into coordinates using ZoneOrigin.baseX and SceneTile.loadCount, then
 * hands the result to scene, ground-item, effect, sound or chat helpers. Shared state lives in
 * static fields of client, LevelState and ViewportState, so the handler relies on those being set
 * for the current map before it runs. The lookups return -1 when the renderer is NONE or EMPTY and
 * otherwise defer to the renderer's getValue, with resolveTarget first rejecting a large index.
 */
package unnamed;

/**
 * An ActionOption whose value lookups are all answered from the key's renderer; it declares no
 * fields of its own.
 */
final class PacketHandler extends ActionOption {
    /**
     * Returns -1 when the renderer is NONE or EMPTY, otherwise the renderer's value for this
     * method's fixed argument; the int -1 is boxed to an Integer because the return type is
     * Object.
     */
    Object handleHover(ParamKey key) {
        if (key.renderer != ScriptVarType.NONE && key.renderer != ScriptVarType.EMPTY) {
            return key.renderer.getValue(656539537);
        } else {
            return -1;
        }
    }

    /**
     * Same -1 fallback as handleHover, but the index is tested first: for any renderer other than
     * NONE, an index of 359008119 or more throws IllegalStateException, even when the renderer is
     * EMPTY. An index of 0 never trips the guard.
     */
    Object resolveTarget(ParamKey key, int index) {
        try {
            if (key.renderer != ScriptVarType.NONE) {
                if (index >= 359008119) {
                    throw new IllegalStateException();
                }
                if (key.renderer == ScriptVarType.EMPTY) {
                    return -1;
                } else {
                    return key.renderer.getValue(1995553266);
                }
            } else {
                return -1;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, including the IllegalStateException above, is rethrown as
            // whatever MapRegionLoader.wrapException returns for it together with a fixed tag
            // naming this method, so callers see the wrapped form rather than the original type.
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("aei.b(").append(')').toString());
        }
    }

    /** The base's indirect resolve, which this option answers through resolveTarget. */
    @Override
    Object resolveValue(ParamKey key, int check) {
        // The check argument is ignored. Passing index 0 means the range guard in resolveTarget
        // can't fire, so only the NONE and EMPTY test decides between -1 and the renderer value.
        return this.resolveTarget(key, 0);
    }

    /**
     * No extra setup happens here; the option's behaviour comes entirely from the lookup methods
     * below and the base class.
     */
    PacketHandler(ArchiveConfig config, int index, boolean primary, boolean secondary) {
        super(config, index, primary, secondary, null);
    }

    /**
     * Same rule as handleHover with the NONE and EMPTY test written as an early return; only the
     * constant passed to getValue differs, so each lookup asks the renderer for a different value.
     */
    Object resolveDefault(ParamKey key) {
        if (key.renderer == ScriptVarType.NONE || key.renderer == ScriptVarType.EMPTY) {
            return -1;
        }
        return key.renderer.getValue(1202186208);
    }

    /**
     * Identical in shape to resolveDefault, differing only in the argument given to getValue.
     */
    Object handleWalk(ParamKey key) {
        if (key.renderer == ScriptVarType.NONE || key.renderer == ScriptVarType.EMPTY) {
            return -1;
        }
        return key.renderer.getValue(1049442673);
    }


    /**
     * Dispatches on kind through a chain of equality tests. A kind matching none of them is
     * reported and ends the session. The second argument is compared against 4 throughout: at 4 or
     * below, many branches return or throw IllegalStateException partway through, so a value above
     * 4 is needed for any branch that tests it to finish.
     */
    static final void handlePacket(ZoneUpdate kind, byte unused) {
        try {
            // All reads come from this one buffer, so the order and width of each read below
            // define the message layout: reordering, adding or skipping a read shifts every later
            // field of the message.
            Buffer buffer = client.netStream.inBuffer;
            if (kind == ZoneUpdate.ENTRY_VALUE) {
                if (unused <= 4) {
                    return;
                }
                // A 4-byte key is read before an unsigned byte value, so the value is limited to 0
                // to 255; both go straight to the world's entry table with no range check here.
                int key = buffer.readInt(1256953993);
                int value = buffer.readUnsignedByte((byte) -14);
                client.world.getEntries(-994901902).get(key, -1069770506).setValue(value, (byte) -60);
            } else {
                if (ZoneUpdate.LOC_ADD == kind) {
                    if (unused <= 4) {
                        throw new IllegalStateException();
                    }
                    // The first byte packs a tile offset: bits 4 to 6 give the x offset and bits 0
                    // to 2 the y offset, each 0 to 7, added to the zone base. For 0x35 that is x
                    // offset 3 and y offset 5; bits 3 and 7 are ignored.
                    int loc = buffer.readUnsignedByteAdd((byte) 28);
                    int x = ZoneOrigin.baseX * 1398552217 + (loc >> 4 & 7);
                    int y = (loc & 7) + -298586923 * SceneTile.loadCount;
                    // The variable is reused for the second byte, which packs type in its upper
                    // six bits and rotation in its low two: 43 (binary 101011) gives type 10 and
                    // rotation 3.
                    loc = buffer.readUnsignedByteAdd((byte) 25);
                    int type = loc >> 2;
                    int rotation = loc & 3;
                    // type indexes client.modelOffsets directly; six bits allow values up to 63,
                    // and an index past the array's end throws ArrayIndexOutOfBoundsException,
                    // which the outer catch wraps.
                    int model = client.modelOffsets[type];
                    // out-of-area updates are dropped unless the world mode ignores bounds
                    if (!client.world.getMode((byte) 0).ignoresBounds(-2031557456)) {
                        // x and y here are tile positions within the loaded map, not world
                        // coordinates; the OBJ branches add the world origin separately when they
                        // need world values.
                        if (x < 0) {
                            return;
                        }
                        if (unused <= 4) {
                            return;
                        }
                        if (y < 0) {
                            return;
                        }
                        if (unused <= 4) {
                            throw new IllegalStateException();
                        }
                        // The upper limits are the world's size in tiles: x equal to getSizeX
                        // minus one is kept, x equal to getSizeX is dropped, and the same holds
                        // for y.
                        if (x >= client.world.getSizeX(-1920759431) || y >= client.world.getSizeY(-866547504)) {
                            return;
                        }
                    }
                    // -1 fills the slot that LOC_ADD_TIMED fills with its extra unsigned short, so
                    // a loc added through this branch carries no such value.
                    ScrollState2.upsertEntry(LevelState.plane * 1791418993, x, y, model, -1, type, rotation, (byte) 10);
                } else {
                    if (kind == ZoneUpdate.LOC_ADD_ANIMATED) {
                        if (unused <= 4) {
                            throw new IllegalStateException();
                        }
                        // Reads the position, a species byte, a type and source byte, and an
                        // unsigned short opacity, in that order. Unlike LOC_ADD there is no
                        // tile-bounds test, only the SUSPENDED mode check, and the branch returns
                        // on its own rather than falling through the chain.
                        int loc = buffer.readUnsignedByteAdd((byte) 3);
                        int x = (loc >> 4 & 7) + ZoneOrigin.baseX * 1398552217;
                        int y = (loc & 7) + -298586923 * SceneTile.loadCount;
                        int species = buffer.readUnsignedByte((byte) 31);
                        loc = buffer.readUnsignedByteAdd((byte) 71);
                        int type = loc >> 2;
                        // source takes the low two bits and type the upper six, the same split as
                        // rotation and type in LOC_ADD.
                        int source = loc & 3;
                        int model = client.modelOffsets[type];
                        int opacity = buffer.readUnsignedShortAdd(-1107190217);
                        // A SUSPENDED world mode drops the animated loc after all of its bytes
                        // have been read.
                        if (WorldMode.SUSPENDED != client.world.getMode((byte) 0)) {
                            FilterControl.addAnimatedLoc(LevelState.plane * 1791418993, x, y, model, type, source, opacity, species, (short) -19705);
                        }
                        return;
                    }

                    if (ZoneUpdate.TEXTURE_EFFECT == kind) {
                        if (unused <= 4) {
                            return;
                        }
                        // This branch uses four-bit offsets: bits 4 to 7 for x and bits 0 to 3 for
                        // y, each 0 to 15, so 0xA3 gives x offset 10 and y offset 3. The base
                        // values use different multipliers from the other branches, and the bounds
                        // below are checked against twice the world size.
                        int palette = buffer.readUnsignedByte((byte) -18);
                        int x = (palette >> 4 & 0xf) + ZoneOrigin.baseX * -1497862862;
                        int y = (palette & 0xf) + SceneTile.loadCount * -597173846;
                        // Bit 0 of flags sets flagged. Bit 1 marks the start height as signed and
                        // also enables slot, which is then flags shifted right by 2; without bit
                        // 1, slot stays -1. For flags 0x0B: flagged is true, the start is signed
                        // and slot is 2.
                        int flags = buffer.readUnsignedByte((byte) 80);
                        boolean flagged;
                        if ((flags & 1) != 0) {
                            if (unused <= 4) {
                                return;
                            }
                            flagged = true;
                        } else {
                            flagged = false;
                        }
                        int signedStart;
                        if ((flags & 2) != 0) {
                            if (unused <= 4) {
                                return;
                            }
                            signedStart = 1;
                        } else {
                            signedStart = 0;
                        }
                        int slot;
                        if (signedStart != 0) {
                            if (unused <= 4) {
                                return;
                            }
                            slot = flags >> 2;
                        } else {
                            slot = -1;
                        }
                        // End offsets are signed bytes added to the start tile, so an end can lie
                        // up to 128 tiles before or 127 tiles after the start on each axis.
                        int endX = x + buffer.readByte(126215893);
                        int endY = y + buffer.readByte(126215893);
                        int sourceInfo = buffer.readIntLE(1936398810);
                        int targetInfo = buffer.readIntLE(2018119173);
                        int textureType = buffer.readUnsignedShort((byte) -6);
                        int startHeight = buffer.readUnsignedByte((byte) 65);
                        // With the signed flag the byte is reinterpreted as -128 to 127; otherwise
                        // it is multiplied by 4. It is shifted left by 2 again when passed on, so
                        // a raw 200 becomes -224 when signed and 3200 when not.
                        if (signedStart != 0) {
                            startHeight = (byte) startHeight;
                        } else {
                            startHeight = startHeight << 2;
                        }
                        // endHeight is shifted here and again at the call, a factor of 16 in all:
                        // a raw 10 reaches loadSkyTexture as 160.
                        int endHeight = buffer.readUnsignedByte((byte) -53) << 2;
                        int startCycle = buffer.readUnsignedShort((byte) -73);
                        int endCycle = buffer.readUnsignedShort((byte) -58);
                        int type = buffer.readUnsignedByte((byte) 86);
                        int rotation = buffer.readUnsignedShort((byte) -20);
                        // 255 is the only value turned into -1, so type ends up from 0 to 254 or
                        // -1.
                        if (255 == type) {
                            if (unused <= 4) {
                                return;
                            }
                            type = -1;
                        }
                        int minimapColour = buffer.readIntLE(2110346389);
                        // The mode check follows the last read, so a suspended mode drops the
                        // effect with all of its fields consumed.
                        if (client.world.getMode((byte) 0) == WorldMode.SUSPENDED) {
                            return;
                        }
                        // Start and end tiles must all lie from 0 up to twice the world size, and
                        // a textureType of 65535 cancels the effect; loadSkyTexture is reached
                        // only when all the nested checks pass.
                        if (x >= 0) {
                            if (unused <= 4) {
                                return;
                            }
                            if (y >= 0) {
                                if (unused <= 4) {
                                    return;
                                }
                                if (x < client.world.getSizeX(-1920759431) * 2) {
                                    if (unused <= 4) {
                                        return;
                                    }
                                    if (y < client.world.getSizeY(-1416811502) * 2) {
                                        if (unused <= 4) {
                                            return;
                                        }
                                        if (endX >= 0) {
                                            if (unused <= 4) {
                                                return;
                                            }
                                            if (endY >= 0) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                if (endX < client.world.getSizeX(-1920759431) * 2 && endY < client.world.getSizeY(-2138431820) * 2
                                                        && 65535 != textureType) {
                                                    // Start and end tiles are both multiplied by 256
                                                    // (tile 10 gives 2560), and height is rotation
                                                    // multiplied by 4.
                                                    int centerX = x * 256;
                                                    int centerY = y * 256;
                                                    int sizeWidth = endX * 256;
                                                    int sizeHeight = endY * 256;
                                                    int height = rotation << 2;
                                                    PlayerMode.loadSkyTexture(textureType, sourceInfo, targetInfo, slot, startHeight << 2, endHeight << 2, centerX, centerY, sizeWidth, sizeHeight, startCycle, endCycle, type, height, flagged, minimapColour, -228094212);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (kind == ZoneUpdate.LOC_ADD_TIMED) {
                            if (unused <= 4) {
                                return;
                            }
                            // The type and rotation byte comes first here and is read with
                            // readUnsignedByteNeg. The variable named rotation holds its upper six
                            // bits and indexes modelOffsets just as type does in LOC_ADD, while
                            // orientation takes the low two bits.
                            int rotationAndType = buffer.readUnsignedByteNeg((byte) 10);
                            int rotation = rotationAndType >> 2;
                            int orientation = rotationAndType & 3;
                            int model = client.modelOffsets[rotation];
                            int loc = buffer.readUnsignedByteAdd((byte) 57);
                            int x = 1398552217 * ZoneOrigin.baseX + (loc >> 4 & 7);
                            int y = -298586923 * SceneTile.loadCount + (loc & 7);
                            // This unsigned short, read with readUnsignedShortAdd, goes into the
                            // slot that LOC_ADD leaves at -1.
                            int opacity = buffer.readUnsignedShortAdd(-299641726);
                            // As in LOC_ADD, the bounds test runs only when the world mode does
                            // not ignore bounds; any coordinate outside 0 to the world size in
                            // tiles then drops the update.
                            if (!client.world.getMode((byte) 0).ignoresBounds(-2043053296)) {
                                if (unused <= 4) {
                                    return;
                                }
                                if (x < 0 || y < 0) {
                                    return;
                                }
                                if (unused <= 4) {
                                    return;
                                }
                                if (x >= client.world.getSizeX(-1920759431)) {
                                    return;
                                }
                                if (unused <= 4) {
                                    throw new IllegalStateException();
                                }
                                if (y >= client.world.getSizeY(-541140097)) {
                                    return;
                                }
                            }
                            ScrollState2.upsertEntry(LevelState.plane * 1791418993, x, y, model, opacity, rotation, orientation, (byte) 88);
                        } else {
                            if (kind == ZoneUpdate.PROJECTILE) {
                                // This position byte is packed differently from the others: bit 7
                                // sets density, bits 3 to 5 give the x offset and bits 0 to 2 the
                                // y offset. For 0x9D, density is true, the x offset is 3 and the y
                                // offset is 5.
                                int loc = buffer.readUnsignedByte((byte) -18);
                                boolean density = (loc & 128) != 0;
                                int x = (loc >> 3 & 7) + ZoneOrigin.baseX * 1398552217;
                                int y = (loc & 7) + SceneTile.loadCount * -298586923;
                                int endX = x + buffer.readByte(126215893);
                                int endY = y + buffer.readByte(126215893);
                                // The remaining fields follow in layout order: source index, type,
                                // two scales already multiplied by 4, start and end cycles, an
                                // alternate type, a height multiplied by 4 and a minimap colour.
                                int sourceIndex = buffer.readIntLE(2111956930);
                                int type = buffer.readUnsignedShort((byte) -59);
                                int scaleX = buffer.readUnsignedByte((byte) 33) << 2;
                                int scaleY = buffer.readUnsignedByte((byte) 35) << 2;
                                int startCycle = buffer.readUnsignedShort((byte) -87);
                                int endCycle = buffer.readUnsignedShort((byte) -72);
                                int altType = buffer.readUnsignedByte((byte) 34);
                                int height = buffer.readUnsignedShort((byte) -77) << 2;
                                int minimapColour = buffer.readIntLE(2064756518);
                                // An alternate type of 255 becomes -1, the same convention
                                // TEXTURE_EFFECT uses for its type byte.
                                if (255 == altType) {
                                    if (unused <= 4) {
                                        throw new IllegalStateException();
                                    }
                                    altType = -1;
                                }
                                // Every field has been read by this point, so a suspended mode
                                // discards the projectile with the message fully consumed.
                                if (client.world.getMode((byte) 0) == WorldMode.SUSPENDED) {
                                    return;
                                }
                                // Both start and end must lie inside the world in tiles, and a
                                // type of 65535 cancels the projectile.
                                if (x >= 0 && y >= 0) {
                                    if (unused <= 4) {
                                        throw new IllegalStateException();
                                    }
                                    if (x < client.world.getSizeX(-1920759431)) {
                                        if (unused <= 4) {
                                            throw new IllegalStateException();
                                        }
                                        // End x is compared against the world size in tiles here,
                                        // not twice the size as in TEXTURE_EFFECT.
                                        if (y < client.world.getSizeY(-130265676) && endX >= 0 && endY >= 0 && endX < client.world.getSizeX(-1920759431)) {
                                            if (unused <= 4) {
                                                throw new IllegalStateException();
                                            }
                                            if (endY < client.world.getSizeY(-1575236714) && 65535 != type) {
                                                if (unused <= 4) {
                                                    return;
                                                }
                                                // Tile coordinates become scene units at 512 per
                                                // tile plus 256, the middle of the tile: tile 3 maps
                                                // to 1792.
                                                int centerX = 256 + 512 * x;
                                                int centerY = 256 + y * 512;
                                                int sizeWidth = 256 + endX * 512;
                                                int sizeHeight = endY * 512 + 256;
                                                // The start and end cycles are offsets added to
                                                // client.waveCounter, so they count from the cycle
                                                // on which the message is handled. scaleX and scaleY
                                                // are multiplied by 4 once more, 16 in all counting
                                                // the shift at read time.
                                                Pet pet = new Pet(client.world.getScene(85074879), type, 1791418993 * LevelState.plane, LevelState.plane * 1791418993, centerX, centerY, scaleX << 2, -1041861617 * client.waveCounter + startCycle, endCycle + client.waveCounter * -1041861617, altType, height, 0, sourceIndex, scaleY << 2, density, -1, minimapColour);

                                                // The target height is the collision height sampled
                                                // at the end point on the current plane, minus the
                                                // scaled scaleY, and setTarget gets the same start
                                                // cycle as the constructor.
                                                pet.setTarget(sizeWidth, sizeHeight, Mode.sampleCollision(sizeWidth, sizeHeight, 1791418993 * LevelState.plane, 337951590) - (scaleY << 2), -1041861617 * client.waveCounter + startCycle, 2147264201);
                                                // The projectile joins the tail of
                                                // client.projectiles inside a ProjectileNode.
                                                client.projectiles.addLast(new ProjectileNode(pet), -1594105113);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (kind == ZoneUpdate.LOC_ADD_CUSTOM) {
                                    // flags is read first with readUnsignedByteSub, then the type
                                    // byte, a 4-byte value and the position byte; only the upper
                                    // six bits of the type byte are used.
                                    int flags = buffer.readUnsignedByteSub(1112731548);
                                    int alcType = buffer.readUnsignedByte((byte) 110);
                                    int type = alcType >> 2;
                                    int model = client.modelOffsets[type];
                                    int value = buffer.readInt(1335491747);
                                    int posAndStack = buffer.readUnsignedByteAdd((byte) 89);
                                    int x = (posAndStack >> 4 & 7) + 1398552217 * ZoneOrigin.baseX;
                                    int y = (posAndStack & 7) + -298586923 * SceneTile.loadCount;
                                    // A type equal to the REPLACED id is swapped for the
                                    // REPLACEMENT id before the entry is stored.
                                    if (type == LevelBounds.REPLACED.id * 1321382897) {
                                        type = LevelBounds.REPLACEMENT.id * 1321382897;
                                    }
                                    // With bit 0 set, the entry is stored with no material and no
                                    // list is read, so the other bits of flags are not looked at
                                    // and no further bytes are taken.
                                    if ((flags & 1) == 1) {
                                        ActionKind.addOrUpdateEntry(LevelState.plane * 1791418993, x, y, model, value, type, null, (byte) 15);
                                    } else {
                                        int[] modelIds = null;
                                        // Bits 1, 2 and 3 each switch on one optional list, read
                                        // in that order: 4-byte model ids, then unsigned-short
                                        // recolours, then unsigned-short retextures. Each list
                                        // starts with an unsigned byte count of 0 to 255; a count
                                        // of 0 gives an empty array, while an absent list stays
                                        // null.
                                        if (2 == (flags & 2)) {
                                            int count = buffer.readUnsignedByte((byte) -72);
                                            modelIds = new int[count];
                                            for (int index = 0; index < count; ++index) {
                                                int entry = buffer.readInt(1553528727);
                                                modelIds[index] = entry;
                                            }
                                        }

                                        short[] recolours = null;
                                        if (4 == (flags & 4)) {
                                            if (unused <= 4) {
                                                throw new IllegalStateException();
                                            }
                                            int count = buffer.readUnsignedByte((byte) 61);
                                            recolours = new short[count];
                                            for (int index = 0; index < count; ++index) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                int entry = buffer.readUnsignedShort((byte) -22);
                                                // Values above 32767 wrap to negative shorts: 40000
                                                // is stored as -25536. The retexture list below does
                                                // the same.
                                                recolours[index] = (short) entry;
                                            }
                                        }

                                        short[] retextures = null;
                                        if (8 == (flags & 8)) {
                                            int count = buffer.readUnsignedByte((byte) -9);
                                            retextures = new short[count];
                                            for (int index = 0; index < count; ++index) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                int entry = buffer.readUnsignedShort((byte) -10);
                                                retextures[index] = (short) entry;
                                            }
                                        }

                                        // The material is tagged from the current
                                        // LocChange.counter, and the counter is advanced by a
                                        // fixed step only after the entry is stored.
                                        ArgChecker material = new ArgChecker(1320707043829731561L * LocChange.counter, modelIds, recolours, retextures);
                                        ActionKind.addOrUpdateEntry(LevelState.plane * 1791418993, x, y, model, value, type, material, (byte) 86);
                                        LocChange.counter += 8874632786237327193L;
                                    }
                                } else {
                                    if (kind == ZoneUpdate.OBJ_REMOVE) {
                                        // Object removal works in world coordinates: the local
                                        // tile from the position byte plus the map origin from
                                        // client.world.getOrigin.
                                        int typeOfObject = buffer.readUnsignedShort((byte) -10);
                                        int posAndStack = buffer.readUnsignedByte((byte) -90);
                                        PlayerPosition position = client.world.getOrigin(524833891);
                                        int localY = (posAndStack & 7) + SceneTile.loadCount * -298586923;
                                        int worldY = localY + -1935870687 * position.baseY;
                                        int localX = ZoneOrigin.baseX * 1398552217 + (posAndStack >> 4 & 7);
                                        int worldX = position.baseX * -1311746247 + localX;
                                        // Ground stacks are keyed by plane in bits 28 and up,
                                        // world y in bits 14 to 27 and world x in the low 14 bits:
                                        // plane 1, y 3200, x 3222 gives 320867478.
                                        ListNode placement = (ListNode) client.groundStacks.get(LevelState.plane * 1791418993 << 28 | worldY << 14 | worldX);
                                        if (null != placement) {
                                            if (unused <= 4) {
                                                return;
                                            }
                                            // Only the first entry whose id equals the low 15 bits
                                            // of typeOfObject is unlinked; any later entries with
                                            // the same id stay in the stack.
                                            for (Task stackEntry = (Task) placement.entries.first(-497669615);
                                                 null != stackEntry;
                                                 stackEntry = (Task) placement.entries.next(365041088)) {
                                                if (stackEntry.id * -649156665 == (typeOfObject & 0x7fff)) {
                                                    if (unused <= 4) {
                                                        return;
                                                    }
                                                    stackEntry.unlink(1602448312);
                                                    break;
                                                }
                                            }
                                            // A stack left empty is unlinked as a whole, so the
                                            // key no longer maps to an empty placement.
                                            if (placement.entries.isEmpty(247571219)) {
                                                if (unused <= 4) {
                                                    return;
                                                }
                                                placement.unlink(1166683277);
                                            }
                                            // The tile is redrawn only when a stack was found
                                            // under the key and the local tile lies inside the
                                            // loaded map; a lookup miss changes nothing.
                                            if (localX >= 0) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                if (localY >= 0
                                                        && localX < client.world.getSizeX(-1920759431)
                                                        && localY < client.world.getSizeY(-523988313)) {
                                                    ConnectionManager.refreshTile(LevelState.plane * 1791418993, localX, localY, -266911328);
                                                }
                                            }
                                        }
                                    } else {
                                        if (kind == ZoneUpdate.OBJ_ADD) {
                                            // count is read before itemId, both as little-endian
                                            // unsigned shorts, while the new Task takes them as
                                            // itemId then count.
                                            int count = buffer.readUnsignedShortLE(1060152716);
                                            int itemId = buffer.readUnsignedShortLE(239069066);
                                            int posAndStack = buffer.readUnsignedByte((byte) 1);
                                            PlayerPosition position = client.world.getOrigin(732454335);
                                            int localY = (posAndStack & 7) + SceneTile.loadCount * -298586923;
                                            int worldY = -1935870687 * position.baseY + localY;
                                            int localX = 1398552217 * ZoneOrigin.baseX + (posAndStack >> 4 & 7);
                                            int worldX = localX + -1311746247 * position.baseX;
                                            // inBounds records whether the local tile lies inside
                                            // the loaded map. Out-of-map objects are still stored
                                            // when the world mode ignores bounds, but then no tile
                                            // refresh follows.
                                            int inBounds = 0;
                                            if (localX >= 0) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                if (localY >= 0) {
                                                    if (unused <= 4) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (localX < client.world.getSizeX(-1920759431)) {
                                                        if (unused <= 4) {
                                                            return;
                                                        }
                                                        if (localY < client.world.getSizeY(-1760145412)) {
                                                            if (unused <= 4) {
                                                                throw new IllegalStateException();
                                                            }
                                                            inBounds = 1;
                                                        }
                                                    }
                                                }
                                            }
                                            if (0 == inBounds) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                if (!client.world.getMode((byte) 0).ignoresBounds(-2020623703)) {
                                                    return;
                                                }
                                                if (unused <= 4) {
                                                    return;
                                                }
                                            }

                                            // The object is filed under world coordinates, while
                                            // the refresh below takes local ones.
                                            ScriptOps.addToLocation(LevelState.plane * 1791418993, worldX, worldY, new Task(itemId, count), (byte) -121);
                                            if (inBounds != 0) {
                                                if (unused <= 4) {
                                                    throw new IllegalStateException();
                                                }
                                                ConnectionManager.refreshTile(LevelState.plane * 1791418993, localX, localY, -1287937207);
                                            }
                                        } else {
                                            if (kind == ZoneUpdate.SPOT_EFFECT) {
                                                // Reads the position, an effect id with 65535 mapped
                                                // to -1, an offset, a distance, a direction byte and
                                                // a 4-byte script, all before the suspended and
                                                // bounds checks.
                                                int position = buffer.readUnsignedByte((byte) -28);
                                                int x = ZoneOrigin.baseX * 1398552217 + (position >> 4 & 7);
                                                int y = -298586923 * SceneTile.loadCount + (position & 7);
                                                int id = buffer.readUnsignedShort((byte) -62);
                                                if (65535 == id) {
                                                    if (unused <= 4) {
                                                        return;
                                                    }
                                                    id = -1;
                                                }

                                                int offset = buffer.readUnsignedShort((byte) -65);
                                                int distance = buffer.readUnsignedShort((byte) -63);

                                                int direction = buffer.readUnsignedByte((byte) 20);
                                                int script = buffer.readIntLE(1961445744);
                                                if (client.world.getMode((byte) 0) == WorldMode.SUSPENDED) {
                                                    return;
                                                }
                                                if (x >= 0 && y >= 0 && x < client.world.getSizeX(-1920759431)) {
                                                    if (unused <= 4) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (y < client.world.getSizeY(-498483335)) {
                                                        if (unused <= 4) {
                                                            return;
                                                        }
                                                        // Id -1 removes the effect stored under x << 16 | y
                                                        // and stops its entity first; x 5 and y 9 give key
                                                        // 327689. If nothing is stored there, the message
                                                        // has no effect.
                                                        if (-1 == id) {
                                                            if (unused <= 4) {
                                                                throw new IllegalStateException();
                                                            }
                                                            EffectNode effect = (EffectNode) client.effectList.get(x << 16 | y);
                                                            if (null != effect) {
                                                                if (unused <= 4) {
                                                                    return;
                                                                }
                                                                effect.entity.stop(-1026942689);
                                                                effect.unlink(415243698);
                                                            }
                                                        } else {
                                                            // The scene position is the middle of the tile, at
                                                            // 512 units per tile plus 256.
                                                            int sceneX = x * 512 + 256;
                                                            int sceneY = 256 + y * 512;
                                                            int level = LevelState.plane * 1791418993;
                                                            // Below plane 3, a tile that the floor map reports
                                                            // as blocked at (x, y) raises the level by one; on
                                                            // plane 3 or above the level is left as the plane.
                                                            if (level < 3) {
                                                                if (unused <= 4) {
                                                                    return;
                                                                }
                                                                level += (client.world.getFloorMap(515729923).isBlocked(x, y, 1776759493)) ? 1 : 0;
                                                            }

                                                            // The height is the collision height sampled at the
                                                            // scene point minus offset, and the effect covers
                                                            // the single tile given as x, x, y, y.
                                                            Player effect = new Player(client.world.getScene(-1182623792), id, distance, LevelState.plane * 1791418993, level, sceneX, Mode.sampleCollision(sceneX, sceneY, 1791418993 * LevelState.plane, 337951590) - offset, sceneY,
                                                                    x, x, y, y, direction, false, script);
                                                            // The node goes under the same x << 16 | y key that
                                                            // removal uses, so a later -1 for this tile finds
                                                            // it.
                                                            client.effectList.put(new EffectNode(effect), x << 16 | y);
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (ZoneUpdate.OBJ_COUNT == kind) {
                                                    if (unused <= 4) {
                                                        throw new IllegalStateException();
                                                    }
                                                    // The variable type first holds the position byte
                                                    // and is then overwritten with world x, which serves
                                                    // as such in the key and in addToLocation; x and y
                                                    // stay local for the refresh.
                                                    int type = buffer.readUnsignedByte((byte) 0);
                                                    PlayerPosition origin = client.world.getOrigin(1176676504);
                                                    int y = -298586923 * SceneTile.loadCount + (type & 7);
                                                    int worldY = y + -1935870687 * origin.baseY;
                                                    int x = ZoneOrigin.baseX * 1398552217 + (type >> 4 & 7);
                                                    type = x + -1311746247 * origin.baseX;
                                                    int itemId = buffer.readUnsignedShort((byte) -70);
                                                    // Three unsigned shorts follow: the item id, the
                                                    // count the stack entry must currently have, and the
                                                    // count to set.
                                                    int oldOwnerType = buffer.readUnsignedShort((byte) -127);
                                                    int newOwnerType = buffer.readUnsignedShort((byte) -118);

                                                    if (null != client.groundStacks) {
                                                        ListNode stacks = (ListNode) client.groundStacks.get(LevelState.plane * 1791418993 << 28 | worldY << 14 | type);
                                                        if (null != stacks) {
                                                            for (Task loot = (Task) stacks.entries.first(-1460953088); null != loot; loot = (Task) stacks.entries.next(828013402)) {
                                                                // An entry changes only when its id matches the low
                                                                // 15 bits of itemId and its count equals
                                                                // oldOwnerType. The first such entry is unlinked,
                                                                // given the new count and added again at the same
                                                                // world tile, and then the search stops.
                                                                if ((itemId & 0x7fff) == loot.id * -649156665) {
                                                                    if (unused <= 4) {
                                                                        throw new IllegalStateException();
                                                                    }
                                                                    if (oldOwnerType == loot.count * -1133326757) {
                                                                        if (unused <= 4) {
                                                                            throw new IllegalStateException();
                                                                        }
                                                                        loot.unlink(45144806);
                                                                        loot.count = -91639341 * newOwnerType;
                                                                        ScriptOps.addToLocation(1791418993 * LevelState.plane, type, worldY, loot, (byte) -83);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            // The tile is refreshed whenever a stack list exists
                                                            // under the key, even if no entry matched.
                                                            if (x >= 0 && y >= 0 && x < client.world.getSizeX(-1920759431) && y < client.world.getSizeY(-1174420243)) {
                                                                if (unused <= 4) {
                                                                    throw new IllegalStateException();
                                                                }
                                                                ConnectionManager.refreshTile(LevelState.plane * 1791418993, x, y, -1188276080);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (ZoneUpdate.AREA_SOUND == kind) {
                                                        // A sound id of 65535 becomes -1. The next byte
                                                        // splits into range from bits 4 to 7 (0 to 15) and
                                                        // loops from bits 0 to 2; bit 3 is ignored.
                                                        int position = buffer.readUnsignedByte((byte) -75);
                                                        int x = ZoneOrigin.baseX * 1398552217 + (position >> 4 & 7);
                                                        int y = SceneTile.loadCount * -298586923 + (position & 7);
                                                        int soundId = buffer.readUnsignedShort((byte) -84);
                                                        if (soundId == 65535) {
                                                            soundId = -1;
                                                        }

                                                        int rangeAndType = buffer.readUnsignedByte((byte) -11);
                                                        int range = rangeAndType >> 4 & 0xf;
                                                        int loops = rangeAndType & 7;
                                                        int volume = buffer.readUnsignedByte((byte) -37);
                                                        int delay = buffer.readUnsignedByte((byte) 43);
                                                        int duration = buffer.readUnsignedShort((byte) -45);
                                                        // All of this message's fields are read before this
                                                        // check, so a suspended mode drops the sound with
                                                        // nothing left unread.
                                                        if (client.world.getMode((byte) 0) == WorldMode.SUSPENDED) {
                                                            return;
                                                        }
                                                        if (x >= 0 && y >= 0) {
                                                            if (unused <= 4) {
                                                                return;
                                                            }
                                                            if (x < client.world.getSizeX(-1920759431) && y < client.world.getSizeY(-139093578)) {
                                                                // reach is range plus one tile, so the local
                                                                // player's first path position must lie within a
                                                                // square of side 2 * reach + 1 around the tile: x 20
                                                                // with range 2 accepts player x from 17 to 23.
                                                                int reach = range + 1;
                                                                // only audible when the local player stands within range of the tile
                                                                if (ViewportState.localPlayer.pathX[0] >= x - reach
                                                                        && ViewportState.localPlayer.pathX[0] <= x + reach) {
                                                                    if (unused <= 4) {
                                                                        return;
                                                                    }
                                                                    if (ViewportState.localPlayer.pathZ[0] >= y - reach) {
                                                                        if (unused <= 4) {
                                                                            throw new IllegalStateException();
                                                                        }
                                                                        if (ViewportState.localPlayer.pathZ[0] <= reach + y) {
                                                                            if (unused <= 4) {
                                                                                return;
                                                                            }
                                                                            // Position and radius are passed in scene units,
                                                                            // tiles shifted left by 9 (512 per tile) without the
                                                                            // 256 centring used for effects, and the sound goes
                                                                            // to the WORLD mixer channel on the AREA layer.
                                                                            Point2 coord = new Point2(x << 9, 0.0F, y << 9);
                                                                            PlayerMode.sceneRenderer.spawnSprite(PacketAllocator.defaultSource, soundId, loops, delay, MixerChannel.WORLD.id((byte) 1), SpriteLayer.AREA, 0.0F, range << 9, coord, LevelState.plane * 1791418993, duration, volume, -340437748);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (kind == ZoneUpdate.TILE_MESSAGE) {
                                                            if (unused <= 4) {
                                                                return;
                                                            }
                                                            // The first byte is read and discarded; it still has
                                                            // to be consumed so that the position byte after it
                                                            // is read from the right place.
                                                            buffer.readUnsignedByte((byte) -39);
                                                            int position = buffer.readUnsignedByte((byte) -19);
                                                            int x = ZoneOrigin.baseX * 1398552217 + (position >> 4 & 7);
                                                            int y = -298586923 * SceneTile.loadCount + (position & 7);
                                                            int source = buffer.readUnsignedShort((byte) -65);
                                                            int interaction = buffer.readUnsignedByte((byte) -16);
                                                            // type is read as a signed short, unlike the
                                                            // unsigned reads elsewhere, and the string ends the
                                                            // layout. No tile-bounds check applies; only a
                                                            // SUSPENDED mode stops delivery.
                                                            int type = buffer.readShort((byte) -40);
                                                            String message = buffer.readString(1703023179);
                                                            if (client.world.getMode((byte) 0) != WorldMode.SUSPENDED) {
                                                                ModelLoader2.sendMessage(LevelState.plane * 1791418993, x, y, interaction, source, type, message, (short) 27422);
                                                            }
                                                        } else {
                                                            if (kind == ZoneUpdate.AREA_SOUND_EXTENDED) {
                                                                if (unused <= 4) {
                                                                    return;
                                                                }
                                                                int position = buffer.readUnsignedByte((byte) 78);
                                                                int x = (position >> 4 & 7) + 1398552217 * ZoneOrigin.baseX;
                                                                int y = (position & 7) + SceneTile.loadCount * -298586923;
                                                                // Same layout as AREA_SOUND up to the duration, with
                                                                // 65535 again mapped to -1.
                                                                int id = buffer.readUnsignedShort((byte) -17);
                                                                if (65535 == id) {
                                                                    if (unused <= 4) {
                                                                        throw new IllegalStateException();
                                                                    }
                                                                    id = -1;
                                                                }

                                                                int rangeAndType = buffer.readUnsignedByte((byte) 84);
                                                                int range = rangeAndType >> 4 & 0xf;
                                                                int loops = rangeAndType & 7;
                                                                int volume = buffer.readUnsignedByte((byte) 35);
                                                                int delay = buffer.readUnsignedByte((byte) -72);
                                                                int duration = buffer.readUnsignedShort((byte) -54);
                                                                boolean alternate;
                                                                // The extra trailing byte selects the mixer channel:
                                                                // exactly 1 picks AMBIENCE, and any other value
                                                                // picks WORLD.
                                                                if (buffer.readUnsignedByte((byte) -49) == 1) {
                                                                    if (unused <= 4) {
                                                                        throw new IllegalStateException();
                                                                    }
                                                                    alternate = true;
                                                                } else {
                                                                    alternate = false;
                                                                }
                                                                if (client.world.getMode((byte) 0) == WorldMode.SUSPENDED) {
                                                                    return;
                                                                }
                                                                if (x >= 0 && y >= 0
                                                                        && x < client.world.getSizeX(-1920759431)
                                                                        && y < client.world.getSizeY(-2111451141)) {
                                                                    // The audibility square matches AREA_SOUND: range
                                                                    // plus one tile in each direction from the sound's
                                                                    // tile.
                                                                    int reach = range + 1;
                                                                    if (ViewportState.localPlayer.pathX[0] >= x - reach
                                                                            && ViewportState.localPlayer.pathX[0] <= reach + x) {
                                                                        if (unused <= 4) {
                                                                            throw new IllegalStateException();
                                                                        }
                                                                        if (ViewportState.localPlayer.pathZ[0] >= y - reach
                                                                                && ViewportState.localPlayer.pathZ[0] <= reach + y) {
                                                                            Point2 coord = new Point2(x << 9, 0.0F, y << 9);
                                                                            int level = LevelState.plane * 1791418993;
                                                                            int icon = alternate ? MixerChannel.AMBIENCE.id((byte) 1) : MixerChannel.WORLD.id((byte) 1);

                                                                            PlayerMode.sceneRenderer.spawnSprite(PacketAllocator.defaultSource, id, loops, delay, icon, SpriteLayer.AREA, 0.0F, range << 9, coord, level, duration, volume, -1719386120);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                if (ZoneUpdate.OBJ_ADD_PRIVATE == kind) {
                                                                    if (unused <= 4) {
                                                                        throw new IllegalStateException();
                                                                    }
                                                                    // The first short is compared with the local player
                                                                    // index; when they match, the message is ignored
                                                                    // after its fields are read, and otherwise the
                                                                    // object is added as in OBJ_ADD.
                                                                    int type = buffer.readUnsignedShortLE(-1686620974);
                                                                    // The field order differs from OBJ_ADD: the compared
                                                                    // short, the item id read with
                                                                    // readUnsignedShortLEAdd, the position byte, and
                                                                    // finally the amount as a little-endian short.
                                                                    int stack = buffer.readUnsignedShortLEAdd((byte) 8);
                                                                    int position = buffer.readUnsignedByteAdd((byte) 87);
                                                                    PlayerPosition loc = client.world.getOrigin(1134009909);
                                                                    int localY = -298586923 * SceneTile.loadCount + (position & 7);
                                                                    int worldY = loc.baseY * -1935870687 + localY;
                                                                    int localX = ZoneOrigin.baseX * 1398552217 + (position >> 4 & 7);
                                                                    int worldX = localX + -1311746247 * loc.baseX;
                                                                    int amount = buffer.readUnsignedShortLE(956114342);
                                                                    if (client.localPlayerIndex * 342021711 != type) {
                                                                        if (unused <= 4) {
                                                                            throw new IllegalStateException();
                                                                        }
                                                                        // Same bounds rule as OBJ_ADD: an out-of-map object
                                                                        // is kept only when the world mode ignores bounds,
                                                                        // and then the tile isn't refreshed.
                                                                        int inBounds = 0;
                                                                        if (localX >= 0) {
                                                                            if (unused <= 4) {
                                                                                return;
                                                                            }
                                                                            if (localY >= 0 && localX < client.world.getSizeX(-1920759431)) {
                                                                                if (unused <= 4) {
                                                                                    throw new IllegalStateException();
                                                                                }
                                                                                if (localY < client.world.getSizeY(-2044095837)) {
                                                                                    inBounds = 1;
                                                                                }
                                                                            }
                                                                        }

                                                                        if (0 == inBounds) {
                                                                            if (unused <= 4) {
                                                                                throw new IllegalStateException();
                                                                            }
                                                                            if (!client.world.getMode((byte) 0).ignoresBounds(-1941403312)) {
                                                                                return;
                                                                            }
                                                                            if (unused <= 4) {
                                                                                return;
                                                                            }
                                                                        }

                                                                        ScriptOps.addToLocation(LevelState.plane * 1791418993, worldX, worldY, new Task(stack, amount), (byte) -6);
                                                                        if (inBounds != 0) {
                                                                            ConnectionManager.refreshTile(LevelState.plane * 1791418993, localX, localY, -1666239163);
                                                                        }
                                                                    }
                                                                } else {
                                                                    // An unrecognised kind is reported with its string
                                                                    // form and a new RuntimeException, and the session
                                                                    // then logs out; none of this message's bytes are
                                                                    // read in this case.
                                                                    UpdateDecoder.reportError("" + kind, new RuntimeException(), 1576973612);
                                                                    SessionControl.logout(false, 2125161920);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the reads or helpers, including the IllegalStateExceptions
            // thrown above, is rethrown as whatever MapRegionLoader.wrapException returns for it
            // with this method's fixed tag.
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("aei.jz(").append(')').toString());
        }
    }
}
