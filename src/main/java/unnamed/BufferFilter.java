package unnamed;

/**
 * A volume noise generator whose values are shifted and stretched before they are stored: a cell's
 * noise n (0 to 1) becomes (n - offset) * gain, clamped to 0 to 1, so the volume has sharp
 * edges where the noise crosses offset.
 */
public abstract class BufferFilter extends ByteFilter {
	final float offset;
	final float gain;

	BufferFilter(int latticeSize, int octaves, int scaleX, int scaleY, int scaleZ, float offset, float persistence, float gain) {
		super(latticeSize, octaves, scaleX, scaleY, scaleZ, persistence);
		this.offset = offset;
		this.gain = gain;
	}

	@Override
	int toByte(float value) {
		return super.toByte((value - this.offset) * this.gain);
	}
}
