/*
 * Builds layered byte images by summing several passes from a PixelSource. Each create method
 * allocates dim1*dim2*dim3 zeroed bytes and hands them to a layer loop, which renders layer i into
 * the slice starting at i*dim1*dim2 and then advances the offset. For each layer, the pass method
 * has the source fill a float buffer and adds it into the slice with byte narrowing. It then
 * doubles scale, offsetX and offsetY, multiplies offsetZ by amplitude, and finally lifts every
 * byte of the slice by 127. The class holds no state, and its constructor always throws.
 */
package unnamed;

public class ImageFilters
{

	// Adds several noise passes for one layer into destBase; each pass doubles the frequencies and scales the amplitude
	static void renderPasses(int layer, int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		// One layer is a dim1*dim2 slice; the buffer is sized to it and reused for every pass,
		// fillLayer is given 0 as its start index, and only the first total values are read back.
		int total = dim1 * dim2;
		float[] buffer = new float[total];
		for (int i = 0; i < passes; i++)
		{
			// idx restarts at destStride on each pass, so all passes add into the same slice;
			// destStride is the slice start, not a row stride.
			int idx = destStride;
			// Arguments are normalised per pass: scale by dim1, offsetX by dim2, offsetY by dim3,
			// and offsetZ is multiplied by 127. With scale 4 and dim1 64, the first pass sends
			// 0.0625 and the second 0.125.
			source.fillLayer(layer, dim1, dim2, dim3, scale / dim1, offsetX / dim2, offsetY / dim3, offsetZ * 127f, buffer, 0);
			// Compound += on a byte narrows: the float sum is truncated to int and only its low 8
			// bits are kept, so 100 + 60.7 gives 160, stored as -96.
			for (int j = 0; j < total; j++)
				destBase[idx++] += buffer[j];
			// These are locals, so the changes only affect later passes of this call; each layer
			// starts again from the caller's unchanged values.
			scale *= 2F;
			offsetX *= 2;
			offsetY *= 2;
			// offsetZ is multiplied rather than doubled: with amplitude 0.5 and offsetZ 1, the
			// passes receive 127, 63.5 and 31.75.
			offsetZ *= amplitude;
		}

		// shift the signed sums up by 127
		int idx = destStride;
		// The shift wraps as well: a sum of 10 becomes 137, stored as -119 but read back as 137
		// when masked with 0xFF.
		for (int i = 0; i < total; i++)
			destBase[idx++] += 127;

	}

	/**
	 * Every call throws, so no instance can be built; all members are static.
	 */
	ImageFilters()
		throws Throwable
	{
		throw new Error();
	}

	static void renderColumns(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		// Layers are rendered in order from 0 to dim3-1, and layer i lands at the starting
		// destStride plus i*dim1*dim2; with dim1 4 and dim2 4, the second layer starts 16 bytes
		// in. A dim3 of zero writes nothing.
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			// The offset must grow by a whole slice after each call, since renderPasses writes
			// only dim1*dim2 bytes from the offset it is given.
			destStride += dim1 * dim2;
		}

	}

	static void renderRowsTiled(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		// Layer walk used by all three create methods; the offset advances after each layer
		// exactly as in renderColumns.
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			destStride += dim1 * dim2;
		}

	}

	static void renderRows(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			destStride += dim1 * dim2;
		}

	}

	static void renderPassesLinear(int layer, int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		// Same accumulation as renderPasses: every pass adds into one slice from destStride, then
		// each byte of that slice gets 127.
		int total = dim1 * dim2;
		float[] buffer = new float[total];
		for (int i = 0; i < passes; i++)
		{
			int idx = destStride;
			source.fillLayer(layer, dim1, dim2, dim3, scale / dim1, offsetX / dim2, offsetY / dim3, offsetZ * 127f, buffer, 0);
			for (int j = 0; j < total; j++)
				destBase[idx++] += buffer[j];
			scale *= 2F;
			offsetX *= 2;
			offsetY *= 2;
			offsetZ *= amplitude;
		}

		int idx = destStride;
		for (int i = 0; i < total; i++)
			destBase[idx++] += 127;

	}

	static void renderPassesScaled(int layer, int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		int total = dim1 * dim2;
		float[] buffer = new float[total];
		for (int i = 0; i < passes; i++)
		{
			int idx = destStride;
			source.fillLayer(layer, dim1, dim2, dim3, scale / dim1, offsetX / dim2, offsetY / dim3, offsetZ * 127f, buffer, 0);
			for (int j = 0; j < total; j++)
				destBase[idx++] += buffer[j];
			scale *= 2F;
			offsetX *= 2;
			offsetY *= 2;
			offsetZ *= amplitude;
		}

		int idx = destStride;
		for (int i = 0; i < total; i++)
			destBase[idx++] += 127;

	}

	public static byte[] createTiledImage(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude)
	{
		// dim1*dim2*dim3 is computed in int: a product past Integer.MAX_VALUE wraps, and a
		// negative size throws NegativeArraySizeException. The new array is all zero, so the first
		// pass adds onto 0.
		byte image[] = new byte[dim1 * dim2 * dim3];
		renderRowsTiled(dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, image, 0);
		return image;
	}

	public static byte[] createWideImage(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude)
	{
		byte image[] = new byte[dim1 * dim2 * dim3];
		renderRowsTiled(dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, image, 0);
		return image;
	}

	static void renderPassesBlend(int layer, int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		int total = dim1 * dim2;
		float[] buffer = new float[total];
		for (int i = 0; i < passes; i++)
		{
			int idx = destStride;
			source.fillLayer(layer, dim1, dim2, dim3, scale / dim1, offsetX / dim2, offsetY / dim3, offsetZ * 127f, buffer, 0);
			for (int j = 0; j < total; j++)
				destBase[idx++] += buffer[j];
			scale *= 2F;
			offsetX *= 2;
			offsetY *= 2;
			offsetZ *= amplitude;
		}

		int idx = destStride;
		for (int i = 0; i < total; i++)
			destBase[idx++] += 127;

	}

	static void renderHeightRows(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			destStride += dim1 * dim2;
		}

	}

	static void renderVerticalRows(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			destStride += dim1 * dim2;
		}

	}

	public static byte[] createImage(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude)
	{
		byte image[] = new byte[dim1 * dim2 * dim3];
		renderRowsTiled(dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, image, 0);
		return image;
	}

	static void renderQuadRows(int dim1, int dim2, int dim3, int passes, PixelSource source, float scale, float offsetX, float offsetY, float offsetZ, float amplitude, byte[] destBase, int destStride)
	{
		for (int i = 0; i < dim3; i++)
		{
			renderPasses(i, dim1, dim2, dim3, passes, source, scale, offsetX, offsetY, offsetZ, amplitude, destBase, destStride);
			destStride += dim1 * dim2;
		}

	}

}
