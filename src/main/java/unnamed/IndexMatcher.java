/*
 * Implements Condition as an all-of test over a fixed array of indices, and also holds static
 * helpers for scripts and outgoing packets. All three check methods ask the View whether every
 * index is satisfied and ignore the source, sprites and count arguments. The script helpers read
 * and write a ScriptState's intStack through encoded size steps. createBuffer obtains a Packet,
 * sizes its Buffer from the packet type's size code, and only then writes the opcode.
 */
package unnamed;

public class IndexMatcher implements Condition {

	public static boolean enabled = false;
	// Whether the account has recovery questions set, as the login reply tells (ItemHandler).
	static boolean hasRecovery;
	/**
	 * The array reference passed in is kept as is, so later changes to it by the caller change
	 * what is checked; an empty array makes every check return true.
	 */
	final int[] indices;

	IndexMatcher(int[] indices) {
	   try {
	      this.indices = indices;
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sc.<init>(" + ')');
	   }
	}

	@Override
	public boolean checkStrict(DataSource source, SpriteDef[] sprites, int count, View view, int guard) {
	   try {
	      int[] indices = this.indices;

	      // Stops at the first unsatisfied index, so later indices are not queried; with guard at
	      // or below -1360668404 that case throws instead of returning false.
	      for(int i = 0; i < indices.length; ++i) {
	         if(!view.isSatisfied(indices[i], -117934955)) {
	            if(guard <= -1360668404) {
	               throw new IllegalStateException();
	            }

	            return false;
	         }
	      }

	      return true;
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sc.o(" + ')');
	   }
	}

	@Override
	public boolean checkSimple(DataSource source, SpriteDef[] sprites, int count, View view) {
	   int[] indices = this.indices;

	   // The same all-of test as checkStrict, with no guard and no exception path.
	   for(int i = 0; i < indices.length; ++i) {
	      if(!view.isSatisfied(indices[i], -117934955)) {
	         return false;
	      }
	   }

	   return true;
	}

	@Override
	public boolean checkDefault(DataSource source, SpriteDef[] sprites, int count, View view) {
	   int[] indices = this.indices;

	   for(int i = 0; i < indices.length; ++i) {
	      if(!view.isSatisfied(indices[i], -117934955)) {
	         return false;
	      }
	   }

	   return true;
	}

	// Whether the game loop has more of what it sends in SCENE_SYNC packets (FileChooser.writeData):
	// what that is, is not in this part of the program, so there is never any.
	static boolean hasPending(byte guard) {
		return false;
	}

	static final void computeBinary(ScriptState state, int guard) {
	   try {
	      // Moves intStackSize by the larger encoded step, then takes the two operands from the
	      // slot at the decoded position and the one above it.
	      state.intStackSize -= 1977707898;
	      int first = state.intStack[state.intStackSize * -117934955];
	      int second = state.intStack[-117934955 * state.intStackSize + 1];
	      // The combined value goes into the slot just below the size left by the second
	      // adjustment.
	      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Checksum.combine(first, second, false, (byte) -40);
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sc.tb(" + ')');
	   }
	}

	static final void sendAndReset(ScriptState state, byte guard) {
	   try {
	      // The value is taken from the stack and stored into the shared reader at its own current
	      // slot, then ArchiveStore is synced; loadingMap is cleared only after both steps finish
	      // without throwing.
	      RecordReader.sharedReader.store(RecordReader.sharedReader.slot, state.intStack[(state.intStackSize -= -1158629699) * -117934955], 126215893);
	      ArchiveStore.sync(156108876);
	      client.loadingMap = false;
	   } catch (RuntimeException e) {
	      throw MapRegionLoader.wrapException(e, "sc.ann(" + ')');
	   }
	}

	public static Packet createBuffer(PacketType type, IntBuffer intBuffer, short guard) {
		try {
			Packet packet = Constants2.obtain(1911567527);
			packet.type = type;
			// The type's size code is kept encoded on the packet; each test below decodes it again
			// to choose the buffer capacity.
			packet.size = -3313751 * type.sizeCode;
			// Decoded size -1 gets 260 bytes, and only a guard of 255 gets through; any other
			// guard throws.
			if(-1 == packet.size * 1653170471) {
				if(guard != 255) {
					throw new IllegalStateException();
				}

				packet.buffer = new Buffer(260);
			} else if(1653170471 * packet.size == -2) {
				packet.buffer = new Buffer(10000);
			} else if(packet.size * 1653170471 <= 18) {
				packet.buffer = new Buffer(20);
			} else if(1653170471 * packet.size <= 98) {
				packet.buffer = new Buffer(100);
			} else {
				packet.buffer = new Buffer(260);
			}

			// The buffer must exist before init and setOpcode run; setOpcode writes the type's
			// decoded opcode, and counter starts at 0.
			packet.buffer.init(intBuffer, -2047333011);
			packet.buffer.setOpcode(packet.type.opcode * -906624971, (byte) -27);
			packet.counter = 0;
			return packet;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "sc.a(" + ')');
		}
	}
}
