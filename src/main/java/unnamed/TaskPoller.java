/*
 * Drives audio rendering for one SoundSystem on a polling loop. Each pass fetches the owner's map
 * from mode to channel array and renders every channel held under a non-sticky mode. It then waits
 * 50 ms, and the loop ends once owner.stopRequested is set. run and the four pollTasks methods
 * repeat the same loop on the calling thread, and any exception ends the loop after
 * UpdateDecoder.reportError records it. The file also holds a script operation that sets a
 * widget's listener arguments from a popped string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Runnable that keeps rendering audio for one SoundSystem until that mixer is stopped.
 */
class TaskPoller implements Runnable {

	/**
	 * The owner's stopRequested flag is the only way out of the loops apart from an exception.
	 */
	final SoundSystem owner;

	TaskPoller(SoundSystem owner) {
		this.owner = owner;
	}

	// Updates every channel whose mode is not sticky, every 50 ms, until the mixer stops.
	@Override
	public void run() {
		try {
			try {
				// The flag is read only between passes, so a stop request waits for the current
				// pass and its 50 ms pause.
				while (!owner.stopRequested) {
					// The map is fetched anew on every pass, so channels the owner adds or removes
					// take effect on the next pass.
					HashMap voiceMap = owner.getVoiceMap(-751315080);
					Iterator modes = voiceMap.keySet().iterator();

					while (modes.hasNext()) {
						ModeFlag mode = (ModeFlag) modes.next();
						// Channels under a sticky mode are left alone by this loop.
						if (!mode.sticky) {
							SoundChannel[] channels = (SoundChannel[]) voiceMap.get(mode);

							for (int i = 0; i < channels.length; ++i) {
								SoundChannel channel = channels[i];
								channel.renderAudio((byte) 78);
							}
						}
					}

					MiscUtil.scheduleTicks(50L);
				}
			} catch (Exception e) {
				// The exception is reported and the loop is not restarted, so rendering for this
				// owner stops here.
				UpdateDecoder.reportError(null, e, 1249775376);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cd.run(" + ')');
		}
	}

	/**
	 * Runs the same loop as run on the caller's thread. It returns only when the owner stops or an
	 * exception has been reported.
	 */
	public void pollTasksOnce() {
		try {
			while (!owner.stopRequested) {
				HashMap voiceMap = owner.getVoiceMap(-1280093028);
				Iterator modes = voiceMap.keySet().iterator();

				while (modes.hasNext()) {
					ModeFlag mode = (ModeFlag) modes.next();
					if (!mode.sticky) {
						SoundChannel[] channels = (SoundChannel[]) voiceMap.get(mode);

						for (int i = 0; i < channels.length; ++i) {
							SoundChannel channel = channels[i];
							channel.renderAudio((byte) 81);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1943717419);
		}
	}

	/**
	 * Same loop as pollTasksOnce; only the argument given to renderAudio and to reportError
	 * differs.
	 */
	public void pollTasksRetry() {
		try {
			while (!owner.stopRequested) {
				HashMap voiceMap = owner.getVoiceMap(-2107855899);
				Iterator modes = voiceMap.keySet().iterator();

				while (modes.hasNext()) {
					ModeFlag mode = (ModeFlag) modes.next();
					if (!mode.sticky) {
						SoundChannel[] channels = (SoundChannel[]) voiceMap.get(mode);

						for (int i = 0; i < channels.length; ++i) {
							SoundChannel channel = channels[i];
							channel.renderAudio((byte) -32);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1534203343);
		}
	}

	/**
	 * Same loop as pollTasksOnce; only the argument given to renderAudio and to reportError
	 * differs.
	 */
	public void pollTasksBackground() {
		try {
			while (!owner.stopRequested) {
				HashMap voiceMap = owner.getVoiceMap(-1274509409);
				Iterator modes = voiceMap.keySet().iterator();

				while (modes.hasNext()) {
					ModeFlag mode = (ModeFlag) modes.next();
					if (!mode.sticky) {
						SoundChannel[] channels = (SoundChannel[]) voiceMap.get(mode);

						for (int i = 0; i < channels.length; ++i) {
							SoundChannel channel = channels[i];
							channel.renderAudio((byte) -90);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1615517704);
		}
	}

	/**
	 * Same loop as pollTasksOnce; only the argument given to renderAudio and to reportError
	 * differs.
	 */
	public void pollTasksQuiet() {
		try {
			while (!owner.stopRequested) {
				HashMap voiceMap = owner.getVoiceMap(-627602323);
				Iterator modes = voiceMap.keySet().iterator();

				while (modes.hasNext()) {
					ModeFlag mode = (ModeFlag) modes.next();
					if (!mode.sticky) {
						SoundChannel[] channels = (SoundChannel[]) voiceMap.get(mode);

						for (int i = 0; i < channels.length; ++i) {
							SoundChannel channel = channels[i];
							channel.renderAudio((byte) -13);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1049547230);
		}
	}

	/**
	 * Takes a string from the object stack and turns it into the widget's listener arguments, then
	 * marks the widget as having a listener.
	 */
	static final void setTextOperand(Widget widget, WidgetList list, ScriptState state, int guard) {
		try {
			String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			// When readIntArray yields a result, the string's last character is dropped first, so
			// "abc" becomes "ab". An empty string on this path makes substring throw, and the
			// error is wrapped like any other runtime exception.
			if (ChannelSampler.readIntArray(text, state, (byte) -100) != null) {
				if (guard == -883292659) {
					throw new IllegalStateException();
				}

				text = text.substring(0, text.length() - 1);
			}

			widget.listenerArgs = ScriptOps3.popArgs(text, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "cd.ow(" + ')');
		}
	}
}
