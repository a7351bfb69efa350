/*
 * Holds one set of placement values (offsets, base id, tile size, level range, group, layer,
 * visibility and flags), fixed in the constructor because every field is final.
 */
package unnamed;

public class ConfigEntry {

	final short minLevel;
	final short maxLevel;
	final int baseId;
	final int xOffset;
	final int tileSize;
	final short groupIndex;
	final int yOffset;
	final byte layer;
	final boolean visible;
	final int flags;

	ConfigEntry(int xOffset, int yOffset, int baseId, int tileSize, int minLevel, int groupIndex, int maxLevel, int reserved, int layer, boolean reservedFlag, boolean visible, int flags) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.baseId = baseId;
		this.tileSize = tileSize;
		// The short casts here and the byte cast for layer wrap out-of-range input; for example, a
		// layer of 300 is stored as 44.
		this.minLevel = (short)minLevel;
		this.groupIndex = (short)groupIndex;
		this.maxLevel = (short)maxLevel;
		this.layer = (byte)layer;
		this.visible = visible;
		this.flags = flags;
	}
}
