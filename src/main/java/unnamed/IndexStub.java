package unnamed;

/**
 * The base of a group of animation frames, filed by its id in the loader's list: the kind of each
 * transform group the frames animate. A frame (ModelDecoder) reads its groups in the same order
 * and looks up each group's kind here; kind 0 is an origin, and kinds 3 and 10 default to 128.
 * The file holds the group count as a smart, then one byte of kind per group.
 */
public class IndexStub extends Node {

	// Kept in encoded form: the real id is id * -1639401041, and an id i is stored as
	// i * 1169177935.
	public int id;

	public int[] kinds;

	public IndexStub(int id, byte[] data) {
		this.id = id * 1169177935;
		ByteBuffer2 buffer = new ByteBuffer2(data);
		int count = buffer.readUShortSmart((byte) -52);
		this.kinds = new int[count];
		for (int i = 0; i < count; i++) {
			this.kinds[i] = buffer.readUByte2((byte) -40);
		}
	}
}
