package unnamed;

/**
 * What the scene graph keeps in its tiles' object lists: every Actor is one. minX to maxX and
 * minY to maxY are the tiles it covers, both ends included; an object on one tile has min equal
 * to max. The statics are archives whose checksum and load progress are reported under this name.
 */
public abstract class SceneObject {
	public static ArchiveStore seqArchive;
	public static ArchiveStore objectFile;
	public int minX;
	public int maxX;
	public int minY;
	public int maxY;
}
