package unnamed;

/**
 * A sound channel's callback on its stream (LowPassFilter): when the stream has used up a chunk,
 * the channel is told to hand over the next one.
 */
public class ChannelCallback implements Callback {

	final SoundChannel channel;

	ChannelCallback(SoundChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onStart() {
		this.channel.setNeedsRefillFlag(true);
	}

	@Override
	public void onUpdate(int value) {
		this.channel.setNeedsRefillFlag(true);
	}

	@Override
	public void onEnd() {
	}
}
