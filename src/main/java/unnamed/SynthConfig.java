package unnamed;

/**
 * What the loading-screen music is played with: the sound bank archive its notes are sampled
 * from and the instrument archive that maps them, handed to each StreamTask of the loading music.
 * structs holds the struct definitions loaded with the other configs.
 */
public class SynthConfig {

	static SceneBase structs;

	final ArchiveStore soundBank;

	final ArchiveStore instruments;

	SynthConfig(ArchiveStore soundBank, ArchiveStore instruments) {
		this.soundBank = soundBank;
		this.instruments = instruments;
	}
}
