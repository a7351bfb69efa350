/*
 * Holds the settings of one scene camera and turns them into per-frame view data. The settings
 * cover the object it is placed around (a scene handle picked by setRenderType), where it stands
 * (a control state picked by applyProfile), view angles, near and far sizes, offsets, bounds,
 * distances and a table of effects. Most setters first ask isActive, which compares lockState with
 * the worldType fixed at construction, and many also need viewType.flagged set or clear; a failed
 * check usually throws CameraException before anything is written. Per frame, renderFrame updates
 * the control state, scene handle and effects; once both parts report ready, renderScene or apply
 * aims the control state at the handle's target and sets a perspective or orthographic projection.
 * Heading and pitch come from the vector between the handle's point and the control state's point,
 * and most methods pass any RuntimeException to MapRegionLoader.wrapException before rethrowing.
 */
package unnamed;

import java.util.Iterator;

public abstract class CameraController2 {
	/**
	 * Same value that the reset methods write into every component of minBounds and maxBounds.
	 */
	public static final float INFINITY_LIMIT = Float.POSITIVE_INFINITY;
	/**
	 * These repeat the 50 and 10000 that the reset methods give minSize and maxSize and that the
	 * size setters substitute for arguments below 1. Those places write the literals directly, so
	 * changing these constants alone does not change what this class stores.
	 */
	static final int DEFAULT_MIN_SIZE = 50;
	static final int DEFAULT_MAX_SIZE = 10000;
	public static Checksum sharedEngine;
	public static BufferPool sharedBuffers;
	/**
	 * Fixed at construction. isActive compares it with lockState: a PRIMARY world is active only
	 * under a PRIMARY lock, a SECONDARY world only under a SECONDARY lock, and any other world
	 * type is never active.
	 */
	final WorldType worldType;
	/**
	 * computeView passes positionOffset when its bounds argument is false and altPositionOffset
	 * when it is true. Both reset to (100, 100, 100), and the offset setters write them only while
	 * viewType.flagged is set.
	 */
	final Point2 positionOffset;
	final Point2 altPositionOffset;
	final float speedScale;
	/**
	 * minZoom and farPlane hold 10 and 5120, the same values as the minDistance and maxDistance
	 * defaults; the view computations here read the distance fields, not these.
	 */
	final float minZoom;
	/**
	 * Paired by computeView's bounds argument in the same way as the offsets: false reads
	 * minBounds, true reads maxBounds. Both reset to positive infinity in every component.
	 */
	final Point2 minBounds;
	final Point2 maxBounds;
	final ResourceProvider layout;
	/**
	 * lookVector and focusOffset, with zoomLimit and zoomLimitAlt, feed only the LOCKED_MODE
	 * branch of computeView: bounds false picks lookVector and zoomLimit, bounds true picks
	 * focusOffset and zoomLimitAlt.
	 */
	final Point2 lookVector;
	final Point2 focusOffset;
	final float farPlane;
	/**
	 * Every reset method here sets NONE, which makes renderScene and apply build a perspective
	 * projection; any other value selects the orthographic one.
	 */
	IdEnum activeState;
	/**
	 * currentProfile and controlState are written together by the applyProfile methods, and
	 * renderType and sceneHandle by setRenderType. The control state supplies the "back" point and
	 * the scene handle the "front" point for heading and pitch.
	 */
	CameraProfile currentProfile;
	DefinitionLookup renderType;
	ModeSwitch controlState;
	SceneHandle sceneHandle;
	boolean enabled;
	boolean inputEnabled;
	float smoothing;
	/**
	 * Set in the constructor and by setDistances, setLimitsB and the resetLimits methods.
	 * resetState does not touch them, so distances survive a state reset and only a resetLimits
	 * call restores 5120, 10 and 1.
	 */
	float maxDistance;
	float minDistance;
	float distanceRate;
	float zoomLimit;
	float zoomLimitAlt;
	/**
	 * Decides whether isActive passes. applyProfile and setRenderType also compare it with PRIMARY
	 * directly, without looking at worldType.
	 */
	StateFlag lockState;
	/**
	 * Chooses the branch computeView takes. Its flagged value also splits the setters: offset,
	 * bounds and tick setters need flagged set, while look and zoom setters need it clear.
	 */
	PlayerMode viewType;
	/**
	 * setTick writes tick * -1298536347 here, and computeView reads frameCounter * 1074956653, so
	 * the two multipliers work as a pair and one cannot change without the other.
	 */
	int frameCounter;
	float zoomScale;
	/**
	 * Effects are stored under the key effect.priority * -604438063 (see addEffect). getEffect and
	 * notifyEffect look up by whatever key they are given, and each reset method clears the table.
	 */
	NodeTable effects;
	float minSize;
	float maxSize;
	/**
	 * Radians; every reset sets both to π/2. apply turns pitch into the x scale p[0] and yaw into
	 * the y scale p[5]. getYaw does not return this yaw field; it returns computeHeading.
	 */
	float pitch;
	float yaw;
	/**
	 * Read only as pendingFlags * 610982861, the orthographic width in renderScene and apply; each
	 * reset writes -433869543 for that product to use.
	 */
	int pendingFlags;

