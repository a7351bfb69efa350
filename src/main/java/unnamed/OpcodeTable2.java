package unnamed;

/**
 * An instruction type of a compiled script, as the loader and the interpreter see it: the
 * ScriptOpcode constants OP_0 to OP_1129 are these types, built with their number and extended
 * flag. A script names each instruction by its index in getOpcodeTypes, which is its number;
 * PacketDispatcher.dispatch switches on that number, and ScriptRunner.execute runs the types the
 * dispatcher has no case for itself.
 *
 * opcode holds the number as ScriptOpcode.id does: read as opcode * -674757, written as
 * number * 848233715. wideOperand, ScriptOpcode's extended flag, marks the types whose int operand
 * is stored as a 4-byte int rather than one byte.
 */
public class OpcodeTable2 {
   final int opcode;
   final boolean wideOperand;

   // The types the dispatcher has no case for (214, 234, 465, 892 and 1095): the loader reads
   // their operands in a way of their own, and the interpreter runs them. Which of the five numbers
   // belongs to which of them cannot be told from the tree; ScriptOpcode's static block sets them.
   public static OpcodeTable2 RETURN;
   public static OpcodeTable2 SCOPED_LOAD;
   public static OpcodeTable2 SCOPED_STORE;
   public static OpcodeTable2 INDEXED_LOAD;
   public static OpcodeTable2 TYPED_CONSTANT;
   // NewsLoader.executeInvoke, the dispatcher's case 187, pops an int into the var the decoder
   // names; also set by ScriptOpcode.
   public static OpcodeTable2 INDEXED_STORE;
   // The types a TYPED_CONSTANT is rewritten to when the script is loaded. They arise only that
   // way, so they stand outside the numbered table.
   public static final OpcodeTable2 INT_CONSTANT = new OpcodeTable2(1130, true);
   public static final OpcodeTable2 LONG_CONSTANT = new OpcodeTable2(1131, false);

   OpcodeTable2() {
      this.opcode = 0;
      this.wideOperand = false;
   }

   OpcodeTable2(int number, boolean wideOperand) {
      this.opcode = number * 848233715;
      this.wideOperand = wideOperand;
   }

   /**
    * Every numbered type, indexed by its number, as a script's instruction indexes refer to them.
    */
   static OpcodeTable2[] getOpcodeTypes(int guard) {
      return ScriptOpcode.values();
   }

   // Script op 772: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp772(ScriptState state, int guard) {
      throw new AbsentScriptOp(772);
   }

   // Script op 1031: its handler's code is not in this part of the program (AbsentScriptOp).
   static void renderLayer(ScriptState state, int guard) {
      throw new AbsentScriptOp(1031);
   }

   // The component part of a script op that no dispatcher case reaches (its caller is named by none):
   // its code is not in this part of the program (AbsentScriptOp, with no op number).
   static void unpackSlots(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(-1);
   }

   /**
    * The pair condition read from any buffer (SceneEntry.readTypedRecord): ScriptOpcode.readPair
    * on the same bytes from the same position, which the buffer then moves past.
    */
   static ValuePair readPair(ByteBuffer2 buffer, byte guard) {
      PacketBuffer packet = new PacketBuffer(buffer.data);
      packet.position = buffer.position;
      ValuePair pair = ScriptOpcode.readPair(packet, guard);
      buffer.position = packet.position;
      return pair;
   }
}
