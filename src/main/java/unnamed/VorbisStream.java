package unnamed;

import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

/**
 * The Vorbis sound track of a video. The first three packets are the headers; after them each
 * packet is decoded (com.jcraft.jorbis) and its samples go to a SoundQueue, whose played time is
 * the video's clock while there is sound.
 */
public class VorbisStream extends BaseDecoder {

	final Info info = new Info();
	final Comment comment = new Comment();
	int headersRead;
	DspState dsp;
	Block block;
	SoundQueue queue;

	VorbisStream(OggStreamState state) {
		super(state);
		this.info.init();
		this.comment.init();
	}

	@Override
	void decodePacket(OggPacket packet, byte guard) {
		if (this.headersRead < 3) {
			if (this.info.synthesis_headerin(this.comment, packet) < 0) {
				throw new IllegalStateException("not a vorbis header");
			}
			if (++this.headersRead == 3) {
				this.dsp = new DspState();
				this.dsp.synthesis_init(this.info);
				this.block = new Block(this.dsp);
				this.queue = new SoundQueue(this.info.rate, this.info.channels);
			}
			return;
		}
		if (this.block.synthesis(packet) == 0) {
			this.dsp.synthesis_blockin(this.block);
		}
		float[][][] pcm = new float[1][][];
		int[] offsets = new int[this.info.channels];
		int count;
		while ((count = this.dsp.synthesis_pcmout(pcm, offsets)) > 0) {
			this.queue.add(pcm[0], offsets, count);
			this.dsp.synthesis_read(count);
		}
	}

	@Override
	void dispose(int guard) {
		if (this.queue != null) {
			this.queue.close();
		}
		if (this.dsp != null) {
			this.block.clear();
			this.dsp.clear();
		}
		this.info.clear();
	}

	SoundQueue getSoundQueue(byte guard) {
		return this.queue;
	}

	/** Samples decoded and not played yet. */
	int getPendingCount(int guard) {
		return this.queue == null ? 0 : this.queue.pending();
	}

	/** Seconds of sound played. */
	double getTimeValue(int guard) {
		return this.queue == null ? 0.0D : this.queue.playedSeconds();
	}
}
