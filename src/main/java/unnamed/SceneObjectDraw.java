package unnamed;

/**
 * Builds a Pet projectile from a start and an end point and queues it on client.projectiles. Each
 * point is either a fixed position read from the buffer or the live position of an entity in
 * ArchiveLoader2.groups. run, execute, render and update repeat the same body, so a change to one
 * must be copied to the other three.
 */
public class SceneObjectDraw extends BaseEffect {

	final int heightOffset;

	static final int MODE_SINGLE = 1;

	final int flags;

	final int spriteIndex;

	final int originX;

	final int originY;

	final int sizeX;

	final int clipIndex;

	final int width;

	final int rotation;

	final int tint;

	final int layer;

	static final int MODE_NONE = 0;

	final int alpha;

	final int depth;

	static EffectResource cachedResource;
	/** Map sprites built for zoom 3. */
	static AudioSource sceneCacheSet;

	@Override
	public void tick(short var1) {
		try {
			int var3;
			int var4;
			int var5;
			// The start comes from the stored position when the decoded originX is non-negative;
			// otherwise it follows the entity picked by spriteIndex, read at the moment this runs.
			if(this.originX * 461101267 >= 0) {
				// Stored coordinates get 256 added after scaling, but entity coordinates are taken
				// from the transform as they are.
				var3 = this.originX * -139352576 + 256;
				var4 = this.originY * 25736704 + 256;
				var5 = -1851697351 * this.flags;
			} else {
				Entity var9 = ArchiveLoader2.groups[this.spriteIndex * -639252307].getEntity((byte) 4);
				Point2 var10 = var9.getTransform().translation;
				var3 = (int) var10.x;
				var4 = (int) var10.y;
				var5 = var9.height;
			}

			int var6;
			int var7;
			if(this.clipIndex * 313320277 < 0) {
				var6 = 256 + this.width * -1865398784;
				var7 = this.sizeX * 82562560 + 256;
			} else {
				Entity var11 = ArchiveLoader2.groups[this.clipIndex * 313320277].getEntity((byte) 4);
				Point2 var12 = var11.getTransform().translation;
				var6 = (int) var12.x;
				var7 = (int) var12.y;
				// The end entity's height is used only when the start gave a negative height.
				if(var5 < 0) {
					var5 = var11.height;
				}
			}

			// Depth, tint and rotation are multiplied by 4 through the shift; a depth of 10
			// becomes 40.
			int var8 = this.depth * -1944679875 << 2;
			// The start height is passed for both height arguments. The projectile starts at the
			// current cycleCounter and ends heightOffset cycles later, so at cycle 1000 with an
			// offset of 30 it ends at 1030. Both entity indices are passed plus one.
			Pet var13 = new Pet(client.world.getCurrent(-194505138), this.layer * 972516747, var5, var5, var3, var4, this.tint * 1400532627 << 2, client.waveCounter * -1041861617, this.heightOffset * 530712901 + -1041861617 * client.waveCounter, this.alpha * 1147130457,
							    var8, 1 + this.spriteIndex * -639252307, this.clipIndex * 313320277 + 1, this.rotation * -674972319 << 2, false, 0, 0);
			// The end cycle here must match the one given to the constructor above.
			var13.setTarget(var6, var7, this.rotation * -674972319 << 2, this.heightOffset * 530712901 + client.waveCounter * -1041861617, -1014020252);
			client.projectiles.add(new PetNode(var13), -817697979);
		} catch(RuntimeException var14) {
			throw MapRegionLoader.wrapException(var14, "acx.a(" + ')');
		}
	}

