package unnamed;

/** The menu entry under the mouse, or null: the status line (SpriteAnchorB) and ChatFlag.getCurrentEntry read it. */
public class HoverTarget {

	static RankedEntry entry;
}
