package unnamed;

/**
 * The RGB colour of every packed HSL colour: hue in the top 6 bits, saturation in the next 3 and
 * lightness in the low 7 (the colour picker draws its palette from it, ClientUtil.drawPalette).
 * Each part is taken at the middle of its step.
 */
public class ColorTable {

	static final int[] colors = new int[65536];

	static {
		for (int i = 0; i < 65536; i++) {
			double hue = (i >> 10 & 63) / 64.0D + 1.0D / 128.0D;
			double saturation = (i >> 7 & 7) / 8.0D + 1.0D / 16.0D;
			double lightness = (i & 127) / 128.0D;
			double q = lightness < 0.5D ? lightness * (1.0D + saturation) : lightness + saturation - lightness * saturation;
			double p = 2.0D * lightness - q;
			int red = (int) (channel(p, q, hue + 1.0D / 3.0D) * 256.0D);
			int green = (int) (channel(p, q, hue) * 256.0D);
			int blue = (int) (channel(p, q, hue - 1.0D / 3.0D) * 256.0D);
			colors[i] = Math.min(red, 255) << 16 | Math.min(green, 255) << 8 | Math.min(blue, 255);
		}
	}

	static double channel(double p, double q, double t) {
		if (t < 0.0D) {
			t += 1.0D;
		} else if (t > 1.0D) {
			t -= 1.0D;
		}
		if (6.0D * t < 1.0D) {
			return p + (q - p) * 6.0D * t;
		}
		if (2.0D * t < 1.0D) {
			return q;
		}
		if (3.0D * t < 2.0D) {
			return p + (q - p) * (2.0D / 3.0D - t) * 6.0D;
		}
		return p;
	}
}
