package unnamed;

/**
 * The category an entity reports for picking and the map; entities without one of their own
 * report defaultCategory.
 */
public class EntityCategory {
	public static final EntityCategory defaultCategory = new EntityCategory();

	// The plain ground shadow under a body model (size 1, inner and outer 160 and 240): no file
	// shows how a shadow model is made.
	static Model createDefaultShadow(Actor2 toolkit, int tilt, int pitch, int roll, int heightShift, int size, Model body, int offsetX, int offsetZ, int inner, int outer, SequencePlayer sequence, int guard) {
		throw new UnsupportedOperationException("the shadow model is not in this part of the program");
	}
}
