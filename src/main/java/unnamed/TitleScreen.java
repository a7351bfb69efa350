package unnamed;

/**
 * Holds the title screen data, built once from the title archive in the loading stages.
 */
public class TitleScreen {
	public static TitleData screen;
}
