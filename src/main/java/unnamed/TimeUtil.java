package unnamed;

/**
 * The scripts' day numbers: whole days since the epoch less 11745, as the script op that pushes
 * today's number (ChannelSampler.pushDaysSinceEpoch) counts them. The division rounds toward zero,
 * so its caller takes one off for dates before 1970.
 */
public class TimeUtil {

	static int toDays(long millis) {
		return (int) (millis / 86400000L) - 11745;
	}
}
