/*
 * Helpers for the client's shared static state, plus an instance record that readFrom fills from a
 * ByteReader with three strings and two RecordEntry arrays. Script-op handlers pop operands from a
 * ScriptState stack and push results back. drawMinimapSprite rotates and scales an offset around a
 * widget's centre before drawing a cell, and toCp1252Byte maps a char to one byte.
 * resetClientState clears connection, scene and interface state in a fixed order. Most methods
 * rethrow any RuntimeException through MapRegionLoader.wrapException with a short tag string.
 */
package unnamed;

public class ClientUtil {

	/**
	 * Null when readFrom reads a secondary count of zero, otherwise one RecordEntry per counted
	 * entry.
	 */
	public RecordEntry[] secondaryEntries;

	public String name;

	public String title;

	public String label;

	/**
	 * Null when readFrom reads a primary count of zero, so readers must check for null rather than
	 * for an empty array.
	 */
	public RecordEntry[] primaryEntries;

	static StyleConstants background;

	public static int pendingCount;

	/**
	 * Reads name, label and title, then both counts, then every primary entry and then every
	 * secondary entry; all reads share one reader, so changing the order would misalign the rest
	 * of the stream.
	 */
	void readFrom(ByteReader reader, int i) {
		try {
			this.name = reader.readStringChecked(1751182134);
			this.label = reader.readStringChecked(-1269623470);
			this.title = reader.readStringChecked(486888063);
			int primaryCount = reader.readUnsignedShort(-1709565349);
			int secondaryCount = reader.readUnsignedShort(-2096179463);

			RecordEntry[] primary;
			if (primaryCount == 0) {
				if (i == 1568498605) {
					throw new IllegalStateException();
				}
				primary = null;
			} else {
				primary = new RecordEntry[primaryCount];
			}
			primaryEntries = primary;

			RecordEntry[] secondary;
			if (0 == secondaryCount) {
				if (i == 1568498605) {
					throw new IllegalStateException();
				}
				secondary = null;
			} else {
				secondary = new RecordEntry[secondaryCount];
			}
			secondaryEntries = secondary;
			// The primary loop must finish before the secondary loop starts because both consume
			// the same reader in sequence.
			for (int j = 0; j < primaryCount; j++) {
				this.primaryEntries[j] = new RecordEntry();
				this.primaryEntries[j].readFrom(reader, (byte) -32);
			}
			for (int j = 0; j < secondaryCount; j++) {
				this.secondaryEntries[j] = new RecordEntry();
				this.secondaryEntries[j].readFrom(reader, (byte) 65);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.o(" + ')');
		}
	}

	ClientUtil() {
		try {
			// nothing
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.<init>(" + ')');
		}
	}

	/**
	 * Stores i as the new world index only when ActionOption.canOpenMenu allows it; otherwise
	 * nothing changes.
	 */
	public static void setWorldIndex(int i, int i1) {
		try {
			if (!ActionOption.canOpenMenu(1128964017)) {
				if (i1 == -285690570) {
					throw new IllegalStateException();
				}
			} else {
				// A changed index replaces ItemHandler.sessionIdLow before the new value is
				// stored; storing the same index leaves it as it was.
				if (803013737 * ItemHandler.grandExchangeOfferWorldComparator != i) {
					ItemHandler.sessionIdLow = 9061123441261881309L;
				}
				ItemHandler.grandExchangeOfferWorldComparator = 1290324953 * i;
				// updateClientState is called with 0 after every accepted store, whether or not
				// the index changed.
				ModelLocation.updateClientState(0, (byte) 63);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.d(" + ')');
		}
	}

	/**
	 * Draws cell at offset (dx, dy) from the centre of the widget placed at (x, y), rotated by the
	 * camera angle and, outside mode 2, shrunk by zoom; a null cell draws nothing.
	 */
	static void drawMinimapSprite(Widget widget, CameraState camera, int x, int y, int dx, int dy, Cell cell, int flag) {
		try {
			if (null == cell) {
				if (flag >= 1179682240) {
					return;
				}
			} else {
				int angleIndex;
				// The angle is masked with 0x3fff to keep it within 0 to 16383 as a Trig table
				// index; mode 3 adds the orientation angle to cameraYawBase, mode 2 uses
				// cameraYaw2 alone, and other modes add cameraYawBase to cameraYaw2.
				if (Transform.mode * 1225671807 == 3) {
					angleIndex = (int) (Hardware.orientation.getAngle((byte) -82) * 2607.5945876176133) + unnamed.client.cameraYawBase * -301202637 & 0x3fff;
				} else if (Transform.mode * 1225671807 == 2) {
					if (flag >= 1179682240) {
						return;
					}
					angleIndex = (int) unnamed.client.cameraYaw2 & 0x3fff;
				} else {
					angleIndex = (int) unnamed.client.cameraYaw2 + -301202637 * unnamed.client.cameraYawBase & 0x3fff;
				}
				// Offsets beyond a circle of half the widget's larger side plus 10 are dropped;
				// for width 100 and height 80 the radius is 60, so (30, 50) with 900 + 2500 = 3400
				// ≤ 3600 is drawn, but (40, 50) with 4100 is not.
				int radius = Math.max(widget.width * -719017229 / 2, 908189925 * widget.height / 2) + 10;
				if (dx * dx + dy * dy > radius * radius) {
					return;
				}
				int sinValue = Trig.sine[angleIndex];
				int cosValue = Trig.cosine[angleIndex];

				if (Transform.mode * 1225671807 != 2) {
					if (flag >= 1179682240) {
						return;
					}
					// Dividing by 256 plus the zoom shrinks both factors as zoom grows; at zoom
					// 256 they halve, and at zoom 0 they stay unchanged.
					sinValue = 256 * sinValue / (256 + -703526097 * unnamed.client.cameraZoom2);
					cosValue = cosValue * 256 / (-703526097 * unnamed.client.cameraZoom2 + 256);
				}
				// Rotates the offset by the angle; the products are shifted right by 14 bits
				// before being used as screen offsets.
				int screenX = sinValue * dy + cosValue * dx >> 14;
				int screenY = dy * cosValue - dx * sinValue >> 14;

				// screenY is subtracted from the centre, so positive dy moves the cell up; half
				// the cell's size is removed so the cell is centred on the point. A non-null
				// camera selects the masked draw, which also receives x and y.
				if (null != camera) {
					cell.drawMasked(screenX + (x + -719017229 * widget.width / 2) - cell.getWidth() / 2, y + widget.height * 908189925 / 2 - screenY - cell.getHeight() / 2, camera, x, y);
				} else {
					cell.draw(-719017229 * widget.width / 2 + x + screenX - cell.getWidth() / 2, y + widget.height * 908189925 / 2 - screenY - cell.getHeight() / 2);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.e(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack; when ChannelSampler.readIntArray returns non-null for
	 * it, the last character is dropped before ScriptOps3.popArgs builds the listener from it and
	 * the state.
	 */
	static final void setCommandText(Widget widget, WidgetList widgetList, ScriptState scriptState, int i) {
		try {
			String s = (String) scriptState.objectStack[(scriptState.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(s, scriptState, (byte) -7) != null) {
				s = s.substring(0, s.length() - 1);
			}
			widget.textListener = ScriptOps3.popArgs(s, scriptState, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.lh(" + ')');
		}
	}

	// setCommandText under the name the script op taking the component from the stack calls it by.
	static final void handleWidget(Widget widget, WidgetList widgetList, ScriptState scriptState, byte guard) {
		setCommandText(widget, widgetList, scriptState, guard);
	}

	/**
	 * Pops an index, reads client.overlays at that index and pushes its value into the slot the
	 * index occupied; an index out of range throws and is wrapped.
	 */
	static final void pushActorParam(ScriptState scriptState, int i) {
		try {
			int index = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = 1088244331 * unnamed.client.overlays[index].value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.zy(" + ')');
		}
	}

	/**
	 * Chars 1 to 127 and 160 to 255 map to their own value, and each listed char maps to a byte
	 * from -128 to -97. Anything else, including '\0' and 128 to 159, yields 63. Many branches
	 * throw IllegalStateException when mode is 7 or less, so callers pass a larger mode.
	 */
	public static byte toCp1252Byte(char c, byte mode) {
		try {
			if (c > '\0') {
				if (mode <= 7) {
					throw new IllegalStateException();
				}
				if (c < '\u0080') {
					return (byte) c;
				}
			}
			// Chars from 160 to 255 skip the table and are cast directly, so U+00E9 (233) becomes
			// -23 as a signed byte.
			if ((c < '\u00a0') || (c > '\u00ff')) {
				if (c == '\u20ac') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -128;
				}

				if (c == '\u201a') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -126;
				}
				if (c == '\u0192') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -125;
				}
				if ('\u201e' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -124;
				}
				if (c == '\u2026') {
					return -123;
				}
				if ('\u2020' == c) {
					return -122;
				}
				if ('\u2021' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -121;
				}
				if ('\u02c6' == c) {
					return -120;
				}
				if (c == '\u2030') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -119;
				}
				if ('\u0160' == c) {
					return -118;
				}
				if ('\u2039' == c) {
					return -117;
				}
				if (c == '\u0152') {
					return -116;
				}
				if ('\u017d' == c) {
					return -114;
				}
				if (c == '\u2018') {
					return -111;
				}
				if ('\u2019' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -110;
				}
				if (c == '\u201c') {
					return -109;
				}
				if ('\u201d' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -108;
				}

				if ('\u2022' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -107;
				}
				if (c == '\u2013') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -106;
				}
				if (c == '\u2014') {
					return -105;
				}
				if ('\u02dc' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -104;
				}
				if (c == '\u2122') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -103;
				}
				if ('\u0161' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -102;
				}
				if ('\u203a' == c) {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -101;
				}
				if (c == '\u0153') {
					return -100;
				}
				if (c == '\u017e') {
					if (mode <= 7) {
						throw new IllegalStateException();
					}
					return -98;
				}
				if ('\u0178' == c) {
					return -97;
				}
				// Unlisted chars fall back to 63, the ASCII code of '?'.
				return 63;
			}
			return (byte) c;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.o(" + ')');
		}
	}

	/**
	 * Returns ColorChannelSource's server URL built for the "www" prefix with the flag false.
	 */
	public static String getWwwPrefix(byte mode) {
		try {
			return ColorChannelSource.buildServerUrl("www", false, 252302501);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.mh(" + ')');
		}
	}

	/**
	 * Fills the widget's area with up to 64 horizontal strips, one per r, each coloured from
	 * ColorTable.colors at an index that packs r above bit 10, 7 into bits 7 to 9 and 63 into the
	 * low bits.
	 */
	static void drawPalette(Actor2 target, int x, int y, Widget widget, int flag) {
		try {
			int bMask = 63;
			int gMask = 7;
			for (int r = 63; r >= 0; r--) {
				if (flag != 918062528) {
					return;
				}

				// For r = 63 the index is 63 << 10 | 7 << 7 | 63 = 64512 + 896 + 63 = 65471.
				int index = (r & 0x3f) << 10 | (gMask & 7) << 7 | bMask & 0x7f;
				ModeFlag.adjustCounters(false, true, (byte) 14);
				int colour = ColorTable.colors[index];
				Toolkit2.resetCounters(false, true, -526394460);
				// Strip r starts at (63 - r) * height / 64, so r = 63 is at the top, and each
				// strip is height / 64 + 1 tall so neighbours overlap and leave no gap; for height
				// 128, r = 63 covers rows 0 to 2 and r = 0 covers rows 126 to 128. Opaque alpha is
				// ORed into the colour.
				target.fillRect(x, y + ((63 - r) * (widget.height * 908189925) >> 6), widget.width * -719017229, 1 + (908189925 * widget.height >> 6), 0xff000000 | colour, 0);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.o(" + ')');
		}
	}

	/**
	 * Zeroes the connection's input position, packet records, length and idle counter after
	 * resetting it, then clears scene, player, entity, interface, render and message state in
	 * turn.
	 */
	static void resetClientState(int i) {
		try {
			InputState2.connection.reset((byte) 7);
			InputState2.connection.inBuffer.position = 0;
			InputState2.connection.packetType = null;
			InputState2.connection.lastPacket = null;
			InputState2.connection.previousPacket = null;
			InputState2.connection.earlierPacket = null;
			InputState2.connection.packetLength = 0;
			InputState2.connection.idleTicks = 0;
			unnamed.client.introTimer = 0;
			TexturePool.clear(45931669);
			SceneReset.clear(1555542293);
			// Clears all 2048 slots of npcList2 before localPlayer is dropped.
			for (int i1 = 0; i1 < 2048; i1++) {
				if (i <= 16776960) {
					throw new IllegalStateException();
				}
				unnamed.client.npcList2[i1] = null;
			}
			ViewportState.localPlayer = null;
			// Each non-null entity among the first widgetCount nodes keeps its node but has its
			// spotAnimId reset.
			for (int i1 = 0; i1 < 390505183 * unnamed.client.widgetCount; i1++) {
				Entity entity = (Entity) unnamed.client.entityNodes[i1].value;
				if (entity != null) {
					if (i <= 16776960) {
						throw new IllegalStateException();
					}
					entity.spotAnimId = -149731659;
				}
			}
			InterfaceReset.reset(-1355509154);
			RenderSettings.applyMode(LruCache2.getRenderMode(-1355808870), 2142541954);
			// updateClientState is called with 8 only after interfaces and render mode have been
			// reset.
			ModelLocation.updateClientState(8, (byte) 49);
			// Marks all 111 dirty flags true.
			for (int i1 = 0; i1 < 111; i1++) {
				if (i <= 16776960) {
					return;
				}
				unnamed.client.dirtyFlags[i1] = true;
			}
			MessageDisplay.reset(1272646745);
			ArchiveCache.sharedContext = null;
			ScriptOps.lastTimeMillis = 0L;
			ResourceCache.reset(-1622085266);
			KvConstants.syncTracker.resetCursorWithFlag((byte) -12);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.as(" + ')');
		}
	}

	/**
	 * Returns -1 when the client model has index unset and the widget has no defaultValues, or
	 * when dynamicValues is null or too short; otherwise returns dynamicValues[index].
	 */
	static int getDynamicValue(Widget widget, int index, int flags) {
		try {
			if (!unnamed.client.getModel(widget).isSet(index, (byte) -1)) {
				if (flags != -1004630784) {
					throw new IllegalStateException();
				}
				if (widget.defaultValues == null) {
					if (flags != -1004630784) {
						throw new IllegalStateException();
					}
					return -1;
				}
			}
			if (widget.dynamicValues != null) {
				if (flags != -1004630784) {
					throw new IllegalStateException();
				}
				// An index at or past the array length falls through to -1; with three values,
				// index 3 gives -1.
				if (widget.dynamicValues.length > index) {
					return widget.dynamicValues[index];
				}
			}
			return -1;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "fi.mf(" + ')');
		}
	}

}
