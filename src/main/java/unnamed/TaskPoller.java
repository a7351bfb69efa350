package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Runnable that keeps rendering audio for one SoundSystem until that mixer is stopped.
 */
class TaskPoller implements Runnable {

	final SoundSystem owner;

	TaskPoller(SoundSystem var1) {
		this.owner = var1;
	}

	// Updates every channel whose mode is not sticky, every 50 ms, until the mixer stops.
	@Override
	public void run() {
		try {
			try {
				// stopped is checked only between passes, so a pass already started finishes every
				// channel first.
				while (!owner.stopRequested) {
					HashMap var1 = owner.getVoiceMap(-751315080);
					Iterator var2 = var1.keySet().iterator();

					while (var2.hasNext()) {
						ModeFlag var3 = (ModeFlag) var2.next();
						// Channels under sticky modes are never rendered here.
						if (!var3.sticky) {
							SoundChannel[] var4 = (SoundChannel[]) ((SoundChannel[]) var1.get(var3));

							for (int var5 = 0; var5 < var4.length; ++var5) {
								SoundChannel var6 = var4[var5];
								var6.renderAudio((byte) 78);
							}
						}
					}

					// The 50 ms wait comes after each pass, so the time spent rendering adds to
					// the interval.
					MiscUtil.scheduleTicks(50L);
				}
			} catch (Exception var7) {
				UpdateDecoder.reportError((String) null, var7, 1249775376);
			}
		} catch (RuntimeException var8) {
			throw MapRegionLoader.wrapException(var8, "cd.run(" + ')');
		}
	}

	/**
	 * Same loop as run, but on the caller's thread. Returns only when the mixer stops or a pass
	 * throws.
	 */
	public void pollTasksOnce() {
		try {
			while (!owner.stopRequested) {
				HashMap var1 = owner.getVoiceMap(-1280093028);
				Iterator var2 = var1.keySet().iterator();

				while (var2.hasNext()) {
					ModeFlag var3 = (ModeFlag) var2.next();
					if (!var3.sticky) {
						SoundChannel[] var4 = (SoundChannel[]) ((SoundChannel[]) var1.get(var3));

						for (int var5 = 0; var5 < var4.length; ++var5) {
							SoundChannel var6 = var4[var5];
							var6.renderAudio((byte) 81);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception var7) {
			UpdateDecoder.reportError((String) null, var7, 1943717419);
		}
	}

	/**
	 * Same loop as run, on the caller's thread.
	 */
	public void pollTasksRetry() {
		try {
			while (!owner.stopRequested) {
				HashMap var1 = owner.getVoiceMap(-2107855899);
				Iterator var2 = var1.keySet().iterator();

				while (var2.hasNext()) {
					ModeFlag var3 = (ModeFlag) var2.next();
					if (!var3.sticky) {
						SoundChannel[] var4 = (SoundChannel[]) ((SoundChannel[]) var1.get(var3));

						for (int var5 = 0; var5 < var4.length; ++var5) {
							SoundChannel var6 = var4[var5];
							var6.renderAudio((byte) -32);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception var7) {
			UpdateDecoder.reportError((String) null, var7, 1534203343);
		}
	}

	/**
	 * Same loop as run, on the caller's thread.
	 */
	public void pollTasksBackground() {
		try {
			while (!owner.stopRequested) {
				HashMap var1 = owner.getVoiceMap(-1274509409);
				Iterator var2 = var1.keySet().iterator();

				while (var2.hasNext()) {
					ModeFlag var3 = (ModeFlag) var2.next();
					if (!var3.sticky) {
						SoundChannel[] var4 = (SoundChannel[]) ((SoundChannel[]) var1.get(var3));

						for (int var5 = 0; var5 < var4.length; ++var5) {
							SoundChannel var6 = var4[var5];
							var6.renderAudio((byte) -90);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception var7) {
			UpdateDecoder.reportError((String) null, var7, 1615517704);
		}
	}

	/**
	 * Same loop as run, on the caller's thread.
	 */
	public void pollTasksQuiet() {
		try {
			while (!owner.stopRequested) {
				HashMap var1 = owner.getVoiceMap(-627602323);
				Iterator var2 = var1.keySet().iterator();

				while (var2.hasNext()) {
					ModeFlag var3 = (ModeFlag) var2.next();
					if (!var3.sticky) {
						SoundChannel[] var4 = (SoundChannel[]) ((SoundChannel[]) var1.get(var3));

						for (int var5 = 0; var5 < var4.length; ++var5) {
							SoundChannel var6 = var4[var5];
							var6.renderAudio((byte) -13);
						}
					}
				}

				MiscUtil.scheduleTicks(50L);
			}
		} catch (Exception var7) {
			UpdateDecoder.reportError((String) null, var7, 1049547230);
		}
	}

	/**
	 * Pops a string. When readIntArray yields a result for it, the last character is dropped
	 * before the listener arguments are read from it, e.g. "abc" becomes "ab".
	 */
	static final void setTextOperand(Widget var0, WidgetList var1, ScriptState var2, int var3) {
		try {
			String var4 = (String) var2.objectStack[(var2.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(var4, var2, (byte) -100) != null) {
				if (var3 == -883292659) {
					throw new IllegalStateException();
				}

				var4 = var4.substring(0, var4.length() - 1);
			}

			var0.listenerArgs = ScriptOps3.popArgs(var4, var2, -1162104649);
			var0.hasListener = true;
		} catch (RuntimeException var6) {
			throw MapRegionLoader.wrapException(var6, "cd.ow(" + ')');
		}
	}
}
