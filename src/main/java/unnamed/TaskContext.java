package unnamed;

/**
 * Holds the definition cache that Npc, Npc2 and WidgetScript look their ModelDefinition2 entries
 * up in by id.
 */
public class TaskContext {

	static ResourceCache modelRegistry;
}
