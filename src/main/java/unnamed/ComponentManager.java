package unnamed;

/**
 * The component manager built in the loading stages (GameStateManager) over the main group and
 * composite loaders, with the render defaults' mode; the script setup takes it in two roles.
 */
public class ComponentManager {
	final MainGroupLoader groups;
	final CompositeLoader composites;
	final int mode;

	ComponentManager(MainGroupLoader groups, CompositeLoader composites, int mode) {
		this.groups = groups;
		this.composites = composites;
		this.mode = mode;
	}
}
