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

   /**
    * Whether the point (x, y), in the component's own coordinates, falls within its width and
    * height (IntIndex.pushIsInside); the context's handle is not read.
    */
   boolean contains(int handle, int x, int y, int guard) {
      return this.widget != null && x >= 0 && y >= 0 && x < this.widget.width * -719017229 && y < this.widget.height * 908189925;
   }
}
