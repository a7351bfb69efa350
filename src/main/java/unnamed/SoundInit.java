package unnamed;

/** Readies the sound bank the loading music plays from (GameStateManager, LOAD_MUSIC). */
public class SoundInit {

	static void prepare(ArchiveStore soundBank, int guard) {
		// What the sound bank is readied with is not in this part of the program.
	}
}
