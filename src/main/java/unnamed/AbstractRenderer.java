/*
 * An abstract base for renderable objects that keeps a tag, a description and a label, and
 * declares drawing, transform, buffer-fill and channel-binding hooks for subclasses to implement.
 * All the label getters return the same field, which the constructor sets to null. Three static
 * helpers sit beside it. One turns definition ids into inline image tags by loading or caching
 * model cells into a shared icon array. One pops three script ints to set the camera perspective.
 * One stamps a column of tile flags, picks a target tile and a player tile, then walks the line
 * between them and flood-fills from the first tile whose collision flags have bit 4 set.
 */
package unnamed;

public abstract class AbstractRenderer implements Renderable {

	protected String tag;
	protected String description;
	/**
	 * The constructor sets this to null, and getText, getTitle, getCaption and getSummary return
	 * it unchanged, so all four give null until something assigns it.
	 */
	protected String label;

	abstract void drawBackground(int index, CameraRenderer renderer);

	/**
	 * The byte parameter is not read; only the label is returned.
	 */
	String getText(byte dummy) {
		try {
			return this.label;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fc.o(" + ')');
		}
	}

	abstract void bindChannel(int first, int second, ChannelListener listener);

	abstract void drawOverlay(int index, CameraRenderer renderer);

	abstract void moveTo(RenderNode node, float x, float y);

	abstract void scaleBy(RenderNode node, float x, float y, float z);

	abstract void setRect(RenderNode node, float x, float y, float z, float w);

	abstract void fillArray(RenderNode node, float[] values, int count);

	abstract void drawNode(RenderNode node, CameraRenderer renderer);

	abstract void drawNodeAlt(RenderNode node, CameraRenderer renderer);

	abstract void attachNode(RenderNode node, int index, ChannelListener listener);

	abstract void setColor(int index, float red, float green, float blue);

	abstract void setColorRgba(int index, float red, float green, float blue, float alpha);

	abstract void setColorArray(int index, float[] values, int count);

	abstract void renderAt(int index, CameraRenderer renderer);

	abstract void translate(RenderNode node, float x, float y, float z);

	abstract void renderBack(int index, CameraRenderer renderer);

	abstract void renderFront(int index, CameraRenderer renderer);

	String getTitle() {
		return this.label;
	}

	String getCaption() {
		return this.label;
	}

	String getSummary() {
		return this.label;
	}

	public abstract boolean isActive();

	abstract void setBounds(int index, float x, float y, float z, float w);

	public abstract boolean isEnabled();

	public abstract boolean isHovered();

	abstract void bindPair(int first, int second, ChannelListener listener);

	abstract void scaleUniform(RenderNode node, float scale);

	abstract void setPosition2(RenderNode node, float x, float y);

	abstract void rotate(RenderNode node, float x, float y, float z);

	abstract void drawCustom(RenderNode node, CameraRenderer renderer);

	abstract void fillNormals(RenderNode node, float[] values, int count);

	public abstract boolean isSelectable();

	public abstract boolean isDirty();

	abstract void setQuad(int index, float x, float y, float z, float w);

	abstract void fillUvs(RenderNode node, float[] values, int count);

	abstract void drawHighlight(int index, CameraRenderer renderer);

	abstract void drawShadow(int index, CameraRenderer renderer);

	abstract void drawFrame(RenderNode node, CameraRenderer renderer);

	abstract void attachLayer(RenderNode node, int index, ChannelListener listener);

	abstract void attachLayerAlt(RenderNode node, int index, ChannelListener listener);

	abstract void attachLayerB(RenderNode node, int index, ChannelListener listener);

	abstract void attachLayerC(RenderNode node, int index, ChannelListener listener);

	abstract void attachLayerD(RenderNode node, int index, ChannelListener listener);

	abstract void setVertex(int index, float x, float y, float z);

	abstract void drawOutline(int index, CameraRenderer renderer);

	abstract void setQuadAlt(int index, float x, float y, float z, float w);

	abstract void drawGlow(RenderNode node, CameraRenderer renderer);

	abstract void fillIndices(RenderNode node, float[] values, int count);

	abstract void setQuadB(int index, float x, float y, float z, float w);

	abstract void setQuadC(int index, float x, float y, float z, float w);

	abstract void fillColors(RenderNode node, float[] values, int count);

	abstract void setAlpha(RenderNode node, float alpha);

	abstract void drawIcon(int index, CameraRenderer renderer);

	abstract void bindPairAlt(int first, int second, ChannelListener listener);

	abstract void bindPairB(int first, int second, ChannelListener listener);

	abstract void bindPairC(int first, int second, ChannelListener listener);

	abstract void setOffset(int index, float x, float y, float z);

	abstract void setRectAlt(RenderNode node, float x, float y, float z, float w);

	abstract void drawLabel(int index, CameraRenderer renderer);

	public abstract boolean isReady();

	public abstract boolean isValid();

	/**
	 * A failure here is rethrown through MapRegionLoader.wrapException, the same way as in the
	 * static helpers.
	 */
	AbstractRenderer() {
		try {
			this.label = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fc.<init>(" + ')');
		}
	}

	abstract void fillTangents(RenderNode node, float[] values, int count);

	abstract void drawBorder(int index, CameraRenderer renderer);

	abstract void fillBuffer(int index, float[] values, int count);

	abstract void fillBufferAlt(int index, float[] values, int count);

	/**
	 * For each id that yields a cell, one tag is appended and the next icon slot is used. For
	 * example, with a start index of 5 and two ids that both yield cells, the result is " <img=5>
	 * <img=6>" and slots 5 and 6 are filled. Ids whose definition has no model (-1), or whose
	 * model fails to load, consume no slot. The method only reads MovementController.globalIndex
	 * and never advances it.
	 */
	static String appendImageTags(int[] npcDefIds, int dummy) {
		try {
			StringBuilder tags = new StringBuilder();
			// Tags are numbered from the current global index, and each cell is stored at that
			// index in CacheConfig.dotModels, the icon set the text is drawn with. The tag number and the array slot therefore always
			// match.
			int imgIdx = MovementController.globalIndex * -1895014693;

			for (int idx = 0; idx < npcDefIds.length; ++idx) {
				// The guard is checked only inside the loop, so an empty id array returns ""
				// without it being tested; otherwise a wrong dummy value throws on the first id.
				if (dummy != -1416831490) {
					throw new IllegalStateException();
				}

				EntityDefinition2 def = ScriptRegistry.loader.load(npcDefIds[idx], (short) 10149);
				if (813798203 * def.priority != -1) {
					Cell cell = (Cell) ChatFlag.cellCache.get(813798203 * def.priority);
					if (null == cell) {
						if (dummy != -1416831490) {
							throw new IllegalStateException();
						}

						// not cached yet: load the model and cache the built cell
						ModelData2 mdl = ModelDataLoader.load(SpriteStore.spriteArchive, 813798203 * def.priority, 0);
						if (mdl != null) {
							cell = ActionDispatcher.modelLoader.createCell(mdl, true);
							// The cell is passed first and the key second; later lookups with the
							// same key reuse the built cell instead of reloading the model.
							ChatFlag.cellCache.put(cell, def.priority * 813798203);
						}
					}

					if (cell != null) {
						if (dummy != -1416831490) {
							throw new IllegalStateException();
						}

						CacheConfig.dotModels[imgIdx] = cell;
						tags.append(" <img=").append(imgIdx).append(">");
						++imgIdx;
					}
				}
			}

			return tags.toString();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fc.bj(" + ')');
		}
	}

	/**
	 * Each angle is computed as 2·atan((value / 2) / third), using the third popped value as the
	 * shared divisor. For example, 512 and 256 give 2·atan(1), about 1.5708 radians. The
	 * arithmetic is in floats, so a zero divisor throws nothing: it yields an angle of π, or NaN
	 * when the numerator is also zero.
	 */
	static final void applyCameraFov(ScriptState state, byte dummy) throws CameraException {
		try {
			// The stack size is lowered first, so the three reads at base, base+1 and base+2 take
			// the values just above the new top, which pops them.
			state.intStackSize -= 819078199;
			int horizontalFov = state.intStack[-117934955 * state.intStackSize];
			int viewWidth = state.intStack[state.intStackSize * -117934955 + 1];
			int horizontalFovAlt = state.intStack[2 + -117934955 * state.intStackSize];
			float verticalFov = (float) (2.0D * Math.atan((double) ((float) horizontalFov / 2.0F / (float) horizontalFovAlt)));
			float verticalFovAlt = (float) (2.0D * Math.atan((double) ((float) viewWidth / 2.0F / (float) horizontalFovAlt)));
			Hardware.camera.setPerspective(verticalFov, verticalFovAlt, 1474525312);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fc.ajb(" + ')');
		}
	}

	/**
	 * The dummy argument must be above 19; otherwise almost every branch returns early or throws
	 * IllegalStateException. The work runs only while the shared reader's state value is 2.
	 */
	static final void pathToTarget(byte dummy) {
		try {
			if (RecordReader.sharedReader.state.getValue(980527519) != 2) {
				if (dummy <= 19) {
					throw new IllegalStateException();
				}

				return;
			}

			byte[][][] tileFlags = client.world.getTileGrid((byte) 17);
			// With a counter value of 10 and a world width of 104, the flag byte is 6 and column
			// 10 is stamped. Each call stamps one column, so successive counter values move across
			// the grid.
			byte flag = (byte) (-1452468077 * client.animCounter - 4 & 255);
			int column = client.animCounter * -1452468077 % client.world.getSizeX(-1920759431);

			for (int level = 0; level < 4; ++level) {
				if (dummy <= 19) {
					return;
				}

				for (int row = 0; row < client.world.getSizeY(-606285426); ++row) {
					tileFlags[level][column][row] = flag;
				}
			}

			// On plane 3 the method stops after stamping the column, before the bounds are reset
			// or any path is walked.
			if (1111773365 * Bounds3.plane == 3) {
				if (dummy <= 19) {
					return;
				}

				return;
			}

			// Both bound slots get sentinels. Max X starts very low and the minimums start very
			// high, so the first real min/max update replaces them; max Y and max Z start at 0.
			for (int source = 0; source < 2; ++source) {
				if (dummy <= 19) {
					return;
				}

				client.boundsMaxX[source] = -1000000;
				client.boundsMinX[source] = 1000000;
				client.boundsMaxY[source] = 0;
				client.boundsMinY[source] = 1000000;
				client.boundsMaxZ[source] = 0;
			}

			Point2 camPos = ViewportState.focus.getTransform().translation;
			LightData levelCollision = client.world.getCollisionMap(1259434904);
			Context scene = client.world.getContext(-619425455);

			// Outside modes 3 and 4, with no stored target (-1), only the camera's own tile is
			// considered. World units shift right by 9 to give tiles, so camera X 5120 is tile 10.
			// A type-1 flood fill runs from that tile when the camera is less than 3200 above the
			// sampled ground and the tile has bit 4 set.
			if (Transform.mode * 1225671807 != 4 && Transform.mode * 1225671807 != 3) {
				if (dummy <= 19) {
					return;
				}

				if (-1 == -1613735991 * EntryType.targetX) {
					if (Mode.sampleCollision(-1967300505 * Region2.cameraX, Page.cameraZ * 1847140309, Bounds3.plane * 1111773365, 337951590) - Chunk.cameraY * 1230223107 < 3200 && 0 != (levelCollision.flags[Bounds3.plane * 1111773365][Region2.cameraX * -1967300505 >> 9][Page.cameraZ * 1847140309 >> 9] & 4)) {
						ScriptOps4.floodFillTiles(scene.collisionData, 1, -1967300505 * Region2.cameraX >> 9, 1847140309 * Page.cameraZ >> 9, false, (byte) -71);
					}

					return;
				}
			}

			PlayerPosition regionBase = client.world.getPlayerPosition(-188495107);
			int targetWorldX;
			int targetWorldY;
			// The target in world units is chosen by mode. Mode 3 uses the camera view position
			// made relative to the region base, shifting base tiles left by 9 to get units. Mode 4
			// uses the focus translation. Any other mode uses the stored target.
			if (Transform.mode * 1225671807 == 3) {
				Point2 cameraTarget = Hardware.camera.getView(-1241744353).getPositionA(1539439499);
				if (Float.isNaN(cameraTarget.x)) {
					return;
				}

				targetWorldX = (int) cameraTarget.x - (regionBase.baseX * -1311746247 << 9);
				targetWorldY = (int) cameraTarget.y - (regionBase.baseY * -1935870687 << 9);
				// The mode-3 target must lie inside the current plane's flag grid, or the method
				// returns before any indexing can go out of bounds.
				if (targetWorldX < 0) {
					return;
				}

				if (dummy <= 19) {
					return;
				}

				if (targetWorldY < 0) {
					return;
				}

				if (dummy <= 19) {
					throw new IllegalStateException();
				}

				if (targetWorldX >> 9 >= levelCollision.flags[1111773365 * Bounds3.plane].length) {
					return;
				}

				if (dummy <= 19) {
					throw new IllegalStateException();
				}

				if (targetWorldY >> 9 >= levelCollision.flags[1111773365 * Bounds3.plane][targetWorldX >> 9].length) {
					return;
				}
			} else if (4 == Transform.mode * 1225671807) {
				targetWorldX = (int) camPos.x;
				targetWorldY = (int) camPos.y;
			} else {
				targetWorldX = EntryType.targetX * -1613735991;
				targetWorldY = -1350135199 * ClientSettings.targetY;
			}

			// A target tile that itself has bit 4 set gets a type-0 fill, and no line is walked.
			if ((levelCollision.flags[1111773365 * Bounds3.plane][targetWorldX >> 9][targetWorldY >> 9] & 4) != 0) {
				if (dummy <= 19) {
					throw new IllegalStateException();
				}

				ScriptOps4.floodFillTiles(scene.collisionData, 0, targetWorldX >> 9, targetWorldY >> 9, false, (byte) 19);
				return;
			}

			int player1X;
			int player1Y;
			// In mode 3 the start tile comes from a second camera view position, converted to a
			// tile and made relative to the region base; otherwise it is the camera tile.
			if (Transform.mode * 1225671807 == 3) {
				Point2 cameraPosition = Hardware.camera.getViewAlt(-1770223277).getPositionB(-1245911561);
				player1X = ((int) cameraPosition.x >> 9) - regionBase.baseX * -1311746247;
				player1Y = ((int) cameraPosition.y >> 9) - -1935870687 * regionBase.baseY;
				if (player1X < 0) {
					return;
				}

				if (dummy <= 19) {
					return;
				}

				if (player1Y < 0 || player1X >= levelCollision.flags[1111773365 * Bounds3.plane].length) {
					return;
				}

				if (player1Y >= levelCollision.flags[Bounds3.plane * 1111773365][player1X].length) {
					if (dummy <= 19) {
						return;
					}

					return;
				}
			} else {
				player1X = Region2.cameraX * -1967300505 >> 9;
				player1Y = 1847140309 * Page.cameraZ >> 9;
			}

			int player2X = targetWorldX >> 9;
			int player2Y = targetWorldY >> 9;
			// When the start tile is blocked, no line is walked. A type-1 fill from that tile
			// happens only if the camera is at or above the height sampled at level 3.
			if (levelCollision.isBlockedAt(player1X, player1Y, 1920157021)) {
				if (dummy <= 19) {
					throw new IllegalStateException();
				}

				int playerY = Mode.sampleCollision(-1967300505 * Region2.cameraX, 1847140309 * Page.cameraZ, 3, 337951590);
				if (1230223107 * Chunk.cameraY >= playerY) {
					if (dummy <= 19) {
						return;
					}

					byte floodType = 1;
					ScriptOps4.floodFillTiles(scene.collisionData, floodType, player1X, player1Y, false, (byte) 16);
				}

				return;
			}

			// The line walk runs only while the camera pitch value is under 2560; otherwise the
			// method ends without a fill or a report.
			if (654108693 * RsaKeys.cameraPitch < 2560) {
				int dx;
				// dx and dy are absolute tile distances and are never negative.
				if (player2X > player1X) {
					dx = player2X - player1X;
				} else {
					dx = player1X - player2X;
				}

				int dy;
				if (player2Y > player1Y) {
					if (dummy <= 19) {
						return;
					}

					dy = player2Y - player1Y;
				} else {
					dy = player1Y - player2Y;
				}

				checkRange:
				{
					// When start and target are the same tile, the walk is skipped and control
					// goes to the error report below. This also guarantees that neither division
					// further down divides by zero.
					if (0 == dx) {
						if (dummy <= 19) {
							throw new IllegalStateException();
						}

						if (dy == 0) {
							break checkRange;
						}

						if (dummy <= 19) {
							throw new IllegalStateException();
						}
					}

					if (dx > -client.world.getSizeX(-1920759431)) {
						if (dummy <= 19) {
							throw new IllegalStateException();
						}

						// Distances at or beyond the world size skip the walk and fall through to
						// the error report.
						if (dx < client.world.getSizeX(-1920759431) && dy > -client.world.getSizeY(-1408122258)) {
							if (dummy <= 19) {
								throw new IllegalStateException();
							}

							if (dy < client.world.getSizeY(-649378312)) {
								// step along the line from the player tile to the target tile in 16.16 fixed point
								if (dx > dy) {
									// X-major walk: the Y step accumulates in 16.16 fixed point,
									// starting at one half for rounding. For example, with dx=4
									// and dy=1 the step is 16384: the fraction goes 49152, then
									// reaches 65536, so Y moves once, on the second X step.
									int accum = dy * 65536 / dx;
									int fraction = 32768;

									while (player2X != player1X) {
										if (dummy <= 19) {
											return;
										}

										if (player1X < player2X) {
											++player1X;
										} else if (player1X > player2X) {
											--player1X;
										}

										// At each step the tile and its two neighbours across the
										// minor axis are tested. The first one with bit 4 gets a
										// type-1 fill and ends the method.
										if (0 != (levelCollision.flags[1111773365 * Bounds3.plane][player1X][player1Y] & 4)) {
											if (dummy <= 19) {
												throw new IllegalStateException();
											}

											ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y, false, (byte) 55);
											return;
										}

										// The neighbour checks are bounded by the column length
										// and by 0, so tiles on the grid edge are not read past.
										if (player1Y + 1 < levelCollision.flags[Bounds3.plane * 1111773365][player1X].length && 0 != (levelCollision.flags[1111773365 * Bounds3.plane][player1X][player1Y + 1] & 4)) {
											ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y + 1, false, (byte) -33);
											return;
										}

										if (player1Y > 0 && 0 != (levelCollision.flags[1111773365 * Bounds3.plane][player1X][player1Y - 1] & 4)) {
											if (dummy <= 19) {
												throw new IllegalStateException();
											}

											ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y - 1, false, (byte) 21);
											return;
										}

										fraction += accum;
										if (fraction >= 65536) {
											if (dummy <= 19) {
												throw new IllegalStateException();
											}

											fraction -= 65536;
											if (player1Y < player2Y) {
												if (dummy <= 19) {
													throw new IllegalStateException();
												}

												++player1Y;
												if (player1Y + 1 < levelCollision.flags[1111773365 * Bounds3.plane][player1X].length && 0 != (levelCollision.flags[Bounds3.plane * 1111773365][player1X][player1Y + 1] & 4)) {
													if (dummy <= 19) {
														throw new IllegalStateException();
													}

													ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y + 1, false, (byte) -117);
													return;
												}
											} else if (player1Y > player2Y && --player1Y > 0) {
												if (dummy <= 19) {
													throw new IllegalStateException();
												}

												if (0 != (levelCollision.flags[Bounds3.plane * 1111773365][player1X][player1Y - 1] & 4)) {
													ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y - 1, false, (byte) -50);
													return;
												}
											}
										}
									}

									// Reaching the target with no flagged tile ends the method
									// quietly.
									return;
								}

								// Y-major mirror of the loop above. dy is positive here, because
								// the same-tile case has already left the block.
								int accum = dx * 65536 / dy;
								int fraction = 32768;

								while (player1Y != player2Y) {
									if (player1Y < player2Y) {
										if (dummy <= 19) {
											return;
										}

										++player1Y;
									} else if (player1Y > player2Y) {
										if (dummy <= 19) {
											throw new IllegalStateException();
										}

										--player1Y;
									}

									if ((levelCollision.flags[1111773365 * Bounds3.plane][player1X][player1Y] & 4) != 0) {
										if (dummy <= 19) {
											throw new IllegalStateException();
										}

										ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X, player1Y, false, (byte) -49);
										return;
									}

									if (player1X + 1 < levelCollision.flags[Bounds3.plane * 1111773365].length && 0 != (levelCollision.flags[Bounds3.plane * 1111773365][player1X + 1][player1Y] & 4)) {
										ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X + 1, player1Y, false, (byte) 2);
										return;
									}

									if (player1X > 0) {
										if (dummy <= 19) {
											return;
										}

										if ((levelCollision.flags[Bounds3.plane * 1111773365][player1X - 1][player1Y] & 4) != 0) {
											ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X - 1, player1Y, false, (byte) -54);
											return;
										}
									}

									fraction += accum;
									if (fraction >= 65536) {
										fraction -= 65536;
										if (player1X < player2X) {
											if (dummy <= 19) {
												throw new IllegalStateException();
											}

											++player1X;
											if (player1X + 1 < levelCollision.flags[1111773365 * Bounds3.plane].length && 0 != (levelCollision.flags[Bounds3.plane * 1111773365][player1X + 1][player1Y] & 4)) {
												if (dummy <= 19) {
													throw new IllegalStateException();
												}

												ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X + 1, player1Y, false, (byte) -88);
												return;
											}
										} else if (player1X > player2X) {
											if (dummy <= 19) {
												throw new IllegalStateException();
											}

											if (--player1X > 0) {
												if (dummy <= 19) {
													throw new IllegalStateException();
												}

												if (0 != (levelCollision.flags[1111773365 * Bounds3.plane][player1X - 1][player1Y] & 4)) {
													ScriptOps4.floodFillTiles(scene.collisionData, 1, player1X - 1, player1Y, false, (byte) 17);
													return;
												}
											}
										}
									}
								}

								return;
							}

							if (dummy <= 19) {
								throw new IllegalStateException();
							}
						}
					}
				}

				// Outside mode 3, a skipped walk is reported with the start tile, target tile and
				// region base, joined by the shared separator, together with a fresh exception.
				if (1225671807 * Transform.mode != 3) {
					UpdateDecoder.reportError(player1X + DefinitionParser.separator + player1Y + " " + player2X + DefinitionParser.separator + player2Y + " " + regionBase.baseX * -1311746247 + DefinitionParser.separator + -1935870687 * regionBase.baseY, new RuntimeException(), 1766005218);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fc.if(" + ')');
		}
	}
}
