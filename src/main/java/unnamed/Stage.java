package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The videos the interfaces show. registry holds the video assets by id whose current frame a
 * widget draws (CacheWriter.lookupEntity); entries holds the playing videos by key whose subtitle
 * text a widget shows (DefinitionCache.lookupStringForKey). play files a video under its id; the
 * frame step (update) decodes what is due of each and lets go of one that has ended or that no
 * widget asked a frame of since the step before. A video starts when a component that shows it is
 * drawn (CacheWriter.lookupEntity); the script ops beside op 80 (which asks whether the video
 * library is loaded) that would start one are not in this part of the program.
 */
public class Stage {
	static final HashMap<Integer, Object> registry = new HashMap<>();

	static final Stage entries = new Stage();

	/** The image factory a video stream builds its frame with, over the drawer set in entity. */
	static final ImageSource lookupKey = new ImageSource();

	final HashMap<Integer, Entry> map = new HashMap<>();

	/** Files player under id for the widgets that show that id: its frames and its subtitles. */
	static void play(int id, OggStreamDemuxer player) {
		AssetState state = new AssetState();
		state.asset = player;
		state.ready = true;
		registry.put(id, state);
		Entry entry = new Entry();
		entry.player = player;
		entries.map.put(id, entry);
	}

	/**
	 * The videos' frame step, after the interfaces are drawn (client.doDraw): a video that cannot
	 * be read on is let go as one that ended.
	 */
	static void update() {
		for (Iterator<Integer> ids = registry.keySet().iterator(); ids.hasNext();) {
			int id = ids.next();
			AssetState state = (AssetState) registry.get(id);
			boolean playing = state.ready && !state.asset.isEndReached();
			if (playing) {
				state.ready = false;
				try {
					state.asset.runDecodeLoop();
				} catch (IOException e) {
					playing = false;
				}
			}
			if (!playing) {
				state.asset.close((byte) 0);
				ids.remove();
				entries.map.remove(id);
			}
		}
	}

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
