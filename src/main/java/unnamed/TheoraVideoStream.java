package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;
import jagtheora.theora.DecoderContext;
import jagtheora.theora.Frame;
import jagtheora.theora.GranulePos;
import jagtheora.theora.SetupInfo;
import jagtheora.theora.TheoraComment;
import jagtheora.theora.TheoraInfo;

/**
 * Runs a jagtheora Theora decoder for one Ogg stream. Packets arrive through pushPacket or
 * decodePacket. While headerDone is false, each packet goes to setupInfo.decodeHeader, which fills
 * info and comment. When that returns 0, the frame size is checked against 2048 by 1024, a
 * DecoderContext, GranulePos and Frame are built, and the stored post-processing level is applied.
 * After that, every packet updates the granule position and time, but a frame is decoded only when
 * the key-frame gates allow, which sets frameDirty. The image getters build an image from
 * frame.pixels through Toolkit.createImage and reuse it until the next frame is decoded. The
 * teardown methods call a() on each jagtheora object.
 */
public class TheoraVideoStream extends BaseDecoder {

    /**
     * Both size limits are repeated as literals in decodePacket and pushPacket, so changing a
     * constant here does not change those checks.
     */
    static final int MAX_WIDTH = 2048;

    static final int MAX_HEIGHT = 1024;

    final SetupInfo setupInfo;

    final TheoraInfo info;

    GranulePos granulePos;

    DecoderContext decoder;

    boolean headerDone;

    Frame frame;

    double time;

    /**
     * Set from Clock.now on each data packet, not from anything in the stream; the getGranule
     * methods return it through a fixed multiplier.
     */
    long granule;

    int postLevel;

    boolean keyFramesOnly;

    int maxPostLevel;

    boolean frameDirty;

    /**
     * While set, data packets still advance time but produce no frame until a packet reports
     * isKeyFrame() == 1, which clears the flag.
     */
    boolean awaitingKeyFrame;

    Object cachedImage;

    final TheoraComment comment;

    double getTime() {
	return time;
    }

