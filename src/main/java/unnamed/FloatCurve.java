/*
 * Holds a start and a target float per segment and walks the inherited segments array with one
 * shared progress value, reaching the current segment through the encoded index field. The read
 * methods fill starts and targets from a buffer and reset index, and the advance methods add to
 * progress and cap it at the current segment's duration. The interpolate methods blend from start
 * to target by progress over duration, and the point, samples and value methods ask the current
 * segment to sample at progress. All of these read the same index and progress, so changing index
 * moves every reader to another segment at the current progress.
 */
package unnamed;

public class FloatCurve extends CurveBase {
	/**
	 * Target value per segment, indexed in step with starts.
	 */
	float[] targets;
	/**
	 * Start value per segment, filled by the read methods in pairs with targets.
	 */
	float[] starts;
	// Stored multiplied by an encoding constant; decoded with * 699550835.
	int index;

	@Override
	void stepBack(int guard) {
		try {
			// Shifts the stored encoded index; resetIndex and rewindIndex make the same change
			// without the exception wrapper.
			this.index -= 862766917;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.ad(" + ')');
		}
	}

	public FloatCurve(CameraController2 controller) {
		super(controller);

		try {
			this.index = 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.<init>(" + ')');
		}
	}

	@Override
	float interpolate(float x, float y, float z, short guard) {
		try {
			// Linear blend: with start 2, target 6, progress 1.5 and duration 3, the fraction is
			// 0.5 and the result is 4; a zero duration makes the fraction infinite or NaN, and x,
			// y and z are not used.
			float fraction = this.progress / this.segments[this.index * 699550835].duration();
			return this.starts[this.index * 699550835]
					+ fraction
					* (this.targets[this.index * 699550835] - this.starts[this.index * 699550835]);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.i(" + ')');
		}
	}

	@Override
	void advance(float delta, float unused, byte guard) {
		try {
			this.progress += delta;
			// Progress only has an upper cap at the segment's duration; a negative delta lowers it
			// with no floor.
			if(this.progress > this.segments[699550835 * this.index].duration()) {
				this.progress = this.segments[this.index * 699550835].duration();
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.m(" + ')');
		}
	}

	@Override
	public Point2 pointAt(int guard) {
		try {
			Point2 point = Point2.create();
			// The sample array must hold at least three values; the first three become x, y and z,
			// narrowed to float.
			double[] coords = this.segments[699550835 * this.index].sample(this.progress);
			point.x = (float) coords[0];
			point.y = (float) coords[1];
			point.z = (float) coords[2];
			return point;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.t(" + ')');
		}
	}

	@Override
	public double[] samplesAt(int guard) {
		try {
			return this.segments[this.index * 699550835].sample(this.progress);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.x(" + ')');
		}
	}

	@Override
	void readRange(ByteBuffer2 buffer, int count) {
		// Fresh arrays of count entries each; a count of 0 leaves both empty, and a negative count
		// throws.
		this.starts = new float[count];
		this.targets = new float[count];
		this.index = 0;

		for(int i = 0; i < count; ++i) {
			// Each entry reads its start before its target, so the buffer must alternate the two
			// floats.
			this.starts[i] = buffer.readFloat(-2022820769);
			this.targets[i] = buffer.readFloat(-2012534291);
		}

	}

	@Override
	public float valueAt(int guard) {
		try {
			return this.segments[this.index * 699550835].sampleValue(this.progress);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.s(" + ')');
		}
	}

	@Override
	void readRangeChecked(ByteBuffer2 buffer, int count, int guard) {
		try {
			this.starts = new float[count];
			this.targets = new float[count];
			this.index = 0;

			for(int i = 0; i < count; ++i) {
				// With any other guard the method returns before the first read, leaving both
				// arrays as zeros and index reset; with a count of 0 the guard is never tested.
				if(guard != 644486247) {
					return;
				}

				this.starts[i] = buffer.readFloat(-1410259319);
				this.targets[i] = buffer.readFloat(-1896631144);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.ai(" + ')');
		}
	}

	@Override
	float interpolateBlend(float x, float y, float z) {
		// Same blend as interpolate, without the exception wrapper; interpolateEase and
		// interpolateSmooth compute it the same way.
		float fraction = this.progress / this.segments[this.index * 699550835].duration();
		return this.starts[this.index * 699550835]
				+ fraction
				* (this.targets[this.index * 699550835] - this.starts[this.index * 699550835]);
	}

	@Override
	public Point2 currentPoint() {
		Point2 point = Point2.create();
		double[] coords = this.segments[699550835 * this.index].sample(this.progress);
		point.x = (float) coords[0];
		point.y = (float) coords[1];
		point.z = (float) coords[2];
		return point;
	}

	@Override
	float interpolateEase(float x, float y, float z) {
		float fraction = this.progress / this.segments[this.index * 699550835].duration();
		return this.starts[this.index * 699550835]
				+ fraction
				* (this.targets[this.index * 699550835] - this.starts[this.index * 699550835]);
	}

	@Override
	void resetIndex() {
		this.index -= 862766917;
	}

	@Override
	void rewindIndex() {
		this.index -= 862766917;
	}

	@Override
	public Point2 currentPointCopy() {
		Point2 point = Point2.create();
		double[] coords = this.segments[699550835 * this.index].sample(this.progress);
		point.x = (float) coords[0];
		point.y = (float) coords[1];
		point.z = (float) coords[2];
		return point;
	}

	@Override
	void parseRange(ByteBuffer2 buffer, int count) {
		this.starts = new float[count];
		this.targets = new float[count];
		this.index = 0;

		for(int i = 0; i < count; ++i) {
			this.starts[i] = buffer.readFloat(-1673605955);
			this.targets[i] = buffer.readFloat(-1739530841);
		}

	}

	@Override
	public float progressAt(int guard) {
		try {
			return this.progress;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akl.ab(" + ')');
		}
	}

	@Override
	float interpolateSmooth(float x, float y, float z) {
		float fraction = this.progress / this.segments[this.index * 699550835].duration();
		return this.starts[this.index * 699550835]
				+ fraction
				* (this.targets[this.index * 699550835] - this.starts[this.index * 699550835]);
	}

	@Override
	public double[] currentSamples() {
		return this.segments[this.index * 699550835].sample(this.progress);
	}

	@Override
	public double[] currentSamplesCopy() {
		return this.segments[this.index * 699550835].sample(this.progress);
	}

	@Override
	public float currentProgress() {
		return this.progress;
	}

	@Override
	public float currentValue() {
		return this.segments[this.index * 699550835].sampleValue(this.progress);
	}

	@Override
	public float currentValueCopy() {
		return this.segments[this.index * 699550835].sampleValue(this.progress);
	}

	@Override
	void advanceBy(float delta, float unused) {
		this.progress += delta;
		// Same cap as advance, without the exception wrapper.
		if(this.progress > this.segments[699550835 * this.index].duration()) {
			this.progress = this.segments[this.index * 699550835].duration();
		}

	}

	@Override
	public Point2 currentPointAlt() {
		Point2 point = Point2.create();
		double[] coords = this.segments[699550835 * this.index].sample(this.progress);
		point.x = (float) coords[0];
		point.y = (float) coords[1];
		point.z = (float) coords[2];
		return point;
	}

}
