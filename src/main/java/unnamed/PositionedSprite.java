/*
 * Holds a point with x, y and z, plus an id, a width and a float scale, with getters and setters
 * over them. The id and width are kept multiplied by constants and multiplied back on each read,
 * so any direct write to those fields must use the same form. The coordinate getters narrow the
 * point's components with an int cast. A static check tests a value against the shared bounds in
 * ValueRange.
 */
package unnamed;

public class PositionedSprite extends CacheEntry {
	public Point2 bounds;
	float scale;
	int width;
	int id;

	public final int getId() {
		// getIdRaw and getIdFromArg compute this same value.
		return this.id * -197665843;
	}

	public final int getBoundsY(final int y) {
		try {
			return (int) this.bounds.y;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.o(" + ')');
		}
	}

	public final int getBoundsX(final int x) {
		try {
			return (int) this.bounds.x;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.a(" + ')');
		}
	}

	public final int getBoundsZ(final int z) {
		try {
			return (int) this.bounds.z;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.t(" + ')');
		}
	}

	public final float getScale(final int unused) {
		try {
			return this.scale;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.s(" + ')');
		}
	}

	PositionedSprite(final int x, final int y, final int z, final int id, final int width, final float scale) {
		try {
			// Each instance gets its own point, which setBounds and setBoundsXYZ update in place.
			this.bounds = new Point2();
			this.bounds.set(x, y, z);
			this.id = id * 929597701;
			this.width = width * 610774659;
			this.scale = scale;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.<init>(" + ')');
		}
	}

	public final int getIdRaw() {
		return this.id * -197665843;
	}

	public void setScale(final float scale, final short mode) {
		try {
			this.scale = scale;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.b(" + ')');
		}
	}

	public void setBounds(final int x, final int y, final int z, final int flags) {
		try {
			this.bounds.set(x, y, z);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.w(" + ')');
		}
	}

	public final int getWidth(final int unused) {
		try {
			// Multiplies back the form the constructor stored.
			return this.width * 35950635;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.p(" + ')');
		}
	}

	public final int getBoundsYValue() {
		return (int) this.bounds.y;
	}

	public final int getBoundsXValue() {
		return (int) this.bounds.x;
	}

	public final float getScaleValue() {
		return this.scale;
	}

	public final int getIdFromArg(int arg) {
		try {
			return this.id * -197665843;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.x(" + ')');
		}
	}

	public final int getBoundsYRaw() {
		return (int) this.bounds.y;
	}

	public final int getBoundsXRaw() {
		return (int) this.bounds.x;
	}

	public final int getBoundsZRaw() {
		return (int) this.bounds.z;
	}

	public final float getScaleRaw() {
		return this.scale;
	}

	public final float getScaleAlt() {
		return this.scale;
	}

	public final float getScaleAlt2() {
		return this.scale;
	}

	public void setScaleValue(final float scale) {
		this.scale = scale;
	}

	public void setBoundsXYZ(final int x, final int y, final int z) {
		this.bounds.set(x, y, z);
	}

	/**
	 * Returns true when the value sits inside the configured range.
	 */
	static boolean isWithinRange(final int value, final int flag) {
		try {
			// Inclusive at both ends: the value qualifies when lower * 1321382897 <= value <=
			// upper * 1321382897, computed in int arithmetic. Flag 696980248 throws, but only for
			// values at or above the lower bound.
			if (value >= 1321382897 * ValueRange.lower.value) {
				if (flag == 696980248) {
					throw new IllegalStateException();
				}

				if (value <= 1321382897 * ValueRange.upper.value) {
					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afy.s(" + ')');
		}
	}
}
