/*
 * Places a model relative to a scene entity: a stored offset is turned by a base rotation,
 * optionally given a yaw toward the scene's buffer vector, and added to a target point that starts
 * as NaN. Before each render pass the rotation is tilted by bisection until the sampled terrain
 * difference stops being positive. That difference comes from bilinear heights on a per-plane grid
 * of 512-unit tiles. The result is then smoothed into viewMatrix. The three read methods restore
 * the same fields from a byte stream in one fixed order and rebuild the scene handle through the
 * controller.
 */
package unnamed;

public class ModelActor extends SceneHandle {

    /**
     * Local offset. For terrain sampling it is rotated by the built rotation and added to
     * shadowPos; for reported positions it is rotated by viewMatrix and added to target.
     */
    final Point2 position = new Point2();

    /**
     * Base orientation, copied in by setup or read from the stream. The terrain bisection rotates
     * it in place.
     */
    final Matrix3 rotation = new Matrix3();

    /**
     * When set, buildRotation and getRotationMatrix add a yaw toward the scene's buffer vector.
     * The read methods set it only when the stream byte equals 1.
     */
    boolean rotationEnabled;

    /**
     * Kept in multiplied form: writers multiply by -1929117545, and the heading code multiplies by
     * 584023847 before comparing the result with a vector length.
     */
    int minDistance = 723547640;

    /**
     * Also stored multiplied. Every reader multiplies it by 722181641 to get the level that
     * indexes the height grid and builds regions.
     */
    int plane;

    /**
     * Starts with every component NaN. hasTarget, isReady and isActive return false while x is
     * NaN, and the position queries give NaN components until it changes.
     */
    final Point2 target = new Point2(Float.NaN, Float.NaN, Float.NaN);

    final Point2 offset = new Point2();

    /**
     * Starts as NaN and is refreshed from the scene slot's position in each render pass. Until
     * then, transformPosition yields a NaN point and sampleHeight returns NaN.
     */
    final Point2 shadowPos = new Point2(Float.NaN, Float.NaN, Float.NaN);

    /**
     * Smoothed orientation used for reported positions, blended toward buildRotation's result on
     * each render pass.
     */
    final Matrix3 viewMatrix = new Matrix3();

    public static ArchiveStore sharedState;

    /**
     * Scene handle that supplies the entity slot, the heading vectors, and the texture and index
     * used to rebuild it. It is null until read or setup, and the render passes skip while it is
     * null.
     */
    Accessor scene;

    public ModelActor(final CameraController2 controller) {
        super(controller);
    }

    public Point2 getTargetPosition(final int dummy) {
        return target;
    }

    public Point2 getBasePosition() {
        return position;
    }

    public Point2 getOrigin(final int dummy) {
        return position;
    }

    public Point2 getHomePosition() {
        return position;
    }

    public static HitMap getSharedState(final int dummy) {
        return Camera.defaultHitMap;
    }

    /**
     * Uses the base rotation only, so the yaw that buildRotation adds is not part of this angle.
     */
    public float getYaw(final int dummy) {
        return VarpResolver.computeElevationAngle(rotation, -619391037);
    }

    public float getPitch(final int dummy) {
        return PitchResolver.computePitch(rotation, (byte) -74);
    }

    @Override
    public float getMinHeight(final int dummy) {
        return 0.0f;
    }

    public float getHeading() {
        return VarpResolver.computeElevationAngle(rotation, -430527031);
    }

