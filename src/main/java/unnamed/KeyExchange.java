package unnamed;

import java.security.SecureRandom;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class KeyExchange {
   private static final SecureRandom RANDOM = new SecureRandom();
   /**
    * Makes the session key of a connection and writes it to the handshake in an RSA block (the
    * login blocks' key, RsaKeys): four random ints, which the caller then enciphers the rest of
    * the handshake with and seeds the stream ciphers from.
    */
   static int[] exchange(Packet handshake, short guard) {
      int[] key = new int[4];
      ByteBuffer2 block = new ByteBuffer2(518);
      for (int i = 0; i < key.length; ++i) {
         key[i] = (int) (RANDOM.nextDouble() * 9.9999999E07);
         block.writeIntBE(key[i], 735483131);
      }
      block.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 2058849770);
      handshake.buffer.writeBytes(block.data, 0, 126215893 * block.position, 1923867121);
      return key;
   }

   // Script op 406: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp406(ScriptState state, byte guard) {
      throw new AbsentScriptOp(406);
   }
}
