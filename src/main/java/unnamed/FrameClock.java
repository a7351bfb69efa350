package unnamed;

/**
 * The frame clock: the timing source the frame timings are taken from (TimingSource.create, the
 * precise one where it can be had). Resetting the timings (SpriteCache.resetStatics) resets it.
 */
public class FrameClock {
	static TimingSource instance = TimingSource.create();
}
