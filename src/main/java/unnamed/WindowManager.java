/*
 * Activates one ArchiveLoader2 group and also holds static helpers for window layout, item kind
 * listing, script listener setup and procedural pixel generation. The four run methods each
 * activate the group at the index read in the constructor. layoutWindow moves between fullscreen
 * and framed modes, works out the canvas size, places the canvas and then marks the whole
 * interface for redraw. setMode enters layoutWindow with source 0.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;

public class WindowManager extends BaseEffect {

	final int slotIndex;
	static int keyBuffer;

	public void executeDirect() {
		// All four run methods do the same thing: they activate groups[slotIndex].
		ArchiveLoader2.groups[-1170968673 * slotIndex].activate(-272745998);
	}

	@Override
	public void tick(short guard) {
		try {
			ArchiveLoader2.groups[-1170968673 * slotIndex].activate(782346107);
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.a(" + ')');
		}
	}

	public void executeNow() {
		ArchiveLoader2.groups[-1170968673 * slotIndex].activate(292290047);
	}

	public void executeStep() {
		ArchiveLoader2.groups[-1170968673 * slotIndex].activate(1110603294);
	}

	WindowManager(ByteBuffer2 buffer) {
		super(buffer);

		try {
			// This is the only value read from the buffer. It indexes ArchiveLoader2.groups only
			// when the effect runs, so a bad index fails then rather than here.
			slotIndex = buffer.readUShortSmart((byte) -74) * 2111630431;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.<init>(" + ')');
		}
	}

	/** layoutWindow under the name the loading stage uses, with no source. */
	static void setMode(int mode, int width, int height, boolean skipResize, byte guard) {
		layoutWindow(0, mode, width, height, skipResize, 834307306);
	}

	// Applies a window mode (3 is fullscreen, 2 and above resizable) and resizes the canvas to match.
	static void layoutWindow(int source, int mode, int width, int height, boolean skipResize, int guard) {
		try {
			// An existing fullscreen frame is kept only for a mode 3 request at the same width and
			// height it was made with. Any other mode, or a different width or height, restores
			// the window through FullscreenSupport.restore and drops the frame.
			if(FeatureFlags.fullscreenAvailable && ClientState.fullscreenFrame != null) {
				if(3 == mode && width == 651105927 * DisplaySettings.fullscreenWidth) {
					if(guard <= 54404264) {
						return;
					}

					if(height != VarpResolver.updateCount * -1552658103) {
						if(guard <= 54404264) {
							throw new IllegalStateException();
						}

						FullscreenSupport.restore(CacheConfig.cachedSprite, ClientState.fullscreenFrame, -1077063028);
						ClientState.fullscreenFrame = null;
					}
				} else {
					FullscreenSupport.restore(CacheConfig.cachedSprite, ClientState.fullscreenFrame, -1077063028);
					ClientState.fullscreenFrame = null;
				}
			}

			if(FeatureFlags.fullscreenAvailable) {
				if(guard <= 54404264) {
					return;
				}

				if(3 == mode) {
					if(guard <= 54404264) {
						throw new IllegalStateException();
					}

					// A frame is created only when none is left from the step above. On success
					// the size is stored, so a later call with the same size keeps the frame, and
					// ArchiveStore.update runs.
					if(null == ClientState.fullscreenFrame) {
						if(guard <= 54404264) {
							return;
						}

						ClientState.fullscreenFrame = ConfigLoader.createFrame(CacheConfig.cachedSprite, width, height, 0, 0, 2139250082);
						if(null != ClientState.fullscreenFrame) {
							DisplaySettings.fullscreenWidth = width * 1327353655;
							VarpResolver.updateCount = 451244281 * height;
							ArchiveStore.update(156108876);
						}
					}
				}
			}

			// Fullscreen was requested but could not be entered: fall back to the configured mode,
			// windowed (at most 2), since the setting may be the fullscreen mode itself.
			if(3 == mode) {
				if(!FeatureFlags.fullscreenAvailable) {
					// The recursive call passes a mode of at most 2 and skipResize true, so it
					// cannot come back into this mode 3 branch.
					layoutWindow(source, Math.min(2, RecordReader.sharedReader.windowModeOption.getValue((byte) 1)), -1, -1, true, 834307306);
					return;
				}

				if(guard <= 54404264) {
					throw new IllegalStateException();
				}

				if(null == ClientState.fullscreenFrame) {
					layoutWindow(source, Math.min(2, RecordReader.sharedReader.windowModeOption.getValue((byte) 1)), -1, -1, true, 834307306);
					return;
				}
			}

			// The canvas size comes from the requested size when a fullscreen frame exists,
			// otherwise from the frame's size minus its insets, otherwise from the active
			// container's size.
			Container container = ValueType.getActiveContainer(267661835);
			if(ClientState.fullscreenFrame != null) {
				ColorEffect.canvasWidth = width * 1705657147;
				CameraState.canvasHeight = -827137353 * height;
			} else if(null != ProfileDefaults.frame) {
				if(guard <= 54404264) {
					throw new IllegalStateException();
				}

				Insets insets = ProfileDefaults.frame.getInsets();
				ColorEffect.canvasWidth = (ProfileDefaults.frame.getSize().width - (insets.right + insets.left)) * 1705657147;
				CameraState.canvasHeight = (ProfileDefaults.frame.getSize().height - (insets.bottom + insets.top)) * -827137353;
			} else {
				ColorEffect.canvasWidth = container.getSize().width * 1705657147;
				CameraState.canvasHeight = container.getSize().height * -827137353;
			}

			// A zero or negative width or height is replaced by a fixed stored value.
			if(201694707 * ColorEffect.canvasWidth <= 0) {
				ColorEffect.canvasWidth = 1705657147;
			}

			if(CameraState.canvasHeight * 1910610695 <= 0) {
				if(guard <= 54404264) {
					return;
				}

				CameraState.canvasHeight = -827137353;
			}

			// Mode 1 uses a viewport of the applet size, centred horizontally and pinned to the
			// top. With a 1000 wide canvas and an appletX of 765, the offset is (1000 - 765) / 2 =
			// 117. Other modes let InputHandler.applyViewportSize set the viewport.
			if(1 != mode) {
				if(guard <= 54404264) {
					throw new IllegalStateException();
				}

				InputHandler.applyViewportSize(2105557260);
			} else {
				GameBootstrap.viewportWidth = 372884485 * client.appletX;
				client.canvasOffsetX = (ColorEffect.canvasWidth * 201694707 - -638112335 * client.appletX) / 2 * 1371665129;
				UpdateDecoder.viewportHeight = 1858003537 * client.appletY;
				client.canvasOffsetY = 0;
			}

			if(ConnectionState.current != ConnectionState.live) {
				if(guard <= 54404264) {
					throw new IllegalStateException();
				}

				if(GameBootstrap.viewportWidth * -1641316675 < 1024 && UpdateDecoder.viewportHeight * -837921869 < 768) {
					if(guard <= 54404264) {
						throw new IllegalStateException();
					}

				}
			}

			// When skipResize is false, the canvas is resized and placed directly, shifted by the
			// frame's insets when the frame is the container. When it is true,
			// CanvasLayout.rebuild is used instead.
			if(!skipResize) {
				if(guard <= 54404264) {
					return;
				}

				ModelCache2.canvas.setSize(-1641316675 * GameBootstrap.viewportWidth, UpdateDecoder.viewportHeight * -837921869);
				ActionDispatcher.toolkit.resizeCanvas(ModelCache2.canvas, GameBootstrap.viewportWidth * -1641316675, UpdateDecoder.viewportHeight * -837921869, 1388476879);
				if(ProfileDefaults.frame == container) {
					Insets insets = ProfileDefaults.frame.getInsets();
					ModelCache2.canvas.setLocation(insets.left + client.canvasOffsetX * 1320420697, insets.top + -348785727 * client.canvasOffsetY);
				} else {
					ModelCache2.canvas.setLocation(client.canvasOffsetX * 1320420697, client.canvasOffsetY * -348785727);
				}
			} else {
				CanvasLayout.rebuild(1433266329);
			}

			// Modes 2 and above set the large layout; lower modes clear it.
			if(mode >= 2) {
				if(guard <= 54404264) {
					throw new IllegalStateException();
				}

				client.largeLayout = true;
			} else {
				client.largeLayout = false;
			}

			Cache.resetLayout((byte) -54);
			// After the layout is reset, interfaces are reloaded only when a scene id is pending,
			// meaning the id is not -1. ResizeNotifier runs only when the net stream is open and
			// the game state passes isSpecialType.
			if(-1 != -1035837083 * client.pendingSceneId) {
				InterfaceReloader.reload(true, (byte) -76);
			}

			if(client.netStream.getStream((byte) 91) != null && PropertyDefinition.isSpecialType(2033567995 * client.gameState, 188169754)) {
				ResizeNotifier.notifyResize(1272646745);
			}

			// After any layout change, all 111 dirty flags are set and fullRedraw is requested.
			for(int index = 0; index < 111; ++index) {
				if(guard <= 54404264) {
					return;
				}

				client.dirtyFlags[index] = true;
			}

			client.fullRedraw = true;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.fs(" + ')');
		}
	}

	static ItemType[] allCodes(byte guard) {
		try {
			// A new array is built on each call, listing 31 kinds in this fixed, unsorted order.
			return new ItemType[] {ItemType.KIND_52, ItemType.KIND_20, ItemType.KIND_255, ItemType.KIND_10, ItemType.KIND_2, ItemType.KIND_40, ItemType.KIND_EMPTY, ItemType.KIND_32, ItemType.KIND_16, ItemType.KIND_30, ItemType.KIND_51, ItemType.KIND_1, ItemType.KIND_21, ItemType.KIND_15, ItemType.KIND_12, ItemType.KIND_3, ItemType.KIND_14, ItemType.KIND_61, ItemType.KIND_43, ItemType.KIND_53, ItemType.KIND_41, ItemType.KIND_13, ItemType.KIND_17, ItemType.KIND_50, ItemType.KIND_60, ItemType.KIND_31, ItemType.KIND_11, ItemType.KIND_22, ItemType.KIND_33, ItemType.KIND_70, ItemType.KIND_42};
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.o(" + ')');
		}
	}

	static final void pushStringResult(Widget widget, WidgetList widgets, ScriptState state, byte guard) {
		try {
			// Pops the top string off the object stack.
			String value = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			// When ChannelSampler.readIntArray returns non-null for this string and state, the
			// last character is dropped before the listener arguments are parsed. The widget is
			// then flagged as having a listener.
			if(ChannelSampler.readIntArray(value, state, (byte) -89) != null) {
				if(guard <= 15) {
					return;
				}

				value = value.substring(0, value.length() - 1);
			}

			widget.listenerArgs = ScriptOps3.popArgs(value, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.mv(" + ')');
		}
	}

	/**
	 * Every generator setting is assigned before init. The rasterizer is sized length by 1 just
	 * before generate fills the pixels array as one row.
	 */
	public static int[] createPixels(int length, int seed, int octaves, int frequency, int amplitude, float persistence, boolean tiling, byte guard) {
		try {
			int[] pixels = new int[length];
			TextureGenerator generator = new TextureGenerator();
			generator.seed = seed * 508335291;
			generator.tiling = tiling;
			generator.octaves = -1429638793 * octaves;
			generator.frequency = frequency * -1851994361;
			generator.amplitude = amplitude * 753029543;
			// Stored as 12-bit fixed point.
			generator.persistence = -2057450977 * (int)(persistence * 4096.0F);
			generator.init((byte) 64);
			Rasterizer.setSize(length, 1, -1086708951);
			generator.generate(0, pixels, -309747891);
			return pixels;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abu.p(" + ')');
		}
	}
}
