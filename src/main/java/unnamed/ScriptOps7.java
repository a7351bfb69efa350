/*
 * Holds a record of scaled offset, length and tag alongside a byte array, plus three static
 * helpers for script and interface code. One reads a PropertyTable index lookup from the script
 * stacks. One walks widget arrays recursively, playing item sounds and posting listener callbacks.
 * One classifies event type codes. Each helper rethrows any RuntimeException through
 * ExceptionWrapper with its own label.
 */
package unnamed;

public class ScriptOps7 {

   final int length;
   final byte[] data;
   final int tag;
   final int offset;


   /**
    * Each int is stored multiplied by its own constant. data keeps the caller's array reference,
    * so later writes to that array show through.
    */
   ScriptOps7(int offset, int length, int tag, int dummy, byte[] data) {
      try {
         this.offset = offset * 271521631;
         this.length = length * 1954144169;
         this.tag = tag * -383668755;
         this.data = data;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mw.<init>(").append(')').toString());
      }
   }

   /**
    * Reads valueType, tableId and index from three consecutive int stack slots and a key from the
    * object stack. A tableId of -1, a valueChar different from valueType, or a keyChar other than
    * 115 each end in an exception.
    */
   static final void pushArrayValue(ScriptState state, int guard) {
      try {
         state.intStackSize -= 819078199;
         int valueType = state.intStack[-117934955 * state.intStackSize];
         int tableId = state.intStack[-117934955 * state.intStackSize + 1];
         int index = state.intStack[state.intStackSize * -117934955 + 2];
         String key = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         if(tableId == -1) {
            // the guard argument is checked against a fixed value
            if(guard >= -1199713751) {
               throw new IllegalStateException();
            }

            throw new RuntimeException();
         } else {
            PropertyTable table = ScriptValue.cacheRef.loadEntry(tableId, 1630744336);
            if(valueType != table.valueChar) {
               throw new RuntimeException();
            } else if(table.keyChar != 115) {
               throw new RuntimeException();
            } else {
               // With guard below the fixed value, indices {4, 9} and index 1 write 9 to the int
               // stack. Index 2, a negative index or null indices reach the throw below.
               int[] indices = table.findIndicesChecked(key, (byte) -75);
               if(index >= 0) {
                  if(guard >= -1199713751) {
                     return;
                  }

                  if(indices != null) {
                     if(indices.length > index) {
                        state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = indices[index];
                        return;
                     }

                     if(guard >= -1199713751) {
                        return;
                     }
                  }
               }

               throw new RuntimeException();
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mw.wa(").append(')').toString());
      }
   }

   /**
    * For each non-null type-0 widget, recurses into its children and plays the sound of any Item
    * cached under its id with the given mode. For each non-null widget, mode 0 then posts
    * listenerA and mode 1 posts listenerB as a CallbackEvent. Children's events are therefore
    * queued before their container's.
    */
   static final void dispatchWidgetActions(Widget[] widgets, int mode, byte guard) {
      try {
         for(int i = 0; i < widgets.length; ++i) {
            Widget widget = widgets[i];
            if(null != widget) {
               if(0 == widget.type * -1371795959) {
                  if(null != widget.children) {
                     if(guard >= 3) {
                        return;
                     }

                     // Recursion passes -15, which is below 3, so no guard check fires in nested
                     // calls.
                     dispatchWidgetActions(widget.children, mode, (byte) -15);
                  }

                  Item item = (Item)client.widgetCache.get(-1982078391 * widget.id);
                  if(item != null) {
                     if(guard >= 3) {
                        throw new IllegalStateException();
                     }

                     Sound.playSound(-19836455 * item.index, mode, (byte) 80);
                  }
               }

               if(mode == 0) {
                  if(guard >= 3) {
                     throw new IllegalStateException();
                  }

                  if(widget.listenerA != null) {
                     CallbackEvent event = new CallbackEvent();
                     event.source = widget;
                     event.handler = widget.listenerA;
                     EventQueue2.post(event, -1520219359);
                  }
               }

               if(1 == mode && null != widget.listenerB) {
                  if(guard >= 3) {
                     return;
                  }

                  // a static child only fires if its parent still holds it at that slot
                  if(widget.childIndex * -870117321 >= 0) {
                     // The parent is looked up with this widget's own id. A missing parent,
                     // missing children or an out-of-range childIndex skips the widget.
                     Widget parent = DefinitionLookup.lookup(widget.id * -1982078391, (byte) 9);
                     if(null == parent || parent.children == null || -870117321 * widget.childIndex >= parent.children.length) {
                        continue;
                     }

                     if(guard >= 3) {
                        throw new IllegalStateException();
                     }

                     if(parent.children[widget.childIndex * -870117321] != widget) {
                        continue;
                     }
                  }

                  CallbackEvent event = new CallbackEvent();
                  event.source = widget;
                  event.handler = widget.listenerB;
                  EventQueue2.post(event, -1520219359);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mw.ko(").append(')').toString());
      }
   }

   /**
    * With guard 54, the result is true exactly for types 2, 3, 4, 5, 6, 1001 and 1002. With any
    * other guard, type 3 still returns true and every other type throws an IllegalStateException,
    * which is wrapped on the way out.
    */
   static boolean isTrackedEventType(int type, byte guard) {
      try {
         if(type != 3) {
            if(guard != 54) {
               throw new IllegalStateException();
            }

            if(4 != type) {
               if(guard != 54) {
                  throw new IllegalStateException();
               }

               if(5 != type && 6 != type && 1001 != type && type != 1002) {
                  if(2 == type) {
                     if(guard != 54) {
                        throw new IllegalStateException();
                     }

                     return true;
                  }

                  return false;
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mw.bq(").append(')').toString());
      }
   }
}
