package unnamed;

/**
 * A loading step that waits for one archive: its load progress is the share of the archive's
 * groups that are there, 0 to 100 (ArchiveStore.getCompletion), and it belongs to the archive
 * category of the Slot2 loaders (DefinitionStore.TYPE_0).
 */
public class Utf8Encoder implements Cursor2 {
	// Sound sources the camera and the zoom levels keep here.
	static AudioSource encoder;
	static AudioSource source;
	static AudioSource buffer;

	final ArchiveStore archive;

	Utf8Encoder(ArchiveStore archive) {
		this.archive = archive;
	}

	@Override
	public DefinitionStore getCategory(int guard) {
		return DefinitionStore.TYPE_0;
	}

	@Override
	public int getProgress(int guard) {
		return archive.getCompletion(guard);
	}

   // Script op 140: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp140(ScriptState state, int guard) {
      throw new AbsentScriptOp(140);
   }

   // Script op 917: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runFlagOp(boolean flag, ScriptState state, int guard) {
      throw new AbsentScriptOp(917);
   }

   // Script op 987: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp987(ScriptState state, int guard) {
      throw new AbsentScriptOp(987);
   }

   // Script op 1109: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1109(ScriptState state, int guard) {
      throw new AbsentScriptOp(1109);
   }
}
