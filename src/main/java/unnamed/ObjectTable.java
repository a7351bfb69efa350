package unnamed;

/**
 * The table of component definitions decoded from the record file (PacketDispatcher.loadRecords):
 * entries by id less the ResourceCache3 base count, ready once decoded; count is the number of
 * slots (read * 476716373), maxIndex the highest id (read * 1767680543). worldId is the world
 * the client asks the server about (read * 1698455281). Also holds script-op handlers the
 * dispatcher names.
 */
public class ObjectTable {
   static boolean ready;
   static int count;
   static int maxIndex;
   static ComponentDef[] entries;
   static int worldId;

   // Script op 483: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp483(ScriptState state, int guard) {
      throw new AbsentScriptOp(483);
   }
}
