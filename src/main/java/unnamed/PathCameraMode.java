/*
 * Moves a camera along a list of path segments. Progress is kept in a current segment index
 * (stored scaled) and segmentElapsed, the distance along that segment, which getPoint turns into a
 * position. Before a segment's motion starts, segmentDurations holds an amount of advance distance
 * that is absorbed first. Segment data comes from read, load, loadFrom or readFrom, which reset
 * progress and then hand off to readSegments, or from the add methods, which append one segment at
 * a time. advance and advanceBy move progress in per-frame steps through the subclass's
 * computeStep, and the render methods aim a look-at matrix from the camera position toward the
 * current path point.
 */
package unnamed;

public abstract class PathCameraMode extends ModeSwitch {

  /**
   * Indexed like segments; each entry is reduced by advance distance and reaches zero before
   * motion on that segment begins.
   */
  float[] segmentDurations;
  /**
   * Distance along the current segment; accumulate and addProgress clamp it to the segment length,
   * and a segment change resets it to 0.
   */
  float segmentElapsed;
  /**
   * Stored scaled: reads multiply by 1213174209, and adding 1607433793 is what the code uses to
   * move to the next segment; a stored 0 is segment 0.
   */
  int segmentIndex;
  /**
   * Filled only by the three add methods, in parallel with segments.
   */
  int[] segmentIds;
  /**
   * The last result of computeStep, passed back into the next call; it is reset to 0 on load and
   * on each segment change.
   */
  float segmentSpeed;
  PathSegment[] segments;

  @Override
  public void renderSegment(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float partial) {
    // The start is the camera position shifted by the x and z offsets, and the end is the current
    // path point shifted the same way; both y values are negated before the direction is formed.
    double[] startPos = CameraState.getPosition(1766736129);
    startPos[0] -= (double) offsetX;
    startPos[2] -= (double) offsetZ;
    double[] endPos = getSegmentPosition(2107180986);
    endPos[0] -= (double) offsetX;
    endPos[2] -= (double) offsetZ;
    startPos[1] *= -1.0;
    endPos[1] *= -1.0;
    Point2 direction = Point2.create();
    direction.x = (float) (endPos[0] - startPos[0]);
    direction.y = (float) (endPos[1] - startPos[1]);
    direction.z = (float) (endPos[2] - startPos[2]);
    direction.normalize();
    Matrix3 rotation = new Matrix3();
    rotation.setAxisAngle(direction, partial);
    // Crossing the direction with +Y and then crossing again with the direction gives world up
    // minus its component along the view, which is then rolled about the view axis by partial.
    Point2 basis = Point2.cross(Point2.cross(direction, Point2.of(0.0F, 1.0F, 0.0F)), direction);
    basis.transform(rotation);
    matrix.setLookAt((float) startPos[0], (float) startPos[1], (float) startPos[2], (float) endPos[0], (float) endPos[1], (float) endPos[2], basis.x, basis.y, basis.z);
    basis.release();
  }

  @Override
  public Point2 getPosition() {
    Point2 point = Point2.create();
    double[] pos = segments[segmentIndex * 1213174209].getPoint(segmentElapsed);
    point.x = (float) pos[0];
    point.y = (float) pos[1];
    point.z = (float) pos[2];
    return point;
  }

