/*
 * Steers a position and velocity toward a target inside a frame set by a rotation matrix, and
 * applies queued variable changes and opcode-tagged packets to client and widget state.
 * resolveContact and resolveContactAlt run the same steps: express target minus position in the
 * matrix's frame, either snap straight to the target or move each local velocity component by
 * response * dt within limits, then advance position by velocity * dt. processRecordStream and
 * applyStackFunction read and write shared static state such as client ring buffers, widget fields
 * and a script frame's int stack. Any RuntimeException is rethrown through
 * ErrorReporter.wrapException with a short tag naming the method.
 */
package unnamed;

public class ConstraintSolver {
   static int[] scratchBuffer;

   public static void resolveContact(
      float dt,
      Point2 position,
      Matrix3 direction,
      Point2 target,
      Point2 velocity,
      Point2 response,
      Point2 bounds,
      float span,
      float factor,
      float maxDist,
      float minDist
   ) {
      // When sameAs reports target equal to position, the call returns with position, velocity and
      // direction untouched.
      if (!target.sameAs(position)) {
         Point2 zero = Point2.of(0.0F, 0.0F, 0.0F);
         // offset is target minus position rotated by direction; subtracting the zero vector gives
         // delta with the same components, and its length is the distance every test below uses.
         Point2 offset = Point2.copyOf(Point2.subtract(target, position));
         offset.rotate(direction);
         Point2 delta = Point2.subtract(offset, zero);
         float distance = delta.length();
         // Only a positive span rescales response, by distance / span * factor: distance 4, span 2
         // and factor 0.5 give 1, and distance 8 gives 2; with span zero or below, response is
         // used as passed.
         if (span > 0.0F) {
            response = Point2.copyOf(response);
            response.scale(distance / span * factor);
         }

         // Otherwise the body snaps: this happens when response.x is positive infinity, position.x
         // is NaN, or distance lies outside [minDist, maxDist]; both ends of that range are
         // allowed, since only distance > maxDist or distance < minDist leads to the snap.
         if (response.x != Float.POSITIVE_INFINITY && !Float.isNaN(position.x) && !(distance > maxDist) && !(distance < minDist)) {
            // orthonormalize is called on the caller's matrix before the three unit axes are
            // rotated by it, so the axes come from the matrix after that call.
            direction.orthonormalize();
            Point2 axisX = Point2.of(1.0F, 0.0F, 0.0F);
            Point2 axisY = Point2.of(0.0F, 1.0F, 0.0F);
            Point2 axisZ = Point2.of(0.0F, 0.0F, 1.0F);
            axisX.rotate(direction);
            axisY.rotate(direction);
            axisZ.rotate(direction);
            // localVelocity is velocity projected on each rotated axis, giving its components in
            // the direction frame; correction starts from it and every per-axis rule below works
            // in that frame.
            Point2 localVelocity = Point2.of(Point2.dot(axisX, velocity), Point2.dot(axisY, velocity), Point2.dot(axisZ, velocity));
            Point2 dirVel = Point2.copyOf(localVelocity);
            dirVel.normalize();
            // threshold per axis is the squared unit-velocity component plus twice the response
            // component, e.g. dirVel.x 0.6 and response.x 0.5 give 0.36 + 1.0 = 1.36; it is
            // compared with the same component of normDelta, the unit offset toward the target.
            Point2 threshold = Point2.add(Point2.componentMul(dirVel, dirVel), Point2.scaled(response, 2.0F));
            Point2 normDelta = Point2.copyOf(delta);
            normDelta.normalize();
            Point2 correction = Point2.copyOf(localVelocity);
            // First rule: when threshold exceeds normDelta.x, correction.x moves toward zero by
            // response.x * dt and stops at zero: with delta.x < 0, -3 plus 1 gives -2, while -0.5
            // plus 1 gives 0.5 and is cut back to 0.
            if (threshold.x > normDelta.x) {
               if (delta.x < 0.0F) {
                  correction.x += response.x * dt;
                  if (correction.x > 0.0F) {
                     correction.x = 0.0F;
                  }
               } else {
                  // With delta.x zero or above, the step subtracts instead, so a positive
                  // correction shrinks toward zero and never goes below it.
                  correction.x -= response.x * dt;
                  if (correction.x < 0.0F) {
                     correction.x = 0.0F;
                  }
               }
            } else if (dirVel.x < bounds.x) {
               if (delta.x < 0.0F) {
                  correction.x -= response.x * dt;
                  if (correction.x < -bounds.x) {
                     correction.x = -bounds.x;
                  }
               } else {
                  correction.x += response.x * dt;
                  if (correction.x > bounds.x) {
                     correction.x = bounds.x;
                  }
               }
            }

            // The y component follows the same two rules with response.y, bounds.y, normDelta.y
            // and delta.y; each axis is decided on its own.
            if (threshold.y > normDelta.y) {
               if (delta.y < 0.0F) {
                  correction.y += response.y * dt;
                  if (correction.y > 0.0F) {
                     correction.y = 0.0F;
                  }
               } else {
                  correction.y -= response.y * dt;
                  if (correction.y < 0.0F) {
                     correction.y = 0.0F;
                  }
               }
            } else if (dirVel.y < bounds.y) {
               if (delta.y < 0.0F) {
                  correction.y -= response.y * dt;
                  if (correction.y < -bounds.y) {
                     correction.y = -bounds.y;
                  }
               } else {
                  correction.y += response.y * dt;
                  if (correction.y > bounds.y) {
                     correction.y = bounds.y;
                  }
               }
            }

            // The z component follows the same two rules with its own z values.
            if (threshold.z > normDelta.z) {
               if (delta.z < 0.0F) {
                  correction.z += response.z * dt;
                  if (correction.z > 0.0F) {
                     correction.z = 0.0F;
                  }
               } else {
                  correction.z -= response.z * dt;
                  if (correction.z < 0.0F) {
                     correction.z = 0.0F;
                  }
               }
            } else if (dirVel.z < bounds.z) {
               if (delta.z < 0.0F) {
                  correction.z -= response.z * dt;
                  if (correction.z < -bounds.z) {
                     correction.z = -bounds.z;
                  }
               } else {
                  correction.z += response.z * dt;
                  if (correction.z > bounds.z) {
                     correction.z = bounds.z;
                  }
               }
            }

            // offsetDelta turns the local correction back into the outer frame as the sum of each
            // rotated axis scaled by its correction component.
            Point2 offsetDelta = Point2.scaled(axisX, correction.x);
            offsetDelta.addScaled(axisY, correction.y);
            offsetDelta.addScaled(axisZ, correction.z);
            // velocity is lerped toward offsetDelta with 0.8 as the amount, and only then added to
            // position scaled by dt, so this step's move already uses the blended velocity.
            velocity.lerp(offsetDelta, 0.8F);
            position.add(Point2.scaled(velocity, dt));
            // These three are released only after correction has been read into offsetDelta and
            // position has moved.
            dirVel.release();
            correction.release();
            normDelta.release();
         } else {
            // Snap branch: position takes target's value and velocity is zeroed, so no leftover
            // speed carries into the next call.
            position.set(target);
            velocity.setZero();
         }
      }
   }

