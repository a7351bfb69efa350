package unnamed;

/**
 * The phase TileUpdateBuilder.registry holds: IDLE after ClientState's reset, ACTIVE once a
 * message has gone out on the lobby connection. Compared by identity; a script reads the id
 * (0 and 1, in that order).
 */
public class Phase {
   static final Phase IDLE = new Phase(0);
   static final Phase ACTIVE = new Phase(1);
   // IDLE under the name PlayerSync's copy of ClientState.getPhase uses.
   static final Phase DEFAULT = IDLE;

   final int id;

   Phase(int id) {
      this.id = id;
   }

   int getId(int guard) {
      return id;
   }

   /**
    * Draws the map's placed markers (Camera.computeLayout's list, already in screen coordinates;
    * every caller passes the origin 0, 0): each one whose element shows gets its icon and name,
    * and the boxes of the last draw (RsaKeys.layers) give way to the new ones.
    */
   static void render(Actor2 surface, ChatBuffer markers, int x, int y, byte guard) {
      if (RsaKeys.layers != null) {
         RsaKeys.layers.clear(1709321281);
      }

      for (MapMarker marker = (MapMarker) markers.head(-1913446076); marker != null; marker = (MapMarker) markers.next(-190455376)) {
         ObjectDefinition2 def = Camera.frameBuffer.get(marker.elementId * -77741815, 0);

         if (Camera.isTargetVisible(def)) {
            Camera.drawNameLabel(surface, marker, def);
         }
      }
   }

   /** The handshake states a reply byte can select, looked up by id (DefinitionLoader.findById). */
   static Flag[] fromCode(int guard) {
      return new Flag[] {Flag.ACTIVE, Flag.FAILED};
   }

   // Script op 333: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp333(ScriptState state, byte guard) {
      throw new AbsentScriptOp(333);
   }
}
