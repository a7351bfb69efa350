package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import unnamed.IntBuffer;
import unnamed.PacketType;

/**
 * The stand-in's game service (the game server is not part of this program), after a game login
 * (LoginService): it keeps the connection and prints each packet the client sends, its opcode
 * (read through the stream cipher seeded with the login's key) and its size (PacketType's, the
 * length bytes for a packet whose size varies). It sends nothing.
 */
final class GameService {

	static void serve(Socket socket, DataInputStream in, DataOutputStream out, int[] key) throws IOException {
		Map<Integer, Integer> sizes = new HashMap<Integer, Integer>();
		try {
			for (Field field : PacketType.class.getFields()) {
				if (field.getType() == PacketType.class && Modifier.isStatic(field.getModifiers())) {
					PacketType type = (PacketType) field.get(null);
					sizes.put(type.opcode * -906624971, type.sizeCode * 1124862911);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IOException(e);
		}
		IntBuffer cipher = new IntBuffer(key);
		for (int first; (first = in.read()) != -1;) {
			int opcode = first - cipher.nextInt() & 0xff;
			if (opcode >= 128) {
				opcode = (opcode - 128 << 8) + (in.readUnsignedByte() - cipher.nextInt() & 0xff);
			}
			Integer size = sizes.get(opcode);
			int length = size == null ? 0 : size == -1 ? in.readUnsignedByte() : size == -2 ? in.readUnsignedShort() : size;
			in.readFully(new byte[length]);
			System.out.println("game packet: opcode " + opcode + ", size " + length + (size == null ? " (unknown opcode)" : ""));
		}
	}
}
