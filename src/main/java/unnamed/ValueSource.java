package unnamed;

/**
 * Result holder bound to a fixed owner and index. Subclasses report readiness, value and
 * completion.
 */
public abstract class ValueSource extends CacheEntry {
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
}
