/*
 * Plays a frame sequence taken from a PropertyDefinition by tracking the current frame, the time
 * spent in it, the following frame and a start delay, and moving them forward as elapsed time is
 * fed in. Sequences are looked up by id through ClientUpdater.tooltipManager. After each state
 * change, refreshBoth clears the primary loader and the optional secondary TileLoader. canRender
 * then reloads them for the current and next frames through loadWithFlags, and the draw methods
 * hand the loaders' entries plus the frame's progress (frameTime against that frame's duration in
 * subIds) to an AnimationTarget. Each frame that becomes current is reported through onFrameEnter,
 * which is empty here and not final.
 */
package unnamed;

public class SequencePlayer
{
	// The numeric fields are stored scaled by fixed multipliers; every read and write applies the matching factor.
	int playMode;
	/**
	 * Completed loop passes. The advance methods mark the sequence finished once this reaches
	 * sequence.offsetX.
	 */
	int cycleCount;
	public static final int MODE_LOOP=2;
	/**
	 * Current definition, or null when nothing plays. packedIds.length is the frame count, subIds
	 * holds each frame's duration, and baseWidth is the loop length, with -1 meaning no loop.
	 */
	PropertyDefinition sequence;
	/**
	 * Time already spent in the current frame. It is always left below or equal to that frame's
	 * duration after an advance.
	 */
	int frameTime;
	/**
	 * Time still to wait before frames start advancing. A nonzero value makes the advance methods
	 * consume time here first.
	 */
	int delay;

	int frameIndex;
	public static final int MODE_ONCE=1;

	/**
	 * Frame that follows frameIndex, used for interpolation. It holds the same value resetWith
	 * writes for a one-frame sequence when there is no following frame.
	 */
	int nextFrame;
	boolean hasSecondary;
	public static final int MODE_NONE=0;

	/**
	 * When the sequence has no loop (baseWidth -1), this makes the frame after the last one wrap
	 * to frame 0 instead of none.
	 */
	boolean restartFlag;
	/**
	 * Set by the advance methods when the end is reached or cycleCount hits its limit. It is
	 * cleared by restart and sequence changes.
	 */
	boolean finished;

	final TileLoader primary;
	/**
	 * Null unless the constructor was given hasSecondary, so every use is gated on hasSecondary.
	 */
	final TileLoader secondary;

