package unnamed;

/**
 * Int reads by ParamKey, plus bit-field reads through a BitFieldDecoder.
 */
public interface IntAccessor extends VarValues {
	int readIntAt(ParamKey var1, int var2);

	int readInt(ParamKey var1);

	int readIntTop(ParamKey var1);

	int readKeyInt(BitFieldDecoder var1);

	int readKeyIntTop(BitFieldDecoder var1);

	int readKeyIntAt(BitFieldDecoder var1, int var2);
}
