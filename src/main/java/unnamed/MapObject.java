package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The ArchiveSource of one archive, as the archive resolver (MapRegionLoader) builds it from the
 * archive's entry in the master index: its index and groups come from the archive's disk store
 * when it holds them and they check out, else from the update server (or, while the HTTP side's
 * patch index agrees with the master index, over HTTP), and what arrives that way is written to
 * the disk store. The index must match the entry's checksum, version and digest; a group must
 * match the index's checksum for it when checkGroups is set. While the index is there, each
 * refresh step also asks, in the background, for the groups not yet seen, so that the whole
 * archive comes to the disk (where there is one).
 */
public class MapObject extends ArchiveSource {

	// How many background requests one archive keeps going at once; the update-server client's
	// list of them holds 20.
	static final int PREFETCH_LIMIT = 20;

	final int archive;

	final Dispatcher store;

	final Dispatcher masterStore;

	final AbstractQueue2 client;

	final ConnectionManager http;

	final NpcDecoder diskWorker;

	final boolean checkGroups;

	int checksum;

	byte[] digest;

	int version;

	int groupCount;

	// Whether groups may be fetched over HTTP: true until the patch index has been compared, then
	// whether it agrees with the master index.
	boolean refresh;

	IndexTable index;

	Object indexRequest;

	// The requests under way, by group; a Boolean.TRUE in urgent marks the ones a reader waits
	// for.
	final Map<Integer, Object> requests = new HashMap<>();

	final Map<Integer, Boolean> urgent = new HashMap<>();

	// Per group of the index: whether its bytes have been seen to check out, and whether the disk
	// store lacks them (they are then asked of the server at once, until its bytes are written
	// there).
	boolean[] seen;

	boolean[] notOnDisk;

	boolean indexNotOnDisk;

	int seenCount;

	int prefetchCursor;

	public MapObject(int archive, Dispatcher store, Dispatcher masterStore, AbstractQueue2 client, ConnectionManager http,
			NpcDecoder diskWorker, int checksum, byte[] digest, int version, boolean checkGroups, int groupCount) {
		this.archive = archive;
		this.store = store;
		this.masterStore = masterStore;
		this.client = client;
		this.http = http;
		this.diskWorker = diskWorker;
		this.checkGroups = checkGroups;
		this.checksum = checksum;
		this.digest = digest;
		this.version = version;
		this.groupCount = groupCount;
		this.refresh = http != null;
	}

	static boolean done(Object request) {
		return request instanceof IndexFile ? !((IndexFile) request).unavailable : !((ResourceKey) request).pending;
	}

	static byte[] bytes(Object request) {
		return request instanceof IndexFile ? ((IndexFile) request).readBytes(0) : ((ResourceKey) request).readBytes(0);
	}

	/**
	 * Asks the update server (or the HTTP side) for a group; null when the client's list has no
	 * room yet, or there is no client.
	 */
	Object requestRemote(int archive, int group, boolean urgent) {
		if (this.refresh && this.http != null) {
			return this.http.requestGroup(archive, group);
		}
		if (this.client == null) {
			return null;
		}
		if (urgent ? this.client.isPrimaryFull((byte) 1) : this.client.isSecondaryFull()) {
			return null;
		}
		return this.client.createNodeChecked(archive, group, (byte) 0, urgent, 0);
	}

	/**
	 * Asks the disk store for a group, or the update server where there is no disk store.
	 */
	Object request(Dispatcher from, int archive, int group, boolean urgent) {
		if (from != null && this.diskWorker != null) {
			return this.diskWorker.read(from, group);
		}
		return this.requestRemote(archive, group, urgent);
	}

