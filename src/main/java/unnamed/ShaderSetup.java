package unnamed;

/** Readies the shaders' archive in the loading stages (GameStateManager). */
public class ShaderSetup {

	static void init(ArchiveStore archive, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("ShaderSetup.init not in this part of the program");
	}
}
