/*
 * An effect that reads a tile position from a buffer, and every activation hook triggers the scene
 * renderer at that tile. Static helpers send a text packet, set a date-based browser cookie
 * through a JavaScript bridge, and run a script operation that clears a bit.
 */
package unnamed;

public class ClientEvents extends BaseEffect {

	final int tileY;
	final int tileX;

	public void activate() {
		PlayerMode.sceneRenderer.spawnAt(tileX * 294713875, tileY * 663385649, (byte) 1);
	}

	@Override
	public void tick(short n) {
		try {
			PlayerMode.sceneRenderer.spawnAt(tileX * 294713875, tileY * 663385649, (byte) 1);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "aco.a()");
		}
	}

	public void activateNow() {
		PlayerMode.sceneRenderer.spawnAt(tileX * 294713875, tileY * 663385649, (byte) 1);
	}

	ClientEvents(ByteBuffer2 buffer) {
		super(buffer);
		try {
			// The fields are read in buffer order, tileX as an unsigned smart short and tileY as
			// an unsigned byte, so the order must match the writer.
			this.tileX = buffer.readUShortSmart((byte) -17) * 1177018395;
			this.tileY = buffer.readUByte2((byte) -28) * -1330437423;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "aco.<init>()");
		}
	}

	public void activateAgain() {
		PlayerMode.sceneRenderer.spawnAt(tileX * 294713875, tileY * 663385649, (byte) 1);
	}

	public static final void sendNamedMessage(String text, byte b) {
		try {
			// Without an ObjTypeRegistry instance nothing is sent, whatever b is.
			if (ObjTypeRegistry.instance == null) {
				if (b == 59) {
					return;
				}
				return;
			}
			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = PacketFactory2.createBuffer(PacketType.MESSAGE, connection.cipher, (short) 255);
			// The packet body is a length byte from DualCache.stringLength followed by the C
			// string itself.
			packet.buffer.writeByteRaw(DualCache.stringLength(text, 1916269746), 1290545406);
			packet.buffer.writeCString(text, (byte) -14);
			connection.send(packet, (byte) 78);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "aco.ld()");
		}
	}

	public static void setDobCookie(int size) {
		try {
			if (ClientProvider.currentInstance(126892926) == ClientBootstrap.defaultInstance) {
				return;
			}
			try {
				String domain = BaseCameraWidget.applet.getParameter(EnumCode.DOB.code);
				// Dividing milliseconds by 86400000 gives whole days since the epoch, and a fixed
				// offset is then subtracted.
				int daysOld = (int) (Clock.now(-1345025243) / 86400000L) - 11745;
				String cookieString = "usrdob=" + daysOld + "; version=1; path=/; domain=" + domain;
				JsBridge.evalChecked(BaseCameraWidget.applet, "document.cookie=\"" + cookieString + "\"", 16777472);
			} catch (Throwable throwable) {
				// a cookie that cannot be set is ignored
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "aco.mw()");
		}
	}

	// pops a value and a bit index, pushes the value with that bit cleared
	static final void applyBitClearOp(ScriptState state, int size) {
		try {
			state.intStackSize -= 1977707898;
			int value = state.intStack[state.intStackSize * -117934955];
			int bit = state.intStack[-117934955 * state.intStackSize + 1];
			// value & (-1 - (1 << bit)) is value & ~(1 << bit), so value 13 (1101) with bit 2
			// gives 9 (1001). Java masks the shift to its low five bits, so bit 34 acts as bit 2.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = value & -1 - (1 << bit);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "aco.aar()");
		}
	}
}
