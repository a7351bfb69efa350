package unnamed;

import java.util.Random;

/**
 * Gradient noise over the texture that Rasterizer.setSize describes, summed over octaves: octave
 * o runs at frequency * 2^o cells across the texture and weighs persistence^o (persistence in
 * 12-bit fixed point, 4096 = 1.0). The sum is scaled by amplitude / 4096 and written as 12-bit
 * values around 2048. With tiling set the noise wraps at the texture's edges, so copies of it
 * join up. The int fields are held encoded; init must run after they are set.
 */
public class TextureGenerator {

	int seed;
	int octaves;
	int frequency;
	int amplitude;
	int persistence;
	boolean tiling;

	/** 256 shuffled lattice indices, repeated once so an index plus one never needs wrapping. */
	int[] permutation;
	/** Each octave's weight, 12-bit fixed point. */
	int[] weights;

	public TextureGenerator() {
	}

	public void init(byte guard) {
		Random random = new Random((long) (this.seed * -388984717));
		this.permutation = new int[512];
		for (int i = 0; i < 256; i++) {
			this.permutation[i] = i;
		}
		for (int i = 255; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int swap = this.permutation[i];
			this.permutation[i] = this.permutation[j];
			this.permutation[j] = swap;
		}
		for (int i = 0; i < 256; i++) {
			this.permutation[i + 256] = this.permutation[i];
		}
		int count = this.octaves * 1896659015;
		this.weights = new int[count];
		int weight = 4096;
		for (int octave = 0; octave < count; octave++) {
			this.weights[octave] = weight;
			weight = weight * (this.persistence * -691850785) >> 12;
		}
	}

	/** Fills out with row y of the texture, one value a column. */
	public void generate(int y, int[] out, int guard) {
		int cells = this.frequency * -1732940105;
		int scale = this.amplitude * -1261353449;
		for (int x = 0; x < Rasterizer.width; x++) {
			int sum = 0;
			int period = cells;
			for (int octave = 0; octave < this.weights.length; octave++) {
				float u = Rasterizer.columnOffsets[x] * period / 4096.0F;
				float v = Rasterizer.rowOffsets[y] * period / 4096.0F;
				sum += (int) (this.noise(u, v, period) * this.weights[octave]);
				period <<= 1;
			}
			out[x] = 2048 + (sum * scale >> 12);
		}
	}

	/** Gradient noise at (u, v) in lattice cells, about -1..1; with tiling it repeats every period. */
	float noise(float u, float v, int period) {
		int cellX = (int) Math.floor(u);
		int cellY = (int) Math.floor(v);
		float fx = u - cellX;
		float fy = v - cellY;
		float sx = fx * fx * (3.0F - 2.0F * fx);
		float sy = fy * fy * (3.0F - 2.0F * fy);
		float a = this.gradient(cellX, cellY, fx, fy, period);
		float b = this.gradient(cellX + 1, cellY, fx - 1.0F, fy, period);
		float c = this.gradient(cellX, cellY + 1, fx, fy - 1.0F, period);
		float d = this.gradient(cellX + 1, cellY + 1, fx - 1.0F, fy - 1.0F, period);
		float top = a + sx * (b - a);
		float bottom = c + sx * (d - c);
		return top + sy * (bottom - top);
	}

	float gradient(int cellX, int cellY, float dx, float dy, int period) {
		if (this.tiling && period > 0) {
			cellX = Math.floorMod(cellX, period);
			cellY = Math.floorMod(cellY, period);
		}
		int hash = this.permutation[this.permutation[cellX & 255] + (cellY & 255)] & 7;
		switch (hash) {
		case 0:
			return dx + dy;
		case 1:
			return dx - dy;
		case 2:
			return -dx + dy;
		case 3:
			return -dx - dy;
		case 4:
			return dx;
		case 5:
			return -dx;
		case 6:
			return dy;
		default:
			return -dy;
		}
	}
}
