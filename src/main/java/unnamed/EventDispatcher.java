package unnamed;

/**
 * pendingCount is the count of queued entries the logout clears with the other session lists.
 * heightOffset is the camera's height offset as the last camera move set it; encoded: read as
 * heightOffset * -1893359491, written as value * -1712793387.
 */
public class EventDispatcher {
	static int pendingCount;
	static int heightOffset;
	// Caches cleared under their own locks: instance by ParamProvider.flushStore, queue by
	// KindConstants.flush when the world is reset.
	static final LruCache instance = new LruCache(64);
	static final LruCache queue = new LruCache(64);

   /**
    * The mode filed under key (CircularList.setSelectionFromStack), or null when the key names
    * none. This part of the program holds one mode, PacketProcessor.DEFAULT.
    */
   static PacketProcessor lookup(int key, int guard) {
      return PacketProcessor.DEFAULT.key * 1223273 == key ? PacketProcessor.DEFAULT : null;
   }

   // Script op 286: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp286(ScriptState state, int guard) {
      throw new AbsentScriptOp(286);
   }

   // Script op 1077: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1077(ScriptState state, int guard) {
      throw new AbsentScriptOp(1077);
   }

   /**
    * Fires the load listeners of an interface just loaded as the root (NamedAction.notifyIfPresent):
    * the widget walk of ScriptOps7.dispatchWidgetActions over its top components, in mode 0 (each
    * component's first listener, listenerA).
    */
   static void dispatch(Widget[] components, int guard) {
      ScriptOps7.dispatchWidgetActions(components, 0, (byte) -15);
   }

   // Script op 754's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void dispatch(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(754);
   }

   // Script op 426's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void runTargetOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(426);
   }
}
