package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The update-server client: it sends the requests of the AbstractQueue2 lists over its stream and
 * files each reply with its request. Urgent requests wait in primaryHead until sent and in
 * primaryTail until answered; background ones in secondaryHead and secondaryTail. A request is six
 * bytes: the kind (0 background, 1 urgent, 2 logged in, 3 logged out, 4 reply key), the archive (one
 * byte) and the group (four bytes, high byte first; for kind 4 the key). A reply starts with two
 * five-byte parts: the archive and group it answers, then the group's container header (the
 * compression and the stored length, as Mode.decompress reads it); the container's rest follows
 * (four more bytes, the unpacked length, when it is compressed). The request gets the container
 * as a whole, except the master index (group 255 of archive 255), which is sent uncompressed and
 * gets its bytes alone. While the reply key (mark) is not 0, every reply byte comes xor'ed with
 * it. The kinds and the order of the fields are this project's own. The stream's writer sends what
 * is written without a flush.
 */
public class UpdateClient extends AbstractQueue2 {

	static final int BACKGROUND = 0;

	static final int URGENT = 1;

	static final int LOGGED_IN = 2;

	static final int LOGGED_OUT = 3;

	static final int REPLY_KEY = 4;

	Cache stream;

	boolean loggedIn;

	// How much of the reply in hand has been read: its ten header bytes, then the body.
	int headerRead;

	byte[] body;

	int bodyRead;

	// Set when a connection failed: the stream is dropped and the requests wait for the next one.
	public volatile boolean failed;

	// When to try connecting again after a failed attempt, in milliseconds of Clock.now.
	long retryAt;

	// When a reply byte last arrived, or the first request went out to an idle server.
	long lastHeard;

	// How long the server may stay silent with requests unanswered before the connection is
	// taken as lost (the stream does not tell a closed connection from a silent one), in
	// milliseconds, as long as the socket's read timeout.
	static final int SILENCE_LIMIT = 30000;

	// How long to wait before connecting again after a failure, in milliseconds.
	static final int RETRY_DELAY = 5000;

	/**
	 * Opens the disk cache in the folder of the variant (beside FileOpener's files): the data file
	 * cache.dat that all archives share and an index file cache.idxN for each archive id and for
	 * the master index (255); starts the disk worker and builds the master index's disk store; then
	 * makes the update-server client, which connects on its first step. Without a disk cache (the
	 * folder cannot be written) everything comes from the server. The file names are this
	 * project's own.
	 */
	public static void open(String directory) {
		File folder = new File(System.getProperty("user.home"), "." + directory);
		folder.mkdirs();
		try {
			client.activeWorld = openFile(new File(folder, "cache.dat"));
			CacheBuffer[] indexFiles = new CacheBuffer[256];
			for (int id = 0; id < Defaults.getSize((byte) 0); id++) {
				indexFiles[id] = openFile(new File(folder, "cache.idx" + id));
			}
			indexFiles[255] = openFile(new File(folder, "cache.idx255"));
			Terrain.tiles = indexFiles;
			IndexFiles.files = new NpcDecoder();
			ToggleState2.gameState = new Dispatcher(255, client.activeWorld, indexFiles[255], 2000000);
		} catch (IOException e) {
			client.activeWorld = null;
			Terrain.tiles = null;
			IndexFiles.files = new NpcDecoder();
			IndexFiles.files.status = 2;
			ToggleState2.gameState = null;
		}
		NewsLoader.cache = IndexFiles.files;
		CacheFiles.dataFile = new UpdateClient();
	}

	// With no write-behind block, each write reaches the file at once: only the window's close
	// closes the cache files (client.shutDown), so bytes left pending would be lost on any other end.
	static CacheBuffer openFile(File file) throws IOException {
		return new CacheBuffer(new RandomFile(file, "rw", -1L), 5000, 0);
	}

	/**
	 * One step of the update-server side, once a tick: connects to the update server (the host and
	 * port of Console.DEFAULT) when there is no connection, sends and reads, and moves the archive
	 * resolver's refresh on.
	 */
	public static void process() {
		UpdateClient updates = (UpdateClient) CacheFiles.dataFile;
		if (updates == null) {
			return;
		}
		if (updates.stream == null && Clock.now(0) >= updates.retryAt) {
			try {
				updates.put(InputHandler.openConnection(Console.DEFAULT.getAddress(0), 5000, 0), updates.loggedIn, 0);
			} catch (IOException e) {
				updates.retryAt = Clock.now(0) + RETRY_DELAY;
			}
		}
		if (!updates.tryAdd(0) && updates.failed) {
			updates.retryAt = Clock.now(0) + RETRY_DELAY;
			updates.failed = false;
		}
		if (LoaderHolder.loader != null) {
			LoaderHolder.loader.refreshSlots(0);
		}
	}