	/**
	 * This is true only when both the slot and its definition are loaded. The non-short-circuit &
	 * means the definition lookup still runs when the slot isn't loaded yet.
	 */
	@Override
	boolean isReady(byte var1) {
		try {
			Slot var2 = CameraController2.sharedBuffers.get(this.layer * 972516747, (byte) -75);
			return var2.isLoaded(1107860896) & ClientUpdater.tooltipManager.get(-368127935 * var2.sequenceId, -1061415614).isLoaded(-1974607403);
		} catch(RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "acx.x(" + ')');
		}
	}

	/**
	 * var2 selects the start encoding and var3 the end encoding. The read order below is fixed by
	 * the buffer layout.
	 */
	SceneObjectDraw(ByteBuffer2 var1, int var2, int var3) {
		super(var1);

		try {
			int var4;
			// a zero mode reads a packed position, otherwise an entity index
			if(var2 == 0) {
				// The high 16 bits hold x and the low 16 bits hold y; 0x00320040 gives x 50 and y
				// 64.
				var4 = var1.readIntBE(1338010317);
				this.originX = (var4 >>> 16) * 1512718171;
				this.originY = 1050594259 * (var4 & 65535);
				this.spriteIndex = -961993509;
			} else {
				this.originX = -1512718171;
				this.originY = -1050594259;
				this.spriteIndex = var1.readUShortSmart((byte) -84) * 961993509;
			}

			if(0 == var3) {
				var4 = var1.readIntBE(1816820454);
				this.width = 1844938635 * (var4 >>> 16);
				this.sizeX = -751579689 * (var4 & 65535);
				this.clipIndex = 448790019;
			} else {
				this.width = -1844938635;
				this.sizeX = 751579689;
				this.clipIndex = var1.readUShortSmart((byte) -83) * -448790019;
			}

			// The flags byte is present in the buffer only when both ends are fixed positions.
			if(var2 == 0 && var3 == 0) {
				this.flags = var1.readUByte2((byte) 31) * -719558903;
			} else {
				this.flags = 719558903;
			}

			// These six fields follow the ends in every encoding, in this exact order.
			this.layer = var1.readUShortSmart((byte) -107) * 1542509091;
			this.tint = var1.readUByte2((byte) -7) * -497033317;
			this.rotation = var1.readUByte2((byte) -58) * 360228513;
			this.heightOffset = var1.readMediumLE((byte) 43) * -1379720819;
			this.alpha = var1.readUShortSmart((byte) -7) * 1631737321;
			this.depth = var1.readUByte2((byte) -112) * -1659839211;
		} catch(RuntimeException var5) {
			throw MapRegionLoader.wrapException(var5, "acx.<init>(" + ')');
		}
	}

	public void execute() {
		int var3;
		int var4;
		int var5;
		if(this.originX * 461101267 >= 0) {
			var3 = this.originX * -139352576 + 256;
			var4 = this.originY * 25736704 + 256;
			var5 = -1851697351 * this.flags;
		} else {
			Entity var9 = ArchiveLoader2.groups[this.spriteIndex * -639252307].getEntity((byte) 4);
			Point2 var10 = var9.getTransform().translation;
			var3 = (int) var10.x;
			var4 = (int) var10.y;
			var5 = var9.height;
		}

		int var6;
		int var7;
		if(this.clipIndex * 313320277 < 0) {
			var6 = 256 + this.width * -1865398784;
			var7 = this.sizeX * 82562560 + 256;
		} else {
			Entity var11 = ArchiveLoader2.groups[this.clipIndex * 313320277].getEntity((byte) 4);
			Point2 var12 = var11.getTransform().translation;
			var6 = (int) var12.x;
			var7 = (int) var12.y;
			if(var5 < 0) {
				var5 = var11.height;
			}
		}

		int var8 = this.depth * -1944679875 << 2;
		Pet var13 = new Pet(client.world.getCurrent(-1112084838), this.layer * 972516747, var5, var5, var3, var4, this.tint * 1400532627 << 2, client.waveCounter * -1041861617, this.heightOffset * 530712901 + -1041861617 * client.waveCounter, this.alpha * 1147130457,
						    var8, 1 + this.spriteIndex * -639252307, this.clipIndex * 313320277 + 1, this.rotation * -674972319 << 2, false, 0, 0);
		var13.setTarget(var6, var7, this.rotation * -674972319 << 2, this.heightOffset * 530712901 + client.waveCounter * -1041861617, 923100225);
		client.projectiles.add(new PetNode(var13), -278905423);
	}

	public void render() {
		int var1;
		int var2;
		int var3;
		if(this.originX * 461101267 >= 0) {
			var1 = this.originX * -139352576 + 256;
			var2 = this.originY * 25736704 + 256;
			var3 = -1851697351 * this.flags;
		} else {
			Entity var7 = ArchiveLoader2.groups[this.spriteIndex * -639252307].getEntity((byte) 4);
			Point2 var8 = var7.getTransform().translation;
			var1 = (int) var8.x;
			var2 = (int) var8.y;
			var3 = var7.height;
		}

		int var4;
		int var5;
		if(this.clipIndex * 313320277 < 0) {
			var4 = 256 + this.width * -1865398784;
			var5 = this.sizeX * 82562560 + 256;
		} else {
			Entity var9 = ArchiveLoader2.groups[this.clipIndex * 313320277].getEntity((byte) 4);
			Point2 var10 = var9.getTransform().translation;
			var4 = (int) var10.x;
			var5 = (int) var10.y;
			if(var3 < 0) {
				var3 = var9.height;
			}
		}

		int var6 = this.depth * -1944679875 << 2;
		Pet var11 = new Pet(client.world.getCurrent(-1598799906), this.layer * 972516747, var3, var3, var1, var2, this.tint * 1400532627 << 2, client.waveCounter * -1041861617, this.heightOffset * 530712901 + -1041861617 * client.waveCounter, this.alpha * 1147130457, var6,
							1 + this.spriteIndex * -639252307, this.clipIndex * 313320277 + 1, this.rotation * -674972319 << 2, false, 0, 0);
		var11.setTarget(var4, var5, this.rotation * -674972319 << 2, this.heightOffset * 530712901 + client.waveCounter * -1041861617, 468483743);
		client.projectiles.add(new PetNode(var11), 997900797);
	}

	public void update() {
		int var1;
		int var2;
		int var3;
		if(this.originX * 461101267 >= 0) {
			var1 = this.originX * -139352576 + 256;
			var2 = this.originY * 25736704 + 256;
			var3 = -1851697351 * this.flags;
		} else {
			Entity var7 = ArchiveLoader2.groups[this.spriteIndex * -639252307].getEntity((byte) 4);
			Point2 var8 = var7.getTransform().translation;
			var1 = (int) var8.x;
			var2 = (int) var8.y;
			var3 = var7.height;
		}

		int var4;
		int var5;
		if(this.clipIndex * 313320277 < 0) {
			var4 = 256 + this.width * -1865398784;
			var5 = this.sizeX * 82562560 + 256;
		} else {
			Entity var9 = ArchiveLoader2.groups[this.clipIndex * 313320277].getEntity((byte) 4);
			Point2 var10 = var9.getTransform().translation;
			var4 = (int) var10.x;
			var5 = (int) var10.y;
			if(var3 < 0) {
				var3 = var9.height;
			}
		}

		int var6 = this.depth * -1944679875 << 2;
		Pet var11 = new Pet(client.world.getCurrent(222905345), this.layer * 972516747, var3, var3, var1, var2, this.tint * 1400532627 << 2, client.waveCounter * -1041861617, this.heightOffset * 530712901 + -1041861617 * client.waveCounter, this.alpha * 1147130457, var6,
							1 + this.spriteIndex * -639252307, this.clipIndex * 313320277 + 1, this.rotation * -674972319 << 2, false, 0, 0);
		var11.setTarget(var4, var5, this.rotation * -674972319 << 2, this.heightOffset * 530712901 + client.waveCounter * -1041861617, 1652525580);
		client.projectiles.add(new PetNode(var11), 313308894);
	}

	boolean isReady() {
		Slot var1 = CameraController2.sharedBuffers.get(this.layer * 972516747, (byte) -100);
		return var1.isLoaded(195545348) & ClientUpdater.tooltipManager.get(-368127935 * var1.sequenceId, -1594864352).isLoaded(-1923838668);
	}

	boolean needsRefresh() {
		Slot var1 = CameraController2.sharedBuffers.get(this.layer * 972516747, (byte) -128);
		return var1.isLoaded(1329865393) & ClientUpdater.tooltipManager.get(-368127935 * var1.sequenceId, 511555162).isLoaded(-937664541);
	}

	boolean isVisible() {
		Slot var1 = CameraController2.sharedBuffers.get(this.layer * 972516747, (byte) -116);
		return var1.isLoaded(-1426999106) & ClientUpdater.tooltipManager.get(-368127935 * var1.sequenceId, -217884921).isLoaded(-643836186);
	}

	/**
	 * Releases the flagged entries in firstList and then in secondList. A var0 at or above
	 * -1814433989 returns before anything is released, and secondList is only reached if that
	 * check never fires.
	 */
	public static void flushPending(int var0) {
		try {
			for(PendingEntry var1 = (PendingEntry) PendingEntry.firstList.first(-1805033178); var1 != null; var1 = (PendingEntry) PendingEntry.firstList.next(-631888055)) {
				if(var0 >= -1814433989) {
					return;
				}

				if(var1.flagged) {
					var1.release(-1751087852);
				}
			}

			for(PendingEntry var1 = (PendingEntry) PendingEntry.secondList.first(-2037081558); null != var1; var1 = (PendingEntry) PendingEntry.secondList.next(544347575)) {
				if(var1.flagged) {
					if(var0 >= -1814433989) {
						return;
					}

					var1.release(-363009574);
				}
			}

		} catch(RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "acx.a(" + ')');
		}
	}

	/**
	 * Both arrays are sized by the archive's group count, so a group id indexes either one. Any
	 * entries already held are dropped. renderTables must be built this way before closeInterface
	 * or executeOpcode index it.
	 */
	public static void initArrays(int var0) {
		try {
			LruCache2.renderTables = new WidgetList[XpTable.archive.getGroupCount(692870030)];
			BaseEffect.loadedFlags = new boolean[XpTable.archive.getGroupCount(-669913794)];
		} catch(RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "acx.c(" + ')');
		}
	}

	/** Drops every loaded interface table once all interfaces are closed: initArrays. */
	static void reset(int guard) {
		initArrays(guard);
	}

	static void setTitle(String var0, int var1) {
		try {
			// Only the state and the name are set here; whatever acts on PENDING runs elsewhere.
			ClientState.loginState = LoginState.PENDING;
			ClientState.pendingName = var0;
		} catch(RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "acx.e(" + ')');
		}
	}

	/**
	 * Ids of 1000 or more form one class. A lower var0 with a higher var1 gives true, and a higher
	 * var0 with a lower var1 gives false. Two higher ids give true. For two lower ids the result
	 * is true unless var0 is unflagged and var1 is flagged in Palette. A var2 of 16 throws on
	 * every path except the one where both ids are 1000 or more.
	 */
	static boolean isPairCompatible(int var0, int var1, byte var2) {
		try {
			if(var1 >= 1000 && var0 < 1000) {
				if(var2 == 16) {
					throw new IllegalStateException();
				} else {
					return true;
				}
			} else if(var1 < 1000) {
				if(var2 == 16) {
					throw new IllegalStateException();
				} else if(var0 < 1000) {
					if(Palette.isFlagged(var0, -2135096134)) {
						if(var2 == 16) {
							throw new IllegalStateException();
						} else {
							return true;
						}
					} else if(Palette.isFlagged(var1, -2057942529)) {
						if(var2 == 16) {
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
				return var1 >= 1000 && var0 >= 1000;
			}
		} catch(RuntimeException var4) {
			throw MapRegionLoader.wrapException(var4, "acx.bg(" + ')');
		}
	}

}
