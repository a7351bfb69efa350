/*
 * Decodes a definition record from an archive file into three id arrays and two int fields, and
 * also holds static helpers for scripts and the frame loop. The constructor seeds flags and scale,
 * reads a file whose id comes from FontRenderer.current, and passes a ByteBuffer2 over its bytes
 * to decodeFields, which reads opcodes until 0. readFieldsPlain and readFieldsCompact parse the
 * same stream. The static helpers write values into a ScriptState int stack, run one frame of
 * client update from shared client state, or test text as a base-10 number, and none of them
 * touches the decoder's fields.
 */
package unnamed;

public class DefinitionDecoder {

   /**
    * Opcode that ends a record in all three readers.
    */
   public static final int TAG_END = 0;
   /**
    * Opcode that starts the modelIds list.
    */
   public static final int TAG_ONE = 1;
   /**
    * No reader here has a branch for opcode 2, so it is skipped like any unknown opcode and
    * consumes no bytes.
    */
   static final int TAG_TWO = 2;
   /**
    * Set by opcode 3. The constructor seeds it first, so a record without opcode 3 keeps that
    * seed.
    */
   public int flags;
   /**
    * Filled by opcode 6, and stays null when the record has no opcode 6.
    */
   public int[] extraIds;
   /**
    * Set by opcode 4, with the same seeding rule as flags.
    */
   public int scale;
   /**
    * Filled by opcode 5, and stays null when the record has no opcode 5.
    */
   public int[] colorIds;
   /**
    * Filled by opcode 1. The constructor rejects a record that leaves it null.
    */
   public int[] modelIds;
   public static String defaultName;

   public DefinitionDecoder(ArchiveStore archive) {
      try {
         // The seeds must come before decoding: a later opcode 3 or 4 overwrites them, and an
         // absent one leaves them in place.
         this.flags = -779865217;
         this.scale = 1366804713;
         // The file id is derived from FontRenderer.current.id, so that static must be set before
         // any instance is built.
         byte[] data = archive.readFile(FontRenderer.current.id * -1253961745, 395671195);
         // Guard 89 is positive, so none of the guard checks in decodeFields can throw during
         // construction.
         this.decodeFields(new ByteBuffer2(data), (byte)89);
         // A count of 0 for opcode 1 still creates an empty array, which passes this check; only a
         // record with no opcode 1 at all fails here.
         if(null == this.modelIds) {
            throw new RuntimeException("");
         }
      } catch (RuntimeException e) {
         // Any RuntimeException, including the one thrown just above, is rethrown through
         // MapRegionLoader.wrapException with a tag for this constructor.
         throw MapRegionLoader.wrapException(e, "tl.<init>(" + ')');
      }
   }

