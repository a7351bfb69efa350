/*
 * Decodes a slot, a destination packed into one int, a one-byte height and a delay, and starts the
 * slot's archive group with these values from play, tick, reset and stop. The static resetWorld
 * tears down and rebuilds client scene state, centres a new focus actor and sets the camera. Two
 * script ops dispatch a widget option and push a table count.
 */
package unnamed;

public class WorldEffect extends BaseEffect {

	final int slot;
	final int destY;
	final int destX;
	final int delay;
	final int height;
	
	WorldEffect(ByteBuffer2 buffer) {
		super(buffer);
		try {
			slot = buffer.readUShortSmart((byte) -63) * 2060907101;
			// One 32-bit int holds both coordinates: the unsigned upper 16 bits give destX and the
			// lower 16 bits give destY. For example, 6553650 (100 << 16 | 50) yields destX 100 and
			// destY 50.
			int flags = buffer.readIntBE(1229301742);
			destX = -1222908747 * (flags >>> 16);
			destY = -1608214043 * (flags & 0xFFFF);
			height = buffer.readUByte2((byte) -9) * 734704645;
			delay = buffer.readSmartOffset(2132294356) * 1451337951;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abl.<init>(" + ')'));
		}
	}
	
	public void play() {
		// The four lifecycle methods make this same start call and differ only in the final byte
		// argument.
		ArchiveLoader2.groups[94073333 * slot]
				.start(destX * -1622349411,
						-760022035 * this.destY,
						height * 1115027661,
						2109477663 * delay, (byte) -24);
	}
	
	public static void resetWorld(boolean dummy, int newSceneId) {
		try {
			// Scene teardown happens only when the flag is true; the overlay, focus and camera
			// reset below runs in both cases.
			if (dummy) {
				if (client.pendingSceneId * -1035837083 != -1) {
					if (newSceneId == 168081138)
						throw new IllegalStateException();
					Sound.stopSound(-1035837083 * client.pendingSceneId, (byte) -78);
				}
				// Every entry in the widget cache is removed. When an invalid entry is met, the
				// scan restarts from the first entry and stops if the cache is empty.
				for (Item plane = (Item) client.widgetCache.first((short) 11525); null != plane; plane = (Item) client.widgetCache
						.next(-1199785896)) {
					if (!plane.isValid(1274948337)) {
						if (newSceneId == 168081138)
							throw new IllegalStateException();
						plane = (Item) client.widgetCache.first((short) 25520);
						if (null == plane)
							break;
					}
					Region2.removeItem(plane, true, false, -2037126312);
				}
				client.pendingSceneId = 393877395;
				// A fresh table replaces the drained cache before the start region from the
				// current defaults becomes the pending scene.
				client.widgetCache = new NodeTable(8);
				SceneObjectDraw.initArrays(65594622);
				client.pendingSceneId = DefaultsHolder.current.startRegion * -710877201;
				// The scene is cleared, the platform reset and listeners notified only when the
				// start region is not -1.
				if (-1 != -1035837083 * client.pendingSceneId) {
					if (newSceneId == 168081138)
						return;
					Navigation.clearScene(false, (byte) -94);
					Platform.reset(2084311165);
					NamedAction.notifyIfPresent(client.pendingSceneId * -1035837083,
							null,
							626394860);
				}
			}
			MovementController.clearLabels((byte) 1);
			ItemHandler.pendingFlag = false;
			ValueType.setupOverlay((byte) -105);
			client.hoverOption = 1547059471;
			Cache.setPlane(-2054876221 * client.currentPlane, 418046489);
			ViewportState.focus = new Npc(null);
			// World coordinates are tile counts times 512, halved to reach the centre, while the
			// path arrays hold tile units. For example, a width of 104 places the actor at 26624,
			// with path X 52.
			ViewportState.focus.setPosition(client.world.getWidth(-1920759431) * 512 / 2,
							0.0F,
							client.world.getHeight(-299140854) * 512 / 2);
			ViewportState.focus.pathX[0] = client.world.getWidth(-1920759431) / 2;
			ViewportState.focus.pathZ[0] = client.world.getHeight(-1975826598) / 2;
			// Both camera components are zeroed first, so mode 5 overwrites them and every other
			// mode leaves the smoothing update to begin from zero.
			Page.cameraZ = Region2.cameraX = 0;
			if (5 == Transform.mode * 1225671807) {
				// The << 9 shift multiplies by 512, the same tile-to-world scale used for the
				// focus position above.
				Region2.cameraX = (-1442878245 * MusicPlayer2.targetX << 9) * -1839219881;
				Page.cameraZ = (261955965 * (WidgetList.sequence * 1399412447 << 9));
			} else
				SceneEffect.updateCameraSmoothing(1411064166);
			client.world.getSection((byte) 64).refresh((byte) -17);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception,
					("abl.fg(" + ')'));
		}
	}
	
	@Override
	public void tick(short dt) {
		try {
			ArchiveLoader2.groups[94073333 * slot]
					.start(destX * -1622349411,
							-760022035 * this.destY,
							height * 1115027661,
							2109477663 * delay, (byte) 37);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abl.a(" + ')'));
		}
	}
	
	public void reset() {
		ArchiveLoader2.groups[slot * 94073333].start(destX * -1622349411,
				-760022035 * this.destY,
				1115027661 * height,
				delay * 2109477663,
				(byte) 58);
	}

	public void stop() {
		ArchiveLoader2.groups[slot * 94073333].start(destX * -1622349411,
				-760022035 * this.destY,
				1115027661 * height,
				delay * 2109477663,
				(byte) 10);
	}
	
	static final void handleWidgetOp(Widget widget, ScriptState state, int dummy) {
		try {
			state.intStackSize -= 1977707898;
			// The first int is stored one-based, so the index is reduced by 1. A pushed 1 becomes
			// option 0 and 10 becomes option 9; 0 or 11 falls outside 0..9 and reaches the
			// RuntimeException below.
			int opIndex = state.intStack[state.intStackSize * -117934955] - 1;
			int opValue = state.intStack[state.intStackSize * -117934955 + 1];
			if (opIndex >= 0) {
				if (dummy == -478760860)
					throw new IllegalStateException();
				if (opIndex <= 9) {
					WidgetOpener.openWidgetOp(widget, opIndex, opValue, state, 1075926359);
					return;
				}
			}
			throw new RuntimeException();
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception,
					("abl.jc(" + ')'));
		}
	}
	
	static final void pushFieldValue(ScriptState state, int dummy) {
		try {
			// Pushes the current entry count of the shared slot table onto the int stack.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1685253077 * SlotTable.table.count;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception,
					("abl.za(" + ')'));
		}
	}
}
