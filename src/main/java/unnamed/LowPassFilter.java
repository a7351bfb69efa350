package unnamed;

import com.jcraft.jogg.Packet;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

import java.util.ArrayDeque;

/**
 * A sound channel's stream stage (SoundSystem gives each voice one, with q 2.0). The channel feeds
 * it the sound's chunks (setWidget, null once the source has ended) and takes decoded sample bytes
 * back (getPlaneCount, getWidgetAt) in the format drawAt set; the stream's header tables are read
 * from it bit by bit, least significant bit first (BitTableReader). The header tables it reads
 * are those of a Vorbis setup header, so the chunks are Vorbis packets, the first three the
 * stream's headers; clearBatch decodes them with com.jcraft.jorbis, as VorbisStream does a video's
 * sound track.
 */
public class LowPassFilter implements SceneController {

	final float q;
	final ArrayDeque<ByteBuffer2> input = new ArrayDeque<ByteBuffer2>();
	ByteBuffer2 output;
	int outputRead;
	int bitPosition;
	ChunkSize style = ChunkSize.STANDARD;
	DateFormatter canvas = DateFormatter.DEFAULT;
	int channelCount = 1;
	InputHandler state = InputHandler.DEFAULT;
	boolean inputEnded;
	boolean synthesized;
	int loopEnd;
	int startOffset;
	int sampleOffset;
	Callback listener;
	Info info;
	Comment comment;
	DspState dsp;
	Block block;
	int packetCount;

	public LowPassFilter(float q) {
		this.q = q;
	}

	/** The output format: sample size and kind, and the channel count. */
	@Override
	public void drawAt(int index, ChunkSize style, DateFormatter canvas, int channels) {
		this.style = style;
		this.canvas = canvas;
		this.channelCount = channels;
	}

	@Override
	public ChunkSize getStyle() {
		return this.style;
	}

	@Override
	public DateFormatter getCanvas() {
		return this.canvas;
	}

	int getChannelCount() {
		return this.channelCount;
	}

	/** Bytes of one sample frame: a sample of each channel. */
	@Override
	public int getDepth() {
		return this.channelCount * (this.style.bitsPerSample * -1803716693 / 8);
	}

	/** Frames at the stream's rate for frames of output: the output keeps the source's rate. */
	@Override
	public int getHeightAt(int frames) {
		return frames;
	}

	/** Output bytes for stream bytes, at one rate. */
	@Override
	public int getOffsetX(int bytes) {
		return bytes;
	}

	/** The loop and start points of the sound now loaded (0 as the loop end when it does not loop). */
	@Override
	public void applyLayout(boolean synthesized, int loopEnd, int startOffset, int sampleOffset) {
		this.synthesized = synthesized;
		this.loopEnd = loopEnd;
		this.startOffset = startOffset;
		this.sampleOffset = sampleOffset;
	}

	/** The next chunk of the sound; null when the source has no more. */
	@Override
	public void setWidget(ByteBuffer2 chunk) {
		if (chunk == null) {
			this.inputEnded = true;
		} else if (!this.inputEnded) {
			this.input.add(chunk);
		}
	}

	/** The callback told when the stream wants its next chunk. */
	@Override
	public void removeListener(Callback callback) {
		this.listener = callback;
	}

	/** BOTTOM once the source has ended and every byte of it is taken. */
	@Override
	public InputHandler getPanel() {
		if (this.inputEnded && this.input.isEmpty() && this.getPlaneCount() == 0) {
			return InputHandler.BOTTOM;
		}
		return this.state;
	}

	/** Whether the stream's headers are read, so that its chunks give samples. */
	@Override
	public boolean isVisible() {
		return this.packetCount >= 3;
	}

	/** Starts the stream over for another pass of a looping sound: its source hands it the headers again. */
	@Override
	public void setVisible(boolean restart) {
		if (restart) {
			this.inputEnded = false;
			this.packetCount = 0;
		}
	}

	@Override
	public void reset() {
		this.input.clear();
		this.output = null;
		this.outputRead = 0;
		this.bitPosition = 0;
		this.inputEnded = false;
		this.state = InputHandler.DEFAULT;
		this.packetCount = 0;
	}

