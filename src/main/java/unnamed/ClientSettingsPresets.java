/*
 * Chooses and applies the client's graphics settings, and also holds a few script-stack operations
 * and a reader for bit-packed entity updates. The tier encoders rank a render benchmark or a size
 * value into a level from 1 to 4. They switch the renderer in RecordReader.sharedReader, flush the
 * store, and then record the level, scores and flags in a PacketSender. encodeTierPrefsAlt and
 * readSettingsAlt try up to two renderers and measure their frame rates, falling back to
 * encodeTierPrefs when neither pass yields a number. The preset methods write a fixed block of
 * values into the same shared settings and then mark the client for reload. loadArchive and
 * saveConfigToCache move those settings between the cache directory and memory, and useSettings
 * installs them under every static alias.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds only static members; the constructor below cannot complete, so no instance is ever made.
 */
public class ClientSettingsPresets {

	static final int tierOneMax = 101;

	static final int tierTwoMax = 500;

	static final int tierThreeMax = 1003;

	/**
	 * When set, encodeTierPrefsAlt and readSettingsAlt record flag 16 and turn off the accelerated
	 * renderer pass before it runs.
	 */
	public static boolean disableAcceleration = false;

	/**
	 * When set, the two Alt encoders record flag 32 and skip the renderer-3 pass, even on Windows.
	 */
	public static boolean fallbackRenderer = false;

	/**
	 * Exclusive lower bound for level 4 in the sized-tier encoders: exactly 100000 still gives
	 * level 3.
	 */
	static final int sizeMaxThreshold = 100000;

	/**
	 * Exclusive lower bound for level 3: a value of exactly 50000 gives level 2.
	 */
	static final int sizeHighThreshold = 50000;

	/**
	 * Exclusive lower bound for level 2: a value of exactly 10000 gives level 1.
	 */
	static final int sizeLowThreshold = 10000;

	/**
	 * Minimum masked memory figure that encodeTierPrefsAlt requires for pending kind 4098. Below
	 * it, the accelerated pass is cancelled and flag 512 is set.
	 */
	static final long memoryLimitLow = 60129613779L;

	/**
	 * Minimum masked memory figure for pending kind 4318. Below it, the accelerated pass is
	 * cancelled and flag 256 is set.
	 */
	static final long memoryLimitHigh = 64425238954L;

	/**
	 * Multiplies the renderer-3 frame rate before it is compared with the other rate. An input of
	 * -1 gives -1.3, which truncates back to -1, and the selection code relies on that.
	 */
	static final float scaleFactor = 1.3f;

