package unnamed;

/**
 * The ping library's listener (PingDispatcher.addListener), registered when the native-library
 * stage starts the library: the last round trip to the host and the highest so far in
 * milliseconds, how many have answered, and whether the host answers now. The other calls of
 * RenderSink are not the ping library's and change nothing here.
 */
public class PingListener implements RenderSink {

	static PingListener current;

	volatile int roundTrip = -1;
	volatile int highest;
	volatile int samples;
	volatile boolean reachable;

	@Override
	public void setBounds(int roundTrip, int highest, int samples, int guard) {
		this.roundTrip = roundTrip;
		this.highest = highest;
		this.samples = samples;
	}

	@Override
	public void setEnabled(boolean reachable, int guard) {
		this.reachable = reachable;
	}

	@Override
	public void setVisible(boolean flag) {
	}

	@Override
	public void setColor(int r, int g, int b) {
	}

	@Override
	public void setPosition(int x, int y, int z) {
	}

	@Override
	public void setLocked(boolean flag) {
	}
}
