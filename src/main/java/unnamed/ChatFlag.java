package unnamed;

/**
 * Static state of the menus and chat that several files share: the open menu's list and place,
 * its option count, the status line's component and text position, the flags that blank entry
 * text, the camera copy ActionOption.setCameraState keeps, and the caches of built cells and
 * emptied entry lists. Encoded ints are read as field * K with the K noted beside each.
 */
public class ChatFlag {
   static boolean ready;
   // While set, CacheBackedLoader.classifyKind gives 6 and ActionOption.dispatchActor hands the
   // actor on.
   static boolean active;
   // While set, Alignment2.formatArray gives an empty string.
   static boolean enabled;
   // While set, ModelLoader.getNameOrEmpty gives an empty string.
   static boolean hidden;
   // While clear, ArchiveDecoder.setLayout lays the menu out without a title.
   static boolean visible;
   static boolean hasTitle;
   // The default menu entry ValueType.setupOverlay builds.
   static RankedEntry instance;
   static ChatDelete entries = new ChatDelete();
   // Cells built for npc definitions, keyed by the definition's priority.
   static LruCache cellCache = new LruCache(64);
   // Entry lists that emptied, keyed by the timestamp of their last entry.
   static NodeTable table = new NodeTable(16);
   static int activeCount; // x 665002279
   // The menu list ArchiveDecoder.setLayout laid out last, and its top; SourceFile clears it.
   static EntryList activeList;
   static int menuY; // x 2029709857
   static int optionCount; // x -1388493735
   static int lineHeight; // x -1358504665
   static int chatMode; // x -694899627
   static int chatTarget; // x -1100779587
   // The component the status line is drawn in, and where its text starts.
   static Widget statusComponent;
   static int textX; // x -1897155375
   static int textY; // x 1309824757
   static CameraRenderer camera;
   static Matrix transform = new Matrix();
   static int offsetX; // x 920091821
   static int offsetZ; // x 1181536941

   /**
    * The menu entry under the mouse, or null.
    */
   static RankedEntry getCurrentEntry(int guard) {
      return HoverTarget.entry;
   }

   // Script op 261: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp261(ScriptState state, int guard) {
      throw new AbsentScriptOp(261);
   }

   // Script op 268: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp268(ScriptState state, int guard) {
      throw new AbsentScriptOp(268);
   }

   // Script op 559: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp559(ScriptState state, byte guard) {
      throw new AbsentScriptOp(559);
   }

   // Script op 794: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp794(ScriptState state, int guard) {
      throw new AbsentScriptOp(794);
   }

   // Script op 890: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp890(ScriptState state, int guard) {
      throw new AbsentScriptOp(890);
   }

   // Script op 1009: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1009(ScriptState state, int guard) {
      throw new AbsentScriptOp(1009);
   }
}
