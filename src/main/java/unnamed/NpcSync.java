/*
 * Decodes per-NPC update blocks from the client's network buffer and applies them to NPC entities,
 * and holds a few script-op handlers that read arguments from a ScriptState int stack.
 * readNpcUpdates walks client.idList, looks up each NPC in client.entityTable, and reads a
 * variable-width bitmask. It then consumes one block per set bit, in a fixed order. Because the
 * buffer is read sequentially, the order of blocks and the reads inside each block must match the
 * sender exactly. initArchives sizes LruCache2.renderTables by the archive's group count, and
 * runStackOp indexes that table, so initArchives has to run first. An instance only pairs a few
 * per-NPC integers with a SequenceTracker built for its entity.
 */
package unnamed;

public class NpcSync {

   public int slot;
   public int stamp = -600326903;
   public int cycle;
   public int flags;
   public final SequencePlayer tracker;

   /**
    * The tracker is created for the given entity with a false flag. A failure is rethrown wrapped,
    * so the final field is never left unset on an object that is still in use.
    */
   NpcSync(Entity entity) {
      try {
         this.tracker = new SequenceTracker(entity, false);
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.<init>(" + ')');
      }
   }

   /**
    * Takes a component id from the int stack. The upper 16 bits select the group in renderTables,
    * so for example 0x00050003 uses renderTables[5]. A group beyond the size set by initArchives
    * throws, and that exception is wrapped.
    */
   static final void runStackOp(ScriptState state, int guard) {
      try {
         int componentId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         WidgetOps.runWidgetOp(DefinitionLookup.lookup(componentId, (byte)90), LruCache2.renderTables[componentId >> 16], state, 518805515);
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.jj(" + ')');
      }
   }

   /**
    * The script value is 1-based: a value of 3 selects entry 2. Only values 1 to 10 reach
    * setCacheEntry. Anything else throws a RuntimeException, which is wrapped, unless guard is at
    * most -117934955, in which case a non-negative entry returns without effect.
    */
   static final void applyWidgetEntry(Widget widget, byte[] primary, byte[] secondary, ScriptState state, int guard) {
      try {
         int entry = state.intStack[(state.intStackSize -= -1158629699) * -117934955] - 1;
         if(entry >= 0) {
            if(guard <= -117934955) {
               return;
            }

            if(entry <= 9) {
               ByteReader.setCacheEntry(widget, entry, primary, secondary, state, 2144081629);
               return;
            }
         }

         throw new RuntimeException();
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.jw(" + ')');
      }
   }

   /**
    * Mode 1 turns on disableAcceleration and mode 3 turns on fallbackRenderer. Any other mode
    * changes nothing, and neither flag is ever cleared here.
    */
   static final void checkModeFlags(ScriptState state, int guard) {
      try {
         if(1 == 1801827595 * GameMode.mode) {
            ClientSettingsPresets.disableAcceleration = true;
         } else if(GameMode.mode * 1801827595 == 3) {
            if(guard <= -236371117) {
               return;
            }

            ClientSettingsPresets.fallbackRenderer = true;
         }

      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.arc(" + ')');
      }
   }

   /**
    * Each NPC id must already be in entityTable, since a missing entry fails on the cast or
    * dereference and the exception is wrapped. Every guard check that returns or throws leaves the
    * buffer part-way through an NPC's blocks.
    */
   static final void readNpcUpdates(int guard) {
      try {
         Buffer buffer = client.netStream.inBuffer;

         for(int index = 0; index < -1924519135 * client.idCount; ++index) {
            int npcId = client.idList[index];
            Npc2 npc = (Npc2)((CacheNode2)client.entityTable.get(npcId)).value;
            // This unsigned short is read and discarded, but it must still be consumed to keep the
            // later reads aligned.
            buffer.readUShort((byte)-14);
            // The mask grows one byte at a time. Bit 16 brings a second byte into bits 8–15, bit
            // 512 brings a third byte into bits 16–23, and bit 262144 brings a fourth byte into
            // bits 24–31. For example, a first byte of 0x10 and a second byte of 0x02 give 0x210,
            // whose bit 512 then asks for a third byte. The bytes never overlap, so += acts like
            // OR.
            int mask = buffer.readUByte((byte)-90);
            if((mask & 16) != 0) {
               mask += buffer.readUByte((byte)6) << 8;
            }

            if(0 != (mask & 512)) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               mask += buffer.readUByte((byte)-36) << 16;
            }

            if((mask & 262144) != 0) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               mask += buffer.readUByte((byte)-12) << 24;
            }

            // This is an effect block for channel 3. An id of 65535 becomes -1. The settings byte
            // packs the slot in bits 0–2, the rotation in bits 3–6 (15 becomes -1) and a flag in
            // bit 7. For example, 154 (0x9A) gives slot 2, rotation 3 and flag true. The blocks
            // for bits 33554432, 4 and 32768 use the same layout with different read variants for
            // channels 2, 0 and 1.
            if((mask & 16777216) != 0) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               int effectId = buffer.readUShort((byte)-87);
               int effectData = buffer.readInt(-1468667560);
               if(65535 == effectId) {
                  effectId = -1;
               }

               int settings = buffer.readByteValue((byte)38);
               int effectSlot = settings & 7;
               int effectRotation = settings >> 3 & 15;
               if(effectRotation == 15) {
                  effectRotation = -1;
               }

               boolean flag;
               if((settings >> 7 & 1) == 1) {
                  if(guard >= 1233233316) {
                     throw new IllegalStateException();
                  }

                  flag = true;
               } else {
                  flag = false;
               }

               boolean alternate = flag;
               npc.applyAnim(effectId, effectData, effectSlot, effectRotation, alternate, 3, 1044470883);
            }

            // The count is the unsigned byte at the adjusted buffer position. Each entry then
            // reads an index byte, an int and a medium, in that order, for setSlot.
            if(0 != (mask & 2097152)) {
               int count = buffer.data[(buffer.position -= 2044845443) * 126215893 - 1] & 255;

               for(int entry = 0; entry < count; ++entry) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  int slotIndex = buffer.readByteValue((byte)96);
                  int slotValue = buffer.readInt(-703711041);
                  int slotExtra = buffer.readMedium(-305596759);
                  npc.setSlot(slotIndex, slotValue, slotExtra, 1632331999);
               }
            }

            // Model override. The array sizes come from the NPC's current definition, not from the
            // buffer, so the sender's lists must match that definition's lengths. This block runs
            // before the bit 2 definition change, so it always uses the old definition. If bit 0
            // of settings is set, the cache is cleared and nothing more is read.
            if((mask & 2048) != 0) {
               int modelCount = npc.definition.models.length;
               int recolourCount = 0;
               if(npc.definition.recolourTo != null) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  recolourCount = npc.definition.recolourTo.length;
               }

               int retextureCount = 0;
               if(null != npc.definition.retextureTo) {
                  retextureCount = npc.definition.retextureTo.length;
               }

               int settings = buffer.readByteValue((byte)82);
               if((settings & 1) == 1) {
                  npc.animCache = null;
               } else {
                  // The position is moved by a fixed amount before the optional lists are read.
                  buffer.position += 205276410;
                  int[] models = null;
                  float[] scales = null;
                  int[][] translations = (int[][])null;
                  int[][] rotations = (int[][])null;
                  // Bit 1 sends one big-smart id per model. Bit 4 adds a scale and three signed
                  // translation and rotation shorts, but only for models whose id is not -1.
                  // Without bit 1, bit 4 reads nothing.
                  if((settings & 2) == 2) {
                     if(guard >= 1233233316) {
                        return;
                     }

                     models = new int[modelCount];
                     if((settings & 16) == 16) {
                        scales = new float[modelCount];
                        translations = new int[modelCount][3];
                        rotations = new int[modelCount][3];
                     }

                     for(int model = 0; model < modelCount; ++model) {
                        if(guard >= 1233233316) {
                           throw new IllegalStateException();
                        }

                        models[model] = buffer.readBigSmart(1262577587);
                        if((settings & 16) == 16) {
                           if(guard >= 1233233316) {
                              return;
                           }

                           if(models[model] != -1) {
                              scales[model] = buffer.readFloat(-1798996749);

                              for(int axis = 0; axis < 3; ++axis) {
                                 if(guard >= 1233233316) {
                                    return;
                                 }

                                 translations[model][axis] = buffer.readSignedShort((byte)60);
                              }

                              for(int axis = 0; axis < 3; ++axis) {
                                 rotations[model][axis] = buffer.readSignedShort((byte)119);
                              }
                           }
                        }
                     }
                  }

                  short[] recolours = null;
                  // Bit 2 sends recolours and bit 3 sends retextures. When the definition has no
                  // such array, the count is zero and an empty array is built.
                  if(4 == (settings & 4)) {
                     recolours = new short[recolourCount];

                     for(int colour = 0; colour < recolourCount; ++colour) {
                        recolours[colour] = (short)buffer.readShortValue(-1832620050);
                     }
                  }

                  short[] retextures = null;
                  if((settings & 8) == 8) {
                     if(guard >= 1233233316) {
                        throw new IllegalStateException();
                     }

                     retextures = new short[retextureCount];

                     for(int texture = 0; texture < retextureCount; ++texture) {
                        retextures[texture] = (short)buffer.readByteSigned((byte)8);
                     }
                  }

                  // Npc2.hashSalt is changed on every build, so the key changes from one cache to
                  // the next.
                  long key = (Npc2.hashSalt -= 1114225449) * 2094591719 - 1;
                  npc.animCache = new ScriptBuffer(key, models, scales, translations, rotations, recolours, retextures);
               }
            }

            // The 65535 sentinel is replaced by a fixed stored value instead of being kept.
            if((mask & 4096) != 0) {
               npc.sizeOverride = buffer.readUShortC((byte)-86) * -1162817211;
               if(npc.sizeOverride * 1170807181 == '\uffff') {
                  npc.sizeOverride = 1162817211;
               }
            }

            // A spot animation id of 65535 is stored as a fixed replacement value, in the same way
            // as the size override.
            if(0 != (mask & 32)) {
               if(guard >= 1233233316) {
                  return;
               }

               npc.spotAnimId = buffer.readShortValue(93358421) * 149731659;
               if(65535 == npc.spotAnimId * 1136527459) {
                  npc.spotAnimId = -149731659;
               }
            }

            // When the top two bits of a 16-bit id are set, another unsigned short becomes its low
            // half. For example, 0xC012 followed by 0x0034 gives 0xC0120034. Every id, short or
            // long, is followed by an unsigned short value.
            if(0 != (mask & 1024)) {
               int overlayCount = buffer.readUByte((byte)88);
               int[] overlayIds = new int[overlayCount];
               int[] overlayValues = new int[overlayCount];

               for(int overlay = 0; overlay < overlayCount; ++overlay) {
                  int overlayId = buffer.readShortValue(-2113786582);
                  if((overlayId & '\uc000') == '\uc000') {
                     if(guard >= 1233233316) {
                        throw new IllegalStateException();
                     }

                     overlayIds[overlay] = overlayId << 16 | buffer.readUShort((byte)-116);
                  } else {
                     overlayIds[overlay] = overlayId;
                  }

                  overlayValues[overlay] = buffer.readUShort((byte)-59);
               }

               npc.setOverlayArrays(overlayIds, overlayValues, 1752964473);
            }

            // An empty name falls back to the definition's name. A name equal to the definition's
            // is replaced with the definition's own String object. The same bit also decides the
            // flag passed in the bit 2 block further down.
            if(0 != (mask & 524288)) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               npc.displayName = buffer.readString(1703023179);
               if(!"".equals(npc.displayName)) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  if(npc.displayName.equals(npc.definition.name)) {
                     if(guard >= 1233233316) {
                        throw new IllegalStateException();
                     }

                     npc.displayName = npc.definition.name;
                  }
               } else {
                  npc.displayName = npc.definition.name;
               }
            }

