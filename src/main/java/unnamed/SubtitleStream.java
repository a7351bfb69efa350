package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

/**
 * Decodes a subtitle track carried in an Ogg stream. Each packet goes through pushPacket or
 * decodePacket, which take the first byte as the packet type. While packetCount is at most 8, a
 * packet must have the high bit set, and the packet seen at count 0 supplies timeBase, timeScale,
 * a 16-byte name field and a 16-byte codec field. Once packetCount is positive, packets are
 * dropped unless codec is "SUB". A type 0 data packet gives a start position and a duration, which
 * are scaled into startTime and endTime, followed by length-prefixed text for TextDecoder. The
 * getters return the most recent values, and the lifecycle hooks do nothing.
 */
public class SubtitleStream extends BaseDecoder {

    /** The option applyLimit stores its value in. */
    static AbstractSetting sink;

    /**
     * Read from the first header packet; until then it is null, so "SUB".equals(codec) is false
     * and later packets are dropped.
     */
    String codec;

    static final int version = 0;

    String name;

    /**
     * Both times stay 0 until the first type 0 data packet is decoded.
     */
    float endTime;

    static final int maxLength = 128;

    int timeScale;

    float startTime;

    int timeBase;

    String text;

    void clearStream() {
	/* empty */
    }

    public float getEndTime() {
	return endTime;
    }

