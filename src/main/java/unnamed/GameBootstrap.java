/*
 * Static helpers used by the client and its script interpreter. initialize writes a fixed series
 * of option values into RecordReader.sharedReader and then triggers updates. appendTimestampedLog
 * prepends time-stamped lines to Engine.logLines and copies each one to SessionHandler.logFile.
 * The script ops write their results into a ScriptState's int stack. Every method with a try block
 * rethrows any RuntimeException through MapRegionLoader.wrapException with a short tag naming the
 * method.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class GameBootstrap
{
    public String name;
    public String value;
    public boolean enabled;
    public String description;
    // Whether this friend list entry is shown as visible (the friend script op pushes it as 1 or 0).
    public boolean visible;
    public static int viewportWidth;
    // The server's time in milliseconds, sent at login. Kept scaled: written as
    // time * -8611941106949085543L, read as serverTime * 1384331996960378281L.
    static long serverTime;
    static int lineCounter;
    
    GameBootstrap() {
        try {
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.<init>(" + ')');
        }
    }
    
    /**
     * The first seventeen setValue calls run before any check; the rest run only when
     * ActiveDevice.instance is null or unavailable, or when guard exceeds 2.
     */
    public static void initialize(final byte guard) {
        try {
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.firstOption, 2, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.secondOption, 2, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.thirdOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.fourthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.fifthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.sixthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.seventhOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.eighthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.ninthOption, 2, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.tenthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.eleventhOption, 2, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.twelfthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.thirteenthOption, 0, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.fourteenthOption, 0, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.fifteenthOption, 2, 126215893);
            // The only option value not fixed in the code: OptionDefault.current.value multiplied
            // by a constant.
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.sixteenthOption, OptionDefault.current.value * 70298991, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.seventeenthOption, 0, 126215893);
            // An available device with guard ≤ 2 ends the method here, which skips options
            // eighteen to twenty-one, the refresh calls and reloadPending. With a larger guard, a
            // pending device operation is cancelled first.
            if (null != ActiveDevice.instance && ActiveDevice.instance.isAvailable()) {
                if (guard <= 2) {
                    return;
                }
                if (ActiveDevice.instance.isPending()) {
                    ActiveDevice.instance.cancel();
                }
            }
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.eighteenthOption, 1, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.nineteenthOption, 1, 126215893);
            // Runs after the nineteenth option is set and before the twentieth.
            ArchiveHelper.update(-1052442970);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.twentiethOption, 0, 126215893);
            RecordReader.sharedReader.setValue(RecordReader.sharedReader.twentyFirstOption, 4, 126215893);
            UiRefresher.refresh((byte) -86);
            client.world.getHandler((byte) 48).update((byte) 8);
            // Set last, so it is reached only after every option and both refresh calls have
            // completed without an exception.
            client.reloadPending = true;
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.b(" + ')');
        }
    }
    
    public static void appendTimestampedLog(final String message, final int guard) {
        try {
            // Startup.init runs only when logLines is null; the loop below indexes logLines with
            // no further null check.
            if (null == Engine.logLines) {
                Startup.init((byte)(-38));
            }
            client.calendar.setTime(new Date(Clock.now(1579070652)));
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
            final int hours = client.calendar.get(11);
            final int minutes = client.calendar.get(12);
            final int seconds = client.calendar.get(13);
            // Each field is padded to two digits with /10 and %10, so 9 h 5 min 7 s becomes
            // "09:05:07".
            final String timestamp = Integer.toString(hours / 10) + hours % 10 + ":" + minutes / 10 + minutes % 10 + ":" + seconds / 10 + seconds % 10;
            // A message with one newline becomes two entries with the same timestamp. The second
            // piece ends at index 0 and the first is shifted to index 1.
            final String[] lines = ConnectionManager.split(message, '\n', -1558031491);
            for (int i = 0; i < lines.length; ++i) {
                // With guard ≤ 1708689843 the method returns before storing any line.
                if (guard <= 1708689843) {
                    return;
                }
                // shift the older lines down to make room at the top
                for (int line = Engine.pageCount * 2092989741; line > 0; --line) {
                    // Each entry moves one slot down, starting from the slot given by the scaled
                    // count, which overwrites whatever that slot held.
                    Engine.logLines[line] = Engine.logLines[line - 1];
                }
                // Index 0 always holds the newest line, so the array runs newest-first.
                Engine.logLines[0] = timestamp + ": " + lines[i];
                if (SessionHandler.logFile != null) {
                    if (guard <= 1708689843) {
                        return;
                    }
                    try {
                        // Written one line at a time. An IOException is swallowed, so the
                        // in-memory entry stays even when the file write fails.
                        SessionHandler.logFile.write(PacketQueue.encodeCp1252(String.valueOf(Engine.logLines[0]) + "\n", (byte)(-31)));
                    }
                    catch (final IOException ex) {}
                }
                // Once the scaled count reaches logLines.length - 1 it is no longer changed, so
                // each later shift starts at the same last slot and the oldest entry is
                // overwritten. scrollOffset is adjusted only while it is positive.
                if (2092989741 * Engine.pageCount < Engine.logLines.length - 1) {
                    Engine.pageCount -= 820782427;
                    if (-2109264703 * Engine.scrollOffset > 0) {
                        Engine.scrollOffset += 1247765313;
                    }
                }
            }
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.r(" + ')');
        }
    }
    
    /**
     * Sets forceHttps and sets the date-of-birth cookie; neither argument is read.
     */
    static final void markWorldReady(final ScriptState scriptState, final int guard) {
        try {
            client.forceHttps = true;
            ClientEvents.setDobCookie(1519380471);
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.alb(" + ')');
        }
    }
    
    /**
     * Writes 1 when friendsChatOpen is true and chatMuted is false, otherwise 0, into the
     * int-stack slot just below the adjusted size. With chat open and a nonzero guard, it returns
     * without writing, after the stack size has already been changed.
     */
    static final void pushChatAvailable(final ScriptState scriptState, final byte guard) {
        try {
            final int[] intStack = scriptState.intStack;
            final int stackSize = scriptState.intStackSize -= 1158629699;
            int result = 0;
            Label_0177: {
                if (!client.friendsChatOpen) {
                    break Label_0177;
                }
                if (guard == 0) {
                    if (client.chatMuted) {
                        break Label_0177;
                    }
                    if (guard == 0) {
                        result = 1;
                        break Label_0177;
                    }
                }
                return;
            }
            intStack[stackSize * -117934955 - 1] = result;
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.arg(" + ')');
        }
    }
    
    /**
     * Decodes the whole array, from offset 0 through its length, with NodeDef.decode. A null array
     * fails on array.length, and that NullPointerException is wrapped like any other
     * RuntimeException.
     */
    public static String bytesToString(final byte[] array, final int guard) {
        try {
            return NodeDef.decode(array, 0, array.length, 1924312890);
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "g.a(" + ')');
        }
    }

    /**
     * Before a login with new credentials: the stored session and world are dropped
     * (ItemHandler.clearSessionIds), so the login sends the username rather than resuming.
     */
    static void prepare(byte guard) {
        ItemHandler.clearSessionIds();
    }
}
