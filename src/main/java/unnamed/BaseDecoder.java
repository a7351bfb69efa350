package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

/**
 * Decoder of one logical stream of an Ogg file, filed in the demuxer's NodeTable under the stream's
 * serial number. The demuxer hands it each packet through handlePacket, which counts them, and
 * disposes of it when the stream ends. The subclasses give the packet hook and the end hook
 * several names each; the other forms come back to decodePacket and dispose.
 */
public abstract class BaseDecoder extends Node {

	final OggStreamState streamState;

	// Kept in encoded form: the real count is packetCount * 347901265, and adding -1453401167 adds
	// one.
	int packetCount;

	BaseDecoder(OggStreamState streamState) {
		this.streamState = streamState;
	}

	/**
	 * Decodes the packet, then counts it: the decoder sees the header packet as packet 0.
	 */
	void handlePacket(OggPacket packet, byte check) {
		this.decodePacket(packet, check);
		this.packetCount += -1453401167;
	}

	void decodePacket(OggPacket packet, byte check) {
	}

	void pushPacket(OggPacket packet) {
		this.decodePacket(packet, (byte) 0);
	}

	void onPacketOut(OggPacket packet) {
		this.decodePacket(packet, (byte) 0);
	}

	/**
	 * Releases what the decoder holds once its stream has ended.
	 */
	void dispose(int check) {
	}

	void handleSeek(int check) {
		this.dispose(check);
	}

	void reset() {
		this.dispose(0);
	}

	void flush() {
		this.dispose(0);
	}

	void onEnd() {
		this.dispose(0);
	}

	void onStart() {
		this.dispose(0);
	}

	void clearAll() {
		this.dispose(0);
	}

	void clearStream() {
		this.dispose(0);
	}

	void close() {
		this.dispose(0);
	}

	// The resource kind of a byte of the scene's model records (ModelActor.read): the kinds and
	// their ids are not in this part of the program.
	static ResourceType decode(int id, int guard) {
		throw new UnsupportedOperationException("BaseDecoder.decode: the resource kinds' ids are not in this part of the program");
	}
}
