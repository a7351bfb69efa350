package unnamed;

/**
 * What a top-level component of a list not enabled hands its id to when a script sets its model's
 * angles and zoom (PeriodicTaskRunner.applyTransform), beside ItemUtil.clearItem. Its code is not
 * in this part of the program.
 */
public class WidgetUtil {

	// Not in this part of the program.
	static void clearSlot(int widgetId, int guard) {
		throw new UnsupportedOperationException("the component model change hook is not in this part of the program");
	}
}
