/*
 * Holds a square grid of packed ARGB pixels that can be box-blurred once at construction and
 * scrolled with wrap-around afterwards. The blur and each scroll method write into the static
 * scratch array and then swap it with pixels. All instances therefore share one spare buffer,
 * which is reallocated only when the pixel count changes. After any blur or scroll, the array an
 * instance held before, including one passed to the constructor, becomes the shared scratch and is
 * overwritten by the next call on any instance. The getters return the live array, not a copy.
 */
package unnamed;

public class PixelBuffer extends CacheEntry {

	int offset;
	boolean blurred;
	/**
	 * Shared by all instances; its length matches whichever instance last needed it.
	 */
	static int[] scratch;
	final int width;
	int[] pixels;
	/**
	 * Row length in pixels. The scroll masks need both this and the array length to be powers of
	 * two.
	 */
	final int stride;

	/**
	 * Scrolls the buffer by wrapping pixels around the edges.
	 */
	void scrollWrapped(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return;
		}

		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}

		final int length = this.pixels.length;
		final int shiftX = dx;
		// Masking with stride - 1 and length - 1 wraps negative and overflowing offsets, which
		// only works when both are powers of two. With stride 64, 4096 pixels, dx 1 and dy 2,
		// output row 0 column 0 reads pixels[129]. With dx -1, column 0 reads column 63.
		final int mask = this.stride - 1;
		final int rowShift = this.stride * dy;
		final int indexMask = length - 1;

		for (int rowStart = 0; rowStart < length; rowStart += this.stride) {
			int srcRow = (rowStart + rowShift) & indexMask;
			for (int col = 0; col < this.stride; col++) {
				int dest = rowStart + col;
				int src = srcRow + ((col + shiftX) & mask);
				scratch[dest] = this.pixels[src];
			}
		}

		// Swapping instead of copying turns the old pixels into the next scratch.
		int[] old = this.pixels;
		this.pixels = scratch;
		scratch = old;
	}

	int[] getPixels() {
		return pixels;
	}

	/**
	 * Performs the same wrapped shift as scrollWrapped.
	 */
	void scrollRows(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return;
		}

		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}

		final int length = this.pixels.length;
		final int shiftX = dx;
		final int mask = this.stride - 1;
		final int rowShift = this.stride * dy;
		final int indexMask = length - 1;

		for (int rowStart = 0; rowStart < length; rowStart += this.stride) {
			int srcRow = (rowStart + rowShift) & indexMask;
			for (int col = 0; col < this.stride; col++) {
				int dest = rowStart + col;
				int src = srcRow + ((col + shiftX) & mask);
				scratch[dest] = this.pixels[src];
			}
		}

		int[] old = this.pixels;
		this.pixels = scratch;
		scratch = old;
	}

	PixelBuffer(int width, int height, int stride, int[] pixels, boolean blur) {
		this.width = width;
		this.stride = stride;
		this.pixels = pixels;
		// The blur treats the grid as stride by stride. It averages each pixel with its eight
		// neighbours, wrapping at every edge, and works backwards from the last pixel.
		if (blur) {
			// Per-column running sums of each channel over the three rows in the current window.
			final int[] sumA = new int[this.stride];
			final int[] sumR = new int[this.stride];
			final int[] sumG = new int[this.stride];
			final int[] sumB = new int[this.stride];
			if (scratch == null || scratch.length != this.pixels.length) {
				scratch = new int[this.pixels.length];
			}

			final int kernelW = this.stride;
			final int kernelH = this.stride;
			final int kernelHalfW = kernelW - 1;
			final int kernelHalfH = kernelH - 1;
			final int pixelCount = kernelW * kernelH;
			int srcIndex = 0 + 1 * kernelW;
			int leftIndex = srcIndex;

			// Seeds the column sums with row 0, then the last row, then the row above that.
			// Together these form the three-row window centred on the last row.
			for (int yOff = 2; yOff >= 0; --yOff) {
				for (int x = kernelHalfW; x >= 0; --x) {
					int pixel = this.pixels[--srcIndex];
					sumA[x] += pixel >> 24 & 255;
					sumR[x] += pixel >> 16 & 255;
					sumG[x] += pixel >> 8 & 255;
					sumB[x] += pixel & 255;
				}

				if (srcIndex == 0) {
					srcIndex = pixelCount;
				}
			}

			// Output is written from the end, one row per pass, moving up.
			int dstIndex = pixelCount;
			for (int y = kernelHalfH; y >= 0; --y) {
				int rightIndex = 1;
				int leftPos = 1;
				int windowA = 0;
				int windowR = 0;
				int windowG = 0;
				int windowB = 0;

				// Seeds the horizontal window with columns 0, stride-1 and stride-2, centred on
				// the last column. rightIndex wraps from 0 back to stride.
				for (int i = 2; i >= 0; --i) {
					rightIndex--;
					windowA += sumA[rightIndex];
					windowR += sumR[rightIndex];
					windowG += sumG[rightIndex];
					windowB += sumB[rightIndex];

					if (rightIndex == 0) {
						rightIndex = kernelW;
					}
				}

				for (int x = kernelHalfW; x >= 0; --x) {
					rightIndex--;
					leftPos--;
					// Each channel sum is at most 9 * 255 = 2295, so the division yields 0..255
					// and the channels never spill into each other when packed.
					final int outA = windowA / 9;
					final int outR = windowR / 9;
					final int outG = windowG / 9;
					final int outB = windowB / 9;
					scratch[--dstIndex] = outA << 24 | outR << 16 | outG << 8 | outB;

					// Slides the window one column left. It adds the column at rightIndex and
					// removes the one at leftPos, which starts at column 0.
					windowA += sumA[rightIndex] - sumA[leftPos];
					windowR += sumR[rightIndex] - sumR[leftPos];
					windowB += sumB[rightIndex] - sumB[leftPos];
					windowG += sumG[rightIndex] - sumG[leftPos];

					if (rightIndex == 0) {
						rightIndex = kernelW;
					}

					if (leftPos == 0) {
						leftPos = kernelW;
					}
				}

				// Moves the row window up by one. The next row from srcIndex enters, and the row
				// at leftIndex, starting with row 0, leaves.
				for (int x = kernelHalfW; x >= 0; --x) {
					int pixelIn = this.pixels[--srcIndex];
					int pixelOut = this.pixels[--leftIndex];
					sumA[x] += (pixelIn >> 24 & 255) - (pixelOut >> 24 & 255);
					sumR[x] += (pixelIn >> 16 & 255) - (pixelOut >> 16 & 255);
					sumG[x] += (pixelIn >> 8 & 255) - (pixelOut >> 8 & 255);
					sumB[x] += (pixelIn & 255) - (pixelOut & 255);
				}

				if (srcIndex == 0) {
					srcIndex = pixelCount;
				}

				if (leftIndex == 0) {
					leftIndex = pixelCount;
				}
			}

			int[] tmp = this.pixels;
			this.pixels = scratch;
			scratch = tmp;
		}
	}

	/**
	 * Performs the same wrapped shift as scrollWrapped, with no averaging.
	 */
	void blurColumns(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return;
		}

		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}

		final int length = this.pixels.length;
		final int shiftX = dx;
		final int mask = this.stride - 1;
		final int rowShift = this.stride * dy;
		final int indexMask = length - 1;

		for (int rowStart = 0; rowStart < length; rowStart += this.stride) {
			int srcRow = (rowStart + rowShift) & indexMask;
			for (int col = 0; col < this.stride; col++) {
				int dest = rowStart + col;
				int src = srcRow + ((col + shiftX) & mask);
				scratch[dest] = this.pixels[src];
			}
		}

		int[] old = this.pixels;
		this.pixels = scratch;
		scratch = old;
	}

	/**
	 * Performs the same wrapped shift as scrollWrapped.
	 */
	void scrollDiagonal(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return;
		}

		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}

		final int length = this.pixels.length;
		final int shiftX = dx;
		final int mask = this.stride - 1;
		final int rowShift = this.stride * dy;
		final int indexMask = length - 1;

		for (int rowStart = 0; rowStart < length; rowStart += this.stride) {
			int srcRow = (rowStart + rowShift) & indexMask;
			for (int col = 0; col < this.stride; col++) {
				int dest = rowStart + col;
				int src = srcRow + ((col + shiftX) & mask);
				scratch[dest] = this.pixels[src];
			}
		}

		int[] old = this.pixels;
		this.pixels = scratch;
		scratch = old;
	}

	/**
	 * Performs the same wrapped shift as scrollWrapped.
	 */
	void scrollBlock(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return;
		}

		if (scratch == null || scratch.length != this.pixels.length) {
			scratch = new int[this.pixels.length];
		}

		final int length = this.pixels.length;
		final int shiftX = dx;
		final int mask = this.stride - 1;
		final int rowShift = this.stride * dy;
		final int indexMask = length - 1;

		for (int rowStart = 0; rowStart < length; rowStart += this.stride) {
			int srcRow = (rowStart + rowShift) & indexMask;
			for (int col = 0; col < this.stride; col++) {
				int dest = rowStart + col;
				int src = srcRow + ((col + shiftX) & mask);
				scratch[dest] = this.pixels[src];
			}
		}

		int[] old = this.pixels;
		this.pixels = scratch;
		scratch = old;
	}

	/**
	 * Live array: a reference taken before a scroll ends up as the shared scratch afterwards.
	 */
	int[] getPixelBuffer() {
		return pixels;
	}

	int[] getPixelArray() {
		return pixels;
	}
}
