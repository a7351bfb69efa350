package unnamed;

/**
 * The sound a definition makes now and then (opcode 179): which sound, the delay range between
 * plays, and its size, weight and flags as the definition gives them.
 */
public class SoundRecord {

	int id;
	int minDelay;
	int maxDelay;
	int size;
	int weight;
	int flags;
}
