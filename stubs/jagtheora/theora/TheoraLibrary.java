// Part of the stand-in for jagtheora's Theora decoder: the calls into Debian's libtheora (package
// libtheora0, library libtheoradec), made through JNA (net.java.dev.jna:jna).
package jagtheora.theora;

import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;

import jagtheora.ogg.OggPacket;

public interface TheoraLibrary extends Library {

	TheoraLibrary THEORA = Native.load("theoradec", TheoraLibrary.class);

	int TH_DECCTL_GET_PPLEVEL_MAX = 1;

	int TH_DECCTL_SET_PPLEVEL = 3;

	void th_info_init(TheoraInfo info);

	void th_info_clear(TheoraInfo info);

	void th_comment_init(TheoraComment comment);

	void th_comment_clear(TheoraComment comment);

	int th_decode_headerin(TheoraInfo info, TheoraComment comment, PointerByReference setup, Packet packet);

	void th_setup_free(Pointer setup);

	Pointer th_decode_alloc(TheoraInfo info, Pointer setup);

	int th_decode_ctl(Pointer decoder, int request, IntByReference value, long size);

	int th_decode_packetin(Pointer decoder, Packet packet, LongByReference granulePos);

	int th_decode_ycbcr_out(Pointer decoder, Plane[] planes);

	void th_decode_free(Pointer decoder);

	long th_granule_frame(Pointer decoder, long granulePos);

	double th_granule_time(Pointer decoder, long granulePos);

	/**
	 * libogg's ogg_packet, with its own native copy of an OggPacket's bytes.
	 */
	@Structure.FieldOrder({"packet", "bytes", "bos", "eos", "granulepos", "packetno"})
	class Packet extends Structure {
		public Pointer packet;
		public NativeLong bytes;
		public NativeLong bos;
		public NativeLong eos;
		public long granulepos;
		public long packetno;

		Packet(OggPacket source) {
			// JNA's Memory refuses a size of zero, so an empty packet still gets one byte while
			// bytes stays 0. The packet points at this copy, not into the stream's buffer as
			// libogg's ogg_packet does.
			Memory data = new Memory(Math.max(1, source.bytes));
			if (source.bytes > 0)
				data.write(0, source.packet_base, source.packet, source.bytes);
			packet = data;
			bytes = new NativeLong(source.bytes);
			bos = new NativeLong(source.b_o_s);
			eos = new NativeLong(source.e_o_s);
			granulepos = source.granulepos;
			packetno = source.packetno;
		}
	}

	/**
	 * One plane of a decoded Y'CbCr picture (th_img_plane); the decoder owns the bytes.
	 */
	@Structure.FieldOrder({"width", "height", "stride", "data"})
	class Plane extends Structure {
		public int width;
		public int height;
		public int stride;
		public Pointer data;
	}
}
