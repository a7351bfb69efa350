package unnamed;

/**
 * A camera look-at handle (SceneHandle) that travels a chain of curve segments by time: each
 * segment is a path segment with the seconds it takes, read from the update packet as the
 * segment and then its duration, after a count byte; the subclass's own data for as many
 * entries follows (readRange). The point looked at is the current segment at progress seconds;
 * once a segment's time is up the next begins and the subclass steps its index on (stepBack).
 * Each group of methods below is one thing under the names FloatCurve has for it; the others
 * hand on to the first.
 */
public abstract class CurveBase extends SceneHandle {

	/** One segment: a path segment travelled in duration seconds at even speed. */
	static final class Segment {
		final PathSegment path;
		final float duration;

		Segment(ByteBuffer2 buffer) {
			this.path = new PathSegment(buffer);
			this.duration = buffer.readFloat(0);
		}

		float duration() {
			return this.duration;
		}

		/** The point at time t, as x, y and z. */
		double[] sample(float t) {
			return this.path.getPoint(this.path.getLength() * this.sampleValue(t));
		}

		/** The share of the segment done at time t, 0 to 1. */
		float sampleValue(float t) {
			return this.duration > 0.0F ? Math.min(1.0F, Math.max(0.0F, t / this.duration)) : 1.0F;
		}
	}

	Segment[] segments;
	/** Seconds into the current segment. */
	float progress;
	/** The current segment, counted here as the subclass steps its own index. */
	int current;

	CurveBase(CameraController2 controller) {
		super(controller);
	}

	/** Steps the subclass's segment index on to the next segment. */
	abstract void stepBack(int guard);

	void resetIndex() {
		this.stepBack(0);
	}

	void rewindIndex() {
		this.stepBack(0);
	}

	/** The subclass's value on the current segment at the current progress. */
	abstract float interpolate(float x, float y, float z, short guard);

	float interpolateBlend(float x, float y, float z) {
		return this.interpolate(x, y, z, (short) 0);
	}

	float interpolateEase(float x, float y, float z) {
		return this.interpolate(x, y, z, (short) 0);
	}

	float interpolateSmooth(float x, float y, float z) {
		return this.interpolate(x, y, z, (short) 0);
	}

	/** Adds delta seconds to progress, up to the current segment's duration. */
	abstract void advance(float delta, float unused, byte guard);

	void advanceBy(float delta, float unused) {
		this.advance(delta, unused, (byte) 0);
	}

	/** The point looked at; the caller releases it. */
	public abstract Point2 pointAt(int guard);

	public Point2 currentPoint() {
		return this.pointAt(0);
	}

	public Point2 currentPointCopy() {
		return this.pointAt(0);
	}

	public Point2 currentPointAlt() {
		return this.pointAt(0);
	}

	/** The point looked at as x, y and z. */
	public abstract double[] samplesAt(int guard);

	public double[] currentSamples() {
		return this.samplesAt(0);
	}

	public double[] currentSamplesCopy() {
		return this.samplesAt(0);
	}

	/** Reads the subclass's data for count segments, after the segments. */
	abstract void readRange(ByteBuffer2 buffer, int count);

	void readRangeChecked(ByteBuffer2 buffer, int count, int guard) {
		this.readRange(buffer, count);
	}

	void parseRange(ByteBuffer2 buffer, int count) {
		this.readRange(buffer, count);
	}

	/** The share of the current segment done, 0 to 1. */
	public abstract float valueAt(int guard);

	public float currentValue() {
		return this.valueAt(0);
	}

	public float currentValueCopy() {
		return this.valueAt(0);
	}

	/** Seconds into the current segment. */
	public abstract float progressAt(int guard);

	public float currentProgress() {
		return this.progressAt(0);
	}

	@Override
	public void read(ByteBuffer2 buf, int guard) {
		int count = buf.readUByte2((byte) 0);
		this.segments = new Segment[count];
		for (int idx = 0; idx < count; idx++) {
			this.segments[idx] = new Segment(buf);
		}
		this.progress = 0.0F;
		this.current = 0;
		this.readRange(buf, count);
	}

	/** Moves on by dt seconds, into the next segments while time is left over. */
	@Override
	public void render(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ, byte guard) {
		if (this.segments == null || this.segments.length == 0) return;
		while (dt > 0.0F) {
			float left = this.segments[this.current].duration() - this.progress;
			if (left > 0.0F) {
				this.advance(Math.min(dt, left), 0.0F, guard);
				dt -= left;
			} else {
				if (this.current + 1 >= this.segments.length) return;
				this.stepBack(0);
				this.current++;
				this.progress = 0.0F;
			}
		}
	}

	@Override
	public Point2 getPosition(int guard) {
		return this.pointAt(guard);
	}

	@Override
	public double[] toDoubleArray(int guard) {
		return this.samplesAt(guard);
	}

	@Override
	public void writeScreenCoordsOffset(ActiveHandlerHolder holder, int baseX, int baseZ, int guard) {
		Point2 pos = this.pointAt(guard);
		holder.screenX = 389401035 * ((int) pos.x - baseX);
		holder.screenY = (int) (-pos.y) * 1683131563;
		holder.screenZ = ((int) pos.z - baseZ) * -52719003;
		pos.release();
	}

	@Override
	public Position getTileRegion(byte guard) {
		Point2 pos = this.pointAt(0);
		Position result = new Position(0, (int) pos.x, (int) pos.y, (int) pos.z);
		pos.release();
		return result;
	}

	@Override
	public boolean hasTarget(int guard) {
		return this.segments != null && this.segments.length > 0;
	}

	/** The subclass's value on the current segment. */
	@Override
	public float getMinHeight(int guard) {
		return this.interpolate(0.0F, 0.0F, 0.0F, (short) 0);
	}

	// What the script effect (StepKind.playEffect) does with the renderer's curve and a target is
	// not in this part of the program.
	void apply(Object target, int index, float progress, byte guard) {
		throw new UnsupportedOperationException("a curve applied to a target is not in this part of the program");
	}
}
