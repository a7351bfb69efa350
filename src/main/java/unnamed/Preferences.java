package unnamed;

/** The client's settings under the name the NPC shadow drawing reads them by (ClientSettingsPresets.useSettings sets it). */
public class Preferences {
	static ClientConfig current;
}
