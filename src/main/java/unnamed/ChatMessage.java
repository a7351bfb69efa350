/*
 * Reads a text string and an id, and whenever a tab is selected passes both to a string-taking
 * script from play, reset, stop or tick. Tick additionally skips the call for small time steps.
 * Static helpers handle entering a pending region, pushing a flag for a script, and choosing a
 * colour tag from the difference between two levels.
 */
package unnamed;

public class ChatMessage extends BaseEffect {

	final int messageId;
	final String text;
	
	ChatMessage(ByteBuffer2 buffer) {
		super(buffer);
		try {
			// The string comes before the id in the encoding, so these reads must stay in this
			// order.
			text = buffer.readCStringRaw(1703023179);
			messageId = buffer.readUShortSmart((byte) -1) * 1614842583;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abi.<init>(" + ')'));
		}
	}
	
	public void play() {
		// A selected tab of -1 means no tab is open, so nothing runs.
		if (-1228114259 * client.selectedTab != -1)
			TileUpdateBuilder.runScriptWithString(client.selectedTab * -1228114259,
					text,
					-2005661465 * this.messageId,
					(byte) -55);
	}
	
	public void reset() {
		if (-1228114259 * client.selectedTab != -1)
			TileUpdateBuilder.runScriptWithString(client.selectedTab * -1228114259,
					text,
					-2005661465 * this.messageId,
					(byte) -112);
	}

	@Override
	public void tick(short dt) {
		try {
			if (-1228114259 * client.selectedTab != -1) {
				// A step of 512 or less returns without running the script; only larger steps
				// trigger it.
				if (dt <= 512)
					return;
				TileUpdateBuilder.runScriptWithString(client.selectedTab * -1228114259,
						text,
						-2005661465 * messageId,
						(byte) -44);
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abi.a(" + ')'));
		}
	}

	public void stop() {
		if (-1228114259 * client.selectedTab != -1)
			TileUpdateBuilder.runScriptWithString(client.selectedTab * -1228114259,
					text,
					-2005661465 * this.messageId,
					(byte) -9);
	}
	
	/**
	 * Returns at once when no scene is pending. Otherwise the size starts from the default
	 * registry, is replaced by the size of the DataSource at the head of the modal queue if there
	 * is one, and is then used both for the spawn request and for the camera update.
	 */
	static final void enterRegion(byte dummy) {
		try {
			if (-1 == -1035837083 * client.pendingSceneId)
				return;
			int width = ScriptOps8.defaultRegistry.getWidth(1015799174);
			int height = ScriptOps8.defaultRegistry.getHeight(99080523);
			DataSource source = (DataSource) client.modalQueue.peek(357069773);
			if (null != source) {
				width = source.getWidth((byte) -43);
				height = source.getHeight((byte) -6);
			}
			if (client.pendingSprite != null) {
				if (dummy <= 16)
					throw new IllegalStateException();
				// When a sprite is pending and the drop target is a slot, hover is locked and the
				// clip and drag bounds are reset to cover the whole viewport.
				if (client.dropTarget == DropType.SLOT) {
					if (dummy <= 16)
						throw new IllegalStateException();
					client.hoverLocked = true;
					client.clipLeft = 0;
					client.clipTop = 0;
					client.dragAnchorX = 1226693559 * GameBootstrap.viewportWidth;
					client.boundsBottom = 44814937 * UpdateDecoder.viewportHeight;
				}
			}
			NetListener.addSpawnRequest(null,
					-1035837083 * client.pendingSceneId,
					0,
					0,
					-1641316675 * GameBootstrap.viewportWidth,
					-837921869 * UpdateDecoder.viewportHeight,
					0,
					0,
					width,
					height,
					-712058875);
			// The camera and hints are updated only when a target exists, and they use the same
			// width and height chosen above.
			if (TargetHolder.target != null)
				SequenceTrigger.updateCameraAndHints(width, height, (byte) 40);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abi.ky(" + ')'));
		}
	}
	
	static final void pushMembershipFlag(ScriptState state, int dummy) {
		try {
			int[] intStack = state.intStack;
			int stackIndex = (state.intStackSize -= 1158629699) * -117934955 - 1;
			boolean flag = false;
			// The flag written to the stack is 1 when the client uses secure mode and 0 otherwise.
			if (client.useSecure) {
				if (dummy <= 65280)
					return;
				flag = true;
			}
			intStack[stackIndex] = flag ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abi.vz(" + ')'));
		}
	}
	
	static String levelDiffColourTag(int baseLvl, int otherLvl, byte dummy) {
		try {
			// The difference is other minus base. The bands are tested from the extremes inward,
			// so each difference lands in the first band that matches: below -9, -6, -3 or 0, then
			// above 9, 6, 3 or 0, with equal levels falling to the last tag. For example, base 50
			// and other 45 gives -5, which matches "< -3".
			int lvlDiff = otherLvl - baseLvl;
			if (lvlDiff < -9) {
				if (dummy <= 16)
					throw new IllegalStateException();
				return ModelDecoder2.colourTag(16711680, (byte) 10);
			}
			if (lvlDiff < -6)
				return ModelDecoder2.colourTag(16723968, (byte) 114);
			if (lvlDiff < -3)
				return ModelDecoder2.colourTag(16740352, (byte) 58);
			if (lvlDiff < 0)
				return ModelDecoder2.colourTag(16756736, (byte) 7);
			if (lvlDiff > 9)
				return ModelDecoder2.colourTag(65280, (byte) 90);
			if (lvlDiff > 6)
				return ModelDecoder2.colourTag(4259584, (byte) 96);
			if (lvlDiff > 3) {
				if (dummy <= 16)
					throw new IllegalStateException();
				return ModelDecoder2.colourTag(8453888, (byte) 40);
			}
			if (lvlDiff > 0)
				return ModelDecoder2.colourTag(12648192, (byte) 36);
			return ModelDecoder2.colourTag(16776960, (byte) 92);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abi.bx(" + ')'));
		}
	}
}
