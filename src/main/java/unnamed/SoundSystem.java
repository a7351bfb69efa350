/*
 * Manages sound playback through fixed pools of filtered voices and two output lines. The
 * constructor builds one SoundChannel array per ModeFlag from the defaults map. It then adds a
 * 44100 Hz and a 22050 Hz AudioChannel and finally starts the render and control threads. Callers
 * open a SoundHandle on the line whose sample rate is nearest the requested rate, then write to
 * it, query it and release it, each under that line's lock. The voice passes re-sort unordered
 * pools and play voices from the tail of each pool, and the claim methods hand out the first
 * STATE_ONE voice under the map's lock. The shutdown methods stop every voice, wait until all
 * report STATE_ONE, then set stopRequested and join both threads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Owns one pool of voices per ModeFlag, two AudioChannels at 44100 and 22050 Hz, and a render
 * thread (CacheTaskRunner: each cycle the voices write their filled slots to the lines) and a
 * control thread (PeriodicTaskRunner: the voices decode their sound into the slots, SoundChannel.pump)
 * that the constructor starts. Every SoundHandle operation locks on
 * the handle's channel, so adding, removing, writing and position queries on one channel never
 * interleave.
 */
public class SoundSystem extends CacheIndex {
	
	/**
	 * Started at maximum priority by the constructor and joined by the shutdown methods after
	 * stopRequested is set.
	 */
	Thread renderThread;

	/**
	 * Updated at the start of every voice pass, before any pool is touched.
	 */
	FilterControl filterControl;
	
	/**
	 * Maps each ModeFlag to a SoundChannel array whose length comes from the defaults map. The
	 * arrays never grow, but the voice passes may reorder their contents in place. The claim
	 * methods and the shutdown methods lock on this map.
	 */
	HashMap voicesByGroup;

	/**
	 * Volatile so that the render and control threads see the write made by a shutdown method. It
	 * is set to true only after every voice has reached STATE_ONE.
	 */
	volatile boolean stopRequested = false;

	
	/**
	 * CacheTaskRunner built with this system; it runs on renderThread.
	 */
	Runnable renderTask;
	
	/**
	 * Runs controlTask; it is joined after renderThread during shutdown.
	 */
	Thread controlThread;

	
	/**
	 * Matches the value each voice's LowPassFilter is built with in the constructor, which passes
	 * the literal 2.0F.
	 */
	static final float defaultQ = 2.0F;
	
	/**
	 * PeriodicTaskRunner built with this system; it runs on controlThread.
	 */
	Runnable controlTask;

	/** The sound manager, the one PlayerMode.sceneRenderer holds, under the name the object sound teardown reaches it by. */
	static EffectManager mixer;

	/** The client's driver once AudioOutput.attach has built it (client.audioMixer too). */
	static SoundSystem output;

	/** Stops every voice of the client's driver (the world is torn down after). */
	static void stop(int guard) {
		// While no driver exists this does nothing; otherwise it blocks in stopAll until both
		// threads have been joined.
		if (client.audioMixer != null) {
			client.audioMixer.stopAll();
		}
	}

	HashMap getVoicesByGroup() {
		return voicesByGroup;
	}

