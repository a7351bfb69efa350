package unnamed;

/**
 * The title screen's background and logo sprites, as the main defaults file gives them
 * (ClientDefaults), set in the loading stages; -1 for none.
 */
public class TitleDefaults {
	static int background = -1;
	static int logo = -1;
}