	/**
	 * Decodes the chunks fed so far into sample bytes, each chunk one packet; a chunk used up asks
	 * the channel for the next one.
	 */
	@Override
	public void clearBatch() {
		ByteBuffer2 chunk;
		while ((chunk = this.input.poll()) != null) {
			Packet packet = new Packet();
			packet.packet_base = chunk.data;
			packet.packet = 0;
			packet.bytes = chunk.position * 126215893;
			packet.b_o_s = this.packetCount == 0 ? 1 : 0;
			packet.packetno = this.packetCount;
			if (this.packetCount < 3) {
				if (this.packetCount == 0) {
					this.info = new Info();
					this.comment = new Comment();
					this.info.init();
					this.comment.init();
				}
				if (this.info.synthesis_headerin(this.comment, packet) < 0) {
					throw new IllegalStateException("not a vorbis header");
				}
				if (this.packetCount == 2) {
					this.dsp = new DspState();
					this.dsp.synthesis_init(this.info);
					this.block = new Block(this.dsp);
				}
			} else if (this.block.synthesis(packet) == 0) {
				this.dsp.synthesis_blockin(this.block);
				this.takeSamples();
			}
			this.packetCount++;
			if (this.listener != null) {
				this.listener.onUpdate(this.input.size());
			}
		}
	}

	/** Appends the decoded samples in the output format, a stream channel to each output channel. */
	void takeSamples() {
		float[][][] pcm = new float[1][][];
		int[] offsets = new int[this.info.channels];
		int frames;
		while ((frames = this.dsp.synthesis_pcmout(pcm, offsets)) > 0) {
			int bits = this.style.bitsPerSample * -1803716693;
			boolean signed = this.style == ChunkSize.STANDARD || this.style == ChunkSize.LARGE;
			int unread = this.getPlaneCount();
			ByteBuffer2 next = new ByteBuffer2(unread + frames * this.getDepth());
			if (unread > 0) {
				System.arraycopy(this.output.data, this.outputRead, next.data, 0, unread);
			}
			int at = unread;
			for (int frame = 0; frame < frames; frame++) {
				for (int channel = 0; channel < this.channelCount; channel++) {
					int source = Math.min(channel, this.info.channels - 1);
					int value = (int) (pcm[0][source][offsets[source] + frame] * 32767.0F);
					value = Math.max(-32768, Math.min(32767, value)) + (signed ? 0 : 32768);
					if (bits == 8) {
						next.data[at++] = (byte) (value >> 8);
					} else if (this.canvas == DateFormatter.ALTERNATE) {
						next.data[at++] = (byte) (value >> 8);
						next.data[at++] = (byte) value;
					} else {
						next.data[at++] = (byte) value;
						next.data[at++] = (byte) (value >> 8);
					}
				}
			}
			next.position = -2044845443 * at;
			this.output = next;
			this.outputRead = 0;
			this.dsp.synthesis_read(frames);
		}
	}

	/** Decoded sample bytes not taken yet. */
	@Override
	public int getPlaneCount() {
		return this.output == null ? 0 : this.output.position * 126215893 - this.outputRead;
	}

	/** Up to count decoded bytes, as a filled buffer; null when there are none. */
	@Override
	public ByteBuffer2 getWidgetAt(int count) {
		int n = Math.min(count, this.getPlaneCount());
		if (n <= 0) {
			return null;
		}
		ByteBuffer2 chunk = new ByteBuffer2(n);
		System.arraycopy(this.output.data, this.outputRead, chunk.data, 0, n);
		chunk.position = -2044845443 * n;
		this.outputRead += n;
		return chunk;
	}

	/** One bit of the current chunk. */
	int readBit() {
		return this.readBits(1);
	}

	/** count bits of the current chunk, least significant first; a spent chunk gives way to the next. */
	int readBits(int count) {
		int value = 0;
		for (int i = 0; i < count; i++) {
			ByteBuffer2 chunk = this.input.peek();
			while (chunk != null && this.bitPosition >= 8 * (chunk.position * 126215893)) {
				this.input.poll();
				this.bitPosition = 0;
				if (this.listener != null) {
					this.listener.onUpdate(this.input.size());
				}
				chunk = this.input.peek();
			}
			if (chunk == null) {
				throw new IllegalStateException("stream read past its chunks");
			}
			int bit = chunk.data[this.bitPosition >> 3] >> (this.bitPosition & 7) & 1;
			value |= bit << i;
			this.bitPosition++;
		}
		return value;
	}

