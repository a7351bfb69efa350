package unnamed;

/**
 * What sort of entity an Entity is, given to it when it is made.
 */
public class EntityKind {
	public static final EntityKind player = new EntityKind();
	public static final EntityKind npc = new EntityKind();
}
