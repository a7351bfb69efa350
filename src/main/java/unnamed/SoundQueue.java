package unnamed;

import java.util.ArrayDeque;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * The decoded sound of a video, played through its own line of the sound device
 * (javax.sound.sampled) as 16-bit PCM. Samples wait in a backlog until the line has room, so the
 * decoder never blocks; each call moves what fits. Without a line the samples are taken at the
 * rate they would have played, so the video's clock still runs.
 */
public class SoundQueue {

	/** Sends the popped text as a message (Utf8Codec.printMessage). */
	static void sendPrivateMessage(String text, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("SoundQueue.sendPrivateMessage not in this part of the program");
	}


	/** The world map's label font of size 26, built while the map loads. */
	static AudioSource instance;

	final int rate;
	final int channels;
	final ArrayDeque<byte[]> backlog = new ArrayDeque<byte[]>();
	int backlogOffset;
	int backlogBytes;
	SourceDataLine line;
	long framesQueued;
	long framesWritten;
	boolean paused;
	/** Without a line: when the played frames were last counted, and how many there were. */
	long clockTime;
	long framesPlayed;

	SoundQueue(int rate, int channels) {
		this.rate = rate;
		this.channels = channels;
		try {
			AudioFormat format = new AudioFormat(rate, 16, channels, true, false);
			this.line = AudioSystem.getSourceDataLine(format);
			this.line.open(format);
			this.line.start();
		} catch (Exception e) {
			this.line = null;
		}
		this.clockTime = System.currentTimeMillis();
	}

	/** Queues count frames of pcm[channel][offsets[channel] + i], each sample in -1..1. */
	void add(float[][] pcm, int[] offsets, int count) {
		byte[] bytes = new byte[count * this.channels * 2];
		int pos = 0;
		for (int i = 0; i < count; i++) {
			for (int channel = 0; channel < this.channels; channel++) {
				int sample = (int) (pcm[channel][offsets[channel] + i] * 32767.0F);
				if (sample > 32767) {
					sample = 32767;
				} else if (sample < -32768) {
					sample = -32768;
				}
				bytes[pos++] = (byte) sample;
				bytes[pos++] = (byte) (sample >> 8);
			}
		}
		this.backlog.add(bytes);
		this.backlogBytes += bytes.length;
		this.framesQueued += count;
		this.pump();
	}

	/** Moves to the line as much of the backlog as it has room for. */
	void pump() {
		if (this.line == null || this.paused) {
			return;
		}
		int room = this.line.available();
		while (room > 0 && !this.backlog.isEmpty()) {
			byte[] bytes = this.backlog.peek();
			int length = Math.min(room, bytes.length - this.backlogOffset);
			length -= length % (this.channels * 2);
			if (length <= 0) {
				break;
			}
			this.line.write(bytes, this.backlogOffset, length);
			this.backlogOffset += length;
			this.backlogBytes -= length;
			this.framesWritten += length / (this.channels * 2);
			room -= length;
			if (this.backlogOffset == bytes.length) {
				this.backlog.poll();
				this.backlogOffset = 0;
			}
		}
	}

	/** The frames played so far. */
	long framesPlayed() {
		if (this.line != null) {
			this.pump();
			return this.line.getLongFramePosition();
		}
		long now = System.currentTimeMillis();
		if (!this.paused) {
			this.framesPlayed = Math.min(this.framesQueued, this.framesPlayed + (now - this.clockTime) * this.rate / 1000L);
		}
		this.clockTime = now;
		return this.framesPlayed;
	}

	/** Frames queued and not yet played. */
	int pending() {
		return (int) (this.framesQueued - this.framesPlayed());
	}

	/** Seconds of sound played so far. */
	double playedSeconds() {
		return (double) this.framesPlayed() / this.rate;
	}

	public void setPaused(boolean paused, int guard) {
		this.framesPlayed();
		this.paused = paused;
		if (this.line != null) {
			if (paused) {
				this.line.stop();
			} else {
				this.line.start();
				this.pump();
			}
		}
	}

	void close() {
		if (this.line != null) {
			this.line.close();
			this.line = null;
		}
		this.backlog.clear();
	}

   // Script op 992: its handler's code is not in this part of the program (AbsentScriptOp).
   static void decrementCounter(ScriptState state, int guard) {
      throw new AbsentScriptOp(992);
   }
}
