package unnamed;

/**
 * A loading step that waits for one named group of an archive (the binary archive's "huffman"
 * table, read whole at the end of the loader stage): its load progress is 0 until the group is
 * there, then 100 (ArchiveStore.loadPercent). It belongs to the named-group category of the Slot2
 * loaders (DefinitionStore.TYPE_1).
 */
public class ModelReader implements Cursor2 {

	final ArchiveStore archive;
	final String name;

	ModelReader(ArchiveStore archive, String name) {
		this.archive = archive;
		this.name = name;
	}

	@Override
	public DefinitionStore getCategory(int guard) {
		return DefinitionStore.TYPE_1;
	}

	@Override
	public int getProgress(int guard) {
		return this.archive.loadPercent(this.name, guard);
	}

	/** A scene entry's base fields as SceneEntry.decodeEntry reads them; the guard is unused. */
	static SceneEntry read(ByteBuffer2 buffer, int guard) {
		return SceneEntry.decodeEntry(buffer);
	}

	/** Same as read, under the name the sprite definitions' reader calls it by. */
	static SceneEntry readEntry(ByteBuffer2 buffer, int guard) {
		return SceneEntry.decodeEntry(buffer);
	}

   // Script op 570: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp570(ScriptState state, int guard) {
      throw new AbsentScriptOp(570);
   }

   // Script op 834: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp834(ScriptState state, int guard) {
      throw new AbsentScriptOp(834);
   }

	/** A whole file's bytes as text, one CP1252 character a byte (Cp1252Table). The guard is ignored. */
	static String decodeString(byte[] data, int guard) {
		return Cp1252Table.decode(data, 0, data.length);
	}
}
