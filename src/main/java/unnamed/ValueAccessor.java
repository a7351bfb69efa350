package unnamed;

/**
 * Read and write access to int, long and Object values keyed by ParamKey. The BitFieldDecoder
 * methods read or update a single bit field inside a stored int. The copy methods may throw
 * CodecException.
 */
public interface ValueAccessor extends IntAccessor {
	void writeLongAt(ParamKey var1, long var2);

	Object readObjectAt(ParamKey var1, byte var2);

	void writeObjectAt(ParamKey var1, Object var2, byte var3);

	long readLongAt(ParamKey var1, int var2);

	long readLong(ParamKey var1);

	Object readObject(ParamKey var1);

	void writeObject(ParamKey var1, Object var2);

	void copyPair(BitFieldDecoder var1, int var2, int var3) throws CodecException;

	@Override
	int readIntTop(ParamKey var1);

	@Override
	int readInt(ParamKey var1);

	void writeInt(ParamKey var1, int var2);

	@Override
	int readKeyIntTop(BitFieldDecoder var1);

	void writeIntIndexed(ParamKey var1, int var2);

	@Override
	int readKeyIntAt(BitFieldDecoder var1, int var2);

	long readLongTop(ParamKey var1);

	void writeLong(ParamKey var1, long var2);

	void writeIntPair(ParamKey var1, int var2, int var3);

	Object readObjectTop(ParamKey var1);

	@Override
	int readKeyInt(BitFieldDecoder var1);

	void writeObjectTop(ParamKey var1, Object var2);

	void copyKey(BitFieldDecoder var1, int var2) throws CodecException;

	void copyKeyAt(BitFieldDecoder var1, int var2) throws CodecException;

	void writeIntTop(ParamKey var1, int var2);

	@Override
	int readIntAt(ParamKey var1, int var2);
}
