package unnamed;

import java.util.Random;

/**
 * A font that draws tagged text: the glyph metrics, kerning and line wrapping come from its
 * ClientBuffer, the glyph pixels from the drawing back end (drawGlyph). Text may hold <col=RRGGBB>
 * and </col> (the colour), <img=N> (icon N of the icons passed in), <br> (a new line), and
 * <lt>/<gt> for the angle brackets. A shadow colour of -1 draws no shadow; otherwise each glyph is
 * drawn first one pixel down and right in the shadow colour. y is the baseline of the first line.
 */
public abstract class CacheEntry2 {
	final ClientBuffer metrics;

	protected CacheEntry2(ClientBuffer metrics) {
		this.metrics = metrics;
	}

	/** Draws glyph (a cp1252 byte, 0 to 255) with its cell's top left at x, y in colour. */
	abstract void drawGlyph(int glyph, int x, int y, int colour);

	int lineHeight() {
		return this.metrics.lineHeight * 1445140837;
	}

	int ascent() {
		return this.metrics.topMargin * 1707090257;
	}

	int width(String text) {
		return this.metrics.measureText(text, null, 0);
	}

	/** Draws one line from x on baseline y; the width drawn. */
	int drawLine(String text, int x, int y, int colour, int shadow, Cell[] icons) {
		int start = x;
		int current = colour;
		int previous = -1;
		int tag = -1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '<') {
				tag = i;
				continue;
			}
			if (tag != -1) {
				if (c != '>') {
					continue;
				}
				String name = text.substring(tag + 1, i);
				tag = -1;
				if (name.startsWith("col=")) {
					try {
						current = Integer.parseInt(name.substring(4), 16) | colour & 0xff000000;
					} catch (NumberFormatException e) {
					}
					continue;
				}
				if (name.equals("/col")) {
					current = colour;
					continue;
				}
				if (name.startsWith("img=")) {
					try {
						int index = Integer.parseInt(name.substring(4));
						if (icons != null && index >= 0 && index < icons.length && icons[index] != null) {
							Cell icon = icons[index];
							icon.draw(x, y + this.metrics.leftMargin * 499370149 - icon.getHeight());
							x += icon.getWidth();
							previous = -1;
						}
					} catch (NumberFormatException e) {
					}
					continue;
				}
				if (name.equals("lt")) {
					c = '<';
				} else if (name.equals("gt")) {
					c = '>';
				} else {
					continue;
				}
			}
			int glyph = ClientUtil.toCp1252Byte(c, (byte) 0) & 255;
			if (previous != -1) {
				x += this.metrics.kerningAt(previous, (char) glyph);
			}
			if (shadow != -1) {
				drawGlyph(glyph, x + 1, y - ascent() + 1, shadow);
			}
			drawGlyph(glyph, x, y - ascent(), current);
			x += this.metrics.glyphWidthAt(glyph);
			previous = glyph;
		}
		return x - start;
	}

	/** Draws text with its middle at x. */
	public void drawCentered(String text, int x, int y, int colour, int shadow, int guard) {
		if (text != null) {
			drawLine(text, x - width(text) / 2, y, colour, shadow, null);
		}
	}

	/** Draws text from x (the console's lines and prompt). */
	public void drawText(String text, int x, int y, int colour, int shadow, int guard) {
		if (text != null) {
			drawLine(text, x, y, colour, shadow, null);
		}
	}

	/** Draws text ending at x (the console's version label at its right edge). */
	public void drawLabel(String text, int x, int y, int colour, int shadow, byte guard) {
		if (text != null) {
			drawLine(text, x - width(text), y, colour, shadow, null);
		}
	}

	/** Draws one line from x, with icons for its img tags. */
	public void draw(String text, int x, int y, int colour, int shadow, Random random, int seed, Cell[] icons, int[] scratch, byte guard) {
		if (text != null) {
			drawLine(text, x, y, colour, shadow, icons);
		}
	}

	/**
	 * Wraps text to width w and draws its lines in the box at x, y of w by h: halign 0, 1 and 2
	 * put them at the left, middle and right, valign 0, 1 and 2 at the top, middle and bottom.
	 * bounds, when given, receives the left, top, width and height of what was drawn. The number
	 * of lines.
	 */
	int drawBox(String text, int x, int y, int w, int h, int colour, int shadow, int halign, int valign, Cell[] icons, int[] bounds) {
		if (text == null) {
			return 0;
		}
		String[] lines = ClientBuffer.lineBuffer;
		int count = this.metrics.wrapLines(text, new int[] { w }, lines, null, (byte) 0);
		int lineHeight = lineHeight();
		int top = y;
		if (valign == 1) {
			top = y + (h - lineHeight * count) / 2;
		} else if (valign == 2) {
			top = y + h - lineHeight * count;
		}
		int left = x + w;
		int right = x;
		for (int line = 0; line < count; line++) {
			int lineWidth = width(lines[line]);
			int lineX = halign == 1 ? x + (w - lineWidth) / 2 : halign == 2 ? x + w - lineWidth : x;
			drawLine(lines[line], lineX, top + ascent() + line * lineHeight, colour, shadow, icons);
			left = Math.min(left, lineX);
			right = Math.max(right, lineX + lineWidth);
		}
		if (bounds != null && bounds.length >= 4) {
			bounds[0] = left;
			bounds[1] = top;
			bounds[2] = Math.max(0, right - left);
			bounds[3] = lineHeight * count;
		}
		return count;
	}

	public int drawText(String text, int x, int y, int w, int h, int colour, int shadow, int halign, int valign, Random random, int seed, int[] bounds, Cell[] icons, int[] scratch, int guard) {
		return drawBox(text, x, y, w, h, colour, shadow, halign, valign, icons, bounds);
	}

	public int drawTextA(String text, int x, int y, int w, int h, int colour, int shadow, int halign, int valign, Random random, int seed, int[] bounds, Cell[] icons, int[] scratch, int guard) {
		return drawBox(text, x, y, w, h, colour, shadow, halign, valign, icons, bounds);
	}

	public int drawTextB(String text, int x, int y, int w, int h, int colour, int shadow, int halign, int valign, int fadeB, int fadeC, Cell[] icons, int[] bounds, int[] scratch, int offsetX, int offsetY, int guard) {
		return drawBox(text, x + offsetX, y + offsetY, w, h, colour, shadow, halign, valign, icons, bounds);
	}

   // Script op 833: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp833(ScriptState state, int guard) {
      throw new AbsentScriptOp(833);
   }

	/**
	 * Moves an entity of a scripted scene one tick along its path: the name the main loop uses for
	 * AbstractQueue2.moveCamera. The guard is handed on.
	 */
	static void drawEntry(Entity entity, boolean restricted, byte guard) {
		AbstractQueue2.moveCamera(entity, restricted, guard);
	}

	/** The name the local NPC refresh moves each NPC by; the same as drawEntry. */
	static void refreshNpc(Entity entity, boolean restricted, byte guard) {
		AbstractQueue2.moveCamera(entity, restricted, guard);
	}

	/**
	 * The kerning of glyph second after glyph first, for ClientBuffer's table. Each glyph has ink on
	 * rowCounts[g] rows from row firstRows[g]; on each of them inkStarts gives the column its ink
	 * starts at and inkEnds the column after its last ink. On the rows both glyphs share, the blank
	 * columns between them are first's advance width less its ink end plus second's ink start; the
	 * second glyph moves left until one blank column is left on the closest row. 0 when they share
	 * no row or are no more than a column apart. The guard is ignored.
	 */
	static int computeOverlap(byte[][] inkStarts, byte[][] inkEnds, int[] firstRows, byte[] widths, int[] rowCounts, int first, int second, int guard) {
		int from = Math.max(firstRows[first], firstRows[second]);
		int to = Math.min(firstRows[first] + rowCounts[first], firstRows[second] + rowCounts[second]);
		int closest = Integer.MAX_VALUE;

		for (int row = from; row < to; ++row) {
			int gap = (widths[first] & 255) - inkEnds[first][row - firstRows[first]] + inkStarts[second][row - firstRows[second]];
			if (gap < closest) {
				closest = gap;
			}
		}

		return closest == Integer.MAX_VALUE || closest <= 1 ? 0 : 1 - closest;
	}

	// The step script op 982 (EntryTable.drawPanel) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void drawFrame(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(982);
	}
}
