package unnamed;

/**
 * A video registered under an id (Stage.registry) for an interface to show: its stream, and
 * whether it has been asked for a frame (CacheWriter.lookupEntity sets ready on each call).
 */
public class AssetState extends Node {

	/** The video's stream, read through its video track. */
	OggStreamDemuxer asset;

	boolean ready;
}
