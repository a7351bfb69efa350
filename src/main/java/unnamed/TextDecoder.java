package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class TextDecoder {
   /**
    * Reads a string as PropertyTable.writeStringField writes it: its CP1252 byte length as a smart
    * (cut to maxLength), then the bytes compressed with TextCompressor.instance.
    */
   static String decode(ByteBuffer2 stream, int maxLength, int guard) {
      int length = stream.readSmartRaw(guard);
      if (length > maxLength) {
         length = maxLength;
      }
      byte[] text = new byte[length];
      stream.position += TextCompressor.instance.decompress(stream.data, 126215893 * stream.position, text, 0, length) * -2044845443;
      return Cp1252Table.decode(text, 0, length);
   }

   /** The UTF-8 text of length bytes of data from offset (a subtitle's, SubtitleStream). */
   static String decode(byte[] data, int offset, int length, int guard) {
      return Utf8Codec.decodeUtf8(data, offset, length);
   }

   // Script op 848: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp848(ScriptState state, int guard) {
      throw new AbsentScriptOp(848);
   }
}
