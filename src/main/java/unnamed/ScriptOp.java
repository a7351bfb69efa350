/*
 * Handles to JavaScript bridge functions, each named by an underscore followed by its stored
 * opCode read through a multiplier. It also holds static entry points for script ops and the login
 * flow. Static initialisation creates one instance for each id from 1 to 17 and points
 * loadingScreen and messageTarget at opOne. Instance calls go through JsBridge against
 * AppletContext.applet. The void run and invoke variants drop any Throwable, so without a page
 * they do nothing, while callNoArgs, callWithArgs, resultOfCall, invokeByKey and invokeWithArgs
 * return the result or throw. The static methods start a login, store click state and begin a map
 * load, run two script ops, and report Engine.running.
 */
package unnamed;

public class ScriptOp {

    static AudioSource dispatcher;
    // The bridge function whose key names the browser window a login server's message opens in
    // (the two login flows, FileChooser and ItemHandler) and the one a script op runs
    // (Alignment2.flushPending): which ones they are is not in this part of the program; the
    // login's is opOne here, as loadingScreen (only its name is read, a window's on the Mac).
    static ScriptOp messageTarget;
    static ScriptOp instance;
    // The bridge function the login flows call after zap or unzap once the connection is live
    // (refresh, which is runDefault): which one it is the tree does not say; with no page around
    // the client every call fails alike, and runDefault drops the failure.
    static ScriptOp loadingScreen;

    /**
     * The id is stored already multiplied, and each key method multiplies it back by the same
     * constant before formatting, so all of them yield the same string for one instance.
     */
    final int opCode;

