/*
 * Holds a scene entry that carries two extra ints after the common bounds, plus the client routine
 * that switches game state. The four decode methods each read the shared bounds through
 * BoundsReader, then two big-endian ints, and build a ModelLocation; they differ only in the
 * numeric arguments passed to the reads. updateClientState compares the requested state with
 * client.gameState and runs the teardown and setup steps for that state. It can return before
 * committing when a readiness check fails, and it writes the new state only at the end.
 */
package unnamed;

public class ModelLocation extends SceneEntry {

	/** Run after the roof and screen options are reset (FileChooser). */
	static void refresh(byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("ModelLocation.refresh not in this part of the program");
	}

	ModelLocation(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha, int firstValue, int secondValue) {
		super(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
		// Both extra values are stored as the argument times a fixed int factor, with overflow
		// wrapping, so the fields do not hold the raw arguments.
		this.firstValue = firstValue * 1411143161;
		this.secondValue = secondValue * -1876155633;
	}

	/**
	 * All four option getters and getOptionForIndex return RELATIVE, whatever marker is passed.
	 */
	@Override
	public ScriptOpcode getPrimaryOption() {
		return ScriptOpcode.RELATIVE;
	}

	@Override
	public ScriptOpcode getAltOption() {
		return ScriptOpcode.RELATIVE;
	}

	@Override
	public ScriptOpcode getSelfOption() {
		return ScriptOpcode.RELATIVE;
	}

	@Override
	public ScriptOpcode getTertiaryOption() {
		return ScriptOpcode.RELATIVE;
	}

	public static SceneEntry decodeFirst(ByteBuffer2 buffer) {
		// The bounds come back in their stored, scaled form, so each field is multiplied by a
		// factor below before being handed to the constructor, which passes them on to SceneEntry.
		SceneEntry base = BoundsReader.readBounds(buffer, -515246372);
		// The two ints follow the bounds in the buffer and are read big-endian, in this order,
		// into firstValue and secondValue; decodeSecond, decodeThird and decodeFourth read the
		// same layout.
		int first = buffer.readIntBE(1308739100);
		int second = buffer.readIntBE(1416951168);
		return new ModelLocation(base.modelType, base.alignment, base.tileX * -237488779, base.tileY * -206129733, base.width * 176292697, base.depth * 687155521, base.rotation * -525631281, base.scale * 589668307, base.alpha * 1857407213, first, second);
	}

	@Override
	public ScriptOpcode getOptionForIndex(short marker) {
		// Any RuntimeException is rethrown through ErrorWrapper, tagged with the method's short
		// name.
		try {
			return ScriptOpcode.RELATIVE;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "adr.a(" + ')');
		}
	}

	public static SceneEntry decodeThird(ByteBuffer2 buffer) {
		SceneEntry base = BoundsReader.readBounds(buffer, -515246372);
		int first = buffer.readIntBE(2084449782);
		int second = buffer.readIntBE(1227894892);
		return new ModelLocation(base.modelType, base.alignment, base.tileX * -237488779, base.tileY * -206129733, base.width * 176292697, base.depth * 687155521, base.rotation * -525631281, base.scale * 589668307, base.alpha * 1857407213, first, second);
	}

