/*
 * Declares three boolean tests over a data source, sprites, a slot and a view; checkStrict adds an
 * int check.
 */
package unnamed;

public interface Condition {
	public abstract boolean checkStrict(DataSource source, SpriteDef[] sprites, int slot, View view, int check);
	public abstract boolean checkSimple(DataSource source, SpriteDef[] sprites, int slot, View view);
	public abstract boolean checkDefault(DataSource source, SpriteDef[] sprites, int slot, View view);
}
