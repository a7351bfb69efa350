/*
 * Base for effects keyed by a variable id, with a bit offset and bit count decoded after it. Each
 * of the four predicates fetches the shared-buffer slot for the id and combines the slot's value
 * with the tooltip manager check for the slot's sequence id.
 */
package unnamed;

public abstract class VarpBitCondition extends BaseEffect {

	final int varpId;
	final int bitOffset;
	final int bitCount;
	
	VarpBitCondition(ByteBuffer2 buffer) {
		super(buffer);
		try {
			varpId = 1103273541 * buffer.readUShortSmart((byte) -88);
			bitOffset = buffer.readUShortSmart((byte) -29) * -1212502205;
			// The bit count is a single unsigned byte, unlike the two smart-encoded fields before
			// it.
			bitCount = -1719917811 * buffer.readUByte2((byte) -35);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abm.<init>(" + ')'));
		}
	}
	
	boolean isEnabled() {
		Slot slot = CameraController2.sharedBuffers
			.getBuffer(1866122381 * varpId, (byte) -44);
		// The non-short-circuit & evaluates both sides, so the tooltip lookup and check run even
		// when the slot value is false; changing it to && would skip those calls.
		return slot.getValue(-1171181653)
			& (ClientUpdater.tooltipManager
				.lookup(slot.sequenceId * -368127935, 2008753859)
				.check(264925170));
	}

	boolean isHidden() {
		Slot slot = CameraController2.sharedBuffers
			.getBuffer(1866122381 * varpId, (byte) -119);
		return (slot.getValue(204231797)
			& (ClientUpdater.tooltipManager
				.lookup(slot.sequenceId * -368127935, 991055245)
				.check(-240714839)));
	}
	
	boolean isLocked() {
		Slot slot = CameraController2.sharedBuffers
			.getBuffer(1866122381 * varpId, (byte) -15);
		return slot.getValue(-1584339426)
			& (ClientUpdater.tooltipManager
				.lookup(slot.sequenceId * -368127935, -1703505455)
				.check(425219883));
	}
	
	@Override
	boolean isReady(byte dummy) {
		try {
			Slot slot = CameraController2.sharedBuffers
				.getBuffer(1866122381 * varpId, (byte) -27);
			return slot.getValue(-1005160766)
				& (ClientUpdater.tooltipManager
						.lookup(slot.sequenceId * -368127935, -1155106033)
						.check(-1015057923));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abm.x(" + ')'));
		}
	}
	
	static final void sendStringScript(ScriptState state, int dummy) {
		try {
			// Takes the top entry of the object stack and sends it as a chat message; a non-String
			// entry makes the cast throw, and the catch below wraps that exception.
			NetworkSender.sendChatMessage(((String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393]),
					-1065456876);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abm.akb(" + ')'));
		}
	}
	
	static final void pushCameraPosition(ScriptState state, int dummy) {
		try {
			// Pops one int and opens it against the state's active object cast to Actor. The three
			// screen coordinates are then pushed in order, which leaves index 2 on top of the
			// stack.
			ParamProvider
				.openWidget((Actor) state.activeObject,
						state.intStack[(state.intStackSize -= -1158629699) * -117934955],
						true,
						-545104263);
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[0];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[1];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int) client.screenPos[2];
			return;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abm.aus(" + ')'));
		}
	}
}
