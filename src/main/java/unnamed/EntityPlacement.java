/*
 * Decodes an opcode-tagged record into encoded fields, four of which are model keys, and turns
 * those keys into cached Cell models. The read loops take opcode bytes until a zero byte and pass
 * each one to readEntry. The fetch and resolve methods decode a key, look it up in
 * context.secondaryCache, and on a miss call loadMissing, which loads every absent model whose
 * archive file exists, then look up once more. A negative decoded key means no model: the tertiary
 * key falls back to the primary and the quaternary to the secondary. Static script handlers at the
 * end act on widgets, script frames and shared counters.
 */
package unnamed;

public class EntityPlacement {
    // Integer fields are kept multiplied by encoding constants; every read multiplies back.
    int primaryKey;
    public int modelIdB;
    public int modelIdA;
    /**
     * Encoded secondary model key, decoded with 1866910417; a negative result means no model.
     */
    int secondaryKey;
    /**
     * Opcode 4 sets this to 0 without reading; opcode 11 sets it from an unsigned short smart.
     */
    public int sizeValue;
    /**
     * Supplies both the model cache and the archive store; it must be set before any fetch,
     * resolve or load call, since each of them dereferences it.
     */
    EntryCache context;
    public int heightValue;
    /**
     * Encoded tertiary model key, decoded with -1369099857; when negative, the tertiary fetchers
     * use the primary model instead.
     */
    int tertiaryKey;
    public int flags;
    static final int CACHE_SIZE = 70;
    /**
     * Encoded quaternary model key, decoded with 522965949; when negative, the quaternary fetchers
     * use the secondary model instead.
     */
    int quaternaryKey;
    public static int lastTick = 0;
    static int tickCounter = 0;

    /**
     * Applies one opcode's payload. Opcodes 2 and 3 read one unsigned byte, 5 and 11 read an
     * unsigned short smart, and 7 to 10 read a nullable big smart. Opcodes 1 and 6 read a value
     * and discard it, opcode 4 clears sizeValue without reading, and any other opcode reads
     * nothing and changes nothing. It has the same table as readEntry but no guard checks.
     */
    void readField(ByteBuffer2 buf, int opcode) {
        if (opcode == 1) {
            buf.readUShortSmart((byte) -53);
        } else if (opcode == 2) {
            this.modelIdA = buf.readUByte2((byte) -47) * -1437936615;
        } else if (opcode == 3) {
            this.modelIdB = buf.readUByte2((byte) 98) * -486337335;
        } else if (4 == opcode) {
            this.sizeValue = 0;
        } else if (5 == opcode) {
            this.heightValue = buf.readUShortSmart((byte) -26) * 387998101;
        } else if (opcode == 6) {
            buf.readUByte2((byte) -11);
        } else if (7 == opcode) {
            // Each key is stored as the value read times its encoding constant, and every getter
            // multiplies by the matching decode constant.
            this.primaryKey = buf.readBigSmartNullable(1262577587) * -1313741561;
        } else if (opcode == 8) {
            this.secondaryKey = buf.readBigSmartNullable(1262577587) * -1173369295;
        } else if (opcode == 9) {
            this.tertiaryKey = buf.readBigSmartNullable(1262577587) * -1114192561;
        } else if (opcode == 10) {
            this.quaternaryKey = buf.readBigSmartNullable(1262577587) * 821002133;
        } else if (11 == opcode) {
            this.sizeValue = buf.readUShortSmart((byte) -104) * 275898725;
        }
    }

    /**
     * Starts every field at a fixed encoded default, so a record that omits an opcode leaves that
     * field at its default value.
     */
    EntityPlacement() {
        try {
            this.modelIdA = -1601616665;
            this.modelIdB = 538031159;
            this.sizeValue = -275898725;
            this.flags = 390060001;
            this.heightValue = 1390063294;
            this.primaryKey = 1313741561;
            this.secondaryKey = 1173369295;
            this.tertiaryKey = 1114192561;
            this.quaternaryKey = -821002133;
        } catch (RuntimeException e) {
            // As in every guarded method here, a runtime failure is rethrown through
            // MapRegionLoader.wrapException with a tag string naming the method.
            throw MapRegionLoader.wrapException(e, "qd.<init>(" + ')');
        }
    }