	/**
	 * The final vectors and the effects table are created before resetState, because resetState
	 * writes into the vectors and clears the table. worldType is assigned before it too, because
	 * resetState reads worldType to pick lockState. With full = true, a camera in either the
	 * PRIMARY or the SECONDARY world starts with a matching lock, so isActive is true right after
	 * construction.
	 */
	CameraController2(WorldType worldType, ResourceProvider layout) {
		try {
			positionOffset = new Point2();
			altPositionOffset = new Point2();
			speedScale = 1.0F;
			farPlane = 5120.0F;
			minZoom = 10.0F;
			// resetState leaves these distances alone, so this is where the camera first gets
			// them.
			maxDistance = 5120.0F;
			minDistance = 10.0F;
			distanceRate = 1.0F;
			minBounds = new Point2();
			maxBounds = new Point2();
			lookVector = new Point2();
			focusOffset = new Point2();
			frameCounter = 0;
			zoomScale = 1.0F;
			effects = new NodeTable(8);
			this.worldType = worldType;
			this.layout = layout;
			resetState(true, (byte) 8);
		} catch (RuntimeException ex) {
			// Any RuntimeException from the body goes to MapRegionLoader.wrapException with a
			// label for this method, and whatever that returns is thrown; the same pattern recurs
			// in most methods below.
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.<init>(").append(')').toString());
		}
	}

	// The stack counters are stored in an encoded form and decoded with the multipliers below.
	static final void opPushInt(ScriptState state, int code) {
		try {
			// The int-stack counter is adjusted first, and then the slot one below the position it
			// now names gets context.value times its multiplier; the code argument is not read.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = state.context.value * -701486889;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.atm(").append(')').toString());
		}
	}

	static final void opSubstring(ScriptState state, int code) {
		try {
			// The object-stack counter is adjusted before the read. A value there that is not a
			// String gives ClassCastException, which is wrapped like any other RuntimeException.
			String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			state.intStackSize -= 1977707898;
			// After the int-stack counter is adjusted, start comes from the slot it names and end
			// from the slot just after it.
			int start = state.intStack[state.intStackSize * -117934955];
			int end = state.intStack[state.intStackSize * -117934955 + 1];
			// substring throws StringIndexOutOfBoundsException when start < 0, end > length or
			// start > end, and a null text gives NullPointerException; both reach wrapException.
			// For example, "camera" with start 1 and end 4 yields "ame", written back on the
			// object stack.
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = text.substring(start, end);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.abd(").append(')').toString());
		}
	}

	float getZeroA() {
		return 0.0F;
	}

	float getZeroB() {
		return 0.0F;
	}

	/**
	 * Replaces positionOffset rather than adding to it. An inactive camera or a view type without
	 * flagged gives CameraException before the write.
	 */
	public void extendPositionOffsetB(Point2 delta) throws CameraException {
		if (!isActive((byte) 91) || !viewType.flagged) throw new CameraException();
		positionOffset.set(delta);
	}

	/**
	 * While lockState is PRIMARY the type can be changed only with full = true, otherwise
	 * CameraException; a reason of -1 or above then raises IllegalStateException first.
	 */
	public SceneHandle setRenderType(DefinitionLookup type, boolean full, byte reason) throws CameraException {
		try {
			if (lockState == StateFlag.PRIMARY) {
				if (reason >= -1) throw new IllegalStateException();
				if (!full) throw new CameraException();
			}
			// renderType changes even when type matches none of the five branches (null included).
			// The previous sceneHandle then stays and is returned, so the two fields can name
			// different types.
			renderType = type;
			if (DefinitionLookup.MODEL == type) {
				// Each branch builds a new handle around this controller and drops the old one, so
				// any state held by the previous handle is lost.
				sceneHandle = new ModelActor(this);
			} else if (DefinitionLookup.CONNECTION == type) {
				sceneHandle = new ConnectionState(this);
			} else if (DefinitionLookup.CURVE == type) {
				sceneHandle = new CurveSceneHandle(this);
			} else if (DefinitionLookup.FLOAT_CURVE_ALT == type) {
				// For the FLOAT_CURVE_ALT type, a reason of -1 or above raises
				// IllegalStateException after renderType has already been written.
				if (reason >= -1) throw new IllegalStateException();
				sceneHandle = new FloatCurve2(this);
			} else if (DefinitionLookup.FLOAT_CURVE == type) {
				sceneHandle = new FloatCurve(this);
			}
			return sceneHandle;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.s(").append(')').toString());
		}
	}

	/**
	 * Checks lockState directly, not isActive. A PRIMARY lock demands override whatever the world
	 * type is, and a SECONDARY lock never does. For example, a SECONDARY world after a partial
	 * reset holds a PRIMARY lock, so applyProfile(MODE_A, false) throws but applyProfile(MODE_A,
	 * true) builds a ModeSwitchA. A profile matching no branch changes currentProfile but keeps
	 * the old controlState.
	 */
	public ModeSwitch applyProfile(CameraProfile profile, boolean override) throws CameraException {
		if (lockState == StateFlag.PRIMARY && !override) throw new CameraException();
		currentProfile = profile;
		if (CameraProfile.MODE_A == profile) controlState = new ModeSwitchA(this);
		else if (CameraProfile.MODE_B == profile) controlState = new ModeSwitchB(this);
		else if (CameraProfile.MODE_C == profile) controlState = new ModeSwitchC(this);
		else if (CameraProfile.MODE_D == profile) controlState = new ModeSwitchD(this);
		else if (CameraProfile.MODE_E == profile) controlState = new ModeSwitchE(this);
		else if (CameraProfile.MODE_F == profile) controlState = new ModeSwitchF(this);
		else if (CameraProfile.MODE_G == profile) controlState = new ModeSwitchG(this);
		return controlState;
	}

	/**
	 * Makes the same choice as applyProfile. With a reason of -1 or above, a PRIMARY lock, or a
	 * profile from MODE_B to MODE_D, gives IllegalStateException; in the MODE_B to MODE_D case,
	 * currentProfile has already been replaced.
	 */
	public ModeSwitch applyProfileChecked(CameraProfile profile, boolean override, byte reason) throws CameraException {
		try {
			if (lockState == StateFlag.PRIMARY) {
				if (reason >= -1) throw new IllegalStateException();
				if (!override) {
					if (reason >= -1) throw new IllegalStateException();
					throw new CameraException();
				}
			}
			currentProfile = profile;
			if (CameraProfile.MODE_A == profile) controlState = new ModeSwitchA(this);
			else if (CameraProfile.MODE_B == profile) {
				if (reason >= -1) throw new IllegalStateException();
				controlState = new ModeSwitchB(this);
			} else if (CameraProfile.MODE_C == profile) {
				if (reason >= -1) throw new IllegalStateException();
				controlState = new ModeSwitchC(this);
			} else if (CameraProfile.MODE_D == profile) {
				if (reason >= -1) throw new IllegalStateException();
				controlState = new ModeSwitchD(this);
			} else if (CameraProfile.MODE_E == profile) controlState = new ModeSwitchE(this);
			else if (CameraProfile.MODE_F == profile) controlState = new ModeSwitchF(this);
			else if (CameraProfile.MODE_G == profile) controlState = new ModeSwitchG(this);
			return controlState;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.p(").append(')').toString());
		}
	}

	/**
	 * Builds a new Matrix3 from the heading, the pitch and a zero third angle. Without a ready
	 * scene handle and control state, the heading falls back to π and the pitch to 0, so the
	 * matrix is not the identity even then.
	 */
	public Matrix3 buildRotation(int flag) {
		try {
			Matrix3 rot = Matrix3.create();
			float heading = computeHeadingB((byte) -85);
			float pitch = computePitchA(1887671943);
			float zeroPitch = getZero((byte) 45);
			rot.setRotation(heading, pitch, zeroPitch);
			return rot;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ag(").append(')').toString());
		}
	}

	/**
	 * Same result as buildRotation without the exception wrapper; buildRotationC and
	 * buildRotationD are the same again.
	 */
	public Matrix3 buildRotationB() {
		Matrix3 rot = Matrix3.create();
		float heading = computeHeadingB((byte) -56);
		float pitch = computePitchA(1752027998);
		float zeroPitch = getZero((byte) 18);
		rot.setRotation(heading, pitch, zeroPitch);
		return rot;
	}

	public Matrix3 buildRotationC() {
		Matrix3 rot = Matrix3.create();
		float heading = computeHeadingB((byte) -89);
		float pitch = computePitchA(1826560177);
		float zeroPitch = getZero((byte) -52);
		rot.setRotation(heading, pitch, zeroPitch);
		return rot;
	}

	public Matrix3 buildRotationD() {
		Matrix3 rot = Matrix3.create();
		float heading = computeHeadingB((byte) -23);
		float pitch = computePitchA(1976875220);
		float zeroPitch = getZero((byte) 41);
		rot.setRotation(heading, pitch, zeroPitch);
		return rot;
	}

	public CameraProfile getProfile() {
		return currentProfile;
	}

	public CameraProfile getProfile(int guard) {
		return currentProfile;
	}

	/** The render type the scene handle was chosen by (setRenderType). */
	public DefinitionLookup getMode(int guard) {
		return renderType;
	}

	public DefinitionLookup getType(int guard) {
		return renderType;
	}

	/** The scene handle: what the camera is placed around. */
	public SceneHandle getSubject(int guard) {
		return sceneHandle;
	}

	/** The scene handle, asked whether it is a curve before the curve is played (StepKind.playEffect). */
	public SceneHandle getCapability(int guard) {
		return sceneHandle;
	}

	/** The scene handle, which a curve render type makes a CurveBase. */
	public SceneHandle getCurve(int guard) {
		return sceneHandle;
	}

	/** setZoom under the name the script op that sets the look direction and scale calls. */
	public void applyTransform(Point2 direction, float magnitude, int reason) throws CameraException {
		setZoom(direction, magnitude, reason);
	}

	public SceneHandle getActor(int guard) {
		return sceneHandle;
	}

	public SceneHandle getHandler(int guard) {
		return sceneHandle;
	}

	/** The control state of the current profile: where the camera looks. */
	public ModeSwitch getTarget(int guard) {
		return controlState;
	}

	/**
	 * Any value below 1, including 0 and negatives, is replaced by its default before the order
	 * check. For example, (0, 20) becomes (50, 20), which fails because 50 >= 20; (10, 0) becomes
	 * (10, 10000) and is stored. The check keeps minSize strictly below maxSize, which the far −
	 * near divisions in apply rely on.
	 */
	public void setSizeB(float minSizeVal, float maxSizeVal) throws CameraException {
		if (!isActive((byte) 106)) throw new CameraException();
		if (minSizeVal < 1.0F) minSizeVal = 50.0F;
		if (maxSizeVal < 1.0F) maxSizeVal = 10000.0F;
		if (minSizeVal >= maxSizeVal) throw new CameraException();
		minSize = minSizeVal;
		maxSize = maxSizeVal;
	}

	/**
	 * Writes the same values as resetState, without its wrapper or its reason check; the distances
	 * are not reset here either.
	 */
	public void resetDefaults(boolean full) {
		activeState = IdEnum.NONE;
		currentProfile = null;
		controlState = null;
		renderType = null;
		sceneHandle = null;
		// Worked cases: in a PRIMARY world the lock is always PRIMARY. In a SECONDARY world, full
		// = true gives SECONDARY and leaves the camera active, while full = false gives PRIMARY,
		// so every isActive-gated setter then throws until setState changes the lock.
		if (WorldType.PRIMARY == worldType || !full) lockState = StateFlag.PRIMARY;
		else lockState = StateFlag.SECONDARY;
		viewType = PlayerMode.ALT_MODE;
		positionOffset.set(100.0F, 100.0F, 100.0F);
		altPositionOffset.set(100.0F, 100.0F, 100.0F);
		smoothing = 0.05F;
		minBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		maxBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		lookVector.set(1.0F, 1.0F, 1.0F);
		focusOffset.set(1.0F, 1.0F, 1.0F);
		zoomLimit = 1.1F;
		zoomLimitAlt = 1.1F;
		minSize = 50.0F;
		maxSize = 10000.0F;
		yaw = 1.5707964F;
		pitch = 1.5707964F;
		pendingFlags = -433869543;
		enabled = true;
		inputEnabled = true;
		frameCounter = 0;
		zoomScale = 1.0F;
		// Only the contents are cleared; the same NodeTable stays in use.
		effects.clear((byte) 46);
	}

	/**
	 * Identical to resetDefaults.
	 */
	public void resetDefaultsB(boolean full) {
		activeState = IdEnum.NONE;
		currentProfile = null;
		controlState = null;
		renderType = null;
		sceneHandle = null;
		if (WorldType.PRIMARY == worldType || !full) lockState = StateFlag.PRIMARY;
		else lockState = StateFlag.SECONDARY;
		viewType = PlayerMode.ALT_MODE;
		positionOffset.set(100.0F, 100.0F, 100.0F);
		altPositionOffset.set(100.0F, 100.0F, 100.0F);
		smoothing = 0.05F;
		minBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		maxBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		lookVector.set(1.0F, 1.0F, 1.0F);
		focusOffset.set(1.0F, 1.0F, 1.0F);
		zoomLimit = 1.1F;
		zoomLimitAlt = 1.1F;
		minSize = 50.0F;
		maxSize = 10000.0F;
		yaw = 1.5707964F;
		pitch = 1.5707964F;
		pendingFlags = -433869543;
		enabled = true;
		inputEnabled = true;
		frameCounter = 0;
		zoomScale = 1.0F;
		effects.clear((byte) 61);
	}

	/**
	 * Same as extendPositionOffsetB; extendPositionOffsetC is the same again.
	 */
	public void extendPositionOffset(Point2 delta) throws CameraException {
		if (!isActive((byte) 98) || !viewType.flagged) throw new CameraException();
		positionOffset.set(delta);
	}

	public void extendPositionOffsetC(Point2 delta) throws CameraException {
		if (!isActive((byte) 34) || !viewType.flagged) throw new CameraException();
		positionOffset.set(delta);
	}

	/**
	 * Only an active camera with a flagged view writes the offset. An active camera whose view
	 * lacks flagged returns with nothing written when reason is not 637894259, and throws
	 * CameraException when it is; an inactive camera always throws. apply passes its reason
	 * straight through.
	 */
	public void extendPositionOffsetChecked(Point2 delta, int reason) throws CameraException {
		try {
			if (isActive((byte) 19)) {
				if (viewType.flagged) {
					positionOffset.set(delta);
					return;
				}
				if (reason != 637894259) return;
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.u(").append(')').toString());
		}
	}

	/** extendPositionOffsetChecked under the name the script ops call it by. */
	public void apply(Point2 delta, int reason) throws CameraException {
		this.extendPositionOffsetChecked(delta, reason);
	}

	/**
	 * Writes altPositionOffset, the offset that computeView uses when bounds is true.
	 */
	public void extendAltPosition(Point2 delta) throws CameraException {
		if (!isActive((byte) 66) || !viewType.flagged) throw new CameraException();
		altPositionOffset.set(delta);
	}

	/**
	 * On an active camera, a reason of -752483909 or above returns at once with nothing written;
	 * only a lower reason with a flagged view stores the offset.
	 */
	public void extendAltPositionChecked(Point2 delta, int reason) throws CameraException {
		try {
			if (isActive((byte) 13)) {
				if (reason >= -752483909) return;
				if (viewType.flagged) {
					altPositionOffset.set(delta);
					return;
				}
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.g(").append(')').toString());
		}
	}

	/**
	 * On an active camera, the bounds are written only when reason is exactly 7 and the view is
	 * flagged; any other reason returns silently. setBounds passes its reason through, so its
	 * callers need 7 for the write to take effect.
	 */
	public void extendMin(Point2 delta, byte reason) throws CameraException {
		try {
			if (isActive((byte) 68)) {
				if (reason != 7) return;
				if (viewType.flagged) {
					minBounds.set(delta);
					return;
				}
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.v(").append(')').toString());
		}
	}

	/**
	 * Same write as extendMin without the reason check; extendMinC, extendMinD and extendMinE are
	 * identical to this one.
	 */
	public void extendMinB(Point2 delta) throws CameraException {
		if (!isActive((byte) 99) || !viewType.flagged) throw new CameraException();
		minBounds.set(delta);
	}

	public void extendMinC(Point2 delta) throws CameraException {
		if (!isActive((byte) 86) || !viewType.flagged) throw new CameraException();
		minBounds.set(delta);
	}

	public void extendMinD(Point2 delta) throws CameraException {
		if (!isActive((byte) 84) || !viewType.flagged) throw new CameraException();
		minBounds.set(delta);
	}

	public void extendMinE(Point2 delta) throws CameraException {
		if (!isActive((byte) 44) || !viewType.flagged) throw new CameraException();
		minBounds.set(delta);
	}

	/**
	 * On an active camera, a reason of -1315513866 or below raises IllegalStateException before
	 * the flagged check, so only higher reasons can store maxBounds.
	 */
	public void extendMax(Point2 delta, int reason) throws CameraException {
		try {
			if (isActive((byte) 38)) {
				if (reason <= -1315513866) throw new IllegalStateException();
				if (viewType.flagged) {
					maxBounds.set(delta);
					return;
				}
				if (reason <= -1315513866) return;
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.r(").append(')').toString());
		}
	}

	/**
	 * Same write as extendMax without the reason check; extendMaxC is identical.
	 */
	public void extendMaxB(Point2 delta) throws CameraException {
		if (!isActive((byte) 3) || !viewType.flagged) throw new CameraException();
		maxBounds.set(delta);
	}

	public void extendMaxC(Point2 delta) throws CameraException {
		if (!isActive((byte) 122) || !viewType.flagged) throw new CameraException();
		maxBounds.set(delta);
	}

	/**
	 * Here the flag condition is the reverse of the offset setters: viewType.flagged must be
	 * clear. Only the bounds-true pair (focusOffset and zoomLimitAlt) is written, exactly as in
	 * setZoomAlt.
	 */
	public void setZoomLimit(Point2 direction, float magnitude) throws CameraException {
		if (!isActive((byte) 33) || viewType.flagged) throw new CameraException();
		focusOffset.set(direction);
		zoomLimitAlt = magnitude;
	}

	public void setZoomAlt(Point2 direction, float magnitude) throws CameraException {
		if (!isActive((byte) 17) || viewType.flagged) throw new CameraException();
		focusOffset.set(direction);
		zoomLimitAlt = magnitude;
	}

	/**
	 * Writes both pairs with the same direction and magnitude, so the LOCKED_MODE branch of
	 * computeView gets the same vector and limit whatever its bounds argument is. setZoomAltB and
	 * setZoomB do the same.
	 */
	public void setZoomLimitB(Point2 direction, float magnitude) throws CameraException {
		if (!isActive((byte) 20) || viewType.flagged) throw new CameraException();
		lookVector.set(direction);
		focusOffset.set(direction);
		zoomLimit = magnitude;
		zoomLimitAlt = magnitude;
	}

	public void setZoomAltB(Point2 direction, float magnitude) throws CameraException {
		if (!isActive((byte) 84) || viewType.flagged) throw new CameraException();
		lookVector.set(direction);
		focusOffset.set(direction);
		zoomLimit = magnitude;
		zoomLimitAlt = magnitude;
	}

	/**
	 * On an active camera, a reason of 1159588888 or above raises IllegalStateException.
	 * applyTransform passes its reason through unchanged, so the same rule holds there.
	 */
	public void setZoom(Point2 direction, float magnitude, int reason) throws CameraException {
		try {
			if (isActive((byte) 16)) {
				if (reason >= 1159588888) throw new IllegalStateException();
				if (!viewType.flagged) {
					lookVector.set(direction);
					focusOffset.set(direction);
					zoomLimit = magnitude;
					zoomLimitAlt = magnitude;
					return;
				}
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.k(").append(')').toString());
		}
	}

	public void setZoomB(Point2 direction, float magnitude) throws CameraException {
		if (!isActive((byte) 110) || viewType.flagged) throw new CameraException();
		lookVector.set(direction);
		focusOffset.set(direction);
		zoomLimit = magnitude;
		zoomLimitAlt = magnitude;
	}

	/**
	 * Writes only the bounds-true pair. On an active camera, a reason of 0 raises
	 * IllegalStateException before anything is stored.
	 */
	public void setZoomD(Point2 direction, float magnitude, byte reason) throws CameraException {
		try {
			if (isActive((byte) 30)) {
				if (reason == 0) throw new IllegalStateException();
				if (!viewType.flagged) {
					focusOffset.set(direction);
					zoomLimitAlt = magnitude;
					return;
				}
				if (reason == 0) return;
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.e(").append(')').toString());
		}
	}

	/**
	 * No range check: any float is stored. apply later divides by tan(angle / 2), so a zero angle
	 * there gives an infinite scale. setAnglesB and setAnglesC are identical.
	 */
	public void setAnglesA(float newPitch, float newYaw) throws CameraException {
		if (!isActive((byte) 90)) throw new CameraException();
		pitch = newPitch;
		yaw = newYaw;
	}

	public void setAnglesB(float newPitch, float newYaw) throws CameraException {
		if (!isActive((byte) 21)) throw new CameraException();
		pitch = newPitch;
		yaw = newYaw;
	}

	public void setAnglesC(float newPitch, float newYaw) throws CameraException {
		if (!isActive((byte) 5)) throw new CameraException();
		pitch = newPitch;
		yaw = newYaw;
	}

	/**
	 * An inactive camera throws CameraException only when reason is 1474525312; any other reason
	 * returns with the angles unchanged. setPerspective passes its reason through.
	 */
	public void setAngles(float newPitch, float newYaw, int reason) throws CameraException {
		try {
			if (!isActive((byte) 127)) {
				if (reason == 1474525312) throw new CameraException();
			} else {
				pitch = newPitch;
				yaw = newYaw;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.l(").append(')').toString());
		}
	}

	/**
	 * When inactive, a reason other than 1014302743 gives IllegalStateException (wrapped), and
	 * that value gives CameraException.
	 */
	public void setFlags(boolean isEnabled, boolean lookEnabled, int reason) throws CameraException {
		try {
			if (!isActive((byte) 37)) {
				if (reason != 1014302743) throw new IllegalStateException();
				throw new CameraException();
			}
			enabled = isEnabled;
			inputEnabled = lookEnabled;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.c(").append(')').toString());
		}
	}

	public void setFlagsB(boolean isEnabled, boolean lookEnabled) throws CameraException {
		if (!isActive((byte) 89)) throw new CameraException();
		enabled = isEnabled;
		inputEnabled = lookEnabled;
	}

	public void setFlagsC(boolean isEnabled, boolean lookEnabled) throws CameraException {
		if (!isActive((byte) 62)) throw new CameraException();
		enabled = isEnabled;
		inputEnabled = lookEnabled;
	}

	public ResourceProvider getLayout() {
		return layout;
	}

	public ResourceProvider getLayoutE(int reason) {
		return layout;
	}

	/**
	 * Reset default 0.05; only the smoothing setters change it.
	 */
	public float getSmoothing(int flag) {
		try {
			return smoothing;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.af(").append(')').toString());
		}
	}

	public ResourceProvider getLayoutB() {
		return layout;
	}

	public ResourceProvider getLayoutC() {
		return layout;
	}

	public ResourceProvider getLayoutD() {
		return layout;
	}

	public ResourceProvider getLayoutChecked(int reason) {
		try {
			return layout;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.aq(").append(')').toString());
		}
	}

	/**
	 * Returns the field object itself, so changes made through it skip the isActive and flagged
	 * checks of the offset setters. The same holds for the other getters of vectors and bounds
	 * below.
	 */
	public Point2 getPositionOffset(int flag) {
		try {
			return positionOffset;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.at(").append(')').toString());
		}
	}

	public Point2 getPositionOffsetB(int flag) {
		try {
			return altPositionOffset;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ac(").append(')').toString());
		}
	}

	public float getMinSize(int reason) {
		try {
			return minSize;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.aa(").append(')').toString());
		}
	}

	public float getMaxSize(int reason) {
		try {
			return maxSize;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ah(").append(')').toString());
		}
	}

	public float getPitch(int flag) {
		try {
			return pitch;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ay(").append(')').toString());
		}
	}

	public StateFlag getState(int reason) {
		try {
			return lockState;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ar(").append(')').toString());
		}
	}

	public StateFlag getStateB() {
		return lockState;
	}

	/**
	 * No isActive check. This is how the lock changes after construction, and a change turns every
	 * isActive-gated setter on or off. For example, in a PRIMARY world, setState(SECONDARY) makes
	 * every such setter throw until PRIMARY is restored. setStateB to setStateD do the same.
	 */
	public void setState(StateFlag newState, byte reason) {
		try {
			lockState = newState;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.x(").append(')').toString());
		}
	}

	public void setStateB(StateFlag newState) {
		lockState = newState;
	}

	public void setStateC(StateFlag newState) {
		lockState = newState;
	}

	public void setStateD(StateFlag newState) {
		lockState = newState;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLookEnabled(byte reason) {
		try {
			return inputEnabled;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.al(").append(')').toString());
		}
	}

	public SceneHandle getSceneHandle(int reason) {
		try {
			return sceneHandle;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.as(").append(')').toString());
		}
	}

	public ModeSwitch getControlState() {
		return controlState;
	}

	public SceneHandle getSceneHandleB() {
		return sceneHandle;
	}

	public SceneHandle getSceneHandleC() {
		return sceneHandle;
	}

	public ModeSwitch getControlStateB(int reason) {
		try {
			return controlState;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ae(").append(')').toString());
		}
	}

	public ModeSwitch getControlStateC() {
		return controlState;
	}

	public Point2 getMinBoundsB(int reason) {
		try {
			return minBounds;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.an(").append(')').toString());
		}
	}

	public Point2 getMaxBoundsB(int reason) {
		try {
			return maxBounds;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.av(").append(')').toString());
		}
	}

	public Point2 getMinBoundsAlt() {
		return minBounds;
	}

	public Point2 getMinBoundsC() {
		return minBounds;
	}

	public Point2 getMaxBoundsC() {
		return maxBounds;
	}

	public Point2 getMaxBoundsD() {
		return maxBounds;
	}

	public CameraProfile getProfileAlt() {
		return currentProfile;
	}

	/**
	 * Same as applyProfile; applyProfileC is identical too.
	 */
	public ModeSwitch applyProfileB(CameraProfile profile, boolean override) throws CameraException {
		if (lockState == StateFlag.PRIMARY && !override) throw new CameraException();
		currentProfile = profile;
		if (CameraProfile.MODE_A == profile) controlState = new ModeSwitchA(this);
		else if (CameraProfile.MODE_B == profile) controlState = new ModeSwitchB(this);
		else if (CameraProfile.MODE_C == profile) controlState = new ModeSwitchC(this);
		else if (CameraProfile.MODE_D == profile) controlState = new ModeSwitchD(this);
		else if (CameraProfile.MODE_E == profile) controlState = new ModeSwitchE(this);
		else if (CameraProfile.MODE_F == profile) controlState = new ModeSwitchF(this);
		else if (CameraProfile.MODE_G == profile) controlState = new ModeSwitchG(this);
		return controlState;
	}

	public ModeSwitch applyProfileC(CameraProfile profile, boolean override) throws CameraException {
		if (lockState == StateFlag.PRIMARY && !override) throw new CameraException();
		currentProfile = profile;
		if (CameraProfile.MODE_A == profile) controlState = new ModeSwitchA(this);
		else if (CameraProfile.MODE_B == profile) controlState = new ModeSwitchB(this);
		else if (CameraProfile.MODE_C == profile) controlState = new ModeSwitchC(this);
		else if (CameraProfile.MODE_D == profile) controlState = new ModeSwitchD(this);
		else if (CameraProfile.MODE_E == profile) controlState = new ModeSwitchE(this);
		else if (CameraProfile.MODE_F == profile) controlState = new ModeSwitchF(this);
		else if (CameraProfile.MODE_G == profile) controlState = new ModeSwitchG(this);
		return controlState;
	}

	/**
	 * Follows computeView's dispatch. Its reason checks can end the DEFAULT_MODE branch early when
	 * bounds is true, and the ALT_MODE branch as soon as reason is -283264988 or above.
	 */
	public void computeViewChecked(boolean bounds, float magnitude, Point2 origin, Matrix3 rotation, Point2 target, Point2 up, int reason) {
		try {
			if (viewType == PlayerMode.DEFAULT_MODE) {
				Point2 minVec;
				if (bounds) {
					if (reason >= -283264988) return;
					minVec = maxBounds;
				} else minVec = minBounds;
				Point2 posVec;
				if (bounds) {
					if (reason >= -283264988) throw new IllegalStateException();
					posVec = altPositionOffset;
				} else posVec = positionOffset;
				// DEFAULT_MODE gets no rotation matrix. frameCounter is passed as its product with
				// 1074956653, the same pairing setTick uses.
				SoundHandler.computeView(magnitude, origin, target, up, minVec, posVec, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, (byte) -52);
			} else if (PlayerMode.ALT_MODE == viewType) {
				if (reason >= -283264988) return;
				Point2 minVec;
				if (bounds) {
					if (reason >= -283264988) return;
					minVec = maxBounds;
				} else minVec = minBounds;
				Point2 posVec;
				if (bounds) {
					if (reason >= -283264988) return;
					posVec = altPositionOffset;
				} else posVec = positionOffset;
				// ALT_MODE gets the same inputs as DEFAULT_MODE plus the rotation matrix.
				MusicPlayer2.computeView(magnitude, origin, rotation, target, up, minVec, posVec, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, -2056601582);
			} else if (viewType == PlayerMode.LOCKED_MODE) {
				if (reason >= -283264988) throw new IllegalStateException();
				Point2 searchVec = bounds ? focusOffset : lookVector;
				float limit = bounds ? zoomLimitAlt : zoomLimit;
				// LOCKED_MODE does not use the offsets, bounds, frame counter or zoomScale; it
				// uses the look or focus vector, its limit, and distanceRate in place of
				// minDistance.
				InterpolatedGrid.computeSpotlight(magnitude, origin, rotation, target, up, searchVec, limit, maxDistance, distanceRate, (byte) -18);
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.t(").append(')').toString());
		}
	}

	/**
	 * The control state is updated before the scene handle, and effects after both. Each part is
	 * skipped while null, so frames can run before applyProfile or setRenderType has been called.
	 */
	public void renderFrame(float magnitude, int[][][] heightMap, LightData lightData, int x, int y, int reason) {
		try {
			if (null != controlState) {
				if (reason <= -1656508178) return;
				controlState.update(magnitude, (byte) 78);
			}
			if (null != sceneHandle) sceneHandle.update(magnitude, heightMap, lightData, x, y, (byte) -124);
			for (Iterator it = effects.iterator(); it.hasNext(); ) {
				if (reason <= -1656508178) throw new IllegalStateException();
				EffectFactory effect = (EffectFactory) it.next();
				effect.applyScale(magnitude, -1021324828);
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.a(").append(')').toString());
		}
	}

	/**
	 * Runs only when both parts exist and report ready. The control state is aimed at the scene
	 * handle's target before the handle applies itself, and effects draw last, after the
	 * projection is set.
	 */
	public void renderScene(ActiveHandlerHolder holder, Matrix rotation, CameraRenderer renderer, int width, int height, int reason) {
		try {
			if (isTargetValid(1965239419)) {
				controlState.apply(holder, rotation, width, height, sceneHandle.getTarget(12116983), (byte) -121);
				sceneHandle.apply(holder, width, height, -846387402);
				// The perspective projection takes minSize, maxSize and the two angles; the
				// orthographic one takes its width from pendingFlags times 610982861.
				if (IdEnum.NONE == activeState) renderer.setPerspective(minSize, maxSize, pitch, yaw);
				else renderer.setOrthographic(minSize, maxSize, pendingFlags * 610982861);
				for (Iterator it = effects.iterator(); it.hasNext(); ) {
					if (reason == 265602231) throw new IllegalStateException();
					EffectFactory effect = (EffectFactory) it.next();
					effect.render(holder, rotation, renderer, -1936795659);
				}
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ai(").append(')').toString());
		}
	}

	/**
	 * Same steps as renderScene without the reason checks or wrapper; renderSceneC is identical.
	 */
	public void renderSceneB(ActiveHandlerHolder holder, Matrix rotation, CameraRenderer renderer, int width, int height) {
		if (isTargetValid(-524883538)) {
			controlState.apply(holder, rotation, width, height, sceneHandle.getTarget(-825389646), (byte) -1);
			sceneHandle.apply(holder, width, height, 1213038375);
			if (IdEnum.NONE == activeState) renderer.setPerspective(minSize, maxSize, pitch, yaw);
			else renderer.setOrthographic(minSize, maxSize, pendingFlags * 610982861);
			for (Iterator it = effects.iterator(); it.hasNext(); ) {
				EffectFactory effect = (EffectFactory) it.next();
				effect.render(holder, rotation, renderer, -1936795659);
			}
		}
	}

	public void renderSceneC(ActiveHandlerHolder holder, Matrix rotation, CameraRenderer renderer, int width, int height) {
		if (isTargetValid(452741191)) {
			controlState.apply(holder, rotation, width, height, sceneHandle.getTarget(735488039), (byte) 1);
			sceneHandle.apply(holder, width, height, 238317500);
			if (IdEnum.NONE == activeState) renderer.setPerspective(minSize, maxSize, pitch, yaw);
			else renderer.setOrthographic(minSize, maxSize, pendingFlags * 610982861);
			for (Iterator it = effects.iterator(); it.hasNext(); ) {
				EffectFactory effect = (EffectFactory) it.next();
				effect.render(holder, rotation, renderer, -1936795659);
			}
		}
	}

	/**
	 * A viewType outside the three handled modes writes nothing into the output points. The bounds
	 * argument picks the max/alt set when true and the min/primary set when false.
	 */
	public void computeView(boolean bounds, float magnitude, Point2 origin, Matrix3 rotation, Point2 target, Point2 up) {
		if (viewType == PlayerMode.DEFAULT_MODE) {
			SoundHandler.computeView(magnitude, origin, target, up, bounds ? maxBounds : minBounds, bounds ? altPositionOffset : positionOffset, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, (byte) -26);
		} else if (PlayerMode.ALT_MODE == viewType) {
			MusicPlayer2.computeView(magnitude, origin, rotation, target, up, bounds ? maxBounds : minBounds, bounds ? altPositionOffset : positionOffset, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, -571137375);
		} else if (viewType == PlayerMode.LOCKED_MODE) {
			Point2 searchVec = bounds ? focusOffset : lookVector;
			float limit = bounds ? zoomLimitAlt : zoomLimit;
			InterpolatedGrid.computeSpotlight(magnitude, origin, rotation, target, up, searchVec, limit, maxDistance, distanceRate, (byte) -67);
		}
	}

	/** computeView under the name the scene handles call it by. */
	public void renderWithMode(boolean bounds, float magnitude, Point2 origin, Matrix3 rotation, Point2 target, Point2 up, int reason) {
		this.computeView(bounds, magnitude, origin, rotation, target, up);
	}

	/**
	 * Identical to computeView.
	 */
	public void computeViewAlt(boolean bounds, float magnitude, Point2 origin, Matrix3 rotation, Point2 target, Point2 up) {
		if (viewType == PlayerMode.DEFAULT_MODE) {
			SoundHandler.computeView(magnitude, origin, target, up, bounds ? maxBounds : minBounds, bounds ? altPositionOffset : positionOffset, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, (byte) -18);
		} else if (PlayerMode.ALT_MODE == viewType) {
			MusicPlayer2.computeView(magnitude, origin, rotation, target, up, bounds ? maxBounds : minBounds, bounds ? altPositionOffset : positionOffset, frameCounter * 1074956653, zoomScale, maxDistance, minDistance, -1782709504);
		} else if (viewType == PlayerMode.LOCKED_MODE) {
			Point2 searchVec = bounds ? focusOffset : lookVector;
			float limit = bounds ? zoomLimitAlt : zoomLimit;
			InterpolatedGrid.computeSpotlight(magnitude, origin, rotation, target, up, searchVec, limit, maxDistance, distanceRate, (byte) -108);
		}
	}

	/**
	 * Front is the scene handle's point and back the control state's point. The x component of
	 * their difference is dropped, and the heading is measured in the y-z plane. For example, a
	 * difference with y = 3 and z = 3 gives atan2(3, 3) = π/4, so the result is 3π/4, about 2.356.
	 * Without both points, the result is π.
	 */
	public float computeHeading() {
		float heading = 0.0F;
		Point2 front = getTargetPoint(-599344183);
		Point2 back = getControlPoint(103052074);
		if (null != front && null != back) {
			Point2 angles = Point2.subtract(front, back);
			angles.x = 0.0F;
			heading = (float) Math.atan2(angles.y, angles.z);
			// The two points are released only when both were obtained.
			front.release();
			back.release();
		}
		// atan2 lies between -π and π, so the returned heading lies between 0 and 2π.
		return (float) (3.141592653589793 - heading);
	}

	/** The pitch, 0 to 16383, that a widget showing the world turns its model by in camera mode 3. */
	public int sampleA(int guard) {
		// Example: the reset pitch π/2 gives 2607.5945876176133 × 1.5707964, about 4096.0001, so
		// 4096. The cast truncates toward zero, and the mask folds negatives into range, for
		// example -1 becomes 16383.
		return (int) (2607.5945876176133 * (double) this.getPitch(1874315999)) & 16383;
	}

	/** The yaw, 0 to 16383, that a widget showing the world turns its model by in camera mode 3. */
	public int sampleB(int guard) {
		// This uses the computed heading, not the yaw field. A heading of π gives about 8192.0, so
		// 8192; 3π/4 gives 6144.
		return (int) (2607.5945876176133 * (double) this.getYaw((byte) 26)) & 16383;
	}

	/** The camera's heading (yaw, in radians), as computeHeading; the minimap turns by it. */
	public float getYaw(byte reason) {
		return this.computeHeading();
	}

	/**
	 * Same value as getYaw.
	 */
	public float getAngle(byte reason) {
		return this.computeHeading();
	}

	/** The horizontal field of view (the perspective's first angle), as getPitch. */
	public float getFov(int reason) {
		return this.pitch;
	}

	/** Switches the camera on or off (enabled), as setFlags does without its checks. */
	public void setActive(boolean active, byte reason) {
		this.enabled = active;
	}

	/**
	 * Same calculation as computeHeading. The IllegalStateException needs a reason of 63 or above,
	 * and the callers in this class pass -85, -56, -89 and -23.
	 */
	public float computeHeadingB(byte reason) {
		try {
			float heading = 0.0F;
			Point2 front = getTargetPoint(774047648);
			Point2 back = getControlPoint(1004341134);
			if (null != front) {
				if (reason >= 63) throw new IllegalStateException();
				if (back != null) {
					if (reason >= 63) throw new IllegalStateException();
					Point2 angles = Point2.subtract(front, back);
					angles.x = 0.0F;
					heading = (float) Math.atan2(angles.y, angles.z);
					front.release();
					back.release();
				}
			}
			return (float) (3.141592653589793 - heading);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.az(").append(')').toString());
		}
	}

	public float computeHeadingAlt() {
		float heading = 0.0F;
		Point2 front = getTargetPoint(-1048920228);
		Point2 back = getControlPoint(-1072777464);
		if (null != front && back != null) {
			Point2 angles = Point2.subtract(front, back);
			angles.x = 0.0F;
			heading = (float) Math.atan2(angles.y, angles.z);
			front.release();
			back.release();
		}
		return (float) (3.141592653589793 - heading);
	}

	/**
	 * The difference here is back − front, the reverse of the heading methods. x is treated as
	 * vertical and y and z as horizontal. For example, a difference of (-3, 4, 0) gives a
	 * horizontal of 4 and atan2(3, 4), about 0.6435. Because horizontal is never negative, the
	 * result stays within -π/2 to π/2, and it is 0 when either point is missing.
	 */
	public float computePitchA(int reason) {
		try {
			float pitch = 0.0F;
			Point2 front = getTargetPoint(-909120265);
			Point2 back = getControlPoint(-1282137693);
			if (null != front && null != back) {
				Point2 angles = Point2.subtract(back, front);
				float horizontal = (float) Math.sqrt(angles.z * angles.z + angles.y * angles.y);
				pitch = (float) Math.atan2(-angles.x, horizontal);
				front.release();
				back.release();
			}
			return pitch;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ax(").append(')').toString());
		}
	}

	/**
	 * Same as computePitchA without the wrapper; computePitchB and computePitchC are identical.
	 */
	public float computePitch() {
		float pitch = 0.0F;
		Point2 front = getTargetPoint(1974855195);
		Point2 back = getControlPoint(-144856339);
		if (null != front && null != back) {
			Point2 angles = Point2.subtract(back, front);
			float horizontal = (float) Math.sqrt(angles.z * angles.z + angles.y * angles.y);
			pitch = (float) Math.atan2(-angles.x, horizontal);
			front.release();
			back.release();
		}
		return pitch;
	}

	public float computePitchB() {
		float pitch = 0.0F;
		Point2 front = getTargetPoint(-2130016092);
		Point2 back = getControlPoint(573321307);
		if (null != front && null != back) {
			Point2 angles = Point2.subtract(back, front);
			float horizontal = (float) Math.sqrt(angles.z * angles.z + angles.y * angles.y);
			pitch = (float) Math.atan2(-angles.x, horizontal);
			front.release();
			back.release();
		}
		return pitch;
	}

	public float computePitchC() {
		float pitch = 0.0F;
		Point2 front = getTargetPoint(-115326172);
		Point2 back = getControlPoint(1538030691);
		if (null != front && null != back) {
			Point2 angles = Point2.subtract(back, front);
			float horizontal = (float) Math.sqrt(angles.z * angles.z + angles.y * angles.y);
			pitch = (float) Math.atan2(-angles.x, horizontal);
			front.release();
			back.release();
		}
		return pitch;
	}

	float getZero(byte reason) {
		try {
			return 0.0F;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.am(").append(')').toString());
		}
	}

	/**
	 * Restores the constructor's distances, which the reset methods leave unchanged. resetLimitsB,
	 * C, E, resetLimitsChecked and resetLimits do the same, and resetLimits adds a reason check
	 * when inactive.
	 */
	public void resetLimitsD() throws CameraException {
		if (!isActive((byte) 43)) throw new CameraException();
		maxDistance = 5120.0F;
		minDistance = 10.0F;
		distanceRate = 1.0F;
	}

	public void resetLimitsC() throws CameraException {
		if (!isActive((byte) 121)) throw new CameraException();
		maxDistance = 5120.0F;
		minDistance = 10.0F;
		distanceRate = 1.0F;
	}

	public void resetLimitsB() throws CameraException {
		if (!isActive((byte) 108)) throw new CameraException();
		maxDistance = 5120.0F;
		minDistance = 10.0F;
		distanceRate = 1.0F;
	}

	public void resetLimitsE() throws CameraException {
		if (!isActive((byte) 41)) throw new CameraException();
		maxDistance = 5120.0F;
		minDistance = 10.0F;
		distanceRate = 1.0F;
	}

	public void resetLimits(byte reason) throws CameraException {
		try {
			if (!isActive((byte) 116)) {
				if (reason >= 0) throw new IllegalStateException();
				throw new CameraException();
			}
			maxDistance = 5120.0F;
			minDistance = 10.0F;
			distanceRate = 1.0F;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.y(").append(')').toString());
		}
	}

	public void resetLimitsChecked() throws CameraException {
		if (!isActive((byte) 116)) throw new CameraException();
		maxDistance = 5120.0F;
		minDistance = 10.0F;
		distanceRate = 1.0F;
	}

	/**
	 * The three values are stored as given: minDist is not compared with maxDist and nothing is
	 * clamped.
	 */
	public void setLimitsB(float maxDist, float minDist, float rate) throws CameraException {
		if (!isActive((byte) 47)) throw new CameraException();
		maxDistance = maxDist;
		minDistance = minDist;
		distanceRate = rate;
	}

	/**
	 * An inactive camera with a reason of 100 or above returns without storing anything and
	 * without throwing.
	 */
	public void setDistances(float maxDist, float minDist, float rate, byte reason) throws CameraException {
		try {
			if (!isActive((byte) 51)) {
				if (reason >= 100) return;
				throw new CameraException();
			}
			maxDistance = maxDist;
			minDistance = minDist;
			distanceRate = rate;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.q(").append(')').toString());
		}
	}

	public void setDistancesChecked(float maxDist, float minDist, float rate) throws CameraException {
		if (!isActive((byte) 56)) throw new CameraException();
		maxDistance = maxDist;
		minDistance = minDist;
		distanceRate = rate;
	}

	// Settings may only be changed while the lock state matches the world type.
	boolean isActive(byte reason) {
		// For example, worldType SECONDARY with lockState SECONDARY gives true, but the same world
		// with lockState PRIMARY gives false. Each call in this class passes a positive byte, so
		// the IllegalStateException branches are not reached from here.
		try {
			if (WorldType.PRIMARY == worldType) {
				if (reason <= 0) throw new IllegalStateException();
				if (StateFlag.PRIMARY == lockState) return true;
			}
			if (worldType == WorldType.SECONDARY) {
				if (reason <= 0) throw new IllegalStateException();
				if (StateFlag.SECONDARY == lockState) return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.b(").append(')').toString());
		}
	}

	public void validateFloat(float value, int reason) throws CameraException {
		try {
			if (!isActive((byte) 102)) {
				if (reason >= -117934955) return;
				throw new CameraException();
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.w(").append(')').toString());
		}
	}

	/**
	 * Writes only the bounds-false pair (lookVector and zoomLimit). On an active camera, any
	 * reason other than 1364498453 gives IllegalStateException before anything is stored.
	 */
	public void setLookOffset(Point2 direction, float magnitude, int reason) throws CameraException {
		try {
			if (isActive((byte) 25)) {
				if (reason != 1364498453) throw new IllegalStateException();
				if (!viewType.flagged) {
					lookVector.set(direction);
					zoomLimit = magnitude;
					return;
				}
				if (reason != 1364498453) throw new IllegalStateException();
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.z(").append(')').toString());
		}
	}

	/**
	 * Same write as setLookOffset without the reason check.
	 */
	public void setLookA(Point2 direction, float magnitude) throws CameraException {
		if (isActive((byte) 118) && !viewType.flagged) {
			lookVector.set(direction);
			zoomLimit = magnitude;
			return;
		}
		throw new CameraException();
	}

	/**
	 * On the normal path the reason must be above 3. With a reason of 3 or below, an inactive
	 * camera or a maxSizeVal below 1 gives IllegalStateException, and a min not below max returns
	 * without storing anything.
	 */
	public void setSizeLimits(float minSizeVal, float maxSizeVal, byte reason) throws CameraException {
		try {
			if (!isActive((byte) 118)) {
				if (reason <= 3) throw new IllegalStateException();
				throw new CameraException();
			}
			if (minSizeVal < 1.0F) minSizeVal = 50.0F;
			if (maxSizeVal < 1.0F) {
				if (reason <= 3) throw new IllegalStateException();
				maxSizeVal = 10000.0F;
			}
			if (minSizeVal >= maxSizeVal) {
				if (reason <= 3) return;
				throw new CameraException();
			}
			minSize = minSizeVal;
			maxSize = maxSizeVal;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.n(").append(')').toString());
		}
	}

	/**
	 * Same rules as setSizeB: values below 1 become 50 or 10000, and a min that is not strictly
	 * below max throws.
	 */
	public void setSizeA(float minSizeVal, float maxSizeVal) throws CameraException {
		if (!isActive((byte) 6)) throw new CameraException();
		if (minSizeVal < 1.0F) minSizeVal = 50.0F;
		if (maxSizeVal < 1.0F) maxSizeVal = 10000.0F;
		if (minSizeVal >= maxSizeVal) throw new CameraException();
		minSize = minSizeVal;
		maxSize = maxSizeVal;
	}

	/**
	 * Like the offsets, this needs a flagged view. The reason must be negative, or an active
	 * camera raises IllegalStateException. The tick is stored as its product with -1298536347, the
	 * pairing that computeView reads back.
	 */
	public void setTick(int tick, float scale, byte reason) throws CameraException {
		try {
			if (isActive((byte) 82)) {
				if (reason >= 0) throw new IllegalStateException();
				if (viewType.flagged) {
					frameCounter = tick * -1298536347;
					zoomScale = scale;
					return;
				}
			}
			throw new CameraException();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.j(").append(')').toString());
		}
	}

	/**
	 * No range check on the value. setSpeed passes straight through to here.
	 */
	public void setSmoothing(float newValue, int reason) throws CameraException {
		try {
			if (!isActive((byte) 17)) throw new CameraException();
			smoothing = newValue;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.d(").append(')').toString());
		}
	}

	public void setVariantA(float newValue) throws CameraException {
		if (!isActive((byte) 78)) throw new CameraException();
	}

	/**
	 * Same as setSmoothing without the wrapper; setVariantC is identical.
	 */
	public void setVariantB(float newValue) throws CameraException {
		if (!isActive((byte) 32)) throw new CameraException();
		smoothing = newValue;
	}

	public void setVariantC(float newValue) throws CameraException {
		if (!isActive((byte) 114)) throw new CameraException();
		smoothing = newValue;
	}

	/**
	 * Switching the view type keeps the settings of the other branches; it only changes which
	 * computeView branch runs and which setters the flagged check lets through.
	 */
	public void setViewType(PlayerMode mode, byte reason) throws CameraException {
		try {
			if (!isActive((byte) 76)) throw new CameraException();
			viewType = mode;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.h(").append(')').toString());
		}
	}

	public void setViewTypeB(PlayerMode mode) throws CameraException {
		if (!isActive((byte) 45)) throw new CameraException();
		viewType = mode;
	}

	public void setViewTypeC(PlayerMode mode) throws CameraException {
		if (!isActive((byte) 71)) throw new CameraException();
		viewType = mode;
	}

	public boolean isEnabledState() {
		return enabled;
	}

	/**
	 * The key is the effect's priority times -604438063. Looking an effect up later takes that
	 * product, not the raw priority. addEffectB, C and D store in the same way.
	 */
	public void addEffect(EffectFactory effect) {
		effects.put(effect, effect.priority * -604438063);
	}

	public void addEffectB(EffectFactory effect, byte reason) {
		try {
			effects.put(effect, effect.priority * -604438063);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.f(").append(')').toString());
		}
	}

	public void addEffectC(EffectFactory effect) {
		effects.put(effect, effect.priority * -604438063);
	}

	public void addEffectD(EffectFactory effect) {
		effects.put(effect, effect.priority * -604438063);
	}

	public EffectFactory getEffect(int id, short reason) {
		try {
			// The result is cast to EffectFactory; every add method here stores only EffectFactory
			// objects.
			return (EffectFactory) effects.get(id);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.i(").append(')').toString());
		}
	}

	public EffectFactory getEffectB(int id) {
		return (EffectFactory) effects.get(id);
	}

	public void notifyEffect(int id, int reason) {
		try {
			EffectFactory effect = (EffectFactory) effects.get(id);
			// An id with no stored effect is skipped without error.
			if (null != effect) effect.notifyChange(-393730444);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.m(").append(')').toString());
		}
	}

	public void clearEffects(short reason) {
		try {
			effects.clear((byte) 125);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ad(").append(')').toString());
		}
	}

	public void clearAll() {
		effects.clear((byte) 115);
	}

	public void clearAllB() {
		effects.clear((byte) 102);
	}

	public void clearAllC() {
		effects.clear((byte) 90);
	}

	/**
	 * Same test as isActive, without the reason check or the wrapper.
	 */
	boolean isValidState() {
		if (WorldType.PRIMARY == worldType && StateFlag.PRIMARY == lockState) return true;
		if (worldType == WorldType.SECONDARY && StateFlag.SECONDARY == lockState) return true;
		return false;
	}

	public void resetState(boolean full, byte reason) {
		try {
			activeState = IdEnum.NONE;
			currentProfile = null;
			controlState = null;
			renderType = null;
			sceneHandle = null;
			// The lock follows the same rule as resetDefaults: a PRIMARY world is always PRIMARY,
			// and a SECONDARY world becomes SECONDARY only on a full reset.
			if (WorldType.PRIMARY == worldType || !full) {
				// Reached only for a partial reset outside the PRIMARY world with reason -1; the
				// constructor passes 8.
				if (WorldType.PRIMARY != worldType && reason == -1) throw new IllegalStateException();
				lockState = StateFlag.PRIMARY;
			} else lockState = StateFlag.SECONDARY;
			viewType = PlayerMode.ALT_MODE;
			positionOffset.set(100.0F, 100.0F, 100.0F);
			altPositionOffset.set(100.0F, 100.0F, 100.0F);
			smoothing = 0.05F;
			minBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
			maxBounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
			lookVector.set(1.0F, 1.0F, 1.0F);
			focusOffset.set(1.0F, 1.0F, 1.0F);
			zoomLimit = 1.1F;
			zoomLimitAlt = 1.1F;
			minSize = 50.0F;
			maxSize = 10000.0F;
			yaw = 1.5707964F;
			pitch = 1.5707964F;
			pendingFlags = -433869543;
			enabled = true;
			inputEnabled = true;
			frameCounter = 0;
			zoomScale = 1.0F;
			// Effects are cleared last, after every scalar and vector default has been written.
			effects.clear((byte) 23);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.o(").append(')').toString());
		}
	}

	/**
	 * The control state is asked first, so the scene handle's isReady is not called when the
	 * control state is not ready. The result is true only when both exist and both report ready.
	 */
	public boolean isTargetValid(int reason) {
		try {
			if (controlState != null) {
				if (null != sceneHandle) {
					if (!controlState.isReady(-1835659551)) {
						if (reason == 1326679486) throw new IllegalStateException();
					} else {
						if (!sceneHandle.isReady(-221021303)) return false;
						return true;
					}
					return false;
				}
				if (reason == 1326679486) throw new IllegalStateException();
			}
			return false;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ab(").append(')').toString());
		}
	}

	public Point2 getTargetPoint(int reason) {
		try {
			if (null != sceneHandle) {
				// The heading and pitch methods release the points they get here once they are
				// done, so a point returned by this method is treated as the caller's to release.
				if (sceneHandle.isReady(-1997104193)) return sceneHandle.getPosition(1307129661);
				if (reason == 1995715245) throw new IllegalStateException();
			}
			return null;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.aj(").append(')').toString());
		}
	}

	Point2 getControlPoint(int reason) {
		try {
			// Null when there is no control state or it is not ready; otherwise the control
			// state's position, which the angle methods release after use.
			return null != controlState && controlState.isReady(-878401250) ? controlState.getPosition(1608177689) : null;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ap(").append(')').toString());
		}
	}

	Point2 getControlPointB() {
		return null != controlState && controlState.isReady(-253846609) ? controlState.getPosition(-808995960) : null;
	}

	public double[] getSceneData(int reason) {
		try {
			// Null unless the scene handle exists and is ready. getSceneDataB and getSceneDataC
			// are identical.
			return null != sceneHandle && sceneHandle.isReady(-2006900895) ? sceneHandle.getCoordinates(1203792637) : null;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ak(").append(')').toString());
		}
	}

	public double[] getSceneDataB() {
		return null != sceneHandle && sceneHandle.isReady(-700933472) ? sceneHandle.getCoordinates(1203792637) : null;
	}

	public double[] getSceneDataC() {
		return null != sceneHandle && sceneHandle.isReady(-1035026944) ? sceneHandle.getCoordinates(1203792637) : null;
	}

	public boolean isEnabledChecked(byte reason) {
		try {
			return enabled;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.au(").append(')').toString());
		}
	}

	/**
	 * Same test as isTargetValid, without the reason checks.
	 */
	public boolean isReady() {
		if (controlState != null && null != sceneHandle) {
			if (!controlState.isReady(-349067152)) return false;
			if (!sceneHandle.isReady(-529698387)) return false;
			return true;
		}
		return false;
	}

	public float getPitchB() {
		return pitch;
	}

	public float getPitchC() {
		return pitch;
	}

	public DefinitionLookup getRenderType(int reason) {
		try {
			return renderType;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.ao(").append(')').toString());
		}
	}

	public boolean isLookEnabledB() {
		return inputEnabled;
	}

	public CameraProfile getProfileRef() {
		return currentProfile;
	}

	public CameraProfile getProfileAltB(int reason) {
		try {
			return currentProfile;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex,
					new StringBuilder().append("hb.aw(").append(')').toString());
		}
	}

	public Point2 getPositionOffsetC() {
		return positionOffset;
	}

	public Point2 getPositionOffsetD() {
		return positionOffset;
	}

	public Point2 getPositionOffsetE() {
		return positionOffset;
	}

	public float getMinSizeB() {
		return minSize;
	}

	public float getMaxSizeB() {
		return maxSize;
	}

	/** setAngles under the name the field-of-view script op calls it by: the two view angles. */
	public void setPerspective(float verticalFov, float horizontalFov, int reason) throws CameraException {
		this.setAngles(verticalFov, horizontalFov, reason);
	}

	/** The scene handle, what the camera looks at (the free camera's target). */
	public SceneHandle getView(int guard) {
		return sceneHandle;
	}

	/** The control state, where the camera stands (the free camera's position). */
	public ModeSwitch getViewAlt(int guard) {
		return controlState;
	}

	/**
	 * Puts the camera at (x, y, z): the control state must be the default profile's fixed point
	 * (TargetActor), and the camera active, or CameraException is thrown.
	 */
	public void moveTo(Point2 point, int reason) throws CameraException {
		// instanceof is false for null, so a camera with no profile applied also throws here.
		if (!isActive((byte) 1) || !(controlState instanceof TargetActor)) throw new CameraException();
		((TargetActor) controlState).position.set(point);
	}

	public void moveTo(int x, int y, int z, byte reason) throws CameraException {
		// int to float is exact up to a magnitude of 2^24; beyond that, coordinates are rounded.
		// The temporary point is released after the move succeeds.
		Point2 point = Point2.of((float) x, (float) y, (float) z);
		this.moveTo(point, 0);
		point.release();
	}

	/** isReady under the name the scene calls it by. */
	public boolean isReady(int guard) {
		return this.isReady();
	}

	/**
	 * The scene's form of renderScene: the control state turns the view toward the scene handle's
	 * target, relative to (baseX, baseZ), into view (a 4 x 4 matrix, column by column), the scene
	 * handle writes its point into holder, and projection gets the perspective from minSize,
	 * maxSize and the two view angles (horizontal first), or, unless activeState is NONE, an orthographic projection
	 * pendingFlags wide. Does nothing unless isTargetValid holds.
	 */
	public void apply(ActiveHandlerHolder holder, Viewport2 view, Viewport2 projection, int baseX, int baseZ, int reason) {
		if (!isTargetValid(0)) return;
		Matrix matrix = new Matrix();
		// The target point is released as soon as the control state has used it; sceneHandle.apply
		// does not take it.
		Point2 target = sceneHandle.getTarget(0);
		controlState.apply(holder, matrix, baseX, baseZ, target, (byte) 0);
		target.release();
		sceneHandle.apply(holder, baseX, baseZ, 0);
		float[] v = view.data;
		// Both output arrays are zeroed first, so entries not written below end up 0 and not left
		// over from an earlier frame.
		java.util.Arrays.fill(v, 0.0F);
		// Column-major layout: indices 0 to 2 are the first column, and the translation sits at
		// 12, 13 and 14.
		v[0] = matrix.m00; v[4] = matrix.m01; v[8] = matrix.m02; v[12] = matrix.tx;
		v[1] = matrix.m10; v[5] = matrix.m11; v[9] = matrix.m12; v[13] = matrix.ty;
		v[2] = matrix.m20; v[6] = matrix.m21; v[10] = matrix.m22; v[14] = matrix.tz;
		v[15] = 1.0F;
		float[] p = projection.data;
		java.util.Arrays.fill(p, 0.0F);
		float near = minSize;
		float far = maxSize;
		if (IdEnum.NONE == activeState) {
			// With the defaults (near 50, far 10000, both angles π/2): p[0] = p[5] = 1/tan(π/4) =
			// 1, p[10] = 10050/9950 ≈ 1.01005 and p[14] ≈ -100.503. Because p[11] = 1 makes w
			// equal view z, a depth of 50 maps to -1 and a depth of 10000 to +1.
			p[0] = (float) (1.0 / Math.tan(pitch / 2.0F));
			p[5] = (float) (1.0 / Math.tan(yaw / 2.0F));
			p[10] = (far + near) / (far - near);
			p[11] = 1.0F;
			p[14] = -2.0F * far * near / (far - near);
		} else {
			// The width is the int product converted to float. For example, a width of 100 gives
			// p[0] = p[5] = 0.02. With near 50 and far 10000, depth 50 maps to -1 and depth 10000
			// to +1.
			float size = (float) (pendingFlags * 610982861);
			p[0] = 2.0F / size;
			p[5] = 2.0F / size;
			p[10] = 2.0F / (far - near);
			p[14] = -(far + near) / (far - near);
			p[15] = 1.0F;
		}
	}

	/** The default profile's control state, the fixed point the camera stands at. */
	public TargetActor getTarget() {
		// Throws ClassCastException when the control state is some other ModeSwitch, and returns
		// null when none is set.
		return (TargetActor) controlState;
	}

	/** extendMin under the name the camera script op calls it by: the lower bounds. */
	public void setBounds(Point2 bounds, byte reason) throws CameraException {
		this.extendMin(bounds, reason);
	}

	/** setSmoothing under the name the camera script op calls it by. */
	public void setSpeed(float speed, int reason) throws CameraException {
		this.setSmoothing(speed, reason);
	}

	/** The camera's heading, as getYaw, under the names the sound panning and the maps read it by. */
	public float readState(byte reason) {
		return this.computeHeading();
	}

	public float getRotation(byte reason) {
		return this.computeHeading();
	}

	public float nextValue(byte reason) {
		return this.computeHeading();
	}
}
