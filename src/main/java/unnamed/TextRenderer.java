package unnamed;

/**
 * Draws the "please wait" message: the text in a black box with a white border, centred on the
 * game view (client.viewWidth and viewHeight). With show set the toolkit puts it on the screen at
 * once, for work that holds up the next frame. An instance is the text renderer the loading stages
 * build, over the glyph and glyph-metric archives.
 */
public class TextRenderer {
	final ConfigSource language;
	final ArchiveStore glyphArchive;
	final ArchiveStore metricArchive;
	final GlyphCache glyphs;

	TextRenderer(ConfigSource language, ArchiveStore glyphArchive, ArchiveStore metricArchive, GlyphCache glyphs) {
		this.language = language;
		this.glyphArchive = glyphArchive;
		this.metricArchive = metricArchive;
		this.glyphs = glyphs;
	}

	/**
	 * The font measures and draws the text; the metrics passed in are the font's own and are not
	 * read again. The guard is ignored.
	 */
	static void drawCentered(String text, boolean show, Actor2 toolkit, CacheEntry2 font, ClientBuffer metrics, int guard) {
		int width = font.width(text) + 8;
		int height = font.lineHeight() + 8;
		int x = client.viewWidth * 1574138169 / 2 - width / 2;
		int y = client.viewHeight * 1879055569 / 2 - height / 2;
		toolkit.fillRect(x, y, width, height, 0xff000000, 0);
		toolkit.drawRect(x, y, width, height, 0xffffffff, 0);
		font.drawCentered(text, x + width / 2, y + 4 + font.ascent(), 0xffffffff, -1, 0);
		if (show) {
			toolkit.flush();
		}
	}
}
