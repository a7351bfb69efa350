package unnamed;

/**
 * Times taken by a repeated step, as the console's timing command prints them (Widget.timerA and
 * timerB): their average and their peak. Nothing in this part of the program records a time, so
 * both stay 0.
 */
public class TimingStats {
	long total;
	int count;
	long peak;

	long average(int guard) {
		return this.count == 0 ? 0L : this.total / this.count;
	}

	long peak(byte guard) {
		return this.peak;
	}
}
