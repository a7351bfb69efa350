package unnamed;

/** A value that does not fit the bit field it is written into: the field's label, the value, the most it holds. */
public class CodecException extends Exception {
   public CodecException(String label, int value, int max) {
      super(label + " " + value + " " + max);
   }
}
