package unnamed;

/**
 * A clip mask the drawing toolkit keeps for an interface component's shape (a RangeTable's
 * owner): sprites and textured triangles drawn through it show only inside the shape. The class
 * also holds the canvas height that WindowManager measures and the tile row of the position the
 * game loop reports to the server.
 */
public abstract class CameraState {

	/** Height of the drawing canvas in pixels, written as height * -827137353. */
	public static int canvasHeight;

	/** Written as y * 522061005; the low 14 bits of the packed position update. */
	public static int tileY;

	/**
	 * The game view camera's scene point as x, y and z (CameraController2.getSceneData), which
	 * the path camera modes turn the view from; null while it has none.
	 */
	static double[] getPosition(int guard) {
		return CameraManager.camera.getSceneData(guard);
	}

   // Script op 393: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp393(ScriptState state, int guard) {
      throw new AbsentScriptOp(393);
   }

   // Script op 808: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp808(ScriptState state, int guard) {
      throw new AbsentScriptOp(808);
   }

   // Script op 889: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp889(ScriptState state, int guard) {
      throw new AbsentScriptOp(889);
   }

	/**
	 * Decodes the world list (PacketDispatcher.loadRecords) into the world table (ObjectTable) and
	 * the locations its worlds share (Pathing.entries). Only its end, the worlds' player counts,
	 * is in the tree (UiScriptOps.readSlotUpdates); the layout before it is this project's own,
	 * its numbers smarts (readSmartRaw), its texts C strings: the location count, then per
	 * location its number and name; the lowest and highest world id, the world count, then per
	 * world its id, its location's index, its activity (title) and its host (label).
	 */
	static void decode(byte[] data, int guard) {
		ByteBuffer2 buffer = new ByteBuffer2(data);
		Pathing.entries = new SettingsHolder[buffer.readSmartRaw(0)];
		for (int i = 0; i < Pathing.entries.length; i++) {
			SettingsHolder location = Pathing.entries[i] = new SettingsHolder();
			location.numericValue = buffer.readSmartRaw(0) * -35980797;
			location.stringValue = buffer.readCStringRaw(1703023179);
		}
		int lowest = buffer.readSmartRaw(0);
		int highest = buffer.readSmartRaw(0);
		int count = buffer.readSmartRaw(0);
		ResourceCache3.sharedCount = lowest * 2111545527;
		ObjectTable.maxIndex = highest * 1930187231;
		ObjectTable.count = count * -981141507;
		ObjectTable.entries = new ComponentDef[highest - lowest + 1];
		for (int i = 0; i < count; i++) {
			ComponentDef world = ObjectTable.entries[buffer.readSmartRaw(0) - lowest] = new ComponentDef();
			world.entryIndex = buffer.readSmartRaw(0) * 1900622905;
			world.title = buffer.readCStringRaw(1703023179);
			world.label = buffer.readCStringRaw(1703023179);
		}
		ObjectTable.ready = true;
		UiScriptOps.readSlotUpdates(buffer, 1005486446);
	}
}
