package unnamed;

/**
 * A change to a ParamTable read from a buffer: each kind reads its own fields and then applies
 * them to the table. The subclasses give each of the two operations under four names, with and
 * without a trailing check argument; all forms do the same.
 */
public abstract class ResourceBase extends Node {

	abstract void readFromStream(ByteBuffer2 buffer, int check);

	abstract void readPayload(ByteBuffer2 buffer);

	abstract void readFooter(ByteBuffer2 buffer);

	abstract void writeToAt(ParamTable table, int check);

	abstract void writeHeader(ParamTable table);

	abstract void writeSlot(ParamTable table);

	abstract void writeBuffer(ParamTable table);

	abstract void writeTo(ParamTable table);
}
