package unnamed;

/**
 * A sound that a location object makes where it stands: a loop that plays while the local player
 * is within range, and a set of random sounds played now and then between minDelay and maxDelay,
 * at a rate between minRate and maxRate. Both play at the centre of the object's area (minX..maxX
 * by minY..maxY). The int fields are held encoded.
 */
public class AmbientSound {

	int plane;
	int minX;
	int minY;
	int maxX;
	int maxY;
	int range;
	int innerRange;
	int volume;
	int loopSoundId;
	MovementController loopSound;
	final Point2 loopPosition = new Point2();
	int[] randomSoundIds;
	MovementController randomSound;
	final Point2 randomPosition = new Point2();
	int randomTimer;
	int minDelay;
	int maxDelay;
	int minRate;
	int maxRate;
}
