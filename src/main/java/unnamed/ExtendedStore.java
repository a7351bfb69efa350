package unnamed;

/**
 * Holds the extended archive, opened at load: the videos, one group a video id (CacheWriter). It is
 * the one archive the loading stage opens to drop a group once its file is read (discard mode 2),
 * which is how a video's demuxer reads it, whole and once (OggFileDemuxer), and nothing else reads it.
 */
public class ExtendedStore {
	public static ArchiveStore extendedArchive;
}
