package unnamed;

/**
 * An entity drawn from a PlayerAppearance, which a decode can turn into an NPC type. Several int
 * fields are stored scaled: each read multiplies by one constant and each write by another, so new
 * code must use the same pair as the existing accesses.
 */
public class Npc extends Entity {

	public int equipCount;

	public String name;

	public String fullName;

	int heightOffset;

	String suffix;

	public PlayerAppearance appearance;

	public int moveSpeed;

	public int turnSpeed;

	String prefix;

	public int startFrame;

	public int colourB;

	public int endFrame;

	public int pathState;

	public byte gender;

	/** The local player's rights level, as the login reply gives it. */
	public byte privilege;

	public int pathLength;

	public int frame;

	public int colourD;

	public int colourC;

	public int animId;

	public boolean hidden;

	public int colourE;

	public int colourA;

	public boolean isActive;

	public boolean isRunning;

	/** The particle system drawn with the body and reset when the body changes; null while none runs. */
	Sprite particleSystem;

	public boolean isDead;

	/**
	 * Both constructors set the same defaults. Decoding reuses the endFrame default, and moving
	 * reuses the pathState default, so keep these values equal everywhere.
	 */
	public Npc(Context npcNode, int sessionIndex) {
		// The entity is registered with EntityKind.player.
		super(npcNode, sessionIndex, EntityKind.player);
		gender = 0;
		moveSpeed = -124167825;
		turnSpeed = -1110928955;
		frame = 0;
		startFrame = 0;
		endFrame = 38711689;
		animId = 0;
		pathState = -322906109;
		hidden = false;
		pathLength = 0;
		colourA = 1754735235;
		colourB = -2116634331;
		colourC = 1617677327;
		colourD = 32127305;
		equipCount = 0;
		colourE = -1135079211;
		isActive = false;
		isRunning = false;
		isDead = false;
	}

	public Npc(Context npcNode) {
		super(npcNode, EntityKind.player);
		gender = 0;
		moveSpeed = -124167825;
		turnSpeed = -1110928955;
		frame = 0;
		startFrame = 0;
		endFrame = 38711689;
		animId = 0;
		pathState = -322906109;
		hidden = false;
		pathLength = 0;
		colourA = 1754735235;
		colourB = -2116634331;
		colourC = 1617677327;
		colourD = 32127305;
		equipCount = 0;
		colourE = -1135079211;
		isActive = false;
		isRunning = false;
		isDead = false;
	}

	/**
	 * Adds the map base, scaled into world units, to the local x and z, and flips the sign of y.
	 */
	@Override
	public WorldPoint getWorldPosition(int ignored) {
		try {
			PlayerPosition def = client.world.getBase(364368854);
			return WorldPoints.create(plane, (int) getTransform().translation.x + def.baseX * -1599180288, -(int) getTransform().translation.y,
				(int) getTransform().translation.z + 971653632 * def.baseY, 1625579233);
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.t(").append(')').toString());
		}
	}

	/**
	 * Yaw is the entity's own facing (positionData.position); pitch and roll are always 0.
	 */
	@Override
	public Rotation getOrientationCopy() {
		Rotation m = Rotation.create();
		m.setEuler(Trig.toRadians(positionData.position * -1365125907), 0.0F, 0.0F);
		return m;
	}

	/**
	 * Returns the height offset read with the appearance. getFrameOffset and getFrameOffsetAlt
	 * return the same value.
	 */
	@Override
	int getCurrentFrame(int ignored) {
		try {
			return heightOffset * 1527761547;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.aq(").append(')').toString());
		}
	}

	/**
	 * Builds models[0] from the appearance with the current animations and aligns it to the
	 * ground. Returns false when no model could be built, leaving models[0] null. Callers must
	 * clear models afterwards. check must not be 1093389810.
	 */
	boolean prepareModel(Actor2 gameGraphics, int renderFlags, int check) {
		try {
			int originalRenderFlags = renderFlags;
			ModelDefinition2 npcDef = getDefinition(-2023970021);
			// The action animation counts only while it is active and not finished.
			SequencePlayer activeEquipment = animation.hasSequence((byte) 17) && !animation.isFinished((byte) 19) ? animation : null;
			MovementAnimationPlayer npcSequence;
			// The movement animation is dropped when the entity is hidden, or when it is an
			// override and an action animation is playing, so the action wins.
			if (this.movementAnimation.hasSequence((byte) 61)) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				if (!hidden) {
					if (this.movementAnimation.overridden) {
						if (check == 1093389810) {
							throw new IllegalStateException();
						}
						if (activeEquipment != null) {
							npcSequence = null;
						} else {
							if (check == 1093389810) {
								throw new IllegalStateException();
							}
							npcSequence = this.movementAnimation;
						}
					} else {
						npcSequence = this.movementAnimation;
					}
				} else {
					npcSequence = null;
				}
			} else {
				npcSequence = null;
			}
			int mapX = npcDef.originX * 1334774481;
			int mapY = -1545313629 * npcDef.originY;
			// Any offset, pitch or roll adds flag bits 7 to the build. A model with none of them
			// keeps renderFlags as passed in.
			if (mapX == 0 && 0 == mapY) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				if (npcDef.spawnRate * -1751719367 == 0) {
					if (check == 1093389810) {
						throw new IllegalStateException();
					}
					if (0 != npcDef.zoomLevel * -2056792607) {
						renderFlags |= 7;
					}
				} else {
					renderFlags |= 7;
				}
			} else {
				renderFlags |= 7;
			}

			int tilt = Camera.getRotation((byte) -35);
			boolean applyPitchOffset;
			// The tint applies only while tintStartCycle <= gameCycle < tintEndCycle and
			// tintAmount is non-zero. It adds 0x80000 to the build flags and is applied after
			// alignment.
			if (0 != tintAmount && client.waveCounter * -1041861617 >= tintStartCycle * 1024296409) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				if (client.waveCounter * -1041861617 < tintEndCycle * 1045255117) {
					if (check == 1093389810) {
						throw new IllegalStateException();
					}
					applyPitchOffset = true;
				} else {
					applyPitchOffset = false;
				}
			} else {
				applyPitchOffset = false;
			}
			if (applyPitchOffset) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				renderFlags |= 0x80000;
			}

