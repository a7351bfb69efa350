package unnamed;

/**
 * One stream of PCM samples that a voice writes through SoundSystem and an AudioChannel plays.
 * The bytes wait in a ring of capacity bytes; queryPosition gives the room left in it, so a
 * handle whose room equals its capacity has played everything written to it.
 */
public class SoundHandle {

	final SoundSystem system;
	final AudioChannel channel;
	final byte[] ring;
	int readPos;
	int count;
	/** Samples a second, all channels of the stream counted. */
	final float rate;
	final int bitsPerSample;
	final int priority;
	final boolean signed;
	final boolean bigEndian;
	/** The fraction of a sample already played, for rates unlike the channel's. */
	float phase;

	SoundHandle(SoundSystem system, AudioChannel channel, int capacity, float rate, int bitsPerSample, int priority,
			boolean signed, boolean bigEndian) {
		this.system = system;
		this.channel = channel;
		this.ring = new byte[capacity];
		this.rate = rate;
		this.bitsPerSample = bitsPerSample;
		this.priority = priority;
		this.signed = signed;
		this.bigEndian = bigEndian;
	}

	/** The bytes that can still be written. */
	int queryPosition(byte guard) {
		return this.ring.length - this.count;
	}

	/** Queues up to length bytes; what does not fit in the ring is dropped. */
	void write(byte[] data, int offset, int length, int guard) {
		int room = this.ring.length - this.count;
		if (length > room) {
			length = room;
		}
		int writePos = (this.readPos + this.count) % this.ring.length;
		for (int i = 0; i < length; i++) {
			this.ring[writePos] = data[offset + i];
			if (++writePos == this.ring.length) {
				writePos = 0;
			}
		}
		this.count += length;
	}

	int bytesPerSample() {
		return this.bitsPerSample == 16 ? 2 : 1;
	}

	/** The next queued sample as a signed 16-bit value, without taking it. */
	int peekSample() {
		int first = this.ring[this.readPos];
		if (this.bytesPerSample() == 1) {
			return (this.signed ? first : (first & 255) - 128) << 8;
		}
		int second = this.ring[(this.readPos + 1) % this.ring.length];
		int low = this.bigEndian ? second : first;
		int high = this.bigEndian ? first : second;
		int value = (low & 255) | (high & 255) << 8;
		return this.signed ? (short) value : value - 32768;
	}

	/** Whether a whole sample is queued. */
	boolean hasSample() {
		return this.count >= this.bytesPerSample();
	}

	void skipSample() {
		int size = this.bytesPerSample();
		this.readPos = (this.readPos + size) % this.ring.length;
		this.count -= size;
	}

   // Script op 374: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp374(ScriptState state, int guard) {
      throw new AbsentScriptOp(374);
   }
}
