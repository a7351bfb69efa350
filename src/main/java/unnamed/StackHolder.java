package unnamed;

/**
 * Holds the value stack built in the loading stages.
 */
public class StackHolder {
	public static ValueStack stack;
}
