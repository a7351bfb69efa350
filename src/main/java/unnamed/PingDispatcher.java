/*
 * Wraps IcmpService as a single static instance and relays its callbacks to registered RenderSink
 * objects. A start method checks available(), creates the instance and runs a new
 * PingServiceRunner on a daemon thread. addListener needs that instance, and a stop method calls
 * quit and clears it so a later start can succeed. The three-int callbacks, notify and a, pass
 * their values to each sink's setBounds, and the one-int callbacks, notify and o, pass status == 0
 * to setEnabled. The sinks sit in a CopyOnWriteArrayList, so each callback walks a snapshot taken
 * when it begins.
 */
package unnamed;

import jaclib.ping.IcmpService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PingDispatcher extends IcmpService {
    /**
     * Volatile, so a start or stop on one thread is visible to the others; it is non-null only
     * between a successful start and the next stop.
     */
    static volatile PingDispatcher instance;
    final List listeners;
    static Registry registry;

    /** The second of the five loading-screen images RandomFile.isReady loads once its archive has it. */
    static ModelData2 scheduler;

    public static boolean startIfAvailable() {
        try {
            // Any Throwable from available() is treated as not available, so the start returns
            // false instead of propagating it.
            if (!available()) {
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }

        // A second start while an instance exists throws rather than replacing it; a stop method
        // must run first.
        if (instance != null) {
            throw new IllegalStateException("");
        } else {
            instance = new PingDispatcher();
            Thread thread = new Thread(new PingServiceRunner());
            // As a daemon, this thread does not keep the JVM running once the other threads end.
            thread.setDaemon(true);
            thread.start();
            return true;
        }
    }

    public static boolean startDaemon() {
        try {
            if (!available()) {
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }

        if (instance != null) {
            throw new IllegalStateException("");
        } else {
            instance = new PingDispatcher();
            Thread thread = new Thread(new PingServiceRunner());
            thread.setDaemon(true);
            thread.start();
            return true;
        }
    }

    PingDispatcher() {
        try {
            this.listeners = new CopyOnWriteArrayList();
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahi.<init>(" + ')');
        }
    }

    public static void addListener(RenderSink sink) {
        // Throws if called before a successful start or after a stop. A sink added during a
        // callback is seen only from the next callback on.
        if (instance == null) {
            throw new IllegalStateException("");
        } else {
            instance.listeners.add(sink);
        }
    }

    @Override
    protected void notify(int range, int maxPing, int samples) {
        try {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                RenderSink sink = (RenderSink) iterator.next();
                sink.setBounds(range, maxPing, samples, -1611440207);
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahi.notify(" + ')');
        }
    }

    @Override
    protected void a(int range, int maxPing, int samples) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            RenderSink sink = (RenderSink) iterator.next();
            sink.setBounds(range, maxPing, samples, -1611440207);
        }
    }

    public static void stopService() {
        if (instance != null) {
            try {
                // Any failure from quit is dropped, so instance is still cleared and a later start
                // can succeed.
                instance.quit();
            } catch (Throwable ignored) {
            }

            instance = null;
        }
    }

    @Override
    protected void notify(int status) {
        try {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                RenderSink sink = (RenderSink) iterator.next();
                // A status of 0 enables every sink; any other status disables them all.
                sink.setEnabled(status == 0, -592608581);
            }
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahi.notify(" + ')');
        }
    }


    @Override
    protected void o(int status) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            RenderSink sink = (RenderSink) iterator.next();
            sink.setEnabled(status == 0, -1388483650);
        }
    }

    public static void stopDaemon() {
        if (instance != null) {
            try {
                instance.quit();
            } catch (Throwable ignored) {
            }

            instance = null;
        }
    }

    static final void runPingOp(ScriptState frame, int extra) {
        try {
            // After changing frame.intStackSize, reads the int at the new size times -117934955,
            // passes it to DefinitionLookup.lookup, and runs the found entry with ScriptReader.run
            // on the same frame.
            ScriptReader.run(DefinitionLookup.lookup(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (byte) 54), frame, -920936340);
        } catch (RuntimeException exception) {
            throw MapRegionLoader.wrapException(exception, "ahi.kt(" + ')');
        }
    }
}
