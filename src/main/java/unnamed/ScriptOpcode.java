package unnamed;

/**
 * Each constant stores only a scaled size in value. Several constants share a size, so value alone
 * does not tell constants apart.
 */
public class ScriptOpcode {
   public final int value;
   static int counter;

   public static final ScriptOpcode FIXED = new ScriptOpcode(2);
   public static final ScriptOpcode RELATIVE = new ScriptOpcode(2);
   public static final ScriptOpcode ABSOLUTE = new ScriptOpcode(2);
   public static final ScriptOpcode HIDDEN = new ScriptOpcode(1);
   public static final ScriptOpcode CLOSED = new ScriptOpcode(1);
   public static final ScriptOpcode VISIBLE = new ScriptOpcode(1);
   public static final ScriptOpcode LOCKED = new ScriptOpcode(1);
   public static final ScriptOpcode OPEN = new ScriptOpcode(2);
   public static final ScriptOpcode FLOATING = new ScriptOpcode(2);
   public static final ScriptOpcode DOCKED = new ScriptOpcode(1);

   static final void copyStackField(ScriptState state, byte check) {
      try {
         // Moves stackPointer, then writes scriptOps.height into the slot just below its new
         // position.
         state.intStack[(state.stackPointer -= 1158629699) * -117934955 - 1] = state.scriptOps.height;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.yi(" + ')');
      }
   }

   /**
    * This order differs from declaration order, so a position here is not the declaration
    * position. values(), valuesCopy() and valuesList() must keep the same order.
    */
   public static ScriptOpcode[] values() {
      return new ScriptOpcode[]{HIDDEN, RELATIVE, ABSOLUTE, FIXED, DOCKED, VISIBLE, LOCKED, OPEN, CLOSED, FLOATING};
   }

   ScriptOpcode(int size) {
      try {
         this.value = size * 349303499;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.<init>(" + ')');
      }
   }

   static final void resetSelection(ScriptState state, int check) {
      try {
         // Reads the slot at the updated stackPointer. If it matches the shared reader's current
         // buffer size, the method returns before any state changes.
         int selected = state.intStack[(state.stackPointer -= -1158629699) * -117934955];
         if (selected == RecordReader.sharedReader.buffer.size(-1349452066)) {
            return;
         }

         // With check equal to 16711935 the value is still consumed, but the selection, flush and
         // scene reset are all skipped.
         if (check != 16711935) {
            RecordReader.sharedReader.setSelected(RecordReader.sharedReader.buffer, selected, 126215893);
            ArchiveStore.flush(156108876);
            client.loadingMap = false;
            client.scene.reset((short)-28495);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.anf(" + ')');
      }
   }

   public static ScriptOpcode[] valuesCopy() {
      return new ScriptOpcode[]{HIDDEN, RELATIVE, ABSOLUTE, FIXED, DOCKED, VISIBLE, LOCKED, OPEN, CLOSED, FLOATING};
   }

   static final void pushItemCount(ScriptState state, int check) {
      try {
         EventTarget target;
         // When useAlternate is set, primaryTarget is read; otherwise alternateTarget is read.
         // Passing -213075856 on that path throws before the stack moves.
         if (state.useAlternate) {
            if (check == -213075856) {
               throw new IllegalStateException();
            }

            target = state.primaryTarget;
         } else {
            target = state.alternateTarget;
         }

         EventTarget current = target;
         Widget widget = current.widget;
         state.intStack[(state.stackPointer -= 1158629699) * -117934955 - 1] = widget.childIndex * 1100301961;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.pe(" + ')');
      }
   }

   public static ScriptOpcode[] valuesList() {
      return new ScriptOpcode[]{HIDDEN, RELATIVE, ABSOLUTE, FIXED, DOCKED, VISIBLE, LOCKED, OPEN, CLOSED, FLOATING};
   }

   static final void triggerEffect(ScriptState state, int unused) {
      try {
         ColorChannelSource.verifyClientState((byte)41);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.akn(" + ')');
      }
   }

   static final void dispatchHandler(ScriptState state, byte unused) {
      try {
         int id = state.intStack[(state.stackPointer -= -1158629699) * -117934955];
         // The upper 16 bits of id pick the render table, so id 0x00050003 uses renderTables[5]. A
         // negative id gives a negative index and throws.
         LightData.applyRecord(DefinitionLookup.lookup(id, (byte)67), LruCache2.renderTables[id >> 16], state, 1734217759);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ju.if(" + ')');
      }
   }
}
