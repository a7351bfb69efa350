package unnamed;

/**
 * The category an entity reports for picking and the map; entities without one of their own
 * report defaultCategory.
 */
public class EntityCategory {
	public static final EntityCategory defaultCategory = new EntityCategory();
}
