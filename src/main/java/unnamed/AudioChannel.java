package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * One output of the sound device at a fixed sample rate: a 16-bit mono line opened through
 * javax.sound.sampled. Each cycle (beginCycle, the voices write into their SoundHandles,
 * endCycle) mixes as many samples as the line can take from every handle on this channel, at
 * each handle's own rate, and writes them out. With no line to be had the samples are taken at
 * the rate they would have played, so the voices still run their course.
 */
public class AudioChannel {

	/** Applies a widget's selection flags and target kinds (PriorityEntry, a script op). */
	static void applyBounds(Widget widget, int flags, int targetFlags, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("AudioChannel.applyBounds not in this part of the program");
	}


	final SoundSystem system;
	public final float sampleRate;
	final int bufferSize;
	final List<SoundHandle> handles = new ArrayList<SoundHandle>();
	SourceDataLine line;
	boolean lineFailed;
	long lastCycleTime;
	int pendingSamples;
	int[] mix;
	byte[] output;

	AudioChannel(SoundSystem system, float sampleRate, int bufferSize) {
		this.system = system;
		this.sampleRate = sampleRate;
		this.bufferSize = bufferSize;
		this.mix = new int[bufferSize / 2];
		this.output = new byte[bufferSize];
	}

	void addHandle(SoundHandle handle, int guard) {
		this.handles.add(handle);
	}

	void removeHandle(SoundHandle handle, int guard) {
		this.handles.remove(handle);
	}

	/** Opens the line on first use and works out how many samples this cycle plays. */
	synchronized void beginCycle(int guard) {
		if (this.line == null && !this.lineFailed) {
			try {
				AudioFormat format = new AudioFormat(this.sampleRate, 16, 1, true, false);
				this.line = AudioSystem.getSourceDataLine(format);
				this.line.open(format, this.bufferSize);
				this.line.start();
			} catch (Exception e) {
				this.line = null;
				this.lineFailed = true;
			}
		}
		long now = System.currentTimeMillis();
		if (this.line != null) {
			this.pendingSamples = this.line.available() / 2;
		} else {
			this.pendingSamples = this.lastCycleTime == 0L ? 0 : (int) ((now - this.lastCycleTime) * this.sampleRate / 1000.0F);
		}
		this.lastCycleTime = now;
		if (this.pendingSamples > this.mix.length) {
			this.pendingSamples = this.mix.length;
		}
	}

	/** Mixes the handles' queued samples and sends them to the line. */
	synchronized void endCycle(int guard) {
		int samples = this.pendingSamples;
		if (samples <= 0) {
			return;
		}
		for (int i = 0; i < samples; i++) {
			this.mix[i] = 0;
		}
		for (SoundHandle handle : this.handles) {
			float step = handle.rate / this.sampleRate;
			for (int i = 0; i < samples && handle.hasSample(); i++) {
				this.mix[i] += handle.peekSample();
				handle.phase += step;
				while (handle.phase >= 1.0F && handle.hasSample()) {
					handle.phase -= 1.0F;
					handle.skipSample();
				}
			}
		}
		if (this.line == null) {
			return;
		}
		for (int i = 0; i < samples; i++) {
			int value = this.mix[i];
			if (value > 32767) {
				value = 32767;
			} else if (value < -32768) {
				value = -32768;
			}
			this.output[2 * i] = (byte) value;
			this.output[2 * i + 1] = (byte) (value >> 8);
		}
		this.line.write(this.output, 0, samples * 2);
	}

   // Script op 400: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp400(ScriptState state, int guard) {
      throw new AbsentScriptOp(400);
   }

   // Script op 422: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp422(ScriptState state, int guard) {
      throw new AbsentScriptOp(422);
   }
}