	// Pops an index from the int stack and pushes the value of the matching entry.
	static final void pushSoundRate(ScriptState frame, int dummy) {
		// The pushed value is the entry's id scaled by a constant. An index outside entries makes
		// the array access throw, and that exception is rethrown through ReportedException.
		try {
			int index = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = frame.archiveIndex.entries[index].id * -1690148613;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.zf(").append(')').toString());
		}
	}

	
	
	/**
	 * Ignores its argument and returns the shared TextLabelResolver.paletteCache.
	 */
	public static RankedEntry getDefaultFormat(short s) {
		try {
			return TextLabelResolver.paletteCache;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.ap(").append(')').toString());
		}
	}

	
	
	// Pops two strings and a choice, then pushes the first string if the choice is 1, else the second.
	static final void selectStringBranch(ScriptState frame, int i) {
		// The two strings are read from adjacent slots, string first. After the int pop, the
		// chosen string is written back as the single object result, so two objects in give one
		// out.
		try {
			frame.objectStackSize -= -2099265090;
			String string = (String) frame.objectStack[-611591393 * frame.objectStackSize];
			String otherString = (String) frame.objectStack[-611591393 * frame.objectStackSize + 1];
			frame.intStackSize -= -1158629699;
			int choice = frame.intStack[frame.intStackSize * -117934955];
			if (choice == 1) {
				// This guard on i applies only on the choice-1 path; the other path never checks
				// it.
				if (i <= -952045071)
					throw new IllegalStateException();
				frame.objectStackSize -= 1049632545;
				frame.objectStack[frame.objectStackSize * -611591393 - 1] = string;
			} else {
				frame.objectStackSize -= 1049632545;
				frame.objectStack[-611591393 * frame.objectStackSize - 1] = otherString;
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.abc(").append(')').toString());
		}
	}

	/**
	 * Returns the line whose sampleRate is closest to rate, or null if channels is empty;
	 * bestDelta only marks that a first line was seen. Ties keep the earlier line because the test
	 * is strict. Rate 33075 is 11025 from both lines and picks the 44100 Hz line, which was added
	 * first. Rate 30000 is 14100 from 44100 and 7950 from 22050, so the 22050 Hz line wins.
	 */
	AudioChannel findNearestChannel(float rate, short flags) {
		try {
			float bestDelta = -1.0F;
			float bestDist = Float.MAX_VALUE;
			AudioChannel bestMatch = null;
			Iterator<AudioChannel> iterator = channels.iterator();
			while (iterator.hasNext()) {
				// The flags argument only gates this exception; both callers in this class pass
				// values above 514, so the loop proceeds.
				if (flags <= 514)
					throw new IllegalStateException();
				AudioChannel channel = iterator.next();
				float channelRate = channel.sampleRate;
				float dist = Math.abs(channelRate - rate);
				if (bestDelta < 0.0F || dist < bestDist) {
					bestDelta = channelRate;
					bestDist = dist;
					bestMatch = channel;
				}
			}
			return bestMatch;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.m(").append(')').toString());
		}
	}

	/**
	 * Detaches a SoundHandle from its line under that line's lock, so the removal cannot
	 * interleave with other handle operations on the line. Null or non-handle objects are ignored.
	 */
	@Override
	public void release(Object handle, int i) {
		try {
			if (handle != null && handle instanceof SoundHandle) {
				SoundHandle soundHandle = (SoundHandle) handle;
				synchronized (soundHandle.channel) {
					soundHandle.channel.removeHandle(soundHandle, 1650388970);
				}
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.t(").append(')').toString());
		}
	}

	/**
	 * Returns the first voice in pool order whose state is STATE_ONE, after calling requestClose
	 * on it. It returns null when the group has no pool or no voice is in that state. The check
	 * and requestClose both run under the map's lock, so callers going through the claim methods
	 * cannot interleave between them. Pool order is whatever the last VoiceComparator sort left.
	 */
	public SoundChannel acquireVoice(ModeFlag group) {
		synchronized (voicesByGroup) {
			SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(group));
			if (null == voices) {
				return null;
			}
			for (int index = 0; index < voices.length; index++) {
				SoundChannel channel = voices[index];
				StateCode state = channel.getState(-341241538);
				if (StateCode.STATE_ONE == state) {
					channel.requestClose(-1122579100);
					return channel;
				}
			}
			return null;
		}
	}

	
	/**
	 * Same nearest-rate search and tie rule as findNearestChannel, without the flags guard or
	 * exception wrapping.
	 */
	AudioChannel pickChannelForRate(float rate) {
		float bestDelta = -1.0F;
		float bestDist = Float.MAX_VALUE;
		AudioChannel bestMatch = null;
		for (AudioChannel channel : (List<AudioChannel>) channels) {
			float channelRate = channel.sampleRate;
			float dist = Math.abs(channelRate - rate);
			if (bestDelta < 0.0F || dist < bestDist) {
				bestDelta = channelRate;
				bestDist = dist;
				bestMatch = channel;
			}
		}
		return bestMatch;
	}

	/**
	 * Same selection as pickChannelForRate, including the earlier-line tie rule.
	 */
	AudioChannel closestChannelForRate(float rate) {
		float bestDelta = -1.0F;
		float bestDist = Float.MAX_VALUE;
		AudioChannel bestMatch = null;
		for (AudioChannel channel : (List<AudioChannel>) channels) {
			float channelRate = channel.sampleRate;
			float dist = Math.abs(channelRate - rate);
			if (bestDelta < 0.0F || dist < bestDist) {
				bestDelta = channelRate;
				bestDist = dist;
				bestMatch = channel;
			}
		}
		return bestMatch;
	}

	/**
	 * Same detach as release, without exception wrapping.
	 */
	public void releaseSound(Object handle) {
		if (handle != null && handle instanceof SoundHandle) {
			SoundHandle soundHandle = (SoundHandle) handle;
			synchronized (soundHandle.channel) {
				soundHandle.channel.removeHandle(soundHandle, 911114753);
			}
		}
	}

	/**
	 * Runs one pass over every pool: the filter update, an optional re-sort, then playing voices
	 * from the tail of each pool.
	 */
	public void updateVoices() {
		if (filterControl != null) {
			filterControl.update(-1362428651);
		}
		Iterator<ModeFlag> it = voicesByGroup.keySet().iterator();
		while (it.hasNext()) {
			ModeFlag spec = (ModeFlag) it.next();
			SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(spec));
			// fixedOrder pools keep their slot order. Other pools have every voice updated, and
			// are re-sorted with VoiceComparator only when some voice reports dirty, so an
			// unchanged pool is not re-sorted on each pass.
			if (!spec.fixedOrder) {
				boolean dirty = false;
				int i = 0;
				while (i < voices.length) {
					voices[i].updateLocked();
					dirty |= voices[i].isDirty((byte) 17);
					i++;
				}
				if (dirty) {
					Arrays.sort(voices, new VoiceComparator(this));
				}
			}
			// The scan runs from the last slot down. Each voice with a negative current volume is
			// played if it is in STATE_FIVE, STATE_THREE or STATE_FOUR. The scan stops after the
			// first voice with a non-negative volume, or after slot 0. That stopping voice is not
			// played, and slot ends one below it.
			int minSilenced = 6;
			int count = 0;
			int slot = voices.length - 1;
			while (0 == count) {
				float volume = voices[slot].getCurrentVolume(2106999398);
				StateCode state = voices[slot].getState(1165657001);
				if (volume < 0.0F) {
					if (state == StateCode.STATE_FIVE || StateCode.STATE_THREE == state || StateCode.STATE_FOUR == state) {
						voices[slot].play(-1016846797);
					}
				} else {
					count = 1;
				}
				slot--;
				if (slot < 0) {
					count = 1;
				}
			}
			// Next, down to the sixth slot from the end, only STATE_FIVE voices are played. For
			// example, with 10 voices where 9 and 8 are negative and 7 is not, the scan covers 9,
			// 8 and 7 and leaves slot at 6. Slots 6, 5 and 4 then get the STATE_FIVE check.
			if (slot >= voices.length - minSilenced) {
				for (/**/; slot >= voices.length - minSilenced; slot--) {
					StateCode state = voices[slot].getState(-1788153967);
					if (StateCode.STATE_FIVE == state) {
						voices[slot].play(-1743386158);
					}
				}
			}
		}
	}

	/**
	 * Both the nearest-line search and the handle use effectId * volume as the rate, so 22050 *
	 * 1.0 lands on the 22050 Hz line. Priority is raised to at least 2, so 0 becomes 2. The first
	 * boolean is true for STANDARD or LARGE chunks, the second for the ALTERNATE format. The
	 * handle is added to its line under that line's lock before it is returned.
	 */
	@Override
	public Object open(int priority, int effectId, ChunkSize chunk, DateFormatter format, int range, float volume, short flags) {
		try {
			// The short passed here is above 514, so the guard in findNearestChannel does not
			// throw.
			AudioChannel channel = findNearestChannel(effectId * volume, (short) 27479);
			SoundHandle handle = new SoundHandle(this, channel, range, volume * effectId, -1803716693 * chunk.size, priority < 2 ? 2 : priority, ChunkSize.STANDARD == chunk || chunk == ChunkSize.LARGE, DateFormatter.ALTERNATE == format);
			synchronized (handle.channel) {
				handle.channel.addHandle(handle, -1122596870);
			}
			return handle;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.a(").append(')').toString());
		}
	}

	/**
	 * Same as open, without exception wrapping.
	 */
	public Object playSoundSimple(int priority, int effectId, ChunkSize chunk, DateFormatter format, int range, float volume) {
		AudioChannel channel = findNearestChannel(effectId * volume, (short) 11843);
		SoundHandle handle = new SoundHandle(this, channel, range, volume * effectId, -1803716693 * chunk.size, priority < 2 ? 2 : priority, ChunkSize.STANDARD == chunk || chunk == ChunkSize.LARGE, DateFormatter.ALTERNATE == format);
		synchronized (handle.channel) {
			handle.channel.addHandle(handle, -910245004);
		}
		return handle;
	}

	/**
	 * Returns the handle's queryPosition under its line's lock, or 0 for null or non-handle
	 * objects. available and getDuration make the same call with other byte arguments.
	 */
	public int getLength(Object o) {
		if (o != null && o instanceof SoundHandle) {
			SoundHandle soundHandle = (SoundHandle) o;
			synchronized (soundHandle.channel) {
				return soundHandle.queryPosition((byte) -37);
			}
		}
		return 0;
	}

	public void stopAll() {
		// The first pass, under the map's lock, calls play and then stop on each voice that is not
		// in STATE_ONE.
		HashMap voiceMap = getVoiceMap(-1586257286);
		synchronized (voiceMap) {
			Iterator<ModeFlag> iterator = voiceMap.keySet().iterator();
			while (iterator.hasNext()) {
				ModeFlag spec = iterator.next();
				SoundChannel[] pool = ((SoundChannel[]) voiceMap.get(spec));
				for (int i = 0; i < pool.length; i++) {
					if (pool[i].getState(-2023202825) != StateCode.STATE_ONE) {
						pool[i].play(-215818361);
						pool[i].stop(-1701110044);
					}
				}
			}
		}
		// Polls until settled: each round, under the lock, updates every voice still outside
		// STATE_ONE. MiscUtil.scheduleTicks(10L) is called after every round, including the last.
		// The loop has no round limit, so shutdown waits as long as any voice stays out of
		// STATE_ONE.
		boolean settled = false;
		while (!settled) {
			settled = true;
			synchronized (voiceMap) {
				Iterator<ModeFlag> iterator = voiceMap.keySet().iterator();
				while (iterator.hasNext()) {
					ModeFlag spec = iterator.next();
					SoundChannel[] pool = ((SoundChannel[]) voiceMap.get(spec));
					for (int i = 0; i < pool.length; i++) {
						if (pool[i].getState(-331567152) != StateCode.STATE_ONE) {
							pool[i].updateLocked();
							settled = false;
						}
					}
				}
			}
			MiscUtil.scheduleTicks(10L);
		}
		// Set only after the pools settle; then renderThread and controlThread are joined in that
		// order. An InterruptedException from a join is printed, and the next join still runs.
		stopRequested = true;
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			controlThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public FilterControl getSettings(byte dummy) {
		try {
			return this.filterControl;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.w(").append(')').toString());
		}
	}

	HashMap getVoiceMap(int dummy) {
		try {
			return voicesByGroup;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.f(").append(')').toString());
		}
	}

	/**
	 * Returns null for any ref; lookupSound does the same.
	 */
	Object findSound(AnimatedValue ref) {
		return null;
	}

	/**
	 * Passes the byte range to the handle under its line's lock; null or non-handle objects are
	 * ignored.
	 */
	@Override
	public void write(Object o, byte[] b, int offset, int length, int dummy) {
		try {
			if (o != null && o instanceof SoundHandle) {
				SoundHandle soundHandle = (SoundHandle) o;
				synchronized (soundHandle.channel) {
					soundHandle.write(b, offset, length, -16777216);
				}
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.x(").append(')').toString());
		}
	}

	public SoundSystem(DefaultsHolder defaultsHolder) {
		super();
		try {
			stopRequested = false;
			channels = new ArrayList<AudioChannel>();
			controlTask = new PeriodicTaskRunner(this);
			renderTask = new CacheTaskRunner(this);
			filterControl = new FilterControl(this);
			voicesByGroup = new HashMap();
			// Each ModeFlag key gets an array sized by its Integer value. A value of another type
			// makes the cast throw, and that exception is wrapped below.
			for (ModeFlag flag : ((Set<ModeFlag>) defaultsHolder.defaults.keySet())) {
				voicesByGroup.put(flag, new SoundChannel[((Integer) defaultsHolder.defaults.get(flag))]);
			}
			for (ModeFlag spec : ((Set<ModeFlag>) voicesByGroup.keySet())) {
				SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(spec));
				for (int i = 0; i < voices.length; i++) {
					// Each voice gets its own LowPassFilter, which is set up with drawAt before
					// the SoundChannel takes it.
					SceneController filter = new LowPassFilter(2.0F);
					filter.drawAt(0, ChunkSize.STANDARD, DateFormatter.DEFAULT, 2);
					SoundChannel voice = new SoundChannel(spec, 8192, 3, filter, this);
					voices[i] = voice;
				}
			}
			// The 44100 Hz line is added first, so it wins nearest-rate ties.
			AudioChannel c1 = new AudioChannel(this, 44100.0F, 32768);
			AudioChannel c2 = new AudioChannel(this, 22050.0F, 16384);
			channels.add(c1);
			channels.add(c2);
			renderThread = new Thread(renderTask);
			controlThread = new Thread(controlTask);
			// 10 is Thread.MAX_PRIORITY. The threads start only after every pool slot and both
			// lines exist.
			renderThread.setPriority(10);
			controlThread.setPriority(10);
			renderThread.start();
			controlThread.start();
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.<init>(").append(')').toString());
		}
	}

	/**
	 * Same detach as release: removes the handle from its line under that line's lock.
	 */
	public void haltSound(Object o) {
		if (o != null && o instanceof SoundHandle) {
			SoundHandle soundHandle = (SoundHandle) o;
			synchronized (soundHandle.channel) {
				soundHandle.channel.removeHandle(soundHandle, 2885656);
			}
		}
	}

	/**
	 * Same position query as getLength, with exceptions rethrown through ReportedException.
	 */
	@Override
	public int available(Object o, byte b) {
		try {
			if (o != null && o instanceof SoundHandle) {
				SoundHandle soundHandle = (SoundHandle) o;
				synchronized (soundHandle.channel) {
					return soundHandle.queryPosition((byte) 9);
				}
			}
			return 0;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.p(").append(')').toString());
		}
	}

	/**
	 * Runs the same pass as updateVoices. i only gates early returns and exceptions, and when it
	 * is above -2105557605 the full pass runs. The nested state checks play a voice in STATE_FIVE,
	 * STATE_THREE or STATE_FOUR, the same set as updateVoices.
	 */
	public void processVoices(int i) {
		try {
			if (filterControl != null) {
				filterControl.update(-1362428651);
			}
			Iterator<ModeFlag> iterator = voicesByGroup.keySet().iterator();
			while (iterator.hasNext()) {
				if (i <= -2105557605)
					return;
				ModeFlag spec = (ModeFlag) iterator.next();
				SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(spec));
				if (!spec.fixedOrder) {
					boolean dirty = false;
					for (int index = 0; index < voices.length; index++) {
						voices[index].updateLocked();
						dirty |= voices[index].isDirty((byte) 40);
					}
					if (dirty) {
						Arrays.sort(voices, new VoiceComparator(this));
					}
				}
				int minSilenced = 6;
				int enough = 0;
				int handleIndex = voices.length - 1;
				while (0 == enough) {
					float volume = voices[handleIndex].getCurrentVolume(2106999398);
					StateCode state = voices[handleIndex].getState(-1316017109);
					if (volume < 0.0F) {
						if (state != StateCode.STATE_FIVE) {
							if (i <= -2105557605)
								return;
							if (StateCode.STATE_THREE != state) {
								if (StateCode.STATE_FOUR == state) {
									if (i <= -2105557605)
										throw new IllegalStateException();
									voices[handleIndex].play(-1558230973);
								}
							} else {
								voices[handleIndex].play(-1558230973);
							}
						} else {
							voices[handleIndex].play(-1558230973);
						}
					} else {
						enough = 1;
					}
					handleIndex--;
					if (handleIndex < 0) {
						enough = 1;
					}
				}
				if (handleIndex >= voices.length - minSilenced) {
					if (i <= -2105557605)
						throw new IllegalStateException();
					for (/**/; handleIndex >= voices.length - minSilenced; handleIndex--) {
						if (i <= -2105557605)
							return;
						StateCode state = voices[handleIndex].getState(-887148294);
						if (StateCode.STATE_FIVE == state) {
							if (i <= -2105557605)
								return;
							voices[handleIndex].play(75296947);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.o(").append(')').toString());
		}
	}

	/**
	 * Same shutdown sequence as stopAll: play and stop, poll until every voice is in STATE_ONE,
	 * then set the flag and join.
	 */
	public void close() {
		HashMap map = getVoiceMap(-1686928120);
		synchronized (map) {
			Iterator<ModeFlag> it = map.keySet().iterator();
			while (it.hasNext()) {
				ModeFlag spec = it.next();
				SoundChannel[] pool = ((SoundChannel[]) map.get(spec));
				for (int i = 0; i < pool.length; i++) {
					if (pool[i].getState(209951913) != StateCode.STATE_ONE) {
						pool[i].play(-938498741);
						pool[i].stop(-1701110044);
					}
				}
			}
		}
		boolean finished = false;
		while (!finished) {
			finished = true;
			synchronized (map) {
				Iterator<ModeFlag> it = map.keySet().iterator();
				while (it.hasNext()) {
					ModeFlag spec = it.next();
					SoundChannel[] pool = ((SoundChannel[]) map.get(spec));
					for (int i = 0; i < pool.length; i++) {
						if (pool[i].getState(1706828383) != StateCode.STATE_ONE) {
							pool[i].updateLocked();
							finished = false;
						}
					}
				}
			}
			MiscUtil.scheduleTicks(10L);
		}
		stopRequested = true;
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			controlThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as write, without exception wrapping.
	 */
	public void writeSamples(Object o, byte[] b, int offset, int length) {
		if (o != null && o instanceof SoundHandle) {
			SoundHandle soundHandle = (SoundHandle) o;
			synchronized (soundHandle.channel) {
				soundHandle.write(b, offset, length, -16777216);
			}
		}
	}

	public FilterControl getControl() {
		return this.filterControl;
	}

	Object lookupSound(AnimatedValue ref, int dummy) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.b(").append(')').toString());
		}
	}

	
	/**
	 * Same claim as acquireVoice, under the same map lock, with exceptions rethrown through
	 * ReportedException.
	 */
	@Override
	public SoundChannel getChannel(ModeFlag group, byte dummy) {
		try {
			synchronized (voicesByGroup) {
				SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(group));
				if (null == voices) {
					return null;
				}
				for (int index = 0; index < voices.length; index++) {
					SoundChannel channel = voices[index];
					StateCode state = channel.getState(-987642904);
					if (StateCode.STATE_ONE == state) {
						channel.requestClose(-931186616);
						return channel;
					}
				}
				return null;
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.s(").append(')').toString());
		}
	}

	/**
	 * Same pass as updateVoices: filter update, re-sort of dirty unordered pools, then the tail
	 * scan.
	 */
	public void refreshVoices() {

		if (filterControl != null) {
			filterControl.update(-1362428651);
		}
		Iterator<ModeFlag> it = voicesByGroup.keySet().iterator();
		while (it.hasNext()) {
			ModeFlag spec = it.next();
			SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(spec));
			if (!spec.fixedOrder) {
				boolean dirty = false;
				for (int index = 0; index < voices.length; index++) {
					voices[index].updateLocked();
					dirty |= voices[index].isDirty((byte) 50);
				}
				if (dirty) {
					Arrays.sort(voices, new VoiceComparator(this));
				}
			}
			int minSilenced = 6;
			int count = 0;
			int slot = voices.length - 1;
			while (0 == count) {
				float volume = voices[slot].getCurrentVolume(2106999398);
				StateCode state = voices[slot].getState(-1330365312);
				if (volume < 0.0F) {
					if (state == StateCode.STATE_FIVE || StateCode.STATE_THREE == state || StateCode.STATE_FOUR == state) {
						voices[slot].play(-201507383);
					}
				} else {
					count = 1;
				}
				slot--;
				if (slot < 0) {
					count = 1;
				}
			}
			if (slot >= voices.length - minSilenced) {
				for (/**/; slot >= voices.length - minSilenced; slot--) {
					StateCode state = voices[slot].getState(1607364937);
					if (StateCode.STATE_FIVE == state) {
						voices[slot].play(192699370);
					}
				}
			}
		}
	}

	/**
	 * Same shutdown as stopAll. A RuntimeException anywhere in it, including from a voice, is
	 * rethrown through ReportedException.
	 */
	public void terminate(int i) {
		try {
			HashMap map = getVoiceMap(-1092607536);
			synchronized (map) {
				Iterator<ModeFlag> it = map.keySet().iterator();
				while (it.hasNext()) {
					ModeFlag spec = it.next();
					SoundChannel[] pool = ((SoundChannel[]) map.get(spec));
					for (int j = 0; j < pool.length; j++) {
						if (pool[j].getState(-2099810958) != StateCode.STATE_ONE) {
							pool[j].play(-1851380148);
							pool[j].stop(-1701110044);
						}
					}
				}
			}
			boolean finished = false;
			while (!finished) {
				finished = true;
				synchronized (map) {
					Iterator<ModeFlag> it = map.keySet().iterator();
					while (it.hasNext()) {
						ModeFlag spec = (ModeFlag) it.next();
						SoundChannel[] pool = ((SoundChannel[]) map.get(spec));
						for (int j = 0; j < pool.length; j++) {
							if (pool[j].getState(1742917588) != StateCode.STATE_ONE) {
								pool[j].updateLocked();
								finished = false;
							}
						}
					}
				}
				MiscUtil.scheduleTicks(10L);
			}
			stopRequested = true;
			try {
				renderThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			try {
				controlThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (RuntimeException e) {
			throw ReportedException.wrapException(e, new StringBuilder().append("adt.d(").append(')').toString());
		}
	}

	/**
	 * Same claim as acquireVoice: the first STATE_ONE voice, after requestClose, or null.
	 */
	public SoundChannel claimVoice(ModeFlag group) {
		synchronized (voicesByGroup) {
			SoundChannel[] voices = ((SoundChannel[]) voicesByGroup.get(group));
			if (null == voices) {
				return null;
			}
			for (int index = 0; index < voices.length; index++) {
				SoundChannel channel = voices[index];
				StateCode state = channel.getState(924602639);
				if (StateCode.STATE_ONE == state) {
					channel.requestClose(887001034);
					return channel;
				}
			}
			return null;
		}
	}

	/**
	 * Holds the AudioChannels in insertion order, 44100 Hz then 22050 Hz. The nearest-rate
	 * searches rely on that order for ties and return null while the list is empty.
	 */
	List channels;

	public int getDuration(Object o) {
		if (o != null && o instanceof SoundHandle) {
			SoundHandle soundHandle = (SoundHandle) o;
			synchronized (soundHandle.channel) {
				return soundHandle.queryPosition((byte) -21);
			}
		}
		return 0;
	}

}
