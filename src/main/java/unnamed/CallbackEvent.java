package unnamed;

/**
 * A script hook waiting to run: the widget it fired on (source) and the one it acts on (target),
 * and handler, the hook's arguments, whose first entry is the script id. DefaultsHolder.buildEventArgs
 * puts the event's own values in place of the argument sentinels: sourceId, sourceSlot, childSlot,
 * value, param and opBase. The ints are kept scaled, each read through its own constant.
 */
public class CallbackEvent extends Node {
   Widget source;
   Widget target;
   Object[] handler;
   int sourceId;
   int sourceSlot;
   int childSlot;
   int value;
   int param;
   String opBase;
   int argCount;
   int tick;
}
