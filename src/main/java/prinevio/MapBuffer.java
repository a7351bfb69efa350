/*
 * Gives a native buffer four write entry points that each throw a RuntimeException when mapHandle
 * is zero, and otherwise pass the arguments unchanged to the superclass put.
 */
package prinevio;

import jaclib.memory.NativeBuffer;

import unnamed.MapRegionLoader;

public class MapBuffer extends NativeBuffer {

	@Override
	public void put(byte[] data, int offset, int position, int length) {

		try {
			// Writing is refused while no mapping handle is held.
			if (0 == this.mapHandle)
				throw new RuntimeException();
			super.put(data, offset, position, length);
		} catch (RuntimeException ex) {
			// Both the refusal above and any RuntimeException from super.put are wrapped with a
			// method tag; the other three overrides throw without wrapping.
			throw MapRegionLoader.wrapException(ex, "prinevio/MapBuffer.t(" + ')');
		}
	}

	@Override
	public void putBytes(byte[] data, int offset, int position, int length) {

		if (0 == this.mapHandle)
			throw new RuntimeException();
		// This calls the superclass put rather than putBytes, so all four overrides share one
		// write path.
		super.put(data, offset, position, length);
	}

	@Override
	public void write(byte[] data, int offset, int position, int length) {

		if (0 == this.mapHandle)
			throw new RuntimeException();
		super.put(data, offset, position, length);
	}

	@Override
	public void copyFrom(byte[] data, int offset, int position, int length) {

		if (0 == this.mapHandle)
			throw new RuntimeException();
		super.put(data, offset, position, length);
	}

	/**
	 * Each write override tests this against zero before writing.
	 */
	private int mapHandle;
}
