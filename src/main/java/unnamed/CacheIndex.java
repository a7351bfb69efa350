package unnamed;

/**
 * The sound driver base: a driver opens an output handle for a track, is written sample bytes
 * through it, tells how many bytes it will take, and releases it. SoundSystem is the one driver,
 * over javax.sound.sampled. Beside it, the script lookup ScriptRunner.execute loads through.
 */
public abstract class CacheIndex {

	/**
	 * The HTTP side of the update server that the archive resolver (LoaderHolder.loader) fetches
	 * the patch index and the archives' groups from; null where the client fetches over the
	 * update-server connection alone.
	 */
	public static ConnectionManager masterIndex;

	/** Opens an output for one track at rate, in format's sample size; the handle goes to the other methods. */
	public abstract Object open(int priority, int effectId, ChunkSize format, DateFormatter canvas, int capacity, float rate, short guard);

	public abstract void release(Object handle, int guard);

	public abstract void write(Object handle, byte[] data, int offset, int length, int guard);

	/** The bytes handle's output can take now without blocking. */
	public abstract int available(Object handle, byte guard);

	public abstract FilterControl getSettings(byte guard);

	/** getSettings under the name the mixer node lookups (PacketFactory.instance) call. */
	public FilterControl getLayer(byte guard) {
		return getSettings(guard);
	}

	/** A free voice of group, or null when all are busy. */
	public abstract SoundChannel getChannel(ModeFlag group, byte guard);

	/**
	 * The script that runs for mode on primaryId: the script archive names each such script by
	 * the mode's code and the id. A script for primaryId comes first, then one for secondaryId,
	 * then the mode's own; null when the archive has none of them.
	 */
	public static ScriptDataReader getScript(ClientMode mode, int primaryId, int secondaryId, int guard) {
		int code = mode.code * 151408127;
		int group = ScriptLoader.scriptArchive.lookupId(String.valueOf(code | primaryId << 10), (byte) 0);
		if (group == -1 && secondaryId != -1) {
			group = ScriptLoader.scriptArchive.lookupId(String.valueOf(code | secondaryId << 10), (byte) 0);
		}
		if (group == -1) {
			group = ScriptLoader.scriptArchive.lookupId(String.valueOf(code), (byte) 0);
		}
		return group == -1 ? null : RegionLoader.loadDefinition(group, (byte) 0);
	}

   // Script op 456: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp456(ScriptState state, int guard) {
      throw new AbsentScriptOp(456);
   }

   // Script op 755: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp755(ScriptState state, byte guard) {
      throw new AbsentScriptOp(755);
   }
}
