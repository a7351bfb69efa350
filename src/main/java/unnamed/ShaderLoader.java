package unnamed;

/**
 * Holds the shader archive, opened at load; its checksum goes in the login block.
 */
public class ShaderLoader {
	public static ArchiveStore shaderArchive;
}
