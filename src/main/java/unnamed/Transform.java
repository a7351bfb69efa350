/*
 * Holds a static camera mode, per-instance rotation, scale and offset values, and script ops that
 * read a widget's target name and a character index. Rotation and the three offsets are stored
 * multiplied by constants. The three copy methods multiply each stored field again and pass it to
 * the six-argument constructor, which applies its own constant on the way in, while setFrom,
 * copyFrom, assignFrom and copyInto copy stored fields directly. Every copy path carries only
 * rotation, scaleZ, scaleX and the three offsets; depth, height, width, scaleY and scaleMode stay
 * zero in a new object and untouched in an assigned one.
 */
package unnamed;

public class Transform {

	/**
	 * Read elsewhere multiplied by 1225671807; drawMapIcon branches on the results 2 and 3.
	 */
	public static int mode;

	/**
	 * Switches to the given mode (written as mode * 192772991, as TileMap writes it) and drops the
	 * point the camera was turning to look at, as the end of a camera transition does. Reached
	 * through RenderContext.apply and applyMode. The guard is ignored.
	 */
	static void applyMode(int newMode, int guard) {
		mode = newMode * 192772991;
		ClientSettings.targetY = 778727007;
		EntryType.targetX = -1501000313;
	}

	int depth;
	int height;
	float scaleZ;
	float scaleX;
	int offsetTop;
	int offsetFront;
	int offsetBack;
	int rotation;
	int scaleMode;
	float scaleY;

	

	
	int width;

	Transform copy() {
		return new Transform(rotation * -962000919, scaleZ, scaleX, offsetTop * 867491599, -1202102931 * offsetFront,
				1605245777 * offsetBack);
	}

	Transform(int initialRot) {
		try {
			// Both scales start at 1.0, and the offsets stay zero.
			this.scaleX = this.scaleZ = 1.0F;
			this.rotation = -1141751719 * initialRot;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.<init>(" + ')');
		}
	}

	Transform copyWithFlag(int flag) {
		try {
			return new Transform(rotation * -962000919, scaleZ, scaleX, offsetTop * 867491599, -1202102931 * offsetFront,
					1605245777 * offsetBack);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.o(" + ')');
		}
	}

	void setFrom(Transform source, int flag) {
		// The flag is not read, and the body matches copyFrom.
		try {
			this.scaleZ = source.scaleZ;
			this.scaleX = source.scaleX;

			this.offsetTop = 1 * source.offsetTop;

			this.offsetFront = source.offsetFront * 1;
			this.rotation = source.rotation * 1;

			this.offsetBack = 1 * source.offsetBack;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.a(" + ')');
		}
	}

	Transform(int rotation, float scaleZ, float scaleX, int offsetTop, int offsetFront, int offsetBack) {
		try {
			// The 1.0 defaults are overwritten two lines later by the given scales.
			this.scaleX = this.scaleZ = 1.0F;
			this.rotation = -1141751719 * rotation;
			this.scaleZ = scaleZ;
			this.scaleX = scaleX;
			this.offsetTop = offsetTop * 667955183;
			this.offsetFront = offsetFront * -1907084187;
			this.offsetBack = offsetBack * -428077647;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.<init>(" + ')');
		}
	}

	Transform duplicate() {
		return new Transform(rotation * -962000919, scaleZ, scaleX, offsetTop * 867491599, -1202102931 * offsetFront,
				1605245777 * offsetBack);
	}

	void copyFrom(Transform source) {
		this.scaleZ = source.scaleZ;
		this.scaleX = source.scaleX;

		this.offsetTop = 1 * source.offsetTop;

		this.offsetFront = source.offsetFront * 1;
		this.rotation = source.rotation * 1;

		this.offsetBack = 1 * source.offsetBack;
	}

	void assignFrom(Transform source) {
		this.scaleZ = source.scaleZ;
		this.scaleX = source.scaleX;

		this.offsetTop = 1 * source.offsetTop;

		this.offsetFront = source.offsetFront * 1;
		this.rotation = source.rotation * 1;

		this.offsetBack = 1 * source.offsetBack;
	}

	/**
	 * Copies from the argument into this object, the same direction as copyFrom.
	 */
	void copyInto(Transform source) {
		this.scaleZ = source.scaleZ;
		this.scaleX = source.scaleX;

		this.offsetTop = 1 * source.offsetTop;

		this.offsetFront = source.offsetFront * 1;
		this.rotation = source.rotation * 1;

		this.offsetBack = 1 * source.offsetBack;
	}

	public static boolean isInRange(int value, int check) {
		try {
			boolean inRange;
			// Both bounds are inclusive. With check at or above 1278382825, an in-range value
			// throws instead of returning true.
			if (value >= ValueBound.LOWER.value * 1321382897 && value <= ValueBound.UPPER.value * 1321382897) {
				if(check >= 1278382825)throw new IllegalStateException();
				inRange = true;
			} else {
				inRange = false;
			}

			return inRange;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.b(" + ')');
		}
	}

	static final void opGetTargetName(ScriptState state, int check) {
		try {
			// Uses the secondary frame's widget when state.secondary is set, and the primary
			// frame's otherwise. A null targetName is written as the empty string.
			Widget component = (state.secondary ? state.secondaryFrame : state.primaryFrame).widget;
			if (null == component.targetName) {
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
			} else {
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = component.targetName;
			}
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.qy(" + ')');
		}
	}

	static final void opCharIndexOf(ScriptState state, int check) {
		try {
			// Both operands are taken with one adjustment: begin, then the character code in the
			// next slot.
			state.intStackSize -= 1977707898;
			int begin = state.intStack[state.intStackSize * -117934955];
			int who = state.intStack[1 + state.intStackSize * -117934955];
			// A code of -1 writes -1 without a lookup. Any other code is cast to char, keeping its
			// low 16 bits, and searched in the definition loaded for begin.
			if (-1 == who) {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
			}else {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ClientConfig2.definitions.lookup(begin, (byte) -117).indexOf((char) who, (byte) 105);
			}
		}catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "az.aek(" + ')');
		}
	}

}