   /**
    * Runs exactly the steps of resolveContact with the same parameters, tests and constants; the
    * two bodies are separate code, so a change to one must be copied to the other to keep them in
    * step.
    */
   public static void resolveContactAlt(
      float dt,
      Point2 position,
      Matrix3 direction,
      Point2 target,
      Point2 velocity,
      Point2 response,
      Point2 bounds,
      float span,
      float factor,
      float maxDist,
      float minDist
   ) {
      if (!target.sameAs(position)) {
         Point2 zero = Point2.of(0.0F, 0.0F, 0.0F);
         Point2 offset = Point2.copyOf(Point2.subtract(target, position));
         offset.rotate(direction);
         Point2 delta = Point2.subtract(offset, zero);
         float distance = delta.length();
         if (span > 0.0F) {
            response = Point2.copyOf(response);
            response.scale(distance / span * factor);
         }

         // Same snap test as resolveContact: a positive-infinite response.x, a NaN position.x or a
         // distance outside [minDist, maxDist] sends control to the else branch.
         if (response.x != Float.POSITIVE_INFINITY && !Float.isNaN(position.x) && !(distance > maxDist) && !(distance < minDist)) {
            direction.orthonormalize();
            Point2 axisX = Point2.of(1.0F, 0.0F, 0.0F);
            Point2 axisY = Point2.of(0.0F, 1.0F, 0.0F);
            Point2 axisZ = Point2.of(0.0F, 0.0F, 1.0F);
            axisX.rotate(direction);
            axisY.rotate(direction);
            axisZ.rotate(direction);
            Point2 localVelocity = Point2.of(Point2.dot(axisX, velocity), Point2.dot(axisY, velocity), Point2.dot(axisZ, velocity));
            Point2 dirVel = Point2.copyOf(localVelocity);
            dirVel.normalize();
            // Per-axis threshold again: the squared unit-velocity component plus twice the
            // possibly rescaled response component.
            Point2 threshold = Point2.add(Point2.componentMul(dirVel, dirVel), Point2.scaled(response, 2.0F));
            Point2 normDelta = Point2.copyOf(delta);
            normDelta.normalize();
            Point2 correction = Point2.copyOf(localVelocity);
            // The x, y and z blocks below repeat resolveContact's two rules: either move toward
            // zero and stop at zero, or push within plus or minus bounds.
            if (threshold.x > normDelta.x) {
               if (delta.x < 0.0F) {
                  correction.x += response.x * dt;
                  if (correction.x > 0.0F) {
                     correction.x = 0.0F;
                  }
               } else {
                  correction.x -= response.x * dt;
                  if (correction.x < 0.0F) {
                     correction.x = 0.0F;
                  }
               }
            } else if (dirVel.x < bounds.x) {
               if (delta.x < 0.0F) {
                  correction.x -= response.x * dt;
                  if (correction.x < -bounds.x) {
                     correction.x = -bounds.x;
                  }
               } else {
                  correction.x += response.x * dt;
                  if (correction.x > bounds.x) {
                     correction.x = bounds.x;
                  }
               }
            }

            if (threshold.y > normDelta.y) {
               if (delta.y < 0.0F) {
                  correction.y += response.y * dt;
                  if (correction.y > 0.0F) {
                     correction.y = 0.0F;
                  }
               } else {
                  correction.y -= response.y * dt;
                  if (correction.y < 0.0F) {
                     correction.y = 0.0F;
                  }
               }
            } else if (dirVel.y < bounds.y) {
               if (delta.y < 0.0F) {
                  correction.y -= response.y * dt;
                  if (correction.y < -bounds.y) {
                     correction.y = -bounds.y;
                  }
               } else {
                  correction.y += response.y * dt;
                  if (correction.y > bounds.y) {
                     correction.y = bounds.y;
                  }
               }
            }

            if (threshold.z > normDelta.z) {
               if (delta.z < 0.0F) {
                  correction.z += response.z * dt;
                  if (correction.z > 0.0F) {
                     correction.z = 0.0F;
                  }
               } else {
                  correction.z -= response.z * dt;
                  if (correction.z < 0.0F) {
                     correction.z = 0.0F;
                  }
               }
            } else if (dirVel.z < bounds.z) {
               if (delta.z < 0.0F) {
                  correction.z -= response.z * dt;
                  if (correction.z < -bounds.z) {
                     correction.z = -bounds.z;
                  }
               } else {
                  correction.z += response.z * dt;
                  if (correction.z > bounds.z) {
                     correction.z = bounds.z;
                  }
               }
            }

            Point2 offsetDelta = Point2.scaled(axisX, correction.x);
            offsetDelta.addScaled(axisY, correction.y);
            offsetDelta.addScaled(axisZ, correction.z);
            // Blend then integrate, in the same order as resolveContact: the lerp with 0.8 runs
            // before position gains velocity * dt.
            velocity.lerp(offsetDelta, 0.8F);
            position.add(Point2.scaled(velocity, dt));
            dirVel.release();
            correction.release();
            normDelta.release();
         } else {
            position.set(target);
            velocity.setZero();
         }
      }
   }

