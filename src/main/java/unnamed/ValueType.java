/*
 * Defines four value type constants, each pairing a code, an index and a Java class: INT_TYPE
 * (code 1, index 0, Integer), LONG_TYPE (2, 1, Long), STRING_TYPE (0, 2, String) and ARRAY_TYPE
 * (3, 3, Position). Through IdProvider, getId, getCode and getIndex all return the index, not the
 * code field. The remaining static methods serve client scripts and drawing, mostly reading ints
 * from a ScriptState's int stack and passing them to widgets or lookup tables.
 */
package unnamed;

import java.awt.Container;

public class ValueType implements IdProvider {

	public final Class javaClass;

	public static final ValueType LONG_TYPE;
	/**
	 * Read only through this public field; no IdProvider method returns it.
	 */
	public final int code;

	public static final ValueType STRING_TYPE;

	public static final ValueType INT_TYPE = new ValueType(1, 0, Integer.class);
	final int index;

	static final ValueType ARRAY_TYPE;

	@Override
	public int getCode() {
		return -1021450145 * index;
	}

	public static ValueType[] valuesCopy(int i) {
		try {
			return new ValueType[]{LONG_TYPE, STRING_TYPE, INT_TYPE, ARRAY_TYPE};
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.o(" + ')');
		}
	}

	@Override
	public int getIndex() {
		return -1021450145 * index;
	}

	ValueType(int code, int index, Class javaClass) {
		try {
			this.code = code * 1735367569;
			this.index = index * -1019841633;
			this.javaClass = javaClass;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.<init>(" + ')');
		}
	}

	@Override
	public int getId(int i) {
		try {
			return -1021450145 * index;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.a(" + ')');
		}
	}

	/**
	 * Each call returns a new array, ordered LONG, STRING, INT, ARRAY rather than by index.
	 */
	public static ValueType[] values() {
		return new ValueType[]{LONG_TYPE, STRING_TYPE, INT_TYPE, ARRAY_TYPE};
	}

	public static ValueType[] valuesAlt() {
		return new ValueType[]{LONG_TYPE, STRING_TYPE, INT_TYPE, ARRAY_TYPE};
	}

	/**
	 * Replaces ChatFlag.instance with a new MenuItem whose text is resolved from the default
	 * prefixes for client.language.
	 */
	static void setupOverlay(byte flag) {
		try {
			ChatFlag.instance = new MenuItem(ChatPrefixes.defaultPrefixes.resolve(client.language, (byte) 9), "", 1203991057 * client.hoverOption, 1006, -1, 0L, 0, 0, true, false, 0L, true);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.s(" + ')');
		}
	}

	/**
	 * Prefers ClientState.container, then ProfileDefaults.frame, then the applet.
	 */
	public static Container getActiveContainer(int i) {
		// When a container or frame is found, i must equal 267661835 or the call throws; the
		// applet fallback skips that check.
		try {
			if (ClientState.container != null) {
				if (i != 267661835) {
					throw new IllegalStateException();
				}
				return ClientState.container;
			}

			if (ProfileDefaults.frame != null) {
				if (i != 267661835) {
					throw new IllegalStateException();
				}
				return ProfileDefaults.frame;
			}

			return AppletContext.applet;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.z(" + ')');
		}
	}

	// Types 9 to 11 are rotated variants of types 1 and 8
	static void drawTiledSprite(Actor2 itemCache, byte[][][] tiles, int flag, int x, int y, int width, int height, int srcX, int srcY, int type, int rotation, int shade, int guard) {
		try {

			// A type or flag of 0 draws nothing. Type 9 with rotation 3 becomes type 1 with
			// rotation 0, and type 10 with rotation 0 becomes type 1 with rotation 3; the tile
			// drawn is tiles[type - 1][rotation].
			if (0 != type && flag != 0) {

				if (9 == type) {
					if (guard >= 36700201) {
						throw new IllegalStateException();
					}
					type = 1;
					rotation = 1 + rotation & 3;
				}

				if (type == 10) {
					if (guard >= 36700201) {
						return;
					}
					type = 1;
					rotation = rotation + 3 & 3;
				}

				if (11 == type) {
					if (guard >= 36700201) {
						return;
					}
					type = 8;
					rotation = rotation + 3 & 3;
				}

				itemCache.drawTile(x, y, srcX, srcY, width, height, tiles[type - 1][rotation], flag, shade);

			}

		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.o(" + ')');
		}
	}

	/**
	 * Takes one int from the script stack. When it differs from widget.varId, -1 clears the
	 * animator and any other value initialises it, creating one if needed, before the id is stored
	 * and the widget refreshed. A widget whose childIndex reads -1 is then scheduled by its id
	 * when children is not enabled.
	 */
	static final void updateInteraction(Widget widget, WidgetList children, ScriptState frame, int guard) {
		try {
			int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];

			if (1604114769 * widget.varId != value) {

				if (value != -1) {

					if (widget.animator == null) {

						if (guard >= 52239966) {
							throw new IllegalStateException();
						}

						widget.animator = new WidgetAnimState();
					}

					widget.animator.init(value, 1427162742);
				}
				else {
					widget.animator = null;
				}

				widget.varId = -1573777487 * value;
				SpriteRegistry.refresh(widget, 1481191054);

			}

			if (-1 == -870117321 * widget.childIndex) {

				if (guard >= 52239966) {
					throw new IllegalStateException();
				}

				if (!children.enabled) {
					Task.schedule(widget.id * -1982078391, -697172947);
				}

			}

		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.di(" + ')');
		}
	}

	/**
	 * Returns 20 when status.order reads 1 and 12 otherwise, including for a null status.
	 */
	static final int getMenuSpacing(ActionKind status, int guard) {
		try {
			if (status == null) {
				return 12;
			}
			else {
				switch (status.order * 777808925) {
					case 1:
						return 20;
					default:
						return 12;
				}
			}
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.o(" + ')');
		}
	}

	/**
	 * The upper 16 bits of the value pick the table in LruCache2.renderTables, so 0x00030005
	 * selects renderTables[3].
	 */
	static final void openComponent(ScriptState frame, short flag) {
		try {
			int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
			ReachRequest.dispatch(Bits.extract(value, (byte) 45), LruCache2.renderTables[value >> 16], frame, (byte) 34);
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.oc(" + ')');
		}
	}

	/**
	 * The first int taken is the value and the second the slot; slots 1 to 10 map to setSlot
	 * indices 0 to 9, and any other slot is ignored.
	 */
	static final void setSlotValue(Widget widget, WidgetList children, ScriptState frame, int guard) {
		try {
			int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
			int slot = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];

			if (slot >= 1) {

				if (guard <= -1583105370) {
					throw new IllegalStateException();
				}

				if (slot <= 10) {

					widget.setSlot(slot - 1, value, -1052212529);

				}

			}

		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "nr.jn(" + ')');
		}
	}

	static {
		LONG_TYPE = new ValueType(2, 1, Long.class);
		STRING_TYPE = new ValueType(0, 2, String.class);
		ARRAY_TYPE = new ValueType(3, 3, Position.class);
	}
}
