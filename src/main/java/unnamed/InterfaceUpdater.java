package unnamed;

/** WidgetInvalidator under the name ViewportController calls it by. */
public class InterfaceUpdater extends WidgetInvalidator {
}
