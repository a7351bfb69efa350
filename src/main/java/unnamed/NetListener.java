package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class NetListener {
   // Script op 550: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp550(ScriptState state, int guard) {
      throw new AbsentScriptOp(550);
   }

   // Script op 774: its handler's code is not in this part of the program (AbsentScriptOp).
   static void setCameraPosition(ScriptState state, byte guard) {
      throw new AbsentScriptOp(774);
   }

   // Script op 778: its handler's code is not in this part of the program (AbsentScriptOp).
   static void openWidgetDialog(ScriptState state, byte guard) {
      throw new AbsentScriptOp(778);
   }

   // Script op 907: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp907(ScriptState state, byte guard) {
      throw new AbsentScriptOp(907);
   }

   // Script op 1065: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushStringConstant(ScriptState state, int guard) {
      throw new AbsentScriptOp(1065);
   }

   /**
    * The tick's pass over the root interface's components at the mouse (ChatMessage.enterRegion):
    * left, top, right and bottom clip it, the components' places start at offsetX, offsetY, and
    * mouseX, mouseY is the point. Each component the point is over, as SceneBase.drawWidgets
    * places and clips it, adds its menu entries: the game view (kinds VIEWPORT_TARGET and
    * ACTION_TARGET) the walk to the tile of the ground under the point (action 23), as the scene was
    * last drawn (ActionOption.groundTileAt); any other its own entries, the options its attributes
    * allow (SceneHelper.addPlayerMenuOptions), and a container passes the pass on to its children. Then
    * the menu's first entry is the entry under the mouse (HoverTarget.entry), the one a left press
    * runs; parent is the component whose children are passed over, null for the root's.
    */
   static void addSpawnRequest(Widget parent, int rootId, int left, int top, int right, int bottom, int offsetX, int offsetY, int mouseX, int mouseY, int guard) {
      WidgetList list = LruCache2.renderTables[rootId];
      if (list != null) {
         hover(list.getChildren(), parent == null ? -1 : parent.id * -1982078391, left, top, right, bottom, offsetX, offsetY, mouseX, mouseY);
      }
      EntryList first = (EntryList) EntryCache.activeLists.first(0);
      HoverTarget.entry = first == null ? null : (RankedEntry) first.entries.iterateFirst(0);
   }

   static void hover(Widget[] widgets, int parentId, int left, int top, int right, int bottom, int offsetX, int offsetY, int mouseX, int mouseY) {
      for (Widget widget : widgets) {
         if (widget == null || widget.parentId * 782001749 != parentId || client.isHidden(widget)) {
            continue;
         }
         int x = offsetX + widget.posX * 1320191853;
         int y = offsetY + widget.posY * -1928073259;
         int innerLeft = Math.max(x, left);
         int innerTop = Math.max(y, top);
         int innerRight = Math.min(x + widget.width * -719017229, right);
         int innerBottom = Math.min(y + widget.height * 908189925, bottom);
         if (mouseX < innerLeft || mouseX >= innerRight || mouseY < innerTop || mouseY >= innerBottom) {
            continue;
         }
         int kind = widget.actionType * -722987329;
         if (kind == Widget.VIEWPORT_TARGET * -378522159 || kind == Widget.ACTION_TARGET * 298463459) {
            int tile = ActionOption.groundTileAt(mouseX - client.viewportX * -596929051, mouseY - client.viewY * -1347013781);
            if (tile != -1) {
               // The walk's label is one of the texts the program keeps hidden: empty here.
               LruCache.insertMenuEntry("", "", -1, 23, -1, 0L, tile >> 16, tile & 0xffff, true, false, 0L, false, 0);
            }
            Npc2.addMenuEntriesAt(mouseX - client.viewportX * -596929051, mouseY - client.viewY * -1347013781);
            continue;
         }
         SceneHelper.addPlayerMenuOptions(widget, x, y, (short) 0);
         if (widget.type * -1371795959 == 0) {
            hover(widgets, widget.id * -1982078391, innerLeft, innerTop, innerRight, innerBottom, x - widget.scrollX * 1877405877, y - widget.scrollY * -14097267, mouseX, mouseY);
            if (widget.children != null) {
               hover(widget.children, widget.id * -1982078391, innerLeft, innerTop, innerRight, innerBottom, x - widget.scrollX * 1877405877, y - widget.scrollY * -14097267, mouseX, mouseY);
            }
         }
      }
   }
}
