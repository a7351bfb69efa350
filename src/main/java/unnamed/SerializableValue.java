package unnamed;

/**
 * A var value of a type of its own: ScriptVarCodec measures and writes it through these methods,
 * and on reading creates one from its class and lets it read its own bytes.
 */
public interface SerializableValue {
   int measure(int guard);

   void writeTo(ByteBuffer2 buffer, int guard);

   void readFrom(ByteBuffer2 buffer, int guard);
}
