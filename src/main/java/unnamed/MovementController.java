/*
 * Plays one sound load from a BufferAccess3 reader and moves it through the MoveState states.
 * Assigning a reader sets START and resets progress. advanceState then queues the load as PENDING.
 * tick or tickAll waits for the reader's tag to report COMPLETE, gets a SoundChannel from the
 * CacheIndex, loads it with the stored speed, progress, timeout and scale, and adds it to walkers.
 * Later calls fade, delay, play or stop those walkers, and most sweeps first drop entries whose
 * attachment is no longer this controller. The static helpers at the end work on script stacks and
 * client globals and share no instance state with the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives one load through the MoveState states and keeps the SoundChannel walkers it
 * started. A walker counts as its own only while getAttachment returns this controller. Sweeps
 * drop any other walker from the list without stopping it.
 */
public class MovementController {
   // int fields are kept encoded: writes and reads multiply them by fixed constants
   int ticks;
   /**
    * Source of the header id, streaming flag and bytes that tick reads when it loads a channel;
    * null after any reset.
    */
   BufferAccess3 reader;
   MoveState state;
   /**
    * Pending-load request: advanceState sets it, tick loads a channel only in RESUMING while it is
    * true, and a successful load clears it so another load needs a new request.
    */
   boolean moved;
   /**
    * Raw list of SoundChannel objects this controller loaded; the stop, fade and tick sweeps
    * remove entries whose getAttachment no longer returns this, while the delay methods only skip
    * them.
    */
   List walkers;
   /**
    * Supplies the SoundChannel for the reader's header id during tick; a null answer leaves the
    * load to be retried on a later tick.
    */
   CacheIndex manager;
   Point2 route;
   /**
    * Encoded playback speed, decoded only when it is passed to SoundChannel.load or returned by
    * the getSpeed methods.
    */
   int speed;
   boolean running;
   boolean paused;
   /**
    * Target volume: a new channel starts at this level unless waitTicks is positive, in which case
    * it starts at 0 and fades up to it.
    */
   float progress;
   /**
    * Listener given to every channel that tick loads successfully.
    */
   StereoPanner target;
   float distance;
   float height;
   Object attachment;
   /**
    * Encoded timeout, passed to SoundChannel.load together with running.
    */
   int timeout;
   /**
    * Scale passed to load; the scale setters reject negatives, and the reset methods set it to 1.
    */
   float scale;
   /**
    * Encoded fade length remembered when propagateProgress found no walkers; the next load starts
    * at volume 0 and fades to progress over this span.
    */
   int waitTicks;
   Object userData;
   static int globalIndex;

   /**
    * Arms the countdown that decayTicks runs down; while isPaused is true, decayTicks does not
    * lower it.
    */
   public void resetTicks(int ticksValue, boolean isPaused) {
      this.paused = isPaused;
      this.ticks = -937909915 * ticksValue;
   }

   /**
    * Clears the pause as a side effect, then reports whether the decoded countdown is nonzero.
    */
   public boolean hasTicks(byte b) {
      this.paused = false;
      return this.ticks * 270903405 != 0;
   }

   /**
    * Binding a reader resets progress to 0 and the state to START, so a later advanceState can
    * queue a load from it; current walkers are left untouched.
    */
   public void setReader(BufferAccess3 newReader, byte b) {
      this.reader = newReader;
      this.progress = 0.0F;
      this.state = MoveState.STATE_START;
   }

   /**
    * Ends playback at once and wipes the controller, leaving it in FINISHED, where advanceState
    * ignores further calls.
    */
   public void stopWalkers(int i) {
      try {
         // A zero fade makes switchState take its immediate path, so a live load is settled as
         // READY before its walkers are stopped below.
         if(MoveState.STATE_READY != this.state && MoveState.STATE_FAILED != this.state) {
            this.switchState(0, 1009634131);
         }

         Iterator iterator = this.walkers.iterator();

         while(iterator.hasNext()) {
            SoundChannel walker = (SoundChannel)iterator.next();

            // A walker now attached to someone else is only removed from the list, not stopped.
            if(walker.getAttachment(1752954628) != this) {
               if(i == 531122669) {
                  return;
               }

               iterator.remove();
            } else {
               walker.stop(-1701110044);
            }
         }

         // The reset also clears walkers, so the walkers just stopped are dropped with it.
         this.resetFieldsInternal(927203367);
         // Set after the reset because resetFieldsInternal leaves the state at IDLE.
         this.state = MoveState.STATE_FINISHED;
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.t()");
      }
   }

   /*
    * The names the ambient sounds call these by: start is advanceState, setVolume is
    * propagateProgress (the volume is the progress the channels fade to) and fadeOut is switchState.
    */
   public void start(byte b) {
      this.advanceState(b);
   }

   public void setVolume(float volume, int fadeTicks, int i) {
      this.propagateProgress(volume, fadeTicks, i);
   }

   public void fadeOut(int fadeTicks, int i) {
      this.switchState(fadeTicks, i);
   }

