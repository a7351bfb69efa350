package unnamed;

/**
 * The client's 16-bit colours in RGB: an index holds hue in bits 10 to 15 (64 steps round the
 * circle), saturation in bits 7 to 9 (8 steps) and lightness in bits 0 to 6 (128 steps), and
 * colors[index] is that colour as 0xRRGGBB. ClientUtil.drawPalette draws the hue bands from it.
 */
public class ColorTable {
	static final int[] colors = new int[65536];

	static {
		for (int index = 0; index < 65536; index++) {
			double hue = (index >> 10 & 63) / 64.0 + 1.0 / 128.0;
			double saturation = (index >> 7 & 7) / 8.0 + 1.0 / 16.0;
			double lightness = (index & 127) / 128.0;
			double chroma = (1.0 - Math.abs(2.0 * lightness - 1.0)) * saturation;
			double sector = hue * 6.0;
			double second = chroma * (1.0 - Math.abs(sector % 2.0 - 1.0));
			double red = 0.0, green = 0.0, blue = 0.0;
			switch ((int) sector) {
				case 0: red = chroma; green = second; break;
				case 1: red = second; green = chroma; break;
				case 2: green = chroma; blue = second; break;
				case 3: green = second; blue = chroma; break;
				case 4: red = second; blue = chroma; break;
				default: red = chroma; blue = second; break;
			}
			double base = lightness - chroma / 2.0;
			colors[index] = channel(red + base) << 16 | channel(green + base) << 8 | channel(blue + base);
		}
	}

	static int channel(double value) {
		return Math.max(0, Math.min(255, (int) (value * 256.0)));
	}
}
