/*
 * Plays sound effects, music and jingles. It loads sound buffers by id into caches and id maps,
 * and hands them to a bounded pool of MovementController slots that an update pass drives once per
 * frame. Requests arrive as packed sound configs, music switches (spawnSpot, setTarget,
 * resetActive), jingles (attachSpriteFlag) and mixer gain changes. Each request ends in
 * createSprite, which clamps volume and rate, range-checks positioned sounds and picks a panner
 * before the sprite is registered in sprites. The update pass ticks every slot and releases
 * finished ones. It keeps the shared activeKey, pendingId and busy state of the music and jingle
 * paths consistent, and sends MUSIC_START and MUSIC_END packets while connected and in game. An
 * initialize call must come first, because the loading, spawning and update paths return early or
 * null until it sets ready; the static script handlers and urlEncode at the end use no instance
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EffectManager {

    static final int NO_FLAGS = 0;

    static final int BUFFER_SIZE = 8192;

    static final int BLOCK_BYTES = 4096;

    static final int MAX_BUFFER_SIZE = 16384;

    static final int BLOCK_SIZE = 4096;

    static final int BUFFER_BYTES = 8192;

    static final int MAX_BUFFER_BYTES = 16384;

    // Encoded id of the current music; -759228897 encodes -1 (none).
    int activeKey;

    /**
     * Local-archive cache of 10 entries built by initialize; findSprite checks it before
     * localSpriteMap for local ids, and it stays null until initialize runs.
     */
    LruCache localCache;

    /**
     * Panner given to sprites on the AREA layer, which spawnSpot uses for positioned music; built
     * in the constructor with this manager.
     */
    StereoPanner distanceFade;

    /**
     * Set once by the first initialize variant to run and never cleared in this class; the
     * loading, spawning, music and update paths check it and do nothing, or return null, while it
     * is false.
     */
    boolean ready;

    /**
     * Panner given to sprites on the ANCHORED layer by createSprite.
     */
    StereoPanner spriteAnchorB;

    /**
     * Sprites registered with this manager through queueIdChecked or registerSprite. The update
     * pass removes released sprites from it, and spawnSpot and resetActive scan it for MUSIC
     * sprites. A sprite can stay in spriteSlots after it leaves this list.
     */
    List sprites;

    /**
     * Shared-archive buffers by sound id, filled by getOrCreate when the id is not in spriteCache.
     * Every buffer in it gets update each frame, and an entry is removed when its buffer appears
     * in pendingList.
     */
    HashMap sharedSpriteMap;

    /**
     * Local-archive buffers by id, kept like sharedSpriteMap but filled by loads with local set.
     */
    HashMap localSpriteMap;

    /**
     * Buffers to drop from the two id maps on the next update pass. getPendingList exposes it, and
     * the pass clears it after removing each listed buffer from the map that isLocal selects.
     */
    List pendingList;

    /**
     * Shared-archive cache whose capacity comes from the initialize argument (second constructor
     * value 100). Its listener is a HashLookup holding this manager.
     */
    LruCache spriteCache;

    /**
     * Slot limit, stored as limit * -1571719703 and read back in acquireSprite as spriteLimit *
     * 1726132825; both constants must change together.
     */
    int spriteLimit;

    /**
     * Passed to ArchiveGroup.load each time getOrCreate loads a buffer.
     */
    LruCache cacheGroup;

    /**
     * Group number to EntryList2 of sprites. Groups are created on first add and never removed
     * here, and the update pass takes finished effect sprites out of the first group that holds
     * them.
     */
    HashMap groups;

    /**
     * Sprite of the active music: set by spawnSpot and cleared whenever activeKey is reset.
     * attachSpriteFlag sends it notifyWalkers(150) before a jingle starts.
     */
    MovementController lastSprite;

    /**
     * Preloaded music sprite from setTarget. spawnSpot reuses it when it holds the requested id
     * and is in STATE_START, and the update pass clears it when it finishes.
     */
    MovementController selectedSprite;

    /**
     * True once MUSIC_START has been sent for selectedSprite. setTarget and spawnSpot clear it, so
     * each newly preloaded track is announced once.
     */
    boolean selectedFlag;

    /**
     * Id of the track routed to MixerBus.FOCUS, stored multiplied by -1047990109 and compared as
     * focusId * 1921073931 in spawnSpot.
     */
    int focusId;

    /**
     * Id of the running jingle, stored multiplied by -897026637 and read as pendingId * -557891205
     * when finished sprites are matched.
     */
    int pendingId;

    /**
     * True while a jingle started by attachSpriteFlag is running. New jingles are refused, new
     * music is only prepared, and the update pass keeps the active track's sprite registered until
     * the jingle ends.
     */
    boolean busy;

    /**
     * Panner given to ACTOR-layer sprites, which other actors' area effects use.
     */
    StereoPanner panCalculator;

    /**
     * Every slot acquireSprite has handed out. Shown code only appends to it, reuses a slot once
     * it reports STATE_IDLE, and ticks every slot each update pass, whoever owns it.
     */
    List spriteSlots;

    /**
     * Listener point on the ground plane: the local player's x and z with y forced to 0, refreshed
     * each update pass and measured against by isWithinRange.
     */
    Point2 cameraPos;

    /**
     * Panner given to FIXED-layer sprites by createSprite.
     */
    StereoPanner spriteAnchorD;

    /**
     * Starts each sprite of the group whose hasTicks reports false with advanceState; sprites
     * still holding the delay ticks from addSpriteToGroup are left for a later call. A missing
     * group is a no-op, and a guard of 2 throws at the first sprite that would be started.
     */
    public void expireGroup(int group, byte guard) {
        try {
            EntryList2 entries = (EntryList2) groups.get(group);
            if (null == entries) {
                return;
            }

            List inners = entries.getItems((byte) 6);
            Iterator iterator = inners.iterator();
            while (iterator.hasNext()) {
                MovementController sp = (MovementController) iterator.next();
                if (!sp.hasTicks((byte) 24)) {
                    if (guard == 2) {
                        throw new IllegalStateException();
                    }
                    sp.advanceState((byte) 43);
                }
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrapException with a short tag
            // for this method; every try block in the class follows this pattern, so failures
            // carry the tag of the method they passed through.
            throw ErrorWrapper.wrapException(ex, "em.h(" + ')');
        }
    }

    /**
     * Returns the field itself, so buffers a caller adds are seen by the next update pass, which
     * then clears the list.
     */
    List getPendingList(byte guard) {
        try {
            return pendingList;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.a(" + ')');
        }
    }

    /**
     * Null until an initialize variant runs.
     */
    LruCache getSpriteCache(int guard) {
        try {
            return spriteCache;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.t(" + ')');
        }
    }

    /**
     * Null until an initialize variant runs; fixed at 10 entries after that.
     */
    LruCache getLocalCache(short guard) {
        try {
            return localCache;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.x(" + ')');
        }
    }

    /**
     * One-time setup. A second call after ready is set returns at once, so the limit and capacity
     * of the first call stay in force. The other initialize variants share the same ready flag, so
     * whichever runs first wins.
     */
    public void initialize(int limit, int capacity, byte guard) {
        try {
            if ( ready ) {
                return;
            }

            // Encoded with the multiplier that acquireSprite's read expects; with limit 32,
            // acquireSprite refuses a new slot once 32 exist and none is idle.
            spriteLimit = -1571719703 * limit;
            // The shared cache takes the caller's capacity; the local cache below is always 10
            // entries.
            spriteCache = new LruCache(capacity, 100);
            localCache = new LruCache(10);
            spriteCache.setListener(new HashLookup(this), (byte) -86);
            HandlerRegistry.register(new DefaultsHolder(ScriptOps2.DEFAULT), -1360331066);
            // Registers the mixer entries before ready is set, so no playback path that checks
            // ready can run before the channels exist.
            initEffectTables(760190794);
            // Starts with no active music, so the first spawnSpot skips the scan that sends
            // switchState(2000) to old music.
            activeKey = -759228897;
            // Set last: if anything above throws, ready stays false and a later initialize call
            // tries again.
            ready = true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.s(" + ')');
        }
    }

    /**
     * Plays a non-positional effect from one entry of a packed sound config. A null config, null
     * groups, an index past the end or a null entry are ignored. Everything else goes through
     * spawnSprite on the WORLD channel with no delay. A negative index is not checked and fails on
     * the array access.
     */
    public void spawnRegionEffect(LoadOptions config, int index) {
        if ( config == null || null == config.groups || index >= config.groups.length
                || null == config.groups[index] ) {
            return;
        }

        // The first int packs the sound id above bit 8 and a loop count in bits 5-7. For 1193060
        // (4660 << 8 | 3 << 5 | 4) the id is 4660 and loops is 3.
        int soundId = config.groups[index][0] >> 8;
        int loops = config.groups[index][0] >> 5 & 0x7;
        // With more than one entry an index is drawn at random. Index 0 keeps the packed id, and
        // any other index uses that entry as a plain id, so a 3-entry group keeps the packed id
        // about a third of the time.
        if (config.groups[index].length > 1) {
            int pick = (int) (Math.random() * config.groups[index].length);
            if (pick > 0) {
                soundId = config.groups[index][pick];
            }
        }

        // 256 is the default rate; createSprite clamps it to 255, which gives a rate scale of 1.0.
        int rate = 256;
        if ( null != config.scaleX && null != config.scaleY ) {
            // With both tables present the rate lies between scaleX and scaleY; bounds 200 and 255
            // give 200 to 254 after the int cast truncates.
            rate = (int) (config.scaleX[index] + Math.random()
                    * (config.scaleY[index] - config.scaleX[index]));
        }

        // Without an opacity table the effect plays at 255; table values outside 0..255 are
        // clamped by createSprite.
        int volume = null == config.opacity ? 255 : config.opacity[index];
        // Owner is this manager and local is false inside spawnSprite, so the buffer comes from
        // the shared archive and the update pass releases the sprite when it finishes.
        spawnSprite(StyleLookup.EFFECT,
          soundId,
          loops,
          volume,
          MixerChannel.WORLD.id((byte) 1),
          SpriteLayer.NONE,
          0.0F,
          0.0F,
          null,
          0,
          rate,
          0,
          711970584);
    }

    /**
     * Plays music id at volume 255 through spawnAt and spawnSpot, non-positioned.
     */
    public void spawnSpotAnim(int id, int unused) {
        try {
            spawnAt(id, 0xff, (byte) -19);
        } catch ( RuntimeException ex ) {
            throw ErrorWrapper.wrapException(ex, "em.ae(" + ')');
        }
    }

    /**
     * Preloads the shared buffer of each id through queueId, which skips negative ids. A null
     * array or an uninitialised manager does nothing. Passing -16711936 keeps queueId from
     * throwing before initialize.
     */
    void refreshIds(int[] ids) {
        if (!ready) {
            return;
        }

        if (null == ids) {
            return;
        }

        for (int element : ids) {
            queueId(element, -16711936);
        }
    }

    /**
     * Only delegates to PendingQueue.flush; no manager field is read or changed.
     */
    public void flushQueue(int guard) {
        try {
            PendingQueue.flush(-1436913714);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.w(" + ')');
        }
    }

    /**
     * Puts a sprite into the numbered group, creating the group's EntryList2 on first use. A
     * sprite already in the group is left as it is, so its delay is not restarted. A new one is
     * given delay ticks and paused (setTicksAndPaused with true), which expireGroup later tests
     * through hasTicks. A null sprite is ignored, and creating a group with any guard but
     * -431826308 throws.
     */
    public void addSpriteToGroup(MovementController sp, int group, int delay, int guard) {
        try {
            if (sp == null) {
                return;
            }

            EntryList2 entries = (EntryList2) groups.get(group);
            if (entries == null) {
                if (guard != -431826308) {
                    throw new IllegalStateException();
                }
                entries = new EntryList2(this);
                groups.put(group, entries);
            }

            // Duplicates are caught by containsItem, so calling twice with different delays keeps
            // the first delay.
            if (!entries.containsItem(sp, 1423745755)) {
                sp.setTicksAndPaused(delay, true, (byte) 36);
                entries.addItem(sp, 2141126663);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.d(" + ')');
        }
    }

    /**
     * Does the same as addSpriteToGroup without the guard check: groups are created on demand and
     * a sprite already in the group keeps its existing ticks.
     */
    public void addSpriteWithState(MovementController sp, int group, int delay) {
        if (sp == null) {
            return;
        }

        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            entries = new EntryList2(this);
            groups.put(group, entries);
        }

        if (!entries.containsItem(sp, 1423745755)) {
            sp.setTicksAndPaused(delay, true, (byte) -53);
            entries.addItem(sp, 2141126663);
        }
    }

    /**
     * Calls switchState(50) on each sprite of the group, the same value dispatchGroup uses. Guards
     * of -917815799 or less throw, both for a missing group and inside the loop. Larger guards
     * return quietly when the group is missing. Sprites stay in the group.
     */
    public void dropGroup(int group, int guard) {
        try {
            EntryList2 entries = (EntryList2) groups.get(group);
            if (null == entries) {
                if (guard > -917815799) {
                    return;
                }
                throw new IllegalStateException();
            }

            List inners = entries.getItems((byte) 6);
            Iterator it = inners.iterator();
            while (it.hasNext()) {
                if (guard > -917815799) {
                    MovementController sp = (MovementController) it.next();
                    sp.switchState(50, 1784876169);
                } else {
                    throw new IllegalStateException();
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.v(" + ')');
        }
    }

    /**
     * Null until the first update pass that finds a local player with a transform. After that the
     * same object is updated in place, so a caller that keeps the result sees later positions.
     */
    Point2 getCameraPos(int guard) {
        try {
            return cameraPos;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.p(" + ')');
        }
    }

    /**
     * Does the same as addSpriteWithState; only the byte passed to setTicksAndPaused differs.
     */
    public void addSpriteWithStateB(MovementController sp, int group, int delay) {
        if (sp == null) {
            return;
        }

        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            entries = new EntryList2(this);
            groups.put(group, entries);
        }

        if (!entries.containsItem(sp, 1423745755)) {
            sp.setTicksAndPaused(delay, true, (byte) -44);
            entries.addItem(sp, 2141126663);
        }
    }

    /**
     * Registers a mixer entry for id with gain volume / 65536 under parentId, but only when id has
     * no entry yet. If parentId equals the master bus id, the entry is registered with parent -1;
     * otherwise parentId must already have an entry. Guards of 1275484671 or more return before
     * anything is registered.
     */
    public void playFlashAt(int id, int parentId, int volume, int guard) {
        try {
            // The master bus id is looked up first so it can be told apart from a real parent
            // below.
            int master = MixerBus.MASTER.id((byte) -57);
            // An existing entry for id is left alone; setSpotVolume is the path that changes its
            // gain.
            if ( CursorType.find(id, 1803920631) == null ) {
                if (guard >= 1275484671) {
                    return;
                }

                if (master != parentId) {
                    if (guard >= 1275484671) {
                        throw new IllegalStateException();
                    }

                    if (CursorType.find(parentId, 1803920631) == null) {
                        if (guard >= 1275484671) {
                            return;
                        }
                        return;
                    }
                }

                // The gain is volume / 65536: 32768 gives 0.5 and 65536 gives 1.0.
                ModeEnum.register(id, master == parentId ? -1 : parentId, 1.5258789E-5F * volume, null, 73829920);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.y(" + ')');
        }
    }

    // Volume is given in 1/65536 units.
    public void setSpotVolume(int id, int volume, int guard) {
        try {
            // Unknown ids are ignored. Only the entry's target is set, so the volume 49152 sets a
            // target of 0.75.
            AnimatedValue value = CursorType.find(id, 1803920631);
            if (null != value) {
                value.setTarget(1.5258789E-5F * volume, 1391902930);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.u(" + ')');
        }
    }

    /**
     * Effective gain of a mixer entry: the product of getCurrent over id and each parent above it,
     * and 1.0 when id has no entry. A MUSIC channel at 0.75 under a MUSIC bus at 1.0 gives 0.75
     * times whatever sits above the bus. The update pass treats a result above 0 as audible and
     * one of 1.0E-4 or less as low enough to switch music with switchState(150).
     */
    float getVolumeMultiplier(int id, byte guard) {
        try {
            float f = 1.0F;

            AnimatedValue animatedValue = CursorType.find(id, 1803920631);
            // The walk ends when getParentAt returns null, so an entry registered with parent -1
            // contributes only its own gain.
            while (animatedValue != null) {
                f *= animatedValue.getCurrent((byte) -122);
                animatedValue = animatedValue.getParentAt(259819339);
            }

            return f;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.g(" + ')');
        }
    }

    /**
     * Marks the sprite as attached to this manager and adds it to sprites, the same two steps as
     * queueIdChecked. The update pass only releases slots whose attachment is this manager.
     */
    public void registerSprite(MovementController obj) {
        obj.setAttachment(this, 1196331652);
        sprites.add(obj);
    }

    /**
     * Looks an id up first in the matching LruCache (localCache or spriteCache) and then in the
     * matching id map. It returns null when neither has it, and before initialize. A local lookup
     * with any guard but 189870541 throws.
     */
    BufferAccess3 findSprite(int id, boolean local, int guard) {
        try {
            if (!ready) {
                return null;
            }
            else {
                BufferAccess3 bufferAccess;

                if (local) {
                    if (guard != 189870541) {
                        throw new IllegalStateException();
                    }

                    bufferAccess = (BufferAccess3) localCache.get(id);
                }
                else {
                    bufferAccess = (BufferAccess3) spriteCache.get(id);
                }
                // Falls back to the map because getOrCreate records newly loaded buffers there, so
                // a buffer the cache does not hold is still found.
                if (bufferAccess == null) {
                    if (local) {
                        bufferAccess = (BufferAccess3) localSpriteMap.get(id);
                    } else {
                        bufferAccess = (BufferAccess3) sharedSpriteMap.get(id);
                    }
                }
                return bufferAccess;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.n(" + ')');
        }
    }

    /**
     * Makes sure the shared buffer for id is loaded, through getOrCreate. Negative ids are
     * skipped. Before initialize a guard of -16711936 returns and any other guard throws.
     */
    public void queueId(int id, int guard) {
        try {
            if (!ready) {
                if (guard == -16711936) {
                    return;
                }
                throw new IllegalStateException();
            }

            if (id < 0) {
                if (guard == -16711936) {
                    return;
                }
                return;
            }

            // The returned buffer is dropped; the call only fills sharedSpriteMap so a later
            // createSprite finds the buffer without loading it.
            getOrCreate(id, false, (byte) 1);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.e(" + ')');
        }
    }

    /**
     * The per-frame pass. In order, it runs FrameTick.run, refreshes cameraPos from the local
     * player, calls update on every loaded buffer, and drops the buffers listed in pendingList
     * from their maps. It then sends MUSIC_START once for a preloaded track that has reached
     * STATE_START. Last, it ticks every slot and releases or redirects the finished ones. A guard
     * of 7 ends the pass at most checkpoints, some by returning and some by throwing.
     */
    public void updateAll(byte guard) {
        try {
            if (!ready) {
                return;
            }

            FrameTick.run((short) 512);
            if (ViewportState.localPlayer != null) {
                if (guard == 7) {
                    return;
                }

                if (ViewportState.localPlayer.getTransform() != null) {
                    if (guard == 7) {
                        return;
                    }

                    // cameraPos is created lazily and then reused, so getCameraPos callers keep a
                    // live reference.
                    if (null == cameraPos) {
                        if (guard == 7) {
                            return;
                        }
                        cameraPos = new Point2();
                    }

                    cameraPos.x = ViewportState.localPlayer.getTransform().translation.x;
                    // Height is forced to 0 so isWithinRange measures distance on the ground
                    // plane; the positions built by the spawn paths also use y 0.
                    cameraPos.y = 0.0F;
                    cameraPos.z = ViewportState.localPlayer.getTransform().translation.z;
                }
            }

            // Each buffer in both maps gets update each frame, whether or not a slot is using it.
            Iterator sharedIt = sharedSpriteMap.values().iterator();
            while (sharedIt.hasNext()) {
                if (guard == 7) {
                    return;
                }
                BufferAccess3 bufferAccess = (BufferAccess3) sharedIt.next();
                bufferAccess.update(-1116872456);
            }

            // Local buffers are updated after shared ones; nothing here depends on that order.
            Iterator localIt = localSpriteMap.values().iterator();
            while (localIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) localIt.next();
                bufferAccess.update(-327605647);
            }

            // Each listed buffer is removed by its id from the map isLocal selects, and the list
            // is cleared afterwards, so a buffer is dropped only once however many passes follow.
            Iterator pendingIt = pendingList.iterator();
            while (pendingIt.hasNext()) {
                if (guard == 7) {
                    return;
                }

                BufferAccess3 bufferAccess = (BufferAccess3) pendingIt.next();
                if (bufferAccess.isLocal((byte) 8)) {
                    if (guard == 7) {
                        return;
                    }
                    localSpriteMap.remove(bufferAccess.getId(-2080654976));
                } else {
                    sharedSpriteMap.remove(bufferAccess.getId(-1869637514));
                }
            }

            pendingList.clear();
            // selectedFlag makes this a one-shot: MUSIC_START for the preloaded track is sent once
            // per setTarget, and only while the stream has a cipher and the game state counts as
            // in game.
            if (selectedSprite != null) {
                if (guard == 7) {
                    return;
                }

                if (selectedSprite.getState((byte) -42) == MoveState.STATE_START
                        && false == selectedFlag
                        && client.netStream.cipher != null
                        && LoadOptions.isInGame(client.gameState * 2033567995, 188169754)) {
                    if (guard == 7) {
                        return;
                    }

                    Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                    // The id sent is the id of the buffer behind the sprite's reader, the same id
                    // spawnSpot would use for activeKey.
                    buf.buffer.writeInt(selectedSprite.peekReader(-1555124860).getId(-2057854818), 735483131);
                    client.netStream.send(buf, (byte) 64);
                    selectedFlag = true;
                }
            }

            // Each slot is ticked, including slots owned elsewhere; only slots whose attachment is
            // this manager are then released or switched by this pass.
            Iterator slotIt = spriteSlots.iterator();
            while (slotIt.hasNext()) {
                if (guard == 7) {
                    throw new IllegalStateException();
                }

                MovementController sp = (MovementController) slotIt.next();
                // Ticks decay, the sprite advances and its walkers step before its state is read,
                // so the decisions below act on this frame's state.
                sp.decayTicks(566839117);
                sp.tick((byte) -34);
                sp.stepWalkers(-574561654);

                MoveState state = sp.getState((byte) -67);
                // Slots attached to another owner (createSprite's owner argument) are ticked but
                // left to that owner.
                if (sp.readAttachment(-1722366137) != this) {
                    continue;
                }

                if (guard == 7) {
                    throw new IllegalStateException();
                }

                // Sprites that have not finished: a music-channel sprite that is not WAITING is
                // sent switchState(150) once the music gain product drops to 1.0E-4 or less.
                // Muting music therefore moves playing tracks on instead of leaving them running
                // silently.
                if (MoveState.STATE_READY != state) {
                    if (state != MoveState.STATE_FAILED) {
                        if (sp.getState((byte) -48) != MoveState.STATE_WAITING
                                && sp.getSpeed((byte) -107) == MixerChannel.MUSIC.id((byte) 1)) {
                            if (guard == 7) {
                                throw new IllegalStateException();
                            }

                            boolean audible;
                            if (getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 1.0E-4F) {
                                if (guard == 7) {
                                    return;
                                }
                                audible = true;
                            } else {
                                audible = false;
                            }

                            if (!audible) {
                                sp.switchState(150, 932425345);
                            }
                        }
                        continue;
                    }

                    if (guard == 7) {
                        throw new IllegalStateException();
                    }
                }

                // Finished sprites that are neither MUSIC nor JINGLE are one-shot effects. Each is
                // taken out of the first group that holds it, stopped with stopWalkers and dropped
                // from sprites.
                if (sp.getUserData(2103841929) != StyleLookup.MUSIC) {
                    if (guard == 7) {
                        throw new IllegalStateException();
                    }

                    if (sp.getUserData(1344881330) != StyleLookup.JINGLE) {
                        // Only the first group found holding the sprite loses it; the loop breaks
                        // after removal.
                        Iterator groupIt = groups.keySet().iterator();
                        while (groupIt.hasNext()) {
                            int groupId = (Integer) groupIt.next();
                            EntryList2 entries = (EntryList2) groups.get(groupId);
                            if (!entries.getItems((byte) 6).contains(sp)) {
                                continue;
                            }

                            if (guard == 7) {
                                return;
                            }
                            entries.removeItemAt(sp, -1350454578);
                            break;
                        }

                        sp.stopWalkers(1920271310);
                        sprites.remove(sp);
                        continue;
                    }

                    if (guard == 7) {
                        return;
                    }
                }

                // A finished preloaded track clears the selection and selectedFlag, so a later
                // setTarget starts fresh.
                if (sp == selectedSprite) {
                    if (guard == 7) {
                        throw new IllegalStateException();
                    }

                    selectedFlag = false;
                    selectedSprite = null;
                    sp.stopWalkers(-391761717);
                    sprites.remove(sp);
                    continue;
                }

                // Taken only for MUSIC and JINGLE sprites, whose reader id is compared with
                // activeKey and pendingId below.
                int soundId = sp.peekReader(-1654065559).getId(-2027272320);

                boolean audible;
                // Audible here is a strict > 0 test, looser than the 1.0E-4 threshold used for
                // switching music above.
                if (getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 0.0F) {
                    if (guard == 7) {
                        throw new IllegalStateException();
                    }
                    audible = true;
                } else {
                    audible = false;
                }

                // No jingle running and music audible means the track simply ended. If it was the
                // active music, MUSIC_END is sent and activeKey reset, so the next spawnSpot has
                // nothing to switch off.
                if (false == busy && audible) {
                    if (-922674655 * activeKey == soundId) {
                        sendClearEffect(soundId, -15145317);
                        activeKey = -759228897;
                    }

                    sp.stopWalkers(-1436671225);
                    sprites.remove(sp);
                    continue;
                }

                // The finished sprite is the jingle started by attachSpriteFlag. busy and
                // pendingId are cleared, and the first MUSIC slot that is the active track in
                // READY, or is PENDING, RESUMING or START, gets advanceState so the music held
                // back by the jingle continues.
                if (pendingId * -557891205 == soundId) {
                    if (guard == 7) {
                        return;
                    }

                    // 897026637 is what attachSpriteFlag's multiplication by -897026637 stores for
                    // id -1.
                    pendingId = 897026637;
                    busy = false;
                    sp.stopWalkers(-1430221845);
                    sprites.remove(sp);

                    Iterator searchIt = spriteSlots.iterator();
                    while (searchIt.hasNext()) {
                        if (guard == 7) {
                            throw new IllegalStateException();
                        }

                        MovementController other = (MovementController) searchIt.next();
                        if (other.getUserData(-817618290) == StyleLookup.MUSIC) {
                            int otherId = other.peekReader(-1635584074).getId(-1936534816);
                            // Read together with the test below, a slot qualifies when it is the
                            // active track in READY or is PENDING, RESUMING or START; other MUSIC
                            // slots are skipped.
                            if ((activeKey * -922674655 != otherId
                                    || other.getState((byte) -89) != MoveState.STATE_READY)
                                    && other.getState((byte) -32) != MoveState.STATE_PENDING) {
                                if (guard == 7) {
                                    throw new IllegalStateException();
                                }

                                if (other.getState((byte) -75) != MoveState.STATE_RESUMING
                                        && other.getState((byte) -69) != MoveState.STATE_START) {
                                    continue;
                                }
                            }

                            // Only one slot is resumed; the break stops after the first that
                            // qualifies.
                            other.advanceState((byte) 91);
                            break;
                        }
                    }
                    continue;
                }

                // Audible while a jingle is running: other finished tracks are released, but the
                // active track's sprite stays registered for resetActive and the next spawnSpot.
                if (audible) {
                    if (guard == 7) {
                        throw new IllegalStateException();
                    }

                    if (busy) {
                        if (guard == 7) {
                            throw new IllegalStateException();
                        }

                        if (activeKey * -922674655 != soundId) {
                            sp.stopWalkers(-90450131);
                            sprites.remove(sp);
                        }
                    } else {
                        sp.stopWalkers(-90450131);
                        sprites.remove(sp);
                    }

                    if (false == busy) {
                        if (guard == 7) {
                            return;
                        }

                        if (soundId == -922674655 * activeKey) {
                            if (guard == 7) {
                                throw new IllegalStateException();
                            }

                            activeKey = -759228897;
                            lastSprite = null;
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.b(" + ')');
        }
    }

    /**
     * Returns the buffer for id from cache or map through findSprite. Otherwise it loads the
     * buffer with ArchiveGroup.load from the local or shared archive and records it in the
     * matching map. Before initialize it returns null for guard 1 and throws otherwise; every
     * caller in this class passes 1.
     */
    BufferAccess3 getOrCreate(int id, boolean local, byte guard) {
        try {
            if (!ready) {
                if (guard != 1) {
                    throw new IllegalStateException();
                }
                return null;
            } else {
                // findSprite is called with the guard it expects for local lookups, so local ids
                // do not throw here.
                BufferAccess3 bufferAccess = findSprite(id, local, 189870541);
                if (bufferAccess == null) {
                    // A new EntityListener holding this manager is built for each load.
                    EntityListener listener = new EntityListener(this);
                    // local picks SettingValue.localArchive, otherwise
                    // ErrorWrapper.sharedInstance. The same flag picks the map below, so
                    // findSprite looks in the right place next time.
                    bufferAccess = ArchiveGroup.load(local ? SettingValue.localArchive : ErrorWrapper.sharedInstance, id, listener, local, cacheGroup, 1704383228);
                    if (local) {
                        if (guard != 1) {
                            throw new IllegalStateException();
                        }
                        localSpriteMap.put(id, bufferAccess);
                    } else {
                        sharedSpriteMap.put(id, bufferAccess);
                    }
                }

                return bufferAccess;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.l(" + ')');
        }
    }

    /**
     * Finds a slot for a buffer. The first slot in STATE_IDLE is reused by pointing its reader at
     * the buffer. Otherwise a new instance from createInstance is appended, unless the slot count
     * has reached the limit given to initialize, when null is returned. With a limit of 32 and 32
     * busy slots the caller gets null and the sound is not played. Guards of -590629147 or more
     * throw on reuse or at the limit; callers here pass smaller values.
     */
    MovementController acquireSprite(BufferAccess3 bufferAccess, int guard) {
        try {
            if (!ready) {
                return null;
            }

            // idx ends as the number of slots scanned, which is the full slot count when no idle
            // slot was found.
            int idx = 0;
            Iterator it = spriteSlots.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();

                ++idx;
                if (sp.getState((byte) -25) == MoveState.STATE_IDLE) {
                    if ( guard >= -590629147 ) {
                        throw new IllegalStateException();
                    }

                    sp.setReader(bufferAccess, (byte) 6);
                    return sp;
                }
            }

            // Read back with the multiplier that matches initialize's encoding.
            if (idx >= spriteLimit * 1726132825) {
                if ( guard >= -590629147 ) {
                    throw new IllegalStateException();
                }
                return null;
            }

            // New slots are only created below the limit and are never removed in this class, so
            // the pool only grows, up to the limit.
            MovementController created = bufferAccess.createInstance((byte) 40);
            spriteSlots.add(created);
            return created;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.c(" + ')');
        }
    }

    /**
     * Claims the sprite for this manager and registers it in sprites; the spawn paths call it
     * last, after the sprite has been started or delayed. It does not add a slot, so the update
     * pass ticks the sprite only if it is already in spriteSlots, which acquireSprite guarantees
     * for sprites made by createSprite.
     */
    public void queueIdChecked(MovementController obj, int guard) {
        try {
            obj.setAttachment(this, 1196331652);
            sprites.add(obj);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.j(" + ')');
        }
    }

    /**
     * Returns the live sprites list; changes made through it affect the update pass and the music
     * scans.
     */
    List getSpriteList() {
        return sprites;
    }

    /**
     * Factory that the playback paths go through. It clamps volume and rate to 0..255 and, for
     * positioned layers, rejects targets at or beyond maxDistance from cameraPos. It then finds or
     * loads the buffer, takes a slot from acquireSprite and sets the slot's owner, channel,
     * position and panner for the layer, volume, looping, rate and StyleLookup type. It returns
     * null before initialize, for a null owner, out of range, or when no slot is free. The sprite
     * is neither started nor registered here; the caller does both.
     */
    public MovementController createSprite(StyleLookup type,
                                           Object owner,
                                           int soundId,
                                           int loops,
                                           int volume,
                                           int channel,
                                           SpriteLayer layer,
                                           float minDistance,
                                           float maxDistance,
                                           Point2 position,
                                           int tag,
                                           int rate,
                                           boolean local,
                                           int guard) {
        try {
            if (!ready) {
                return null;
            }

            // A null owner returns null, or throws for guards of -1158629699 or more, the
            // threshold at each checkpoint in this method. Callers here pass smaller guards.
            if (owner == null) {
                if (guard >= -1158629699) {
                    throw new IllegalStateException();
                }
                return null;
            }

            // Volume 300 becomes 255 and -5 becomes 0; the rate 256 from the config paths becomes
            // 255.
            int clampedVolume = Math.max(0, Math.min(volume, 255));
            int clampedRate = Math.max(0, Math.min(rate, 255));
            // Only positioned layers are range-checked, against the camera point from the last
            // update pass; a distance equal to maxDistance already counts as out of range.
            if (SpriteLayer.NONE != layer) {
                if (guard >= -1158629699) {
                    throw new IllegalStateException();
                }

                if (!isWithinRange(cameraPos, position, maxDistance, (short) -9794)) {
                    if (guard >= -1158629699) {
                        throw new IllegalStateException();
                    }
                    return null;
                }
            }

            // A rate of 0, or anything negative after clamping, means 255, so a config with scaleX
            // and scaleY both 0 still plays at scale 1.0.
            if (clampedRate <= 0) {
                if (guard >= -1158629699) {
                    throw new IllegalStateException();
                }
                clampedRate = 255;
            }

            // Volume 128 gives 128 / 255, about 0.502; rate 255 gives 1.0.
            float volumeScale = clampedVolume / 255.0F;
            float rateScale = clampedRate / 255.0F;
            // local decides both the archive and the map the buffer goes into (see getOrCreate).
            BufferAccess3 source = getOrCreate(soundId, local, (byte) 1);
            // The buffer is loaded before a slot is sought, so a full pool still leaves the buffer
            // cached for later.
            MovementController obj = acquireSprite(source, -1721876731);
            if (null == obj) {
                return null;
            }

            // The owner becomes the attachment. The spawn paths pass this manager, and
            // queueIdChecked sets it again, so those sprites are released by the update pass.
            obj.setAttachment(owner, 1196331652);
            obj.setSpeedFlag(channel, (byte) -13);
            // Positioned sprites get a route point, a minimum and maximum distance and one of four
            // panners chosen by layer. A layer outside those four only clears the flag set here
            // and keeps the route and distances.
            if (layer != SpriteLayer.NONE) {
                obj.ignoreFlag(true, 1490467713);
                obj.setRoute(position, -1377133087);
                obj.setDistance(minDistance, 1524210539);
                obj.setHeight(maxDistance, -1692405778);
                if (SpriteLayer.ANCHORED == layer) {
                    obj.setTarget(spriteAnchorB, (byte) -124);
                }
                else if (layer == SpriteLayer.FIXED) {
                    obj.setTarget(spriteAnchorD, (byte) -17);
                }
                else if (layer == SpriteLayer.ACTOR) {
                    if (guard >= -1158629699) {
                        throw new IllegalStateException();
                    }

                    obj.setTarget(panCalculator, (byte) -2);
                }
                else if (layer == SpriteLayer.AREA) {
                    obj.setTarget(distanceFade, (byte) -111);
                }
                else {
                    obj.ignoreFlag(false, 1490467713);
                }
            }

            // The second argument is 0 here, where spawnSpot's fade-in after switching music
            // passes 2000.
            obj.propagateProgress(volumeScale, 0, -321694879);
            // Loop handling: loops 3 gives (true, 2), loops 1 and loops 0 give (false, 0), and a
            // negative count such as -1 gives (true, -1).
            obj.setTimeoutFlag(loops > 1 || loops < 0, loops > 0 ? loops - 1 : loops, 514364872);
            obj.setScaleChecked(rateScale, 1673830361);
            // The StyleLookup type is what the update pass checks to tell MUSIC and JINGLE sprites
            // from one-shot effects.
            obj.attachUserData(type, 126215893);
            return obj;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.m(" + ')');
        }
    }

    /**
     * Creates a sprite owned by this manager with createSprite, using shared buffers only. It
     * starts the sprite now when delay is 0, otherwise gives it delay ticks unpaused (false), and
     * then registers it with queueIdChecked. A null from createSprite, such as no free slot or out
     * of range, drops the request without notice.
     */
    public void spawnSprite(StyleLookup type,
                            int soundId,
                            int loops,
                            int volume,
                            int channel,
                            SpriteLayer layer,
                            float minDistance,
                            float maxDistance,
                            Point2 position,
                            int tag,
                            int rate,
                            int delay,
                            int guard) {
        try {
            if (!ready) {
                if (guard == -174048530) {
                    return;
                }
                return;
            } else {
                MovementController sp = createSprite(type,
                                                     this,
                                                     soundId,
                                                     loops,
                                                     volume,
                                                     channel,
                                                     layer,
                                                     minDistance,
                                                     maxDistance,
                                                     position,
                                                     tag,
                                                     rate,
                                                     false,
                                                     -1374994046);
                if (null != sp) {
                    // Delay 0 starts at once with advanceState; any other delay is counted down by
                    // the ticks the update pass decays.
                    if (0 == delay) {
                        if (guard == -174048530) {
                            return;
                        } else {
                            sp.advanceState((byte) 110);
                        }
                    } else {
                        sp.setTicksAndPaused(delay, false, (byte) -21);
                    }

                    // Registered last so the sprite is already configured when the update pass
                    // first sees it.
                    queueIdChecked(sp, 1896166787);
                }

                return;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.i(" + ')');
        }
    }

    /**
     * Preloads a music track without playing it. The old preloaded sprite gets switchState(0) and
     * is handed to the update pass through queueIdChecked. A new local MUSIC sprite is then
     * created, prepared with checkMoved and kept as selectedSprite. Clearing selectedFlag lets the
     * update pass send MUSIC_START once that sprite reaches STATE_START. Asking for the track that
     * is already active does nothing.
     */
    public void setTarget(int id, int volume, short guard) {
        try {
            if (id == activeKey * -922674655) {
                return;
            }

            // The previous preloaded sprite is not stopped here; registering it with
            // queueIdChecked lets the update pass release it when it finishes.
            if (null != selectedSprite) {
                selectedSprite.switchState(0, -116689887);
                queueIdChecked(selectedSprite, 1991874718);
                selectedSprite = null;
            }

            // Loops 0 and rate 255 mean play once at normal rate; local true selects the local
            // archive and localSpriteMap.
            MovementController sp = createSprite(StyleLookup.MUSIC,
                                                 this,
                                                 id,
                                                 0,
                                                 volume,
                                                 MixerChannel.MUSIC.id((byte) 1),
                                                 SpriteLayer.NONE,
                                                 0.0F,
                                                 0.0F,
                                                 null,
                                                 0,
                                                 255,
                                                 true,
                                                 -1375012524);
            if (sp != null) {
                sp.checkMoved(-994407704);
                selectedSprite = sp;
            }

            // Cleared even when creation failed, so a later successful preload is still announced.
            selectedFlag = false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ad(" + ')');
        }
    }

    /**
     * activeKey read with its decoding multiplier; -1 means no music is active.
     */
    public int getActiveId(int guard) {
        try {
            return -922674655 * activeKey;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ab(" + ')');
        }
    }

    /**
     * Stores the track id that spawnSpot routes to MixerBus.FOCUS instead of the MUSIC channel;
     * getCounter reads it back.
     */
    public void setCounter(int id, byte guard) {
        try {
            focusId = -1047990109 * id;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ai(" + ')');
        }
    }

    /**
     * Stops music. Each MUSIC sprite in sprites gets switchState(500) up to and including the one
     * playing the active id, for which MUSIC_END is sent; MUSIC sprites after it in the list are
     * left alone. activeKey and lastSprite are cleared even when no sprite matched. A guard of 0
     * throws at the match.
     */
    public void resetActive(byte guard) {
        try {
            Iterator it = sprites.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();

                // Effects and jingles are skipped; only MUSIC sprites are switched.
                if (sp.getUserData(-1211697469) != StyleLookup.MUSIC) {
                    continue;
                }

                sp.switchState(500, -1659789635);
                if (sp.peekReader(-1798016101).getId(-1843029504) != -922674655 * activeKey) {
                    continue;
                }

                if (guard == 0) {
                    throw new IllegalStateException();
                }

                // MUSIC_END is sent once, for the active id, and the scan stops there.
                sendClearEffect(activeKey * -922674655, -5107106);
                break;
            }

            // Cleared after the scan so the comparison above still sees the old active id.
            lastSprite = null;
            activeKey = -759228897;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ao(" + ')');
        }
    }

    /**
     * Does the same as initialize without a guard or error wrapping; the one-shot ready check
     * still applies.
     */
    public void initializeAlt(int limit, int capacity) {
        if (ready) {
            return;
        }

        spriteLimit = -1571719703 * limit;
        spriteCache = new LruCache(capacity, 100);
        localCache = new LruCache(10);
        spriteCache.setListener(new HashLookup(this), (byte) -83);
        HandlerRegistry.register(new DefaultsHolder(ScriptOps2.DEFAULT), -1010392664);
        initEffectTables(-922526931);
        activeKey = -759228897;
        ready = true;
    }

    /**
     * Actor effect with a guard: a guard of 1112532202 throws or returns at each checkpoint, and
     * any other guard follows the same path as spawnActorEffect. A null config or groups, or an
     * index past the end, does nothing.
     */
    public void spawnActorEffectChecked(LoadOptions config, int index, Actor actor, int guard) {
        try {
            if (null != config) {
                if (guard == 1112532202) {
                    throw new IllegalStateException();
                }

                if (null != config.groups && index < config.groups.length) {
                    if (guard == 1112532202) {
                        throw new IllegalStateException();
                    }

                    if (config.groups[index] != null) {
                        // Only actors on the local player's plane are heard, and only while
                        // isVisible reports true.
                        if ( ViewportState.localPlayer.plane != actor.plane ) {
                            if (guard == 1112532202) {
                                throw new IllegalStateException();
                            }
                            return;
                        }

                        if (!actor.isVisible(-1369617536)) {
                            if (guard == 1112532202) {
                                throw new IllegalStateException();
                            }
                            return;
                        }

                        // Same packing as spawnRegionEffect: id above bit 8, loops in bits 5-7.
                        int soundId = config.groups[index][0] >> 8;
                        int loops = config.groups[index][0] >> 5 & 0x7;
                        // The low 5 bits are the radius; 1193060 gives radius 4, which becomes
                        // maxDistance 4 << 9 = 2048 further down.
                        int radius = config.groups[index][0] & 0x1f;
                        // A random non-zero pick replaces the packed id with a plain one; the
                        // radius and loops from the first int still apply.
                        if (config.groups[index].length > 1) {
                            int pick = (int) (Math.random() * config.groups[index].length);
                            if (pick > 0) {
                                soundId = config.groups[index][pick];
                            }
                        }

                        // The rate lies between scaleX and scaleY for this index; bounds 200 and
                        // 255 give 200 to 254.
                        int rate = 256;
                        if (null != config.scaleX) {
                            if (guard == 1112532202) {
                                throw new IllegalStateException();
                            }

                            if (config.scaleY != null) {
                                rate = (int) (Math.random() * (config.scaleY[index]
                                        - config.scaleX[index])) + config.scaleX[index];
                            }
                        }

                        // Without an opacity table the volume is 255 before any spacing scale.
                        int volume;
                        if (null == config.opacity) {
                            if (guard == 1112532202) {
                                return;
                            }
                            volume = 0xff;
                        } else {
                            volume = config.opacity[index];
                        }

                        // Radius 0 means a non-positional effect that only the actor's own player
                        // hears, on the PLAYER channel with the plane as tag; for any other actor
                        // nothing is played.
                        if (0 == radius) {
                            if (ViewportState.localPlayer == actor) {
                                if (guard == 1112532202) {
                                    return;
                                }
                                spawnSprite(StyleLookup.LOCAL_EFFECT,
                                        soundId,
                                        loops,
                                        volume,
                                        MixerChannel.PLAYER.id((byte) 1),
                                        SpriteLayer.NONE,
                                        0.0F,
                                        0.0F,
                                        null,
                                        actor.plane,
                                        rate,
                                        0,
                                        1919501486);
                            }

                            return;
                        }

                        // The preference checked depends on whose sound it is: the local player's
                        // own effects obey soundVolume, others obey areaSoundVolume, and a setting
                        // of 0 drops the request.
                        if (ViewportState.localPlayer == actor) {
                            if (ClientState2.preferences.soundVolume.getValue(514489518) == 0) {
                                return;
                            }
                        } else if (ClientState2.preferences.areaSoundVolume.getValue(-1160762996) == 0) {
                            return;
                        }

                        // When the config's spacing, read multiplied by 640422903, is not -1,
                        // effects of actors owned by someone other than the local player are
                        // scaled by that percentage.
                        if (640422903 * config.spacing != -1) {
                            if (guard == 1112532202) {
                                return;
                            }

                            // Stays 0 for actor types other than Entity, Player and Pet, which
                            // skips the scaling.
                            int ownerIndex = 0;

                            if (actor instanceof Entity) {
                                if (guard == 1112532202) {
                                    throw new IllegalStateException();
                                }

                                ownerIndex = ((Entity) actor).getIndex(130389335);
                            } else if (actor instanceof Player) {
                                ownerIndex = ((Player) actor).getOwnerIndex(-1999252287);
                            } else if (actor instanceof Pet) {
                                if (guard == 1112532202) {
                                    return;
                                }

                                ownerIndex = ((Pet) actor).getOwnerIndex((byte) 13);
                            }

                            // An owner index of 0 skips the scaling, as does one equal to the
                            // local player's index or to client.cameraYaw * -874454329.
                            if (ownerIndex != 0) {
                                if (guard == 1112532202) {
                                    throw new IllegalStateException();
                                }

                                if (ownerIndex != ViewportState.localPlayer.getIndex(406648644)) {
                                    if (guard == 1112532202) {
                                        throw new IllegalStateException();
                                    }

                                    if (ownerIndex != client.cameraYaw * -874454329) {
                                        // Volume 200 with spacing 50 gives 100, and spacing 150
                                        // gives 300, clamped to 255; integer division truncates,
                                        // so 255 * 33 / 100 gives 84.
                                        volume = volume * (config.spacing * 640422903) / 100;
                                        if (volume < 0) {
                                            volume = 0;
                                        } else if (volume > 255) {
                                            volume = 0xff;
                                        }
                                    }
                                }
                            }
                        }

                        // The actor's translation is read now, so the sound stays at the spot
                        // where it started.
                        Point2 actorPos = actor.getTransform().translation;
                        // Snaps to a 512-unit grid after a 256 offset: x 1300 gives (1300 - 256)
                        // >> 9 = 2 and an origin x of 1024.
                        int tileX = ((int) actorPos.x - 256) >> 9;
                        int tileZ = ((int) actorPos.z - 256) >> 9;

                        Point2 tileOrigin = new Point2( tileX << 9, 0.0F, tileZ << 9 );
                        // The plane goes into the top byte of the tag: plane 2 gives 33554432.
                        int tag = actor.plane << 24;

                        SpriteLayer layer;
                        // Other actors use the ACTOR layer and panner with the range check. For
                        // the local player the layer is NONE, so createSprite skips both the range
                        // test and the position setup.
                        if ( ViewportState.localPlayer != actor ) {
                            if ( guard == 1112532202 ) {
                                throw new IllegalStateException();
                            }
                            layer = SpriteLayer.ACTOR;
                        } else {
                            layer = SpriteLayer.NONE;
                        }

                        // The WORLD channel is used whichever actor it is; only radius 0 effects
                        // go to the PLAYER channel.
                        spawnSprite(StyleLookup.AREA_EFFECT,
                                soundId,
                                loops,
                                volume,
                                MixerChannel.WORLD.id((byte) 1),
                                layer,
                                0.0F,
                                radius << 9,
                                tileOrigin,
                                tag,
                                rate,
                                0,
                                1206399209);
                        return;
                    }

                    if (guard == 1112532202) {
                        throw new IllegalStateException();
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ak(" + ')');
        }
    }

    /**
     * Plays music id at the given volume, non-positioned, passing the guard spawnSpot expects.
     */
    public void spawnAt(int id, int volume, byte guard) {
        try {
            spawnSpot(id, volume, false, 0, 0, 0, 0, 0, 1291810622);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.aq(" + ')');
        }
    }

    /**
     * Switches the active music to id. While other music is active, each MUSIC sprite gets
     * switchState(2000), and the new one is created at volume 0 and given propagateProgress(volume
     * / 255, 2000). A preloaded selectedSprite with this id in STATE_START is reused instead of a
     * new sprite. While a jingle is running the new sprite is only prepared, and the update pass
     * starts it when the jingle ends. The id becomes activeKey, and MUSIC_START is sent when
     * connected and in game.
     */
    public void spawnSpot(int id,
                          int volume,
                          boolean positioned,
                          int tag,
                          int x,
                          int z,
                          int minDistance,
                          int maxDistance,
                          int guard) {
        try {
            // Any guard other than 1291810622 ends the call at one of the later checkpoints;
            // spawnAt and spawnDefault pass 1291810622.
            if (!ready) {
                if (guard != 1291810622) {
                    return;
                }
                return;
            }
            // Requesting the active track is a no-op, so it keeps playing without a restart.
            if (activeKey * -922674655 == id) {
                return;
            }
            boolean fading = false;
            // activeKey reads back -1 when idle, so this scan runs only while some track is
            // active.
            if (activeKey * -922674655 >= 0) {
                if (guard != 1291810622) {
                    throw new IllegalStateException();
                }

                Iterator it = sprites.iterator();
                while (it.hasNext()) {
                    if (guard != 1291810622) {
                        throw new IllegalStateException();
                    }

                    MovementController sp = (MovementController) it.next();
                    if (sp.getUserData(1726361213) == StyleLookup.MUSIC) {
                        if (guard != 1291810622) {
                            return;
                        }

                        // Each MUSIC sprite in sprites is switched, not only lastSprite, so
                        // leftovers from earlier switches are included.
                        sp.switchState(2000, 1190336440);
                        fading = true;
                    }
                }
            }

            // Active state is cleared before creation, so if createSprite fails below, no music is
            // active afterwards.
            lastSprite = null;
            activeKey = -759228897;
            MovementController sp = null;
            // Reuses the preloaded sprite only when its reader is set, holds this id and is in
            // STATE_START, which is the state that makes the update pass send MUSIC_START for it.
            if (null != selectedSprite
                    && selectedSprite.peekReader(-1672405609) != null
                    && selectedSprite.peekReader(-1274918561).getId(-1990193591) == id
                    && selectedSprite.getState((byte) -76) == MoveState.STATE_START) {
                sp = selectedSprite;
                selectedSprite = null;
                selectedFlag = false;
            }

            if (sp == null) {
                if (guard != 1291810622) {
                    return;
                }

                // Positioned music uses the AREA layer with its panner around (x, 0, z) and the
                // given distances; the other branch is non-positional.
                if (positioned) {
                    sp = createSprite(StyleLookup.MUSIC,
                                      this,
                                      id,
                                      0,
                                      fading ? 0 : volume,
                                      1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -79) : MixerChannel.MUSIC.id(
                                              (byte) 1),
                                      SpriteLayer.AREA,
                                      minDistance,
                                      maxDistance,
                                      new Point2(x, 0.0F, z),
                                      tag,
                                      255,
                                      true,
                                      -1953853566);
                }
                else {
                    // The FOCUS bus is used when focusId reads back as this id, otherwise the
                    // MUSIC channel; loops 0 and rate 255 play the track once at normal rate.
                    sp = createSprite(StyleLookup.MUSIC,
                                      this,
                                      id,
                                      0,
                                      fading ? 0 : volume,
                                      1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -22) : MixerChannel.MUSIC.id(
                                              (byte) 1),
                                      SpriteLayer.NONE,
                                      0.0F,
                                      0.0F,
                                      null,
                                      0,
                                      255,
                                      true,
                                      -1380784140);
                }
            }

            if (sp != null) {
                if (guard != 1291810622) {
                    throw new IllegalStateException();
                }

                // Without a jingle the sprite starts now. After a switch, propagateProgress moves
                // it from the 0 it was created with to volume / 255, so 255 gives 1.0.
                if (false == busy) {
                    if (guard != 1291810622) {
                        throw new IllegalStateException();
                    }

                    if (fading) {
                        if (guard != 1291810622) {
                            throw new IllegalStateException();
                        }
                        sp.propagateProgress(volume / 255.0F, 2000, -671431910);
                    }

                    sp.advanceState((byte) 28);
                } else if (sp.getState((byte) -58).rank * 2050228003
                        < 2050228003 * MoveState.STATE_START.rank) {
                    if (guard != 1291810622) {
                        throw new IllegalStateException();
                    }
                    // While a jingle is running, a sprite whose state ranks below STATE_START
                    // (both ranks compared after the same multiplication) is only prepared with
                    // checkMoved.
                    sp.checkMoved(-994407704);
                }

                // Registered even when only prepared, so the update pass can resume it after the
                // jingle.
                queueIdChecked(sp, 2127114129);

                lastSprite = sp;
                // Stored as id * 759228897, the encoding that gives -759228897 for -1.
                activeKey = id * 759228897;
                // MUSIC_START goes out at once here, while preloaded tracks from setTarget are
                // announced by the update pass.
                if (client.netStream.cipher != null) {
                    if (guard != 1291810622) {
                        throw new IllegalStateException();
                    }

                    if (LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
                        Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                        buf.buffer.writeInt(activeKey * -922674655, 735483131);
                        client.netStream.send(buf, (byte) 61);
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.aw(" + ')');
        }
    }

    /**
     * Calls checkMoved on each sprite of the group, the same preparation setTarget applies. A
     * missing group returns when guard is above 265 and throws otherwise.
     */
    public void resetGroup(int group, short guard) {
        try {
            EntryList2 entries = (EntryList2) groups.get(group);
            if (entries == null) {
                if (guard <= 265) {
                    throw new IllegalStateException();
                }

                return;
            }

            List inners = entries.getItems((byte) 6);

            Iterator it = inners.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();
                sp.checkMoved(-994407704);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.r(" + ')');
        }
    }

    /**
     * Plays a jingle over the music. Nothing happens before initialize, while another jingle is
     * running, for volume 0 or for id -1. The current music sprite gets notifyWalkers(150), and a
     * local JINGLE sprite is created, started and registered. busy and pendingId are then set so
     * the update pass can resume the music when the jingle finishes. Guards other than 1 throw
     * once volume is nonzero.
     */
    public void attachSpriteFlag(int id, int volume, byte guard) {
        try {
            if (!ready) {
                return;
            }

            // Only one jingle at a time: a second request while busy is dropped, not queued.
            if (busy) {
                if (guard != 1) {
                    return;
                }
                else {
                    return;
                }
            }

            if (volume != 0) {
                if (guard != 1) {
                    throw new IllegalStateException();
                }

                // id -1 is the one id refused; other negative ids go on to createSprite.
                if (id != -1) {
                    if (!busy) {
                        if (guard != 1) {
                            throw new IllegalStateException();
                        }

                        // lastSprite is null when no music is active, so a jingle into silence
                        // notifies nothing.
                        if (null != lastSprite) {
                            lastSprite.notifyWalkers(150, (byte) 6);
                        }
                    }

                    // Local archive and MUSIC channel with loops 0, so a muted music channel also
                    // affects jingles.
                    MovementController sp = createSprite(StyleLookup.JINGLE,
                                                         this,
                                                         id,
                                                         0,
                                                         volume,
                                                         MixerChannel.MUSIC.id((byte) 1),
                                                         SpriteLayer.NONE,
                                                         0.0F,
                                                         0.0F,
                                                         null,
                                                         0,
                                                         255,
                                                         true,
                                                         -1451196526);
                    // When no slot is free, busy stays false and the music is not held back.
                    if (sp != null) {
                        sp.advanceState((byte) 53);

                        queueIdChecked(sp, 2088948342);
                        busy = true;
                        // Multiplied by -897026637; the update pass compares pendingId *
                        // -557891205 with the ids of finished sprites.
                        pendingId = id * -897026637;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.aj(" + ')');
        }
    }

    /**
     * Does the same as expireGroup without a guard: sprites with no ticks left are started with
     * advanceState.
     */
    public void expireGroupAll(int group) {
        EntryList2 entries = (EntryList2) groups.get(group);
        if (null == entries) {
            return;
        }

        List inners = entries.getItems((byte) 6);
        Iterator it = inners.iterator();
        while (it.hasNext()) {
            MovementController sp = (MovementController) it.next();
            if (!sp.hasTicks((byte) -41)) {
                sp.advanceState((byte) 103);
            }
        }
    }

    /**
     * Same decoding and playback as spawnRegionEffect with a guard: guard -1707745057 returns
     * before anything is read, and any other guard plays the effect.
     */
    public void spawnModel(LoadOptions config, int index, int guard) {
        try {
            if (config == null || null == config.groups) {
                return;
            }
            else if (guard == -1707745057) {
                return;
            }
            else if (index >= config.groups.length) {
                return;
            }
            else if (null == config.groups[index]) {
                if (guard == -1707745057) {
                    throw new IllegalStateException();
                }
                return;
            }
            else {
                // Same packing: id above bit 8, loops in bits 5-7; the radius bits are not used on
                // this non-positional path.
                int soundId = config.groups[index][0] >> 8;
                int loops = config.groups[index][0] >> 5 & 0x7;
                if (config.groups[index].length > 1) {
                    int pick = (int) (Math.random() * config.groups[index].length);
                    if (pick > 0) {
                        soundId = config.groups[index][pick];
                    }
                }

                int rate = 256;
                if ( null != config.scaleX && config.scaleY != null ) {
                    rate = (int) (config.scaleX[index] + Math.random()
                            * (config.scaleY[index] - config.scaleX[index]));
                }

                int volume = null == config.opacity ? 255 : config.opacity[index];
                spawnSprite(StyleLookup.EFFECT,
                        soundId,
                        loops,
                        volume,
                        MixerChannel.WORLD.id((byte) 1),
                        SpriteLayer.NONE,
                        0.0F,
                        0.0F,
                        null,
                        0,
                        rate,
                        0,
                        282034944);
                return;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ap(" + ')');
        }
    }

    /**
     * Same live list as getSpriteList.
     */
    List getSpriteListAlt() {
        return sprites;
    }

    /**
     * Same as flushQueue without error wrapping.
     */
    public void dispatchFlush() {
        PendingQueue.flush(-1568726128);
    }

    /**
     * Same as spawnAt: non-positioned music at the given volume.
     */
    public void spawnDefault(int id, int volume) {
        spawnSpot(id, volume, false, 0, 0, 0, 0, 0, 1291810622);
    }

    List getSpriteListB() {
        return sprites;
    }

    List getPendingListB() {
        return pendingList;
    }

    /**
     * Same steps as spawnSprite without a guard: create with this manager as owner, start now or
     * after delay ticks, then register.
     */
    public void spawnSpriteSimple(StyleLookup type,
                            int soundId,
                            int loops,
                            int volume,
                            int channel,
                            SpriteLayer layer,
                            float minDistance,
                            float maxDistance,
                            Point2 position,
                            int tag,
                            int rate,
                            int delay) {
        if (!ready) {
            return;
        } else {
            MovementController sp = createSprite(type,
                                                 this,
                                                 soundId,
                                                 loops,
                                                 volume,
                                                 channel,
                                                 layer,
                                                 minDistance,
                                                 maxDistance,
                                                 position,
                                                 tag,
                                                 rate,
                                                 false,
                                                 -2052872711);
            // A null from createSprite drops the request, as in spawnSprite.
            if (null != sp) {
                if (0 == delay) {
                    sp.advanceState((byte) 17);
                } else {
                    sp.setTicksAndPaused(delay, false, (byte) -33);
                }

                queueIdChecked(sp, 1953790374);
            }

            return;
        }
    }

    /**
     * Returns localCache, as getLocalCache does.
     */
    LruCache getLocalTable() {
        return localCache;
    }

    /**
     * Returns localCache.
     */
    LruCache getLocalTableB() {
        return localCache;
    }

    /**
     * Same steps as resetActive without a guard: MUSIC sprites up to the active one get
     * switchState(500), MUSIC_END is sent for the active id, and activeKey and lastSprite are
     * cleared.
     */
    public void setFocusFlagsAlt() {
        Iterator it = sprites.iterator();
        while (it.hasNext()) {
            MovementController sp = (MovementController) it.next();

            if (sp.getUserData(215304814) != StyleLookup.MUSIC) {
                continue;
            }

            sp.switchState(500, -2040451906);
            if (sp.peekReader(-1423403321).getId(-2002524693)
                    == -922674655 * activeKey) {
                sendClearEffect(activeKey * -922674655, -279854782);
                break;
            }
        }

        // Cleared even when no MUSIC sprite played the active id, so the manager always ends with
        // no active music.
        lastSprite = null;
        activeKey = -759228897;
    }

    List getSpriteListC() {
        return sprites;
    }

    /**
     * Sends MUSIC_END carrying id as one int, but only with a stream cipher set and a game state
     * that counts as in game; otherwise nothing is sent and the end is not reported later. Guards
     * of 969413655 or more throw once connected; every caller here passes less.
     */
    void sendClearEffect(int id, int guard) {
        try {
            if (client.netStream.cipher != null) {
                if (guard >= 969413655) {
                    throw new IllegalStateException();
                }

                // The game state is read as client.gameState * 2033567995, as in every isInGame
                // call in this class.
                if (LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
                    Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_END, client.netStream.cipher, (short) 255);
                    buf.buffer.writeInt(id, 735483131);
                    client.netStream.send(buf, (byte) 114);
                } else {
                    if (guard >= 969413655) {
                        return;
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.as(" + ')');
        }
    }

    /**
     * Same as resetGroup without a guard: a missing group is ignored and each member gets
     * checkMoved.
     */
    public void resetGroupSimple(int group) {
        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            return;
        }

        List inners = entries.getItems((byte) 6);
        Iterator it = inners.iterator();
        while (it.hasNext()) {
            MovementController sp = (MovementController) it.next();
            sp.checkMoved(-994407704);
        }
    }

    /**
     * Does the same as initialize; whichever initialize variant runs first sets ready and the rest
     * return at once.
     */
    public void initializeSecond(int limit, int capacity) {
        if (ready) {
            return;
        }

        spriteLimit = -1571719703 * limit;
        spriteCache = new LruCache(capacity, 100);
        localCache = new LruCache(10);
        spriteCache.setListener(new HashLookup(this), (byte) -42);
        HandlerRegistry.register(new DefaultsHolder(ScriptOps2.DEFAULT), 49489282);
        initEffectTables(-132091467);
        activeKey = -759228897;
        ready = true;
    }

    /**
     * Per-frame pass with the same steps and release rules as updateAll, without a guard and with
     * the branches nested by state first. Finished MUSIC and JINGLE sprites go through the active,
     * jingle and audible cases, finished effects leave their group, and unfinished music-channel
     * sprites get switchState(150) when music is muted.
     */
    public void updateSprites() {
        if (!ready) {
            return;
        } else {
            // Runs before the camera point and buffers are refreshed, as in updateAll.
            FrameTick.run((short) 512);
            if (ViewportState.localPlayer != null
                    && ViewportState.localPlayer.getTransform() != null) {
                if (null == cameraPos)
                    cameraPos = new Point2();
                cameraPos.x = ViewportState.localPlayer.getTransform().translation.x;
                cameraPos.y = 0.0F;
                cameraPos.z = ViewportState.localPlayer.getTransform().translation.z;
            }

            // Each buffer in both maps is updated, then the queued removals are applied and the
            // queue cleared.
            Iterator cacheIt = sharedSpriteMap.values().iterator();
            while (cacheIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) cacheIt.next();

                bufferAccess.update(780893904);
            }

            Iterator localIt = localSpriteMap.values().iterator();
            while (localIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) localIt.next();

                bufferAccess.update(-1585114093);
            }

            Iterator pendingIt = pendingList.iterator();
            while (pendingIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) pendingIt.next();
                if (bufferAccess.isLocal((byte) 8)) {
                    localSpriteMap.remove(bufferAccess.getId(-2088699502));
                } else {
                    sharedSpriteMap.remove(bufferAccess.getId(-2009591810));
                }
            }

            pendingList.clear();
            // One MUSIC_START per preload, guarded by selectedFlag and by the connection and
            // game-state checks.
            if (selectedSprite != null
                  && selectedSprite.getState((byte) -6) == MoveState.STATE_START
                  && false == selectedFlag && client.netStream.cipher != null
                  && LoadOptions.isInGame(client.gameState * 2033567995, 188169754)) {
                Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                buf.buffer.writeInt(selectedSprite.peekReader(-1680336552).getId(-1849397264),
                        735483131);
                client.netStream.send(buf, (byte) 45);
                selectedFlag = true;
            }

            // Slots owned by other attachments are ticked here too but skipped by the release
            // logic below.
            Iterator it = spriteSlots.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();
                sp.decayTicks(-221507349);
                sp.tick((byte) -28);
                sp.stepWalkers(-804680526);

                MoveState state = sp.getState((byte) -107);
                if (sp.readAttachment(-1722366137) == this) {
                    // Only READY and FAILED count as finished; any other state goes to the mute
                    // test at the bottom.
                    if (MoveState.STATE_READY == state
                            || state == MoveState.STATE_FAILED) {
                        if (sp.getUserData(-96787488) == StyleLookup.MUSIC
                                || sp.getUserData(1911748844) == StyleLookup.JINGLE) {
                            // A finished preload frees the selection, so spawnSpot will not try to
                            // reuse it.
                            if (sp == selectedSprite) {
                                selectedFlag = false;
                                selectedSprite = null;
                                sp.stopWalkers(-1022708332);
                                sprites.remove(sp);
                            } else {
                                int soundId = sp.peekReader(-1391200063).getId(-2098344265);

                                // Audible uses > 0 here; the mute test at the bottom uses the
                                // stricter 1.0E-4.
                                boolean audible = getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 0.0F;
                                if (false == busy && audible) {
                                    if (-922674655 * activeKey == soundId) {
                                        sendClearEffect(soundId, 580308616);
                                        activeKey = -759228897;
                                    }

                                    sp.stopWalkers(-905825642);
                                    sprites.remove(sp);
                                } else if (pendingId * -557891205 == soundId) {
                                    // Jingle finished: busy is cleared before the scan so music
                                    // resumed below starts normally.
                                    pendingId = 897026637;
                                    busy = false;
                                    sp.stopWalkers(-30146000);
                                    sprites.remove(sp);

                                    Iterator it2 = spriteSlots.iterator();
                                    while (it2.hasNext()) {
                                        MovementController other = (MovementController) it2.next();
                                        if (other.getUserData(-711925522) == StyleLookup.MUSIC) {
                                            int otherId = other.peekReader(-1664595266).getId(-1852634868);
                                            // By operator precedence this reads (active id and
                                            // READY) or PENDING or RESUMING or START; the first
                                            // MUSIC slot that fits is resumed and the scan stops.
                                            if (activeKey * -922674655 == otherId
                                                    && other.getState((byte) -116) == MoveState.STATE_READY
                                                    || other.getState((byte) -55) == MoveState.STATE_PENDING
                                                    || other.getState((byte) -41) == MoveState.STATE_RESUMING
                                                    || other.getState((byte) -109) == MoveState.STATE_START) {
                                                other.advanceState((byte) 60);
                                                break;
                                            }
                                        }
                                    }
                                } else if (audible) {
                                    // Reached only while busy, since the not-busy audible case was
                                    // handled first, so the active track's sprite stays
                                    // registered.
                                    if (busy) {
                                        if (activeKey * -922674655 != soundId) {
                                            sp.stopWalkers(1208181285);
                                            sprites.remove(sp);
                                        }
                                    } else {
                                        sp.stopWalkers(1208181285);
                                        sprites.remove(sp);
                                    }

                                    if (false == busy
                                            && soundId == -922674655 * activeKey) {
                                        activeKey = -759228897;
                                        lastSprite = null;
                                    }
                                }
                            }
                        } else {
                            // Non-music sprites leave only the first group found holding them,
                            // then are stopped and unregistered.
                            Iterator groupIt = groups.keySet()
                                    .iterator();
                            while (groupIt.hasNext()) {
                                int groupId = (Integer) groupIt.next();
                                EntryList2 entries = (EntryList2) groups.get(groupId);
                                if (entries.getItems((byte) 6).contains(sp)) {
                                    entries.removeItemAt(sp, 668682740);
                                    break;
                                }
                            }

                            sp.stopWalkers(531508786);
                            sprites.remove(sp);
                        }
                    } else if (sp.getState((byte) -101) != MoveState.STATE_WAITING
                            && sp.getSpeed((byte) -24) == MixerChannel.MUSIC.id((byte) 1)
                            && !(getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1),
                                                    (byte) 7)
                            > 1.0E-4F)) {
                        // Unfinished music-channel sprites that are not WAITING get
                        // switchState(150) once the music gain product is 1.0E-4 or less.
                        sp.switchState(150, 1404727322);
                    }
                }
            }
        }
    }

    /**
     * Per-frame pass with the same steps and rules as updateSprites; only the byte and int
     * arguments to the helpers differ.
     */
    public void updateSpritesAlt() {
        if (!ready) {
            return;
        } else {
            FrameTick.run((short) 512);
            if (ViewportState.localPlayer != null
                    && ViewportState.localPlayer.getTransform() != null) {
                if (null == cameraPos)
                    cameraPos = new Point2();
                cameraPos.x = ViewportState.localPlayer.getTransform().translation.x;
                cameraPos.y = 0.0F;
                cameraPos.z = ViewportState.localPlayer.getTransform().translation.z;
            }

            Iterator sharedIt = sharedSpriteMap.values().iterator();
            while (sharedIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) sharedIt.next();
                bufferAccess.update(1566001434);
            }

            Iterator localIt = localSpriteMap.values().iterator();
            while (localIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) localIt.next();
                bufferAccess.update(-1031034792);
            }

            // Queued buffers are removed by id from their own map, then the queue is emptied.
            Iterator bufIt = pendingList.iterator();
            while (bufIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) bufIt.next();
                if (bufferAccess.isLocal((byte) 8)) {
                    localSpriteMap.remove(bufferAccess.getId(-1859939175));
                } else {
                    sharedSpriteMap.remove(bufferAccess.getId(-1815033670));
                }
            }

            pendingList.clear();
            // Sends MUSIC_START for the preloaded track once it reaches STATE_START, then sets
            // selectedFlag so it is not sent again.
            if (selectedSprite != null
                  && selectedSprite.getState((byte) -44) == MoveState.STATE_START
                  && false == selectedFlag
                  && client.netStream.cipher != null
                  && LoadOptions.isInGame(client.gameState * 2033567995, 188169754)) {
                Packet pkt = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                pkt.buffer.writeInt(selectedSprite.peekReader(-1480188444).getId(-1858310387),
                        735483131);
                client.netStream.send(pkt, (byte) 91);
                selectedFlag = true;
            }

            Iterator it = spriteSlots.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();
                sp.decayTicks(1152944440);
                sp.tick((byte) -12);
                sp.stepWalkers(1660638534);

                MoveState state = sp.getState((byte) -42);
                // Only slots attached to this manager are released or switched.
                if (sp.readAttachment(-1722366137) == this) {
                    if (MoveState.STATE_READY == state
                            || state == MoveState.STATE_FAILED) {
                        if (sp.getUserData(-154888899) == StyleLookup.MUSIC
                                || sp.getUserData(1179609002) == StyleLookup.JINGLE) {
                            if (sp == selectedSprite) {
                                selectedFlag = false;
                                selectedSprite = null;
                                sp.stopWalkers(-1431402144);
                                sprites.remove(sp);
                            } else {
                                int soundId = sp.peekReader(-1804164258).getId(-1827717990);
                                boolean audible = getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 0.0F;

                                // With no jingle and audible music, a finished active track sends
                                // MUSIC_END and clears activeKey.
                                if (false == busy && audible) {
                                    if (-922674655 * activeKey == soundId) {
                                        sendClearEffect(soundId,
                                                        -239783746);
                                        activeKey = -759228897;
                                    }

                                    sp.stopWalkers(-1898510640);
                                    sprites.remove(sp);
                                } else if (pendingId * -557891205 == soundId) {
                                    pendingId = 897026637;
                                    busy = false;
                                    sp.stopWalkers(-1385760132);
                                    sprites.remove(sp);

                                    // After the jingle, the first MUSIC slot that is the active
                                    // track in READY, or is PENDING, RESUMING or START, is
                                    // advanced.
                                    Iterator it2 = spriteSlots.iterator();
                                    while (it2.hasNext()) {
                                        MovementController other = (MovementController) it2.next();
                                        if (other.getUserData(141339962) == StyleLookup.MUSIC) {
                                            int otherId = other.peekReader(-2002244079).getId(-1989142888);
                                            if (activeKey * -922674655 == otherId
                                                    && other.getState((byte) -25) == MoveState.STATE_READY
                                                    || other.getState((byte) -76) == MoveState.STATE_PENDING
                                                    || other.getState((byte) -50) == MoveState.STATE_RESUMING
                                                    || other.getState((byte) -17) == MoveState.STATE_START) {
                                                other.advanceState((byte) 106);
                                                break;
                                            }
                                        }
                                    }
                                }else if (audible) {
                                    if (busy) {
                                        if (activeKey * -922674655 != soundId) {
                                            sp.stopWalkers(-2047386717);
                                            sprites.remove(sp);
                                        }
                                    } else {
                                        sp.stopWalkers(-2047386717);
                                        sprites.remove(sp);
                                    }

                                    if (false == busy
                                            && soundId == -922674655 * activeKey) {
                                        activeKey = -759228897;
                                        lastSprite = null;
                                    }
                                }
                            }
                        } else {
                            // Finished effects are taken out of the first group holding them
                            // before being stopped.
                            Iterator groupIt = groups.keySet()
                                    .iterator();
                            while (groupIt.hasNext()) {
                                int groupId = (Integer) groupIt.next();
                                EntryList2 entries = (EntryList2) groups.get(groupId);
                                if (entries.getItems((byte) 6).contains(sp)) {
                                    entries.removeItemAt(sp, 1174412257);
                                    break;
                                }
                            }

                            sp.stopWalkers(-731133063);
                            sprites.remove(sp);
                        }
                    } else if (sp.getState((byte) -1) != MoveState.STATE_WAITING
                            && sp.getSpeed((byte) -20) == MixerChannel.MUSIC.id((byte) 1)
                            && !(getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1),
                                                    (byte) 7)
                            > 1.0E-4F)) {
                        sp.switchState(150, 2114219182);
                    }
                }
            }
        }
    }

    /**
     * Preloads ids like refreshIds, with a guard: guard 754364882 returns before the first id is
     * queued, and other guards preload every id.
     */
    void setIdsA(int[] ids, int guard) {
        try {
            if (!ready) {
                if (guard == 754364882) {
                    return;
                }
                return;
            } else if (null == ids) {
                return;
            } else {
                // Each id goes through queueId, which skips negative ids.
                for (int element : ids) {
                    if (guard == 754364882) {
                        return;
                    }
                    queueId(element, -16711936);
                }

                return;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.z(" + ')');
        }
    }

    /**
     * Returns spriteCache, the shared cache, not localCache.
     */
    LruCache getLocalTableC() {
        return spriteCache;
    }

    /**
     * Reads focusId back with its decoding multiplier, the id setCounter stored.
     */
    public int getCounter(byte guard) {
        try {
            return focusId * 1921073931;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.ar(" + ')');
        }
    }

    /**
     * Same as setSpotVolume without error wrapping: an existing entry gets target volume / 65536.
     */
    public void setSpotVolumeA(int id, int volume) {
        AnimatedValue value = CursorType.find(id, 1803920631);
        if (null != value) {
            value.setTarget(1.5258789E-5F * volume, 1602306097);
        }
    }

    /**
     * Same rules as playFlashAt without a guard: registers id under parentId with gain volume /
     * 65536, or with parent -1 when parentId is the master bus, and only when id is new and the
     * parent exists.
     */
    public void playSpotIfIdle(int id, int parentId, int volume) {
        int master = MixerBus.MASTER.id((byte) -117);
        // An existing entry blocks registration; its gain is changed through setSpotVolume.
        if (CursorType.find(id, 1803920631) != null) {
            return;
        } else if (master != parentId && null == CursorType.find(parentId, 1803920631)) {
            return;
        } else {
            // 16384 gives a gain of 0.25.
            ModeEnum.register(id, master == parentId ? -1 : parentId, 1.5258789E-5F * volume, null, -1582491410);
        }
    }

    /**
     * Same as dropGroup without a guard: each sprite of the group gets switchState(50), and a
     * missing group is ignored.
     */
    public void dropGroupSimple(int group) {
        EntryList2 entries = (EntryList2) groups.get(group);
        if (null == entries) {
            return;
        }

        List inners = entries.getItems((byte) 6);
        Iterator iterator = inners.iterator();
        while (iterator.hasNext()) {
            ((MovementController) iterator.next()).switchState(50, -2120029180);
        }
    }

    /**
     * Same as resetGroup without a guard.
     */
    public void resetGroupAlt(int group) {
        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            return;
        }

        List inners = entries.getItems((byte) 6);
        Iterator it = inners.iterator();
        while ( it.hasNext() ) {
            MovementController sp = (MovementController) it.next();
            sp.checkMoved(-994407704);
        }
    }

    /**
     * Same as refreshIds: an uninitialised manager or a null array does nothing, and each id goes
     * through queueId.
     */
    void setIdsC(int[] ids) {
        if (!ready) {
            return;
        } else if (null == ids) {
            return;
        } else {
            int[] arr = ids;
            for (int i = 0; i < arr.length; i++) {
                queueId(arr[i], -16711936);
            }
        }
    }

    /**
     * Same as resetGroup without a guard: each member gets checkMoved.
     */
    public void resetGroupB(int group) {
        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            return;
        }

        List inners = entries.getItems((byte) 6);
        Iterator it = inners.iterator();
        while ( it.hasNext() ) {
            MovementController sp = (MovementController) it.next();
            sp.checkMoved(-994407704);
        }
    }

    /**
     * Registers the same mixer tree as initEffectTables, without error wrapping.
     */
    void loadEffectTableA() {
        ChannelSampler chA = new ChannelSampler(this);
        ChannelSamplerB chB = new ChannelSamplerB(this);
        ChannelSamplerC chC = new ChannelSamplerC(this);
        ChannelSamplerD chD = new ChannelSamplerD(this);
        ColorChannelSource chE = new ColorChannelSource(this);
        // Buses come first, each under MASTER with its own sampler holding this manager: EFFECTS
        // at 0.2, MUSIC at 1.0, FOCUS at 1.0, AMBIENT at 0.8 and SPEECH at 1.0.
        ModeEnum.register(MixerBus.EFFECTS.id((byte) -35), MixerBus.MASTER.id((byte) -42), 0.2F, chA, -2027462577);
        ModeEnum.register(MixerBus.MUSIC.id((byte) -124), MixerBus.MASTER.id((byte) -108), 1.0F, chB, -1269186438);
        ModeEnum.register(MixerBus.FOCUS.id((byte) -100), MixerBus.MASTER.id((byte) -81), 1.0F, chC, -2043293471);
        ModeEnum.register(MixerBus.AMBIENT.id((byte) -76), MixerBus.MASTER.id((byte) -31), 0.8F, chD, 57127580);
        ModeEnum.register(MixerBus.SPEECH.id((byte) -120), MixerBus.MASTER.id((byte) -106), 1.0F, chE, -1874984781);
        // Channels hang under buses at gain 1.0 with no sampler, so a channel's effective gain is
        // set by its bus: a WORLD effect gets 0.2 from EFFECTS times whatever sits above.
        ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -41), 1.0F, null, -2134198002);
        ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -16), 1.0F, null, 247316466);
        ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -73), 1.0F, null, 723635751);
        ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -70), 1.0F, null, 618872476);
        ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -51), 1.0F, null, -1011490759);
        ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -106), 1.0F, null, 511045050);
        ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -123), 1.0F, null, -1642178032);
        // Ambience channels reach the mixer through AMBIENT at 0.8.
        ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -51), 1.0F, null, 540950228);
        // AMBIENCE_LOOP and AMBIENCE_BURST sit under the AMBIENCE channel, one level deeper than
        // the other channels, so getVolumeMultiplier walks an extra parent for them.
        ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, 253748666);
        ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -750499338);

        // find is not null-checked here, so this relies on the MUSIC channel registration above;
        // the channel's target is then set to 0.75.
        AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
        value.setTarget(0.75F, 1842558021);
    }

    /**
     * Registers the same mixer tree as initEffectTables.
     */
    void loadEffectTableB() {
        ChannelSampler chA = new ChannelSampler(this);
        ChannelSamplerB chB = new ChannelSamplerB(this);
        ChannelSamplerC chC = new ChannelSamplerC(this);
        ChannelSamplerD chD = new ChannelSamplerD(this);
        ColorChannelSource chE = new ColorChannelSource(this);
        ModeEnum.register(MixerBus.EFFECTS.id((byte) -57), MixerBus.MASTER.id((byte) -59), 0.2F, chA, -1600721761);
        ModeEnum.register(MixerBus.MUSIC.id((byte) -40), MixerBus.MASTER.id((byte) -121), 1.0F, chB, 639410496);
        ModeEnum.register(MixerBus.FOCUS.id((byte) -44), MixerBus.MASTER.id((byte) -96), 1.0F, chC, 161418145);
        ModeEnum.register(MixerBus.AMBIENT.id((byte) -52), MixerBus.MASTER.id((byte) -52), 0.8F, chD, -1702477501);
        ModeEnum.register(MixerBus.SPEECH.id((byte) -102), MixerBus.MASTER.id((byte) -77), 1.0F, chE, -420411255);
        ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -65), 1.0F, null, -80623124);
        ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -118), 1.0F, null, 887337822);
        ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -31), 1.0F, null, 650079525);
        ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -124), 1.0F, null, -318131411);
        ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -84), 1.0F, null, -258927140);
        ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -79), 1.0F, null, 289885607);
        ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -96), 1.0F, null, 385389993);
        ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -51), 1.0F, null, -894699643);
        ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -2071576964);
        ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, 906892694);

        AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
        value.setTarget(0.75F, 1669476195);
    }

    /**
     * Registers the same mixer tree as initEffectTables.
     */
    void loadEffectTableC() {
        ChannelSampler chA = new ChannelSampler(this);
        ChannelSamplerB chB = new ChannelSamplerB(this);
        ChannelSamplerC chC = new ChannelSamplerC(this);
        ChannelSamplerD chD = new ChannelSamplerD(this);
        ColorChannelSource chE = new ColorChannelSource(this);
        ModeEnum.register(MixerBus.EFFECTS.id((byte) -60), MixerBus.MASTER.id((byte) -39), 0.2F, chA, -2014171839);
        ModeEnum.register(MixerBus.MUSIC.id((byte) -64), MixerBus.MASTER.id((byte) -46), 1.0F, chB, -74584451);
        ModeEnum.register(MixerBus.FOCUS.id((byte) -15), MixerBus.MASTER.id((byte) -56), 1.0F, chC, -49461881);
        ModeEnum.register(MixerBus.AMBIENT.id((byte) -1), MixerBus.MASTER.id((byte) -42), 0.8F, chD, -2003335722);
        ModeEnum.register(MixerBus.SPEECH.id((byte) -121), MixerBus.MASTER.id((byte) -7), 1.0F, chE, -1805474623);
        ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -128), 1.0F, null, -403382742);
        ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -14), 1.0F, null, 388615444);
        ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -81), 1.0F, null, -1584068707);
        ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -52), 1.0F, null, -121441653);
        ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -73), 1.0F, null, -665140813);
        ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -126), 1.0F, null, 134714513);
        ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -119), 1.0F, null, -691891524);
        ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -31), 1.0F, null, -916921113);
        ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -1303299365);
        ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, 586885742);

        AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
        value.setTarget(0.75F, 2025560532);
    }

    /**
     * Registers the same mixer tree as initEffectTables.
     */
    void loadEffectTableD() {
        ChannelSampler chA = new ChannelSampler(this);
        ChannelSamplerB chB = new ChannelSamplerB(this);
        ChannelSamplerC chC = new ChannelSamplerC(this);
        ChannelSamplerD chD = new ChannelSamplerD(this);
        ColorChannelSource chE = new ColorChannelSource(this);
        ModeEnum.register(MixerBus.EFFECTS.id((byte) -109), MixerBus.MASTER.id((byte) -105), 0.2F, chA, 638995781);
        ModeEnum.register(MixerBus.MUSIC.id((byte) -60), MixerBus.MASTER.id((byte) -96), 1.0F, chB, 845375097);
        ModeEnum.register(MixerBus.FOCUS.id((byte) -48), MixerBus.MASTER.id((byte) -22), 1.0F, chC, 1052330118);
        ModeEnum.register(MixerBus.AMBIENT.id((byte) -63), MixerBus.MASTER.id((byte) -119), 0.8F, chD, -248857613);
        ModeEnum.register(MixerBus.SPEECH.id((byte) -93), MixerBus.MASTER.id((byte) -25), 1.0F, chE, -1110071034);
        ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -25), 1.0F, null, -1280776453);
        ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -108), 1.0F, null, -1069942841);
        ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -20), 1.0F, null, 600078485);
        ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -11), 1.0F, null, 1014010872);
        ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -90), 1.0F, null, -2127220422);
        ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -124), 1.0F, null, 262485406);
        ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -29), 1.0F, null, -1624836568);
        ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -42), 1.0F, null, 33178732);
        ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, 277229653);
        ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -1784079391);

        AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
        value.setTarget(0.75F, 1007923057);
    }

    /**
     * Registers the same mixer tree as initEffectTables.
     */
    void loadEffectTableE() {
        ChannelSampler chA = new ChannelSampler(this);
        ChannelSamplerB chB = new ChannelSamplerB(this);
        ChannelSamplerC chC = new ChannelSamplerC(this);
        ChannelSamplerD chD = new ChannelSamplerD(this);
        ColorChannelSource chE = new ColorChannelSource(this);
        ModeEnum.register(MixerBus.EFFECTS.id((byte) -101), MixerBus.MASTER.id((byte) -101), 0.2F, chA, -1291732707);
        ModeEnum.register(MixerBus.MUSIC.id((byte) -127), MixerBus.MASTER.id((byte) -50), 1.0F, chB, 774309422);
        ModeEnum.register(MixerBus.FOCUS.id((byte) -118), MixerBus.MASTER.id((byte) -69), 1.0F, chC, -1683255807);
        ModeEnum.register(MixerBus.AMBIENT.id((byte) -84), MixerBus.MASTER.id((byte) -97), 0.8F, chD, 476009384);
        ModeEnum.register(MixerBus.SPEECH.id((byte) -89), MixerBus.MASTER.id((byte) -68), 1.0F, chE, 117540432);
        ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -62), 1.0F, null, 339596758);
        ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -50), 1.0F, null, -1539585699);
        ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -13), 1.0F, null, -789056385);
        ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -120), 1.0F, null, 137985838);
        ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -17), 1.0F, null, 735440349);
        ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -90), 1.0F, null, -1579484385);
        ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -117), 1.0F, null, -1457130344);
        ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -18), 1.0F, null, -38069963);
        ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -784757873);
        ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -1451813074);

        AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
        value.setTarget(0.75F, 1419548981);
    }

    /**
     * Same rules as playSpotIfIdle: registers a new entry only, as a root when parentId is the
     * master bus.
     */
    public void playSpotIfIdleB(int id, int parentId, int volume) {
        int master = MixerBus.MASTER.id((byte) -102);
        if (CursorType.find(id, 1803920631) != null) {
            return;
        } else if (master != parentId && null == CursorType.find(parentId, 1803920631)) {
            return;
        } else {
            ModeEnum.register(id, master == parentId ? -1 : parentId, 1.5258789E-5F * volume, null, 833648893);
        }
    }

    /**
     * Same rules as playSpotIfIdle.
     */
    public void playSpotIfIdleC(int id, int parentId, int volume) {
        int master = MixerBus.MASTER.id((byte) -80);
        if (CursorType.find(id, 1803920631) != null) {
            return;
        } else if (master != parentId && null == CursorType.find(parentId, 1803920631)) {
            return;
        } else {
            ModeEnum.register(id, master == parentId ? -1 : parentId, 1.5258789E-5F * volume, null, 605200176);
        }
    }

    /**
     * Per-frame pass with the same steps and rules as updateSprites.
     */
    public void updateSpritesC() {
        if (!ready) {
            return;
        } else {
            FrameTick.run((short) 512);
            if (ViewportState.localPlayer != null
                    && ViewportState.localPlayer.getTransform() != null) {
                if (null == cameraPos)
                    cameraPos = new Point2();
                cameraPos.x = ViewportState.localPlayer.getTransform().translation.x;
                cameraPos.y = 0.0F;
                cameraPos.z = ViewportState.localPlayer.getTransform().translation.z;
            }

            Iterator cacheIt = sharedSpriteMap.values().iterator();
            while (cacheIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) cacheIt.next();
                bufferAccess.update(-1767663263);
            }

            Iterator localIt = localSpriteMap.values().iterator();
            while (localIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) localIt.next();
                bufferAccess.update(-603530131);
            }

            Iterator pendingIt = pendingList.iterator();
            while (pendingIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) pendingIt.next();
                if (bufferAccess.isLocal((byte) 8)) {
                    localSpriteMap.remove(bufferAccess.getId(-2068856516));
                } else {
                    sharedSpriteMap.remove(bufferAccess.getId(-1905415346));
                }
            }

            pendingList.clear();
            if (selectedSprite != null
                  && selectedSprite.getState((byte) -44) == MoveState.STATE_START
                  && false == selectedFlag && client.netStream.cipher != null
                  && LoadOptions.isInGame(client.gameState * 2033567995, 188169754)) {
                Packet pkt = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                pkt.buffer.writeInt(selectedSprite.peekReader(-1233208313).getId(-2068135986),
                        735483131);
                client.netStream.send(pkt, (byte) 16);
                selectedFlag = true;
            }

            // Each slot is decayed, ticked and stepped before its state is read.
            Iterator it = spriteSlots.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();
                sp.decayTicks(786111625);
                sp.tick((byte) 1);
                sp.stepWalkers(-1287974559);

                MoveState state = sp.getState((byte) -70);
                // Release logic only for slots attached to this manager.
                if (sp.readAttachment(-1722366137) == this) {
                    if (MoveState.STATE_READY == state
                            || state == MoveState.STATE_FAILED) {
                        if (sp.getUserData(1560228151) == StyleLookup.MUSIC
                                || sp.getUserData(-456391510) == StyleLookup.JINGLE) {
                            if (sp == selectedSprite) {
                                selectedFlag = false;
                                selectedSprite = null;
                                sp.stopWalkers(1181783505);
                                sprites.remove(sp);
                            } else {
                                int soundId = sp.peekReader(-1882822945).getId(-2125048335);
                                boolean audible = getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 0.0F;
                                if (false == busy && audible) {
                                    if (-922674655 * activeKey == soundId) {
                                        sendClearEffect(soundId, -978237191);
                                        activeKey = -759228897;
                                    }

                                    sp.stopWalkers(-419628492);
                                    sprites.remove(sp);
                                } else if (pendingId * -557891205 == soundId) {
                                    pendingId = 897026637;
                                    busy = false;
                                    sp.stopWalkers(427716147);
                                    sprites.remove(sp);

                                    Iterator it2 = spriteSlots.iterator();
                                    while (it2.hasNext()) {
                                        MovementController other = (MovementController) it2.next();
                                        if (other.getUserData(-1343268400) == StyleLookup.MUSIC) {
                                            int otherId = other.peekReader(-2039625488).getId(-2119768327);
                                            if (activeKey * -922674655 == otherId
                                                    && other.getState((byte) -9) == MoveState.STATE_READY
                                                    || other.getState((byte) -107) == MoveState.STATE_PENDING
                                                    || other.getState((byte) -106) == MoveState.STATE_RESUMING
                                                    || other.getState((byte) -76) == MoveState.STATE_START) {
                                                other.advanceState((byte) 85);
                                                break;
                                            }
                                        }
                                    }
                                } else if (audible) {
                                    if (busy) {
                                        if (activeKey * -922674655 != soundId) {
                                            sp.stopWalkers(681740662);
                                            sprites.remove(sp);
                                        }
                                    } else {
                                        sp.stopWalkers(681740662);
                                        sprites.remove(sp);
                                    }

                                    if (false == busy
                                            && soundId == -922674655 * activeKey) {
                                        activeKey = -759228897;
                                        lastSprite = null;
                                    }
                                }
                            }
                        } else {
                            // Finished non-music sprites leave the first group found holding them.
                            Iterator groupIt = groups.keySet()
                                    .iterator();
                            while (groupIt.hasNext()) {
                                int groupId = (Integer) groupIt.next();
                                EntryList2 entries = (EntryList2) groups.get(groupId);
                                if (entries.getItems((byte) 6).contains(sp)) {
                                    entries.removeItemAt(sp, 1493363226);
                                    break;
                                }
                            }

                            sp.stopWalkers(-1313164873);
                            sprites.remove(sp);
                        }
                    } else if (sp.getState((byte) -83) != MoveState.STATE_WAITING
                            && sp.getSpeed((byte) -20) == MixerChannel.MUSIC.id((byte) 1)
                            && !(getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1),
                                                    (byte) 7)
                            > 1.0E-4F)) {
                        sp.switchState(150, -596231997);
                    }
                }
            }
        }
    }

    /**
     * True when the distance from from to to is strictly less than range. From (0, 0, 0) to (300,
     * 0, 400) is 500, which is in range for 512 and out of range for 500. Guards of 4318 or more
     * throw instead of returning false; callers here pass negative values.
     */
    boolean isWithinRange(Point2 from, Point2 to, float range, short guard) {
        try {
            if (Point2.subtract(to, from).length() >= range) {
                if (guard >= 4318) {
                    throw new IllegalStateException();
                }
                return false;
            }

            return true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.f(" + ')');
        }
    }

    /**
     * Same as setSpotVolume without error wrapping.
     */
    public void setSpotVolumeB(int id, int volume) {
        AnimatedValue value = CursorType.find(id, 1803920631);
        if (null != value) {
            value.setTarget(1.5258789E-5F * volume, 1529038202);
        }
    }

    /**
     * Does the same as initialize; skipped when ready is already set.
     */
    public void initializeThird(int limit, int capacity) {
        if (ready) {
            return;
        }

        spriteLimit = -1571719703 * limit;
        spriteCache = new LruCache(capacity, 100);
        localCache = new LruCache(10);
        spriteCache.setListener(new HashLookup(this), (byte) 38);
        HandlerRegistry.register(new DefaultsHolder(ScriptOps2.DEFAULT), -715200319);
        initEffectTables(1044040892);
        activeKey = -759228897;
        ready = true;
    }

    /**
     * Same as addSpriteWithState: groups are created on demand and a sprite already present keeps
     * its ticks.
     */
    public void addSpriteWithStateC(MovementController sp, int group, int delay) {
        if ( sp == null ) {
            return;
        }

        EntryList2 entries = (EntryList2) groups.get(group);
        if (entries == null) {
            entries = new EntryList2(this);
            groups.put(group, entries);
        }

        if (!entries.containsItem(sp, 1423745755)) {
            sp.setTicksAndPaused(delay, true, (byte) 59);
            entries.addItem(sp, 2141126663);
        }
    }

    /**
     * Same product as getVolumeMultiplier: 1.0 for an unknown id, otherwise the gains of the entry
     * and each parent multiplied together.
     */
    float getVolumeMultiplierB(int id) {
        float f = 1.0F;

        AnimatedValue value = CursorType.find(id, 1803920631);
        while (value != null) {
            f *= value.getCurrent((byte) -45);
            value = value.getParentAt(234520415);
        }

        return f;
    }

    /**
     * Calls switchState(50) on every tracked sprite whose channel ClientUpdater.areConnected joins with group.
     */
    public void dispatchGroup(int group) {
        // sprites is walked, not spriteSlots, so only registered sprites are affected.
        Iterator it = sprites.iterator();
        while ( it.hasNext() ) {
            MovementController sp = (MovementController) it.next();
            if (ClientUpdater.areConnected(sp.getSpeed((byte) -110), group, 1213307178)) {
                sp.switchState(50, 694128480);
            }
        }
    }

    /**
     * Same as dispatchGroup with a guard: any guard but -1381955125 returns before the first
     * sprite. Matching sprites get switchState(50) and stay in sprites.
     */
    public void removeMatchingSprites(int group, int guard) {
        try {
            Iterator it = sprites.iterator();
            while (it.hasNext()) {
                if (guard != -1381955125) {
                    return;
                }

                MovementController sp = (MovementController) it.next();
                if (ClientUpdater.areConnected(sp.getSpeed((byte) -90), group, 1711008215)) {
                    sp.switchState(50, -1191688074);
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.k(" + ')');
        }
    }

    /**
     * Same live list as getSpriteList.
     */
    List getSpriteListById(int guard) {
        try {
            return sprites;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.o(" + ')');
        }
    }

    /**
     * Same as refreshIds: each id of a non-null array is preloaded after initialize.
     */
    void setIdsAlt(int[] ids) {
        if (!ready) {
            return;
        } else if (null == ids) {
            return;
        } else {
            int[] arr = ids;
            for (int i = 0; i < arr.length; i++) {
                queueId(arr[i], -16711936);
            }
        }
    }

    /**
     * Same as refreshIds.
     */
    void setIdsB(int[] ids) {
        if (!ready) {
            return;
        } else if (null == ids) {
            return;
        } else {
            int[] arr = ids;
            for (int i = 0; i < arr.length; i++) {
                queueId(arr[i], -16711936);
            }
        }
    }

    /**
     * Same as setSpotVolume without error wrapping.
     */
    public void setSpotVolumeC(int id, int volume) {
        AnimatedValue value = CursorType.find(id, 1803920631);
        if (null != value) {
            value.setTarget(1.5258789E-5F * volume, 1910196756);
        }
    }

    /**
     * Same lookup as findSprite without a guard: cache first, then map, and null before initialize
     * or when neither has the id.
     */
    BufferAccess3 findSpriteAlt(int id, boolean local) {
        if (!ready) {
            return null;
        } else {
            BufferAccess3 bufferAccess;

            if (local) {
                bufferAccess = (BufferAccess3) localCache.get(id);
            } else {
                bufferAccess = (BufferAccess3) spriteCache.get(id);
            }

            if (bufferAccess == null) {
                if (local) {
                    bufferAccess = (BufferAccess3) localSpriteMap.get(id);
                } else {
                    bufferAccess = (BufferAccess3) sharedSpriteMap.get(id);
                }
            }

            return bufferAccess;
        }
    }

    /**
     * Same as getOrCreate without a guard: returns the known buffer or loads it and records it in
     * the map that local selects.
     */
    BufferAccess3 getOrCreateSprite(int id, boolean local) {
        if (!ready) {
            return null;
        } else {
            BufferAccess3 bufferAccess = findSprite(id, local, 189870541);
            if (bufferAccess == null) {
                EntityListener listener = new EntityListener(this);
                // The archive and the map are both chosen by local, so a later lookup with the
                // same flag finds this buffer.
                bufferAccess = ArchiveGroup.load(local ? SettingValue.localArchive : ErrorWrapper.sharedInstance, id,
                                       listener, local, cacheGroup, 1777655136);
                if (local) {
                    localSpriteMap.put(id, bufferAccess);
                } else {
                    sharedSpriteMap.put(id, bufferAccess);
                }
            }

            return bufferAccess;
        }
    }

    /**
     * Same as acquireSprite without a guard: reuses the first idle slot or appends a new one below
     * the limit, and otherwise returns null.
     */
    MovementController acquireSpriteFirst(BufferAccess3 bufferAccess) {
        if (!ready)
            return null;

        int idx = 0;
        Iterator it = spriteSlots.iterator();
        while (it.hasNext()) {
            MovementController sp = (MovementController) it.next();

            ++idx;
            if (sp.getState((byte) -13) != MoveState.STATE_IDLE)
                continue;

            sp.setReader(bufferAccess, (byte) 6);
            return sp;
        }

        // Limit read with the multiplier that matches initialize's encoding.
        if (idx >= spriteLimit * 1726132825) {
            return null;
        } else {
            MovementController created = bufferAccess.createInstance((byte) 85);
            spriteSlots.add(created);
            return created;
        }
    }

    /**
     * Same as acquireSprite without a guard.
     */
    MovementController acquireSpriteSecond(BufferAccess3 bufferAccess) {
        if (!ready)
            return null;

        int idx = 0;
        Iterator it = spriteSlots.iterator();
        while (it.hasNext()) {
            MovementController sp = (MovementController) it.next();

            ++idx;
            if (sp.getState((byte) -126) != MoveState.STATE_IDLE)
                continue;

            sp.setReader(bufferAccess, (byte) 6);
            return sp;
        }

        if (idx >= spriteLimit * 1726132825) {
            return null;
        } else {
            MovementController created = bufferAccess.createInstance((byte) -19);
            spriteSlots.add(created);
            return created;
        }
    }

    /**
     * Same as registerSprite: attach to this manager and add to sprites.
     */
    public void registerSpriteB(MovementController obj) {
        obj.setAttachment(this, 1196331652);
        sprites.add(obj);
    }

    /**
     * Reads focusId back, as getCounter does.
     */
    public int getCounterValue() {
        return focusId * 1921073931;
    }

    /**
     * Same as registerSprite.
     */
    public void registerSpriteC(MovementController obj) {
        obj.setAttachment(this, 1196331652);
        sprites.add(obj);
    }

    /**
     * Same test as isWithinRange without a guard: in range only when strictly closer than range.
     */
    boolean isWithinRangeB(Point2 from, Point2 to, float range) {
        if (Point2.subtract(to, from).length() >= range) {
            return false;
        }

        return true;
    }

    /**
     * Same steps as createSprite without its guards; it still calls the guarded getOrCreate and
     * acquireSprite with values that do not throw. Nulls are returned in the same cases.
     */
    public MovementController createSpriteChecked(StyleLookup type,
                                         Object owner,
                                         int soundId,
                                         int loops,
                                         int volume,
                                         int channel,
                                         SpriteLayer layer,
                                         float minDistance,
                                         float maxDistance,
                                         Point2 position,
                                         int tag,
                                         int rate,
                                         boolean local) {
        if (!ready) {
            return null;
        }

        if (owner == null) {
            return null;
        }

        int clampedVolume = Math.max(0, Math.min(volume, 255));
        int clampedRate = Math.max(0, Math.min(rate, 255));
        // A positioned target at or beyond maxDistance from cameraPos gives null before any buffer
        // is loaded.
        if (SpriteLayer.NONE != layer && !isWithinRange(cameraPos, position, maxDistance, (short) -27979)) {
            return null;
        }

        if (clampedRate <= 0) {
            clampedRate = 255;
        }

        float volumeScale = clampedVolume / 255.0F;
        float rateScale = clampedRate / 255.0F;
        BufferAccess3 source = getOrCreate(soundId, local, (byte) 1);
        MovementController obj = acquireSprite(source, -2040030136);
        if (null == obj) {
            return null;
        } else {
            obj.setAttachment(owner, 1196331652);
            obj.setSpeedFlag(channel, (byte) -83);
            if (layer != SpriteLayer.NONE) {
                obj.ignoreFlag(true, 1490467713);
                obj.setRoute(position, -928460684);
                obj.setDistance(minDistance, 421868231);
                obj.setHeight(maxDistance, -1805491668);

                if (SpriteLayer.ANCHORED == layer) {
                    obj.setTarget(spriteAnchorB, (byte) -14);
                } else if (layer == SpriteLayer.FIXED) {
                    obj.setTarget(spriteAnchorD, (byte) -36);
                } else if (layer == SpriteLayer.ACTOR) {
                    obj.setTarget(panCalculator, (byte) -17);
                } else if (layer == SpriteLayer.AREA) {
                    obj.setTarget(distanceFade, (byte) 2);
                } else {
                    obj.ignoreFlag(false, 1490467713);
                }
            }

            obj.propagateProgress(volumeScale, 0, -1971397781);
            obj.setTimeoutFlag(loops > 1 || loops < 0, loops > 0 ? loops - 1 : loops, -349893861);
            obj.setScaleChecked(rateScale, 823138365);
            obj.attachUserData(type, 126215893);
            return obj;
        }
    }

    /**
     * Same steps as createSprite without its guards.
     */
    public MovementController createSpriteUnchecked(StyleLookup type,
                                         Object owner,
                                         int soundId,
                                         int loops,
                                         int volume,
                                         int channel,
                                         SpriteLayer layer,
                                         float minDistance,
                                         float maxDistance,
                                         Point2 position,
                                         int tag,
                                         int rate,
                                         boolean local) {
        if (!ready) {
            return null;
        }

        if (owner == null) {
            return null;
        }

        int clampedVolume = Math.max(0, Math.min(volume, 255));
        int clampedRate = Math.max(0, Math.min(rate, 255));
        if (SpriteLayer.NONE != layer && !isWithinRange(cameraPos, position, maxDistance, (short) -5775)) {
            return null;
        }

        if (clampedRate <= 0) {
            clampedRate = 255;
        }

        float volumeScale = clampedVolume / 255.0F;
        float rateScale = clampedRate / 255.0F;
        BufferAccess3 source = getOrCreate(soundId, local, (byte) 1);
        MovementController obj = acquireSprite(source, -2060682646);
        if (null == obj) {
            return null;
        } else {
            obj.setAttachment(owner, 1196331652);
            obj.setSpeedFlag(channel, (byte) -21);
            if (layer != SpriteLayer.NONE) {
                obj.ignoreFlag(true, 1490467713);
                obj.setRoute(position, -1023307115);
                obj.setDistance(minDistance, 337479534);
                obj.setHeight(maxDistance, -1901473136);

                if (SpriteLayer.ANCHORED == layer) {
                    obj.setTarget(spriteAnchorB, (byte) -45);
                } else if (layer == SpriteLayer.FIXED) {
                    obj.setTarget(spriteAnchorD, (byte) -104);
                } else if (layer == SpriteLayer.ACTOR) {
                    obj.setTarget(panCalculator, (byte) -15);
                } else if (layer == SpriteLayer.AREA) {
                    obj.setTarget(distanceFade, (byte) -75);
                } else {
                    obj.ignoreFlag(false, 1490467713);
                }
            }

            obj.propagateProgress(volumeScale, 0, -1224538665);
            obj.setTimeoutFlag(loops > 1 || loops < 0, loops > 0 ? loops - 1 : loops, -44455391);
            obj.setScaleChecked(rateScale, 1970023685);
            obj.attachUserData(type, 126215893);
            return obj;
        }
    }

    /**
     * Per-frame pass with the same steps and rules as updateSprites.
     */
    public void updateSpritesB() {
        if (!ready) {
            return;
        } else {
            FrameTick.run((short) 512);
            if (ViewportState.localPlayer != null
                    && ViewportState.localPlayer.getTransform() != null) {
                if (null == cameraPos)
                    cameraPos = new Point2();
                cameraPos.x = ViewportState.localPlayer.getTransform().translation.x;
                cameraPos.y = 0.0F;
                cameraPos.z = ViewportState.localPlayer.getTransform().translation.z;
            }

            Iterator cacheIt = sharedSpriteMap.values().iterator();
            while (cacheIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) cacheIt.next();

                bufferAccess.update(1108802800);
            }

            Iterator localIt = localSpriteMap.values().iterator();
            while (localIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) localIt.next();

                bufferAccess.update(113529978);
            }

            Iterator pendingIt = pendingList.iterator();
            while (pendingIt.hasNext()) {
                BufferAccess3 bufferAccess = (BufferAccess3) pendingIt.next();
                if (bufferAccess.isLocal((byte) 8)) {
                    localSpriteMap.remove(bufferAccess.getId(-1932276482));
                } else {
                    sharedSpriteMap.remove(bufferAccess.getId(-1872744067));
                }
            }

            pendingList.clear();
            // One-shot MUSIC_START for a preloaded track that has reached STATE_START.
            if (selectedSprite != null
                    && selectedSprite.getState((byte) -6) == MoveState.STATE_START
                    && false == selectedFlag && client.netStream.cipher != null
                    && LoadOptions.isInGame(client.gameState * 2033567995, 188169754)) {
                Packet pkt = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                pkt.buffer.writeInt(selectedSprite.peekReader(-1403798232).getId(-2043383296), 735483131);
                client.netStream.send(pkt, (byte) 65);
                selectedFlag = true;
            }

            Iterator it = spriteSlots.iterator();
            while (it.hasNext()) {
                MovementController sp = (MovementController) it.next();
                sp.decayTicks(342398258);
                sp.tick((byte) -113);
                sp.stepWalkers(-1097764583);

                MoveState state = sp.getState((byte) -93);
                if (sp.readAttachment(-1722366137) == this) {
                    if (MoveState.STATE_READY == state
                            || state == MoveState.STATE_FAILED) {
                        if (sp.getUserData(-2096618119) == StyleLookup.MUSIC
                                || sp.getUserData(792735205) == StyleLookup.JINGLE) {
                            if (sp == selectedSprite) {
                                selectedFlag = false;
                                selectedSprite = null;
                                sp.stopWalkers(-347448938);
                                sprites.remove(sp);
                            } else {
                                int soundId = sp.peekReader(-1690349371).getId(-2129271897);
                                boolean audible = getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1), (byte) 7) > 0.0F;
                                if (false == busy && audible) {
                                    if (-922674655 * activeKey == soundId) {
                                        sendClearEffect(soundId, -418252886);
                                        activeKey = -759228897;
                                    }

                                    sp.stopWalkers(-193530718);
                                    sprites.remove(sp);
                                } else if (pendingId * -557891205 == soundId) {
                                    pendingId = 897026637;
                                    busy = false;
                                    sp.stopWalkers(904544397);
                                    sprites.remove(sp);

                                    Iterator it2 = spriteSlots.iterator();
                                    while (it2.hasNext()) {
                                        MovementController other = (MovementController) it2.next();
                                        if (other.getUserData(-1855596948) == StyleLookup.MUSIC) {
                                            int otherId = other.peekReader(-1246071081).getId(-1998716487);
                                            if (activeKey * -922674655 == otherId
                                                    && other.getState((byte) -53) == MoveState.STATE_READY
                                                    || other.getState((byte) -73) == MoveState.STATE_PENDING
                                                    || other.getState((byte) -118) == MoveState.STATE_RESUMING
                                                    || other.getState((byte) -40) == MoveState.STATE_START) {
                                                other.advanceState((byte) 57);
                                                break;
                                            }
                                        }
                                    }
                                }else if (audible) {
                                    if (busy) {
                                        if (activeKey * -922674655 != soundId) {
                                            sp.stopWalkers(-173464098);
                                            sprites.remove(sp);
                                        }
                                    } else {
                                        sp.stopWalkers(-173464098);
                                        sprites.remove(sp);
                                    }

                                    if (false == busy
                                            && soundId == -922674655 * activeKey) {
                                        activeKey = -759228897;
                                        lastSprite = null;
                                    }
                                }
                            }
                        } else {
                            Iterator groupIt = groups.keySet()
                                    .iterator();
                            while (groupIt.hasNext()) {
                                int groupId = (Integer) groupIt.next();
                                EntryList2 entries = (EntryList2) groups.get(groupId);
                                if (entries.getItems((byte) 6).contains(sp)) {
                                    entries.removeItemAt(sp, 321206548);
                                    break;
                                }
                            }

                            sp.stopWalkers(-1593836201);
                            sprites.remove(sp);
                        }
                    } else if (sp.getState((byte) -83) != MoveState.STATE_WAITING
                            && sp.getSpeed((byte) -32) == MixerChannel.MUSIC.id((byte) 1)
                            && !(getVolumeMultiplier(MixerChannel.MUSIC.id((byte) 1),
                                                    (byte) 7)
                            > 1.0E-4F)) {
                        sp.switchState(150, -1633097582);
                    }
                }
            }
        }
    }

    /**
     * Returns activeKey read back, the same value as getActiveId; focusId is read by getFocusIdB
     * and getFocusIdC.
     */
    public int getFocusId() {
        return -922674655 * activeKey;
    }

    /**
     * Stores the FOCUS-bus track id, as setCounter does.
     */
    public void setFocusId(int id) {
        focusId = -1047990109 * id;
    }

    /**
     * Stores the FOCUS-bus track id, as setCounter does.
     */
    public void setFocusIdB(int id) {
        focusId = -1047990109 * id;
    }

    /**
     * Stores the FOCUS-bus track id, as setCounter does.
     */
    public void setFocusIdC(int id) {
        focusId = -1047990109 * id;
    }

    /**
     * Same as queueId without a guard: preloads the shared buffer for a non-negative id after
     * initialize.
     */
    public void queueIdChecked2(int id) {
        if (!ready) {
            return;
        }

        if (id < 0) {
            return;
        }

        getOrCreate(id, false, (byte) 1);
    }

    /**
     * Reads focusId back, as getCounter does.
     */
    public int getFocusIdB() {
        return focusId * 1921073931;
    }

    public int getFocusIdC() {
        return focusId * 1921073931;
    }

    /**
     * Sends the same packet as sendClearEffect: MUSIC_END with id as one int, only when connected
     * and in game.
     */
    void sendSpawnPacket(int id) {
        if (client.netStream.cipher != null && LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
            Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_END, client.netStream.cipher, (short) 255);
            buf.buffer.writeInt(id, 735483131);
            client.netStream.send(buf, (byte) 29);
        }
    }

    /**
     * MUSIC_END with id, only when connected and in game.
     */
    void sendSpawnPacketB(int id) {
        if (client.netStream.cipher != null && LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
            Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_END, client.netStream.cipher, (short) 255);
            buf.buffer.writeInt(id, 735483131);
            client.netStream.send(buf, (byte) 55);
        }
    }

    /**
     * MUSIC_END with id, only when connected and in game.
     */
    void sendSpawnPacketC(int id) {
        if (client.netStream.cipher != null && LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
            Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_END, client.netStream.cipher, (short) 255);
            buf.buffer.writeInt(id, 735483131);
            client.netStream.send(buf, (byte) 58);
        }
    }

    /**
     * MUSIC_END with id, only when connected and in game.
     */
    void sendSpawnPacketD(int id) {
        if (client.netStream.cipher != null && LoadOptions.isInGame(2033567995 * client.gameState, 188169754)) {
            Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_END, client.netStream.cipher, (short) 255);
            buf.buffer.writeInt(id, 735483131);
            client.netStream.send(buf, (byte) 18);
        }
    }

    /**
     * Plays music id at full volume 255 through spawnAt.
     */
    public void spawnAtB(int id) {
        spawnAt(id, 255, (byte) -38);
    }

    /**
     * Plays music id at full volume 255 through spawnAt.
     */
    public void spawnAtC(int id) {
        spawnAt(id, 255, (byte) -108);
    }

    /**
     * Same rules as spawnActorEffectChecked without a guard; the local player's positioned call is
     * written out with SpriteLayer.NONE.
     */
    public void spawnActorEffectB(LoadOptions config, int index, Actor actor) {
        if ( null != config && null != config.groups && index < config.groups.length
                && config.groups[index] != null ) {
            if ( ViewportState.localPlayer.plane != actor.plane ) {
                return;
            }
            else if ( !actor.isVisible(-426919923) ) {
                return;
            }
            else {
                int soundId = config.groups[index][0] >> 8;
                int loops = config.groups[index][0] >> 5 & 0x7;
                int radius = config.groups[index][0] & 0x1f;
                if (config.groups[index].length > 1) {
                    int pick = (int) (Math.random() * config.groups[index].length);
                    if (pick > 0) {
                        soundId = config.groups[index][pick];
                    }
                }

                int rate = 256;
                if ( null != config.scaleX && config.scaleY != null ) {
                    rate = (int) (Math.random() * (config.scaleY[index]
                            - config.scaleX[index])) + config.scaleX[index];
                }

                int volume;
                if (null == config.opacity) {
                    volume = 0xff;
                } else {
                    volume = config.opacity[index];
                }

                // Radius 0 plays only for the local player, as a LOCAL_EFFECT on the PLAYER
                // channel.
                if (0 == radius) {
                    if (ViewportState.localPlayer == actor) {
                        spawnSprite(StyleLookup.LOCAL_EFFECT,
                                soundId,
                                loops,
                                volume,
                                MixerChannel.PLAYER.id((byte) 1),
                                SpriteLayer.NONE,
                                0.0F,
                                0.0F,
                                null,
                                actor.plane,
                                rate,
                                0,
                                561165524);
                    }

                    return;
                } else if (ViewportState.localPlayer == actor) {
                    if (ClientState2.preferences.soundVolume.getValue(-555417668) == 0) {
                        return;
                    }
                } else if (ClientState2.preferences.areaSoundVolume.getValue(1899926298) == 0) {
                    return;
                }

                // Spacing applies only to actors whose owner index is nonzero and differs from the
                // local player's index and from client.cameraYaw * -874454329.
                if (640422903 * config.spacing != -1) {
                    int ownerIndex = 0;

                    if (actor instanceof Entity) {
                        ownerIndex = ((Entity) actor).getIndex(297150066);
                    } else if (actor instanceof Player) {
                        ownerIndex = (((Player) actor).getOwnerIndex(-1974274455));
                    } else if (actor instanceof Pet) {
                        ownerIndex = (((Pet) actor).getOwnerIndex((byte) 13));
                    }

                    if (ownerIndex != 0) {
                        if (ownerIndex != ViewportState.localPlayer.getIndex(426024786)) {
                            if (ownerIndex != client.cameraYaw * -874454329) {
                                volume = volume * (config.spacing * 640422903) / 100;
                                if (volume < 0) {
                                    volume = 0;
                                } else if (volume > 255) {
                                    volume = 0xff;
                                }
                            }
                        }
                    }
                }

                Point2 actorPos = actor.getTransform().translation;
                int tileX = ((int) actorPos.x - 256) >> 9;
                int tileZ = ((int) actorPos.z - 256) >> 9;

                Point2 tileOrigin = new Point2( tileX << 9, 0.0F, tileZ << 9 );

                // Other actors get the ACTOR panner and the range test; the local player's copy
                // uses NONE and skips both.
                if ( ViewportState.localPlayer != actor ) {
                    spawnSprite(StyleLookup.AREA_EFFECT,
                            soundId,
                            loops,
                            volume,
                            MixerChannel.WORLD.id((byte) 1),
                            SpriteLayer.ACTOR,
                            0.0F,
                            radius << 9,
                            tileOrigin,
                            actor.plane << 24,
                            rate,
                            0,
                            -691383558);
                }
                else {
                    spawnSprite(StyleLookup.AREA_EFFECT,
                            soundId,
                            loops,
                            volume,
                            MixerChannel.WORLD.id((byte) 1),
                            SpriteLayer.NONE,
                            0.0F,
                            radius << 9,
                            tileOrigin,
                            actor.plane << 24,
                            rate,
                            0,
                            -691383558);
                }

                return;
            }
        } else {
            return;
        }
    }

    /**
     * Same as spawnRegionEffect: a non-positional WORLD effect decoded from the config entry.
     */
    public void spawnRegionEffectB(LoadOptions config, int index) {
        if ( config == null || null == config.groups || index >= config.groups.length
                || null == config.groups[index] ) {
            return;
        }

        int soundId = config.groups[index][0] >> 8;
        int loops = config.groups[index][0] >> 5 & 0x7;
        if (config.groups[index].length > 1) {
            int pick = (int) (Math.random() * config.groups[index].length);
            if (pick > 0) {
                soundId = config.groups[index][pick];
            }
        }

        int rate = 256;
        if ( null != config.scaleX && null != config.scaleY ) {
            rate = (int) (config.scaleX[index] + Math.random()
                    * (config.scaleY[index] - config.scaleX[index]));
        }

        int volume = null == config.opacity ? 255 : config.opacity[index];
        spawnSprite(StyleLookup.EFFECT,
          soundId,
          loops,
          volume,
          MixerChannel.WORLD.id((byte) 1),
          SpriteLayer.NONE,
          0.0F,
          0.0F,
          null,
          0,
          rate,
          0,
          2070622428);
    }

    /**
     * Same as spawnRegionEffect.
     */
    public void spawnRegionEffectC(LoadOptions config, int index) {
        if ( config == null || null == config.groups || index >= config.groups.length
                || null == config.groups[index] ) {
            return;
        }

        int soundId = config.groups[index][0] >> 8;
        int loops = config.groups[index][0] >> 5 & 0x7;
        if (config.groups[index].length > 1) {
            int pick = (int) (Math.random() * config.groups[index].length);
            if (pick > 0) {
                soundId = config.groups[index][pick];
            }
        }

        int rate = 256;
        if ( null != config.scaleX && null != config.scaleY ) {
            rate = (int) (config.scaleX[index] + Math.random()
                    * (config.scaleY[index] - config.scaleX[index]));
        }

        int volume = null == config.opacity ? 255 : config.opacity[index];
        spawnSprite(StyleLookup.EFFECT,
          soundId,
          loops,
          volume,
          MixerChannel.WORLD.id((byte) 1),
          SpriteLayer.NONE,
          0.0F,
          0.0F,
          null,
          0,
          rate,
          0,
          -1639963394);
    }

    /**
     * Same steps as spawnSpot without a guard: switch off the old music, reuse or create the
     * sprite, start or prepare it depending on busy, then register it, set activeKey and send
     * MUSIC_START.
     */
    public void replaceActiveAlt(int id, int volume, boolean positioned, int tag, int x, int z, int minDistance, int maxDistance) {
        if ( !ready ) {
            return;
        }
        else if ( activeKey * -922674655 == id ) {
            return;
        }

        boolean fading = false;
        if ( activeKey * -922674655 >= 0 ) {
            Iterator it = sprites.iterator();
            while ( it.hasNext() ) {
                MovementController sp = (MovementController) it.next();
                if ( sp.getUserData(461452735) == StyleLookup.MUSIC ) {
                    sp.switchState(2000, -670109840);
                    fading = true;
                }
            }
        }

        lastSprite = null;
        activeKey = -759228897;
        MovementController sp = null;
        if ( null != selectedSprite && selectedSprite.peekReader(-1247286610) != null
                && selectedSprite.peekReader(-1965772725).getId(-1842795240) == id
                && selectedSprite.getState((byte) -34) == MoveState.STATE_START ) {
            sp = selectedSprite;
            selectedSprite = null;
            selectedFlag = false;
        }

        if ( sp == null )
        {
            if ( positioned ) {
                sp = createSprite(StyleLookup.MUSIC,
                                  this,
                                  id,
                                  0,
                                  fading ? 0 : volume,
                                  1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -110) : MixerChannel.MUSIC.id(
                                          (byte) 1),
                                  SpriteLayer.AREA,
                                  minDistance,
                                  maxDistance,
                                  new Point2(x, 0.0F, z),
                                  tag,
                                  255,
                                  true,
                                  -2093499808);
            }
            else {
                sp = createSprite(StyleLookup.MUSIC,
                                  this,
                                  id,
                                  0,
                                  fading ? 0 : volume,
                                  1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -113) : MixerChannel.MUSIC.id(
                                          (byte) 1),
                                  SpriteLayer.NONE,
                                  0.0F,
                                  0.0F,
                                  null,
                                  0,
                                  255,
                                  true,
                                  -1901573658);
            }
        }

        if ( sp != null ) {
            if ( false == busy ) {
                if ( fading ) {
                    sp.propagateProgress(volume / 255.0F, 2000, -796659501);
                }
                sp.advanceState((byte) 40);
            }
            else if ( sp.getState((byte) -51).rank * 2050228003
                    < 2050228003 * MoveState.STATE_START.rank ) {
                sp.checkMoved(-994407704);
            }

            queueIdChecked(sp, 1806226536);
            lastSprite = sp;
            activeKey = id * 759228897;
            if ( client.netStream.cipher != null
                    && LoadOptions.isInGame(2033567995 * client.gameState, 188169754) ) {
                Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                buf.buffer.writeInt(activeKey * -922674655, 735483131);
                client.netStream.send(buf, (byte) 105);
            }
        }
    }

    /**
     * Same rules as attachSpriteFlag without a guard: nothing before initialize, while busy, for
     * volume 0 or for id -1; otherwise the jingle starts and busy and pendingId are set.
     */
    public void startBeamThird(int id, int volume) {
        if ( !ready ) {
            return;
        }

        if ( busy ) {
            return;
        }

        // Both refusals are checked before lastSprite is notified, so a refused jingle leaves the
        // music untouched.
        if ( volume == 0 || id == -1 ) {
            return;
        }

        if ( !busy && null != lastSprite ) {
            lastSprite.notifyWalkers(150, (byte) 6);
        }

        MovementController sp = createSprite(StyleLookup.JINGLE,
                                             this,
                                             id,
                                             0,
                                             volume,
                                             MixerChannel.MUSIC.id((byte) 1),
                                             SpriteLayer.NONE,
                                             0.0F,
                                             0.0F,
                                             null,
                                             0,
                                             255,
                                             true,
                                             -1501781446);
        if ( sp != null ) {
            sp.advanceState((byte) 6);
            queueIdChecked(sp, 1942947523);
            busy = true;
            pendingId = id * -897026637;
        }
    }

    /**
     * Script handler: reads an int op from the int stack and runs WidgetScript with Bits.get(op)
     * and the render table chosen by the op's high 16 bits; op 0x00030005 selects
     * LruCache2.renderTables[3].
     */
    static final void runNoOp(ScriptState frame, byte guard) {
        try {
            // The stack size is adjusted before indexing, and both the adjustment and the index go
            // through fixed multipliers; other handlers use the same constants, which must stay
            // paired.
            int op = frame.intStack[-117934955 * (frame.intStackSize -= -1158629699)];
            WidgetScript.run(Bits.get(op, (byte) 104),
                                           LruCache2.renderTables[op >> 16],
                                           frame,
                                           (byte) 1);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.no(" + ')');
        }
    }

    /**
     * Script handler: takes a string from the object stack and three ints from the int stack, then
     * sends a TEXT_FLAGS packet on client.bufferA with the string and a flags byte. Each int equal
     * to exactly 1 sets bit 1, 2 or 4, so ints 1, 0, 1 give flags 5. Guards of -1158629699 or less
     * return or throw when the first or second int is 1.
     */
    static final void runSendPacket(ScriptState frame, int guard) {
        try {
            // Both stacks are adjusted first; the three ints are then read at offsets 0, 1 and 2
            // from the new int index.
            frame.objectStackSize -= -1049632545;
            frame.intStackSize -= 819078199;

            String s = (String) frame.objectStack[-611591393 * frame.objectStackSize];

            boolean first = false;
            if ( frame.intStack[frame.intStackSize * -117934955] == 1 ) {
                if ( guard <= -1158629699 ) {
                    return;
                }
                first = true;
            }

            boolean second = false;
            if ( frame.intStack[frame.intStackSize * -117934955 + 1] == 1 ) {
                if ( guard <= -1158629699 ) {
                    throw new IllegalStateException();
                }
                second = true;
            }

            // Only an exact 1 counts, so a value of 2 leaves the bit clear.
            boolean third = 1 == frame.intStack[2 + -117934955 * frame.intStackSize];

            // Uses client.bufferA and its cipher, not client.netStream as the music packets do.
            Packet buf = PacketFactory2.createBuffer(PacketType.TEXT_FLAGS, client.bufferA.cipher, (short) 255);
            // The size written is ClientConfig.encodedLength(s) + 1, ahead of the string; the
            // flags byte follows the string.
            buf.buffer.writeSize(ClientConfig.encodedLength(s, 1916269746) + 1, (short) -13012);
            buf.buffer.writeString(s, (byte) -1);

            int flags = 0;
            if (first) {
                flags |= 1;
            }
            if (second) {
                flags |= 2;
            }
            if (third) {
                flags |= 4;
            }

            buf.buffer.writeByte(flags, -248165749);
            client.bufferA.send(buf, (byte) 23);
        } catch ( RuntimeException ex ) {
            throw ErrorWrapper.wrapException(ex, "em.wx(" + ')');
        }
    }

    /**
     * Script handler: reads low and high from two adjacent int stack slots and writes round(2^e),
     * where e = (800 - low + r * (high + low)) / 100 and r is random in [0, 1). low 0 and high 0
     * always give 256. low 100 and high 100 give 2^7 = 128 up to just under 2^9 = 512.
     */
    static final void runRandomPow(ScriptState frame, int guard) {
        try {
            frame.intStackSize -= 1977707898;

            int low = frame.intStack[-117934955 * frame.intStackSize];
            int high = frame.intStack[frame.intStackSize * -117934955 + 1];

            // When low or high exceeds 700, 256 is written into an extra slot before the random
            // result. With low of 700 or less, a guard other than 65534 returns without writing
            // anything.
            if ( low <= 700 ) {
                if ( guard != 65534 ) {
                    return;
                }

                if ( high > 700 ) {
                    frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 256;
                }
            }
            else {
                frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 256;
            }

            // Negative low or high values shrink the range; the result stays positive because 2^e
            // is always above 0.
            double exponent = (Math.random() * (high + low) - low + 800.0) / 100.0;
            // Adding 0.5 before the int cast rounds to nearest for these positive values.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = (int) (Math.pow(2.0, exponent) + 0.5);
        } catch ( RuntimeException ex ) {
            throw ErrorWrapper.wrapException(ex, "em.aae(" + ')');
        }
    }

    // Encodes the text for a URL query, with spaces as '+'.
    public static String urlEncode(CharSequence text, int guard) {
        try {
            // The builder starts at the input length; escaped characters take three places each,
            // so it can grow past that.
            int length = text.length();

            StringBuilder builder = new StringBuilder(length);
            // An empty text returns "" without reaching the guard check; for any other text,
            // guards of -1262116620 or less throw on the first character.
            for ( int i = 0; i < length; ++i ) {
                if (guard <= -1262116620) {
                    throw new IllegalStateException();
                }

                char c = text.charAt(i);

                // Letters, digits, '.', '-', '*' and '_' are copied as they are. A space becomes
                // '+'. Anything else becomes '%' plus two hex digits of the byte from
                // ClientUtil.toCp1252Byte.
                plain: {
                    // Characters above 'z' fall through to the 'A'..'Z' test, then to the digit
                    // and punctuation tests, and end up escaped.
                    if (c >= 'a') {
                        if (c <= 'z') {
                            break plain;
                        }
                        if (guard <= -1262116620) {
                            throw new IllegalStateException();
                        }
                    }

                    if (c >= 'A') {
                        if (c <= 'Z') {
                            break plain;
                        }
                        if (guard <= -1262116620) {
                            throw new IllegalStateException();
                        }
                    }

                    // Digits and '.' skip the escaping and are appended as they are below.
                    if ((c < '0' || c > '9') && '.' != c) {
                        if (guard <= -1262116620) {
                            throw new IllegalStateException();
                        }

                        if (c != '-' && c != '*') {
                            if (guard <= -1262116620) {
                                throw new IllegalStateException();
                            }

                            // '_' is appended as it is; every other character reaching this point
                            // is either a space or escaped.
                            if ('_' != c) {
                                if (' ' == c) {
                                    if (guard <= -1262116620) {
                                        throw new IllegalStateException();
                                    }

                                    builder.append('+');
                                    continue;
                                }

                                // The byte may be negative; the masks below keep only its two
                                // nibbles.
                                byte encoded = ClientUtil.toCp1252Byte(c, (byte) 77);
                                builder.append('%');

                                // The shift sign-extends a negative byte, and & 0xF keeps only the
                                // nibble, so the sign never reaches the digit. Byte -23 (0xE9)
                                // gives high nibble 14.
                                int highNibble = encoded >> 4 & 0xF;
                                if (highNibble >= 10) {
                                    if (guard <= -1262116620) {
                                        throw new IllegalStateException();
                                    }

                                    // 10..15 plus 55 gives 'A'..'F', so digits are upper case;
                                    // 0..9 plus 48 gives '0'..'9'.
                                    builder.append((char) (highNibble + 55));
                                }
                                else {
                                    builder.append((char) (highNibble + 48));
                                }

                                // Byte -23 gives low nibble 9, so the escape is "%E9".
                                int lowNibble = encoded & 0xF;
                                if (lowNibble >= 10) {
                                    if (guard <= -1262116620) {
                                        throw new IllegalStateException();
                                    }

                                    builder.append((char) (lowNibble + 55));
                                    continue;
                                }

                                builder.append((char) (lowNibble + 48));
                                continue;
                            }

                            if (guard <= -1262116620) {
                                throw new IllegalStateException();
                            }
                        }
                    }
                }

                // Reached for letters, digits, '.', '-', '*' and '_'.
                builder.append(c);
            }

            return builder.toString();
        } catch ( RuntimeException ex ) {
            throw ErrorWrapper.wrapException(ex, "em.a(" + ')');
        }
    }

    /**
     * Script handler: writes client.lastSceneSeed multiplied by -1686243989 into the int stack
     * slot the adjusted size points to.
     */
    static final void pushVersion(ScriptState frame, int guard) {
        try {
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = client.lastSceneSeed * -1686243989;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.wr(" + ')');
        }

    }

    /**
     * Script handler: takes a key from the int stack and writes back the value
     * ClientState2.preferences.options holds for it.
     */
    static final void runLookupAction(ScriptState frame, int guard) {
        try {
            // The key's slot is read first; the result is then written through a second stack
            // adjustment.
            int key = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = ClientState2.preferences.options.get(key, -1448413985);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.atq(" + ')');
        }
    }

    /**
     * Allocates the collections and the four panners, each given this manager. Caches, the slot
     * limit and the mixer entries are left to initialize, so ready stays false until then.
     */
    public EffectManager() {
        try {
            sprites = new ArrayList();
            spriteSlots = new ArrayList();
            sharedSpriteMap = new HashMap();
            localSpriteMap = new HashMap();
            pendingList = new ArrayList();
            groups = new HashMap();
            // selectedSprite and selectedFlag start empty, so the first update pass sends no
            // MUSIC_START.
            selectedSprite = null;
            selectedFlag = false;
            // Each panner is built once here and shared by all sprites on its layer.
            panCalculator = new PanCalculator(this);
            spriteAnchorB = new SpriteAnchorB(this);
            distanceFade = new DistanceFadeEffect(this);
            spriteAnchorD = new SpriteAnchorD(this);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.<init>(" + ')');
        }
    }

    /**
     * Same steps as spawnSpot without a guard: switch off the old music, reuse or create the
     * sprite, start or prepare it depending on busy, then register it, set activeKey and send
     * MUSIC_START.
     */
    public void replaceActive(int id, int volume, boolean positioned, int tag, int x, int z, int minDistance, int maxDistance) {
        if ( !ready ) {
            return;
        }
        else if ( activeKey * -922674655 == id ) {
            return;
        }

        boolean fading = false;
        if ( activeKey * -922674655 >= 0 ) {
            Iterator it = sprites.iterator();
            while ( it.hasNext() ) {
                MovementController sp = (MovementController) it.next();
                if ( sp.getUserData(1676627565) == StyleLookup.MUSIC ) {
                    sp.switchState(2000, -392347284);
                    fading = true;
                }
            }
        }

        lastSprite = null;
        activeKey = -759228897;
        MovementController sp = null;
        if ( null != selectedSprite && selectedSprite.peekReader(-1590330025) != null
                && selectedSprite.peekReader(-1566394875).getId(-1863345675) == id
                && selectedSprite.getState((byte) -70) == MoveState.STATE_START ) {
            sp = selectedSprite;
            selectedSprite = null;
            selectedFlag = false;
        }

        if ( sp == null )
        {
            if ( positioned ) {
                sp = createSprite(StyleLookup.MUSIC,
                                  this,
                                  id,
                                  0,
                                  fading ? 0 : volume,
                                  1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -61) : MixerChannel.MUSIC.id(
                                          (byte) 1),
                                  SpriteLayer.AREA,
                                  minDistance,
                                  maxDistance,
                                  new Point2(x, 0.0F, z),
                                  tag,
                                  255,
                                  true,
                                  -1159725948);
            }
            else {
                sp = createSprite(StyleLookup.MUSIC,
                                  this,
                                  id,
                                  0,
                                  fading ? 0 : volume,
                                  1921073931 * focusId == id ? MixerBus.FOCUS.id((byte) -5) : MixerChannel.MUSIC.id(
                                          (byte) 1),
                                  SpriteLayer.NONE,
                                  0.0F,
                                  0.0F,
                                  null,
                                  0,
                                  255,
                                  true,
                                  -1266714227);
            }
        }

        if ( sp != null ) {
            if ( false == busy ) {
                if ( fading ) {
                    sp.propagateProgress(volume / 255.0F, 2000, -1714304273);
                }
                sp.advanceState((byte) 49);
            }
            else if ( sp.getState((byte) -92).rank * 2050228003
                    < 2050228003 * MoveState.STATE_START.rank ) {
                sp.checkMoved(-994407704);
            }

            queueIdChecked(sp, 2026213931);
            lastSprite = sp;
            activeKey = id * 759228897;
            if ( client.netStream.cipher != null
                    && LoadOptions.isInGame(2033567995 * client.gameState, 188169754) ) {
                Packet buf = PacketFactory2.createBuffer(PacketType.MUSIC_START, client.netStream.cipher, (short) 255);
                buf.buffer.writeInt(activeKey * -922674655, 735483131);
                client.netStream.send(buf, (byte) 84);
            }
        }
    }

    // Builds the mixer hierarchy: buses under the master bus, channels under the buses.
    void initEffectTables(int guard) {
        // Every initialize variant calls this before setting ready; the loadEffectTable methods
        // register the same entries.
        try {
            ChannelSampler chA = new ChannelSampler(this);
            ChannelSamplerB chB = new ChannelSamplerB(this);
            ChannelSamplerC chC = new ChannelSamplerC(this);
            ChannelSamplerD chD = new ChannelSamplerD(this);
            ColorChannelSource chE = new ColorChannelSource(this);
            // Buses are registered before the channels that name them as parents.
            ModeEnum.register(MixerBus.EFFECTS.id((byte) -80), MixerBus.MASTER.id((byte) -15), 0.2F, chA, -1282377700);
            ModeEnum.register(MixerBus.MUSIC.id((byte) -75), MixerBus.MASTER.id((byte) -114), 1.0F, chB, -1513874941);
            ModeEnum.register(MixerBus.FOCUS.id((byte) -83), MixerBus.MASTER.id((byte) -75), 1.0F, chC, -749256022);
            ModeEnum.register(MixerBus.AMBIENT.id((byte) -94), MixerBus.MASTER.id((byte) -94), 0.8F, chD, -2077073113);
            ModeEnum.register(MixerBus.SPEECH.id((byte) -96), MixerBus.MASTER.id((byte) -3), 1.0F, chE, -506121992);
            // The MUSIC channel under the MUSIC bus is the chain getVolumeMultiplier walks to
            // decide whether music is audible.
            ModeEnum.register(MixerChannel.MUSIC.id((byte) 1), MixerBus.MUSIC.id((byte) -61), 1.0F, null, -2024192556);
            ModeEnum.register(MixerChannel.SPEECH.id((byte) 1), MixerBus.SPEECH.id((byte) -6), 1.0F, null, -623229994);
            ModeEnum.register(MixerChannel.INTERFACE.id((byte) 1), MixerBus.EFFECTS.id((byte) -125), 1.0F, null, -1093119147);
            ModeEnum.register(MixerChannel.PLAYER.id((byte) 1), MixerBus.EFFECTS.id((byte) -68), 1.0F, null, 1135753030);
            ModeEnum.register(MixerChannel.WORLD.id((byte) 1), MixerBus.EFFECTS.id((byte) -100), 1.0F, null, -1849760159);
            ModeEnum.register(MixerChannel.COMBAT.id((byte) 1), MixerBus.EFFECTS.id((byte) -32), 1.0F, null, -1175123089);
            ModeEnum.register(MixerChannel.ITEMS.id((byte) 1), MixerBus.EFFECTS.id((byte) -73), 1.0F, null, -1956063867);
            // AMBIENCE under AMBIENT at 0.8; the loop and burst channels below hang from AMBIENCE
            // itself.
            ModeEnum.register(MixerChannel.AMBIENCE.id((byte) 1), MixerBus.AMBIENT.id((byte) -21), 1.0F, null, 837971330);
            ModeEnum.register(MixerChannel.AMBIENCE_LOOP.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, -1490874351);
            ModeEnum.register(MixerChannel.AMBIENCE_BURST.id((byte) 1), MixerChannel.AMBIENCE.id((byte) 1), 1.0F, null, 743234383);

            // Not null-checked, so this relies on the MUSIC channel registration above; its target
            // becomes 0.75.
            AnimatedValue value = CursorType.find(MixerChannel.MUSIC.id((byte) 1), 1803920631);
            value.setTarget(0.75F, 899916376);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "em.q(" + ')');
        }
    }

    /**
     * Same steps as resetActive without a guard: MUSIC sprites up to the active one get
     * switchState(500), MUSIC_END is sent for it, and active state is cleared.
     */
    public void resetActiveB() {
        Iterator it = sprites.iterator();
        while ( it.hasNext() ) {
            MovementController sp = (MovementController) it.next();
            if ( sp.getUserData(-1648766523) != StyleLookup.MUSIC ) {
                continue;
            }

            sp.switchState(500, -543271571);
            if ( sp.peekReader(-2020986557).getId(-2136929600) == -922674655 * activeKey ) {
                sendClearEffect(activeKey * -922674655, -368118171);
                break;
            }
        }

        lastSprite = null;
        activeKey = -759228897;
    }

    /**
     * Same steps as resetActive without a guard.
     */
    public void resetActiveC() {
        Iterator it = sprites.iterator();
        while ( it.hasNext() ) {
            MovementController sp = (MovementController) it.next();
            if ( sp.getUserData(-1828945047) != StyleLookup.MUSIC ) {
                continue;
            }

            sp.switchState(500, -2044195754);
            if ( sp.peekReader(-1915075594).getId(-1935385158) == -922674655 * activeKey ) {
                sendClearEffect(activeKey * -922674655, -1550304727);
                break;
            }
        }

        lastSprite = null;
        activeKey = -759228897;
    }

    /**
     * Same rules as attachSpriteFlag without a guard: a refused request changes nothing, and a
     * started jingle sets busy and pendingId.
     */
    public void startBeamAlt(int id, int volume) {
        if ( !ready ) {
            return;
        }

        if (busy) {
            return;
        }

        if ( volume == 0 || id == -1 ) {
            return;
        }

        if ( !busy && null != lastSprite ) {
            lastSprite.notifyWalkers(150, (byte) 6);
        }

        MovementController sp = createSprite(StyleLookup.JINGLE,
                                             this,
                                             id,
                                             0,
                                             volume,
                                             MixerChannel.MUSIC.id((byte) 1),
                                             SpriteLayer.NONE,
                                             0.0F,
                                             0.0F,
                                             null,
                                             0,
                                             255,
                                             true,
                                             -1496132483);
        if ( sp != null ) {
            sp.advanceState((byte) 71);
            queueIdChecked(sp, 2079704829);
            busy = true;
            pendingId = id * -897026637;
        }
    }

    /**
     * Same as spawnRegionEffect: a non-positional WORLD effect from one config entry.
     */
    public void spawnRegionEffectAlt(LoadOptions config, int index) {
        if ( config == null || null == config.groups || index >= config.groups.length
                || null == config.groups[index] ) {
            return;
        }

        int soundId = config.groups[index][0] >> 8;
        int loops = config.groups[index][0] >> 5 & 0x7;
        if (config.groups[index].length > 1) {
            int pick = (int) (Math.random() * config.groups[index].length);
            if (pick > 0) {
                soundId = config.groups[index][pick];
            }
        }

        int rate = 256;
        if ( null != config.scaleX && null != config.scaleY ) {
            rate = (int) (config.scaleX[index] + Math.random()
                    * (config.scaleY[index] - config.scaleX[index]));
        }

        int volume = null == config.opacity ? 255 : config.opacity[index];
        spawnSprite(StyleLookup.EFFECT,
          soundId,
          loops,
          volume,
          MixerChannel.WORLD.id((byte) 1),
          SpriteLayer.NONE,
          0.0F,
          0.0F,
          null,
          0,
          rate,
          0,
          -1330788814);
    }

    /**
     * Same rules as attachSpriteFlag without a guard.
     */
    public void startBeamSecond(int id, int volume) {
        if ( !ready ) {
            return;
        }

        if (busy) {
            return;
        }

        if ( volume == 0 || id == -1 ) {
            return;
        }

        if ( !busy && null != lastSprite ) {
            lastSprite.notifyWalkers(150, (byte) 6);
        }

        MovementController sp = createSprite(StyleLookup.JINGLE,
                                             this,
                                             id,
                                             0,
                                             volume,
                                             MixerChannel.MUSIC.id((byte) 1),
                                             SpriteLayer.NONE,
                                             0.0F,
                                             0.0F,
                                             null,
                                             0,
                                             255,
                                             true,
                                             -1936306700);
        if ( sp != null ) {
            sp.advanceState((byte) 69);
            queueIdChecked(sp, 1919873133);
            busy = true;
            pendingId = id * -897026637;
        }
    }

    /**
     * Same product as getVolumeMultiplier: gains of the entry and its parents multiplied, 1.0 for
     * an unknown id.
     */
    float getVolumeMultiplierC(int id) {
        float f = 1.0F;

        AnimatedValue value = CursorType.find(id, 1803920631);
        while (value != null) {
            f *= value.getCurrent((byte) 10);
            value = value.getParentAt(-2057449181);
        }

        return f;
    }

    /**
     * Plays an actor's effect from a packed config. Actors on another plane and invisible actors
     * are ignored, and radius 0 plays only for the local player, on the PLAYER channel. Otherwise
     * a volume preference of 0 drops the request, spacing may scale the volume for actors owned by
     * others, and the sound sits at the actor's snapped tile corner with maxDistance radius << 9.
     */
    public void spawnActorEffect(LoadOptions config, int index, Actor actor) {
        if ( null != config && null != config.groups && index < config.groups.length
                && config.groups[index] != null ) {
            if ( ViewportState.localPlayer.plane != actor.plane ) {
                return;
            }
            else if ( !actor.isVisible(417829608) ) {
                return;
            }
            else {
                int soundId = config.groups[index][0] >> 8;
                int loops = config.groups[index][0] >> 5 & 0x7;
                // Radius from the low 5 bits: 0 to 31, so at most 31 << 9 = 15872 units.
                int radius = config.groups[index][0] & 0x1f;
                if (config.groups[index].length > 1) {
                    int pick = (int) (Math.random() * config.groups[index].length);
                    if (pick > 0) {
                        soundId = config.groups[index][pick];
                    }
                }

                int rate = 256;
                if ( null != config.scaleX && config.scaleY != null ) {
                    rate = (int) (Math.random() * (config.scaleY[index]
                            - config.scaleX[index])) + config.scaleX[index];
                }

                int volume;
                if (null == config.opacity) {
                    volume = 0xff;
                } else {
                    volume = config.opacity[index];
                }

                if (0 == radius) {
                    if (ViewportState.localPlayer == actor) {
                        spawnSprite(StyleLookup.LOCAL_EFFECT,
                                soundId,
                                loops,
                                volume,
                                MixerChannel.PLAYER.id((byte) 1),
                                SpriteLayer.NONE,
                                0.0F,
                                0.0F,
                                null,
                                actor.plane,
                                rate,
                                0,
                                -523469656);
                    }

                    return;
                } else if (ViewportState.localPlayer == actor) {
                    if (ClientState2.preferences.soundVolume.getValue(-1593646940) == 0) {
                        return;
                    }
                } else if (ClientState2.preferences.areaSoundVolume.getValue(-1530637382) == 0) {
                    return;
                }

                // Spacing scaling is skipped when the config's spacing reads back as -1.
                if (640422903 * config.spacing != -1) {
                    int ownerIndex = 0;

                    if (actor instanceof Entity) {
                        ownerIndex = ((Entity) actor).getIndex(925412052);
                    } else if (actor instanceof Player) {
                        ownerIndex = (((Player) actor).getOwnerIndex(1161822101));
                    } else if (actor instanceof Pet) {
                        ownerIndex = (((Pet) actor).getOwnerIndex((byte) 13));
                    }

                    if (ownerIndex != 0) {
                        if (ownerIndex != ViewportState.localPlayer.getIndex(1385508701)) {
                            if (ownerIndex != client.cameraYaw * -874454329) {
                                volume = volume * (config.spacing * 640422903) / 100;
                                if (volume < 0) {
                                    volume = 0;
                                } else if (volume > 255) {
                                    volume = 0xff;
                                }
                            }
                        }
                    }
                }

                // Snapped with the same 256 offset and 512 grid as spawnActorEffectChecked.
                Point2 actorPos = actor.getTransform().translation;
                int tileX = ((int) actorPos.x - 256) >> 9;
                int tileZ = ((int) actorPos.z - 256) >> 9;

                Point2 tileOrigin = new Point2( tileX << 9, 0.0F, tileZ << 9 );

                // Other actors are range-checked against cameraPos and panned; the local player's
                // own area effect is not.
                if ( ViewportState.localPlayer != actor ) {
                    spawnSprite(StyleLookup.AREA_EFFECT,
                            soundId,
                            loops,
                            volume,
                            MixerChannel.WORLD.id((byte) 1),
                            SpriteLayer.ACTOR,
                            0.0F,
                            radius << 9,
                            tileOrigin,
                            actor.plane << 24,
                            rate,
                            0,
                            459860996);
                }
                else {
                    spawnSprite(StyleLookup.AREA_EFFECT,
                            soundId,
                            loops,
                            volume,
                            MixerChannel.WORLD.id((byte) 1),
                            SpriteLayer.NONE,
                            0.0F,
                            radius << 9,
                            tileOrigin,
                            actor.plane << 24,
                            rate,
                            0,
                            459860996);
                }

                return;
            }
        } else {
            return;
        }
    }

    /** Plays music id at volume; the name the music script op calls spawnAt by. */
    public void setValues(int id, int volume, byte guard) {
        spawnAt(id, volume, guard);
    }

    /**
     * Starts jingle id at volume; the name the jingle script op calls attachSpriteFlag by, without
     * its guard (startBeamThird).
     */
    public void acquire(int id, int volume, byte guard) {
        startBeamThird(id, volume);
    }

    /** Sets the music id that plays on the FOCUS bus; the name the audio defaults reader uses. */
    public void discard(int id, byte guard) {
        setCounter(id, guard);
    }

    /** Plays id as music at full volume; the name the script op calls spawnSpotAnim by. */
    public void setOption(int id, int guard) {
        spawnSpotAnim(id, guard);
    }

    /** The active music id, -1 when none; saved by the view-state callers to restore it later. */
    public int elapsedTime(int guard) {
        return getActiveId(guard);
    }

    /** One update pass; the name the interface drawing loop calls updateAll by. */
    public void flushRender(byte guard) {
        updateAll(guard);
    }

    /** initialize, under the name the loading step calls it by: the sprite limit and cache size. */
    public void configure(int limit, int capacity, byte guard) {
        initialize(limit, capacity, guard);
    }

    /**
     * queueIdChecked, under the name the object sound teardown calls it by: a sound that has been
     * told to fade out is handed to the manager, whose update pass releases it.
     */
    public void remove(MovementController sp, int guard) {
        queueIdChecked(sp, guard);
    }
}
