package unnamed;

/**
 * Holds the definition cache that Npc, Npc2 and WidgetScript look their ModelDefinition2 entries
 * up in by id, built with the other definition loaders in the loading stages (MODE_10).
 */
public class TaskContext {

	static ResourceCache modelRegistry;
}
