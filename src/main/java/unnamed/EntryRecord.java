package unnamed;

/**
 * A location (scene object) of a scripted scene, one of the records ArchiveLoader2.loadDefinitions
 * reads into IdConditionMatcher.entryCache: its definition id, its shape and rotation, and the tile
 * it stands on. The effects pick it by index: trigger places it in the scene (as a location-add
 * update does), SequenceTask hands it four values (configure), and SceneEntryRenderer plays a
 * sound at its tile.
 * Encoded ints keep the constants their readers use (tileX * 874026643, tileY * 386135399, plane *
 * 1183308635, orientation * -299303893).
 */
public class EntryRecord {
   /** The location definition's id. */
   final int id;
   /** The location shape (0 to 63), which picks the scene layer through client.modelOffsets. */
   final int shape;
   /** The rotation, 0 to 3: orientation * -299303893. */
   int orientation;
   /** The level, 0 to 3: plane * 1183308635. */
   int plane;
   /** The tile's x in the scene: tileX * 874026643. */
   int tileX;
   /** The tile's y in the scene: tileY * 386135399. */
   int tileY;
   /** The definition, looked up when the scene's records are checked (isLoaded). */
   Batch definition;
   /**
    * The four values SequenceTask gives (two bytes and two 16-bit halves, under its names); nothing
    * in this part of the program reads them back.
    */
   int startX;
   int startY;
   int endY;
   int endX;

   /**
    * Reads the definition id (a big smart), a byte holding the shape in its high six bits and the
    * rotation in its low two (as a location-add update does), and the position packed as
    * plane << 28 | x << 14 | y.
    */
   EntryRecord(ByteBuffer2 buffer) {
      this.id = buffer.readBigSmartIndex(1725264272);
      int shapeAndRotation = buffer.readUByte2((byte) -43);
      this.shape = shapeAndRotation >> 2;
      this.orientation = (shapeAndRotation & 3) * -1111760253;
      int position = buffer.readIntBE(1338010317);
      this.plane = (position >>> 28 & 3) * -1009984301;
      this.tileX = (position >> 14 & 16383) * 1022883739;
      this.tileY = (position & 16383) * 1269913175;
   }

   /** Looks up the definition; true once it is there. The guard is ignored. */
   boolean isLoaded(int guard) {
      if (this.definition == null) {
         this.definition = client.world.definitions(-1885501208).get(this.id, -1069770506);
      }

      return this.definition != null;
   }

   /** The name ParamTable checks the records by; the same as isLoaded. */
   boolean isReady(int guard) {
      return this.isLoaded(guard);
   }

   /** Places the location at its tile, in the layer of its shape. The guard is ignored. */
   void trigger(int guard) {
      ScrollState2.upsertEntry(this.plane * 1183308635, this.tileX * 874026643, this.tileY * 386135399, client.modelOffsets[this.shape], this.id, this.shape, this.orientation * -299303893, (byte) 10);
   }

   /** Keeps the four values SequenceTask gives. The guard is ignored. */
   void configure(int startX, int startY, int endY, int endX, byte guard) {
      this.startX = startX;
      this.startY = startY;
      this.endY = endY;
      this.endX = endX;
   }
   // Script op 73: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp73(ScriptState state, byte guard) {
      throw new AbsentScriptOp(73);
   }

   // Script op 150: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp150(ScriptState state, int guard) {
      throw new AbsentScriptOp(150);
   }

   // Script op 693: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp693(ScriptState state, int guard) {
      throw new AbsentScriptOp(693);
   }
}
