/*
 * Declares callbacks on a BufferAccess3: five tile writes, most taking x, y and a flag, plus
 * separate flush and finish steps.
 */
package unnamed;

public interface BufferSink {
	void writeTileA(BufferAccess3 buffer, int x, int y, boolean flag);
	void writeTileB(BufferAccess3 buffer, int value);
	void writeTileC(BufferAccess3 buffer, int x, int y, boolean flag, int extra);
	void writeTileD(BufferAccess3 buffer, int x, int y, boolean flag);
	void writeTileE(BufferAccess3 buffer, int x, int y, boolean flag);
	void flushBuffer(BufferAccess3 buffer);
	void finishBuffer(BufferAccess3 buffer);
}
