package unnamed;

/** PendingTasks (flush: each waiting event to its handler) under the name EffectManager calls it by. */
public class PendingQueue extends PendingTasks {
}
