package unnamed;

/**
 * A queued mouse event as its readers see it: where and when it happened and which button it
 * concerns. consume hands the event back for reuse once it has been read.
 */
public interface DataSource {

	/**
	 * When the event happened, in milliseconds of Clock.now.
	 */
	long getTime(byte check);

	int getX(byte check);

	int getY(byte check);

	/**
	 * The button or kind of the event.
	 */
	int readMode(byte check);

	void consume(int check);

	/** The button of the event, under the name the key binding conditions read it by. */
	default int currentId(byte check) {
		return this.readMode(check);
	}

	/** The x of the event, under the name the region entry reads it by (its width). */
	default int getWidth(byte check) {
		return this.getX(check);
	}

	/** The y of the event, under the name the region entry reads it by (its height). */
	default int getHeight(byte check) {
		return this.getY(check);
	}

	/** Hands the event back for reuse, under the name the mouse recording uses; see consume. */
	default void refresh(int check) {
		this.consume(check);
	}

	/**
	 * The click count (or wheel rotation) of the event, which a key binding condition wants at least
	 * (IdConditionMatcher).
	 */
	int currentLevel(int check);
}
