package unnamed;

/**
 * The loading stages' choice of sound bank: set when the cache is opened, when the system lacks the
 * feature the main bank needs, and read again when the music is loaded so the two agree.
 */
public class LoaderFlags {
	public static boolean alternateSoundBank;
}
