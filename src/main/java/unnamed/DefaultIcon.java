package unnamed;

/**
 * The icon a sprite widget with a model slot hands to Widget.getSpriteOf with the camera
 * (SceneBase); nothing in the tree sets it.
 */
public class DefaultIcon {
	static Cell defaultIcon;
}
