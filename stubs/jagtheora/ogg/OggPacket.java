// Stands in for jagtheora's Ogg packet: hands on to com.jcraft.jogg.Packet (org.jcraft:jorbis).
package jagtheora.ogg;

import com.jcraft.jogg.Packet;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class OggPacket extends Packet {

	/**
	 * A copy of the packet's bytes.
	 */
	public byte[] getData() {
		return Arrays.copyOfRange(packet_base, packet, packet + bytes);
	}

	/**
	 * True for a Theora header packet: type byte 0x80 followed by "theora".
	 */
	public boolean isTheora() {
		return isHeader(0x80, "theora");
	}

	/**
	 * True for a Vorbis header packet: type byte 1 followed by "vorbis".
	 */
	public boolean isVorbis() {
		return isHeader(1, "vorbis");
	}

	private boolean isHeader(int type, String codec) {
		return bytes >= 7 && (packet_base[packet] & 0xff) == type
			&& codec.equals(new String(packet_base, packet + 1, 6, StandardCharsets.ISO_8859_1));
	}

	/**
	 * For a Theora packet: 1 for a key frame, 0 for any other frame or an empty (dropped) one, -1
	 * for a header packet.
	 */
	public int isKeyFrame() {
		if (bytes <= 0)
			return 0;
		if ((packet_base[packet] & 0x80) != 0)
			return -1;
		return (packet_base[packet] & 0x40) == 0 ? 1 : 0;
	}

	/**
	 * Lets go of the bytes the packet points into.
	 */
	public void a() {
		packet_base = null;
		packet = 0;
		bytes = 0;
	}

	void copyFrom(Packet source) {
		packet_base = source.packet_base;
		packet = source.packet;
		bytes = source.bytes;
		b_o_s = source.b_o_s;
		e_o_s = source.e_o_s;
		granulepos = source.granulepos;
		packetno = source.packetno;
	}
}
