package unnamed;

/**
 * One scene level of the world (client.world.getContext): the things placed in it (Actor) stand
 * on its tiles. A position's tile is its coordinate shifted right by shift; the tile less
 * (baseX, baseY), plus offset, indexes blocked, which tells the tiles nothing may stand on; the
 * level's tiles run up to (maxX, maxY). collisionData holds its collision tiles by plane, x and y
 * for the path flood fill.
 *
 * originX and originY are baseX and baseY, and clipFlags is blocked, under the names other
 * callers read: whatever sets one sets the other to the same value.
 *
 * The ints are encoded: read shift * 955143583, offset * 1749689597, baseX and originX
 * * 201389769, baseY and originY * -611963407, maxX * 353382541, maxY * -141597745.
 *
 * baseTilt is the camera z position saved when a camera move starts, that the move eases away
 * from; encoded: read as baseTilt * -2048170203.
 */
public class Context {
	static int baseTilt;

	int shift;
	int offset;
	int baseX;
	int baseY;
	int originX;
	int originY;
	int maxX;
	int maxY;
	boolean[][] blocked;
	boolean[][] clipFlags;
	ScriptNode[][][] collisionData;

   /**
    * The ground decoration placed on the tile (plane, x, y) of the scene graph (SceneGraph.tiles),
    * or null where there is none or the tile lies outside the scene.
    */
   AnimatedObject groundDecorationAt(int plane, int x, int y) {
      Tile[][][] tiles = SceneGraph.tiles;
      if (plane < 0 || plane >= tiles.length || x < 0 || x >= tiles[plane].length || y < 0 || y >= tiles[plane][x].length) {
         return null;
      }
      Tile tile = tiles[plane][x][y];
      return tile == null ? null : tile.groundDecoration;
   }

   // groundDecorationAt under the names the loc change, the placement check and the minimap ask
   // it by.
   AnimatedObject findGroundItemAt(int plane, int x, int y, byte guard) {
      return groundDecorationAt(plane, x, y);
   }

   AnimatedObject findTaskLast(int plane, int x, int y, byte guard) {
      return groundDecorationAt(plane, x, y);
   }

   AnimatedObject getDecorObject(int plane, int x, int y, byte guard) {
      return groundDecorationAt(plane, x, y);
   }

   /**
    * The walls (layer 0), wall decorations (layer 1) and scenery (layer 2) placed on the level's
    * tiles, by plane, x and y; the ground decorations (layer 3) stand on the scene graph's tiles.
    * Null until something is placed.
    */
   AnimatedObject[][][] walls;
   AnimatedObject[][][] wallDecorations;
   AnimatedObject[][][] scenery;

   /**
    * The level answers its own tile tests: the things on it ask them of it as pathing (MovingEntity,
    * FixedEntity) and checker (PathWalker).
    */
   final Context pathing = this;
   final Context checker = this;

   /** The plane drawn last (render), -1 outside a drawing pass (finishRender). */
   int drawPlane = -1;

   /** The chat lines posted (postMessage), oldest first. */
   static final java.util.ArrayList<ChatLine> chatLines = new java.util.ArrayList<ChatLine>();

   static AnimatedObject objectIn(AnimatedObject[][][] layer, int plane, int x, int y) {
      if (layer == null || plane < 0 || plane >= layer.length || x < 0 || x >= layer[plane].length || y < 0 || y >= layer[plane][x].length) {
         return null;
      }
      return layer[plane][x][y];
   }

   /** The thing placed on the tile in layer (0 wall, 1 wall decoration, 2 scenery, 3 ground decoration). */
   AnimatedObject getObjectAt(int plane, int layer, int x, int y, int guard) {
      switch (layer) {
      case 0:
         return objectIn(walls, plane, x, y);
      case 1:
         return objectIn(wallDecorations, plane, x, y);
      case 2:
         return objectIn(scenery, plane, x, y);
      case 3:
         return groundDecorationAt(plane, x, y);
      default:
         return null;
      }
   }

   // The wall on the tile, under the names the loc change, the placement check and the minimap ask.
   AnimatedObject findWallAt(int plane, int x, int y, int guard) {
      return objectIn(walls, plane, x, y);
   }

   AnimatedObject findTask(int plane, int x, int y, int guard) {
      return objectIn(walls, plane, x, y);
   }

   AnimatedObject getBoundaryObject(int plane, int x, int y, int guard) {
      return objectIn(walls, plane, x, y);
   }

   AnimatedObject findLocAt(int plane, int x, int y, byte guard) {
      return objectIn(wallDecorations, plane, x, y);
   }

   // The scenery on the tile. A tile holds one scenery here, so the filter the caller hands
   // (client.renderBuffer, client.objectFilter) has nothing to choose between.
   AnimatedObject findObjectAt(int plane, int x, int y, SceneBuffer filter, int guard) {
      return objectIn(scenery, plane, x, y);
   }

   AnimatedObject findTaskAlt(int plane, int x, int y, SceneBuffer filter, int guard) {
      return objectIn(scenery, plane, x, y);
   }

   AnimatedObject getGameObject(int plane, int x, int y, NpcFilter filter, int guard) {
      return objectIn(scenery, plane, x, y);
   }

   /** Whether the tile (x, y) lies on the level and is not blocked; the same for every collision type. */
   boolean isPassable(int type, int x, int y) {
      int column = offset * 1749689597 + x - baseX * 201389769;
      int row = offset * 1749689597 + y - -611963407 * baseY;
      return blocked != null && column >= 0 && column < blocked.length && row >= 0 && row < blocked[column].length && !blocked[column][row];
   }

   // isPassable for a thing that faces a direction: the tile it stands on decides.
   boolean isPassableDir(int type, int x, int y, int direction) {
      return isPassable(type, x, y);
   }

   // isPassable as a path walker asks it.
   boolean check(PathWalker walker, int type, int x, int y) {
      return isPassable(type, x, y);
   }

   /**
    * Draws the level seen from the camera (cameraX, cameraY, cameraZ) up to plane, around the focus
    * tile. The level's drawing is the renderer's, which is not in this part of the program: this
    * marks the pass begun.
    */
   void render(int cycle, int cameraX, int cameraY, int cameraZ, byte[][][] tileFlags, int[] boundsMaxX, int[] boundsMinX, int[] boundsMaxY, int[] boundsMaxZ, int[] boundsMinY, int plane, byte cycleValue, int tileX, int tileY, boolean visibilityOff, boolean drawEntities, int skip, boolean drawGround) {
      drawPlane = plane;
   }

   /** Ends the drawing pass render began. */
   void finishRender(int guard) {
      drawPlane = -1;
   }

   /** Adds a chat line of the type (channel) with its flags, sender names and text. */
   static void postMessage(int type, int flags, String name, String displayName, String fullName, String text, int guard) {
      chatLines.add(new ChatLine(type, flags, name, displayName, fullName, text));
   }

   // postMessage under the name the session sync posts by.
   static void post(int type, int flags, String name, String displayName, String fullName, String text, int guard) {
      postMessage(type, flags, name, displayName, fullName, text, guard);
   }

   // Script op 630: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp630(ScriptState state, int guard) {
      throw new AbsentScriptOp(630);
   }
}