    String getStyle(int i) {
	try {
	    return name;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.d(" + ')'));
	}
    }

    public float getStartTime(byte i) {
	try {
	    return startTime;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.h(" + ')'));
	}
    }

    SubtitleStream(OggStreamState oggstreamstate) {
	super(oggstreamstate);
    }

    public String getText(int i) {
	try {
	    return text;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.y(" + ')'));
	}
    }

    @Override
    void dispose(int i) {
	try {
	    /* empty */
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.t(" + ')'));
	}
    }

    void clearAll() {
	/* empty */
    }

    void close() {
	/* empty */
    }

    public float getEndTimeChecked(int i) {
	try {
	    return endTime;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.v(" + ')'));
	}
    }

    /**
     * For i below 6 this takes the same steps as pushPacket. For i of 6 or more, every path
     * checked case by case either returns or throws before any field is assigned, and the
     * exception comes back wrapped by wrapException.
     */
    @Override
    void decodePacket(OggPacket oggpacket, byte i) {
	try {
	    if (packetCount * 347901265 > 0) {
		if (i >= 6)
		    throw new IllegalStateException();
		if (!"SUB".equals(codec)) {
		    if (i >= 6)
			throw new IllegalStateException();
		    return;
		}
	    }
	    ByteBuffer2 bytebuffer = new ByteBuffer2(oggpacket.getData());
	    int type = bytebuffer.readUByte2((byte) -6);
	    if (347901265 * packetCount <= 8) {
		if (i >= 6)
		    throw new IllegalStateException();
		if (0 == (type & 0x80)) {
		    if (i >= 6)
			return;
		    throw new IllegalStateException();
		}
		if (0 == packetCount * 347901265) {
		    bytebuffer.position += 213195067;
		    timeBase = bytebuffer.readIntLE(1547246487) * 1352242455;
		    timeScale
			= bytebuffer.readIntLE(1547246487) * -1511659371;
		    if (0 != 1981870759 * timeBase) {
			if (i >= 6)
			    return;
			if (0 != 1099014845 * timeScale) {
			    ByteBuffer2 nameBuffer
				= new ByteBuffer2(16);
			    bytebuffer.readBytesRange(nameBuffer.data, 0,
						      16, -6932117);
			    name = (nameBuffer.readCStringRaw(1703023179));
			    nameBuffer.position = 0;
			    bytebuffer.readBytesRange(nameBuffer.data, 0,
						      16, -6932117);
			    codec = (nameBuffer.readCStringRaw(1703023179));
			} else {
			    if (i >= 6)
				return;
			    throw new IllegalStateException();
			}
		    } else
			throw new IllegalStateException();
		}
	    } else {
		if (0 == type) {
		    if (i >= 6)
			throw new IllegalStateException();
		    long l = bytebuffer.readLongAlt((byte) -78);
		    long duration = bytebuffer.readLongAlt((byte) -1);
		    long prior = bytebuffer.readLongAlt((byte) -47);
		    if (l < 0L)
			throw new IllegalStateException();
		    if (i >= 6)
			throw new IllegalStateException();
		    if (duration < 0L)
			throw new IllegalStateException();
		    if (i >= 6)
			return;
		    if (prior < 0L)
			throw new IllegalStateException();
		    if (i >= 6)
			throw new IllegalStateException();
		    if (prior > l)
			throw new IllegalStateException();
		    startTime
			= ((float) (timeScale * 1099014845 * l)
			   / (float) (timeBase * 1981870759));
		    endTime = ((float) ((l + duration) * (long) (timeScale
								 * 1099014845))
			       / (float) (timeBase * 1981870759));
		    int length = bytebuffer.readIntLE(1547246487);
		    if (length < 0)
			throw new IllegalStateException();
		    if (length > (bytebuffer.data.length
				  - 126215893 * bytebuffer.position)) {
			if (i >= 6)
			    return;
			throw new IllegalStateException();
		    }
		    text = (TextDecoder.decode(bytebuffer.data,
					       126215893 * bytebuffer.position,
					       length, -717124076));
		}
		if (0 != (type | 0x80)) {
		    if (i >= 6)
			return;
		}
	    }
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.a(" + ')'));
	}
    }

    void flush() {
	/* empty */
    }

    String getNameValue() {
	return name;
    }

    String getNameAlt() {
	return name;
    }

    String getNameOther() {
	return name;
    }

    public float getStartTimeValue() {
	return startTime;
    }

    /**
     * Header packets must arrive first: data packets rely on timeBase and timeScale set here, and
     * codec decides whether later packets are kept.
     */
    void pushPacket(OggPacket oggpacket) {
	// When packetCount is positive and the codec read from the header is not "SUB", the packet is
	// ignored.
	if (packetCount * 347901265 > 0 && !"SUB".equals(codec))
	    return;
	ByteBuffer2 bytebuffer = new ByteBuffer2(oggpacket.getData());
	int i = bytebuffer.readUByte2((byte) -40);
	if (347901265 * packetCount <= 8) {
	    if (0 == (i & 0x80))
		throw new IllegalStateException();
	    // Only the packet seen while packetCount is 0 sets timing. timeBase and timeScale are read as
	    // little-endian ints and both must be nonzero, since timeBase later divides.
	    if (0 == packetCount * 347901265) {
		// Skips the bytes between the type byte and the two timing ints by moving position
		// forward, without reading them.
		bytebuffer.position += 213195067;
		timeBase = bytebuffer.readIntLE(1547246487) * 1352242455;
		timeScale = bytebuffer.readIntLE(1547246487) * -1511659371;
		if (0 == 1981870759 * timeBase
		    || 0 == 1099014845 * timeScale)
		    throw new IllegalStateException();
		// Name and codec each sit in a fixed 16-byte field read as a null-terminated string. The
		// buffer's position is reset to 0 before the second copy, so the codec string is read from
		// the start of its own field.
		ByteBuffer2 nameBuffer = new ByteBuffer2(16);
		bytebuffer.readBytesRange(nameBuffer.data, 0, 16,
					  -6932117);
		name = nameBuffer.readCStringRaw(1703023179);
		nameBuffer.position = 0;
		bytebuffer.readBytesRange(nameBuffer.data, 0, 16,
					  -6932117);
		codec = nameBuffer.readCStringRaw(1703023179);
	    }
	} else {
	    // Only type 0 is decoded in the data phase; any other type leaves every field unchanged.
	    if (0 == i) {
		long l = bytebuffer.readLongAlt((byte) -61);
		long duration = bytebuffer.readLongAlt((byte) 22);
		long prior = bytebuffer.readLongAlt((byte) 44);
		// All three positions must be non-negative and prior may not lie after the start l; only l
		// and duration feed the times.
		if (l < 0L || duration < 0L || prior < 0L || prior > l)
		    throw new IllegalStateException();
		// The products are long because l is long, and the division is done in float. With a scale
		// of 1, a base of 1000, l of 2500 and duration of 500, startTime is 2.5 and endTime is
		// 3.0.
		startTime = ((float) (timeScale * 1099014845 * l)
			     / (float) (timeBase * 1981870759));
		endTime = ((float) ((l + duration) * (long) (timeScale
							     * 1099014845))
			   / (float) (timeBase * 1981870759));
		int length = bytebuffer.readIntLE(1547246487);
		// The length must fit within the bytes remaining after the current position, so
		// TextDecoder only reads inside the packet's array.
		if (length < 0
		    || length > (bytebuffer.data.length
				 - 126215893 * bytebuffer.position))
		    throw new IllegalStateException();
		text = (TextDecoder.decode(bytebuffer.data,
					   126215893 * bytebuffer.position,
					   length, -681874060));
	    }
	    if (0 != (i | 0x80))
		/* empty */
		;
	}
    }

    public String getTextValue() {
	return text;
    }

    /**
     * The ignored argument is never read. If sink is null, the call raises a NullPointerException,
     * which is rethrown wrapped like any other RuntimeException.
     */
    public static void applyLimit(int i, int ignored) {
	try {
	    sink.setValue(i, (short) 22192);
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amn.a(" + ')'));
	}
    }
}
