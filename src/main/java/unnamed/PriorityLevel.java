/*
 * Shared instances that each carry one int: DEFAULT 0, LOW 1, HIGH 2, MEDIUM 3 and HIGHEST 4, so
 * MEDIUM's number sits above HIGH's. DEFAULT is built in its field initializer and the rest in the
 * static block. Code that orders them must read priority, not field order.
 */
package unnamed;

public class PriorityLevel {
    public static final PriorityLevel HIGH;
    public static final PriorityLevel HIGHEST;
    public static final PriorityLevel DEFAULT = new PriorityLevel(0);
    public static final PriorityLevel LOW;
    public static final PriorityLevel MEDIUM;
    public final int priority;

    static {
        HIGHEST = new PriorityLevel(4);
        HIGH = new PriorityLevel(2);
        LOW = new PriorityLevel(1);
        MEDIUM = new PriorityLevel(3);
    }

    PriorityLevel(int priority) {
        try {
            this.priority = priority;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("ji.<init>(").append(')').toString());
        }
    }
}
