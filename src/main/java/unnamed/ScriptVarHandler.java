/*
 * Connects a ValueAccessor to the client's vars store and holds static script operations. Each
 * instance accessor turns a ParamKey's id into a slot by the same multiplier and forwards to the
 * int, long or object get and set methods. The bit-field methods read a key's stored int and pass
 * it through the decoder's getBitValue; the copy methods also pass it through setBits and write
 * the result back with writeIntPair. The static methods read operands from a ScriptState's int or
 * object stack, consult registries, the camera or widgets, and write results back. Others fetch a
 * long over HTTP, print errors and hash grid cells, and many wrap runtime exceptions through
 * ErrorWrapper with a short tag.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class ScriptVarHandler implements ValueAccessor
{

	/**
	 * Store behind every instance accessor; assigned in the constructor.
	 */
	Client client;
	
	@Override
	public void writeObject(ParamKey key, Object value)
	{
		// Every accessor multiplies key.id by this same constant before using it as the slot, so
		// reads and writes through any method here meet at one slot for a given key.
		client.vars.setObject(key.id * -2070231395, value, (byte) 16);
	}

	@Override
	public void writeIntIndexed(ParamKey k, int x)
	{
		client.vars.setInt(k.id * -2070231395, x, 462268798);
	}

	@Override
	public Object readObjectTop(ParamKey k)
	{
		return client.vars.getObject(k.id * -2070231395, (byte) 59);
	}

	@Override
	public Object readObjectAt(ParamKey k, byte b)
	{
		try {
			return client.vars.getObject(k.id * -2070231395, (byte) -66);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.x(" + ')');
		}
	}

	@Override
	public int readKeyIntAt(BitFieldDecoder o, int k)
	{
		try {
			// Reads the int stored for the decoder's pendingEntry and returns the bit field the
			// decoder picks out of it.
			return (o.getBitValue(readIntAt(o.pendingEntry, 551355571), (byte) 90));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.d(" + ')');
		}
	}

	@Override
	public void writeIntPair(ParamKey k, int x, int y)
	{
		try {
			client.vars.setInt(k.id * -2070231395, x, -80881266);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.o(" + ')');
		}
	}

	@Override
	public void writeLongAt(ParamKey k, long k2)
	{
		try {
			client.vars.setLong(k.id * -2070231395, k2);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.t(" + ')');
		}
	}

	@Override
	public void writeObjectAt(ParamKey k, Object values, byte b)
	{
		try {
			client.vars.setObject(k.id * -2070231395, values, (byte) 75);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.p(" + ')');
		}
	}

	@Override
	public void copyPair(BitFieldDecoder o, int x, int y) throws CodecException
	{
		try {
			// Read-modify-write: the current int of pendingEntry goes through setBits with x, and
			// the result replaces the stored int for the same key. CodecException is not caught
			// and reaches the caller.
			writeIntPair(o.pendingEntry, o.setBits(readIntAt(o.pendingEntry, 1280586036), x, (byte) -20), -745679225);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.s(" + ')');
		}
	}

	ScriptVarHandler(Client client)
	{
		try {
			this.client = client;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.<init>(" + ')');
		}
	}

	@Override
	public int readInt(ParamKey k)
	{
		return client.vars.getInt(k.id * -2070231395, -1691046913);
	}

	@Override
	public int readKeyInt(BitFieldDecoder o)
	{
		return (o.getBitValue(readIntAt(o.pendingEntry, -713928181), (byte) 101));
	}

	@Override
	public int readKeyIntTop(BitFieldDecoder o)
	{
		return (o.getBitValue(readIntAt(o.pendingEntry, -401277013), (byte) 69));
	}

	@Override
	public void writeIntTop(ParamKey k, int x)
	{
		client.vars.setInt(k.id * -2070231395, x, 1973803075);
	}

	@Override
	public int readIntAt(ParamKey k, int b)
	{
		try {
			return client.vars.getInt(k.id * -2070231395, -1691046913);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.w(" + ')');
		}
	}

	@Override
	public void writeInt(ParamKey k, int x)
	{
		client.vars.setInt(k.id * -2070231395, x, 1931135456);
	}

	@Override
	public void copyKeyAt(BitFieldDecoder o, int x) throws CodecException
	{
		// Same read-modify-write as copyPair, without wrapping runtime exceptions.
		writeIntPair(o.pendingEntry, o.setBits(readIntAt(o.pendingEntry, -1766439591), x, (byte) -86), 1597935949);
	}

	@Override
	public Object readObject(ParamKey k)
	{
		return client.vars.getObject(k.id * -2070231395, (byte) -8);
	}

	@Override
	public int readIntTop(ParamKey k)
	{
		return client.vars.getInt(k.id * -2070231395, -1691046913);
	}

	@Override
	public long readLongAt(ParamKey k, int b)
	{
		try {
			return client.vars.getLong(k.id * -2070231395, (short) 20850);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.a(" + ')');
		}
	}

	@Override
	public void writeLong(ParamKey k, long k2)
	{
		client.vars.setLong(k.id * -2070231395, k2);
	}

	@Override
	public void copyKey(BitFieldDecoder o, int x) throws CodecException
	{
		writeIntPair(o.pendingEntry, o.setBits(readIntAt(o.pendingEntry, -480705066), x, (byte) -76), -115153035);
	}
	
	@Override
	public long readLong(ParamKey k)
	{
		return client.vars.getLong(k.id * -2070231395, (short) 3165);
	}

	@Override
	public void writeObjectTop(ParamKey k, Object values)
	{
		client.vars.setObject(k.id * -2070231395, values, (byte) 85);
	}

	@Override
	public long readLongTop(ParamKey k)
	{
		return client.vars.getLong(k.id * -2070231395, (short) 15145);
	}

	static void pushIsMemberCheck(ScriptState frame, byte b)
	{
		try {
			int[] stack = frame.intStack;
			// index is the slot just below the current decoded size; the result overwrites that
			// slot in place, so the stack size is left unchanged.
			int index = -117934955 * frame.intStackSize - 1;
			int result;
			// The loaded definition is checked against PacketType.current, and 1 or 0 records the
			// outcome. With b of 8 or more, a passing check returns early and leaves the slot as
			// it was.
			if (ScriptRegistry.loader.load(frame.intStack[frame.intStackSize * -117934955 - 1], (short) 10600).hasAnyCheckAtLeast(PacketType.current, (byte) -81)) {
				if (b >= 8)
					return;
				result = 1;
			} else
				result = 0;
			stack[index] = result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.j(" + ')');
		}
	}

	static final void pushFrameRender(ScriptState scriptFrame, int i)
	{
		try {
			ScriptFrame eventTarget;
			// A secondary state dispatches its secondaryFrame and any other state its
			// primaryFrame; a secondary state with i at most 257675921 dispatches nothing.
			if (scriptFrame.secondary) {
				if (i <= 257675921)
					return;
				eventTarget = scriptFrame.secondaryFrame;
			} else
				eventTarget = scriptFrame.primaryFrame;
			ScriptFrame eventTarget1 = eventTarget;
			EventDispatch.dispatch(eventTarget1.widget, eventTarget1.widgetList, scriptFrame, -475677388);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.gt(" + ')');
		}
	}

	static final void setFrameState(Widget widget, WidgetList widgetList, ScriptState scriptFrame, int i)
	{
		try {
			widget.changeType = 545867713;
			// The size is adjusted before it is used as the index, so the value read sits at the
			// new size position; objectId stores that value times the field's multiplier.
			widget.objectId = (scriptFrame.intStack[(scriptFrame.intStackSize -= -1158629699) * -117934955]) * -2130857487;
			// The message is sent only for a widget whose decoded childIndex is -1 while its list
			// is not enabled.
			if (widget.childIndex * -870117321 == -1 && !widgetList.enabled)
				TileUpdateBuilder.sendPlayerMessage(widget.id * -1982078391, (short) 6328);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.hm(" + ')');
		}
	}

	static final void pushMapLookup(ScriptState scriptFrame, int i)
	{
		try {
			// An id of 327683 (5 << 16 | 3) selects renderTables[5], while Bits.forId receives the
			// whole id. The >> keeps the sign, so a negative id gives a negative index and an
			// exception that the catch wraps.
			int componentId = scriptFrame.intStack[(scriptFrame.intStackSize -= -1158629699) * -117934955];
			// the upper 16 bits select the interface
			SpriteLayer.pushComponent(Bits.forId(componentId, (byte) 120), LruCache2.renderTables[componentId >> 16], scriptFrame, -426241485);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.mx(" + ')');
		}
	}

	static final void pushFieldValue(ScriptState scriptFrame, int i)
	{
		try {
			// The object is taken first, then its y is stored into the int stack. Reversing the
			// order would change which slots are used.
			Position position = (Position) scriptFrame.objectStack[(scriptFrame.objectStackSize -= -1049632545) * -611591393];
			scriptFrame.intStack[(scriptFrame.intStackSize -= 1158629699) * -117934955 - 1] = position.y * -1261200043;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.up(" + ')');
		}
	}

	static final void pushBitwiseAnd(ScriptState scriptFrame, byte b)
	{
		try {
			// One size adjustment precedes two reads from adjacent slots, left at the new size
			// index and right one above it. The result is written only after a second adjustment,
			// so both reads must come first.
			int left = scriptFrame.intStack[(scriptFrame.intStackSize -= 1977707898) * -117934955];
			int right = scriptFrame.intStack[1 + -117934955 * scriptFrame.intStackSize];
			scriptFrame.intStack[(scriptFrame.intStackSize -= 1158629699) * -117934955 - 1] = left & right;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.aay(" + ')');
		}
	}

	static final void pushCameraAngle(ScriptState scriptFrame, int i)
	{
		try {
			// Only the default mode with the default profile is handled; any other combination
			// throws, and the catch rethrows it wrapped.
			if (CameraManager.camera.getMode(-1415053649) != Bits.DEFAULT || CameraManager.camera.getProfile(1609297076) != CameraProfile.DEFAULT)
				throw new RuntimeException();
			ModelActor actor = (ModelActor) CameraManager.camera.getSubject(389276134);
			Point2 actorPosition = actor.getTargetPosition(-1268288480);
			CameraTarget target = (CameraTarget) CameraManager.camera.getTarget(-450193232);
			Point2 targetPosition = target.getPosition((byte) -11);
			Point2 delta = Point2.copyOf(actorPosition);
			// delta holds the actor position minus the target position; its x and z feed the
			// angle.
			delta.subtract(targetPosition);
			float angle = Trig.angle(delta.x, delta.z, 429318932);
			// angle scaled into the 14-bit range
			scriptFrame.intStack[(scriptFrame.intStackSize -= 1158629699) * -117934955 - 1] = (int) (angle * 2607.5945876176133) & 16383;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.akj(" + ')');
		}
	}

	static final void pushStateCheck(ScriptState scriptFrame, byte b)
	{
		try {
			int i = (scriptFrame.intStack[(scriptFrame.intStackSize -= -1158629699) * -117934955]);
			int[] stack = scriptFrame.intStack;
			int index = (scriptFrame.intStackSize -= 1158629699) * -117934955 - 1;
			int result;
			// The taken int is an item id, and a decoded kind of 1 writes 1 while any other kind
			// writes 0. A kind of 1 with b at most 2 throws IllegalStateException, which the catch
			// wraps.
			if (ItemRegistry.loader.get(i, 946050749).kind * 1128712313 == 1) {
				if (b <= 2)
					throw new IllegalStateException();
				result = 1;
			} else
				result = 0;
			stack[index] = result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.acu(" + ')');
		}
	}

	public static long fetchRemoteLong(byte b)
	{
		try {
			OutputStreamWriter outputstreamwriter = null;
			InputStream inputstream = null;
			try {
				URL url = (new URL(ColorChannelSource.buildServerUrl("services", false, 252302501) + "m=accountappeal/login.ws"));
				URLConnection urlconnection = url.openConnection();
				urlconnection.setRequestProperty("connection", "close");
				urlconnection.setDoInput(true);
				urlconnection.setDoOutput(true);
				urlconnection.setConnectTimeout(5000);
				outputstreamwriter = (new OutputStreamWriter(urlconnection.getOutputStream()));
				outputstreamwriter.write("data1=req");
				outputstreamwriter.flush();
				inputstream = urlconnection.getInputStream();
				ByteBuffer2 buff = new ByteBuffer2(new byte[1000]);
				for (;;) {
					// Each read asks for the space left in the buffer while the decoded position
					// tracks bytes received; a reply that fills all 1000 bytes returns 0 instead
					// of a value.
					int i = inputstream.read(buff.data, buff.position * 126215893, 1000 - buff.position * 126215893);
					if (i == -1)
						break;
					buff.position += -2044845443 * i;
					if (buff.position * 126215893 >= 1000)
						return 0L;
				}
				// This IllegalStateException is caught by the Exception handler below, so a b
				// other than 1 yields 0 rather than a wrapped error.
				if (b != 1)
					throw new IllegalStateException();
				// The position is reset so the long is read from the start of the reply.
				buff.position = 0;
				long l = buff.readLong(-2035479153);
				return l;
			} catch (Exception exception) {
				// Every failure in the request, IO or runtime, returns 0, the same value as the
				// full-buffer case.
				return 0L;
			} finally {
				// Both streams are closed in order even if the first close fails, because
				// closeQuietly swallows IOException; a runtime exception from close reaches the
				// outer wrapper.
				closeQuietly(outputstreamwriter);
				closeQuietly(inputstream);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.o(" + ')');
		}
	}

	private static void closeQuietly(Closeable closeable)
	{
		// Skipping null lets the caller pass streams that were never opened.
		if (closeable == null)
			return;
		try {
			closeable.close();
		} catch (IOException ioexception) {
		}
	}

	static final void drawSprite(ScriptState scriptFrame, int i)
	{
		try {
			// A single size adjustment precedes four reads from consecutive slots starting at the
			// new size index, in the order x, y, colour, spriteId.
			scriptFrame.intStackSize -= -339551500;
			int x = scriptFrame.intStack[-117934955 * scriptFrame.intStackSize];
			int y = scriptFrame.intStack[-117934955 * scriptFrame.intStackSize + 1];
			int colour = scriptFrame.intStack[scriptFrame.intStackSize * -117934955 + 2];
			int spriteId = scriptFrame.intStack[-117934955 * scriptFrame.intStackSize + 3];
			PlayerMode.sceneRenderer.spawnSprite(StyleLookup.defaultStyle, x, y, spriteId, MixerChannel.INTERFACE.id((byte) 1), SpriteLayer.NONE, 0.0F, 0.0F, null, 0, 256, colour, -1301221986);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.tu(" + ')');
		}
	}

	public static void handleStatusPacket(DataSource source, byte b)
	{
		try {
			// Outside the special game state the data is consumed and discarded, except that a b
			// of 1 returns with the source untouched; in the special state playerStateA reads a
			// segment instead.
			if (!(PropertyDefinition.isSpecialType(2033567995 * unnamed.client.gameState, 188169754))) {
				if (b == 1)
					return;
				source.consume(-1923174584);
			} else
				PlayerSync.playerStateA.readSegment(source, -1538874651);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.x(" + ')');
		}
	}

	static final void printError(String message, int i)
	{
		try {
			// Each %0a becomes a newline before printing, so a%0ab prints Error: a, then b on the
			// next line.
			System.out.println(("Error: " + (StringUtil.replace(message, "%0a", "\n", -1718276988))));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.x(" + ')');
		}
	}

	// integer hash of a grid cell, reduced to 0..255
	static final int hashNoise(int x, int z, int seed)
	{
		try {
			// Multiplications wrap in 32-bit int arithmetic, and masking with 2147483647 clears
			// the sign bit before the shift. For x 0 and z 0, n stays 0, hash is 1376312589, >> 19
			// gives 2625, and & 255 returns 65.
			int n = x + z * 57;
			n = n << 13 ^ n;
			int hash = (n * n * 15731 + 789221) * n + 1376312589 & 2147483647;
			return (hash >> 19 & 255);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pt.i(" + ')');
		}
	}

}
