package unnamed;

/** Whether the entity names are being built (EntityUpdater.displayName reads it); nothing in this part of the program sets it. */
public class AnimationBuilder {

	static boolean active;
}
