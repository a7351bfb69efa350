package unnamed;

/**
 * Which of a slot's readings is wanted: PRIMARY normally, ALTERNATE while client.alternateMode is
 * set, where BoundedValue caps restricted sources.
 */
public class ValueMode {
   public static final ValueMode PRIMARY = new ValueMode();
   public static final ValueMode ALTERNATE = new ValueMode();
}
