package unnamed;

/** SoundQueue under the name the world map and its label lookup reach the size-26 label font by. */
public class StreamSink extends SoundQueue {
	private StreamSink() {
		super(0, 0);
	}
}
