/*
 * Turns archived image files into pixel data for the PixelRenderer interface. Colour images come
 * from imageArchive, and an optional second image with the same file id comes from alphaArchive;
 * decodeImage turns either into packed ARGB ints through ImageIO. loadPixels returns those ints as
 * they are, applyAlphaPixels rewrites their alpha, and toFloatPixels expands them to RGBA floats
 * brightened by the second image. Each read* entry routes to one of these using only its file id,
 * while the drawSprite* entries only check that the files can be fetched. The static methods add
 * script operations on ScriptState stacks and a sprite definition reader, and runtime failures are
 * rethrown through MapRegionLoader.wrapException with a short tag.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageSpriteLoader implements PixelRenderer {


	/**
	 * The result is the image check ANDed with either true (when the first alpha check fails) or
	 * the second alpha check, so without an alpha file only the image decides; linker and the
	 * numeric arguments are not read.
	 */
	@Override
	public boolean drawSpriteMain(int fileId, EntryLinker linker, float value, int first, int second, boolean flag, byte guard) {
		try {
			boolean ready = true;
			if (this.alphaArchive.hasFile(fileId, -1635159169)) {
				ready = this.alphaArchive.hasFile(fileId, 1975497618);
			}

			ready &= this.imageArchive.hasFile(fileId, 1767195001);
			return ready;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.o(" + ')');
		}
	}

	/**
	 * Returns null when the image archive yields no bytes or ImageIO cannot read them; a guard of
	 * 940894074 turns the missing-bytes case into an IllegalStateException, and the callers in
	 * this class pass other values and so get null.
	 */
	int[] loadPixels(int fileId, int guard) {
		try {
			byte[] data = this.imageArchive.getFile(fileId, 248659154);
			if (data == null) {
				if (guard == 940894074) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				try {
					// Each call decodes afresh into a new array, so applyAlphaPixels can change
					// the result in place without affecting other callers.
					int[] pixels = this.decodeImage(data, (byte)3);
					return pixels;
				} catch (IOException ioException) {
					return null;
				}
			}
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.t(" + ')');
		}
	}

	/**
	 * Same lookup and decode as loadPixels with a different archive argument, but with no guard
	 * and no exception wrapping.
	 */
	int[] decodeArchivePixels(int fileId) {
		byte[] data = this.imageArchive.getFile(fileId, -147495296);
		if (data == null) {
			return null;
		} else {
			try {
				int[] pixels = this.decodeImage(data, (byte)3);
				return pixels;
			} catch (IOException ioException) {
				return null;
			}
		}
	}

	/**
	 * readPaletteRow and readIndexRow both return the black-keyed pixels of applyAlphaPixels and
	 * ignore every argument except fileId.
	 */
	@Override
	public int[] readPaletteRow(int fileId, float value, int first, int second, boolean flag, short guard) {
		try {
			int[] pixels = this.applyAlphaPixels(fileId, 1428135921);
			return pixels;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.s(" + ')');
		}
	}

	/**
	 * The output holds four floats per pixel in red, green, blue, alpha order, so a 2x2 image
	 * yields 16 values. The guard must be -1269936897, which every caller here passes; any other
	 * value makes a missing colour image or a present alpha file throw.
	 */
	float[] toFloatPixels(int fileId, int guard) {
		try {
			int[] colors = this.loadPixels(fileId, 103559564);
			if (null == colors) {
				if (guard != -1269936897) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				// With no second image, or one ImageIO cannot read, boosts stays null and is
				// replaced by zeros, which gives a factor of 1 and plain 0..1 colours.
				int[] boosts = null;
				if (this.alphaArchive.hasFile(fileId, -1635159169)) {
					byte[] data = this.alphaArchive.getFile(fileId, 514937924);
					if (null != data) {
						if (guard != -1269936897) {
							throw new IllegalStateException();
						}

						try {
							boosts = this.decodeImage(data, (byte)3);

							for (int index = 0; index < boosts.length; ++index) {
								// Keeps only the low 12 bits of each packed pixel, 0 to 4095,
								// discarding alpha and the rest of the colour.
								boosts[index] &= 4095;
							}
						} catch (IOException ioException) {
							;
						}
					}
				}

				if (boosts == null) {
					boosts = new int[colors.length];
				}

				float[] result = new float[colors.length * 4];
				int offset = 0;

				// boosts is indexed per colour pixel, so a second image with fewer pixels than the
				// colour image throws ArrayIndexOutOfBoundsException, which is rethrown wrapped.
				for (int index = 0; index < colors.length; ++index) {
					int color = colors[index];
					// The unsigned shift keeps alpha in 0..255 even when the top bit is set.
					int alpha = color >>> 24;
					int red = (color & 16711680) >> 16;
					int green = (color & '\uff00') >> 8;
					int blue = color & 255;
					// the 12-bit value from the second archive scales the colour by 1 to 32
					float factor = (float)boosts[index] * 31.0F / 4096.0F + 1.0F;
					// For a boost of 2048 the factor is 2048*31/4096+1 = 16.5, so a red of 255
					// becomes 16.5; colour channels can exceed 1, while alpha stays within 0..1.
					result[offset++] = (float)red * factor / 255.0F;
					result[offset++] = factor * (float)green / 255.0F;
					result[offset++] = factor * (float)blue / 255.0F;
					result[offset++] = (float)alpha / 255.0F;
				}

				return result;
			}
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.x(" + ')');
		}
	}

	/**
	 * readIndexRowWide, readRawPixels and readIndexColumn return loadPixels output unchanged and
	 * ignore all arguments except fileId.
	 */
	@Override
	public int[] readIndexRowWide(int fileId, float value, int first, int second, boolean flag, int guard) {
		try {
			int[] pixels = this.loadPixels(fileId, -552286190);
			return pixels;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.b(" + ')');
		}
	}

	@Override
	public int[] readIndexRow(int fileId, float value, int first, int second, boolean flag) {
		int[] pixels = this.applyAlphaPixels(fileId, 360961093);
		return pixels;
	}

	@Override
	public int[] readRawPixels(int fileId, float value, int first, int second, boolean flag) {
		return this.loadPixels(fileId, 199386913);
	}

	@Override
	public void setPalette(byte guard) {
		try {
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.p(" + ')');
		}
	}

	@Override
	public int[] readIndexColumn(int fileId, float value, int first, int second, boolean flag) {
		int[] pixels = this.loadPixels(fileId, 36025914);
		return pixels;
	}

	/**
	 * Types other than TYPE_BYTE_GRAY (10) and TYPE_CUSTOM (0) go through getRGB, which yields
	 * default ARGB ints row by row. ImageIO.read returns null when no reader recognises the bytes,
	 * and the NullPointerException that follows leaves this method wrapped. The guard must be 3,
	 * which every caller here passes.
	 */
	int[] decodeImage(byte[] data, byte guard) throws IOException {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			int[] samples;
			if (image.getType() != 10) {
				if (guard != 3) {
					throw new IllegalStateException();
				}

				if (image.getType() != 0) {
					samples = image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[])((int[])null), 0, image.getWidth());
					return samples;
				}
			}

			// grayscale rasters become opaque grey pixels, custom rasters are read as grey/alpha pairs
			samples = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[])((int[])null));
			int[] result = new int[image.getWidth() * image.getHeight()];
			if (image.getType() == 10) {
				if (guard != 3) {
					throw new IllegalStateException();
				}

				for (int index = 0; index < result.length; ++index) {
					// A grey sample g is copied into all three colour bytes under full alpha, so
					// 128 gives 0xFF808080.
					result[index] = -16777216 + (samples[index] + (samples[index] << 8) + (samples[index] << 16));
				}
			} else {
				for (int index = 0; index < result.length; ++index) {
					// Two samples per pixel are assumed, grey then alpha, so grey 200 with alpha
					// 100 gives 0x64C8C8C8.
					result[index] = (samples[index * 2 + 1] << 24) + samples[index * 2] + (samples[index * 2] << 16) + (samples[index * 2] << 8);
				}
			}

			int[] decoded = result;
			return decoded;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.d(" + ')');
		}
	}

	/**
	 * The depth and cover reads all return toFloatPixels for the file id and ignore the other
	 * arguments.
	 */
	@Override
	public float[] readDepthRow(int fileId, float value, int first, int second, boolean flag, int guard) {
		try {
			float[] pixels = this.toFloatPixels(fileId, -1269936897);
			return pixels;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.w(" + ')');
		}
	}

	@Override
	public float[] readDepthColumn(int fileId, float value, int first, int second, boolean flag) {
		float[] pixels = this.toFloatPixels(fileId, -1269936897);
		return pixels;
	}

	@Override
	public float[] readDepthBlock(int fileId, float value, int first, int second, boolean flag) {
		float[] pixels = this.toFloatPixels(fileId, -1269936897);
		return pixels;
	}

	@Override
	public float[] readCoverColumn(int fileId, float value, int first, int second, boolean flag) {
		float[] pixels = this.toFloatPixels(fileId, -1269936897);
		return pixels;
	}

	/**
	 * Same readiness rule as drawSpriteMain; only the arguments passed to the archive checks
	 * differ.
	 */
	@Override
	public boolean drawSpriteMask(int fileId, EntryLinker linker, float value, int first, int second, boolean flag) {
		boolean ready = true;
		if (this.alphaArchive.hasFile(fileId, -1635159169)) {
			ready = this.alphaArchive.hasFile(fileId, 2019928311);
		}

		ready &= this.imageArchive.hasFile(fileId, 1475383153);
		return ready;
	}

	/**
	 * Same readiness rule as drawSpriteMain, with its own archive check arguments.
	 */
	@Override
	public boolean drawSpriteLight(int fileId, EntryLinker linker, float value, int first, int second, boolean flag) {
		boolean ready = true;
		if (this.alphaArchive.hasFile(fileId, -1635159169)) {
			ready = this.alphaArchive.hasFile(fileId, 2036793466);
		}

		ready &= this.imageArchive.hasFile(fileId, 1706902661);
		return ready;
	}

	@Override
	public float[] readCoverRow(int fileId, float value, int first, int second, boolean flag) {
		float[] pixels = this.toFloatPixels(fileId, -1269936897);
		return pixels;
	}

	/**
	 * Same as decodeArchivePixels apart from the archive argument: null when no bytes arrive or
	 * decoding fails.
	 */
	int[] loadPixelsArchive(int fileId) {
		byte[] data = this.imageArchive.getFile(fileId, -115845488);
		if (data == null) {
			return null;
		} else {
			try {
				int[] pixels = this.decodeImage(data, (byte)3);
				return pixels;
			} catch (IOException ioException) {
				return null;
			}
		}
	}

	/**
	 * Same conversion as toFloatPixels without the guard checks or exception wrapping; a missing
	 * colour image returns null.
	 */
	float[] loadFloatPixels(int fileId) {
		int[] colors = this.loadPixels(fileId, 1272313395);
		if (null == colors) {
			return null;
		} else {
			int[] boosts = null;
			if (this.alphaArchive.hasFile(fileId, -1635159169)) {
				byte[] data = this.alphaArchive.getFile(fileId, 505822723);
				if (null != data) {
					try {
						boosts = this.decodeImage(data, (byte)3);

						for (int index = 0; index < boosts.length; ++index) {
							boosts[index] &= 4095;
						}
					} catch (IOException ioException) {
						;
					}
				}
			}

			if (boosts == null) {
				boosts = new int[colors.length];
			}

			float[] result = new float[colors.length * 4];
			int offset = 0;

			for (int index = 0; index < colors.length; ++index) {
				int color = colors[index];
				int alpha = color >>> 24;
				int red = (color & 16711680) >> 16;
				int green = (color & '\uff00') >> 8;
				int blue = color & 255;
				float factor = (float)boosts[index] * 31.0F / 4096.0F + 1.0F;
				result[offset++] = (float)red * factor / 255.0F;
				result[offset++] = factor * (float)green / 255.0F;
				result[offset++] = factor * (float)blue / 255.0F;
				result[offset++] = (float)alpha / 255.0F;
			}

			return result;
		}
	}

	/**
	 * flushFrame, beginFrame and endFrame do nothing here, so calling them in any order has no
	 * effect on this renderer.
	 */
	@Override
	public void flushFrame() {
	}

	@Override
	public void beginFrame() {
	}

	@Override
	public void endFrame() {
	}

	/**
	 * Edits the array returned by loadPixels in place and returns it; for example, 0x00123456
	 * becomes 0xFF123456 and 0x7F000000 becomes 0. A guard of 1368103737 throws instead, and the
	 * callers here pass other values.
	 */
	int[] applyAlphaPixels(int fileId, int guard) {
		try {
			int[] pixels = this.loadPixels(fileId, 673126449);
			if (pixels == null) {
				if (guard == 1368103737) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				// non-black pixels become fully opaque, black ones fully transparent
				for (int index = 0; index < pixels.length; ++index) {
					if (guard == 1368103737) {
						throw new IllegalStateException();
					}

					if (0 != (pixels[index] & 16777215)) {
						pixels[index] |= -16777216;
					} else {
						pixels[index] &= 16777215;
					}
				}

				return pixels;
			}
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.a(" + ')');
		}
	}

	/**
	 * Same decoding as decodeImage, without the guard or exception wrapping.
	 */
	int[] decodeImageStream(byte[] data) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
		int[] samples;
		if (image.getType() == 10 || image.getType() == 0) {
			samples = image.getRaster().getPixels(0, 0, image.getWidth(), image.getHeight(), (int[])((int[])null));
			int[] result = new int[image.getWidth() * image.getHeight()];
			if (image.getType() == 10) {
				for (int index = 0; index < result.length; ++index) {
					result[index] = -16777216 + (samples[index] + (samples[index] << 8) + (samples[index] << 16));
				}
			} else {
				for (int index = 0; index < result.length; ++index) {
					result[index] = (samples[index * 2 + 1] << 24) + samples[index * 2] + (samples[index * 2] << 16) + (samples[index * 2] << 8);
				}
			}

			int[] decoded = result;
			return decoded;
		} else {
			samples = image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[])((int[])null), 0, image.getWidth());
			return samples;
		}
	}

	static int instanceCount;
	ArchiveStore imageArchive;
	ArchiveStore alphaArchive;

	/**
	 * Both archives are stored without a null check, so a null archive fails with a wrapped
	 * NullPointerException on first use.
	 */
	public ImageSpriteLoader(ArchiveStore imageArchive, ArchiveStore alphaArchive) {
		try {
			this.imageArchive = imageArchive;
			this.alphaArchive = alphaArchive;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.<init>(" + ')');
		}
	}

	/**
	 * Copies the long local selected by the operand at the current program counter into the long
	 * stack, moving the long stack counter.
	 */
	static final void copyLocalToStack(ScriptState state, int guard) {
		try {
			state.longStack[(state.longStackSize -= 1775987429) * -2099462893 - 1] = state.longLocals[state.intOperands[state.pc * 1798300503]];
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.aa(" + ')');
		}
	}

	/**
	 * Moves the object stack counter and casts that slot to Position, so any other object type
	 * throws ClassCastException, rethrown wrapped; the x value, multiplied, goes to the int stack.
	 */
	static final void pushItemWeight(ScriptState state, int guard) {
		try {
			Position position = (Position)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -666311633 * position.x;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.uo(" + ')');
		}
	}

	/**
	 * Reads an int from the int stack and writes Defaults.defaultFor of it back, adjusting the
	 * counter before each access.
	 */
	static final void pushHash(ScriptState state, byte guard) {
		try {
			state.intStackSize -= -1158629699;
			int value = state.intStack[state.intStackSize * -117934955];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Defaults.defaultFor(value, 1353824553);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.adb(" + ')');
		}
	}

	/**
	 * Takes a String from the object stack and sends it, with the pending event's id and encoded
	 * values, over the connection returned by pickFallbackClient.
	 */
	static final void sendStringPacket(ScriptState state, byte guard) {
		try {
			String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			Connection connection = AnimationFrame.pickFallbackClient(1749689597);
			Packet packet = IndexMatcher.createBuffer(PacketType.STRING_MESSAGE, connection.cipher, (short)255);
			packet.buffer.writeByteRaw(0, 1658250999);
			// start is taken after the placeholder byte, so the length written at the end counts
			// the text, id and encoded values but not the size byte itself.
			int start = packet.buffer.position * 126215893;
			packet.buffer.writeCString(text, (byte)-18);
			packet.buffer.writeShortBE(-2030577023 * state.pendingEvent.id, (short)14047);
			state.pendingEvent.definition.encode(packet.buffer, state.pendingEvent.values, (byte)-6);
			// the leading size byte is filled in once the payload length is known
			packet.buffer.writeAtD(126215893 * packet.buffer.position - start, (byte)26);
			connection.send(packet, (byte)102);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.aen(" + ')');
		}
	}

	static final void setCameraMode(ScriptState state, int guard) {
		try {
			int mode = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// Values outside 0..5 and the value 2 fall back to 3: both 7 and -1 become 3, while 4
			// passes through.
			if (mode < 0 || mode > 5 || 2 == mode) {
				mode = 3;
			}

			ConfigWriter.applyMode(mode, false, 1809067002);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.anc(" + ')');
		}
	}

	/**
	 * Reads a base entry first and then two ints with readIntBE, so those ints must follow the
	 * entry in the buffer. It returns a ModelLocation built from the entry's fields, each
	 * multiplied by a constant, together with the two ints.
	 */
	public static SceneEntry readSpriteDefinition(ByteBuffer2 buffer, byte guard) {
		try {
			SceneEntry entry = ModelReader.readEntry(buffer, -515246372);
			int firstValue = buffer.readIntBE(1450006314);
			int secondValue = buffer.readIntBE(1903701259);
			ModelLocation location = new ModelLocation(entry.modelType, entry.alignment, entry.tileX * -237488779, entry.tileY * -206129733, 176292697 * entry.width, 687155521 * entry.depth, entry.rotation * -525631281, entry.scale * 589668307, 1857407213 * entry.alpha, firstValue, secondValue);
			return location;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "ch.h(" + ')');
		}
	}
}