	/**
	 * Ranks the render benchmark into a level from 1 to 4, where a lower score gives a higher
	 * level. It then makes renderer 0 preferred unless it is already active, flushes, and writes
	 * the level last. Example: a score of 300 fails the 101 test and passes the 500 test, so the
	 * level is 3. A score of 1003 gives level 2, and 1004 gives level 1.
	 */
	static void encodeTierPrefs(PacketSender packet) {
		packet.setWidth(0, 144872409);
		int level;
		// Under 96 MB of heap skips the render benchmark entirely. The result is level 1 with flag 64
		// and no score slot.
		if (Base.maxMemory * -2074455517 >= 96) {
			final int score = RenderBenchmark.benchmarkRender(181277526);
			if (score <= 101) {
				level = 4;
				// Each level branch makes its own follow-up call before the renderer handling that
				// all branches share.
				GameBootstrap.initialize((byte) 87);
			} else if (score <= 500) {
				level = 3;
				MusicPlayer2.selectTrack(1187094798);
			} else if (score <= 1003) {
				level = 2;
				FileChooser.resetAllCaches(-1099060354);
			} else {
				level = 1;
				ClientBootstrap.resetClientState(true, (byte) -2);
			}
			// Only the benchmarked path stores a raw score, in slot 0, next to the level written
			// at the end.
			packet.setSlotValueChecked(0, score, (byte) 66);
		} else {
			ClientBootstrap.resetClientState(true, (byte) -30);
			level = 1;
			packet.setFlagsChecked(64, (byte) 52);
		}
		// If renderer 0 is not the active one, it becomes the preferred renderer and writeFlags
		// records it. Otherwise the active renderer setting is re-applied as it is.
		if (RecordReader.sharedReader.activeRenderer.getValue(-2038047650) != 0) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, 0, 126215893);
			ConfigWriter.writeFlags(0, false, 1804331306);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, -896365294);
		}
		// The store is flushed after the renderer change and before the level is written; every
		// tier encoder in this class keeps that order.
		ArchiveStore.flushStore(156108876);
		packet.setLevel(level, (byte) 92);
	}

	/**
	 * Returns the settings read from the cache file, or the default config when the file cannot be
	 * opened, is cut short, or fails to parse. Every exception from opening, reading, parsing or
	 * closing is swallowed here.
	 */
	static ClientConfig loadArchive() {
		RandomFile file = null;
		ClientConfig config = new ClientConfig(client.activeMode, 0);
		// The settings read below test the client's settings as they refresh, so the defaults
		// stand as those until the loading stage hands on what this returns.
		useSettings(config);
		try {
			// Uses the same empty name and cache directory that saveConfigToCache passes, but with
			// false where the save passes true.
			file = FileOpener.openFile("", client.activeMode.cacheDirectory, false, (byte) -49);
			// The whole file is read into one array sized from its reported length. An empty file
			// gives a zero-length array, and the loop below then does not run.
			byte[] bytes = new byte[(int) file.length(870886623)];
			// readInto may return fewer bytes than were asked for, so the offset advances by each
			// returned count until the array is full.
			for (int _count, offset = 0; offset < bytes.length; offset += _count) {
				_count = file.readInto(bytes, offset, bytes.length - offset, 1838351253);
				// A -1 means the file ended before the array was full. The IOException is caught
				// below, so the default config is returned.
				if (-1 == _count) {
					throw new IOException();
				}
			}

			// The config is replaced only after every byte has been read. If this constructor
			// throws, the default object installed above is what gets returned.
			config = new ClientConfig(new ByteBuffer2(bytes), client.activeMode, 0);
		} catch (Exception _ex) {
		}

		// Closing runs in its own try after the read, so a failure to close cannot discard a
		// config that was already parsed.
		try {
			if (null != file) {
				file.close(942296338);
			}
		} catch (Exception _ex) {
		}

		return config;
	}

	/**
	 * Makes config the client's settings, under every name the program reads them by. The loading
	 * stage calls it with what loadArchive read.
	 */
	static void useSettings(ClientConfig config) {
		RecordReader.sharedReader = config;
		SettingsStore.settings = config;
		Js5Stream.options = config;
		ClientState2.preferences = config;
		Preferences.current = config;
		// This alias is the only one that receives a new object wrapping config rather than config
		// itself, and it gets a fresh wrapper on each call.
		GameOptions.current = new GameOptions(config);
	}

	/**
	 * Performs the same steps as loadArchive: install the defaults, open, read fully, parse and
	 * close, with the same fallback to the defaults on any failure.
	 */
	static ClientConfig loadArchiveFallback() {
		RandomFile file = null;
		ClientConfig config = new ClientConfig(client.activeMode, 0);
		// The settings read below test the client's settings as they refresh, so the defaults
		// stand as those until the loading stage hands on what this returns.
		useSettings(config);
		try {
			file = FileOpener.openFile("", client.activeMode.cacheDirectory, false, (byte) -65);
			byte[] bytes = new byte[(int) file.length(515628862)];
			for (int _count, offset = 0; offset < bytes.length; offset += _count) {
				_count = file.readInto(bytes, offset, bytes.length - offset, 2096595443);
				if (-1 == _count) {
					throw new IOException();
				}
			}

			config = new ClientConfig(new ByteBuffer2(bytes), client.activeMode, 0);
		} catch (Exception _ex) {
		}

		try {
			if (null != file) {
				file.close(1757807214);
			}
		} catch (Exception _ex) {
		}

		return config;
	}

	/**
	 * Writes a snapshot of RecordReader.sharedReader to the cache file. Failures in opening,
	 * snapshotting or writing are all swallowed, so the caller gets no signal either way.
	 */
	public static void saveConfigToCache() {
		RandomFile file = null;
		try {
			file = FileOpener.openFile("", client.activeMode.cacheDirectory, true, (byte) -109);
			// The snapshot captures the settings as they stand at this call; later changes reach
			// the file only on a later save.
			final ByteBuffer2 buffer = RecordReader.sharedReader.snapshot(231828463);
			// Only the bytes below a length derived from the buffer's position are written,
			// starting at offset 0.
			file.write(buffer.data, 0, buffer.position * 126215893, (short) 255);
		} catch (Exception _ex) {
		}

		try {
			if (file != null) {
				// Closing has its own try, so a close failure is swallowed separately from the
				// write.
				file.close(-1921199825);
			}
		} catch (Exception _ex) {
		}

	}

	/**
	 * Runs the full encodeTierPrefs pass on a fresh capability packet, including the benchmark,
	 * the renderer switch and the flush. It then returns a value read back from that packet, so
	 * each call repeats all of those side effects.
	 */
	public static int readTierLevel() {
		PacketSender packet = BlockStore.buildCapabilityList(-1036790441);
		encodeTierPrefs(packet);
		return packet.readValue(-1383767188);
	}

	/**
	 * Performs the same steps as readTierLevel; only the argument passed to readValue differs.
	 */
	public static int readTierLevelAlt() {
		PacketSender packet = BlockStore.buildCapabilityList(-1036790441);
		encodeTierPrefs(packet);
		return packet.readValue(-1574375882);
	}

	/**
	 * Writes the highest values the presets use. Textures, models, lighting, smoothing and view
	 * distance are set to 2, the effect switches are on, render mode is 0 and resolution scale is
	 * 4.
	 */
	public static void applyPresetHighQuality() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 1, 126215893);
		// Ground decor, object detail and pathing are set to 0 by every preset in this class.
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 2, 126215893);
		// drawDistance is not fixed by any preset; each one derives it from
		// GameConfig2.current.detailLevel.
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		// The registry is applied only when it exists and reports both active and ready. Otherwise
		// the preset carries on without it.
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 1, 126215893);
		// applyMode runs after the blend and HDR values and before render mode and scale, an order
		// that every preset keeps.
		ArchiveHelper.applyMode(-1068941148);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 4, 126215893);
		// The UI refresh, the scene refresh and the reload flag come last, once every value is in
		// place.
		UiRefresher.refreshUi((byte) -109);
		client.world.getSceneAt((byte) 21).refresh((byte) 14);
		// Only marks the reload as pending; nothing is reloaded inside this method.
		client.reloadPending = true;
	}

	// Benchmarks the available renderers and records the measured results in the packet.
	static PacketSender encodeTierPrefsAlt() {
		PacketSender packet = new PacketSender();
		boolean _subAcceleration = false;
		boolean _subFallback = false;
		// accel starts true on every platform. Only disableAcceleration or a failed memory check
		// below turns it off.
		boolean accel = true;
		// Only an OS name beginning with "win" enables the renderer-3 pass.
		if (Base.osName.startsWith("win")) {
			accel = true;
			_subFallback = true;
		}

		if (disableAcceleration) {
			packet.setFlagsChecked(16, (byte) 100);
			accel = false;
		}

		if (fallbackRenderer) {
			packet.setFlagsChecked(32, (byte) 31);
			_subFallback = false;
		}

		// With both passes off, for example disableAcceleration set on a non-Windows system, the
		// plain benchmark tiering decides and no frame rates are measured.
		if (!accel && !_subFallback) {
			encodeTierPrefs(packet);
			return packet;
		} else {
			// -1 marks a pass that did not run or that threw before its measurement returned.
			int _openFrames = -1;
			int _closedFrames = -1;
			if (_subFallback) {
				try {
					// Requesting renderer 3 and flushing puts the request into effect before
					// measuring. The active renderer is then checked because the request may not
					// take.
					RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 3, 126215893);
					ArchiveStore.flushStore(156108876);
					_openFrames = ValueStoreAdapter.measureFrameRate(3, 1000, -1499280111);
					if (RecordReader.sharedReader.activeRenderer.getValue(-888569894) == 3) {
						packet.setFlagsChecked(4, (byte) 59);
						ConfigRecord pending = ActionDispatcher.cachedRegistry.getPending();
						// Masking keeps only the low 48 bits, so the figure compared below is
						// never negative.
						long _memory = -6335675274762443659L * pending.seed & 281474976710655L;
						// Only kinds 4098 and 4318 have a memory check; any other kind leaves
						// accel as it is.
						switch (pending.kind * -1825638331) {
						case 4098: {
							boolean enoughMemory = _memory >= memoryLimitLow;
							accel &= enoughMemory;
							if (!enoughMemory) {
								packet.setFlagsChecked(512, (byte) 56);
							}
							break;
						}
						case 4318: {
							boolean enoughMemory = _memory >= memoryLimitHigh;
							accel &= enoughMemory;
							if (!enoughMemory) {
								packet.setFlagsChecked(256, (byte) 4);
							}
						}
						}
					}
				} catch (Exception _ex) {
					// Any exception in this pass sets flag 4096. _openFrames keeps whatever it
					// held: the measured rate if the failure came later, or -1 otherwise.
					packet.setFlagsChecked(4096, (byte) 109);
				}
			}

			// Runs only while accel is still true, so a failed memory check above skips this pass
			// and _closedFrames stays -1.
			if (accel) {
				try {
					RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 4, 126215893);
					ArchiveStore.flushStore(156108876);
					_closedFrames = ValueStoreAdapter.measureFrameRate(1, 1000, -745869815);
					// Flag 2 is set only when the active renderer then reports id 1.
					if (RecordReader.sharedReader.activeRenderer.getValue(-1418900938) == 1) {
						packet.setFlagsChecked(2, (byte) 6);
					}
				} catch (Exception _ex) {
					// An exception in this pass sets flag 2048 and leaves _closedFrames as -1
					// unless the measurement had already returned.
					packet.setFlagsChecked(2048, (byte) 113);
				}
			}

			// The request is reset to 0 in every case, whether either pass ran, succeeded or
			// threw, before any result is written.
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 0, 126215893);
			// When neither pass produced a number, encodeTierPrefs finishes the same packet, which
			// already carries the flags set above.
			if (-1 == _closedFrames && _openFrames == -1) {
				encodeTierPrefs(packet);
				return packet;
			} else {
				// Both rates are stored even if one of them is -1. Slot 3 holds the renderer-3
				// rate and slot 1 holds the other rate.
				packet.setSlotValueChecked(3, _openFrames, (byte) 46);
				packet.setSlotValueChecked(1, _closedFrames, (byte) 41);
				// Example: an open rate of 200 gives a target of 260, and an open rate of -1 gives
				// (int) -1.3, which is -1.
				int _target = (int) (_openFrames * scaleFactor);
				// Renderer 3 wins when both figures exceed 100000 or when the target beats the
				// other rate. Example: target 260 against 300 picks renderer 1 with 260. Target
				// 117000 against 150000 picks renderer 3 with 150000. With no second rate (-1),
				// any target of 0 or more wins and is passed on.
				if (_target > 100000 && _closedFrames > 100000 || _target > _closedFrames) {
					RenderBenchmark.applyRenderState(packet, 3, _closedFrames == -1 ? _target : _closedFrames, 262144);
				} else {
					// If the renderer-3 rate is missing, the target is -1, so the other rate is
					// passed instead.
					RenderBenchmark.applyRenderState(packet, 1, _target == -1 ? _closedFrames : _target, 262144);
				}

				return packet;
			}
		}
	}

	/**
	 * Picks a level from 1 to 4 by comparing value against the size thresholds, where a higher
	 * value gives a higher level. It then switches the renderer to slot unless slot is already
	 * active, flushes, and records the level. Example: 60000 exceeds 50000 but not 100000, so the
	 * level is 3.
	 */
	static void encodeSizedTier(PacketSender packet, int slot, int value) {
		packet.setWidth(slot, -1235765325);
		int _adjustedSlot;
		if (value > sizeMaxThreshold) {
			_adjustedSlot = 4;
			GameBootstrap.initialize((byte) 59);
		} else if (value > sizeHighThreshold) {
			_adjustedSlot = 3;
			MusicPlayer2.selectTrack(397894194);
		} else if (value > sizeLowThreshold) {
			_adjustedSlot = 2;
			FileChooser.resetAllCaches(1897112538);
		} else {
			_adjustedSlot = 1;
			ClientBootstrap.resetClientState(true, (byte) -104);
		}

		// Unlike the benchmark encoders, this compares against and selects the slot argument
		// rather than renderer 0.
		if (RecordReader.sharedReader.activeRenderer.getValue(-1207814061) != slot) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, slot, 126215893);
			ConfigWriter.writeFlags(slot, false, 1890761716);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, -1038124840);
		}

		ArchiveStore.flushStore(156108876);
		packet.setLevel(_adjustedSlot, (byte) 100);
	}

	/**
	 * Construction always fails. The thrown Error is not a RuntimeException, so the handler never
	 * catches it and it reaches the caller unwrapped.
	 */
	ClientSettingsPresets() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.<init>(" + ')');
		}
	}

	/**
	 * Uses the same thresholds, renderer handling and flush-then-level order as encodeSizedTier;
	 * only the call arguments differ.
	 */
	static void encodeSizedTierAlt(PacketSender packet, int slot, int value) {
		packet.setWidth(slot, -43462272);
		int _adjustedSlot;
		if (value > sizeMaxThreshold) {
			_adjustedSlot = 4;
			GameBootstrap.initialize((byte) 109);
		} else if (value > sizeHighThreshold) {
			_adjustedSlot = 3;
			MusicPlayer2.selectTrack(-395061380);
		} else if (value > sizeLowThreshold) {
			_adjustedSlot = 2;
			FileChooser.resetAllCaches(1281998179);
		} else {
			_adjustedSlot = 1;
			ClientBootstrap.resetClientState(true, (byte) -23);
		}

		if (RecordReader.sharedReader.activeRenderer.getValue(-129529845) != slot) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, slot, 126215893);
			ConfigWriter.writeFlags(slot, false, 2041988178);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, 1293023172);
		}

		ArchiveStore.flushStore(156108876);
		packet.setLevel(_adjustedSlot, (byte) 39);
	}

	/**
	 * Writes exactly the values of applyPresetHighQuality, including render mode 0 and resolution
	 * scale 4.
	 */
	public static void applyPresetMediumQuality() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 1, 126215893);
		ArchiveHelper.applyMode(-475966761);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 4, 126215893);
		UiRefresher.refreshUi((byte) -112);
		client.world.getSceneAt((byte) 42).refresh((byte) -58);
		client.reloadPending = true;
	}

	/**
	 * Runs the same two renderer passes and the same rate-based selection as encodeTierPrefsAlt.
	 * Its memory checks use literals equal to memoryLimitLow and memoryLimitHigh rather than the
	 * fields, so changing a field affects only encodeTierPrefsAlt.
	 */
	static PacketSender readSettingsAlt() {
		PacketSender packet = new PacketSender();
		boolean _subAcceleration = false;
		boolean _subFallback = false;
		boolean accel = true;
		if (Base.osName.startsWith("win")) {
			accel = true;
			_subFallback = true;
		}

		if (disableAcceleration) {
			packet.setFlagsChecked(16, (byte) 53);
			accel = false;
		}

		if (fallbackRenderer) {
			packet.setFlagsChecked(32, (byte) 44);
			_subFallback = false;
		}

		if (!accel && !_subFallback) {
			encodeTierPrefs(packet);
			return packet;
		} else {
			int _openFrames = -1;
			int _closedFrames = -1;
			// This pass runs only on Windows when fallbackRenderer is not set, as in
			// encodeTierPrefsAlt.
			if (_subFallback) {
				try {
					RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 3, 126215893);
					ArchiveStore.flushStore(156108876);
					_openFrames = ValueStoreAdapter.measureFrameRate(3, 1000, 982279090);
					if (RecordReader.sharedReader.activeRenderer.getValue(490972542) == 3) {
						packet.setFlagsChecked(4, (byte) 67);
						ConfigRecord pending = ActionDispatcher.cachedRegistry.getPending();
						long _memory = -6335675274762443659L * pending.seed & 281474976710655L;
						switch (pending.kind * -1825638331) {
						case 4098: {
							boolean enoughMemory = _memory >= 60129613779L;
							accel &= enoughMemory;
							if (!enoughMemory) {
								packet.setFlagsChecked(512, (byte) 58);
							}
							break;
						}
						case 4318: {
							boolean enoughMemory = _memory >= 64425238954L;
							accel &= enoughMemory;
							if (!enoughMemory) {
								packet.setFlagsChecked(256, (byte) 74);
							}
						}
						}
					}
				} catch (Exception _ex) {
					packet.setFlagsChecked(4096, (byte) 3);
				}
			}

			if (accel) {
				try {
					RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 4, 126215893);
					ArchiveStore.flushStore(156108876);
					_closedFrames = ValueStoreAdapter.measureFrameRate(1, 1000, -2046510908);
					if (RecordReader.sharedReader.activeRenderer.getValue(-1616890282) == 1) {
						packet.setFlagsChecked(2, (byte) 66);
					}
				} catch (Exception _ex) {
					packet.setFlagsChecked(2048, (byte) 111);
				}
			}

			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.requestedRenderer, 0, 126215893);
			// With no rate from either pass, the benchmark tiering fills in the level on this
			// packet.
			if (-1 == _closedFrames && _openFrames == -1) {
				encodeTierPrefs(packet);
				return packet;
			} else {
				packet.setSlotValueChecked(3, _openFrames, (byte) 70);
				packet.setSlotValueChecked(1, _closedFrames, (byte) 71);
				// Same truncation as above: an open rate of 100000 gives a target of 130000, and
				// -1 stays -1.
				int _target = (int) (_openFrames * scaleFactor);
				if (_target > 100000 && _closedFrames > 100000 || _target > _closedFrames) {
					RenderBenchmark.applyRenderState(packet, 3, _closedFrames == -1 ? _target : _closedFrames, 262144);
				} else {
					RenderBenchmark.applyRenderState(packet, 1, _target == -1 ? _closedFrames : _target, 262144);
				}

				return packet;
			}
		}
	}

	/**
	 * Uses the same benchmark tiers, renderer-0 handling and order of steps as encodeTierPrefs;
	 * only the call arguments differ.
	 */
	static void encodeCacheTierPrefs(PacketSender packet) {
		packet.setWidth(0, -1324349616);
		int level;
		if (Base.maxMemory * -2074455517 >= 96) {
			final int score = RenderBenchmark.benchmarkRender(1443946742);
			if (score <= 101) {
				level = 4;
				GameBootstrap.initialize((byte) 97);
			} else if (score <= 500) {
				level = 3;
				MusicPlayer2.selectTrack(132747439);
			} else if (score <= 1003) {
				level = 2;
				FileChooser.resetAllCaches(-933675515);
			} else {
				level = 1;
				ClientBootstrap.resetClientState(true, (byte) -102);
			}
			packet.setSlotValueChecked(0, score, (byte) 124);
		} else {
			ClientBootstrap.resetClientState(true, (byte) -55);
			level = 1;
			packet.setFlagsChecked(64, (byte) 10);
		}
		if (RecordReader.sharedReader.activeRenderer.getValue(-257876723) != 0) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, 0, 126215893);
			ConfigWriter.writeFlags(0, false, 1799836055);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, 2057114707);
		}
		ArchiveStore.flushStore(156108876);
		packet.setLevel(level, (byte) 29);
	}

	/**
	 * Performs the same steps as encodeTierPrefs, with the same score bounds and levels.
	 */
	static void encodeCacheTierPrefsAlt(PacketSender packet) {
		packet.setWidth(0, 239039165);
		int level;
		if (Base.maxMemory * -2074455517 >= 96) {
			final int score = RenderBenchmark.benchmarkRender(1890205883);
			if (score <= 101) {
				level = 4;
				GameBootstrap.initialize((byte) 82);
			} else if (score <= 500) {
				level = 3;
				MusicPlayer2.selectTrack(-198221278);
			} else if (score <= 1003) {
				level = 2;
				FileChooser.resetAllCaches(859086448);
			} else {
				level = 1;
				ClientBootstrap.resetClientState(true, (byte) -77);
			}
			packet.setSlotValueChecked(0, score, (byte) 113);
		} else {
			ClientBootstrap.resetClientState(true, (byte) -90);
			level = 1;
			packet.setFlagsChecked(64, (byte) 48);
		}
		if (RecordReader.sharedReader.activeRenderer.getValue(-10049270) != 0) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, 0, 126215893);
			ConfigWriter.writeFlags(0, false, 2032752089);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, -1765666545);
		}
		ArchiveStore.flushStore(156108876);
		packet.setLevel(level, (byte) 62);
	}

	/**
	 * Performs the same steps as encodeTierPrefs, with the same score bounds and levels.
	 */
	static void encodeTierPrefsBasic(PacketSender packet) {
		packet.setWidth(0, -569587391);
		int level;
		if (Base.maxMemory * -2074455517 >= 96) {
			final int score = RenderBenchmark.benchmarkRender(436041762);
			if (score <= 101) {
				level = 4;
				GameBootstrap.initialize((byte) 13);
			} else if (score <= 500) {
				level = 3;
				MusicPlayer2.selectTrack(929822851);
			} else if (score <= 1003) {
				level = 2;
				FileChooser.resetAllCaches(1260385200);
			} else {
				level = 1;
				ClientBootstrap.resetClientState(true, (byte) -57);
			}
			packet.setSlotValueChecked(0, score, (byte) 81);
		} else {
			ClientBootstrap.resetClientState(true, (byte) -100);
			level = 1;
			packet.setFlagsChecked(64, (byte) 65);
		}
		if (RecordReader.sharedReader.activeRenderer.getValue(-1539748569) != 0) {
			RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredRenderer, 0, 126215893);
			ConfigWriter.writeFlags(0, false, 2031995799);
		} else {
			RecordReader.sharedReader.applySetting(RecordReader.sharedReader.activeRenderer, true, 1713405860);
		}
		ArchiveStore.flushStore(156108876);
		packet.setLevel(level, (byte) 56);
	}

	/**
	 * Writes exactly the values of applyPresetHighQuality.
	 */
	public static void applyPresetFullQuality() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 1, 126215893);
		ArchiveHelper.applyMode(-1634226107);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 4, 126215893);
		UiRefresher.refreshUi((byte) -82);
		client.world.getSceneAt((byte) 34).refresh((byte) -14);
		client.reloadPending = true;
	}

	/**
	 * The lowest preset sets textures and models to 1 and every effect and quality value to 0, fog
	 * and sky included. Render mode is 2 and resolution scale is 1.
	 */
	public static void applyPresetDisabled(boolean bypassPreset) {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (ActionDispatcher.cachedRegistry != null && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 0, 126215893);
		ArchiveHelper.applyMode(-882686866);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 1, 126215893);
		UiRefresher.refreshUi((byte) -54);
		client.world.getSceneAt((byte) 101).refresh((byte) -82);
		client.reloadPending = true;
	}

	/**
	 * Middle preset: like applyPresetHighQuality, but lighting and view distance are 1, smoothing
	 * is 0, render mode is 1 and resolution scale is 3.
	 */
	public static void applyPresetHighQualityAlt() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 1, 126215893);
		ArchiveHelper.applyMode(-705992449);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 3, 126215893);
		UiRefresher.refreshUi((byte) -60);
		client.world.getSceneAt((byte) 94).refresh((byte) 10);
		client.reloadPending = true;
	}

	/**
	 * Keeps fog and sky on but turns the other effects off, with textures and models at 1. Render
	 * mode is 2 and resolution scale is 2, one step above applyPresetDisabled.
	 */
	public static void applyPresetMinimal() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 0, 126215893);
		ArchiveHelper.applyMode(-1000709242);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 2, 126215893);
		UiRefresher.refreshUi((byte) -95);
		client.world.getSceneAt((byte) 9).refresh((byte) -18);
		client.reloadPending = true;
	}

	/**
	 * Writes exactly the values of applyPresetHighQualityAlt.
	 */
	public static void applyPresetMediumQualityAlt() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 1, 126215893);
		ArchiveHelper.applyMode(-2142276711);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 3, 126215893);
		UiRefresher.refreshUi((byte) -29);
		client.world.getSceneAt((byte) 67).refresh((byte) 9);
		client.reloadPending = true;
	}

	/**
	 * Writes exactly the values of applyPresetMinimal.
	 */
	public static void applyPresetMinimalAlt() {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (null != ActionDispatcher.cachedRegistry && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 0, 126215893);
		ArchiveHelper.applyMode(-897583270);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 2, 126215893);
		UiRefresher.refreshUi((byte) -9);
		client.world.getSceneAt((byte) 114).refresh((byte) 17);
		client.reloadPending = true;
	}

	/**
	 * Writes exactly the values of applyPresetDisabled.
	 */
	public static void applyPresetDisabledAlt(boolean bypassPreset) {
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.textureQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.modelQuality, 1, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.fogEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.anisotropic, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.skyEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.waterEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.particlesEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.shadowsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.lightingQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.reflectionsEnabled, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.antialiasing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.smoothing, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.groundDecor, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.objectDetail, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.viewDistance, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.drawDistance, 70298991 * GameConfig2.current.detailLevel, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.pathing, 0, 126215893);
		if (ActionDispatcher.cachedRegistry != null && ActionDispatcher.cachedRegistry.isActive() && ActionDispatcher.cachedRegistry.isReady()) {
			ActionDispatcher.cachedRegistry.apply();
		}
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.blendQuality, 0, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.hdrEnabled, 0, 126215893);
		ArchiveHelper.applyMode(-1746839620);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.renderMode, 2, 126215893);
		RecordReader.sharedReader.setSetting(RecordReader.sharedReader.resolutionScale, 1, 126215893);
		UiRefresher.refreshUi((byte) -49);
		client.world.getSceneAt((byte) 84).refresh((byte) 36);
		client.reloadPending = true;
	}

	/**
	 * Stores the first two arguments, scaled, into ChatFlag.chatMode and ChatFlag.chatTarget. A
	 * RuntimeException is rethrown through wrapException, tagged with this method's short name.
	 */
	static void storeDisplayDimensions(int _width, int _height, int _depth) {
		try {
			ChatFlag.chatMode = _width * -1183125251;
			ChatFlag.chatTarget = _height * -1530936427;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.aq(" + ')');
		}
	}

	/**
	 * Takes the top entry of the object stack as a String and pushes its length onto the int
	 * stack. A null entry pushes 0 instead of failing; a non-String entry fails the cast and is
	 * rethrown wrapped.
	 */
	final static void pushStringLength(ScriptState scriptState, int _dummy) {
		try {
			String _str = (String) scriptState.objectStack[(scriptState.objectStackSize -= -1049632545) * -611591393];
			if (_str != null) {
				scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = _str.length();
			} else {
				scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.abi(" + ')');
		}
	}

	/**
	 * Takes a name from the object stack and pushes 1 or 0. Only in low-detail mode is the name
	 * passed to ScriptOp.opNine; in any other mode the value pushed is 0.
	 */
	final static void pushScriptBooleanResult(ScriptState scriptState, int _dummy) {
		try {
			boolean _result = false;
			String _name = (String) scriptState.objectStack[(scriptState.objectStackSize -= -1049632545) * -611591393];
			if (client.lowDetail) {
				if (_dummy != -1923782067) {
					return;
				}

				try {
					// Anything thrown here is swallowed and leaves the result false, including a
					// ClassCastException from a non-Boolean result. A null result also gives
					// false.
					Object _res = ScriptOp.opNine.invokeWithArgs(new Object[] { _name }, (byte) 28);
					if (_res != null) {
						if (_dummy != -1923782067) {
							return;
						}

						_result = (Boolean) _res;
					}
				} catch (Throwable e) {
				}
			}

			int[] intStack = scriptState.intStack;
			int slot = (scriptState.intStackSize -= 1158629699) * -117934955 - 1;
			int value;
			if (_result) {
				if (_dummy != -1923782067) {
					throw new IllegalStateException();
				}
				value = 1;
			} else {
				value = 0;
			}
			intStack[slot] = value;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.asi(" + ')');
		}
	}

	/**
	 * Takes an id from the int stack and pushes the value that drawDistance.checkValue returns for
	 * it.
	 */
	final static void pushStatLevel(ScriptState scriptState, byte _dummy) {
		try {
			int _statId = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
			scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.drawDistance.checkValue(_statId, -1569392235);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.atc(" + ')');
		}
	}

	/**
	 * Example: 42 with signed true goes through Cp1252Table.formatRadix with radix 10. A value of
	 * -42, or any value with signed false, goes through Integer.toString.
	 */
	public static String formatIntWithRadix(int value, boolean signed, int dummy) {
		try {
			return signed && value >= 0 ? Cp1252Table.formatRadix(value, 10, signed, (byte) -127) : Integer.toString(value);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.w(" + ')');
		}
	}

	// Reads the bit-packed movement updates for the currently tracked entities.
	final static void processPlayerSyncUpdates(int _dummy) {
		try {
			Buffer buf = client.netStream.inBuffer;
			// From here on the buffer is read as bits in a fixed order. Reading one field too many
			// or too few shifts every later field.
			buf.beginBitAccess((byte) 9);
			// The 8-bit count says how many of the previously visible entities this update covers,
			// so it is at most 255.
			int bits = buf.readBits(8, -2120556169);
			int i;
			// Entities past the count are left out of this update, and their ids are appended to
			// client.buffer. Example: 5 previously visible and a count of 3 send the ids at
			// positions 3 and 4 there.
			if (bits < client.visibleCount * 1233303361) {
				if (_dummy <= -1935752474) {
					throw new IllegalStateException();
				}

				for (i = bits; i < client.visibleCount * 1233303361; ++i) {
					client.buffer[(client.bufferCount += 2093656955) * 701660083 - 1] = client.visibleIds[i];
				}
			}

			// A count above the previous visible total cannot be matched to known ids and aborts
			// the read with a wrapped RuntimeException.
			if (bits > client.visibleCount * 1233303361) {
				throw new RuntimeException();
			}

			// The visible list is rebuilt in place. The write position never passes i, so each id
			// is read before its slot can be overwritten.
			client.visibleCount = 0;

			for (i = 0; i < bits; ++i) {
				int idx = client.visibleIds[i];
				// The id must already be present in entityTable; a missing entry throws a
				// NullPointerException, which is wrapped below.
				Npc2 npc = (Npc2) ((CacheNode2) client.entityTable.get(idx)).value;
				// A 0 bit means no change: the entity stays visible and is stamped with the
				// current tick.
				if (buf.readBits(1, -1673198240) == 0) {
					client.visibleIds[(client.visibleCount += 1637210305) * 1233303361 - 1] = idx;
					npc.stateTick = client.baseTick * 1348705043;
				} else {
					int mode;
					// Modes 0 to 2 keep the entity visible, and mode 0 also queues its id in
					// idList.
					if ((mode = buf.readBits(2, -1606404188)) == 0) {
						if (_dummy <= -1935752474) {
							return;
						}

						client.visibleIds[(client.visibleCount += 1637210305) * 1233303361 - 1] = idx;
						npc.stateTick = client.baseTick * 1348705043;
						client.idList[(client.idCount += 1646598369) * -1924519135 - 1] = idx;
					} else if (mode == 1) {
						if (_dummy <= -1935752474) {
							return;
						}

						client.visibleIds[(client.visibleCount += 1637210305) * 1233303361 - 1] = idx;
						npc.stateTick = client.baseTick * 1348705043;
						// Mode 1 reads a 3-bit value that picks a variant for one PRIMARY step,
						// then one bit deciding whether the id goes into idList.
						npc.walkStepChecked((Variant) DefinitionLoader.findById(EffectDefinition.variants((byte) -39), buf.readBits(3, -1573103691), (short) -3952), ClickType.PRIMARY.code, -1548052492);
						if (buf.readBits(1, -1997695552) == 1) {
							client.idList[(client.idCount += 1646598369) * -1924519135 - 1] = idx;
						}
					} else if (mode == 2) {
						client.visibleIds[(client.visibleCount += 1637210305) * 1233303361 - 1] = idx;
						npc.stateTick = client.baseTick * 1348705043;
						// Mode 2 reads one bit choosing two SECONDARY steps or one, then a 3-bit
						// value for each step, then the idList bit.
						if (buf.readBits(1, -1945423717) == 1) {
							npc.walkStepChecked((Variant) DefinitionLoader.findById(EffectDefinition.variants((byte) -64), buf.readBits(3, -1838054753), (short) -25938), ClickType.SECONDARY.code, -897452481);
							npc.walkStepChecked((Variant) DefinitionLoader.findById(EffectDefinition.variants((byte) -28), buf.readBits(3, -1539069877), (short) -6078), ClickType.SECONDARY.code, 1892010099);
						} else {
							npc.walkStepChecked((Variant) DefinitionLoader.findById(EffectDefinition.variants((byte) -49), buf.readBits(3, -1901762130), (short) -4734), ClickType.SECONDARY.code, 1777376347);
						}

						if (buf.readBits(1, -1854406596) == 1) {
							client.idList[(client.idCount += 1646598369) * -1924519135 - 1] = idx;
						}
					} else if (3 == mode) {
						if (_dummy <= -1935752474) {
							throw new IllegalStateException();
						}

						// Mode 3 drops the entity: its id goes to client.buffer and is not
						// re-added to the visible list.
						client.buffer[(client.bufferCount += 2093656955) * 701660083 - 1] = idx;
					}
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.jm(" + ')');
		}
	}

	/**
	 * Takes a packed int from the int stack. The full value looks up a definition, and the upper
	 * 16 bits pick one of LruCache2.renderTables; both go with the script state to
	 * assignStringValue. Example: 0x00030007 selects table 3.
	 */
	final static void invokeHandler(ScriptState scriptState, byte _dummy) {
		try {
			int _packed = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
			CacheTaskRunner.assignStringValue(DefinitionLookup.lookup(_packed, (byte) 100), LruCache2.renderTables[_packed >> 16], scriptState, 970406786);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aw.lo(" + ')');
		}
	}
}