    /**
     * Same opcode table as readField, and all three read loops use it. A guard of 1 changes the
     * outcome: opcodes 2, 4 and 5 return without setting their field, opcodes 2 and 5 without
     * reading either, and opcodes 8 and 11 throw IllegalStateException. The loops here pass -49,
     * 18 and 110, so none of these branches run from them.
     */
    void readEntry(ByteBuffer2 buf, int opcode, byte guard) {
        try {
            if (opcode == 1) {
                buf.readUShortSmart((byte) -33);
            } else if (opcode == 2) {
                if (guard == 1) {
                    return;
                }

                this.modelIdA = buf.readUByte2((byte) 7) * -1437936615;
            } else if (opcode == 3) {
                this.modelIdB = buf.readUByte2((byte) -43) * -486337335;
            } else if (4 == opcode) {
                if (guard == 1) {
                    return;
                }

                this.sizeValue = 0;
            } else if (5 == opcode) {
                if (guard == 1) {
                    return;
                }

                this.heightValue = buf.readUShortSmart((byte) -50) * 387998101;
            } else if (opcode == 6) {
                buf.readUByte2((byte) -62);
            } else if (7 == opcode) {
                this.primaryKey = buf.readBigSmartNullable(1262577587) * -1313741561;
            } else if (opcode == 8) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }

                this.secondaryKey = buf.readBigSmartNullable(1262577587) * -1173369295;
            } else if (opcode == 9) {
                this.tertiaryKey = buf.readBigSmartNullable(1262577587) * -1114192561;
            } else if (opcode == 10) {
                this.quaternaryKey = buf.readBigSmartNullable(1262577587) * 821002133;
            } else if (11 == opcode) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }

                this.sizeValue = buf.readUShortSmart((byte) -50) * 275898725;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.a(" + ')');
        }
    }

    /**
     * Returns null when the decoded primary key is negative; otherwise returns the cached Cell. On
     * a miss it runs loadMissing and looks up again, which can still give null if the store has no
     * file for the key. guard is not read.
     */
    public Cell resolvePrimary(Actor2 actor, byte guard) {
        try {
            if (this.primaryKey * -1053394761 < 0) {
                return null;
            }

            // The decoded key is the same cache key that loadMissing stores under, so the second
            // lookup finds what that call has just put.
            Cell cell = (Cell) this.context.secondaryCache.get(-1053394761 * this.primaryKey);
            if (cell == null) {
                this.loadMissing(actor, -1321228181);
                cell = (Cell) this.context.secondaryCache.get(this.primaryKey * -1053394761);
            }

            return cell;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.t(" + ')');
        }
    }

    /**
     * Follows resolvePrimary's steps for the secondary key. A non-negative guard throws
     * IllegalStateException both when the key is empty and on a cache miss. The quaternary
     * fetchers pass negative guards, so they get null or a loaded cell instead.
     */
    public Cell resolveSecondary(Actor2 actor, byte guard) {
        try {
            if (this.secondaryKey * 1866910417 < 0) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                }

                return null;
            }

            Cell cell = (Cell) this.context.secondaryCache.get(1866910417 * this.secondaryKey);
            if (null == cell) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                }

                this.loadMissing(actor, -1458680809);
                cell = (Cell) this.context.secondaryCache.get(1866910417 * this.secondaryKey);
            }

            return cell;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.x(" + ')');
        }
    }

    /**
     * Falls back to resolvePrimary when the decoded tertiary key is negative. On a cache miss with
     * guard at most 582262996 it throws instead of loading, so only larger guards reach
     * loadMissing.
     */
    public Cell resolveTertiary(Actor2 actor, int guard) {
        try {
            if (-1369099857 * this.tertiaryKey < 0) {
                return this.resolvePrimary(actor, (byte) 16);
            }

            Cell cell = (Cell) this.context.secondaryCache.get(tertiaryKey * -1369099857);
            if (cell == null) {
                if (guard <= 582262996) {
                    throw new IllegalStateException();
                }

                this.loadMissing(actor, -1367363374);
                cell = (Cell) this.context.secondaryCache.get(this.tertiaryKey * -1369099857);
            }

            return cell;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.p(" + ')');
        }
    }

    /**
     * fetchPrimary, fetchPrimaryAlt, fetchPrimaryLazy and fetchPrimaryCached all follow
     * resolvePrimary's steps without the exception wrapper: null for an empty key, otherwise the
     * cache hit, otherwise loadMissing and one more lookup.
     */
    public Cell fetchPrimary(Actor2 actor) {
        if (-1053394761 * this.primaryKey < 0) {
            return null;
        }

        Cell cell = (Cell) this.context.secondaryCache.get(primaryKey * -1053394761);
        if (cell == null) {
            // loadMissing loads the models for all four keys, not only the primary one, so a miss
            // here also fills any other empty slot whose file exists.
            this.loadMissing(actor, -1267719514);
            cell = (Cell) this.context.secondaryCache.get(-1053394761 * this.primaryKey);
        }

        return cell;
    }

    /**
     * Same steps as fetchPrimary; only the guard constant passed to loadMissing differs, and
     * loadMissing treats it the same way.
     */
    public Cell fetchPrimaryAlt(Actor2 actor) {
        if (primaryKey * -1053394761 < 0) {
            return null;
        }

        Cell cell = (Cell) this.context.secondaryCache.get(this.primaryKey * -1053394761);
        if (cell == null) {
            this.loadMissing(actor, -1382688606);
            cell = (Cell) this.context.secondaryCache.get(-1053394761 * this.primaryKey);
        }

        return cell;
    }

    /**
     * Applies opcodes through readEntry until a zero opcode, which ends the record and is itself
     * consumed. Example: the bytes 2, 9, 0 set modelIdA from the byte 9 and then stop.
     */
    void readAllFields(ByteBuffer2 buf) {
        int opcode;
        do {
            opcode = buf.readUByte2((byte) -66);
            if (0 == opcode)
                return;

            this.readEntry(buf, opcode, (byte) -49);
        } while (true);
    }

    /**
     * Same loop as readAllFields with a different guard byte; 18 is not 1, so readEntry applies
     * every opcode in full.
     */
    void readSecondaryFields(ByteBuffer2 buf) {
        int opcode;
        do {
            opcode = buf.readUByte2((byte) 12);
            if (0 == opcode)
                return;

            this.readEntry(buf, opcode, (byte) 18);
        } while (true);
    }

    // Builds and caches every referenced model that is not cached yet and whose file is available.
    void loadMissing(Actor2 actor, int guard) {
        // Handles the keys in order: primary, secondary, tertiary, quaternary. A key that decodes
        // non-negative, has no cache entry and has a file in indexStore is loaded with
        // ModelDataLoader, built by actor.build and put in the cache under its decoded key. The
        // guard checks return or throw when guard is at least -1158629699; every caller passes a
        // lower value, so all four keys are processed.
        try {
            ArchiveStore store = this.context.indexStore;
            // Keys that are already cached are skipped, so repeat calls do not rebuild their
            // models.
            if (this.primaryKey * -1053394761 >= 0 && this.context.secondaryCache.get(primaryKey * -1053394761) == null) {
                if (guard >= -1158629699)
                    return;

                // A key with no file in the store is left uncached, so the fetch that called this
                // still sees null.
                if (store.hasFile(-1053394761 * this.primaryKey, 1877334918)) {
                    if (guard >= -1158629699) {
                        throw new IllegalStateException();
                    }

                    ModelData2 data = ModelDataLoader.load(store, primaryKey * -1053394761);
                    this.context.secondaryCache.put(actor.build(data, true), this.primaryKey * -1053394761);
                }
            }

            if (secondaryKey * 1866910417 >= 0 && null == this.context.secondaryCache.get(this.secondaryKey * 1866910417)) {
                if (guard >= -1158629699)
                    return;

                if (store.hasFile(this.secondaryKey * 1866910417, 1403508513)) {
                    if (guard >= -1158629699) {
                        return;
                    }

                    ModelData2 data = ModelDataLoader.load(store, this.secondaryKey * 1866910417);
                    this.context.secondaryCache.put(actor.build(data, true), 1866910417 * this.secondaryKey);
                }
            }

            // Unlike the primary and secondary keys, the tertiary guard check comes before the
            // cache test, so a high guard throws for any non-negative tertiary key even when its
            // model is already cached.
            if (-1369099857 * this.tertiaryKey >= 0) {
                if (guard >= -1158629699) {
                    throw new IllegalStateException();
                }

                if (this.context.secondaryCache.get(-1369099857 * this.tertiaryKey) == null) {
                    if (guard >= -1158629699) {
                        throw new IllegalStateException();
                    }

                    if (store.hasFile(-1369099857 * this.tertiaryKey, 1574885548)) {
                        ModelData2 data = ModelDataLoader.load(store, -1369099857 * this.tertiaryKey);
                        this.context.secondaryCache.put(actor.build(data, true), -1369099857 * this.tertiaryKey);
                    }
                }
            }

            // The quaternary key has no guard check and loads whenever all three conditions hold.
            if (522965949 * this.quaternaryKey >= 0 && this.context.secondaryCache.get(522965949 * this.quaternaryKey) == null && store.hasFile(quaternaryKey * 522965949, 1979831349)) {
                ModelData2 data = ModelDataLoader.load(store, this.quaternaryKey * 522965949);
                this.context.secondaryCache.put(actor.build(data, true), 522965949 * this.quaternaryKey);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.b(" + ')');
        }
    }

    public Cell fetchPrimaryLazy(Actor2 actor) {
        if (-1053394761 * this.primaryKey < 0) {
            return null;
        }

        Cell cell = (Cell) this.context.secondaryCache.get(-1053394761 * this.primaryKey);
        if (null == cell) {
            this.loadMissing(actor, -2030862630);
            cell = (Cell) this.context.secondaryCache.get(primaryKey * -1053394761);
        }

        return cell;
    }

    public Cell fetchPrimaryCached(Actor2 actor) {
        if (this.primaryKey * -1053394761 < 0) {
            return null;
        }

        Cell cell = (Cell) this.context.secondaryCache.get(this.primaryKey * -1053394761);
        if (null == cell) {
            this.loadMissing(actor, -1871305608);
            cell = (Cell) this.context.secondaryCache.get(-1053394761 * this.primaryKey);
        }

        return cell;
    }

    /**
     * Same loop as readAllFields, but failures are wrapped; the int guard is not read.
     */
    void readRecord(ByteBuffer2 buf, int guard) {
        try {
            do {
                int opcode = buf.readUByte2((byte) -25);
                if (opcode == 0)
                    break;

                this.readEntry(buf, opcode, (byte) 110);
            } while (true);

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.o(" + ')');
        }
    }

    /**
     * Performs loadMissing's loading without any guard checks or exception wrapper. Each of the
     * four keys in turn is built and cached when it decodes non-negative, is absent from the
     * cache, and indexStore has its file.
     */
    void loadAllMissing(Actor2 actor) {
        ArchiveStore store = this.context.indexStore;
        if (this.primaryKey * -1053394761 >= 0 && null == this.context.secondaryCache.get(this.primaryKey * -1053394761) && store.hasFile(-1053394761 * this.primaryKey, 1715621996)) {
            ModelData2 data = ModelDataLoader.load(store, this.primaryKey * -1053394761);
            this.context.secondaryCache.put(actor.build(data, true), this.primaryKey * -1053394761);
        }

        if (this.secondaryKey * 1866910417 >= 0 && this.context.secondaryCache.get(1866910417 * this.secondaryKey) == null && store.hasFile(1866910417 * this.secondaryKey, 1469007216)) {
            ModelData2 data = ModelDataLoader.load(store, secondaryKey * 1866910417);
            this.context.secondaryCache.put(actor.build(data, true), this.secondaryKey * 1866910417);
        }

        if (this.tertiaryKey * -1369099857 >= 0 && this.context.secondaryCache.get(-1369099857 * this.tertiaryKey) == null && store.hasFile(-1369099857 * this.tertiaryKey, 1411207613)) {
            ModelData2 data = ModelDataLoader.load(store, this.tertiaryKey * -1369099857);
            this.context.secondaryCache.put(actor.build(data, true), -1369099857 * this.tertiaryKey);
        }

        if (this.quaternaryKey * 522965949 >= 0 && null == this.context.secondaryCache.get(this.quaternaryKey * 522965949) && store.hasFile(quaternaryKey * 522965949, 1500940628)) {
            ModelData2 data = ModelDataLoader.load(store, this.quaternaryKey * 522965949);
            this.context.secondaryCache.put(actor.build(data, true), quaternaryKey * 522965949);
        }

    }

    /**
     * fetchTertiary, fetchTertiaryAlt and fetchTertiaryLazy send an empty tertiary key to
     * resolvePrimary, so the primary model stands in. Otherwise they load on a miss without
     * resolveTertiary's guard check.
     */
    public Cell fetchTertiary(Actor2 actor) {
        if (this.tertiaryKey * -1369099857 < 0) {
            return this.resolvePrimary(actor, (byte) 16);
        }

        Cell cell = (Cell) this.context.secondaryCache.get(-1369099857 * this.tertiaryKey);
        if (cell == null) {
            this.loadMissing(actor, -1517401393);
            cell = (Cell) this.context.secondaryCache.get(tertiaryKey * -1369099857);
        }

        return cell;
    }

    public Cell fetchTertiaryAlt(Actor2 actor) {
        if (tertiaryKey * -1369099857 < 0) {
            return this.resolvePrimary(actor, (byte) 16);
        }

        Cell cell = (Cell) this.context.secondaryCache.get(-1369099857 * this.tertiaryKey);
        if (cell == null) {
            this.loadMissing(actor, -1675336731);
            cell = (Cell) this.context.secondaryCache.get(this.tertiaryKey * -1369099857);
        }

        return cell;
    }

    public Cell fetchTertiaryLazy(Actor2 actor) {
        if (this.tertiaryKey * -1369099857 < 0) {
            return this.resolvePrimary(actor, (byte) 16);
        }

        Cell cell = (Cell) this.context.secondaryCache.get(this.tertiaryKey * -1369099857);
        if (cell == null) {
            this.loadMissing(actor, -1990181207);
            cell = (Cell) this.context.secondaryCache.get(-1369099857 * this.tertiaryKey);
        }

        return cell;
    }

    /**
     * Reads and sets exactly what readField does for each opcode, with no guard handling.
     */
    void readFieldAlt(ByteBuffer2 buf, int opcode) {
        if (opcode == 1) {
            buf.readUShortSmart((byte) -55);
        } else if (opcode == 2) {
            this.modelIdA = buf.readUByte2((byte) 41) * -1437936615;
        } else if (opcode == 3) {
            this.modelIdB = buf.readUByte2((byte) 65) * -486337335;
        } else if (4 == opcode) {
            this.sizeValue = 0;
        } else if (5 == opcode) {
            this.heightValue = buf.readUShortSmart((byte) -84) * 387998101;
        } else if (opcode == 6) {
            buf.readUByte2((byte) -38);
        } else if (7 == opcode) {
            this.primaryKey = buf.readBigSmartNullable(1262577587) * -1313741561;
        } else if (opcode == 8) {
            this.secondaryKey = buf.readBigSmartNullable(1262577587) * -1173369295;
        } else if (opcode == 9) {
            this.tertiaryKey = buf.readBigSmartNullable(1262577587) * -1114192561;
        } else if (opcode == 10) {
            this.quaternaryKey = buf.readBigSmartNullable(1262577587) * 821002133;
        } else if (11 == opcode) {
            this.sizeValue = buf.readUShortSmart((byte) -5) * 275898725;
        }
    }

    /**
     * fetchQuaternary and its two variants fall back to resolveSecondary when the quaternary key
     * is empty. They pass a negative guard, so that call returns null or a cell rather than
     * throwing.
     */
    public Cell fetchQuaternary(Actor2 actor) {
        if (522965949 * this.quaternaryKey < 0) {
            return this.resolveSecondary(actor, (byte) -113);
        }

        Cell cell = (Cell) this.context.secondaryCache.get(this.quaternaryKey * 522965949);
        if (null == cell) {
            this.loadMissing(actor, -1193358144);
            cell = (Cell) this.context.secondaryCache.get(quaternaryKey * 522965949);
        }

        return cell;
    }

    public Cell fetchQuaternaryAlt(Actor2 actor) {
        if (this.quaternaryKey * 522965949 < 0) {
            return this.resolveSecondary(actor, (byte) -71);
        }

        Cell cell = (Cell) this.context.secondaryCache.get(this.quaternaryKey * 522965949);
        if (cell == null) {
            this.loadMissing(actor, -1731721019);
            cell = (Cell) this.context.secondaryCache.get(this.quaternaryKey * 522965949);
        }

        return cell;
    }

    /**
     * Same steps as fetchQuaternary, with failures wrapped; guard is not read.
     */
    public Cell fetchQuaternaryChecked(Actor2 actor, byte guard) {
        try {
            if (522965949 * this.quaternaryKey < 0) {
                return this.resolveSecondary(actor, (byte) -88);
            }

            Cell cell = (Cell) this.context.secondaryCache.get(522965949 * this.quaternaryKey);
            if (null == cell) {
                this.loadMissing(actor, -1926935898);
                cell = (Cell) this.context.secondaryCache.get(quaternaryKey * 522965949);
            }

            return cell;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.s(" + ')');
        }
    }

    /**
     * Takes one int off the script stack: it steps intStackSize the opposite way to the push
     * handlers and reads the slot at the new size. It stores that int encoded in widget.colour and
     * marks the widget dirty. Only when the decoded childIndex is -1, guard is 1442657578 and list
     * is not enabled does it send a packet carrying the decoded widget id.
     */
    static final void executeStackCopy(Widget widget, WidgetList list, ScriptState state, int guard) {
        try {
            widget.colour = state.intStack[(state.intStackSize -= -1158629699) * -117934955] * -227107853;
            ArchiveLoader3.markDirty(widget, 1481191054);
            if (-870117321 * widget.childIndex == -1) {
                if (guard != 1442657578)
                    return;

                if (!list.enabled) {
                    if (guard != 1442657578) {
                        throw new IllegalStateException();
                    }

                    CircularList.sendSimplePacket(-1982078391 * widget.id, 181739855);
                }
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.cs(" + ')');
        }
    }

    /**
     * Uses the secondary frame when state.secondary is set, otherwise the primary frame, and
     * passes that frame's widget and widget list with the state to
     * ModelDefinition2.setStringCommand.
     */
    static final void executeDrawOp(ScriptState state, int guard) {
        try {
            ScriptFrame current;
            if (state.secondary) {
                current = state.secondaryFrame;
            } else {
                current = state.primaryFrame;
            }

            ScriptFrame frame = current;
            ModelDefinition2.setStringCommand(frame.widget, frame.widgetList, state, -859991497);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.lv(" + ')');
        }
    }

    /**
     * Resets the shared ScriptCounters.varLimit to zero; state and guard are not read.
     */
    static final void clearVarLimit(ScriptState state, int guard) {
        try {
            ScriptCounters.varLimit = 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.aca(" + ')');
        }
    }

    /**
     * Chooses the frame the same way as executeDrawOp, then hands off to Renderer.runFrameOp. With
     * the secondary frame and a guard of -117934955 it returns without running anything.
     */
    static final void executeFrameOp(ScriptState state, int guard) {
        try {
            ScriptFrame current;
            if (state.secondary) {
                if (guard == -117934955)
                    return;

                current = state.secondaryFrame;
            } else {
                current = state.primaryFrame;
            }

            ScriptFrame frame = current;
            Renderer.runFrameOp(frame.widget, frame.widgetList, state, -138003096);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.hu(" + ')');
        }
    }

    /**
     * Acts only when the decoded VarpStore.sharedCounter is not -1. It passes that value, with -1,
     * -1 and false, to ScriptOp.applyCameraSettings, then overwrites the counter with a fixed
     * encoded value.
     */
    public static void stopMusic(byte guard) {
        try {
            if (-211257099 * VarpStore.sharedCounter != -1) {
                ScriptOp.applyCameraSettings(-211257099 * VarpStore.sharedCounter, -1, -1, false, (short) -6556);
                VarpStore.sharedCounter = 1742834851;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qd.ce(" + ')');
        }
    }
}
