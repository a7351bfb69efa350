package unnamed;

/**
 * The entry client.cornerCache keeps for a spot effect that is still winding down: each pass of
 * ParamProvider.processInterfaces sets its entity to state 1 and, once the entity is ready,
 * removes the entry and resets the entity.
 */
public class EffectEntry extends Node {

	Player player;

	/** Takes the entry out of the table. */
	void remove(int guard) {
		unlink(guard);
	}
}
