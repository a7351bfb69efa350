package unnamed;

/**
 * Reads the paletted sprite images (ModelData2) of a sprite file: the loading screens, the icons,
 * the glyphs of the fonts and the scene textures take them from their archives through here.
 * Nothing in the tree gives the layout of a sprite file, so it is this one, read front to back:
 * a short frame count, the frame's width and height (shorts, shared by every frame), a byte
 * palette count and that many 24-bit colours (index 0 is transparent and not stored); then for
 * each frame its offsetX, offsetY, innerWidth and innerHeight (shorts), a flags byte (bit 0: an
 * alpha plane follows), innerWidth * innerHeight palette indices, and the alpha plane if any.
 * A file that is not there gives null.
 */
public class ModelDataLoader {

	/** The first image of file (group, file). */
	static ModelData2 load(ArchiveStore store, int group, int file) {
		ModelData2[] images = loadAll(store, group, file);
		return images == null ? null : images[0];
	}

	/** The first image of the file with this id (a group of one file). */
	static ModelData2 load(ArchiveStore store, int id) {
		ModelData2[] images = loadArray(store, id);
		return images == null ? null : images[0];
	}

	/** load(store, id) under the name RandomFile calls. */
	static ModelData2 loadSingle(ArchiveStore store, int id) {
		return load(store, id);
	}

	/** Every image of file (group, file). */
	static ModelData2[] loadAll(ArchiveStore store, int group, int file) {
		byte[] data = store.getFile(group, file, -1);
		return data == null ? null : decodeArray(data);
	}

	/** Every image of the file with this id (a group of one file). */
	static ModelData2[] loadArray(ArchiveStore store, int id) {
		byte[] data = store.getFile(id, -1);
		return data == null ? null : decodeArray(data);
	}

	/** Every image of a sprite file's bytes, in the layout of the class comment. */
	static ModelData2[] decodeArray(byte[] data) {
		int[] pos = {0};
		int count = readShort(data, pos);
		int width = readShort(data, pos);
		int height = readShort(data, pos);
		int[] palette = new int[1 + (data[pos[0]++] & 0xff)];
		for (int i = 1; i < palette.length; i++) {
			palette[i] = readShort(data, pos) << 8 | data[pos[0]++] & 0xff;
		}
		ModelData2[] images = new ModelData2[count];
		for (int i = 0; i < count; i++) {
			ModelData2 image = new ModelData2();
			image.width = width;
			image.height = height;
			image.palette = palette;
			image.offsetX = readShort(data, pos);
			image.offsetY = readShort(data, pos);
			image.innerWidth = readShort(data, pos);
			image.innerHeight = readShort(data, pos);
			int flags = data[pos[0]++];
			int size = image.innerWidth * image.innerHeight;
			image.pixels = java.util.Arrays.copyOfRange(data, pos[0], pos[0] + size);
			pos[0] += size;
			if ((flags & 1) != 0) {
				image.alpha = java.util.Arrays.copyOfRange(data, pos[0], pos[0] + size);
				pos[0] += size;
			}
			images[i] = image;
		}
		return images;
	}

	static int readShort(byte[] data, int[] pos) {
		int value = (data[pos[0]] & 0xff) << 8 | data[pos[0] + 1] & 0xff;
		pos[0] += 2;
		return value;
	}
}
