package unnamed;

/**
 * A loading step that waits for one named group of an archive (the map archive's "details",
 * the areas the map screens read by name): its load progress is 0 until the group is
 * there, then 100 (ArchiveStore.loadPercent). It belongs to the named-area category of the Slot2
 * loaders (DefinitionStore.TYPE_2).
 */
public class ScriptReader extends ModelReader {

	ScriptReader(ArchiveStore archive, String name) {
		super(archive, name);
	}

	@Override
	public DefinitionStore getCategory(int guard) {
		return DefinitionStore.TYPE_2;
	}

   // A step of the scripted sequence from its header (ArchiveLoader2, ParamTable): which type tag
   // picks which of BaseEffect's kinds is not in this part of the program.
   static BaseEffect readEffect(ByteBuffer2 buffer, byte guard) {
      throw new UnsupportedOperationException("the scripted sequence's step types are not in this part of the program");
   }

   /**
    * Lets go of cached data before the console's memory command takes its second reading: the
    * component caches this part of the program holds (OpcodeConstants.resetCaches).
    */
   static void flushBuffers(int guard) {
      OpcodeConstants.resetCaches(guard);
   }

   // Script op 606's component part: its code is not in this part of the program (AbsentScriptOp).
   static void run(Widget widget, ScriptState state, int guard) {
      throw new AbsentScriptOp(606);
   }
}