			// The model is also stored in models[0], where the draw, hit-test and shadow code read
			// it.
			Model model = models[0] = appearance.buildModel(gameGraphics, renderFlags, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, PacketType.current, PacketType.current, activeEquipment, npcSequence, extraAnimations, animationBlend, tilt, true, client.equipmentLayout, (byte) 1);
			int heapLength = MemoryStats.getFreeMegabytes((byte) 8);
			// When max memory is below 96 and more than 50 are free, a collection is requested
			// here.
			if (-2074455517 * Base.maxMemory < 96) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				if (heapLength > 50) {
					if (check == 1093389810) {
						throw new IllegalStateException();
					}
					MemoryCleaner.collect(1599853358);
				}
			}

			// Off the live server, the pool is kept at 50 - free buffers of 102400 bytes each.
			// For example, with 30 free it grows or shrinks to 20. With 50 or more free, the pool
			// is replaced by an empty 50-slot array. This runs before the null check, so it
			// happens even when no model was built.
			if (ConnectionState.current != ConnectionState.live && heapLength < 50) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				int freed = 50 - heapLength;
				while (freed > client.pooledBufferCount * 39135229) {
					BufferPool.buffers[client.pooledBufferCount * 39135229] = new byte[102400];
					client.pooledBufferCount += 1970236757;
				}

				while (freed < client.pooledBufferCount * 39135229) {
					client.pooledBufferCount -= 1970236757;
					BufferPool.buffers[39135229 * client.pooledBufferCount] = null;
				}
			} else if (ConnectionState.live != ConnectionState.current) {
				BufferPool.buffers = new byte[50][];
				client.pooledBufferCount = 0;
			}

			if (null == model) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				return false;
			}
			// Height and radius are taken before alignment rotates or moves the model.
			modelHeight = model.getHeight() * 1474214707;
			modelRadius = model.getRadius() * 162110891;
			model.computeBounds();
			prepareModelForDraw(model, (short) 255);
			aligned: {
				if (0 == mapX) {
					if (check == 1093389810) {
						throw new IllegalStateException();
					}
					if (0 == mapY) {
						// With no offsets, the model is aligned over its footprint. size << 9 is
						// the footprint in world units, at 512 per tile.
						alignToGround(tilt, getSize((byte) -20) << 9, getSize((byte) 42) << 9, 0, 0, 635953525);
						break aligned;
					}
					if (check == 1093389810) {
						throw new IllegalStateException();
					}
				}
				// pitch, roll and heightShift are applied only on this path; a model with zero
				// offsets never gets them.
				alignToGround(tilt, mapX, mapY, npcDef.clipX * -1387410573, npcDef.clipY * -1192595479, 73529455);
				if (-2074643705 * pitch != 0) {
					model.rotateX(-2074643705 * pitch);
				}

				if (-1114509051 * roll != 0) {
					model.rotateZ(-1114509051 * roll);
				}

				if (0 != -426076555 * heightShift) {
					model.translate(0, -426076555 * heightShift, 0);
				}
			}

			if (applyPitchOffset) {
				model.tint(tintHue, tintSaturation, tintLightness, tintAmount & 0xff);
			}

			if (!hidden) {
				if (check == 1093389810) {
					throw new IllegalStateException();
				}
				// Spot effects receive the flags as passed in, without the bits added above.
				attachSpotEffects(gameGraphics, npcDef, originalRenderFlags, mapX, mapY, tilt, 2031132633);
			}

			return true;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hm(").append(')').toString());
		}
	}

	/**
	 * Returns without drawing when there is no appearance. With forceDraw set, the rebuild is
	 * skipped and whatever models holds is drawn. When the rebuild fails, check must be 68386100
	 * or the method throws.
	 */
	@Override
	void drawModel(Actor2 gameGraphics, int check) {
		try {
			if (appearance == null) {
				return;
			}

			if (!this.forceDraw && !this.prepareModel(gameGraphics, 0, -69615935)) {
				if (check != 68386100) {
					throw new IllegalStateException();
				}
				return;
			}

			Matrix transform = gameGraphics.getMatrix();
			transform.setTransform(this.getTransform());
			transform.translate(0.0F, -5.0F, 0.0F);
			this.drawOverlays(gameGraphics, this.models, transform, this.forceDraw, 16777215);

			// models is cleared after every draw, so nothing built for this frame carries into the
			// next.
			for (int part = 0; part < this.models.length; part++) {
				this.models[part] = null;
			}
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fa(").append(')').toString());
		}
	}

	/**
	 * Same steps and results as prepareModel, without the check argument.
	 */
	boolean drawAndPlace(Actor2 gameGraphics, int depth) {
		int originalDepth = depth;
		ModelDefinition2 npcDef = getDefinition(-1890204076);
		SequencePlayer activeEquipment = animation.hasSequence((byte) 51) && !animation.isFinished((byte) 65) ? animation : null;
		MovementAnimationPlayer npcSequence = this.movementAnimation.hasSequence((byte) 87) && !hidden && (!this.movementAnimation.overridden || activeEquipment == null) ? this.movementAnimation : null;
		int mapX = npcDef.originX * 1334774481;
		int mapY = -1545313629 * npcDef.originY;
		if (mapX != 0 || mapY != 0 || npcDef.spawnRate * -1751719367 != 0 || npcDef.zoomLevel * -2056792607 != 0) {
			depth |= 7;
		}

		int tilt = Camera.getRotation((byte) -6);
		boolean applyPitchOffset = 0 != tintAmount && client.waveCounter * -1041861617 >= tintStartCycle * 1024296409
			&& client.waveCounter * -1041861617 < tintEndCycle * 1045255117;
		if (applyPitchOffset) {
			depth |= 0x80000;
		}

		Model model = models[0] = appearance.buildModel(gameGraphics, depth, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, PacketType.current, PacketType.current, activeEquipment, npcSequence, extraAnimations, animationBlend, tilt, true, client.equipmentLayout, (byte) 1);
		int heapLength = MemoryStats.getFreeMegabytes((byte) 54);
		if (-2074455517 * Base.maxMemory < 96 && heapLength > 50) {
			MemoryCleaner.collect(2059366849);
		}

		if (ConnectionState.current != ConnectionState.live && heapLength < 50) {
			int freed = 50 - heapLength;
			while (freed > client.pooledBufferCount * 39135229) {
				BufferPool.buffers[client.pooledBufferCount * 39135229] = new byte[102400];
				client.pooledBufferCount += 1970236757;
			}

			while (freed < client.pooledBufferCount * 39135229) {
				client.pooledBufferCount -= 1970236757;
				BufferPool.buffers[39135229 * client.pooledBufferCount] = null;
			}
		} else if (ConnectionState.live != ConnectionState.current) {
			BufferPool.buffers = new byte[50][];
			client.pooledBufferCount = 0;
		}

		if (null == model) {
			return false;
		} else {
			modelHeight = model.getHeight() * 1474214707;
			modelRadius = model.getRadius() * 162110891;
			model.computeBounds();
			prepareModelForDraw(model, (short) 255);
			if (0 == mapX && 0 == mapY) {
				alignToGround(tilt, getSize((byte) -104) << 9, getSize((byte) 54) << 9, 0, 0, 1457840619);
			} else {
				alignToGround(tilt, mapX, mapY, npcDef.clipX * -1387410573, npcDef.clipY * -1192595479, -250270679);
				if (-2074643705 * pitch != 0) {
					model.rotateX(-2074643705 * pitch);
				}

				if (-1114509051 * roll != 0) {
					model.rotateZ(-1114509051 * roll);
				}

				if (0 != -426076555 * heightShift) {
					model.translate(0, -426076555 * heightShift, 0);
				}
			}

			if (applyPitchOffset) {
				model.tint(tintHue, tintSaturation, tintLightness, tintAmount & 255);
			}

			if (!hidden) {
				attachSpotEffects(gameGraphics, npcDef, originalDepth, mapX, mapY, tilt, 1622488569);
			}

			return true;
		}
	}

	/**
	 * Same steps and results as prepareModel, without the check argument.
	 */
	boolean prepareModelCopy(Actor2 gameGraphics, int depth) {
		int originalDepth = depth;
		ModelDefinition2 npcDef = getDefinition(-1810918602);
		SequencePlayer activeEquipment = animation.hasSequence((byte) 56) && !animation.isFinished((byte) 44) ? animation : null;
		MovementAnimationPlayer npcSequence = this.movementAnimation.hasSequence((byte) 108) && !hidden && (!this.movementAnimation.overridden || activeEquipment == null) ? this.movementAnimation : null;
		int mapX = npcDef.originX * 1334774481;
		int mapY = -1545313629 * npcDef.originY;
		if (mapX != 0 || mapY != 0 || npcDef.spawnRate * -1751719367 != 0 || npcDef.zoomLevel * -2056792607 != 0) {
			depth |= 7;
		}

		int tilt = Camera.getRotation((byte) -65);
		boolean applyPitchOffset = 0 != tintAmount && client.waveCounter * -1041861617 >= tintStartCycle * 1024296409
			&& client.waveCounter * -1041861617 < tintEndCycle * 1045255117;
		if (applyPitchOffset) {
			depth |= 0x80000;
		}

		Model model = models[0] = appearance.buildModel(gameGraphics, depth, IdentityRegistry.loader, TaskContext.modelRegistry, Renderer.defaultBuffer, ItemRegistry.loader, PacketType.current, PacketType.current, activeEquipment, npcSequence, extraAnimations, animationBlend, tilt, true, client.equipmentLayout, (byte) 1);
		int heapLength = MemoryStats.getFreeMegabytes((byte) 46);
		if (-2074455517 * Base.maxMemory < 96 && heapLength > 50) {
			MemoryCleaner.collect(1939385406);
		}

		if (ConnectionState.current != ConnectionState.live && heapLength < 50) {
			int freed = 50 - heapLength;
			while (freed > client.pooledBufferCount * 39135229) {
				BufferPool.buffers[client.pooledBufferCount * 39135229] = new byte[102400];
				client.pooledBufferCount += 1970236757;
			}

			while (freed < client.pooledBufferCount * 39135229) {
				client.pooledBufferCount -= 1970236757;
				BufferPool.buffers[39135229 * client.pooledBufferCount] = null;
			}
		} else if (ConnectionState.live != ConnectionState.current) {
			BufferPool.buffers = new byte[50][];
			client.pooledBufferCount = 0;
		}

		if (null == model) {
			return false;
		} else {
			modelHeight = model.getHeight() * 1474214707;
			modelRadius = model.getRadius() * 162110891;
			model.computeBounds();
			prepareModelForDraw(model, (short) 255);
			if (0 == mapX && 0 == mapY) {
				alignToGround(tilt, getSize((byte) 65) << 9, getSize((byte) -50) << 9, 0, 0, 1222901619);
			} else {
				alignToGround(tilt, mapX, mapY, npcDef.clipX * -1387410573, npcDef.clipY * -1192595479, 79031775);
				if (-2074643705 * pitch != 0) {
					model.rotateX(-2074643705 * pitch);
				}

				if (-1114509051 * roll != 0) {
					model.rotateZ(-1114509051 * roll);
				}

				if (0 != -426076555 * heightShift) {
					model.translate(0, -426076555 * heightShift, 0);
				}
			}

			if (applyPitchOffset) {
				model.tint(tintHue, tintSaturation, tintLightness, tintAmount & 255);
			}

			if (!hidden) {
				attachSpotEffects(gameGraphics, npcDef, originalDepth, mapX, mapY, tilt, -1182821796);
			}

			return true;
		}
	}

	/**
	 * Rebuilds the model with flag 131072, tests the mouse against each part, and stops at the
	 * first hit. check must stay below 1623901070 whenever a part exists.
	 */
	@Override
	boolean checkModelHit(Actor2 gameGraphics, int mouseX, int mouseY, int check) {
		try {
			if (appearance != null && this.prepareModel(gameGraphics, 131072, 1879458423)) {
				Matrix mat = this.getModelMatrix();
				boolean hit = false;
				for (int part = 0; part < this.models.length; part++) {
					if (this.models[part] != null) {
						if (check >= 1623901070) {
							throw new IllegalStateException();
						}
						if (this.models[part].intersects(mouseX, mouseY, mat, true, 0)) {
							if (check >= 1623901070) {
								throw new IllegalStateException();
							}
							hit = true;
							break;
						}
					}
				}

				for (int part = 0; part < this.models.length; part++) {
					if (check >= 1623901070) {
						throw new IllegalStateException();
					}
					this.models[part] = null;
				}

				return hit;
			}
			return false;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fh(").append(')').toString());
		}
	}

	/**
	 * Same as checkModelHit, without the check argument.
	 */
	@Override
	boolean hitTestModel(Actor2 gameGraphics, int mouseX, int mouseY) {
		if (null == appearance) {
			return false;
		} else if (!prepareModel(gameGraphics, 131072, -2027549740)) {
			return false;
		} else {
			Matrix mat = getModelMatrix();
			boolean hit = false;
			for (int p = 0; p < models.length; p++) {
				if (models[p] != null && models[p].intersects(mouseX, mouseY, mat, true, 0)) {
					hit = true;
					break;
				}
			}
			for (int p = 0; p < models.length; p++) {
				models[p] = null;
			}
			return hit;
		}
	}

	/**
	 * Same as checkModelHit, without the check argument.
	 */
	@Override
	boolean hitTestAt(Actor2 gameGraphics, int mouseX, int mouseY) {
		if (null == appearance) {
			return false;
		} else if (!prepareModel(gameGraphics, 131072, 387676935)) {
			return false;
		} else {
			Matrix mat = getModelMatrix();
			boolean hit = false;
			for (int p = 0; p < models.length; p++) {
				if (models[p] != null && models[p].intersects(mouseX, mouseY, mat, true, 0)) {
					hit = true;
					break;
				}
			}
			for (int p = 0; p < models.length; p++) {
				models[p] = null;
			}
			return hit;
		}
	}

	/**
	 * Same as checkModelHit, without the check argument.
	 */
	@Override
	boolean hitTestAlt(Actor2 gameGraphics, int mouseX, int mouseY) {
		if (null == appearance) {
			return false;
		} else if (!prepareModel(gameGraphics, 131072, 1996939632)) {
			return false;
		} else {
			Matrix mat = getModelMatrix();
			boolean hit = false;
			for (int p = 0; p < models.length; p++) {
				if (models[p] != null && models[p].intersects(mouseX, mouseY, mat, true, 0)) {
					hit = true;
					break;
				}
			}
			for (int p = 0; p < models.length; p++) {
				models[p] = null;
			}
			return hit;
		}
	}

	/**
	 * Draws the shadow, then hint arrows for the local player, then the body parts and particles.
	 * Returns null when there is no appearance or no model could be built; otherwise the result is
	 * always non-null.
	 */
	@Override
	RenderResult renderWithEffects(Actor2 gameGraphics) {
		if (appearance == null)
			return null;
		if (!prepareModel(gameGraphics, 2048, -2062735267))
			return null;

		Matrix orig = gameGraphics.getMatrix();
		Matrix mat = getModelMatrix();
		Transform2 pos = getTransform();
		int tilt = Camera.getRotation((byte) -71);

		// A world coordinate shifted right by 9 gives the tile index: x 5632 is tile 11.
		Tile groundTile = SceneGraph.tiles[plane][(int) pos.translation.x >> 9][(int) pos.translation.z >> 9];
		if (null != groundTile && groundTile.groundDecoration != null) {
			// Each frame, verticalOffset moves a tenth of the way toward the ground decoration's
			// height, or toward 0 when there is none. Starting at 100 and heading for 0, it goes
			// 100, 90, 81, and so on.
			int heightDelta = -741276389 * verticalOffset - ((GroundDecoration) groundTile.groundDecoration).height;
			verticalOffset = -946680557 * (int) (-741276389 * verticalOffset - heightDelta / 10.0F);
		} else {
			verticalOffset = -946680557 * (int) (-741276389 * verticalOffset - verticalOffset * -741276389 / 10.0F);
		}

		orig.copyFrom(mat);
		// The shadow and hint arrows are drawn 20 units up plus the offset. The body below uses 5.
		orig.translate(0.0F, -20 - verticalOffset * -741276389, 0.0F);

		RenderResult shadow = null;
		drawnWithAlpha = false;

		// A shadow needs the shadow preference at 1 and a render definition that casts one. When
		// the entity is transformed into an NPC type, that type's hasShadow must also be set.
		if (Preferences.current.shadows.getValue(-1774507686) == 1 && getDefinition(-1827579165).visibleFlag
			&& (-1 == appearance.npcId * 275112615 || Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -9031).hasShadow)) {
			SequencePlayer activeEquipment = animation.hasSequence((byte) 1) && animation.isFinished((byte) 7) ? animation : null;
			MovementAnimationPlayer npcSeq = movementAnimation.hasSequence((byte) 49) && (!movementAnimation.overridden || null == activeEquipment) ? movementAnimation : null;

			short shadowX = GameConfig.active.defaultShadowTint;
			byte shadowY = GameConfig.active.defaultShadowIntensity;
			if (275112615 * appearance.npcId != -1) {
				shadowX = Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -27605).shadowTint;
				shadowY = Renderer.defaultBuffer.get(appearance.npcId * 275112615, (short) -19799).shadowIntensity;
			}

			Model shadowModel;

			// A tinted shadow is built only when the tint is 0 or more and shadow detail is 1;
			// otherwise the default shadow is used.
			if (shadowX > -1 && Preferences.current.shadowDetail.getValue(1764887479) == 1) {
				shadowModel = PlayerAppearance.createShadowModel(gameGraphics, tilt, -2074643705 * pitch, roll * -1114509051, heightShift * -426076555, models[0], shadowX, shadowY, null != npcSeq ? npcSeq : activeEquipment, -1383225037);
			} else {
				shadowModel = EntityCategory.createDefaultShadow(gameGraphics, tilt, -2074643705 * pitch, roll * -1114509051, -426076555 * heightShift, 1, models[0], 0, 0, 160, 240, npcSeq != null ? npcSeq : activeEquipment, -1242462249);
			}

			if (shadowModel != null) {
				// The shadow renders into the slot after the last model part, so renderResults
				// needs models.length + 1 entries.
				if (renderResults == null || renderResults.length < models.length + 1) {
					ensureRenderResults(models.length + 1, (short) -1103);
				}

				shadow = RenderResults.obtain(true, (byte) -20);
				drawnWithAlpha = true;
				// Depth writes are turned off so the shadow never hides the body drawn after it.
				gameGraphics.setDepthWrite(false);
				shadowModel.render(orig, renderResults[models.length], 0);
				gameGraphics.setDepthWrite(true);
			}
		}

		if (ViewportState.localPlayer == this) {
			// Hint arrows are drawn only for the local player. Target type 1 is an NPC index, type
			// 2 a tile with its own range, and type 10 a player index, bounds-checked against
			// client.npcList2.
			for (int i = client.hintArrows.length - 1; i >= 0; i--) {
				HintArrow hintArrow = client.hintArrows[i];

				if (hintArrow != null && -1 != 2000343669 * hintArrow.modelId) {
					if (1 == hintArrow.targetType * 787305373) {
						CacheNode2 npcNode = (CacheNode2) client.entityTable.get(hintArrow.targetIndex * 64773779);
						if (npcNode != null) {
							Point2 delta = Point2.subtract(((Npc2) npcNode.value).getTransform().translation, ViewportState.localPlayer.getTransform().translation);
							int xDelta = (int) delta.x;
							int yDelta = (int) delta.z;
							// The fixed limit 92160000 is 9600 squared in world units, which is
							// 18.75 tiles.
							drawNearbyEffect(gameGraphics, orig, models[0], xDelta, yDelta, 2000343669 * hintArrow.modelId, 92160000L);
						}
					}

					if (hintArrow.targetType * 787305373 == 2) {
						Point2 playerPos = ViewportState.localPlayer.getTransform().translation;
						long offsetX = -909633001 * hintArrow.tileX - (int) playerPos.x;
						long offsetZ = 1618861093 * hintArrow.tileZ - (int) playerPos.z;
						// range is in tiles. Shifting by 9 converts it to world units, and
						// squaring matches drawNearbyEffect's squared distance: range 10 gives
						// 5120, and 5120 squared is 26214400.
						long range = hintArrow.range * 1557286867 << 9;
						drawNearbyEffect(gameGraphics, orig, models[0], offsetX, offsetZ, 2000343669 * hintArrow.modelId, range * range);
					}

					if (10 == 787305373 * hintArrow.targetType && hintArrow.targetIndex * 64773779 >= 0 && 64773779 * hintArrow.targetIndex < client.npcList2.length) {
						Npc target = client.npcList2[hintArrow.targetIndex * 64773779];
						if (target != null) {
							Point2 delta = Point2.subtract(target.getTransform().translation, ViewportState.localPlayer.getTransform().translation);
							int xDelta = (int) delta.x;
							int yDelta = (int) delta.z;
							drawNearbyEffect(gameGraphics, orig, models[0], xDelta, yDelta, hintArrow.modelId * 2000343669, 92160000L);
						}
					}
				}
			}
		}

		orig.copyFrom(mat);
		orig.translate(0.0F, -5 - -741276389 * verticalOffset, 0.0F);
		if (renderResults == null || renderResults.length < models.length) {
			ensureRenderResults(models.length, (short) 144);
		}

		if (shadow == null) {
			shadow = RenderResults.obtain(true, (byte) -109);
		}

		drawOverlays(gameGraphics, models, orig, false, 16777215);
		for (int p = 0; p < models.length; p++) {
			if (models[p] != null) {
				// The local player renders with mode 1; every other entity uses 0.
				models[p].render(orig, renderResults[p], ViewportState.localPlayer == this ? 1 : 0);
			} else {
				// Empty parts mark their result invisible, so results left over from an earlier
				// frame are not drawn.
				renderResults[p].visible = false;
			}
		}

		if (null != particleSystem) {
			gameGraphics.submitParticles(particleSystem.getEmitters());
		}

		for (int p = 0; p < models.length; p++) {
			if (null != models[p]) {
				// drawnWithAlpha ends true if a shadow was drawn or any part has alpha.
				drawnWithAlpha |= models[p].hasAlpha();
			}
			models[p] = null;
		}

		lastRenderCycle = -1927282747 * client.renderCycle;
		return shadow;
	}

	/**
	 * Same as renderWithEffects. check must not be -271895383.
	 */
	@Override
	RenderResult renderEntity(Actor2 gameGraphics, int check) {
		try {
			if (appearance != null) {
				if (check == -271895383) {
					throw new IllegalStateException();
				}
				if (this.prepareModel(gameGraphics, 2048, 1713226250)) {
					Matrix orig = gameGraphics.getMatrix();
					Matrix mat = this.getModelMatrix();
					Transform2 pos = this.getTransform();
					int tilt = Camera.getRotation((byte) -94);
					Tile groundTile = SceneGraph.tiles[this.plane][(int) pos.translation.x >> 9][(int) pos.translation.z >> 9];
					if (null != groundTile && groundTile.groundDecoration != null) {
						int heightDelta = -741276389 * this.verticalOffset - ((GroundDecoration) groundTile.groundDecoration).height;
						this.verticalOffset = -946680557 * (int) (-741276389 * this.verticalOffset - heightDelta / 10.0F);
					} else {
						this.verticalOffset = -946680557 * (int) (-741276389 * this.verticalOffset - this.verticalOffset * -741276389 / 10.0F);
					}

					orig.copyFrom(mat);
					orig.translate(0.0F, -20 - this.verticalOffset * -741276389, 0.0F);
					RenderResult shadow = null;
					this.drawnWithAlpha = false;
					shadowPass: {
						if (Preferences.current.shadows.getValue(-2144871156) == 1 && getDefinition(-1728270789).visibleFlag) {
							if (check == -271895383) {
								throw new IllegalStateException();
							}
							if (-1 != appearance.npcId * 275112615) {
								if (!Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -20389).hasShadow) {
									break shadowPass;
								}
								if (check == -271895383) {
									throw new IllegalStateException();
								}
							}
							SequencePlayer activeEquipment;
							if (this.animation.hasSequence((byte) 12) && this.animation.isFinished((byte) 84)) {
								if (check == -271895383) {
									throw new IllegalStateException();
								}
								activeEquipment = this.animation;
							} else {
								activeEquipment = null;
							}
							MovementAnimationPlayer npcSeq;
							if (movementAnimation.hasSequence((byte) 60)) {
								if (check == -271895383) {
									throw new IllegalStateException();
								}
								if (movementAnimation.overridden) {
									if (check == -271895383) {
										throw new IllegalStateException();
									}
									if (null != activeEquipment) {
										npcSeq = null;
									} else {
										npcSeq = movementAnimation;
									}
								} else {
									npcSeq = movementAnimation;
								}
							} else {
								npcSeq = null;
							}
							short shadowX = GameConfig.active.defaultShadowTint;
							byte shadowY = GameConfig.active.defaultShadowIntensity;
							if (275112615 * appearance.npcId != -1) {
								if (check == -271895383) {
									throw new IllegalStateException();
								}
								shadowX = Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -5602).shadowTint;
								shadowY = Renderer.defaultBuffer.get(appearance.npcId * 275112615, (short) -29937).shadowIntensity;
							}

							Model shadowModel;
							buildShadow: {
								if (shadowX > -1) {
									if (check == -271895383) {
										throw new IllegalStateException();
									}
									if (Preferences.current.shadowDetail.getValue(2069250646) == 1) {
										if (check == -271895383) {
											throw new IllegalStateException();
										}
										SequencePlayer source;
										if (null != npcSeq) {
											if (check == -271895383) {
												throw new IllegalStateException();
											}
											source = npcSeq;
										} else {
											source = activeEquipment;
										}
										shadowModel = PlayerAppearance.createShadowModel(gameGraphics, tilt, -2074643705 * pitch, roll * -1114509051, heightShift * -426076555, this.models[0], shadowX, shadowY, source, 1597486145);
										break buildShadow;
									}
								}
								SequencePlayer source;
								if (npcSeq != null) {
									if (check == -271895383) {
										throw new IllegalStateException();
									}
									source = npcSeq;
								} else {
									source = activeEquipment;
								}
								shadowModel = EntityCategory.createDefaultShadow(gameGraphics, tilt, -2074643705 * pitch, roll * -1114509051, -426076555 * heightShift, 1, this.models[0], 0, 0, 160, 240, source, -1242462249);
							}

							if (shadowModel != null) {
								if (this.renderResults != null) {
									if (this.renderResults.length < this.models.length + 1) {
										if (check == -271895383) {
											throw new IllegalStateException();
										}
										ensureRenderResults(this.models.length + 1, (short) -4616);
									}
								} else {
									ensureRenderResults(this.models.length + 1, (short) -4616);
								}

								shadow = RenderResults.obtain(true, (byte) -32);
								this.drawnWithAlpha = true;
								gameGraphics.setDepthWrite(false);
								shadowModel.render(orig, this.renderResults[this.models.length], 0);
								gameGraphics.setDepthWrite(true);
							}
						}
					}

					if (ViewportState.localPlayer == this) {
						if (check == -271895383) {
							throw new IllegalStateException();
						}
						for (int i = client.hintArrows.length - 1; i >= 0; i--) {
							if (check == -271895383) {
								throw new IllegalStateException();
							}
							HintArrow hintArrow = client.hintArrows[i];
							if (hintArrow != null) {
								if (check == -271895383) {
									throw new IllegalStateException();
								}
								if (-1 != 2000343669 * hintArrow.modelId) {
									if (1 == hintArrow.targetType * 787305373) {
										CacheNode2 npcNode = (CacheNode2) client.entityTable.get(hintArrow.targetIndex * 64773779);
										if (npcNode != null) {
											Point2 delta = Point2.subtract(((Npc2) npcNode.value).getTransform().translation, ViewportState.localPlayer.getTransform().translation);
											int xDelta = (int) delta.x;
											int yDelta = (int) delta.z;
											this.drawNearbyEffect(gameGraphics, orig, this.models[0], xDelta, yDelta, 2000343669 * hintArrow.modelId, 92160000L);
										}
									}

									if (hintArrow.targetType * 787305373 == 2) {
										Point2 playerPos = ViewportState.localPlayer.getTransform().translation;
										long offsetX = -909633001 * hintArrow.tileX - (int) playerPos.x;
										long offsetZ = 1618861093 * hintArrow.tileZ - (int) playerPos.z;
										long range = hintArrow.range * 1557286867 << 9;
										this.drawNearbyEffect(gameGraphics, orig, this.models[0], offsetX, offsetZ, 2000343669 * hintArrow.modelId, range * range);
									}

									if (10 == 787305373 * hintArrow.targetType) {
										if (check == -271895383) {
											throw new IllegalStateException();
										}
										if (hintArrow.targetIndex * 64773779 >= 0 && 64773779 * hintArrow.targetIndex < client.npcList2.length) {
											Npc target = client.npcList2[hintArrow.targetIndex * 64773779];
											if (target != null) {
												if (check == -271895383) {
													throw new IllegalStateException();
												}
												Point2 delta = Point2.subtract(target.getTransform().translation, ViewportState.localPlayer.getTransform().translation);
												int xDelta = (int) delta.x;
												int yDelta = (int) delta.z;
												this.drawNearbyEffect(gameGraphics, orig, this.models[0], xDelta, yDelta, hintArrow.modelId * 2000343669, 92160000L);
											}
										}
									}
								}
							}
						}
					}

					orig.copyFrom(mat);
					orig.translate(0.0F, -5 - -741276389 * this.verticalOffset, 0.0F);
					if (this.renderResults != null) {
						if (check == -271895383) {
							throw new IllegalStateException();
						}
						if (this.renderResults.length < this.models.length) {
							if (check == -271895383) {
								throw new IllegalStateException();
							}
							ensureRenderResults(this.models.length, (short) -10087);
						}
					} else {
						ensureRenderResults(this.models.length, (short) -10087);
					}

					if (shadow == null) {
						if (check == -271895383) {
							throw new IllegalStateException();
						}
						shadow = RenderResults.obtain(true, (byte) -20);
					}

					this.drawOverlays(gameGraphics, this.models, orig, false, 16777215);

					for (int p = 0; p < this.models.length; p++) {
						if (this.models[p] != null) {
							if (check == -271895383) {
								throw new IllegalStateException();
							}
							this.models[p].render(orig, this.renderResults[p], ViewportState.localPlayer == this ? 1 : 0);
						} else {
							this.renderResults[p].visible = false;
						}
					}

					if (null != this.particleSystem) {
						if (check == -271895383) {
							throw new IllegalStateException();
						}
						gameGraphics.submitParticles(this.particleSystem.getEmitters());
					}

					for (int p = 0; p < this.models.length; p++) {
						if (null != this.models[p]) {
							this.drawnWithAlpha |= this.models[p].hasAlpha();
						}

						this.models[p] = null;
					}

					this.lastRenderCycle = -1927282747 * client.renderCycle;
					return shadow;
				}
			}
			return null;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fk(").append(')').toString());
		}
	}

	/**
	 * Draws a hint-arrow model pointing from this entity toward (dx, dz). Nothing is drawn closer
	 * than one tile, since 262144 is 512 squared, or beyond maxRangeSq.
	 */
	void drawNearbyEffect(Actor2 gameGraphics, Matrix matrices, Model model, long dx, long dz, int effectId, long maxRangeSq) {
		try {
			long distSq = dx * dx + dz * dz;
			if (distSq >= 262144L && distSq <= maxRangeSq) {
				// atan2 gives radians; multiplying by 16384 / 2π turns them into 0..16383 units.
				// The camera rotation is subtracted so the arrow is relative to the view, and &
				// 0x3fff wraps negative results. For example, dx = 0 with dz > 0 gives 0 minus the
				// camera angle.
				Model scenery = HintArrowModels.createModel(gameGraphics, (int) (Math.atan2(dx, dz) * 2607.5945876176133 - Camera.getRotation((byte) -84)) & 0x3fff,
					-2074643705 * pitch, roll * -1114509051, -426076555 * heightShift, effectId, (byte) 115);
				if (null != scenery) {
					gameGraphics.setDepthWrite(false);
					scenery.render(matrices, null, 0);
					gameGraphics.setDepthWrite(true);
				}
			}
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hl(").append(')').toString());
		}
	}

	/**
	 * Same as drawNearbyEffect.
	 */
	void drawDistantEffect(Actor2 gameGraphics, Matrix matrices, Model model, long dx, long dz, int effectId, long maxRangeSq) {
		long distSq = dx * dx + dz * dz;
		if (distSq >= 262144L && distSq <= maxRangeSq) {
			Model scenery = HintArrowModels.createModel(gameGraphics, (int) (Math.atan2(dx, dz) * 2607.5945876176133 - Camera.getRotation((byte) -41)) & 0x3fff,
				-2074643705 * pitch, roll * -1114509051, -426076555 * heightShift, effectId, (byte) 67);
			if (null != scenery) {
				gameGraphics.setDepthWrite(false);
				scenery.render(matrices, null, 0);
				gameGraphics.setDepthWrite(true);
			}
		}
	}

	/**
	 * Same as drawNearbyEffect.
	 */
	void drawRangedEffect(Actor2 gameGraphics, Matrix matrices, Model model, long dx, long dz, int effectId, long maxRangeSq) {
		long distSq = dx * dx + dz * dz;
		if (distSq >= 262144L && distSq <= maxRangeSq) {
			Model scenery = HintArrowModels.createModel(gameGraphics, (int) (Math.atan2(dx, dz) * 2607.5945876176133 - Camera.getRotation((byte) -6)) & 0x3fff,
				-2074643705 * pitch, roll * -1114509051, -426076555 * heightShift, effectId, (byte) 60);
			if (null != scenery) {
				gameGraphics.setDepthWrite(false);
				scenery.render(matrices, null, 0);
				gameGraphics.setDepthWrite(true);
			}
		}
	}

	@Override
	public boolean isSelectable(int ignored) {
		try {
			return GameConfig.active.playersInteractable;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.by(").append(')').toString());
		}
	}

	@Override
	public int getIndex() {
		return -1;
	}

	/** The render animation set: the id read with the appearance (pathLength). */
	@Override
	ModelDefinition2 getDefinition(int guard) {
		return TaskContext.modelRegistry.lookup(pathLength * -1936795659, guard);
	}

	@Override
	public int getHeightOffsetAlt() {
		return -1;
	}

	@Override
	public int getDefinitionId(int ignored) {
		try {
			return -1;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.bz(").append(')').toString());
		}
	}

	/**
	 * Returns the icon only in filter mode 0 or 3, or in mode 1 when name is a friend. Returns
	 * null when there is no icon or it has no sprite. check must be 1095783346 on the paths that
	 * test it.
	 */
	@Override
	public Icon getMinimapIcon(int check) {
		try {
			if (overheadIcon != null) {
				if (overheadIcon.sprite == null) {
					if (check != 1095783346) {
						throw new IllegalStateException();
					}
					return null;
				}
				if (0 != client.chatFilterMode * -455277211 && 3 != -455277211 * client.chatFilterMode) {
					if (-455277211 * client.chatFilterMode != 1 || !Friends.contains(name, (byte) 51)) {
						return null;
					}
					if (check != 1095783346) {
						throw new IllegalStateException();
					}
				}
				return overheadIcon;
			}
			return null;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.bh(").append(')').toString());
		}
	}

	@Override
	public int getServerIndexAlt() {
		return serverIndex * -1644954021;
	}

	@Override
	final boolean isSubmerged() {
		return false;
	}

	@Override
	public EntityCategory getCategoryAlt() {
		return EntityCategory.defaultCategory;
	}

	@Override
	int getFrameOffset() {
		return heightOffset * 1527761547;
	}

	@Override
	int getFrameOffsetAlt() {
		return heightOffset * 1527761547;
	}

	/**
	 * True once the first readAppearance has created the appearance.
	 */
	public final boolean isModelLoaded() {
		if (null == appearance) {
			return false;
		} else {
			return true;
		}
	}

	public void showOverhead(String text, int yTextOffset, int color, int flags) {
		try {
			showOverheadText(text, yTextOffset, color, TextTiming.getScale((byte) -32) * (-812658075 * GameConfig.active.overheadDuration), -1165095409);
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hw(").append(')').toString());
		}
	}

	/**
	 * Moving cancels an action animation whose sequence has restartMode 1. It also stops each
	 * looping spot animation whose sequence has restartMode 1.
	 */
	public final void setDestination(int x, int z, byte dir) {
		if (animation.hasSequence((byte) 16) && animation.getSequence(1809184819).endTimer * -1614739267 == 1) {
			pendingAnimationFrame = null;
			animation.playSequenceNoDelay(-1, -916463256);
		}

		for (int p = 0; p < spotAnims.length; p++) {
			if (-1 != 178069191 * spotAnims[p].id) {
				Slot equipment = CameraController2.sharedBuffers.get(178069191 * spotAnims[p].id, (byte) -83);
				if (equipment.looping && -368127935 * equipment.sequenceId != -1
					&& SequenceRegistry.loader.get(equipment.sequenceId * -368127935, -1964863519).endTimer * -1614739267 == 1) {
					spotAnims[p].player.playSequenceNoDelay(-1, -2040496906);
					spotAnims[p].id = -600326903;
				}
			}
		}

		// If either the new tile or the current path head is off the map, a teleport resets the
		// path instead of adding a step.
		pathState = -322906109;
		if (x < 0 || x >= client.world.getSizeX(-1920759431) || z < 0 || z >= client.world.getSizeZ(-2108346308)) {
			teleportTo(x, z, -370857885);
		} else if (pathX[0] < 0 || pathX[0] >= client.world.getSizeX(-1920759431) || pathZ[0] < 0 || pathZ[0] >= client.world.getSizeZ(-401879315)) {
			teleportTo(x, z, 1689227227);
		} else {
			pushPosition(x, z, dir, 1516143478);
		}
	}

	public String getName(boolean withFull, int check) {
		try {
			if (withFull) {
				if (check == 1967738336) {
					throw new IllegalStateException();
				}
				return this.fullName;
			}
			return this.name;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hi(").append(')').toString());
		}
	}

	/**
	 * Reads the appearance block and applies it: equipment slots, optional per-slot
	 * customisations, 10 colour bytes, then a height short. check must be below -117934955. A
	 * value at or above that makes the method throw, or return with the block only partly read.
	 */
	public void readAppearance(ByteBuffer2 buf, byte female, int check) {
		try {
			this.gender = female;
			// -1 means no NPC type. getSize and the shadow code test for this same value.
			int npcType = -1;
			pathLength = 0;
			// The slot loop and the flag loop below both walk this layout, so the bytes read
			// depend on it.
			int[] itemIds = new int[client.equipmentLayout.slotKinds.length];
			ItemCustomization[] colours = new ItemCustomization[client.equipmentLayout.slotKinds.length];
			ItemDefinition[] equipment = new ItemDefinition[client.equipmentLayout.slotKinds.length];

			for (int slot = 0; slot < client.equipmentLayout.slotKinds.length; slot++) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				// Slots of kind 1 take no bytes from the buffer and stay 0.
				if (client.equipmentLayout.slotKinds[slot] != 1) {
					if (check >= -117934955) {
						throw new IllegalStateException();
					}
					// A zero first byte marks the slot as empty and uses up only one byte. Any
					// other first byte is the high byte of a two-byte id.
					int obscured = buf.readUnsignedByte((byte) 65);
					if (0 == obscured) {
						itemIds[slot] = 0;
					} else {
						int itemId = (obscured << 8) + buf.readUnsignedByte((byte) 34);
						// A value of 65535 in slot 0 replaces the body with an NPC type. Its id
						// and a render byte are read, then slot reading stops, so later slots stay
						// 0 and the customisation flags below are not read.
						if (0 == slot && itemId == 65535) {
							if (check >= -117934955) {
								throw new IllegalStateException();
							}
							npcType = buf.readBigSmart(1262577587);
							pathLength = buf.readUnsignedByte((byte) -59) * 844225629;
							break;
						}

						// Ids from 16384 up are items. For example, bytes 0x40 0x05 give 16389,
						// which is item 5, stored as 5 | 0x40000000. When the item's render id is
						// non-zero, it replaces pathLength.
						if (itemId >= 16384) {
							int selectedSet = itemId - 16384;
							itemIds[slot] = selectedSet | 0x40000000;
							equipment[slot] = ItemRegistry.loader.get(selectedSet, 2002252020);
							int pathLen = equipment[slot].renderId * 551479395;
							if (0 != pathLen) {
								pathLength = pathLen * 844225629;
							}
						} else {
							// Lower ids are body kits offset by 256. For example, bytes 0x01 0x2C
							// give 300, stored as 44 | 0x80000000. The two high bits keep items
							// and kits apart in the same int array.
							itemIds[slot] = itemId - 256 | 0x80000000;
						}
					}
				}
			}

			if (npcType == -1) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				// Each bit of this short flags one kind-0 slot, counted over kind-0 slots only:
				// bit 0 is the first such slot, bit 1 the second, and so on. Each flagged slot is
				// followed in the buffer by its customisation data.
				int flags = buf.readUnsignedShort((byte) -79);
				int customised = 0;

				for (int part = 0; part < client.equipmentLayout.slotKinds.length; part++) {
					if (check >= -117934955) {
						throw new IllegalStateException();
					}
					if (client.equipmentLayout.slotKinds[part] != 0) {
						if (check >= -117934955) {
							throw new IllegalStateException();
						}
					} else {
						if ((flags & 1 << customised) != 0) {
							// equipment[part] can be null here, because kit and empty slots never
							// fill it.
							colours[part] = ItemCustomizations.decode(equipment[part], buf, -1514784696);
						}

						customised++;
					}
				}
			}

			int[] appearanceData = new int[10];
			for (int part = 0; part < 10; part++) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				int look = buf.readUnsignedByte((byte) 43);
				// An out-of-range byte gives 0, and so does an empty palette table. Once the table
				// has any rows, it must have a row for each of the 10 parts.
				if (PlayerPalettes.colours.length >= 1) {
					if (check >= -117934955) {
						throw new IllegalStateException();
					}
					if (look < 0 || look >= PlayerPalettes.colours[part][0].length) {
						look = 0;
					}
				} else {
					look = 0;
				}

				appearanceData[part] = look;
			}

			heightOffset = buf.readUnsignedShort((byte) -63) * -1716335325;
			if (this.appearance == null) {
				this.appearance = new PlayerAppearance();
			}

			// These are read before update() so the type-change and colour-change tests below
			// compare against the previous state.
			int previousNpcType = this.appearance.npcId * 275112615;
			int[] previousAppearance = this.appearance.colours;
			PlayerAppearance current = this.appearance;
			int currentFrame = getCurrentFrame(1008855379);
			boolean isFemale;
			if (1 == this.gender) {
				if (check >= -117934955) {
					return;
				}
				isFemale = true;
			} else {
				isFemale = false;
			}
			current.update(currentFrame, itemIds, colours, appearanceData, isFemale, npcType, -129845626);
			// A new type can change the footprint size, so the entity is re-centred on the head of
			// its path. For example, tile 10 with size 2 gives 10*512 + 2*256 = 5632.
			if (npcType != previousNpcType) {
				Point2 pos = Point2.copyOf(getTransform().translation);
				pos.x = (pathX[0] << 9) + (getSize((byte) 31) << 8);
				pos.z = (pathZ[0] << 9) + (getSize((byte) 24) << 8);
				setPosition(pos);
				pos.release();
			}

			// Only for the local player: any change in the 10 colour bytes clears the item type
			// cache.
			if (serverIndex * -1644954021 == client.localPlayerIndex * 342021711) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				if (previousAppearance != null) {
					if (check >= -117934955) {
						return;
					}
					for (int i = 0; i < appearanceData.length; i++) {
						if (previousAppearance[i] != appearanceData[i]) {
							ItemRegistry.loader.clearCache((byte) 60);
							break;
						}
					}
				}
			}

			if (particleSystem != null) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				particleSystem.reset();
			}

			// An overriding movement animation is stopped when the new render definition does not
			// support it.
			if (movementAnimation.hasSequence((byte) 30) && movementAnimation.overridden) {
				if (check >= -117934955) {
					throw new IllegalStateException();
				}
				if (!getDefinition(-1997020261).matchesWithDefault(movementAnimation.getSequenceId((byte) 113), (byte) -68)) {
					if (check >= -117934955) {
						throw new IllegalStateException();
					}
					movementAnimation.playSequenceNoDelay(-1, 1855535397);
					movementAnimation.overridden = false;
				}
			}
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hc(").append(')').toString());
		}
	}

	/**
	 * Builds prefix + name + suffix, skipping a null prefix or suffix. A null name or fullName
	 * shows up as the text "null" under Java string concatenation. check must be below 1 when
	 * prefix is set.
	 */
	public String getDisplayNameWithFlags(boolean withFull, byte check) {
		try {
			String name = "";
			if (null != prefix) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
				name += prefix;
			}
			if (withFull) {
				name += fullName;
			} else {
				name += this.name;
			}
			if (suffix != null) {
				name += suffix;
			}
			return name;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hn(").append(')').toString());
		}
	}

	public String buildNameWithPrefix(boolean withFull) {
		String name = "";
		if (null != prefix) {
			name += prefix;
		}
		if (withFull) {
			name += fullName;
		} else {
			name += this.name;
		}
		if (suffix != null) {
			name += suffix;
		}
		return name;
	}

	public String buildNameWithSuffix(boolean withFull) {
		String name = "";
		if (null != prefix) {
			name += prefix;
		}
		if (withFull) {
			name += fullName;
		} else {
			name += this.name;
		}
		if (suffix != null) {
			name += suffix;
		}
		return name;
	}

	public String buildName(boolean withFull) {
		String name = "";
		if (null != prefix) {
			name += prefix;
		}
		if (withFull) {
			name += this.fullName;
		} else {
			name += this.name;
		}
		if (suffix != null) {
			name += suffix;
		}
		return name;
	}

	public String buildNameBasic(boolean withFull) {
		String name = "";
		if (null != prefix) {
			name += prefix;
		}
		if (withFull) {
			name += fullName;
		} else {
			name += this.name;
		}
		if (suffix != null) {
			name += suffix;
		}
		return name;
	}

	public String buildDisplayName(boolean withFull) {
		String name = "";
		if (null != prefix) {
			name += prefix;
		}
		if (withFull) {
			name += fullName;
		} else {
			name += this.name;
		}
		if (suffix != null) {
			name += suffix;
		}
		return name;
	}

	public final boolean isModelReady() {
		if (null == appearance) {
			return false;
		}
		return true;
	}

	public final boolean hasAppearance() {
		if (null == appearance) {
			return false;
		}
		return true;
	}

	public final boolean hasModelFlag(int flag) {
		try {
			if (null == appearance) {
				return false;
			}
			return true;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hf(").append(')').toString());
		}
	}

	/**
	 * Decodes a full appearance packet from the start of buf. The order is: flag byte, optional
	 * prefix and suffix strings, three signed bytes, the appearance block, the escaped name, a
	 * frame byte, animation data, then equipCount. When equipCount is non-zero, four shorts and
	 * one byte of colours follow. check must stay below 1262577587, or the method throws or
	 * returns with the packet half read.
	 */
	public final void decodeUpdate(ByteBuffer2 buf, int check) {
		try {
			// The read position is reset here, so buf must hold the whole packet from its first
			// byte.
			buf.position = 0;
			int flag = buf.readUnsignedByte((byte) -92);
			// Flag bits: bit 0 is gender, bit 2 selects the animation form below, bits 3 to 5 hold
			// size minus one, bit 6 marks a prefix, and bit 7 marks a suffix.
			byte female = (byte) (flag & 1);
			boolean reset;
			if (0 != (flag & 4)) {
				if (check >= 1262577587) {
					return;
				}
				reset = true;
			} else {
				reset = false;
			}

			int oldSize = super.getSize((byte) 31);
			// Three bits give sizes 1 to 8.
			this.setSize(1 + (flag >> 3 & 7), 1679330566);

			boolean nameChanged;
			if ((flag & 0x40) != 0) {
				if (check >= 1262577587) {
					throw new IllegalStateException();
				}
				nameChanged = true;
			} else {
				nameChanged = false;
			}
			boolean transformed;
			if ((flag & 0x80) != 0) {
				if (check >= 1262577587) {
					throw new IllegalStateException();
				}
				transformed = true;
			} else {
				transformed = false;
			}
			Point2 pos = Point2.copyOf(this.getTransform().translation);
			// The centre moves half a tile for each size step, so the footprint's corner stays in
			// place. Going from size 1 to size 3 shifts x and z by 512.
			pos.x += (float) (getSize((byte) -47) - oldSize << 8);
			pos.z += (float) (getSize((byte) -14) - oldSize << 8);
			setPosition(pos);
			pos.release();
			if (nameChanged) {
				// A prefix or suffix not present in the packet is cleared to null, not kept from
				// before.
				prefix = buf.readString(-437499001);
			} else {
				prefix = null;
			}

			if (transformed) {
				suffix = buf.readString(-437499001);
			} else {
				suffix = null;
			}

			moveSpeed = buf.readSignedByte(126215893) * 124167825;
			turnSpeed = buf.readSignedByte(126215893) * 1110928955;
			this.isRunning = buf.readSignedByte(126215893) == 1;
			// On the live server, with rights of 2 or more, the running flag is always false whatever the
			// packet says.
			if (ConnectionState.current == ConnectionState.live && client.pendingActions * 1155697075 >= 2) {
				this.isRunning = false;
			}

			this.readAppearance(buf, female, -888209744);
			this.fullName = buf.readEscapedString(1703023179);
			// After a decode, name and fullName always hold the same string.
			this.name = this.fullName;
			if (this == ViewportState.localPlayer) {
				LocalPlayer.displayName = this.fullName;
			}

			this.frame = buf.readUnsignedByte((byte) -21) * -611759417;
			if (reset) {
				if (check >= 1262577587) {
					return;
				}
				this.animId = buf.readUnsignedShort((byte) -111) * -1115135211;
				// 65535 is not kept as an animation id; a fixed stored value replaces it.
				if (-1419258819 * this.animId == 65535) {
					if (check >= 1262577587) {
						return;
					}
					this.animId = 1115135211;
				}

				// This form carries no frame bytes of its own. The start comes from frame, and the
				// end goes back to the constructor default.
				this.startFrame = this.frame * 2052656957;
				this.endFrame = 38711689;
			} else {
				this.animId = 0;
				this.startFrame = buf.readUnsignedByte((byte) -3) * 809990763;
				this.endFrame = buf.readUnsignedByte((byte) -69) * -38711689;
				// 255 means no end frame and restores the constructor default.
				if (-1667962041 * this.endFrame == 255) {
					this.endFrame = 38711689;
				}
			}

			// The old count is saved before the read so the change test below can compare against
			// it.
			int lastEquipCount = 301892941 * this.equipCount;
			equipCount = buf.readUnsignedByte((byte) -36) * -1069794427;
			if (301892941 * equipCount != 0) {
				if (check >= 1262577587) {
					throw new IllegalStateException();
				}
				int lastColourA = colourA * 1298678741;
				int lastColourB = 1813988691 * colourB;
				int lastColourC = colourC * 1995070737;
				int lastColourD = colourD * 901510919;
				int lastColourE = colourE * -997993341;
				colourA = buf.readUnsignedShort((byte) -126) * -1754735235;
				colourB = buf.readUnsignedShort((byte) -27) * 2116634331;
				colourC = buf.readUnsignedShort((byte) -104) * -1617677327;
				colourD = buf.readUnsignedShort((byte) -70) * -32127305;
				colourE = buf.readUnsignedByte((byte) -8) * 96606763;
				// The entity is not re-added to TrackedPlayers only when equipCount and all five
				// colours match the previous packet.
				if (equipCount * 301892941 == lastEquipCount) {
					if (check >= 1262577587) {
						return;
					}
					if (1298678741 * colourA == lastColourA && lastColourB == 1813988691 * colourB) {
						if (check >= 1262577587) {
							return;
						}
						if (lastColourC == colourC * 1995070737 && colourD * 901510919 == lastColourD) {
							if (check >= 1262577587) {
								return;
							}
							if (-997993341 * colourE == lastColourE) {
								return;
							}
							if (check >= 1262577587) {
								return;
							}
						}
					}
				}
				TrackedPlayers.add(this, (byte) -58);
			} else {
				// An equipCount of 0 reads no colour data and removes this entity from tracking.
				TrackedPlayerCleanup.remove(this, (short) -13780);
			}
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hy(").append(')').toString());
		}
	}

	/**
	 * Same wire format and effects as decodeUpdate, without the check argument.
	 */
	public final void decodeSync(ByteBuffer2 buf) {
		buf.position = 0;
		int flag = buf.readUnsignedByte((byte) 36);
		byte female = (byte) (flag & 1);
		boolean reset = 0 != (flag & 4);

		int oldSize = super.getSize((byte) -75);
		this.setSize(1 + (flag >> 3 & 7), 335681641);

		boolean nameChanged = (flag & 0x40) != 0;
		boolean transformed = (flag & 0x80) != 0;
		Point2 pos = Point2.copyOf(this.getTransform().translation);
		pos.x += (float) (getSize((byte) 101) - oldSize << 8);
		pos.z += (float) (getSize((byte) 65) - oldSize << 8);
		setPosition(pos);
		pos.release();
		if (nameChanged) {
			prefix = buf.readString(-437499001);
		} else {
			prefix = null;
		}

		if (transformed) {
			suffix = buf.readString(-437499001);
		} else {
			suffix = null;
		}

		moveSpeed = buf.readSignedByte(126215893) * 124167825;
		turnSpeed = buf.readSignedByte(126215893) * 1110928955;
		this.isRunning = buf.readSignedByte(126215893) == 1;
		if (ConnectionState.current == ConnectionState.live && client.pendingActions * 1155697075 >= 2) {
			this.isRunning = false;
		}

		this.readAppearance(buf, female, -1312407317);
		this.fullName = buf.readEscapedString(1703023179);
		this.name = this.fullName;
		if (this == ViewportState.localPlayer) {
			LocalPlayer.displayName = this.fullName;
		}

		this.frame = buf.readUnsignedByte((byte) -118) * -611759417;
		if (reset) {
			this.animId = buf.readUnsignedShort((byte) -23) * -1115135211;
			if (-1419258819 * this.animId == 65535) {
				this.animId = 1115135211;
			}

			this.startFrame = this.frame * 2052656957;
			this.endFrame = 38711689;
		} else {
			this.animId = 0;
			this.startFrame = buf.readUnsignedByte((byte) -11) * 809990763;
			this.endFrame = buf.readUnsignedByte((byte) -47) * -38711689;
			if (-1667962041 * this.endFrame == 255) {
				this.endFrame = 38711689;
			}
		}

		int lastEquipCount = 301892941 * this.equipCount;
		equipCount = buf.readUnsignedByte((byte) -42) * -1069794427;
		if (301892941 * equipCount != 0) {
			int lastColourA = colourA * 1298678741;
			int lastColourB = 1813988691 * colourB;
			int lastColourC = colourC * 1995070737;
			int lastColourD = colourD * 901510919;
			int lastColourE = colourE * -997993341;
			colourA = buf.readUnsignedShort((byte) -112) * -1754735235;
			colourB = buf.readUnsignedShort((byte) -27) * 2116634331;
			colourC = buf.readUnsignedShort((byte) -6) * -1617677327;
			colourD = buf.readUnsignedShort((byte) -104) * -32127305;
			colourE = buf.readUnsignedByte((byte) -28) * 96606763;
			// Any difference in the count or in one of the five colours re-adds the entity to
			// tracking.
			boolean colourChanged = equipCount * 301892941 != lastEquipCount || colourA * 1298678741 != lastColourA || lastColourB != 1813988691 * colourB || lastColourC != colourC * 1995070737 || colourD * 901510919 != lastColourD || -997993341 * colourE != lastColourE;
			if (colourChanged) {
				TrackedPlayers.add(this, (byte) -19);
			}
		} else {
			TrackedPlayerCleanup.remove(this, (short) -16732);
		}
	}

	/**
	 * Same wire format and effects as decodeUpdate, without the check argument.
	 */
	public final void decodeFlags(ByteBuffer2 buf) {
		buf.position = 0;
		int flag = buf.readUnsignedByte((byte) -18);
		byte female = (byte) (flag & 1);
		boolean reset = 0 != (flag & 4);

		int oldSize = super.getSize((byte) 7);
		this.setSize(1 + (flag >> 3 & 7), -2040849671);

		boolean nameChanged = (flag & 0x40) != 0;
		boolean transformed = (flag & 0x80) != 0;
		Point2 pos = Point2.copyOf(this.getTransform().translation);
		pos.x += (float) (getSize((byte) -99) - oldSize << 8);
		pos.z += (float) (getSize((byte) 58) - oldSize << 8);
		setPosition(pos);
		pos.release();
		if (nameChanged) {
			prefix = buf.readString(-437499001);
		} else {
			prefix = null;
		}

		if (transformed) {
			suffix = buf.readString(-437499001);
		} else {
			suffix = null;
		}

		moveSpeed = buf.readSignedByte(126215893) * 124167825;
		turnSpeed = buf.readSignedByte(126215893) * 1110928955;
		this.isRunning = buf.readSignedByte(126215893) == 1;
		if (ConnectionState.current == ConnectionState.live && client.pendingActions * 1155697075 >= 2) {
			this.isRunning = false;
		}

		this.readAppearance(buf, female, -1256383817);
		this.fullName = buf.readEscapedString(1703023179);
		this.name = this.fullName;
		if (this == ViewportState.localPlayer) {
			LocalPlayer.displayName = this.fullName;
		}

		this.frame = buf.readUnsignedByte((byte) -29) * -611759417;
		if (reset) {
			this.animId = buf.readUnsignedShort((byte) -19) * -1115135211;
			if (-1419258819 * this.animId == 65535) {
				this.animId = 1115135211;
			}

			this.startFrame = this.frame * 2052656957;
			this.endFrame = 38711689;
		} else {
			this.animId = 0;
			this.startFrame = buf.readUnsignedByte((byte) -85) * 809990763;
			this.endFrame = buf.readUnsignedByte((byte) -20) * -38711689;
			if (-1667962041 * this.endFrame == 255) {
				this.endFrame = 38711689;
			}
		}

		int lastEquipCount = 301892941 * this.equipCount;
		equipCount = buf.readUnsignedByte((byte) 27) * -1069794427;
		if (301892941 * equipCount != 0) {
			int lastColourA = colourA * 1298678741;
			int lastColourB = 1813988691 * colourB;
			int lastColourC = colourC * 1995070737;
			int lastColourD = colourD * 901510919;
			int lastColourE = colourE * -997993341;
			colourA = buf.readUnsignedShort((byte) -118) * -1754735235;
			colourB = buf.readUnsignedShort((byte) -111) * 2116634331;
			colourC = buf.readUnsignedShort((byte) -1) * -1617677327;
			colourD = buf.readUnsignedShort((byte) -97) * -32127305;
			colourE = buf.readUnsignedByte((byte) -22) * 96606763;
			boolean colourChanged = equipCount * 301892941 != lastEquipCount
				|| colourA * 1298678741 != lastColourA
				|| lastColourB != 1813988691 * colourB
				|| lastColourC != colourC * 1995070737
				|| colourD * 901510919 != lastColourD
				|| -997993341 * colourE != lastColourE;
			if (colourChanged) {
				TrackedPlayers.add(this, (byte) -70);
			}
		} else {
			TrackedPlayerCleanup.remove(this, (short) -6889);
		}
	}

	/**
	 * Same wire format and effects as decodeUpdate, without the check argument.
	 */
	public final void decodeMask(ByteBuffer2 buf) {
		buf.position = 0;
		int flag = buf.readUnsignedByte((byte) -27);
		byte female = (byte) (flag & 1);
		boolean reset = 0 != (flag & 4);

		int oldSize = super.getSize((byte) -13);
		this.setSize(1 + (flag >> 3 & 7), 1090192181);

		boolean nameChanged = (flag & 0x40) != 0;
		boolean transformed = (flag & 0x80) != 0;
		Point2 pos = Point2.copyOf(this.getTransform().translation);
		pos.x += (float) (getSize((byte) -3) - oldSize << 8);
		pos.z += (float) (getSize((byte) 23) - oldSize << 8);
		setPosition(pos);
		pos.release();
		if (nameChanged) {
			prefix = buf.readString(-437499001);
		} else {
			prefix = null;
		}

		if (transformed) {
			suffix = buf.readString(-437499001);
		} else {
			suffix = null;
		}

		moveSpeed = buf.readSignedByte(126215893) * 124167825;
		turnSpeed = buf.readSignedByte(126215893) * 1110928955;
		this.isRunning = buf.readSignedByte(126215893) == 1;
		if (ConnectionState.current == ConnectionState.live && client.pendingActions * 1155697075 >= 2) {
			this.isRunning = false;
		}

		this.readAppearance(buf, female, -839077306);
		this.fullName = buf.readEscapedString(1703023179);
		this.name = this.fullName;
		if (this == ViewportState.localPlayer) {
			LocalPlayer.displayName = this.fullName;
		}

		this.frame = buf.readUnsignedByte((byte) 7) * -611759417;
		if (reset) {
			this.animId = buf.readUnsignedShort((byte) -97) * -1115135211;
			if (-1419258819 * this.animId == 65535) {
				this.animId = 1115135211;
			}

			this.startFrame = this.frame * 2052656957;
			this.endFrame = 38711689;
		} else {
			this.animId = 0;
			this.startFrame = buf.readUnsignedByte((byte) 38) * 809990763;
			this.endFrame = buf.readUnsignedByte((byte) 27) * -38711689;
			if (-1667962041 * this.endFrame == 255) {
				this.endFrame = 38711689;
			}
		}

		int lastEquipCount = 301892941 * this.equipCount;
		equipCount = buf.readUnsignedByte((byte) 1) * -1069794427;
		if (301892941 * equipCount != 0) {
			int lastColourA = colourA * 1298678741;
			int lastColourB = 1813988691 * colourB;
			int lastColourC = colourC * 1995070737;
			int lastColourD = colourD * 901510919;
			int lastColourE = colourE * -997993341;
			colourA = buf.readUnsignedShort((byte) -117) * -1754735235;
			colourB = buf.readUnsignedShort((byte) -54) * 2116634331;
			colourC = buf.readUnsignedShort((byte) -18) * -1617677327;
			colourD = buf.readUnsignedShort((byte) -40) * -32127305;
			colourE = buf.readUnsignedByte((byte) -37) * 96606763;
			boolean colourChanged = equipCount * 301892941 != lastEquipCount
				|| colourA * 1298678741 != lastColourA
				|| lastColourB != 1813988691 * colourB
				|| lastColourC != colourC * 1995070737
				|| colourD * 901510919 != lastColourD
				|| -997993341 * colourE != lastColourE;
			if (colourChanged) {
				TrackedPlayers.add(this, (byte) -79);
			}
		} else {
			TrackedPlayerCleanup.remove(this, (short) -12831);
		}
	}

	/**
	 * Pushes (x, z, dir) onto the front of the path history. The count stops at pathX.length - 1,
	 * so once the history is full the oldest step falls off. With length 10, entries 0..8 move to
	 * 1..9 and the old entry 9 is lost.
	 */
	final void recordStep(int x, int z, byte dir) {
		if (pathCount * 1159935983 < pathX.length - 1) {
			pathCount += 711644943;
		}

		for (int p = pathCount * 1159935983; p > 0; p--) {
			pathX[p] = pathX[p - 1];
			pathZ[p] = pathZ[p - 1];
			pathDirection[p] = pathDirection[p - 1];
		}

		pathX[0] = x;
		pathZ[0] = z;
		pathDirection[0] = dir;
	}

	/**
	 * Same as recordStep.
	 */
	final void recordStepA(int x, int z, byte dir) {
		if (pathCount * 1159935983 < pathX.length - 1) {
			pathCount += 711644943;
		}

		for (int p = pathCount * 1159935983; p > 0; p--) {
			pathX[p] = pathX[p - 1];
			pathZ[p] = pathZ[p - 1];
			pathDirection[p] = pathDirection[p - 1];
		}

		pathX[0] = x;
		pathZ[0] = z;
		pathDirection[0] = dir;
	}

	/**
	 * Same as recordStep.
	 */
	final void recordStepB(int x, int z, byte dir) {
		if (pathCount * 1159935983 < pathX.length - 1) {
			pathCount += 711644943;
		}

		for (int p = pathCount * 1159935983; p > 0; p--) {
			pathX[p] = pathX[p - 1];
			pathZ[p] = pathZ[p - 1];
			pathDirection[p] = pathDirection[p - 1];
		}

		pathX[0] = x;
		pathZ[0] = z;
		pathDirection[0] = dir;
	}

	/**
	 * Same as recordStep.
	 */
	final void recordStepC(int x, int z, byte dir) {
		if (pathCount * 1159935983 < pathX.length - 1) {
			pathCount += 711644943;
		}

		for (int p = pathCount * 1159935983; p > 0; p--) {
			pathX[p] = pathX[p - 1];
			pathZ[p] = pathZ[p - 1];
			pathDirection[p] = pathDirection[p - 1];
		}

		pathX[0] = x;
		pathZ[0] = z;
		pathDirection[0] = dir;
	}

	/**
	 * Same as recordStep.
	 */
	final void recordStepD(int x, int z, byte dir) {
		if (pathCount * 1159935983 < pathX.length - 1) {
			pathCount += 711644943;
		}

		for (int p = pathCount * 1159935983; p > 0; p--) {
			pathX[p] = pathX[p - 1];
			pathZ[p] = pathZ[p - 1];
			pathDirection[p] = pathDirection[p - 1];
		}

		pathX[0] = x;
		pathZ[0] = z;
		pathDirection[0] = dir;
	}

	/**
	 * Same as recordStep, with errors wrapped for reporting.
	 */
	final void pushPosition(int x, int z, byte dir, int ignored) {
		try {
			if (pathCount * 1159935983 < pathX.length - 1) {
				pathCount += 711644943;
			}

			for (int p = pathCount * 1159935983; p > 0; p--) {
				pathX[p] = pathX[p - 1];
				pathZ[p] = pathZ[p - 1];
				pathDirection[p] = pathDirection[p - 1];
			}

			pathX[0] = x;
			pathZ[0] = z;
			pathDirection[0] = dir;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hu(").append(')').toString());
		}
	}

	/**
	 * These entities are never placed through this path; calling it throws.
	 */
	@Override
	final void throwUnsupportedA(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip,
								 int ignored) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fe(").append(')').toString());
		}
	}

	@Override
	final void throwUnsupportedB(int ignored) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fb(").append(')').toString());
		}
	}

	@Override
	final void throwUnsupportedC() {
		throw new IllegalStateException();
	}

	/**
	 * Clears the path and places the entity centred on its footprint at tile (x, z). For example,
	 * tile 10 with size 2 gives 10*512 + 2*256 = 5632 on that axis. For the local player the
	 * minimap is invalidated, and any particles are reset.
	 */
	public void teleportTo(int x, int z, int ignored) {
		try {
			pathCount = 0;
			stepProgress = 0;
			stepTimer = 0;
			pathX[0] = x;
			pathZ[0] = z;
			int size = getSize((byte) -32);

			Point2 pos = Point2.copyOf(this.getTransform().translation);
			pos.x = size * 256 + pathX[0] * 512;
			pos.z = 512 * pathZ[0] + size * 256;
			setPosition(pos);
			pos.release();

			if (ViewportState.localPlayer == this) {
				client.world.getMinimap((byte) 33).invalidate((byte) 100);
			}

			if (null != particleSystem) {
				particleSystem.reset();
			}
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hr(").append(')').toString());
		}
	}

	/**
	 * Same as setDestination. check must be above 1483352258, or the method throws or returns
	 * before moving.
	 */
	public final void tryMoveTo(int x, int z, byte dir, int check) {
		try {
			if (animation.hasSequence((byte) 59) && animation.getSequence(1852296054).endTimer * -1614739267 == 1) {
				if (check <= 1483352258) {
					throw new IllegalStateException();
				}
				pendingAnimationFrame = null;
				animation.playSequenceNoDelay(-1, 1877208518);
			}

			for (int p = 0; p < spotAnims.length; p++) {
				if (check <= 1483352258) {
					return;
				}
				if (-1 != 178069191 * spotAnims[p].id) {
					if (check <= 1483352258) {
						throw new IllegalStateException();
					}
					Slot equipment = CameraController2.sharedBuffers.get(178069191 * spotAnims[p].id, (byte) -12);
					if (equipment.looping) {
						if (check <= 1483352258) {
							return;
						}
						if (-368127935 * equipment.sequenceId != -1
							&& SequenceRegistry.loader.get(equipment.sequenceId * -368127935, -1926749418).endTimer * -1614739267 == 1) {
							if (check <= 1483352258) {
								throw new IllegalStateException();
							}
							spotAnims[p].player.playSequenceNoDelay(-1, -1422983781);
							spotAnims[p].id = -600326903;
						}
					}
				}
			}

			pathState = -322906109;
			if (x >= 0 && x < client.world.getSizeX(-1920759431)) {
				if (check <= 1483352258) {
					return;
				}
				if (z >= 0 && z < client.world.getSizeZ(-288722163)) {
					if (pathX[0] >= 0 && pathX[0] < client.world.getSizeX(-1920759431)) {
						if (check <= 1483352258) {
							throw new IllegalStateException();
						}
						if (pathZ[0] >= 0) {
							if (check <= 1483352258) {
								throw new IllegalStateException();
							}
							if (pathZ[0] < client.world.getSizeZ(-1952492313)) {
								pushPosition(x, z, dir, 368642181);
								return;
							}
						}
					}
					teleportTo(x, z, -7915751);
					return;
				}
			}
			teleportTo(x, z, 3166184);
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.hv(").append(')').toString());
		}
	}

	/**
	 * Continues the map marker walk and returns the first marker whose definition is enabled and
	 * whose var condition holds, or null if there is none or the marker list or the walker is
	 * null. check must be -627668594 on the paths that test it.
	 */
	public static MapMarker findActiveTarget(int check) {
		try {
			if (Camera.sceneList != null) {
				if (check != -627668594) {
					throw new IllegalStateException();
				}
				if (Camera.updater != null) {
					for (MapMarker widgetTarget = (MapMarker) Camera.updater.next(); null != widgetTarget; widgetTarget = (MapMarker) Camera.updater.next()) {
						ObjectDefinition2 component = Camera.frameBuffer.get(-77741815 * widgetTarget.elementId, -603286690);
						if (component != null) {
							if (check != -627668594) {
								throw new IllegalStateException();
							}
							if (component.enabled && component.isInside(Camera.archive, Camera.archiveKey, 659347855)) {
								if (check != -627668594) {
									throw new IllegalStateException();
								}
								return widgetTarget;
							}
						}
					}
					return null;
				}
				if (check != -627668594) {
					throw new IllegalStateException();
				}
			}
			return null;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.cn(").append(')').toString());
		}
	}

	@Override
	public Point2 getOffsetMirror() {
		return Point2.create();
	}

	@Override
	public Point2 getOffset(int ignored) {
		try {
			return Point2.create();
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.p(").append(')').toString());
		}
	}

	@Override
	public Renderable createOverlay(Actor2 gameGraphics, int ignored) {
		try {
			return null;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fz(").append(')').toString());
		}
	}

	@Override
	public Renderable createOverlayCopy(Actor2 gameGraphics) {
		return null;
	}

	@Override
	public Renderable createOverlayAlt(Actor2 ignored) {
		return null;
	}

	@Override
	public Renderable createOverlayMirror(Actor2 ignored) {
		return null;
	}

	/**
	 * These entities are never placed through this path; calling it throws.
	 */
	@Override
	final void placeInScene(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	@Override
	final void placeInSceneAlt(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	@Override
	final void placeInSceneCopy(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	@Override
	final void placeInSceneMirror(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	@Override
	public Point2 getOffsetCopy() {
		return Point2.create();
	}

	@Override
	public Point2 getOffsetAlt() {
		return Point2.create();
	}

	@Override
	public Rotation getOrientationAlt() {
		Rotation m = Rotation.create();
		m.setEuler(Trig.toRadians(positionData.position * -1365125907), 0.0F, 0.0F);
		return m;
	}

	@Override
	public WorldPoint getWorldPositionAlt() {
		PlayerPosition def = client.world.getBase(383990547);
		return WorldPoints.create(plane, (int) getTransform().translation.x + def.baseX * -1599180288, -(int) getTransform().translation.y,
			(int) getTransform().translation.z + 971653632 * def.baseY, 499147701);
	}

	@Override
	public WorldPoint getWorldPositionCopy() {
		PlayerPosition def = client.world.getBase(-750130729);
		return WorldPoints.create(plane, (int) getTransform().translation.x + def.baseX * -1599180288, -(int) getTransform().translation.y,
			(int) getTransform().translation.z + 971653632 * def.baseY, 1098406449);
	}

	@Override
	public Rotation getOrientation(int ignored) {
		try {
			Rotation m = Rotation.create();
			m.setEuler(Trig.toRadians(positionData.position * -1365125907), 0.0F, 0.0F);
			return m;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.x(").append(')').toString());
		}
	}

	@Override
	public int getServerIndex(int ignored) {
		try {
			return serverIndex * -1644954021;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.a(").append(')').toString());
		}
	}

	@Override
	public EntityCategory getCategory(byte ignored) {
		try {
			return EntityCategory.defaultCategory;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.o(").append(')').toString());
		}
	}

	@Override
	final boolean isBelowSurface(byte ignored) {
		try {
			return false;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.fj(").append(')').toString());
		}
	}

	/**
	 * Returns -(index) - 1: index 0 gives -1 and index 5 gives -6, so the result is negative for
	 * every index from 0 up.
	 */
	@Override
	public int getHeight() {
		return -(-1644954021 * serverIndex) - 1;
	}

	/**
	 * Same rules as getMinimapIcon, without the check argument.
	 */
	@Override
	public Icon getMinimapSprite() {
		if (overheadIcon != null) {
			if (overheadIcon.sprite == null) {
				return null;
			}
			if (0 == client.chatFilterMode * -455277211 || 3 == -455277211 * client.chatFilterMode
				|| -455277211 * client.chatFilterMode == 1 && Friends.contains(name, (byte) -23)) {
				return overheadIcon;
			}
		}
		return null;
	}

	@Override
	public int getServerIndexCopy() {
		return serverIndex * -1644954021;
	}

	@Override
	public boolean isInteractable() {
		return GameConfig.active.playersInteractable;
	}

	@Override
	public int getHeightOffsetB(int ignored) {
		try {
			return -(-1644954021 * serverIndex) - 1;
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.cd(").append(')').toString());
		}
	}

	@Override
	public int getHeightOffset() {
		return -(-1644954021 * serverIndex) - 1;
	}

	/**
	 * When the entity is transformed into an NPC type, the footprint size comes from that type;
	 * otherwise it comes from the base entity. On the type path, check must not be -1.
	 */
	@Override
	public int getSize(byte check) {
		try {
			if (appearance != null && appearance.npcId * 275112615 != -1) {
				if (check == -1) {
					throw new IllegalStateException();
				}
				return Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -9257).size * -898234711;
			}
			return super.getSize((byte) -10);
		} catch (RuntimeException e1) {
			throw ErrorReporter.wrapException(e1, new StringBuilder().append("akm.ab(").append(')').toString());
		}
	}

	/**
	 * Same size rule as getSize.
	 */
	@Override
	public int getDepth() {
		if (appearance != null && appearance.npcId * 275112615 != -1) {
			return Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -21061).size * -898234711;
		} else {
			return super.getSize((byte) -51);
		}
	}

	@Override
	public int getIndexAlt() {
		return -(-1644954021 * serverIndex) - 1;
	}

	@Override
	public boolean isInteractableAlt() {
		return GameConfig.active.playersInteractable;
	}

	/**
	 * Same size rule as getSize.
	 */
	@Override
	public int getWidth() {
		if (appearance != null && appearance.npcId * 275112615 != -1) {
			return Renderer.defaultBuffer.get(275112615 * appearance.npcId, (short) -18816).size * -898234711;
		} else {
			return super.getSize((byte) 22);
		}
	}

	@Override
	void drawMinimal(Actor2 gameGraphics) {
		if (appearance == null) {
			return;
		}

		if (!this.forceDraw && !this.prepareModel(gameGraphics, 0, 573248058)) {
			return;
		}

		Matrix transform = gameGraphics.getMatrix();
		transform.setTransform(this.getTransform());
		transform.translate(0.0F, -5.0F, 0.0F);
		this.drawOverlays(gameGraphics, this.models, transform, this.forceDraw, 16777215);

		for (int part = 0; part < this.models.length; part++) {
			this.models[part] = null;
		}
	}

	@Override
	void drawMinimalAlt(Actor2 gameGraphics) {
		if (appearance == null) {
			return;
		}

		if (!this.forceDraw && !this.prepareModel(gameGraphics, 0, 151506318)) {
			return;
		}

		Matrix transform = gameGraphics.getMatrix();
		transform.setTransform(this.getTransform());
		transform.translate(0.0F, -5.0F, 0.0F);
		this.drawOverlays(gameGraphics, this.models, transform, this.forceDraw, 16777215);

		for (int part = 0; part < this.models.length; part++) {
			this.models[part] = null;
		}
	}

	@Override
	final boolean isUnderwater() {
		return false;
	}

	// Readies the built body model for the draw before it is aligned: no file shows that step.
	void prepareModelForDraw(Model model, short guard) {
		throw new UnsupportedOperationException("a player model's draw preparation is not in this part of the program");
	}

	// Adds the models of the player's spot effects to models: the spot animation types
	// (CameraController2.sharedBuffers) build no models in this part of the program.
	void attachSpotEffects(Actor2 toolkit, ModelDefinition2 render, int flags, int offsetX, int offsetZ, int tilt, int guard) {
		throw new UnsupportedOperationException("a player's spot effect models are not in this part of the program");
	}

	// Draws what goes over the body models at transform, in colour: no file shows what that is.
	void drawOverlays(Actor2 toolkit, Model[] models, Matrix transform, boolean forced, int colour) {
		throw new UnsupportedOperationException("the overlays of a player's models are not in this part of the program");
	}
}
