package unnamed;

/**
 * cameraZ is the camera's position along the world's z axis (north), in the units of which 512
 * make a tile, beside Region2.cameraX and Chunk.cameraY. Kept scaled: read as
 * cameraZ * 1847140309, written as z * 261955965.
 */
public class Page {
   static int cameraZ;

   // The map zoom (Camera.zoomInt) a page of map tiles is made for; Camera makes a new page
   // whenever that zoom changes. Nothing in the tree reads the page yet.
   final int zoom;

   Page(int zoom) {
      this.zoom = zoom;
   }

   /**
    * The page the login replies reach the world through, to hand the members flag on to its
    * definitions (ItemHandler's and FileChooser's world info): nothing in this part of the program
    * makes another, so it is a page at zoom 0.
    */
   static final Page current = new Page(0);

   /** The world this page shows: the one world of the client (client.world). */
   RegionScene getWorld(byte guard) {
      return client.world;
   }

   static Page create(int zoom, byte guard) {
      return new Page(zoom);
   }

   static Page scaleFor(int zoom, byte guard) {
      return create(zoom, guard);
   }

   // Script op 62: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp62(ScriptState state, int guard) {
      throw new AbsentScriptOp(62);
   }
}
