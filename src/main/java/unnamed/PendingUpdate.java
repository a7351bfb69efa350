package unnamed;

import java.awt.Point;

/**
 * A mouse event waiting in PlayerSync.pendingQueue, recorded in screen coordinates until
 * translate moves it onto the canvas. Events of type -1 (moves) go to the move recorder
 * (PlayerSync.playerStateA/B as TileUpdateBuilder samples); the others to the click queue
 * (MessageQueue), which sends the low and high parts of its position, the time since the previous
 * click and its state bits and id. release hands the event back once it has been read.
 */
public interface PendingUpdate extends DataSource {

	/** Moves the event from screen coordinates into the canvas whose top-left is at origin. */
	void translate(Point origin, int check);

	boolean isConsumed(int check);

	/** The kind of the event; -1 for a move. */
	int getType(byte check);

	int readId(byte check);

	int getLowPart(byte check);

	int getHighPart(byte check);

	int getStateBits(int check);

	void release(int check);

	/** Hands the event on to its handler (EventChain.flushQueue). */
	void execute(int check);
}
