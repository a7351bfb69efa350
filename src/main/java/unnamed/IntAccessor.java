/*
 * Declares int reads addressed by ParamKey, and int reads taken through a BitFieldDecoder, on top
 * of VarValues.
 */
package unnamed;

public interface IntAccessor extends VarValues {
	int readIntAt(ParamKey key, int guard);

	int readInt(ParamKey key);

	int readIntTop(ParamKey key);

	int readKeyInt(BitFieldDecoder decoder);

	int readKeyIntTop(BitFieldDecoder decoder);

	int readKeyIntAt(BitFieldDecoder decoder, int guard);
}
