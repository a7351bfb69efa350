/*
 * Keeps two pairs of queues, a primary pair capped at 100 entries and a secondary pair capped at
 * 20, and creates nodes into the head queue of one pair, refusing when that pair is full. Every
 * capacity test sums both queues of a pair through pendingCount or countSecondary, so entries in a
 * tail queue use up room even though node creation only inserts into head queues. Subclasses
 * supply the lifecycle and item operations declared abstract here. Two static helpers sit
 * alongside: moveCamera steps an entity toward the last waypoint of its path on each call, and
 * setWidgetHidden sends a packet for a widget's visibility.
 */
package unnamed;

public abstract class AbstractQueue2 {

    int 	mode;
    static final int 	PRIORITY_COUNT = 3;
    /**
     * Cap on the combined size of secondaryHead and secondaryTail; the tests compare with >=, so
     * the twentieth entry already counts as full.
     */
    static final int 	SECONDARY_LIMIT = 20;
    static final int 	TILE_SIZE = 512;
    static final int 	BUFFER_A = 5;
    static final int 	BUFFER_B = 5;
    /**
     * The counting methods treat each head/tail pair as one unit.
     */
    CacheEntryQueue primaryHead, primaryTail, secondaryHead, secondaryTail;
    public volatile int state, flags, phase, stage;
    byte mark = 0;
    /**
     * Cap on the combined size of primaryHead and primaryTail, tested with >= like the secondary
     * cap.
     */
    static final int 			PRIMARY_LIMIT = 100;
    long seed;
    ByteBuffer2 spareBuffer, totalBuffer, pendingBuffer;
    int counter;
    IndexFile cursor;
    public static String label;

