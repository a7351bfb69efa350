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

   // Script op 630: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp630(ScriptState state, int guard) {
      throw new AbsentScriptOp(630);
   }
}
