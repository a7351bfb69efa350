// Stands in for jagtheora's decoded video frame: an ARGB picture in Java memory, filled by
// DecoderContext.decodeFrame.
package jagtheora.theora;

public class Frame {

	/**
	 * Row after row, width pixels a row, each 0xffRRGGBB.
	 */
	public final int[] pixels;

	/**
	 * The width, read as 510188905 * o.
	 */
	public int o;

	/**
	 * The height, read as -26864217 * a.
	 */
	public int a;

	public Frame(int width, int height) {
		pixels = new int[width * height];
		o = width * -1532656935;
		a = height * 950616599;
	}

	/**
	 * Nothing to free: the pixels live in Java memory.
	 */
	public void a() {
	}
}
