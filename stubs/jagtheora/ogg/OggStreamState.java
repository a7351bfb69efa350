// Stands in for jagtheora's Ogg logical stream: hands on to com.jcraft.jogg.StreamState
// (org.jcraft:jorbis), adding the packet peek that it lacks.
package jagtheora.ogg;

import com.jcraft.jogg.StreamState;

/**
 * Takes the pages of one logical stream and hands out its packets in order.
 */
public class OggStreamState extends StreamState {

	/**
	 * The packet that packetPeek took out and no packetOut has handed on yet, with its own copy of
	 * the bytes, since taking in a later page moves the stream's bytes.
	 */
	private OggPacket peeked;

	/** The packet the caller works with: the last one handed to packetOut or packetPeek. */
	private OggPacket current = new OggPacket();

	public OggStreamState(int serialNumber) {
		init(serialNumber);
	}

	/**
	 * False when the page is not of this stream or is damaged.
	 */
	public boolean pageIn(OggPage page) {
		return pagein(page) == 0;
	}

	/**
	 * 1 when the next packet was put into packet, 0 when none is ready, -1 after a gap in the
	 * stream.
	 */
	public int packetOut(OggPacket packet) {
		current = packet;
		if (peeked != null) {
			packet.copyFrom(peeked);
			peeked = null;
			return 1;
		}
		return packetout(packet);
	}

	/**
	 * Takes the next packet out into the packet the caller works with (the last one it handed to
	 * packetOut or packetPeek), with the same results as packetOut.
	 */
	public int packetOut() {
		return packetOut(current);
	}

	/**
	 * Puts the next packet into packet and leaves it for the next packetOut; the same results as
	 * packetOut.
	 */
	public int packetPeek(OggPacket packet) {
		current = packet;
		if (peeked == null) {
			OggPacket next = new OggPacket();
			int result = packetout(next);
			if (result != 1)
				return result;
			next.packet_base = next.getData();
			next.packet = 0;
			peeked = next;
		}
		packet.copyFrom(peeked);
		return 1;
	}

	/**
	 * Releases the stream's bytes.
	 */
	public void a() {
		clear();
		peeked = null;
	}
}
