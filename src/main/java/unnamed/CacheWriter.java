package unnamed;

public class CacheWriter {

    ByteBuffer2 	buffer;
    boolean 	 	finished;
    final SoundChannel 	outer;
    int 			interval;
    int 			timeout;

    /**
     * With a non-null buffer and i >= 1672337505, this returns early and leaves interval and
     * timeout unchanged. Otherwise both are reset to their constructor values.
     */
    void flush(int i) {
		try {
			if (buffer != null) {
				if (i >= 1672337505)
					return;
				if (!finished) {
					if (i >= 1672337505)
						return;
					buffer.release((byte) -62);
				}
			}
			interval = 466305217;
			timeout = 2011915423;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nt.o(" + ')'));
		}
    }

    void release() {
		// Only a buffer not yet marked finished is released.
		if (buffer != null && !finished)
			buffer.release((byte) -111);
		interval = 466305217;
		timeout = 2011915423;
    }

    CacheWriter(SoundChannel walker, ByteBuffer2 buffer, boolean finished) {
		try {
			this.outer = walker;
			this.buffer = buffer;
			this.finished = finished;
			timeout = 2011915423;
			interval = 466305217;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nt.<init>(" + ')'));
		}
    }

    /**
     * Pops two strings and passes them in stack order, the lower slot first.
     */
    static final void invokeWithStrings(ScriptState frame, int i) {
		try {
			frame.objectStackSize -= -2099265090;
			TierWriterMid.process(
					((String) frame.objectStack[frame.objectStackSize * -611591393]),
					((String) frame.objectStack[frame.objectStackSize * -611591393 + 1]),
					-83333618);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nt.aim(" + ')'));
		}
    }

    /**
     * Returns null when id has no registered state or its asset loads nothing. b must not be 3.
     * A component drawn with a video id that nothing plays starts that video, the group of that id
     * in the video archive (ExtendedStore), when the video library is there (as op 80 asks).
     */
    public static Cell lookupEntity(Actor2 entity, int id, byte b) {
		try {
			if (!Stage.registry.containsKey(id) && Bits.nativeLoader.isLoaded("jagtheora", 0)) {
				Stage.play(id, new OggFileDemuxer(ExtendedStore.extendedArchive, id));
			}
			AssetState state = (AssetState) Stage.registry.get(id);
			if (null != state) {
				if (b == 3)
					throw new IllegalStateException();
				TheoraVideoStream stream = state.asset.load((byte) 28);
				// ready is set even when load returns null.
				state.ready = true;
				if (null != stream) {
					// lookupKey is one shared object; its entity is overwritten on every call
					// before getImage uses it.
					Stage.lookupKey.entity = entity;
					return (Cell) stream.getImage(Stage.lookupKey, 608648678);
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nt.s(" + ')'));
		}
    }
}
