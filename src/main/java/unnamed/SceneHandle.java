package unnamed;

/**
 * What a camera looks at: the look-at half of a CameraController2 (its controlState being the
 * other half, where the camera stands). setRenderType picks the kind (a model in the scene, a
 * fixed point, a curve); the controller's update packets feed it through read, each frame moves
 * it through render, and the camera takes its point through getPosition once hasTarget holds.
 * Each group of methods below is one thing under the names its callers use; the others hand on to
 * the first.
 */
public abstract class SceneHandle {

	/** The camera controller this handle belongs to. */
	final CameraController2 controller;

	/** Whether the handle is a curve (CurveBase), which the script op that plays a curve needs. */
	public boolean isSupported(int guard) {
		return this instanceof CurveBase;
	}

	SceneHandle(CameraController2 controller) {
		this.controller = controller;
	}

	/** Reads the handle's state from an update packet. */
	public abstract void read(ByteBuffer2 buf, int guard);

	public void readStateLegacy(ByteBuffer2 buf) {
		this.read(buf, 0);
	}

	public void readStateCompact(ByteBuffer2 buf) {
		this.read(buf, 0);
	}

	public void readExtra(ByteBuffer2 buf, int guard) {
		this.read(buf, guard);
	}

	/** Moves the handle on by dt, over the scene's heights and lights from (baseX, baseZ). */
	public abstract void render(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ, byte guard);

	public void renderShadow(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ) {
		this.render(dt, heights, lightData, baseX, baseZ, (byte) 0);
	}

	public void renderOverlay(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ) {
		this.render(dt, heights, lightData, baseX, baseZ, (byte) 0);
	}

	public void update(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ, byte guard) {
		this.render(dt, heights, lightData, baseX, baseZ, guard);
	}

	/** The point looked at, in scene units; the caller releases it. */
	public abstract Point2 getPosition(int guard);

	public Point2 getWorldPosition() {
		return this.getPosition(0);
	}

	public Point2 getAnchor() {
		return this.getPosition(0);
	}

	public Point2 getScaleCenter() {
		return this.getPosition(0);
	}

	public Point2 getTarget(int guard) {
		return this.getPosition(guard);
	}

	public Point2 getPositionA(int guard) {
		return this.getPosition(guard);
	}

	/** The point looked at as x, y, z. */
	public abstract double[] toDoubleArray(int guard);

	public double[] getCoordinates() {
		return this.toDoubleArray(0);
	}

	public double[] getCoordinatesCopy() {
		return this.toDoubleArray(0);
	}

	public double[] getCoordinates(int guard) {
		return this.toDoubleArray(guard);
	}

	/** Writes the point looked at into holder, relative to (baseX, baseZ). */
	public abstract void writeScreenCoordsOffset(ActiveHandlerHolder holder, int baseX, int baseZ, int guard);

	public void writeScreenCoords(ActiveHandlerHolder holder, int baseX, int baseZ) {
		this.writeScreenCoordsOffset(holder, baseX, baseZ, 0);
	}

	public void apply(ActiveHandlerHolder holder, int baseX, int baseZ, int guard) {
		this.writeScreenCoordsOffset(holder, baseX, baseZ, guard);
	}

	/** The plane and tile of the point looked at. */
	public abstract Position getTileRegion(byte guard);

	public Position getRegion() {
		return this.getTileRegion((byte) 0);
	}

	/** Whether the handle has a point to look at yet. */
	public abstract boolean hasTarget(int guard);

	public boolean isReady() {
		return this.hasTarget(0);
	}

	public boolean isActive() {
		return this.hasTarget(0);
	}

	public boolean isReady(int guard) {
		return this.hasTarget(guard);
	}

	/** How far the point looked at may sink below the camera. */
	public abstract float getMinHeight(int guard);

	public float getScale() {
		return this.getMinHeight(0);
	}

	public float getOffsetY() {
		return this.getMinHeight(0);
	}

   // Script op 496: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp496(ScriptState state, int guard) {
      throw new AbsentScriptOp(496);
   }
}