   /**
    * Reads opcodes until 0. Opcodes 1, 5 and 6 read a count and then that many values, and 3 and 4
    * read one value. Any other opcode consumes nothing, so the next byte is read as an opcode. A
    * repeated opcode replaces the earlier value. A guard at or below zero makes opcodes 4 and 5
    * throw.
    */
   void decodeFields(ByteBuffer2 buffer, byte guard) {
      try {
         while(true) {
            int opcode = buffer.readUByte2((byte)-14);
            if(opcode == TAG_END) {
               break;
            }

            int i;
            if(opcode == TAG_ONE) {
               // Each opcode 1 allocates a fresh array, so a second opcode 1 discards the ids read
               // by the first.
               this.modelIds = new int[buffer.readUByte2((byte)31)];

               for(i = 0; i < this.modelIds.length; ++i) {
                  this.modelIds[i] = buffer.readUByte2((byte)76);
                  // An id of 2 throws when guard is at or below zero; every other id, including 0,
                  // is stored unchecked.
                  if(this.modelIds[i] != 0 && 2 == this.modelIds[i] && guard <= 0) {
                     throw new IllegalStateException();
                  }
               }
            } else {
               if(opcode == 3) {
                  this.flags = buffer.readUByte2((byte)-32) * 779865217;
                  // continue goes straight to the next opcode; the branches without it reach the
                  // end of the loop body, which has the same effect.
                  continue;
               }

               if(4 == opcode) {
                  if(guard <= 0) {
                     throw new IllegalStateException();
                  }

                  this.scale = buffer.readUByte2((byte)-23) * -1366804713;
                  continue;
               }

               if(5 == opcode) {
                  if(guard <= 0) {
                     throw new IllegalStateException();
                  }

                  this.colorIds = new int[buffer.readUByte2((byte)30)];

                  for(i = 0; i < this.colorIds.length; ++i) {
                     if(guard <= 0) {
                        return;
                     }

                     this.colorIds[i] = buffer.readUByte2((byte)-59);
                  }
               } else if(6 == opcode) {
                  this.extraIds = new int[buffer.readUByte2((byte)79)];

                  for(i = 0; i < this.extraIds.length; ++i) {
                     this.extraIds[i] = buffer.readUByte2((byte)-24);
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         // Failures from the buffer or from the guard checks are wrapped with a tag for this
         // method.
         throw MapRegionLoader.wrapException(e, "tl.o(" + ')');
      }
   }

   /**
    * Same format as decodeFields, without the guard checks. readFieldsCompact is identical, and all
    * three must agree on the opcodes.
    */
   void readFieldsPlain(ByteBuffer2 buffer) {
      while(true) {
         int opcode = buffer.readUByte2((byte)44);
         if(opcode == TAG_END) {
            return;
         }

         if(opcode == TAG_ONE) {
            // Unlike decodeFields, an id of 2 is stored here without any check.
            this.modelIds = new int[buffer.readUByte2((byte)31)];

            for(int i = 0; i < this.modelIds.length; ++i) {
               this.modelIds[i] = buffer.readUByte2((byte)35);
               if(this.modelIds[i] == 0 || 2 == this.modelIds[i]) {
                  ;
               }
            }
         } else if(opcode == 3) {
            this.flags = 779865217 * buffer.readUByte2((byte)43);
         } else if(4 == opcode) {
            this.scale = buffer.readUByte2((byte)47) * -1366804713;
         } else if(5 == opcode) {
            this.colorIds = new int[buffer.readUByte2((byte)-21)];

            for(int i = 0; i < this.colorIds.length; ++i) {
               this.colorIds[i] = buffer.readUByte2((byte)11);
            }
         } else if(6 == opcode) {
            this.extraIds = new int[buffer.readUByte2((byte)15)];

            for(int i = 0; i < this.extraIds.length; ++i) {
               this.extraIds[i] = buffer.readUByte2((byte)-38);
            }
         }
      }
   }

   void readFieldsCompact(ByteBuffer2 buffer) {
      while(true) {
         int opcode = buffer.readUByte2((byte)-65);
         if(opcode == TAG_END) {
            return;
         }

         if(opcode == TAG_ONE) {
            this.modelIds = new int[buffer.readUByte2((byte)8)];

            for(int i = 0; i < this.modelIds.length; ++i) {
               this.modelIds[i] = buffer.readUByte2((byte)36);
               if(this.modelIds[i] == 0 || 2 == this.modelIds[i]) {
                  ;
               }
            }
         } else if(opcode == 3) {
            this.flags = 779865217 * buffer.readUByte2((byte)93);
         } else if(4 == opcode) {
            this.scale = buffer.readUByte2((byte)-31) * -1366804713;
         } else if(5 == opcode) {
            this.colorIds = new int[buffer.readUByte2((byte)-79)];

            for(int i = 0; i < this.colorIds.length; ++i) {
               this.colorIds[i] = buffer.readUByte2((byte)44);
            }
         } else if(6 == opcode) {
            this.extraIds = new int[buffer.readUByte2((byte)30)];

            for(int i = 0; i < this.extraIds.length; ++i) {
               this.extraIds[i] = buffer.readUByte2((byte)-24);
            }
         }
      }
   }

   /**
    * Lowers intStackSize by a fixed step, converts the new size back to a slot, and writes there a
    * value derived from KvConstants.recoveryDays.
    */
   static final void pushStoredValue(ScriptState state, int guard) {
      try {
         // The size field is updated before the index is computed, and the slot is one below the
         // converted new size.
         state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = 324888195 * KvConstants.recoveryDays;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tl.aro(" + ')');
      }
   }

   /**
    * Uses the same stack write as pushStoredValue, with the value taken from
    * ItemHandler.selectedSlot.
    */
   static final void pushSelectedSlot(ScriptState state, byte guard) {
      try {
         state.intStack[-117934955 * (state.intStackSize -= 1158629699) - 1] = -1919158779 * ItemHandler.selectedSlot;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tl.alm(" + ')');
      }
   }

   static final void redrawGameFrame(long elapsed) {
      try {
         // Mode work runs only while client.world has an entry at its head. Converted modes 4 and
         // 6 render the frame, mode 2 only updates camera smoothing, and any other mode does
         // neither.
         if(client.world.peek(-376027542) != null) {
            if(4 == 1225671807 * Transform.mode || Transform.mode * 1225671807 == 6) {
               ArchiveStore.renderFrame(elapsed);
            } else if(2 == 1225671807 * Transform.mode) {
               ViewportController.updateCameraSmoothing(elapsed);
            }
         }

         Batch.apply(ActionDispatcher.instance, -1041861617 * client.waveCounter);
         // A pending scene id other than -1 closes that interface before the dirty flags are
         // copied.
         if(client.pendingSceneId * -1035837083 != -1) {
            SequenceTask.closeInterface(client.pendingSceneId * -1035837083, -1862058093);
         }

         // Copies the first dirtyCount flags into hiddenFlags and clears them, so the marks from
         // this frame become the previous set.
         for(int i = 0; i < client.dirtyCount * 62049053; ++i) {
            client.hiddenFlags[i] = client.dirtyFlags[i];
            client.dirtyFlags[i] = false;
         }

         client.lastCycle = client.waveCounter * 1723999551;
         ClientSettingsPresets.storeDisplayDimensions(-1, -1, 1581591503);
         // A pending scene also zeroes dirtyCount and resets Pathing after the copy, so the next
         // frame starts with no dirty entries.
         if(-1035837083 * client.pendingSceneId != -1) {
            client.dirtyCount = 0;
            Pathing.reset(-1641541248);
         }

         ActionDispatcher.instance.flush();
         Cursor.update(ActionDispatcher.instance, -1405039540);
         // The active id falls back in order: the Lookup result, then client.hoverOption, then
         // client.currentPlane, each used only when the one before it is -1.
         int activeId = Lookup.lookup(1292235730);
         if(-1 == activeId) {
            activeId = client.hoverOption * 1203991057;
         }

         if(activeId == -1) {
            activeId = client.currentPlane * -2054876221;
         }

         Cache.setActive(activeId, 62871476);
         // The focus size is shifted left by 8 and added to both coordinates; for example, a size
         // of 1 adds 256 to x and to y.
         int sizeOffset = ViewportState.focus.getSize((byte)49) << 8;
         Point2 focusPos = ViewportState.focus.getTransform().translation;
         // The focus is cast to Npc to read its plane, so a focus of any other type throws
         // ClassCastException, which is wrapped below.
         InputState.setTarget(((Npc) ViewportState.focus).plane, (int)focusPos.x + sizeOffset, (int)focusPos.y + sizeOffset, client.accumulator * 1350370713, -41350298);
         // accumulator is passed to InputState and then zeroed, so each call hands on only what
         // built up since the previous one.
         client.accumulator = 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tl.hj(" + ')');
      }
   }

   /**
    * Tests text as a base-10 number through LruCache2.tryParseRadix, passing true for its boolean
    * argument.
    */
   public static boolean tryParseRadixCheck(CharSequence text, int guard) {
      try {
         return LruCache2.tryParseRadix(text, 10, true, (byte)41);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tl.t(" + ')');
      }
   }
}
