package unnamed;

/**
 * A queued key event as its readers see it (client.activeList, the input conditions): when it
 * happened, in milliseconds of Clock.now, and the code of its key. PlayerSync sends each one as
 * its code and the time since the one before.
 */
public interface SpriteDef {

	long getTime(int guard);

	int getCode(byte guard);
}
