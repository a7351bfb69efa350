package unnamed;

/**
 * One piece of the loading-screen music (GameStateManager.tasks, built from the loading bundle's
 * entries): the track's file, where in it to start and how long to play it in milliseconds, and
 * the sound bank and instruments it is played with (SynthConfig). getPercent tells how much of
 * what it is played with is there; close readies it, after which GameStateManager hands it to the
 * loader worker (LoaderWorker.runTask), which keeps it playing for its duration. The synthesiser
 * that renders its notes is not in this part of the program. getProgress and run are the names
 * ClientUpdater calls getPercent and close by.
 */
public class StreamTask {

	final byte[] track;

	final int offset;

	final int duration;

	final SynthConfig synth;

	boolean ready;

	StreamTask(byte[] track, int offset, int duration, SynthConfig synth) {
		this.track = track;
		this.offset = offset;
		this.duration = duration;
		this.synth = synth;
	}

	/**
	 * 0 while the track's file is missing, else the share (0 to 100) of the sound bank's and the
	 * instruments' groups that are there, the smaller of the two; asking requests the rest.
	 */
	int getPercent(int guard) {
		if (this.track == null) {
			return 0;
		}
		return Math.min(this.synth.soundBank.getCompletion(0), this.synth.instruments.getCompletion(0));
	}

	int getProgress(int guard) {
		return this.getPercent(guard);
	}

	/** Readies the task to be played. */
	void close(short guard) {
		this.ready = true;
	}

	void run(short guard) {
		this.close(guard);
	}
}
