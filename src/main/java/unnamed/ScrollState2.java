/*
 * Moves a position toward a target. While approaching, the velocity grows by one acceleration step
 * per call, and it is held back or braked so the position can stop on the target. The instance
 * state is just the encoded position and velocity fields. setPosition or jumpTo places the
 * position and zeroes the velocity. Repeated calls to updateScroll, stepPosition,
 * stepPositionChecked or stepPositionClamped then advance both fields, and the wrap methods fold
 * the position into 0-16383. The static helpers sort parallel key/value arrays, turn image bytes
 * into a Cell, read and write a ScriptState's int stack, apply camera layout settings and add or
 * update LocChange entries in a shared queue.
 */
package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;

/**
 * Tracks a position that moves toward a target with a velocity that speeds up
 * and brakes so that it comes to rest on the target.
 *
 * <p>Both fields are stored in an encoded form and are decoded by multiplying
 * with a constant before use.
 */
public class ScrollState2 {

    /** Current position (encoded). */
    public int position;

    /** Current velocity (encoded). */
    int velocity;

    /**
     * Writes multiply the value by 1684383973 and every reader in this class multiplies by
     * -1365125907. Zeroing the velocity makes the next step start from rest, so a target within
     * one acceleration step is snapped to directly.
     */
    public void setPosition(int value) {
        this.position = value * 1684383973;
        this.velocity = 0;
    }

    /**
     * Advances one step. It returns true while accelerating or cruising toward target, and false
     * once resting on it, after a snap, or while braking. It uses the same stepping rule as
     * stepPosition; check only makes it throw IllegalStateException when it is 187029688 or more.
     * acceleration must be nonzero whenever a brake distance is computed, because that divides by
     * 2*acceleration.
     */
    public boolean updateScroll(int target, int acceleration, int maxVelocity, int check) {
        int oldVelocity;
        try {
            // Decoded velocity before this step, kept to average old and new velocity for the
            // position update and to restore it if an increase would overshoot.
            oldVelocity = -1823570725 * this.velocity;
            // Already resting exactly on the target, so nothing changes.
            if(target == this.position * -1365125907 && -1823570725 * this.velocity == 0) {
                return false;
            } else {
                boolean moving;
                decision: {
                    // From rest the controller either snaps onto the target or starts moving; it
                    // never brakes here.
                    if(this.velocity * -1823570725 == 0) {
                        if(target > this.position * -1365125907) {
                            // The target lies within one acceleration step ahead, so the position
                            // jumps onto it and stays at rest rather than starting a motion that
                            // would overshoot. For example, position 5, acceleration 3 and target
                            // 8 snaps to 8.
                            if(target <= acceleration + this.position * -1365125907) {
                                this.position = target * 1684383973;
                                return false;
                            }

                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }
                        }

                        if(target < -1365125907 * this.position) {
                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }

                            // Same snap for a target up to one acceleration step behind the
                            // position.
                            if(target >= -1365125907 * this.position - acceleration) {
                                if(check >= 187029688) {
                                    throw new IllegalStateException();
                                }

                                this.position = target * 1684383973;
                                return false;
                            }
                        }

                        // The target is farther than one step, so acceleration toward it begins.
                        moving = true;
                    } else {
                        if(-1823570725 * this.velocity > 0) {
                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }

                            if(target > -1365125907 * this.position) {
                                if(check >= 187029688) {
                                    throw new IllegalStateException();
                                }

                                // Stopping distance from speed v at deceleration a is v*v/(2a)
                                // with integer division; for example, v=6 and a=2 give 36/4=9.
                                int brakeDistance = -1823570725 * this.velocity * (-1823570725 * this.velocity) / (acceleration * 2);
                                int stopPoint = -1365125907 * this.position + brakeDistance;
                                // Driving continues only while the stopping point is still short
                                // of the target. The second test only fails if v*v wrapped to a
                                // negative int.
                                if(stopPoint < target) {
                                    if(stopPoint >= -1365125907 * this.position) {
                                        moving = true;
                                        break decision;
                                    }

                                    if(check >= 187029688) {
                                        throw new IllegalStateException();
                                    }
                                }

                                // The stopping point reaches or passes the target, so the
                                // controller switches to braking.
                                moving = false;
                                break decision;
                            }
                        }

                        // Mirror case for negative velocity and a target behind: the stopping
                        // point is the position minus the brake distance.
                        if(this.velocity * -1823570725 < 0 && target < -1365125907 * this.position) {
                            int brakeDistance = -1823570725 * this.velocity * (this.velocity * -1823570725) / (acceleration * 2);
                            int braking = -1365125907 * this.position - brakeDistance;
                            if(braking > target) {
                                if(braking <= -1365125907 * this.position) {
                                    moving = true;
                                } else {
                                    if(check >= 187029688) {
                                        throw new IllegalStateException();
                                    }

                                    moving = false;
                                }
                            } else {
                                moving = false;
                            }
                        } else {
                            // Velocity points away from the target, or the position has passed it.
                            // The velocity is braked toward zero first, and the direction flips
                            // only on a later call that starts from rest.
                            moving = false;
                        }
                    }
                }

