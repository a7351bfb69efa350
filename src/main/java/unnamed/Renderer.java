/*
 * Keeps a view's camera centred on the applet's mapped screen position and steps cameraOffset
 * after each placement. It also holds static helpers for camera easing, script-driven widget
 * parameters, entity slot assignment and numbered labels. The three follow overrides share one
 * body, so whichever hook the base class calls gives the same camera result. Each call reads
 * cameraOffset before advancing it, so consecutive calls pass a steadily stepped fourth argument
 * to setCamera.
 */
package unnamed;

public class Renderer extends BaseCameraWidget {
	/**
	 * Starts at 0 in the constructor and grows by the owner's speed on every follow call, so it is
	 * never reset by this class.
	 */
	int cameraOffset;
	/** The sprite drawn turning about its centre, at scale 4096 and the angle cameraOffset. */
	Cell view;
	public static RecordCache defaultBuffer;

	@Override
	public void updateFollow(boolean flag) {
		// The owner's mappers turn the applet position into view coordinates, and the owner's
		// offsets are then added to those coordinates.
		int pixelX = this.owner.xMapper.toScreenX(this.view.getWidth(), client.appletX * -638112335, (byte) 0) + 1441647679 * this.owner.offsetX;
		int pixelY = this.owner.yMapper.toScreenY(this.view.getHeight(), -515472989 * client.appletY, -1158629699) + this.owner.offsetY * -1153476697;
		// Adding half the view size centres the target, and integer division rounds down, so a
		// width of 101 adds 50.
		this.view.setPosition(pixelX + this.view.getWidth() / 2, pixelY + this.view.getHeight() / 2, 4096, 1364629843 * this.cameraOffset);
		// The update comes after setCamera, so this call used the old value; an owner that is not
		// a CameraOwner makes the cast throw ClassCastException.
		this.cameraOffset += 347561335 * ((CameraOwner) this.owner).speed;
	}

	@Override
	public void followTargetChecked(boolean flag, int n) {
		try {
			int pixelX = this.owner.xMapper.toScreenX(this.view.getWidth(), client.appletX * -638112335, (byte) 0) + 1441647679 * this.owner.offsetX;
			int pixelY = this.owner.yMapper.toScreenY(this.view.getHeight(), -515472989 * client.appletY, -1158629699) + this.owner.offsetY * -1153476697;
			this.view.setPosition(pixelX + this.view.getWidth() / 2, pixelY + this.view.getHeight() / 2, 4096, 1364629843 * this.cameraOffset);
			this.cameraOffset += 347561335 * ((CameraOwner) this.owner).speed;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acl.a()");
		}
	}

	Renderer(ArchiveStore store, CameraOwner cameraOwner) {
		super(store, cameraOwner);
		this.cameraOffset = 0;
	}

	@Override
	public void followTargetAlt(boolean flag) {
		int pixelX = this.owner.xMapper.toScreenX(this.view.getWidth(), client.appletX * -638112335, (byte) 0) + 1441647679 * this.owner.offsetX;
		int pixelY = this.owner.yMapper.toScreenY(this.view.getHeight(), -515472989 * client.appletY, -1158629699) + this.owner.offsetY * -1153476697;
		this.view.setPosition(pixelX + this.view.getWidth() / 2, pixelY + this.view.getHeight() / 2, 4096, 1364629843 * this.cameraOffset);
		this.cameraOffset += 347561335 * ((CameraOwner) this.owner).speed;
	}

	public static final void smoothCameraZoom(int n) {
		try {
			// The flag makes this run at most once until other code clears client.pitchAdjusted.
			if (client.pitchAdjusted) {
				return;
			}
			// This moves cameraSpeedX halfway toward -24 on each run: 0 becomes -12 and -20
			// becomes -22.
			client.cameraSpeedX += (-24.0F - client.cameraSpeedX) / 2.0F;
			client.cameraChanged = true;
			client.pitchAdjusted = true;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acl.gr()");
		}
	}

	// pops four values from the script stack into the widget
	static final void popLocationFromStack(Widget widget, WidgetList widgetList, ScriptState state,
			int n) {
		try {
			state.intStackSize -= -339551500;
			widget.modelSlot = 799623653 * state.intStack[-117934955 * state.intStackSize];
			widget.paramB = state.intStack[1 + -117934955 * state.intStackSize] * -45807229;
			widget.paramC = state.intStack[2 + state.intStackSize * -117934955] * -1953360575;
			widget.paramD = state.intStack[state.intStackSize * -117934955 + 3] * 1291474127;
			// The refresh comes only after all four parameters are stored.
			ArchiveLoader3.refreshWidget(widget, 1481191054);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acl.hv()");
		}
	}

