package unnamed;

/**
 * Stand-in for the data type of texel channels in the OpenGL and Direct3D back ends. The back
 * ends are not built; it keeps only the size of a channel. DEFAULT_MODE, dataType and x are the
 * names the texture back ends give the one 8-bit unsigned type.
 */
public class MusicPlayer2 {

	public static final MusicPlayer2 DEFAULT_MODE = new MusicPlayer2(1);
	public static final MusicPlayer2 dataType = DEFAULT_MODE;
	public static final MusicPlayer2 x = DEFAULT_MODE;

	public final int bytesPerChannel;

	MusicPlayer2(int bytesPerChannel) {
		this.bytesPerChannel = bytesPerChannel;
	}
}
