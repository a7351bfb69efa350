package unnamed;

/**
 * The update-server client the archive resolver (LoaderHolder.loader) sends its requests through;
 * whatever opens the update-server connection sets it before the loading stages begin.
 */
public class CacheFiles {

	public static AbstractQueue2 dataFile;
}
