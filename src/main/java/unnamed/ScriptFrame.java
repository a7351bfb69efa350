package unnamed;

/**
 * A component frame of a ScriptState: the component that component operations act on and the
 * interface it belongs to.
 */
public class ScriptFrame {
   Widget widget;
   WidgetList widgetList;

   /**
    * Whether the point (x, y), in the component's own coordinates, falls within its width and
    * height (IntIndex.pushIsInside); the context's handle is not read.
    */
   boolean contains(int handle, int x, int y, int guard) {
      return this.widget != null && x >= 0 && y >= 0 && x < this.widget.width * -719017229 && y < this.widget.height * 908189925;
   }
}