    /**
     * Tilts rotation about its local x axis until the sampled terrain difference stops being
     * positive. It runs only with a target, an enabled or look-enabled controller, look mode and a
     * height grid. The grid plane is the entity's level, raised by one when lightData blocks the
     * entity's tile.
     */
    void adjustToTerrain(final int[][][] heights, final LightData lightData, final int baseX, final int baseZ, final byte constraint) {
        if (!this.hasTarget(-851250211)) {
            return;
        }
        // Throws unless the argument is 2. Every call shown passes 2, so the later argument checks
        // in this method never fire.
        if (constraint != 2) {
            throw new IllegalStateException();
        }
        // With the argument equal to 2, this returns only when the controller is neither enabled
        // nor look-enabled.
        if (!controller.isEnabledChecked((byte) -13) && (constraint != 2 || !controller.isLookEnabled((byte) 61))) {
            return;
        }
        final Position entity = scene.getSlot(917226127);
        // The stored plane is refreshed from the entity on every call, so sampling follows the
        // entity's current level.
        this.plane = entity.level * -580014051;
        int heightPlane = 722181641 * this.plane;
        boolean checkBridge = true;
        // Plane 3 is sampled as it is, with no blocked test. Otherwise a blocked entity tile
        // raises the plane by one and turns off the per-sample test, so the lift is applied once
        // and not twice.
        if (this.plane * 722181641 == 3) {
            if (constraint != 2) {
                throw new IllegalStateException();
            }
            checkBridge = false;
        }
        else if (lightData != null && lightData.isBlocked(entity.x * -666311633 - baseX >> 9, entity.z * 635443819 - baseZ >> 9, 133727578)) {
            if (constraint != 2) {
                return;
            }
            heightPlane = 1 + this.plane * 722181641;
            checkBridge = false;
        }
        // The tilt also needs look mode and a height grid. A NaN first sample means the point
        // falls outside the grid, and rotation is left untouched.
        if (!controller.isLookEnabled((byte) 42) || heights == null) {
            return;
        }
        if (constraint != 2) {
            throw new IllegalStateException();
        }
        float heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, 1053733971);
        if (Float.isNaN(heightDiff)) {
            if (constraint != 2) {
                throw new IllegalStateException();
            }
            return;
        }
        else if (heightDiff > 0.0f) {
            if (constraint != 2) {
                return;
            }
            // bisect the tilt angle until the point no longer sits below the terrain
            float upperBound = 3.1415927f;
            // lowerBound starts as the dot product of the rotated forward vector with its
            // normalized horizontal projection, and upperBound starts at pi. Each pass moves half
            // the gap, so ten passes shrink the bracket by a factor of 1024.
            final Point2 viewDir = Point2.of(0.0f, 0.0f, 1.0f);
            viewDir.transform(rotation);
            final Point2 horizontal = Point2.of(viewDir.x, 0.0f, viewDir.z);
            horizontal.normalize();
            float lowerBound = Point2.dot(viewDir, horizontal);
            for (int iter = 0; iter < 10; ++iter) {
                if (constraint != 2) {
                    return;
                }
                // With lowerBound 1.0 and upperBound 3.1416, the first step is 1.0708; if the
                // sample stays positive, lowerBound becomes 2.0708 and the next step is 0.5354.
                final float mid = (lowerBound + upperBound) / 2.0f;
                final float angle = mid - lowerBound;
                float rotAngle = angle;
                // The step is negative while the last sample is positive and positive once a
                // sample is not, so the cumulative tilt swings back across the boundary.
                if (heightDiff > 0.0f) {
                    if (constraint != 2) {
                        throw new IllegalStateException();
                    }
                    rotAngle *= -1.0f;
                }
                // The axis is the local x axis taken through the current rotation, so each step
                // tilts relative to the present orientation.
                final Point2 rotationAxis = Point2.of(1.0f, 0.0f, 0.0f);
                rotationAxis.transform(rotation);
                final Matrix3 delta = Matrix3.identity();
                delta.setAxisAngle(rotationAxis, rotAngle);
                rotation.multiply(delta);
                rotation.invert();
                rotationAxis.release();
                delta.release();
                // A positive resample raises lowerBound, and any other value lowers upperBound. A
                // NaN sample ends the search with the steps already applied kept.
                heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, 1210111237);
                if (Float.isNaN(heightDiff)) {
                    return;
                }
                if (heightDiff > 0.0f) {
                    lowerBound += angle;
                }
                else {
                    upperBound -= angle;
                }
            }
        }
    }

    /**
     * Returns 1024 minus the bilinear height on the chosen plane minus the point's y. It returns
     * NaN when the point's tile or its +1 neighbour lies outside heights[0]. It builds its own
     * rotation and world point and releases both.
     */
    float sampleHeight(final int[][][] heights, final LightData lightData, final int baseX, final int baseZ, final int plane, final boolean checkBridge, final int constraint) {
        final Matrix3 rot = this.buildRotation(308649668);
        final Point2 worldPos = this.transformPosition(rot, -1562838002);
        rot.release();
        // Tiles are 512 units wide: with baseX 0, x = 1300 gives tile 2, and below, fx = 1300 %
        // 512 = 276.
        final int tileX = (int)worldPos.x - baseX >> 9;
        final int tileZ = (int)worldPos.z - baseZ >> 9;
        if (tileX >= 0) {
            // Throws only for -1027325691, which none of the calls shown pass.
            if (constraint == -1027325691) {
                throw new IllegalStateException();
            }
            if (tileZ >= 0) {
                if (constraint == -1027325691) {
                    throw new IllegalStateException();
                }
                // Both the tile and tile+1 must lie within plane 0's sizes, because the
                // interpolation reads the next corner along each axis.
                if (tileX + 1 < heights[0].length && tileZ + 1 < heights[0][0].length) {
                    int heightPlane = plane;
                    if (checkBridge && lightData != null) {
                        if (constraint == -1027325691) {
                            throw new IllegalStateException();
                        }
                        // Without lightData the blocked test is skipped and the given plane is
                        // used as it is.
                        if (lightData.isBlocked(tileX, tileZ, 2100508860)) {
                            heightPlane = 1 + plane;
                        }
                    }
                    // bilinear interpolation of the four surrounding tile corner heights
                    final long fx = (long)worldPos.x % 512L;
                    // The weights sum to 512*512 = 262144. With fx 128, fz 0 and corners 0 and 400
                    // along x, (128*400*512) / 262144 = 100, so the result is 924 - y. The long
                    // division truncates.
                    final long fz = (long)worldPos.z % 512L;
                    final float result = -(((512L - fz) * (heights[heightPlane][tileX][tileZ] * (512L - fx)) + fx * heights[heightPlane][tileX + 1][tileZ] * (512L - fz) + fz * ((512L - fx) * heights[heightPlane][tileX][1 + tileZ]) + fz * (fx * heights[heightPlane][tileX + 1][1 + tileZ])) / 262144L - 1024L) - worldPos.y;
                    worldPos.release();
                    return result;
                }
            }
        }
        worldPos.release();
        return Float.NaN;
    }

    /**
     * Runs the same tilt search as adjustToTerrain without the argument checks. A missing grid or
     * a NaN first sample leaves rotation unchanged.
     */
    void updateTerrain(final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        if (!this.hasTarget(-1347615855)) {
            return;
        }
        if (!controller.isEnabledChecked((byte) -83) && !controller.isLookEnabled((byte) 6)) {
            return;
        }
        final Position entity = scene.getSlot(-1018466711);
        this.plane = entity.level * -580014051;
        int heightPlane = 722181641 * this.plane;
        boolean checkBridge = true;
        if (this.plane * 722181641 == 3) {
            checkBridge = false;
        }
        else if (lightData != null && lightData.isBlocked(entity.x * -666311633 - baseX >> 9, entity.z * 635443819 - baseZ >> 9, 868437685)) {
            heightPlane = 1 + this.plane * 722181641;
            checkBridge = false;
        }
        if (controller.isLookEnabled((byte) -43) && heights != null) {
            float heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, 1265736389);
            if (Float.isNaN(heightDiff)) {
                return;
            }
            if (heightDiff > 0.0f) {
                float upperBound = 3.1415927f;
                final Point2 viewDir = Point2.of(0.0f, 0.0f, 1.0f);
                viewDir.transform(rotation);
                final Point2 horizontal = Point2.of(viewDir.x, 0.0f, viewDir.z);
                horizontal.normalize();
                float lowerBound = Point2.dot(viewDir, horizontal);
                for (int iter = 0; iter < 10; ++iter) {
                    final float mid = (lowerBound + upperBound) / 2.0f;
                    final float angle = mid - lowerBound;
                    float rotAngle = angle;
                    if (heightDiff > 0.0f) {
                        rotAngle *= -1.0f;
                    }
                    final Point2 rotationAxis = Point2.of(1.0f, 0.0f, 0.0f);
                    rotationAxis.transform(rotation);
                    final Matrix3 delta = Matrix3.identity();
                    delta.setAxisAngle(rotationAxis, rotAngle);
                    rotation.multiply(delta);
                    rotation.invert();
                    rotationAxis.release();
                    delta.release();
                    heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, 263832150);
                    if (Float.isNaN(heightDiff)) {
                        return;
                    }
                    if (heightDiff > 0.0f) {
                        lowerBound += angle;
                    }
                    else {
                        upperBound -= angle;
                    }
                }
            }
        }
    }

    /**
     * Reads in a fixed order: type byte, smart short id, position, rotation, flag byte, smart
     * short distance. The stream layout depends on this order. The scene is rebuilt last because
     * it needs the decoded type and id.
     */
    @Override
    public void read(final ByteBuffer2 buf, final int dummy) {
        final ResourceType td = BaseDecoder.decode(buf.readUByte2((byte) -55), 962968388);
        final int id = buf.readUShortSmart((byte) -96);
        position.readFrom(buf);
        rotation.readFrom(buf);
        // Only the value 1 enables the heading yaw; 0 and every other byte disable it.
        if (buf.readUByte2((byte) 34) == 1) {
            rotationEnabled = true;
        }
        else {
            rotationEnabled = false;
        }
        minDistance = buf.readUShortSmart((byte) -1) * -1929117545;
        scene = controller.getLayoutE(-575035511).createScene(td, id, 1889820466);
    }

    /**
     * Same layout and effect as read.
     */
    @Override
    public void readStateLegacy(final ByteBuffer2 buf) {
        final ResourceType td = BaseDecoder.decode(buf.readUByte2((byte) -5), 411460947);
        final int id = buf.readUShortSmart((byte) -43);
        position.readFrom(buf);
        rotation.readFrom(buf);
        if (buf.readUByte2((byte) -5) == 1) {
            rotationEnabled = true;
        }
        else {
            rotationEnabled = false;
        }
        minDistance = buf.readUShortSmart((byte) -113) * -1929117545;
        scene = controller.getLayoutE(-575035511).createScene(td, id, -1016177083);
    }

    /**
     * Same layout and effect as read.
     */
    @Override
    public void readStateCompact(final ByteBuffer2 buf) {
        final ResourceType td = BaseDecoder.decode(buf.readUByte2((byte) -29), 155947856);
        final int id = buf.readUShortSmart((byte) -19);
        position.readFrom(buf);
        rotation.readFrom(buf);
        if (buf.readUByte2((byte) 24) == 1) {
            rotationEnabled = true;
        }
        else {
            rotationEnabled = false;
        }
        minDistance = buf.readUShortSmart((byte) -108) * -1929117545;
        scene = controller.getLayoutE(-575035511).createScene(td, id, -394282669);
    }

    /**
     * Copies the given position and rotation values into this object's own final instances, takes
     * the plane from the scene's entity slot and runs the tilt once. scene must be non-null,
     * because getSlot is called on it directly.
     */
    public void setupWithScene(final Accessor scene, final Point2 position, final Matrix3 rotation, final boolean hasTerrain, final int offset, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        this.scene = scene;
        this.position.set(position);
        this.rotation.copyFrom(rotation);
        this.rotationEnabled = hasTerrain;
        this.minDistance = offset * -1929117545;
        this.plane = this.scene.getSlot(327081169).level * -580014051;
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
    }

    /**
     * Replaces scene with the handle createScene returns for the current handle's texture and
     * index. A null scene stays null.
     */
    public void reloadTerrain() {
        if (scene != null) {
            scene = controller.getLayoutE(-575035511).createScene(scene.getTexture((byte) 75), scene.getIndex(1977707898), -1105129840);
        }
    }

    /**
     * Same rebuild as reloadTerrain.
     */
    public void unloadTerrain() {
        if (scene != null) {
            scene = controller.getLayoutE(-575035511).createScene(scene.getTexture((byte) 73), scene.getIndex(1977707898), -879568251);
        }
    }

    /**
     * Gives the same result as buildRotation, without the argument check.
     */
    Matrix3 getRotationMatrix() {
        final Matrix3 rot = Matrix3.copyOf(rotation);
        if (rotationEnabled) {
            Point2 cursor = scene.getBuffer(-348533104);
            if (cursor.length() < minDistance * 584023847) {
                cursor = Point2.of(0.0f, 0.0f, 1.0f);
                cursor.transform(scene.getCursor(-559936442));
            }
            cursor.y = 0.0f;
            final float heading = (float)Math.atan2(cursor.x, cursor.z);
            cursor.release();
            final Matrix3 tmp = new Matrix3();
            tmp.setAxisAngle(0.0f, 1.0f, 0.0f, heading);
            rot.multiply(tmp);
        }
        return rot;
    }

    /**
     * Returns a new copy of rotation, with a yaw about y added when rotationEnabled. The yaw faces
     * the scene's buffer vector, or the cursor matrix's forward direction when that vector is
     * shorter than minDistance. y is zeroed first so the heading is horizontal: (1, 5, 1) gives
     * atan2(1, 1) = pi/4. Each caller shown releases the copy.
     */
    Matrix3 buildRotation(final int constraint) {
        final Matrix3 rot = Matrix3.copyOf(rotation);
        if (rotationEnabled) {
            // Throws only when rotationEnabled is set and the argument differs from 308649668;
            // every call shown passes that value.
            if (constraint != 308649668) {
                throw new IllegalStateException();
            }
            Point2 cursor = scene.getBuffer(790582843);
            if (cursor.length() < minDistance * 584023847) {
                cursor = Point2.of(0.0f, 0.0f, 1.0f);
                cursor.transform(scene.getCursor(-667457726));
            }
            cursor.y = 0.0f;
            final float heading = (float)Math.atan2(cursor.x, cursor.z);
            cursor.release();
            final Matrix3 tmp = new Matrix3();
            tmp.setAxisAngle(0.0f, 1.0f, 0.0f, heading);
            rot.multiply(tmp);
        }
        return rot;
    }

    /**
     * Rotates a copy of position by rot, releases the copy and returns it summed with shadowPos,
     * so a NaN shadowPos gives a NaN point.
     */
    Point2 transformPosition(final Matrix3 rot, final int constraint) {
        final Point2 pos = Point2.copyOf(position);
        pos.transform(rot);
        final Point2 result = Point2.add(shadowPos, pos);
        pos.release();
        return result;
    }

    /**
     * Skips while there is no scene. Otherwise it tilts against the terrain and blends viewMatrix
     * toward the built rotation with the controller's smoothing. If the blend leaves scale NaN, it
     * copies the rotation directly. It then hands target and shadowPos to the controller.
     */
    @Override
    public void render(final float dt, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ, final byte constraint) {
        if (null == scene) {
            return;
        }
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
        final Matrix3 rot = this.buildRotation(308649668);
        viewMatrix.setBlended(rot, controller.getSmoothing(-453870291));
        if (Float.isNaN(viewMatrix.scale)) {
            viewMatrix.copyFrom(rot);
        }
        rot.release();
        // shadowPos is refreshed after the tilt, so this pass's terrain sampling used the anchor
        // from the previous pass.
        shadowPos.set(scene.getSlot(55735404).getPosition(49497716));
        controller.renderWithMode(true, dt, this.target, controller.buildRotation(-733815175), shadowPos, offset, -789235862);
    }

    public Point2 getCenter() {
        return position;
    }

    /**
     * Rotates a copy of position by the smoothed viewMatrix and adds target. getPosition,
     * getAnchor and getScaleCenter compute the same point.
     */
    @Override
    public Point2 getWorldPosition() {
        final Point2 pos = Point2.copyOf(this.position);
        pos.transform(viewMatrix);
        final Point2 result = Point2.add(this.target, pos);
        pos.release();
        return result;
    }

    @Override
    public Point2 getPosition(final int constraint) {
        final Point2 pos = Point2.copyOf(this.position);
        pos.transform(viewMatrix);
        final Point2 result = Point2.add(this.target, pos);
        pos.release();
        return result;
    }

    /**
     * x and z are taken relative to baseX and baseZ and y is negated. Each value is stored into
     * the holder through a fixed multiplier; writeScreenCoordsOffset does the same.
     */
    @Override
    public void writeScreenCoords(final ActiveHandlerHolder holder, final int baseX, final int baseZ) {
        final Point2 pos = this.getPosition(-540946651);
        holder.screenX = 389401035 * ((int)pos.x - baseX);
        holder.screenY = (int)(-pos.y) * 1683131563;
        holder.screenZ = ((int)pos.z - baseZ) * -52719003;
        pos.release();
    }

    /**
     * Truncates the world point to ints and pairs it with the plane level; getRegion does the
     * same.
     */
    @Override
    public Position getTileRegion(final byte dt) {
        final Point2 pos = this.getPosition(1912971000);
        final Position result = new Position(this.plane * 722181641, (int)pos.x, (int)pos.y, (int)pos.z);
        pos.release();
        return result;
    }

    /**
     * Same steps as setupWithScene; the trailing int is not read.
     */
    public void init(final Accessor scene, final Point2 position, final Matrix3 rotation, final boolean hasTerrain, final int offset, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ, final int dummy) {
        this.scene = scene;
        this.position.set(position);
        this.rotation.copyFrom(rotation);
        this.rotationEnabled = hasTerrain;
        this.minDistance = offset * -1929117545;
        this.plane = this.scene.getSlot(-964431752).level * -580014051;
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
    }

    @Override
    public void writeScreenCoordsOffset(final ActiveHandlerHolder holder, final int baseX, final int baseZ, final int dummy) {
        final Point2 pos = this.getPosition(-588817107);
        holder.screenX = 389401035 * ((int)pos.x - baseX);
        holder.screenY = (int)(-pos.y) * 1683131563;
        holder.screenZ = ((int)pos.z - baseZ) * -52719003;
        pos.release();
    }

    /**
     * Same steps as render.
     */
    @Override
    public void renderShadow(final float dt, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        if (null == scene) {
            return;
        }
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
        final Matrix3 rot = this.buildRotation(308649668);
        viewMatrix.setBlended(rot, controller.getSmoothing(-1094064101));
        if (Float.isNaN(viewMatrix.scale)) {
            viewMatrix.copyFrom(rot);
        }
        rot.release();
        shadowPos.set(scene.getSlot(-1198134256).getPosition(49497716));
        controller.renderWithMode(true, dt, this.target, controller.buildRotation(-1461043830), shadowPos, offset, -1887327154);
    }

    /**
     * Same steps as render.
     */
    @Override
    public void renderOverlay(final float dt, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        if (null == scene) {
            return;
        }
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
        final Matrix3 rot = this.buildRotation(308649668);
        viewMatrix.setBlended(rot, controller.getSmoothing(-713035117));
        if (Float.isNaN(viewMatrix.scale)) {
            viewMatrix.copyFrom(rot);
        }
        rot.release();
        shadowPos.set(scene.getSlot(-1737906136).getPosition(49497716));
        controller.renderWithMode(true, dt, this.target, controller.buildRotation(-972894089), shadowPos, offset, -580346405);
    }

    /**
     * Same steps as setupWithScene.
     */
    public void setup(final Accessor scene, final Point2 position, final Matrix3 rotation, final boolean hasTerrain, final int offset, final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        this.scene = scene;
        this.position.set(position);
        this.rotation.copyFrom(rotation);
        this.rotationEnabled = hasTerrain;
        this.minDistance = offset * -1929117545;
        this.plane = this.scene.getSlot(1603094380).level * -580014051;
        this.adjustToTerrain(heights, lightData, baseX, baseZ, (byte) 2);
    }

    @Override
    public Point2 getAnchor() {
        final Point2 pos = Point2.copyOf(this.position);
        pos.transform(viewMatrix);
        final Point2 result = Point2.add(this.target, pos);
        pos.release();
        return result;
    }

    /**
     * All three readiness checks test only target.x for NaN.
     */
    @Override
    public boolean hasTarget(final int constraint) {
        return !Float.isNaN(this.target.x);
    }

    @Override
    public boolean isReady() {
        return !Float.isNaN(this.target.x);
    }

    @Override
    public boolean isActive() {
        return !Float.isNaN(this.target.x);
    }

    @Override
    public Point2 getScaleCenter() {
        final Point2 pos = Point2.copyOf(this.position);
        pos.transform(viewMatrix);
        final Point2 result = Point2.add(this.target, pos);
        pos.release();
        return result;
    }

    @Override
    public double[] getCoordinatesCopy() {
        final double[] coords = new double[3];
        final Point2 pos = this.getPosition(-1239926402);
        coords[0] = pos.x;
        coords[1] = pos.y;
        coords[2] = pos.z;
        return coords;
    }

    @Override
    public double[] getCoordinates() {
        final double[] coords = new double[3];
        final Point2 pos = this.getPosition(595369771);
        coords[0] = pos.x;
        coords[1] = pos.y;
        coords[2] = pos.z;
        return coords;
    }

    @Override
    public Position getRegion() {
        final Point2 pos = this.getPosition(1467588933);
        final Position result = new Position(this.plane * 722181641, (int)pos.x, (int)pos.y, (int)pos.z);
        pos.release();
        return result;
    }

    @Override
    public double[] toDoubleArray(final int constraint) {
        final double[] coords = new double[3];
        final Point2 pos = this.getPosition(-142313266);
        coords[0] = pos.x;
        coords[1] = pos.y;
        coords[2] = pos.z;
        return coords;
    }

    /**
     * Same rebuild as reloadTerrain; the argument is not read.
     */
    public void reloadScene(final int constraint) {
        if (scene != null) {
            scene = controller.getLayoutE(-575035511).createScene(scene.getTexture((byte) 110), scene.getIndex(1977707898), 1955277197);
        }
    }

    @Override
    public float getScale() {
        return 0.0f;
    }

    @Override
    public float getOffsetY() {
        return 0.0f;
    }

    void updateTerrainAlt(final int[][][] heights, final LightData lightData, final int baseX, final int baseZ) {
        if (!this.hasTarget(-1344939879)) {
            return;
        }
        if (!controller.isEnabledChecked((byte) -26) && !controller.isLookEnabled((byte) -28)) {
            return;
        }
        final Position entity = scene.getSlot(-190835516);
        this.plane = entity.level * -580014051;
        int heightPlane = 722181641 * this.plane;
        boolean checkBridge = true;
        if (this.plane * 722181641 == 3) {
            checkBridge = false;
        }
        else if (lightData != null && lightData.isBlocked(entity.x * -666311633 - baseX >> 9, entity.z * 635443819 - baseZ >> 9, 248758396)) {
            heightPlane = 1 + this.plane * 722181641;
            checkBridge = false;
        }
        if (controller.isLookEnabled((byte) -48) && heights != null) {
            float heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, -1223687698);
            if (Float.isNaN(heightDiff)) {
                return;
            }
            if (heightDiff > 0.0f) {
                float upperBound = 3.1415927f;
                final Point2 viewDir = Point2.of(0.0f, 0.0f, 1.0f);
                viewDir.transform(rotation);
                final Point2 horizontal = Point2.of(viewDir.x, 0.0f, viewDir.z);
                horizontal.normalize();
                float lowerBound = Point2.dot(viewDir, horizontal);
                for (int iter = 0; iter < 10; ++iter) {
                    final float mid = (lowerBound + upperBound) / 2.0f;
                    final float angle = mid - lowerBound;
                    float rotAngle = angle;
                    if (heightDiff > 0.0f) {
                        rotAngle *= -1.0f;
                    }
                    final Point2 rotationAxis = Point2.of(1.0f, 0.0f, 0.0f);
                    rotationAxis.transform(rotation);
                    final Matrix3 delta = Matrix3.identity();
                    delta.setAxisAngle(rotationAxis, rotAngle);
                    rotation.multiply(delta);
                    rotation.invert();
                    rotationAxis.release();
                    delta.release();
                    heightDiff = this.sampleHeight(heights, lightData, baseX, baseZ, heightPlane, checkBridge, -666172665);
                    if (Float.isNaN(heightDiff)) {
                        return;
                    }
                    if (heightDiff > 0.0f) {
                        lowerBound += angle;
                    }
                    else {
                        upperBound -= angle;
                    }
                }
            }
        }
    }

    /**
     * Gives the same bilinear result as sampleHeight with a single bounds test. Unlike
     * sampleHeight, it queries lightData whenever checkBridge is true, so lightData must then be
     * non-null.
     */
    float sampleHeightFast(final int[][][] heights, final LightData lightData, final int baseX, final int baseZ, final int plane, final boolean checkBridge) {
        final Matrix3 rot = this.buildRotation(308649668);
        final Point2 worldPos = this.transformPosition(rot, -1388223834);
        rot.release();
        final int tileX = (int)worldPos.x - baseX >> 9;
        final int tileZ = (int)worldPos.z - baseZ >> 9;
        if (tileX < 0 || tileZ < 0 || tileX + 1 >= heights[0].length || tileZ + 1 >= heights[0][0].length) {
            worldPos.release();
            return Float.NaN;
        }
        int heightPlane = plane;
        if (checkBridge && lightData.isBlocked(tileX, tileZ, 231375598)) {
            heightPlane = 1 + plane;
        }
        final long fx = (long)worldPos.x % 512L;
        final long fz = (long)worldPos.z % 512L;
        final float result = -(((512L - fz) * (heights[heightPlane][tileX][tileZ] * (512L - fx)) + fx * heights[heightPlane][tileX + 1][tileZ] * (512L - fz) + fz * ((512L - fx) * heights[heightPlane][tileX][1 + tileZ]) + fz * (fx * heights[heightPlane][tileX + 1][1 + tileZ])) / 262144L - 1024L) - worldPos.y;
        worldPos.release();
        return result;
    }

    /**
     * Stores Camera.enabled as 1 or 0 in the int stack slot computed from the adjusted stack size.
     */
    static final void pushFlag(final ScriptState state, final int n) {
        state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (Camera.enabled ? 1 : 0);
    }
}
