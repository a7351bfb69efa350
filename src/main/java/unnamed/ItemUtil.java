package unnamed;

/**
 * What a top-level component of a list not enabled hands its id to when a script sets its model's
 * angles and zoom (PeriodicTaskRunner.applyTransform, beside WidgetUtil.clearSlot) or its zoom alone
 * (OggStreamDemuxer.setCrossOp). Its code is
 * not in this part of the program.
 */
public class ItemUtil {

	// Not in this part of the program.
	static void clearItem(int widgetId, byte guard) {
		throw new UnsupportedOperationException("the component model change hook is not in this part of the program");
	}

	/** clearItem under the name the zoom script op (OggStreamDemuxer.setCrossOp) calls it by. */
	static void sendUpdate(int widgetId, byte guard) {
		clearItem(widgetId, guard);
	}
}