                // Accelerates toward the target and clamps the speed to maxVelocity in either
                // direction; a maxVelocity of 0 means no limit.
                if(moving) {
                    if(target > -1365125907 * this.position) {
                        this.velocity += acceleration * 303421267;
                        if(maxVelocity != 0 && -1823570725 * this.velocity > maxVelocity) {
                            this.velocity = 303421267 * maxVelocity;
                        }
                    } else {
                        this.velocity -= acceleration * 303421267;
                        if(maxVelocity != 0 && this.velocity * -1823570725 < -maxVelocity) {
                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }

                            this.velocity = -maxVelocity * 303421267;
                        }
                    }

                    // Only when the speed really changed: if the new speed's stopping distance
                    // would carry past the target, the old speed is kept and the body coasts. For
                    // example, position 4, speed 4, a=2 and target 10: speed 6 needs 36/4=9, and
                    // 4+9=13>10, so the speed stays 4.
                    if(oldVelocity != -1823570725 * this.velocity) {
                        if(check >= 187029688) {
                            throw new IllegalStateException();
                        }

                        int brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (2 * acceleration);
                        if(target > this.position * -1365125907) {
                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }

                            if(this.position * -1365125907 + brakeDistance > target) {
                                this.velocity = oldVelocity * 303421267;
                            }
                        } else if(target < -1365125907 * this.position) {
                            if(check >= 187029688) {
                                throw new IllegalStateException();
                            }

                            if(-1365125907 * this.position - brakeDistance < target) {
                                if(check >= 187029688) {
                                    throw new IllegalStateException();
                                }

                                this.velocity = oldVelocity * 303421267;
                            }
                        }
                    }
                } else if(-1823570725 * this.velocity > 0) {
                    if(check >= 187029688) {
                        throw new IllegalStateException();
                    }

                    this.velocity -= acceleration * 303421267;
                    if(0 > this.velocity * -1823570725) {
                        this.velocity = 0;
                    }
                } else {
                    this.velocity += acceleration * 303421267;
                    if(this.velocity * -1823570725 > 0) {
                        if(check >= 187029688) {
                            throw new IllegalStateException();
                        }

                        this.velocity = 0;
                    }
                }

                // The position moves by the average of the old and new velocity. The halving is an
                // arithmetic shift that rounds toward negative infinity: old 2 and new 4 move 3,
                // while old 0 and new -3 move -2.
                this.position += 1684383973 * (-1823570725 * this.velocity + oldVelocity >> 1);
                return moving;
            }
        } catch (RuntimeException e) {
            // Runtime failures are rethrown through MapRegionLoader.wrapException with a short tag
            // string; other methods here do the same.
            throw MapRegionLoader.wrapException(e, "v.o(" + ')');
        }
    }

    /**
     * Same effect as setPosition; the second argument is not read.
     */
    public void jumpTo(int value, int unused) {
        try {
            this.position = value * 1684383973;
            this.velocity = 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.a(" + ')');
        }
    }

    /**
     * Same stepping rule as updateScroll, with combined conditions and no check argument. For
     * example, from rest at 0 toward 10 with acceleration 2 and no limit, velocity becomes 2. Its
     * brake distance 4/4=1 keeps 0+1 short of 10, so the position moves (0+2)>>1=1 and true is
     * returned.
     */
    public boolean stepPosition(int target, int acceleration, int maxVelocity) {
        int oldVelocity = this.velocity * -1823570725;
        if(target == this.position * -1365125907 && this.velocity * -1823570725 == 0) {
            return false;
        } else {
            boolean moving;
            if(0 == this.velocity * -1823570725) {
                // At rest with the target within one acceleration step on either side: the
                // position snaps and the method returns false without touching velocity.
                if(target > this.position * -1365125907 && target <= this.position * -1365125907 + acceleration || target < -1365125907 * this.position && target >= -1365125907 * this.position - acceleration) {
                    this.position = target * 1684383973;
                    return false;
                }

                moving = true;
            } else {
                int brakeDistance;
                int stopPoint;
                // Moving toward a target ahead, it keeps driving only while position plus v*v/(2a)
                // is still short of the target.
                if(this.velocity * -1823570725 > 0 && target > this.position * -1365125907) {
                    brakeDistance = this.velocity * -1823570725 * (this.velocity * -1823570725) / (acceleration * 2);
                    stopPoint = this.position * -1365125907 + brakeDistance;
                    if(stopPoint < target && stopPoint >= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else if(this.velocity * -1823570725 < 0 && target < this.position * -1365125907) {
                    brakeDistance = -1823570725 * this.velocity * (this.velocity * -1823570725) / (2 * acceleration);
                    stopPoint = -1365125907 * this.position - brakeDistance;
                    if(stopPoint > target && stopPoint <= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else {
                    // Velocity points away from the target, so the controller brakes.
                    moving = false;
                }
            }

            if(moving) {
                if(target > this.position * -1365125907) {
                    this.velocity += acceleration * 303421267;
                    if(maxVelocity != 0 && -1823570725 * this.velocity > maxVelocity) {
                        this.velocity = 303421267 * maxVelocity;
                    }
                } else {
                    this.velocity -= acceleration * 303421267;
                    if(maxVelocity != 0 && this.velocity * -1823570725 < -maxVelocity) {
                        this.velocity = 303421267 * -maxVelocity;
                    }
                }

                // Any speed gain that would make the stopping point pass the target is undone, so
                // the body coasts at the old speed.
                if(oldVelocity != -1823570725 * this.velocity) {
                    int brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (acceleration * 2);
                    if(target > this.position * -1365125907) {
                        if(this.position * -1365125907 + brakeDistance > target) {
                            this.velocity = oldVelocity * 303421267;
                        }
                    } else if(target < -1365125907 * this.position && -1365125907 * this.position - brakeDistance < target) {
                        this.velocity = oldVelocity * 303421267;
                    }
                }
            } else if(-1823570725 * this.velocity > 0) {
                this.velocity -= acceleration * 303421267;
                if(-1823570725 * this.velocity < 0) {
                    this.velocity = 0;
                }
            } else {
                this.velocity += acceleration * 303421267;
                if(-1823570725 * this.velocity > 0) {
                    this.velocity = 0;
                }
            }

            // Same averaged-velocity update as in updateScroll.
            this.position += (oldVelocity + -1823570725 * this.velocity >> 1) * 1684383973;
            return moving;
        }
    }

    /**
     * Keeps only the low 14 bits of the decoded position, so the stored value lies in 0-16383 and
     * negative values wrap; for example, -1 becomes 16383. Velocity is left as is, and the byte
     * argument is not read.
     */
    public void clampPosition(byte unused) {
        try {
            // The masked value is re-encoded with 1684383973 so later reads decode it.
            this.position = 1684383973 * (-1365125907 * this.position & 16383);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.x(" + ')');
        }
    }

    /**
     * Applies the same stepping rule as stepPosition, with the same arguments and return value.
     */
    public boolean stepPositionChecked(int target, int acceleration, int maxVelocity) {
        int oldVelocity = -1823570725 * this.velocity;
        if(target == this.position * -1365125907 && this.velocity * -1823570725 == 0) {
            return false;
        } else {
            boolean moving;
            if(this.velocity * -1823570725 == 0) {
                if(target > this.position * -1365125907 && target <= this.position * -1365125907 + acceleration || target < -1365125907 * this.position && target >= -1365125907 * this.position - acceleration) {
                    this.position = target * 1684383973;
                    return false;
                }

                moving = true;
            } else {
                int brakeDistance;
                int stopPoint;
                if(-1823570725 * this.velocity > 0 && target > -1365125907 * this.position) {
                    brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (2 * acceleration);
                    stopPoint = -1365125907 * this.position + brakeDistance;
                    if(stopPoint < target && stopPoint >= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else if(-1823570725 * this.velocity < 0 && target < -1365125907 * this.position) {
                    brakeDistance = -1823570725 * this.velocity * (this.velocity * -1823570725) / (2 * acceleration);
                    stopPoint = this.position * -1365125907 - brakeDistance;
                    if(stopPoint > target && stopPoint <= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else {
                    moving = false;
                }
            }

            // Accelerates or reverses toward the target exactly as stepPosition does, including
            // the maxVelocity clamp and the overshoot rollback.
            if(moving) {
                if(target > this.position * -1365125907) {
                    this.velocity += acceleration * 303421267;
                    if(maxVelocity != 0 && this.velocity * -1823570725 > maxVelocity) {
                        this.velocity = 303421267 * maxVelocity;
                    }
                } else {
                    this.velocity -= acceleration * 303421267;
                    if(maxVelocity != 0 && this.velocity * -1823570725 < -maxVelocity) {
                        this.velocity = -maxVelocity * 303421267;
                    }
                }

                if(oldVelocity != this.velocity * -1823570725) {
                    int brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (2 * acceleration);
                    if(target > this.position * -1365125907) {
                        if(this.position * -1365125907 + brakeDistance > target) {
                            this.velocity = oldVelocity * 303421267;
                        }
                    } else if(target < this.position * -1365125907 && -1365125907 * this.position - brakeDistance < target) {
                        this.velocity = 303421267 * oldVelocity;
                    }
                }
            } else if(this.velocity * -1823570725 > 0) {
                this.velocity -= acceleration * 303421267;
                if(-1823570725 * this.velocity < 0) {
                    this.velocity = 0;
                }
            } else {
                this.velocity += acceleration * 303421267;
                if(-1823570725 * this.velocity > 0) {
                    this.velocity = 0;
                }
            }

            // Averaged-velocity position update, shifted right by one.
            this.position += (oldVelocity + this.velocity * -1823570725 >> 1) * 1684383973;
            return moving;
        }
    }

    /**
     * Returns the decoded position masked to 0-16383 without storing it; for example, 16384 reads
     * as 0. The byte argument is not read.
     */
    public int getPositionWrapped(byte unused) {
        try {
            return 16383 & this.position * -1365125907;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.t(" + ')');
        }
    }

    /**
     * Same stepping rule as stepPosition. Only the velocity is limited, through maxVelocity; the
     * position itself is not clamped here.
     */
    public boolean stepPositionClamped(int target, int acceleration, int maxVelocity) {
        int oldVelocity = -1823570725 * this.velocity;
        if(target == this.position * -1365125907 && this.velocity * -1823570725 == 0) {
            return false;
        } else {
            boolean moving;
            if(this.velocity * -1823570725 == 0) {
                if(target > this.position * -1365125907 && target <= this.position * -1365125907 + acceleration
                        || target < -1365125907 * this.position && target >= -1365125907 * this.position - acceleration) {
                    this.position = target * 1684383973;
                    return false;
                }

                moving = true;
            } else {
                int brakeDistance;
                int stopPoint;
                if(this.velocity * -1823570725 > 0 && target > -1365125907 * this.position) {
                    brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (2 * acceleration);
                    stopPoint = this.position * -1365125907 + brakeDistance;
                    if(stopPoint < target && stopPoint >= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else if(this.velocity * -1823570725 < 0 && target < -1365125907 * this.position) {
                    brakeDistance = -1823570725 * this.velocity * (this.velocity * -1823570725) / (2 * acceleration);
                    stopPoint = -1365125907 * this.position - brakeDistance;
                    if(stopPoint > target && stopPoint <= -1365125907 * this.position) {
                        moving = true;
                    } else {
                        moving = false;
                    }
                } else {
                    moving = false;
                }
            }

            if(moving) {
                if(target > this.position * -1365125907) {
                    this.velocity += acceleration * 303421267;
                    if(maxVelocity != 0 && maxVelocity < this.velocity * -1823570725) {
                        this.velocity = 303421267 * maxVelocity;
                    }
                } else {
                    this.velocity -= acceleration * 303421267;
                    if(maxVelocity != 0 && this.velocity * -1823570725 < -maxVelocity) {
                        this.velocity = 303421267 * -maxVelocity;
                    }
                }

                // Rolls back a speed gain whose stopping distance would pass the target.
                if(oldVelocity != this.velocity * -1823570725) {
                    int brakeDistance = this.velocity * -1823570725 * (-1823570725 * this.velocity) / (2 * acceleration);
                    if(target > this.position * -1365125907) {
                        if(this.position * -1365125907 + brakeDistance > target) {
                            this.velocity = oldVelocity * 303421267;
                        }
                    } else if(target < -1365125907 * this.position && -1365125907 * this.position - brakeDistance < target) {
                        this.velocity = 303421267 * oldVelocity;
                    }
                }
            } else if(this.velocity * -1823570725 > 0) {
                this.velocity -= acceleration * 303421267;
                if(-1823570725 * this.velocity < 0) {
                    this.velocity = 0;
                }
            } else {
                this.velocity += acceleration * 303421267;
                if(-1823570725 * this.velocity > 0) {
                    this.velocity = 0;
                }
            }

            // Position advances by the rounded-down mean of the old and new velocity.
            this.position += (oldVelocity + velocity * -1823570725 >> 1) * 1684383973;
            return moving;
        }
    }

    /**
     * Same result as getPositionWrapped and getOffset.
     */
    public int getWrappedPosition() {
        return -1365125907 * this.position & 16383;
    }

    /**
     * Returns the current position wrapped to the 0-16383 range.
     */
    public int getOffset() {
        // For example, a decoded position of 20000 reads as 20000-16384=3616.
        return -1365125907 * this.position & 16383;
    }

    /**
     * Wraps the position to 14 bits.
     */
    public void wrapPosition() {
        // The wrapped value is stored back encoded and velocity is untouched, so motion continues
        // from the wrapped position.
        this.position = 1684383973 * (-1365125907 * this.position & 16383);
    }

    /**
     * Normalizes the position by wrapping it to 0-16383 range.
     */
    public void normalizePosition() {
        // Same store as wrapPosition and clampPosition.
        this.position = 1684383973 * (-1365125907 * this.position & 16383);
    }

    // Quicksort of the keys; each value moves along with its key.
    static void sortByKey(String[] keys, int[] values, int left, int right, int depth) {
        try {
            // Ranges with fewer than two elements are left as they are.
            if (left < right) {
                // The middle element is the pivot. It is swapped to right so the partition loop
                // can scan left to right-1, and its value is swapped alongside to keep the arrays
                // paired.
                int mid = (left + right) / 2;
                int store = left;
                String pivot = keys[mid];
                keys[mid] = keys[right];
                keys[right] = pivot;
                int pivotValue = values[mid];
                values[mid] = values[right];
                values[right] = pivotValue;

                // Lomuto partition: each entry that belongs left of the pivot is swapped down to
                // index store, which then counts one more.
                for (int j = left; j < right; j++) {
                    // With a null pivot every entry is moved left. With a non-null pivot, a null
                    // key is never moved left.
                    if (pivot != null) {
                        // Returns without partitioning when depth is 588021511 or more; the
                        // recursive calls below pass negative depths.
                        if (depth >= 588021511) {
                            return;
                        }
                        // An entry moves left when it compares below the pivot. At odd indices a
                        // key equal to the pivot also moves left, because the bound is j & 1.
                        if (null == keys[j] || keys[j].compareTo(pivot) >= (j & 1)) {
                            continue;
                        }
                    }
                    String tmpKey = keys[j];
                    keys[j] = keys[store];
                    keys[store] = tmpKey;
                    int tmpValue = values[j];
                    values[j] = values[store];
                    values[store++] = tmpValue;
                }

                // The pivot goes to its final index store. Both sides are then sorted recursively
                // with store itself excluded, so each call shrinks the range.
                keys[right] = keys[store];
                keys[store] = pivot;
                values[right] = values[store];
                values[store] = pivotValue;
                sortByKey(keys, values, left, store - 1, -1767466514);
                sortByKey(keys, values, 1 + store, right, -1838916909);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.x(" + ')');
        }
    }

    /**
     * Turns encoded image bytes into pixels with the AWT toolkit and hands them to
     * ActionDispatcher.imageFactory. Null data throws before anything is loaded.
     */
    static Cell decodeImage(byte[] data, byte check) {
        try {
            if (null == data) {
                if (check <= 1) {
                    throw new IllegalStateException();
                } else {
                    throw new RuntimeException("");
                }
            } else {
                // The loop only repeats after an InterruptedException from waiting or grabbing;
                // every other outcome returns or throws.
                while (true) {
                    try {
                        Image image = Toolkit.getDefaultToolkit().createImage(data);
                        // MediaTracker blocks until the image has loaded, using
                        // AppletContext.applet as the component. A load error or an unknown size,
                        // which AWT reports as -1, becomes a RuntimeException.
                        MediaTracker tracker = new MediaTracker(AppletContext.applet);
                        tracker.addImage(image, 0);
                        tracker.waitForAll();
                        int width = image.getWidth(AppletContext.applet);
                        int height = image.getHeight(AppletContext.applet);
                        if (tracker.isErrorAny() || width < 0 || height < 0) {
                            throw new RuntimeException("");
                        }

                        // Row-major buffer with one int per pixel. With offset 0 and scan size
                        // width, pixel (x, y) lands at y*width+x.
                        int[] pixels = new int[height * width];
                        PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
                        grabber.grabPixels();
                        // The buffer is handed on with the same offset and scan width and both
                        // dimensions.
                        return ActionDispatcher.imageFactory.fromPixels(pixels, 0, width, width, height, -2069386284);
                    } catch (InterruptedException e) {
                        // interrupted while loading; try again
                    }
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.p(" + ')');
        }
    }

    /** closeInterface under the name the script interpreter's op 341 calls it by. */
    static final void runOp341(ScriptState state, int dummy) {
        // Passes both arguments through unchanged.
        closeInterface(state, dummy);
    }

    static final void closeInterface(ScriptState state, int dummy) {
        try {
            // Pops the top int of state's stack: the size is lowered before indexing, so the
            // decoded new size addresses the removed entry. That value is looked up in the shared
            // reader's table.
            RecordReader.sharedReader.lookup(
                    RecordReader.sharedReader.table,
                    state.intStack[-117934955 * (state.intStackSize -= -1158629699)],
                    126215893);
            // Runs only after the lookup succeeds, and client.reloadPending is set last, so a
            // failure in either call leaves the flag unset.
            ArchiveStore.invalidate(156108876);
            client.reloadPending = true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.anw(" + ')');
        }
    }

    public static final void applyLayoutSettings(int x, int y, int heightOffset, int count, int speed,
                                                 boolean instant, int mode) {
        try {
            // The five arguments are stored encoded before any early return, so they are kept even
            // when the rest of the method is skipped.
            MusicPlayer2.targetX = x * 1278390099;
            WidgetList.sequence = 1385686303 * y;
            EventDispatcher.heightOffset = -1712793387 * heightOffset;
            ImageSpriteLoader.instanceCount = -2024129883 * count;
            Platform.speed = -1702695495 * speed;

            // When the decoded Transform.mode is 3, Stage.restore runs first. Any mode argument
            // other than 651847961 returns here and skips the final resets.
            if (3 == 1225671807 * Transform.mode) {
                if (mode != 651847961) {
                    return;
                }

                Stage.restore(2093186743);
            }

            if (instant) {
                if (mode != 651847961) {
                    return;
                }

                // With instant set and a decoded speed of at least 100, the camera is placed at
                // once. X and Z are derived from the stored x and y, and Y is the
                // Mode.sampleCollision result at that X, Z and the current plane, minus the stored
                // height offset.
                if (Platform.speed * 1158219913 >= 100) {
                    if (mode != 651847961) {
                        throw new IllegalStateException();
                    }

                    Region2.cameraX = 770628096 * MusicPlayer2.targetX + 1606113024;
                    Page.cameraZ = -900479488 * WidgetList.sequence - 1658749696;
                    Chunk.cameraY = (Mode.sampleCollision(
                                            Region2.cameraX * -1967300505,
                                            1847140309 * Page.cameraZ,
                                            Bounds3.plane * 1111773365,
                                            337951590
                                    )
                                    - -1893359491 * EventDispatcher.heightOffset
                                    ) * -1190663253;
                }
            }

            // Every path that reaches this point resets these three fields to fixed encoded
            // values; the early returns above skip this.
            Transform.mode = 963864955;
            ClientSettings.targetY = 778727007;
            EntryType.targetX = -1501000313;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.hb(" + ')');
        }
    }

    static final void sendPacket(ScriptState state, int dummy) {
        try {
            // Pops three ints at once; the decoded new size indexes the lowest of them.
            state.intStackSize -= 819078199;

            // The first two values are packed into one int as high and low 16 bits; for example, 3
            // and 5 give 3<<16|5 = 196613. A second value outside 0-65535 spills into the high
            // half.
            int msgData =
                    state.intStack[-117934955 * state.intStackSize] << 16
                            | state.intStack[-117934955 * state.intStackSize + 1];

            int senderId = state.intStack[2 + state.intStackSize * -117934955];

            // Passes 9, the packed value, the third stack value and an empty string.
            ChatMessages.add(
                    9, msgData, senderId, "", (byte) -30);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.aqr(" + ')');
        }
    }

    static final void loadStackValue(ScriptState state, byte flag) {
        try {
            ScriptFrame frame;
            // The frame is secondaryFrame when state.secondary is set, otherwise primaryFrame. A
            // flag of 1 throws only on the secondary path.
            if (state.secondary) {
                if (flag == 1) {
                    throw new IllegalStateException();
                }

                frame = state.secondaryFrame;
            } else {
                frame = state.primaryFrame;
            }

            ScriptFrame frame1 = frame;
            // The widget's decoded childIndex is what gets pushed. The size is raised before the
            // write, so the slot written is the new size minus one.
            Widget widget = frame1.widget;
            // push onto the int stack
            state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] =
                    widget.childIndex * -870117321;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.qq(" + ')');
        }
    }

    /**
     * Adds a new entry or updates an existing one with the same key,
     * coordinates and kind.
     *
     * @param key entry key
     * @param x first coordinate
     * @param y second coordinate
     * @param kind entry kind
     * @param firstValue first stored value
     * @param secondValue second stored value
     * @param thirdValue third stored value
     * @param check guard value
     */
    public static void upsertEntry(int key, int x, int y, int kind, int firstValue, int secondValue, int thirdValue, byte check) {
        try {
            LocChange found = null;
            // Linear scan of LocChange.loadQueue for the first entry whose level, x, y and layer
            // match key, x, y and kind. Later duplicates are never examined.
            for (LocChange cursor = (LocChange) LocChange.loadQueue.first(-1759632866); cursor != null; cursor = (LocChange) LocChange.loadQueue.next(
                    1141632065)) {
                // With check at 0 or less the method returns before changing anything: here if the
                // queue has an entry, below if it is empty.
                if (check <= 0) {
                    return;
                }
                if (key == 444787637 * cursor.level) {
                    if (check <= 0) {
                        return;
                    }
                    if (cursor.x * 298144965 == x && y
                            == 1089765753 * cursor.y) {
                        if (check <= 0) {
                            throw new IllegalStateException();
                        }
                        if (cursor.layer * -513939635 == kind) {
                            found = cursor;
                            break;
                        }
                    }
                }
            }
            // No match was found, so a new entry is built from the key fields and always appended
            // to the queue.
            if (found == null) {
                if (check <= 0) {
                    return;
                }
                found = new LocChange();
                found.level = key * -2038764899;
                found.layer = kind * -1374049915;
                found.x = -1112602099 * x;
                found.y = y * -449111863;

                // Region.refreshTarget runs only when x and y are non-negative and below the
                // world's width and height. Entries outside that area are still queued, just not
                // refreshed.
                if (x >= 0 && y >= 0 && x < client.world.getWidth(-1920759431)) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                    if (y < client.world.getHeight(-547728346)) {
                        Region.refreshTarget(found, 1618953943);
                    }
                }
                LocChange.loadQueue.add(found,
                        -1241307804);
            }

            // Whether found or new, the entry receives the three values, is marked active and has
            // touched cleared.
            found.targetX = -1571033305 * firstValue;
            found.targetY = 11205883 * secondValue;
            found.targetPlane = thirdValue * 1276912701;
            found.active = true;
            found.touched = false;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "v.o(" + ')');
        }
    }
}
