/*
 * Streams one sound's sample data, held in memory or fetched file by file from an ArchiveStore,
 * through a SceneController into a ring of CacheWriter slots, and writes those slots with volume
 * applied to a handle opened on a CacheIndex. load or loadSource parses the header and chunk table
 * and opens the handle. streamChunks gives the mixer its next input, updateSlots takes one mixer
 * output or reader entry into the slot at slotIndex, and renderAudio drains the slot at readIndex
 * to the driver. update advances timed fades and republishes the gain through updateGain, while
 * the state field, compared by code, decides which of these steps run. Several methods repeat the
 * same steps under other names and share all fields, so a rule changed in one must be changed in
 * each.
 */
package unnamed;

/**
 * Playback channel for one sound. It parses a header-prefixed block, either held in memory (data)
 * or fetched file by file from an ArchiveStore. It fills a ring of CacheWriter slots from the
 * mixer and writes them to the driver handle. Most int fields are held in an encoded form: every
 * read multiplies by one fixed factor and every write by its partner, so a field's read and write
 * factors must change together. State checks compare StateCode.code values, with both sides scaled
 * by the same factor.
 */
public class SoundChannel {

    /**
     * Second header int. When a looping, non-synthesized pass reaches this tick count, the slot
     * that crosses it gets an interval, and fillChunk and tickCount restart, so it marks where
     * each pass loops back.
     */
    int sampleOffset;
    /**
     * First header int. On passes after the first (loopCount above zero), slots that end before
     * this tick count are dropped, and the slot that crosses it gets a timeout so renderAudio
     * starts partway into it.
     */
    int startOffset;
    /**
     * Stepped at each loop-back and compared with loopEnd. More loop-backs are allowed while
     * loopEnd is negative or not yet reached.
     */
    int loopCount;
    /**
     * Bytes of the current in-memory chunk already given to the mixer by streamChunks; cleared
     * when the chunk is finished.
     */
    int writePos;
    int trackType;
    int groupId;
    /**
     * Number of rows in the header's chunk table. It sizes chunkStarts, chunkLengths and
     * chunkSeeks and bounds both chunkCursor and chunkIndex.
     */
    int chunkCount;
    /**
     * Header position just past the chunk table. In archive mode, the bytes of file 0 after it
     * become the first mixer input.
     */
    int headerEnd;
    /**
     * Frames counted into slots during the current pass. It restarts at zero at each loop-back and
     * is compared with startOffset and sampleOffset.
     */
    int tickCount;
    /**
     * Accumulates the frame count of each readChunk result. Unlike tickCount it does not restart
     * at a loop-back, and a read is kept only while this total is ahead of tickCount.
     */
    int queuedCount;
    /**
     * Write side of the slot ring: the slot updateSlots fills next. It wraps modulo slots.length.
     */
    int slotIndex;
    /**
     * Set once the ring is primed. renderAudio writes nothing until it is true, and only a reset
     * clears it.
     */
    boolean complete;
    /**
     * Per-channel gains, two entries set to 1.0 by load. scaleSamples applies them to consecutive
     * samples in turn, and updateGain uses their maximum.
     */
    float[] channelGains;
    /**
     * Read side of the slot ring: the slot renderAudio drains next.
     */
    int readIndex;
    /**
     * Index of the in-memory chunk streamChunks copies next; it returns to 0 after the last row.
     */
    int chunkCursor;
    float targetVolume;
    /**
     * Passed to driver.open, and compared with driver.available to decide whether the handle may
     * be released.
     */
    int capacity;
    boolean exhausted;
    StereoPanner listener;
    CacheIndex driver;
    float previousVolume;
    /**
     * Index of the next attachment reader entry to take or forward; it restarts at 0 at each
     * loop-back.
     */
    int fillChunk;
    /**
     * While its decoded value is positive, renderAudio returns at once. decrementDelay lowers it
     * by one per call and stops at zero.
     */
    int delay;
    /**
     * Set by load in memory mode. streamChunks gives the mixer one chunk only while it is true,
     * and clears it after a successful hand-off.
     */
    boolean needsRefill;
    /**
     * Encoded end time of a fade, the start plus the duration. update snaps volume to targetVolume
     * once Clock.now passes it.
     */
    long fadeEndTime;
    /**
     * Bytes of the slot at readIndex already written to the driver; set back to 0 when that slot
     * is retired.
     */
    int fillOffset;
    SceneController mixer;
    /**
     * Loop-back limit; a negative value allows unlimited loop-backs. load passes 0 to applyLayout
     * in its place when looping is off.
     */
    int loopEnd;
    /**
     * Ring size. load allocates slots with it, and updateSlots uses it as the fill level that sets
     * complete.
     */
    int slotCount;
    /**
     * Next chunk-table row in archive mode. load sets it to 0 to fetch the header file and then
     * steps it once.
     */
    int chunkIndex;
    /**
     * Ring of filled buffers between updateSlots, which writes at slotIndex, and renderAudio,
     * which reads at readIndex. It is null before load and after a reset, and both sides then
     * return early.
     */
    CacheWriter[] slots;
    boolean looping;
    StateCode state;
    /**
     * Taken from the driver settings' effective value, or 1.0 when there are no settings; it
     * multiplies every sample in scaleSamples.
     */
    float envelope;
    byte[] data;
    /**
     * Gain last published by updateGain. It is -1 after a reset or while the channel is not
     * audible, and updateSlots primes the ring only once it is zero or more.
     */
    float currentVolume;
    /**
     * Raised when updateGain changes currentVolume; only a reset clears it.
     */
    boolean dirty;
    /**
     * Set by suspend. notifyListener reports only while it is true, and the end-of-sound path in
     * updateSlots clears it.
     */
    boolean paused;
    long fadeStartTime;
    /**
     * True when the attachment's reader reported pending data at load. Slots are then taken from
     * the reader, and the reader is flushed when the sound ends.
     */
    boolean streamed;
    Object attachment;
    float rate;
    /**
     * Set to the opposite of streamed at load. Synthesized channels skip the startOffset trim and
     * loop-backs, and a looping synthesized channel never reaches the end state in updateSlots.
     */
    boolean synthesized;
    /**
     * After decoding, the key for the driver settings that updateGain reads.
     */
    int sourceId;
    /**
     * Start byte in data of the next in-memory copy: the current chunk's start plus writePos.
     */
    int writeCursor;
    ArchiveStore streamSource;
    float volume;
    /**
     * Byte length of each chunk, read from the table.
     */
    int[] chunkLengths;
    /**
     * Start of each chunk within data; each start is the previous start plus the previous length.
     */
    int[] chunkStarts;
    /**
     * Second int of each table row. Archive mode passes it to getFile as the file to fetch.
     */
    int[] chunkSeeks;
    /**
     * Driver handle opened by load. It survives resets and is released only by the release
     * methods, once driver.available reaches capacity.
     */
    Object handle;

    /**
     * Releases the driver handle only when the mixer panel is DEFAULT and driver.available is at
     * least capacity, and then always resets. If available is lower, the handle stays open and the
     * state is unchanged, but resetState still runs, so the next load reuses the open handle. With
     * no handle, the state simply returns to STATE_ONE.
     */
    void recycle() {
        synchronized (this) {
            if (mixer.getPanel() == InputHandler.DEFAULT) {
                if (handle != null) {
                    if (driver.available(handle, (byte) (-46)) >= 942295857 * capacity) {
                        driver.release(handle, -367052176);
                        handle = null;
                        setState(StateCode.STATE_ONE, 549654916);
                    }
                } else {
                    setState(StateCode.STATE_ONE, -426531807);
                }
            }
        }

        // Runs after the lock is released. resetState takes the same lock itself, so the release
        // step and the reset are two separate critical sections.
        this.resetState(-1603203196);
    }

    /**
     * Allows a single move to STATE_TWO: from a state whose code is below STATE_TWO's it sets
     * STATE_TWO, and from STATE_TWO or later it throws, so a second call fails. Both codes are
     * multiplied by the same factor before comparing, and every ordering check on states here
     * works the same way.
     */
    public void close() {
        if (this.getState(-1747655859).code * -189182373 >= -189182373 * StateCode.STATE_TWO.code) {
            throw new RuntimeException("");
        } else {
            setState(StateCode.STATE_TWO, 2089927904);
        }
    }

