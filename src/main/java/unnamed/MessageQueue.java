/*
 * Buffers pending updates in a queue capped at ten and turns them, one per call, into UPDATE_TYPE
 * packets sent over client.netStream. The enqueue methods add at the tail and drop the oldest
 * entry on overflow. clearState and flushChunk poll the head, pack its parts, run length and state
 * bits, send the packet and release the update. hasSegments and isReady report work while updates
 * wait or once lastPosition falls more than 2000 below Clock.now. The other inherited hooks return
 * fresh DEFAULT_TYPE packets or write a single id byte.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class MessageQueue extends TileUpdateBuilder {
	/**
	 * Holds updates oldest first: the enqueue methods add at the tail, and clearState and
	 * flushChunk poll the head.
	 */
	final Queue queue;
	// keeps at most ten pending updates
	void enqueue(final PendingUpdate update) {
		// The update is added before trimming: an 11th entry makes the size 11, then poll drops
		// the oldest, leaving 10 with the new update last.
		this.queue.add(update);
		if (this.queue.size() > 10) {
			this.queue.poll();

		}
	}

	@Override
	void writeHeader(ByteBuffer2 stream, DataSource source) {
		PendingUpdate update = (PendingUpdate) source;
		writeTo(stream, update, 886083205);
	}
	/**
	 * When n is 1 or more the oldest entry is not polled, so the queue keeps the extra update and
	 * can grow past ten.
	 */
	void enqueueLimited(final PendingUpdate update, final byte n) {
		try {
			this.queue.add(update);
			if (this.queue.size() > 10) {
				if (n >= 1) {
					return;

				}
				this.queue.poll();
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.ar(").append(')').toString());
		}

	}
	
	@Override
	Packet currentRegion() {
		// Every region hook, createRegion included, builds a new packet with the same type, cipher
		// and argument.
		return IndexMatcher.createBuffer(
				PacketType.DEFAULT_TYPE,
				client.netStream.cipher, (short) 255);
	}
	@Override
	Packet nextRegion() {
		return IndexMatcher.createBuffer(
				PacketType.DEFAULT_TYPE,
				client.netStream.cipher, (short) 255);
	}
	void writeMessage(final ByteBuffer2 stream, final PendingUpdate update) {
		stream.writeByteRaw(update.readId((byte) 125),
				-660099722);

	}
	void writeReply(final ByteBuffer2 stream, final PendingUpdate update) {
		stream.writeByteRaw(update.readId((byte) 69), 1658587049);

	}
	void writeTo(ByteBuffer2 stream, PendingUpdate update, int i) {
		try {
			stream.writeByteRaw(update.readId((byte) 112), -1047393995);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.as(").append(')').toString());
		}
	}

	@Override
	Packet previousRegion() {
		return IndexMatcher.createBuffer(
				PacketType.DEFAULT_TYPE,
				client.netStream.cipher, (short) 255);
	}
	@Override
	Packet pendingRegion() {
		return IndexMatcher.createBuffer(
				PacketType.DEFAULT_TYPE,
				client.netStream.cipher, (short) 255);
	}
	void enqueueCapped(final PendingUpdate update) {
		this.queue.add(update);
		if (this.queue.size() > 10) {
			this.queue.poll();

		}
	}
	
	MessageQueue() {
		this.queue = new LinkedList();
	}

	/** enqueueLimited under the name PlayerSync queues a click by. */
	void enqueueKey(final PendingUpdate update, final byte guard) {
		this.enqueueLimited(update, guard);
	}

	/** The time since the previous click, capped at max: readRunLength under the name the sends use. */
	int computeLimit(final PendingUpdate update, final int max, final int guard) {
		return this.readRunLength(update, max, guard);
	}
	
	
	@Override
	void writeSegment(final ByteBuffer2 stream, final DataSource source,
			final int v) {
		try {
			// writeHeader also routes here, so each header and segment is one byte from readId. A
			// source that is not a PendingUpdate fails the cast, and the catch wraps that failure.
			this.writeTo(stream, (PendingUpdate) source, -855767491);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.s(").append(')').toString());
		}
	}
	
	@Override
	void clearState() {
		final PendingUpdate update = (PendingUpdate) this.queue.poll();
		if (null == update)
			return;
		final Packet packet = IndexMatcher.createBuffer(
				PacketType.UPDATE_TYPE,
				client.netStream.cipher, (short) 255);
		// The low part fills bits 0-15 and the high part starts at bit 16: low 0x0012 with high
		// 0x0003 gives 0x00030012.
		packet.buffer.writeIntBE(update.getLowPart((byte) 13)
				| update.getHighPart((byte) -6) << 16, 735483131);
		packet.buffer.writeShortLEB(this.computeLimit(update, 65535, -1919836581), -2068522131);
		// Precedence makes this (stateBits << 1) | (readId & 1): stateBits 2 and id 5 give 4 | 1 =
		// 5, which is written complemented.
		packet.buffer.writeByteComplement(
				update.getStateBits(210885847) << 1
						| update.readId((byte) 70) & 1, 326714120);
		
		client.netStream.send(packet, (byte) 96);

		update.release(1143504203);
		
		
	}
	
	@Override
	int computeLimit(int i) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.p(").append(')').toString());
		}
	}
	
	@Override
	int getBaseLimit() {
		return 1;
	}
	
	@Override
	int getCurrentLimit() {
		return 1;
	}
	
	@Override
	boolean hasSegments(final int n) {
		try {
			if (this.queue.isEmpty()) {
				if (n == 1919463150) {
					throw new IllegalStateException();
				}
				// With an empty queue, no work is reported while the scaled lastPosition is within
				// 2000 of Clock.now.
				if (this.lastPosition * -947143730627821339L >= Clock.now(-703631334) - 2000L) {
					return false;
				}
				if (n == 1919463150) {
					throw new IllegalStateException();
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.w(").append(')').toString());
		}
	}
	@Override
	boolean isReady() {
		// Matches hasSegments: ready when updates wait or when lastPosition lags Clock.now by more
		// than 2000.
		return !this.queue.isEmpty() || this.lastPosition * -947143730627821339L < Clock.now(41139115) - 2000L;
	}
	@Override
	void flushChunk(final byte n) {
		try {
			// Same layout as clearState, so a change to the packet format must be made in both.
			final PendingUpdate update = (PendingUpdate) this.queue.poll();
			if (null == update)
				return;
			final Packet packet = IndexMatcher.createBuffer(
					PacketType.UPDATE_TYPE,
					client.netStream.cipher, (short) 255);
			packet.buffer.writeIntBE(update.getLowPart((byte) -54)
					| update.getHighPart((byte) -2) << 16, 735483131);
			packet.buffer.writeShortLEB(this.computeLimit(update, 65535, -1577204025), -2068522131);
			packet.buffer.writeByteComplement(
					update.getStateBits(210885847) << 1
							| update.readId((byte) 111) & 1, 326714120);
			
			client.netStream.send(packet, (byte) 111);
			update.release(-1418387312);
			return;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.b(").append(')').toString());
		}
	}
	static final void opReset(final ScriptState state, int j) {
		try {
			// Pops one int and sets it as sharedReader's current entry, then refreshes the world,
			// resets ArchiveStore and clears loadingMap.
			final int l = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			RecordReader.sharedReader.setEntry(
					RecordReader.sharedReader.current, l, 126215893);
					client.world.refresh((short) -6850);
					ArchiveStore
					.reset(156108876);
					client.loadingMap = false;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.amv(").append(')').toString());
		}

		}
	static final void opSend(final ScriptState state, int j) {
		try {
			final int l = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// The upper 16 bits pick the render table, so l = 0x00050003 uses renderTables[5]. The
			// whole value keys the definition lookup.
			WidgetScripts.execute(DefinitionLookup.lookup(l, (byte) 107), LruCache2.renderTables[l >> 16], state, -477573254);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.er(").append(')').toString());
		}

	}
	@Override
	Packet createRegion(int r) {
		try {
			return IndexMatcher.createBuffer(
					PacketType.DEFAULT_TYPE,
					client.netStream.cipher, (short) 255);
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahs.d(").append(')').toString());
		}
	}
}
