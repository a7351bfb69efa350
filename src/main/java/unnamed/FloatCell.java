package unnamed;

/**
 * A float a script has stored, under the handle the script refers to it by (the script stack
 * holds ints only, so the float stays here and the handle goes on the stack).
 */
public class FloatCell extends Node {
	/** Encoded: read as handle * -604438063, written as h * 985069361. */
	public final int handle;

	public final float value;

	FloatCell(int handle, float value) {
		this.handle = handle * 985069361;
		this.value = value;
	}
}
