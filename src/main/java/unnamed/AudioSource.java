package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A label font made at run time from the system's sans-serif face at one pixel size, measured
 * through the game canvas. The world map builds one for each of its label sizes (11 to 30) while
 * it loads and drops them when the world is reset. Text is rasterised with java.awt and drawn
 * through the toolkit as runs of filled pixels; an antialiased font blends each run by its
 * coverage.
 */
public class AudioSource {

	final Font font;

	final FontMetrics metrics;

	final boolean antialias;

	public AudioSource(Actor2 toolkit, int size, boolean antialias, Canvas canvas) {
		this.font = new Font("SansSerif", Font.BOLD, size);
		this.metrics = canvas.getFontMetrics(this.font);
		this.antialias = antialias;
	}

	int stringWidth(String text) {
		return this.metrics.stringWidth(text);
	}

	int getLineHeight() {
		return this.metrics.getAscent() + this.metrics.getDescent();
	}

	int lineHeight() {
		return this.getLineHeight();
	}

	int getDescent() {
		return this.metrics.getDescent();
	}

	/**
	 * Draws text centred on x with its line's top at y, in colour (RGB). With shadow set, a black
	 * copy is drawn first one pixel down and to the right.
	 */
	void draw(Actor2 toolkit, String text, int x, int y, int colour, boolean shadow) {
		int width = this.stringWidth(text);
		int height = this.getLineHeight();

		if (width <= 0 || height <= 0) {
			return;
		}

		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setFont(this.font);
		g.setColor(Color.WHITE);
		g.drawString(text, 0, this.metrics.getAscent());
		g.dispose();

		int left = x - width / 2;

		if (shadow) {
			this.drawCoverage(toolkit, image, left + 1, y + 1, 0);
		}

		this.drawCoverage(toolkit, image, left, y, colour);
	}

	void drawText(Actor2 toolkit, String text, int x, int y, int colour, boolean shadow) {
		this.draw(toolkit, text, x, y, colour, shadow);
	}

	/** Fills each run of pixels of one coverage in a row with colour at that coverage. */
	void drawCoverage(Actor2 toolkit, BufferedImage image, int left, int top, int colour) {
		int rgb = colour & 0xffffff;

		for (int row = 0; row < image.getHeight(); ++row) {
			int column = 0;

			while (column < image.getWidth()) {
				int alpha = image.getRGB(column, row) >>> 24;
				int end = column + 1;

				while (end < image.getWidth() && image.getRGB(end, row) >>> 24 == alpha) {
					++end;
				}

				if (alpha != 0) {
					toolkit.fillRect(left + column, top + row, end - column, 1, alpha << 24 | rgb, alpha == 255 ? 0 : 1);
				}

				column = end;
			}
		}
	}
}