    /**
     * For i below 6 this follows pushPacket, except that it uses a different constant in the
     * post-level call. For i of 6 or more it returns at once during the header phase, and in the
     * data phase it returns at the first key-frame gate it reaches.
     */
    @Override
    void decodePacket(OggPacket packet, byte i) {
	try {
	    if (!headerDone) {
		if (i >= 6)
		    return;
		int headerDone = setupInfo.decodeHeader(info, comment,
							packet);
		// A positive result from decodeHeader means the packet was taken as a header but more
		// headers are needed, so neither branch runs and the header phase continues.
		if (0 == headerDone) {
		    this.headerDone = true;
		    if (info.frameWidth <= 2048) {
			if (i >= 6)
			    throw new IllegalStateException();
			if (info.frameHeight <= 1024) {
			    decoder = new DecoderContext(info, setupInfo);
			    granulePos = new GranulePos();
			    frame = new Frame(info.frameWidth,
					      info.frameHeight);
			    maxPostLevel = (decoder
						.getMaxPostProcessingLevel()
					    * -1835793541);
			    setPostProcessingLevel(postLevel * -493442375,
						   (byte) -23);
			    return;
			} else if (i >= 6)
			    return;
		    }
		    throw new IllegalStateException();
		}
		if (headerDone < 0)
		    throw new IllegalStateException("" + headerDone);
	    } else {
		// Time is updated before the key-frame gates, so skipped packets still move the playback
		// position.
		granule = (Clock.now(1112796742)
			   * -7573517346443724313L);
		int d = decoder.decodePacketIn(packet, granulePos);
		if (d < 0)
		    throw new IllegalStateException("" + d);
		decoder.granuleFrame(granulePos);
		time = decoder.granuleTime(granulePos);
		if (awaitingKeyFrame) {
		    if (i >= 6)
			return;
		    if (packet.isKeyFrame() == 1)
			awaitingKeyFrame = false;
		    else
			return;
		}
		if (keyFramesOnly) {
		    if (i >= 6)
			return;
		    if (packet.isKeyFrame() != 1) {
			if (i >= 6)
			    return;
			return;
		    }
		}
		if (decoder.decodeFrame(frame) != 0)
		    throw new IllegalStateException("" + d);
		frameDirty = true;
	    }
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.a(" + ')'));
	}
    }

    boolean isHeaderDone() {
	return headerDone;
    }

    /**
     * The requested level is stored even before the headers are done, so it can be applied once
     * the decoder exists. After that it is clamped to between 0 and maxPostLevel: a request above
     * the maximum becomes the maximum and a negative one becomes 0. A guard of 1 or more throws
     * once headers are done.
     */
    void setPostProcessingLevel(int i, byte guard) {
	try {
	    postLevel = i * -1992934519;
	    if (headerDone) {
		if (guard >= 1)
		    throw new IllegalStateException();
		if (postLevel * -493442375 > maxPostLevel * 917201843)
		    postLevel = maxPostLevel * -1804297269;
		if (postLevel * -493442375 < 0) {
		    if (guard >= 1)
			return;
		    postLevel = 0;
		}
		decoder.setPostProcessingLevel(postLevel * -493442375);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.d(" + ')'));
	}
    }

    TheoraVideoStream(OggStreamState oggstreamstate) {
	super(oggstreamstate);
	setupInfo = new SetupInfo();
	info = new TheoraInfo();
	comment = new TheoraComment();
    }

    /**
     * headerDone is set before the size check, so a stream that is too large throws here, and
     * later packets are then taken down the data branch.
     */
    void pushPacket(OggPacket packet) {
	if (!headerDone) {
	    int headerDone = setupInfo.decodeHeader(info, comment, packet);
	    if (0 == headerDone) {
		this.headerDone = true;
		if (info.frameWidth > 2048 || info.frameHeight > 1024)
		    throw new IllegalStateException();
		decoder = new DecoderContext(info, setupInfo);
		granulePos = new GranulePos();
		frame = new Frame(info.frameWidth, info.frameHeight);
		maxPostLevel = decoder.getMaxPostProcessingLevel() * -1835793541;
		setPostProcessingLevel(postLevel * -493442375, (byte) -3);
	    } else if (headerDone < 0)
		throw new IllegalStateException("" + headerDone);
	} else {
	    granule = Clock.now(470976508) * -7573517346443724313L;
	    int d = decoder.decodePacketIn(packet, granulePos);
	    if (d < 0)
		throw new IllegalStateException("" + d);
	    decoder.granuleFrame(granulePos);
	    time = decoder.granuleTime(granulePos);
	    if (awaitingKeyFrame) {
		if (packet.isKeyFrame() == 1)
		    awaitingKeyFrame = false;
		else
		    return;
	    }
	    // With keyFramesOnly set, non-key packets update time but leave frame and frameDirty
	    // untouched.
	    if (keyFramesOnly && packet.isKeyFrame() != 1)
		/* empty */
		;
	    else if (decoder.decodeFrame(frame) != 0)
		throw new IllegalStateException("" + d);
	    else
		frameDirty = true;
	}
    }

    boolean isReady(int i) {
	try {
	    return headerDone;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.c(" + ')'));
	}
    }

    /**
     * For i at or below -673795532 the method stops at the first non-null frame or decoder, and
     * throws if only granulePos is non-null. decoder and granulePos are set to null, but frame is
     * kept.
     */
    @Override
    void dispose(int i) {
	try {
	    if (frame != null) {
		if (i <= -673795532)
		    return;
		frame.a();
	    }
	    if (decoder != null) {
		if (i <= -673795532)
		    return;
		decoder.a();
		decoder = null;
	    }
	    if (null != granulePos) {
		if (i <= -673795532)
		    throw new IllegalStateException();
		granulePos.a();
		granulePos = null;
	    }
	    info.a();
	    comment.a();
	    setupInfo.a();
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.t(" + ')'));
	}
    }

    /**
     * Returns 0 before the headers are done or when info.o() is true. Otherwise the result is a
     * float division, so 30000 over 1001 gives about 29.97, and a zero denominator yields an
     * infinity or NaN rather than an exception.
     */
    float getFrameRate() {
	if (headerDone && !info.o())
	    return (float) info.fpsNumerator / (float) info.fpsDenominator;
	return 0.0F;
    }

    long getGranuleValue(byte i) {
	try {
	    return granule * -3169226123401393705L;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.y(" + ')'));
	}
    }

    /**
     * Runs the same teardown as clearStream, close and flush, with no argument check, unlike
     * dispose.
     */
    void clearAll() {
	if (frame != null)
	    frame.a();
	if (decoder != null) {
	    decoder.a();
	    decoder = null;
	}
	if (null != granulePos) {
	    granulePos.a();
	    granulePos = null;
	}
	info.a();
	comment.a();
	setupInfo.a();
    }

    void clearStream() {
	if (frame != null)
	    frame.a();
	if (decoder != null) {
	    decoder.a();
	    decoder = null;
	}
	if (null != granulePos) {
	    granulePos.a();
	    granulePos = null;
	}
	info.a();
	comment.a();
	setupInfo.a();
    }

    void close() {
	if (frame != null)
	    frame.a();
	if (decoder != null) {
	    decoder.a();
	    decoder = null;
	}
	if (null != granulePos) {
	    granulePos.a();
	    granulePos = null;
	}
	info.a();
	comment.a();
	setupInfo.a();
    }

    /**
     * Returns the cached image while no new frame has been decoded; otherwise it rebuilds the
     * image from frame.pixels and clears frameDirty. An i equal to 993072621 throws whenever the
     * frame is not dirty.
     */
    public Object getImage(Toolkit imagefactory, int i) {
	try {
	    if (frame == null)
		return null;
	    if (!frameDirty) {
		if (i == 993072621)
		    throw new IllegalStateException();
		if (cachedImage != null) {
		    if (i == 993072621)
			throw new IllegalStateException();
		    return cachedImage;
		}
	    }
	    cachedImage = (imagefactory.createImage(frame.pixels, 0,
						    510188905 * frame.o,
						    frame.o * 510188905,
						    frame.a * -26864217, false,
						    53586255));
	    frameDirty = false;
	    return cachedImage;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.j(" + ')'));
	}
    }

    /**
     * Uses the same clamp as setPostProcessingLevel, without the guard check.
     */
    void updatePostLevel(int i) {
	postLevel = i * -1992934519;
	if (headerDone) {
	    if (postLevel * -493442375 > maxPostLevel * 917201843)
		postLevel = maxPostLevel * -1804297269;
	    if (postLevel * -493442375 < 0)
		postLevel = 0;
	    decoder.setPostProcessingLevel(postLevel * -493442375);
	}
    }

    double getTimeValue(int i) {
	try {
	    return time;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.v(" + ')'));
	}
    }

    /**
     * imageForSurface, imageForCanvas and imageForView repeat this caching logic and differ only
     * in the last constant passed to createImage.
     */
    public Object imageFor(Toolkit imagefactory) {
	if (frame == null)
	    return null;
	if (!frameDirty && cachedImage != null)
	    return cachedImage;
	cachedImage = (imagefactory.createImage(frame.pixels, 0,
						510188905 * frame.o,
						frame.o * 510188905,
						frame.a * -26864217, false,
						1617900607));
	frameDirty = false;
	return cachedImage;
    }

    double getTimeSeconds() {
	return time;
    }

    long getGranuleTicks() {
	return granule * -3169226123401393705L;
    }

    long getGranuleCopy() {
	return granule * -3169226123401393705L;
    }

    long getGranuleAlt() {
	return granule * -3169226123401393705L;
    }

    long getGranuleBackup() {
	return granule * -3169226123401393705L;
    }

    void flush() {
	if (frame != null)
	    frame.a();
	if (decoder != null) {
	    decoder.a();
	    decoder = null;
	}
	if (null != granulePos) {
	    granulePos.a();
	    granulePos = null;
	}
	info.a();
	comment.a();
	setupInfo.a();
    }

    public Object imageForSurface(Toolkit imagefactory) {
	if (frame == null)
	    return null;
	if (!frameDirty && cachedImage != null)
	    return cachedImage;
	cachedImage = (imagefactory.createImage(frame.pixels, 0,
						510188905 * frame.o,
						frame.o * 510188905,
						frame.a * -26864217, false,
						1220253748));
	frameDirty = false;
	return cachedImage;
    }

    public Object imageForCanvas(Toolkit imagefactory) {
	if (frame == null)
	    return null;
	if (!frameDirty && cachedImage != null)
	    return cachedImage;
	cachedImage = (imagefactory.createImage(frame.pixels, 0,
						510188905 * frame.o,
						frame.o * 510188905,
						frame.a * -26864217, false,
						-1547946515));
	frameDirty = false;
	return cachedImage;
    }

    /**
     * Same result as getFrameRate, with any RuntimeException wrapped and tagged.
     */
    float getFrameRateChecked(int i) {
	try {
	    if (headerDone && !info.o())
		return (float) info.fpsNumerator / (float) info.fpsDenominator;
	    return 0.0F;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("aml.h(" + ')'));
	}
    }

    public Object imageForView(Toolkit imagefactory) {
	if (frame == null)
	    return null;
	if (!frameDirty && cachedImage != null)
	    return cachedImage;
	cachedImage = (imagefactory.createImage(frame.pixels, 0,
						510188905 * frame.o,
						frame.o * 510188905,
						frame.a * -26864217, false,
						-145369104));
	frameDirty = false;
	return cachedImage;
    }
}