    /**
     * Plain store. The catch wraps any RuntimeException with a fixed tag through ErrorWrapper, as
     * most methods here do; the salt is not read.
     */
    void setState(StateCode state, int salt) {
        try {
            this.state = state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.a(" + ')');
        }
    }

    /**
     * Returns the current state; the salt is not read, so any value works.
     */
    public StateCode getState(int salt) {
        try {
            return this.state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.o(" + ')');
        }
    }

    /**
     * Runs update under the channel lock. Its salt is above update's bound, so the full update
     * runs.
     */
    public void updateLocked() {
        synchronized (this) {
            this.update(2059686819);
        }
    }

    /**
     * Stores currentVolume under the lock without marking dirty, unlike updateGain.
     */
    void applyVolume(float currentVolume) {
        synchronized (this) {
            this.currentVolume = currentVolume;
        }
    }

    /**
     * Requires a state at or past STATE_TWO and throws otherwise. It drops the attachment, so the
     * reader-based helpers then see no MovementController, and it moves to STATE_EIGHT. update
     * turns STATE_EIGHT into releaseIdle on its next run, once the state passes update's
     * STATE_THREE check.
     */
    public void stop(int salt) {
        try {
            if (this.getState(1403047232).code * -189182373 < -189182373 * StateCode.STATE_TWO.code) {
                throw new RuntimeException("");
            } else {
                this.attachment = null;
                this.setState(StateCode.STATE_EIGHT, 1064929964);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.s(" + ')');
        }
    }

    /**
     * A non-positive duration sets volume and targetVolume at once and zeroes both fade times, but
     * only for the one salt shown; any other salt throws. A positive duration starts a linear fade
     * from the current volume to the new one, which update evaluates against Clock.now. Duration
     * is in whatever units Clock.now returns.
     */
    void startFade(float volume, int duration, int salt) {
        try {
            if (duration <= 0) {
                if (salt == -1870849677) {
                    this.volume = volume;
                    this.targetVolume = this.volume;
                    this.fadeStartTime = 0L;
                    this.fadeEndTime = 0L;
                } else {
                    throw new IllegalStateException();
                }
            } else {
                this.previousVolume = this.volume;
                this.targetVolume = volume;
                // Times are stored encoded. The start is now multiplied by its write factor, and
                // the end is built from the decoded start plus the duration and then encoded.
                // Example: now 1000 and duration 500 give a decoded end of 1500.
                this.fadeStartTime = Clock.now(-1695148624) * 7639755297024003937L;
                this.fadeEndTime = (long) duration + 3228321906115777697L * this.fadeStartTime;
                this.fadeEndTime *= -1122788500039402295L;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.b(" + ')');
        }
    }

    /**
     * Returns the working volume, which may be partway through a fade.
     */
    float getVolumeChecked(int salt) {
        try {
            return this.volume;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.w(" + ')');
        }
    }

    /**
     * Prepares the channel for one sound and returns whether it can play. A non-null archive
     * selects archive mode and clears data; otherwise source is kept in memory. No header bytes
     * gives false, a bad magic throws, and a failed driver.open sets STATE_SEVEN and gives false.
     * flagZ is not read. Fields set before a failure, such as volume and attachment, stay set.
     */
    boolean load(byte[] source, ArchiveStore archive, int sourceId, float volume, boolean flagZ, boolean looping, int loopEnd, float rate, Object attachment, int salt) {
        try {
            synchronized (this) {
                if (null != archive) {
                    this.data = null;
                    this.streamSource = archive;
                } else {
                    this.data = source;
                }

                this.attachment = attachment;
                this.sourceId = sourceId * 2071709507;
                this.volume = volume;
                this.looping = looping;
                this.loopEnd = 1068345581 * loopEnd;
                this.rate = rate;
                byte[] bytes = null;
                if (null != this.data) {
                    bytes = this.data;
                } else if (this.streamSource != null) {
                    this.chunkIndex = 0;
                    // The header comes from file 0. chunkIndex is 0 here, so the index passed is
                    // also 0.
                    bytes = this.streamSource.getFile(this.chunkIndex * 383723075, 158557277);
                }

                if (bytes == null) {
                    // bytes is null here, so this returns false and leaves the state as it was.
                    return bytes != null;
                } else {
                    ByteBuffer2 header = new ByteBuffer2(bytes);
                    // four-byte header magic
                    if (header.readUByte2((byte) -66) == 74 && header.readUByte2((byte) 21) == 65 && header.readUByte2((byte) 68) == 71 && header.readUByte2((byte) 45) == 65) {
                        // Five big-endian ints follow the magic, in this order: startOffset,
                        // sampleOffset, groupId, trackType and chunkCount, each stored with its
                        // own write factor.
                        this.startOffset = header.readIntBE(1465385446) * -1410478813;
                        this.sampleOffset = header.readIntBE(1781373002) * -1048849419;
                        this.groupId = header.readIntBE(1457155093) * 746485817;
                        this.trackType = header.readIntBE(1216090001) * -400776329;
                        this.chunkCount = header.readIntBE(1363517652) * 1761873111;
                        // An existing handle is reused. A channel that was reset but not released
                        // therefore skips driver.open, even when the new header's trackType or
                        // groupId differ.
                        if (this.handle == null) {
                            this.handle = driver.open(-1286789561 * trackType, -499124727 * groupId, mixer.getStyle(), mixer.getCanvas(), 942295857 * capacity, this.rate, (short) 256);
                            if (this.handle == null) {
                                setState(StateCode.STATE_SEVEN, 1886304678);
                                return false;
                            }
                        }

                        // Three parallel arrays with one entry per table row. A negative decoded
                        // chunkCount throws NegativeArraySizeException here, and the catch wraps
                        // it.
                        this.chunkStarts = new int[this.chunkCount * -310139161];
                        this.chunkLengths = new int[-310139161 * this.chunkCount];
                        this.chunkSeeks = new int[-310139161 * this.chunkCount];
                        // The first chunk's start is the header position after the five ints plus
                        // a term computed from chunkCount. Each following start adds the previous
                        // chunk's length.
                        int offset = 126215893 * header.position + this.chunkCount * 1813854008;

                        // Each table row is a length followed by a file id. Example: lengths 100
                        // and 250 with a first start S give starts S and S+100, and the running
                        // offset ends at S+350.
                        for (int i4 = 0; i4 < this.chunkCount * -310139161; i4++) {
                            this.chunkStarts[i4] = offset;
                            this.chunkLengths[i4] = header.readIntBE(1696265759);
                            this.chunkSeeks[i4] = header.readIntBE(1170898001);
                            offset += this.chunkLengths[i4];
                        }

                        // Records where the chunk table ends, for streamChunks and for the archive
                        // copy below.
                        this.headerEnd = 413370043 * header.position;
                        // A fresh ring replaces any previous one. Old slots are not flushed here;
                        // resetState does that.
                        this.slots = new CacheWriter[-1397501041 * slotCount];
                        this.channelGains = new float[2];

                        for (int i4 = 0; i4 < this.channelGains.length; i4++) {
                            this.channelGains[i4] = 1.0F;
                        }

                        // Only a MovementController attachment decides streamed and synthesized.
                        // With any other attachment, both keep their previous values.
                        if (this.attachment instanceof MovementController) {
                            this.streamed = ((MovementController) this.attachment).peekReader(-1893373036).hasPending(250170451);
                            this.synthesized = !this.streamed;
                        }

                        // The loop limit is passed as 0 when looping is off; otherwise the decoded
                        // loopEnd is passed, together with both header offsets.
                        mixer.applyLayout(this.synthesized, this.looping ? -528550683 * this.loopEnd : 0, this.startOffset * 1076677259, this.sampleOffset * 527695965);
                        // Archive mode: the rest of file 0 after the table becomes the first mixer
                        // input, with position set to its end. chunkIndex then steps once, so
                        // streamChunks starts from a later table row.
                        if (this.streamSource != null) {
                            int copyLength = header.data.length - 1053169583 * this.headerEnd;
                            byte[] copy = ByteArrays.allocate(copyLength, true, 245417632);
                            System.arraycopy(header.data, this.headerEnd * 1053169583, copy, 0, copyLength);
                            header.data = copy;
                            header.position = -2044845443 * copyLength;
                            mixer.setWidget(header);
                            this.chunkIndex += 466998891;
                        } else {
                            // Memory mode gives the mixer nothing yet. Setting needsRefill makes
                            // the next streamChunks call copy the first chunk.
                            this.needsRefill = true;
                        }

                        return true;
                    } else {
                        // A wrong magic throws before any handle is opened or any state is set,
                        // and the catch below wraps it.
                        throw new RuntimeException("");
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.d(" + ')');
        }
    }

    /**
     * Runs suspendChecked under the channel lock.
     */
    void pauseLocked(int salt) {
        try {
            synchronized (this) {
                this.suspendChecked(-2111411871);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.h(" + ')');
        }
    }

    /**
     * Scales samples in place between from and to, stopping early at the end of buffer, so
     * renderAudio can apply gain just before each write. Bit depth comes from the mixer style.
     * 16-bit samples are two bytes, low byte unsigned and high byte signed, multiplied by factor
     * squared; 8-bit samples are signed bytes multiplied by factor itself; any other depth throws.
     */
    void scaleSamples(byte[] buffer, int from, int to, int salt) {
        try {
            int pos = from;
            int gainIndex = 0;

            // Only the salt renderAudio passes lets the loop run; any other value breaks at once
            // and leaves buffer unchanged. gainIndex wraps after each sample, so with two gains
            // the samples alternate between them.
            for (int bits = mixer.getStyle().bitsPerSample * -1803716693; pos < buffer.length && pos < to; gainIndex %= this.channelGains.length) {
                if (salt != 1983423644) {
                    break;
                }

                // Example: volume 0.5, envelope 1 and gain 1 give factor 0.5, so 16-bit sample
                // 1000 becomes 250 and 8-bit sample 100 becomes 50.
                float factor = this.volume * this.envelope * this.channelGains[gainIndex];
                if (bits == 16) {

                    // The int cast truncates toward zero and the byte stores keep only the low
                    // bits, with no clamping. Results therefore stay in range only while factor
                    // squared is at most 1.
                    int sample = (int) (factor * factor * (float) ((buffer[pos] & 255) + (buffer[1 + pos] << 8)));
                    buffer[pos++] = (byte) sample;
                    buffer[pos++] = (byte) (sample >> 8);
                } else {
                    if (8 != bits) {
                        throw new RuntimeException("");
                    }

                    if (salt != 1983423644) {
                        throw new IllegalStateException();
                    }

                    byte scaled = (byte) ((int) ((float) buffer[pos] * factor));
                    buffer[pos++] = scaled;
                }

                ++gainIndex;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ar(" + ')');
        }
    }

    /**
     * Stores the listener and, with the expected salt, sends it the attachment and current gains
     * at once; any other salt stores it without sending. A null listener simply clears the
     * previous one.
     */
    void setListener(StereoPanner listener, int salt) {
        try {
            this.listener = listener;
            if (null != this.listener) {
                if (salt != -1139931171) {
                    return;
                }

                this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.r(" + ')');
        }
    }

    /**
     * maxGain takes a channel's raw gain whenever volume times that gain beats the current
     * maxGain, so with volume 0 it stays 0. The channel is audible if maxGain reaches 1e-5, or if
     * some raw gain reaches 1e-5 while targetVolume does too, which keeps a channel fading up from
     * silence audible. Example: volume 0, target 0.5 and gains 1 and 1 give true; volume 0 with
     * target 0 gives false.
     */
    boolean isAudible(int salt) {
        try {
            if (this.channelGains == null) {
                // A null gain array means load has not run: the result is false, except for the
                // one salt that throws. pump and updateGain pass other salts.
                if (salt == -1871450944) {
                    throw new IllegalStateException();
                } else {
                    return false;
                }
            } else {
                float maxGain = 0.0F;
                float maxRaw = 0.0F;

                for (int i1 = 0; i1 < this.channelGains.length; i1++) {
                    if (salt == -1871450944) {
                        throw new IllegalStateException();
                    }

                    float gain = this.channelGains[i1];
                    if (this.volume * gain > maxGain) {
                        maxGain = gain;
                    }

                    if (gain > maxRaw) {
                        if (salt == -1871450944) {
                            throw new IllegalStateException();
                        }

                        maxRaw = gain;
                    }
                }

                // 1e-5 is the audibility threshold, used for both the working-volume test and the
                // fade-target test.
                if (maxGain < 1.0E-5F) {
                    if (maxRaw >= 1.0E-5F && this.targetVolume >= 1.0E-5F) {
                        if (salt == -1871450944) {
                            throw new IllegalStateException();
                        }

                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.q(" + ')');
        }
    }

    /**
     * Stores delay encoded. renderAudio then stays silent until decrementDelay has brought it back
     * to zero.
     */
    void setDelay(int delay) {
        this.delay = delay * 1891959977;
    }

    /**
     * Returns currentVolume; -1 means the channel was reset or is inaudible.
     */
    public float getCurrentVolume(int salt) {
        try {
            return this.currentVolume;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.u(" + ')');
        }
    }

    /**
     * Stores under the lock and leaves dirty unchanged; updateGain sets dirty itself.
     */
    void setCurrentVolume(float volume, byte salt) {
        try {
            synchronized (this) {
                this.currentVolume = volume;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.g(" + ')');
        }
    }

    public boolean isDirty(byte salt) {
        try {
            return this.dirty;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.k(" + ')');
        }
    }

    /**
     * Same store as setState, without the exception wrapper.
     */
    void storeState(StateCode state) {
        this.state = state;
    }

    /**
     * Per-tick state work, done only at or past STATE_THREE. STATE_EIGHT releases and resets
     * through releaseIdle and stops there. Otherwise it lets streamChunks feed the mixer, advances
     * any fade, recomputes the published gain, and reports to the listener while the state is
     * below STATE_SIX. The shown callers all pass salts above the bound checked here; a lower salt
     * returns without doing anything.
     */
    void update(int salt) {
        try {
            if (this.getState(1809903022).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
                if (salt <= 1614344002) {
                    return;
                }

                if (this.getState(-1950539796) == StateCode.STATE_EIGHT) {
                    this.releaseIdle(-1471245386);
                    return;
                }

                this.streamChunks(1750494594);
                // A fade runs only while volume differs from targetVolume. An immediate set makes
                // the two equal, so the zeroed fade times are never read.
                if (this.volume != this.targetVolume) {
                    long now = Clock.now(-996795311);
                    // Past the end time the volume snaps to the target, so a late tick never
                    // overshoots it.
                    if (now > 1113415142846422393L * this.fadeEndTime) {
                        if (salt <= 1614344002) {
                            throw new IllegalStateException();
                        }

                        this.volume = this.targetVolume;
                    } else {
                        // Linear interpolation, where fraction is the change per time unit.
                        // Example: from 0.2 to 1.0 between times 1000 and 1500, at now 1250 the
                        // volume is 0.2 + 0.0016 * 250 = 0.6. The result is then clamped to 0..1.
                        float fraction = (this.targetVolume - this.previousVolume) / (float) (this.fadeEndTime * 1113415142846422393L - this.fadeStartTime * 3228321906115777697L);
                        this.volume = this.previousVolume + fraction * (float) (now - 3228321906115777697L * this.fadeStartTime);
                        this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
                    }
                }

                // updateGain runs after the fade step, so currentVolume reflects the volume just
                // computed.
                this.updateGain(1978621995);
                if (this.getState(-1010684711).code * -189182373 < StateCode.STATE_SIX.code * -189182373) {
                    this.notifyListener((byte) 25);
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.e(" + ')');
        }
    }

    /**
     * Gives the mixer its next input buffer while needsRefill is set and the panel is not SPLIT.
     * In memory mode it copies one chunk of data, located through the chunk table; in archive mode
     * it fetches one file named by chunkSeeks. Past the last table row it gives the mixer null and
     * restarts the index at 0.
     */
    void streamChunks(int salt) {
        try {
            synchronized (this) {
                int queued = this.getQueuedCount(-1394319470);
                // A streamed channel whose reader already holds more entries than fillChunk has
                // reached, while the mixer is visible, needs no new mixer input, so nothing is
                // fetched.
                if (this.streamed && queued > this.fillChunk * -1675477759 && this.mixer.isVisible()) {
                    return;
                }

                InputHandler inputMode = this.mixer.getPanel();
                if (this.needsRefill && inputMode != InputHandler.SPLIT) {
                    int start;
                    if (this.data != null) {
                        int end;
                        // All chunks used: the mixer gets null, and the cursor returns to 0 for a
                        // later pass.
                        if (this.chunkCursor * 556054147 >= -310139161 * this.chunkCount) {
                            this.mixer.setWidget(null);
                            this.chunkCursor = 0;
                        } else {
                            if (this.writeCursor * -23777433 < 1053169583 * this.headerEnd) {
                                this.writeCursor = -1712729991 * this.headerEnd;
                            }

                            // The copy starts at the chunk's table start plus the bytes already
                            // taken. start holds the chunk length here, and end works out to chunk
                            // start plus length whether or not writePos is zero, so each copy runs
                            // to the end of the chunk.
                            this.writeCursor = 1234271319 * (this.chunkStarts[556054147 * this.chunkCursor] + this.writePos * 131629029);
                            start = this.chunkLengths[556054147 * this.chunkCursor];
                            end = start + this.writePos * 131629029 > start ? start + this.chunkStarts[556054147 * this.chunkCursor] : start + this.writeCursor * -23777433;
                            // writePos grows by the full length, or by the bytes left in data when
                            // the chunk runs past its end. Example: starts 40 and 140 with lengths
                            // 100 and 60. The first call copies bytes 40 to 139 and writePos
                            // becomes 100, which reaches the length, so the cursor steps and
                            // writePos clears.
                            this.writePos += -110647827 * (start + this.writeCursor * -23777433 > this.data.length ? this.data.length - this.writeCursor * -23777433 : start);
                            // The buffer is created with the copy size, and writeBytesRange then
                            // fills it from data.
                            ByteBuffer2 chunk = new ByteBuffer2(end - this.writeCursor * -23777433, true);
                            if (this.data == null) {
                                throw new RuntimeException("");
                            }

                            if (chunk.data == null) {
                                throw new RuntimeException("");
                            }

                            chunk.writeBytesRange(this.data, this.writeCursor * -23777433, end - this.writeCursor * -23777433, 1923867121);
                            this.mixer.setWidget(chunk);
                            // needsRefill is cleared only after the mixer has the chunk, so an
                            // exception above leaves it set and the next call tries again.
                            this.setNeedsRefill(false, (byte) -62);
                            if (this.writePos * 131629029 >= start) {
                                this.chunkCursor -= 2104113109;
                                this.writePos = 0;
                            }
                        }
                    } else if (null != this.streamSource) {
                        // Archive mode uses chunkIndex the same way: past the last row it restarts
                        // at 0 and gives the mixer null.
                        if (this.chunkIndex * 383723075 >= -310139161 * this.chunkCount) {
                            this.chunkIndex = 0;
                            this.mixer.setWidget(null);
                        } else {
                            // A null file leaves needsRefill set and chunkIndex unchanged, so the
                            // same row is tried again on the next call.
                            byte[] bytes = this.streamSource.getFile(this.chunkSeeks[this.chunkIndex * 383723075], -363616680);
                            if (null != bytes) {
                                ByteBuffer2 chunk = new ByteBuffer2(bytes);
                                // position is set to the file length, so the whole file counts as
                                // content when the mixer reads it.
                                chunk.position = -2044845443 * bytes.length;
                                this.mixer.setWidget(chunk);
                                this.setNeedsRefill(false, (byte) -74);
                                this.chunkIndex += 466998891;
                            }
                        }
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.n(" + ')');
        }
    }

    /**
     * Entry count of the attachment's reader, or 0 without a MovementController attachment; the
     * same value getQueuedCount returns.
     */
    int getFrameCount() {
        return this.attachment != null && this.attachment instanceof MovementController ? ((MovementController) this.attachment).peekReader(-1689276844).getChunkCount(-272474127) : 0;
    }

    Object getAttachment(int salt) {
        try {
            return this.attachment;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ap(" + ')');
        }
    }

    /**
     * Reports the gains to the listener only while paused, only with a state from STATE_THREE up
     * to but not including STATE_SEVEN, and only once any fade has reached its target. Every shown
     * caller passes 25, the one code that does not throw.
     */
    void notifyListener(byte code) {
        try {
            if (true == this.paused && this.getState(880503708).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code && this.getState(1793819127).code * -189182373 < -189182373 * StateCode.STATE_SEVEN.code) {
                if (code != 25) {
                    throw new IllegalStateException();
                }

                if (this.listener != null && this.volume == this.targetVolume) {
                    this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.j(" + ')');
        }
    }

    /**
     * Same encoded store as setDelay.
     */
    void setDelayTo(int delay, int salt) {
        try {
            this.delay = delay * 1891959977;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.f(" + ')');
        }
    }

    /**
     * Counts delay down by one and never below zero. Example: after setDelay(3), renderAudio
     * resumes once three decrements have run.
     */
    void decrementDelay(int salt) {
        try {
            if (this.delay * -817242215 > 0) {
                if (salt <= -1872934943) {
                    throw new IllegalStateException();
                }

                this.delay -= 1891959977;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.m(" + ')');
        }
    }

    /**
     * Fills slots only at or past STATE_THREE, below STATE_SIX and while isAudible holds, so an
     * inaudible channel or one in STATE_SIX takes no new data. clearBatch and updateSlots share
     * one lock hold, so no other synchronized method runs between them. Thread.yield comes after
     * the lock is released.
     */
    public void pump(int salt) {
        try {
            if (this.getState(-807162260).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code && this.getState(49826822).code * -189182373 < StateCode.STATE_SIX.code * -189182373 && this.isAudible(1651730678)) {
                synchronized (this) {
                    this.mixer.clearBatch();
                    this.updateSlots(1822398977);
                }

                Thread.yield();
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.i(" + ')');
        }
    }

    /**
     * Fills at most one ring slot per call, then checks whether the ring is primed or the sound
     * has ended. With the mixer visible, a streamed channel whose reader holds entry fillChunk
     * copies that entry. Otherwise, unless a streamed reader has finished, it reads mixer output
     * through readChunk. The salts that pump and pumpAlt pass clear every check here.
     */
    void updateSlots(int salt) {
        try {
            // There is no ring before load or after a reset, so there is nothing to fill.
            if (null == this.slots) {
                return;
            }

            boolean emptyFlag = true;
            InputHandler inputMode = this.mixer.getPanel();
            fill: {
                if (this.mixer.isVisible()) {
                    if (this.streamed) {
                        if (salt <= 1727109841) {
                            throw new IllegalStateException();
                        }

                        // Reader path, taken only when the reader holds the entry at fillChunk.
                        // The break below then skips the mixer path, even when the write slot was
                        // still occupied.
                        if (this.checkChunkReady(-1675477759 * this.fillChunk, -831829853)) {
                            if (salt <= 1727109841) {
                                throw new IllegalStateException();
                            }

                            // While the write slot is still occupied, nothing is taken and
                            // fillChunk stays where it is.
                            if (this.slots[-2050753641 * this.slotIndex] == null) {
                                if (salt <= 1727109841) {
                                    return;
                                }

                                ByteBuffer2 chunk = this.copyChunk(-1675477759 * this.fillChunk, (short) 128);
                                if (chunk != null) {
                                    if (salt <= 1727109841) {
                                        return;
                                    }

                                    this.slots[-2050753641 * this.slotIndex] = new CacheWriter(this, chunk, false);
                                    int depth = this.mixer.getDepth();
                                    // frames is the mixer's value for the buffer's bytes divided
                                    // by depth. After the addition, tickCount marks where this
                                    // slot ends within the pass.
                                    int frames = this.mixer.getHeightAt(126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position / depth);
                                    this.tickCount += frames * -1831608047;
                                    // On repeat passes the part before startOffset is skipped: a
                                    // slot ending before it is dropped, and the slot crossing it
                                    // gets a timeout. Example: startOffset 300 and tickCount 250
                                    // before a 100-frame slot. The slot ends at 350 and started
                                    // below 300, so timeout comes from getOffsetX of depth times
                                    // 50.
                                    if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                                        if (this.tickCount * 751251441 < 1076677259 * this.startOffset) {
                                            this.slots[-2050753641 * this.slotIndex] = null;
                                        } else if (this.tickCount * 751251441 >= 1076677259 * this.startOffset && 751251441 * this.tickCount - frames < 1076677259 * this.startOffset) {
                                            this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX(depth * (this.tickCount * 751251441 - 1076677259 * this.startOffset)) * -2011915423;
                                        }
                                    }

                                    // fillChunk steps whether or not the slot was dropped, so a
                                    // dropped entry is not taken again in this pass.
                                    this.fillChunk += 23511809;
                                    if (false == this.synthesized) {
                                        if (salt <= 1727109841) {
                                            return;
                                        }

                                        // Loop-back: once a looping pass reaches sampleOffset and
                                        // loopCount is below loopEnd, or loopEnd is negative, the
                                        // slot's interval caps playback at the loop point and the
                                        // pass restarts at entry 0. Example: sampleOffset 1000 and
                                        // tickCount 1050 after a 100-frame slot give overflow 50,
                                        // the frames before the loop point.
                                        if (this.looping && this.tickCount * 751251441 >= this.sampleOffset * 527695965 && (this.loopCount * 1721338977 < -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                                            int overflow = frames - (this.tickCount * 751251441 - this.sampleOffset * 527695965);
                                            this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                                            this.fillChunk = 0;
                                            this.tickCount = 0;
                                            this.loopCount += 789714849;
                                        }
                                    }

                                    // slotIndex moves only when a slot was kept, so after a
                                    // dropped entry the same slot is filled next.
                                    if (null != this.slots[-2050753641 * this.slotIndex]) {
                                        if (salt <= 1727109841) {
                                            throw new IllegalStateException();
                                        }

                                        this.slotIndex -= 1182387161;
                                        this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                                    }
                                }
                            }

                            break fill;
                        }
                    }

                    // A finished reader stops a streamed channel from falling back to mixer reads;
                    // a channel that is not streamed goes on to them.
                    if (this.isSequenceDone((short) -4072)) {
                        if (salt <= 1727109841) {
                            return;
                        }

                        if (this.streamed) {
                            break fill;
                        }
                    }

                    // step is the mixer's value for capacity, and it is the size passed to
                    // readChunk.
                    int planeCount = this.mixer.getPlaneCount();
                    int step = this.mixer.getHeightAt(this.capacity * 942295857);
                    if (!this.exhausted) {
                        if (salt <= 1727109841) {
                            return;
                        }

                        if (this.slots[-2050753641 * this.slotIndex] == null) {
                            if (salt <= 1727109841) {
                                throw new IllegalStateException();
                            }

                            // The mixer path runs only while the panel is not BOTTOM and the mixer
                            // reports planes. A null buffer leaves a null slot and counts zero
                            // frames.
                            if (inputMode != InputHandler.BOTTOM && planeCount > 0) {
                                ByteBuffer2 buffer = this.readChunk(step, 126215893);
                                CacheWriter[] slotArray = this.slots;
                                int slotPos = -2050753641 * this.slotIndex;
                                CacheWriter writer;
                                if (buffer != null) {
                                    if (salt <= 1727109841) {
                                        return;
                                    }

                                    writer = new CacheWriter(this, buffer, false);
                                } else {
                                    writer = null;
                                }

                                slotArray[slotPos] = writer;
                                int used;
                                if (null != this.slots[-2050753641 * this.slotIndex]) {
                                    if (salt <= 1727109841) {
                                        return;
                                    }

                                    used = 126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position;
                                } else {
                                    used = 0;
                                }

                                int depth = this.mixer.getDepth();
                                int frames = this.mixer.getHeightAt(used / depth);
                                // A read is kept only when queuedCount moves ahead of tickCount; a
                                // zero-frame read leaves them equal, and the slot is cleared
                                // below. Example: both at 0, a 40-frame read makes queuedCount 40,
                                // which is ahead of 0, so the read is kept and tickCount becomes
                                // 40.
                                this.queuedCount += -124378319 * frames;
                                if (this.queuedCount * 1411274193 > 751251441 * this.tickCount) {
                                    this.tickCount += frames * -1831608047;
                                    int remainingPlanes = planeCount - frames;
                                    if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                                        if (751251441 * this.tickCount < 1076677259 * this.startOffset) {
                                            if (salt <= 1727109841) {
                                                return;
                                            }

                                            this.slots[-2050753641 * this.slotIndex] = null;
                                        } else if (751251441 * this.tickCount >= 1076677259 * this.startOffset && this.tickCount * 751251441 - frames < 1076677259 * this.startOffset) {
                                            this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX((this.tickCount * 751251441 - 1076677259 * this.startOffset) * depth) * -2011915423;
                                        }
                                    }

                                    if (this.slots[-2050753641 * this.slotIndex] != null) {
                                        if (salt <= 1727109841) {
                                            return;
                                        }

                                        // When the reader has no entry at fillChunk, forwardChunk
                                        // adds a copy of this slot's bytes to it.
                                        if (this.streamed) {
                                            if (salt <= 1727109841) {
                                                return;
                                            }

                                            if (!this.checkChunkReady(this.fillChunk * -1675477759, -913899990)) {
                                                this.forwardChunk(this.slots[-2050753641 * this.slotIndex].buffer, -684005530);
                                            }
                                        }

                                        if (!this.synthesized && this.looping && 751251441 * this.tickCount >= this.sampleOffset * 527695965) {
                                            if (salt <= 1727109841) {
                                                throw new IllegalStateException();
                                            }

                                            // This path allows a loop-back while loopCount is at
                                            // most loopEnd, or whenever loopEnd is negative;
                                            // otherwise fillChunk just steps.
                                            if (1721338977 * this.loopCount <= -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0) {
                                                int overflow = frames - (this.tickCount * 751251441 - 527695965 * this.sampleOffset);
                                                this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                                                this.fillChunk = 0;
                                                this.loopCount += 789714849;
                                                this.tickCount = 0;
                                            } else {
                                                this.fillChunk += 23511809;
                                            }
                                        } else {
                                            this.fillChunk += 23511809;
                                        }

                                        this.slotIndex -= 1182387161;
                                        this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                                    }
                                } else {
                                    // queuedCount is not ahead of tickCount, so the buffer just
                                    // read is discarded.
                                    this.slots[-2050753641 * this.slotIndex] = null;
                                }
                            } else if (InputHandler.BOTTOM == inputMode && this.looping && false == this.synthesized) {
                                if (this.loopCount * 1721338977 >= -528550683 * this.loopEnd) {
                                    if (-528550683 * this.loopEnd < 0) {
                                        if (salt <= 1727109841) {
                                            return;
                                        }

                                        this.mixer.setVisible(true);
                                    }
                                } else {
                                    this.mixer.setVisible(true);
                                }
                            }
                        }
                    }
                }
            }

            // Counts the occupied slots; emptyFlag stays true only when none is occupied.
            int usedSlots = 0;

            for (int i3 = 0; i3 < this.slots.length; i3++) {
                if (this.slots[i3] != null) {
                    ++usedSlots;
                    emptyFlag = false;
                }
            }

            // Priming: once currentVolume is zero or more, the ring counts as complete when every
            // slot is full, or at once under panel BOTTOM or SPLIT. complete lets renderAudio
            // start, and the state moves to STATE_FIVE.
            if (!this.complete) {
                if (salt <= 1727109841) {
                    return;
                }

                if (this.getCurrentVolume(2106999398) >= 0.0F) {
                    if (salt <= 1727109841) {
                        throw new IllegalStateException();
                    }

                    if (usedSlots < -1397501041 * this.slotCount) {
                        if (salt <= 1727109841) {
                            return;
                        }

                        if (inputMode != InputHandler.BOTTOM) {
                            if (salt <= 1727109841) {
                                return;
                            }

                            if (InputHandler.SPLIT == inputMode) {
                                this.complete = true;
                                this.setState(StateCode.STATE_FIVE, -152503888);
                            }
                        } else {
                            this.complete = true;
                            this.setState(StateCode.STATE_FIVE, -152503888);
                        }
                    } else {
                        this.complete = true;
                        this.setState(StateCode.STATE_FIVE, -152503888);
                    }
                }
            }

            // End of sound needs a visible mixer, an empty ring, and either a finished reader, the
            // exhausted flag or panel BOTTOM. A looping sound ends here only if it is not
            // synthesized and loopCount has reached a non-negative loopEnd; otherwise the method
            // returns and playback continues.
            if (this.mixer.isVisible() && emptyFlag && (this.isSequenceDone((short) 3610) || this.exhausted || inputMode == InputHandler.BOTTOM)) {
                if (this.looping) {
                    if (salt <= 1727109841) {
                        return;
                    }

                    if (false != this.synthesized) {
                        return;
                    }

                    if (salt <= 1727109841) {
                        throw new IllegalStateException();
                    }

                    if (this.loopCount * 1721338977 < -528550683 * this.loopEnd) {
                        return;
                    }

                    if (salt <= 1727109841) {
                        throw new IllegalStateException();
                    }

                    if (-528550683 * this.loopEnd < 0) {
                        return;
                    }
                }

                // Ending sets STATE_SEVEN and clears paused; for streamed channels it also
                // switches the reader's mode through flushSequence.
                this.setState(StateCode.STATE_SEVEN, 887830295);
                this.paused = false;
                if (this.streamed) {
                    this.flushSequence(-2061266861);
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ad(" + ')');
        }
    }

    /**
     * Setting it true lets streamChunks give the mixer its next chunk; streamChunks clears it
     * after a successful hand-off.
     */
    void setNeedsRefill(boolean needsRefill, byte salt) {
        try {
            this.needsRefill = needsRefill;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ab(" + ')');
        }
    }

    /**
     * Drains the slot at readIndex into the driver, writing at most what driver.available reports
     * and finishing at most one slot per call. It returns without writing while delay is positive,
     * when there is no handle, when nothing is available, or until updateSlots has set complete.
     */
    public void renderAudio(byte salt) {
        try {
            synchronized (this) {
                if (-817242215 * this.delay > 0) {
                    return;
                }

                if (null == this.handle) {
                    return;
                }

                int available = this.driver.available(this.handle, (byte) -80);
                if (available <= 0) {
                    return;
                }

                if (null != this.slots && this.slots[this.readIndex * -686817555] != null && this.complete) {
                    // count is the smaller of available and the bytes left in the slot. Example:
                    // available 4096, slot position 10000 and fillOffset 8000 give count 2000.
                    int count = available + 849539785 * this.fillOffset > 126215893 * this.slots[-686817555 * this.readIndex].buffer.position ? 126215893 * this.slots[this.readIndex * -686817555].buffer.position - 849539785 * this.fillOffset : available;
                    // When a non-negative timeout falls inside the span about to be written, the
                    // write jumps to the timeout and count is recomputed, so the bytes before it
                    // are never played.
                    if (this.fillOffset * 849539785 < -1380497247 * this.slots[this.readIndex * -686817555].timeout && count + this.fillOffset * 849539785 > this.slots[-686817555 * this.readIndex].timeout * -1380497247 && -1380497247 * this.slots[this.readIndex * -686817555].timeout >= 0) {
                        this.fillOffset += -865109223 * this.slots[this.readIndex * -686817555].timeout - this.fillOffset * 1;
                        count = available + this.fillOffset * 849539785 > 126215893 * this.slots[this.readIndex * -686817555].buffer.position ? 126215893 * this.slots[-686817555 * this.readIndex].buffer.position - this.fillOffset * 849539785 : available;
                    }

                    // A non-negative interval caps the write at the interval. Continuing the
                    // example, interval 9000 cuts count to 1000.
                    if (count + this.fillOffset * 849539785 > 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[this.readIndex * -686817555].interval * 1180086463 >= 0) {
                        count = 1180086463 * this.slots[this.readIndex * -686817555].interval - 849539785 * this.fillOffset;
                    }

                    // Scaling happens in place just before the write, and fillOffset then moves
                    // past those bytes, so each byte is scaled only once.
                    this.scaleSamples(this.slots[-686817555 * this.readIndex].buffer.data, 849539785 * this.fillOffset, count + 849539785 * this.fillOffset, 1983423644);
                    this.driver.write(this.handle, this.slots[-686817555 * this.readIndex].buffer.data, this.fillOffset * 849539785, count, -1774299561);
                    this.fillOffset += -608581767 * count;
                    int remaining = available - count;
                    // A slot is retired when it is fully written or its interval is reached: it is
                    // flushed, cleared for updateSlots to refill, and readIndex wraps modulo
                    // slots.length. In the example fillOffset reaches 9000, the interval, so the
                    // slot is retired.
                    if (849539785 * this.fillOffset >= 126215893 * this.slots[-686817555 * this.readIndex].buffer.position || this.fillOffset * 849539785 >= 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[-686817555 * this.readIndex].interval * 1180086463 >= 0) {
                        this.slots[-686817555 * this.readIndex].flush(-1386937603);
                        this.slots[-686817555 * this.readIndex] = null;
                        this.readIndex += 566234853;
                        this.readIndex = 566234853 * (this.readIndex * -686817555 % this.slots.length);
                        this.fillOffset = 0;
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ai(" + ')');
        }
    }

    /**
     * Returns the channel to its unloaded form under the lock. It calls flush on each occupied
     * slot before dropping the ring, resets the mixer, and clears the source, the table, the
     * cursors and the fade and loop counters. handle, state, delay, capacity, slotCount,
     * synthesized and channelGains are left alone, so the handle stays open across resets.
     * currentVolume becomes -1, which keeps updateSlots from priming until updateGain publishes a
     * value.
     */
    void resetState(int salt) {
        try {
            synchronized (this) {
                this.data = null;
                this.sourceId = 0;
                this.volume = 0.0F;
                this.envelope = 0.0F;
                this.looping = false;
                this.loopEnd = 0;
                this.rate = 1.0F;
                this.streamSource = null;
                this.chunkIndex = 0;
                this.writeCursor = 0;
                int i1;
                if (this.slots != null) {
                    for (i1 = 0; i1 < this.slots.length; i1++) {
                        if (this.slots[i1] != null) {
                            this.slots[i1].flush(-1443568767);
                        }
                    }
                }

                this.slots = null;
                this.streamed = false;
                this.readIndex = 0;
                this.startOffset = 0;
                this.sampleOffset = 0;
                this.trackType = 0;
                this.groupId = 0;
                this.chunkCount = 0;
                this.chunkStarts = null;
                this.chunkLengths = null;
                this.chunkSeeks = null;
                this.headerEnd = 0;
                this.paused = false;
                // mixer.reset needs the mixer to be set, which is why the constructor assigns
                // mixer before calling this method.
                this.mixer.reset();
                this.needsRefill = false;
                this.listener = null;
                this.attachment = null;
                this.fillOffset = 0;
                this.tickCount = 0;
                this.queuedCount = 0;
                this.exhausted = false;
                this.chunkCursor = 0;
                this.slotIndex = 0;
                this.complete = false;
                this.writePos = 0;
                this.setCurrentVolume(-1.0F, (byte) 28);
                this.dirty = false;
                this.targetVolume = 0.0F;
                this.fadeEndTime = 0L;
                this.fadeStartTime = 0L;
                this.previousVolume = 0.0F;
                this.fillChunk = 0;
                this.loopCount = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ax(" + ')');
        }
    }

    /**
     * Delegates to mixer.getWidgetAt; updateSlots treats a null result as an empty read.
     */
    ByteBuffer2 readChunk(int offset, int salt) {
        try {
            return this.mixer.getWidgetAt(offset);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.as(" + ')');
        }
    }

    /**
     * Same test as isSequenceDone: the reader's isFinished, or false when there is no reader.
     */
    boolean isPlayingFlag0() {
        synchronized (this) {
            if (null != attachment && attachment instanceof MovementController) {
                StreamState2 reader = ((MovementController) attachment).peekReader(-1882694059);
                if (null != reader) {
                    return reader.isFinished(-2068773371);
                }
            }

            return false;
        }
    }

    /**
     * Copies the reader entry at offset into a new buffer sized by its position, so the slot holds
     * its own bytes rather than the reader's buffer. Any salt other than 128 throws when an
     * attachment is present. updateSlots calls it only after checkChunkReady has passed for the
     * same offset.
     */
    ByteBuffer2 copyChunk(int offset, short salt) {
        try {
            if (null != this.attachment) {
                if (salt != 128) {
                    throw new IllegalStateException();
                }

                if (this.attachment instanceof MovementController) {
                    ByteBuffer2 source = ((MovementController) this.attachment).peekReader(-1296461237).readEntry(offset, 2123292013);
                    ByteBuffer2 copy = new ByteBuffer2(126215893 * source.position, true);
                    copy.writeBuffer(source, 2000763142);
                    return copy;
                }
            }

            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.aq(" + ')');
        }
    }

    /**
     * Whether the reader covers offset, through checkRange; false without a MovementController
     * attachment. Salts at or below the bound throw, and every shown caller passes a value above
     * it.
     */
    boolean checkChunkReady(int offset, int salt) {
        try {
            if (null != this.attachment && attachment instanceof MovementController) {
                if (salt <= -1236849876) {
                    throw new IllegalStateException();
                } else {
                    return ((MovementController) this.attachment).peekReader(-1895134701).checkRange(offset, 1229346081);
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.aw(" + ')');
        }
    }

    /**
     * The reader's entry count, or 0 without a MovementController attachment. Only salts below the
     * bound are accepted, and streamChunks passes such values.
     */
    int getQueuedCount(int salt) {
        try {
            if (this.attachment != null && this.attachment instanceof MovementController) {
                if (salt >= -459022844) {
                    throw new IllegalStateException();
                } else {
                    return ((MovementController) this.attachment).peekReader(-1346736463).getChunkCount(-272474127);
                }
            } else {
                return 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ao(" + ')');
        }
    }

    /**
     * Same in-place scaling as scaleSamples without its salt checks: 16-bit samples by factor
     * squared, 8-bit samples by factor, any other depth throws.
     */
    void applyVolumeToBuffer(byte[] buffer, int from, int to) {
        int pos = from;
        int gainIndex = 0;

        for (int bits = mixer.getStyle().bitsPerSample * -1803716693; pos < buffer.length && pos < to; gainIndex %= this.channelGains.length) {
            float factor = this.volume * this.envelope * this.channelGains[gainIndex];
            if (bits == 16) {
                int sample = (int) (factor * factor * (float) ((buffer[pos] & 255) + (buffer[1 + pos] << 8)));
                buffer[pos++] = (byte) sample;
                buffer[pos++] = (byte) (sample >> 8);
            } else {
                if (8 != bits) {
                    throw new RuntimeException("");
                }

                byte scaled = (byte) ((int) ((float) buffer[pos] * factor));
                buffer[pos++] = scaled;
            }

            ++gainIndex;
        }

    }

    /**
     * Switches the reader's mode with setMode(true) when a reader exists; updateSlots calls it
     * when a streamed sound ends.
     */
    void flushSequence(int salt) {
        try {
            synchronized (this) {
                if (null != this.attachment && this.attachment instanceof MovementController) {
                    StreamState2 reader = ((MovementController) this.attachment).peekReader(-1921839422);
                    if (reader != null) {
                        reader.setMode(true, 1032854489);
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ak(" + ')');
        }
    }

    /**
     * Same as startFade without the salt check, so a non-positive duration always sets the volume
     * at once.
     */
    void beginFade(float volume, int duration) {
        if (duration <= 0) {
            this.volume = volume;
            this.targetVolume = this.volume;
            this.fadeStartTime = 0L;
            this.fadeEndTime = 0L;
        } else {
            this.previousVolume = this.volume;
            this.targetVolume = volume;
            this.fadeStartTime = Clock.now(-568574692) * 7639755297024003937L;
            this.fadeEndTime = (long) duration + 3228321906115777697L * this.fadeStartTime;
            this.fadeEndTime *= -1122788500039402295L;
        }
    }

    /**
     * Same release-then-reset sequence as recycle.
     */
    void releaseLocked() {
        synchronized (this) {
            if (mixer.getPanel() == InputHandler.DEFAULT) {
                if (handle != null) {
                    if (driver.available(handle, (byte) -67) >= 942295857 * capacity) {
                        driver.release(handle, -1703722729);
                        handle = null;
                        setState(StateCode.STATE_ONE, -1657603671);
                    }
                } else {
                    setState(StateCode.STATE_ONE, 458545012);
                }
            }
        }

        this.resetState(-2061003193);
    }

    /**
     * Unsynchronized read of state; getStateValue and fetchState return the same field.
     */
    public StateCode currentState() {
        return state;
    }

    public StateCode getStateValue() {
        return state;
    }

    void beginFadeAlt(float volume, int duration) {
        if (duration <= 0) {
            this.volume = volume;
            this.targetVolume = this.volume;
            this.fadeStartTime = 0L;
            this.fadeEndTime = 0L;
        } else {
            this.previousVolume = this.volume;
            this.targetVolume = volume;
            this.fadeStartTime = Clock.now(-150558862) * 7639755297024003937L;
            this.fadeEndTime = (long) duration + 3228321906115777697L * this.fadeStartTime;
            this.fadeEndTime *= -1122788500039402295L;
        }
    }

    /**
     * Same as stop without the wrapper: it requires STATE_TWO or later, drops the attachment and
     * moves to STATE_EIGHT.
     */
    public void stopPlayback() {
        if (this.getState(932343050).code * -189182373 < -189182373 * StateCode.STATE_TWO.code) {
            throw new RuntimeException("");
        } else {
            attachment = null;
            setState(StateCode.STATE_EIGHT, 2004786178);
        }
    }

    /**
     * Same plain store as storeState.
     */
    void putState(StateCode state) {
        this.state = state;
    }

    /**
     * isPlayingState, isActiveState and isStartedState all test for exactly STATE_SIX, by identity
     * rather than by code.
     */
    boolean isPlayingState() {
        return this.state == StateCode.STATE_SIX;
    }

    boolean isActiveState() {
        return this.state == StateCode.STATE_SIX;
    }

    boolean isStartedState() {
        return this.state == StateCode.STATE_SIX;
    }

    /**
     * The buffering and waiting checks all test for exactly STATE_SEVEN, the state set by a failed
     * open or by the end of a sound.
     */
    boolean isBufferingState() {
        return StateCode.STATE_SEVEN == this.state;
    }

    boolean isWaitingState() {
        return StateCode.STATE_SEVEN == this.state;
    }

    /**
     * Moves to STATE_SIX from STATE_TWO or later; below STATE_TWO, or already in STATE_SIX,
     * nothing changes. In STATE_SIX, pump stops filling, update stops notifying and suspend
     * returns early, because each needs a state other than or below STATE_SIX.
     */
    public void play(int salt) {
        try {
            synchronized (this) {
                if (this.getState(1460904584) != StateCode.STATE_SIX && this.getState(-1991927147).code * -189182373 >= -189182373 * StateCode.STATE_TWO.code) {
                    this.setState(StateCode.STATE_SIX, 850968787);
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.v(" + ')');
        }
    }

    boolean isBufferingFlag() {
        return StateCode.STATE_SEVEN == this.state;
    }

    /**
     * Same single-slot fill, priming check and end check as updateSlots, written with combined
     * conditions and no salt checks. The reader branch loops back while loopCount is below
     * loopEnd, and the mixer branch while it is at most loopEnd.
     */
    void updateFrame() {
        if (null == this.slots) {
            return;
        }

        boolean emptyFlag = true;
        InputHandler inputMode = this.mixer.getPanel();
        if (this.mixer.isVisible()) {
            // Reader path when the reader has entry fillChunk; otherwise the mixer path runs,
            // unless a streamed reader has finished.
            if (this.streamed && this.checkChunkReady(-1675477759 * this.fillChunk, -383587489)) {
                if (this.slots[-2050753641 * this.slotIndex] == null) {
                    ByteBuffer2 chunk = this.copyChunk(-1675477759 * this.fillChunk, (short) 128);
                    if (chunk != null) {
                        this.slots[-2050753641 * this.slotIndex] = new CacheWriter(this, chunk, false);
                        int depth = this.mixer.getDepth();
                        int frames = this.mixer.getHeightAt(126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position / depth);
                        this.tickCount += frames * -1831608047;
                        if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                            if (this.tickCount * 751251441 < 1076677259 * this.startOffset) {
                                this.slots[-2050753641 * this.slotIndex] = null;
                            } else if (this.tickCount * 751251441 >= 1076677259 * this.startOffset && 751251441 * this.tickCount - frames < 1076677259 * this.startOffset) {
                                this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX(depth * (this.tickCount * 751251441 - 1076677259 * this.startOffset)) * -2011915423;
                            }
                        }

                        this.fillChunk += 23511809;
                        if (false == this.synthesized && this.looping && this.tickCount * 751251441 >= this.sampleOffset * 527695965 && (this.loopCount * 1721338977 < -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                            int overflow = frames - (this.tickCount * 751251441 - this.sampleOffset * 527695965);
                            this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                            this.fillChunk = 0;
                            this.tickCount = 0;
                            this.loopCount += 789714849;
                        }

                        if (null != this.slots[-2050753641 * this.slotIndex]) {
                            this.slotIndex -= 1182387161;
                            this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                        }
                    }
                }
            } else if (!this.isSequenceDone((short) 9885) || !this.streamed) {
                int planeCount = this.mixer.getPlaneCount();
                int step = this.mixer.getHeightAt(this.capacity * 942295857);
                if (!this.exhausted && this.slots[-2050753641 * this.slotIndex] == null) {
                    if (inputMode != InputHandler.BOTTOM && planeCount > 0) {
                        ByteBuffer2 buffer = this.readChunk(step, 126215893);
                        this.slots[-2050753641 * this.slotIndex] = buffer != null ? new CacheWriter(this, buffer, false) : null;
                        int used = null != this.slots[-2050753641 * this.slotIndex] ? 126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position : 0;
                        int depth = this.mixer.getDepth();
                        int frames = this.mixer.getHeightAt(used / depth);
                        this.queuedCount += -124378319 * frames;
                        // Same keep rule as updateSlots: the read counts only when queuedCount
                        // moves ahead of tickCount, and it is discarded otherwise.
                        if (this.queuedCount * 1411274193 > 751251441 * this.tickCount) {
                            this.tickCount += frames * -1831608047;
                            int remainingPlanes = planeCount - frames;
                            if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                                if (751251441 * this.tickCount < 1076677259 * this.startOffset) {
                                    this.slots[-2050753641 * this.slotIndex] = null;
                                } else if (751251441 * this.tickCount >= 1076677259 * this.startOffset && this.tickCount * 751251441 - frames < 1076677259 * this.startOffset) {
                                    this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX((this.tickCount * 751251441 - 1076677259 * this.startOffset) * depth) * -2011915423;
                                }
                            }

                            if (this.slots[-2050753641 * this.slotIndex] != null) {
                                if (this.streamed && !this.checkChunkReady(this.fillChunk * -1675477759, -1141617041)) {
                                    this.forwardChunk(this.slots[-2050753641 * this.slotIndex].buffer, -1654388137);
                                }

                                if (!this.synthesized && this.looping && 751251441 * this.tickCount >= this.sampleOffset * 527695965 && (1721338977 * this.loopCount <= -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                                    int overflow = frames - (this.tickCount * 751251441 - 527695965 * this.sampleOffset);
                                    this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                                    this.fillChunk = 0;
                                    this.loopCount += 789714849;
                                    this.tickCount = 0;
                                } else {
                                    this.fillChunk += 23511809;
                                }

                                this.slotIndex -= 1182387161;
                                this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                            }
                        } else {
                            this.slots[-2050753641 * this.slotIndex] = null;
                        }
                    } else if (InputHandler.BOTTOM == inputMode && this.looping && false == this.synthesized && (this.loopCount * 1721338977 < -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                        this.mixer.setVisible(true);
                    }
                }
            }
        }

        int usedSlots = 0;

        for (int i2 = 0; i2 < this.slots.length; i2++) {
            if (this.slots[i2] != null) {
                ++usedSlots;
                emptyFlag = false;
            }
        }

        // Priming rule as a single condition: a full ring, or panel BOTTOM or SPLIT, once
        // currentVolume is zero or more.
        if (!this.complete && this.getCurrentVolume(2106999398) >= 0.0F && (usedSlots >= -1397501041 * this.slotCount || inputMode == InputHandler.BOTTOM || InputHandler.SPLIT == inputMode)) {
            this.complete = true;
            this.setState(StateCode.STATE_FIVE, 107808005);
        }

        // End rule: a non-looping sound ends once the ring is empty and the input is done; a
        // looping one ends only when it is not synthesized and loopCount has reached a
        // non-negative loopEnd.
        if (this.mixer.isVisible() && emptyFlag && (this.isSequenceDone((short) 23166) || this.exhausted || inputMode == InputHandler.BOTTOM)
                && (!this.looping || false == this.synthesized && this.loopCount * 1721338977 >= -528550683 * this.loopEnd && -528550683 * this.loopEnd >= 0)) {
            this.setState(StateCode.STATE_SEVEN, 233975844);
            this.paused = false;
            if (this.streamed) {
                this.flushSequence(-2108878413);
            }
        }
    }

    /**
     * Same single move to STATE_TWO as close.
     */
    public void requestCloseAlt() {
        if (this.getState(141781107).code * -189182373 >= -189182373 * StateCode.STATE_TWO.code) {
            throw new RuntimeException("");
        } else {
            setState(StateCode.STATE_TWO, 198343595);
        }
    }

    /**
     * Same as close: it throws at or past STATE_TWO.
     */
    public void requestCloseB() {
        if (this.getState(-593305412).code * -189182373 >= -189182373 * StateCode.STATE_TWO.code) {
            throw new RuntimeException("");
        } else {
            setState(StateCode.STATE_TWO, -613079583);
        }
    }

    /**
     * Returns at once in STATE_SIX or at or past STATE_THREE, and otherwise enters STATE_THREE.
     * The state is set before notifyListener, whose range check needs STATE_THREE, and paused is
     * set so that check passes. updateGain then republishes the gain.
     */
    void suspendChecked(int salt) {
        try {
            if (this.getState(-1237759712) == StateCode.STATE_SIX) {
                if (salt >= -219347519) {
                    return;
                }

                return;
            }

            if (this.getState(2121113880).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
                return;
            }

            this.setState(StateCode.STATE_THREE, -1478490026);
            this.paused = true;
            this.notifyListener((byte) 25);
            this.updateGain(82351814);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.c(" + ')');
        }
    }

    /**
     * Same release-then-reset sequence as recycle.
     */
    void releaseSynced() {
        synchronized (this) {
            if (mixer.getPanel() == InputHandler.DEFAULT) {
                if (handle != null) {
                    if (driver.available(handle, (byte) -127) >= 942295857 * capacity) {
                        driver.release(handle, 1025438026);
                        handle = null;
                        setState(StateCode.STATE_ONE, -2125054010);
                    }
                } else {
                    setState(StateCode.STATE_ONE, 1738904569);
                }
            }
        }

        this.resetState(-755849406);
    }

    /**
     * Same parse and setup as load, without the exception wrapper. It returns false for missing
     * bytes or a failed open, and throws a RuntimeException for a bad magic.
     */
    boolean loadSource(byte[] source, ArchiveStore archive, int sourceId, float volume, boolean flagZ, boolean looping, int loopEnd, float rate, Object attachment) {
        synchronized (this) {
            if (null != archive) {
                this.data = null;
                this.streamSource = archive;
            } else {
                this.data = source;
            }

            this.attachment = attachment;
            this.sourceId = sourceId * 2071709507;
            this.volume = volume;
            this.looping = looping;
            this.loopEnd = 1068345581 * loopEnd;
            this.rate = rate;
            byte[] bytes = null;
            if (null != this.data) {
                bytes = this.data;
            } else if (this.streamSource != null) {
                this.chunkIndex = 0;
                bytes = this.streamSource.getFile(this.chunkIndex * 383723075, 1274243114);
            }

            if (bytes == null) {
                return bytes != null;
            } else {
                ByteBuffer2 header = new ByteBuffer2(bytes);
                // four-byte header magic
                if (header.readUByte2((byte) -98) == 74 && header.readUByte2((byte) 1) == 65 && header.readUByte2((byte) -53) == 71 && header.readUByte2((byte) -64) == 65) {
                    this.startOffset = header.readIntBE(1449363600) * -1410478813;
                    this.sampleOffset = header.readIntBE(1805163691) * -1048849419;
                    this.groupId = header.readIntBE(1234460930) * 746485817;
                    this.trackType = header.readIntBE(1197609131) * -400776329;
                    this.chunkCount = header.readIntBE(1273751585) * 1761873111;
                    if (this.handle == null) {
                        this.handle = driver.open(-1286789561 * trackType, -499124727 * groupId, mixer.getStyle(), mixer.getCanvas(), 942295857 * capacity, this.rate, (short) 256);
                        if (this.handle == null) {
                            setState(StateCode.STATE_SEVEN, -401918387);
                            return false;
                        }
                    }

                    this.chunkStarts = new int[this.chunkCount * -310139161];
                    this.chunkLengths = new int[-310139161 * this.chunkCount];
                    this.chunkSeeks = new int[-310139161 * this.chunkCount];
                    // Same chunk-start rule as load: each start is the previous start plus the
                    // previous length.
                    int offset = 126215893 * header.position + this.chunkCount * 1813854008;

                    for (int i3 = 0; i3 < this.chunkCount * -310139161; i3++) {
                        this.chunkStarts[i3] = offset;
                        this.chunkLengths[i3] = header.readIntBE(1499167433);
                        this.chunkSeeks[i3] = header.readIntBE(1461497850);
                        offset += this.chunkLengths[i3];
                    }

                    this.headerEnd = 413370043 * header.position;
                    this.slots = new CacheWriter[-1397501041 * slotCount];
                    this.channelGains = new float[2];

                    for (int i3 = 0; i3 < this.channelGains.length; i3++) {
                        this.channelGains[i3] = 1.0F;
                    }

                    if (this.attachment instanceof MovementController) {
                        this.streamed = ((MovementController) this.attachment).peekReader(-1817746924).hasPending(66178583);
                        this.synthesized = !this.streamed;
                    }

                    mixer.applyLayout(this.synthesized, this.looping ? -528550683 * this.loopEnd : 0, this.startOffset * 1076677259, this.sampleOffset * 527695965);
                    if (this.streamSource != null) {
                        int copyLength = header.data.length - 1053169583 * this.headerEnd;
                        byte[] copy = ByteArrays.allocate(copyLength, true, -1544731046);
                        System.arraycopy(header.data, this.headerEnd * 1053169583, copy, 0, copyLength);
                        header.data = copy;
                        header.position = -2044845443 * copyLength;
                        mixer.setWidget(header);
                        this.chunkIndex += 466998891;
                    } else {
                        this.needsRefill = true;
                    }

                    return true;
                } else {
                    throw new RuntimeException("");
                }
            }
        }
    }

    public StateCode fetchState() {
        return state;
    }

    /**
     * Same steps as updateFrame; both must stay in step with updateSlots.
     */
    void updateFrameAlt() {
        if (null == this.slots) {
            return;
        }

        boolean emptyFlag = true;
        InputHandler inputMode = this.mixer.getPanel();
        if (this.mixer.isVisible()) {
            if (this.streamed && this.checkChunkReady(-1675477759 * this.fillChunk, 152296533)) {
                if (this.slots[-2050753641 * this.slotIndex] == null) {
                    ByteBuffer2 chunk = this.copyChunk(-1675477759 * this.fillChunk, (short) 128);
                    if (chunk != null) {
                        this.slots[-2050753641 * this.slotIndex] = new CacheWriter(this, chunk, false);
                        int depth = this.mixer.getDepth();
                        int frames = this.mixer.getHeightAt(126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position / depth);
                        this.tickCount += frames * -1831608047;
                        if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                            if (this.tickCount * 751251441 < 1076677259 * this.startOffset) {
                                this.slots[-2050753641 * this.slotIndex] = null;
                            } else if (this.tickCount * 751251441 >= 1076677259 * this.startOffset && 751251441 * this.tickCount - frames < 1076677259 * this.startOffset) {
                                this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX(depth * (this.tickCount * 751251441 - 1076677259 * this.startOffset)) * -2011915423;
                            }
                        }

                        this.fillChunk += 23511809;
                        if (false == this.synthesized && this.looping && this.tickCount * 751251441 >= this.sampleOffset * 527695965 && (this.loopCount * 1721338977 < -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                            int overflow = frames - (this.tickCount * 751251441 - this.sampleOffset * 527695965);
                            this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                            this.fillChunk = 0;
                            this.tickCount = 0;
                            this.loopCount += 789714849;
                        }

                        if (null != this.slots[-2050753641 * this.slotIndex]) {
                            this.slotIndex -= 1182387161;
                            this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                        }
                    }
                }
            } else if (!this.isSequenceDone((short) 25745) || !this.streamed) {
                int planeCount = this.mixer.getPlaneCount();
                int step = this.mixer.getHeightAt(this.capacity * 942295857);
                if (!this.exhausted && this.slots[-2050753641 * this.slotIndex] == null) {
                    if (inputMode != InputHandler.BOTTOM && planeCount > 0) {
                        ByteBuffer2 buffer = this.readChunk(step, 126215893);
                        this.slots[-2050753641 * this.slotIndex] = buffer != null ? new CacheWriter(this, buffer, false) : null;
                        int used = null != this.slots[-2050753641 * this.slotIndex] ? 126215893 * this.slots[-2050753641 * this.slotIndex].buffer.position : 0;
                        int depth = this.mixer.getDepth();
                        int frames = this.mixer.getHeightAt(used / depth);
                        this.queuedCount += -124378319 * frames;
                        if (this.queuedCount * 1411274193 > 751251441 * this.tickCount) {
                            this.tickCount += frames * -1831608047;
                            int remainingPlanes = planeCount - frames;
                            if (false == this.synthesized && this.looping && this.loopCount * 1721338977 > 0) {
                                if (751251441 * this.tickCount < 1076677259 * this.startOffset) {
                                    this.slots[-2050753641 * this.slotIndex] = null;
                                } else if (751251441 * this.tickCount >= 1076677259 * this.startOffset && this.tickCount * 751251441 - frames < 1076677259 * this.startOffset) {
                                    this.slots[-2050753641 * this.slotIndex].timeout = this.mixer.getOffsetX((this.tickCount * 751251441 - 1076677259 * this.startOffset) * depth) * -2011915423;
                                }
                            }

                            if (this.slots[-2050753641 * this.slotIndex] != null) {
                                if (this.streamed && !this.checkChunkReady(this.fillChunk * -1675477759, -230032118)) {
                                    this.forwardChunk(this.slots[-2050753641 * this.slotIndex].buffer, -1319414926);
                                }

                                if (!this.synthesized && this.looping && 751251441 * this.tickCount >= this.sampleOffset * 527695965 && (1721338977 * this.loopCount <= -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                                    int overflow = frames - (this.tickCount * 751251441 - 527695965 * this.sampleOffset);
                                    this.slots[-2050753641 * this.slotIndex].interval = this.mixer.getOffsetX(overflow * depth) * -466305217;
                                    this.fillChunk = 0;
                                    this.loopCount += 789714849;
                                    this.tickCount = 0;
                                } else {
                                    this.fillChunk += 23511809;
                                }

                                this.slotIndex -= 1182387161;
                                this.slotIndex = -1182387161 * (-2050753641 * this.slotIndex % this.slots.length);
                            }
                        } else {
                            this.slots[-2050753641 * this.slotIndex] = null;
                        }
                    } else if (InputHandler.BOTTOM == inputMode && this.looping && false == this.synthesized && (this.loopCount * 1721338977 < -528550683 * this.loopEnd || -528550683 * this.loopEnd < 0)) {
                        this.mixer.setVisible(true);
                    }
                }
            }
        }

        int usedSlots = 0;

        for (int i2 = 0; i2 < this.slots.length; i2++) {
            if (this.slots[i2] != null) {
                ++usedSlots;
                emptyFlag = false;
            }
        }

        if (!this.complete && this.getCurrentVolume(2106999398) >= 0.0F && (usedSlots >= -1397501041 * this.slotCount || inputMode == InputHandler.BOTTOM || InputHandler.SPLIT == inputMode)) {
            this.complete = true;
            this.setState(StateCode.STATE_FIVE, -649206631);
        }

        if (this.mixer.isVisible() && emptyFlag && (this.isSequenceDone((short) 9712) || this.exhausted || inputMode == InputHandler.BOTTOM)
                && (!this.looping || false == this.synthesized && this.loopCount * 1721338977 >= -528550683 * this.loopEnd && -528550683 * this.loopEnd >= 0)) {
            this.setState(StateCode.STATE_SEVEN, 656160877);
            this.paused = false;
            if (this.streamed) {
                this.flushSequence(-2094810688);
            }
        }
    }

    float getVolume() {
        return this.volume;
    }

    /**
     * Same as pauseLocked without the wrapper.
     */
    void pauseSynced() {
        synchronized (this) {
            this.suspendChecked(-830954011);
        }
    }

    /**
     * Same as pauseLocked without the wrapper.
     */
    void pauseSyncedAlt() {
        synchronized (this) {
            this.suspendChecked(-1565868424);
        }
    }

    /**
     * Same as setListener without the salt check: a non-null listener is notified at once.
     */
    void attachListener(StereoPanner listener) {
        this.listener = listener;
        if (null != this.listener) {
            this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
        }
    }

    /**
     * Same as attachListener.
     */
    void attachListenerAlt(StereoPanner listener) {
        this.listener = listener;
        if (null != this.listener) {
            this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
        }
    }

    /**
     * Same as attachListener.
     */
    void attachListenerB(StereoPanner listener) {
        this.listener = listener;
        if (null != this.listener) {
            this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
        }
    }

    /**
     * Same audibility rule as isAudible without salt checks. A channel counts when some gain
     * registers under the working volume, or when it is fading up toward a target of at least
     * 1e-5.
     */
    boolean hasAudibleGain() {
        if (this.channelGains == null) {
            return false;
        }

        float maxGain = 0.0F;
        float maxRaw = 0.0F;

        for (int i = 0; i < this.channelGains.length; i++) {
            float gain = this.channelGains[i];
            if (this.volume * gain > maxGain) {
                maxGain = gain;
            }

            if (gain > maxRaw) {
                maxRaw = gain;
            }
        }

        if (maxGain < 1.0E-5F) {
            if (maxRaw >= 1.0E-5F && this.targetVolume >= 1.0E-5F) {
                return true;
            }

            return false;
        }

        return true;
    }

    /**
     * Same as hasAudibleGain.
     */
    boolean hasAudibleGainAlt() {
        if (this.channelGains == null) {
            return false;
        }

        float maxGain = 0.0F;
        float maxRaw = 0.0F;

        for (int i = 0; i < this.channelGains.length; i++) {
            float gain = this.channelGains[i];
            if (this.volume * gain > maxGain) {
                maxGain = gain;
            }

            if (gain > maxRaw) {
                maxRaw = gain;
            }
        }

        if (maxGain < 1.0E-5F) {
            if (maxRaw >= 1.0E-5F && this.targetVolume >= 1.0E-5F) {
                return true;
            }

            return false;
        }

        return true;
    }

    boolean isBufferingAlt() {
        return StateCode.STATE_SEVEN == this.state;
    }

    public float getCurrentVolumeValue() {
        return this.currentVolume;
    }

    public float readCurrentVolume() {
        return this.currentVolume;
    }

    /**
     * Appends a copy of chunk's filled bytes to the attachment's reader through writeEntry. The
     * copy's position takes chunk's raw encoded field, which holds because both are the same
     * ByteBuffer2 field. Salts at or above the bound return without writing, and every shown
     * caller passes a lower value.
     */
    void forwardChunk(ByteBuffer2 chunk, int salt) {
        try {
            if (this.attachment != null && this.attachment instanceof MovementController) {
                if (salt >= 1745412439) {
                    return;
                }

                StreamState2 reader = ((MovementController) this.attachment).peekReader(-1357708034);
                byte[] bytes = new byte[chunk.position * 126215893];
                System.arraycopy(chunk.data, 0, bytes, 0, chunk.position * 126215893);
                ByteBuffer2 copy = new ByteBuffer2(bytes);
                copy.position = chunk.position * 1;
                reader.writeEntry(copy, (byte) 45);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.ae(" + ')');
        }
    }

    /**
     * Same locked store as setCurrentVolume; resetVolume and setVolumeRaw do the same.
     */
    void assignVolume(float currentVolume) {
        synchronized (this) {
            this.currentVolume = currentVolume;
        }
    }

    void resetVolume(float currentVolume) {
        synchronized (this) {
            this.currentVolume = currentVolume;
        }
    }

    void setVolumeRaw(float currentVolume) {
        synchronized (this) {
            this.currentVolume = currentVolume;
        }
    }

    /**
     * Same single move to STATE_TWO as close, with the condition written the other way round.
     */
    public void requestClose(int salt) {
        try {
            if (this.getState(2122087231).code * -189182373 < -189182373 * StateCode.STATE_TWO.code) {
                this.setState(StateCode.STATE_TWO, 693050807);
            } else {
                throw new RuntimeException("");
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.p(" + ')');
        }
    }

    public boolean wasDirty() {
        return this.dirty;
    }

    public boolean checkDirty() {
        return this.dirty;
    }

    /**
     * Same drain step as renderAudio. The timeout and interval rules must stay identical across
     * renderAudio, renderAudioLocked, renderAudioSlot and renderAudioSynced.
     */
    public void renderAudioLocked() {
        synchronized (this) {
            if (-817242215 * this.delay > 0) {
                return;
            }

            if (null == this.handle) {
                return;
            }

            int available = this.driver.available(this.handle, (byte) -95);
            if (available <= 0) {
                return;
            }

            if (null != this.slots && this.slots[this.readIndex * -686817555] != null && this.complete) {
                int count = available + 849539785 * this.fillOffset > 126215893 * this.slots[-686817555 * this.readIndex].buffer.position ? 126215893 * this.slots[this.readIndex * -686817555].buffer.position - 849539785 * this.fillOffset : available;
                if (this.fillOffset * 849539785 < -1380497247 * this.slots[this.readIndex * -686817555].timeout && count + this.fillOffset * 849539785 > this.slots[-686817555 * this.readIndex].timeout * -1380497247 && -1380497247 * this.slots[this.readIndex * -686817555].timeout >= 0) {
                    this.fillOffset += -865109223 * this.slots[this.readIndex * -686817555].timeout - this.fillOffset * 1;
                    count = available + this.fillOffset * 849539785 > 126215893 * this.slots[this.readIndex * -686817555].buffer.position ? 126215893 * this.slots[-686817555 * this.readIndex].buffer.position - this.fillOffset * 849539785 : available;
                }

                if (count + this.fillOffset * 849539785 > 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[this.readIndex * -686817555].interval * 1180086463 >= 0) {
                    count = 1180086463 * this.slots[this.readIndex * -686817555].interval - 849539785 * this.fillOffset;
                }

                this.scaleSamples(this.slots[-686817555 * this.readIndex].buffer.data, 849539785 * this.fillOffset, count + 849539785 * this.fillOffset, 1983423644);
                this.driver.write(this.handle, this.slots[-686817555 * this.readIndex].buffer.data, this.fillOffset * 849539785, count, -1774299561);
                this.fillOffset += -608581767 * count;
                int remaining = available - count;
                if (849539785 * this.fillOffset >= 126215893 * this.slots[-686817555 * this.readIndex].buffer.position || this.fillOffset * 849539785 >= 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[-686817555 * this.readIndex].interval * 1180086463 >= 0) {
                    this.slots[-686817555 * this.readIndex].flush(-1734092839);
                    this.slots[-686817555 * this.readIndex] = null;
                    this.readIndex += 566234853;
                    this.readIndex = 566234853 * (this.readIndex * -686817555 % this.slots.length);
                    this.fillOffset = 0;
                }
            }

        }
    }

    /**
     * Runs update under the lock; this salt is above update's bound.
     */
    public void updateSyncedFlag() {
        synchronized (this) {
            this.update(1641310032);
        }
    }

    /**
     * Runs update under the lock; this salt is above update's bound.
     */
    public void updateSyncedAlt() {
        synchronized (this) {
            this.update(1649550237);
        }
    }

    /**
     * Same as checkChunkReady without the salt check.
     */
    boolean isChunkReady(int offset) {
        if (null != this.attachment && attachment instanceof MovementController) {
            return ((MovementController) this.attachment).peekReader(-1710695699).checkRange(offset, 1229346081);
        } else {
            return false;
        }
    }

    /**
     * Recomputes the published gain as base value times volume times the largest channel gain, or
     * -1 when isAudible says the channel is not audible. Without settings for sourceId, the
     * envelope is 1.0 and the base is 0.1. currentVolume and dirty change only when the result
     * differs. channelGains must already be allocated, as load does, because its length is read
     * before isAudible's null check.
     */
    void updateGain(int salt) {
        try {
            AnimatedValue settings = this.driver.getSettings((byte) 21).get(this.sourceId * -1515684501, 1749689597);
            float envelopeValue;
            if (null != settings) {
                if (salt <= -450817549) {
                    throw new IllegalStateException();
                }

                envelopeValue = settings.getEffectiveValue(-1451873630);
            } else {
                envelopeValue = 1.0F;
            }

            this.envelope = envelopeValue;
            float baseValue;
            if (settings != null) {
                if (salt <= -450817549) {
                    throw new IllegalStateException();
                }

                baseValue = settings.getChainValue(-1233381109);
            } else {
                baseValue = 0.1F;
            }

            float baseScaled = baseValue * this.volume;
            // An empty gain array counts as a peak of 1; otherwise the peak starts at 0 and takes
            // the largest entry.
            float peak = this.channelGains.length > 0 ? 0.0F : 1.0F;

            for (int i1 = 0; i1 < this.channelGains.length; i1++) {
                if (this.channelGains[i1] > peak) {
                    if (salt <= -450817549) {
                        throw new IllegalStateException();
                    }

                    peak = this.channelGains[i1];
                }
            }

            // Example: no settings, volume 0.5 and gains 1.0 and 0.6 give 0.1 * 0.5 * 1.0 = 0.05.
            float target = baseScaled * peak;
            if (!this.isAudible(1532199925)) {
                target = -1.0F;
            }

            if (this.getCurrentVolume(2106999398) != target) {
                this.setCurrentVolume(target, (byte) -2);
                this.dirty = true;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.y(" + ')');
        }
    }

    /**
     * Same sequence as update without the salt check: release on STATE_EIGHT, otherwise stream,
     * advance the fade, regain and notify.
     */
    void updateFade() {
        if (this.getState(-1352665169).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            if (this.getState(787741230) == StateCode.STATE_EIGHT) {
                this.releaseIdle(757946971);
                return;
            }

            this.streamChunks(1750494594);
            if (this.volume != this.targetVolume) {
                long now = Clock.now(1124525827);
                if (now > 1113415142846422393L * this.fadeEndTime) {
                    this.volume = this.targetVolume;
                } else {
                    float fraction = (this.targetVolume - this.previousVolume) / (float) (this.fadeEndTime * 1113415142846422393L - this.fadeStartTime * 3228321906115777697L);
                    this.volume = this.previousVolume + fraction * (float) (now - 3228321906115777697L * this.fadeStartTime);
                    this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
                }
            }

            this.updateGain(-214176026);
            if (this.getState(-1753458381).code * -189182373 < StateCode.STATE_SIX.code * -189182373) {
                this.notifyListener((byte) 25);
            }
        }

    }

    /**
     * Same hand-off as streamChunks without the wrapper; the queue check, the refill flag and
     * chunk stepping follow the same rules.
     */
    void streamChunksLocked() {
        synchronized (this) {
            int queued = this.getQueuedCount(-2015564471);
            if (this.streamed && queued > this.fillChunk * -1675477759 && this.mixer.isVisible()) {
                return;
            }

            InputHandler inputMode = this.mixer.getPanel();
            if (this.needsRefill && inputMode != InputHandler.SPLIT) {
                int start;
                if (this.data != null) {
                    int end;
                    if (this.chunkCursor * 556054147 >= -310139161 * this.chunkCount) {
                        this.mixer.setWidget(null);
                        this.chunkCursor = 0;
                    } else {
                        if (this.writeCursor * -23777433 < 1053169583 * this.headerEnd) {
                            this.writeCursor = -1712729991 * this.headerEnd;
                        }

                        this.writeCursor = 1234271319 * (this.chunkStarts[556054147 * this.chunkCursor] + this.writePos * 131629029);
                        start = this.chunkLengths[556054147 * this.chunkCursor];
                        end = start + this.writePos * 131629029 > start ? start + this.chunkStarts[556054147 * this.chunkCursor] : start + this.writeCursor * -23777433;
                        this.writePos += -110647827 * (start + this.writeCursor * -23777433 > this.data.length ? this.data.length - this.writeCursor * -23777433 : start);
                        ByteBuffer2 chunk = new ByteBuffer2(end - this.writeCursor * -23777433, true);
                        if (this.data == null) {
                            throw new RuntimeException("");
                        }

                        if (chunk.data == null) {
                            throw new RuntimeException("");
                        }

                        chunk.writeBytesRange(this.data, this.writeCursor * -23777433, end - this.writeCursor * -23777433, 1923867121);
                        this.mixer.setWidget(chunk);
                        this.setNeedsRefill(false, (byte) -45);
                        if (this.writePos * 131629029 >= start) {
                            this.chunkCursor -= 2104113109;
                            this.writePos = 0;
                        }
                    }
                } else if (null != this.streamSource) {
                    if (this.chunkIndex * 383723075 >= -310139161 * this.chunkCount) {
                        this.chunkIndex = 0;
                        this.mixer.setWidget(null);
                    } else {
                        byte[] bytes = this.streamSource.getFile(this.chunkSeeks[this.chunkIndex * 383723075], 1893332093);
                        if (null != bytes) {
                            ByteBuffer2 chunk = new ByteBuffer2(bytes);
                            chunk.position = -2044845443 * bytes.length;
                            this.mixer.setWidget(chunk);
                            this.setNeedsRefill(false, (byte) -35);
                            this.chunkIndex += 466998891;
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds an idle channel in STATE_ONE, with capacity and the ring size stored encoded. mixer
     * must be assigned before the ChannelCallback is passed to it and before resetState, which
     * calls mixer.reset and sets currentVolume to -1. No handle is opened until load.
     */
    public SoundChannel(ModeFlag modeFlag, int capacity, int slotCount, SceneController mixer, CacheIndex driver) {
        try {
            this.fillOffset = 0;
            this.tickCount = 0;
            this.queuedCount = 0;
            this.chunkCursor = 0;
            this.slotIndex = 0;
            this.writePos = 0;
            this.targetVolume = 0.0F;
            this.fadeEndTime = 0L;
            this.fadeStartTime = 0L;
            this.previousVolume = 0.0F;
            this.fillChunk = 0;
            this.loopCount = 0;
            this.delay = 0;
            this.driver = driver;
            this.setState(StateCode.STATE_ONE, -1044196289);
            this.capacity = 940649937 * capacity;
            this.slotCount = 1652419439 * slotCount;
            this.mixer = mixer;
            this.readIndex = 0;
            this.needsRefill = false;
            this.mixer.removeListener(new ChannelCallback(this));
            this.resetState(-591837385);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.<init>(" + ')');
        }
    }

    /**
     * Runs update under the lock; the salt is above update's bound.
     */
    public void overrideVolume(byte salt) {
        try {
            synchronized (this) {
                this.update(1784862807);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.z(" + ')');
        }
    }

    /**
     * Same as stopPlayback.
     */
    public void stopNow() {
        if (this.getState(-962151022).code * -189182373 < -189182373 * StateCode.STATE_TWO.code) {
            throw new RuntimeException("");
        } else {
            attachment = null;
            setState(StateCode.STATE_EIGHT, -543837376);
        }
    }

    /**
     * Same entry into STATE_THREE as suspendChecked: it does nothing in STATE_SIX or at or past
     * STATE_THREE.
     */
    void suspend() {
        if (this.getState(726170982) == StateCode.STATE_SIX) {
            return;
        }

        if (this.getState(1494133569).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            return;
        }

        this.setState(StateCode.STATE_THREE, -650242228);
        this.paused = true;
        this.notifyListener((byte) 25);
        this.updateGain(1715642799);
    }

    /**
     * Same as suspend.
     */
    void suspendAlt() {
        if (this.getState(694250237) == StateCode.STATE_SIX) {
            return;
        }

        if (this.getState(920036365).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            return;
        }

        this.setState(StateCode.STATE_THREE, 1365015786);
        this.paused = true;
        this.notifyListener((byte) 25);
        this.updateGain(789661158);
    }

    /**
     * Same as suspend.
     */
    void suspendAltB() {
        if (this.getState(-1684766281) == StateCode.STATE_SIX) {
            return;
        }

        if (this.getState(1022967666).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            return;
        }

        this.setState(StateCode.STATE_THREE, 1334426849);
        this.paused = true;
        this.notifyListener((byte) 25);
        this.updateGain(1475925963);
    }

    /**
     * Same reporting rule as notifyListener, without the code argument.
     */
    void notifyPaused() {
        if (true == this.paused && this.getState(1993977003).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code && this.getState(-197472121).code * -189182373 < -189182373 * StateCode.STATE_SEVEN.code && this.listener != null && this.volume == this.targetVolume) {
            this.listener.onUpdate(this.attachment, this.channelGains, null, 1117839526);
        }

    }

    /**
     * Same encoded store as setDelay; renderAudio then waits for that many decrementDelay calls.
     */
    void setDelayMs(int delay) {
        this.delay = delay * 1891959977;
    }

    /**
     * Whether the attachment's reader reports isFinished; false with no MovementController
     * attachment or no reader. updateSlots uses it to stop mixer reads for streamed channels and
     * to detect the end of a sound.
     */
    boolean isSequenceDone(short salt) {
        try {
            synchronized (this) {
                if (this.attachment != null && this.attachment instanceof MovementController) {
                    StreamState2 reader = ((MovementController) this.attachment).peekReader(-2116887438);
                    if (null != reader) {
                        return reader.isFinished(-1863888983);
                    }
                }

                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.aj(" + ')');
        }
    }

    /**
     * Same as pump without the wrapper; its salt also clears updateSlots' checks.
     */
    public void pumpAlt() {
        if (this.getState(-800336046).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code && this.getState(-903963605).code * -189182373 < StateCode.STATE_SIX.code * -189182373 && this.isAudible(-1330263607)) {
            synchronized (this) {
                this.mixer.clearBatch();
                this.updateSlots(1919426773);
            }

            Thread.yield();
        }

    }

    /**
     * Same copy as copyChunk without the salt check.
     */
    ByteBuffer2 copyChunkAlt(int offset) {
        if (null != this.attachment && this.attachment instanceof MovementController) {
            ByteBuffer2 source = ((MovementController) this.attachment).peekReader(-2086322421).readEntry(offset, 1918693331);
            ByteBuffer2 copy = new ByteBuffer2(126215893 * source.position, true);
            copy.writeBuffer(source, 150702125);
            return copy;
        } else {
            return null;
        }
    }

    void updateFadeAlt() {
        if (this.getState(-1083393938).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            if (this.getState(-506279322) == StateCode.STATE_EIGHT) {
                this.releaseIdle(-380490612);
                return;
            }

            this.streamChunks(1750494594);
            if (this.volume != this.targetVolume) {
                long now = Clock.now(159395525);
                if (now > 1113415142846422393L * this.fadeEndTime) {
                    this.volume = this.targetVolume;
                } else {
                    float fraction = (this.targetVolume - this.previousVolume) / (float) (this.fadeEndTime * 1113415142846422393L - this.fadeStartTime * 3228321906115777697L);
                    this.volume = this.previousVolume + fraction * (float) (now - 3228321906115777697L * this.fadeStartTime);
                    this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
                }
            }

            this.updateGain(-90368142);
            if (this.getState(-586981535).code * -189182373 < StateCode.STATE_SIX.code * -189182373) {
                this.notifyListener((byte) 25);
            }
        }

    }

    /**
     * Same as setNeedsRefill.
     */
    void setNeedsRefillFlag(boolean needsRefill) {
        this.needsRefill = needsRefill;
    }

    /**
     * Release-then-reset step that update uses on STATE_EIGHT. Under the lock, the handle is
     * released only on panel DEFAULT when driver.available reaches capacity, and is otherwise kept
     * for reuse. resetState then runs in every case, dropping the ring and the source.
     */
    void releaseIdle(int salt) {
        try {
            synchronized (this) {
                if (this.mixer.getPanel() == InputHandler.DEFAULT) {
                    if (this.handle != null) {
                        if (this.driver.available(this.handle, (byte) -24) >= 942295857 * this.capacity) {
                            this.driver.release(this.handle, -1252070848);
                            this.handle = null;
                            this.setState(StateCode.STATE_ONE, -299214092);
                        }
                    } else {
                        this.setState(StateCode.STATE_ONE, -897232160);
                    }
                }
            }

            this.resetState(-1817728175);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.l(" + ')');
        }
    }

    /**
     * True only in exactly STATE_SIX.
     */
    boolean isPlayingFlag(int salt) {
        try {
            return this.state == StateCode.STATE_SIX;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.t(" + ')');
        }
    }

    /**
     * Same drain step as renderAudio.
     */
    public void renderAudioSlot() {
        synchronized (this) {
            if (-817242215 * this.delay > 0) {
                return;
            }

            if (null == this.handle) {
                return;
            }

            int available = this.driver.available(this.handle, (byte) -115);
            if (available <= 0) {
                return;
            }

            if (null != this.slots && this.slots[this.readIndex * -686817555] != null && this.complete) {
                int count = available + 849539785 * this.fillOffset > 126215893 * this.slots[-686817555 * this.readIndex].buffer.position ? 126215893 * this.slots[this.readIndex * -686817555].buffer.position - 849539785 * this.fillOffset : available;
                if (this.fillOffset * 849539785 < -1380497247 * this.slots[this.readIndex * -686817555].timeout && count + this.fillOffset * 849539785 > this.slots[-686817555 * this.readIndex].timeout * -1380497247 && -1380497247 * this.slots[this.readIndex * -686817555].timeout >= 0) {
                    this.fillOffset += -865109223 * this.slots[this.readIndex * -686817555].timeout - this.fillOffset * 1;
                    count = available + this.fillOffset * 849539785 > 126215893 * this.slots[this.readIndex * -686817555].buffer.position ? 126215893 * this.slots[-686817555 * this.readIndex].buffer.position - this.fillOffset * 849539785 : available;
                }

                if (count + this.fillOffset * 849539785 > 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[this.readIndex * -686817555].interval * 1180086463 >= 0) {
                    count = 1180086463 * this.slots[this.readIndex * -686817555].interval - 849539785 * this.fillOffset;
                }

                this.scaleSamples(this.slots[-686817555 * this.readIndex].buffer.data, 849539785 * this.fillOffset, count + 849539785 * this.fillOffset, 1983423644);
                this.driver.write(this.handle, this.slots[-686817555 * this.readIndex].buffer.data, this.fillOffset * 849539785, count, -1774299561);
                this.fillOffset += -608581767 * count;
                int remaining = available - count;
                if (849539785 * this.fillOffset >= 126215893 * this.slots[-686817555 * this.readIndex].buffer.position || this.fillOffset * 849539785 >= 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[-686817555 * this.readIndex].interval * 1180086463 >= 0) {
                    this.slots[-686817555 * this.readIndex].flush(-1096112727);
                    this.slots[-686817555 * this.readIndex] = null;
                    this.readIndex += 566234853;
                    this.readIndex = 566234853 * (this.readIndex * -686817555 % this.slots.length);
                    this.fillOffset = 0;
                }
            }

        }
    }

    /**
     * Same as readChunk.
     */
    ByteBuffer2 readChunkAlt(int offset) {
        return this.mixer.getWidgetAt(offset);
    }

    void updateFadeB() {
        if (this.getState(-1731595279).code * -189182373 >= -189182373 * StateCode.STATE_THREE.code) {
            if (this.getState(900988313) == StateCode.STATE_EIGHT) {
                this.releaseIdle(-375248815);
                return;
            }

            this.streamChunks(1750494594);
            if (this.volume != this.targetVolume) {
                long now = Clock.now(-825107809);
                if (now > 1113415142846422393L * this.fadeEndTime) {
                    this.volume = this.targetVolume;
                } else {
                    float fraction = (this.targetVolume - this.previousVolume) / (float) (this.fadeEndTime * 1113415142846422393L - this.fadeStartTime * 3228321906115777697L);
                    this.volume = this.previousVolume + fraction * (float) (now - 3228321906115777697L * this.fadeStartTime);
                    this.volume = Math.max(0.0F, Math.min(1.0F, this.volume));
                }
            }

            this.updateGain(528317656);
            if (this.getState(9280461).code * -189182373 < StateCode.STATE_SIX.code * -189182373) {
                this.notifyListener((byte) 25);
            }
        }

    }

    /**
     * Same copy-and-append as forwardChunk without the salt check; only the byte passed to
     * writeEntry differs.
     */
    void sendChunk(ByteBuffer2 chunk) {
        if (this.attachment != null && this.attachment instanceof MovementController) {
            StreamState2 reader = ((MovementController) this.attachment).peekReader(-1840452929);
            byte[] bytes = new byte[chunk.position * 126215893];
            System.arraycopy(chunk.data, 0, bytes, 0, chunk.position * 126215893);
            ByteBuffer2 copy = new ByteBuffer2(bytes);
            copy.position = chunk.position * 1;
            reader.writeEntry(copy, (byte) 11);
        }

    }

    /**
     * Same as sendChunk, again with a different byte passed to writeEntry.
     */
    void sendChunkAlt(ByteBuffer2 chunk) {
        if (this.attachment != null && this.attachment instanceof MovementController) {
            StreamState2 reader = ((MovementController) this.attachment).peekReader(-1505894734);
            byte[] bytes = new byte[chunk.position * 126215893];
            System.arraycopy(chunk.data, 0, bytes, 0, chunk.position * 126215893);
            ByteBuffer2 copy = new ByteBuffer2(bytes);
            copy.position = chunk.position * 1;
            reader.writeEntry(copy, (byte) 5);
        }

    }

    /**
     * True only in STATE_SEVEN, and then only for the one accepted salt; any other salt throws in
     * that state. Outside STATE_SEVEN it returns false for any salt.
     */
    boolean isBuffering(int salt) {
        try {
            boolean result;
            if (StateCode.STATE_SEVEN == this.state) {
                if (salt != 915321394) {
                    throw new IllegalStateException();
                }

                result = true;
            } else {
                result = false;
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.x(" + ')');
        }
    }

    public float fetchCurrentVolume() {
        return this.currentVolume;
    }

    /**
     * Same as checkChunkReady without the salt check.
     */
    boolean hasChunkAt(int offset) {
        if (null != this.attachment && attachment instanceof MovementController) {
            return ((MovementController) this.attachment).peekReader(-1354127004).checkRange(offset, 1229346081);
        } else {
            return false;
        }
    }

    /**
     * Same as getQueuedCount without the salt check.
     */
    int getQueuedCountAlt() {
        if (this.attachment != null && this.attachment instanceof MovementController) {
            return ((MovementController) this.attachment).peekReader(-1546020104).getChunkCount(-272474127);
        } else {
            return 0;
        }
    }

    /**
     * Same drain step as renderAudio.
     */
    public void renderAudioSynced() {
        synchronized (this) {
            if (-817242215 * this.delay > 0) {
                return;
            }

            if (null == this.handle) {
                return;
            }

            int available = this.driver.available(this.handle, (byte) -86);
            if (available <= 0) {
                return;
            }

            if (null != this.slots && this.slots[this.readIndex * -686817555] != null && this.complete) {
                int count = available + 849539785 * this.fillOffset > 126215893 * this.slots[-686817555 * this.readIndex].buffer.position ? 126215893 * this.slots[this.readIndex * -686817555].buffer.position - 849539785 * this.fillOffset : available;
                if (this.fillOffset * 849539785 < -1380497247 * this.slots[this.readIndex * -686817555].timeout && count + this.fillOffset * 849539785 > this.slots[-686817555 * this.readIndex].timeout * -1380497247 && -1380497247 * this.slots[this.readIndex * -686817555].timeout >= 0) {
                    this.fillOffset += -865109223 * this.slots[this.readIndex * -686817555].timeout - this.fillOffset * 1;
                    count = available + this.fillOffset * 849539785 > 126215893 * this.slots[this.readIndex * -686817555].buffer.position ? 126215893 * this.slots[-686817555 * this.readIndex].buffer.position - this.fillOffset * 849539785 : available;
                }

                if (count + this.fillOffset * 849539785 > 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[this.readIndex * -686817555].interval * 1180086463 >= 0) {
                    count = 1180086463 * this.slots[this.readIndex * -686817555].interval - 849539785 * this.fillOffset;
                }

                this.scaleSamples(this.slots[-686817555 * this.readIndex].buffer.data, 849539785 * this.fillOffset, count + 849539785 * this.fillOffset, 1983423644);
                this.driver.write(this.handle, this.slots[-686817555 * this.readIndex].buffer.data, this.fillOffset * 849539785, count, -1774299561);
                this.fillOffset += -608581767 * count;
                int remaining = available - count;
                if (849539785 * this.fillOffset >= 126215893 * this.slots[-686817555 * this.readIndex].buffer.position || this.fillOffset * 849539785 >= 1180086463 * this.slots[this.readIndex * -686817555].interval && this.slots[-686817555 * this.readIndex].interval * 1180086463 >= 0) {
                    this.slots[-686817555 * this.readIndex].flush(1356741724);
                    this.slots[-686817555 * this.readIndex] = null;
                    this.readIndex += 566234853;
                    this.readIndex = 566234853 * (this.readIndex * -686817555 % this.slots.length);
                    this.fillOffset = 0;
                }
            }

        }
    }

    /**
     * Returns the reader's isFinished, as isSequenceDone does.
     */
    boolean isSequenceActiveAlt() {
        synchronized (this) {
            if (null != this.attachment && attachment instanceof MovementController) {
                StreamState2 reader = ((MovementController) attachment).peekReader(-1623524347);
                if (null != reader) {
                    return reader.isFinished(-1961566946);
                }
            }

            return false;
        }
    }

    /**
     * Same isFinished test as isSequenceDone.
     */
    boolean isSequenceDoneAlt() {
        synchronized (this) {
            if (null != attachment && attachment instanceof MovementController) {
                StreamState2 reader = ((MovementController) attachment).peekReader(-1369546773);
                if (null != reader) {
                    return reader.isFinished(-2008167041);
                }
            }

            return false;
        }
    }

    /**
     * Same locked store as setCurrentVolume.
     */
    void overrideVolumeAlt(float volume) {
        synchronized (this) {
            this.currentVolume = volume;
        }
    }

    /**
     * Same as flushSequence.
     */
    void dispatchFlush() {
        synchronized (this) {
            if (null != attachment && attachment instanceof MovementController) {
                StreamState2 reader = ((MovementController) attachment).peekReader(-1498028312);
                if (reader != null) {
                    reader.setMode(true, 1989084952);
                }
            }

        }
    }

    /**
     * Same full reset as resetState, including the flush of occupied slots before the ring is
     * dropped; the two field lists must be kept in step.
     */
    void resetStateAlt() {
        synchronized (this) {
            this.data = null;
            this.sourceId = 0;
            this.volume = 0.0F;
            this.envelope = 0.0F;
            this.looping = false;
            this.loopEnd = 0;
            this.rate = 1.0F;
            this.streamSource = null;
            this.chunkIndex = 0;
            this.writeCursor = 0;
            int i;
            if (this.slots != null) {
                for (i = 0; i < this.slots.length; i++) {
                    if (this.slots[i] != null) {
                        this.slots[i].flush(-875319964);
                    }
                }
            }

            this.slots = null;
            this.streamed = false;
            this.readIndex = 0;
            this.startOffset = 0;
            this.sampleOffset = 0;
            this.trackType = 0;
            this.groupId = 0;
            this.chunkCount = 0;
            this.chunkStarts = null;
            this.chunkLengths = null;
            this.chunkSeeks = null;
            this.headerEnd = 0;
            this.paused = false;
            this.mixer.reset();
            this.needsRefill = false;
            this.listener = null;
            this.attachment = null;
            this.fillOffset = 0;
            this.tickCount = 0;
            this.queuedCount = 0;
            this.exhausted = false;
            this.chunkCursor = 0;
            this.slotIndex = 0;
            this.complete = false;
            this.writePos = 0;
            this.setCurrentVolume(-1.0F, (byte) -25);
            this.dirty = false;
            this.targetVolume = 0.0F;
            this.fadeEndTime = 0L;
            this.fadeStartTime = 0L;
            this.previousVolume = 0.0F;
            this.fillChunk = 0;
            this.loopCount = 0;
        }
    }

    /**
     * Script operation: uses the secondary frame when frame.secondary is set and the primary one
     * otherwise, and pushes that frame's widget scriptValue onto the int stack.
     */
    static final void pushField(ScriptState frame, int salt) {
        try {
            ScriptFrame target;
            if (frame.secondary) {
                if (salt <= 1366995948) {
                    throw new IllegalStateException();
                }

                target = frame.secondaryFrame;
            } else {
                target = frame.primaryFrame;
            }

            Widget widget = target.widget;
            // intStackSize is adjusted by one encoded step first, and the write goes to the slot
            // just below the new decoded size, which is the new top. The value stored is
            // scriptValue multiplied by its read factor.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = -1131801861 * widget.scriptValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.pm(" + ')');
        }
    }

    /**
     * Script operation: takes a definition key and an index from the int stack, with the key below
     * the index, and pushes values[index] of the definition that getEntryChecked returns for that
     * key.
     */
    static final void pushTableEntry(ScriptState frame, int salt) {
        try {
            frame.intStackSize -= 1977707898;
            // After the first adjustment, the key sits at the decoded size and the index one slot
            // above it. Example: with a decoded size of 5, the key is intStack[5] and the index is
            // intStack[6].
            int key = frame.intStack[frame.intStackSize * -117934955];
            int index = frame.intStack[frame.intStackSize * -117934955 + 1];
            // The second adjustment and the write at size minus one put the result on top. An
            // index outside values throws, and the catch wraps it.
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = Loaders.definitions.getEntryChecked(key, (byte) 7).values[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "ob.adt(" + ')');
        }
    }
}
