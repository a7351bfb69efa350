package unnamed;

/**
 * Builds a Pet projectile from a start and an end point and queues it on client.projectiles. Each
 * point is either a fixed position read from the buffer or the live position of an entity in
 * ArchiveLoader2.groups. run, execute, render and update repeat the same body, so a change to one
 * must be copied to the other three.
 */
public class SceneObjectDraw extends BaseEffect {

	final int duration;

	static final int MODE_SINGLE = 1;

	final int plane;

	final int sourceIndex;

	final int originX;

	final int originY;

	final int targetY;

	final int targetIndex;

	final int targetX;

	final int endHeight;

	final int startHeight;

	final int spotAnimId;

	static final int MODE_NONE = 0;

	final int slope;

	final int startDistance;

	static EffectResource cachedResource;
	/** Map sprites built for zoom 3. */
	static AudioSource sceneCacheSet;

	@Override
	public void tick(short guard) {
		try {
			int startX;
			int startY;
			int plane;
			// The start comes from the stored position when the decoded originX is non-negative;
			// otherwise it follows the entity picked by sourceIndex, read at the moment this runs.
			if(this.originX * 461101267 >= 0) {
				// Stored coordinates get 256 added after scaling, but entity coordinates are taken
				// from the transform as they are.
				startX = this.originX * -139352576 + 256;
				startY = this.originY * 25736704 + 256;
				plane = -1851697351 * this.plane;
			} else {
				Entity source = ArchiveLoader2.groups[this.sourceIndex * -639252307].getEntity((byte) 4);
				Point2 sourcePos = source.getTransform().translation;
				startX = (int) sourcePos.x;
				startY = (int) sourcePos.y;
				plane = source.height;
			}

			int endX;
			int endY;
			if(this.targetIndex * 313320277 < 0) {
				endX = 256 + this.targetX * -1865398784;
				endY = this.targetY * 82562560 + 256;
			} else {
				Entity target = ArchiveLoader2.groups[this.targetIndex * 313320277].getEntity((byte) 4);
				Point2 targetPos = target.getTransform().translation;
				endX = (int) targetPos.x;
				endY = (int) targetPos.y;
				// The end entity's plane is used only when the start gave a negative plane.
				if(plane < 0) {
					plane = target.height;
				}
			}

			// startDistance, startHeight and endHeight are multiplied by 4 through the shift; a
			// startDistance of 10 becomes 40.
			int startDistance = this.startDistance * -1944679875 << 2;
			// The start plane is passed as both plane and level. The projectile starts at the
			// current cycleCounter and ends duration cycles later, so at cycle 1000 with
			// a duration of 30 it ends at 1030. Both entity indices are passed plus one.
			Pet projectile = new Pet(client.world.getCurrent(-194505138), this.spotAnimId * 972516747, plane, plane, startX, startY, this.startHeight * 1400532627 << 2, client.waveCounter * -1041861617, this.duration * 530712901 + -1041861617 * client.waveCounter, this.slope * 1147130457,
							    startDistance, 1 + this.sourceIndex * -639252307, this.targetIndex * 313320277 + 1, this.endHeight * -674972319 << 2, false, 0, 0);
			// The end cycle here must match the one given to the constructor above.
			projectile.setTarget(endX, endY, this.endHeight * -674972319 << 2, this.duration * 530712901 + client.waveCounter * -1041861617, -1014020252);
			client.projectiles.add(new PetNode(projectile), -817697979);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.a(" + ')');
		}
	}

	/**
	 * This is true only when both the slot and its definition are loaded. The non-short-circuit &
	 * means the definition lookup still runs when the slot isn't loaded yet.
	 */
	@Override
	boolean isReady(byte guard) {
		try {
			Slot spotAnim = CameraController2.sharedBuffers.get(this.spotAnimId * 972516747, (byte) -75);
			return spotAnim.isLoaded(1107860896) & ClientUpdater.tooltipManager.get(-368127935 * spotAnim.sequenceId, -1061415614).isLoaded(-1974607403);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.x(" + ')');
		}
	}

	/**
	 * startMode selects the start encoding and endMode the end encoding. The read order below is
	 * fixed by the buffer layout.
	 */
	SceneObjectDraw(ByteBuffer2 buffer, int startMode, int endMode) {
		super(buffer);

		try {
			int packed;
			// a zero mode reads a packed position, otherwise an entity index
			if(startMode == MODE_NONE) {
				// The high 16 bits hold x and the low 16 bits hold y; 0x00320040 gives x 50 and y
				// 64.
				packed = buffer.readIntBE(1338010317);
				this.originX = (packed >>> 16) * 1512718171;
				this.originY = 1050594259 * (packed & 65535);
				this.sourceIndex = -961993509;
			} else {
				this.originX = -1512718171;
				this.originY = -1050594259;
				this.sourceIndex = buffer.readUShortSmart((byte) -84) * 961993509;
			}

			if(MODE_NONE == endMode) {
				packed = buffer.readIntBE(1816820454);
				this.targetX = 1844938635 * (packed >>> 16);
				this.targetY = -751579689 * (packed & 65535);
				this.targetIndex = 448790019;
			} else {
				this.targetX = -1844938635;
				this.targetY = 751579689;
				this.targetIndex = buffer.readUShortSmart((byte) -83) * -448790019;
			}

			// The plane byte is present in the buffer only when both ends are fixed positions.
			if(startMode == MODE_NONE && endMode == MODE_NONE) {
				this.plane = buffer.readUByte2((byte) 31) * -719558903;
			} else {
				this.plane = 719558903;
			}

			// These six fields follow the ends in every encoding, in this exact order.
			this.spotAnimId = buffer.readUShortSmart((byte) -107) * 1542509091;
			this.startHeight = buffer.readUByte2((byte) -7) * -497033317;
			this.endHeight = buffer.readUByte2((byte) -58) * 360228513;
			this.duration = buffer.readMediumLE((byte) 43) * -1379720819;
			this.slope = buffer.readUShortSmart((byte) -7) * 1631737321;
			this.startDistance = buffer.readUByte2((byte) -112) * -1659839211;
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.<init>(" + ')');
		}
	}

	public void execute() {
		int startX;
		int startY;
		int plane;
		if(this.originX * 461101267 >= 0) {
			startX = this.originX * -139352576 + 256;
			startY = this.originY * 25736704 + 256;
			plane = -1851697351 * this.plane;
		} else {
			Entity source = ArchiveLoader2.groups[this.sourceIndex * -639252307].getEntity((byte) 4);
			Point2 sourcePos = source.getTransform().translation;
			startX = (int) sourcePos.x;
			startY = (int) sourcePos.y;
			plane = source.height;
		}

		int endX;
		int endY;
		if(this.targetIndex * 313320277 < 0) {
			endX = 256 + this.targetX * -1865398784;
			endY = this.targetY * 82562560 + 256;
		} else {
			Entity target = ArchiveLoader2.groups[this.targetIndex * 313320277].getEntity((byte) 4);
			Point2 targetPos = target.getTransform().translation;
			endX = (int) targetPos.x;
			endY = (int) targetPos.y;
			if(plane < 0) {
				plane = target.height;
			}
		}

		int startDistance = this.startDistance * -1944679875 << 2;
		Pet projectile = new Pet(client.world.getCurrent(-1112084838), this.spotAnimId * 972516747, plane, plane, startX, startY, this.startHeight * 1400532627 << 2, client.waveCounter * -1041861617, this.duration * 530712901 + -1041861617 * client.waveCounter, this.slope * 1147130457,
						    startDistance, 1 + this.sourceIndex * -639252307, this.targetIndex * 313320277 + 1, this.endHeight * -674972319 << 2, false, 0, 0);
		projectile.setTarget(endX, endY, this.endHeight * -674972319 << 2, this.duration * 530712901 + client.waveCounter * -1041861617, 923100225);
		client.projectiles.add(new PetNode(projectile), -278905423);
	}

	public void render() {
		int startX;
		int startY;
		int plane;
		if(this.originX * 461101267 >= 0) {
			startX = this.originX * -139352576 + 256;
			startY = this.originY * 25736704 + 256;
			plane = -1851697351 * this.plane;
		} else {
			Entity source = ArchiveLoader2.groups[this.sourceIndex * -639252307].getEntity((byte) 4);
			Point2 sourcePos = source.getTransform().translation;
			startX = (int) sourcePos.x;
			startY = (int) sourcePos.y;
			plane = source.height;
		}

		int endX;
		int endY;
		if(this.targetIndex * 313320277 < 0) {
			endX = 256 + this.targetX * -1865398784;
			endY = this.targetY * 82562560 + 256;
		} else {
			Entity target = ArchiveLoader2.groups[this.targetIndex * 313320277].getEntity((byte) 4);
			Point2 targetPos = target.getTransform().translation;
			endX = (int) targetPos.x;
			endY = (int) targetPos.y;
			if(plane < 0) {
				plane = target.height;
			}
		}

		int startDistance = this.startDistance * -1944679875 << 2;
		Pet projectile = new Pet(client.world.getCurrent(-1598799906), this.spotAnimId * 972516747, plane, plane, startX, startY, this.startHeight * 1400532627 << 2, client.waveCounter * -1041861617, this.duration * 530712901 + -1041861617 * client.waveCounter, this.slope * 1147130457, startDistance,
							1 + this.sourceIndex * -639252307, this.targetIndex * 313320277 + 1, this.endHeight * -674972319 << 2, false, 0, 0);
		projectile.setTarget(endX, endY, this.endHeight * -674972319 << 2, this.duration * 530712901 + client.waveCounter * -1041861617, 468483743);
		client.projectiles.add(new PetNode(projectile), 997900797);
	}

	public void update() {
		int startX;
		int startY;
		int plane;
		if(this.originX * 461101267 >= 0) {
			startX = this.originX * -139352576 + 256;
			startY = this.originY * 25736704 + 256;
			plane = -1851697351 * this.plane;
		} else {
			Entity source = ArchiveLoader2.groups[this.sourceIndex * -639252307].getEntity((byte) 4);
			Point2 sourcePos = source.getTransform().translation;
			startX = (int) sourcePos.x;
			startY = (int) sourcePos.y;
			plane = source.height;
		}

		int endX;
		int endY;
		if(this.targetIndex * 313320277 < 0) {
			endX = 256 + this.targetX * -1865398784;
			endY = this.targetY * 82562560 + 256;
		} else {
			Entity target = ArchiveLoader2.groups[this.targetIndex * 313320277].getEntity((byte) 4);
			Point2 targetPos = target.getTransform().translation;
			endX = (int) targetPos.x;
			endY = (int) targetPos.y;
			if(plane < 0) {
				plane = target.height;
			}
		}

		int startDistance = this.startDistance * -1944679875 << 2;
		Pet projectile = new Pet(client.world.getCurrent(222905345), this.spotAnimId * 972516747, plane, plane, startX, startY, this.startHeight * 1400532627 << 2, client.waveCounter * -1041861617, this.duration * 530712901 + -1041861617 * client.waveCounter, this.slope * 1147130457, startDistance,
							1 + this.sourceIndex * -639252307, this.targetIndex * 313320277 + 1, this.endHeight * -674972319 << 2, false, 0, 0);
		projectile.setTarget(endX, endY, this.endHeight * -674972319 << 2, this.duration * 530712901 + client.waveCounter * -1041861617, 1652525580);
		client.projectiles.add(new PetNode(projectile), 313308894);
	}

	boolean isReady() {
		Slot spotAnim = CameraController2.sharedBuffers.get(this.spotAnimId * 972516747, (byte) -100);
		return spotAnim.isLoaded(195545348) & ClientUpdater.tooltipManager.get(-368127935 * spotAnim.sequenceId, -1594864352).isLoaded(-1923838668);
	}

	boolean needsRefresh() {
		Slot spotAnim = CameraController2.sharedBuffers.get(this.spotAnimId * 972516747, (byte) -128);
		return spotAnim.isLoaded(1329865393) & ClientUpdater.tooltipManager.get(-368127935 * spotAnim.sequenceId, 511555162).isLoaded(-937664541);
	}

	boolean isVisible() {
		Slot spotAnim = CameraController2.sharedBuffers.get(this.spotAnimId * 972516747, (byte) -116);
		return spotAnim.isLoaded(-1426999106) & ClientUpdater.tooltipManager.get(-368127935 * spotAnim.sequenceId, -217884921).isLoaded(-643836186);
	}

	/**
	 * Releases the flagged entries in firstList and then in secondList. A guard at or above
	 * -1814433989 returns before anything is released, and secondList is only reached if that
	 * check never fires.
	 */
	public static void flushPending(int guard) {
		try {
			for(PendingEntry entry = (PendingEntry) PendingEntry.firstList.first(-1805033178); entry != null; entry = (PendingEntry) PendingEntry.firstList.next(-631888055)) {
				if(guard >= -1814433989) {
					return;
				}

				if(entry.flagged) {
					entry.release(-1751087852);
				}
			}

			for(PendingEntry entry = (PendingEntry) PendingEntry.secondList.first(-2037081558); null != entry; entry = (PendingEntry) PendingEntry.secondList.next(544347575)) {
				if(entry.flagged) {
					if(guard >= -1814433989) {
						return;
					}

					entry.release(-363009574);
				}
			}

		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.a(" + ')');
		}
	}

	/**
	 * Both arrays are sized by the archive's group count, so a group id indexes either one. Any
	 * entries already held are dropped. renderTables must be built this way before closeInterface
	 * or executeOpcode index it.
	 */
	public static void initArrays(int guard) {
		try {
			LruCache2.renderTables = new WidgetList[XpTable.archive.getGroupCount(692870030)];
			BaseEffect.loadedFlags = new boolean[XpTable.archive.getGroupCount(-669913794)];
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.c(" + ')');
		}
	}

	/** Drops every loaded interface table once all interfaces are closed: initArrays. */
	static void reset(int guard) {
		initArrays(guard);
	}

	static void setTitle(String name, int guard) {
		try {
			// Only the state and the name are set here; whatever acts on PENDING runs elsewhere.
			ClientState.loginState = LoginState.PENDING;
			ClientState.pendingName = name;
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.e(" + ')');
		}
	}

	/**
	 * Ids of 1000 or more form one class. A lower id with a higher otherId gives true, and a higher
	 * id with a lower otherId gives false. Two higher ids give true. For two lower ids the result
	 * is true unless id is unflagged and otherId is flagged in Palette. A guard of 16 throws on
	 * every path except the one where both ids are 1000 or more.
	 */
	static boolean isPairCompatible(int id, int otherId, byte guard) {
		try {
			if(otherId >= 1000 && id < 1000) {
				if(guard == 16) {
					throw new IllegalStateException();
				} else {
					return true;
				}
			} else if(otherId < 1000) {
				if(guard == 16) {
					throw new IllegalStateException();
				} else if(id < 1000) {
					if(Palette.isFlagged(id, -2135096134)) {
						if(guard == 16) {
							throw new IllegalStateException();
						} else {
							return true;
						}
					} else if(Palette.isFlagged(otherId, -2057942529)) {
						if(guard == 16) {
							throw new IllegalStateException();
						} else {
							return false;
						}
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return otherId >= 1000 && id >= 1000;
			}
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acx.bg(" + ')');
		}
	}

}
