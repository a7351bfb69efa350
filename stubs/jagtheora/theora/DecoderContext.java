// Stands in for jagtheora's Theora decoder: libtheora's th_dec_ctx through JNA (see TheoraLibrary),
// with the decoded Y'CbCr picture turned into ARGB pixels here.
package jagtheora.theora;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import jagtheora.ogg.OggPacket;

public class DecoderContext {

	private Pointer decoder;

	private final TheoraLibrary.Plane[] planes = (TheoraLibrary.Plane[]) new TheoraLibrary.Plane().toArray(3);

	public DecoderContext(TheoraInfo info, SetupInfo setup) {
		decoder = TheoraLibrary.THEORA.th_decode_alloc(info, setup.pointer());
	}

	public int getMaxPostProcessingLevel() {
		IntByReference level = new IntByReference();
		TheoraLibrary.THEORA.th_decode_ctl(decoder, TheoraLibrary.TH_DECCTL_GET_PPLEVEL_MAX, level, 4);
		return level.getValue();
	}

	public void setPostProcessingLevel(int level) {
		TheoraLibrary.THEORA.th_decode_ctl(decoder, TheoraLibrary.TH_DECCTL_SET_PPLEVEL, new IntByReference(level), 4);
	}

	/**
	 * Decodes one video packet and writes its granule position. 0 for a new picture, 1 for a
	 * dropped (repeated) one, negative for an error.
	 */
	public int decodePacketIn(OggPacket packet, GranulePos granulePos) {
		return TheoraLibrary.THEORA.th_decode_packetin(decoder, new TheoraLibrary.Packet(packet), granulePos);
	}

	/**
	 * The frame number at the granule position.
	 */
	public long granuleFrame(GranulePos granulePos) {
		return TheoraLibrary.THEORA.th_granule_frame(decoder, granulePos.getValue());
	}

	/**
	 * The time in seconds at which the frame at the granule position ends.
	 */
	public double granuleTime(GranulePos granulePos) {
		return TheoraLibrary.THEORA.th_granule_time(decoder, granulePos.getValue());
	}

	/**
	 * Writes the latest decoded picture into frame as ARGB; 0 on success, else libtheora's error.
	 */
	public int decodeFrame(Frame frame) {
		int result = TheoraLibrary.THEORA.th_decode_ycbcr_out(decoder, planes);
		if (result != 0)
			return result;
		for (TheoraLibrary.Plane plane : planes)
			plane.read();
		TheoraLibrary.Plane luma = planes[0];
		int width = frame.o * 510188905;
		int height = frame.a * -26864217;
		byte[] y = new byte[width];
		byte[] cb = new byte[planes[1].width];
		byte[] cr = new byte[planes[2].width];
		for (int row = 0; row < height && row < luma.height; row++) {
			int chromaRow = row * planes[1].height / luma.height;
			luma.data.read((long) row * luma.stride, y, 0, Math.min(width, luma.width));
			planes[1].data.read((long) chromaRow * planes[1].stride, cb, 0, cb.length);
			planes[2].data.read((long) chromaRow * planes[2].stride, cr, 0, cr.length);
			for (int column = 0; column < width && column < luma.width; column++) {
				int chroma = column * cb.length / luma.width;
				// BT.601 video-range Y'CbCr to RGB, in 16.16 fixed point.
				int c = 76309 * ((y[column] & 0xff) - 16);
				int u = (cb[chroma] & 0xff) - 128;
				int v = (cr[chroma] & 0xff) - 128;
				frame.pixels[row * width + column] = 0xff000000 | clamp(c + 104597 * v) << 16
					| clamp(c - 25675 * u - 53279 * v) << 8 | clamp(c + 132201 * u);
			}
		}
		return 0;
	}

	private static int clamp(int fixed) {
		return Math.max(0, Math.min(255, fixed >> 16));
	}

	/**
	 * Frees the decoder; a second call does nothing more.
	 */
	public void a() {
		if (decoder != null)
			TheoraLibrary.THEORA.th_decode_free(decoder);
		decoder = null;
	}
}
