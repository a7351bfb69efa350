package unnamed;

/**
 * Node holding one object, such as a string parameter filed in a NodeTable under its id.
 */
public class CacheNode2 extends Node {

	public Object value;

	public CacheNode2(Object value) {
		this.value = value;
	}
}
