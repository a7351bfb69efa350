/*
 * Runs one client tick and two small script handlers, all working on static state held in client
 * and other holder classes. update first handles timers, connection closing and reads, and stops
 * unless gameState reads as 8. It then sends queued scene-sync, garbage-collection stats and
 * position packets, and steps the camera, scene rendering and the phase-driven effect timeline.
 * Next it clears per-tick hover state and dispatches widget callbacks from three queues in
 * priority order. It ends with idle timers, notices, camera sway and a network flush.
 * readBoolField and renderBuffer act on a ScriptState's int stack and current frame.
 */
package unnamed;

import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;

public class GameLoop {

    static final int BYTE_BITS = 8;
    static final int PAIR_SIZE = 2;
    static final int LOW_SIX_MASK = 63;
    static final int SHORT_HALF_BITS = 16;
    static final int MASK_62 = 62;
    static final int UNIT = 1;
    
    public static DefinitionCache rootStore;

    /**
     * Construction always ends in an Error; the catch handles only RuntimeException, so the Error
     * passes through without being wrapped.
     */
    GameLoop() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "qq.<init>(" + ')');
        }
    }

    /**
     * The guard must stay above -536678514; at or below it, the many checkpoints below return or
     * throw IllegalStateException, sometimes after packets have already been sent.
     */
    static final void update(int guard) {
		try {
			// Counts the intro timer down while its scaled value is above 1, and records lastTick
			// from tickCounter on each such step.
			if (-949583751 * client.introTimer > 1) {
				client.introTimer -= -225449527;
				client.lastTick = 2142804271 * client.tickCounter;
			}

			// A close request is consumed once, input is flushed, and the rest of the tick is
			// skipped.
			if (client.netStream.pendingClose) {
				client.netStream.pendingClose = false;
				InputState.flushInput((byte) 114);
				return;
			}

			// Until ChatFlag.ready is set, the game state is reset on every tick.
			if (!ChatFlag.ready) {
				if (guard <= -536678514) {
					return;
				}

				ScriptHandlers.resetGameState(1228883705);
			}

			// Reads are retried at most 100 times per tick, and the loop stops as soon as
			// handleReadException returns false, so one tick's read work stays bounded.
			for (int attempt = 0; attempt < 100; attempt++) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				if (!ClientUtil2.handleReadException(client.netStream, -1045541238)) {
					break;
				}
			}

			// Everything after this point runs only while the scaled gameState is 8.
			if (8 != 2033567995 * client.gameState) {
				return;
			}

			// Each pending entry gets its own SCENE_SYNC packet. The length field is filled in
			// afterwards from the bytes written after the header: if start is 10 and the position
			// ends at 25, the length is 15.
			while (IndexMatcher.hasPending((byte) -97)) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				Packet packet = PacketFactory2.createBuffer(PacketType.SCENE_SYNC, client.netStream.cipher,
						(short) 255);
				packet.buffer.writeHeader(0, -108754165);
				int start = 126215893 * packet.buffer.position;
				FileChooser.writeData(packet.buffer, 1753267597);
				packet.buffer.setLength(126215893 * packet.buffer.position - start, (byte) -11);
				client.netStream.send(packet, (byte) 26);
			}

			// A stats report is sent only when a session context exists and its pingTime is not
			// -1. With no context, a new session is opened once the saved deadline has passed.
			if (ArchiveCache.sharedContext != null) {
				if (-1 != -264497437 * ArchiveCache.sharedContext.pingTime) {
					if (guard <= -536678514) {
						throw new IllegalStateException();
					}

					Packet packet = PacketFactory2.createBuffer(PacketType.REPORT_STATS, client.netStream.cipher,
							(short) 255);

					// A still-valid cached bean is reused. Otherwise every collector bean is
					// scanned; because the loop never breaks, the last valid one is kept, and each
					// pick resets both baseline fields to their fixed starting values.
					gcBlock :
					{
						if (null != PacketQueue.gcBean) {
							if (PacketQueue.gcBean.isValid()) {
								break gcBlock;
							}

							if (guard <= -536678514) {
								return;
							}
						}

						try {
							for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
								if (bean.isValid()) {
									if (guard <= -536678514) {
										return;
									}

									PacketQueue.gcBean = bean;
									client.gcLastTime = -6995590779063052931L;
									client.gcLastCollect = 4687581216654255423L;
								}
							}
						} catch (Throwable throwable) {
							// A failure from the management API is ignored, which leaves gcBean as
							// it was, possibly null, so percent stays -1.
							;
						}
					}

					// share of elapsed time spent in garbage collection, in percent
					long now = Clock.now(-1135972371);
					// percent stays -1 when there is no bean, no earlier sample, or no time has
					// passed. For example, 200 ms more collection over 4000 ms elapsed gives
					// 200*100/4000 = 5.
					int percent = -1;
					if (null != PacketQueue.gcBean) {
						if (guard <= -536678514) {
							throw new IllegalStateException();
						}

						long collectionTime = PacketQueue.gcBean.getCollectionTime();
						// A previous collection time that reads as -1 means no earlier sample, so
						// this round only records a baseline.
						if (-1L != client.gcLastCollect * -7203009903400061631L) {
							if (guard <= -536678514) {
								throw new IllegalStateException();
							}

							long diff = collectionTime - client.gcLastCollect * -7203009903400061631L;
							long totalDiff = now - -8170663687378963413L * client.gcLastTime;
							if (totalDiff != 0L) {
								percent = (int) (diff * 100L / totalDiff);
							}
						}

						// The current readings become the baseline for the next report's
						// difference.
						client.gcLastCollect = collectionTime * -4687581216654255423L;
						client.gcLastTime = 6995590779063052931L * now;
					}

					// After sending, the context is dropped and the next session may open 30000 ms
					// after now.
					packet.buffer.writeSlot(ArchiveCache.sharedContext.pingTime * -264497437, -2068522131);
					packet.buffer.writePercent(percent, -647321470);
					packet.buffer.writeWorld(client.frameCount * -2111501311, 326714120);
					client.netStream.send(packet, (byte) 28);
					ArchiveCache.sharedContext = null;
					ScriptOps.lastTimeMillis = (now + 30000L) * 2951088051003068083L;
				}
			} else if (Clock.now(1031471325) >= -8597689559512559493L * ScriptOps.lastTimeMillis) {
				if (guard <= -536678514) {
					return;
				}

				ArchiveCache.sharedContext = client.mouseHandler
						.openSession(ServerList.selected.host, 265906207);
			}

			Region2.tickRegion(-826250608);
			ScriptOps.drainCallbacks(654529326);
			// The popped entry may be null. It is used later for the strict render check and for
			// handling a mouse press.
			DataSource dataSource = (DataSource) client.modalQueue.pop(213240404);
			// Scene-specific upkeep runs only when a scene exists: an overlay refresh in mode 5,
			// camera smoothing in mode 1.
			if (client.world.getScene(-1862274562) != null) {
				if (5 == SkillState.mode * 1225671807) {
					if (guard <= -536678514) {
						return;
					}

					SceneOverlay.refresh(-794694871);
				} else if (SkillState.mode * 1225671807 == 1) {
					SceneEffect.updateCameraSmoothing(-225621919);
				}
			}

			// Each scroll velocity halves every tick (8.0, 4.0, 2.0…) unless its skip flag is set.
			// The flag is cleared, so it spares only one tick.
			if (client.skipFade) {
				if (guard <= -536678514) {
					return;
				}

				client.skipFade = false;
			} else {
				client.scrollVelocityX /= 2.0F;
			}

			if (client.skipScrollFade) {
				client.skipScrollFade = false;
			} else {
				client.scrollVelocityY /= 2.0F;
			}

			if (KeyChecker.isHeld(414355621)) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				CameraTicker.tick(-2055121281);
			} else if (SkillState.mode * 1225671807 == 3) {
				PlayerPosition playerPos = client.world.getPlayerPosition(1606028536);
				// Shifting left by 9 multiplies the base coordinates by 512, so base 50 becomes
				// 25600.
				int tileX = playerPos.baseX * -1311746247 << 9;
				int tileY = playerPos.baseY * -1935870687 << 9;

				// The first time through, lastStepTime is seeded with now, so there is almost
				// nothing to catch up.
				if (-3175956538625890467L * ConfigLoader.lastStepTime <= 0L) {
					if (guard <= -536678514) {
						return;
					}

					ConfigLoader.lastStepTime = Clock.now(-1236621364) * 897984409888662773L;
				}

				float elapsed = Clock.now(-365929267)
						- ConfigLoader.lastStepTime * -3175956538625890467L;
				// The step length is 1.25 frame periods; at 50 frames per second, 1000/50*1.25
				// gives 25 ms.
				int stepMs = (int) (1000 / UpdateDecoder.getFrameRate((byte) -22) * 1.25);
				// Elapsed time is rendered in step-sized slices. With 60 ms elapsed and a 25 ms
				// step, frames of 0.025, 0.025 and 0.010 seconds are rendered.
				for (; elapsed > 0.0F; elapsed -= (float) stepMs) {
					if (guard <= -536678514) {
						throw new IllegalStateException();
					}

					float min = Math.min(elapsed, stepMs);
					Hardware.renderer.renderFrame(min / 1000.0F, client.world.getCamera(2129013681).pose,
							client.world.getFlags(-1610839353), tileX, tileY, 1659589723);
				}

				ConfigLoader.lastStepTime = Clock.now(-1926078125) * 897984409888662773L;
			}

			// The state is checked again after the logout script, and the tick stops if it is no
			// longer 8.
			EnumCode.runLogoutScript((short) 32767);
			if (8 != 2033567995 * client.gameState) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				return;
			}

			client.world.getUpdater((byte) 85).apply(client.world, -2092166678);
			KeyBinding.processKeys(1148572531);
			// While fireDelay reads above 10, idleTicks keeps growing. Past 2250, input is flushed
			// and the tick ends, just as on a close request.
			if (1507824515 * client.fireDelay > 10) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				client.netStream.idleTicks += 2109840267;
			}

			if (client.netStream.idleTicks * 884913187 > 2250) {
				if (guard <= -536678514) {
					throw new IllegalStateException();
				}

				InputState.flushInput((byte) 79);
				return;
			}

			// Phase 3 only refreshes NPCs and flushes packets. Otherwise a passing strict check
			// renders, and failing that, the phase progression below runs.
			if (client.gamePhase * 990760269 == 3) {
				CircularList.refreshAllLocalNpcs(-253204812);
				PacketFactory.flushPackets((byte) 99);
			} else if (ViewportController.texturePool.renderer.checkStrict(dataSource, client.activeList,
					1168398459 * client.activeCount, KeyBinding.keyMap, 310867839)) {
				if (guard <= -536678514) {
					return;
				}

				CacheSprite.render(false, (byte) -14);
			} else {
				// In phase 0, once the selected tab's archive loads, a default scene is added and
				// a new phase value is stored. The next check tests that value for phase 1.
				if (client.gamePhase * 990760269 == 0
						&& ParamTable.loadArchive(-1228114259 * client.selectedTab, -2077587018)) {
					client.world.addScene(new ModelDecoder2(SceneTypes.DEFAULT_SCENE, null), (byte) -9);
					client.gamePhase = 983970693;
				}

				if (990760269 * client.gamePhase == 1) {
					if (guard <= -536678514) {
						return;
					}

					// Unless gameState reads 14, entering the timeline clears the buffer, stamps
					// the start tick from waveCounter, and zeroes phaseIndex and the target flag.
					if (14 != client.gameState * 2033567995) {
						ArchiveLoader2.buffer.clear((byte) 2);
						client.gamePhase = 1967941386;
						client.phaseStartTick = 2109957427 * client.waveCounter;
						client.phaseIndex = 0;
						client.hasTarget = false;
						ProgressOverlay.applyClientSizes(-47453499);
					}
				}

				if (2 == client.gamePhase * 990760269) {
					if (guard <= -536678514) {
						return;
					}

					// delta is the number of wave ticks since the phase started. Effects whose
					// endTick is at most delta are due.
					int delta = client.waveCounter * -1041861617 - client.phaseStartTick * -330138187;

					phaseBlock :
					{
						// Effects run in array order starting at the saved phaseIndex, so each
						// runs once across ticks. With delta 30 and endTicks 10, 20 and 40, the
						// first two run and the third waits. If an effect changes the phase, the
						// walk stops without advancing the index.
						if (client.phaseIndex * 904839679 < ScriptTable.effects.length) {
							if (guard <= -536678514) {
								return;
							}

							do {
								BaseEffect effect = ScriptTable.effects[904839679 * client.phaseIndex];
								if (effect.endTick * -964135577 > delta) {
									if (guard <= -536678514) {
										throw new IllegalStateException();
									}

									break phaseBlock;
								}

								effect.tick((short) 11460);
								if (2 != client.gamePhase * 990760269) {
									break phaseBlock;
								}

								if (guard <= -536678514) {
									return;
								}
							} while ((client.phaseIndex += 1997356543) * 904839679 < ScriptTable.effects.length);

							if (guard <= -536678514) {
								throw new IllegalStateException();
							}
						}
					}

					// While the phase is still 2, the entry of each loaded group is drawn and
					// unloaded groups are skipped.
					if (client.gamePhase * 990760269 == 2) {
						for (int groupIndex = 0; groupIndex < ArchiveLoader2.groups.length; groupIndex++) {
							ArchiveGroup group = ArchiveLoader2.groups[groupIndex];
							if (!group.loaded) {
								if (guard <= -536678514) {
									throw new IllegalStateException();
								}

								continue;
							}

							CacheEntry2.drawEntry(group.getKey((byte) 4), true, (byte) 114);
						}
					}
				}
			}

			Scheduler.runTasks(-2118617061);
			ParamProvider.processInterfaces(-1070628297);
			ConstraintSolver.processRecordStream((byte) -99);
			client.idleTick -= 2144960855;
			// While a drop cooldown is set, mapTimer advances, and the cooldown clears once
			// mapTimer reads 400 or more.
			if (0 != client.dropCooldown * 1907731641) {
				client.mapTimer -= 1859605700;

				if (client.mapTimer * 1640434923 >= 400) {
					if (guard <= -536678514) {
						throw new IllegalStateException();
					}

					client.dropCooldown = 0;
				}
			}

			// After closeTimer reaches 15 the shared buffer is marked dirty and released;
			// closeTimer is not reset here.
			if (null != ModelCache.sharedBuffer) {
				if (guard <= -536678514) {
					return;
				}

				client.closeTimer += 589821949;
				if (client.closeTimer * 1763646805 >= 15) {
					ArchiveLoader3.markDirty(ModelCache.sharedBuffer, 1481191054);
					ModelCache.sharedBuffer = null;
				}
			}

			// Hover and target state is cleared before events are dispatched, so only this tick's
			// events can set it again. The later check of TargetHolder.target depends on this.
			client.hoveredSprite = null;
			client.pendingRedraw = false;
			client.hoverLocked = false;
			TargetHolder.target = null;
			WidgetOpener.openWidget(null, -1, -1, -130063487);
			// The tick's mouse press, if a left one (kind 0), runs the menu entry under the mouse
			// (the one the status line names) at the point pressed.
			if (dataSource != null && dataSource.readMode((byte) 0) == 0 && HoverTarget.entry != null) {
				PropertyDefinition.handleClientEvent(HoverTarget.entry, dataSource.getX((byte) 0), dataSource.getY((byte) 0), (byte) 3);
			}
			if (!client.hasFocus) {
				client.hoverOption = 1547059471;
			}

			ChatMessage.enterRegion((byte) 89);
			client.tickCounter -= 1989762265;
			// Three values are packed into one int: queuedCount at bit 28, tileX at bit 14 and
			// tileY in the low bits. For 1, 100 and 200 this gives 268435456 + 1638400 + 200 =
			// 270074056. A tileY of 16384 or more would spill into tileX's bits.
			if (client.sendPositionFlag) {
				Packet packet = PacketFactory2.createBuffer(PacketType.POSITION_UPDATE, client.netStream.cipher,
						(short) 255);

				packet.buffer.writeInt(PacketQueue.queuedCount * -2115346683 << 28
						| -840757915 * ViewportHelper.tileX << 14 | -1588492283 * CameraState.tileY, 1896741777);

				client.netStream.send(packet, (byte) 119);
				client.sendPositionFlag = false;
			}

			// The high queue is drained first, then the mid queue, then the low queue, each until
			// first returns null; the method returns only from inside the low loop. An event for a
			// child widget is dropped unless its parent exists, has children, and still holds that
			// same widget at childIndex.
			while (true) {
				CallbackEvent eventHigh = (CallbackEvent) client.sceneQueueHigh.first(-703629542);
				if (eventHigh == null) {
					while (true) {
						CallbackEvent eventMid = (CallbackEvent) client.sceneQueueMid.first(-1140019472);
						if (eventMid == null) {
							while (true) {
								CallbackEvent eventLow = (CallbackEvent) client.sceneQueueLow.first(-27815155);
								if (eventLow == null) {
									// If no dispatched event set a target, the drag state resets.
									if (TargetHolder.target == null) {
										client.dragState = 0;
									}

									if (client.draggedWidget != null) {
										KeyBinding.clearDrag(1606400865);
									}

									TickSync.sync(-901312298);
									// With pending actions and both key codes held, a teleport is
									// sent. The plane offset is clamped to 0..3, so plane 2 minus
									// targetIndex 5 gives -3, which becomes 0.
									if (client.pendingActions * 1155697075 > 0) {
										if (guard <= -536678514) {
											return;
										}

										if (KeyBinding.keyMap.isPressed(82, -117934955)) {
											if (guard <= -536678514) {
												return;
											}

											if (KeyBinding.keyMap.isPressed(81, -117934955)
													&& 0 != client.targetIndex * -1018775773) {
												int offset = ((Npc) ViewportState.focus).plane
														- -1018775773 * client.targetIndex;
												if (offset < 0) {
													offset = 0;
												} else if (offset > 3) {
													offset = 3;
												}

												PlayerPosition playerPos = client.world.getPlayerPosition(805106799);
												TileMap.sendTeleportCommand(offset,
														-1311746247 * playerPos.baseX + ViewportState.focus.pathX[0],
														-1935870687 * playerPos.baseY + ViewportState.focus.pathZ[0],
														(byte) -62);
											}
										}
									}

									for (int idx = 0; idx < 5; idx++) {
										client.idleTimers[idx]++;
									}

									// A dirty tracker that has not sent for over 60000 ms triggers
									// a path refresh. Pending updates are sent on every tick
									// regardless.
									if (KvConstants.syncTracker.dirty
											&& -4513508302531751209L
											* KvConstants.syncTracker.lastSendTime < Clock.now(7329039) - 60000L) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										PathFinder.refreshPaths(-1698495489);
									}

									KvConstants.syncTracker.sendPendingUpdatesMode(48288582);
									// Notices are compared in seconds. Any notice more than 5 s
									// old posts a message with the first prefix if its kind is
									// positive, or the second prefix if its kind is 0; negative
									// kinds post nothing, and every expired notice is dismissed.
									for (TimedNotice notice = (TimedNotice) client.timedEffects.first(-1996415122); null != notice; notice = (TimedNotice) client.timedEffects
											.next(1434933047)) {
										if (notice.timestamp * -1839953803 < Clock.now(2052017287) / 1000L - 5L) {
											if (notice.kind > 0) {
												Context.postMessage(5, 0, "", "", "",
														notice.label + Constants4.prefixOne.format(client.language,
																(byte) 9),
														1957784524);
											}

											if (0 == notice.kind) {
												if (guard <= -536678514) {
													return;
												}

												Context.postMessage(5, 0, "", "", "",
														notice.label + Constants4.prefixTwo.format(client.language,
																(byte) 9),
														1644983820);
											}

											notice.dismiss(-403224656);
										}
									}

									// Once bobTimer exceeds 500, a random roll from 0 to 7 picks
									// by bits which of swayX, swayY and the yaw offset move. A
									// roll of 5 (binary 101) moves swayX and the yaw offset only.
									client.bobTimer -= 618308183;
									if (client.bobTimer * -1917151591 > 500) {
										client.bobTimer = 0;
										int roll = (int) (Math.random() * 8.0);
										if (1 == (roll & 1)) {
											client.swayX += client.swayXStep * 1797009843;
										}

										if (2 == (roll & 2)) {
											client.swayY += 294890319 * client.swayYStep;
										}

										if ((roll & 4) == 4) {
											if (guard <= -536678514) {
												return;
											}

											client.cameraYawOffset += client.bobXStep * 943858049;
										}
									}

									// Crossing a bound switches the step to its opposite value,
									// which keeps each value swinging around its range, for swayX
									// about -53 to 53.
									if (-367306889 * client.swayX < -53) {
										client.swayXStep = -2008525254;
									}

									if (client.swayX * -367306889 > 53) {
										client.swayXStep = 2008525254;
									}

									if (1629675507 * client.swayY < -59) {
										if (guard <= -536678514) {
											return;
										}

										client.swayYStep = 350363818;
									}

									if (1629675507 * client.swayY > 62) {
										client.swayYStep = -350363818;
									}

									if (client.cameraYawOffset * 402055563 < -44) {
										client.bobXStep = 1320544675;
									}

									if (client.cameraYawOffset * 402055563 > 40) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										client.bobXStep = -1320544675;
									}

									// Works like the sway block but on a 503 threshold, and only
									// bits 1 and 2 of the roll are used, for the yaw base and
									// zoom.
									client.shakeTimer += 864998853;
									if (859431181 * client.shakeTimer > 503) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										client.shakeTimer = 0;
										int roll = (int) (Math.random() * 8.0);
										if ((roll & 1) == 1) {
											if (guard <= -536678514) {
												return;
											}

											client.cameraYawBase += client.shakeXStep * -1682318531;
										}

										if ((roll & 2) == 2) {
											client.cameraZoom2 += client.shakeYStep * -460700381;
										}
									}

									if (-301202637 * client.cameraYawBase < -68) {
										client.shakeXStep = 516265774;
									}

									if (-301202637 * client.cameraYawBase > 61) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										client.shakeXStep = -516265774;
									}

									if (client.cameraZoom2 * -703526097 < -22) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										client.shakeYStep = -28989595;
									}

									if (client.cameraZoom2 * -703526097 > 10) {
										if (guard <= -536678514) {
											return;
										}

										client.shakeYStep = 28989595;
									}

									client.netStream.pingCounter -= 745163879;
									// Once the ping counter reads above 50, an empty FLAG_SYNC
									// packet is sent.
									if (408285353 * client.netStream.pingCounter > 50) {
										Packet packet = PacketFactory2.createBuffer(PacketType.FLAG_SYNC,
												client.netStream.cipher, (short) 255);
										client.netStream.send(packet, (byte) 80);
									}

									if (client.resetPending) {
										if (guard <= -536678514) {
											throw new IllegalStateException();
										}

										MapLoader.resetMap(-1944342192);
										client.resetPending = false;
									}

									// A failed flush is handled like a close request, by flushing
									// input.
									try {
										client.netStream.flush(718360865);
									} catch (IOException exception) {
										InputState.flushInput((byte) 93);
									}

									return;
								}

								Widget widget = eventLow.source;
								if (-870117321 * widget.childIndex >= 0) {
									Widget parent = DefinitionLookup.lookup(widget.parentId * 782001749, (byte) 87);
									if (null == parent) {
										continue;
									}

									if (guard <= -536678514) {
										throw new IllegalStateException();
									}

									if (null == parent.children) {
										continue;
									}

									if (guard <= -536678514) {
										return;
									}

									if (-870117321 * widget.childIndex >= parent.children.length) {
										continue;
									}

									if (guard <= -536678514) {
										throw new IllegalStateException();
									}

									if (parent.children[-870117321 * widget.childIndex] != widget) {
										continue;
									}
								}

								EventQueue2.dispatch(eventLow, -1520219359);
							}
						}

						Widget widget = eventMid.source;
						if (-870117321 * widget.childIndex >= 0) {
							Widget parent = DefinitionLookup.lookup(widget.parentId * 782001749, (byte) 114);
							if (null == parent) {
								continue;
							}

							if (null == parent.children) {
								continue;
							}

							if (widget.childIndex * -870117321 >= parent.children.length) {
								continue;
							}

							if (guard <= -536678514) {
								throw new IllegalStateException();
							}

							if (widget != parent.children[widget.childIndex * -870117321]) {
								if (guard <= -536678514) {
									return;
								}

								continue;
							}
						}

						EventQueue2.dispatch(eventMid, -1520219359);
					}
				}

				Widget widget = eventHigh.source;
				if (widget.childIndex * -870117321 >= 0) {
					if (guard <= -536678514) {
						return;
					}

					Widget parent = DefinitionLookup.lookup(widget.parentId * 782001749, (byte) 111);
					if (parent == null) {
						continue;
					}

					if (guard <= -536678514) {
						return;
					}

					if (null == parent.children) {
						continue;
					}

					if (guard <= -536678514) {
						return;
					}

					if (widget.childIndex * -870117321 >= parent.children.length) {
						continue;
					}

					if (parent.children[widget.childIndex * -870117321] != widget) {
						continue;
					}
				}

				EventQueue2.dispatch(eventHigh, -1520219359);
			}
		} catch (RuntimeException e) {
			// A RuntimeException anywhere in the tick is rethrown through wrapException with this
			// method's tag.
			throw ErrorReporter.wrapException(e, "qq.go(" + ')');
		}
	}

	/**
	 * Reads the int-stack entry at the index computed after intStackSize is adjusted. Only exactly
	 * 1 gives true, so 0, 2 or -1 all give false, and the widget is then marked dirty.
	 */
	static final void readBoolField(Widget widget, WidgetList list, ScriptState state, int guard) {
		try {
			widget.boolValue = state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1;
			ArchiveLoader3.markDirty(widget, 1481191054);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "qq.cf(" + ')');
		}
	}

	static final void renderBuffer(ScriptState state, int guard) {
		try {
			// Uses the secondary frame when state.secondary is set and the primary one otherwise,
			// then executes that frame's widget and list against the same state.
			ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
			ScriptDispatcher.execute(frame.widget, frame.widgetList, state, (byte) -69);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "qq.mf(" + ')');
		}
	}

}