    /**
     * Sums both primary queues. The same sum backs isPrimaryFull, isCapped, isOverCapacity,
     * isLimitReached and the primary limit check in node creation.
     */
    public int pendingCount(int i) {
		try {
			return primaryHead.size(1878452931) + primaryTail.size(1878452931);
		} catch (RuntimeException runtimeexception) {
			// Any runtime failure, including a NullPointerException from a null queue, is rethrown
			// through ErrorWrapper tagged with this method's label.
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.p(" + ')'));
		}
    }

    /**
     * True once the secondary pair holds 20 or more entries; at that point s must be 166 or an
     * IllegalStateException is raised, which the catch then wraps.
     */
    public boolean isQueueFull(short s) {
		try {
			if (countSecondary(-299240087) >= 20) {
				if (s != 166)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.a(" + ')'));
		}
    }

    public abstract void setMode(int i);

    /**
     * Same test as isQueueFull but against the primary cap of 100; once the cap is reached, b must
     * be positive or the call throws.
     */
    public boolean isPrimaryFull(byte b) {
		try {
			if (pendingCount(-25168824) >= PRIMARY_LIMIT) {
				if (b <= 0)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.t(" + ')'));
		}
    }

    public abstract void clearAll();

    abstract void moveTo(int x, int y);

    abstract void addEntry(int i, int j, int k);

    public abstract boolean tryAdd(int i);

    public abstract void put(Object object, boolean flag, int i);

    int countSecondary(int i) {
		try {
			return secondaryHead.size(1878452931) + secondaryTail.size(1878452931);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.x(" + ')'));
		}
    }

    /**
     * isCapped, isOverCapacity and isLimitReached all give the same answer: true once the primary
     * pair reaches 100 entries.
     */
    public boolean isCapped() {
		return pendingCount(-25168824) >= 100;
    }

    public boolean isOverCapacity() {
		return pendingCount(-25168824) >= 100;
    }

    public abstract void setActive(boolean flag);

    public abstract void addItem(Object object, boolean flag);

    /**
     * Builds a node and files it into primaryHead when b is true, otherwise into secondaryHead.
     * The whole pair is checked against its cap first, and a plain RuntimeException is thrown when
     * it is full, so nothing is inserted.
     */
    IndexFile createNode(int i, int low, byte kind, boolean b) {
		// i fills the high 32 bits and low is added sign-extended: i=1, low=5 gives 4294967301,
		// while i=1, low=-1 gives 4294967295, because a negative low borrows from the high half.
		long epoch =  (((long) i << 32) + low);
		IndexFile node = new IndexFile();
		// The combined value is stored multiplied by a fixed constant; the long product wraps
		// silently on overflow.
		node.age = epoch * 142764060015722169L;
		node.kind = kind;
		node.flagged = b;
		if (b) {
			if (pendingCount(-25168824) >= PRIMARY_LIMIT)
				throw new RuntimeException();
			primaryHead.insert(node, 1945848804);
		} else {
			if (countSecondary(632811620) >= SECONDARY_LIMIT)
				throw new RuntimeException();
			secondaryHead.insert(node, 2067694198);
		}
		return node;
    }

    /**
     * isSecondaryFull and isSecondaryOverflow both test the secondary pair against 20.
     */
    public boolean isSecondaryFull() {
		return countSecondary(889949841) >= SECONDARY_LIMIT;
    }

    public boolean isSecondaryOverflow() {
		return countSecondary(-694396290) >= SECONDARY_LIMIT;
    }

    public boolean isLimitReached() {
		return pendingCount(-25168824) >= PRIMARY_LIMIT;
    }

    /**
     * Works like createNode with an extra check argument. For a primary node, check must exceed
     * -283849844, or an IllegalStateException is thrown before any capacity test. For a secondary
     * node, check matters only when the pair is full, where it decides between
     * IllegalStateException and RuntimeException. The catch wraps either one.
     */
    IndexFile createNodeChecked(int i, int low, byte kind,
			boolean primary, int check) {
		try {
			long epoch =  (((long) i << 32) + low);
			IndexFile node = new IndexFile();
			node.age = epoch * 142764060015722169L;
			node.kind = kind;
			node.flagged = primary;
			if (primary) {
				if (check <= -283849844)
					throw new IllegalStateException();
				if (pendingCount(-25168824) >= PRIMARY_LIMIT) {
					if (check <= -283849844)
						throw new IllegalStateException();
					throw new RuntimeException();
				}
				primaryHead.insert(node, 2039321465);
			} else {
				if (countSecondary(788880005) >= SECONDARY_LIMIT) {
					if (check <= -283849844)
						throw new IllegalStateException();
					throw new RuntimeException();
				}
				secondaryHead.insert(node, 1445286308);
			}
			return node;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.o(" + ')'));
		}
    }

    /**
     * Matches createNode step for step. With no catch here, its RuntimeException on a full pair
     * reaches the caller unwrapped.
     */
    IndexFile createNodeUnchecked(int i, int low, byte kind, boolean primary) {
		long epoch =  ((long) i << 32) + low;
		IndexFile node = new IndexFile();
		node.age = epoch * 142764060015722169L;
		node.kind = kind;
		node.flagged = primary;
		if (primary) {
			if (pendingCount(-25168824) >= PRIMARY_LIMIT)
				throw new RuntimeException();
			primaryHead.insert(node, 1523540594);
		} else {
			if (countSecondary(859555226) >= SECONDARY_LIMIT)
				throw new RuntimeException();
			secondaryHead.insert(node, 1534604158);
		}
		return node;
    }

    /**
     * getTotalSize and countAll count only the primary pair, never the secondary one.
     */
    public int getTotalSize() {
		return primaryHead.size(1878452931) + primaryTail.size(1878452931);
    }

    public int countAll() {
		return primaryHead.size(1878452931) + primaryTail.size(1878452931);
    }

    public abstract void setPaused(boolean flag);

    abstract void moveBy(int dx, int dy);

    public abstract boolean isEmpty();

    public abstract boolean isReady();

    public abstract boolean isDirty();

    public abstract void insertItem(Object object, boolean flag);

    public abstract void removeItem(Object object, boolean flag);

    public abstract void reset();

    public abstract void setFlag(boolean flag, int i);

    /**
     * The four queues are allocated here, so the counting methods work on a new instance.
     * pendingBuffer is built with 6, spareBuffer and totalBuffer with 5, and cursor starts null.
     */
    AbstractQueue2() {
		try {
			primaryHead = new CacheEntryQueue();
			primaryTail = new CacheEntryQueue();
			secondaryHead = new CacheEntryQueue();
			secondaryTail = new CacheEntryQueue();
			pendingBuffer = new ByteBuffer2(6);
			mark = (byte) 0;
			flags = 0;
			state = 0;
			phase = 1364953191;
			stage = 1093839681;
			spareBuffer = new ByteBuffer2(5);
			totalBuffer = new ByteBuffer2(5);
			counter = 0;
			cursor = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.<init>(" + ')'));
		}
    }

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void clearBuffers();

    public abstract void releaseResources();

    public abstract void handleStart(byte b);

    public abstract void handleEnd(byte b);

    /**
     * Moves an entity one step toward its last queued waypoint on each call, updating its facing,
     * InputState2.moveFlags and SpriteFrame.sharedCounter. b must be greater than 1: anywhere in
     * the method, a smaller b makes it return early or throw IllegalStateException, which the
     * catch wraps.
     */
    static final void moveCamera(Entity client, boolean restricted, byte b) {
		try {
			ModelDefinition2 definition
					= client.getDefinition(-1690265839);
			// No waypoints left: clear idleTicks, set the counter to the IDLE code, clear the move
			// flags and return without moving.
			if (0 == 1159935983 * client.pathCount) {
				client.idleTicks = 0;
				SpriteFrame.sharedCounter = -324843419 * ClickType.IDLE.code;
				InputState2.moveFlags = 0;
				return;
			}
			// While the route's current definition is still running, the entity can hold still.
			// With blockedTicks positive it waits when startTimer is zero; otherwise it waits when
			// endTimer is zero. Either way idleTicks grows and the position is unchanged.
			if (client.route.hasNext((byte) 94)) {
				if (b <= 1)
					throw new IllegalStateException();
				if (!client.route.isDone((byte) -61)) {
					if (b <= 1)
						return;
					PropertyDefinition property
							= client.route.current(1961698013);
					if (323284727 * client.blockedTicks > 0) {
						if (b <= 1)
							throw new IllegalStateException();
						if (0 == property.startTimer * 431416731) {
							client.idleTicks += 1456457439;
							SpriteFrame.sharedCounter = ClickType.IDLE.code * -324843419;
							InputState2.moveFlags = 0;
							return;
						}
					}
					if (323284727 * client.blockedTicks <= 0
							&& 0 == -1614739267 * property.endTimer) {
						if (b <= 1)
							return;
						client.idleTicks += 1456457439;
						SpriteFrame.sharedCounter = ClickType.IDLE.code * -324843419;
						InputState2.moveFlags = 0;
						return;
					}
				}
			}
			// Each npc entry with an assigned id whose owner route is done gets the same
			// hold-still test, using the definition of its slot's looping sequence.
			for (int i = 0; i < client.npcs.length; i++) {
				if (-1 != client.npcs[i].id * 178069191) {
					if (b <= 1)
						throw new IllegalStateException();
					if (client.npcs[i].owner.isDone((byte) 47)) {
						if (b <= 1)
							return;
						Slot slot = (CameraController2.sharedBuffers.lookup
								(client.npcs[i].id
										* 178069191,
								 (byte) -48));
						if (slot.looping
								&& (-368127935 * slot.sequenceId
									!= -1)) {
							if (b <= 1)
								return;
							PropertyDefinition property
									= (ClientUpdater.tooltipManager.lookup
									   (-368127935 * slot.sequenceId,
										-614330157));
							if (323284727 * client.blockedTicks > 0
									&& (0
										== 431416731 * property.startTimer)) {
								client.idleTicks += 1456457439;
								SpriteFrame.sharedCounter = ClickType.IDLE.code * -324843419;
								InputState2.moveFlags = 0;
								return;
							}
							if (323284727 * client.blockedTicks <= 0) {
								if (b <= 1)
									return;
								if (0 == (-1614739267
										  * property.endTimer)) {
									if (b <= 1)
										throw new IllegalStateException();
									client.idleTicks += 1456457439;
									SpriteFrame.sharedCounter = ClickType.IDLE.code * -324843419;
									InputState2.moveFlags = 0;
									return;
								}
							}
						}
					}
				}
			}
			Point2 position = Point2.copyOf(client.getTransform().translation);
			int currentX = (int) position.x;
			int currentY = (int) position.z;
			// Destination in world units is the tile index times 512 plus the offset times 256, so
			// tile 10 with offset 1 gives 5376.
			int destX = 512 * client.targetX[client.pathCount * 1159935983 - 1] + client.getOffsetX((byte) 17) * 256;
			int destY = 512 * client.targetY[1159935983 * client.pathCount - 1]  + client.getOffsetX((byte) -56) * 256;
			// Facing follows the sign of each axis difference. Destination greater on both axes
			// gives 10240, greater only on x gives 12288, and smaller only on y gives 0. When both
			// differences are zero, no facing is applied.
			if (currentX < destX) {
				if (b <= 1)
					return;
				if (currentY < destY) {
					if (b <= 1)
						return;
					client.applyFacing(10240, 56543829);
				} else if (currentY > destY)
					client.applyFacing(14336, -542450870);
				else
					client.applyFacing(12288, 1951455608);
			} else if (currentX > destX) {
				if (b <= 1)
					throw new IllegalStateException();
				if (currentY < destY)
					client.applyFacing(6144, -107238684);
				else if (currentY > destY) {
					if (b <= 1)
						return;
					client.applyFacing(2048, 369340785);
				} else
					client.applyFacing(4096, 746954768);
			} else if (currentY < destY) {
				if (b <= 1)
					throw new IllegalStateException();
				client.applyFacing(8192, 688131871);
			} else if (currentY > destY) {
				if (b <= 1)
					throw new IllegalStateException();
				client.applyFacing(0, 1745411715);
			}
			byte moveMode
					= client.moveModes[1159935983 * client.pathCount - 1];
			// too far from the destination: jump there directly
			teleport: {
				// Unless restricted, a destination more than 1024 units (two tiles) away on either
				// axis is reached at once: the waypoint is consumed, blockedTicks is lowered if
				// positive, and the method returns.
				if (!restricted) {
					if (destX - currentX <= 1024) {
						if (b <= 1)
							return;
						if (destX - currentX >= -1024
							&& destY - currentY <= 1024
							&& destY - currentY >= -1024)
							break teleport;
					}
					client.setPosition(destX, position.y,
										(destY));
					client.applyMove(-73095049
											   * client.lastX,
											  false,
											  -1490499681);
					client.pathCount -= 711644943;
					if (323284727 * client.blockedTicks > 0) {
						if (b <= 1)
							throw new IllegalStateException();
						client.blockedTicks -= 296891079;
					}
					SpriteFrame.sharedCounter = -324843419 * ClickType.IDLE.code;
					InputState2.moveFlags = 0;
					position.release();
					return;
				}
			}
			boolean blocking = true;
			if (client instanceof Npc2)
				blocking = (((Npc2) client).definition
								.rotationEnabled);
			// The base step is 16 units per call. With rotation enabled (always for entities other
			// than Npc2) the step is 8 when lastX differs from the movement position, spotAnimId
			// is -1 and targetFlag is set. Unrestricted, it rises to 24 beyond two waypoints and
			// 32 beyond three. Without rotation, the thresholds are one and two waypoints.
			int step = 16;
			if (blocking) {
				if (-73095049 * client.lastX - (client.movement.position
								   * -1365125907) != 0
					&& (-1 == (1136527459
								  * client.spotAnimId))
					&& 0 != -251616917 * client.targetFlag) {
					if (b <= 1)
						throw new IllegalStateException();
					step = 8;
				}
				if (!restricted) {
					if (b <= 1)
						return;
					if (1159935983 * client.pathCount > 2) {
						if (b <= 1)
							throw new IllegalStateException();
						step = 24;
					}
				}
				if (!restricted) {
					if (b <= 1)
						throw new IllegalStateException();
					if (1159935983 * client.pathCount > 3)
						step = 32;
				}
			} else {
				if (!restricted && 1159935983 * client.pathCount > 1) {
					if (b <= 1)
						throw new IllegalStateException();
					step = 24;
				}
				if (!restricted) {
					if (b <= 1)
						return;
					if (1159935983 * client.pathCount > 2)
						step = 32;
				}
			}
			// Outstanding idleTicks with more than one waypoint force step 32 and reduce
			// idleTicks.
			if (client.idleTicks * 1718449439 > 0) {
				if (b <= 1)
					return;
				if (1159935983 * client.pathCount > 1) {
					step = 32;
					client.idleTicks -= 1456457439;
				}
			}
			// A SECONDARY move mode doubles the step and a TERTIARY one halves it, so 32 becomes
			// 64 or 16.
			if (ClickType.SECONDARY.code == moveMode) {
				if (b <= 1)
					throw new IllegalStateException();
				step <<= 1;
			} else if (moveMode == ClickType.TERTIARY.code)
				step >>= 1;
			// With an ambient level set, the step instead comes from a speed kept in 1/512 units:
			// maxSpeed is step << 9, so step 16 allows 8192.
			if (definition.ambientLevel * 311930961 != -1) {
				if (b <= 1)
					return;
				final int scaling = 9;
				int maxSpeed = step << scaling;
				// On the final waypoint the speed brakes toward the target. It is halved if its
				// square exceeds the larger scaled axis distance times a multiple of the level. It
				// drops by the level if half the square exceeds that distance. Otherwise it grows
				// toward maxSpeed.
				if (client.pathCount * 1159935983
					== 1) {
					int speedSquared = ((-103616325 * client.speed)
							* (-103616325 * client.speed));
					int distX = (((int) position.x > destX
								  ? (int) position.x - destX
								  : destX - (int) position.x)
								 << scaling);
					int deltaY;
					if ((int) position.z > destY) {
						if (b <= 1)
							throw new IllegalStateException();
						deltaY = (int) position.z - destY;
					} else
						deltaY = destY - (int) position.z;
					int distY = deltaY << scaling;
					int dist;
					if (distX > distY) {
						if (b <= 1)
							return;
						dist = distX;
					} else
						dist = distY;
					if (speedSquared > dist * (623861922
											* definition.ambientLevel)) {
						if (b <= 1)
							throw new IllegalStateException();
						client.speed = -103616325 * client.speed / 2 * 1140446323;
					} else if (speedSquared / 2 > dist) {
						if (b <= 1)
							return;
						client.speed -= (-1443870621
											* definition.ambientLevel);
						if (-103616325 * client.speed < 0)
							client.speed = 0;
					} else if (-103616325 * client.speed
							   < maxSpeed) {
						client.speed += (-1443870621
											* definition.ambientLevel);
						if (-103616325 * client.speed > maxSpeed)
							client.speed = maxSpeed * 1140446323;
					}
				} else if (client.speed * -103616325 < maxSpeed) {
					client.speed += (-1443870621
										* definition.ambientLevel);
					if (-103616325 * client.speed > maxSpeed)
						client.speed = maxSpeed * 1140446323;
				} else if (client.speed * -103616325 > 0) {
					if (b <= 1)
						return;
					client.speed -= (-1443870621
										* definition.ambientLevel);
					if (client.speed * -103616325 < 0) {
						if (b <= 1)
							throw new IllegalStateException();
						client.speed = 0;
					}
				}
				// Converts the speed back to whole units, never below 1, so a slow speed still
				// creeps forward: speed 300 gives 0, which is raised to 1.
				step = -103616325 * client.speed >> scaling;
				if (step < 1) {
					if (b <= 1)
						return;
					step = 1;
				}
			}
			// moveFlags collects a bit for each direction moved on this call: 4 for increasing x,
			// 8 for decreasing x, 1 for increasing z and 2 for decreasing z.
			InputState2.moveFlags = 0;
			moving: {
				if (currentX == destX) {
					if (b <= 1)
						throw new IllegalStateException();
					if (currentY == destY) {
						SpriteFrame.sharedCounter = -324843419 * ClickType.IDLE.code;
						break moving;
					}
					if (b <= 1)
						throw new IllegalStateException();
				}
				// Each axis moves by step but is clamped to the destination, so it never
				// overshoots: x=5000, destination 5020, step 32 ends at 5020.
				if (currentX < destX) {
					position.x += step;
					InputState2.moveFlags
							= (1980043035 * InputState2.moveFlags | 4) * -1926188269;
					if (position.x > destX)
						position.x = destX;
				} else if (currentX > destX) {
					if (b <= 1)
						throw new IllegalStateException();
					position.x -= step;
					InputState2.moveFlags
							= (InputState2.moveFlags * 1980043035 | 8) * -1926188269;
					if (position.x < destX) {
						if (b <= 1)
							return;
						position.x = destX;
					}
				}
				if (currentY < destY) {
					position.z += step;
					InputState2.moveFlags
							= (1980043035 * InputState2.moveFlags | 1) * -1926188269;
					if (position.z > destY) {
						if (b <= 1)
							return;
						position.z = destY;
					}
				} else if (currentY > destY) {
					if (b <= 1)
						return;
					position.z -= step;
					InputState2.moveFlags
							= (InputState2.moveFlags * 1980043035 | 2) * -1926188269;
					if (position.z < destY)
						position.z = destY;
				}
				client.moveTo(position);
				// A step of 32 or more reports the SECONDARY code in the counter; otherwise it
				// reports the waypoint's move mode.
				if (step >= 32)
					SpriteFrame.sharedCounter = (-324843419
												  * ClickType.SECONDARY.code);
				else
					SpriteFrame.sharedCounter = -324843419 * moveMode;
			}
			// Arriving on both axes consumes the waypoint and lowers blockedTicks, as the teleport
			// branch does.
			if (destX == (int) position.x
				&& destY == (int) position.z) {
				client.pathCount -= 711644943;
				if (323284727 * client.blockedTicks > 0) {
					if (b <= 1)
						throw new IllegalStateException();
					client.blockedTicks -= 296891079;
				}
			}
			// position is a copy taken from Point2.copyOf and is handed back through release once
			// the move is applied.
			position.release();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.hm(" + ')'));
		}
    }

    /**
     * Creates the packet from PacketFactory with 23 and the widget id, calls send, then stores the
     * hidden flag in its value field.
     */
    static void setWidgetHidden(int widgetId, boolean hidden, byte b) {
		try {
			Packet2 packet = (PacketFactory.create
					(23, widgetId));
			packet.send((byte) -108);
			// The flag is sent as 1 for hidden and 0 for shown.
			packet.value = (hidden ? 1 : 0) * -1872934943;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, ("nu.an(" + ')'));
		}
    }
}
