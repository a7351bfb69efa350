package unnamed;

/**
 * The icon an entity shows over its head and on the minimap (Entity.overheadIcon, handed out by
 * getMinimapIcon and getMinimapSprite). Its callers only test sprite for null, so its type is not
 * shown: an icon without a sprite is not shown.
 */
public class Icon {
	Object sprite;
}
