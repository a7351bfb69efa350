package unnamed;

/**
 * Holds the component manager built in the loading stages over the main group and composite loaders.
 */
public class ComponentHolder {
	public static ComponentManager manager;
}
