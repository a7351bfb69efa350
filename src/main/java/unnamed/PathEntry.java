package unnamed;

/**
 * One piece of a loading-screen music theme (PathFinder.getEntries): the track's file id in the
 * loading music archive, where in it to start and how long to play it in milliseconds. Encoded:
 * read as id * 317822577, offset * -380522977, duration * -68435153.
 */
public class PathEntry {
	int id;
	int offset;
	int duration;
}
