package unnamed;

/**
 * Source of the byte arrays behind buffers. Arrays of the common buffer sizes (ByteBuffer2.LIMIT,
 * ByteBuffer2.BUFFER_SIZE and 30000) that wipe hands back are kept, zeroed, for reuse, at most
 * POOL_SIZE of each size.
 */
public class ByteArrays {

	static final int POOL_SIZE = 1000;

	static final int[] SIZES = { ByteBuffer2.LIMIT, ByteBuffer2.BUFFER_SIZE, 30000 };

	static final byte[][][] pools = new byte[SIZES.length][POOL_SIZE][];

	static final int[] pooled = new int[SIZES.length];

	/**
	 * A zeroed array of length bytes; reused from the pool when pooled is set and one is there.
	 */
	public static synchronized byte[] allocate(int length, boolean pooled, int check) {
		if (pooled) {
			for (int i = 0; i < SIZES.length; i++) {
				if (SIZES[i] == length && ByteArrays.pooled[i] > 0) {
					byte[] array = pools[i][--ByteArrays.pooled[i]];
					pools[i][ByteArrays.pooled[i]] = null;
					return array;
				}
			}
		}
		return new byte[length];
	}

	public static byte[] allocate(int length, byte check) {
		return allocate(length, true, 0);
	}

	public static byte[] allocateBuffer(int length, boolean pooled, int check) {
		return allocate(length, pooled, check);
	}

	/**
	 * Zeroes the array and keeps it for a later allocate when it has a pooled size and there is room.
	 */
	public static synchronized void wipe(byte[] array, int check) {
		java.util.Arrays.fill(array, (byte) 0);
		for (int i = 0; i < SIZES.length; i++) {
			if (SIZES[i] == array.length && pooled[i] < POOL_SIZE) {
				pools[i][pooled[i]++] = array;
				return;
			}
		}
	}
}
