/*
 * Decodes a slot index and four values from a buffer, then applies them to the
 * IdConditionMatcher.entryCache entry at that slot through configure. The values are passed in the
 * order startX, startY, endY, endX. render, tick, execute and update all make this same call.
 * closeInterface refreshes an interface's widget tree once it has loaded. invokeScriptHandler
 * passes the widget of the script's secondary or primary frame to EntityListener.handle.
 */
package unnamed;

public class SequenceTask extends BaseEffect {

	final int endY;

	final int startY;

	final int startX;

	final int slot;

	final int endX;

	/**
	 * The four dispatch methods differ only in the trailing byte they pass to configure.
	 */
	public void render() {
		IdConditionMatcher.entryCache[1515537841 * slot].configure(this.startX * 1992635497, 1060018617 * this.startY, 1189606305 * this.endY, 34054469 * this.endX, (byte) 36);
	}

	SequenceTask(ByteBuffer2 buffer) {
		super(buffer);

		try {
			// The reads consume the buffer in sequence: a smart-encoded slot, a 4-byte int, then
			// two unsigned bytes. Reordering them would assign the wrong bytes.
			this.slot = buffer.readUShortSmart((byte) -79) * -888544431;
			// The high 16 bits become startY and the low 16 bits become endY. A packed value of
			// 196615 splits into 3 and 7.
			int packedY = buffer.readIntBE(2080525879);
			this.startY = (packedY >>> 16) * -1560568695;
			this.endY = 1172222049 * (packedY & 65535);
			this.startX = buffer.readUByte2((byte) -34) * 2078514137;
			this.endX = buffer.readUByte2((byte) -59) * 30001549;
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acy.<init>(" + ')');
		}
	}

	@Override
	public void tick(short guard) {
		try {
			IdConditionMatcher.entryCache[1515537841 * this.slot].configure(this.startX * 1992635497, 1060018617 * this.startY, 1189606305 * this.endY, 34054469 * this.endX, (byte) 32);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acy.a(" + ')');
		}
	}

	public void execute() {
		IdConditionMatcher.entryCache[1515537841 * this.slot].configure(this.startX * 1992635497, 1060018617 * this.startY, 1189606305 * this.endY, 34054469 * this.endX, (byte) -32);
	}

	public void update() {
		IdConditionMatcher.entryCache[1515537841 * this.slot].configure(this.startX * 1992635497, 1060018617 * this.startY, 1189606305 * this.endY, 34054469 * this.endX, (byte) -80);
	}

	/**
	 * The event dispatch runs only once InterfaceLoader.load reports the interface as loaded.
	 * Until then renderTables[interfaceId] is not touched.
	 */
	static final void closeInterface(int interfaceId, int guard) {
		try {
			if(!InterfaceLoader.load(interfaceId, null, (short) 10222)) {
				// When loading fails, nothing is updated. Only a guard of 1415723578 turns that
				// case into an exception.
				if(guard == 1415723578) {
					throw new IllegalStateException();
				}
			} else {
				LocationKey.updateWidgetTree(LruCache2.renderTables[interfaceId].baseChildren, -1, 784750365);
			}

		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acy.lq(" + ')');
		}
	}

	static final void invokeScriptHandler(ScriptState script, int guard) {
		try {
			// The script's secondary flag picks which frame's widget is handled.
			EntityListener.handle((script.secondary ? script.secondaryFrame : script.primaryFrame).widget, script, 1142196357);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acy.ba(" + ')');
		}
	}

}
