package unnamed;

/**
 * The text of an item amount after the " x" of an item's name in a component (SceneBase): the
 * number as it is, the tree giving no other form.
 */
public class QuantityFormat {

	static String format(int amount, int guard) {
		return Integer.toString(amount);
	}
}
