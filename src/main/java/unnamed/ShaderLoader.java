package unnamed;

/**
 * Holds the shader archive, opened at load; its checksum goes in the login block.
 */
public class ShaderLoader {
	public static ArchiveStore shaderArchive;

	/** The shader defaults' archive (ShaderSettings.defaults, built in the loading stages). */
	final ArchiveStore defaultsArchive;

	ShaderLoader(ArchiveStore defaultsArchive) {
		this.defaultsArchive = defaultsArchive;
	}

	/** Binds the sound driver and the sprite archive once loading is done (GameStateManager). */
	static void bind(SoundSystem driver, ArchiveStore sprites, int guard) {
		// What is bound to the two is not in this part of the program.
	}
}
