/*
 * Drives sound channel pumping for an owning SoundSystem and also holds three static script
 * operations. Each pass fetches the owner's voice map again, a HashMap from ModeFlag to
 * SoundChannel arrays, pumps each channel under a non-sticky flag, then waits through
 * MiscUtil.scheduleTicks(25L) before checking stopRequested again. Any exception from the map walk
 * or a pump ends the loop and goes to UpdateDecoder.reportError, so one failing channel stops
 * pumping for all of them. The script operations read their inputs from ScriptState stacks and
 * write results back to the stack or to widgets.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * Pumps every channel of each non-sticky flag until the sound system (owner) asks it to stop. run() is the Runnable
 * entry; the four public loop methods repeat the same loop.
 */
class PeriodicTaskRunner implements Runnable {

	/**
	 * Supplies both the stop flag and the voice map; the loops check stopRequested only between
	 * passes, so a stop takes effect after the current pass and its wait.
	 */
	final SoundSystem owner;

	PeriodicTaskRunner(SoundSystem owner) {
		this.owner = owner;
	}

	public void pollTasks() {
		try {
			while(!this.owner.stopRequested) {
				HashMap tasks = this.owner.getVoiceMap(-920056066);

				// Channels under a sticky flag are not pumped by this loop.
				for(ModeFlag flag : (Set<ModeFlag>)tasks.keySet()) {
					if (!flag.sticky) {
						SoundChannel[] channels = (SoundChannel[])tasks.get(flag);

						for(int index = 0; index < channels.length; ++index) {
							channels[index].pump(1463253875);
						}
					}
				}

				// The wait follows every pass, including one that finds no non-sticky flags.
				MiscUtil.scheduleTicks(25L);
			}

		} catch (Exception exception) {
			UpdateDecoder.reportError(null, exception, 1148201225);
		}
	}

	public void loopTasks() {
		try {
			while(!this.owner.stopRequested) {
				HashMap tasks = this.owner.getVoiceMap(268578343);

				for(ModeFlag flag : (Set<ModeFlag>)tasks.keySet()) {
					if (!flag.sticky) {
						SoundChannel[] channels = (SoundChannel[])tasks.get(flag);

						for(int index = 0; index < channels.length; ++index) {
							channels[index].pump(1229137490);
						}
					}
				}

				MiscUtil.scheduleTicks(25L);
			}

		} catch (Exception exception) {
			UpdateDecoder.reportError(null, exception, 2042952415);
		}
	}

	public void drainTasks() {
		try {
			while(!this.owner.stopRequested) {
				HashMap tasks = this.owner.getVoiceMap(-295106346);

				for(ModeFlag flag : (Set<ModeFlag>)tasks.keySet()) {
					if (!flag.sticky) {
						SoundChannel[] channels = (SoundChannel[])tasks.get(flag);

						for(int index = 0; index < channels.length; ++index) {
							channels[index].pump(336520420);
						}
					}
				}

				MiscUtil.scheduleTicks(25L);
			}

		} catch (Exception exception) {
			UpdateDecoder.reportError(null, exception, 1155005237);
		}
	}

	public void processTasks() {
		try {
			while(!this.owner.stopRequested) {
				HashMap tasks = this.owner.getVoiceMap(1013791770);

				for(ModeFlag flag : (Set<ModeFlag>)tasks.keySet()) {
					if (!flag.sticky) {
						SoundChannel[] channels = (SoundChannel[])tasks.get(flag);

						for(int index = 0; index < channels.length; ++index) {
							channels[index].pump(-1047289876);
						}
					}
				}

				MiscUtil.scheduleTicks(25L);
			}

		} catch (Exception exception) {
			UpdateDecoder.reportError(null, exception, 1297170430);
		}
	}