            // Four big-smart values and a flags byte, passed to Renderer.applyTargetSlots with
            // true.
            if((mask & 8) != 0) {
               if(guard >= 1233233316) {
                  return;
               }

               int[] states = new int[4];

               for(int state = 0; state < 4; ++state) {
                  if(guard >= 1233233316) {
                     throw new IllegalStateException();
                  }

                  states[state] = buffer.readBigSmart(1262577587);
               }

               int stateFlags = buffer.readByteValue((byte)110);
               Renderer.applyTargetSlots(npc, states, stateFlags, true, -1996554240);
            }

            // Head model block. It has the same settings layout as the bit 2048 block but no
            // transforms, and its counts come from headModels. Its lists are read in full so that
            // later blocks stay aligned, whether or not the result is kept.
            if((mask & 65536) != 0) {
               if(guard >= 1233233316) {
                  return;
               }

               int modelCount = npc.definition.headModels.length;
               int recolourCount = 0;
               if(null != npc.definition.recolourTo) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  recolourCount = npc.definition.recolourTo.length;
               }

               int retextureCount = 0;
               if(null != npc.definition.retextureTo) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  retextureCount = npc.definition.retextureTo.length;
               }

               int settings = buffer.readByteValue((byte)116);
               if((settings & 1) != 1) {
                  buffer.position += 205276410;
                  int[] models = null;
                  if(2 == (settings & 2)) {
                     models = new int[modelCount];

                     for(int model = 0; model < modelCount; ++model) {
                        if(guard >= 1233233316) {
                           return;
                        }

                        models[model] = buffer.readBigSmart(1262577587);
                     }
                  }

                  short[] recolours = null;
                  if((settings & 4) == 4) {
                     recolours = new short[recolourCount];

                     for(int colour = 0; colour < recolourCount; ++colour) {
                        if(guard >= 1233233316) {
                           throw new IllegalStateException();
                        }

                        recolours[colour] = (short)buffer.readUShort((byte)-109);
                     }
                  }

                  short[] retextures = null;
                  if((settings & 8) == 8) {
                     retextures = new short[retextureCount];

                     for(int texture = 0; texture < retextureCount; ++texture) {
                        retextures[texture] = (short)buffer.readShortValue(57865629);
                     }
                  }

                  // Npc2.hashKey is changed on every pass through this branch, just as hashSalt is
                  // for the body models.
                  long key = (Npc2.hashKey -= 1536531385) * -977664649 - 1;
                  new ScriptBuffer(key, models, null, (int[][])null, (int[][])null, recolours, retextures);
               }
            }

            if(0 != (mask & 64)) {
               npc.standAnim = buffer.readUShort((byte)-125) * -1539572321;
               npc.walkAnim = buffer.readUShortC((byte)-17) * 1231098693;
            }

            // Forced movement. The four coordinate offsets are relative to the NPC's current tile
            // (pathX[0] and pathZ[0]), and the start and end cycles are relative to
            // client.waveCounter. Afterwards the path count is reset to a fixed value and step
            // progress to 0.
            if(0 != (mask & 256)) {
               npc.startX = buffer.readByteOffset((byte)1) * 1518672889;
               npc.startY = buffer.readByteB(126215893) * 1268198917;
               npc.startZ = buffer.readByteOffset((byte)1) * 1537008027;
               npc.endX = buffer.readByteC(-1689772852) * 2013575177;
               npc.moveStartCycle = (buffer.readByteSigned((byte)8) + client.waveCounter * -1041861617) * -1307776953;
               npc.moveEndCycle = (buffer.readShortValue(344641804) + -1041861617 * client.waveCounter) * -1530170341;
               npc.speed = buffer.readShortValue(-1819157273) * 833530137;
               npc.startX += 1518672889 * npc.pathX[0];
               npc.startY += npc.pathZ[0] * 1268198917;
               npc.startZ += 1537008027 * npc.pathX[0];
               npc.endX += npc.pathZ[0] * 2013575177;
               npc.pathCount = 711644943;
               npc.stepProgress = 0;
            }

            // Effect block for channel 2. It reads a C-variant id and a C-variant int.
            if((mask & 33554432) != 0) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               int effectId = buffer.readUShortC((byte)-42);
               int effectData = buffer.readIntC(1514230137);
               if(65535 == effectId) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  effectId = -1;
               }

               int settings = buffer.readUByte((byte)59);
               int effectSlot = settings & 7;
               int effectRotation = settings >> 3 & 15;
               if(effectRotation == 15) {
                  effectRotation = -1;
               }

               npc.applyAnim(effectId, effectData, effectSlot, effectRotation, 1 == (settings >> 7 & 1), 2, 1044470883);
            }

            // Effect block for channel 0. It reads a B-variant int.
            if(0 != (mask & 4)) {
               if(guard >= 1233233316) {
                  return;
               }

               int effectId = buffer.readUShort((byte)-9);
               int effectData = buffer.readIntB(-2030140644);
               if(65535 == effectId) {
                  effectId = -1;
               }

               int settings = buffer.readByteValue((byte)35);
               int effectSlot = settings & 7;
               int effectRotation = settings >> 3 & 15;
               if(effectRotation == 15) {
                  effectRotation = -1;
               }

               boolean flag;
               if((settings >> 7 & 1) == 1) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  flag = true;
               } else {
                  flag = false;
               }

               boolean alternate = flag;
               npc.applyAnim(effectId, effectData, effectSlot, effectRotation, alternate, 0, 1044470883);
            }

            // Effect block for channel 1. The character literal is bit 32768.
            if(0 != (mask & '耀')) {
               int effectId = buffer.readUShortC((byte)-12);
               int effectData = buffer.readInt(-1653556885);
               if(65535 == effectId) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  effectId = -1;
               }

               int settings = buffer.readUByteC((byte)-12);
               int effectSlot = settings & 7;
               int effectRotation = settings >> 3 & 15;
               if(15 == effectRotation) {
                  effectRotation = -1;
               }

               npc.applyAnim(effectId, effectData, effectSlot, effectRotation, 1 == (settings >> 7 & 1), 1, 1044470883);
            }

            // Hits come first, then bars. A hit type of 32767 starts the extended form, with a
            // real type, an amount and a second type and amount. A type of 32766 means type -1
            // with a single-byte amount. Any other type has one unsigned short amount. A delay
            // follows every hit, and each hit is stamped with the current wave counter.
            if((mask & 128) != 0) {
               int hitCount = buffer.readUByte((byte)74);
               if(hitCount > 0) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  for(int hit = 0; hit < hitCount; ++hit) {
                     int secondaryType = -1;
                     int unusedValue = -1;
                     int secondaryAmount = -1;
                     int type = buffer.readUShortB(-986473884);
                     int amount;
                     if(type == 32767) {
                        type = buffer.readUShortB(-480511698);
                        amount = buffer.readUShortB(102390962);
                        secondaryType = buffer.readUShortB(1315860963);
                        secondaryAmount = buffer.readUShortB(1571220088);
                     } else if(32766 != type) {
                        amount = buffer.readUShortB(-725526031);
                     } else {
                        type = -1;
                        amount = buffer.readByteValue((byte)8);
                     }

                     int delay = buffer.readUShortB(-1077314450);
                     npc.addHit(type, amount, secondaryType, secondaryAmount, -1041861617 * client.waveCounter, delay, 1993976521);
                  }
               }

               // For each bar, a duration of 32767 clears that bar id. Otherwise a delay and a
               // start byte follow. An end byte is read only when the duration is positive, and a
               // zero duration uses the start as the end.
               int barCount = buffer.readByteValue((byte)45);
               if(barCount > 0) {
                  for(int bar = 0; bar < barCount; ++bar) {
                     int barId = buffer.readUShortB(275165727);
                     int barDuration = buffer.readUShortB(2145330470);
                     if(barDuration != 32767) {
                        if(guard >= 1233233316) {
                           throw new IllegalStateException();
                        }

                        int barDelay = buffer.readUShortB(1160790528);
                        int barStart = buffer.readByteValue((byte)115);
                        int barEnd;
                        if(barDuration > 0) {
                           barEnd = buffer.readByteValue((byte)2);
                        } else {
                           barEnd = barStart;
                        }

                        npc.addHitSplat(barId, -1041861617 * client.waveCounter, barDuration, barDelay, barStart, barEnd, 1011836973);
                     } else {
                        npc.clearHit(barId, -1504269008);
                     }
                  }
               }
            }

            // Adds typed params to the existing store, keeping entries already present. Each type
            // id here is a plain byte, whereas the bit 1048576 block clears the store first and
            // reads smart type ids.
            if(0 != (mask & 4194304)) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               buffer.position += 205276410;
               int count = buffer.data[(buffer.position -= 2044845443) * 126215893 - 1] & 255;

               for(int entry = 0; entry < count; ++entry) {
                  if(guard >= 1233233316) {
                     throw new IllegalStateException();
                  }

                  int typeId = buffer.readByteValue((byte)52);
                  ValueType valueType = (ValueType)DefinitionLoader.findById(ValueType.valuesCopy(-1048800236), typeId, (short)682);
                  DecodedItem item = DefinitionRegistry.paramCodec.readTyped(buffer, valueType, (byte)9);
                  npc.paramStore.put(1459219943 * item.key, item.value, (byte)19);
               }
            }

            // Parallel arrays of size hitCount, each entry read as a big-smart id, a byte type and
            // an unsigned short value.
            if((mask & 8192) != 0) {
               int hitCount = buffer.readUByte((byte)-53);
               int[] hitIds = new int[hitCount];
               int[] hitTypes = new int[hitCount];
               int[] hitValues = new int[hitCount];

               for(int hit = 0; hit < hitCount; ++hit) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  hitIds[hit] = buffer.readBigSmart(1262577587);
                  hitTypes[hit] = buffer.readByteValue((byte)90);
                  hitValues[hit] = buffer.readUShort((byte)-19);
               }

               ComponentView.applyHitData(npc, hitIds, hitTypes, hitValues, 1612765643);
            }

            if(0 != (mask & 1)) {
               npc.showOverheadText(buffer.readString(1703023179), 0, 0, (byte)45);
            }

            // Tint colour components and strength, with start and end cycles offset from
            // client.waveCounter.
            if((mask & 131072) != 0) {
               if(guard >= 1233233316) {
                  throw new IllegalStateException();
               }

               npc.tintHue = buffer.readByteC(-1660350424);
               npc.tintSaturation = buffer.readByteD((byte)-55);
               npc.tintLightness = buffer.readByteD((byte)-20);
               npc.tintAmount = (byte)buffer.readByteValue((byte)115);
               npc.tintStartCycle = (-1041861617 * client.waveCounter + buffer.readUShort((byte)-122)) * -1176327575;
               npc.tintEndCycle = (client.waveCounter * -1041861617 + buffer.readByteSigned((byte)8)) * -966799099;
            }

            // Definition change. If the old definition has a colour override, the NPC state is
            // reset before the new one is applied. The second argument is true only when no name
            // block (bit 524288) came in this update, and the third is true only when bit 8388608
            // is clear. Size and renderFlags are then taken from the new definition.
            if(0 != (mask & 2)) {
               if(npc.definition.hasColourOverride((byte)-6)) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  NpcStateResetter.reset(npc, -732932741);
               }

               ScriptDefinition definition = Renderer.defaultBuffer.getDefinition(buffer.readBigSmart(1262577587), (short)-19624);
               boolean flag;
               if((mask & 524288) == 0) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  flag = true;
               } else {
                  flag = false;
               }

               npc.applyDefinitionChecked(definition, flag, (mask & 8388608) == 0, 251534677);
               npc.setSize(-898234711 * npc.definition.size, 1657655048);
               npc.renderFlags = 297042755 * (-1671088437 * npc.definition.rotationSpeed << 3);
               if(npc.definition.hasColourOverride((byte)-122)) {
                  if(guard >= 1233233316) {
                     return;
                  }

                  WindowUpdater.update(npc.plane, npc.pathX[0], npc.pathZ[0], 0, null, npc, null, (byte)60);
               }
            }

            // The 65535 sentinel falls back to a value derived from the definition's combatLevel.
            // That is the definition already replaced by the bit 2 block when it was present.
            if((mask & 8388608) != 0) {
               npc.modelIndex = buffer.readShortValue(1686132964) * -108810307;
               if(-1519287403 * npc.modelIndex == '\uffff') {
                  npc.modelIndex = -333751533 * npc.definition.combatLevel;
               }
            }

            // Replaces all params: the store is cleared before the new entries are read.
            if(0 != (mask & 1048576)) {
               npc.paramStore.clear((short)7461);
               buffer.position += 205276410;
               int count = buffer.data[(buffer.position -= 2044845443) * 126215893 - 1] & 255;

               for(int entry = 0; entry < count; ++entry) {
                  if(guard >= 1233233316) {
                     throw new IllegalStateException();
                  }

                  int typeId = buffer.readSmartValue(454216459);
                  ValueType valueType = (ValueType)DefinitionLoader.findById(ValueType.valuesCopy(-1022608976), typeId, (short)-5739);
                  DecodedItem item = DefinitionRegistry.paramCodec.readTyped(buffer, valueType, (byte)76);
                  npc.paramStore.put(item.key * 1459219943, item.value, (byte)98);
               }
            }
         }

      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.je(" + ')');
      }
   }

   /**
    * Stores the archive references used elsewhere and sizes renderTables and loadedFlags to the
    * archive's group count, so group ids from 0 to count-1 are valid indexes. Calling it again
    * replaces both arrays and discards anything loaded into them.
    */
   public static void initArchives(ArchiveStore archive, ArchiveStore widgetArchiveA, ArchiveStore widgetArchiveB, ArchiveStore extraArchive, byte guard) {
      try {
         XpTable.archive = archive;
         Widget.widgetArchiveA = widgetArchiveA;
         Widget.widgetArchiveB = widgetArchiveB;
         LruCache2.renderTables = new WidgetList[XpTable.archive.getGroupCount(685512712)];
         BaseEffect.loadedFlags = new boolean[XpTable.archive.getGroupCount(1927234844)];
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pn.o(" + ')');
      }
   }

}
