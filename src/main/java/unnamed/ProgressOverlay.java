/*
 * Draws a loading-screen status box and builds the font it needs. The three draw entry points
 * place the box from the layout in state, let a subclass paint background then foreground, and
 * centre the status text from DefinitionCache. The progress methods turn the loader's step count
 * into hundredths, smoothed toward the next step, and keep lastCount and startTime as state that
 * the draw methods also read. The font comes from two archives keyed by state.scale, and the draw
 * methods use component without a null check, so a load method has to run before drawing. The
 * static helpers build menu entries, read bits, run script commands, pool nodes and set zoom
 * sizes.
 */
package unnamed;

public abstract class ProgressOverlay implements LoadingStage {

    /**
     * Font built by the load methods; null until one of them runs, then read by each draw method.
     */
    CacheEntry2 component;

    /**
     * Archive holding the font metrics group.
     */
    final ArchiveStore indexLoader;

    final SceneEntry state;

    /**
     * Archive holding the glyph data group; both archives are looked up with state.scale as the
     * id.
     */
    final ArchiveStore archiveIndex;

    /**
     * Step count remembered by the last progress call that restarted the timer.
     */
    int lastCount;

    /**
     * Time at which lastCount was recorded; both the progress interpolation and the draw methods'
     * stale-task test measure from it.
     */
    long startTime;

