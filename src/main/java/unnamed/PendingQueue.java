package unnamed;

/**
 * PendingTasks (the pending input events' queue) under the name EffectManager's flushes call.
 */
public class PendingQueue extends PendingTasks {
}
