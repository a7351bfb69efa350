package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The typed values of one holder, keyed by var id (an entity's params, a script's var store): ints,
 * longs, strings and the codec's other value kinds, as the server sent them or the code set them.
 * An id never set reads as its type's default from the codec, or 0 (null) when it has none.
 */
public class GroupTable implements Iterable<DecodedItem> {

	final ScriptVarCodec codec;

	final HashMap<Integer, Object> values = new HashMap<Integer, Object>();

	public GroupTable(ScriptVarCodec codec) {
		this.codec = codec;
	}

	public void put(int key, Object value, byte check) {
		this.values.put(key, value);
	}

	public void clear(short check) {
		this.values.clear();
	}

	public Object getObject(int key, byte check) {
		Object value = this.values.get(key);
		if (value == null && this.codec != null) {
			value = this.codec.getPair(key, 0);
		}
		return value;
	}

	public int getInt(int key, int check) {
		Object value = this.getObject(key, (byte) 0);
		return value == null ? 0 : (Integer) value;
	}

	public long getLong(int key, short check) {
		Object value = this.getObject(key, (byte) 0);
		return value == null ? 0L : (Long) value;
	}

	public void setInt(int key, int value, int check) {
		this.values.put(key, value);
	}

	public void setLong(int key, long value) {
		this.values.put(key, value);
	}

	public void setObject(int key, Object value, byte check) {
		this.values.put(key, value);
	}

	/** The value set for the id, without the codec's default: null when none is set. */
	public Object get(int key, byte check) {
		return this.values.get(key);
	}

	public void clearEntry(int key, int check) {
		this.values.remove(key);
	}

	/** The values set, each as a DecodedItem of its id and value. */
	@Override
	public Iterator<DecodedItem> iterator() {
		ArrayList<DecodedItem> items = new ArrayList<DecodedItem>(this.values.size());
		for (Map.Entry<Integer, Object> entry : this.values.entrySet()) {
			DecodedItem item = new DecodedItem(entry.getKey());
			item.value = entry.getValue();
			items.add(item);
		}
		return items.iterator();
	}

	// Moves an entity's drawn region (EntryComparator.createRegion) to x, y, z with the model mdl:
	// what the region is (Renderable holds no members) is not in this part of the program.
	static void updateGroup(Renderable region, int x, int y, int z, ModelData3 mdl, byte guard) {
		throw new UnsupportedOperationException("an entity's region update is not in this part of the program");
	}
}
