/*
 * Holds a definition read from a byte stream of opcodes: readAllFields reads one unsigned byte at
 * a time and hands it to readOpcode until it meets opcode 0. Opcode 1 reads a 24-bit colour and
 * turns it through rgbToHsl into saturation, lightness, chroma and weightedHue. Opcode 2 sets the
 * texture id and opcode 3 the texture scale, while opcodes 4 and 5 clear the two flags. Unknown
 * opcodes change nothing and read no extra bytes. The plain and copy readers and rgbToHslUnchecked
 * repeat the same logic without the check parameter.
 */
package unnamed;

public class FeatureFlags {

	/** True when the display can switch to fullscreen; fullscreen modes are offered only then. */
	public static boolean fullscreenAvailable;

	public int weightedHue;
	public int textureId;
	public int textureScale;
	public boolean primaryFlag;
	public boolean secondaryFlag;
	public int chroma;
	public int saturation;
	int rgbColor;
	public int lightness;

	void readOpcode(ByteBuffer2 buffer, int opcode, int check) {
		try {
			// The colour is stored and turned into the HSL fields at once, so a later opcode 1
			// overwrites both.
			if (opcode == 1) {
				this.rgbColor = buffer.readMediumLE((byte) -5) * 482275145;
				this.rgbToHsl(this.rgbColor * -635096327, (byte) 76);
			} else if (opcode == 2) {
				this.textureId = buffer.readUShortSmart((byte) -10) * 378870967;
				// 65535 is stored as -1
				if (this.textureId * 690782471 == 65535) {
					this.textureId = -378870967;
				}
			} else if (3 == opcode) {
				// The check is tested only for opcodes 3 and 4: opcode 3 throws on a wrong value,
				// while opcode 4 returns and leaves the flag set.
				if (check != 65280) {
					throw new IllegalStateException();
				}

				// The read value is shifted left by 2, so a read of 32 gives a scale of 128.
				this.textureScale = (buffer.readUShortSmart((byte) -114) << 2) * -423015045;
			} else if (4 == opcode) {
				if (check != 65280) {
					return;
				}

				this.primaryFlag = false;
			} else if (5 == opcode) {
				this.secondaryFlag = false;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.a(" + ')'));
		}
	}

	FeatureFlags() {
		try {
			this.rgbColor = 0;
			// Starts at the same value that opcode 2 substitutes for 65535, so leaving out opcode
			// 2 and sending 65535 give the same texture id.
			this.textureId = -378870967;
			this.textureScale = -1835338240;
			this.primaryFlag = true;
			this.secondaryFlag = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.<init>(" + ')'));
		}
	}

	void readOpcodePlain(ByteBuffer2 buffer, int opcode) {
		if (opcode == 1) {
			this.rgbColor = buffer.readMediumLE((byte) 64) * 482275145;
			this.rgbToHsl(this.rgbColor * -635096327, (byte) -77);
		} else if (opcode == 2) {
			this.textureId = buffer.readUShortSmart((byte) -84) * 378870967;
			if (this.textureId * 690782471 == 65535) {
				this.textureId = -378870967;
			}
		} else if (3 == opcode) {
			this.textureScale = (buffer.readUShortSmart((byte) -51) << 2) * -423015045;
		} else if (4 == opcode) {
			this.primaryFlag = false;
		} else if (5 == opcode) {
			this.secondaryFlag = false;
		}

	}

	// Converts a packed 0xRRGGBB colour into hue, saturation and lightness
	void rgbToHsl(int rgb, byte check) {
		try {
			// Each channel is divided by 256, so 255 gives about 0.996 and no channel reaches 1.
			double red = (double) ((rgb >> 16 & 255)) / 256.0D;
			double green = (double) ((rgb >> 8 & 255)) / 256.0D;
			double blue = (double) ((rgb & 255)) / 256.0D;
			double min = red;
			if (green < red) {
				// A check of -128 makes several branches throw IllegalStateException; the callers
				// shown pass other values.
				if (check == -128) {
					throw new IllegalStateException();
				}

				min = green;
			}

			if (blue < min) {
				min = blue;
			}

			double max = red;
			if (green > red) {
				max = green;
			}

			if (blue > max) {
				if (check == -128) {
					throw new IllegalStateException();
				}

				max = blue;
			}

			double hue = 0.0D;
			double sat = 0.0D;
			double light = (min + max) / 2.0D;
			// Equal min and max means a grey, which keeps hue and saturation at 0.
			if (min != max) {
				if (light < 0.5D) {
					if (check == -128) {
						throw new IllegalStateException();
					}

					sat = (max - min) / (max + min);
				}

				if (light >= 0.5D) {
					sat = (max - min) / (2.0D - max - min);
				}

				// Hue is measured in sixths from the largest channel: about -1..1 when red is
				// largest, 1..3 for green and 3..5 for blue. The division by 6 below then maps the
				// circle to roughly -1/6..5/6.
				if (red == max) {
					hue = (green - blue) / (max - min);
				} else if (green == max) {
					if (check == -128) {
						throw new IllegalStateException();
					}

					hue = 2.0D + (blue - red) / (max - min);
				} else if (max == blue) {
					if (check == -128) {
						throw new IllegalStateException();
					}

					hue = 4.0D + (red - green) / (max - min);
				}
			}

			hue /= 6.0D;
			// Example for 0xFF0000: red is 0.996 and green and blue are 0, so light is 0.498, sat
			// is 1 and hue is 0. Saturation 256 is over 255 and takes the upper replacement,
			// lightness is 127, chroma is 255 and weightedHue is 0.
			this.saturation = 1461288431 * ((int) (256.0D * sat));
			this.lightness = -663465003 * ((int) (256.0D * light));
			// A result below 0 becomes 0 and one above 255 is replaced by a fixed constant;
			// lightness follows the same pattern.
			if (this.saturation * -286830321 < 0) {
				if (check == -128) {
					throw new IllegalStateException();
				}

				this.saturation = 0;
			} else if (this.saturation * -286830321 > 255) {
				this.saturation = -1033604847;
			}

			if (this.lightness * -737391235 < 0) {
				if (check == -128) {
					throw new IllegalStateException();
				}

				this.lightness = 0;
			} else if (this.lightness * -737391235 > 255) {
				if (check == -128) {
					throw new IllegalStateException();
				}

				this.lightness = -1679851221;
			}

			if (light > 0.5D) {
				this.chroma = 1472801481 * ((int) (sat * (1.0D - light) * 512.0D));
			} else {
				this.chroma = 1472801481 * ((int) (512.0D * (sat * light)));
			}

			// Greys have zero chroma and get a fixed non-zero replacement here.
			if (1352732537 * this.chroma < 1) {
				this.chroma = 1472801481;
			}

			this.weightedHue = 1353600621 * ((int) (this.chroma * 1352732537 * hue));
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.t(" + ')'));
		}
	}

	void readAllFields(ByteBuffer2 buffer, byte flag) {
		try {
			while (true) {
				// The loop ends only at opcode 0 or on an exception. 65280 is the value readOpcode
				// accepts, so none of its check paths fires.
				int opcode = buffer.readUByte2((byte) 21);
				if (opcode == 0) {
					break;
				}

				this.readOpcode(buffer, opcode, 65280);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.o(" + ')'));
		}
	}

	void readOpcodeCopy(ByteBuffer2 buffer, int opcode) {
		if (opcode == 1) {
			this.rgbColor = buffer.readMediumLE((byte) -59) * 482275145;
			this.rgbToHsl(this.rgbColor * -635096327, (byte) -42);
		} else if (opcode == 2) {
			this.textureId = buffer.readUShortSmart((byte) -115) * 378870967;
			if (this.textureId * 690782471 == 65535) {
				this.textureId = -378870967;
			}
		} else if (3 == opcode) {
			this.textureScale = (buffer.readUShortSmart((byte) -49) << 2) * -423015045;
		} else if (4 == opcode) {
			this.primaryFlag = false;
		} else if (5 == opcode) {
			this.secondaryFlag = false;
		}

	}

	void rgbToHslUnchecked(int rgb) {
		double red = (double) ((rgb >> 16 & 255)) / 256.0D;
		double green = (double) ((rgb >> 8 & 255)) / 256.0D;
		double blue = (double) ((rgb & 255)) / 256.0D;
		double min = red;
		if (green < red) {
			min = green;
		}

		if (blue < min) {
			min = blue;
		}

		double max = red;
		if (green > red) {
			max = green;
		}

		if (blue > max) {
			max = blue;
		}

		double hue = 0.0D;
		double sat = 0.0D;
		double light = (min + max) / 2.0D;
		if (min != max) {
			if (light < 0.5D) {
				sat = (max - min) / (max + min);
			}

			if (light >= 0.5D) {
				sat = (max - min) / (2.0D - max - min);
			}

			if (red == max) {
				hue = (green - blue) / (max - min);
			} else if (green == max) {
				hue = 2.0D + (blue - red) / (max - min);
			} else if (max == blue) {
				hue = 4.0D + (red - green) / (max - min);
			}
		}

		hue /= 6.0D;
		this.saturation = 1461288431 * ((int) (256.0D * sat));
		this.lightness = -663465003 * ((int) (256.0D * light));
		if (this.saturation * -286830321 < 0) {
			this.saturation = 0;
		} else if (this.saturation * -286830321 > 255) {
			this.saturation = -1033604847;
		}

		if (this.lightness * -737391235 < 0) {
			this.lightness = 0;
		} else if (this.lightness * -737391235 > 255) {
			this.lightness = -1679851221;
		}

		if (light > 0.5D) {
			this.chroma = 1472801481 * ((int) (sat * (1.0D - light) * 512.0D));
		} else {
			this.chroma = 1472801481 * ((int) (512.0D * (sat * light)));
		}

		if (1352732537 * this.chroma < 1) {
			this.chroma = 1472801481;
		}

		this.weightedHue = 1353600621 * ((int) (this.chroma * 1352732537 * hue));
	}

	static final void pushEntryName(ScriptState state, int check) {
		try {
			// Reads an index from the int stack and pushes the matching ObjTypeRegistry entry name
			// when currentWorldHost is set and the index is below the DualCache.sharedCounter
			// bound.
			int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			if (client.currentWorldHost != null && index < 1486300839 * DualCache.sharedCounter) {
				if (check != 913629277) {
					throw new IllegalStateException();
				}

				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = ObjTypeRegistry.entries[index].name;
			} else {
				// Both branches adjust the object stack in the same way, so its depth does not
				// depend on the condition.
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.xz(" + ')'));
		}
	}

	public static final void sendSlotRequest(int index, int check) {
		try {
			// With no table nothing is sent; a check at or above the threshold throws instead.
			if (null == SlotTable.table) {
				if (check >= 1877022941) {
					throw new IllegalStateException();
				}

			} else {
				if (index >= 0 && check < 1877022941 && index < SlotTable.table.count * 1685253077) {
					FrameSlot slot = SlotTable.table.entries[index];
					// A request is sent only for a slot whose id is -1.
					if (-1 != slot.id) {
						return;
					}

					Connection connection = AnimationFrame.pickFallbackClient(1749689597);
					Packet packet = IndexMatcher.createBuffer(PacketType.SET_FLAG, connection.cipher, (short) 255);
					// The size byte counts the two-byte index plus DualCache.stringLength of the
					// name, both written after it.
					packet.buffer.writeByteRaw(2 + DualCache.stringLength(slot.name, 1916269746), -774054086);
					packet.buffer.writeShortBE(index, (short) -11469);
					packet.buffer.writeCString(slot.name, (byte) -92);
					connection.send(packet, (byte) 43);
				}

			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.mb(" + ')'));
		}
	}

	public static final boolean isNotInitialState(int check) {
		try {
			boolean result;
			// The result is true when loginState does not read as 1; the check is tested only on
			// that path.
			if (1 != ItemHandler.loginState * 386746005) {
				if (check != -414731045) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wk.s(" + ')'));
		}
	}

   // Script op 566: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp566(ScriptState state, short guard) {
      throw new AbsentScriptOp(566);
   }

	// What a relaid-out container component applies to itself (OpcodeConstants) is not in this part of the program.
	static void applyFlags(WidgetList list, Widget widget, boolean flag, int guard) {
		throw new UnsupportedOperationException("FeatureFlags.applyFlags is not in this part of the program");
	}
}
