/*
 * Declares a byte store with size and cursor getters and three methods that move a count of bytes
 * between an array and a position.
 */
package unnamed;

public interface ByteStream {
	public int getCapacity();
	public long getPosition();
	public int getOffset();
	public void writeBytes(int position, byte[] data, int count);
	public int getLimit();
	public int getMark();
	public long getLength();
	public void readBytes(int position, byte[] data, int count);
	public void fillBytes(int position, byte[] data, int count);
}