	void send(int kind, int archive, int group) throws IOException {
		this.pendingBuffer.position = 0;
		this.pendingBuffer.writeByteRaw(kind, 0);
		this.pendingBuffer.writeByteRaw(archive, 0);
		this.pendingBuffer.writeIntBE(group, 0);
		this.stream.writeBytes(this.pendingBuffer.data, 0, 6, 0);
	}

	static long key(IndexFile request) {
		return request.age * 8481431253373462409L;
	}

	/**
	 * Takes a new stream: whatever was sent on the old one and not answered is sent again, after the
	 * login state and the reply key.
	 */
	@Override
	public void put(Object stream, boolean loggedIn, int check) {
		this.closeStream();
		this.stream = (Cache) stream;
		this.failed = false;
		this.loggedIn = loggedIn;
		for (AbstractResource r = this.primaryTail.pollFirst(0); r != null; r = this.primaryTail.pollFirst(0)) {
			this.primaryHead.addLast(r, 0);
		}
		for (AbstractResource r = this.secondaryTail.pollFirst(0); r != null; r = this.secondaryTail.pollFirst(0)) {
			this.secondaryHead.addLast(r, 0);
		}
		try {
			this.send(loggedIn ? LOGGED_IN : LOGGED_OUT, 0, 0);
			this.send(REPLY_KEY, 0, this.mark);
		} catch (IOException e) {
			this.fail();
		}
	}

	@Override
	public void addItem(Object stream, boolean loggedIn) {
		this.put(stream, loggedIn, 0);
	}

	@Override
	public void insertItem(Object stream, boolean loggedIn) {
		this.put(stream, loggedIn, 0);
	}

	@Override
	public void removeItem(Object stream, boolean loggedIn) {
		this.put(stream, loggedIn, 0);
	}

	/**
	 * Tells the server whether the player is logged in (it may serve a logged-in client first).
	 */
	@Override
	public void setFlag(boolean loggedIn, int check) {
		this.loggedIn = loggedIn;
		if (this.stream != null) {
			try {
				this.send(loggedIn ? LOGGED_IN : LOGGED_OUT, 0, 0);
			} catch (IOException e) {
				this.fail();
			}
		}
	}

	@Override
	public void setActive(boolean loggedIn) {
		this.setFlag(loggedIn, 0);
	}

	@Override
	public void setPaused(boolean loggedIn) {
		this.setFlag(loggedIn, 0);
	}

	/**
	 * Sets the key the server xors its replies with from now on, and tells it.
	 */
	@Override
	void moveTo(int key, int check) {
		this.mark = (byte) key;
		if (this.stream != null) {
			try {
				this.send(REPLY_KEY, 0, this.mark);
			} catch (IOException e) {
				this.fail();
			}
		}
	}

	@Override
	void moveBy(int key, int check) {
		this.moveTo(key, check);
	}

	/**
	 * Asks for a group in the background.
	 */
	@Override
	void addEntry(int archive, int group, int check) {
		if (!this.isSecondaryFull()) {
			this.createNodeChecked(archive, group, (byte) 0, false, 0);
		}
	}

	/**
	 * One step: sends the waiting requests, then reads what has arrived of the replies. False when
	 * there is no stream or it failed (the requests then wait for the next stream).
	 */
	@Override
	public boolean tryAdd(int check) {
		if (this.stream == null) {
			return false;
		}
		try {
			if (this.primaryTail.size(0) + this.secondaryTail.size(0) == 0) {
				this.lastHeard = Clock.now(0);
			}
			this.sendWaiting(this.primaryHead, this.primaryTail, URGENT);
			this.sendWaiting(this.secondaryHead, this.secondaryTail, BACKGROUND);
			this.readReplies();
			if (Clock.now(0) - this.lastHeard > SILENCE_LIMIT) {
				throw new IOException();
			}
			return true;
		} catch (IOException e) {
			this.fail();
			return false;
		}
	}

	@Override
	public boolean isEmpty() {
		return this.tryAdd(0);
	}

	@Override
	public boolean isReady() {
		return this.tryAdd(0);
	}

	@Override
	public boolean isDirty() {
		return this.tryAdd(0);
	}

