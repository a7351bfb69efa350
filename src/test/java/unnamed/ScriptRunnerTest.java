/*
 * Assembles compiled scripts in memory and runs them through ScriptRunner.execute, checking the
 * ScriptState stacks afterwards. op and push append instructions to one shared code buffer and
 * count them, and load wraps that code in a name and trailer, parses it with IntParser.parse, then
 * resets the buffer and count so the builder can be reused. A callee must be loaded and put into
 * ScriptCache.cache under the id its caller's CALL operand names before the caller runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The script machine: compiled scripts loaded and run, with calls and an op not in the program. */
class ScriptRunnerTest {

   /**
    * ABSENT is the opcode the runner has no handler for, so the test can check how an unknown op
    * is reported.
    */
   static final int RETURN = 214, TYPED_CONSTANT = 234, CALL = 361, CONCAT = 672, ABSENT = 894;

   final ByteArrayOutputStream code = new ByteArrayOutputStream();
   final DataOutputStream out = new DataOutputStream(code);
   /**
    * count is the number of instructions written so far; load writes it into the trailer.
    */
   int count;

   /** An instruction with a plain operand, one byte or four as its type says. */
   ScriptRunnerTest op(int type, int operand) throws IOException {
      out.writeShort(type);
      // Whether the operand takes four bytes or one depends on the opcode's wideOperand flag, so
      // the parser reads the same width.
      if (ScriptOpcode.values()[type].wideOperand) {
         out.writeInt(operand);
      } else {
         out.writeByte(operand);
      }
      count++;
      return this;
   }

   ScriptRunnerTest push(int value) throws IOException {
      out.writeShort(TYPED_CONSTANT);
      // Type byte 0 marks an int constant, followed by its four bytes.
      out.writeByte(0);
      out.writeInt(value);
      count++;
      return this;
   }

   ScriptRunnerTest push(String value) throws IOException {
      out.writeShort(TYPED_CONSTANT);
      // Type byte 2 marks a string constant, written as its bytes plus a terminating zero byte.
      out.writeByte(2);
      out.write(value.getBytes());
      out.writeByte(0);
      count++;
      return this;
   }

   ScriptDataReader load(String name) throws IOException {
      return load(name, 0);
   }

   /** The compiled script: its name, the code, and the trailer with the counts (intArgs int locals, all arguments) and no switch tables. */
   ScriptDataReader load(String name, int intArgs) throws IOException {
      ByteArrayOutputStream file = new ByteArrayOutputStream();
      DataOutputStream data = new DataOutputStream(file);
      data.write(name.getBytes());
      data.writeByte(0);
      data.write(code.toByteArray());
      // This writes the field count; the loop below declares its own count, which hides the field.
      data.writeInt(count);
      for (int count : new int[] {intArgs, 0, 0, intArgs, 0, 0}) {
         data.writeShort(count);
      }
      data.writeByte(0);
      data.writeShort(1);
      // The reset makes the next script start from empty code, so scripts built in sequence don't
      // run together.
      code.reset();
      count = 0;
      return IntParser.parse(file.toByteArray(), 0);
   }

   static int intTop(ScriptState state) {
      // The top of a stack sits one slot below its current size.
      return state.intStack[state.intStackSize * -117934955 - 1];
   }

   static Object objectTop(ScriptState state) {
      return state.objectStack[state.objectStackSize * -611591393 - 1];
   }

   @Test
   void constantsAnOpAndACallRunToTheOutermostReturn() throws IOException {
      // Loaded with one int argument, the callee takes an int off the caller's stack, appends "!"
      // to the string on top, and returns.
      ScriptDataReader callee = push("!").op(CONCAT, 0).op(RETURN, 0).load("callee", 1);
      ScriptCache.cache.put(callee, 7001);
      // Trace: the ints 42 and 7 are pushed, "ab" and "cd" are joined into "abcd", and the call
      // consumes 7 and leaves "abcd!", so 42 and one string remain.
      ScriptDataReader caller = push(42).push(7).push("ab").push("cd").op(CONCAT, 0).op(CALL, 7001).op(RETURN, 0).load("caller");
      assertEquals("caller", caller.scriptName);

      ScriptState state = new ScriptState();
      ScriptRunner.execute(caller, 100, state, 0);
      assertEquals(1, state.objectStackSize * -611591393);
      assertEquals("abcd!", objectTop(state));
      assertEquals(1, state.intStackSize * -117934955, "the call took its int argument");
      assertEquals(42, intTop(state));
      assertEquals(0, state.frameDepth);
   }

   @Test
   void anOpNotInTheProgramIsReportedAndEndsTheScript() throws IOException {
      // The unknown op stops the script, so "y" is never pushed and "x" stays on top.
      ScriptDataReader script = push("x").op(ABSENT, 0).push("y").op(RETURN, 0).load("absent");
      ScriptState state = new ScriptState();
      PrintStream stdout = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try {
         ScriptRunner.execute(script, 100, state, 0);
      } finally {
         System.setOut(stdout);
      }
      assertEquals("x", objectTop(state));
      assertEquals(1, state.objectStackSize * -611591393);
      assertTrue(printed.toString().contains("script op 894"), printed.toString());
      assertTrue(printed.toString().contains("absent 1"), printed.toString());
   }

   @Test
   void aRunPastItsStepLimitThrows() throws IOException {
      // Four instructions against a limit of three steps means the RETURN is never reached.
      ScriptDataReader script = push(1).push(2).push(3).op(RETURN, 0).load("long");
      assertThrows(RuntimeException.class, () -> ScriptRunner.execute(script, 3, new ScriptState(), 0));
   }
}
