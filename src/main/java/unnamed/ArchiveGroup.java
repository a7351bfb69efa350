package unnamed;

/**
 * An NPC of a scripted scene, one of the records ArchiveLoader2.loadDefinitions reads into
 * ArchiveLoader2.groups: the NPC type it shows and its place in the array. The scene's effects
 * reach its entity (getEntity, resolve, getKey) to move, animate and place it; the main loop moves
 * the ones standing in the scene once a tick.
 */
public class ArchiveGroup {
   /** Its position in ArchiveLoader2.groups. */
   final int index;
   /** The NPC type's id. */
   final int typeId;
   /** The NPC, built once its type and the type's models are there (isLoaded). */
   Npc2 entity;
   /**
    * Set while the NPC stands in the scene (start puts it there, activate takes it out);
    * the main loop moves only these.
    */
   boolean loaded;

   /** Reads the NPC type's id, a big smart as the NPC updates read it. */
   ArchiveGroup(ByteBuffer2 stream, int index) {
      this.index = index;
      this.typeId = stream.readBigSmart(1262577587);
   }

   /**
    * Builds the NPC once its type is there, then tells whether the type's models are loaded. The
    * guard is ignored.
    */
   boolean isLoaded(int guard) {
      if (this.entity == null) {
         ScriptDefinition definition = Renderer.defaultBuffer.getDefinition(this.typeId, (short) -14057);
         if (definition == null) {
            return false;
         }

         Npc2 npc = new Npc2(client.world.create(-1463492898));
         npc.setDefinitionSafe(definition, -1735698517);
         this.entity = npc;
      }

      return this.entity.definition.isLoaded(115902627);
   }

   /** The name ParamTable checks the groups by; the same as isLoaded. */
   boolean isReady(int guard) {
      return this.isLoaded(guard);
   }

   /** The NPC. The guard is ignored. */
   Entity getEntity(byte guard) {
      return this.entity;
   }

   /** The NPC, under the name the varbit effect uses. The guard is ignored. */
   Entity resolve(byte guard) {
      return this.entity;
   }

   /** The NPC, under the name the main loop moves it by. The guard is ignored. */
   Entity getKey(byte guard) {
      return this.entity;
   }

   /** Takes the NPC out of the scene: the main loop no longer moves it. The guard is ignored. */
   void activate(int guard) {
      this.loaded = false;
   }

   /**
    * Puts the NPC in the scene and moves it to tile (x, y) on level: a moveType of -1 places it
    * there at once, another adds the tile to its path with that movement type (a ClickType code).
    * The guard is ignored.
    */
   void start(int x, int y, int level, int moveType, byte guard) {
      this.loaded = true;
      this.entity.moveToTileChecked(moveType, x, y, moveType == -1, level, guard);
   }

   /**
    * A new effect of the kind the toggle picks, decoding its payload from buffer: the same as
    * EffectFactory.createForTypeA, under the name the entity updates call it by. The guard is
    * ignored.
    */
   static EffectFactory find(int id, ToggleState2 toggle, ByteBuffer2 buffer, short guard) {
      return EffectFactory.createForTypeA(id, toggle, buffer);
   }

   /**
    * The sound of group id of the archive (a SoundBuffer), which the effect manager's passes then
    * load and hand to listener, local telling which of its caches files it. The cache and the guard
    * are not read.
    */
   static BufferAccess3 load(ArchiveStore archive, int id, EntityListener listener, boolean local, LruCache cache, int guard) {
      return new SoundBuffer(archive, id, listener, local);
   }
}
