/*
 * Collects static client helpers. The send methods wrap values in a packet object and pass it to
 * CollisionMap.queuePacket with a zero byte. A separate FIFO, pendingTasks, holds PacketAction
 * objects: the enqueue methods add to it under a size cap, and the flush methods drain and execute
 * them, but only while the game state is 8 or 14 and a network stream is open. The file also holds
 * two script handlers, a Windows-1252 encoder and a grid scan that places up to 512 flood-filled
 * regions.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;
import java.util.LinkedList;

public class PacketQueue {
	/**
	 * Raw FIFO that both enqueue methods fill and the four flush methods drain with poll, so tasks
	 * run in insertion order; tasks queued while flushing is blocked wait here until a later
	 * flush.
	 */
	static LinkedList pendingTasks = new LinkedList();

	/**
	 * Builds a PlayerStatePacket from the three given values, the connection step, the frame width
	 * and height, the display mode, the render flags and the cache status; sendRouteUpdate and
	 * sendSpawnUpdate build the same packet and differ only in the byte passed to displayMode.
	 */
	public static void sendPositionPacket(int dx, int dy, int dz) {
		CollisionMap
				.queuePacket(new PlayerStatePacket(dx, dy, dz, client.connectStep * -624922843, Frame2.instance.width * 131929785,
						-168261529 * Frame2.instance.height, Frame2.instance.displayMode((byte) 126), Frame2.instance.renderFlags((short) 166), NewsLoader.cache.getStatus((byte) 1)), (byte) 0);
	}

	public static void sendRequest(ModeEnum modeEnum) {
		CollisionMap.queuePacket(new NetworkSender(modeEnum), (byte) 0);
	}

	public static void sendPacket(PacketSender packetSender) {
		CollisionMap.queuePacket(packetSender, (byte) 0);
	}

	public static void sendPacketDirect(PacketSender packetSender) {
		CollisionMap.queuePacket(packetSender, (byte) 0);
	}

	/**
	 * The close, logout, idle and ping senders all wrap the given code in an ActionSender, so the
	 * code value alone sets what the server receives.
	 */
	public static void sendCloseCode(int code) {
		CollisionMap.queuePacket(new ActionSender(code), (byte) 0);
	}

	public static void sendLogoutCode(int code) {
		CollisionMap.queuePacket(new ActionSender(code), (byte) 0);
	}

	public static void sendIdleCode(int code) {
		CollisionMap.queuePacket(new ActionSender(code), (byte) 0);
	}

	public static void sendPingCode(int code) {
		CollisionMap.queuePacket(new ActionSender(code), (byte) 0);
	}

	/**
	 * Drops the oldest entries until at most 10 remain, then appends, so the queue holds at most
	 * 11 tasks; for example, a queue of 11 loses its head and is back at 11 after the add.
	 */
	static void enqueueCapped(PacketAction packetAction) {
		while (pendingTasks.size() > 10) {
			pendingTasks.remove();
		}
		pendingTasks.add(packetAction);
	}

	public static void sendRouteUpdate(int ux, int uy, int uz) {
		CollisionMap.queuePacket(
				new PlayerStatePacket(ux, uy, uz, client.connectStep * -624922843, Frame2.instance.width * 131929785,-168261529 * Frame2.instance.height, Frame2.instance.displayMode((byte) 65),
						Frame2.instance.renderFlags((short) 166), NewsLoader.cache.getStatus((byte) 1)), (byte) 0);
	}

	public static void sendSpawnUpdate(int sx, int sy, int sz) {
		CollisionMap.queuePacket(
				new PlayerStatePacket(sx, sy, sz, -624922843 * client.connectStep, 131929785 * Frame2.instance.width,
						-168261529 * Frame2.instance.height, Frame2.instance.displayMode((byte) 116), Frame2.instance.renderFlags((short) 166), NewsLoader.cache.getStatus((byte) 1)), (byte) 0);
	}

	static void enqueueCappedCopy(PacketAction copy) {
		while (pendingTasks.size() > 10) {
			pendingTasks.remove();
		}
		pendingTasks.add(copy);
	}

	static int queuedCount;
	static GarbageCollectorMXBean gcBean;
	public static void flushPendingTasks() {
		// When this test fails, nothing is polled and queued tasks stay for a later call; once it
		// passes, the loop runs until poll returns null, so tasks added during an execute also run
		// in the same call.
		if (((((client.gameState * 2033567995 == 8)) || ((client.gameState * 2033567995 == 14)))) && client.netStream != null) {
			while (true) {
				PacketAction packetAction = (PacketAction) pendingTasks.poll();
				if (packetAction == null) {
					break;
				}
				packetAction.execute(-1801032795);
			}
		}
	}
	public static void flushPendingTasksLate() {
		if (((((client.gameState * 2033567995 == 8)) || ((client.gameState * 2033567995 == 14)))) && client.netStream != null) {
			while (true) {
				PacketAction packetAction = (PacketAction) pendingTasks.poll();
				if (packetAction == null) {
					break;
				}
				packetAction.execute(-1185192283);
			}
		}
	}
	public static void flushPendingTasksEarly() {
		if (((((client.gameState * 2033567995 == 8)) || ((client.gameState * 2033567995 == 14)))) && client.netStream != null) {
			while (true) {
				PacketAction packetAction = (PacketAction) pendingTasks.poll();
				if (packetAction == null) {
					break;
				}
				packetAction.execute(-1576418652);
			}
		}
	}
	public static void flushPendingTasksIdle() {
		if (((((client.gameState * 2033567995 == 8)) || ((client.gameState * 2033567995 == 14)))) && client.netStream != null) {
			while (true) {
				PacketAction packetAction = (PacketAction) pendingTasks.poll();
				if (packetAction == null) {
					break;
				}
				packetAction.execute(-1166814800);
			}
		}
	}


	/**
	 * The thrown Error is not a RuntimeException, so the catch never applies and every
	 * construction fails; the class is used only through its statics.
	 */
	PacketQueue() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "rb.<init>(" + ')');
		}
	}

	/**
	 * Picks the secondary frame when state.secondary is set, which needs guard equal to 32 or an
	 * IllegalStateException is wrapped and rethrown, and otherwise the primary frame; the chosen
	 * frame's widget is then passed with 65535 to storeShortOperand.
	 */
	static final void drawPanel(ScriptState state, byte guard) {
		try {
			ScriptFrame frame;
			if (state.secondary) {
				if (guard != 32) {
					throw new IllegalStateException();
				}

				frame = state.secondaryFrame;
			} else {
				frame = state.primaryFrame;
			}

			ScriptFrame selected = frame;
			ScriptOperations2.storeShortOperand(selected.widget, state, 65535);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "rb.rv(" + ')');
		}
	}

	static final void executeScript(ScriptState state, int guard) throws CameraException {
		try {
			// pops three values from the int stack
			int stackSize = state.intStackSize -= 819078199;
			// The decremented size is written back to state.intStackSize before the reads, and the
			// scaled size is the base index, so the slots at base, base + 1 and base + 2 become
			// the first, second and third arguments to moveTo in stack order.
			Hardware.camera.moveTo(state.intStack[stackSize * -117934955], state.intStack[-117934955 * stackSize + 1], state.intStack[2 + stackSize * -117934955], (byte) 85);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "rb.ake(" + ')');
		}
	}

	// Latin-1 characters are copied as-is, other Windows-1252 characters are mapped, anything else becomes '?'
	public static byte[] encodeCp1252(CharSequence text, byte guard) {
		try {
			// One output byte per char, so a surrogate pair yields two bytes; any positive char
			// throws when guard is 6 or more, so callers pass a smaller guard.
			byte[] bytes = new byte[text.length()];

			for (int index = 0; index < bytes.length; ++index) {
				char c = text.charAt(index);
				if (c > 0 && guard >= 6) {
					throw new IllegalStateException();
				}
				// With guard below 6, chars 1 to 127 and 160 to 255 fall to the direct copy below,
				// for example 'é' (233) becomes the byte -23; NUL, 128 to 159 and everything above
				// 255 go through the table instead.
				if ((c <= 0 || (guard < 6 && c >= 128)) && (c < 160 || (guard < 6 && c > 255))) {
					if (c == 8364) {
						bytes[index] = -128;
					} else if (c == 8218) {
						bytes[index] = -126;
					} else if (402 == c) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -125;
					} else if (c == 8222) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -124;
					} else if (8230 == c) {
						bytes[index] = -123;
					} else if (c == 8224) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -122;
					} else if (8225 == c) {
						bytes[index] = -121;
					} else if (c == 710) {
						bytes[index] = -120;
					} else if (8240 == c) {
						bytes[index] = -119;
					} else if (352 == c) {
						bytes[index] = -118;
					} else if (8249 == c) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -117;
					} else if (c == 338) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -116;
					} else if (c == 381) {
						bytes[index] = -114;
					} else if (c == 8216) {
						bytes[index] = -111;
					} else if (c == 8217) {
						bytes[index] = -110;
					} else if (c == 8220) {
						bytes[index] = -109;
					} else if (c == 8221) {
						bytes[index] = -108;
					} else if (8226 == c) {
						bytes[index] = -107;
					} else if (c == 8211) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -106;
					} else if (c == 8212) {
						bytes[index] = -105;
					} else if (c == 732) {
						bytes[index] = -104;
					} else if (c == 8482) {
						bytes[index] = -103;
					} else if (c == 353) {
						bytes[index] = -102;
					} else if (c == 8250) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -101;
					} else if (339 == c) {
						if (guard >= 6) {
							throw new IllegalStateException();
						}

						bytes[index] = -100;
					} else if (c == 382) {
						bytes[index] = -98;
					} else if (c == 376) {
						bytes[index] = -97;
					} else {
						// Unlisted chars, including NUL and chars such as 'Ω' (937), become '?'
						// (63), so the result never carries a raw char above 255.
						bytes[index] = 63;
					}
				} else {
					bytes[index] = (byte) c;
				}
			}

			return bytes;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "rb.p(" + ')');
		}
	}

	/**
	 * The context is fetched once, so every floodFillTiles call shares the same collision data; a
	 * guard of 662850160 or more throws on the first cell.
	 */
	static final void scanInventorySlots(int guard) {
		try {
			// Counts successful placements; it is also the index handed to floodFillTiles, so slots fill
			// in row-major order.
			int placed = 0;
			Context context = client.world.getContext(-1355085393);

			// Row and column counts are re-read on each loop test, so the scan follows the world's
			// current size; a world with no rows makes no calls.
			for (int row = 0; row < client.world.getRowCount(-1920759431); ++row) {
				for (int column = 0; column < client.world.getColumnCount(-309046458); ++column) {
					if (guard >= 662850160) {
						throw new IllegalStateException();
					}

					if (ScriptOps4.floodFillTiles(context.collisionData, placed, row, column, true, (byte) 67)) {
						if (guard >= 662850160) {
							return;
						}

						++placed;
					}

					// Stops right after the 512th successful placement, so at most 512 indices, 0
					// to 511, are handed out and later cells are not visited.
					if (placed >= 512) {
						return;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "rb.io(" + ')');
		}
	}
}
