/*
 * Static helpers for the client's loading flow and script interpreter. updateInterface advances
 * the loading screen from the current DisplayMode and runs queued loading tasks in array order.
 * Its state lives in static fields of GameStateManager, ArchiveStore, LoadingProgress and
 * SpriteAnchorD, so each call continues from where the previous one stopped. The script operations
 * read and write ScriptState's int stack, getCameraScale maps the zoom to a scale, and
 * areConnected tests whether one node is an ancestor of the other.
 */
package unnamed;

public class ClientUpdater {

	/**
	 * Always throws Error, which the RuntimeException handler does not catch, so no instance can
	 * be created.
	 */
	ClientUpdater() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.<init>(" + ')');
		}
	}

	/**
	 * 94,608,000 is the number of seconds in three 365-day years: 3 × 365 × 86,400.
	 */
	public static final long THREE_YEARS = 94608000L;

	public static RuntimeHandle runtimeHandle;

	/**
	 * The animation sequence definitions: looked up by sequence id for models, sprites and sound
	 * channels. FrameKind.setActiveHandler sets it.
	 */
	static ClientHandler tooltipManager;

	/**
	 * Advances the loading screen state and runs the next finished loading task.
	 */
	public static void updateInterface(int guard) {
		try {
			// Initialize if not yet defined
			if (GameStateManager.states == null) {
				GameStateManager.states = DisplayMode.valuesAt(940479438);
				ArchiveStore.currentState = GameStateManager.states[0];
				SpriteAnchorD.startTime = Clock.now(797584173) * 6056979202824936745L;
			}

			if (DefinitionCache.sharedRef == null) {
				Bootstrap.init(329982097);
			}

			// The state is captured before Timing.poll so that the comparison below can tell
			// whether polling moved to another state. The returned progress is divided by 100
			// below, treating it as a percentage.
			DisplayMode previousMode = ArchiveStore.currentState;
			int progress = Timing.poll((byte) 1);
			if (previousMode == ArchiveStore.currentState) {
				// Update visuals
				if (guard != 626454588) {
					return;
				}

				GameStateManager.statusText = ArchiveStore.currentState.primary.format(client.language, (byte) 9);
				// For a clamped state, the percent is interpolated linearly from the state's group
				// toward its limit by progress / 100. For example, a group of 20, a limit of 60
				// and progress 50 give 20 + (60 − 20) × 50 / 100 = 40.
				if (ArchiveStore.currentState.clamped) {
					LoadingProgress.percent = (ArchiveStore.currentState.group * -150404965
							+ (ArchiveStore.currentState.limit * 1375836851 - ArchiveStore.currentState.group * -150404965)
							* progress / 100) * 179048461;
				}

				if (ArchiveStore.currentState.wrapping) {
					GameStateManager.statusText = GameStateManager.statusText + LoadingProgress.percent * -756629819 + "%";
				}
			} else {
				if (ArchiveStore.currentState == DisplayMode.MODE_17) {
					DefinitionCache.sharedRef = null;
					ModelLocation.updateClientState(11, (byte) -4);

					if (GameStateManager.pendingReset) {
						GameStateManager.pendingReset = false;
						MusicPlayer2.startTrack(GameStateManager.pendingName, MusicTrack.trackName, -83333618);
					}
				} else {
					// On any other transition, the text comes from the previous state's fallback
					// message and the percent is set from the previous state's limit. The start
					// time is reset when the new state is clamped, or when going from a clamped
					// state to an unclamped one.
					GameStateManager.statusText = previousMode.fallback.format(client.language, (byte) 9);
					if (ArchiveStore.currentState.wrapping) {
						GameStateManager.statusText = GameStateManager.statusText + previousMode.limit * 1375836851 + "%";
					}

					LoadingProgress.percent = previousMode.limit * 839125783;
					if (!ArchiveStore.currentState.clamped) {
						if (previousMode.clamped) {
							if (guard != 626454588) {
								return;
							}

							SpriteAnchorD.startTime = Clock.now(-999769198) * 6056979202824936745L;
						}
					} else {
						SpriteAnchorD.startTime = Clock.now(-999769198) * 6056979202824936745L;
					}
				}
			}

			if (DefinitionCache.sharedRef != null) {
				DefinitionCache.sharedRef.update(-6082504806996193511L * SpriteAnchorD.startTime, GameStateManager.statusText,
						LoadingProgress.percent * -756629819, ArchiveStore.currentState, -944924932);
				if (GameStateManager.tasks != null) {
					// Scanning starts just after taskIndex. A task runs only when its progress has
					// reached 100 and it is exactly the next one after taskIndex, so tasks run in
					// array order and none is skipped. They are held back while the gameState
					// check against 19 fails or DefinitionCache.sharedRef is not ready.
					for (int taskIndex = 1 + 20387033 * GameStateManager.taskIndex; taskIndex < GameStateManager.tasks.length; ++taskIndex) {
						if (GameStateManager.tasks[taskIndex].getProgress(1243062050) >= 100
								&& GameStateManager.taskIndex * 20387033 == taskIndex - 1) {
							if (guard != 626454588) {
								return;
							}

							if (client.gameState * 2033567995 != 19 && DefinitionCache.sharedRef.isReady((byte) 0)) {
								if (guard != 626454588) {
									throw new IllegalStateException();
								}

								// A task that throws clears the whole task list and ends the call;
								// later calls skip task handling until a new list is set.
								try {
									GameStateManager.tasks[taskIndex].run((short) 679);
								} catch (Exception ex) {
									GameStateManager.tasks = null;
									return;
								}

								DefinitionCache.sharedRef.apply(GameStateManager.tasks[taskIndex], (byte) -5);
								GameStateManager.taskIndex += 774384489;
								if (20387033 * GameStateManager.taskIndex >= GameStateManager.tasks.length - 1
										&& GameStateManager.tasks.length > 1) {
									// Will cause wrap around
									GameStateManager.taskIndex = (GameStateManager.pathFinder.canRestart((byte) 57) ? 0
											: -1) * 774384489;
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.t(" + ')');
		}
	}

	/**
	 * Pushes widget count process on stack.
	 */
	static final void pushWidgetCount(ScriptState state, int guard) {
		try {
			// Both branches write one int into the same stack slot, so the stack effect does not
			// depend on fullscreenAvailable. Only the value differs: the candidate count or 0.
			if (FeatureFlags.fullscreenAvailable) {
				WidgetDef[] candidates = OpcodeConstants.sortedCandidates((byte) 48);
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = candidates.length;
			} else {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.agp(" + ')');
		}
	}

	static final void runScriptOp(ScriptState state, int guard) {
		try {
			// The widget key is read from the int stack; its upper 16 bits pick the render table,
			// so key 0x00050003 selects renderTables[5].
			int widgetKey = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			Widget widget = DefinitionLookup.lookup(widgetKey, (byte) 55);
			FrameHandlerC.dispatch(widget, LruCache2.renderTables[widgetKey >> 16], state, 1048544700);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.df(" + ')');
		}
	}

	/**
	 * Returns the scale for the current camera zoom level.
	 */
	public static int getCameraScale(int guard) {
		try {
			// These are exact double comparisons: only zooms of exactly 3, 4, 6 or 8 map to 37,
			// 50, 75 or 100, and any other zoom gives 200. At zoom 4 the guard must be below
			// -2055619370, or IllegalStateException is thrown.
			if (3.0 == Camera.zoom) {
				return 37;
			} else if (4.0 == Camera.zoom) {
				if (guard >= -2055619370) {
					throw new IllegalStateException();
				} else {
					return 50;
				}
			} else if (6.0 == Camera.zoom) {
				return 75;
			} else {
				return 8.0 == Camera.zoom ? 100 : 200;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.ca(" + ')');
		}
	}

	/**
	 * Pushes item stack count size on stack.
	 */
	static final void pushItemStackCount(ScriptState state, int guard) {
		try {
			Widget widget = DefinitionLookup.lookup(state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte) 123);
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1648565635 * widget.zLevel;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.rx(" + ')');
		}
	}

	/**
	 * Walks the parent chains of both nodes to check whether they are connected.
	 */
	public static boolean areConnected(int first, int second, int guard) {
		try {
			if (null != PacketFactory.instance && PacketFactory.instance.getLayer((byte) 39) != null) {
				if (first == second) {
					if (guard <= 905042394) {
						throw new IllegalStateException();
					} else {
						return true;
					}
				} else {
					AnimatedValue from = PacketFactory.instance.getLayer((byte) 40).getNodeFor(first, 1749689597);
					AnimatedValue to = PacketFactory.instance.getLayer((byte) 39).getNodeFor(second, 1749689597);

					// First climbs the ancestors of from, looking for to. Reaching null ends the
					// walk, and coming back to from means the chain loops without meeting to.
					AnimatedValue walker = from;
					while (null != walker) {
						if (guard <= 905042394) {
							throw new IllegalStateException();
						}

						walker = walker.getParentAt(-535880685);
						if (walker == to) {
							return true;
						}

						if (from == walker) {
							return false;
						}
					}

					// Then climbs the ancestors of to in the same way, looking for from, so the
					// result is true when either node is an ancestor of the other.
					walker = to;
					while (walker != null) {
						walker = walker.getParentAt(-102397440);
						if (from == walker) {
							if (guard <= 905042394) {
								throw new IllegalStateException();
							}

							return true;
						}

						if (to == walker) {
							return false;
						}
					}

					return false;
				}
			} else {
				return false;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "zj.b(" + ')');
		}
	}
}
