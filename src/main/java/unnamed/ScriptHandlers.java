/*
 * Holds static handlers that read and write ScriptState stacks or shared client caches, and each
 * one rethrows a RuntimeException through MapRegionLoader.wrapException. The class cannot be
 * instantiated. Its constructor always throws an Error, which is not a RuntimeException, so it
 * escapes the wrapper. updateProjectile keeps an ambient sound's loop and random emitters matched
 * to the given plane and to the ambient volume setting.
 */
package unnamed;

public class ScriptHandlers {
	public static boolean enabled = false;
	public static int counter;

	ScriptHandlers() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.<init>(" + ')');
		}
	}

	static final void pushClanName(ScriptState state, int guard) {
		try {
			int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// A name is pushed only when friendListState is non-zero and index is below friendListSize;
			// otherwise an empty string is pushed. A negative index still reaches friendList, and
			// the resulting exception is wrapped.
			if (995972985 * client.friendListState != 0 && index < client.friendListSize * 2064333607) {
				// When guard equals 1169484428, the method returns without writing a string.
				if (guard == 1169484428) {
					return;
				}

				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = client.friendList[index].name;
			} else {
				state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.yv(" + ')');
		}
	}

	/**
	 * Each active list whose counter exceeds 1 is put into EntryCache.archive, along with the
	 * scaled timestamp of the entry after the list head, and then emptied. After that, every
	 * EntryCache structure is cleared and the sprite table is released. The timestamp must be read
	 * before entries.clear runs on the same list.
	 */
	static void resetGameState(int guard) {
		try {
			EntryList list;
			for (list = (EntryList) EntryCache.activeLists.first(-927939494); null != list; list = (EntryList) EntryCache.activeLists.next(1016420194)) {
				if (guard >= 1445140837) {
					throw new IllegalStateException();
				}

				if (list.counter * 1394910995 > 1) {
					if (guard >= 1445140837) {
						return;
					}

					list.counter = 0;
					EntryCache.archive.put(list, ((RankedEntry) ((Node) list.entries.head).next).timestamp * 647379818461129833L);
					list.entries.clear(1854514524);
				}
			}

			EntryCache.size = 0;
			EntryCache.totalSize = 0;
			EntryCache.pending.clear(504771754);
			EntryCache.queue.reset((byte) 29);
			EntryCache.activeLists.clear(2090114199);
			SpriteRegistry.release(EntryCache.spriteTable, 1372313815);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.ab(" + ')');
		}
	}

	/**
	 * The lower of the two top int slots selects a loaded entry. checkLevelRange is then tested
	 * against PacketType.current and the upper value. The 1 or 0 result overwrites the lower slot
	 * before intStackSize is adjusted.
	 */
	static void pushIsEqualFlag(ScriptState state, int guard) {
		try {
			int[] stack = state.intStack;
			int index = -117934955 * state.intStackSize - 2;
			boolean result;
			if (ScriptRegistry.loader.load(state.intStack[state.intStackSize * -117934955 - 2], (short) 14799).checkLevelRange(PacketType.current, state.intStack[state.intStackSize * -117934955 - 1], -429833375)) {
				if (guard <= -1012043573) {
					return;
				}

				result = true;
			} else {
				result = false;
			}

			stack[index] = result ? 1 : 0;
			state.intStackSize -= -1158629699;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.l(" + ')');
		}
	}

	/**
	 * Returns early when the sound has neither a loop id nor random ids. Playback is kept only
	 * when range is non-zero, the ambient volume setting is non-zero, and sound.plane equals
	 * plane. Every other case falls to the end, where the loop emitter fades out over 100 and is
	 * released. A random emitter is left untouched on that path.
	 */
	static void updateProjectile(AmbientSound sound, int plane, int originX, int originY, int cycles, byte guard) {
		try {
			if (sound.loopSoundId * 2090644805 == -1 && null == sound.randomSoundIds) {
				if (guard != 12) {
					throw new IllegalStateException();
				}

				return;
			}

			int volume = 1385074983 * sound.volume;
			if (817605211 * sound.range != 0) {
				if (guard != 12) {
					return;
				}

				if (RecordReader.sharedReader.ambientVolume.getValue(-815006611) != 0) {
					if (sound.plane * -1389885119 == plane) {
						int centerX;
						int centerY;
						if (sound.loopSound != null) {
							// A loop emitter in state COMPLETE or ERROR is released and nulled.
							// The block below then recreates it in the same call when loopSoundId
							// is not negative. An emitter in any other state is kept.
							if (sound.loopSound.getState((byte) -111) != LoadingProgress.COMPLETE) {
								if (guard != 12) {
									return;
								}

								if (sound.loopSound.getState((byte) -74) == LoadingProgress.ERROR) {
									if (guard != 12) {
										throw new IllegalStateException();
									}

									PlayerMode.sceneRenderer.queueIdChecked(sound.loopSound, 1827375242);
									sound.loopSound = null;
								}
							} else {
								PlayerMode.sceneRenderer.queueIdChecked(sound.loopSound, 1827375242);
								sound.loopSound = null;
							}
						}

						if (sound.loopSound == null && sound.loopSoundId * 2090644805 >= 0) {
							int rate = 256;
							// Emitters sit at the centre of the bounds. For example, scaled minX
							// 10 and maxX 20 give centerX = (20 - 10) * 0.5 + 10 = 15. A volume of
							// 255 reaches setVolume as 1.0.
							centerX = (int) ((2143222073 * sound.maxX - 248862921 * sound.minX) * 0.5F + 248862921 * sound.minX);
							centerY = (int) (-80548705 * sound.minY + 0.5F * (sound.maxY * 1465742463 - sound.minY * -80548705));
							sound.loopPosition.x = centerX;
							sound.loopPosition.y = centerY;
							sound.loopSound = PlayerMode.sceneRenderer.createSprite(StyleLookup.LOOP, sound, 2090644805 * sound.loopSoundId, -1, 0, MixerChannel.AMBIENCE_LOOP.id((byte) 1), SpriteLayer.AREA, sound.innerRange * 886729281, sound.range * 817605211, sound.loopPosition, 0, rate, false, -1618902162);
							if (null != sound.loopSound) {
								sound.loopSound.setVolume((float) volume / 255.0F, 150, -1934271715);
								sound.loopSound.start((byte) 112);
							}
						} else if (sound.loopSound != null) {
							centerX = (int) (sound.minX * 248862921 + (sound.maxX * 2143222073 - 248862921 * sound.minX) * 0.5F);
							centerY = (int) ((sound.maxY * 1465742463 - sound.minY * -80548705) * 0.5F + -80548705 * sound.minY);
							sound.loopPosition.x = centerX;
							sound.loopPosition.y = centerY;
						}

						if (null == sound.randomSound) {
							if (sound.randomSoundIds != null) {
								if (guard != 12) {
									return;
								}

								// randomTimer counts down by cycles. At zero or below, a random id
								// is chosen, along with a rate in [minRate, maxRate); the rate is
								// 256 when both bounds are 256. The timer then restarts at a
								// random delay in [minDelay, maxDelay). The new emitter's outer
								// range is innerRange + range.
								if ((sound.randomTimer -= cycles * 1797594309) * 1200882189 <= 0) {
									int rate = sound.maxRate * -489066903 == 256 && 256 == -1767308899 * sound.minRate ? 256 : (int) (Math.random() * (double) (sound.maxRate * -489066903 - -1767308899 * sound.minRate)) + sound.minRate * -1767308899;
									int soundIndex = (int) (Math.random() * (double) sound.randomSoundIds.length);
									centerX = (int) ((sound.maxX * 2143222073 - 248862921 * sound.minX) * 0.5F + 248862921 * sound.minX);
									centerY = (int) (sound.minY * -80548705 + (1465742463 * sound.maxY - sound.minY * -80548705) * 0.5F);
									sound.randomPosition.x = centerX;
									sound.randomPosition.y = centerY;
									sound.randomSound = PlayerMode.sceneRenderer.createSprite(StyleLookup.SINGLE, sound, sound.randomSoundIds[soundIndex], 0, volume, MixerChannel.AMBIENCE_BURST.id((byte) 1), SpriteLayer.AREA, sound.innerRange * 886729281, 886729281 * sound.innerRange + sound.range * 817605211, sound.randomPosition, 0, rate, false, -1313720630);
									if (null != sound.randomSound) {
										if (guard != 12) {
											throw new IllegalStateException();
										}

										sound.randomSound.start((byte) 56);
									}

									sound.randomTimer = (sound.minDelay * 1120159069 + (int) (Math.random() * (double) (sound.maxDelay * 311718139 - sound.minDelay * 1120159069))) * 1797594309;
								}
							}
						} else {
							centerX = (int) (0.5F * (sound.maxX * 2143222073 - sound.minX * 248862921) + sound.minX * 248862921);
							centerY = (int) (sound.minY * -80548705 + 0.5F * (1465742463 * sound.maxY - -80548705 * sound.minY));
							sound.randomPosition.x = centerX;
							sound.randomPosition.y = centerY;
							// An existing random emitter follows the centre. It is released only
							// on COMPLETE or ERROR; any other state returns with the emitter kept.
							if (sound.randomSound.getState((byte) -43) != LoadingProgress.COMPLETE) {
								if (guard != 12) {
									throw new IllegalStateException();
								}

								if (sound.randomSound.getState((byte) -49) != LoadingProgress.ERROR) {
									return;
								}

								if (guard != 12) {
									throw new IllegalStateException();
								}
							}

							PlayerMode.sceneRenderer.queueIdChecked(sound.randomSound, 1837594629);
							sound.randomSound = null;
						}

						return;
					}

					if (guard != 12) {
						throw new IllegalStateException();
					}
				}
			}

			if (null != sound.loopSound) {
				if (guard != 12) {
					throw new IllegalStateException();
				}

				sound.loopSound.fadeOut(100, 1127423639);
				PlayerMode.sceneRenderer.queueIdChecked(sound.loopSound, 1918285242);
				sound.loopSound = null;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.y(" + ')');
		}
	}

	static final void setInputText(Widget widget, final WidgetList list, ScriptState state, int guard) {
		try {
			// Reads a string from the object stack. When ChannelSampler.readIntArray returns
			// non-null for it, the last character is dropped before ScriptValues.popArgs builds
			// widget.inputArgs and hasListener is set.
			String value = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
			if (ChannelSampler.readIntArray(value, state, (byte) -99) != null) {
				if (guard == -738451114) {
					return;
				}

				value = value.substring(0, value.length() - 1);
			}

			widget.inputArgs = ScriptValues.popArgs(value, state, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gj.mt(" + ')');
		}
	}
}
