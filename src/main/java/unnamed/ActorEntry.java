package unnamed;

/**
 * A slot of ActorManager's entry table, which every load replaces with 1024 empty slots.
 */
public class ActorEntry {
}
