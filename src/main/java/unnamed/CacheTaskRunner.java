/*
 * Runs a sound system's mixing loop until a stop is requested, and holds static script operations
 * that pop operands from a ScriptState's stacks and push results back. Each pass of the loop, in
 * run and four public variants, opens a cycle on every AudioChannel, renders every SoundChannel
 * under each non-sticky mode of the voice map, closes the cycle on every AudioChannel, then calls
 * MiscUtil.scheduleTicks. Most static methods rethrow a RuntimeException through
 * MapRegionLoader.wrapException with a tag such as qf.wj().
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

class CacheTaskRunner implements Runnable
{
	/**
	 * Shared with the loops: its stopRequested flag is checked before each pass, so setting it
	 * ends the loop only after the current pass finishes.
	 */
	final SoundSystem soundSystem;

	static Flag scriptHandle;

	/**
	 * The run loop with other call arguments; the first Exception ends it after being reported and
	 * printed, and nothing restarts it.
	 */
	public void pumpTasks() {
		try {
			while (!soundSystem.stopRequested) {
				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.beginCycle(-1691109300);
				}

				HashMap map = soundSystem.getVoiceMap(1034490041);
				for (ModeFlag mode : (Set<ModeFlag>) map.keySet()) {
					if (mode.sticky) continue;
					SoundChannel[] channelArray = (SoundChannel[]) map.get(mode);
					for (int i = 0; i < channelArray.length; ++i) {
						channelArray[i].renderAudio((byte) -3);
					}
				}

				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.endCycle(-1946762036);
				}

				MiscUtil.scheduleTicks(6L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1875344510);
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			try {
				while (!soundSystem.stopRequested) {
					// Every beginCycle happens before any rendering and every endCycle after it,
					// so each pass is bracketed on all channels.
					for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
						audio.beginCycle(459072282);
					}

					HashMap map = soundSystem.getVoiceMap(39006042);
					for (ModeFlag mode : (Set<ModeFlag>) map.keySet()) {
						if (mode.sticky) continue;
						SoundChannel[] channelArray = (SoundChannel[]) map.get(mode);
						for (int i = 0; i < channelArray.length; i++) {
							channelArray[i].renderAudio((byte) -49);
						}
					}

					for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
						audio.endCycle(-510731366);
					}

					MiscUtil.scheduleTicks(6L);
				}
			} catch (Exception e) {
				// Report the error and leave the loop
				UpdateDecoder.reportError(null, e, 1490173984);
				e.printStackTrace();
			}
		} catch (RuntimeException e) {
			// Reached only if reporting or printing the error throws a RuntimeException, since the
			// inner handler already catches every Exception from the loop.
			throw MapRegionLoader.wrapException(e, "qf.run(" + ')');
		}
	}

	CacheTaskRunner(SoundSystem soundSystem) {
		this.soundSystem = soundSystem;
	}

	public void pumpTasksAgain() {
		try {
			while (!soundSystem.stopRequested) {
				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.beginCycle(126857041);
				}

				HashMap map = soundSystem.getVoiceMap(627507465);
				for (ModeFlag mode : (Set<ModeFlag>) map.keySet()) {
					if (mode.sticky) continue;
					SoundChannel[] channelArray = (SoundChannel[]) map.get(mode);
					for (int i = 0; i < channelArray.length; ++i) {
						channelArray[i].renderAudio((byte) -8);
					}
				}

				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.endCycle(-1064929614);
				}

				MiscUtil.scheduleTicks(6L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 977080402);
			e.printStackTrace();
		}
	}

	public void pumpTasksRetry() {
		try {
			while (!soundSystem.stopRequested) {
				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.beginCycle(-1519437007);
				}

				HashMap map = soundSystem.getVoiceMap(-660348297);
				for (ModeFlag mode : (Set<ModeFlag>) map.keySet()) {
					if (mode.sticky) continue;
					SoundChannel[] channelArray = (SoundChannel[]) map.get(mode);
					for (int i = 0; i < channelArray.length; ++i) {
						channelArray[i].renderAudio((byte) -72);
					}
				}

				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.endCycle(-1836947261);
				}

				MiscUtil.scheduleTicks(6L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1433375455);
			e.printStackTrace();
		}
	}

	/**
	 * Same loop as run, with its own call arguments.
	 */
	public void pumpTasksLater() {
		try {
			while (!soundSystem.stopRequested) { // Check if a stop has been requested
				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.beginCycle(475669052);
				}

				// Get the voice map from the sound system
				HashMap map = soundSystem.getVoiceMap(-516367544);
				for (ModeFlag mode : (Set<ModeFlag>) map.keySet()) { // Iterate over each mode
					if (mode.sticky) continue; // Skip sticky modes
					SoundChannel[] channelArray = (SoundChannel[]) map.get(mode); // Get channels for this mode
					for (int i = 0; i < channelArray.length; ++i) { // Render each channel
						channelArray[i].renderAudio((byte) -98);
					}
				}

				for (AudioChannel audio : (List<AudioChannel>) soundSystem.channels) {
					audio.endCycle(-514023514);
				}

				MiscUtil.scheduleTicks(6L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1429761774);
			e.printStackTrace();
		}
	}

	/**
	 * Pops one string; when ChannelSampler.readIntArray returns non-null for it, the last
	 * character is cut ("abc" becomes "ab") before ScriptOps3.popArgs reads the listener arguments
	 * by it, and only then is hasListener set.
	 */
	static final void setWidgetListener(Widget widget, WidgetList widgetList, ScriptState state, int unused) {
		try {
			String s = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(s, state, (byte) -44) != null) {
				s = s.substring(0, s.length() - 1);
			}
			widget.listenerArgs = ScriptOps3.popArgs(s, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qf.lc(" + ')');
		}
	}

	/**
	 * Pops three ints, a key character, a table id and a lookup key, and pushes how many indices
	 * the loaded table holds for that key, or 0 when findIndicesChecked returns null.
	 */
	static final void pushArrayLength(ScriptState state, int guard) {
		try {
			state.intStackSize -= 819078199;
			int keyChar = state.intStack[-117934955 * state.intStackSize];
			int tableId   = state.intStack[1 + state.intStackSize * -117934955];
			int lookupKey = state.intStack[2 + state.intStackSize * -117934955];

			// An id of -1, or a key character that differs from the table's keyChar, throws; the
			// handler below wraps it as qf.wj().
			if (-1 == tableId) {
				throw new RuntimeException();
			}


			PropertyTable table  = ScriptValue.cacheRef.loadEntry(tableId, 1630744336);

			if(keyChar != table.keyChar) {
				throw new RuntimeException();
			}

			int[] indices = table.findIndicesChecked(lookupKey, (byte) -56);

			int length = 0;
			if(null != indices) {
				// With indices found and guard at or above 16776960, it returns with the operands
				// popped and nothing pushed.
				if(guard >= 16776960) {
					return;
				}
				length = indices.length ;
			}

			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = length;


		}catch (RuntimeException exc){
			throw MapRegionLoader.wrapException(exc, "qf.wj(" + ')');
		}
	}

	/**
	 * Returns i with only its highest set bit kept: for 22 (10110), lower smears to 01111 and 22 &
	 * ~01111 gives 16. Zero gives 0, and any negative value gives Integer.MIN_VALUE.
	 */
	public static int highestOneBit(int i, int length) {
        try {
            // Smear the bits below the top one, then clear them from i
            int lower = i >>> 1;
            lower |= lower >>> 1;
            lower |= lower >>> 2;
            lower |= lower >>> 4;
            lower |= lower >>> 8;
            return i & ~(lower | lower >>> 16);
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "qf.x(" + ')');
        }
    }

	/**
	 * Pops a name and a message from the object stack and two ints from the int stack, and sends
	 * them as one lobbyChat packet on the connection pickFallbackClient returns.
	 */
	static final void advancedLobbyChat(ScriptState state, int guard) {
		try {
			state.objectStackSize -= -2099265090;
			String name    = (String) state.objectStack[state.objectStackSize * -611591393];
			String message = (String) state.objectStack[1 + state.objectStackSize * -611591393];
			state.intStackSize -= 1977707898;
			int firstArg  = state.intStack[-117934955 * state.intStackSize];
			int secondArg = state.intStack[-117934955 * state.intStackSize + 1];

			// A null message throws IllegalStateException unless guard is above 1023205059, in
			// which case it is sent as empty.
			if (null == message) {
				if(guard <= 1023205059) {
					throw new IllegalStateException();
				}
				message = "";
			}

			// A 100-character message sends only its first 80.
			if (message.length() > 80) {
				message = message.substring(0, 80);
			}


			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet        = IndexMatcher.createBuffer(PacketType.lobbyChat, connection.cipher, (short) 255);
			// The leading byte is the payload size: both strings as DualCache.stringLength
			// measures them, plus 2 for the two single-byte arguments written between them.
			packet.buffer.writeByteRaw(DualCache.stringLength(name, 1916269746) + 2 + DualCache.stringLength(message, 1916269746), -1185116864);
			packet.buffer.writeCString(name, (byte) -23);
			// The first argument goes out one lower than popped: a script value of 1 is sent as 0.
			packet.buffer.writeByteRaw(firstArg - 1, -502341026);
			packet.buffer.writeByteRaw(secondArg, 72723128);
			packet.buffer.writeCString(message, (byte) -96);
			connection.send(packet, (byte) 101);


		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "qf.adh(" + ')');
		}
	}


	static boolean isClientReady(byte arg) {
		try {
			return client.lowDetail2;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qf.ge(" + ')');
		}
	}

	// The step script op 229 (ClientSettingsPresets.invokeHandler) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void assignStringValue(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(229);
	}
}
