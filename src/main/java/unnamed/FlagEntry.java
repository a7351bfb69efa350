package unnamed;

/**
 * The entry of kind 4 (EventChain.KIND_FLAG) of a change set. Its layout and what it changes in
 * the index are not in this part of the program: no file reads or writes this kind, so each read
 * and apply throws UnsupportedOperationException.
 */
public class FlagEntry extends SlotCodec {
	final EventChain outer;

	FlagEntry(EventChain outer) {
		this.outer = outer;
	}

	// The kind-4 entry's layout is not in this part of the program.
	static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("the change set's kind-4 entry is not in this part of the program");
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
