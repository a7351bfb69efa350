package unnamed;

/**
 * The var values a definition's morph reads: a varp by its ParamKey and a varbit by its
 * BitFieldDecoder. Every IntAccessor is one; the two reads hand on to its readIntAt and
 * readKeyIntAt.
 */
public interface VarValues {
   int readIntAt(ParamKey key, int guard);

   int readKeyIntAt(BitFieldDecoder decoder, int guard);

   default int getVarpValue(ParamKey key, int guard) {
      return this.readIntAt(key, guard);
   }

   default int getVarbitValue(BitFieldDecoder decoder, int guard) {
      return this.readKeyIntAt(decoder, guard);
   }
}
