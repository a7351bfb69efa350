package unnamed;

/**
 * A component frame of a ScriptState: the component that component operations act on and the
 * interface it belongs to.
 */
public class ScriptFrame {
   Widget widget;
   WidgetList widgetList;
}
