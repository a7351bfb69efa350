package unnamed;

/**
 * What a TargetActionTask acts on: findTarget gives the object it currently points at, or null
 * when there is none, and the task then dispatches nothing.
 */
public interface WidgetSwitch {
   AnimatedObject findTarget(byte guard);
}
