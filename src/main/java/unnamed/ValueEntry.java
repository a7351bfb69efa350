package unnamed;

/**
 * The value kind of an EventChain entry (KIND_VALUE). Neither its wire layout nor the change it
 * makes to an ArchiveIndex is in this part of the program: every read and apply throws.
 */
public class ValueEntry extends SlotCodec {
	final EventChain chain;

	ValueEntry(EventChain chain) {
		this.chain = chain;
	}

	private static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("the value entry of an index change set is not in this part of the program");
	}

	@Override
	void readWithFlag(ByteBuffer2 buffer, int guard) {
		throw absent();
	}

	@Override
	void applyWithFlag(ArchiveIndex index, int guard) {
		throw absent();
	}
}
