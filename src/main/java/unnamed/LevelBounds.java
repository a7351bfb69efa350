package unnamed;

/**
 * The shapes a placed map object (a loc) can have, by their type number as the map data and the
 * zone updates give it (the type is the high six bits of the info byte, the rotation the low
 * two). Walls are the types below 4 and wall decorations 4 to 8 (Scene.testTileFlag checks 5 to
 * 8 as 4); a diagonal wall stands in the game-object layer; type 11, the rotated centrepiece, is
 * handled as 10 (Scene.testTileFlag, the zone's custom loc update). The wall type numbers within
 * 0 to 3 and the diagonal's 9 are this project's reading of the minimap's wall drawing (Slot2).
 * id is kept encoded: read as id * 1321382897, stored as type * 443276561.
 */
public class LevelBounds {

	/** A straight wall along one edge of the tile. */
	static final LevelBounds STRAIGHT = new LevelBounds(0);

	/** Two straight walls meeting at a corner of the tile. */
	static final LevelBounds L_SHAPED = new LevelBounds(2);

	/** A post in one corner of the tile. */
	static final LevelBounds POST = new LevelBounds(3);

	/** A wall across the tile's diagonal. */
	static final LevelBounds DIAGONAL = new LevelBounds(9);

	/** A centrepiece, the shape a rotated one is stored as. */
	static final LevelBounds REPLACEMENT = new LevelBounds(10);

	/** A centrepiece turned by 45 degrees. */
	static final LevelBounds REPLACED = new LevelBounds(11);

	final int id;

	LevelBounds(int type) {
		this.id = type * 443276561;
	}

	/** The shape the map code compares a loc's type with (its id); nothing in this part of the program sets it. */
	static LevelBounds current;

	/**
	 * The second half of the colour picker beside ClientUtil.drawPalette (which draws the hues):
	 * for the chosen hue, the saturations 0 to 7 from left to right and the lightnesses from the
	 * lightest at the top to the darkest at the bottom, in 64 bands, opaque.
	 */
	static void drawLevelBadge(Actor2 target, int x, int y, Widget widget, int hue, byte guard) {
		int width = widget.width * -719017229;
		int height = widget.height * 908189925;
		for (int saturation = 0; saturation < 8; saturation++) {
			int left = x + (saturation * width >> 3);
			int right = x + ((saturation + 1) * width >> 3);
			for (int band = 63; band >= 0; band--) {
				int index = (hue & 0x3f) << 10 | saturation << 7 | (band << 1 | 1) & 0x7f;
				int colour = ColorTable.colors[index];
				target.fillRect(left, y + ((63 - band) * height >> 6), right - left, 1 + (height >> 6), 0xff000000 | colour, 0);
			}
		}
	}
}
