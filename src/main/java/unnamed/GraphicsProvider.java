package unnamed;

/**
 * What the archive decoders (ArchiveDecoder) build a font with: a TextLayout and the glyph images
 * decoded from a file. The toolkit builds fonts from glyph metrics (FontLoader, Actor2.createFont);
 * a font built from a layout alone is not in this part of the program.
 */
public class GraphicsProvider {

	static final GraphicsProvider provider = new GraphicsProvider();

	Object create(TextLayout layout, ModelData2[] glyphs, boolean flag) {
		// A font from a layout alone is not in this part of the program.
		throw new UnsupportedOperationException("GraphicsProvider.create not in this part of the program");
	}
}
