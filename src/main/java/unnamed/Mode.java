/*
 * Defines three fixed Mode constants built from codes 0, 1 and 2 that report their code through
 * IdProvider. It also holds static helpers that work on shared client state: script ops that move
 * values on a ScriptState's stacks, a shutdown that flushes a shared cache and waits for a decoder
 * thread, an entity loader, a terrain height sampler and a decompressor for archive data.
 */
package unnamed;

public class Mode implements IdProvider {

	static final Mode		ZERO = new Mode(0);
	static final Mode		ONE = new Mode(1);
	static final Mode		TWO = new Mode(2);
	final int 				code;

	Mode(int code_) {
		try {
			// The code is stored scaled, and every getter multiplies it by a second constant, so
			// all three getters return the same value.
			code = -609755789 * code_;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.<init>(" + ')'));
		}
	}

	@Override
	public int getId(int i) {
		try {
			return 236621755 * code;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.a(" + ')'));
		}
	}

	@Override
	public int getCode() {
		return 236621755 * code;
	}

	@Override
	public int getCodeAlt() {
		return 236621755 * code;
	}

	/**
	 * Returns a new array on every call, ordered ONE, ZERO, TWO rather than by code.
	 */
	public static Mode[] values() {
		return new Mode[] { ONE, ZERO, TWO };
	}

	/**
	 * Pops one int id from the int stack and stores the name of that requirement definition (the
	 * loader the other requirement ops read, ScriptRegistry.loader) in the object stack slot below
	 * the adjusted pointer.
	 */
	static void pushRef(ScriptState frame, short s) {
		try {
			frame.objectStackSize -= 1049632545;
			// The int stack pointer is adjusted inside the index expression, so the id is read at
			// the new position before its definition is loaded.
			frame.objectStack[-611591393 * frame.objectStackSize - 1] = ScriptRegistry.loader.load(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (short) 23408).name;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.o(" + ')'));
		}
	}

	/**
	 * Flushes DefinitionCache.sharedRef when set, then joins ArchiveDecoder.thread, retrying after
	 * each interrupted join. The loop only runs when b exceeds 3, so a smaller b skips the wait.
	 */
	public static void shutdownThreads(byte b) {
		try {
			if (DefinitionCache.sharedRef != null)
				DefinitionCache.sharedRef.flushAll((byte) 68);
			if (ArchiveDecoder.thread != null)
				// retry until the thread has finished
				for (; b > 3;) {
					try {
						ArchiveDecoder.thread.join();
						break;
					} catch (InterruptedException interruptedexception) {
					}
				}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.u(" + ')'));
		}
	}

	public static Archive2 loadEntity(ArchiveReader reader, boolean flag, int value, boolean unusedFlag, boolean reset, int check) {
		try {
			// The entities table is allocated once, sized by Defaults.getSize, and reused by later
			// calls.
			if (null == NameLookup.entities)
				NameLookup.entities = new MapObject[Defaults.getSize((byte) 58)];
			Location location = null;
			int id = reader.readId(-420171348);
			// A Location is made only when a world is active and skipLocations is off; otherwise
			// getObject receives null. With an active world, check must exceed -1720239570.
			if (null != client.activeWorld) {
				if (check <= -1720239570)
					throw new IllegalStateException();
				if (!KvConstants.skipLocations)
					location = new Location(id, client.activeWorld, Terrain.tiles[id], 2000000);
			}
			NameLookup.entities[id] = (LoaderHolder.loader.getObject(id, location, ToggleState2.gameState, reader.readFlags(1582000876), (byte) -114));
			if (reset)
				NameLookup.entities[id].reset((byte) 0);
			return new Archive2(NameLookup.entities[id], flag, value);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.fv(" + ')'));
		}
	}

	public static final int sampleCollision(int x, int z, int y_plane, int 
			check) {
		try {
			if (client.world.getRegion(-1282601833) == null)
				return 0;
			// Converts world coordinates to tile indices by dividing by 512, so x=1536 gives tile
			// 3. A negative or out-of-range tile yields height 0.
			int movex = x >> 9;
			int movey = z >> 9;
			
			if (movex >= 0) {
				// Once x is non-negative, check must be 337951590.
				if (check != 337951590)
					throw new IllegalStateException();
				if (movey >= 0
					&& movex <= client.world.getSizeX(-1920759431) - 1) {
					if (movey <= client.world.getSizeY(-1471422178) - 1) {
						int trueY = y_plane;
						// On planes below 3, bit 0x2 of the flag table at index 1 for this tile
						// makes the sample come from the next plane up.
						if (trueY < 3) {
							if (check != 337951590)
								throw new IllegalStateException();
							if ((client.world.getFlags(-1200157208).flags[1][movex][movey] & 0x2) != 0)
								trueY++;
						}
						return client.world.getTerrain(-2091298727).heightMaps[trueY].sample(x, z, 65536);
					}
					if (check != 337951590)
						throw new IllegalStateException();
				}
			}
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.ji(" + ')'));
		}
	}

	static final void clearStackSlot(ScriptState frame, byte b) {
		try {
			// Moves the int stack pointer and zeroes the slot just below its new position.
			frame.intStack[(frame.intStackSize -= 1158629699)
				* -117934955 - 1] = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper
					.wrapException(runtimeexception, ("ns.vc(" + ')'));
		}
	}

	/**
	 * Reads a compression byte, then a length via readIntBE; for example, bytes 0, length 3, then
	 * three data bytes return those three bytes. Any other type reads a second length as the
	 * output size. Negative lengths are rejected, as are lengths over a nonzero
	 * ArchiveStore.maxSize. Type 1 goes to BlockDecompressor; other types use the shared decoder,
	 * locked because all callers share that one object.
	 */
	static final byte[] decompress(byte[] bs, int i) {
		try {
			ByteBuffer2 buffer = new ByteBuffer2(bs);
			int compression = buffer.readUByte2((byte) -67);
			int length = buffer.readIntBE(1997986838);
			if (length < 0 || 0 != ArchiveStore.maxSize * -1156221499 && length > -1156221499 * ArchiveStore.maxSize)
				throw new RuntimeException();
			if (compression == 0) {
				byte[] data = new byte[length];
				buffer.readBytesRange(data, 0, length, -6932117);
				return data;
			}
			int uncompressedLength = buffer.readIntBE(1337949158);
			if (uncompressedLength < 0 || (0 != ArchiveStore.maxSize * -1156221499 && uncompressedLength > -1156221499 * ArchiveStore.maxSize))
				throw new RuntimeException();
			byte[] output = new byte[uncompressedLength];
			if (1 == compression)
				BlockDecompressor.decompress(output, uncompressedLength, bs, length, 9);
			else
				synchronized (ArchiveStore.decoder) {
					ArchiveStore.decoder.inflateInto(buffer, output);
				}
			return output;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("ns.ae(" + ')'));
		}
	}
}