	/**
	 * Clears both loaders so that the next canRender reloads frames for the current position.
	 * Every method that changes frame or sequence calls this last.
	 */
	final void refreshBoth(int guard)
	{
		try
		{
			// The secondary is only cleared when it exists and the guard matches the value that
			// all callers in this class pass.
			this.primary.clearChecked(2084146797);
			if(this.hasSecondary && guard == -1099024956)
			{
				this.secondary.clearChecked(2133677066);
			}
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.ab(" + ')');
		}
	}

	/**
	 * Returns whether the primary loader holds the current and next frames. The secondary is
	 * loaded only after the primary succeeds and the sequence has auxValues, and its own result
	 * does not change the return value. A null sequence gives false.
	 */
	final boolean canRender(short guard)
	{
		try
		{
			if(this.sequence != null)
			{
				if(guard == 7681)
				{
					throw new IllegalStateException();
				}
				// The current frame index and next frame index select which two frames the loader
				// fetches for blending.
				boolean loaded = this.primary.loadWithFlags
						(ClientUpdater.tooltipManager,
								this.sequence, -1494393001 * this.frameIndex,
								502438071 * this.nextFrame, this.sequence.packedIds,
								-995455226);
				if(loaded && this.hasSecondary)
				{
					if(guard == 7681)
					{
						throw new IllegalStateException();
					}
					if(this.sequence.auxValues != null)
					{
						this.secondary.loadWithFlags(ClientUpdater.tooltipManager,
								this.sequence, this.frameIndex * -1494393001, 502438071 * this.nextFrame,
								this.sequence.auxValues, -995455226);
					}
				}

				return loaded;
			}
			else
			{
				return false;
			}
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.ad(" + ')');
		}
	}

	void onFrameEnd(PropertyDefinition definition, int frame)
	{
	}

	void onFrameStart(PropertyDefinition definition, int frame)
	{
	}

	void onSequenceLoop(PropertyDefinition definition, int frame)
	{
	}

	/**
	 * Same loading as canRender, without the guard value or exception wrapping.
	 */
	final boolean tickFrameChecked()
	{
		if(this.sequence != null)
		{
			boolean loaded = this.primary.loadWithFlags
					(ClientUpdater.tooltipManager,
							this.sequence, -1494393001 * this.frameIndex,
							502438071 * this.nextFrame, this.sequence.packedIds,
							-995455226);
			if(loaded && this.hasSecondary && this.sequence.auxValues != null)
			{
				this.secondary.loadWithFlags(ClientUpdater.tooltipManager,
						this.sequence, this.frameIndex * -1494393001, 502438071 * this.nextFrame,
						this.sequence.auxValues, -995455226);
			}

			return loaded;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Another copy of the canRender loading path.
	 */
	final boolean checkFramesLoaded()
	{
		if(this.sequence != null)
		{
			boolean loaded = this.primary.loadWithFlags
					(ClientUpdater.tooltipManager,
							this.sequence, -1494393001 * this.frameIndex,
							502438071 * this.nextFrame, this.sequence.packedIds,
							-995455226);
			if(loaded && this.hasSecondary && this.sequence.auxValues != null)
			{
				this.secondary.loadWithFlags(ClientUpdater.tooltipManager,
						this.sequence, this.frameIndex * -1494393001, 502438071 * this.nextFrame,
						this.sequence.auxValues, -995455226);
			}

			return loaded;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Rewinds to frame 0 with the given delay and zero cycles. The nextFrame line reads
	 * packedIds.length, so sequence and packedIds must be non-null before calling.
	 */
	public final void resetWith(int delay)
	{
		this.frameIndex = 0;
		// Frame 1 follows frame 0 only when there are at least two frames. A one-frame sequence
		// gets no following frame.
		this.nextFrame = 1961870599 * (this.sequence.packedIds.length > 1 ? 1 : -1);
		this.frameTime = 0;
		this.finished = false;
		this.delay = delay * 1652355475;
		this.cycleCount = 0;
		if((null != this.sequence) & (null != this.sequence.packedIds))
		{
			// Frame 0 is reported at once here even when a delay was set.
			this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
			this.refreshBoth(-1099024956);
		}

	}

	/**
	 * Moves playback forward by elapsed time and returns true when a frame changed or the sequence
	 * forces a refresh. Zero elapsed time or a null sequence returns false with no change. The
	 * steps are: consume delay, optionally fast-forward over whole loops, step frame by frame,
	 * then store the leftover time.
	 */
	public final boolean advanceFrames(int elapsed, int guard)
	{
		try
		{
			if(null != this.sequence)
			{
				if(guard == -987061590)
				{
					throw new IllegalStateException();
				}

				if(0 != elapsed)
				{
					// Delay is paid first. For example, with delay 5 and elapsed 3, the delay
					// becomes 2 and the method returns false. With elapsed 8, the delay becomes 0
					// and 3 units go on to the frames.
					if(1610929307 * this.delay > 0)
					{
						if(1610929307 * this.delay >= elapsed)
						{
							if(guard == -987061590)
							{
								throw new IllegalStateException();
							}

							this.delay -= elapsed * 1652355475;
							return false;
						}

						elapsed -= this.delay * 1610929307;
						this.delay = 0;
						// The frame that was current during the delay is only announced once the
						// delay runs out.
						this.onFrameEnter(this.sequence, this.frameIndex * -1494393001,(byte)0);
					}

					// Total time to place is the new time plus what the current frame had already
					// used.
					int remaining = elapsed + 927401741 * this.frameTime;
					int diff = 0;
					// Hidden sequences, or the global debug switch, force a true result and a
					// loader refresh even if no frame is crossed.
					if(this.sequence.hidden | PropertyDefinition.debug)
					{
						diff = 1;
					}

					// For steps over 100 on a looping sequence, whole loop passes are skipped
					// arithmetically instead of frame by frame.
					if(remaining > 100 && this.sequence.baseWidth * -1831830117 > 0)
					{
						int loopLength = -1831830117 * this.sequence.baseWidth;
						// The loop covers the last loopLength frames. With 10 frames and baseWidth
						// 4, frames 6 to 9 repeat and frames 0 to 5 play once.
						int loopStart = this.sequence.packedIds.length - loopLength;

						// Walks through the frames before the loop while time remains. Strictly
						// greater than means that time equal to a frame's duration stays in that
						// frame.
						while(this.frameIndex * -1494393001 < loopStart && remaining > this.sequence.subIds[-1494393001 * this.frameIndex])
						{
							if(guard == -987061590)
							{
								throw new IllegalStateException();
							}

							remaining -= this.sequence.subIds[this.frameIndex * -1494393001];
							this.frameIndex += 1650719847;
						}

						if(-1494393001 * this.frameIndex >= loopStart)
						{
							if(guard == -987061590)
							{
								throw new IllegalStateException();
							}

							int loopDuration = 0;

							for(int index = loopStart; index < this.sequence.packedIds.length; ++index)
							{
								loopDuration += this.sequence.subIds[index];
							}

							if(0 == this.playMode * 368381199)
							{
								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}

								// With loop frames of 5 each (loopDuration 20) and 47 remaining,
								// mode 0 adds 2 cycles and the modulo leaves 7. Other modes only
								// take the modulo.
								this.cycleCount += remaining / loopDuration * 1374319711;
							}

							remaining %= loopDuration;
						}

						// Next frame is the current frame plus one.
						this.nextFrame = -1458270623 * this.frameIndex + 1961870599;
						// Past the end, the next frame either wraps to 0 (no loop with
						// restartFlag) or steps back by the loop length. With 10 frames and loop
						// length 4, frame 9 gets next frame 10 minus 4, which is 6.
						if(this.nextFrame * 502438071 >= this.sequence.packedIds.length)
						{
							if(this.sequence.baseWidth * -1831830117 == -1 && this.restartFlag)
							{
								this.nextFrame = 0;
							}
							else
							{
								this.nextFrame -= this.sequence.baseWidth * -200231363;
							}

							// Anything still outside the frame range means there is no following
							// frame.
							if(502438071 * this.nextFrame >= 0)
							{
								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}

								if(502438071 * this.nextFrame >= this.sequence.packedIds.length)
								{
									if(guard == -987061590)
									{
										throw new IllegalStateException();
									}

									this.nextFrame = -1961870599;
								}
							}
							else
							{
								this.nextFrame = -1961870599;
							}
						}

						diff = 1;
					}

					// Steps one frame at a time while the leftover time exceeds the current
					// frame's duration.
					while(remaining > this.sequence.subIds[-1494393001 * this.frameIndex])
					{
						diff = 1;
						// Advances the index first, then subtracts the duration of the frame just
						// left, found at the new index minus one.
						remaining -= this.sequence.subIds[(this.frameIndex += 1650719847) * -1494393001 - 1];
						if(this.frameIndex * -1494393001 >= this.sequence.packedIds.length)
						{
							if(guard == -987061590)
							{
								throw new IllegalStateException();
							}

							// On running off the end, a looping sequence not in mode 2 rewinds by
							// the loop length, and mode 0 counts a cycle.
							if(-1 != -1831830117 * this.sequence.baseWidth)
							{
								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}

								if(2 != this.playMode * 368381199)
								{
									this.frameIndex -= 913841501 * this.sequence.baseWidth;
									if(this.playMode * 368381199 == 0)
									{
										if(guard == -987061590)
										{
											throw new IllegalStateException();
										}

										this.cycleCount += 1374319711;
									}
								}
							}

							// The cycle limit is checked at every end of the sequence. For
							// example, offsetX 0 finishes at the first end whatever the mode.
							if(1268836255 * this.cycleCount >= -980052199 * this.sequence.offsetX)
							{
								this.finished = true;
								break;
							}

							if(guard == -987061590)
							{
								throw new IllegalStateException();
							}

							// Without a rewind (no loop or mode 2), the index is still past the
							// end here, so playback finishes. frameIndex is left out of range in
							// that case.
							if(this.frameIndex * -1494393001 < 0 || this.frameIndex * -1494393001 >= this.sequence.packedIds.length)
							{
								this.finished = true;
								break;
							}
						}

						// Each frame that becomes current is announced once, in order, including
						// frames passed through within one call.
						this.onFrameEnter(this.sequence, this.frameIndex * -1494393001,(byte)0);
						this.nextFrame = -1458270623 * this.frameIndex + 1961870599;
						if(this.nextFrame * 502438071 >= this.sequence.packedIds.length)
						{
							if(this.sequence.baseWidth * -1831830117 == -1)
							{
								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}

								// Same next-frame rule as the fast path. When there is no loop and
								// restartFlag is false, subtracting the loop length of -1 pushes
								// the value further past the end, so it is then cleared.
								if(this.restartFlag)
								{
									this.nextFrame = 0;
								}
								else
								{
									this.nextFrame -= this.sequence.baseWidth * -200231363;
								}
							}
							else
							{
								this.nextFrame -= this.sequence.baseWidth * -200231363;
							}

							if(502438071 * this.nextFrame >= 0)
							{
								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}

								if(502438071 * this.nextFrame < this.sequence.packedIds.length)
								{
									continue;
								}

								if(guard == -987061590)
								{
									throw new IllegalStateException();
								}
							}

							this.nextFrame = -1961870599;
						}
					}

					// Time left over inside the new current frame is kept for the next call and
					// for interpolation in the draw methods.
					this.frameTime = -818864187 * remaining;
					if(diff != 0)
					{
						if(guard == -987061590)
						{
							throw new IllegalStateException();
						}

						this.refreshBoth(-1099024956);
					}

					return diff != 0;
				}
			}
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.f(" + ')');
		}

		return false;
	}

	/**
	 * Rewinds to the start with no delay, passing the guard value restart requires.
	 */
	public final void restartSequence()
	{
		this.restart(0, 1049936133);
	}

	/**
	 * Returns the delay still pending before frames advance.
	 */
	public final int getFrameTicks()
	{
		return 1610929307 * this.delay;
	}

	/**
	 * Switches to another sequence by id, and does nothing if that id is already playing. An id of
	 * -1 clears the sequence. Otherwise the definition is fetched, the counters are reset, and the
	 * start frame is chosen. In both cases the loaders are refreshed afterwards.
	 */
	final void changeSequence(int sequenceId, int delay, int playMode, boolean randomStart, boolean restart, byte guard)
	{
		try
		{
			if(sequenceId != this.getSequenceId((byte) 88))
			{
				if(-1 != sequenceId)
				{
					if(null != this.sequence && sequenceId == 893929369 * this.sequence.timer)
					{
						if(this.sequence.flags * 1133108597 == 0)
						{
							return;
						}
					}
					else
					{
						// Loads the new definition by id from the shared manager.
						this.sequence = ClientUpdater.tooltipManager.getDefinition(sequenceId, 1033404236);
					}

					this.cycleCount = 0;
					this.delay = delay * 1652355475;
					this.playMode = 160973295 * playMode;
					this.restartFlag = restart;
					if(randomStart)
					{
						// Every caller in this class passes a guard above 6, so this branch and
						// the later early return do not fire for them.
						if(guard <= 6)
						{
							throw new IllegalStateException();
						}

						// A random start picks any frame, then a random point inside that frame's
						// duration, so frameTime stays below the frame's length.
						this.frameIndex = ((int) (Math.random() * (double) this.sequence.packedIds.length)) * 1650719847;
						this.frameTime = ((int) (Math.random() * (double) this.sequence.subIds[-1494393001 * this.frameIndex])) * -818864187;
					}
					else
					{
						this.frameIndex = 0;
						this.frameTime = 0;
					}

					// The following frame is the start frame plus one, and is cleared when the
					// start frame is the last.
					this.nextFrame = this.frameIndex * -1458270623 + 1961870599;
					if(this.nextFrame * 502438071 >= 0)
					{
						if(guard <= 6)
						{
							return;
						}

						if(this.nextFrame * 502438071 >= this.sequence.packedIds.length)
						{
							this.nextFrame = -1961870599;
						}
					}
					else
					{
						this.nextFrame = -1961870599;
					}

					// With no delay the start frame is announced now. Otherwise the advance
					// methods announce it when the delay expires.
					if(0 == this.delay * 1610929307)
					{
						this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
					}

					this.finished = false;
				}
				else
				{
					this.sequence = null;
				}

				this.refreshBoth(-1099024956);
			}
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.v(" + ')');
		}
	}

	/**
	 * Predicts whether advancing to the given time would cross into a new frame. It returns false
	 * with no sequence or when time does not exceed the delay. For example, with delay 2,
	 * frameTime 3, frame duration 6 and time 6, the result is 4 plus 3, which is 7 and more than
	 * 6, so true. Hidden sequences always give true once past the delay.
	 */
	public final boolean canAdvanceFrom(int time)
	{
		int remaining = time - 1610929307 * this.delay;
		return ((null != this.sequence ? 0 : 1) | (remaining <= 0 ? 1 : 0)) != 0 ? false : this.sequence.hidden | remaining + 927401741 * this.frameTime > this.sequence.subIds[-1494393001 * this.frameIndex];
	}

	/**
	 * Same switching logic as changeSequence, without the guard value or exception wrapping.
	 */
	final void setSequenceSilent(int sequenceId, int delay, int playMode, boolean randomStart, boolean restart)
	{
		if(sequenceId != this.getSequenceId((byte) 59))
		{
			if(-1 != sequenceId)
			{
				if(null != this.sequence && sequenceId == 893929369 * this.sequence.timer)
				{
					if(this.sequence.flags * 1133108597 == 0)
					{
						return;
					}
				}
				else
				{
					this.sequence = ClientUpdater.tooltipManager.getDefinition
							(sequenceId, 63330370);
				}

				this.cycleCount = 0;
				this.delay = delay * 1652355475;
				this.playMode = 160973295 * playMode;
				this.restartFlag = restart;
				if(randomStart)
				{
					this.frameIndex = ((int) (Math.random() * (double) this.sequence.packedIds.length)) * 1650719847;
					this.frameTime = ((int) (Math.random() * (double) this.sequence.subIds[-1494393001 * this.frameIndex])) * -818864187;
				}
				else
				{
					this.frameIndex = 0;
					this.frameTime = 0;
				}

				this.nextFrame = this.frameIndex * -1458270623 + 1961870599;
				// Start frames at the end have no following frame.
				if(this.nextFrame * 502438071 < 0 || this.nextFrame * 502438071 >= this.sequence.packedIds.length)
				{
					this.nextFrame = -1961870599;
				}

				if(0 == this.delay * 1610929307)
				{
					this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
				}

				this.finished = false;
			}
			else
			{
				this.sequence = null;
			}

			this.refreshBoth(-1099024956);
		}
	}

	/**
	 * Switches sequence with the given delay and mode, and restartFlag off.
	 */
	public final void setSequenceTimed(int sequenceId, int delay, int playMode, boolean randomStart)
	{
		this.changeSequence(sequenceId, delay, playMode, randomStart, false, (byte) 90);
	}

	/**
	 * Combines the flag bits of the loaders that hold the current frames, or returns 0 when the
	 * frames cannot be loaded. The secondary's bits count only when it exists and the sequence has
	 * auxValues.
	 */
	public final int getFlags(int guard)
	{
		try
		{
			int flags = 0;
			// Neither guard value here is the one canRender rejects, so both calls load normally.
			if(this.canRender((short) -15394))
			{
				if(this.canRender((short) 20262))
				{
					flags |= this.primary.flags * 294029661;

					if(this.hasSecondary && this.sequence.auxValues != null)
					{
						flags |= this.secondary.flags * 294029661;
					}
				}
			}

			return flags;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.u(" + ')');
		}
	}

	public final int getTicksLeft()
	{
		return 1610929307 * this.delay;
	}

	public final boolean hasPendingTime()
	{
		return 1610929307 * this.delay != 0;
	}

	/**
	 * Returns the playing sequence's id, or -1 when none is set.
	 */
	public final int getCurrentSequenceId()
	{
		return null != this.sequence ? 893929369 * this.sequence.timer : -1;
	}

	public final boolean hasSequence(byte guard)
	{
		try
		{
			return this.sequence != null;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.t(" + ')');
		}
	}

	public final PropertyDefinition getSequence(int guard)
	{
		try
		{
			return this.sequence;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.x(" + ')');
		}
	}

	/**
	 * Same rewind as resetWith. The sequence must be non-null because packedIds.length is read
	 * first.
	 */
	public final void restartWith(int delay)
	{
		this.frameIndex = 0;
		this.nextFrame = 1961870599 * (this.sequence.packedIds.length > 1 ? 1 : -1);
		this.frameTime = 0;
		this.finished = false;
		this.delay = delay * 1652355475;
		this.cycleCount = 0;
		if((null != this.sequence) & (null != this.sequence.packedIds))
		{
			this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
			this.refreshBoth(-1099024956);
		}

	}

	/**
	 * Applies the current frames without interpolation. The sequence must be non-null since
	 * packedIds is read before canRender. The secondary frames are used only once the secondary
	 * loader has loaded.
	 */
	public final void renderPrimary(AnimationTarget drawTarget, byte guard)
	{
		try
		{
			if(this.sequence.packedIds != null && this.canRender((short) 21610))
			{
				drawTarget.applyFrames(this.primary.primaryEntry, -746856999 * this.primary.packedIndex);
				if(this.hasSecondary && this.sequence.auxValues != null && this.secondary.loaded)
				{
					if(guard == 0)
					{
						throw new IllegalStateException();
					}

					drawTarget.applyFrames(this.secondary.primaryEntry, this.secondary.packedIndex * -746856999);
				}
			}

		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.z(" + ')');
		}
	}

	/**
	 * Returns -1 with no sequence. A guard of 1 or less throws when a sequence is set; the callers
	 * in this class pass values above 1.
	 */
	public final int getSequenceId(byte guard)
	{
		try
		{
			int sequenceId;
			if(null != this.sequence)
			{
				if(guard <= 1)
				{
					throw new IllegalStateException();
				}

				sequenceId = this.sequence.timer * 893929369;
			}
			else
			{
				sequenceId = -1;
			}

			return sequenceId;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.p(" + ')');
		}
	}

	public final int getDelay(int guard)
	{
		try
		{
			return this.delay * 1610929307;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.q(" + ')');
		}
	}

	/**
	 * Clears the loop counter, so the cycle limit in offsetX starts over without moving the frame.
	 */
	public final void resetCycles(int guard)
	{
		try
		{
			this.cycleCount = 0;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.l(" + ')');
		}
	}

	public final boolean hasDelayLeft(byte guard)
	{
		try
		{
			return 1610929307 * this.delay != 0;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.r(" + ')');
		}
	}

	/**
	 * Takes over another player's sequence and position, sharing the same definition reference.
	 * playMode and restartFlag are not copied. The stored field values are copied as they are
	 * because both players use the same scaling.
	 */
	public final void copyState(SequencePlayer other)
	{
		this.sequence = other.sequence;
		this.finished = other.finished;
		// The secondary stays enabled only if this player has a secondary loader of its own.
		this.hasSecondary = other.hasSecondary && this.secondary != null;
		this.delay = other.delay * 1;
		this.cycleCount = other.cycleCount * 1;
		this.frameIndex = other.frameIndex * 1;
		this.nextFrame = other.nextFrame * 1;
		this.frameTime = 1 * other.frameTime;
		// Loaders are cleared so that the next canRender loads the copied frames.
		this.refreshBoth(-1099024956);
	}

	public final int getTimeLeft()
	{
		return 1610929307 * this.delay;
	}

	public final boolean isFinished(int guard)
	{
		try
		{
			return this.finished;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.n(" + ')');
		}
	}

	public final boolean isPaused()
	{
		return 1610929307 * this.delay != 0;
	}

	/**
	 * Central entry for the play methods, always with restartFlag off.
	 */
	public final void playSequenceInternal(int sequenceId, int delay, int playMode, boolean randomStart, byte guard)
	{
		try
		{
			this.changeSequence(sequenceId, delay, playMode, randomStart, false, (byte) 60);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.h(" + ')');
		}
	}

	/**
	 * Plays from frame 0 after the given delay, in mode 0.
	 */
	public final void playSequenceDelayed(int sequenceId, int delay)
	{
		this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
	}

	/**
	 * Plays from frame 0 at once, in mode 0. The second argument is not read.
	 */
	public final void playSequenceNoDelay(int sequenceId, int unused)
	{
		try
		{
			this.playSequenceInternal(sequenceId, 0, 0, false, (byte) 10);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.s(" + ')');
		}
	}

	/**
	 * The secondary loader exists only when requested here, and since it is final that choice is
	 * fixed for the player's life.
	 */
	SequencePlayer(boolean hasSecondary)
	{
		try
		{
			this.finished = false;
			this.hasSecondary = false;
			this.playMode = 0;
			this.restartFlag = false;
			this.hasSecondary = hasSecondary;
			this.primary = new TileLoader();
			if(this.hasSecondary)
			{
				this.secondary = new TileLoader();
			}
			else
			{
				this.secondary = null;
			}

		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.<init>(" + ')');
		}
	}

	/**
	 * Rewinds to frame 0 with the given delay. When the sequence has frames, any guard other than
	 * the one restartSequence and reset pass throws before frame 0 is announced.
	 */
	public final void restart(int delay, int guard)
	{
		try
		{
			this.frameIndex = 0;
			this.nextFrame = 1961870599 * (this.sequence.packedIds.length > 1 ? 1 : -1);
			this.frameTime = 0;
			this.finished = false;
			this.delay = delay * 1652355475;
			this.cycleCount = 0;
			boolean hasSequence = null != this.sequence;
			// The non-short-circuit & still reads sequence.packedIds, so a null sequence fails
			// here, or earlier at the nextFrame line.
			boolean hasFrames = hasSequence & null != this.sequence.packedIds;
			if(hasFrames)
			{
				if(guard != 1049936133)
				{
					throw new IllegalStateException();
				}

				this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
				this.refreshBoth(-1099024956);
			}

		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.j(" + ')');
		}
	}

	/**
	 * Same non-interpolated apply as renderPrimary, without a guard.
	 */
	public final void drawOutline(AnimationTarget drawTarget)
	{
		if(this.sequence.packedIds != null && this.canRender((short) 6026))
		{
			drawTarget.applyFrames(this.primary.primaryEntry, -746856999 * this.primary.packedIndex);
			if(this.hasSecondary && this.sequence.auxValues != null && this.secondary.loaded)
			{
				drawTarget.applyFrames(this.secondary.primaryEntry, this.secondary.packedIndex * -746856999);
			}
		}

	}


	/**
	 * Called with the index of each frame as it becomes current, from the sequence-change, restart
	 * and advance methods. The body is empty.
	 */
	void onFrameEnter(PropertyDefinition definition, int frame, byte guard)
	{
		try
		{
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.i(" + ')');
		}
	}

	/**
	 * Rewinds to the start with no delay.
	 */
	public final void reset(int guard)
	{
		try
		{
			this.restart(0, 1049936133);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.c(" + ')');
		}
	}

	/**
	 * Replaces the pending delay without touching frame position.
	 */
	public final void setDelay(int delay, int guard)
	{
		try
		{
			this.delay = 1652355475 * delay;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.y(" + ')');
		}
	}

	/**
	 * Same algorithm as advanceFrames, without guard checks. For example, with durations 4, 4, 4,
	 * no loop, frameIndex 0, frameTime 1 and elapsed 8: remaining 9 moves to frame 1 with 5, then
	 * frame 2 with 1. frameTime becomes 1 and there is no following frame.
	 */
	public final boolean advanceTime(int elapsed)
	{
		if(null != this.sequence && 0 != elapsed)
		{
			if(1610929307 * this.delay > 0)
			{
				if(1610929307 * this.delay >= elapsed)
				{
					this.delay -= 1652355475 * elapsed;
					return false;
				}

				elapsed -= 1610929307 * this.delay;
				this.delay = 0;
				this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
			}

			int remaining = elapsed + 927401741 * this.frameTime;
			// Hidden or debug starts the result as true, so loaders are refreshed on every nonzero
			// call.
			boolean diff = this.sequence.hidden | PropertyDefinition.debug;

			if(remaining > 100 && this.sequence.baseWidth * -1831830117 > 0)
			{
				int loopLength = -1831830117 * this.sequence.baseWidth;
				int loopStart = this.sequence.packedIds.length - loopLength;

				// Fast-forward through the frames before the loop, as in advanceFrames.
				while(this.frameIndex * -1494393001 < loopStart && remaining > this.sequence.subIds[-1494393001 * this.frameIndex])
				{
					remaining -= this.sequence.subIds[this.frameIndex * -1494393001];
					this.frameIndex += 1650719847;
				}

				if(-1494393001 * this.frameIndex >= loopStart)
				{
					int loopDuration = 0;

					for(int index = loopStart; index < this.sequence.packedIds.length; ++index)
					{
						loopDuration += this.sequence.subIds[index];
					}

					if(0 == this.playMode * 368381199)
					{
						this.cycleCount += remaining / loopDuration * 1374319711;
					}

					remaining %= loopDuration;
				}

				this.nextFrame = -1458270623 * this.frameIndex + 1961870599;
				if(this.nextFrame * 502438071 >= this.sequence.packedIds.length)
				{
					if(this.sequence.baseWidth * -1831830117 == -1 && this.restartFlag)
					{
						this.nextFrame = 0;
					}
					else
					{
						this.nextFrame -= this.sequence.baseWidth * -200231363;
					}

					if(502438071 * this.nextFrame < 0 || 502438071 * this.nextFrame >= this.sequence.packedIds.length)
					{
						this.nextFrame = -1961870599;
					}
				}

				diff = true;
			}

			while(remaining > this.sequence.subIds[-1494393001 * this.frameIndex])
			{
				diff = true;
				remaining -= this.sequence.subIds[(this.frameIndex += 1650719847) * -1494393001 - 1];
				if(this.frameIndex * -1494393001 >= this.sequence.packedIds.length)
				{
					// Rewind happens only for a looping sequence outside mode 2, and only mode 0
					// counts the pass.
					if(-1 != -1831830117 * this.sequence.baseWidth && 2 != this.playMode * 368381199)
					{
						this.frameIndex -= 913841501 * this.sequence.baseWidth;
						if(this.playMode * 368381199 == 0)
						{
							this.cycleCount += 1374319711;
						}
					}

					// Stops on reaching the cycle limit or when the index could not be brought
					// back into range. The frame index is left where it stopped.
					if(1268836255 * this.cycleCount >= -980052199 * this.sequence.offsetX || -1494393001 * this.frameIndex < 0 || this.frameIndex * -1494393001 >= this.sequence.packedIds.length)
					{
						this.finished = true;
						break;
					}
				}

				// Announces each newly current frame before computing its following frame.
				this.onFrameEnter(this.sequence, this.frameIndex * -1494393001,(byte)0);
				this.nextFrame = -1458270623 * this.frameIndex + 1961870599;
				if(this.nextFrame * 502438071 >= this.sequence.packedIds.length)
				{
					if(this.sequence.baseWidth * -1831830117 == -1 && this.restartFlag)
					{
						this.nextFrame = 0;
					}
					else
					{
						this.nextFrame -= this.sequence.baseWidth * -200231363;
					}

					if(502438071 * this.nextFrame >= 0 && 502438071 * this.nextFrame < this.sequence.packedIds.length)
					{
						continue;
					}

					this.nextFrame = -1961870599;
				}
			}

			// Leftover time inside the current frame carries over to the next call.
			this.frameTime = -818864187 * remaining;
			if(diff)
			{
				this.refreshBoth(-1099024956);
			}

			return diff;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Plays from frame 0 after the given delay. The last argument is not read.
	 */
	public final void playSequenceAtDelay(int sequenceId, int delay, int unused)
	{
		try
		{
			this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.b(" + ')');
		}
	}

	/**
	 * Another copy of the sequence-switching logic, with the same effects as setSequenceSilent.
	 */
	final void setSequenceNoNotify(int sequenceId, int delay, int playMode, boolean randomStart, boolean restart)
	{
		if(sequenceId != this.getSequenceId((byte) 112))
		{
			if(-1 != sequenceId)
			{
				if(null != this.sequence && sequenceId == 893929369 * this.sequence.timer)
				{
					if(this.sequence.flags * 1133108597 == 0)
					{
						return;
					}
				}
				else
				{
					this.sequence = ClientUpdater.tooltipManager.getDefinition
							(sequenceId, 1982012684);
				}

				this.cycleCount = 0;
				this.delay = delay * 1652355475;
				this.playMode = 160973295 * playMode;
				this.restartFlag = restart;
				if(randomStart)
				{
					this.frameIndex = ((int) (Math.random() * (double) this.sequence.packedIds.length)) * 1650719847;
					this.frameTime = ((int) (Math.random() * (double) this.sequence.subIds[-1494393001 * this.frameIndex])) * -818864187;
				}
				else
				{
					this.frameIndex = 0;
					this.frameTime = 0;
				}

				this.nextFrame = this.frameIndex * -1458270623 + 1961870599;
				if(this.nextFrame * 502438071 < 0 || this.nextFrame * 502438071 >= this.sequence.packedIds.length)
				{
					this.nextFrame = -1961870599;
				}

				if(0 == this.delay * 1610929307)
				{
					this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
				}

				this.finished = false;
			}
			else
			{
				this.sequence = null;
			}

			this.refreshBoth(-1099024956);
		}
	}

	/**
	 * A further copy of the same switching logic.
	 */
	final void setSequenceQuiet(int sequenceId, int delay, int playMode, boolean randomStart, boolean restart)
	{
		if(sequenceId != this.getSequenceId((byte) 76))
		{
			if(-1 != sequenceId)
			{
				if(null != this.sequence && sequenceId == 893929369 * this.sequence.timer)
				{
					if(this.sequence.flags * 1133108597 == 0)
					{
						return;
					}
				}
				else
				{
					this.sequence = ClientUpdater.tooltipManager.getDefinition
							(sequenceId, 1022984197);
				}

				this.cycleCount = 0;
				this.delay = delay * 1652355475;
				this.playMode = 160973295 * playMode;
				this.restartFlag = restart;
				if(randomStart)
				{
					this.frameIndex = ((int) (Math.random() * (double) this.sequence.packedIds.length)) * 1650719847;
					this.frameTime = ((int) (Math.random() * (double) this.sequence.subIds[-1494393001 * this.frameIndex])) * -818864187;
				}
				else
				{
					this.frameIndex = 0;
					this.frameTime = 0;
				}

				this.nextFrame = this.frameIndex * -1458270623 + 1961870599;
				if(this.nextFrame * 502438071 < 0 || this.nextFrame * 502438071 >= this.sequence.packedIds.length)
				{
					this.nextFrame = -1961870599;
				}

				if(0 == this.delay * 1610929307)
				{
					this.onFrameEnter(this.sequence, -1494393001 * this.frameIndex,(byte)0);
				}

				this.finished = false;
			}
			else
			{
				this.sequence = null;
			}

			this.refreshBoth(-1099024956);
		}
	}

	/**
	 * Starts a sequence with no delay, in mode 0, optionally from a random point.
	 */
	public final void playSequenceLooped(int sequenceId, boolean randomStart, byte guard)
	{
		try
		{
			this.playSequenceInternal(sequenceId, 0, 0, randomStart, (byte) 10);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.w(" + ')');
		}
	}

	public final boolean isSequenceSet()
	{
		return this.sequence != null;
	}

	public final boolean hasActiveSequence()
	{
		return this.sequence != null;
	}

	/**
	 * Switches with no delay, in mode 0, with the given random-start and restartFlag choices.
	 */
	public final void setSequenceFast(int sequenceId, boolean randomStart, boolean restart)
	{
		this.changeSequence(sequenceId, 0, 0, randomStart, restart, (byte) 77);
	}

	public final void setSequenceAt(int sequenceId, boolean randomStart, boolean restart)
	{
		this.changeSequence(sequenceId, 0, 0, randomStart, restart, (byte) 66);
	}

	public final void setSequenceGuarded(int sequenceId, boolean randomStart, boolean restart, int guard)
	{
		try
		{
			this.changeSequence(sequenceId, 0, 0, randomStart, restart, (byte) 105);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.d(" + ')');
		}
	}

	public final void playStart(int sequenceId)
	{
		this.playSequenceInternal(sequenceId, 0, 0, false, (byte) 10);
	}

	public final boolean isWaiting()
	{
		return 1610929307 * this.delay != 0;
	}

	/**
	 * Plays from frame 0 after the given delay, in mode 0.
	 */
	public final void playSequenceOffset(int sequenceId, int delay)
	{
		this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
	}

	/**
	 * Same copy as copyState, wrapped so that failures carry this method's tag.
	 */
	public final void copyFrom(SequencePlayer other, byte guard)
	{
		try
		{
			this.sequence = other.sequence;
			this.finished = other.finished;
			this.hasSecondary = other.hasSecondary && this.secondary != null;
			this.delay = other.delay * 1;
			this.cycleCount = other.cycleCount * 1;
			this.frameIndex = other.frameIndex * 1;
			this.nextFrame = other.nextFrame * 1;
			this.frameTime = 1 * other.frameTime;
			this.refreshBoth(-1099024956);
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.a(" + ')');
		}
	}

	public final void startSequence(int sequenceId, boolean randomStart, boolean restart)
	{
		this.changeSequence(sequenceId, 0, 0, randomStart, restart, (byte) 99);
	}

	public final void setSequenceWith(int sequenceId, int delay, int playMode, boolean randomStart)
	{
		this.changeSequence(sequenceId, delay, playMode, randomStart, false, (byte) 21);
	}

	public final void playSequenceFrom(int sequenceId, int delay)
	{
		this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
	}

	/**
	 * Same prediction as canAdvanceFrom.
	 */
	public final boolean canAdvanceBy(int time)
	{
		int remaining = time - 1610929307 * this.delay;
		return ((null != this.sequence ? 0 : 1) | (remaining <= 0 ? 1 : 0)) != 0 ? false : this.sequence.hidden | remaining + 927401741 * this.frameTime > this.sequence.subIds[-1494393001 * this.frameIndex];
	}

	public final void playLooped(int sequenceId, boolean randomStart)
	{
		this.playSequenceInternal(sequenceId, 0, 0,	 randomStart, (byte) 10);
	}

	public final void playLoopedSequence(int sequenceId, boolean randomStart)
	{
		this.playSequenceInternal(sequenceId, 0, 0, randomStart, (byte) 10);
	}

	public final void playSequenceAt(int sequenceId, int delay)
	{
		this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
	}

	public final void playSequenceWithDelay(int sequenceId, int delay)
	{
		this.playSequenceInternal(sequenceId, delay, 0, false, (byte) 10);
	}

	public final void playFrom(int sequenceId)
	{
		this.playSequenceInternal(sequenceId, 0, 0, false, (byte) 10);
	}

	/**
	 * Same prediction as canAdvanceFrom. A nonzero guard throws in each case that would otherwise
	 * return false.
	 */
	public final boolean canAdvance(int time, byte guard)
	{
		try
		{
			int missing;
			if(null == this.sequence)
			{
				if(guard != 0)
				{
					throw new IllegalStateException();
				}

				missing = 1;
			}
			else
			{
				missing = 0;
			}

			int remaining = time - 1610929307 * this.delay;
			if((missing | (remaining <= 0 ? 1 : 0)) != 0)
			{
				if(guard != 0)
				{
					throw new IllegalStateException();
				}

				return false;
			}

			// Because the | is not short-circuit, subIds is read even for hidden sequences, so
			// frameIndex must be in range.
			return this.sequence.hidden | remaining + 927401741 * this.frameTime > this.sequence.subIds[-1494393001 * this.frameIndex];
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.m(" + ')');
		}
	}

	/**
	 * Sets the pending delay, just as setDelay does.
	 */
	public final void setRemaining(int remaining)
	{
		delay = 1652355475 * remaining;
	}

	/**
	 * Draws the current frame blended toward the next at position x, y, with the blend taken from
	 * frameTime over the frame's duration. An alpha of -1414978802 or lower returns without
	 * drawing. The sequence must be non-null because packedIds is read first.
	 */
	public final void drawScaled(AnimationTarget drawTarget, int x, int y, int alpha)
	{
		try
		{
			if(null != this.sequence.packedIds)
			{
				if(alpha <= -1414978802)
				{
					return;
				}

				if(this.canRender((short) 1798))
				{
					if(alpha <= -1414978802)
					{
						return;
					}

					// The primary and shadow entries are the loader's current and next frames.
					// frameTime and the duration give how far between them to draw.
					drawTarget.applyInterpolatedAt(this.primary.primaryEntry, this.primary.packedIndex * -746856999, this.primary.shadowEntry, 1826821385 * this.primary.secondIndex, this.frameTime * 927401741, this.sequence.subIds[this.frameIndex * -1494393001], x, y, this.sequence.offsetX, null);
					if(this.hasSecondary)
					{
						if(alpha <= -1414978802)
						{
							throw new IllegalStateException();
						}

						if(this.sequence.auxValues != null)
						{
							if(alpha <= -1414978802)
							{
								return;
							}

							// The secondary is drawn only when it has finished loading, so a
							// pending load just skips it for this frame.
							if(this.secondary.loaded)
							{
								drawTarget.applyInterpolatedAt(this.secondary.primaryEntry, -746856999 * this.secondary.packedIndex, this.secondary.shadowEntry, 1826821385 * this.secondary.secondIndex, this.frameTime * 927401741, this.sequence.subIds[-1494393001 * this.frameIndex], x, y, this.sequence.offsetX, null);
							}
						}
					}
				}
			}

		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.k(" + ')');
		}
	}

	public final boolean hasPendingDelay()
	{
		return 1610929307 * this.delay != 0;
	}

	/**
	 * Interpolated draw at x that returns quietly with no sequence or no frames. A guard of 7 or
	 * lower returns before drawing.
	 */
	public final void drawAll(AnimationTarget drawTarget, int x, byte guard)
	{
		try
		{
			if(this.sequence == null)
			{
				return;
			}

			if(null != this.sequence.packedIds)
			{
				if(guard <= 7)
				{
					return;
				}

				if(this.canRender((short) 18638))
				{
					if(guard <= 7)
					{
						throw new IllegalStateException();
					}

					drawTarget.applyInterpolated(this.primary.primaryEntry, this.primary.packedIndex * -746856999, this.primary.shadowEntry, this.primary.secondIndex * 1826821385, this.frameTime * 927401741, this.sequence.subIds[this.frameIndex * -1494393001], x, this.sequence.offsetX);
					if(this.hasSecondary)
					{
						if(guard <= 7)
						{
							return;
						}

						if(this.sequence.auxValues != null)
						{
							if(guard <= 7)
							{
								throw new IllegalStateException();
							}

							if(this.secondary.loaded)
							{
								if(guard <= 7)
								{
									throw new IllegalStateException();
								}

								drawTarget.applyInterpolated(this.secondary.primaryEntry, this.secondary.packedIndex * -746856999, this.secondary.shadowEntry, this.secondary.secondIndex * 1826821385, this.frameTime * 927401741, this.sequence.subIds[this.frameIndex * -1494393001], x, this.sequence.offsetX);
							}
						}
					}
				}
			}

		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrapException(exception, "wj.g(" + ')');
		}
	}

	/**
	 * Same prediction as canAdvanceFrom.
	 */
	public final boolean canAdvanceTo(int time)
	{
		int remaining = time - 1610929307 * this.delay;
		return ((null != this.sequence ? 0 : 1) | (remaining <= 0 ? 1 : 0)) != 0 ? false : this.sequence.hidden | remaining + 927401741 * this.frameTime > this.sequence.subIds[-1494393001 * this.frameIndex];
	}

	/**
	 * Interpolated draw at x for the primary frames, plus the secondary frames when loaded.
	 */
	public final void drawSprite(AnimationTarget drawTarget, int x)
	{
		if(sequence == null)
		{
			return;
		}

		if(null != sequence.packedIds && canRender((short) 1978))
		{
			drawTarget.applyInterpolated(primary.primaryEntry, primary.packedIndex * -746856999, primary.shadowEntry, primary.secondIndex * 1826821385, frameTime * 927401741, sequence.subIds[frameIndex * -1494393001], x, sequence.offsetX);
			if(this.hasSecondary && this.sequence.auxValues != null && this.secondary.loaded)
			{
				drawTarget.applyInterpolated(this.secondary.primaryEntry, this.secondary.packedIndex * -746856999, this.secondary.shadowEntry, 1826821385 * this.secondary.secondIndex, this.frameTime * 927401741, this.sequence.subIds[this.frameIndex * -1494393001], x, this.sequence.offsetX);
			}
		}

	}

	/**
	 * Same draw as drawSprite.
	 */
	public final void drawFrame(AnimationTarget drawTarget, int x)
	{
		if(sequence == null)
		{
			return;
		}

		if(null != sequence.packedIds && canRender((short) -12237))
		{
			drawTarget.applyInterpolated(primary.primaryEntry, primary.packedIndex * -746856999, primary.shadowEntry, primary.secondIndex * 1826821385, frameTime * 927401741, sequence.subIds[frameIndex * -1494393001], x, sequence.offsetX);
			if(this.hasSecondary && this.sequence.auxValues != null && this.secondary.loaded)
			{
				drawTarget.applyInterpolated(this.secondary.primaryEntry, this.secondary.packedIndex * -746856999, this.secondary.shadowEntry, 1826821385 * this.secondary.secondIndex, this.frameTime * 927401741, this.sequence.subIds[this.frameIndex * -1494393001], x, this.sequence.offsetX);
			}
		}

	}

	/**
	 * Draws two players blended into one frame on the target, and only when both can load their
	 * frames. canRender returns false for a null sequence, so both sequences are non-null inside
	 * the branch.
	 */
	public static final void drawPair(AnimationTarget drawTarget, SequencePlayer first, SequencePlayer second)
	{
		if(first.canRender((short) -607) && second.canRender((short) 1318))
		{
			PropertyDefinition firstSequence = first.sequence;
			PropertyDefinition secondSequence = second.sequence;
			// Each player supplies its own frame pair and progress. The first sequence's parent
			// flags, when present, and the OR of both offsetX values apply to the combined draw.
			drawTarget.applyBlended(first.primary.primaryEntry, -746856999 * first.primary.packedIndex, first.primary.shadowEntry, first.primary.secondIndex * 1826821385, 927401741 * first.frameTime, firstSequence.subIds[-1494393001 * first.frameIndex], second.primary.primaryEntry, second.primary.packedIndex * -746856999, second.primary.shadowEntry, second.primary.secondIndex * 1826821385, 927401741 * second.frameTime, secondSequence.subIds[-1494393001 * second.frameIndex], null != firstSequence.parent ? firstSequence.parent.flags : null, firstSequence.offsetX | secondSequence.offsetX);
		}

	}

	/** hasSequence under the name the movement step calls it by. */
	public final boolean hasNext(byte guard)
	{
		return this.sequence != null;
	}

	/** isFinished under the name the movement step calls it by. */
	public final boolean isDone(byte guard)
	{
		return this.finished;
	}

	/** getSequence under the name the movement step calls it by. */
	public final PropertyDefinition current(int guard)
	{
		return this.sequence;
	}
}
