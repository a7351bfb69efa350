/*
 * Draws the 3D game view into a window rectangle and hosts small script-stack instructions.
 * drawGameView fills the window with a solid colour when no scene is loaded or the view must stay
 * blank. Otherwise it computes the viewport and sets the camera for the current mode. It then adds
 * per-frame shake, clamps the camera to the map, builds the view matrix and projection, and draws
 * the sky effect or a clear colour. It renders the scene context and then restores the pre-shake
 * camera values. The other methods read a value for a script from a widget lookup or a current
 * archive and store it in the script state's int stack.
 */
package unnamed;

public class SceneRenderer {
    static final void loadStackValue(ScriptState state, int unused) {
        try {
            // The widget id comes from the int stack; DefinitionLookup.lookup resolves it.
            Widget widget = DefinitionLookup.lookup(state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte) 97);
            // Stores the widget's alpha into the int stack in place of the consumed id.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = widget.alpha * 1833620949;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gd.rq(" + ')');
        }
    }

    static final void renderPendingFrame(ScriptState state, int unused) {
        try {
            // Runs the secondary frame when the state's flag is set, otherwise the primary one.
            ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
            // The frame's widget and widget list are handed to FloorDecoder.runScript together
            // with the state, so the frame chosen above decides which widget the script runs
            // against.
            FloorDecoder.runScript(frame.widget, frame.widgetList, state, -558992095);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gd.ka(" + ')');
        }
    }

    static final void drawGameView(int windowX, int windowY, int windowWidth, int windowHeight, boolean isClientReady, int i) {
        try {
            // Without a scene context there is nothing to project, so the whole window rectangle
            // is filled with the given solid colour and the method ends.
            if (client.world.getContext(-1366399379) == null) { // null scene
                if (i != -1470434492) {
                    throw new IllegalStateException();
                }

                ActionDispatcher.toolkit.fillRect(windowX, windowY, windowWidth, windowHeight, -16777216, -1497704180);
                return;
            }

            // Focus x and y are scene units; 512 units make one tile, as the >> 9 shifts below
            // show.
            Point2 focusPosition = ViewportState.focus.getTransform().translation;
            boolean blankView = false;
            label166:
            {
                // Outside game phase 3 the view is blank unless edgeMode is set; in phase 3 it is
                // blank when the focus lies outside the world or when camera mode 3 is active with
                // the free camera not ready.
                if (3 != 990760269 * client.gamePhase) {
                    if (!client.edgeMode) {
                        blankView = true;
                    }
                } else {
                    // The world spans getSizeX() * 512 units, so x = 5120 is inside a 10-tile-wide
                    // world only when x < 5120 fails; valid x runs 0..5119.
                    if ((int) focusPosition.x >= 0 && (int) focusPosition.x < client.world.getSizeX(-1920759431) * 512) {
                        if (i != -1470434492) {
                            throw new IllegalStateException();
                        }

                        if ((int) focusPosition.y < 0 || (int) focusPosition.y >= client.world.getSizeY(-1027342880) * 512) {
                            blankView = true;
                        }
                    } else {
                        blankView = true;
                    }

                    if (3 == Transform.mode * 1225671807 && !Hardware.freeCamera.isReady(-1444195175)) {
                        if (i != -1470434492) {
                            throw new IllegalStateException();
                        }

                        blankView = true;
                    }

                    // A blank view with the focus still inside the world jumps out at label166 and
                    // skips the free-camera activation; it stays blank either way.
                    if (blankView) {
                        if ((int) focusPosition.x >= 0 && (int) focusPosition.x < client.world.getSizeX(-1920759431) * 512) {
                            if (i != -1470434492) {
                                return;
                            }

                            if ((int) focusPosition.y >= 0) {
                                if (i != -1470434492) {
                                    return;
                                }

                                if ((int) focusPosition.y < client.world.getSizeY(-2050034619) * 512) {
                                    break label166;
                                }

                                if (i != -1470434492) {
                                    throw new IllegalStateException();
                                }
                            }
                        }

                        // Only an out-of-world focus reaches here: in camera mode 3 with the
                        // client ready, the free camera is switched on and the view settings are
                        // reapplied, so later frames can leave the blank state.
                        if (3 == 1225671807 * Transform.mode && CacheTaskRunner.isClientReady((byte) 1)) {
                            if (i != -1470434492) {
                                throw new IllegalStateException();
                            }

                            Hardware.freeCamera.setActive(true, (byte) -103);
                            ViewSettings.apply(false, 1833310325);
                        }
                    }
                }
            }

            if (blankView) {
                if (i != -1470434492) {
                    return;
                }

                ActionDispatcher.toolkit.fillRect(windowX, windowY, windowWidth, windowHeight, -16777216, -1372911881);
            } else {
                client.animCounter -= 9189989;
                if (ViewportState.focus != null) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    // The focus tile is taken from its corner: x minus (size - 1) * 256, shifted
                    // by 9. For size 2 and x = 1280: 1280 - 256 = 1024, 1024 >> 9 = tile 2.
                    if (((int) focusPosition.x - (ViewportState.focus.getSize((byte) 28) - 1) * 256) >> 9 == 675316565 * InputState.lastTileX) {
                        if (i != -1470434492) {
                            return;
                        }

                        // When the focus corner sits on the recorded last tile in both axes, both
                        // tile fields are reset and the scene is refreshed once.
                        if (((int) focusPosition.y - (ViewportState.focus.getSize((byte) -7) - 1) * 256) >> 9 == InputState.lastTileY * 304277793) {
                            InputState.lastTileX = 1030790659;
                            InputState.lastTileY = -1684789985;
                            SceneRefresher.refresh(-369551382);
                        }
                    }
                }

                // Setup runs in order: the sync state is reset, Flags are updated when the client
                // is not ready, scene hooks are prepared, and the viewport is laid out; the client
                // view fields read next come from that layout.
                MiscUtil.resetSyncState(65535);
                if (!isClientReady) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    Flags.update(-1956350280);
                }

                SceneHooks.prepare(1752675719);
                ViewportLayout.compute(windowX, windowY, windowWidth, windowHeight, true, -388950765);
                int viewportX = client.viewportX * -596929051;
                int viewportY = client.viewY * -1347013781;
                int viewportWidth = 1574138169 * client.viewWidth;
                int viewportHeight = 1879055569 * client.viewHeight;
                ClientSettingsPresets.storeDisplayDimensions(viewportX, viewportY, 1581591503);
                // Mode 4 takes zoom as the largest of cameraZoom, cameraAltitude >> 8, and shake
                // amplitude 4 plus 128 when that shake is active.
                if (Transform.mode * 1225671807 == 4) {
                    int zoom = (int) client.cameraZoom;
                    if (990300223 * client.cameraAltitude >> 8 > zoom) {
                        zoom = client.cameraAltitude * 990300223 >> 8;
                    }

                    if (client.shakeActive[4] && 128 + client.shakeAmplitude[4] > zoom) {
                        if (i != -1470434492) {
                            throw new IllegalStateException();
                        }

                        zoom = client.shakeAmplitude[4] + 128;
                    }

                    // Yaw is the base yaw plus its offset, masked to 0..16383, the angle range
                    // used throughout this method.
                    int yaw = (int) client.cameraYaw2 + client.cameraYawOffset * 402055563 & 16383;
                    // The distance argument grows with zoom: zoom 512 gives ((512 >> 3) * 3 + 600)
                    // * 4 = 3168.
                    RsaKeys.setCamera(EntityPlacement.lastTick * -2104878183, Mode.sampleCollision((int) focusPosition.x, (int) focusPosition.y, Bounds3.plane * 1111773365, 337951590) - 237364311 * client.heightOffset, ToggleState2.lastPing * 760583013, zoom, yaw, ((zoom >> 3) * 3 + 600) * 4, viewportHeight, -2085739889);
                } else if (1225671807 * Transform.mode == 2) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    // Mode 2 uses the same zoom rule as mode 4, with no yaw offset, and samples
                    // ground height at client.focusX/focusY instead of the focus position.
                    int zoom = (int) client.cameraZoom;
                    if (client.cameraAltitude * 990300223 >> 8 > zoom) {
                        if (i != -1470434492) {
                            return;
                        }

                        zoom = client.cameraAltitude * 990300223 >> 8;
                    }

                    if (client.shakeActive[4] && 128 + client.shakeAmplitude[4] > zoom) {
                        zoom = client.shakeAmplitude[4] + 128;
                    }

                    int yaw = (int) client.cameraYaw2 & 16383;
                    RsaKeys.setCamera(EntityPlacement.lastTick * -2104878183, Mode.sampleCollision(-375801721 * client.focusX, client.focusY * 1278083339, Bounds3.plane * 1111773365, 337951590) - 237364311 * client.heightOffset, ToggleState2.lastPing * 760583013, zoom, yaw, ((zoom >> 3) * 3 + 600) * 4, viewportHeight, -1706106313);
                } else if (6 == Transform.mode * 1225671807) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    // Mode 6 only updates the pitch from the viewport height; other modes leave
                    // the camera as it is.
                    TileMap.updateCameraPitch(viewportHeight, -522968953);
                }

                // The camera values are saved before shaking so they can be restored after
                // rendering; otherwise each frame's jitter would build up in the stored camera.
                int prevCameraX = Region2.cameraX * -1967300505;
                int prevCameraY = 1230223107 * Chunk.cameraY;
                int prevCameraZ = Page.cameraZ * 1847140309;
                int prevCameraPitch = RsaKeys.cameraPitch * 654108693;
                int prevCameraYaw = AudioConfig.cameraYaw * 226938369;

                for (int shakeIndex = 0; shakeIndex < 5; shakeIndex++) {
                    if (client.shakeActive[shakeIndex]) {
                        if (i != -1470434492) {
                            return;
                        }

                        // Jitter is a random part, Math.random() * (2j + 1) - j, truncated toward
                        // zero, plus a sine wave: sin(phase * freq / 100) * amplitude. For j = 2
                        // the random part runs from -2 to just under 3.
                        int jitter = (int) (Math.random() * (double) (1 + 2 * client.shakeJitter[shakeIndex]) - (double) client.shakeJitter[shakeIndex] + Math.sin((double) client.shakePhase[shakeIndex] * ((double) client.shakeFrequencies[shakeIndex] / 100.0)) * (double) client.shakeAmplitude[shakeIndex]);
                        if (0 == shakeIndex) {
                            if (i != -1470434492) {
                                return;
                            }

                            // Shakes 0 to 2 move camera x, y and z by four times the jitter; shake
                            // 3 turns the yaw and wraps it to 0..16383; shake 4 tilts the pitch.
                            Region2.cameraX += (jitter << 2) * -1839219881;
                        }

                        if (shakeIndex == 1) {
                            if (i != -1470434492) {
                                return;
                            }

                            Chunk.cameraY += -1190663253 * (jitter << 2);
                        }

                        if (shakeIndex == 2) {
                            if (i != -1470434492) {
                                throw new IllegalStateException();
                            }

                            Page.cameraZ += (jitter << 2) * 261955965;
                        }

                        if (shakeIndex == 3) {
                            if (i != -1470434492) {
                                return;
                            }

                            AudioConfig.cameraYaw = -2009255423 * (226938369 * AudioConfig.cameraYaw + jitter & 16383);
                        }

                        if (4 == shakeIndex) {
                            RsaKeys.cameraPitch += 666609469 * jitter;
                            // A pitch below 1024 or above 3072 after jitter is replaced by a fixed
                            // stored value rather than kept.
                            if (RsaKeys.cameraPitch * 654108693 < 1024) {
                                RsaKeys.cameraPitch = -291703808;
                            } else if (RsaKeys.cameraPitch * 654108693 > 3072) {
                                if (i != -1470434492) {
                                    throw new IllegalStateException();
                                }

                                RsaKeys.cameraPitch = -875111424;
                            }
                        }
                    }
                }

                // Only x and z are kept inside the map, from 0 up to maxX or maxY times 512 minus
                // one; height is left unclamped.
                if (-1967300505 * Region2.cameraX < 0) {
                    Region2.cameraX = 0;
                }

                if (Region2.cameraX * -1967300505 > (client.world.getContext(214595244).maxX * 353382541 << 9) - 1) {
                    Region2.cameraX = ((client.world.getContext(-567603451).maxX * 353382541 << 9) - 1) * -1839219881;
                }

                if (1847140309 * Page.cameraZ < 0) {
                    Page.cameraZ = 0;
                }

                if (1847140309 * Page.cameraZ > (client.world.getContext(556945299).maxY * -141597745 << 9) - 1) {
                    if (i != -1470434492) {
                        return;
                    }

                    Page.cameraZ = ((client.world.getContext(-1757431770).maxY * -141597745 << 9) - 1) * 261955965;
                }

                AbstractRenderer.pathToTarget((byte) 42);
                ActionDispatcher.toolkit.setViewport(viewportX, viewportY, viewportWidth, viewportHeight);
                ActionDispatcher.toolkit.setSceneActive(true);
                // setClip takes right and bottom edges, hence x + width and y + height.
                ActionDispatcher.toolkit.setClip(viewportX, viewportY, viewportWidth + viewportX, viewportY + viewportHeight);
                AnimationFrame frame = client.world.getAnimator((byte) 125).getFrame((byte) -56);
                int tint = frame.getTintAt(1720078871);
                // Filled by the cutscene or free-camera apply call and read later as the render
                // position when one of those cameras is in use.
                ActiveHandlerHolder cameraPosition = new ActiveHandlerHolder();
                PlayerPosition playerPosition = client.world.getPlayerPosition(-1622130798);
                if (CutsceneState.isActive(1089637951)) {
                    if (i != -1470434492) {
                        return;
                    }

                    // The player base position is converted from tiles to scene units with << 9
                    // before being passed to the camera.
                    Constants2.cutsceneCamera.apply(cameraPosition, client.cameraMatrix, client.viewport, playerPosition.baseX * -1311746247 << 9, playerPosition.baseY * -1935870687 << 9, 1848261157);
                } else if (1225671807 * Transform.mode == 3) {
                    if (i != -1470434492) {
                        return;
                    }

                    Hardware.freeCamera.apply(cameraPosition, client.cameraMatrix, client.viewport, playerPosition.baseX * -1311746247 << 9, playerPosition.baseY * -1935870687 << 9, 1311188405);
                } else {
                    // The default camera translates by the negated camera position, then rotates
                    // about y by yaw, about x by pitch, and about z by a third angle from
                    // WindowManager.keyBuffer, each negated and wrapped to 0..16383.
                    client.cameraMatrix.translate(-(Region2.cameraX * -1967300505), -(Chunk.cameraY * 1230223107), -(Page.cameraZ * 1847140309));
                    client.cameraMatrix.rotate(0.0F, -1.0F, 0.0F, Trig.toRadians(-(AudioConfig.cameraYaw * 226938369) & 16383));
                    client.cameraMatrix.rotate(-1.0F, 0.0F, 0.0F, Trig.toRadians(-(RsaKeys.cameraPitch * 654108693) & 16383));
                    client.cameraMatrix.rotate(0.0F, 0.0F, -1.0F, Trig.toRadians(-(WindowManager.keyBuffer * -279089415) & 16383));
                    // The projection is centred on the viewport's own middle, with a scale of
                    // twice the view radius in both axes.
                    Projection.configure(client.viewport, true, viewportWidth / 2, viewportHeight / 2, 2 * (client.viewRadius * -597813023), 2 * (client.viewRadius * -597813023), viewportWidth, viewportHeight, 426790388);
                }

                ActionDispatcher.toolkit.setViewMatrix(client.cameraMatrix);
                ActionDispatcher.toolkit.setProjection(client.viewport);
                // With a sky effect the lighting is set to full ambient and a single sun before
                // drawing, then restored; without one the buffers are cleared with the frame tint.
                if (frame.getEffectAt(1878502050) != null) {
                    ActionDispatcher.toolkit.setAmbient(1.0F);
                    ActionDispatcher.toolkit.setSunLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
                    if (3 == Transform.mode * 1225671807) {
                        // Free-camera pitch and yaw are scaled by the fixed factor and masked into
                        // the same 0..16383 range the effect receives in the other branch.
                        int pitch = (int) (2607.5945876176133 * (double) Hardware.freeCamera.getPitch(1874315999)) & 16383;
                        int yaw = (int) (2607.5945876176133 * (double) Hardware.freeCamera.getYaw((byte) 26)) & 16383;
                        frame.getEffectAt(948000212).draw(ActionDispatcher.toolkit, ScriptTable.loopCycle * -253593853 << 3, viewportX, viewportY, viewportWidth, viewportHeight, pitch, yaw, 0, tint, true, false, (byte) 0);
                    } else {
                        frame.getEffectAt(1437406762).draw(ActionDispatcher.toolkit, ScriptTable.loopCycle * -253593853 << 3, viewportX, viewportY, viewportWidth, viewportHeight, RsaKeys.cameraPitch * 654108693, AudioConfig.cameraYaw * 226938369, -279089415 * WindowManager.keyBuffer, tint, true, false, (byte) 0);
                    }

                    ActionDispatcher.toolkit.restoreLighting();
                } else {
                    ActionDispatcher.toolkit.clear(3, tint);
                }

                ActionDispatcher.toolkit.setSceneActive(false);
                ActionOption.setPendingAction(client.cameraMatrix, client.viewport, viewportWidth, viewportHeight, -931495557);
                client.world.getAnimator((byte) 9).update(client.world, 97274598);
                int cycleByte;
                // With level setting 2 the render receives the low byte of the animation counter,
                // which changes as the counter moves; any other setting passes a constant 1.
                if (RecordReader.sharedReader.levelSetting.getValue(-760944545) == 2) {
                    if (i != -1470434492) {
                        return;
                    }

                    cycleByte = (byte) (client.animCounter * -1452468077);
                } else {
                    cycleByte = 1;
                }

                int cycleValue = cycleByte;
                label153:
                {
                    // Outside a cutscene and outside mode 3 the scene is rendered from the stored
                    // camera position; otherwise the position filled into cameraPosition is used.
                    // The focus is cast to Npc for its plane, so the focus object must be of that
                    // type.
                    if (!CutsceneState.isActive(186724218)) {
                        if (i != -1470434492) {
                            return;
                        }

                        if (Transform.mode * 1225671807 != 3) {
                            Context context = client.world.getContext(-1402841046);
                            int cycle = client.waveCounter * -1041861617;
                            int cameraX = Region2.cameraX * -1967300505;
                            int cameraY = Chunk.cameraY * 1230223107;
                            int cameraZ = Page.cameraZ * 1847140309;
                            byte[][][] tileFlags = client.world.getTileFlags((byte) 67);
                            int[] boundsMaxX = client.boundsMaxX;
                            int[] boundsMinX = client.boundsMinX;
                            int[] boundsMaxY = client.boundsMaxY;
                            int[] boundsMaxZ = client.boundsMaxZ;
                            int[] boundsMinY = client.boundsMinY;
                            // The focus plane plus one is passed on as the plane argument.
                            int plane = 1 + ((Npc) ViewportState.focus).plane;
                            int tileX = (int) focusPosition.x >> 9;
                            int tileY = (int) focusPosition.y >> 9;
                            boolean visibilityOff;
                            if (RecordReader.sharedReader.visibilitySetting.getMode((byte) -15) == 0) {
                                if (i != -1470434492) {
                                    throw new IllegalStateException();
                                }

                                // A visibility mode of 0 sets the render's visibility flag to
                                // true.
                                visibilityOff = true;
                            } else {
                                visibilityOff = false;
                            }

                            context.render(cycle, cameraX, cameraY, cameraZ, tileFlags, boundsMaxX, boundsMinX, boundsMaxY, boundsMaxZ, boundsMinY, plane, (byte) cycleValue, tileX, tileY, visibilityOff, true, 0, true);
                            break label153;
                        }

                        if (i != -1470434492) {
                            throw new IllegalStateException();
                        }
                    }

                    client.world.getContext(-763967931).render(-1041861617 * client.waveCounter, cameraPosition.screenX * 763106275, cameraPosition.screenY * -1341846013, cameraPosition.screenZ * -890777747, client.world.getTileFlags((byte) 36), client.boundsMaxX, client.boundsMinX, client.boundsMaxY, client.boundsMaxZ, client.boundsMinY, 1 + ((Npc) ViewportState.focus).plane, (byte) cycleValue, (int) focusPosition.x >> 9, (int) focusPosition.y >> 9, RecordReader.sharedReader.visibilitySetting.getMode((byte) 40) == 0, true, 0, true);
                }

                client.idleTicks -= 1863675093;
                // The region refresh runs only for on-screen drawing and game state 8.
                if (!ActionDispatcher.toolkit.isOffscreen() && 8 == client.gameState * 2033567995) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    ObjectDefinition2.refreshRegion(viewportX, viewportY, viewportWidth, viewportHeight, -1464500376);
                }

                client.world.getContext(386174351).finishRender(1285775910);
                // The pre-shake camera values are put back only after the render and finishRender,
                // so shake affects this frame only.
                Region2.cameraX = prevCameraX * -1839219881;
                Chunk.cameraY = prevCameraY * -1190663253;
                Page.cameraZ = prevCameraZ * 261955965;
                RsaKeys.cameraPitch = prevCameraPitch * 666609469;
                AudioConfig.cameraYaw = prevCameraYaw * -2009255423;
                if (client.overlayVisible) {
                    if (i != -1470434492) {
                        return;
                    }

                    // The loading overlay turns off once the world has no pending requests; while
                    // it stays on, the viewport is covered and the loading text is drawn in the
                    // client language.
                    if (client.world.requests.isEmpty()) {
                        if (i != -1470434492) {
                            throw new IllegalStateException();
                        }

                        client.overlayVisible = false;
                    }
                }

                if (client.overlayVisible) {
                    if (i != -1470434492) {
                        throw new IllegalStateException();
                    }

                    ActionDispatcher.toolkit.fillRect(viewportX, viewportY, viewportWidth, viewportHeight, -16777216, -2027394022);
                    TextRenderer.drawCentered(Constants4.loadingText.get(client.language, (byte) 9), false, ActionDispatcher.toolkit, ViewportHelper.p12Entry, FontCache.defaultMetrics, 1071659711);
                }

                // The projection is rebuilt centred on the viewport's absolute window position and
                // applied to the toolkit and ConfigSource, so drawing that runs after this method
                // uses window coordinates.
                Projection.configure(client.viewport, false, viewportX + viewportWidth / 2, viewportHeight / 2 + viewportY, 2 * (client.viewRadius * -597813023), 2 * (-597813023 * client.viewRadius), viewportWidth, viewportHeight, -918050404);
                ActionDispatcher.toolkit.setProjection(client.viewport);
                ConfigSource.applyProjection(client.viewport, -1653481430);
            }
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gd.hp(" + ')');
        }
    }

    static final void pushLookupResult(ScriptState state, int unused) {
        try {
            // Writes the id of the current ArchiveLoader4 entry into the script state's int stack;
            // no value is read from the stack first.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ArchiveLoader4.getCurrent(-1168946666).getId(-1297116912);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gd.alq(" + ')');
        }
    }
    public static final int RENDER_LAYERS = 4;
    public static CameraState cameraState;

    /**
     * Always throws an Error, which the RuntimeException handler does not catch, so the class can
     * never be constructed.
     */
    SceneRenderer() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "gd.<init>(" + ')');
        }
    }
}