   /** Stops the playback, fading out over fadeTicks, as fadeOut. */
   public void close(int fadeTicks, int guard) {
      // The guard argument is not forwarded; 0 is passed in its place.
      this.fadeOut(fadeTicks, 0);
   }

   /**
    * Does nothing with its arguments.
    */
   public void ignoreFlag(boolean flag, int i) {
   }

   /**
    * Requests a load. Calls are ignored in STOPPED, FINISHED, IDLE and WAITING. In PENDING or
    * RESUMING without a request, the call only sets moved. Any state ranked from PENDING up to,
    * but not including, READY is otherwise left alone. Every other state is moved to PENDING with
    * moved set.
    */
   public void advanceState(byte b) {
      try {
         if(MoveState.STATE_STOPPED != this.state) {
            if(b <= -1) {
               return;
            }

            if(MoveState.STATE_FINISHED != this.state) {
               if(b <= -1) {
                  return;
               }

               if(MoveState.STATE_IDLE != this.state && MoveState.STATE_WAITING != this.state) {
                  // Only PENDING and RESUMING go through the moved check below; every other state
                  // goes straight to the rank test.
                  pendingCheck: {
                     if(this.state != MoveState.STATE_PENDING) {
                        if(this.state != MoveState.STATE_RESUMING) {
                           break pendingCheck;
                        }

                        if(b <= -1) {
                           throw new IllegalStateException();
                        }
                     }

                     // The first request in PENDING or RESUMING only raises moved, so tick loads
                     // once the tag completes; a repeat request falls through to the rank test.
                     if(!this.moved) {
                        this.moved = true;
                        return;
                     }
                  }

                  // States ranked from PENDING up to, but not including, READY already have a load
                  // in progress, so they stay as they are.
                  if(2050228003 * this.state.rank >= MoveState.STATE_PENDING.rank * 2050228003) {
                     if(b <= -1) {
                        throw new IllegalStateException();
                     }

                     if(2050228003 * this.state.rank < 2050228003 * MoveState.STATE_READY.rank) {
                        return;
                     }
                  }

                  // For example, a controller in READY after a finished fade-out becomes PENDING
                  // with moved set, and the next tick reads the tag again and loads a new channel.
                  this.state = MoveState.STATE_PENDING;
                  this.moved = true;
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.p()");
      }
   }

   /**
    * Fades the playback out. Nothing happens at or above READY. Below ACTIVE no channel exists
    * yet, so the state becomes READY directly. With fadeTicks of 0 or less, each own walker is
    * played and the state becomes READY. Otherwise the state becomes WAITING and each own walker
    * fades to volume 0 over fadeTicks, which tick later turns into READY.
    */
   public void switchState(int fadeTicks, int i) {
      try {
         if(2050228003 * this.state.rank >= 2050228003 * MoveState.STATE_READY.rank) {
            return;
         }

         if(this.state.rank * 2050228003 < 2050228003 * MoveState.STATE_ACTIVE.rank) {
            if(i == -1751284830) {
               return;
            }

            // Clearing moved cancels any load request still queued from PENDING or RESUMING.
            this.state = MoveState.STATE_READY;
            this.moved = false;
            return;
         }

         if(fadeTicks <= 0) {
            if(i == -1751284830) {
               return;
            }

            Iterator iterator = this.walkers.iterator();

            while(iterator.hasNext()) {
               SoundChannel walker = (SoundChannel)iterator.next();

               if(walker.getAttachment(-1546682584) != this) {
                  if(i == -1751284830) {
                     throw new IllegalStateException();
                  }

                  iterator.remove();
               } else {
                  walker.play(-1259221750);
               }
            }

            this.state = MoveState.STATE_READY;
            this.moved = false;
         } else {
            // Set before the sweep so that tick sees WAITING and, once every walker has been
            // removed, settles on READY rather than FAILED.
            this.state = MoveState.STATE_WAITING;
            Iterator iterator = this.walkers.iterator();

            while(iterator.hasNext()) {
               SoundChannel walker = (SoundChannel)iterator.next();

               if(walker.getAttachment(-974070415) != this) {
                  iterator.remove();
               } else {
                  // For example, fadeOut(20) on an ACTIVE controller fades each own walker from
                  // its current volume to 0.0 over 20 ticks.
                  walker.startFade(0.0F, fadeTicks, -1870849677);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.s()");
      }
   }

   /**
    * Sets the delay on each walker still attached to this controller; foreign walkers are skipped
    * but stay in the list.
    */
   public void notifyWalkers(int delay, byte b) {
      try {
         for(SoundChannel walker : (List<SoundChannel>) this.walkers) {
            if(walker.getAttachment(-1420048862) == this) {
               walker.setDelayTo(delay, -799520484);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.b()");
      }
   }

   /**
    * Counts down the delay of each walker still attached to this controller; foreign walkers stay
    * in the list.
    */
   public void stepWalkers(int i) {
      try {
         Iterator iterator = this.walkers.iterator();

         while(iterator.hasNext()) {
            if(i == 113528465) {
               return;
            }

            SoundChannel walker = (SoundChannel)iterator.next();
            if(walker.getAttachment(62859571) == this) {
               if(i == 113528465) {
                  return;
               }

               walker.decrementDelay(853388516);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.w()");
      }
   }

   public void setTarget(StereoPanner newTarget, byte b) {
      this.target = newTarget;
   }

   public void setHeight(float newHeight, int i) {
      this.height = newHeight;
   }

   public MoveState getState(byte b) {
      return this.state;
   }

   public void setAttachment(Object newAttachment, int i) {
      this.attachment = newAttachment;
   }

   /**
    * Same teardown as stopWalkers: settle a live state, stop own walkers, drop foreign ones, reset
    * every field, then set FINISHED.
    */
   public void finish() {
      if(MoveState.STATE_READY != this.state && MoveState.STATE_FAILED != this.state) {
         this.switchState(0, -878452607);
      }

      Iterator iterator = this.walkers.iterator();

      while(iterator.hasNext()) {
         SoundChannel walker = (SoundChannel)iterator.next();

         if(walker.getAttachment(146469168) != this) {
            iterator.remove();
         } else {
            walker.stop(-1701110044);
         }
      }

      this.resetFieldsInternal(927203367);
      this.state = MoveState.STATE_FINISHED;
   }

   /**
    * Stores the speed encoded; the getSpeed methods decode it.
    */
   public void setSpeedRaw(int newSpeed) {
      this.speed = newSpeed * -1151658949;
   }

   /**
    * Same transitions as switchState, with i as the fade length: for example, 0 on an ACTIVE
    * controller plays each walker and gives READY, and 15 gives WAITING with 15-tick fades to 0.
    */
   public void updateStep(int i) {
      if(2050228003 * this.state.rank >= 2050228003 * MoveState.STATE_READY.rank) {
         return;
      }

      if(this.state.rank * 2050228003 < 2050228003 * MoveState.STATE_ACTIVE.rank) {
         this.state = MoveState.STATE_READY;
         this.moved = false;
      } else {
         if(i <= 0) {
            Iterator iterator = this.walkers.iterator();

            while(iterator.hasNext()) {
               SoundChannel walker = (SoundChannel)iterator.next();

               if(walker.getAttachment(-1673710163) != this) {
                  iterator.remove();
               } else {
                  walker.play(-1911452381);
               }
            }

            this.state = MoveState.STATE_READY;
            this.moved = false;
         } else {
            this.state = MoveState.STATE_WAITING;
            Iterator iterator = this.walkers.iterator();

            while(iterator.hasNext()) {
               SoundChannel walker = (SoundChannel)iterator.next();

               if(walker.getAttachment(983921038) != this) {
                  iterator.remove();
               } else {
                  walker.startFade(0.0F, i, -1870849677);
               }
            }
         }

      }
   }

   public int getSpeed(byte b) {
      return this.speed * 593667315;
   }

   public void setSpeedFlag(int newSpeed, byte b) {
      this.speed = newSpeed * -1151658949;
   }

   /**
    * Starts in IDLE, where advanceState and checkMoved ignore calls until a reader is bound and
    * the state becomes START; the walker list is created here and reused by every reset.
    */
   public MovementController(CacheIndex index) {
      this.state = MoveState.STATE_IDLE;
      this.moved = false;
      this.waitTicks = 0;
      this.manager = index;
      this.walkers = new ArrayList();
   }

   /**
    * Countdown to an automatic load request: each unpaused call subtracts one encoding step from
    * ticks, and when the decoded count reads zero it calls advanceState. For example,
    * resetTicks(2, false) followed by two calls queues the load on the second call.
    */
   public void decayTicks(int i) {
      try {
         if(this.ticks * 270903405 > -1) {
            if(i <= -556439889) {
               throw new IllegalStateException();
            }

            if(!this.paused) {
               // Subtracting the write constant lowers the stored count by exactly one step of the
               // encoding that resetTicks uses.
               this.ticks -= -937909915;
            }
         }

         if(this.ticks * 270903405 == 0) {
            if(i <= -556439889) {
               return;
            }

            // A byte argument of 101 passes all of advanceState's argument checks.
            this.advanceState((byte)101);
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.ab()");
      }
   }

   public void setRoute(Point2 newRoute, int i) {
      this.route = newRoute;
   }

   public Point2 getRoute(int i) {
      return this.route;
   }

   public float getDistance(int i) {
      return this.distance;
   }

   public float getHeight(int i) {
      return this.height;
   }

   public Object getUserData(int i) {
      return this.userData;
   }

   /**
    * Re-queues a load when none is requested: with moved false, any state outside STOPPED,
    * FINISHED, IDLE and WAITING returns to PENDING, unless its rank lies strictly between START
    * and READY, where a load is already under way.
    */
   public void checkMoved(int i) {
      try {
         if(this.moved) {
            return;
         }

         if(MoveState.STATE_STOPPED != this.state && MoveState.STATE_FINISHED != this.state && MoveState.STATE_IDLE != this.state) {
            if(MoveState.STATE_WAITING != this.state) {
               if(2050228003 * this.state.rank > 2050228003 * MoveState.STATE_START.rank) {
                  if(i != -994407704) {
                     throw new IllegalStateException();
                  }

                  if(this.state.rank * 2050228003 < 2050228003 * MoveState.STATE_READY.rank) {
                     if(i != -994407704) {
                        throw new IllegalStateException();
                     }

                     return;
                  }
               }

               this.state = MoveState.STATE_PENDING;
               return;
            }

            if(i != -994407704) {
               return;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.x()");
      }
   }

   /**
    * Same as resetTicks: arms the countdown and sets the pause flag.
    */
   public void setTicksAndPaused(int newTicks, boolean isPaused, byte b) {
      this.paused = isPaused;
      this.ticks = newTicks * -937909915;
   }

   public BufferAccess3 getReader() {
      return this.reader;
   }

   /**
    * Same as setReader: a new reader restarts the state at START with progress 0.
    */
   public void assignReader(BufferAccess3 newReader) {
      this.reader = newReader;
      this.progress = 0.0F;
      this.state = MoveState.STATE_START;
   }

   /**
    * Sets the target volume and fades every own walker to it over fadeTicks, removing foreign
    * walkers on the way. If no walker was faded, the fade length is saved instead. For example,
    * setVolume(0.5F, 30) with an empty list makes the next loaded channel start at 0 and fade up
    * to 0.5 over 30 ticks.
    */
   public void propagateProgress(float newProgress, int fadeTicks, int i) {
      try {
         this.progress = newProgress;
         int agg = 0;
         Iterator iterator = this.walkers.iterator();

         while(iterator.hasNext()) {
            if(i >= 81575685) {
               return;
            }

            SoundChannel walker = (SoundChannel)iterator.next();
            if(walker.getAttachment(-1681045790) != this) {
               if(i >= 81575685) {
                  return;
               }

               iterator.remove();
               continue;
            }

            walker.startFade(this.progress, fadeTicks, -1870849677);
            ++agg;
         }

         // Counts only walkers that were faded, so a list holding only foreign walkers also stores
         // the fade length.
         if(0 == agg) {
            this.waitTicks = fadeTicks * -1374587023;
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.ai()");
      }
   }

   /**
    * Both values are only forwarded to SoundChannel.load on the next successful tick.
    */
   public void setTimeoutFlag(boolean running, int timeout, int i) {
      this.running = running;
      this.timeout = -703705701 * timeout;
   }

   /**
    * Negative scales are ignored; NaN is not less than zero, so it is stored.
    */
   public void setScaleChecked(float newScale, int i) {
      if(newScale < 0.0F) {
         return;
      }

      this.scale = newScale;
   }

   /**
    * Same as setReader: binding resets progress and the state to START.
    */
   public void bindReader(BufferAccess3 newReader) {
      this.reader = newReader;
      this.progress = 0.0F;
      this.state = MoveState.STATE_START;
   }

   public void applyHeight(float newHeight) {
      this.height = newHeight;
   }

   /**
    * Returns every field to its reset value and empties walkers without stopping them. Unlike the
    * constructor, it sets speed to a fixed encoded value and scale to 1.
    */
   void clearAll() {
      this.reader = null;
      this.state = MoveState.STATE_IDLE;
      this.moved = false;
      this.walkers.clear();
      this.attachment = null;
      this.route = null;
      this.speed = 1151658949;
      this.running = false;
      this.timeout = 0;
      this.progress = 0.0F;
      this.target = null;
      this.distance = 0.0F;
      this.height = 0.0F;
      this.ticks = 0;
      this.paused = false;
      this.userData = null;
      this.waitTicks = 0;
      this.scale = 1.0F;
   }

   /**
    * Same as setReader: binding resets progress and the state to START.
    */
   public void attachReader(BufferAccess3 newReader) {
      this.reader = newReader;
      this.progress = 0.0F;
      this.state = MoveState.STATE_START;
   }

   /**
    * Per-frame step in three phases: promote PENDING to RESUMING once the reader's tag completes,
    * then load a channel if a request is pending, then sweep the walkers and settle the state when
    * none remain.
    */
   public void tick(byte b) {
      try {
         if(MoveState.STATE_PENDING == this.state) {
            if(b >= 9) {
               return;
            }

            // The reader is required here; a PENDING state with no reader bound would fail on this
            // call.
            PathResult tagResult = this.reader.readTagT((short) -10045);
            if(PathResult.COMPLETE == tagResult) {
               if(b >= 9) {
                  throw new IllegalStateException();
               }

               this.state = MoveState.STATE_RESUMING;
            }
         }

         // Loading needs both the RESUMING state and an open request; a successful load clears
         // moved, so a later tick does not load again.
         if(this.state == MoveState.STATE_RESUMING && this.moved) {
            SoundChannel channel = this.manager.getChannel(this.reader.readHeaderW((byte)78), (byte)-67);
            // A null channel leaves RESUMING and moved unchanged, so the next tick retries.
            if(null != channel) {
               if(b >= 9) {
                  return;
               }

               // A streamed source passes no bytes and hands the ReachRequest in as callback;
               // otherwise the bytes are read from offset 0 and no callback is given.
               boolean streamed = this.reader.checkFlagX((byte) 8);
               ReachRequest request = new ReachRequest(this);
               byte[] data;
               if(streamed) {
                  if(b >= 9) {
                     throw new IllegalStateException();
                  }

                  data = null;
               } else {
                  data = this.reader.readBytes(0, -1404426713);
               }

               ReachRequest callback;
               if(streamed) {
                  if(b >= 9) {
                     return;
                  }

                  callback = request;
               } else {
                  callback = null;
               }

               int speedValue = this.speed * 593667315;
               float startProgress;
               // With a saved fade length the channel starts silent, so the startFade below raises
               // it to progress over waitTicks.
               if(2097047953 * this.waitTicks > 0) {
                  if(b >= 9) {
                     throw new IllegalStateException();
                  }

                  startProgress = 0.0F;
               } else {
                  startProgress = this.progress;
               }

               boolean isRunning = this.running;
               int timeoutValue = this.timeout * 1168855187;
               // On success the channel becomes a walker in the ACTIVE state. On failure it is
               // stopped, and the state turns FAILED only when the channel reports
               // StateCode.STATE_SEVEN. Any other failure leaves RESUMING with moved set, so the
               // next tick tries again.
               if(channel.load(data, callback, speedValue, startProgress, false, isRunning, timeoutValue, this.scale, this, -2001487698)) {
                  if(b >= 9) {
                     return;
                  }

                  this.state = MoveState.STATE_ACTIVE;
                  channel.setListener(this.target, -1139931171);
                  channel.startFade(this.progress, 2097047953 * this.waitTicks, -1870849677);
                  channel.pauseLocked(-854772313);
                  this.walkers.add(channel);
                  this.moved = false;
               } else {
                  if(channel.getState(1098566660) == StateCode.STATE_SEVEN) {
                     if(b >= 9) {
                        return;
                     }

                     this.state = MoveState.STATE_FAILED;
                  }

                  channel.stop(-1701110044);
               }
            }
         }

         // Stays true only if every own walker is removed in this sweep; an empty list leaves it
         // true.
         boolean allDone = true;
         Iterator iterator = this.walkers.iterator();

         while(iterator.hasNext()) {
            if(b >= 9) {
               return;
            }

            SoundChannel walker = (SoundChannel)iterator.next();
            if(walker.getAttachment(-1791392427) != this) {
               if(b >= 9) {
                  throw new IllegalStateException();
               }

               iterator.remove();
            } else {
               // During a fade-out, a walker that has reached volume 0 is played; a walker still
               // audible keeps the controller from finishing.
               if(MoveState.STATE_WAITING == this.state) {
                  if(walker.getVolumeChecked(1266681511) == 0.0F) {
                     walker.play(-580453352);
                  } else {
                     allDone = false;
                  }
               }

               // A walker reporting either isBuffering or isPlayingFlag is stopped and removed;
               // any other walker stays and blocks completion.
               if(!walker.isBuffering(915321394)) {
                  if(!walker.isPlayingFlag(-35829445)) {
                     allDone = false;
                     continue;
                  }

                  if(b >= 9) {
                     return;
                  }
               }

               walker.stop(-1701110044);
               iterator.remove();
            }
         }

         // Once no walkers remain, a state ranked from ACTIVE up to, but not including, READY
         // settles: WAITING, a requested fade-out, becomes READY, and any other state, such as
         // ACTIVE whose channel ended, becomes FAILED.
         if(allDone) {
            if(b >= 9) {
               throw new IllegalStateException();
            }

            if(this.state.rank * 2050228003 >= MoveState.STATE_ACTIVE.rank * 2050228003) {
               if(b >= 9) {
                  return;
               }

               if(2050228003 * this.state.rank < MoveState.STATE_READY.rank * 2050228003) {
                  if(MoveState.STATE_WAITING == this.state) {
                     this.state = MoveState.STATE_READY;
                  } else {
                     this.state = MoveState.STATE_FAILED;
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.h()");
      }
   }

   public Object getAttachment() {
      return this.attachment;
   }

   public void setSpeedValue(int newSpeed) {
      this.speed = newSpeed * -1151658949;
   }

   /**
    * Same teardown as stopWalkers and finish.
    */
   public void finishAll() {
      if(MoveState.STATE_READY != this.state && MoveState.STATE_FAILED != this.state) {
         this.switchState(0, 152187058);
      }

      Iterator iterator = this.walkers.iterator();

      while(iterator.hasNext()) {
         SoundChannel walker = (SoundChannel)iterator.next();

         if(walker.getAttachment(-1662845789) != this) {
            iterator.remove();
         } else {
            walker.stop(-1701110044);
         }
      }

      this.resetFieldsInternal(927203367);
      this.state = MoveState.STATE_FINISHED;
   }

   /**
    * Same rule as checkMoved: with no request pending, a settled state returns to PENDING.
    */
   public void checkStateTransition() {
      if(this.moved) {
         return;
      }

      if(MoveState.STATE_STOPPED != this.state && MoveState.STATE_FINISHED != this.state && MoveState.STATE_IDLE != this.state && MoveState.STATE_WAITING != this.state) {
         if(2050228003 * this.state.rank > 2050228003 * MoveState.STATE_START.rank && this.state.rank * 2050228003 < 2050228003 * MoveState.STATE_READY.rank) {
            return;
         }

         this.state = MoveState.STATE_PENDING;
      }
   }

   /**
    * Same transitions as advanceState: ignored in STOPPED, FINISHED, IDLE and WAITING, only sets
    * moved in PENDING or RESUMING without a request, and otherwise moves any state outside the
    * PENDING-to-READY range to PENDING.
    */
   public void updateStateAlt() {
      if(MoveState.STATE_STOPPED != this.state && MoveState.STATE_FINISHED != this.state && MoveState.STATE_IDLE != this.state && MoveState.STATE_WAITING != this.state) {
         if(this.state != MoveState.STATE_PENDING && this.state != MoveState.STATE_RESUMING || this.moved) {
            if(2050228003 * this.state.rank >= MoveState.STATE_PENDING.rank * 2050228003 && 2050228003 * this.state.rank < 2050228003 * MoveState.STATE_READY.rank) {
               return;
            }

            this.state = MoveState.STATE_PENDING;
            this.moved = true;
         } else {
            this.moved = true;
         }
      }

   }

   /**
    * Same three phases as tick: promote on a complete tag, load when a request is pending, then
    * sweep the walkers and settle the state.
    */
   public void tickAll() {
      if(MoveState.STATE_PENDING == this.state) {
         PathResult tagResult = this.reader.readTagT((short) 310);
         if(PathResult.COMPLETE == tagResult) {
            this.state = MoveState.STATE_RESUMING;
         }
      }

      if(this.state == MoveState.STATE_RESUMING && this.moved) {
         SoundChannel channel = this.manager.getChannel(this.reader.readHeaderW((byte) -31), (byte) 19);
         if(null != channel) {
            boolean streamed = this.reader.checkFlagX((byte) 8);
            ReachRequest request = new ReachRequest(this);
            // The streamed flag chooses between passing bytes and passing the ReachRequest
            // callback; both are never passed together.
            byte[] data = streamed?null:this.reader.readBytes(0, -1404426713);
            ReachRequest callback = streamed?request:null;
            int speedValue = this.speed * 593667315;
            // A saved fade length makes the channel start at 0 so the fade below brings it up to
            // progress.
            float startProgress = 2097047953 * this.waitTicks > 0?0.0F:this.progress;
            boolean isRunning = this.running;
            int timeoutValue = this.timeout * 1168855187;
            if(channel.load(data, callback, speedValue, startProgress, false, isRunning, timeoutValue, this.scale, this, 905528094)) {
               this.state = MoveState.STATE_ACTIVE;
               channel.setListener(this.target, -1139931171);
               channel.startFade(this.progress, 2097047953 * this.waitTicks, -1870849677);
               channel.pauseLocked(-1424771820);
               this.walkers.add(channel);
               this.moved = false;
            } else {
               if(channel.getState(394014358) == StateCode.STATE_SEVEN) {
                  this.state = MoveState.STATE_FAILED;
               }

               channel.stop(-1701110044);
            }
         }
      }

      boolean allDone = true;
      Iterator iterator = this.walkers.iterator();

      while(iterator.hasNext()) {
         SoundChannel walker = (SoundChannel)iterator.next();

         if(walker.getAttachment(-161695287) != this) {
            iterator.remove();
         } else {
            if(MoveState.STATE_WAITING == this.state) {
               if(walker.getVolumeChecked(85595797) == 0.0F) {
                  walker.play(-1551619216);
               } else {
                  allDone = false;
               }
            }

            // Same removal rule as tick: stop and drop a walker reporting either flag, and keep
            // any other.
            if(walker.isBuffering(915321394) || walker.isPlayingFlag(1296371139)) {
               walker.stop(-1701110044);
               iterator.remove();
            } else {
               allDone = false;
            }
         }
      }

      // Settles only when no walkers remain and the state lies from ACTIVE up to, but not
      // including, READY: WAITING gives READY, and anything else gives FAILED.
      if(allDone && this.state.rank * 2050228003 >= MoveState.STATE_ACTIVE.rank * 2050228003 && 2050228003 * this.state.rank < MoveState.STATE_READY.rank * 2050228003) {
         if(MoveState.STATE_WAITING == this.state) {
            this.state = MoveState.STATE_READY;
         } else {
            this.state = MoveState.STATE_FAILED;
         }
      }

   }

   /**
    * Sets the delay on own walkers only; foreign ones stay in the list.
    */
   public void notifyEach(int delay) {
      for(SoundChannel walker : (List<SoundChannel>) this.walkers) {
         if(walker.getAttachment(1551222936) == this) {
            walker.setDelayTo(delay, -733869613);
         }
      }
   }

   /**
    * Same as notifyEach: own walkers get the delay, and foreign ones are left in place.
    */
   public void forwardToWalkers(int delay) {
      for(SoundChannel walker : (List<SoundChannel>) this.walkers) {
         if(walker.getAttachment(-974471072) == this) {
            walker.setDelayTo(delay, 229587995);
         }
      }
   }

   public void assignTarget(StereoPanner newTarget) {
      this.target = newTarget;
   }

   public void setDistance(float newDistance, int i) {
      this.distance = newDistance;
   }

   public void assignAttachment(Object newAttachment) {
      this.attachment = newAttachment;
   }

   public void bindAttachment(Object newAttachment) {
      this.attachment = newAttachment;
   }

   public void storeAttachment(Object newAttachment) {
      this.attachment = newAttachment;
   }

   public BufferAccess3 getSource() {
      return this.reader;
   }

   public void setUserData(Object newData) {
      this.userData = newData;
   }

   public Object getUserDataRaw() {
      return this.userData;
   }

   public int getSpeedA() {
      return this.speed * 593667315;
   }

   public int getSpeedB() {
      return this.speed * 593667315;
   }

   public int getSpeedC() {
      return this.speed * 593667315;
   }

   public void writeSpeed(int newSpeed) {
      this.speed = newSpeed * -1151658949;
   }

   public BufferAccess3 peekReader(int i) {
      return this.reader;
   }

   /**
    * Same reset as clearAll: fields return to their reset values and walkers are dropped without
    * being stopped.
    */
   void resetFields() {
      this.reader = null;
      this.state = MoveState.STATE_IDLE;
      this.moved = false;
      this.walkers.clear();
      this.attachment = null;
      this.route = null;
      this.speed = 1151658949;
      this.running = false;
      this.timeout = 0;
      this.progress = 0.0F;
      this.target = null;
      this.distance = 0.0F;
      this.height = 0.0F;
      this.ticks = 0;
      this.paused = false;
      this.userData = null;
      this.waitTicks = 0;
      this.scale = 1.0F;
   }

   public void ignoreBool(boolean flag) {
   }

   public void assignRoute(Point2 newRoute) {
      this.route = newRoute;
   }

   public void ignoreFlagAlt(boolean flag) {
   }

   /**
    * Same reset as clearAll.
    */
   void resetAll() {
      this.reader = null;
      this.state = MoveState.STATE_IDLE;
      this.moved = false;
      this.walkers.clear();
      this.attachment = null;
      this.route = null;
      this.speed = 1151658949;
      this.running = false;
      this.timeout = 0;
      this.progress = 0.0F;
      this.target = null;
      this.distance = 0.0F;
      this.height = 0.0F;
      this.ticks = 0;
      this.paused = false;
      this.userData = null;
      this.waitTicks = 0;
      this.scale = 1.0F;
   }

   public BufferAccess3 getStream() {
      return this.reader;
   }

   public void attachUserData(Object newData, int i) {
      this.userData = newData;
   }

   public void bindRoute(Point2 newRoute) {
      this.route = newRoute;
   }

   public float readDistance() {
      return this.distance;
   }

   public float readHeight() {
      return this.height;
   }

   public void writeDistance(float newDistance) {
      this.distance = newDistance;
   }

   public void writeDistanceAlt(float newDistance) {
      this.distance = newDistance;
   }

   /**
    * The reset used by the stop methods: it leaves the state at IDLE, which the callers then
    * overwrite with FINISHED.
    */
   void resetFieldsInternal(int i) {
      try {
         this.reader = null;
         this.state = MoveState.STATE_IDLE;
         this.moved = false;
         this.walkers.clear();
         this.attachment = null;
         this.route = null;
         this.speed = 1151658949;
         this.running = false;
         this.timeout = 0;
         this.progress = 0.0F;
         this.target = null;
         this.distance = 0.0F;
         this.height = 0.0F;
         this.ticks = 0;
         this.paused = false;
         this.userData = null;
         this.waitTicks = 0;
         this.scale = 1.0F;
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.o()");
      }
   }

   public Object readAttachment(int i) {
      return this.attachment;
   }

   /**
    * Clears the pause flag, then reports whether the decoded countdown is nonzero, as hasTicks
    * does.
    */
   public boolean hasTicksAlt() {
      this.paused = false;
      return this.ticks * 270903405 != 0;
   }

   public void setTimeoutFlagAlt(boolean running, int timeout) {
      this.running = running;
      this.timeout = -703705701 * timeout;
   }

   /**
    * Negative scales are ignored, as in setScaleChecked.
    */
   public void writeScale(float newScale) {
      if(newScale < 0.0F) {
         return;
      }

      this.scale = newScale;
   }

   public void writeScaleB(float newScale) {
      if(newScale < 0.0F) {
         return;
      }

      this.scale = newScale;
   }

   public void writeScaleC(float newScale) {
      if(newScale < 0.0F) {
         return;
      }

      this.scale = newScale;
   }

   /**
    * Sets both ItemHandler credential fields to empty strings.
    */
   static void clearLabels(byte b) {
      ItemHandler.password = "";
      ItemHandler.username = "";
   }

   /**
    * Pops one int id from the script's int stack, looks up its definition and passes it to
    * handleComponentOp, together with the render table chosen by the id's upper 16 bits.
    */
   static final void runScriptOp(ScriptState scriptState, int i) {
      try {
         int id = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
         ClientUtils.handleComponentOp(DefinitionLookup.lookup(id, (byte) 108), LruCache2.renderTables[id >> 16], scriptState, -545104263);
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.kp()");
      }
   }

   /**
    * Pops an index and pushes a string onto the object stack: the ObjTypeRegistry entry's name
    * when a world host is set and the index is below the shared counter, otherwise an empty
    * string.
    */
   static final void pushVarName(ScriptState scriptState, int i) {
      try {
         int index = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
         if(null != client.currentWorldHost && index < 1486300839 * DualCache.sharedCounter) {
            scriptState.objectStack[(scriptState.objectStackSize -= 1049632545) * -611591393 - 1] = ObjTypeRegistry.entries[index].name;
         } else {
            scriptState.objectStack[(scriptState.objectStackSize -= 1049632545) * -611591393 - 1] = "";
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.yj()");
      }
   }

   /**
    * Pushes the constant 0 onto the script's int stack.
    */
   static final void pushZero(ScriptState scriptState, int i) {
      try {
         scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.apt()");
      }
   }

   /**
    * Only when the decoded game state equals 16, builds an UPDATE packet with bufferA's cipher and
    * queues it on bufferA; otherwise nothing is sent.
    */
   static final void sendInterfaceUpdate(ScriptState scriptState, byte b) {
      try {
         if(16 != client.gameState * 2033567995) {
            return;
         }

         Packet packet = IndexMatcher.createBuffer(PacketType.UPDATE, client.bufferA.cipher, (short) 255);
         client.bufferA.enqueue(packet, (byte) 40);
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.ald()");
      }
   }

   /**
    * Pops an int and stores it as the shared reader's entry for its current slot, then refreshes
    * the world and the archive store and clears the loading-map flag.
    */
   static final void handleDisconnect(ScriptState scriptState, byte b) {
      try {
         RecordReader.sharedReader.setEntry(RecordReader.sharedReader.current, scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955], 126215893);
         client.world.refresh((short)8577);
         ArchiveStore.update(156108876);
         client.loadingMap = false;
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.amg()");
      }
   }

   /**
    * Tears down the session held in CacheRegistry2.current. It resets the world and its related
    * subsystems, then drops every model reference held by players in the 2048 npcList2 slots and
    * by the entity nodes. Finally it clears the corner cache, then closes and nulls the session,
    * so a repeat call finds nothing and returns.
    */
   static void closeSession(int i) {
      try {
         if(null != CacheRegistry2.current) {
            if(i == -204300112) {
               return;
            }

            client.world.clear((byte)0);
            UpdateDecoder.clearCachedState((byte)-118);
            Timers.reset(1386814042);
            DisplayMode.clearStack(-483801366);
            client.world.reset((short)16874);
            BufferAccess2.initPlatform((short)6646);
            Camera.setActive(false, 938476026);
            ConfigLoader.clear(1707811252);
            Login.setEnabled(true, -1599742220);
            EntityPlacement.stopMusic((byte) -14);
            WorldType.reset(-1522425052);

            for(int slot = 0; slot < client.widgetSlots.length; ++slot) {
               if(client.widgetSlots[slot] != null && i == -204300112) {
               }
            }

            // Each non-null entry keeps its models array but has every element set to null.
            for(int slot = 0; slot < 2048; ++slot) {
               if(i == -204300112) {
                  throw new IllegalStateException();
               }

               Npc npc = client.npcList2[slot];
               if(npc != null) {
                  if(i == -204300112) {
                     return;
                  }

                  for(int part = 0; part < npc.models.length; ++part) {
                     if(i == -204300112) {
                        return;
                     }

                     npc.models[part] = null;
                  }
               }
            }

            for(int slot = 0; slot < 390505183 * client.widgetCount; ++slot) {
               if(i == -204300112) {
                  return;
               }

               // Each node's value is cast to Npc2; null values are skipped, and the others have
               // every model slot set to null.
               CacheNode2 node = client.entityNodes[slot];
               Npc2 npc2 = (Npc2) node.value;
               if (null != npc2) {
                  if(i == -204300112) {
                     throw new IllegalStateException();
                  }

                  for (int part = 0; part < npc2.models.length; ++part) {
                     npc2.models[part] = null;
                  }
               }
            }

            client.cornerCache.clear((byte) 13);
            // Closed before it is nulled; after this, the outer null check makes further calls do
            // nothing.
            CacheRegistry2.current.close(1609575137);
            CacheRegistry2.current = null;
         }
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.fk()");
      }
   }

   /**
    * Pushes the current frame's return value onto the script's int stack.
    */
   static final void pushFrameValue(ScriptState scriptState, short s) {
      try {
         scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = scriptState.frame.returnValue;
      } catch (RuntimeException e) {
         throw ErrorTracer.wrapException(e, "nm.yg()");
      }
   }
}
