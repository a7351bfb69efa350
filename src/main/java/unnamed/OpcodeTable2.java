package unnamed;

/**
 * The instruction types of a compiled script. A script names each instruction by its index in
 * getOpcodeTypes, which is the type's opcode; PacketDispatcher.dispatch switches on that number,
 * and ScriptRunner.execute handles the types the dispatcher has no case for (214, 234, 465, 892
 * and 1095) itself.
 *
 * opcode is stored encoded: it reads as opcode * -674757 and is written as number * 848233715.
 * wideOperand marks the types whose int operand is stored as a 4-byte int rather than one byte:
 * the branches (their offsets may be negative), the array declaration (slot and type packed in one
 * int), the call (a script id) and the int constant.
 */
public class OpcodeTable2 {
   // One more than the highest key PacketDispatcher.dispatch handles.
   static final int DISPATCHED_COUNT = 1130;
   static final OpcodeTable2[] types = new OpcodeTable2[DISPATCHED_COUNT + 4];
   int opcode;
   boolean wideOperand;

   // The types whose handlers nothing in the dispatcher reaches. Which of the five numbers the
   // dispatcher leaves out belongs to which of them cannot be told from the tree.
   public static final OpcodeTable2 RETURN = define(214, false);
   public static final OpcodeTable2 CALL = define(234, true);
   public static final OpcodeTable2 SCOPED_LOAD = define(465, false);
   public static final OpcodeTable2 SCOPED_STORE = define(892, false);
   public static final OpcodeTable2 LONG_LOCAL_LOAD = define(1095, false);
   // NewsLoader.executeInvoke, the dispatcher's case 187, pops an int into the var the decoder
   // names.
   public static final OpcodeTable2 INDEXED_STORE = define(187, false);
   // No handler for these is in the tree, so their numbers cannot be derived: they are numbered
   // after the dispatcher's keys, where they shadow no case, and ScriptRunner.execute runs them.
   public static final OpcodeTable2 INDEXED_LOAD = define(1130, false);
   public static final OpcodeTable2 INT_CONSTANT = define(1131, true);
   public static final OpcodeTable2 LONG_CONSTANT = define(1132, false);
   public static final OpcodeTable2 TYPED_CONSTANT = define(1133, false);

   static {
      // The handlers in the dispatcher that read their int operand as a branch offset or a packed
      // array declaration.
      int[] wide = {488, 513, 598, 647, 682, 687, 938, 1018};
      for(int i = 0; i < wide.length; ++i) {
         define(wide[i], true);
      }

      for(int number = 0; number < DISPATCHED_COUNT; ++number) {
         if(types[number] == null) {
            define(number, false);
         }
      }
   }

   OpcodeTable2(int number, boolean wideOperand) {
      this.opcode = number * 848233715;
      this.wideOperand = wideOperand;
   }

   static OpcodeTable2 define(int number, boolean wideOperand) {
      OpcodeTable2 type = new OpcodeTable2(number, wideOperand);
      types[number] = type;
      return type;
   }

   /**
    * Every type, indexed by its opcode, as a script's instruction indexes refer to them.
    */
   static OpcodeTable2[] getOpcodeTypes(int guard) {
      return types;
   }
}