	// The members below have no caller in this part of the program and no clue to their work.
	// Each throws, naming what is missing.

	@Override
	public void addListenerFirst(Callback callback) {
		throw absent("addListenerFirst");
	}

	@Override
	public int getCountZ(int index) {
		throw absent("getCountZ");
	}

	@Override
	public void beginBatch() {
		throw absent("beginBatch");
	}

	@Override
	public void addListenerLast(Callback callback) {
		throw absent("addListenerLast");
	}

	@Override
	public InputHandler getRootPanel() {
		throw absent("getRootPanel");
	}

	@Override
	public void setLocked(boolean locked) {
		throw absent("setLocked");
	}

	@Override
	public void setEnabled(boolean enabled) {
		throw absent("setEnabled");
	}

	@Override
	public void removeListenerAll(Callback callback) {
		throw absent("removeListenerAll");
	}

	@Override
	public void flushQueue() {
		throw absent("flushQueue");
	}

	@Override
	public ByteBuffer2 getWidgetByIndex(int index) {
		throw absent("getWidgetByIndex");
	}

	@Override
	public void notifyListener(Callback callback) {
		throw absent("notifyListener");
	}

	@Override
	public int getOffsetY(int index) {
		throw absent("getOffsetY");
	}

	@Override
	public void relayout(boolean flag, int first, int second, int third) {
		throw absent("relayout");
	}

	@Override
	public void attachWidget(ByteBuffer2 widget) {
		throw absent("attachWidget");
	}

	@Override
	public void detachWidget(ByteBuffer2 widget) {
		throw absent("detachWidget");
	}

	@Override
	public void focusWidget(ByteBuffer2 widget) {
		throw absent("focusWidget");
	}

	@Override
	public void setDirty(boolean dirty) {
		throw absent("setDirty");
	}

	@Override
	public int getScrollPosition() {
		throw absent("getScrollPosition");
	}

	@Override
	public int getScrollLimit() {
		throw absent("getScrollLimit");
	}

	@Override
	public int getWidth() {
		throw absent("getWidth");
	}

	@Override
	public int getSpacing(int index) {
		throw absent("getSpacing");
	}

	@Override
	public void hideWidget(ByteBuffer2 widget) {
		throw absent("hideWidget");
	}

	@Override
	public int getPadding(int index) {
		throw absent("getPadding");
	}

	@Override
	public ByteBuffer2 getWidgetSlot(int index) {
		throw absent("getWidgetSlot");
	}

	@Override
	public int getRowCount(int index) {
		throw absent("getRowCount");
	}

	@Override
	public ChunkSize getLayoutStyle() {
		throw absent("getLayoutStyle");
	}

	@Override
	public DateFormatter getSurface() {
		throw absent("getSurface");
	}

	@Override
	public void drawRegion(int index, ChunkSize style, DateFormatter canvas, int extra) {
		throw absent("drawRegion");
	}

	@Override
	public void drawOverlay(int index, ChunkSize style, DateFormatter canvas, int extra) {
		throw absent("drawOverlay");
	}

	@Override
	public int getColumnCount() {
		throw absent("getColumnCount");
	}

	@Override
	public int getHeight() {
		throw absent("getHeight");
	}

	@Override
	public boolean isAnimating() {
		throw absent("isAnimating");
	}

	@Override
	public void resizeLayout(boolean flag, int first, int second, int third) {
		throw absent("resizeLayout");
	}

	@Override
	public void addEventListener(Callback callback) {
		throw absent("addEventListener");
	}

	@Override
	public void resizeRegion(boolean flag, int first, int second, int third) {
		throw absent("resizeRegion");
	}

	@Override
	public int getFlagsAt(int index) {
		throw absent("getFlagsAt");
	}

	static UnsupportedOperationException absent(String member) {
		return new UnsupportedOperationException("LowPassFilter." + member + " not in this part of the program");
	}
}
