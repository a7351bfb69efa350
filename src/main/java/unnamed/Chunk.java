package unnamed;

/**
 * cameraY is the scene camera's height (the world's y axis, up), in the units of which 512 make a
 * tile, beside Region2.cameraX and Page.cameraZ. Kept scaled: read as cameraY * 1230223107,
 * written as y * -1190663253.
 */
public class Chunk {
	static int cameraY;
}
