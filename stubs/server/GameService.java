package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import unnamed.IntBuffer;
import unnamed.PacketType;

/**
 * The stand-in's game service (the game server is not part of this program): after a game login
 * (LoginService) it keeps a small world of its own, the player at the start tile and two NPCs
 * that walk about near it, and sends the client that world in the layouts the client reads
 * (PacketTypes, PacketDecoder, the region loader, ResourceCache.syncVisibleIds, the NPC update),
 * each opcode enciphered with the ISAAC stream the client reads with (the login key words plus
 * 50). Each tick (600 ms) it sends the player and NPC updates; it reads every packet the client
 * sends (opcodes deciphered with the key itself, sizes as PacketType declares them) and prints one
 * line a packet. A walk (TILE_SELECT's layout, from ActionPackets) sets the player's destination,
 * which it then walks to a tile a tick.
 */
final class GameService {

	/** The player's index, which the login's account block carries. */
	/** The packets of a component's options 1 to 10 (the client's ActionHandler). */
	static final PacketType[] OPTIONS = {PacketType.widgetOption1, PacketType.widgetOption2, PacketType.widgetOption3, PacketType.widgetOption4, PacketType.widgetOption5,
			PacketType.widgetOption6, PacketType.widgetOption7, PacketType.widgetOption8, PacketType.widgetOption9, PacketType.widgetOption10};
	static final int PLAYER_INDEX = 1;
	/** The start tile: plane, x and y. */
	static final int START_PLANE = 0, START_X = 3200, START_Y = 3200;
	/** The region's south-west corner, with the start tile at its middle (104 tiles square). */
	static final int BASE_X = START_X - 52, BASE_Y = START_Y - 52;
	/** The server's packet opcodes (PacketTypes). */
	static final int VARP_SMALL = 0, REBUILD_REGION = 2, PLAYER_INFO = 3, NPC_INFO = 4, AREA_SOUND = 16, ZONE_ORIGIN = 21;

	final Socket socket;
	final DataInputStream in;
	final DataOutputStream out;
	final IntBuffer inCipher;
	final IntBuffer outCipher;
	final Map<Integer, Integer> sizes = new HashMap<>();

	int playerX = START_X, playerY = START_Y;
	volatile int destinationX = START_X, destinationY = START_Y;
	/** The player sync's skip flags of the 2048 player slots, as the client keeps them. */
	final byte[] skipFlags = new byte[2048];
	final Npc[] npcs = {new Npc(7, 0, START_X + 3, START_Y - 2), new Npc(9, 1, START_X - 4, START_Y + 3)};
	boolean npcsAdded;
	int tick;

	static final class Npc {
		final int index, type;
		int x, y;
		final int homeX;

		Npc(int index, int type, int x, int y) {
			this.index = index;
			this.type = type;
			this.x = x;
			this.y = y;
			this.homeX = x;
		}
	}