  @Override
  public void advance(float distance, byte mode) {
    try {
      PathSegment seg = segments[segmentIndex * 1213174209];
      if (this.segmentDurations[segmentIndex * 1213174209] > 0.0F) {
        if (mode <= 8) return;
        if (this.segmentDurations[segmentIndex * 1213174209] >= distance) {
          if (mode <= 8) return;
          this.segmentDurations[segmentIndex * 1213174209] -= distance;
          return;
        }
        distance -= this.segmentDurations[segmentIndex * 1213174209];
        this.segmentDurations[segmentIndex * 1213174209] = 0.0F;
      }
      float stepSize = 1.0F / UpdateDecoder.getFrameRate((byte) -24);
      while (distance > 0.0F) {
        if (mode <= 8) throw new IllegalStateException();
        float segLength = seg.getLength();
        if (segmentElapsed >= segLength) {
          if (1 + segmentIndex * 1213174209 == segments.length) {
            if (mode <= 8) return;
            return;
          }
          if (this.segmentDurations[segmentIndex * 1213174209 + 1] >= distance) {
            if (mode <= 8) throw new IllegalStateException();
            this.segmentDurations[1213174209 * segmentIndex + 1] -= distance;
            return;
          }
          segmentIndex += 1607433793;
          distance -= this.segmentDurations[segmentIndex * 1213174209];
          this.segmentDurations[1213174209 * segmentIndex] = 0.0F;
          onSegmentChanged((byte) 72);
          segmentElapsed = 0.0F;
          segmentSpeed = 0.0F;
          seg = segments[1213174209 * segmentIndex];
          segLength = seg.getLength();
        }
        while (distance > 0.0F) {
          if (mode <= 8) return;
          if (!(segmentElapsed < segLength)) break;
          if (mode <= 8) return;
          segmentSpeed = computeStep(segLength, segmentSpeed, Math.min(distance, stepSize), (byte) 0);
          distance -= stepSize;
          accumulate(segmentSpeed, segLength, (byte) -5);
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.o(").append(')').toString());
    }
  }

  /**
   * Only an upper clamp is applied, so a negative delta can lower the progress.
   */
  void accumulate(float delta, float limit, byte mode) {
    try {
      this.segmentElapsed += delta;
      if (this.segmentElapsed > limit) {
        this.segmentElapsed = limit;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.i(").append(')').toString());
    }
  }

  @Override
  public Point2 getEndPoint() {
    Point2 point = Point2.create();
    double[] pos = segments[segmentIndex * 1213174209].getPoint(segmentElapsed);
    point.x = (float) pos[0];
    point.y = (float) pos[1];
    point.z = (float) pos[2];
    return point;
  }

  /**
   * Called after the index has moved to the new segment but before segmentElapsed and segmentSpeed
   * are reset, so the subclass still sees the old progress values.
   */
  abstract void onSegmentChanged(byte mode);

  @Override
  public boolean hasSegments(int index) {
    // An empty array from a zero count also counts as present.
    try {
      return null != segments;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.a(").append(')').toString());
    }
  }

  @Override
  public void advanceBy(float distance) {
    PathSegment seg = segments[segmentIndex * 1213174209];
    if (this.segmentDurations[segmentIndex * 1213174209] > 0.0F) {
      if (this.segmentDurations[segmentIndex * 1213174209] >= distance) {
        this.segmentDurations[segmentIndex * 1213174209] -= distance;
        return;
      }
      distance -= this.segmentDurations[segmentIndex * 1213174209];
      this.segmentDurations[segmentIndex * 1213174209] = 0.0F;
    }
    float stepSize = 1.0F / UpdateDecoder.getFrameRate((byte) -22);
    while (distance > 0.0F) {
      float segLength = seg.getLength();
      if (segmentElapsed >= segLength) {
        // At the end of the last segment, the leftover distance is dropped.
        if (1 + segmentIndex * 1213174209 == segments.length) return;
        // If the next segment's wait covers what remains, the wait is reduced and the index stays
        // on the finished segment until a later call.
        if (this.segmentDurations[segmentIndex * 1213174209 + 1] >= distance) {
          this.segmentDurations[1213174209 * segmentIndex + 1] -= distance;
          return;
        }
        segmentIndex += 1607433793;
        distance -= this.segmentDurations[segmentIndex * 1213174209];
        this.segmentDurations[1213174209 * segmentIndex] = 0.0F;
        onSegmentChanged((byte) 47);
        segmentElapsed = 0.0F;
        segmentSpeed = 0.0F;
        seg = segments[1213174209 * segmentIndex];
        segLength = seg.getLength();
      }
      while (distance > 0.0F && segmentElapsed < segLength) {
        segmentSpeed = computeStep(segLength, segmentSpeed, Math.min(distance, stepSize), (byte) 0);
        distance -= stepSize;
        accumulate(segmentSpeed, segLength, (byte) -5);
      }
    }
  }

  abstract void readSegments(ByteBuffer2 buf, int count, byte mode);

  @Override
  public Point2 getPositionAt(int index) {
    try {
      return getPointAt(-1023618115);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.x(").append(')').toString());
    }
  }

  @Override
  public void renderPath(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float partial, byte mode) {
    try {
      double[] startPos = CameraState.getPosition(652471767);
      startPos[0] -= (double) offsetX;
      startPos[2] -= (double) offsetZ;
      double[] endPos = getSegmentPosition(1642622693);
      endPos[0] -= (double) offsetX;
      endPos[2] -= (double) offsetZ;
      startPos[1] *= -1.0;
      endPos[1] *= -1.0;
      Point2 direction = Point2.create();
      direction.x = (float) (endPos[0] - startPos[0]);
      direction.y = (float) (endPos[1] - startPos[1]);
      direction.z = (float) (endPos[2] - startPos[2]);
      direction.normalize();
      Matrix3 rotation = new Matrix3();
      rotation.setAxisAngle(direction, partial);
      Point2 basis = Point2.cross(Point2.cross(direction, Point2.of(0.0F, 1.0F, 0.0F)), direction);
      basis.transform(rotation);
      matrix.setLookAt((float) startPos[0], (float) startPos[1], (float) startPos[2], (float) endPos[0], (float) endPos[1], (float) endPos[2], basis.x, basis.y, basis.z);
      basis.release();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.s(").append(')').toString());
    }
  }

  @Override
  public void readFrom(ByteBuffer2 buf, int version) {
    try {
      segmentElapsed = 0.0F;
      segmentSpeed = 0.0F;
      segmentIndex = 0;
      int count = buf.readUByte2((byte) 41);
      segments = new PathSegment[count];
      segmentDurations = new float[count];
      for (int idx = 0; idx < count; idx++) {
        if (version == 1288699302) return;
        segments[idx] = new PathSegment(buf);
        segmentDurations[idx] = buf.readFloat(-2051633502);
      }
      readSegments(buf, count, (byte) 26);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.b(").append(')').toString());
    }
  }

  /**
   * All three arrays grow by one and are copied, so each append costs time in proportion to the
   * current length.
   */
  public void addSegment(PathSegment segment, int id, float length, byte mode) {
    try {
      if (segments == null) {
        if (mode != 0) throw new IllegalStateException();
        segments = new PathSegment[] { segment };
        segmentDurations = new float[] { length };
        this.segmentIds = new int[] { id };
      } else {
        PathSegment[] newSegments = new PathSegment[1 + segments.length];
        float[] newDurations = new float[1 + segments.length];
        int[] newIds = new int[1 + segments.length];
        System.arraycopy(segments, 0, newSegments, 0, segments.length);
        System.arraycopy(segmentDurations, 0, newDurations, 0, segments.length);
        System.arraycopy(this.segmentIds, 0, newIds, 0, segments.length);
        segments = newSegments;
        segmentDurations = newDurations;
        this.segmentIds = newIds;
        segments[segments.length - 1] = segment;
        segmentDurations[segmentDurations.length - 1] = length;
        this.segmentIds[this.segmentIds.length - 1] = id;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.m(").append(')').toString());
    }
  }

  /**
   * This class does not call interpolate, onEnd, onPause or onResume itself.
   */
  abstract float interpolate(float start, float end, float fraction);

  abstract void onEnd();

  abstract void onPause();

  abstract void onResume();

  @Override
  public Point2 getCurrentPosition() {
    // getPointAt ignores its argument, so this and the other position getters all return a new
    // point at the current progress.
    return getPointAt(-738512891);
  }

  @Override
  public boolean isLoaded() {
    return null != segments;
  }

  @Override
  public void renderAt(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float partial) {
    double[] startPos = CameraState.getPosition(332731359);
    startPos[0] -= (double) offsetX;
    startPos[2] -= (double) offsetZ;
    double[] endPos = getSegmentPosition(1319750413);
    endPos[0] -= (double) offsetX;
    endPos[2] -= (double) offsetZ;
    startPos[1] *= -1.0;
    endPos[1] *= -1.0;
    Point2 direction = Point2.create();
    direction.x = (float) (endPos[0] - startPos[0]);
    direction.y = (float) (endPos[1] - startPos[1]);
    direction.z = (float) (endPos[2] - startPos[2]);
    direction.normalize();
    Matrix3 rotation = new Matrix3();
    rotation.setAxisAngle(direction, partial);
    Point2 basis = Point2.cross(Point2.cross(direction, Point2.of(0.0F, 1.0F, 0.0F)), direction);
    basis.transform(rotation);
    matrix.setLookAt((float) startPos[0], (float) startPos[1], (float) startPos[2], (float) endPos[0], (float) endPos[1], (float) endPos[2], basis.x, basis.y, basis.z);
    basis.release();
  }

  double[] getSegmentPosition(int index) {
    try {
      return segments[1213174209 * segmentIndex].getPoint(segmentElapsed);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.ai(").append(')').toString());
    }
  }

  @Override
  public void renderFrame(ActiveHandlerHolder holder, Matrix matrix, int offsetX, int offsetZ, float partial) {
    double[] startPos = CameraState.getPosition(425994484);
    startPos[0] -= (double) offsetX;
    startPos[2] -= (double) offsetZ;
    double[] endPos = getSegmentPosition(1296713098);
    endPos[0] -= (double) offsetX;
    endPos[2] -= (double) offsetZ;
    startPos[1] *= -1.0;
    endPos[1] *= -1.0;
    Point2 direction = Point2.create();
    direction.x = (float) (endPos[0] - startPos[0]);
    direction.y = (float) (endPos[1] - startPos[1]);
    direction.z = (float) (endPos[2] - startPos[2]);
    direction.normalize();
    Matrix3 rotation = new Matrix3();
    rotation.setAxisAngle(direction, partial);
    Point2 basis = Point2.cross(Point2.cross(direction, Point2.of(0.0F, 1.0F, 0.0F)), direction);
    basis.transform(rotation);
    matrix.setLookAt((float) startPos[0], (float) startPos[1], (float) startPos[2], (float) endPos[0], (float) endPos[1], (float) endPos[2], basis.x, basis.y, basis.z);
    basis.release();
  }

  @Override
  public Point2 getStartPosition() {
    return getPointAt(1477079210);
  }

  @Override
  public Point2 getPointAt(int index) {
    try {
      Point2 point = Point2.create();
      double[] pos = segments[segmentIndex * 1213174209].getPoint(segmentElapsed);
      point.x = (float) pos[0];
      point.y = (float) pos[1];
      point.z = (float) pos[2];
      return point;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, new StringBuilder().append("aim.t(").append(')').toString());
    }
  }

  abstract void readSegment(ByteBuffer2 buf, int index);

  @Override
  public Point2 getLastPosition() {
    Point2 point = Point2.create();
    double[] pos = segments[segmentIndex * 1213174209].getPoint(segmentElapsed);
    point.x = (float) pos[0];
    point.y = (float) pos[1];
    point.z = (float) pos[2];
    return point;
  }

  @Override
  public Point2 getTargetPosition() {
    return getPointAt(-1409168152);
  }

  @Override
  public void load(ByteBuffer2 buf) {
    segmentElapsed = 0.0F;
    segmentSpeed = 0.0F;
    segmentIndex = 0;
    int count = buf.readUByte2((byte) -81);
    segments = new PathSegment[count];
    segmentDurations = new float[count];
    for (int idx = 0; idx < count; idx++) {
      segments[idx] = new PathSegment(buf);
      segmentDurations[idx] = buf.readFloat(-1822298824);
    }
    readSegments(buf, count, (byte) 62);
  }

  @Override
  public void loadFrom(ByteBuffer2 buf) {
    segmentElapsed = 0.0F;
    segmentSpeed = 0.0F;
    segmentIndex = 0;
    int count = buf.readUByte2((byte) 55);
    segments = new PathSegment[count];
    segmentDurations = new float[count];
    for (int idx = 0; idx < count; idx++) {
      segments[idx] = new PathSegment(buf);
      segmentDurations[idx] = buf.readFloat(-1327723020);
    }
    readSegments(buf, count, (byte) 105);
  }

  @Override
  public Point2 getEndPosition() {
    return getPointAt(-1224790243);
  }

  /**
   * Receives the segment length, the previous speed and this step's distance; the result becomes
   * the new speed and is also added to segmentElapsed.
   */
  abstract float computeStep(float length, float speed, float delta, byte mode);

  PathCameraMode(CameraController2 controller) {
    // segments stays null until a read or add, so isLoaded reports false until then.
    super(controller);
    this.segmentIndex = 0;
    this.segmentElapsed = 0.0F;
    this.segmentSpeed = 0.0F;
  }

  @Override
  public void read(ByteBuffer2 buf) {
    segmentElapsed = 0.0F;
    segmentSpeed = 0.0F;
    segmentIndex = 0;
    int count = buf.readUByte2((byte) -108);
    segments = new PathSegment[count];
    segmentDurations = new float[count];
    for (int idx = 0; idx < count; idx++) {
      segments[idx] = new PathSegment(buf);
      segmentDurations[idx] = buf.readFloat(-2130281331);
    }
    readSegments(buf, count, (byte) 34);
  }

  double[] getCurrentPoint() {
    return segments[1213174209 * segmentIndex].getPoint(segmentElapsed);
  }

  /**
   * Same growth as addSegment, without the mode check or the wrapper.
   */
  public void appendSegment(PathSegment segment, int id, float length) {
    if (segments == null) {
      segments = new PathSegment[] { segment };
      segmentDurations = new float[] { length };
      segmentIds = new int[] { id };
    } else {
      PathSegment[] newSegments = new PathSegment[1 + segments.length];
      float[] newDurations = new float[1 + segments.length];
      int[] newIds = new int[1 + segments.length];
      System.arraycopy(segments, 0, newSegments, 0, segments.length);
      System.arraycopy(segmentDurations, 0, newDurations, 0, segments.length);
      System.arraycopy(segmentIds, 0, newIds, 0, segments.length);
      segments = newSegments;
      segmentDurations = newDurations;
      segmentIds = newIds;
      segments[segments.length - 1] = segment;
      segmentDurations[segmentDurations.length - 1] = length;
      segmentIds[segmentIds.length - 1] = id;
    }
  }

  @Override
  public Point2 getCurrentTarget() {
    Point2 point = Point2.create();
    double[] pos = segments[segmentIndex * 1213174209].getPoint(segmentElapsed);
    point.x = (float) pos[0];
    point.y = (float) pos[1];
    point.z = (float) pos[2];
    return point;
  }

  void addProgress(float delta, float limit) {
    this.segmentElapsed += delta;
    if (this.segmentElapsed > limit) {
      this.segmentElapsed = limit;
    }
  }

  double[] getBoundaryPoint() {
    return segments[1213174209 * segmentIndex].getPoint(segmentElapsed);
  }

  /**
   * Identical to appendSegment.
   */
  public void pushSegment(PathSegment segment, int id, float length) {
    if (segments == null) {
      segments = new PathSegment[] { segment };
      segmentDurations = new float[] { length };
      segmentIds = new int[] { id };
    } else {
      PathSegment[] newSegments = new PathSegment[1 + segments.length];
      float[] newDurations = new float[1 + segments.length];
      int[] newIds = new int[1 + segments.length];
      System.arraycopy(segments, 0, newSegments, 0, segments.length);
      System.arraycopy(segmentDurations, 0, newDurations, 0, segments.length);
      System.arraycopy(segmentIds, 0, newIds, 0, segments.length);
      segments = newSegments;
      segmentDurations = newDurations;
      segmentIds = newIds;
      segments[segments.length - 1] = segment;
      segmentDurations[segmentDurations.length - 1] = length;
      segmentIds[segmentIds.length - 1] = id;
    }
  }

  double[] getFinalPoint() {
    return segments[1213174209 * segmentIndex].getPoint(segmentElapsed);
  }

}
