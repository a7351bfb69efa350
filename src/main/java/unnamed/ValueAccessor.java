/*
 * Declares typed read and write access to int, long and Object values keyed by ParamKey, plus
 * bit-field reads and writes addressed through a BitFieldDecoder. Many members come in variants
 * with the same shape that differ only in name or an extra argument. The @Override lines redeclare
 * members inherited from IntAccessor.
 */
package unnamed;

public interface ValueAccessor extends IntAccessor {
	void writeLongAt(ParamKey key, long value);

	Object readObjectAt(ParamKey key, byte guard);

	void writeObjectAt(ParamKey key, Object value, byte guard);

	long readLongAt(ParamKey key, int guard);

	long readLong(ParamKey key);

	Object readObject(ParamKey key);

	void writeObject(ParamKey key, Object value);

	/**
	 * Writes bits into the field the decoder selects, and may fail with CodecException.
	 */
	void copyPair(BitFieldDecoder decoder, int bits, int guard) throws CodecException;

	@Override
	int readIntTop(ParamKey key);

	@Override
	int readInt(ParamKey key);

	void writeInt(ParamKey key, int value);

	@Override
	int readKeyIntTop(BitFieldDecoder decoder);

	void writeIntIndexed(ParamKey key, int value);

	@Override
	int readKeyIntAt(BitFieldDecoder decoder, int guard);

	long readLongTop(ParamKey key);

	void writeLong(ParamKey key, long value);

	void writeIntPair(ParamKey key, int value, int guard);

	Object readObjectTop(ParamKey key);

	@Override
	int readKeyInt(BitFieldDecoder decoder);

	void writeObjectTop(ParamKey key, Object value);

	void copyKey(BitFieldDecoder decoder, int bits) throws CodecException;

	void copyKeyAt(BitFieldDecoder decoder, int bits) throws CodecException;

	void writeIntTop(ParamKey key, int value);

	@Override
	int readIntAt(ParamKey key, int guard);
}
