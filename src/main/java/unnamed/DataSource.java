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
}
