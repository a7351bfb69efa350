package unnamed;

/**
 * The client's settings under the name the effects volume source reads them by, set with
 * RecordReader.sharedReader (ClientSettingsPresets.useSettings).
 */
public class Js5Stream {
	static ClientConfig options;
}
