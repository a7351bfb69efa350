package unnamed;

/**
 * Where a camera stands: the control half of a CameraController2 (its sceneHandle being the
 * other half, what the camera looks at). applyProfile picks the kind by CameraProfile (MODE_A
 * gives ModeSwitchA, and so on); the controller's update packets feed it through readFrom, each
 * frame moves it on through advance, and renderScene turns the view through apply once isReady
 * holds. Each group of methods below is one thing under the names its callers use; the others
 * hand on to the first.
 */
public abstract class ModeSwitch {

	/**
	 * A value the settings packets send, stored encoded (read as current * -272779353);
	 * ArchiveHelper.modeIndex reads the same value.
	 */
	static int current;

	/** The camera controller this state belongs to. */
	final CameraController2 controller;

	ModeSwitch(CameraController2 controller) {
		this.controller = controller;
	}

	/** Reads the state from an update packet. */
	public abstract void readFrom(ByteBuffer2 buf, int guard);

	public void read(ByteBuffer2 buf) {
		this.readFrom(buf, 0);
	}

	public void load(ByteBuffer2 buf) {
		this.readFrom(buf, 0);
	}

	public void loadFrom(ByteBuffer2 buf) {
		this.readFrom(buf, 0);
	}

	/** Moves the state on by dt seconds. */
	public abstract void advance(float dt, byte guard);

	public void advanceBy(float dt) {
		this.advance(dt, (byte) 78);
	}

	public void update(float dt, byte guard) {
		this.advance(dt, guard);
	}

	/** Where the camera stands, in scene units; the caller releases it. */
	public abstract Point2 getPointAt(int guard);

	public Point2 getPosition() {
		return this.getPointAt(0);
	}

	public Point2 getPosition(int guard) {
		return this.getPointAt(guard);
	}

	public Point2 getPosition(byte guard) {
		return this.getPointAt(guard);
	}

	public Point2 getPositionB(byte guard) {
		return this.getPointAt(guard);
	}

	public Point2 getPositionB(int guard) {
		return this.getPointAt(guard);
	}

	public Point2 getPositionAt(int guard) {
		return this.getPointAt(guard);
	}

	public Point2 getEndPoint() {
		return this.getPointAt(0);
	}

	public Point2 getCurrentPosition() {
		return this.getPointAt(0);
	}

	public Point2 getStartPosition() {
		return this.getPointAt(0);
	}

	public Point2 getLastPosition() {
		return this.getPointAt(0);
	}

	public Point2 getTargetPosition() {
		return this.getPointAt(0);
	}

	public Point2 getEndPosition() {
		return this.getPointAt(0);
	}

	public Point2 getCurrentTarget() {
		return this.getPointAt(0);
	}

	/** Whether the state has a place for the camera yet. */
	public abstract boolean hasSegments(int guard);

	public boolean isReady(int guard) {
		return this.hasSegments(guard);
	}

	public boolean isLoaded() {
		return this.hasSegments(0);
	}

	/**
	 * Sets matrix to the view from where the camera stands toward target, both relative to
	 * (offsetX, offsetZ) and with y turned up, rolled by roll radians about the view direction.
	 */
	void lookAt(Matrix matrix, Point2 target, int offsetX, int offsetZ, float roll) {
		Point2 eye = this.getPointAt(0);
		float ex = eye.x - (float) offsetX;
		float ey = -eye.y;
		float ez = eye.z - (float) offsetZ;
		float cx = target.x - (float) offsetX;
		float cy = -target.y;
		float cz = target.z - (float) offsetZ;
		eye.release();
		Point2 direction = Point2.of(cx - ex, cy - ey, cz - ez);
		direction.normalize();
		Matrix3 rotation = new Matrix3();
		rotation.setAxisAngle(direction, roll);
		Point2 basis = Point2.cross(Point2.cross(direction, Point2.of(0.0F, 1.0F, 0.0F)), direction);
		basis.transform(rotation);
		matrix.setLookAt(ex, ey, ez, cx, cy, cz, basis.x, basis.y, basis.z);
		basis.release();
	}

	/** Turns the view toward target, the point the scene handle gives. */
	public void apply(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, Point2 target, byte guard) {
		this.lookAt(matrix, target, offsetX, offsetZ, 0.0F);
	}

	/** Turns the view toward the controller's scene target, rolled by roll radians. */
	public void renderPath(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float roll, byte guard) {
		Point2 target = this.controller.getTargetPoint(0);
		if (target == null) return;
		this.lookAt(matrix, target, offsetX, offsetZ, roll);
		target.release();
	}

	public void renderSegment(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float roll) {
		this.renderPath(holder, matrix, offsetX, offsetZ, roll, (byte) 0);
	}

	public void renderAt(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float roll) {
		this.renderPath(holder, matrix, offsetX, offsetZ, roll, (byte) 0);
	}

	public void renderFrame(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float roll) {
		this.renderPath(holder, matrix, offsetX, offsetZ, roll, (byte) 0);
	}
}