	IndexTable checkIndex(byte[] data) {
		if (data == null) {
			return null;
		}
		try {
			IndexTable table = new IndexTable(data, this.checksum, this.digest);
			return table.version * 1218891665 == this.version ? table : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public IndexTable getIndex(int check) {
		if (this.index != null) {
			return this.index;
		}
		if (this.indexRequest == null) {
			this.indexRequest = this.request(this.indexNotOnDisk ? null : this.masterStore, 255, this.archive, true);
			if (this.indexRequest == null) {
				return null;
			}
		}
		if (!done(this.indexRequest)) {
			return null;
		}
		Object request = this.indexRequest;
		this.indexRequest = null;
		byte[] data = bytes(request);
		IndexTable table = this.checkIndex(data);
		if (table == null) {
			if (request instanceof NpcDecoder.DiskRequest) {
				// Not on the disk, or an older one: ask the server.
				this.indexNotOnDisk = true;
				this.indexRequest = this.requestRemote(255, this.archive, true);
				return null;
			}
			if (request instanceof ResourceKey) {
				// The HTTP side failed or holds another index: use the update server.
				this.refresh = false;
				return null;
			}
			throw new RuntimeException();
		}
		if (!(request instanceof NpcDecoder.DiskRequest) && this.masterStore != null && this.diskWorker != null) {
			this.diskWorker.write(this.masterStore, this.archive, data);
		}
		this.index = table;
		this.seen = new boolean[table.groupCount * -1145029277];
		this.notOnDisk = new boolean[this.seen.length];
		this.seenCount = 0;
		this.prefetchCursor = 0;
		return table;
	}

	/**
	 * Takes in a finished request for a group: its bytes when they check out (stored on the disk
	 * when they came from elsewhere), else null, the next request for the group being made.
	 */
	byte[] take(int group, Object request, boolean isUrgent) {
		this.requests.remove(group);
		this.urgent.remove(group);
		byte[] data = bytes(request);
		if (data != null && (!this.checkGroups || ByteBuffer2.crc32(data, 0, data.length) == this.index.entryCrcs[group])) {
			if (!(request instanceof NpcDecoder.DiskRequest) && this.store != null && this.diskWorker != null) {
				this.diskWorker.write(this.store, group, data);
				this.notOnDisk[group] = false;
			}
			if (!this.seen[group]) {
				this.seen[group] = true;
				this.seenCount++;
			}
			return data;
		}
		if (request instanceof IndexFile && !(request instanceof NpcDecoder.DiskRequest)) {
			// The update server sent bytes that do not match its own index.
			throw new RuntimeException();
		}
		if (request instanceof ResourceKey) {
			this.refresh = false;
		} else {
			this.notOnDisk[group] = true;
		}
		Object next = this.requestRemote(this.archive, group, isUrgent);
		if (next != null) {
			this.requests.put(group, next);
			this.urgent.put(group, isUrgent);
		}
		return null;
	}

	@Override
	public byte[] getGroup(int group, int check) {
		if (this.getIndex(check) == null || group < 0 || group >= this.seen.length) {
			return null;
		}
		Object request = this.requests.get(group);
		if (request == null) {
			request = this.request(this.notOnDisk[group] ? null : this.store, this.archive, group, true);
			if (request == null) {
				return null;
			}
			this.requests.put(group, request);
		}
		this.urgent.put(group, Boolean.TRUE);
		if (!done(request)) {
			return null;
		}
		return this.take(group, request, true);
	}

	@Override
	public int getLoadPercent(int check) {
		if (this.getIndex(check) == null) {
			return 0;
		}
		int groups = this.index.entryIds.length;
		return groups == 0 ? 100 : this.seenCount * 100 / groups;
	}

	/**
	 * A new master index entry for the archive: a changed index is fetched anew.
	 */
	public void reconfigure(int checksum, byte[] digest, int version, int groupCount, int check) {
		if (checksum != this.checksum || version != this.version || !Arrays.equals(digest, this.digest)) {
			this.checksum = checksum;
			this.digest = digest;
			this.version = version;
			this.reset((byte) 0);
		}
		this.groupCount = groupCount;
	}

	public boolean needsRefresh(int check) {
		return this.refresh;
	}

	public void setRefresh(boolean refresh, int check) {
		this.refresh = refresh && this.http != null;
	}

	/**
	 * Whether the patch index's entry for the archive is the master index's, so that the HTTP side
	 * serves the same groups.
	 */
	public boolean computeRefresh(int checksum, byte[] digest, int version, int groupCount, int check) {
		return checksum == this.checksum && version == this.version && Arrays.equals(digest, this.digest);
	}

	/**
	 * Drops the index and every request, so that all is asked for again.
	 */
	public void reset(byte check) {
		this.index = null;
		this.indexRequest = null;
		this.requests.clear();
		this.urgent.clear();
		this.seen = null;
		this.notOnDisk = null;
		this.indexNotOnDisk = false;
		this.seenCount = 0;
	}

	/**
	 * The first half of a refresh step: takes in the background requests that have finished.
	 */
	public void beginRelease(byte check) {
		if (this.index == null) {
			return;
		}
		Iterator<Map.Entry<Integer, Object>> it = new HashMap<>(this.requests).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, Object> entry = it.next();
			int group = entry.getKey();
			if (!Boolean.TRUE.equals(this.urgent.get(group)) && done(entry.getValue())) {
				this.take(group, entry.getValue(), false);
			}
		}
	}

	/**
	 * The second half: asks for more of the groups not yet seen, while fewer than PREFETCH_LIMIT
	 * background requests are under way.
	 */
	public void finishRelease(int check) {
		if (this.index == null || this.store == null || this.diskWorker == null) {
			return;
		}
		int[] ids = this.index.entryIds;
		while (this.prefetchCursor < ids.length && this.requests.size() < PREFETCH_LIMIT) {
			int group = ids[this.prefetchCursor];
			if (!this.seen[group] && !this.requests.containsKey(group)) {
				Object request = this.request(this.notOnDisk[group] ? null : this.store, this.archive, group, false);
				if (request == null) {
					return;
				}
				this.requests.put(group, request);
				this.urgent.put(group, Boolean.FALSE);
			}
			this.prefetchCursor++;
		}
		if (this.prefetchCursor >= ids.length && this.requests.isEmpty() && this.seenCount < ids.length) {
			// Some were not taken when the server's list was full: go round again.
			this.prefetchCursor = 0;
		}
	}

   // Script op 1020: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1020(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1020);
   }
}
