package unnamed;

/**
 * An entry of client.widgetCache, filed under a component id: the interface opened there (index)
 * and how it was opened (type). Subclasses run an action for the entry and report whether it
 * found its target.
 */
public abstract class Item extends Node {
   int index; // x -19836455
   int type; // x 79702073

   Item(int index, int type) {
      this.index = index * -230810007;
      this.type = type * -701020663;
   }

   /**
    * Whether the entry is still filed in its table.
    */
   boolean isValid(int guard) {
      return null != this.prev;
   }

   public abstract boolean tryOpenPanel();

   public abstract boolean tryOpenPanelAlt(byte guard);

   public abstract boolean tryOpenPanelFallback();
}
