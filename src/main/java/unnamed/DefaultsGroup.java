package unnamed;

/**
 * A group of the defaults archive (DefaultsStore.defaultsArchive), each holding one file: the
 * main defaults (ClientDefaults) and the audio defaults (DefaultsParser.parseAudio). The id is
 * kept scaled: read as id * -1253961745. There is no server in this tree, so the numbers are
 * this client's own.
 */
public class DefaultsGroup {
	static final DefaultsGroup mainDefaults = new DefaultsGroup(0);
	static final DefaultsGroup audioDefaults = new DefaultsGroup(1);

	final int id;

	DefaultsGroup(int id) {
		this.id = id * 1591672591;
	}
}
