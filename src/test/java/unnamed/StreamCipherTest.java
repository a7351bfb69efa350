/*
 * Checks that two Buffers keyed with the same session key stay in step, so opcodes written through
 * one read back through the other, and that the keystream matches ISAAC.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The stream cipher (ISAAC) the session key seeds for the game connection's opcodes. */
class StreamCipherTest {

   /**
    * Copies the sent bytes into a fresh Buffer whose position starts at 0, as the receiving side
    * would see them.
    */
   static Buffer received(Buffer sent) {
      Buffer in = new Buffer(sent.data.length);
      System.arraycopy(sent.data, 0, in.data, 0, sent.data.length);
      return in;
   }

   @Test
   void opcodesWrittenThroughOneCipherAreReadThroughItsTwin() {
      int[] sessionKey = {10, 20, 30, 40};
      Buffer out = new Buffer(16);
      out.setCipher(new IntBuffer(sessionKey), 0);
      out.setOpcode(5, (byte)0);
      // 300 does not fit in one byte, so it takes the large form that hasLargeOpcode reports
      // before it is read.
      out.setOpcode(300, (byte)0);
      out.setOpcode(127, (byte)0);

      Buffer in = received(out);
      in.setCipher(new IntBuffer(sessionKey.clone()), 0);
      assertEquals(5, in.readOpcode(0));
      assertTrue(in.hasLargeOpcode((short)0));
      assertEquals(300, in.readOpcode(0));
      assertFalse(in.hasLargeOpcode((short)0), "peeking draws no key word");
      assertEquals(127, in.readOpcode(0));

      Buffer wrongKey = received(out);
      wrongKey.setCipher(new IntBuffer(new int[] {10, 20, 30, 41}), 0);
      // One differing key word changes the keystream, so the first opcode decodes to something
      // else.
      assertNotEquals(5, wrongKey.readOpcode(0));
   }

   @Test
   void theKeyWordsAreIsaacs() {
      // The reference generator's first outputs for an all-zero seed; each block is drawn last word first.
      IntBuffer cipher = new IntBuffer(new int[4]);
      int[] drawn = new int[512];
      for (int i = 0; i < drawn.length; i++) {
         drawn[i] = cipher.nextInt();
      }
      assertEquals(0x182600f3, drawn[0]);
      assertEquals(0x300b4a8d, drawn[1]);
      assertEquals(0x98db2fb4, drawn[509]);
      assertEquals(0xe448e96d, drawn[510]);
      assertEquals(0xf650e4c8, drawn[511]);
   }
}
