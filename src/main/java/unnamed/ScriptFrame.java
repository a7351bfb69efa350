package unnamed;

/**
 * A component frame of a ScriptState: the component that component operations act on and the
 * interface it belongs to.
 */
public class ScriptFrame {
   Widget widget;
   WidgetList widgetList;
   // The ints ops 953 and 350 push from the frame; nothing in this part of the program sets them.
   int returnValue;
   int result;
}
