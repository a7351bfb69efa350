/*
 * Declares, on top of StreamState2, the queries, readers, counters and setters that callers use on
 * a stream or buffer object. Many methods take a byte, short or int guard argument beside their
 * data arguments. Several readers and writers come in pairs, one with a guard and one without.
 */
package unnamed;

public interface BufferAccess3 extends StreamState2 {

	boolean isOpen();

	boolean hasAttached();

	boolean checkFlagX(byte guard);

	MovementController readHeaderA(byte guard);

	/**
	 * Pairs with readBytesAi, which takes the same index but no guard; readEntry and readEntryAj,
	 * and writeEntry and writeEntryAo, pair the same way.
	 */
	byte[] readBytes(int index, int guard);

	int readCountB(byte guard);

	ModeFlag readHeaderW(byte guard);

	boolean isAx();

	void writeEntry(ByteBuffer2 entry, byte guard);

	ByteBuffer2 readEntry(int index, int guard);

	boolean hasPending(int guard);

	ModeFlag readHeaderAs();

	PathResult readTagT(short guard);

	void setMode(boolean mode, int guard);

	boolean checkRange(int index, int guard);

	void clearE();

	void resetN();

	PathResult readTagC();

	int readCountD(int guard);

	void skipO(int guard);

	PathResult readTagF();

	boolean isAh(int guard);

	boolean isI();

	boolean isG(int guard);

	int countAr();

	ByteBuffer2 readEntryAj(int index);

	ModeFlag readHeaderAe();

	ModeFlag readHeaderAq();

	void writeEntryAo(ByteBuffer2 entry);

	boolean isAm();

	byte[] readBytesAi(int index);

	boolean isAk();

	boolean isAp();

	void setFlagAv(boolean flag);

	boolean isAz();

	int countAw();

	int countAg();

	int countAn();

	int readIndexY(int guard);

	boolean isAf();

	PathResult readTagJ();

	MovementController readHeaderL();

	// The members the effect manager and the sound channels call.

	int getId(int guard);

	void update(int guard);

	boolean isLocal(byte guard);

	int getChunkCount(int guard);

	MovementController createInstance(byte guard);
}
