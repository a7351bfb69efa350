package unnamed;

/** ClientUtil under the name SceneHelper reaches its static getDynamicValue by. */
public class WidgetCursors extends ClientUtil {
}
