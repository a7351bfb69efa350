/*
 * Holds a seven-field key (plane, x, y, rotation, two sizes and a tag) with several equality
 * checks over all seven fields, plus static script and widget helpers. Fields are stored scaled,
 * and every comparison multiplies both sides by the same odd factor, so two keys compare equal
 * exactly when their stored fields are equal. The class does not override equals or hashCode, so
 * hash-based collections compare keys by identity unless one of these methods is called directly.
 */
package unnamed;

public class LocationKey {

	public int plane;
	public int x;
	public int y;
	int rotation;
	public int sizeX;
	public int sizeY;
	public int tag;

	/**
	 * Compares all seven fields; equalsFields and isSameLocation perform the identical test, so
	 * the three give the same answer for any pair of keys.
	 */
	public boolean matchesFully(LocationKey other) {
		return this.x * 869322779 == 869322779 * other.x && this.y
				* 1583747099 == 1583747099 * other.y
				&& this.plane * 761101399 == 761101399 * other.plane
				&& other.rotation * -576850219 == -576850219 * this.rotation
				&& this.sizeX * 815789177 == 815789177 * other.sizeX
				&& other.sizeY * -972547283 == -972547283 * this.sizeY
				&& other.tag * -1027871273 == -1027871273 * this.tag;
	}

