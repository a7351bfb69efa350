package unnamed;

/**
 * The demuxer of an Ogg file in the cache (a group of one file): OggStreamDemuxer's reads take the
 * file's bytes in pieces as its pages need them, none while the file has not arrived, the end once
 * all are read. The four read names are one read.
 */
public class OggFileDemuxer extends OggStreamDemuxer {

	final ArchiveStore archive;
	final int group;
	byte[] data;
	int offset;

	OggFileDemuxer(ArchiveStore archive, int group) {
		super(4096);
		this.archive = archive;
		this.group = group;
	}

	@Override
	int fillBuffer(byte[] buffer, byte flag) {
		if (this.data == null) {
			this.data = this.archive.getFile(this.group, 0);
			if (this.data == null) {
				return 0;
			}
		}
		if (this.offset == this.data.length) {
			return -1;
		}
		int count = Math.min(buffer.length, this.data.length - this.offset);
		System.arraycopy(this.data, this.offset, buffer, 0, count);
		this.offset += count;
		return count;
	}

	@Override
	int readPacketData(byte[] buffer) {
		return this.fillBuffer(buffer, (byte) 0);
	}

	@Override
	int skipData(byte[] buffer) {
		return this.fillBuffer(buffer, (byte) 0);
	}

	@Override
	int readChunk(byte[] buffer) {
		return this.fillBuffer(buffer, (byte) 0);
	}
}
