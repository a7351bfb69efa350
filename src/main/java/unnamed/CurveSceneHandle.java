package unnamed;

/**
 * The look-at handle of render type CURVE: the point looked at travels the curve segments by
 * time (CurveBase), with no value of its own beside them; its value is the share of the current
 * segment done. The tree does not show data of its own after the segments, so it reads none.
 */
public class CurveSceneHandle extends CurveBase {

	/** The current segment. */
	int index;

	CurveSceneHandle(CameraController2 controller) {
		super(controller);
	}

	@Override
	void stepBack(int guard) {
		this.index++;
	}

	@Override
	float interpolate(float x, float y, float z, short guard) {
		return this.valueAt(0);
	}

	@Override
	void advance(float delta, float unused, byte guard) {
		this.progress = Math.min(this.progress + delta, this.segments[this.index].duration());
	}

	@Override
	public Point2 pointAt(int guard) {
		double[] coords = this.samplesAt(guard);
		return Point2.of((float) coords[0], (float) coords[1], (float) coords[2]);
	}

	@Override
	public double[] samplesAt(int guard) {
		return this.segments[this.index].sample(this.progress);
	}

	@Override
	void readRange(ByteBuffer2 buffer, int count) {
		this.index = 0;
	}

	@Override
	public float valueAt(int guard) {
		return this.segments[this.index].sampleValue(this.progress);
	}

	@Override
	public float progressAt(int guard) {
		return this.progress;
	}
}
