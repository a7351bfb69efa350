/*
 * Ties a world sprite to an effect read from a packet: the constructor reads a tile position,
 * plane and radius and asks the scene renderer for a sprite there, and the lifecycle calls and
 * tick then advance that sprite's state. detach and unload hand the sprite back by switching its
 * state and queueing it with the renderer, then drop the reference so every later call is a no-op.
 * The static helpers reset connection and scene state, and move the camera along a pair of cubic
 * curves per call.
 */
package unnamed;

public class SceneEffect extends BaseEffect {
    final int startX;
    final int plane;
    final int radius;
    final int startY;
    /**
     * Null when the renderer created no sprite, or after detach or unload; every method checks it
     * before use.
     */
    MovementController sprite;

    /**
     * Same release steps as unload: state 50, queue with the renderer, then null the field so a
     * second call does nothing.
     */
    void detach() {
        if (null != sprite) {
            sprite.switchState(50, 1655879186);
            PlayerMode.sceneRenderer.queueIdChecked(sprite, 2004467424);
            sprite = null;
        }
    }

    @Override
    public void tick(short i) {
        try {
            if (null != sprite) {
                sprite.advanceState((byte) 14);
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ach.a(" + ')');
        }
    }

    @Override
    void unload(int i) {
        try {
            if (null != sprite) {
                sprite.switchState(50, -475363788);
                PlayerMode.sceneRenderer.queueIdChecked(sprite, 1889421203);
                sprite = null;
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ach.t(" + ')');
        }
    }

    SceneEffect(ByteBuffer2 packet) {
        super(packet);
        try {
            startX = packet.readUShortSmart((byte) -110) * -285578315;
            plane = packet.readUByte2((byte) -41) * -1631028805;
            radius = packet.readUByte2((byte) 44) * -1511456477;
            startY = packet.readUByte2((byte) 61) * 35154945;
            // The sprite is placed at startX, startY and plane on the WORLD mixer channel, with no
            // layer, zero offsets and the radius also passed.
            sprite = PlayerMode.sceneRenderer.createSprite(PacketAllocator.defaultValue, this, startX * 40331933, startY * -1418226687, plane * 1773822835, MixerChannel.WORLD.id((byte) 1), SpriteLayer.NONE, 0.0F, 0.0F, null, 0, radius * -667601269, false, -1835720528);
            if (null != sprite) {
                // checkMoved runs only for a sprite that was actually created, since createSprite
                // may return null.
                sprite.checkMoved(-994407704);
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ach.<init>(" + ')');
        }
    }

    /**
     * The three lifecycle calls differ only in the byte passed to advanceState.
     */
    public void startAnimation() {
        if (null != sprite) {
            sprite.advanceState((byte) 83);
        }
    }

    public void pauseAnimation() {
        if (null != sprite) {
            sprite.advanceState((byte) 81);
        }
    }

    public void stopAnimation() {
        if (null != sprite) {
            sprite.advanceState((byte) 78);
        }
    }

    public static void resetGameState(boolean preserveTutorial, int magic) {
        try {
            // With preserveTutorial set and a live connection, sharedCounter is taken from the
            // connection id; in every other case it gets a fixed value.
            if (preserveTutorial) {
                if (magic == -399451234) {
                    return;
                }

                if (Camera.connection != null) {
                    if (magic == -399451234) {
                        throw new IllegalStateException();
                    }

                    // The id must be read here, before the connection reference is cleared below.
                    VarpStore.sharedCounter = 370149673 * Camera.connection.id;
                } else {
                    VarpStore.sharedCounter = 1742834851;
                }
            } else {
                VarpStore.sharedCounter = 1742834851;
            }

            Camera.connection = null;
            RsaKeys.layers = null;
            Camera.stage = 0;
            TargetHolder.target = null;
            Camera.clearScene();
            Camera.sceneList.clear(1030889371);
            Camera.staticElements = null;
            ToggleState2.cache = null;
            // These are the same values updateCameraAndHints writes when a pan finishes, so no
            // camera pan stays pending.
            Camera.targetX = -1162104649;
            Camera.targetY = -572839065;
            SceneObjectDraw.sceneCacheSet = null;
            OpcodeConstants.dispatcher = null;
            ModelLoader.defaultAd = null;
            Camera.audioSource = null;
            AudioSourceCache.source = null;
            Utf8Encoder.buffer = null;
            SoundQueue.instance = null;
            ScriptOp.dispatcher = null;

            // Caches that may not exist yet are only cleared or resized when present.
            // Renderer.defaultBuffer is resized unconditionally, so it must already exist.
            if (Camera.frameBuffer != null) {
                if (magic == -399451234) {
                    return;
                }

                // The frame buffer is reset first, then resized with 128 and 64.
                Camera.frameBuffer.reset((byte) 0);
                Camera.frameBuffer.resize(128, 64, 1630105784);
            }

            if (Camera.secondaryBuffer != null) {
                Camera.secondaryBuffer.resize(64, 64, (byte) 2);
            }

            if (Camera.bufferPool != null) {
                if (magic == -399451234) {
                    return;
                }

                Camera.bufferPool.trim(256, (byte) 127);
            }

            Renderer.defaultBuffer.setCapacity(64, -1053394761);
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ach.bi(" + ')');
        }
    }

    public static final void updateCameraSmoothing(int magic) {
        try {
            // Runs only when both the source and target curve planes are set; either reading -1
            // leaves every camera field untouched.
            if (-1 != client.sourcePlane * 1901035755 && -1 != client.targetPlane * -669980109) {
                // Speed blends linearly from cameraVelocity to cameraDamping as progress rises
                // through the 16-bit range: with velocity 100, damping 300 and progress 32768 it
                // is 100 + (200 * 32768 >> 16) = 200.
                int tweenSpeed = ((client.cameraDamping * 690419259 - -390007071 * client.cameraVelocity) * (-893565439 * client.cameraProgress) >> 16) + -390007071 * client.cameraVelocity;
                client.cameraProgress += tweenSpeed * -865682943;

                // Reaching 65535 restarts progress; cameraWrapped is true only on the first step
                // that arrives, because cameraAtEnd is already set on the steps after it.
                if (-893565439 * client.cameraProgress >= 65535) {
                    client.cameraProgress = -308656641;

                    if (!client.cameraAtEnd) {
                        if (magic == 1617704008) {
                            return;
                        }

                        client.cameraWrapped = true;
                    } else {
                        client.cameraWrapped = false;
                    }

                    client.cameraAtEnd = true;
                } else {
                    client.cameraWrapped = false;
                    client.cameraAtEnd = false;
                }

                // Progress as a fraction from 0 to 1, e.g. 32767 gives about 0.5.
                float progress = client.cameraProgress * -893565439 / 65535.0F;
                float[] sourcePos = new float[3];
                int cubicX = client.cameraX * -1207436122;

                // Cubic interpolation of the camera position along the source curve
                for (int axis = 0; axis < 3; axis++) {
                    // From entries cubicX to cubicX+3 this builds cubic coefficients whose sum at
                    // progress 0 is entry cubicX and at progress 1 is entry cubicX+2; entries
                    // cubicX+1 and cubicX+3 only shape the path, so all four must exist in the
                    // row.
                    int p0 = 3 * client.terrainHeights[client.sourcePlane * 1901035755][cubicX][axis];
                    int p1 = client.terrainHeights[client.sourcePlane * 1901035755][1 + cubicX][axis] * 3;
                    int p2 = 3 * (client.terrainHeights[client.sourcePlane * 1901035755][cubicX + 2][axis] - (client.terrainHeights[1901035755 * client.sourcePlane][cubicX + 3][axis] - client.terrainHeights[client.sourcePlane * 1901035755][cubicX + 2][axis]));
                    int p3 = client.terrainHeights[client.sourcePlane * 1901035755][cubicX][axis];
                    sourcePos[axis] = p3 + progress * (progress * (p2 + (p0 - p1 * 2) + progress * (client.terrainHeights[1901035755 * client.sourcePlane][2 + cubicX][axis] - p3 + p1 - p2)) + (p1 - p0));
                }

                PlayerPosition playerPos = client.world.getPosition(359130006);
                // X and Z are made relative to the player's base position; Y is used as is.
                Region2.cameraX = -1839219881 * ((int) sourcePos[0] - playerPos.baseX * -1599180288);
                Chunk.cameraY = (int) sourcePos[1] * 1190663253;
                Page.cameraZ = 261955965 * ((int) sourcePos[2] - 971653632 * playerPos.baseY);

                float[] targetPos = new float[3];
                int cubicY = -84899094 * client.cubicOffset;

                // Same interpolation along the curve of the look-at point
                for (int axis = 0; axis < 3; axis++) {
                    if (magic == 1617704008) {
                        throw new IllegalStateException();
                    }

                    int q0 = 3 * client.terrainHeights[client.targetPlane * -669980109][cubicY][axis];
                    int q1 = 3 * client.terrainHeights[-669980109 * client.targetPlane][1 + cubicY][axis];
                    int q2 = (client.terrainHeights[client.targetPlane * -669980109][2 + cubicY][axis] - (client.terrainHeights[client.targetPlane * -669980109][cubicY + 3][axis] - client.terrainHeights[-669980109 * client.targetPlane][2 + cubicY][axis])) * 3;
                    int q3 = client.terrainHeights[-669980109 * client.targetPlane][cubicY][axis];
                    targetPos[axis] = progress * (q1 - q0 + progress * (progress * (client.terrainHeights[-669980109 * client.targetPlane][2 + cubicY][axis] - q3 + q1 - q2) + (q2 + (q0 - 2 * q1)))) + q3;
                }

                float dx = targetPos[0] - sourcePos[0];
                float dy = -1.0F * (targetPos[1] - sourcePos[1]);
                float dz = targetPos[2] - sourcePos[2];
                double horizontalDistance = Math.sqrt(dz * dz + dx * dx);
                // Pitch comes from the negated vertical difference over the horizontal distance,
                // yaw from the negated x over z; both are scaled and masked to 0 to 16383, so a
                // negative angle wraps to the top of that range.
                RsaKeys.cameraPitch = ((int) (Math.atan2(dy, horizontalDistance) * 2607.5945876176133) & 16383) * 666609469;
                AudioConfig.cameraYaw = ((int) (-Math.atan2(dx, dz) * 2607.5945876176133) & 16383) * -2009255423;
                // Element 3 of each curve entry, which the position loops never read, is
                // interpolated linearly between entries cubicX and cubicX+2 using the 16-bit
                // progress.
                WindowManager.keyBuffer = -1100090551 * (client.terrainHeights[1901035755 * client.sourcePlane][cubicX][3] + (client.cameraProgress * -893565439 * (client.terrainHeights[1901035755 * client.sourcePlane][2 + cubicX][3] - client.terrainHeights[1901035755 * client.sourcePlane][cubicX][3]) >> 16));
            }
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "ach.gq(" + ')');
        }
    }

}