	GameService(Socket socket, DataInputStream in, DataOutputStream out, int[] key) {
		this.socket = socket;
		this.in = in;
		this.out = out;
		this.inCipher = new IntBuffer(key.clone());
		int[] outKey = key.clone();
		for (int i = 0; i < 4; i++) {
			outKey[i] += 50;
		}
		this.outCipher = new IntBuffer(outKey);
		try {
			for (Field field : PacketType.class.getFields()) {
				if (field.getType() == PacketType.class) {
					PacketType type = (PacketType) field.get(null);
					sizes.put(type.opcode * -906624971, type.sizeCode * 1124862911);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// The window status packet is declared beside the code that sends it (ResizeNotifier).
		sizes.put(89, 5);
	}

	/**
	 * Serves the game to a client whose game login was accepted and its account block sent; key is
	 * the four key words of the login's RSA block.
	 */
	static void serve(Socket socket, DataInputStream in, DataOutputStream out, int[] key) throws IOException {
		new GameService(socket, in, out, key).run();
	}

	void run() throws IOException {
		Thread reader = new Thread(() -> {
			try {
				while (true) {
					readPacket();
				}
			} catch (IOException e) {
				System.out.println("game: the client left (" + e + ")");
			}
		}, "game reader");
		reader.setDaemon(true);
		reader.start();
		sendRegion();
		out.flush();
		while (reader.isAlive()) {
			try {
				Thread.sleep(600);
			} catch (InterruptedException e) {
				return;
			}
			tick();
		}
	}

	/** The first packet: the player's tile (PacketDecoder), then the region's corner (the region loader). */
	void sendRegion() throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(body);
		data.writeInt(START_PLANE << 28 | playerX << 14 | playerY);
		data.writeShort(BASE_X);
		data.writeShort(BASE_Y);
		send(REBUILD_REGION, -2, body.toByteArray());
		System.out.println("game: sent the region at " + BASE_X + "," + BASE_Y + ", the player at " + playerX + "," + playerY);
	}

	void tick() throws IOException {
		tick++;
		sendPlayers();
		sendNpcs();
		if (tick == 2) {
			// A var: varp 0 (the one var type of the starter cache, 2/1) set to 5.
			send(VARP_SMALL, 3, new byte[] {0, 0, 5});
			System.out.println("game: sent varp 0 = 5");
		}
		if (tick % 20 == 3) {
			sendSound();
		}
		out.flush();
	}

	/**
	 * Sound effect 1 of the starter cache (14/1) at the player's start tile, in range of it: the
	 * zone the update addresses (the 8 by 8 tiles holding the tile), then the area sound, its
	 * fields as PacketHandler reads them: the tile in the zone, the sound, its range and play
	 * count, its delay, volume and rate.
	 */
	void sendSound() throws IOException {
		int x = START_X - BASE_X, y = START_Y - BASE_Y;
		send(ZONE_ORIGIN, 2, new byte[] {(byte) (x & ~7), (byte) (y & ~7)});
		send(AREA_SOUND, -1, new byte[] {(byte) ((x & 7) << 4 | y & 7), 0, 1, 5 << 4 | 1, 0, (byte) 255, 0, (byte) 255});
		System.out.println("game: sent sound 1 at " + START_X + "," + START_Y);
	}

	/** One step of the player toward its destination, as the player update's walk (mode 1), else a skip. */
	void sendPlayers() throws IOException {
		Bits bits = new Bits();
		int dx = Integer.signum(destinationX - playerX), dy = Integer.signum(destinationY - playerY);
		boolean moves = dx != 0 || dy != 0;
		// The four passes in the client's order: local players not skipped last time, those
		// skipped, then the external ones skipped last time and those not.
		for (int pass = 0; pass < 4; pass++) {
			int run = -1;
			for (int index = 1; index < 2048; index++) {
				boolean local = index == PLAYER_INDEX;
				boolean skippedLast = (skipFlags[index] & 1) != 0;
				if (local != pass < 2 || skippedLast != (pass == 1 || pass == 2)) {
					continue;
				}
				if (local && moves) {
					run = flushRun(bits, run);
					bits.write(1, 1).write(2, 1).write(3, direction(dx, dy)).write(1, 0);
				} else {
					skipFlags[index] |= 2;
					run++;
				}
			}
			flushRun(bits, run);
			bits.align();
		}
		for (int index = 1; index < 2048; index++) {
			skipFlags[index] >>= 1;
		}
		if (moves) {
			playerX += dx;
			playerY += dy;
			System.out.println("game: the player walks to " + playerX + "," + playerY);
		}
		send(PLAYER_INFO, -2, bits.toByteArray());
	}

	/** Writes a run of skipped entries (count - 1 of them after the first) and returns -1. */
	static int flushRun(Bits bits, int run) {
		if (run >= 0) {
			bits.write(1, 0);
			if (run == 0) {
				bits.write(2, 0);
			} else if (run < 32) {
				bits.write(2, 1).write(5, run);
			} else if (run < 256) {
				bits.write(2, 2).write(8, run);
			} else {
				bits.write(2, 3).write(11, run);
			}
		}
		return -1;
	}

	/** The NPC update: the first adds both NPCs beside the player; later ones walk them every other tick. */
	void sendNpcs() throws IOException {
		Bits bits = new Bits();
		if (!npcsAdded) {
			bits.write(8, 0);
			for (Npc npc : npcs) {
				bits.write(15, npc.index).write(5, npc.x - playerX & 31).write(1, 0).write(5, npc.y - playerY & 31)
						.write(3, 0).write(2, 0).write(1, 1).write(15, npc.type);
			}
			bits.write(15, 32767);
			npcsAdded = true;
			System.out.println("game: added NPC " + npcs[0].index + " and NPC " + npcs[1].index);
		} else {
			bits.write(8, npcs.length);
			for (Npc npc : npcs) {
				if (tick % 2 == 0) {
					// Back and forth along x, three tiles each way.
					int step = (tick / 6) % 2 == 0 ? 1 : -1;
					npc.x += step;
					bits.write(1, 1).write(2, 1).write(3, direction(step, 0)).write(1, 0);
				} else {
					bits.write(1, 0);
				}
			}
			bits.write(15, 32767);
			if (tick % 2 == 0) {
				System.out.println("game: NPC " + npcs[0].index + " walks to " + npcs[0].x + "," + npcs[0].y
						+ ", NPC " + npcs[1].index + " to " + npcs[1].x + "," + npcs[1].y);
			}
		}
		send(NPC_INFO, -2, bits.toByteArray());
	}

	/**
	 * The movement code of a step (the client's Npc2.STEP_X and STEP_Z): the 3 by 3 square around
	 * the tile read row by row from the south-west, its middle left out.
	 */
	static int direction(int dx, int dy) {
		int cell = (dy + 1) * 3 + dx + 1;
		return cell > 4 ? cell - 1 : cell;
	}

	/** A packet: the opcode plus the next key word, the length in size's form, the payload. */
	synchronized void send(int opcode, int size, byte[] payload) throws IOException {
		out.write(opcode + outCipher.nextInt());
		if (size == -2) {
			out.writeShort(payload.length);
		} else if (size == -1) {
			out.write(payload.length);
		}
		out.write(payload);
	}

	/** Reads one packet of the client's and prints it; a walk sets the player's destination. */
	void readPacket() throws IOException {
		int opcode = in.readUnsignedByte() - inCipher.nextInt() & 0xff;
		if (opcode >= 128) {
			opcode = (opcode - 128 << 8) + (in.readUnsignedByte() - inCipher.nextInt() & 0xff);
		}
		Integer size = sizes.get(opcode);
		if (size == null) {
			throw new IOException("unknown packet " + opcode);
		}
		int length = size == -1 ? in.readUnsignedByte() : size == -2 ? in.readUnsignedShort() : size;
		byte[] payload = new byte[length];
		in.readFully(payload);
		System.out.println("game: client packet " + opcode + ", " + length + " bytes");
		if (opcode == PacketType.CLIENT_COMMAND.opcode * -906624971) {
			// The two flags, then the command as a C string.
			System.out.println("game: command \"" + new String(payload, 2, length - 3, StandardCharsets.ISO_8859_1) + "\"");
		} else if (opcode == PacketType.CHAT.opcode * -906624971 && length >= 2) {
			System.out.println("game: chat, style " + payload[0] + ", effect " + payload[1] + ", " + (length - 2) + " bytes of packed text");
		} else if (opcode >= PacketType.ENTITY_OPTION_1.opcode * -906624971 && opcode <= PacketType.ENTITY_OPTION_6.opcode * -906624971) {
			// The modifier key (negated), then the NPC's index, its low byte plus 128 first.
			int npc = (payload[2] & 255) << 8 | payload[1] - 128 & 255;
			System.out.println("game: NPC " + npc + ", action " + (opcode - PacketType.ENTITY_OPTION_1.opcode * -906624971 + 1));
		}
		for (int option = 0; option < OPTIONS.length; option++) {
			if (opcode == OPTIONS[option].opcode * -906624971 && length == 12) {
				// The component's packed id, the child slot (-1 for the component itself), the item.
				java.nio.ByteBuffer values = java.nio.ByteBuffer.wrap(payload);
				int component = values.getInt(), slot = values.getInt();
				System.out.println("game: option " + (option + 1) + " of component " + (component >>> 16) + ":" + (component & 0xffff) + ", slot " + slot);
			}
		}
		if (opcode == PacketType.WALK.opcode * -906624971 || opcode == PacketType.MINIMAP_WALK.opcode * -906624971) {
			// The destination is kept inside the region, which the stand-in never rebuilds.
			int x = (payload[0] & 255) << 8 | payload[1] & 255, y = (payload[2] & 255) << 8 | payload[3] & 255;
			destinationX = Math.max(BASE_X + 16, Math.min(BASE_X + 88, x));
			destinationY = Math.max(BASE_Y + 16, Math.min(BASE_Y + 88, y));
			System.out.println("game: walk to " + x + "," + y + (payload[4] != 0 ? ", running" : ""));
		}
	}

	/** Bits most significant first; align pads to a whole byte. */
	static final class Bits {
		final java.util.BitSet set = new java.util.BitSet();
		int length;

		Bits write(int width, int value) {
			for (int bit = width - 1; bit >= 0; bit--, length++) {
				set.set(length, (value >>> bit & 1) == 1);
			}
			return this;
		}

		void align() {
			length = length + 7 & ~7;
		}

		byte[] toByteArray() {
			align();
			byte[] bytes = new byte[length / 8];
			for (int at = set.nextSetBit(0); at >= 0; at = set.nextSetBit(at + 1)) {
				bytes[at / 8] |= 0x80 >>> at % 8;
			}
			return bytes;
		}
	}
}
