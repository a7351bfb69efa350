/*
 * Decodes a slot index, one frame index and a duration, then drives the entity of the slot's
 * archive group in one of two ways. With a duration of zero it renders a sprite from a four-entry
 * array; otherwise it applies a single frame for that duration. Play, reset, tick and stop share
 * that branch. The four predicates each query the tooltip manager for the frame index. Static
 * helpers place a widget on a canvas, map a key to a camera flag, and push model info for a
 * script.
 */
package unnamed;

import java.util.Arrays;

public class SpriteAnimation extends BaseEffect {

	final int slotIndex;
	final int[] spriteIndex;
	final int frameIndex;
	final int duration;
	
	SpriteAnimation(ByteBuffer2 buffer) {
		super(buffer);
		try {
			slotIndex = buffer.readUShortSmart((byte) -5) * 1001319623;
			// Every one of the four sprite slots is filled with the same frame index read just
			// after.
			spriteIndex = new int[4];
			frameIndex = buffer.readBigSmartNullable(1262577587) * -1900033357;
			Arrays.fill(spriteIndex, 0, spriteIndex.length, frameIndex * 1883108475);
			// The duration is a big-endian int read after the nullable frame index, and its value
			// selects the rendering path in each lifecycle method.
			duration = buffer.readIntBE(1717175263) * 960068401;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.<init>(" + ')'));
		}
	}
	
	public void play() {
		Entity entity = ArchiveLoader2.groups[-2072636169 * slotIndex]
				.getEntity((byte) 4);
		// A zero duration renders the shared four-entry sprite array; any other value applies one
		// frame that starts at 0 and runs for that duration.
		if (0 == 331611601 * duration)
			Renderer.renderSprite(entity,
					spriteIndex,
					0,
					false,
					-1996554240);
		else
			ComponentView.applyFrames(entity,
					new int[] { frameIndex * 1883108475 },
					new int[] { 0 },
					new int[] { 331611601 * duration },
					-8254947);
	}
	
	boolean isLocked() {
		// The result depends only on the tooltip manager entry for this effect's frame index.
		return ClientUpdater.tooltipManager
			.lookup(1883108475 * frameIndex, 1329224778)
			.check(-1852520142);
	}
	
	public void reset() {
		Entity entity = ArchiveLoader2.groups[-2072636169 * slotIndex]
				.getEntity((byte) 4);
		if (0 == 331611601 * duration)
			Renderer.renderSprite(entity,
					spriteIndex,
					0,
					false,
					-1996554240);
		else
			ComponentView.applyFrames(entity,
					new int[] { frameIndex * 1883108475 },
					new int[] { 0 },
					new int[] { 331611601 * duration },
					2132895258);
	}

	@Override
	public void tick(short dt) {
		try {
			Entity entity = ArchiveLoader2.groups[-2072636169 * slotIndex]
					.getEntity((byte) 4);
			if (0 == 331611601 * duration) {
				if (dt <= 512)
					throw new IllegalStateException();
				Renderer.renderSprite(entity,
						spriteIndex,
						0,
						false,
						-1996554240);
			} else
				ComponentView.applyFrames(entity,
						new int[] { frameIndex * 1883108475 },
						new int[] { 0 },
						new int[] { 331611601 * duration },
						45835896);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.a(" + ')'));
		}
	}
	
	boolean isHidden() {
		return ClientUpdater.tooltipManager
			.lookup(1883108475 * frameIndex, -829626402)
			.check(-1982659914);
	}

	public void stop() {
		Entity entity = ArchiveLoader2.groups[-2072636169 * slotIndex]
				.getEntity((byte) 4);
		if (0 == 331611601 * duration)
			Renderer.renderSprite(entity,
					spriteIndex,
					0,
					false,
					-1996554240);
		else
			ComponentView.applyFrames(entity,
					new int[] { frameIndex * 1883108475 },
					new int[] { 0 },
					new int[] { 331611601 * duration },
					349838114);
	}
	
	@Override
	boolean isReady(byte dummy) {
		try {
			return ClientUpdater.tooltipManager
				.lookup(1883108475 * frameIndex, 597371643)
					.check(110771598);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.x(" + ')'));
		}
	}
	
	boolean isEnabled() {
		return ClientUpdater.tooltipManager
			.lookup(1883108475 * frameIndex, -1746593773)
			.check(261721348);
	}
	
	static void layoutWidget(Widget widget, int canvasW, int canvasH, byte dummy) {
		try {
			// Horizontal mode 0 uses the start value directly. Mode 1 centres the widget and adds
			// the start value, so canvas 800, width 200 and start 10 give (800-200)/2+10 = 310.
			// Mode 2 aligns to the right edge, inset by the start value. Mode 3 scales the start
			// value by the canvas with >>14, treating it as a fraction out of 16384, so 8192 on
			// 800 gives 400. Mode 4 centres and adds the scaled offset, and any other mode
			// right-aligns minus the scaled offset.
			if (widget.sizeModeX == 0)
				widget.posX = -1096207695 * widget.startX;
			else if (widget.sizeModeX == 1) {
				if (dummy <= 0)
					throw new IllegalStateException();
				widget.posX = 1905236581 * ((canvasW - -719017229 * widget.width) / 2 + widget.startX * 796257373);
			} else if (widget.sizeModeX == 2) {
				if (dummy <= 0)
					return;
				widget.posX = 1905236581 * (canvasW - widget.width * -719017229 - 796257373 * widget.startX);
			} else if (3 == widget.sizeModeX)
				widget.posX = 1905236581 * (canvasW * (796257373 * widget.startX) >> 14);
			else if (widget.sizeModeX == 4)
				widget.posX = 1905236581 * ((canvasW - -719017229 * widget.width) / 2 + (widget.startX * 796257373 * canvasW >> 14));
			else
				widget.posX = 1905236581 * (canvasW - -719017229 * widget.width - (796257373 * widget.startX * canvasW >> 14));
			// The vertical modes mirror the horizontal ones, using the canvas height, the widget
			// height and the start Y value.
			if (0 == widget.sizeModeY) {
				if (dummy <= 0)
					throw new IllegalStateException();
				widget.posY = 1865858257 * widget.startY;
			} else if (widget.sizeModeY == 1)
				widget.posY = -551825027 * ((canvasH - 908189925 * widget.height) / 2 + -1017825051 * widget.startY);
			else if (widget.sizeModeY == 2) {
				if (dummy <= 0)
					throw new IllegalStateException();
				widget.posY = -551825027 * (canvasH - 908189925 * widget.height - -1017825051 * widget.startY);
			} else if (widget.sizeModeY == 3) {
				if (dummy <= 0)
					throw new IllegalStateException();
				widget.posY = -551825027 * (widget.startY * -1017825051 * canvasH >> 14);
			} else if (4 == widget.sizeModeY) {
				if (dummy <= 0)
					return;
				widget.posY = -551825027 * ((canvasH - widget.height * 908189925) / 2 + (canvasH * (-1017825051 * widget.startY) >> 14));
			} else
				widget.posY = -551825027 * (canvasH - widget.height * 908189925 - (canvasH * (widget.startY * -1017825051) >> 14));
			// Restricted mode keeps the widget inside the canvas. The only exit is a widget whose
			// model index is 0 and whose type is non-zero, which returns before any clamping.
			if (client.restrictedMode) {
				if (dummy <= 0)
					throw new IllegalStateException();
				if (client.getModel(widget).modelIndex * -1114002871 == 0) {
					if (0 != -1371795959 * widget.type)
						return;
					if (dummy <= 0)
						throw new IllegalStateException();
				}
				// A negative position is pinned to 0, and a widget that overhangs the far edge is
				// moved back so that its far edge sits exactly on the canvas edge.
				if (1320191853 * widget.posX < 0)
					widget.posX = 0;
				else if (1320191853 * widget.posX + widget.width * -719017229 > canvasW)
					widget.posX = 1905236581 * (canvasW - widget.width * -719017229);
				if (-1928073259 * widget.posY < 0) {
					if (dummy <= 0)
						throw new IllegalStateException();
					widget.posY = 0;
				} else if (widget.height * 908189925 + -1928073259 * widget.posY > canvasH) {
					if (dummy <= 0)
						throw new IllegalStateException();
					widget.posY = -551825027 * (canvasH - 908189925 * widget.height);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.kw(" + ')'));
		}
	}
	
	public static int mapFlagState(int stateKey, byte dummy) {
		try {
			// The key is compared with three camera keys in a fixed order, and the first match
			// returns its flag as 1 or 0. A key that matches none returns -1, and if two camera
			// keys are equal the earlier check wins.
			if (-1675015413 * Camera.keyA == stateKey) {
				if (dummy == 1)
					throw new IllegalStateException();
				return Camera.flagAlpha ? 1 : 0;
			}
			if (stateKey == -719190519 * Camera.keyB) {
				if (dummy == 1)
					throw new IllegalStateException();
				return Camera.sceneMode ? 1 : 0;
			}
			if (213380895 * Camera.keyC2 == stateKey) {
				if (dummy == 1)
					throw new IllegalStateException();
				return Camera.flagC ? 1 : 0;
			}
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.ct(" + ')'));
		}
	}
	
	static final void pushModelInfo(ScriptState state, int dummy) {
		try {
			// One int is taken from the stack. Its upper 16 bits choose the render table, so kind
			// 196613 (3 << 16 | 5) uses table 3, while the whole value is used for the definition
			// lookup.
			int kind = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			HashUtil.pushModel(DefinitionLookup.lookup(kind, (byte) 92),
					LruCache2.renderTables[kind >> 16],
					state,
					1112370531);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abj.jd(" + ')'));
		}
	}
}