	/**
	 * When the new slot ids match the current ones element by element, a running sequence is
	 * restarted (type 1) or its cycles reset (type 2), and processing still continues below. The
	 * comparison loop runs over entity.slotIds.length, so slotIndexes must be at least that long.
	 */
	public static void applyTargetSlots(Entity entity, int[] slotIndexes, int duration, boolean preserveTick, int session) {
		try {
			if (null != entity.slotIds) {
				boolean identical = true;
				for (int i = 0; i < entity.slotIds.length; i++) {
					if (session != -1996554240) {
						throw new IllegalStateException();
					}
					if (entity.slotIds[i] != slotIndexes[i]) {
						identical = false;
						break;
					}
				}
				SequencePlayer player = entity.animation;
				if (identical) {
					if (session != -1996554240) {
						return;
					}
					if (player.hasSequence((byte) 69)) {
						if (session != -1996554240) {
							throw new IllegalStateException();
						}
						int category = entity.animation.getSequence(2033438280).flags
								* 1133108597;
						if (1 == category) {
							player.restart(duration, 1049936133);
						}
						if (category == 2) {
							player.resetCycles(564225462);
						}
					}
				}
			}
			// The new array replaces the current one at an index unless the current slot there is
			// occupied and the new id has a lower priority. For example, new 3 against current 5
			// is skipped, while equal priorities replace.
			boolean allNone = true;
			for (int i = 0; i < slotIndexes.length; i++) {
				if (session != -1996554240) {
					throw new IllegalStateException();
				}
				if (-1 != slotIndexes[i]) {
					if (session != -1996554240) {
						throw new IllegalStateException();
					}
					allNone = false;
				}
				if (null != entity.slotIds) {
					if (session != -1996554240) {
						throw new IllegalStateException();
					}
					if (entity.slotIds[i] != -1) {
						int newPriority = ClientUpdater.tooltipManager.lookup(slotIndexes[i], -1831197083).baseHeight * 1777029675;
						int curPriority = ClientUpdater.tooltipManager.lookup(entity.slotIds[i], 1360333618).baseHeight * 1777029675;
						if (newPriority < curPriority) {
							continue;
						}
						if (session != -1996554240) {
							throw new IllegalStateException();
						}
					}
				}
				// The assignment happens inside the loop, so every later index compares
				// slotIndexes with itself, and each replacement calls setDelay again.
				entity.slotIds = slotIndexes;
				entity.animation.setDelay(duration, -812570474);
				if (preserveTick) {
					if (session != -1996554240) {
						return;
					}
					entity.savedTick = 1652238537 * entity.tickCounter;
				}
			}
			// An array of all -1 is always taken, even when a priority check skipped every index
			// above.
			if (allNone) {
				entity.slotIds = slotIndexes;
				entity.animation.setDelay(duration, -1722068827);
				if (preserveTick) {
					entity.savedTick = 1652238537 * entity.tickCounter;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acl.jc()");
		}
	}

	/**
	 * Always returns five strings "i " followed by arr[i] when present. A non-null arr needs at
	 * least five elements: {"x",null,"y","z","w"} gives {"0 x","1 ","2 y","3 z","4 w"}, and a null
	 * arr gives {"0 ","1 ","2 ","3 ","4 "}.
	 */
	static final String[] prefixStringArray(String[] arr, int n) {
		try {
			String[] result = new String[5];
			for (int i = 0; i < 5; i++) {
				if (n >= -1372957407) {
					throw new IllegalStateException();
				}
				result[i] = i + " ";
				if (arr != null && null != arr[i]) {
					if (n >= -1372957407) {
						throw new IllegalStateException();
					}
					result[i] = result[i] + arr[i];
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acl.lo()");
		}
	}

	/** applyTargetSlots under the name the sprite animations call it by. */
	public static void renderSprite(Entity entity, int[] slotIndexes, int duration, boolean preserveTick, int session) {
		applyTargetSlots(entity, slotIndexes, duration, preserveTick, session);
	}

	/** applyTargetSlots under the name the NPC update's uniform slots call it by. */
	public static void applyValues(Entity entity, int[] slotIndexes, int duration, boolean preserveTick, int session) {
		applyTargetSlots(entity, slotIndexes, duration, preserveTick, session);
	}

	// The step script op 278 (EntityPlacement.executeFrameOp) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void runFrameOp(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(278);
	}
}
