package unnamed;

/**
 * The client's settings under the names the sound code and the option script ops read them by:
 * sharedReader is RecordReader's; preferences is set with it (ClientSettingsPresets.useSettings).
 */
public class ClientState2 extends RecordReader {
	static ClientConfig preferences;
}
