package unnamed;

/**
 * What the client knows of the machine it runs on, read once when the class is first used: the
 * operating system's name in lower case, the most memory the heap may take in megabytes and the
 * number of processors; also the processor architecture, which ClientConfig reads beside them
 * as AbstractQueue2.label.
 */
public class Base {
   public static String osName;
   // Kept scaled: read as maxMemory * -2074455517.
   public static int maxMemory;
   // Kept scaled: read as cpuCount * 1233614653.
   public static int cpuCount;
   // Two 32-slot time logs and their count, cleared together when the frame clock is reset.
   static long[] timesA = new long[32];
   static long[] timesB = new long[32];
   static int count;
   // The machine's own 24-byte identity file, which the login block copies
   // (ClientState.writeSecurityBlock); nothing in the tree opens it, so the block is sent as -1s.
   static CacheBuffer source;

   static {
      String name = System.getProperty("os.name");
      osName = name == null ? "unknown" : name.toLowerCase();
      maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1048576L + 1L) * -1164317301;
      cpuCount = Runtime.getRuntime().availableProcessors() * -421292011;
      AbstractQueue2.label = System.getProperty("os.arch", "");
   }

   // Script op 512: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp512(ScriptState state, byte guard) {
      throw new AbsentScriptOp(512);
   }

   // Script op 867: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp867(ScriptState state, int guard) {
      throw new AbsentScriptOp(867);
   }
}
