package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * The client's end of a connection to the server: the stream, the stream ciphers, the buffer the
 * incoming packet is read into, and the queue of packets waiting to go out. send queues a packet;
 * flush writes the queue to the stream. A packet's bytes go out as written, length fields
 * included (the packet code writes those itself).
 */
public class Connection {

	public static Connection current;

	Cache stream;

	// Cipher of the outgoing opcodes; the packets made for this connection write through it.
	public IntBuffer cipher;

	// Cipher of the incoming opcodes.
	public IntBuffer inCipher;

	public Buffer inBuffer = new Buffer(40000);

	// Staging buffer flush writes the queued packets into.
	final Buffer outBuffer = new Buffer(40000);

	final ArrayDeque<Packet> queue = new ArrayDeque<Packet>();

	// Kept in encoded form: the real count of queued bytes is queuedBytes * -315390237, and a count
	// c is stored as c * 1272966859.
	public int queuedBytes;

	// The kind of the packet being read and of the three before it.
	public PacketTypes packetType;
	public PacketTypes lastPacket;
	public PacketTypes previousPacket;
	public PacketTypes earlierPacket;

	// Kept in encoded form: the real length is packetLength * -1117033501, and a length l is stored
	// as l * -250007093.
	public int packetLength;

	// The server address the stream was opened to.
	String host;

	// Set to have the main loop close the connection at its next pass.
	public boolean pendingClose;

	// Kept in encoded form: the real count is idleTicks * 884913187, and a count c is stored as
	// c * 2109840267.
	public int idleTicks;

	// The game ticks since a packet was last sent. Kept in encoded form: the real count is
	// pingCounter * 408285353, and a count c is stored as c * -745163879.
	public int pingCounter;

	/**
	 * Takes over an opened stream, closing the one before.
	 */
	public void connect(Cache stream, String host, byte check) {
		if (this.stream != null) {
			this.stream.shutdown((byte) 0);
		}
		this.stream = stream;
		this.host = host;
	}

	/** connect under the name the login's connect step calls. */
	public void setSocket(Cache stream, String host, byte check) {
		connect(stream, host, check);
	}

	/**
	 * Drops the queued packets and the read state, keeping the stream.
	 */
	public void reset(byte check) {
		this.queue.clear();
		this.queuedBytes = 0;
		this.packetType = null;
		this.lastPacket = null;
		this.previousPacket = null;
		this.earlierPacket = null;
		this.packetLength = 0;
		this.idleTicks = 0;
	}

	public Cache getStream(byte check) {
		return this.stream;
	}

	/**
	 * Queues the packet for the next flush.
	 */
	public void send(Packet packet, byte check) {
		this.queue.addLast(packet);
		// A packet on its way: the ticks without one (GameLoop's FLAG_SYNC) count from here.
		this.pingCounter = 0;
		this.queuedBytes += packet.buffer.position * 126215893 * 1272966859;
	}

	public void enqueue(Packet packet, byte check) {
		this.send(packet, check);
	}

	public void queue(Packet packet, byte check) {
		this.send(packet, check);
	}

	/**
	 * Writes the queued packets to the stream, in the order they were sent, and empties the queue.
	 */
	public void flush(int check) throws IOException {
		if (this.stream == null) {
			return;
		}
		this.outBuffer.position = 0;
		for (Packet packet = this.queue.pollFirst(); packet != null; packet = this.queue.pollFirst()) {
			int length = packet.buffer.position * 126215893;
			if (this.outBuffer.position * 126215893 + length > this.outBuffer.data.length) {
				this.stream.writeBytes(this.outBuffer.data, 0, this.outBuffer.position * 126215893, 0);
				this.outBuffer.position = 0;
			}
			this.outBuffer.writeBytesRange(packet.buffer.data, 0, length, 0);
		}
		this.stream.writeBytes(this.outBuffer.data, 0, this.outBuffer.position * 126215893, 0);
		this.outBuffer.position = 0;
		this.queuedBytes = 0;
	}

	/**
	 * Closes the stream and drops what is queued.
	 */
	public void close(int check) {
		if (this.stream != null) {
			this.stream.shutdown((byte) 0);
			this.stream = null;
		}
		this.queue.clear();
		this.queuedBytes = 0;
	}
}