    ScriptOp(int id) {
        try {
            opCode = -1559018893 * id;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.<init>(" + ')');
        }
    }

    /**
     * Every Throwable is dropped, Errors included, so the caller gets no signal of failure and no
     * result.
     */
    public void invokeQuietly(Object[] args) {
        try {
            invokeWithArgs(args, (byte) -53);
        } catch (Throwable e) {
        }
    }

    /**
     * The flag is ignored; this string is the function name every bridge call below uses.
     */
    public String lookupKey(byte flag) {
        try {
            return "_" + opCode * -1992543557;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.o(" + ')');
        }
    }

    /** lookupKey under the name the login flows read the window name by. */
    public String getId(byte flag) {
        return lookupKey(flag);
    }

    public String suffixKey() {
        return "_" + opCode * -1992543557;
    }

    /**
     * The seed is ignored; the named bridge function is called with no arguments, and only a
     * RuntimeException is wrapped while other Throwables propagate.
     */
    public Object invokeByKey(int seed) throws Throwable {
        try {
            return JsBridge.callNoArgsChecked(AppletContext.applet, lookupKey((byte) 0), -98730341);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.t(" + ')');
        }
    }

    /**
     * The version is ignored and any failure from the call is dropped, so this behaves like
     * runUnchecked.
     */
    public void runWithArgs(Object[] args, int version) {
        try {
            try {
                invokeWithArgs(args, (byte) 23);
            } catch (Throwable e) {
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.x(" + ')');
        }
    }

    public void runDefault(byte unused) {
        try {
            try {
                invokeByKey(1802522686);
            } catch (Throwable e) {
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.p(" + ')');
        }
    }

    /** runDefault under the name the login flows call it by. */
    public void refresh(byte unused) {
        runDefault(unused);
    }

    public String bodyKey() {
        return "_" + opCode * -1992543557;
    }

    /**
     * invokeDefault, invokeLater and invokeNext differ from runDefault only in the ignored seed
     * passed down and in having no wrapper of their own.
     */
    public void invokeDefault() {
        try {
            invokeByKey(1677120266);
        } catch (Throwable e) {
        }
    }

    public String widgetKey() {
        return "_" + opCode * -1992543557;
    }

    public String descriptorKey() {
        return "_" + opCode * -1992543557;
    }

    /**
     * callNoArgs and resultOfCall make the same call as invokeByKey but let a RuntimeException out
     * unwrapped.
     */
    public Object callNoArgs() throws Throwable {
        return JsBridge.callNoArgsChecked(AppletContext.applet, lookupKey((byte) 0), -98730341);
    }

    public Object callWithArgs(Object[] args) throws Throwable {
        return JsBridge.callWithArgsChecked(AppletContext.applet, lookupKey((byte) 0), args, -1482009092);
    }

    public Object resultOfCall() throws Throwable {
        return JsBridge.callNoArgsChecked(AppletContext.applet, lookupKey((byte) 0), -98730341);
    }

    public void invokeLater() {
        try {
            invokeByKey(2084884277);
        } catch (Throwable e) {
        }
    }

    public void runUnchecked(Object[] args) {
        try {
            invokeWithArgs(args, (byte) 23);
        } catch (Throwable e) {
        }
    }

    public void runTwentyFive(Object[] args) {
        try {
            invokeWithArgs(args, (byte) 25);
        } catch (Throwable e) {
        }
    }

    public void runMinusSeven(Object[] args) {
        try {
            invokeWithArgs(args, (byte) -7);
        } catch (Throwable e) {
        }
    }

    public String hashKey() {
        return "_" + opCode * -1992543557;
    }

    /**
     * The args array is passed as given and the byte is ignored, so invokeQuietly, runWithArgs,
     * runUnchecked, runTwentyFive and runMinusSeven differ only in that byte.
     */
    public Object invokeWithArgs(Object[] args, byte unused) throws Throwable {
        try {
            return JsBridge.callWithArgsChecked(AppletContext.applet, lookupKey((byte) 0), args, -1482009092);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.a(" + ')');
        }
    }

    public void invokeNext() {
        try {
            invokeByKey(589818840);
        } catch (Throwable e) {
        }
    }

    /**
     * opOne is built in its declaration, which precedes the static block, so it already exists
     * when the block assigns it to loadingScreen and messageTarget.
     */
    public static final ScriptOp            opOne = new ScriptOp(1);
    static final ScriptOp            opTwo;
    public static final ScriptOp        opThree;
    public static final ScriptOp         opFour;
    public static final ScriptOp         opFive;
    public static final ScriptOp          opSix;
    public static final ScriptOp        opSeven;
    public static final ScriptOp        opEight;
    public static final ScriptOp         opNine;
    public static final ScriptOp          opTen;
    static final ScriptOp       opEleven;
    public static final ScriptOp       opTwelve;
    public static final ScriptOp     opThirteen;
    public static final ScriptOp      opFourteen;
    public static final ScriptOp       opFifteen;
    public static final ScriptOp      opSixteen;
    public static final ScriptOp    opSeventeen;

    static boolean checkState(int unused) {
        try {
            // Login state is set and the connection bound to client.netStream before startLogin,
            // which is called with empty strings for its two text arguments.
            ItemHandler.loginStage = -742286822;
            InputState2.connection = client.netStream;
            // The flag is true when the low session id, read through its multiplier, equals -1; it
            // then throws if the guard is at most 1868715197, and otherwise is passed on together
            // with that same decoded id.
            boolean password = (-8974809501908822133L * ItemHandler.sessionIdLow) == -1L;
            if (password && unused <= 1868715197) {
                throw new IllegalStateException();
            } else {
                return ItemHandler.startLogin(password, true, "", "", ItemHandler.sessionIdLow * -8974809501908822133L);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.z(" + ')');
        }
    }

    static {
        opTwo = new ScriptOp(2);
        opThree = new ScriptOp(3);
        opFour = new ScriptOp(4);
        opFive = new ScriptOp(5);
        opSix = new ScriptOp(6);
        opSeven = new ScriptOp(7);
        opEight = new ScriptOp(8);
        opNine = new ScriptOp(9);
        opTen = new ScriptOp(10);
        opEleven = new ScriptOp(11);
        opTwelve = new ScriptOp(12);
        opThirteen = new ScriptOp(13);
        opFourteen = new ScriptOp(14);
        opFifteen = new ScriptOp(15);
        opSixteen = new ScriptOp(16);
        opSeventeen = new ScriptOp(17);
        loadingScreen = opOne;
        messageTarget = opOne;
    }

    public static void applyCameraSettings(int mapId, int clickX, int clickY, boolean clickPending, short guard) {
        try {
            // A nonzero setting stores the pending action and flushes, while zero resets game
            // state; either way the click fields are set before beginLoad, so the load sees them.
            if (RecordReader.sharedReader.settings.getValue(427306387) != 0) {
                Camera.pendingAction = RecordReader.sharedReader.settings.getValue(-242861996) * 1158163977;
                ConfigWriter.flush(0, true, 1793921953);
            } else {
                SceneEffect.resetGameState(false, -1744278074);
            }

            Camera.clickX = clickX * -545719705;
            Camera.clickY = clickY * 198194621;
            Camera.clickPending = clickPending;
            Camera.beginLoad(mapId);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.cr(" + ')');
        }
    }

    // Camera.flushPendingSound's name for applyCameraSettings.
    public static void play(int mapId, int clickX, int clickY, boolean clickPending, short guard) {
        applyCameraSettings(mapId, clickX, clickY, clickPending, guard);
    }

    /**
     * The guard is ignored.
     */
    static final void pushLastDiff(ScriptState script, int guard) {
        try {
            // Pushes one int onto intStack: heightOffset minus lastLobbyId, each read through its
            // multiplier.
            script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 237364311 * client.heightOffset - client.lastLobbyId * -78356025;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.ais(" + ')');
        }
    }

    static final void hashWrite(ScriptState script, int guard) {
        try {
            int componentHash;
            componentHash = script.intStack[(script.intStackSize -= -1158629699) * -117934955];
            // The upper bits of the hash, hash >> 16, index renderTables, while the full hash
            // looks up the definition: 196613, which is 3 * 65536 + 5, uses table 3. A negative
            // hash gives a negative index, and the resulting exception is wrapped.
            ProjectileNode.runScriptEvent(DefinitionLookup.lookup(componentHash, (byte) 106), LruCache2.renderTables[componentHash >> 16], script, -1511615516);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.hw(" + ')');
        }
    }

    static boolean isReady(int unused) {
        try {
            // The argument is ignored; only Engine.running is read.
            return Engine.running;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kg.s(" + ')');
        }
    }
}
