/*
 * Runs the client's staged startup and its loading screen. processState does the work of the stage
 * held in ArchiveStore.currentState, such as opening cache archives, waiting on downloads,
 * building definition loaders and applying settings, and returns a percentage early while a stage
 * is unfinished. updateFrame turns the current stage into status text and a percent and passes
 * them to the LoaderWorker that startWorker runs on its own thread. It also hands that worker the
 * StreamTasks built from the loadingMusic archive, one at a time. The stage list, tasks, opened
 * archives and pending-reset data sit in static fields these methods share, and MODE_16 stops and
 * joins the worker and drops the loading-music state.
 */
package unnamed;

public class GameStateManager
{
    /**
     * Stage list from DisplayMode.valuesAt. updateFrame loads it lazily and reset clears it;
     * advanceState steps through it using the current stage's id as the position.
     */
    static DisplayMode[] states;
    /**
     * Per-entity weights for the MODE_6 total, indexed like NameLookup.entities. The 41 entries
     * sum to 100, and the static block keeps that sum, so the weighted total reaches 100 once
     * every weighted entity reports 100; an entity at 99 with weight 50 adds only 49.
     */
    static final int[] weights = new int[]{6, 4, 1, 2, 0, 4, 0, 50, 2, 2, 2, 0, 2, 1, 5, 0, 2, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 0, 0, 2};
    /**
     * One StreamTask per PathEntry, built in MODE_1. updateFrame hands them to the worker one
     * after another and MODE_16 drops them.
     */
    static StreamTask[] tasks;
    /**
     * Built over bundle in MODE_1. It loads the data behind each entry, and its hasNext decides
     * how the task sequence restarts.
     */
    static PathFinder pathFinder;
    /**
     * Read through its multiplier, this is the position of the task last handed to the worker;
     * updateFrame runs only the task right after it.
     */
    static int taskIndex = -774384489;
    /**
     * Archive opened in MODE_0 from soundBank or soundBankAlt. It backs SoundInit, the shared
     * SynthConfig and the first AssetBatch.
     */
    static ArchiveStore loadSet;
    /**
     * The loadingMusic archive, also published as MusicIndex.musicArchive; its completion is one
     * of the four parts of MODE_1's total.
     */
    static ArchiveStore bundle;
    /**
     * Group count of loadSet, stored when MODE_1 finishes; the three progress getters return it.
     */
    static int progress;
    static int totalSize;
    /**
     * Text that updateFrame composes on each call and passes to the worker's update.
     */
    static String statusText;
    /**
     * Set by reset and cleared when updateFrame sees the switch to MODE_17, which then calls
     * playTrack with pendingName.
     */
    static boolean pendingReset = false;
    static String pendingName;
    /**
     * Baseline of the MODE_6 weighted total. While it reads as negative, the next unfinished total
     * becomes the starting point.
     */
    static int cachedPercent = -2024318011;
    /**
     * Opened from ArchiveIds.shared in MODE_5 and also published as nativeArchive and
     * Bits.nativeLoader.
     */
    public static ArchiveStore sharedState;
    /** The native libraries' archive (id 30), whose checksum the login block sends: sharedState. */
    static ArchiveStore nativeArchive;

    /**
     * Queues a restart. ItemHandler.username goes into pendingName and ItemHandler.password into
     * MusicTrack.trackName for the playTrack call made on the next move to MODE_17. Clearing
     * states and the loader makes the next updateFrame start again from the first stage, and
     * MODE_0 then builds a fresh MapRegionLoader.
     */
    public static void reset() {
        GameStateManager.pendingReset = true;
        GameStateManager.pendingName = ItemHandler.username;
        MusicTrack.trackName = ItemHandler.password;
        ClientActions.setBusy(false, 1164071122);
        ArchiveIndex.resetCounters((byte)2);
        GameStateManager.states = null;
        LoaderHolder.loader = null;
        // This comes after everything else is cleared. updateFrame's task loop holds back while
        // client.gameState reads 19.
        ModelLocation.updateClientState(19, (byte)-82);
    }

    /**
     * isPending and isActive return this same flag.
     */
    public static boolean isPendingReset() {
        return GameStateManager.pendingReset;
    }

    /**
     * progress is a group count set in MODE_1, not a percentage. Before then the field holds its
     * default of 0, and this returns 0.
     */
    public static int getProgress() {
        return -1480882167 * GameStateManager.progress;
    }

    public static boolean isPending() {
        return GameStateManager.pendingReset;
    }

