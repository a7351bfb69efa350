package unnamed;

import java.util.HashMap;

/**
 * The videos the interfaces show. registry holds the video assets by id whose current frame a
 * widget draws (CacheWriter.lookupEntity); entries holds the playing videos by key whose subtitle
 * text a widget shows (DefinitionCache.lookupStringForKey). What starts a video and files it here
 * is not in this part of the program.
 */
public class Stage {
	static final HashMap<Integer, Object> registry = new HashMap<>();

	static final Stage entries = new Stage();

	/** The image factory a video stream builds its frame with, over the drawer set in entity. */
	static final ImageSource lookupKey = new ImageSource();

	final HashMap<Integer, Entry> map = new HashMap<>();

	/** The entry filed under key, or null. */
	Object lookup(int key) {
		return this.map.get(key);
	}

	/** A playing video: its demuxer gives the subtitle track and the playback position. */
	static final class Entry {
		OggStreamDemuxer player;
	}

	/** Builds a video frame's image as a sprite (Cell) of the drawer in entity. */
	static final class ImageSource extends Toolkit {
		Actor2 entity;

		ImageSource() {
			super(0);
		}

		@Override
		public Object createImage(int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha, int guard) {
			return this.entity.fromPixels(pixels, offset, scanWidth, width, height, guard);
		}
	}

	// What the layout's camera settings run first while the camera is free (mode 3,
	// ScrollState2.applyLayoutSettings): not in this part of the program.
	static void restore(int guard) {
		throw new UnsupportedOperationException("leaving the free camera is not in this part of the program");
	}
}