	void sendWaiting(CacheEntryQueue waiting, CacheEntryQueue sent, int kind) throws IOException {
		for (AbstractResource r = waiting.pollFirst(0); r != null; r = waiting.pollFirst(0)) {
			long key = key((IndexFile) r);
			sent.addLast(r, 0);
			this.send(kind, (int) (key >>> 32), (int) key);
		}
	}

	int readSome(byte[] into, int offset, int length) throws IOException {
		int available = this.stream.available();
		if (available <= 0) {
			return 0;
		}
		int count = this.stream.readBytes(into, offset, Math.min(available, length), (byte) 0);
		if (count < 0) {
			throw new IOException();
		}
		this.lastHeard = Clock.now(0);
		if (this.mark != 0) {
			for (int i = offset; i < offset + count; i++) {
				into[i] ^= this.mark;
			}
		}
		return count;
	}

	void readReplies() throws IOException {
		for (;;) {
			if (this.headerRead < 10) {
				ByteBuffer2 part = this.headerRead < 5 ? this.spareBuffer : this.totalBuffer;
				int at = this.headerRead % 5;
				int count = this.readSome(part.data, at, 5 - at);
				if (count == 0) {
					return;
				}
				this.headerRead += count;
				if (this.headerRead == 10) {
					this.startBody();
				}
				continue;
			}
			int count = this.readSome(this.body, this.bodyRead, this.body.length - this.bodyRead);
			if (count == 0 && this.bodyRead < this.body.length) {
				return;
			}
			this.bodyRead += count;
			if (this.bodyRead == this.body.length) {
				this.finishReply();
			}
		}
	}

	/**
	 * Finds the request the header answers and makes room for the container.
	 */
	void startBody() throws IOException {
		this.spareBuffer.position = 0;
		int archive = this.spareBuffer.readUByte2((byte) 0);
		int group = this.spareBuffer.readIntBE(0);
		long key = ((long) archive << 32) + group;
		this.cursor = null;
		for (CacheEntryQueue sent : new CacheEntryQueue[] { this.primaryTail, this.secondaryTail }) {
			for (AbstractResource r = sent.first(0); r != null && this.cursor == null; r = sent.next(0)) {
				if (key((IndexFile) r) == key) {
					this.cursor = (IndexFile) r;
				}
			}
		}
		this.totalBuffer.position = 0;
		int compression = this.totalBuffer.readUByte2((byte) 0);
		int length = this.totalBuffer.readIntBE(0);
		if (this.cursor == null || length < 0 || length > 0x7fffff00 - 9) {
			throw new IOException();
		}
		this.body = new byte[5 + length + (compression == 0 ? 0 : 4)];
		System.arraycopy(this.totalBuffer.data, 0, this.body, 0, 5);
		this.bodyRead = 5;
	}

	void finishReply() {
		IndexFile request = this.cursor;
		request.unlinkFromQueue(0);
		byte[] data = this.body;
		if (key(request) == (255L << 32) + 255) {
			data = new byte[this.body.length - 5];
			System.arraycopy(this.body, 5, data, 0, data.length);
		}
		request.complete(data);
		this.cursor = null;
		this.body = null;
		this.bodyRead = 0;
		this.headerRead = 0;
	}

	void closeStream() {
		if (this.stream != null) {
			this.stream.shutdown((byte) 0);
			this.stream = null;
		}
		this.cursor = null;
		this.body = null;
		this.bodyRead = 0;
		this.headerRead = 0;
	}

	void fail() {
		this.closeStream();
		this.failed = true;
	}

	/**
	 * Closes the connection; the requests wait for the next one.
	 */
	@Override
	public void handleStart(byte check) {
		this.closeStream();
	}

	/**
	 * Closes the connection and drops every request.
	 */
	@Override
	public void handleEnd(byte check) {
		this.closeStream();
		this.primaryHead.clear(0);
		this.primaryTail.clear(0);
		this.secondaryHead.clear(0);
		this.secondaryTail.clear(0);
	}

	@Override
	public void setMode(int check) {
		this.handleStart((byte) 0);
	}

	@Override
	public void start() {
		this.handleStart((byte) 0);
	}

	@Override
	public void stop() {
		this.handleStart((byte) 0);
	}

	@Override
	public void pause() {
		this.handleStart((byte) 0);
	}

	@Override
	public void clearBuffers() {
		this.handleStart((byte) 0);
	}

	@Override
	public void clearAll() {
		this.handleEnd((byte) 0);
	}

	@Override
	public void reset() {
		this.handleEnd((byte) 0);
	}

	@Override
	public void releaseResources() {
		this.handleEnd((byte) 0);
	}
}