	/**
	 * Moves the client to a new numeric state and does nothing if it is already there. When guard
	 * is 1, many branches throw IllegalStateException or return early, and the state is then left
	 * unchanged.
	 */
	public static void updateClientState(int state, byte guard) {
		try {
			// gameState is kept scaled; multiplying by this factor gives the plain state number
			// that is compared against state.
			if(client.gameState * 2033567995 == state) {
				return;
			}

			// Any real transition clears the idle counter, even if a readiness check below later
			// returns before the state is stored.
			client.idleTicks = 0;
			// For states 3 and 5, InputState2.isReady is called only for its effect; its result is
			// ignored here.
			if(state != 3) {
				if(guard == 1) {
					throw new IllegalStateException();
				}

				if(state == 5) {
					InputState2.isReady(-115701096);
				}
			} else {
				InputState2.isReady(-115701096);
			}

			// Entering any state other than 3 closes the connection handler and clears the static
			// field; entering 3 keeps it.
			if(3 != state && null != ConnectionState.handler) {
				if(guard == 1) {
					throw new IllegalStateException();
				}

				ConnectionState.handler.close((byte)33);
				ConnectionState.handler = null;
			}

			boolean flag;
			// Entering 11 resets the world. The flag is true when coming from state 1 or 13, or
			// when the pending scene differs from the default start region; for example, from
			// state 1 it is true without comparing scenes.
			if(11 == state) {
				if(guard == 1) {
					throw new IllegalStateException();
				}

				if(1 == client.gameState * 2033567995 || 13 == client.gameState * 2033567995) {
					flag = true;
				} else {
					if(guard == 1) {
						throw new IllegalStateException();
					}

					if(-1035837083 * client.pendingSceneId != 384821323 * DefaultsHolder.current.startRegion) {
						if(guard == 1) {
							throw new IllegalStateException();
						}

						flag = true;
					} else {
						flag = false;
					}
				}

				WorldEffect.resetWorld(flag, 46438679);
			}

			// Entering 12 prepares the lobby. With no pending id (-1), the flag is true only when
			// coming from 16; otherwise it is true when the pending id differs from
			// client.pendingSceneId.
			if(12 == state) {
				if(guard == 1) {
					return;
				}

				if(-1 == -1093225251 * DefaultsHolder.current.pendingId) {
					if(guard == 1) {
						return;
					}

					flag = 16 == client.gameState * 2033567995;
				} else {
					boolean changed;
					if(-1093225251 * DefaultsHolder.current.pendingId != client.pendingSceneId * -1035837083) {
						if(guard == 1) {
							return;
						}

						changed = true;
					} else {
						changed = false;
					}

					flag = changed;
				}

				LobbyLoader.prepare(flag, 890476732);
			}

			// States 16 and 10 wait on InputState; 0 and 6 (unless coming from 17) wait on InputState2
			readyChecks: {
				// A failed check returns before gameState is written, so the switch has not
				// happened and must be requested again. States 16 and 10 need
				// ModeFlag2.isAvailable, and 0 needs InputState2.isReady. State 6 needs it too,
				// unless the current state is 17. State 13 resets the loading screen, and all
				// other states pass straight through.
				if(state != 16) {
					if(10 != state) {
						needsInput: {
							if(state != 0) {
								if(state == 6) {
									if(guard == 1) {
										throw new IllegalStateException();
									}

									if(2033567995 * client.gameState != 17) {
										break needsInput;
									}
								}

								if(13 == state) {
									LoadingScreen.reset(1989572384);
								}

								break readyChecks;
							}
						}

						if(!InputState2.isReady(-306180425)) {
							if(guard == 1) {
								throw new IllegalStateException();
							}

							return;
						}

						break readyChecks;
					}

					if(guard == 1) {
						throw new IllegalStateException();
					}
				}

				if(!ModeFlag2.isAvailable(-1796895602)) {
					return;
				}
			}

			// States accepted by Alignment.isSpecialKind reset the world and the game state before
			// continuing.
			if(Alignment.isSpecialKind(state, 1541826902)) {
				client.world.reset((byte)-104);
				SceneEffect.resetGameState(true, -365504852);
			}

			// Both 14 and 11 reset the chat bounds.
			if(state == 14) {
				ChatMode.resetBounds(1358478519);
			} else {
				if(guard == 1) {
					throw new IllegalStateException();
				}

				if(state == 11) {
					if(guard == 1) {
						return;
					}

					ChatMode.resetBounds(1358478519);
				}
			}

			int newMode;
			// The mode is 1 for state 7 or for any state that KeyboardInput or MouseInput
			// classifies as input, and 0 otherwise; the current state is classified the same way
			// below.
			if(7 != state) {
				if(guard == 1) {
					throw new IllegalStateException();
				}

				if(!KeyboardInput.isKeyInput(state, -1622919956) && !MouseInput.isMouseInput(state, -290167352)) {
					newMode = 0;
				} else {
					newMode = 1;
				}
			} else {
				newMode = 1;
			}

			int currentMode;
			if(7 != client.gameState * 2033567995 && !KeyboardInput.isKeyInput(client.gameState * 2033567995, 209904025)) {
				if(!MouseInput.isMouseInput(2033567995 * client.gameState, -1245746675)) {
					currentMode = 0;
				} else {
					if(guard == 1) {
						return;
					}

					currentMode = 1;
				}
			} else {
				currentMode = 1;
			}

			// The data file flag changes only when the mode changes, and it is set true when the
			// new mode is 0. For example, going from 7 to a state that neither input check accepts
			// gives 1 then 0, so setFlag(true) is called.
			if(currentMode != newMode) {
				if(guard == 1) {
					return;
				}

				CacheFiles.dataFile.setFlag(newMode == 0, -270486496);
			}

			// Pending actions are flushed for special-kind states and for states 3 and 5.
			if(!Alignment.isSpecialKind(state, 1654949962)) {
				if(guard == 1) {
					return;
				}

				if(3 != state) {
					if(state == 5) {
						if(guard == 1) {
							throw new IllegalStateException();
						}

						ActionDispatcher.actions.flush();
					}
				} else {
					ActionDispatcher.actions.flush();
				}
			} else {
				ActionDispatcher.actions.flush();
			}

			// Stored scaled, like the value read at the top; this line runs only when no check
			// above returned early.
			client.gameState = state * 2088043059;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "adr.ez(" + ')');
		}
	}

	public static SceneEntry decodeSecond(ByteBuffer2 buffer) {
		SceneEntry base = BoundsReader.readBounds(buffer, -515246372);
		int first = buffer.readIntBE(1523614475);
		int second = buffer.readIntBE(1178173051);
		return new ModelLocation(base.modelType, base.alignment, base.tileX * -237488779, base.tileY * -206129733, base.width * 176292697, base.depth * 687155521, base.rotation * -525631281, base.scale * 589668307, base.alpha * 1857407213, first, second);
	}

	public static SceneEntry decodeFourth(ByteBuffer2 buffer) {
		SceneEntry base = BoundsReader.readBounds(buffer, -515246372);
		int first = buffer.readIntBE(1407486780);
		int second = buffer.readIntBE(1737594961);
		return new ModelLocation(base.modelType, base.alignment, base.tileX * -237488779, base.tileY * -206129733, base.width * 176292697, base.depth * 687155521, base.rotation * -525631281, base.scale * 589668307, base.alpha * 1857407213, first, second);
	}

	public final int firstValue;
	public final int secondValue;
}
