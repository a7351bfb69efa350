package unnamed;

/** A kind table ConfigLoader looks a byte of its definitions up in. */
public class Base64Codec {

	// Which kinds the table holds is not in this part of the program (ConfigLoader drops the result
	// of the lookup, reading past its byte).
	static IdProvider[] getTable(int guard) {
		throw new UnsupportedOperationException("Base64Codec.getTable is not in this part of the program");
	}
}
