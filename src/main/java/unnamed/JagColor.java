package unnamed;

/**
 * The queued mouse event as the input handlers hand it out (nextEvent, getNextEvent): the same
 * thing as DataSource, under the name those callers use.
 */
public interface JagColor extends DataSource {
}
