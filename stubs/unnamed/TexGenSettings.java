// Stands in for the OpenGL back end's textures of the generated-coordinate layer (TexGenRenderer):
// a plain stand-in with no renderer behind it. It holds no volume texture, and its 16 animation
// frames are empty, so the layer binds nothing.
package unnamed;

public class TexGenSettings {

	/** Whether the frames come from one volume texture; the stand-in has none. */
	boolean useVolumeTexture;

	/** The volume texture, when useVolumeTexture is set. */
	Texture volumeTexture;

	/** The 16 frames stepped through without a volume texture. */
	final Texture[] animationFrames = new Texture[16];
}
