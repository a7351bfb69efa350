package unnamed;

/**
 * The scene's reflection map: a cube texture (34067 is GL_TEXTURE_CUBE_MAP) of six square faces
 * of edge texels each, which TexGenMapper binds on the second texture unit, with the camera's
 * matrix as its texture matrix, for the layers drawn with reflection on.
 */
public class ReflectionMap extends Texture {

	final int edge;

	ReflectionMap(GameEngine engine, Palette format, MusicPlayer2 dataType, int edge, boolean mipmaps) {
		// The size given to Texture is the texel count of the six faces.
		super(engine, 34067, format, dataType, edge * edge * 6, mipmaps);
		this.edge = edge;
	}
}