	/**
	 * The arguments come in the order x, y, plane rather than in field order, and each one is
	 * stored after scaling.
	 */
	public LocationKey(int x, int y, int plane, int rotation, int sizeX,
			int sizeY, int tag) {
		try {
			this.x = x * 1863748115;
			this.y = y * 1201621523;
			this.plane = plane * 1837707111;
			this.rotation = rotation * -1254780291;
			this.sizeX = sizeX * 808203721;
			this.sizeY = sizeY * 1379789989;
			this.tag = tag * -626240025;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.<init>(" + ')');
		}
	}

	/**
	 * Same seven-field test as matchesFully, split into nested checks. The guard must be
	 * -1267011790, or IllegalStateException is thrown as soon as x matches.
	 */
	public boolean equalsChecked(LocationKey other, int guard) {
		try {
			if (this.x * 869322779 == 869322779 * other.x) {
				if (guard != -1267011790) {
					throw new IllegalStateException();
				}

				if (this.y * 1583747099 == 1583747099 * other.y
						&& this.plane * 761101399 == 761101399 * other.plane
						&& other.rotation * -576850219 == -576850219
								* this.rotation
						&& this.sizeX * 815789177 == 815789177 * other.sizeX) {
					if (guard != -1267011790) {
						throw new IllegalStateException();
					}

					if (other.sizeY * -972547283 == -972547283 * this.sizeY) {
						if (guard != -1267011790) {
							throw new IllegalStateException();
						}

						if (other.tag * -1027871273 == -1027871273 * this.tag) {
							if (guard != -1267011790) {
								throw new IllegalStateException();
							}

							return true;
						}
					}
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.o(" + ')');
		}
	}

	/**
	 * Leaves every field at 0.
	 */
	public LocationKey() {
		try {
			;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.<init>(" + ')');
		}
	}

	public boolean equalsFields(LocationKey other) {
		return this.x * 869322779 == 869322779 * other.x
				&& this.y * 1583747099 == 1583747099 * other.y
				&& this.plane * 761101399 == 761101399 * other.plane
				&& other.rotation * -576850219 == -576850219 * this.rotation
				&& this.sizeX * 815789177 == 815789177 * other.sizeX
				&& other.sizeY * -972547283 == -972547283 * this.sizeY
				&& other.tag * -1027871273 == -1027871273 * this.tag;
	}

	public boolean isSameLocation(LocationKey other) {
		return this.x * 869322779 == 869322779 * other.x
				&& this.y * 1583747099 == 1583747099 * other.y
				&& this.plane * 761101399 == 761101399 * other.plane
				&& other.rotation * -576850219 == -576850219 * this.rotation
				&& this.sizeX * 815789177 == 815789177 * other.sizeX
				&& other.sizeY * -972547283 == -972547283 * this.sizeY
				&& other.tag * -1027871273 == -1027871273 * this.tag;
	}

	static final void opPopFrame(ScriptState script, int guard) {
		try {
			// Adjusts longStackSize, discarding values without reading them.
			script.longStackSize -= -1775987429;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.ac(" + ')');
		}
	}

	static final void opPushPlayerIndex(ScriptState script, int guard) {
		try {
			// Pushes the scaled pendingSceneId onto the int stack, using the same push pattern as
			// the other opcodes.
			script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = client.pendingSceneId
					* -1035837083;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.apw(" + ')');
		}
	}

	public static int getSize(int guard) {
		try {
			// Returns 12 whatever the guard is.
			return 12;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.s(" + ')');
		}
	}

	static final void opExecuteLayout(ScriptState script, int guard) {
		try {
			// Uses the secondary frame when script.secondary is set and the primary frame
			// otherwise, and passes its widget and list to ModelCache.setWidgetImage.
			ScriptFrame frame = script.secondary ? script.secondaryFrame : script.primaryFrame;
			ModelCache.setWidgetImage(frame.widget, frame.widgetList, script, 2064671922);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.hd(" + ')');
		}
	}

	/**
	 * Walks the widgets whose parentId equals groupId; hidden widgets and their subtrees are
	 * skipped. A visible layer of type 0 is recursed into twice, first in the same array with its
	 * own id as the group and then in its children, and a cached Item for its id has its interface
	 * closed. A type 6 widget with a varId other than -1 gets a lazily created animator, which is
	 * stepped by client.accumulator and applied when it reports both updated and done.
	 */
	static final void updateWidgetTree(Widget[] widgets, int groupId, int guard) {
		try {
			for (int i = 0; i < widgets.length; ++i) {
				Widget widget;
				if ((widget = widgets[i]) != null) {
					if (groupId == 782001749 * widget.parentId) {
						if (client.isHidden(widget)) {
							if (guard >= 1433509132) {
								return;
							}
						} else {
							if (widget.type * -1371795959 == 0) {
								if (guard >= 1433509132) {
									return;
								}

								updateWidgetTree(widgets, widget.id * -1982078391, -1723173792);
								if (widget.children != null) {
									updateWidgetTree(widget.children,
											-1982078391 * widget.id, 344062068);
								}

								Item item;
								if ((item = (Item) client.widgetCache
										.get(widget.id * -1982078391)) != null) {
									if (guard >= 1433509132) {
										throw new IllegalStateException();
									}

									SequenceTask.closeInterface(item.index * -19836455, 687319970);
								}
							}

							if (6 == widget.type * -1371795959) {
								if (guard >= 1433509132) {
									throw new IllegalStateException();
								}

								if (-1 != 1604114769 * widget.varId) {
									if (guard >= 1433509132) {
										throw new IllegalStateException();
									}

									if (widget.animator == null) {
										widget.animator = new WidgetAnimState();
										widget.animator.init(1604114769
												* widget.varId, -744930984);
									}

									if (widget.animator.update(1350370713
											* client.accumulator, 563841390)
											&& widget.animator.isDone(-1683272264)) {
										widget.animator
												.apply(-725300895);
									}
								}
							}
						}
					}
				} else if (guard >= 1433509132) {
					return;
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.lx(" + ')');
		}
	}

	/**
	 * A 64-bit polynomial hash of the characters; for "ab" it gives 97 * 31 + 98 = 3105. The sum
	 * is kept in a long, so it wraps only past 64 bits, and equal text gives the same hash
	 * whatever CharSequence type holds it. A null text throws, and the exception is rethrown
	 * wrapped.
	 */
	public static long hashString(CharSequence text, byte guard) {
		try {
			int length = text.length();
			long hash = 0L;

			// hash * 31 + character
			for (int i = 0; i < length; ++i) {
				hash = (hash << 5) - hash + (long) text.charAt(i);
			}

			return hash;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "dq.r(" + ')');
		}
	}
}
