package unnamed;

/**
 * Reads an area's static elements, the map archive's group named after the area with
 * "_staticelements" after it (see Camera.loadMap). Its one file holds a count (two bytes), then
 * for each element its id (two bytes), its tile packed as plane << 28 | x << 14 | y (four bytes)
 * and a byte that is 1 for an element shown only in the alternate mode (client.alternateMode).
 */
public class StaticElementLoader {
	/**
	 * The elements of the named group that show in this mode: their packed tiles in packedPos and
	 * their element ids in rotations, in file order.
	 */
	public static TileData load(ArchiveStore archive, String name, boolean alternate, int guard) {
		int group = archive.lookupId(name, (byte) 0);
		ByteBuffer2 buffer = new ByteBuffer2(archive.getFile(group, archive.getChildIds(group, 0)[0], 0));
		int count = buffer.readUShortSmart((byte) 0);
		int[] ids = new int[count];
		int[] tiles = new int[count];
		int kept = 0;

		for (int i = 0; i < count; i++) {
			int id = buffer.readUShortSmart((byte) 0);
			int packed = buffer.readIntBE(0);
			boolean alternateOnly = buffer.readUByte2((byte) 0) == 1;

			if (!alternateOnly || alternate) {
				ids[kept] = id;
				tiles[kept] = packed;
				kept++;
			}
		}

		TileData elements = new TileData(kept);
		System.arraycopy(tiles, 0, elements.packedPos, 0, kept);
		System.arraycopy(ids, 0, elements.rotations, 0, kept);
		return elements;
	}
}