    /**
     * Called per frame. The first call loads the stage list, selects its first stage and stamps
     * the start time that later goes to the worker.
     */
    public static void updateFrame() {
        if (GameStateManager.states == null) {
            GameStateManager.states = DisplayMode.valuesAt(932219865);
            ArchiveStore.currentState = GameStateManager.states[0];
            SpriteAnchorD.startTime = Clock.now(1790212583) * 6056979202824936745L;
        }
        if (DefinitionCache.sharedRef == null) {
            Bootstrap.init(656084308);
        }
        // previous is captured before Timing.elapsed runs and compared after it. A stage change
        // made during that call is therefore what routes control into the MODE_17 or transition
        // branches.
        DisplayMode previous = ArchiveStore.currentState;
        int elapsed = Timing.elapsed((byte)1);
        if (previous == ArchiveStore.currentState) {
            GameStateManager.statusText = ArchiveStore.currentState.primary.format(client.language, (byte)9);
            if (ArchiveStore.currentState.clamped) {
                // Clamped stages move the percent linearly from the stage's group value toward its
                // limit as elapsed grows. For example, group 20, limit 60 and elapsed 50 give 20 +
                // 40 * 50 / 100 = 40.
                LoadingProgress.percent = 179048461 * (ArchiveStore.currentState.group * -150404965 + (1375836851 * ArchiveStore.currentState.limit - -150404965 * ArchiveStore.currentState.group) * elapsed / 100);
            }
            if (ArchiveStore.currentState.wrapping) {
                // The number and a % sign are appended directly to the text, with no space between
                // them.
                GameStateManager.statusText = GameStateManager.statusText + -756629819 * LoadingProgress.percent + "%";
            }
        }
        else if (ArchiveStore.currentState == DisplayMode.MODE_17) {
            // Entering MODE_17 drops the worker reference. The update block below is then skipped
            // this frame, and the next call runs Bootstrap.init again while the reference stays
            // null.
            DefinitionCache.sharedRef = null;
            ModelLocation.updateClientState(11, (byte)68);
            if (GameStateManager.pendingReset) {
                // The flag is cleared before playTrack is called, so each reset leads to one
                // playTrack call.
                GameStateManager.pendingReset = false;
                MusicPlayer2.playTrack(GameStateManager.pendingName, MusicTrack.trackName, -83333618);
            }
        }
        else {
            // On any other stage change, the text is the fallback message of the stage just left
            // and the percent is pinned to that stage's limit. The new stage decides whether a
            // percent is appended, but the number shown is the old stage's limit.
            GameStateManager.statusText = previous.fallback.format(client.language, (byte)9);
            if (ArchiveStore.currentState.wrapping) {
                GameStateManager.statusText = GameStateManager.statusText + 1375836851 * previous.limit + "%";
            }
            LoadingProgress.percent = previous.limit * 839125783;
            if (ArchiveStore.currentState.clamped || previous.clamped) {
                // If either stage interpolates, the start stamp is renewed; the worker's update
                // call below receives the same stamp.
                SpriteAnchorD.startTime = Clock.now(-80078319) * 6056979202824936745L;
            }
        }
        if (DefinitionCache.sharedRef != null) {
            // The worker receives the stamp, text, percent and stage on every call, whether or not
            // the stage changed.
            DefinitionCache.sharedRef.update(-6082504806996193511L * SpriteAnchorD.startTime, GameStateManager.statusText, LoadingProgress.percent * -756629819, ArchiveStore.currentState, -1038347785);
            if (GameStateManager.tasks != null) {
                // The scan starts just after taskIndex. A task qualifies only when it is the next
                // one, reports at least 100, client.gameState doesn't read 19 and the worker
                // canAdvance. Later tasks wait their turn even when they are already complete.
                int i = 1 + 20387033 * GameStateManager.taskIndex;
                while (i < GameStateManager.tasks.length) {
                    if (GameStateManager.tasks[i].getPercent(1560630848) >= 100 && GameStateManager.taskIndex * 20387033 == i - 1 && client.gameState * 2033567995 != 19 && DefinitionCache.sharedRef.canAdvance((byte)0)) {
                        try {
                            // If closing a task throws, the whole sequence is abandoned: tasks
                            // becomes null, so this block and the flush methods do nothing from
                            // then on.
                            GameStateManager.tasks[i].close((short)679);
                        }
                        catch (Exception ex) {
                            GameStateManager.tasks = null;
                            return;
                        }
                        // The closed task is passed to the worker, and taskIndex is advanced past
                        // it.
                        DefinitionCache.sharedRef.runTask(GameStateManager.tasks[i], (byte)(-81));
                        GameStateManager.taskIndex += 774384489;
                        // After the last task, and only when there are two or more tasks,
                        // taskIndex is rewound; with a single task nothing is rewound.
                        if (20387033 * GameStateManager.taskIndex >= GameStateManager.tasks.length - 1 && GameStateManager.tasks.length > 1) {
                            // When pathFinder.hasNext reports more, taskIndex becomes 0, so the
                            // next scan begins at task 1 and task 0 is not replayed; otherwise it
                            // takes the value the false branch gives.
                            GameStateManager.taskIndex = ((GameStateManager.pathFinder.hasNext((byte)6)) ? 0 : -1) * 774384489;
                        }
                    }
                    ++i;
                }
            }
        }
    }

    /**
     * Same steps as updateFrame; only the trailing integer arguments of its calls differ.
     */
    public static void updateFrameAlt() {
        if (GameStateManager.states == null) {
            GameStateManager.states = DisplayMode.valuesAt(952720694);
            ArchiveStore.currentState = GameStateManager.states[0];
            SpriteAnchorD.startTime = Clock.now(647232028) * 6056979202824936745L;
        }
        if (DefinitionCache.sharedRef == null) {
            Bootstrap.init(1749785472);
        }
        DisplayMode previous = ArchiveStore.currentState;
        int elapsed = Timing.elapsed((byte)1);
        if (previous == ArchiveStore.currentState) {
            GameStateManager.statusText = ArchiveStore.currentState.primary.format(client.language, (byte)9);
            if (ArchiveStore.currentState.clamped) {
                LoadingProgress.percent = 179048461 * (ArchiveStore.currentState.group * -150404965 + (1375836851 * ArchiveStore.currentState.limit - -150404965 * ArchiveStore.currentState.group) * elapsed / 100);
            }
            if (ArchiveStore.currentState.wrapping) {
                GameStateManager.statusText = GameStateManager.statusText + -756629819 * LoadingProgress.percent + "%";
            }
        }
        else if (ArchiveStore.currentState == DisplayMode.MODE_17) {
            DefinitionCache.sharedRef = null;
            ModelLocation.updateClientState(11, (byte)3);
            if (GameStateManager.pendingReset) {
                GameStateManager.pendingReset = false;
                MusicPlayer2.playTrack(GameStateManager.pendingName, MusicTrack.trackName, -83333618);
            }
        }
        else {
            GameStateManager.statusText = previous.fallback.format(client.language, (byte)9);
            if (ArchiveStore.currentState.wrapping) {
                GameStateManager.statusText = GameStateManager.statusText + 1375836851 * previous.limit + "%";
            }
            LoadingProgress.percent = previous.limit * 839125783;
            if (ArchiveStore.currentState.clamped || previous.clamped) {
                SpriteAnchorD.startTime = Clock.now(-1695352939) * 6056979202824936745L;
            }
        }
        if (DefinitionCache.sharedRef != null) {
            DefinitionCache.sharedRef.update(-6082504806996193511L * SpriteAnchorD.startTime, GameStateManager.statusText, LoadingProgress.percent * -756629819, ArchiveStore.currentState, -1237557135);
            if (GameStateManager.tasks != null) {
                int i = 1 + 20387033 * GameStateManager.taskIndex;
                while (i < GameStateManager.tasks.length) {
                    if (GameStateManager.tasks[i].getPercent(1354071581) >= 100 && GameStateManager.taskIndex * 20387033 == i - 1 && client.gameState * 2033567995 != 19 && DefinitionCache.sharedRef.canAdvance((byte)0)) {
                        try {
                            GameStateManager.tasks[i].close((short)679);
                        }
                        catch (Exception ex) {
                            GameStateManager.tasks = null;
                            return;
                        }
                        DefinitionCache.sharedRef.runTask(GameStateManager.tasks[i], (byte)(-67));
                        GameStateManager.taskIndex += 774384489;
                        if (20387033 * GameStateManager.taskIndex >= GameStateManager.tasks.length - 1 && GameStateManager.tasks.length > 1) {
                            GameStateManager.taskIndex = ((GameStateManager.pathFinder.hasNext((byte)41)) ? 0 : -1) * 774384489;
                        }
                    }
                    ++i;
                }
            }
        }
    }

    /**
     * Same value as getProgress.
     */
    public static int getProgressPercent() {
        return -1480882167 * GameStateManager.progress;
    }