    @Override
    public void draw(boolean s, int x) {
        try {
            // Left edge comes from the horizontal alignment applied to the box width and
            // client.appletX, plus tileX; top is found the same way from depth, client.appletY and
            // tileY.
            int left = this.state.modelType.offset(this.state.width * 176292697, -638112335 * client.appletX, (byte) 0) + -237488779 * this.state.tileX;
            int top = this.state.alignment.offset(687155521 * this.state.depth, -515472989 * client.appletY, -1158629699) + this.state.tileY * -206129733;
            // Background is painted before foreground so the foreground layer lands on top; both
            // hooks get the same origin.
            this.drawBackground(s, left, top, (byte) -123);
            this.drawForeground(s, left, top, (byte) 28);
            String stage = DefinitionCache.sharedRef.getStatusText(-1692543415);
            // startTime only moves when a progress method sees the count change, so this measures
            // how long the current count has stood still; past 10000 the current task id is
            // appended, giving text like "status (12)".
            if (Clock.now(735774936) - -8169324714429008501L * this.startTime > 10000L) {
                if (x >= 518440803) {
                    return;
                }
                stage = stage + " (" + DefinitionCache.sharedRef.getCurrentTask((byte) 103).id * 125734501 + ")";
            }
            // The text is centred on the box's horizontal middle, placed at its vertical middle
            // plus 4 and shifted by state.rotation, with state.alpha as a style argument.
            this.component.drawCentered(stage, this.state.width * 176292697 / 2 + left, 4 + (687155521 * this.state.depth / 2 + top) + this.state.rotation * -525631281, 1857407213 * this.state.alpha, -1, 582233551);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.a(").append(')').toString());
        }
    }

    abstract void drawForeground(boolean active, int x, int y, byte code);

    abstract void drawBackground(boolean active, int x, int y, byte code);

    @Override
    public void load(byte code) {
        try {
            // Metrics come from the indexLoader group named by state.scale and glyph data from the
            // same id in archiveIndex; the new font replaces component.
            ClientBuffer metrics = ClientBuffer.loadFromGroup(this.indexLoader, this.state.scale * 589668307);
            this.component = ActionDispatcher.fontFactory.createFont(metrics, ModelDataLoader.loadArray(this.archiveIndex, 589668307 * this.state.scale), true);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.o(").append(')').toString());
        }
    }

    /**
     * Archives and layout state are fixed here; component stays null until a load method runs.
     */
    ProgressOverlay(ArchiveStore archiveIndex, ArchiveStore indexLoader, SceneEntry state) {
        try {
            this.archiveIndex = archiveIndex;
            this.indexLoader = indexLoader;
            this.state = state;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.<init>(").append(')').toString());
        }
    }

    // Interpolates between the current and the next progress step over time.
    int computeProgress() {
        // getProgress gives the number of steps completed; the result is that count times 100 so
        // part of a step can be shown.
        int viewportTargets = DefinitionCache.sharedRef.getProgress(713035180);
        int raw = 100 * viewportTargets;
        // Smoothing only happens while the count equals the remembered lastCount and is non-zero;
        // the zero check also keeps the division by the count below from dividing by zero.
        if (-1156029263 * this.lastCount == viewportTargets && 0 != viewportTargets) {
            int max = DefinitionCache.sharedRef.getNextProgress((byte) 47);
            if (max > viewportTargets) {
                // interval runs from the loader's recorded progress time to the moment this count
                // was first seen, and is treated as the time the finished steps took.
                long interval = this.startTime * -8169324714429008501L - DefinitionCache.sharedRef.getProgressTime((byte) -9);
                // A zero or negative interval leaves the result at count*100 with no smoothing.
                if (interval > 0L) {
                    // min is the expected time for the remaining steps if each takes
                    // interval/count, scaled by 10000 to match curr.
                    long min = 10000L * interval / viewportTargets * (max - viewportTargets);
                    long curr = (Clock.now(641111673) - -8169324714429008501L * this.startTime) * 10000L;
                    if (curr < min) {
                        // With count 2, next 4 and interval 1000, min is 10000*1000/2*2 =
                        // 10,000,000; 500 after startTime curr is 5,000,000, giving 200 +
                        // 2*5,000,000*100/10,000,000 = 300, halfway between the steps.
                        raw = (int) (viewportTargets * 100 + (max - viewportTargets) * curr * 100L / min);
                    } else {
                        // Once the expected time is used up the value holds at next*100 instead of
                        // running past the next step.
                        raw = max * 100;
                    }
                }
            }
        } else {
            // A changed or zero count restarts the timer: lastCount remembers it and startTime is
            // taken now, so a later call with the same count starts from count*100.
            this.lastCount = 233006161 * viewportTargets;
            this.startTime = Clock.now(-2060417745) * -2192558502370850269L;
        }
        return raw;
    }

    /**
     * Gives the same smoothed value as computeProgress, returning from each branch instead of
     * assigning a result.
     */
    int progressPercent(int index) {
        try {
            int c = DefinitionCache.sharedRef.getProgress(595552012);
            int p = 100 * c;
            if (-1156029263 * this.lastCount == c) {
                if (index == -1336299342) {
                    throw new IllegalStateException();
                }
                if (0 != c) {
                    if (index == -1336299342) {
                        throw new IllegalStateException();
                    }
                    int m = DefinitionCache.sharedRef.getNextProgress((byte) 65);
                    if (m > c) {
                        if (index == -1336299342) {
                            throw new IllegalStateException();
                        }
                        long t = this.startTime * -8169324714429008501L - DefinitionCache.sharedRef.getProgressTime((byte) -65);
                        if (t > 0L) {
                            if (index == -1336299342) {
                                throw new IllegalStateException();
                            }
                            long e = 10000L * t / c * (m - c);
                            long l = (Clock.now(-654027517) - -8169324714429008501L * this.startTime) * 10000L;
                            if (l < e) {
                                return (int) (c * 100 + (m - c) * l * 100L / e);
                            }
                            return m * 100;
                        }
                    }
                    // Reached when the next step is not ahead of the count or the interval is not
                    // positive: the plain count*100 is returned and the timer keeps running.
                    return p;
                }
            }
            // Reached when the count changed or is zero; the timer restarts as in computeProgress.
            this.lastCount = 233006161 * c;
            this.startTime = Clock.now(853547515) * -2192558502370850269L;
            return p;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.q(").append(')').toString());
        }
    }

    @Override
    public void drawWithLabel(boolean s) {
        // Same layout, hook order and status text as draw.
        int left = this.state.modelType.offset(this.state.width * 176292697, -638112335 * client.appletX, (byte) 0) + -237488779 * this.state.tileX;
        int top = this.state.alignment.offset(687155521 * this.state.depth, -515472989 * client.appletY, -1158629699) + this.state.tileY * -206129733;
        this.drawBackground(s, left, top, (byte) -80);
        this.drawForeground(s, left, top, (byte) 88);
        String stage = DefinitionCache.sharedRef.getStatusText(-1332841490);
        if (Clock.now(-1080029449) - -8169324714429008501L * this.startTime > 10000L) {
            stage = stage + " (" + DefinitionCache.sharedRef.getCurrentTask((byte) 46).id * 125734501 + ")";
        }
        this.component.drawCentered(stage, this.state.width * 176292697 / 2 + left, 4 + (687155521 * this.state.depth / 2 + top) + this.state.rotation * -525631281, 1857407213 * this.state.alpha, -1, 1173191726);
    }

    @Override
    public boolean isReady() {
        // Both archives are asked for the file named by state.scale even when the first already
        // lacks it; the result is true only when both have it.
        boolean ready = true;
        if (!this.archiveIndex.hasFile(589668307 * this.state.scale, 1987977576)) {
            ready = false;
        }
        if (!this.indexLoader.hasFile(this.state.scale * 589668307, 1972288940)) {
            ready = false;
        }
        return ready;
    }

    abstract void updateBorder(boolean active, int x, int y);

    @Override
    public void reloadResources() {
        // Builds the font the same way load does, replacing any existing component.
        ClientBuffer metrics = ClientBuffer.loadFromGroup(this.indexLoader, this.state.scale * 589668307);
        this.component = ActionDispatcher.fontFactory.createFont(metrics, ModelDataLoader.loadArray(this.archiveIndex, 589668307 * this.state.scale), true);
    }

    abstract void drawBar(boolean active, int x, int y);

    @Override
    public void loadResources() {
        // Same font build as load and reloadResources.
        ClientBuffer metrics = ClientBuffer.loadFromGroup(this.indexLoader, this.state.scale * 589668307);
        this.component = ActionDispatcher.fontFactory.createFont(metrics, ModelDataLoader.loadArray(this.archiveIndex, 589668307 * this.state.scale), true);
    }

    @Override
    public boolean isLoaded(int index) {
        try {
            // Same two-archive check as isReady.
            boolean ready = true;
            if (!this.archiveIndex.hasFile(589668307 * this.state.scale, 1494013834)) {
                ready = false;
            }
            if (!this.indexLoader.hasFile(this.state.scale * 589668307, 1594935348)) {
                if (index >= 386280345) {
                    throw new IllegalStateException();
                }
                ready = false;
            }
            return ready;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.t(").append(')').toString());
        }
    }

    @Override
    public boolean isComplete() {
        // Same two-archive check as isReady.
        boolean ready = true;
        if (!this.archiveIndex.hasFile(589668307 * this.state.scale, 1493119928)) {
            ready = false;
        }
        if (!this.indexLoader.hasFile(this.state.scale * 589668307, 1582441563)) {
            ready = false;
        }
        return ready;
    }

    @Override
    public boolean isFinished() {
        // Same two-archive check as isReady.
        boolean ready = true;
        if (!this.archiveIndex.hasFile(589668307 * this.state.scale, 1897901233)) {
            ready = false;
        }
        if (!this.indexLoader.hasFile(this.state.scale * 589668307, 2043019379)) {
            ready = false;
        }
        return ready;
    }

    abstract void updateBar(boolean active, int x, int y);

    abstract void updateIcon(boolean active, int x, int y);

    abstract void updateText(boolean active, int x, int y);

    abstract void updateFrame(boolean active, int x, int y);

    /**
     * Same smoothing as computeProgress; calling any of the three progress methods can reset
     * startTime, which also changes when the draw methods append the task id.
     */
    int progress() {
        int current = DefinitionCache.sharedRef.getProgress(265321016);
        int out = 100 * current;
        if (-1156029263 * this.lastCount == current && 0 != current) {
            int dest = DefinitionCache.sharedRef.getNextProgress((byte) 60);
            if (dest > current) {
                long elapsedMs = this.startTime * -8169324714429008501L - DefinitionCache.sharedRef.getProgressTime((byte) -88);
                if (elapsedMs > 0L) {
                    long dur = 10000L * elapsedMs / current * (dest - current);
                    long prog = (Clock.now(-1456939816) - -8169324714429008501L * this.startTime) * 10000L;
                    if (prog < dur) {
                        out = (int) (current * 100 + (dest - current) * prog * 100L / dur);
                    } else {
                        out = dest * 100;
                    }
                }
            }
        } else {
            this.lastCount = 233006161 * current;
            this.startTime = Clock.now(1861032032) * -2192558502370850269L;
        }
        return out;
    }

    abstract void drawIcon(boolean active, int x, int y);

    @Override
    public void drawLabel(boolean s) {
        // Same layout, hook order and status text as draw.
        int left = this.state.modelType.offset(this.state.width * 176292697, -638112335 * client.appletX, (byte) 0) + -237488779 * this.state.tileX;
        int top = this.state.alignment.offset(687155521 * this.state.depth, -515472989 * client.appletY, -1158629699) + this.state.tileY * -206129733;
        this.drawBackground(s, left, top, (byte) -94);
        this.drawForeground(s, left, top, (byte) 120);
        String stage = DefinitionCache.sharedRef.getStatusText(-1790705052);
        if (Clock.now(901657156) - -8169324714429008501L * this.startTime > 10000L) {
            stage = stage + " (" + DefinitionCache.sharedRef.getCurrentTask((byte) 75).id * 125734501 + ")";
        }
        this.component.drawCentered(stage, this.state.width * 176292697 / 2 + left, 4 + (687155521 * this.state.depth / 2 + top) + this.state.rotation * -525631281, 1857407213 * this.state.alpha, -1, 536214553);
    }

    /**
     * Adds right-click menu entries for inter. The local player gets at most a use-on-self entry;
     * any other entity gets a label with a level or total, possibly a targeted entry, one entry
     * per non-null option name (or one grey label when key is set), and, without key, a label
     * update on the first ranked entry with rank 23.
     */
    static void addChatMessage(Npc inter, boolean key, byte code) {
        try {
            // Once the option count reaches 411 this method adds nothing.
            if (-1388493735 * ChatFlag.optionCount >= 411) {
                if (code != 11) {
                    return;
                }
                return;
            }
            if (ViewportState.localPlayer == inter) {
                if (code != 11) {
                    return;
                }
                // The use-on-self entry needs menuOpen and bit 16 of Entity.targetFlags; it uses
                // action 16 and the selected cursor.
                if (client.menuOpen && (Entity.targetFlags * 1415632063 & 16) != 0) {
                    if (code != 11) {
                        throw new IllegalStateException();
                    } else {
                        LruCache.insertMenuEntry(client.statusText, client.examineSuffix + " " + ItemInfo.targetSeparator + " " + ModelDecoder2.colorTag(16777215, (byte) 101) + ChatPrefixes.useOnSelf.translate(client.language, (byte) 9), -1681902287 * ProgressBar.selectedCursor, 16, -1, 0L, 0, 0, true, false, inter.serverIndex * -1644954021, false, -163000154);
                    }

                }
            } else {
                String causeDisplay;
                // animId 0 shows a level, -1 shows the bare name, and any other value is shown as
                // a total after the skillTotalPrefix text.
                if (inter.animId * -1419258819 == 0) {
                    int level = 1;
                    // level stays 1 (colour by level difference) unless both endFrame values are
                    // set and the frame gap exceeds the smaller one; endFrames 5 and 3 give delta
                    // 3, and frames 40 and 45 differ by 5 > 3, so level becomes 0 and the text is
                    // plain white.
                    if (-1 != -1667962041 * ViewportState.localPlayer.endFrame) {
                        if (code != 11) {
                            return;
                        }
                        if (-1 != -1667962041 * inter.endFrame) {
                            int delta;
                            if (-1667962041 * ViewportState.localPlayer.endFrame < inter.endFrame * -1667962041) {
                                delta = ViewportState.localPlayer.endFrame * -1667962041;
                            } else {
                                delta = -1667962041 * inter.endFrame;
                            }

                            int tolerance = ViewportState.localPlayer.frame * 2068207351 - inter.frame * 2068207351;
                            if (tolerance < 0) {
                                if (code != 11) {
                                    throw new IllegalStateException();
                                }

                                tolerance = -tolerance;
                            }

                            if (tolerance > delta) {
                                level = 0;
                            }
                        }
                    }

                    String tag;
                    // alternateMode picks the skill-level prefix text; other modes use the
                    // combat-level prefix.
                    if (ClientConfig3.alternateMode == client.activeMode) {
                        if (code != 11) {
                            return;
                        }

                        tag = ChatPrefixes.skillLevelPrefix.translate(client.language, (byte) 9);
                    } else {
                        tag = ChatPrefixes.combatLevelPrefix.translate(client.language, (byte) 9);
                    }

                    String t = tag;
                    // When frame is at least startFrame the bracket holds the prefix and frame
                    // alone; otherwise the gap is appended, so frame 40 with startFrame 45 shows
                    // 40+5.
                    if (2068207351 * inter.frame >= inter.startFrame * 952787523) {
                        if (code != 11) {
                            return;
                        }
                        causeDisplay = inter.getDisplayNameWithFlags(true, (byte) -20) + (level != 0 ? ChatMessage.levelDiffColourTag(inter.frame * 2068207351, 2068207351 * ViewportState.localPlayer.frame, (byte) 127) : ModelDecoder2.colorTag(16777215, (byte) 25)) + ItemInfo.openBracket + t + inter.frame * 2068207351 + ItemInfo.closeBracket;
                    } else {
                        causeDisplay = inter.getDisplayNameWithFlags(true, (byte) -123) + (level != 0 ? ChatMessage.levelDiffColourTag(inter.frame * 2068207351, ViewportState.localPlayer.frame * 2068207351, (byte) 46) : ModelDecoder2.colorTag(16777215, (byte) 33)) + ItemInfo.openBracket + t + inter.frame * 2068207351 + "+" + (952787523 * inter.startFrame - inter.frame * 2068207351) + ItemInfo.closeBracket;
                    }
                } else if (-1419258819 * inter.animId == -1) {
                    causeDisplay = inter.getDisplayNameWithFlags(true, (byte) -48);
                } else {
                    causeDisplay = inter.getDisplayNameWithFlags(true, (byte) -113) + ItemInfo.openBracket + ChatPrefixes.skillTotalPrefix.translate(client.language, (byte) 9) + -1419258819 * inter.animId + ItemInfo.closeBracket;
                }

                // A targeted entry with action 15 is offered only when menuOpen is set, key is
                // false and bit 8 of targetFlags is on.
                if (client.menuOpen) {
                    if (code != 11) {
                        return;
                    }

                    if (!key) {
                        if (code != 11) {
                            throw new IllegalStateException();
                        }

                        if ((Entity.targetFlags * 1415632063 & 8) != 0) {
                            if (code != 11) {
                                throw new IllegalStateException();
                            }

                            LruCache.insertMenuEntry(client.statusText, client.examineSuffix + " " + ItemInfo.targetSeparator + " " + ModelDecoder2.colorTag(16777215, (byte) 28) + causeDisplay, -1681902287 * ProgressBar.selectedCursor, 15, -1, inter.serverIndex * -1644954021, 0, 0, true, false, -1644954021 * inter.serverIndex, false, -162240987);
                        }
                    }
                }

                // Without key, option slots 7 down to 0 are walked and each non-null name becomes
                // an entry; with key a single grey label entry is added instead.
                if (!key) {
                    if (code != 11) {
                        return;
                    }

                    for (int i = 7; i >= 0; --i) {

                        if (code != 11) {
                            return;
                        }
                        if (client.chatNames[i] != null) {
                            if (code != 11) {
                                throw new IllegalStateException();
                            }

                            short chatPriority = 0;
                            scoring: {
                                // Priority starts at 0; a slot flagged in priorityOptions raises
                                // it to 2000, except that an attack option in standardMode is
                                // scored by the rules below and skips that flag.
                                if (ClientConfig3.standardMode == client.activeMode) {

                                    if (code != 11) {
                                        throw new IllegalStateException();
                                    }

                                    // The option name is compared with the translated attack text,
                                    // ignoring case.
                                    if (client.chatNames[i].equalsIgnoreCase(ChatPrefixes.attackOption.translate(client.language, (byte) 9))) {
                                        // 2000 when the scene is loaded and inter's frame is above
                                        // the local player's.
                                        if (client.sceneLoaded && 2068207351 * inter.frame > ViewportState.localPlayer.frame * 2068207351) {
                                            if (code != 11) {
                                                throw new IllegalStateException();
                                            }

                                            chatPriority = 2000;
                                        }

                                        // When both pathLength values are non-zero they alone
                                        // decide: equal gives 2000 and different resets to 0,
                                        // overriding the frame rule.
                                        if (0 != -1936795659 * ViewportState.localPlayer.pathLength && 0 != -1936795659 * inter.pathLength) {
                                            if (-1936795659 * inter.pathLength == ViewportState.localPlayer.pathLength * -1936795659) {
                                                chatPriority = 2000;
                                                break scoring;
                                            }
                                            chatPriority = 0;
                                            break scoring;
                                        }
                                        // Otherwise a dead target also scores 2000, and an earlier
                                        // 2000 from the frame rule is kept.
                                        if (inter.isDead) {
                                            chatPriority = 2000;
                                        }
                                        break scoring;
                                    }
                                }

                                if (client.priorityOptions[i]) {
                                    chatPriority = 2000;
                                }
                            }

                            // The slot's packedTileIndices value is added and the sum cast to
                            // short, so 2000 + 31000 wraps to -32536.
                            chatPriority = (short) (chatPriority + client.packedTileIndices[i]);
                            // A slot icon of -1 falls back to the client default icon.
                            int icon = client.tabIcons[i] == -1 ? -62605557 * client.defaultTabIcon : client.tabIcons[i];
                            LruCache.insertMenuEntry(client.chatNames[i], ModelDecoder2.colorTag(16777215, (byte) 10) + causeDisplay, icon, chatPriority, -1, -1644954021 * inter.serverIndex, 0, 0, true, false, -1644954021 * inter.serverIndex, false, -461791460);
                        }
                    }
                } else {
                    // The grey label has empty action text and icon -1, and passes its two flags
                    // as false, true where the option entries pass true, false.
                    LruCache.insertMenuEntry(ModelDecoder2.colorTag(13421772, (byte) 64) + causeDisplay, "", -1, -1, 0, 0L, 0, 0, false, true, -1644954021 * inter.serverIndex, false, -100067282);
                }

                if (!key) {
                    if (code != 11) {
                        return;
                    }

                    // Only the first entry with rank 23 gets its label replaced; the method
                    // returns right after.
                    for (RankedEntry chat = (RankedEntry) ChatFlag.entries.first(-1412752074); chat != null; chat = (RankedEntry) ChatFlag.entries.next(-2074999157)) {
                        if (23 == 522913343 * chat.rank) {
                            chat.label = ModelDecoder2.colorTag(16777215, (byte) 69) + causeDisplay;
                            return;
                        }
                    }

                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.ba(").append(')').toString());
        }
    }

    // Reads a 2-bit size code followed by a value of 0, 5, 8 or 11 bits.
    static int readSmallInt(Buffer buf, int index) {
        try {
            // Results range 0..2047; code 2 followed by bits 00101010 gives 42, while code 0 reads
            // no further bits.
            int bits = buf.readBits(2, -1871259911);
            int out;
            if (bits == 0) {
                if (index <= -1184592648) {
                    throw new IllegalStateException();
                }

                out = 0;
            } else if (bits == 1) {
                out = buf.readBits(5, -1574948673);
            } else if (bits == 2) {
                out = buf.readBits(8, -1371420586);
            } else {
                out = buf.readBits(11, -1945790854);
            }

            return out;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.x(").append(')').toString());
        }
    }

    static final void runCommand(ScriptState state, int code) {
        try {
            // Lowers the int stack size; the three values starting at the new top are read below.
            state.intStackSize -= 819078199;
            // The first two values are packed as high and low 16 bits, so 3 and 7 give 196615, and
            // the third follows as the next argument of a chat message of kind 5 with empty text.
            ChatMessages.add(5, (state.intStack[-117934955 * state.intStackSize] << 16) | state.intStack[-117934955 * state.intStackSize + 1], state.intStack[-117934955 * state.intStackSize + 2], "", (byte) -22);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.aqx(").append(')').toString());
        }
    }

    // Takes a node from the free list when one is available, otherwise allocates a new one.
    static PoolNode obtainNode(SceneObject so, int index) {
        try {
            PoolNode node;
            // With an empty free list a fresh node is made; otherwise the head is unlinked and the
            // pool size counter lowered.
            if (PoolNode.freeList == null) {
                node = new PoolNode();
            } else {
                node = PoolNode.freeList;
                PoolNode.freeList = PoolNode.freeList.nextFree;
                // Clearing nextFree keeps the handed-out node from still pointing into the free
                // list.
                node.nextFree = null;
                PoolNode.poolSize -= 157211929;
            }

            // Set on both paths, replacing whatever a recycled node held.
            node.value = so;
            return node;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.o(").append(')').toString());
        }
    }

    static final void readScreenSize(ScriptState state, byte code) {
        try {
            // Lowers the int stack size; the first value read becomes minZoomWidth and the next
            // maxZoomWidth.
            state.intStackSize -= 1977707898;
            // The short cast keeps only the low 16 bits, so 70000 becomes 4464 and 40000 becomes
            // -25536; zero or below falls back to 256.
            client.minZoomWidth = (short) state.intStack[-117934955 * state.intStackSize];
            if (client.minZoomWidth <= 0) {
                client.minZoomWidth = 256;
            }

            // Same truncation, with 205 as the fallback for maxZoomWidth.
            client.maxZoomWidth = (short) state.intStack[-117934955 * state.intStackSize + 1];
            if (client.maxZoomWidth <= 0) {
                client.maxZoomWidth = 205;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.apa(").append(')').toString());
        }
    }

    public static void applyClientSizes(int no) {
        try {
            // The current zoom and view sizes are copied into saved fields before any are
            // overwritten, and hasSavedState marks that the copy exists.
            ArchiveLoader2.savedUy = client.minZoomHeight;
            WidgetHandler.savedMaxZoomHeight = client.maxZoomHeight;
            ViewState.savedMinViewHeight = client.minViewHeight;
            ArchiveLoader2.savedUw = client.maxViewWidth;
            ArchiveLoader2.hasSavedState = true;
            // startTime records the scene renderer's elapsed time at this point.
            ArchiveLoader2.startTime = PlayerMode.sceneRenderer.elapsedTime(945606301) * -927501077;
            // Both scale terms must be non-zero, which also guards the division below; otherwise
            // the sizes stay as they were.
            if (0 != 70618361 * ArchiveLoader2.scaleNumerator && -1741354555 * ArchiveLoader2.scaleDenominator != 0) {
                if (no <= -1400185731) {

                    return;
                }

                // Both view values are forced to 334.
                client.minViewHeight = 334;
                client.maxViewWidth = 334;
                // Both zoom heights get the same value, derived from the scale numerator divided
                // by the denominator.
                client.maxZoomHeight = client.minZoomHeight = (short) (1796862464 * ArchiveLoader2.scaleNumerator / (ArchiveLoader2.scaleDenominator * -1741354555));
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("hc.x(").append(')').toString());
        }
    }
}
