/*
 * Declares abstract operations that read and write bytes and ints by index or range, seek, skip
 * and open IndexTable objects; subclasses supply the behaviour. It also holds a public static
 * SharedResource and two static helpers that use no instance. Every method with a body rethrows
 * any RuntimeException through ExceptionWrapper with a fixed label.
 */
package unnamed;

public abstract class BufferAccess2 {

   public static SharedResource shared;

   abstract byte[] readBlock(int index);

   abstract IndexTable openChannel(int index);

   abstract byte[] readRange(int start, int end);

   abstract int readFlag(int index);

   abstract int mixInt(int left, int right);

   abstract IndexTable openStream();

   /**
    * The constructor does no work; the try block only gives it the same exception wrapping as the
    * other methods.
    */
   BufferAccess2() {
      try {
         return;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mv.<init>(").append(')').toString());
      }
   }

   abstract IndexTable openBackup();

   abstract void seek(int position);

   abstract byte[] readChunk(int index);

   abstract void writeRange(int start, int end);

   abstract void writeByte(int value);

   abstract void skipBytes(int count);

   abstract byte[] readHeader(int index);

   abstract IndexTable openCursor();

   abstract int readInt(int index);

   abstract int getSize(int index);

   abstract int getOffset(int index);

   abstract int getLength(int index);

   /**
    * Writes 1 or 0 into the int stack slot just below the adjusted intStackSize. The value comes
    * from PropertyDefinition.isSpecialType applied to the scaled client.gameState.
    */
   static final void pushBooleanFlag(ScriptState state, int dummy) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = PropertyDefinition.isSpecialType(client.gameState * 2033567995, 188169754)?1:0;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mv.ahb(").append(')').toString());
      }
   }

   public static void initPlatform(short dummy) {
      try {
         LocalPlayer.reset();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mv.a(").append(')').toString());
      }
   }
}
