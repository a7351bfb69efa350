/*
 * Supplies float values from the shared reader's channel, each divided by 255, and holds static
 * helpers called by scripts and the UI: an object-table lookup, int-stack script operations,
 * session and request checks, a server URL builder, a menu entry renderer and a client state
 * check. The instance methods read RecordReader.sharedReader on each call, so they see whichever
 * config is current at that moment. Most methods catch RuntimeException and rethrow it through
 * MapRegionLoader.wrapException with a short location tag.
 */
package unnamed;

class ColorChannelSource implements FloatSource {

	ColorChannelSource(EffectManager outer) {
		this.outer = outer;
	}

	@Override
	public float getValue(int guard) {
		try {
			ClientConfig reader = RecordReader.sharedReader;
			int value = reader.channel.readValue(-7500264);
			return (float) value / 255.0F;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.o(" + ')');
		}
	}

	@Override
	public float getMinimum() {
		ClientConfig reader = RecordReader.sharedReader;
		int value = reader.channel.readValue(1874932344);
		return (float) value / 255.0F;
	}

	@Override
	public float getMaximum() {
		ClientConfig reader = RecordReader.sharedReader;
		int value = reader.channel.readValue(-166459436);
		return (float) value / 255.0F;
	}

	/**
	 * Turns a global index into a slot of ObjectTable.entries by subtracting the offset 988101895
	 * * ResourceCache3.sharedCount. It returns null when the table is not ready or the index is
	 * below that offset. An index above the upper limit throws IllegalStateException when guard is
	 * non-negative and returns null otherwise.
	 */
	public static ComponentDef getEntryByIndex(int index, byte guard) {
		try {
			if (ObjectTable.ready && index >= 988101895 * ResourceCache3.sharedCount) {
				if (index <= ObjectTable.maxIndex * 1767680543) {
					return ObjectTable.entries[index - 988101895 * ResourceCache3.sharedCount];
				}

				if (guard >= 0) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.o(" + ')');
		}
	}

	/**
	 * Reads an id from the script's int stack and writes a result back to it. When
	 * ActionDispatcher.pending is ready, the result is the shared reader's value for that id;
	 * otherwise it is 3. In the not-ready case, a guard other than -2045020216 returns before
	 * anything is written.
	 */
	static final void pushFlaggedValue(ScriptState script, int guard) {
		try {
			int id = script.intStack[(script.intStackSize -= -1158629699) * -117934955];
			if (!ActionDispatcher.pending.isReady()) {
				if (guard != -2045020216) {
					return;
				}

				script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = 3;
			} else {
				ClientConfig reader = RecordReader.sharedReader;
				int value = reader.values.getValue(id, -1082789173);
				script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = value;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.atx(" + ')');
		}
	}

	/**
	 * True exactly when SessionHolder.current is set; the guard is not read.
	 */
	public static boolean hasSessionToken(byte guard) {
		try {
			return SessionHolder.current != null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.t(" + ')');
		}
	}

	/**
	 * With no PendingRequest in the registry, a guard of 1 throws IllegalStateException instead of
	 * returning false.
	 */
	public static boolean hasPendingRequest(byte guard) {
		try {
			PendingRequest request = (PendingRequest) RequestRegistry.requests.getValue(-1467967289);
			if (request == null) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				return false;
			}

			return true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.a(" + ')');
		}
	}

	/**
	 * Reads an id and a flag from two adjacent int-stack slots. Only a flag equal to 1 sends
	 * enabled as true; every other flag value sends false. When the flag is 1 and the guard is not
	 * 836, the method returns without sending.
	 */
	static final void applyBooleanFlag(ScriptState script, short guard) {
		try {
			script.intStackSize -= 1977707898;
			int id = script.intStack[-117934955 * script.intStackSize];
			boolean enabled;
			if (1 == script.intStack[-117934955 * script.intStackSize + 1]) {
				if (guard != 836) {
					return;
				}

				enabled = true;
			} else {
				enabled = false;
			}

			ActionSender.sendNameAction(id, enabled, -1743972684);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.zl(" + ')');
		}
	}

	static String buildServerUrl(String host, boolean secure, int guard) {
		try {
			String scheme;
			if (secure) {
				if (guard != 252302501) {
					throw new IllegalStateException();
				}

				scheme = "https://";
			} else {
				scheme = "http://";
			}

			String prefix = scheme;
			// The environment checks run in order and the first match wins; an unmatched state
			// leaves the host unchanged. For host "www" in the qa state, the host becomes
			// "www-wtqa"; the local state replaces it with "local". The address itself is the
			// code base's machine and port, as for every other server.
			if (ConnectionState.production == ConnectionState.current) {
				if (guard != 252302501) {
					throw new IllegalStateException();
				}

				host = host + "-wtrc";
			} else if (ConnectionState.current == ConnectionState.qa) {
				host = host + "-wtqa";
			} else if (ConnectionState.current == ConnectionState.wip) {
				host = host + "-wtwip";
			} else if (ConnectionState.current == ConnectionState.internal) {
				host = host + "-wti";
			} else if (ConnectionState.current == ConnectionState.demo) {
				host = host + "-demo";
			} else if (ConnectionState.local == ConnectionState.current) {
				if (guard != 252302501) {
					throw new IllegalStateException();
				}

				host = "local";
			}

			String pathSuffix = "";
			// The "/p=" segment appears only when client.loadedUrl is non-null.
			if (null != client.loadedUrl) {
				pathSuffix = "/p=" + client.loadedUrl;
			}

			host = AppletHolder.applet.getCodeBase().getAuthority();
			return prefix + host + "/l=" + 257675921 * client.language.id + "/a=" + 1608418609 * client.portNumber + pathSuffix + "/";
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.mv(" + ')');
		}
	}

	/**
	 * Draws one entry's text at x + 3 and, for a locked entry, an overlay just after the text. The
	 * hover color is used only when the entry is enabled and the mouse lies strictly inside
	 * x..x+width and between the font's top and left margins around textY.
	 */
	static void drawMenuEntry(int mouseX, int mouseY, int x, int y, int width, int height, int textY, RankedEntry entry, CacheEntry2 renderer, TextLayout font, int color,
			int hoverColor, int guard) {
		try {
			if (mouseX > x && mouseX < x + width && mouseY > textY - 1707090257 * font.topMargin - 1 && mouseY < 499370149 * font.leftMargin + textY) {
				if (guard == -1511956309) {
					return;
				}

				if (entry.enabled) {
					color = hoverColor;
				}
			}

			// The string from appendImageTags is joined to the name before drawing, so the
			// overlay's measured offset covers it too.
			int[] imageIds = IndexTable.resolveModelIds(entry, 1069697637);
			String text = FileOpener.formatName(entry, 573470285);
			if (imageIds != null) {
				text = text + AbstractRenderer.appendImageTags(imageIds, -1416831490);
			}

			renderer.draw(text, x + 3, textY, color, 0, client.rng, 633314033 * Priority.nextId, CacheConfig.dotModels, ConstraintSolver.scratchBuffer, (byte) -114);
			if (entry.locked) {
				if (guard == -1511956309) {
					throw new IllegalStateException();
				}

				Hud.overlay.draw(x + 5 + font.measureWidth(text, (byte) 122), textY - font.topMargin * 1707090257);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.ah(" + ')');
		}
	}

	/**
	 * Acts only when 2033567995 * client.gameState equals 11 and FeatureFlags reports the initial
	 * state. If ClientVerifier.check then fails, the client state is set to 13. All other paths
	 * return without an effect.
	 */
	public static void verifyClientState(byte guard) {
		try {
			if (11 != 2033567995 * client.gameState) {
				if (guard != 41) {
					return;
				}

			} else if (!FeatureFlags.isNotInitialState(-414731045)) {
				boolean verified = ClientVerifier.check(-1992837630);
				if (!verified) {
					ModelLocation.updateClientState(13, (byte) -39);
					return;
				}

				if (guard != 41) {
					return;
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ex.o(" + ')');
		}
	}

	final EffectManager outer;
}