   // Never instantiated: always throws.
   ConstraintSolver() throws Throwable {
      // The thrown Error is not a RuntimeException, so the catch below never runs and the Error
      // itself reaches the caller.
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rc.<init>(").append(')').toString());
      }
   }

   static final void applyStackFunction(ScriptState frame, byte guard) {
      try {
         // Reads an int from the frame's int stack after adjusting intStackSize; that value is the
         // key passed to RecordReader.sharedReader.values.lookup.
         int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
         // This adjustment subtracts the same amount the first one added, so intStackSize ends
         // where it began, and the lookup result is written one below the index computed from the
         // restored size.
         frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.values.lookup(value, -2030610398);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rc.atz(").append(')').toString());
      }
   }

   // Drains pending var changes, then applies queued widget updates by opcode.
   static final void processRecordStream(byte guard) {
      try {
         // The first takeExpiredSlot call passes true and later calls pass false; a result of -1
         // ends the loop.
         for (int changedId = PacketType.current.buffer.takeExpiredSlot(true, -1498237017); changedId != -1; changedId = PacketType.current.buffer.takeExpiredSlot(false, -1498237017)) {
            // Every guard test in this method throws or returns when guard is zero or above, so
            // work is only done with a negative guard.
            if (guard >= 0) {
               throw new IllegalStateException();
            }

            // Each changed id is applied through DisplayMode.applyVarUpdate and then recorded in
            // client.keyBufferM, where the & 31 keeps the slot index within 0..31.
            DisplayMode.applyVarUpdate(changedId, -1685364983);
            client.keyBufferM[(client.pendingCountC += 135145937) * -296038607 - 1 & 31] = changedId;
         }

         // Packets are taken from PacketFactory.nextPacket until it returns null; an opcode
         // matched by no branch below is skipped without effect.
         for (Packet2 packet = PacketFactory.nextPacket(-1218503816); null != packet; packet = PacketFactory.nextPacket(-1644340936)) {
            if (guard >= 0) {
               return;
            }

            int opcode = packet.getOpcode(1915475927);
            // The (int) cast takes target's low 32 bits as the lookup id; opcodes 17 and 20 also
            // pass its high 32 bits (target >> 32).
            long target = packet.getTarget(1224504244);
            if (opcode == 1) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               // Opcode 1 writes an int derived from packet.value for the ParamKey found by
               // target, then records target in client.slotWidths, index masked to 0..31.
               ParamKey component = Registry.varCodec.findEntry((int) target, 423096624);
               KvConstants.syncTracker.writeIntPair(component, 658586657 * packet.value, -1418814209);
               client.slotWidths[(client.deleteCounter -= 1925146287) * 354832305 - 1 & 31] = (int) target;
            } else if (opcode == 2) {
               if (guard >= 0) {
                  return;
               }

               // Opcode 2 stores the packet's string for that ParamKey and records target in
               // client.keyBufferB.
               ParamKey component = Registry.varCodec.findEntry((int) target, 423096624);
               KvConstants.syncTracker.writeObjectAt(component, packet.stringValue, (byte) -1);
               client.keyBufferB[(client.pendingCountV += 858715321) * -726347383 - 1 & 31] = (int) target;
            } else if (opcode == 3) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 56);
               // Text is replaced, and the widget marked dirty, only when the new string differs,
               // so a repeated packet causes no markDirty call.
               if (!packet.stringValue.equals(widget.text)) {
                  widget.text = packet.stringValue;
                  ArchiveLoader3.markDirty(widget, 1481191054);
               }
            } else if (23 == opcode) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 16);
               // Opcode 23: hidden becomes true only for a value of 1, and markDirty runs only
               // when the flag actually changes.
               if (widget.hidden != (1 == 658586657 * packet.value)) {
                  widget.hidden = 1 == 658586657 * packet.value;
                  ArchiveLoader3.markDirty(widget, 1481191054);
               }
            } else if (4 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 116);
               int posX = packet.value * 658586657;
               int posY = packet.second * 1161625919;
               int depth = 165888565 * packet.third;
               // Opcode 4 skips the packet with continue when all three values already match
               // modelType, objectId and nameHash; any difference stores all three, clears
               // customModel and marks the widget dirty.
               if (posX == -1124996795 * widget.modelType) {
                  if (guard >= 0) {
                     return;
                  }

                  if (widget.objectId * -448061679 == posY) {
                     if (guard >= 0) {
                        return;
                     }

                     if (-1303227411 * widget.nameHash == depth) {
                        continue;
                     }
                  }
               }

               widget.modelType = 1827160461 * posX;
               widget.objectId = -2130857487 * posY;
               widget.nameHash = -1622998555 * depth;
               widget.customModel = null;
               ArchiveLoader3.markDirty(widget, 1481191054);
            } else if (opcode == 5) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 65);
               // Opcode 5 acts only when the value differs from varId: -1 drops the animator,
               // while any other value creates one if absent and inits it with that value; varId
               // is then updated in both cases.
               if (658586657 * packet.value != widget.varId * 1604114769) {
                  if (guard >= 0) {
                     return;
                  }

                  if (658586657 * packet.value != -1) {
                     if (guard >= 0) {
                        throw new IllegalStateException();
                     }

                     if (null == widget.animator) {
                        widget.animator = new WidgetAnimState();
                     }

                     widget.animator.init(packet.value * 658586657, -1471990131);
                  } else {
                     widget.animator = null;
                  }

                  widget.varId = -1760394799 * packet.value;
                  ArchiveLoader3.markDirty(widget, 1481191054);
               }
            } else if (opcode == 6) {
               if (guard >= 0) {
                  return;
               }

               // Opcode 6 unpacks a 15-bit colour with 5 bits each for red (bits 10-14), green
               // (5-9) and blue (0-4).
               int rgb15 = packet.value * 658586657;
               byte red = (byte) (rgb15 >> 10 & 31);
               byte green = (byte) (rgb15 >> 5 & 31);
               byte blue = (byte) (rgb15 & 31);
               // Each 5-bit channel moves to the top of its 8-bit byte: 0x7FFF gives 31 per
               // channel, 31 << 3 = 248, so rgb = 0xF8F8F8.
               int rgb = (blue << 3) + (green << 11) + (red << 19);
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 32);
               if (widget.colour * 2114745659 != rgb) {
                  widget.colour = -227107853 * rgb;
                  ArchiveLoader3.markDirty(widget, 1481191054);
               }
            } else if (opcode == 7) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 5);
               boolean visibleFlag;
               // Opcode 7: visible is true only for a value of 1, and markDirty runs only on a
               // change.
               if (658586657 * packet.value == 1) {
                  if (guard >= 0) {
                     return;
                  }

                  visibleFlag = true;
               } else {
                  visibleFlag = false;
               }

               boolean visible = visibleFlag;
               if (widget.visible != visible) {
                  widget.visible = visible;
                  ArchiveLoader3.markDirty(widget, 1481191054);
               }
            } else if (8 == opcode) {
               if (guard >= 0) {
                  return;
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 81);
               // Opcode 8 skips the packet when roll, pitch and zLevel all match; otherwise all
               // three are stored.
               if (packet.value * 658586657 == 1499420707 * widget.rollAngle && packet.second * 1161625919 == widget.pitchAngle * 469773775) {
                  if (guard >= 0) {
                     return;
                  }

                  if (165888565 * packet.third == widget.zLevel * 1648565635) {
                     continue;
                  }

                  if (guard >= 0) {
                     throw new IllegalStateException();
                  }
               }

               widget.rollAngle = packet.value * 776117483;
               widget.pitchAngle = 1078378897 * packet.second;
               widget.zLevel = packet.third * -1199240217;
               // For a widget with an item (itemId not -1), zLevel is recomputed from itself
               // divided by zoomX when that is positive, else by zoomZ when that is positive; the
               // > 0 tests keep the divisor non-zero, and with neither positive the packet's value
               // stays.
               if (widget.itemId * -258905001 != -1) {
                  if (guard >= 0) {
                     return;
                  }

                  if (-796045767 * widget.zoomX > 0) {
                     widget.zLevel = 1214492768 * widget.zLevel / (widget.zoomX * -796045767) * 1116920107;
                  } else if (widget.zoomZ * 1895834333 > 0) {
                     widget.zLevel = 1116920107 * (1214492768 * widget.zLevel / (widget.zoomZ * 1895834333));
                  }
               }

               ArchiveLoader3.markDirty(widget, 1481191054);
            } else if (9 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 104);
               // Opcode 9 skips the packet when both item id and amount match; otherwise both are
               // stored.
               if (-258905001 * widget.itemId == packet.value * 658586657) {
                  if (1128234347 * widget.itemAmount == 1161625919 * packet.second) {
                     continue;
                  }

                  if (guard >= 0) {
                     throw new IllegalStateException();
                  }
               }

               widget.itemId = packet.value * 14110791;
               widget.itemAmount = packet.second * 155405437;
               ArchiveLoader3.markDirty(widget, 1481191054);
            } else if (opcode == 10) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 3);
               // Opcode 10 skips the packet only when offsetBase, depthStep and yawAngle all
               // match.
               if (packet.value * 658586657 == -980484901 * widget.offsetBase) {
                  if (guard >= 0) {
                     return;
                  }

                  if (821284899 * widget.depthStep == 1161625919 * packet.second && packet.third * 165888565 == 2119007899 * widget.yawAngle) {
                     continue;
                  }
               }

               widget.offsetBase = 1506213299 * packet.value;
               widget.depthStep = -2102718923 * packet.second;
               widget.yawAngle = 438003567 * packet.third;
               ArchiveLoader3.markDirty(widget, 1481191054);
            } else if (11 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 45);
               // Opcode 11 always applies and always marks dirty: animCounter and animTimer reset
               // to 0, startX and startY come from the packet's first two values, and posX and
               // posY are set from them.
               widget.animCounter = 0;
               widget.startX = -906055019 * packet.value;
               widget.posX = -1096207695 * widget.startX;
               widget.animTimer = 0;
               widget.startY = packet.second * -1702927533;
               widget.posY = 1865858257 * widget.startY;
               ArchiveLoader3.markDirty(widget, 1481191054);
            } else if (12 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 49);
               int scrollPos = packet.value * 658586657;
               // Opcode 12 is the only branch here that checks for a null widget, and it acts only
               // on widgets of type 0.
               if (widget != null) {
                  if (guard >= 0) {
                     throw new IllegalStateException();
                  }

                  if (0 == -1371795959 * widget.type) {
                     // Scroll is clamped to [0, scrollHeight - height], upper bound first:
                     // scrollHeight 100, height 40 and a value of 80 give 60, and -5 gives 0; if
                     // scrollHeight is below height, the lower clamp wins and the result is 0.
                     if (scrollPos > widget.scrollHeight * 1578504555 - widget.height * 908189925) {
                        scrollPos = 1578504555 * widget.scrollHeight - 908189925 * widget.height;
                     }

                     if (scrollPos < 0) {
                        if (guard >= 0) {
                           return;
                        }

                        scrollPos = 0;
                     }

                     if (-14097267 * widget.scrollY != scrollPos) {
                        widget.scrollY = scrollPos * 1689353797;
                        ArchiveLoader3.markDirty(widget, 1481191054);
                     }
                  }
               }
            } else if (opcode == 13) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 68);
               // Opcodes 13, 15, 21, 22, 16, 17 and 20 set their field or call their setter with
               // no markDirty call here.
               widget.opacity = packet.value * 636035731;
            } else if (14 == opcode) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               // Opcode 14 does not read target; it sets the static input position from the
               // packet's first two values and marks InputState active.
               InputState.active = true;
               InputState.mouseX = packet.value * 464514461;
               InputState.mouseY = -285032865 * packet.second;
            } else if (15 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 86);
               widget.fontId = packet.value * -419929383;
            } else if (21 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 16);
               widget.bordered = 1 == packet.value * 658586657;
            } else if (22 == opcode) {
               Widget widget = DefinitionLookup.lookup((int) target, (byte) 123);
               widget.transparent = 1 == 658586657 * packet.value;
            } else if (opcode == 16) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 90);
               widget.alpha = packet.value * -284138173;
            } else if (17 == opcode) {
               if (guard >= 0) {
                  throw new IllegalStateException();
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 78);
               // Opcode 17 passes the high 32 bits of target and the first two values narrowed to
               // short into setOffset; opcode 20 does the same with setMode.
               widget.setOffset((int) (target >> 32), (short) (packet.value * 658586657), (short) (1161625919 * packet.second), 2139212134);
            } else if (opcode == 20) {
               if (guard >= 0) {
                  return;
               }

               Widget widget = DefinitionLookup.lookup((int) target, (byte) 43);
               widget.setMode((int) (target >> 32), (short) (658586657 * packet.value), (short) (1161625919 * packet.second), -2063311933);
            }
         }
      } catch (RuntimeException e) {
         // Any RuntimeException from a lookup or update is wrapped with the tag and rethrown,
         // ending the drain.
         throw ErrorReporter.wrapException(e, new StringBuilder().append("rc.gc(").append(')').toString());
      }
   }
}
