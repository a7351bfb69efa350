package unnamed;

/**
 * Result holder bound to a fixed owner and index. Subclasses report readiness, value and
 * completion.
 */
public abstract class ValueSource extends AbstractResource {
    final ValueHost owner;
    final int index;

    abstract boolean isReady();

    abstract Object getValue();

    ValueSource(ValueHost owner, int id) {
        this.owner = owner;
        this.index = id;
    }

    abstract Object getResult();

    abstract Object peekValue();

    abstract Object takeValue();

    abstract boolean isDone();

    abstract boolean isCancelled();

    /**
     * Takes the entry out of the cache's table (AbstractResource.detach takes it out of the
     * queue). An entry's age is AbstractResource's second key: how many expiry passes it has
     * stayed in the cache.
     */
    void dispose(byte guard) {
        this.unlink(0);
    }
}
