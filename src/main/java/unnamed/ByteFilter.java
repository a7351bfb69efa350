package unnamed;

import java.util.Random;

/**
 * A volume noise generator: generate fills a w*h*d grid with the sum of octaves of value noise,
 * each octave twice the frequency and persistence times the amplitude of the one before, and
 * hands each cell's value (0 to 255) to fillPair. The lattice of random values is seeded, so one
 * set of parameters always gives the same volume; it wraps, so the volume tiles.
 */
public abstract class ByteFilter {
	/** Random values of the lattice, lattice cells on a side. */
	final float[] lattice;
	final int latticeSize;
	final int octaves;
	/** Lattice cells the volume spans at the first octave on each axis. */
	final int scaleX;
	final int scaleY;
	final int scaleZ;
	final float persistence;

	ByteFilter(int latticeSize, int octaves, int scaleX, int scaleY, int scaleZ, float persistence) {
		this.latticeSize = latticeSize;
		this.octaves = octaves;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
		this.persistence = persistence;
		this.lattice = new float[latticeSize * latticeSize * latticeSize];
		Random random = new Random(latticeSize);
		for (int i = 0; i < this.lattice.length; i++) {
			this.lattice[i] = random.nextFloat();
		}
	}

	float latticeValue(int x, int y, int z) {
		int n = this.latticeSize;
		return this.lattice[((z % n + n) % n * n + (y % n + n) % n) * n + (x % n + n) % n];
	}

	static float smooth(float t) {
		return t * t * (3.0F - 2.0F * t);
	}

	/** Trilinear value noise at a point given in lattice cells, 0 to 1. */
	float noise(float x, float y, float z) {
		int x0 = (int) Math.floor(x);
		int y0 = (int) Math.floor(y);
		int z0 = (int) Math.floor(z);
		float fx = smooth(x - x0);
		float fy = smooth(y - y0);
		float fz = smooth(z - z0);
		float v00 = latticeValue(x0, y0, z0) + fx * (latticeValue(x0 + 1, y0, z0) - latticeValue(x0, y0, z0));
		float v10 = latticeValue(x0, y0 + 1, z0) + fx * (latticeValue(x0 + 1, y0 + 1, z0) - latticeValue(x0, y0 + 1, z0));
		float v01 = latticeValue(x0, y0, z0 + 1) + fx * (latticeValue(x0 + 1, y0, z0 + 1) - latticeValue(x0, y0, z0 + 1));
		float v11 = latticeValue(x0, y0 + 1, z0 + 1) + fx * (latticeValue(x0 + 1, y0 + 1, z0 + 1) - latticeValue(x0, y0 + 1, z0 + 1));
		float v0 = v00 + fy * (v10 - v00);
		float v1 = v01 + fy * (v11 - v01);
		return v0 + fz * (v1 - v0);
	}

	/** The octaves' sum at cell (x, y, z) of a w*h*d volume, scaled to 0 to 1. */
	float sample(int x, int y, int z, int w, int h, int d) {
		float sum = 0.0F;
		float amplitude = 1.0F;
		float total = 0.0F;
		int frequency = 1;
		for (int octave = 0; octave < this.octaves; octave++) {
			sum += amplitude * noise((float) x * this.scaleX * frequency / w, (float) y * this.scaleY * frequency / h, (float) z * this.scaleZ * frequency / d);
			total += amplitude;
			amplitude *= this.persistence;
			frequency <<= 1;
		}
		return total == 0.0F ? 0.0F : sum / total;
	}

	/** The byte a cell's noise value (0 to 1) becomes. */
	int toByte(float value) {
		int v = (int) (value * 255.0F);
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}

	/** Fills the w*h*d volume, x fastest, through fillPair. */
	void generate(int w, int h, int d) {
		int index = 0;
		for (int z = 0; z < d; z++) {
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					fillPair(index++, (byte) toByte(sample(x, y, z, w, h, d)));
				}
			}
		}
	}

	/** Stores the sample of one cell. */
	abstract void fillPair(int index, byte value);

	/** Stores the sample of one cell, in the subclass's second layout. */
	abstract void fillPairAlt(int index, byte value);
}