    /**
     * Runs Bootstrap.init when no worker exists. With stopNow it then asks the worker to stop
     * without waiting for it, whereas joinWorker blocks until the thread ends.
     */
    public static void setActive(final boolean stopNow) {
        if (DefinitionCache.sharedRef == null) {
            Bootstrap.init(-751095459);
        }
        if (stopNow) {
            DefinitionCache.sharedRef.requestStop(950466342);
        }
    }

    public static void joinWorker() {
        if (DefinitionCache.sharedRef != null) {
            DefinitionCache.sharedRef.stop((byte)75);
        }
        // InterruptedException is swallowed and the join retried, so this returns only after the
        // thread has ended. The thread reference itself stays set.
        if (ArchiveDecoder.thread != null) {
            while (true) {
                try {
                    ArchiveDecoder.thread.join();
                }
                catch (InterruptedException ignored) {
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Both methods read the worker's getCount and need a worker in DefinitionCache.sharedRef; only
     * their trailing argument differs.
     */
    public static int getLoadingStep() {
        return DefinitionCache.sharedRef.getCount(2010006445);
    }

    public static int getLoadingCount() {
        return DefinitionCache.sharedRef.getCount(1628469832);
    }

    /**
     * Selects the stage after the current one in states, using the current stage's id as its
     * position, and stays put on the last stage. It returns 100 whether or not it moved; for
     * example, id 5 in an 18-stage list selects states[6].
     */
    static int advanceState() {
        final int index = 125734501 * ArchiveStore.currentState.id;
        if (index < GameStateManager.states.length - 1) {
            ArchiveStore.currentState = GameStateManager.states[1 + index];
        }
        return 100;
    }

    /**
     * Closes every task through a local copy of the array reference. If one close throws, the
     * exception propagates and the remaining tasks stay open; unlike in updateFrame, tasks is not
     * set to null.
     */
    public static void flushTasks() {
        if (null != GameStateManager.tasks) {
            final StreamTask[] current = GameStateManager.tasks;
            for (int i = 0; i < current.length; ++i) {
                current[i].close((short)679);
            }
        }
    }

    /**
     * Same as flushTasks.
     */
    public static void flushTasksAlt() {
        if (null != GameStateManager.tasks) {
            final StreamTask[] current = GameStateManager.tasks;
            for (int i = 0; i < current.length; ++i) {
                current[i].close((short)679);
            }
        }
    }

    /**
     * Same as advanceState.
     */
    static int advanceStateAlt() {
        final int index = 125734501 * ArchiveStore.currentState.id;
        if (index < GameStateManager.states.length - 1) {
            ArchiveStore.currentState = GameStateManager.states[1 + index];
        }
        return 100;
    }

    /**
     * Same as setActive apart from the argument passed to Bootstrap.init.
     */
    public static void setActiveAlt(final boolean stopNow) {
        if (DefinitionCache.sharedRef == null) {
            Bootstrap.init(-1179077190);
        }
        if (stopNow) {
            DefinitionCache.sharedRef.requestStop(950466342);
        }
    }

    /**
     * Each stage is tested with its own if rather than else-if. An unfinished stage returns its
     * percentage early; otherwise control falls through to MainGroups.finishStep.
     */
    static int processState() {
        // While the safeMode setting reads 0, an s or S among this frame's key events turns it on
        // and records that a key did it, which suppresses MODE_16's own notice. The scan stops at
        // the first match.
        if (SettingsStore.settings.safeMode.get(-1054199273) == 0) {
            for (int i = 0; i < 639098537 * client.keyEventCount; i++) {
                if (client.keyEvents[i].getKeyChar(-2112448093) == 's' || client.keyEvents[i].getKeyChar(-1706409019) == 'S') {
                    SettingsStore.settings.set(SettingsStore.settings.safeMode, 1, 126215893);
                    client.safeModeByKey = true;
                    Notifier.post(LoaderMessages.safeModeKeyPressed, (byte)74);
                    break;
                }
            }
        }
        if (DisplayMode.MODE_0 == ArchiveStore.currentState) {
            // The loader is built once and kept across calls; reset clears it so the next MODE_0
            // builds a new one.
            if (LoaderHolder.loader == null) {
                LoaderHolder.loader = new MapRegionLoader(CacheFiles.dataFile, CacheIndex.masterIndex, IndexFiles.files, CacheConfig.options, CacheConfig.limits);
            }
            // Returns 0 on each call until the loader is ready, before any archive is opened.
            if (!LoaderHolder.loader.isReady(-434812604)) {
                return 0;
            }
            Display.redraw(0, null, true, (byte)-64);
            // The alternate sound bank is chosen when SystemCheck.hasFeature is false, and MODE_1
            // reads the percent of the matching entity.
            LoaderFlags.alternateSoundBank = !SystemCheck.hasFeature(-611591393);
            GameStateManager.loadSet = ArchiveFactory.open(LoaderFlags.alternateSoundBank ? ArchiveIds.soundBankAlt : ArchiveIds.soundBank, false, 1, true, true, -1225226179);
            GameStateManager.bundle = ArchiveFactory.open(ArchiveIds.loadingMusic, false, 1, true, true, -1069240740);
            MusicIndex.musicArchive = GameStateManager.bundle;
            ClientActions.instrumentArchive = ArchiveFactory.open(ArchiveIds.instruments, false, 1, true, true, 1819853398);
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_1) {
            boolean complete = GameStateManager.bundle.isComplete(-414687119);
            // three archive loaders and the bundle, each counting up to 100
            int total = NameLookup.entities[ArchiveIds.loadingMusic.getId(-420171348)].getLoadPercent(-179127218)
                    + NameLookup.entities[LoaderFlags.alternateSoundBank ? ArchiveIds.soundBankAlt.getId(-420171348) : ArchiveIds.soundBank.getId(-420171348)].getLoadPercent(-392828830)
                    + NameLookup.entities[ArchiveIds.instruments.getId(-420171348)].getLoadPercent(1652901711) + (complete ? 100 : GameStateManager.bundle.getCompletion(-1178402668));
            // Below the 400 that all four parts reach together, the stage reports their average;
            // for example, 100 + 100 + 60 + 40 = 300 gives 75.
            if (400 != total) {
                return total / 4;
            }
            GameStateManager.progress = GameStateManager.loadSet.getGroupCount((byte)-107) * 1278903865;
            GameStateManager.totalSize = GameStateManager.bundle.getGroupCount((byte)-68) * -772357099;
            SoundInit.prepare(GameStateManager.loadSet, -1742418462);
            // The loadingTheme setting selects the entries, and an empty result falls back to
            // theme 0. If that is empty too, no tasks are built and tasks keeps its previous
            // value.
            int theme = SettingsStore.settings.loadingTheme.read((byte)8);
            GameStateManager.pathFinder = new PathFinder(client.activeMode, client.language, GameStateManager.bundle);
            PathEntry[] entries = GameStateManager.pathFinder.getEntries(theme, 352464997);
            if (0 == entries.length) {
                entries = GameStateManager.pathFinder.getEntries(0, 1230712729);
            }
            // All tasks share one SynthConfig over loadSet and the instrument archive. Each task
            // gets the data loaded for its entry, plus the entry's offset and duration.
            SynthConfig synth = new SynthConfig(GameStateManager.loadSet, ClientActions.instrumentArchive);
            if (entries.length > 0) {
                GameStateManager.tasks = new StreamTask[entries.length];
                for (int i = 0; i < GameStateManager.tasks.length; i++) {
                    GameStateManager.tasks[i] = new StreamTask(GameStateManager.pathFinder.load(317822577 * entries[i].id, -1166160932), -380522977 * entries[i].offset,
                            entries[i].duration * -68435153, synth);
                }
            }
        }
        if (DisplayMode.MODE_2 == ArchiveStore.currentState) {
            // This first AssetBatch is the one MODE_3 waits on and MODE_4 applies; MODE_6 replaces
            // it.
            AssetLoaders.active = new AssetBatch(GameStateManager.loadSet, ClientActions.instrumentArchive, Assets.getDefaults((byte)36));
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_3) {
            int loaded = AssetLoaders.active.getLoaded(1476341884);
            int total = AssetLoaders.active.getTotal(59583342);
            // When total is 0 the check fails, so no division happens. Otherwise 30 loaded of 120,
            // for example, returns 25.
            if (loaded < total) {
                return 100 * loaded / total;
            }
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_4) {
            // Without tasks the stage passes straight on. With tasks it waits for task 0 and, when
            // there are at least two and pathFinder.hasNext, for task 1 as well.
            if (null != GameStateManager.tasks && GameStateManager.tasks.length > 0) {
                if (GameStateManager.tasks[0].getPercent(1837760456) < 100) {
                    return 0;
                }
                if (GameStateManager.tasks.length > 1 && GameStateManager.pathFinder.hasNext((byte)82) && GameStateManager.tasks[1].getPercent(1605291633) < 100) {
                    return 0;
                }
            }
            // Once ready, the batch is applied to client.audioMixer, the sound output is attached
            // and client state 4 is set.
            AssetLoaders.active.apply(client.audioMixer, (short)-209);
            AudioOutput.attach(SoundSystem.output, (short)-30774);
            ModelLocation.updateClientState(4, (byte)42);
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_5) {
            // Later stages dereference these archive fields without null checks; MODE_7 reads
            // DefaultsStore.defaultsArchive and MODE_10 reads most of the others. This stage must
            // therefore have run first. The flags and counts passed to ArchiveFactory.open differ
            // from archive to archive.
            SpriteStore.spriteArchive = ArchiveFactory.open(ArchiveIds.sprites, false, 1, false, true, 1416084139);
            FrameStore.frameArchive = ArchiveFactory.open(ArchiveIds.frames, false, 1, false, true, 1046600351);
            FrameBaseStore.frameBaseArchive = ArchiveFactory.open(ArchiveIds.frameBases, false, 1, false, true, -697676648);
            CacheConfig.configArchive = ArchiveFactory.open(ArchiveIds.config, false, 1, true, true, 766448260);
            InterfaceStore.interfaceArchive = ArchiveFactory.open(ArchiveIds.interfaces, false, 1, true, true, 1685928349);
            MapStore.mapArchive = ArchiveFactory.open(ArchiveIds.maps, true, 1, false, true, 628657930);
            ModelStore.modelArchive = ArchiveFactory.open(ArchiveIds.models, false, 1, false, true, -848089648);
            TextureStore.textureArchive = ArchiveFactory.open(ArchiveIds.textures, true, 1, false, true, 420543355);
            TextureSpriteStore.textureSpriteArchive = ArchiveFactory.open(ArchiveIds.textureSprites, true, 1, false, true, -652243978);
            BinaryStore.binaryArchive = ArchiveFactory.open(ArchiveIds.binary, false, 1, false, true, 243776433);
            SynthIndex.synthArchive = ArchiveFactory.open(ArchiveIds.soundEffects, false, 1, true, true, 1336607466);
            if (!ScriptHandlers.enabled) {
                // This happens only when ScriptHandlers.enabled is false. The same flag moves two
                // MODE_6 weights into entry 0 and decides whether MODE_7 calls the audio engine's
                // configure.
                MapRegionLoader.worldMapArchive = ArchiveFactory.open(ArchiveIds.worldMap, true, 1, false, false, -523921629);
                WorldMapStore.worldMapDataArchive = ArchiveFactory.open(ArchiveIds.worldMapData, true, 1, false, false, 144300352);
                // The sound manager, set up under the same flag (MODE_7), reads its sound effects
                // from the first (14); the second holds the world map's areas ("details", Camera.init).
                MapRegionLoader.sharedInstance = MapRegionLoader.worldMapArchive;
            }
            InterfaceUtil.fontArchive = ArchiveFactory.open(ArchiveIds.fonts, false, 1, true, true, 66565645);
            ItemStore.itemArchive = ArchiveFactory.open(ArchiveIds.items, false, 1, true, true, 54323936);
            SpotStore.spotArchive = ArchiveFactory.open(ArchiveIds.spots, false, 1, true, true, 548573258);
            ObjectStore.objectArchive = ArchiveFactory.open(ArchiveIds.objects, false, 1, true, true, -221202787);
            ConfigGroup.skeletonArchive = ArchiveFactory.open(ArchiveIds.skeletons, false, 1, true, true, 1793042879);
            ParticleStore.particleArchive = ArchiveFactory.open(ArchiveIds.particles, false, 1, true, true, 402194560);
            WorldStore.worldArchive = ArchiveFactory.open(ArchiveIds.worlds, false, 1, true, true, 1971135044);
            ScriptLoader.scriptArchive = ArchiveFactory.open(ArchiveIds.scripts, true, 1, false, true, -257656625);
            GlyphStore.glyphArchive = ArchiveFactory.open(ArchiveIds.glyphs, false, 1, true, true, 1115696269);
            GlyphMetricStore.metricArchive = ArchiveFactory.open(ArchiveIds.glyphMetrics, false, 1, true, true, -1015242341);
            MaterialStore.materialArchive = ArchiveFactory.open(ArchiveIds.materials, true, 1, true, true, 798860561);
            ShaderLoader.shaderArchive = ArchiveFactory.open(ArchiveIds.shaders, false, 1, true, true, -117769204);
            LoadingSpriteIndex.loadingSpriteArchive = ArchiveFactory.open(LoadingSpriteIndex.LOADING_SPRITES, false, 1, false, true, -117769204);
            DefaultsStore.defaultsArchive = ArchiveFactory.open(ArchiveIds.defaults, true, 1, true, true, -1626421713);
            MapIconStore.mapIconArchive = ArchiveFactory.open(ArchiveIds.mapIcons, false, 1, true, true, 289620851);
            GameStateManager.sharedState = ArchiveFactory.open(ArchiveIds.shared, true, 1, false, true, -3132317);
            TitleStore.titleArchive = ArchiveFactory.open(ArchiveIds.title, true, 1, false, true, 1298529904);
            MiscStore.miscArchive = ArchiveFactory.open(ArchiveIds.misc, true, 1, true, true, -336256550);
            ExtendedStore.extendedArchive = ArchiveFactory.open(ArchiveIds.extended, true, 2, false, true, 280154577);
            MapRegionLoader.jingleArchive = ArchiveFactory.open(ArchiveIds.jingles, false, 1, true, true, 280154577);
            // The sound manager's music and jingles (EffectManager, local).
            SettingValue.localArchive = MapRegionLoader.jingleArchive;
            SettingValue.cutsceneArchive = ArchiveFactory.open(ArchiveIds.cutscenes, false, 1, true, true, 280154577);
            // The login block and the config wait (LoadProgressTracker) read some of the archives
            // above under names of their own (ArchiveIds gives the ids they share).
            ThreadFlusher.enumArchive = WorldStore.worldArchive;
            NpcIndex.npcArchive = TitleStore.titleArchive;
            SceneObject.seqArchive = ConfigGroup.skeletonArchive;
            DecodedItem.varbitArchive = MiscStore.miscArchive;
            InputHandler.globalQuickChatArchive = GlyphMetricStore.metricArchive;
            GameStateManager.nativeArchive = GameStateManager.sharedState;
            Bits.nativeLoader = GameStateManager.nativeArchive;
            // The config wait's five slots no name places (H, K, J, F, M), by their order among
            // the slots whose archives are known: the quick chat archive beside 25, then 19
            // between 17 and 20, then the archives above 25 opened here with the config ones.
            ScrollHandler.scrollFile = GlyphStore.glyphArchive;
            CacheRegistry.cacheFile = ItemStore.itemArchive;
            RenderMode.renderFile = MaterialStore.materialArchive;
            DataHandles.dataHandle = ParticleStore.particleArchive;
            Actor.fileJ = MapIconStore.mapIconArchive;
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_6) {
            // Each non-null entity adds its percent scaled by its weight, with the fraction
            // dropped per entity; null entities add nothing.
            int total = 0;
            for (int i = 0; i < NameLookup.entities.length; i++) {
                if (NameLookup.entities[i] != null) {
                    total += NameLookup.entities[i].getLoadPercent(-1614761095) * GameStateManager.weights[i] / 100;
                }
            }
            if (total != 100) {
                // The first unfinished total seen becomes the baseline, so the bar counts from
                // where this stage began: baseline 40 and total 70 give 100 * 30 / 60 = 50. The
                // baseline is taken from a total other than 100, so the divisor is not zero.
                if (GameStateManager.cachedPercent * -582052621 < 0) {
                    GameStateManager.cachedPercent = total * 2024318011;
                }
                return 100 * (total - -582052621 * GameStateManager.cachedPercent) / (100 - GameStateManager.cachedPercent * -582052621);
            }
            // Once the total reaches 100, title sprites load and a new AssetBatch over the sprite
            // archive replaces the MODE_2 batch; MODE_11 counts this new batch and MODE_16 applies
            // it.
            FrameStore.loadTitleSprites(SpriteStore.spriteArchive, -1581693604);
            AssetLoaders.active = new AssetBatch(SpriteStore.spriteArchive, ClientActions.instrumentArchive, Assets.getDefaults((byte)4));
        }
        if (DisplayMode.MODE_7 == ArchiveStore.currentState) {
            // Returns 0 until the audioDefaults file is available.
            byte[] data = DefaultsStore.defaultsArchive.getFile(-1253961745 * DefaultsGroup.audioDefaults.id, 1215633918);
            if (null == data) {
                return 0;
            }
            // One AudioEngine also serves as sceneRenderer and mixer. It is configured only when
            // ScriptHandlers.enabled is false, before DefaultsParser.parseAudio runs on the data.
            AudioSettings.engine = new AudioEngine();
            PlayerMode.sceneRenderer = AudioSettings.engine;
            SoundSystem.mixer = AudioSettings.engine;
            if (!ScriptHandlers.enabled) {
                AudioSettings.engine.configure(50, 7340032, (byte)-7);
            }
            DefaultsParser.parseAudio(data, -2106055015);
            ModelLocation.updateClientState(7, (byte)27);
        }
        // The null check means TitleData is built and registered with Assets at most once, even if
        // the stage is entered again.
        if (ArchiveStore.currentState == DisplayMode.MODE_8 && TitleScreen.screen == null) {
            TitleScreen.screen = new TitleData(TitleStore.titleArchive);
            Assets.register(TitleScreen.screen, -1283624960);
        }
        if (DisplayMode.MODE_9 == ArchiveStore.currentState) {
            // Returns ConfigProgress's value until it reaches 100.
            int percent = ConfigProgress.get((short)24275);
            if (percent < 100) {
                return percent;
            }
            CacheFiles.loadConfig(DefaultsStore.defaultsArchive.getFile(-1253961745 * DefaultsGroup.mainDefaults.id, 969475262), (byte)-107);
            // ClientDefaults supplies the title background and logo, the start position, the start
            // region that MODE_14 waits on and the title model that MODE_10 checks.
            DefaultsHolder.current = new ClientDefaults(DefaultsStore.defaultsArchive);
            TitleDefaults.background = DefaultsHolder.current.background;
            TitleDefaults.logo = DefaultsHolder.current.logo;
            // The start position is copied only when neither coordinate reads -1.
            if (-1979705261 * DefaultsHolder.current.startX != -1 && DefaultsHolder.current.startY * 1120501327 != -1) {
                client.startX = 1750799171 * DefaultsHolder.current.startX;
                client.startY = DefaultsHolder.current.startY * 2119553893;
            }
            client.varDefaults = new VarDefaults(DefaultsStore.defaultsArchive);
            RenderSettings.defaults = new RenderDefaults(DefaultsStore.defaultsArchive);
            InputSettings.defaults = new InputDefaults(DefaultsStore.defaultsArchive);
            ShaderSettings.defaults = new ShaderLoader(DefaultsStore.defaultsArchive);
        }
        if (DisplayMode.MODE_10 == ArchiveStore.currentState) {
            // While a title model is named and its file isn't ready, the stage reports 99 and
            // builds none of the loaders below.
            if (-1 != -1148931225 * DefaultsHolder.current.titleModel && !ModelStore.modelArchive.isFileReady(DefaultsHolder.current.titleModel * -1148931225, 0, -1759768155)) {
                return 99;
            }
            // Construction order follows the dependencies. Floors come before the LocLoader,
            // GameLoop.rootStore before the AnimationLoader, and the five group loaders before
            // combine and CompositeLoader. MainGroups and CompositeRegistry come before
            // ComponentManager, and the material and texture loaders before ModelSetup.
            // StructLoader needs client.varDefaults from LOAD_DEFAULTS.
            MaterialRegistry.loader = new MaterialLoader(MaterialStore.materialArchive);
            TextureRegistry.loader = new ImageSpriteLoader(TextureStore.textureArchive, TextureSpriteStore.textureSpriteArchive);
            FloorRegistry.floors = new FloorLoader(client.activeMode, client.language, CacheConfig.configArchive);
            SynthConfig.structs = new ResourceCache3(client.activeMode, client.language, CacheConfig.configArchive, client.varDefaults);
            // The player var types, then the player var store over them, the varbit loader and the stat slots.
            DefinitionRegistry.registry = new VarTypeCodec(client.activeMode, ActionOption.ACTION_EXAMINE, client.language, CacheConfig.configArchive);
            // The varbit loader finds a varbit's var through its domain's codec in this map.
            client.varDefaults.put(ActionOption.ACTION_EXAMINE, DefinitionRegistry.registry);
            // The slot table is sized by ChannelDefs.table.count() and reads the var codec and
            // struct cache built just above.
            PacketType.current = new SlotTable(DefinitionRegistry.registry, (ResourceCache3) SynthConfig.structs, ChannelDefs.table.count());
            IdentityRegistry.loader = new IdentityLoader(client.activeMode, client.language, CacheConfig.configArchive, SpriteStore.spriteArchive);
            ItemRegistry.loader = new ItemLoader(client.activeMode, client.language, ItemStore.itemArchive);
            ScriptValue.cacheRef = new ResourceCache2(client.activeMode, client.language, CacheConfig.configArchive);
            FrameKind.registry = new SpriteCache(client.activeMode, client.language, CacheConfig.configArchive);
            OverlayRegistry.loader = new LoaderHolder(client.activeMode, client.language, CacheConfig.configArchive, SpriteStore.spriteArchive);
            ScriptRegistry.loader = new ScriptLoader(client.activeMode, client.language, CacheConfig.configArchive, SpriteStore.spriteArchive);
            ScriptBuffer.sharedBuffer = new EntryCache(client.activeMode, client.language, CacheConfig.configArchive, ModelStore.modelArchive);
            VarbitRegistry.loader = new VarbitLoader(client.activeMode, client.language, CacheConfig.configArchive);
            MaterialStore.variants = new VariantLoader(client.activeMode, client.language, CacheConfig.configArchive);
            Renderer.defaultBuffer = new RecordCache(client.activeMode, client.language, true, InterfaceUtil.fontArchive, ModelStore.modelArchive);
            client.cacheRegistry.register(Renderer.defaultBuffer, -1431838236);
            // A second RecordCache instance goes to the preview registry, separate from the one
            // registered in cacheRegistry.
            PreviewRegistry.registry.add(new RecordCache(client.activeMode, client.language, true, InterfaceUtil.fontArchive, ModelStore.modelArchive), (byte)-56);
            SequenceRegistry.loader = new ClientHandler(client.activeMode, client.language, CacheConfig.configArchive, SpriteStore.spriteArchive);
            // The characters' render animation sets, which nothing else builds (no listener is named).
            TaskContext.modelRegistry = new ResourceCache(client.activeMode, client.language, CacheConfig.configArchive, null);
            CameraController2.sharedBuffers = new BufferPool(client.activeMode, client.language, CacheConfig.configArchive);
            SpotRegistry.loader = new SpotLoader(client.activeMode, client.language, CacheConfig.configArchive, SpriteStore.spriteArchive);
            ObjectRegistry.loader = new AssetCache(client.activeMode, client.language, true, SpotStore.spotArchive, ModelStore.modelArchive);
            LocRegistry.loader = new LocLoader(client.activeMode, client.language, true, FloorRegistry.floors, ObjectStore.objectArchive, ModelStore.modelArchive);
            LoaderSlots.registry = new LoaderRegistry(client.activeMode, client.language, CacheConfig.configArchive, true);
            GameLoop.rootStore = new DefinitionCache(client.activeMode, client.language, CacheConfig.configArchive);
            AnimationRegistry.loader = new AnimationLoader(client.activeMode, client.language, ConfigGroup.skeletonArchive, FrameStore.frameArchive, FrameBaseStore.frameBaseArchive, GameLoop.rootStore);
            LightRegistry.loader = new LightLoader(client.activeMode, client.language, CacheConfig.configArchive);
            StanceRegistry.loader = new StanceLoader(client.activeMode, client.language, CacheConfig.configArchive);
            LocRegistry.effects = new EffectLoader(client.activeMode, client.language, ParticleStore.particleArchive, ModelStore.modelArchive);
            ClientMode.sharedCache = new EntryTable(client.activeMode, client.language, WorldStore.worldArchive, true);
            InterfaceGroups.loader = new GroupLoader(client.activeMode, GroupType.interfaceGroup, client.language, CacheConfig.configArchive);
            MainGroups.loader = new MainGroupLoader(client.activeMode, GroupType.mainGroup, client.language, CacheConfig.configArchive);
            IconGroups.loader = new GroupLoader(client.activeMode, GroupType.iconGroup, client.language, CacheConfig.configArchive);
            BarGroups.loader = new GroupLoader(client.activeMode, GroupType.barGroup, client.language, CacheConfig.configArchive);
            Assets.markerLoader = new GroupLoader(client.activeMode, GroupType.markerGroup, client.language, CacheConfig.configArchive);
            ArchiveDecoder.groups = ParamRegistry.combine(new ConfigGroup[]{InterfaceGroups.loader, MainGroups.loader, IconGroups.loader, BarGroups.loader, Assets.markerLoader}, -2070094785);
            CompositeRegistry.loader = new CompositeLoader(client.activeMode, client.language, CacheConfig.configArchive, ArchiveDecoder.groups);
            StackHolder.stack = new ValueStack();
            NpcSync.initArchives(InterfaceStore.interfaceArchive, ModelStore.modelArchive, SpriteStore.spriteArchive, ClientActions.instrumentArchive, (byte)29);
            MapIconSetup.init(MapIconStore.mapIconArchive, 829336426);
            Camera.init(CacheConfig.configArchive, WorldMapStore.worldMapDataArchive, ModelStore.modelArchive);
            Assets.fontLoader = new FontLoader(client.language, GlyphStore.glyphArchive, GlyphMetricStore.metricArchive);
            LoaderRegistry.textRenderer = new TextRenderer(client.language, GlyphStore.glyphArchive, GlyphMetricStore.metricArchive, new GlyphCache());
            // ComponentManager takes its mode from the RenderSettings defaults built in MODE_9.
            ComponentHolder.manager = new ComponentManager(MainGroups.loader, CompositeRegistry.loader, RenderSettings.defaults.getMode(-125380736));
            Cursors.reset((byte)-9);
            FloorRegistry.bindAnimations(AnimationRegistry.loader, (byte)121);
            ShaderSetup.init(ShaderLoader.shaderArchive, -55815018);
            ModelSetup.init(ModelStore.modelArchive, MaterialRegistry.loader, TextureRegistry.loader, -1833118349);
            // The Huffman table is built from the binary archive's file named "huffman" and
            // installed through OverlayRegistry.
            OverlayRegistry.installHuffman(new Huffman(BinaryStore.binaryArchive.getFileByName("huffman", "", -29730866)), -1475267577);
            SessionInfo.startStamp = TimeSource.now(-1778721195);
            // MODE_16 reads this SystemInfo's maxMemory when deciding whether to mute music.
            SpotStore.systemInfo = new SystemInfo(true);
        }
        if (DisplayMode.MODE_11 == ArchiveStore.currentState) {
            // Sprite files and the MODE_6 batch's ready entries are counted together, with the
            // same percentage rule as MODE_3.
            int loaded = SpriteCounter.countLoaded(SpriteStore.spriteArchive, -1087890921) + AssetLoaders.active.countReady(true, (byte)32);
            int total = SpriteTotals.count(-1183418625) + AssetLoaders.active.getTotal(-414769522);
            if (loaded < total) {
                return 100 * loaded / total;
            }
        }
        if (DisplayMode.MODE_12 == ArchiveStore.currentState) {
            // The loaders built in MODE_10 feed the script setup, and ComponentHolder.manager
            // fills two of its parameters.
            ScriptSetup.init(ScriptLoader.scriptArchive, ScriptValue.cacheRef, FrameKind.registry, client.cacheRegistry.getPrimary(-1549119662), SequenceRegistry.loader, SpotRegistry.loader, ComponentHolder.manager, ComponentHolder.manager);
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_13) {
            // The sync tracker built here is the one that sendRequest and sendRequestAlt pass
            // their file to.
            KvConstants.syncTracker = new SlotSyncTracker(InterfaceGroups.loader);
            InterfaceState.reset((byte)-25);
            // Four archives are reconfigured, the map archive with a different first flag from the
            // other three, before client.loadersReady is raised.
            MapStore.mapArchive.configure(false, true, (byte)1);
            SpriteStore.spriteArchive.configure(true, true, (byte)1);
            ClientActions.instrumentArchive.configure(true, true, (byte)1);
            BinaryStore.binaryArchive.configure(true, true, (byte)1);
            client.loadersReady = true;
        }
        // Skipped when the start region reads -1. Otherwise the stage waits for that region's
        // interface to load and for every sprite named by a base child of type 5.
        if (DisplayMode.MODE_14 == ArchiveStore.currentState && DefaultsHolder.current.startRegion * 384821323 != -1) {
            if (!InterfaceLoader.load(DefaultsHolder.current.startRegion * 384821323, null, (short)-16822)) {
                return 0;
            }
            // ready drops to 0 on any missing sprite, but the loop still visits every child.
            int ready = 1;
            for (int i = 0; i < LruCache2.renderTables[DefaultsHolder.current.startRegion * 384821323].baseChildren.length; i++) {
                Widget component = LruCache2.renderTables[384821323 * DefaultsHolder.current.startRegion].baseChildren[i];
                if (5 == component.type * -1371795959 && -1131801861 * component.scriptValue != -1
                        && !SpriteStore.spriteArchive.isFileReady(component.scriptValue * -1131801861, 0, -2098209314)) {
                    ready = 0;
                }
            }
            if (ready == 0) {
                return 0;
            }
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_15) {
            GraphicsSetup.apply(true, -1273654391);
        }
        if (ArchiveStore.currentState == DisplayMode.MODE_16) {
            // The worker is stopped before its thread is joined. If the join is interrupted, the
            // stage returns 0 with both references still set, so the next call stops and joins
            // again.
            DefinitionCache.sharedRef.stop((byte)80);
            try {
                ArchiveDecoder.thread.join();
            }
            catch (InterruptedException ex) {
                return 0;
            }
            // After the join, the loading-screen state is dropped: worker, thread, both sound
            // archives, the path finder and the tasks.
            DefinitionCache.sharedRef = null;
            ArchiveDecoder.thread = null;
            GameStateManager.loadSet = null;
            GameStateManager.bundle = null;
            GameStateManager.pathFinder = null;
            GameStateManager.tasks = null;
            SoundCache.clear(-657309450);
            // safeModeActive is read before the setting is written as 1 on the next step.
            client.safeModeActive = SettingsStore.settings.safeMode.get(1734519513) == 1;
            SettingsStore.settings.set(SettingsStore.settings.safeMode, 1, 126215893);
            if (client.safeModeActive) {
                SettingsStore.settings.set(SettingsStore.settings.musicVolume, 0, 126215893);
            }
            else if (SettingsStore.settings.musicVolume.isDefault && SpotStore.systemInfo.maxMemory * 1251972583 < 512 && 0 != SpotStore.systemInfo.maxMemory * 1251972583) {
                // Without safeMode, music is still muted when its volume is at default and
                // maxMemory reads below 512; a reading of 0 is excluded.
                SettingsStore.settings.set(SettingsStore.settings.musicVolume, 0, 126215893);
            }
            ArchiveStore.flushAll(156108876);
            // The enabled notice is posted only when a key press in this method has not already
            // posted its own.
            if (client.safeModeActive) {
                MusicControl.setVolume(0, false, 1816155681);
                if (!client.safeModeByKey) {
                    Notifier.post(LoaderMessages.safeModeEnabled, (byte)32);
                }
            }
            else {
                MusicControl.setVolume(SettingsStore.settings.musicVolume.getLevel(638422297), false, 2126314169);
                if (SettingsStore.settings.musicVolume.getLevel(-1783991495) == 0) {
                    Notifier.post(LoaderMessages.musicDisabled, (byte)30);
                }
            }
            // The remaining steps set the window mode from settings, apply the active asset batch
            // (the one MODE_6 built) to the mixer, attach the sound output, bind the shader loader
            // and start the prefetch.
            WindowManager.setMode(SettingsStore.settings.windowMode.read((byte)1), -1, -1, false, (byte)-57);
            AssetLoaders.active.apply(client.audioMixer, (short)-23957);
            AudioOutput.attach(SoundSystem.output, (short)-3291);
            ShaderLoader.bind(SoundSystem.output, SpriteStore.spriteArchive, 913098031);
            ArchiveIds.prefetch(MiscStore.prefetchMode, -1814680919);
        }
        return MainGroups.finishStep((byte)68);
    }

    /**
     * Creates the LoaderWorker and seeds it with the start stamp, the current stage's primary
     * text, its group value and the stage itself. The worker then runs on a new thread kept in
     * ArchiveDecoder.thread, which joinWorker and MODE_16 join. Nothing happens while
     * ArchiveStore.currentState is null.
     */
    static void startWorker() {
        if (ArchiveStore.currentState == null) {
            return;
        }
        DefinitionCache.sharedRef = new LoaderWorker();
        DefinitionCache.sharedRef.update(SpriteAnchorD.startTime * -6082504806996193511L, ArchiveStore.currentState.primary.format(client.language, (byte)9), -150404965 * ArchiveStore.currentState.group, ArchiveStore.currentState, -2117947662);
        ArchiveDecoder.thread = new Thread(DefinitionCache.sharedRef, "");
        ArchiveDecoder.thread.start();
    }

    /**
     * Reads opcodes until a 0. Opcode 1 is followed by a value read with readUShortSmart and
     * stored in Scene.sceneValue, while any other opcode reads no payload here. When opcode 1
     * repeats, the last value wins.
     */
    static void parseHeader(final byte[] array) {
        final ByteBuffer2 buffer = new ByteBuffer2(array);
        while (true) {
            final int opcode = buffer.readUByte2((byte)(-73));
            if (0 == opcode) {
                break;
            }
            if (opcode != 1) {
                continue;
            }
            Scene.sceneValue = buffer.readUShortSmart((byte)(-83)) * -323505703;
        }
    }

    /**
     * Opens the file named "2" under the active mode's base path and passes it to the sync
     * tracker's readSnapshotWithFallback. The tracker comes from MODE_13, so that stage must
     * already have run.
     */
    static void sendRequest() {
        final RandomFile file = FileOpener.open("2", client.activeMode.basePath, false, (byte)27);
        KvConstants.syncTracker.readSnapshotWithFallback(file, -1049632545);
    }

    /**
     * Same as parseHeader.
     */
    static void parseHeaderAlt(final byte[] array) {
        final ByteBuffer2 buffer = new ByteBuffer2(array);
        while (true) {
            final int opcode = buffer.readUByte2((byte)(-11));
            if (0 == opcode) {
                break;
            }
            if (opcode != 1) {
                continue;
            }
            Scene.sceneValue = buffer.readUShortSmart((byte)(-22)) * -323505703;
        }
    }

    public static int getProgressTotal() {
        return -1480882167 * GameStateManager.progress;
    }

    /**
     * Same as flushTasks.
     */
    public static void flushTasksAlt2() {
        if (null != GameStateManager.tasks) {
            final StreamTask[] current = GameStateManager.tasks;
            for (int i = 0; i < current.length; ++i) {
                current[i].close((short)679);
            }
        }
    }

    /**
     * Same as sendRequest.
     */
    static void sendRequestAlt() {
        final RandomFile file = FileOpener.open("2", client.activeMode.basePath, false, (byte)(-86));
        KvConstants.syncTracker.readSnapshotWithFallback(file, -1049632545);
    }

    /**
     * Same as joinWorker.
     */
    public static void joinWorkerAlt() {
        if (DefinitionCache.sharedRef != null) {
            DefinitionCache.sharedRef.stop((byte)103);
        }
        if (ArchiveDecoder.thread != null) {
            while (true) {
                try {
                    ArchiveDecoder.thread.join();
                }
                catch (InterruptedException ignored) {
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Returns pendingReset, like isPendingReset.
     */
    public static boolean isActive() {
        return GameStateManager.pendingReset;
    }

    /**
     * Writes 1 when client.autoStart is set, else 0, into the int stack slot just below the
     * updated intStackSize, as read through its multiplier. A RuntimeException, such as an
     * out-of-range index, is rethrown after wrapping with a tag.
     */
    static final void pushClientFlag(final ScriptState scriptState, final int n) {
        try {
            scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = (client.autoStart ? 1 : 0);
        }
        catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ll.vr(" + ')');
        }
    }

    /**
     * Uses the same slot rule to write ItemHandler.lastErrorCode, read through its multiplier.
     */
    static final void pushTimer(final ScriptState scriptState, final int n) {
        try {
            scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = -1158028425 * ItemHandler.lastErrorCode;
        }
        catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ll.alc(" + ')');
        }
    }

    /**
     * When a value stack exists, b must be above 2 or this throws. It pushes the low 16 bits of an
     * entry taken from EnumCode.shortTable when valueStackTop is below valueCounter. Otherwise,
     * including when there is no value stack, it pushes -1.
     */
    static final void pushBitmask(final ScriptState scriptState, final byte b) {
        try {
            if (EnumCode.shortTable != null) {
                if (b <= 2) {
                    throw new IllegalStateException();
                }
                if (16272925 * ValueStack.valueStackTop < -2084983035 * OpcodeTable.valueCounter) {
                    // valueStackTop is moved before the table is indexed, so the entry read sits
                    // just under the new top. The mask keeps the result in 0 to 65535; a stored
                    // -1, for example, comes back as 65535.
                    scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = (EnumCode.shortTable[(ValueStack.valueStackTop -= 331422667) * 16272925 - 1] & 0xFFFF);
                    return;
                }
            }
            scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = -1;
        }
        catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ll.acs(" + ')');
        }
    }

    /**
     * The body throws an Error, which the RuntimeException handler doesn't catch, so every
     * construction fails and no instance is ever created.
     */
    GameStateManager() throws Throwable {
        try {
            throw new Error();
        }
        catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ll.<init>(" + ')');
        }
    }

    static {
        // When ScriptHandlers.enabled is set, entries 14 (5) and 40 (2) move into entry 0, which
        // becomes 13, and the weights still total 100.
        if (ScriptHandlers.enabled) {
            final int[] weights = GameStateManager.weights;
            final int n = 0;
            weights[n] += GameStateManager.weights[14];
            GameStateManager.weights[14] = 0;
            final int[] weights2 = GameStateManager.weights;
            final int n2 = 0;
            weights2[n2] += GameStateManager.weights[40];
            GameStateManager.weights[40] = 0;
        }
        // cachedPercent is set again to its declared starting value.
        cachedPercent = -2024318011;
    }
}
