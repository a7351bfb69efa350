package unnamed;

/**
 * The disk worker: one thread that reads and writes the archives' disk stores in the order the
 * requests were made, so that the game thread never waits on the disk. A read request ends with
 * the group's stored bytes, or null when the store does not hold it; a write request ends once
 * the bytes are written (or could not be). NewsLoader.cache holds it too, for its status.
 */
public class NpcDecoder implements Runnable {

	static final byte READ = 0;

	static final byte WRITE = 1;

	final CacheEntryQueue requests = new CacheEntryQueue();

	final Thread thread;

	// What getStatus reports: 0 while the disk cache works, 1 once a write to it has failed, 2 when
	// there is no disk cache (the folder could not be opened).
	volatile int status;

	public NpcDecoder() {
		this.thread = new Thread(this);
		this.thread.setDaemon(true);
		this.thread.start();
	}

	/**
	 * The state of the disk cache, as the client reports it to the server: 0 working, 1 a write
	 * failed, 2 none. The codes are this project's own.
	 */
	public int getStatus(byte check) {
		return this.status;
	}

	/**
	 * The script op that hides or shows a widget looked up by id, under the name NetworkSender's op
	 * calls it by: it pops one int and hides the widget exactly when it is 1, as
	 * Scene.executeScriptOp does with the widget's interface list.
	 */
	static final void applyVisibility(Widget widget, ScriptState state, int guard) {
		Scene.executeScriptOp(widget, LruCache2.renderTables[widget.id * -1982078391 >> 16], state, (byte) 7);
	}

	/**
	 * A request on one store; its key holds the archive and the group as an update-server request's
	 * does.
	 */
	static class DiskRequest extends IndexFile {

		Dispatcher store;

		int group;
	}

	DiskRequest queue(Dispatcher store, int group, byte kind, byte[] data) {
		DiskRequest request = new DiskRequest();
		request.age = (((long) store.archiveId << 32) + group) * 142764060015722169L;
		request.kind = kind;
		request.store = store;
		request.group = group;
		request.data = data;
		synchronized (this.requests) {
			this.requests.addLast(request, 0);
			this.requests.notifyAll();
		}
		return request;
	}

	/**
	 * Asks for the group's stored bytes; the request turns available once they are read.
	 */
	public IndexFile read(Dispatcher store, int group) {
		return this.queue(store, group, READ, null);
	}

	/**
	 * Has the group's bytes written to the store.
	 */
	public IndexFile write(Dispatcher store, int group, byte[] data) {
		return this.queue(store, group, WRITE, data);
	}

	@Override
	public void run() {
		for (;;) {
			DiskRequest request;
			synchronized (this.requests) {
				while ((request = (DiskRequest) this.requests.pollFirst(0)) == null) {
					try {
						this.requests.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
			if (request.kind == WRITE) {
				if (!request.store.write(request.group, request.data, request.data.length)) {
					this.status = 1;
				}
				request.complete(request.data);
			} else {
				request.complete(request.store.read(request.group));
			}
		}
	}

	// DefinitionLoader2's entry of kind LOCKED: no file shows its payload or the class it makes.
	static Definition decode(ByteBuffer2 buffer, int guard) {
		throw new UnsupportedOperationException("the LOCKED definition entry is not in this part of the program");
	}
}
