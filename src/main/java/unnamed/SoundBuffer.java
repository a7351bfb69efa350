package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A sound of the sound manager (EffectManager, through ArchiveGroup.load): the file of one group of
 * a sound archive, a sound effect from the shared one, music or a jingle from the local one. Each
 * pass of the manager asks for it (update) until it has arrived; then the manager's listener files
 * it in the manager's cache under the sound's id, counting its bytes, and the manager drops it from
 * the sounds still loading. The controllers that play it (createInstance) take the file whole into
 * a voice of the sound driver's one pool. Its stream side keeps the chunks a voice hands it, until
 * the voice marks the end (setMode).
 */
final class SoundBuffer implements BufferAccess3 {

	final ArchiveStore archive;

	final int id;

	final BufferSink listener;

	final boolean local;

	/** The sound file, once it has arrived. */
	byte[] data;

	final List<ByteBuffer2> entries = new ArrayList<>();

	boolean finished;

	SoundBuffer(ArchiveStore archive, int id, BufferSink listener, boolean local) {
		this.archive = archive;
		this.id = id;
		this.listener = listener;
		this.local = local;
	}

	/** Asks for the file while it has not arrived; the pass it arrives in hands it to the listener. */
	public void update(int guard) {
		if (this.data == null) {
			this.data = this.archive.getFile(this.id, 0, 0);
			if (this.data != null) {
				this.listener.writeTileA(this, 0, this.id, this.local);
			}
		}
	}

	public int getId(int guard) {
		return this.id;
	}

	public boolean isLocal(byte guard) {
		return this.local;
	}

	/** The bytes the sound takes in the manager's cache. */
	public int readCountB(byte guard) {
		return this.data == null ? 0 : this.data.length;
	}

	public int readCountD(int guard) {
		return this.readCountB((byte) 0);
	}

	/** COMPLETE once the file has arrived, else null. */
	public PathResult readTagT(short guard) {
		return this.data == null ? null : PathResult.COMPLETE;
	}

	/** The voice pool the sound plays in: the one the manager registers (DefaultsHolder). */
	public ModeFlag readHeaderW(byte guard) {
		return ModeFlag.MODE_ONE;
	}

	/** Whether a voice streams the sound from its entries: never, it is read whole. */
	public boolean checkFlagX(byte guard) {
		return false;
	}

	/** checkFlagX under the name the voice asks it by when it loads the sound. */
	public boolean hasPending(int guard) {
		return this.checkFlagX((byte) 0);
	}

	/** Entry 0 is the sound file; a streamed voice's other entries are not kept here. */
	public byte[] readBytes(int index, int guard) {
		return index == 0 ? this.data : null;
	}

	/** A controller that plays this sound through the client's sound driver. */
	public MovementController createInstance(byte guard) {
		MovementController controller = new MovementController(client.audioMixer);
		controller.attachReader(this);
		return controller;
	}

	public void writeEntry(ByteBuffer2 entry, byte guard) {
		this.entries.add(entry);
	}

	public ByteBuffer2 readEntry(int index, int guard) {
		return this.entries.get(index);
	}

	public boolean checkRange(int index, int guard) {
		return index < this.entries.size();
	}

	public int getChunkCount(int guard) {
		return this.entries.size();
	}

	public void setMode(boolean mode, int guard) {
		this.finished = mode;
	}

	public boolean isFinished(int guard) {
		return this.finished;
	}

	// The interface's other names for the members above.

	public PathResult readTagC() {
		return this.readTagT((short) 0);
	}

	public PathResult readTagF() {
		return this.readTagT((short) 0);
	}

	public PathResult readTagJ() {
		return this.readTagT((short) 0);
	}

	public ModeFlag readHeaderAs() {
		return this.readHeaderW((byte) 0);
	}

	public ModeFlag readHeaderAe() {
		return this.readHeaderW((byte) 0);
	}

	public ModeFlag readHeaderAq() {
		return this.readHeaderW((byte) 0);
	}

	public MovementController readHeaderA(byte guard) {
		return this.createInstance(guard);
	}

	public MovementController readHeaderL() {
		return this.createInstance((byte) 0);
	}

	public ByteBuffer2 readEntryAj(int index) {
		return this.readEntry(index, 0);
	}

	public byte[] readBytesAi(int index) {
		return this.readBytes(index, 0);
	}

	public void writeEntryAo(ByteBuffer2 entry) {
		this.writeEntry(entry, (byte) 0);
	}

	public void setFlagAv(boolean flag) {
		this.setMode(flag, 0);
	}

	// Members of the interface that nothing in this part of the program calls: what they answer is
	// not in it.

	static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("this member of a sound is not in this part of the program");
	}

	public boolean isOpen() {
		throw absent();
	}

	public boolean hasAttached() {
		throw absent();
	}

	public boolean isAx() {
		throw absent();
	}

	public boolean isAh(int guard) {
		throw absent();
	}

	public boolean isI() {
		throw absent();
	}

	public boolean isG(int guard) {
		throw absent();
	}

	public boolean isAm() {
		throw absent();
	}

	public boolean isAk() {
		throw absent();
	}

	public boolean isAp() {
		throw absent();
	}

	public boolean isAz() {
		throw absent();
	}

	public boolean isAf() {
		throw absent();
	}

	public int countAr() {
		throw absent();
	}

	public int countAw() {
		throw absent();
	}

	public int countAg() {
		throw absent();
	}

	public int countAn() {
		throw absent();
	}

	public int readIndexY(int guard) {
		throw absent();
	}

	public void clearE() {
		throw absent();
	}

	public void resetN() {
		throw absent();
	}

	public void skipO(int guard) {
		throw absent();
	}
}
