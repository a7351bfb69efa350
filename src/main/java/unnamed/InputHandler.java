/*
 * Holds seven stateless instances that are told apart only by identity, plus static archive
 * references. Its static helpers cover several jobs: wrapping a socket in a SocketStream, moving a
 * widget to the front of its sibling array, and pushing a session flag onto a script's int stack.
 * Two more set the viewport size and offset from the canvas size and a layout mode, and pick an
 * animation for an entity from its click type, facing and turn direction.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class InputHandler {

	public static final InputHandler PLAIN;

	public static final InputHandler FRAMED;

	public static final InputHandler TILED;

	public static final InputHandler PADDED;

	public static final InputHandler SPLIT;

	public static final InputHandler BOTTOM;

	public static final InputHandler DEFAULT;

	static Archive2 cachedArchive;

	public static Archive2 currentArchive;

	/** The global quick chat archive, whose CRC the login block sends. */
	static ArchiveStore globalQuickChatArchive;

	/** The archive store MiscUtil.setCurrentConnection hands in. */
	static ArchiveStore archiveStore;

	static
	{
		DEFAULT = new InputHandler();
		FRAMED = new InputHandler();
		TILED = new InputHandler();
		PADDED = new InputHandler();
		SPLIT = new InputHandler();
		BOTTOM = new InputHandler();
		PLAIN = new InputHandler();
	}


	InputHandler()
	{
		try
		{
			//empty
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.<init>(" + ')');
		}
	}

	/**
	 * Builds a SocketStream from the socket and the port argument. An IOException is not caught
	 * here and reaches the caller unwrapped, while RuntimeExceptions are wrapped.
	 */
	public static Cache openConnection(final Socket socket, final int port, final int timeout) throws IOException {
		try
		{
			return new SocketStream(socket, port);
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.o(" + ')');
		}
	}

	/** openConnection under the name the login's connect step uses. */
	static Cache openSocket(final Socket socket, final int bufferSize, final int guard) throws IOException {
		return openConnection(socket, bufferSize, guard);
	}

	/**
	 * Moves widget to index 0 of its sibling array, shifting the entries before it right by one. A
	 * widget with a child index other than -1 is placed in its owner's children, the owner being
	 * found in parent.baseChildren by the low 16 bits of parentId. Any other widget is placed in
	 * the parent's mutable children. A null widget, a missing owner or a widget absent from the
	 * array leaves everything unchanged.
	 */
	static void linkAtHead(final WidgetList parent, final Widget widget, final int index)
	{
		try
		{
			if (widget != null)
			{
				if (-870117321 * widget.childIndex != -1)
				{
					// With index at or above 65280 the owner path does nothing.
					if (index < 65280)
						{
						final Widget owner = parent.baseChildren[782001749 * widget.parentId & '\uffff'];
						if (owner != null)
						{
							// While children still shares the defaultChildren array, a fresh array
							// is built so the defaults are never reordered.
							if (owner.children == owner.defaultChildren)
							{
								owner.children = new Widget[owner.defaultChildren.length];
								owner.children[0] = widget;
								// For defaults [A,B,W,C] with W at child index 2, the first copy
								// places A and B at 1 and 2. The second copies the 4 - 2 - 1 = 1
								// entry after W, namely C, to position 3, giving [W,A,B,C].
								ArrayUtil.copy(owner.defaultChildren, 0, owner.children, 1, widget.childIndex * -870117321);
								ArrayUtil.copy(owner.defaultChildren, -870117321 * widget.childIndex + 1, owner.children, 1 + -870117321 * widget.childIndex, owner.defaultChildren.length - widget.childIndex * -870117321 - 1);
							}
							else
							{
								int position = 0;


								final Widget[] children = owner.children;
								while (position < children.length && children[position] != widget)
								{
									++position;
								}

								if (position >= children.length)
								{
									if (index >= 65280)
									{
										throw new IllegalStateException();
									}

									return;
								}

								// For [A,B,W,C] with the widget found at position 2, shifting the
								// first two entries right and storing the widget at 0 gives
								// [W,A,B,C].
								ArrayUtil.copy(children, 0, children, 1, position);
								children[0] = widget;
							}
						}
					}
				}
				else
				{
					final Widget[] children = parent.getMutableChildren(1071357869);


					int position;
					for (position = 0; position < children.length && widget != children[position]; ++position)
					{
						//empty
					}

					if (position >= children.length)
					{
						return;
					}

					ArrayUtil.copy(children, 0, children, 1, position);
					children[0] = widget;
				}
			}
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.g(" + ')');
		}
	}

	/**
	 * Pushes 1 and stores the current session in the frame's sessionRef when SessionHolder.current
	 * is set. Otherwise it pushes 0 and leaves sessionRef as it was. The flag check only runs on
	 * the non-null path.
	 */
	static final void pushSessionFlag(final ScriptState index, final int flag) {
		try
		{
			if (null != SessionHolder.current)
			{
				if (flag != 640433211)
				{
					throw new IllegalStateException();
				}
				index.intStack[(index.intStackSize -= 1158629699) * -117934955 - 1] = 1;
				index.sessionRef = SessionHolder.current;
			}
			else
			{
				index.intStack[(index.intStackSize -= 1158629699) * -117934955 - 1] = 0;
			}
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.zb(" + ')');
		}
	}

	/**
	 * The layout mode comes from sharedReader.layout.measure, and is 0 when there is no shared
	 * reader. Mode 2 caps the viewport at 800 by 600 and mode 1 caps it at 1024 by 768, both
	 * centring it horizontally. Any other mode uses the whole canvas with zero offsets.
	 */
	static void applyViewportSize(final int flag) {
		try
		{
			int mode = 0;
			if (ClientState2.sharedReader != null)
			{
				if (flag == 1521088117)
				{
					return;
				}

				mode = ClientState2.sharedReader.layout.measure((byte) -24);
			}

			if (mode == 2)
			{
				if (flag == 1521088117)
				{
					throw new IllegalStateException();
				}

				int width = 201694707 * ColorEffect.canvasWidth;
				int height = CameraState.canvasHeight * 1910610695;
				if (width > 800)
				{
					width = 800;
				}

				if (height > 600)
				{
					height = 600;
				}

				GameBootstrap.viewportWidth = -1387402091 * width;
				// Centres the capped width: a canvas 1000 wide gives width 800 and offset (1000 -
				// 800) / 2 = 100. The vertical offset stays 0, so a capped viewport sits at the
				// top.
				client.viewOffsetX = ((201694707 * ColorEffect.canvasWidth - width) / 2) * 1371665129;
				UpdateDecoder.viewportHeight = height * -1212509317;
				client.viewOffsetY = 0;
				return;
			}

			if (1 == mode)
			{
				int cappedWidth;
				if (201694707 * ColorEffect.canvasWidth > 1024)
				{
					if (flag == 1521088117)
					{
						return;
					}

					cappedWidth = 1024;
				}
				else
				{
					cappedWidth = ColorEffect.canvasWidth * 201694707;
				}

				int width = cappedWidth;
				int height = 1910610695 * CameraState.canvasHeight;
				if (height > 768)
				{
					height = 768;
				}

				GameBootstrap.viewportWidth = -1387402091 * width;
				client.viewOffsetX = ((201694707 * ColorEffect.canvasWidth - width) / 2) * 1371665129;
				UpdateDecoder.viewportHeight = height * -1212509317;
				client.viewOffsetY = 0;
				return;
			}

			GameBootstrap.viewportWidth = -436735377 * ColorEffect.canvasWidth;
			client.viewOffsetX = 0;
			UpdateDecoder.viewportHeight = -411008675 * CameraState.canvasHeight;
			client.viewOffsetY = 0;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.fy(" + ')');
		}
	}

	/**
	 * Chooses an animation id from the entity's model definition and sets it on entity.controls.
	 * The first test is whether the click code is PRIMARY. Next comes the entity's facing relative
	 * to lastX, then whether it is still with a short path, and last the sign of turnDirection.
	 * Fields holding -1 count as absent and fall through to the next choice. Guard values at or
	 * below 1740076524 make many checkpoints return or throw before any animation is set.
	 */
	static void dispatchInput(final Entity entity, int clickCode, final int slot, final int turnDirection, final int guard)
	{
		try
		{
			final ModelDefinition2 equipment = entity.getModelDef(-1970413957);
			final MovementAnimationPlayer primaryQueue = entity.controls;
			// The difference is masked to 14 bits, so it wraps into 0..16383. For example, terms
			// 100 and 16300 give (100 - 16300) & 16383 = 184.
			final int deltaToTarget = -73095049 * entity.lastX - -1365125907 * entity.positionData.position & 16383;
			if (clickCode == ClickType.PRIMARY.code)
			{
				if (0 == deltaToTarget)
				{
					if (-163641549 * entity.pathLength <= 25)
					{
						if (primaryQueue.pending)
						{
							if (guard <= 1740076524)
							{
								return;
							}

							// While an earlier random pick is pending and the equipment still
							// matches the queue's next key, the running animation is kept.
							if (equipment.matchesWithDefault(primaryQueue.nextKey((byte) 21), (byte) -76))
							{
								return;
							}

							if (guard <= 1740076524)
							{
								return;
							}
						}

						primaryQueue.setTarget(equipment.pickRandom(-52930789), false, true, -1005852105);
						// Only random picks set pending from checkReady; every fixed choice below
						// clears it, so the keep-current check applies only after a random pick.
						primaryQueue.pending = primaryQueue.checkReady((byte) 85);
						return;
					}

					if (guard <= 1740076524)
					{
						return;
					}
				}

				if (turnDirection < 0 && -1 != 77938981 * equipment.durationTicks)
				{
					primaryQueue.setTarget(equipment.durationTicks * 77938981, false, true, -1300560147);
					primaryQueue.pending = false;
					return;
				}

				if (turnDirection > 0)
				{
					if (guard <= 1740076524)
					{
						throw new IllegalStateException();
					}

					if (1529352657 * equipment.fadeTime != -1)
					{
						primaryQueue.setTarget(1529352657 * equipment.fadeTime, false, true, 1218016720);
						primaryQueue.pending = false;
						return;
					}
				}

				if (primaryQueue.pending)
				{
					if (guard <= 1740076524)
					{
						throw new IllegalStateException();
					}

					if (equipment.matchesWithDefault(primaryQueue.nextKey((byte) 94), (byte) 56))
					{
						return;
					}
				}

				primaryQueue.setTarget(equipment.pickRandom(1830360488), false, true, 285386783);
				primaryQueue.pending = entity.controls.checkReady((byte) 42);
				return;
			}

			if (-1 != entity.spotAnimId * 1136527459)
			{
				if (guard <= 1740076524)
				{
					return;
				}

				if (deltaToTarget < '\u2800')
				{
					if (guard <= 1740076524)
					{
						throw new IllegalStateException();
					}

					if (deltaToTarget <= 2048 && guard <= 1740076524)
					{
						return;
					}
				}

				// Facing neither sideways nor straight ahead: pick by the direction towards the slot
				if (deltaToTarget >= '\u2800' || deltaToTarget <= 2048)
				{
					// The angle from the entity's position towards angleTable[slot] is masked to
					// 0..16383. The range (2048, 6144] is one side, [10240, 14336) the other side,
					// and (6144, 10240) the opposite direction. Anything else counts as ahead.
					final int angleDiff = client.angleTable[slot] - -1365125907 * entity.positionData.position & 16383;
					// For TERTIARY clicks the sectors map to scaleY, opacity and soundId, falling
					// back to scaleX when a sector's value is -1 or the angle is ahead.
					if (ClickType.TERTIARY.code == clickCode && 1820973617 * equipment.scaleX != -1)
					{
						if (guard <= 1740076524)
						{
							return;
						}

						if (angleDiff > 2048)
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							if (angleDiff <= 6144 && -1983716391 * equipment.scaleY != -1)
							{
								if (guard <= 1740076524)
								{
									throw new IllegalStateException();
								}

								primaryQueue.setTarget(equipment.scaleY * -1983716391, false, true, -387975969);
								primaryQueue.pending = false;
								return;
							}
						}

						if (angleDiff >= '\u2800')
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							if (angleDiff < '\u3800' && -1 != -159766453 * equipment.opacity)
							{
								if (guard <= 1740076524)
								{
									throw new IllegalStateException();
								}

								primaryQueue.setTarget(equipment.opacity * -159766453, false, true, -1702027366);
								primaryQueue.pending = false;
								return;
							}
						}

						if (angleDiff > 6144)
						{
							if (guard <= 1740076524)
							{
								return;
							}

							if (angleDiff < '\u2800')
							{
								if (guard <= 1740076524)
								{
									throw new IllegalStateException();
								}

								if (-560796701 * equipment.soundId != -1)
								{
									if (guard <= 1740076524)
									{
										return;
									}

									primaryQueue.setTarget(-560796701 * equipment.soundId, false, true, 1627334826);
									primaryQueue.pending = false;
									return;
								}
							}
						}

						primaryQueue.setTarget(1820973617 * equipment.scaleX, false, true, 485649385);
						primaryQueue.pending = false;
						return;
					}

					// For SECONDARY clicks the sectors map to speedScale, lightDir and offsetX,
					// with rotationX as the fallback.
					if (ClickType.SECONDARY.code == clickCode && 1190699825 * equipment.rotationX != -1)
					{
						if (guard <= 1740076524)
						{
							return;
						}

						if (angleDiff > 2048 && angleDiff <= 6144 && 574500481 * equipment.speedScale != -1)
						{
							if (guard <= 1740076524)
							{
								return;
							}

							primaryQueue.setTarget(equipment.speedScale * 574500481, false, true, 436852372);
							primaryQueue.pending = false;
							return;
						}

						if (angleDiff >= '\u2800')
						{
							if (guard <= 1740076524)
							{
								return;
							}

							if (angleDiff < '\u3800' && -1 != -1550051049 * equipment.lightDir)
							{
								if (guard <= 1740076524)
								{
									return;
								}

								primaryQueue.setTarget(-1550051049 * equipment.lightDir, false, true, -1945771217);
								primaryQueue.pending = false;
								return;
							}
						}

						if (angleDiff > 6144 && angleDiff < '\u2800')
						{
							if (guard <= 1740076524)
							{
								return;
							}

							if (1727109841 * equipment.offsetX != -1)
							{
								if (guard <= 1740076524)
								{
									return;
								}

								primaryQueue.setTarget(equipment.offsetX * 1727109841, false, true, 1582869909);
								primaryQueue.pending = false;
								return;
							}

							primaryQueue.setTarget(equipment.rotationX * 1190699825, false, true, 307952741);
							primaryQueue.pending = false;
							return;
						}

						primaryQueue.setTarget(equipment.rotationX * 1190699825, false, true, 307952741);
						primaryQueue.pending = false;
						return;
					}

					// For other clicks, or when the click's base value is -1, the sectors map to
					// animDelay, sizeH and colorGreen, with colorRed as the fallback.
					if (angleDiff > 2048)
					{
						if (guard <= 1740076524)
						{
							return;
						}

						if (angleDiff <= 6144)
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							if (-476640413 * equipment.animDelay != -1)
							{
								primaryQueue.setTarget(equipment.animDelay * -476640413, false, true, -157601317);
								primaryQueue.pending = false;
								return;
							}
						}
					}

					if (angleDiff >= '\u2800')
					{
						if (guard <= 1740076524)
						{
							return;
						}

						if (angleDiff < '\u3800' && -1 != equipment.sizeH * -1949365875)
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							primaryQueue.setTarget(-1949365875 * equipment.sizeH, false, true, 1213641538);
							primaryQueue.pending = false;
							return;
						}
					}

					if (angleDiff > 6144)
					{
						if (guard <= 1740076524)
						{
							throw new IllegalStateException();
						}

						if (angleDiff < '\u2800')
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							if (-1 != 110512945 * equipment.colorGreen)
							{
								primaryQueue.setTarget(110512945 * equipment.colorGreen, false, true, -1870677225);
								primaryQueue.pending = false;
								return;
							}
						}
					}

					primaryQueue.setTarget(397513031 * equipment.colorRed, false, true, 2097542919);
					primaryQueue.pending = false;
					return;
				}
			}

			// A still entity with a short path takes the click's base animation: scaleX for
			// TERTIARY, rotationX for SECONDARY, and colorRed otherwise or when the base value is
			// -1.
			if (0 == deltaToTarget)
			{
				if (-163641549 * entity.pathLength <= 25)
				{
					if (ClickType.TERTIARY.code == clickCode)
					{
						if (guard <= 1740076524)
						{
							throw new IllegalStateException();
						}

						if (-1 != equipment.scaleX * 1820973617)
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							primaryQueue.setTarget(equipment.scaleX * 1820973617, false, true, 68267668);
							primaryQueue.pending = false;
							return;
						}
					}

					if (ClickType.SECONDARY.code == clickCode)
					{
						if (guard <= 1740076524)
						{
							throw new IllegalStateException();
						}

						if (-1 != equipment.rotationX * 1190699825)
						{
							primaryQueue.setTarget(equipment.rotationX * 1190699825, false, true, -1841692169);
							primaryQueue.pending = false;
							return;
						}
					}

					primaryQueue.setTarget(equipment.colorRed * 397513031, false, true, 330096002);
					primaryQueue.pending = false;
					return;
				}

				if (guard <= 1740076524)
				{
					return;
				}
			}

			// A moving entity with a TERTIARY click takes tintColor when turning negatively and
			// rotationY when turning positively, otherwise scaleX. SECONDARY clicks use
			// heightHint, contrast and rotationX in the same way.
			if (clickCode == ClickType.TERTIARY.code && 1820973617 * equipment.scaleX != -1)
			{
				if (turnDirection < 0 && -1 != equipment.tintColor * 1745412439)
				{
					if (guard <= 1740076524)
					{
						throw new IllegalStateException();
					}

					primaryQueue.setTarget(1745412439 * equipment.tintColor, false, true, -855963694);
					primaryQueue.pending = false;
					return;
				}

				if (turnDirection > 0)
				{
					if (guard <= 1740076524)
					{
						return;
					}

					if (1343041383 * equipment.rotationY != -1)
					{
						primaryQueue.setTarget(1343041383 * equipment.rotationY, false, true, -616941995);
						primaryQueue.pending = false;
						return;
					}
				}

				primaryQueue.setTarget(equipment.scaleX * 1820973617, false, true, 1148433847);
				primaryQueue.pending = false;
				return;
			}

			if (ClickType.SECONDARY.code == clickCode)
			{
				if (guard <= 1740076524)
				{
					return;
				}

				if (equipment.rotationX * 1190699825 != -1)
				{
					if (turnDirection < 0 && -1 != -2019903733 * equipment.heightHint)
					{
						if (guard <= 1740076524)
						{
							return;
						}

						primaryQueue.setTarget(-2019903733 * equipment.heightHint, false, true, 806410231);
						primaryQueue.pending = false;
						return;
					}

					if (turnDirection > 0)
					{
						if (guard <= 1740076524)
						{
							throw new IllegalStateException();
						}

						if (-1 != -1983007119 * equipment.contrast)
						{
							if (guard <= 1740076524)
							{
								throw new IllegalStateException();
							}

							primaryQueue.setTarget(equipment.contrast * -1983007119, false, true, -854921497);
							primaryQueue.pending = false;
							return;
						}
					}

					primaryQueue.setTarget(equipment.rotationX * 1190699825, false, true, -746098502);
					primaryQueue.pending = false;
					return;
				}
			}

			// The last resort uses speedPenalty and widthHint for the two turn directions, then
			// colorRed.
			if (turnDirection < 0 && -781593277 * equipment.speedPenalty != -1)
			{
				primaryQueue.setTarget(equipment.speedPenalty * -781593277, false, true, 394304585);
				primaryQueue.pending = false;
				return;
			}

			if (turnDirection > 0 && -1 != equipment.widthHint * 638966853)
			{
				primaryQueue.setTarget(equipment.widthHint * 638966853, false, true, 168527410);
				primaryQueue.pending = false;
				return;
			}

			primaryQueue.setTarget(equipment.colorRed * 397513031, false, true, -1631163174);
			primaryQueue.pending = false;
		}
		catch (final RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "jr.hr(" + ')');
		}
	}

}
