// Stands in for jagtheora's Theora decoder setup: libtheora's th_setup_info through JNA (see
// TheoraLibrary).
package jagtheora.theora;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import jagtheora.ogg.OggPacket;

public class SetupInfo {

	private final PointerByReference setup = new PointerByReference();

	/**
	 * Takes one of the three header packets into info, comment and this setup. Returns 0 once the
	 * last (setup) header is in, a positive value after an earlier header, and a negative libtheora
	 * error for a packet that is not the next valid header.
	 */
	public int decodeHeader(TheoraInfo info, TheoraComment comment, OggPacket packet) {
		int result = TheoraLibrary.THEORA.th_decode_headerin(info, comment, setup, new TheoraLibrary.Packet(packet));
		if (result > 0 && packet.bytes > 0 && (packet.packet_base[packet.packet] & 0xff) == 0x82)
			return 0;
		return result;
	}

	Pointer pointer() {
		return setup.getValue();
	}

	/**
	 * Frees the setup; a second call does nothing more.
	 */
	public void a() {
		TheoraLibrary.THEORA.th_setup_free(setup.getValue());
		setup.setValue(null);
	}
}
