package unnamed;

/**
 * A turning sprite of the loading screen, as its Renderer draws it: the two alignments that place
 * it against the applet's size, the offsets added after them, and how far it turns on each
 * follow step (65536 a whole turn).
 */
public class CameraOwner {

	/** Places the sprite across; Renderer calls it with the sprite's width. */
	Alignment xMapper;

	/** Places the sprite down; Renderer calls it with the sprite's height. */
	Alignment2 yMapper;

	/** Written as x * 358097855. */
	int offsetX;

	/** Written as y * -1373904873. */
	int offsetY;

	int speed;
}