	/**
	 * The inner catch takes every Exception from the loop, so the outer catch only sees a
	 * RuntimeException thrown by reportError itself.
	 */
	@Override
	public void run() {
		try {
			try {
				while(!this.owner.stopRequested) {
					HashMap tasks = this.owner.getVoiceMap(780834252);

					for(ModeFlag flag : (Set<ModeFlag>)tasks.keySet()) {
						if (!flag.sticky) {
							SoundChannel[] channels = (SoundChannel[])tasks.get(flag);

							for(int index = 0; index < channels.length; ++index) {
								channels[index].pump(1867075475);
							}
						}
					}

					MiscUtil.scheduleTicks(25L);
				}
			} catch (Exception exception) {
				UpdateDecoder.reportError(null, exception, 1665739560);
			}

		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ci.run(" + ')');
		}
	}

	/**
	 * Writes 1 and sets state.activeObject to the NPC only when the current entry classifies as
	 * kind 7, its timestamp value is a non-negative index no greater than the multiplied local
	 * count, and that npcList2 slot is non-null; otherwise it writes 0. A guard of 740071811 or
	 * more throws or returns early without writing a result.
	 */
	static final void checkPlayerInRange(ScriptState state, int guard) {
		try {
			RankedEntry entry = ChatFlag.getCurrentEntry(-146913769);
			if (CacheBackedLoader.classifyKind(entry, 1503565713) == 7) {
				if (guard >= 740071811) {
					throw new IllegalStateException();
				}

				int npcIndex = (int)entry.getTimestampAt(16711680);
				if (npcIndex >= 0) {
					if (guard >= 740071811) {
						return;
					}

					if (npcIndex <= BitmapHelper.localCount * -1498237017) {
						if (guard >= 740071811) {
							throw new IllegalStateException();
						}

						Npc npc = client.npcList2[npcIndex];
						if (npc != null) {
							state.activeObject = npc;
							state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1;
							return;
						}
					}
				}
			}

			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ci.wi(" + ')');
		}
	}

	/**
	 * Reads a key and a String. When the registry definition's label differs from the String, the
	 * widget gets the text; when they match, it gets only the key through setIntValue, so label
	 * "Attack" with text "Attack" takes the second path. If getDefinition returns null, the lookup
	 * throws and is rethrown wrapped.
	 */
	static final void updateNameIfChanged(Widget widget, WidgetList widgets, ScriptState state, int guard) {
		try {
			int key = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (!FrameKind.registry.getDefinition(key, -2139506332).label.equals(text)) {
				widget.setTextValue(key, text, (byte)24);
			} else {
				widget.setIntValue(key, 81853303);
			}

		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ci.fc(" + ')');
		}
	}

	/**
	 * Reads six consecutive int stack slots from one adjusted base, in the order offset base,
	 * depth step, roll, pitch, yaw and z level, multiplying each into the widget before markDirty.
	 * When the multiplied childIndex is -1 and the widget list is disabled, the item and slot for
	 * the widget's id are cleared too.
	 */
	static final void applyTransform(Widget widget, WidgetList widgets, ScriptState state, int guard) {
		try {
			state.intStackSize -= 1638156398;
			widget.offsetBase = -230121645 * state.intStack[state.intStackSize * -117934955];
			widget.depthStep = state.intStack[-117934955 * state.intStackSize + 1] * 246112139;
			widget.rollAngle = state.intStack[-117934955 * state.intStackSize + 2] * 1399854987;
			widget.pitchAngle = 60012847 * state.intStack[3 + -117934955 * state.intStackSize];
			widget.yawAngle = -533252205 * state.intStack[-117934955 * state.intStackSize + 4];
			widget.zLevel = 1116920107 * state.intStack[state.intStackSize * -117934955 + 5];
			ArchiveLoader3.markDirty(widget, 1481191054);
			if (-870117321 * widget.childIndex == -1 && !widgets.enabled) {
				if (guard == -13674626) {
					throw new IllegalStateException();
				}

				ItemUtil.clearItem(widget.id * -1982078391, (byte)0);
				WidgetUtil.clearSlot(-1982078391 * widget.id, 1429871028);
			}

		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ci.dj(" + ')');
		}
	}
}
