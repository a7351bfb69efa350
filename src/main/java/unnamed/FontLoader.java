package unnamed;

/**
 * Loads the fonts of the loading stages (Assets.fontLoader): a font's glyph metrics from the
 * glyph-metric archive (ClientBuffer) and its glyph images from the glyph archive
 * (ModelDataLoader), both under the font's id. A font not in both archives gives null.
 */
public class FontLoader {
	final ConfigSource language;
	final ArchiveStore glyphArchive;
	final ArchiveStore metricArchive;

	FontLoader(ConfigSource language, ArchiveStore glyphArchive, ArchiveStore metricArchive) {
		this.language = language;
		this.glyphArchive = glyphArchive;
		this.metricArchive = metricArchive;
	}

	/**
	 * The font of this id, built by the toolkit from its metrics and glyph images (the first flag
	 * handed on as createFont's, as the progress overlay builds its fonts). The guard is ignored.
	 */
	Object loadEntry(Actor2 toolkit, int id, boolean flag, boolean cached, byte guard) {
		ClientBuffer metrics = ClientBuffer.loadFromGroup(this.metricArchive, id);
		ModelData2[] glyphs = ModelDataLoader.loadArray(this.glyphArchive, id);
		if (metrics == null || glyphs == null) {
			return null;
		}
		return toolkit.createFont(metrics, glyphs, flag);
	}

	/**
	 * The layout of the font of this id: each character's advance, and how far the glyphs reach
	 * above and below the baseline, from its metrics. The toolkit is not needed; the guard is
	 * ignored.
	 */
	TextLayout loadInfo(Actor2 toolkit, int id, byte guard) {
		ClientBuffer metrics = ClientBuffer.loadFromGroup(this.metricArchive, id);
		if (metrics == null) {
			return null;
		}
		int[] advances = new int[metrics.charWidths.length];
		for (int i = 0; i < advances.length; i++) {
			advances[i] = metrics.charWidths[i] & 0xff;
		}
		return new TextLayout(advances, metrics.topMargin * 1707090257, metrics.leftMargin * 499370149);
	}
}
