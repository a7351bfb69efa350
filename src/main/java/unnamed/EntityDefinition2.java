/*
 * Decodes a requirement definition from a ByteBuffer2 opcode stream and tests it against values
 * read through an IntAccessor. The read loops fetch one opcode byte at a time and pass it to a
 * readOpcode method until a 0 opcode ends the record. Each opcode fills one group of fields, such
 * as level pairs, item ids, skill ranges, varbit ranges or the param table. After decoding, one of
 * the ensureTitle methods copies name into title when no title was read. The meets* and hasAny*
 * methods then cast the accessor to StatAccessor or FrameSource, read values and compare them with
 * the decoded bounds; the item and total checks go through requirementLookup, which must be set
 * before they run.
 */
package unnamed;

/**
 * Array fields stay null until their opcode is decoded. The all-requirements checks treat a null
 * group as no condition and pass it. The single-index checks return false for a null group.
 */
public class EntityDefinition2 {
   /**
    * Filled by opcode 19 together with varbitMins, varbitMaxs and varbitLabels, all of one length.
    * Entry i passes when the value read for varbitIds[i] lies in the inclusive range
    * [varbitMins[i], varbitMaxs[i]].
    */
   public int[] varbitIds;
   public String name;
   /**
    * Filled by opcode 13. Each id is resolved through requirementLookup, and the definition it
    * returns must report a count-above match for the item to pass.
    */
   public int[] itemIds;
   /**
    * Pairs from opcode 14. Element [0] is the key given to lookupWithFlag, and element [1] is the
    * minimum the returned value must reach.
    */
   public int[][] levelRequirements;
   public String[] skillLabels;
   /**
    * Rows of three ints from opcode 3: a key for findKey, then two thresholds. The
    * hasAnyCountAbove family compares against column 2, while hasAnyCheckAtLeast and
    * hasAnyCountAtLeast compare against column 1.
    */
   int[][] skillChecks;
   /**
    * Holds the opcode 7 byte multiplied by a fixed constant, not the raw byte. It is 0 when the
    * opcode is absent.
    */
   public int membersWeight;
   public boolean membersOnly;
   /**
    * Same three-column layout as skillChecks, but the key is resolved with getDecoder and the
    * value is read with readKeyIntAt instead of findKey and readIntAt.
    */
   int[][] varpChecks;
   /**
    * Filled by opcode 10 as a count byte followed by that many ints from readIntBE.
    */
   int[] extraValues;
   /**
    * Holds the opcode 6 byte multiplied by a fixed constant. It is 0 when the opcode is absent.
    */
   public int cost;
   /**
    * Not assigned anywhere in this class, so it must be set before any method that calls
    * computeTotal or lookup. Otherwise the dereference throws and the exception is wrapped and
    * rethrown.
    */
   NameLookup requirementLookup;
   /**
    * Opcode 15 stores the read value times one constant. Every total check multiplies this field
    * by a different constant before comparing it with requirementLookup.computeTotal.
    */
   public int minTotal;
   /**
    * Filled by opcode 18 with skillMins, skillMaxs and skillLabels of equal length. The value for
    * entry i comes from readIntAt at the index that findKey returns for skillIds[i].
    */
   public int[] skillIds;
   public String title;
   int[] skillMaxs;
   /**
    * Holds the opcode 9 byte multiplied by a fixed constant.
    */
   public int scale;
   int[] varbitMins;
   int[] skillMins;
   int[] varbitMaxs;
   public String[] varbitLabels;
   /**
    * Created by the first opcode 249 block and keyed by the value from readMediumLE. Values are
    * CacheNode2 for strings and IntEntry for ints, so a caller must use the getter that matches
    * the kind stored under a key.
    */
   NodeTable params;
   /**
    * The constructor sets this; opcode 17 replaces it with the read value times a constant.
    */
   public int priority;


   /**
    * Returns false, without throwing, when levelRequirements is null or index is outside [0,
    * length). Otherwise it is true when lookupWithFlag on pair[0] reaches pair[1]. For a pair {k,
    * 5}, a looked-up value of 7 gives true and 4 gives false.
    */
   public boolean meetsLevelAt(IntAccessor queries, int index) {
      return this.levelRequirements != null && index >= 0 && index < this.levelRequirements.length?((StatAccessor)queries).lookupWithFlag(this.levelRequirements[index][0], (byte)10) >= this.levelRequirements[index][1]:false;
   }

   /**
    * Reads opcode bytes until it reaches a 0, passing every other opcode to readOpcode together
    * with the payload that follows it. The terminating 0 byte is consumed, so the buffer ends just
    * past the record. The guard it passes is not the value that makes readOpcode bail out.
    */
   void readAll(ByteBuffer2 buffer, int guard) {
      while(true) {
         try {
            int opcode = buffer.readUByte2((byte)96);
            if(0 != opcode) {
               this.readOpcode(buffer, opcode, -1953738255);
               continue;
            }
         } catch (RuntimeException e) {
            // Any RuntimeException from decoding leaves this method wrapped with a short tag, not
            // in its original form.
            throw MapRegionLoader.wrapException(e, "ua.o(" + ')');
         }

         return;
      }
   }

   /**
    * Decodes one opcode's payload into fields. An opcode not listed here, such as 11 or 16, reads
    * no bytes and changes nothing, so the next byte is taken as the next opcode. A guard of
    * 2094652626 makes several branches throw IllegalStateException or return before reading their
    * payload, which would leave the buffer in the middle of the record.
    */
   void readOpcode(ByteBuffer2 buffer, int opcode, int guard) {
      try {
         if(opcode == 1) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            // Name is read as a C string; the ensureTitle methods later copy it into title when
            // opcode 2 is missing.
            this.name = buffer.readCString(-437499001);
         } else if(opcode == 2) {
            this.title = buffer.readCString(-437499001);
         } else if(3 == opcode) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            // One byte gives the row count. Each row is then a smart-encoded value followed by two
            // ints.
            int count = buffer.readUByte2((byte)46);
            // A new array replaces any earlier one, so if opcode 3 occurs twice only the second
            // list survives.
            this.skillChecks = new int[count][3];

            for(int i = 0; i < count; ++i) {
               if(guard == 2094652626) {
                  return;
               }

               this.skillChecks[i][0] = buffer.readUShortSmart((byte) -5);
               this.skillChecks[i][1] = buffer.readIntBE(1779458504);
               this.skillChecks[i][2] = buffer.readIntBE(1499295748);
            }
         } else if(opcode == 4) {
            if(guard == 2094652626) {
               return;
            }

            int count = buffer.readUByte2((byte) -85);
            // Sized the same way as skillChecks: one row of three ints per counted entry.
            this.varpChecks = new int[count][3];

            for(int i = 0; i < count; ++i) {
               if(guard == 2094652626) {
                  throw new IllegalStateException();
               }

               this.varpChecks[i][0] = buffer.readUShortSmart((byte) -124);
               this.varpChecks[i][1] = buffer.readIntBE(2000642965);
               this.varpChecks[i][2] = buffer.readIntBE(2093391673);
            }
         } else if(5 == opcode) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            // The value is read and discarded only to move past its bytes, so the following opcode
            // is read from the right position.
            buffer.readUShortSmart((byte) -104);
         } else if(6 == opcode) {
            if(guard == 2094652626) {
               return;
            }

            // The stored cost is the byte times a constant, so code reading cost must undo or
            // account for that scaling.
            this.cost = 1694015455 * buffer.readUByte2((byte) -44);
         } else if(7 == opcode) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            this.membersWeight = 768272221 * buffer.readUByte2((byte) 38);
         } else if(8 == opcode) {
            // Opcode 8 has no payload; its presence alone sets the flag.
            this.membersOnly = true;
         } else if(9 == opcode) {
            this.scale = 421567537 * buffer.readUByte2((byte) -63);
         } else if(opcode == 10) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            int count = buffer.readUByte2((byte) 38);
            // A count of 0 leaves an empty array rather than null.
            this.extraValues = new int[count];

            for(int i = 0; i < count; ++i) {
               this.extraValues[i] = buffer.readIntBE(1808700991);
            }
         } else if(12 == opcode) {
            // The int is read and thrown away so the stream stays aligned.
            buffer.readIntBE(2020078260);
         } else if(opcode == 13) {
            int count = buffer.readUByte2((byte) -36);
            this.itemIds = new int[count];

            for(int i = 0; i < count; ++i) {
               this.itemIds[i] = buffer.readUShortSmart((byte) -126);
            }
         } else if(14 == opcode) {
            int count = buffer.readUByte2((byte) 7);
            // Each pair is two single bytes: the lookup key and then the minimum value.
            this.levelRequirements = new int[count][2];

            for(int i = 0; i < count; ++i) {
               if(guard == 2094652626) {
                  return;
               }

               this.levelRequirements[i][0] = buffer.readUByte2((byte) 13);
               this.levelRequirements[i][1] = buffer.readUByte2((byte) -12);
            }
         } else if(15 == opcode) {
            // The value comes from readUShortSmart and is scaled by a constant before it is
            // stored.
            this.minTotal = 1472565795 * buffer.readUShortSmart((byte) -17);
         } else if(17 == opcode) {
            // The value comes from readBigSmartNullable and is multiplied by a constant, matching
            // the scaling of the constructor default.
            this.priority = buffer.readBigSmartNullable(1262577587) * 782355955;
         } else if(18 == opcode) {
            if(guard == 2094652626) {
               throw new IllegalStateException();
            }

            // One count sizes all four parallel arrays, so index i refers to the same entry in
            // each of them.
            int count = buffer.readUByte2((byte) 30);
            this.skillIds = new int[count];
            this.skillMins = new int[count];
            this.skillMaxs = new int[count];
            this.skillLabels = new String[count];

            for(int i = 0; i < count; ++i) {
               this.skillIds[i] = buffer.readIntBE(1565776525);
               this.skillMins[i] = buffer.readIntBE(2040981535);
               this.skillMaxs[i] = buffer.readIntBE(1189209634);
               this.skillLabels[i] = buffer.readCStringRaw(1703023179);
            }
         } else if(opcode == 19) {
            int count = buffer.readUByte2((byte) 115);
            // Same parallel-array layout as opcode 18: id, min, max and label per entry.
            this.varbitIds = new int[count];
            this.varbitMins = new int[count];
            this.varbitMaxs = new int[count];
            this.varbitLabels = new String[count];

            for(int i = 0; i < count; ++i) {
               if(guard == 2094652626) {
                  throw new IllegalStateException();
               }

               this.varbitIds[i] = buffer.readIntBE(1845769759);
               this.varbitMins[i] = buffer.readIntBE(1356861484);
               this.varbitMaxs[i] = buffer.readIntBE(1200228381);
               this.varbitLabels[i] = buffer.readCStringRaw(1703023179);
            }
         } else if(opcode == 249) {
            if(guard == 2094652626) {
               return;
            }

            // The table is sized from the count of the first 249 block only. A later 249 block
            // adds to the same table instead of replacing it, unlike the array opcodes.
            int count = buffer.readUByte2((byte) 9);
            if(null == this.params) {
               int size = TimingSource.nextPowerOfTwo(count, (short) 851);
               this.params = new NodeTable(size);
            }

            for(int i = 0; i < count; ++i) {
               if(guard == 2094652626) {
                  return;
               }

               boolean isString;
               // A flag byte of 1 marks a string value; any other flag means an int value follows.
               if(buffer.readUByte2((byte) -79) == 1) {
                  if(guard == 2094652626) {
                     throw new IllegalStateException();
                  }

                  isString = true;
               } else {
                  isString = false;
               }

               // The key is read before the value, so each entry's bytes are flag, key, then
               // value.
               int key = buffer.readMediumLE((byte) 71);
               Node value;
               if(isString) {
                  if(guard == 2094652626) {
                     throw new IllegalStateException();
                  }

                  value = new CacheNode2(buffer.readCStringRaw(1703023179));
               } else {
                  value = new IntEntry(buffer.readIntBE(1989016469));
               }

               // The value is passed first and the key second.
               this.params.put(value, key);
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.a(" + ')');
      }
   }

   /**
    * Sets title to name when no opcode 2 was decoded. Run it after decoding so name is already
    * loaded; run earlier, title can stay null because opcode 1 may not have been read yet.
    */
   void setDefaultTitle(byte guard) {
      try {
         if(null == this.title) {
            this.title = this.name;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.t(" + ')');
      }
   }

   /**
    * Returns false at the first failure, checking in this order: total against minTotal, each
    * level pair, each item through requirementLookup, then the inclusive skill and varbit ranges.
    * A null group adds no condition, so a record with none of the arrays passes whenever the total
    * check does. The guard must be positive: with guard <= 0 the method throws
    * IllegalStateException at the first guard test it reaches instead of returning.
    */
   public boolean meetsAllRequirements(IntAccessor queries, byte guard) {
      try {
         // computeTotal is compared with minTotal after minTotal is multiplied by a constant.
         // Every other meetsAll variant uses the same product.
         if(this.requirementLookup.computeTotal(queries, (byte) -35) < -1347900021 * this.minTotal) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            return false;
         }

         int i;
         int value;
         if(this.levelRequirements != null) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            for(i = 0; i < this.levelRequirements.length; ++i) {
               // A looked-up value below pair[1] fails. For a pair {k, 10}, a value of 9 returns
               // false and 10 continues.
               if(((StatAccessor)queries).lookupWithFlag(this.levelRequirements[i][0], (byte) 42) < this.levelRequirements[i][1]) {
                  return false;
               }
            }
         }

         if(this.itemIds != null) {
            for(i = 0; i < this.itemIds.length; ++i) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               // The item's own definition is fetched from requirementLookup and must pass its
               // column-2 check. The key -690761343 is the only value for which
               // hasAnyCountAboveFlagged does not throw on a skill match.
               if(!this.requirementLookup.lookup(this.itemIds[i], (short) 21842).hasAnyCountAboveFlagged(queries, -690761343)) {
                  if(guard <= 0) {
                     throw new IllegalStateException();
                  }

                  return false;
               }
            }
         }

         if(null != this.skillIds) {
            for(i = 0; i < this.skillIds.length; ++i) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               // The skill id is turned into an index by findKey with ACTION_EXAMINE, and
               // readIntAt reads the value there. With min 10 and max 20, the values 10 and 20
               // pass and 9 and 21 fail.
               value = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[i], 325033394), 1593934294);
               if(value < this.skillMins[i]) {
                  return false;
               }

               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               if(value > this.skillMaxs[i]) {
                  if(guard <= 0) {
                     throw new IllegalStateException();
                  }

                  return false;
               }
            }
         }

         if(this.varbitIds != null) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            for(i = 0; i < this.varbitIds.length; ++i) {
               // Varbit entries use getDecoder and readKeyIntAt, with the same inclusive bounds as
               // the skill entries.
               value = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[i], (byte) -56), -1150734045);
               if(value < this.varbitMins[i]) {
                  return false;
               }

               if(value > this.varbitMaxs[i]) {
                  if(guard <= 0) {
                     throw new IllegalStateException();
                  }

                  return false;
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.w(" + ')');
      }
   }

   /**
    * Returns fallback when there is no param table or no entry under index. A found entry is cast
    * to CacheNode2, so the key should have been written with the string flag. A guard of
    * -248084537 throws, but only when the table is missing.
    */
   public String getStringParam(int index, String fallback, int guard) {
      try {
         if(null == this.params) {
            if(guard == -248084537) {
               throw new IllegalStateException();
            } else {
               return fallback;
            }
         } else {
            CacheNode2 entry = (CacheNode2)this.params.get(index);
            if(entry == null) {
               return fallback;
            } else {
               return (String)entry.value;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.p(" + ')');
      }
   }

   /**
    * Returns true on the first skill check whose read value reaches column 2, then tries the varp
    * checks the same way. It is false when both arrays are null or empty. A row {k, 3, 8} matches
    * at 8 or more and not at 5.
    */
   public boolean hasAnyCountAbove(IntAccessor queries) {
      int i;
      if(null != this.skillChecks) {
         for(i = 0; i < this.skillChecks.length; ++i) {
            if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[i][0], 325033394), -1223263586) >= this.skillChecks[i][2]) {
               return true;
            }
         }
      }

      if(this.varpChecks != null) {
         for(i = 0; i < this.varpChecks.length; ++i) {
            if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[i][0], (byte) -49), -1036614035) >= this.varpChecks[i][2]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Applies the same column-2 test as hasAnyCountAbove; only the constants passed to the read
    * calls differ.
    */
   public boolean hasAnyCountAboveAlt(IntAccessor queries) {
      int i;
      if(null != this.skillChecks) {
         for(i = 0; i < this.skillChecks.length; ++i) {
            if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[i][0], 325033394), -2037388866) >= this.skillChecks[i][2]) {
               return true;
            }
         }
      }

      if(this.varpChecks != null) {
         for(i = 0; i < this.varpChecks.length; ++i) {
            if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[i][0], (byte) -60), 359908605) >= this.varpChecks[i][2]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Gives the same results as meetsLevelAt for any guard except 523192142. That guard throws as
    * soon as levelRequirements is non-null.
    */
   public boolean checkLevelRange(IntAccessor queries, int index, int guard) {
      try {
         if(this.levelRequirements != null) {
            if(guard == 523192142) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard == 523192142) {
                  throw new IllegalStateException();
               }

               if(index < this.levelRequirements.length) {
                  if(((StatAccessor)queries).lookupWithFlag(this.levelRequirements[index][0], (byte) 1) < this.levelRequirements[index][1]) {
                     if(guard == 523192142) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.h(" + ')');
      }
   }

   /**
    * Sets the defaults that hold when the matching opcodes are absent. Priority starts at
    * -782355955, which is -1 times 782355955, the value opcode 17 would store for a read of -1.
    */
   EntityDefinition2() {
      try {
         this.cost = 0;
         this.membersWeight = 0;
         this.membersOnly = false;
         this.priority = -782355955;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.<init>(" + ')');
      }
   }

   /**
    * Same bounds test and comparison as meetsLevelAt.
    */
   public boolean meetsLevelAtIndex(IntAccessor queries, int index) {
      return this.levelRequirements != null && index >= 0 && index < this.levelRequirements.length?((StatAccessor)queries).lookupWithFlag(this.levelRequirements[index][0], (byte) -72) >= this.levelRequirements[index][1]:false;
   }

   /**
    * Resolves one item id through requirementLookup and returns that definition's count-above
    * result. It is false for a null array or an out-of-range index. A guard of 0 throws once
    * itemIds is non-null.
    */
   public boolean meetsItemAt(IntAccessor queries, int index, byte guard) {
      try {
         if(this.itemIds != null) {
            if(guard == 0) {
               throw new IllegalStateException();
            }

            if(index >= 0 && index < this.itemIds.length) {
               return this.requirementLookup.lookup(this.itemIds[index], (short) 6641).hasAnyCountAboveFlagged(queries, -690761343);
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.v(" + ')');
      }
   }

   /**
    * Returns true only when the value for skill entry index lies within its inclusive bounds. A
    * null array or an index outside [0, length) gives false.
    */
   public boolean meetsSkillAt(IntAccessor queries, int index) {
      if(this.skillIds != null && index >= 0 && index < this.skillIds.length) {
         int value = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[index], 325033394), -1463941305);
         return value >= this.skillMins[index] && value <= this.skillMaxs[index];
      } else {
         return false;
      }
   }

   /**
    * Inclusive range test for one varbit entry. A null array or a bad index returns false without
    * reading anything.
    */
   public boolean meetsVarbitAt(IntAccessor queries, int index, int guard) {
      try {
         if(null != this.varbitIds && index >= 0 && index < this.varbitIds.length) {
            int value = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[index], (byte) -20), 2093612160);
            return value >= this.varbitMins[index] && value <= this.varbitMaxs[index];
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.q(" + ')');
      }
   }

   /**
    * Runs the same loop as readAll but lets exceptions pass unwrapped. Its guard value is not the
    * one that makes readOpcode bail out.
    */
   void readUntilEnd(ByteBuffer2 data) {
      while(true) {
         int opcode = data.readUByte2((byte) -66);
         if(0 == opcode) {
            return;
         }

         this.readOpcode(data, opcode, -2085245551);
      }
   }

   /**
    * Same opcode loop as readUntilEnd; it stops after consuming the 0 opcode.
    */
   void readRemaining(ByteBuffer2 data) {
      while(true) {
         int opcode = data.readUByte2((byte) 65);
         if(0 == opcode) {
            return;
         }

         this.readOpcode(data, opcode, -941607741);
      }
   }

   /**
    * Decodes the same opcode layout as readOpcode but has no guard tests and no exception
    * wrapping, so every listed opcode reads its full payload.
    */
   void readOpcodeVariantA(ByteBuffer2 data, int opcode) {
      if(opcode == 1) {
         this.name = data.readCString(-437499001);
      } else if(opcode == 2) {
         this.title = data.readCString(-437499001);
      } else if(3 == opcode) {
         int count = data.readUByte2((byte) -97);
         this.skillChecks = new int[count][3];

         for(int i = 0; i < count; ++i) {
            this.skillChecks[i][0] = data.readUShortSmart((byte) -120);
            this.skillChecks[i][1] = data.readIntBE(1251026199);
            this.skillChecks[i][2] = data.readIntBE(1359954334);
         }
      } else if(opcode == 4) {
         int count = data.readUByte2((byte) -27);
         this.varpChecks = new int[count][3];

         for(int i = 0; i < count; ++i) {
            this.varpChecks[i][0] = data.readUShortSmart((byte) -89);
            this.varpChecks[i][1] = data.readIntBE(1897913489);
            this.varpChecks[i][2] = data.readIntBE(1181873179);
         }
      } else if(5 == opcode) {
         data.readUShortSmart((byte) -104);
      } else if(6 == opcode) {
         this.cost = 1694015455 * data.readUByte2((byte) -51);
      } else if(7 == opcode) {
         this.membersWeight = 768272221 * data.readUByte2((byte) -71);
      } else if(8 == opcode) {
         this.membersOnly = true;
      } else if(9 == opcode) {
         this.scale = 421567537 * data.readUByte2((byte) -104);
      } else if(opcode == 10) {
         int count = data.readUByte2((byte) 32);
         this.extraValues = new int[count];

         for(int i = 0; i < count; ++i) {
            this.extraValues[i] = data.readIntBE(1717017729);
         }
      } else if(12 == opcode) {
         data.readIntBE(1986558733);
      } else if(opcode == 13) {
         int count = data.readUByte2((byte) -45);
         this.itemIds = new int[count];

         for(int i = 0; i < count; ++i) {
            this.itemIds[i] = data.readUShortSmart((byte) -65);
         }
      } else if(14 == opcode) {
         int count = data.readUByte2((byte) 68);
         this.levelRequirements = new int[count][2];

         for(int i = 0; i < count; ++i) {
            this.levelRequirements[i][0] = data.readUByte2((byte) -86);
            this.levelRequirements[i][1] = data.readUByte2((byte) -9);
         }
      } else if(15 == opcode) {
         this.minTotal = 1472565795 * data.readUShortSmart((byte) -108);
      } else if(17 == opcode) {
         this.priority = data.readBigSmartNullable(1262577587) * 782355955;
      } else if(18 == opcode) {
         int count = data.readUByte2((byte) 33);
         this.skillIds = new int[count];
         this.skillMins = new int[count];
         this.skillMaxs = new int[count];
         this.skillLabels = new String[count];

         for(int i = 0; i < count; ++i) {
            this.skillIds[i] = data.readIntBE(1881146962);
            this.skillMins[i] = data.readIntBE(1343502829);
            this.skillMaxs[i] = data.readIntBE(1223980172);
            this.skillLabels[i] = data.readCStringRaw(1703023179);
         }
      } else if(opcode == 19) {
         int count = data.readUByte2((byte) 74);
         this.varbitIds = new int[count];
         this.varbitMins = new int[count];
         this.varbitMaxs = new int[count];
         this.varbitLabels = new String[count];

         for(int i = 0; i < count; ++i) {
            this.varbitIds[i] = data.readIntBE(1979028804);
            this.varbitMins[i] = data.readIntBE(1966125776);
            this.varbitMaxs[i] = data.readIntBE(2087786689);
            this.varbitLabels[i] = data.readCStringRaw(1703023179);
         }
      } else if(opcode == 249) {
         int count = data.readUByte2((byte) 32);
         if(null == this.params) {
            int size = TimingSource.nextPowerOfTwo(count, (short) 851);
            this.params = new NodeTable(size);
         }

         for(int i = 0; i < count; ++i) {
            // A flag byte of 1 means a string follows the key; any other flag means an int
            // follows.
            boolean isStr = data.readUByte2((byte) 104) == 1;
            int key = data.readMediumLE((byte) 5);
            Node val;
            if(isStr) {
               val = new CacheNode2(data.readCStringRaw(1703023179));
            } else {
               val = new IntEntry(data.readIntBE(1875648129));
            }

            this.params.put(val, key);
         }
      }
   }

   /**
    * Decodes the same opcode layout and scaling as readOpcodeVariantA, with no guard tests.
    */
   void readOpcodeVariantB(ByteBuffer2 data, int opcode) {
      if(opcode == 1) {
         this.name = data.readCString(-437499001);
      } else if(opcode == 2) {
         this.title = data.readCString(-437499001);
      } else if(3 == opcode) {
         int count = data.readUByte2((byte) 14);
         this.skillChecks = new int[count][3];

         for(int i = 0; i < count; ++i) {
            this.skillChecks[i][0] = data.readUShortSmart((byte) -91);
            this.skillChecks[i][1] = data.readIntBE(1202041611);
            this.skillChecks[i][2] = data.readIntBE(1205370805);
         }
      } else if(opcode == 4) {
         int count = data.readUByte2((byte) 8);
         this.varpChecks = new int[count][3];

         for(int i = 0; i < count; ++i) {
            this.varpChecks[i][0] = data.readUShortSmart((byte) -46);
            this.varpChecks[i][1] = data.readIntBE(1942140851);
            this.varpChecks[i][2] = data.readIntBE(1475709102);
         }
      } else if(5 == opcode) {
         data.readUShortSmart((byte) -59);
      } else if(6 == opcode) {
         this.cost = 1694015455 * data.readUByte2((byte) -73);
      } else if(7 == opcode) {
         this.membersWeight = 768272221 * data.readUByte2((byte) 58);
      } else if(8 == opcode) {
         this.membersOnly = true;
      } else if(9 == opcode) {
         this.scale = 421567537 * data.readUByte2((byte) -70);
      } else if(opcode == 10) {
         int count = data.readUByte2((byte) 24);
         this.extraValues = new int[count];

         for(int i = 0; i < count; ++i) {
            this.extraValues[i] = data.readIntBE(1661259011);
         }
      } else if(12 == opcode) {
         data.readIntBE(1504764415);
      } else if(opcode == 13) {
         int count = data.readUByte2((byte) 113);
         this.itemIds = new int[count];

         for(int i = 0; i < count; ++i) {
            this.itemIds[i] = data.readUShortSmart((byte) -105);
         }
      } else if(14 == opcode) {
         int count = data.readUByte2((byte) 38);
         this.levelRequirements = new int[count][2];

         for(int i = 0; i < count; ++i) {
            this.levelRequirements[i][0] = data.readUByte2((byte) -17);
            this.levelRequirements[i][1] = data.readUByte2((byte) 47);
         }
      } else if(15 == opcode) {
         this.minTotal = 1472565795 * data.readUShortSmart((byte) -59);
      } else if(17 == opcode) {
         this.priority = data.readBigSmartNullable(1262577587) * 782355955;
      } else if(18 == opcode) {
         int count = data.readUByte2((byte) -71);
         this.skillIds = new int[count];
         this.skillMins = new int[count];
         this.skillMaxs = new int[count];
         this.skillLabels = new String[count];

         for(int i = 0; i < count; ++i) {
            this.skillIds[i] = data.readIntBE(2080831592);
            this.skillMins[i] = data.readIntBE(1323384859);
            this.skillMaxs[i] = data.readIntBE(1502866937);
            this.skillLabels[i] = data.readCStringRaw(1703023179);
         }
      } else if(opcode == 19) {
         int count = data.readUByte2((byte) -59);
         this.varbitIds = new int[count];
         this.varbitMins = new int[count];
         this.varbitMaxs = new int[count];
         this.varbitLabels = new String[count];

         for(int i = 0; i < count; ++i) {
            this.varbitIds[i] = data.readIntBE(1976219790);
            this.varbitMins[i] = data.readIntBE(1710667784);
            this.varbitMaxs[i] = data.readIntBE(1819665404);
            this.varbitLabels[i] = data.readCStringRaw(1703023179);
         }
      } else if(opcode == 249) {
         int count = data.readUByte2((byte) 25);
         if(null == this.params) {
            int size = TimingSource.nextPowerOfTwo(count, (short) 851);
            this.params = new NodeTable(size);
         }

         for(int i = 0; i < count; ++i) {
            // The flag is read before the key, matching the entry order of the other decoders.
            boolean isStr = data.readUByte2((byte) 43) == 1;
            int key = data.readMediumLE((byte) 4);
            Node val;
            if(isStr) {
               val = new CacheNode2(data.readCStringRaw(1703023179));
            } else {
               val = new IntEntry(data.readIntBE(1631201128));
            }

            this.params.put(val, key);
         }
      }
   }

   /**
    * Same item lookup as meetsItemAt without the guard: a null array or out-of-range index gives
    * false.
    */
   public boolean meetsItemAtIndex(IntAccessor queries, int index) {
      return this.itemIds != null && index >= 0 && index < this.itemIds.length?this.requirementLookup.lookup(this.itemIds[index], (short) 2269).hasAnyCountAboveFlagged(queries, -690761343):false;
   }

   /**
    * Copies name into title only when title is still null, so a decoded opcode 2 title is kept.
    */
   void ensureTitle() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Checks the same conditions in the same order as meetsAllRequirements, with no guard. It
    * merges the min and max tests into one comparison per entry.
    */
   public boolean meetsAllRequirementsStrict(IntAccessor queries) {
      if(this.requirementLookup.computeTotal(queries, (byte) -121) < -1347900021 * this.minTotal) {
         return false;
      } else {
         int value;
         if(this.levelRequirements != null) {
            for(value = 0; value < this.levelRequirements.length; ++value) {
               if(((StatAccessor)queries).lookupWithFlag(this.levelRequirements[value][0], (byte) -51) < this.levelRequirements[value][1]) {
                  return false;
               }
            }
         }

         if(this.itemIds != null) {
            for(value = 0; value < this.itemIds.length; ++value) {
               if(!this.requirementLookup.lookup(this.itemIds[value], (short) 18251).hasAnyCountAboveFlagged(queries, -690761343)) {
                  return false;
               }
            }
         }

         if(null != this.skillIds) {
            for(value = 0; value < this.skillIds.length; ++value) {
               int current = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[value], 325033394), 1130813408);
               if(current < this.skillMins[value] || current > this.skillMaxs[value]) {
                  return false;
               }
            }
         }

         if(this.varbitIds != null) {
            for(value = 0; value < this.varbitIds.length; ++value) {
               int current = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[value], (byte) -109), -1388599640);
               if(current < this.varbitMins[value] || current > this.varbitMaxs[value]) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Inclusive skill range test for one index. A guard of 3 throws once skillIds is non-null, and
    * again when the index is at or past the end.
    */
   public boolean meetsSkillAtChecked(IntAccessor queries, int index, byte guard) {
      try {
         if(this.skillIds != null) {
            if(guard == 3) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard == 3) {
                  throw new IllegalStateException();
               }

               if(index < this.skillIds.length) {
                  int value = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[index], 325033394), -1029297901);
                  return value >= this.skillMins[index] && value <= this.skillMaxs[index];
               }

               if(guard == 3) {
                  throw new IllegalStateException();
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.r(" + ')');
      }
   }

   /**
    * Same null-title fallback as ensureTitle.
    */
   void ensureTitleCopy() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Same null-title fallback as ensureTitle.
    */
   void ensureTitleFill() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Returns fallback for a missing table or entry. A found entry is cast to CacheNode2, so it
    * expects a string param.
    */
   public String getStringParamOrDefault(int index, String fallback) {
      if(null == this.params) {
         return fallback;
      } else {
         CacheNode2 entry = (CacheNode2)this.params.get(index);
         return entry == null?fallback:(String)entry.value;
      }
   }

   /**
    * Compares against column 1 of each check row instead of column 2, so for a row {k, 3, 8} a
    * value of 3 already matches. A guard >= 1 throws once skillChecks is non-null or a varp row is
    * visited.
    */
   public boolean hasAnyCheckAtLeast(IntAccessor queries, byte guard) {
      try {
         int i;
         if(null != this.skillChecks) {
            if(guard >= 1) {
               throw new IllegalStateException();
            }

            for(i = 0; i < this.skillChecks.length; ++i) {
               if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[i][0], 325033394), 673577745) >= this.skillChecks[i][1]) {
                  if(guard >= 1) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         if(this.varpChecks != null) {
            for(i = 0; i < this.varpChecks.length; ++i) {
               if(guard >= 1) {
                  throw new IllegalStateException();
               }

               if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[i][0], (byte) -74), 1123213516) >= this.varpChecks[i][1]) {
                  if(guard >= 1) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.s(" + ')');
      }
   }

   /**
    * Runs the same column-1 test as hasAnyCheckAtLeast without guards. It returns false when
    * neither check array holds a matching row.
    */
   public boolean hasAnyCountAtLeast(IntAccessor queries) {
      int value;
      if(null != this.skillChecks) {
         for(value = 0; value < this.skillChecks.length; ++value) {
            if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[value][0], 325033394), -157582385) >= this.skillChecks[value][1]) {
               return true;
            }
         }
      }

      if(this.varpChecks != null) {
         for(value = 0; value < this.varpChecks.length; ++value) {
            if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[value][0], (byte) -115), 585418211) >= this.varpChecks[value][1]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Runs the same column-2 test as hasAnyCountAbove.
    */
   public boolean hasAnyCountOver(IntAccessor queries) {
      int value;
      if(null != this.skillChecks) {
         for(value = 0; value < this.skillChecks.length; ++value) {
            if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[value][0], 325033394), -1705390740) >= this.skillChecks[value][2]) {
               return true;
            }
         }
      }

      if(this.varpChecks != null) {
         for(value = 0; value < this.varpChecks.length; ++value) {
            if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[value][0], (byte) -47), 246037504) >= this.varpChecks[value][2]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Same null-title fallback as ensureTitle.
    */
   void ensureTitleSet() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Column-2 test that the item checks reach through requirementLookup. A skill match throws
    * IllegalStateException unless key is -690761343, which every caller in this class passes. A
    * varp match returns true whatever the key is.
    */
   public boolean hasAnyCountAboveFlagged(IntAccessor queries, int key) {
      try {
         int i;
         if(null != this.skillChecks) {
            for(i = 0; i < this.skillChecks.length; ++i) {
               if(queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillChecks[i][0], 325033394), -1271287510) >= this.skillChecks[i][2]) {
                  if(key != -690761343) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         if(this.varpChecks != null) {
            for(i = 0; i < this.varpChecks.length; ++i) {
               if(queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varpChecks[i][0], (byte) -64), -500252567) >= this.varpChecks[i][2]) {
                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.b(" + ')');
      }
   }

   /**
    * Runs the same ordered checks as meetsAllRequirementsStrict; only the constants passed to the
    * lookups differ.
    */
   public boolean meetsAllRequirementsAlt(IntAccessor queries) {
      if(this.requirementLookup.computeTotal(queries, (byte) -21) < -1347900021 * this.minTotal) {
         return false;
      } else {
         int value;
         if(this.levelRequirements != null) {
            for(value = 0; value < this.levelRequirements.length; ++value) {
               if(((StatAccessor)queries).lookupWithFlag(this.levelRequirements[value][0], (byte) -42) < this.levelRequirements[value][1]) {
                  return false;
               }
            }
         }

         if(this.itemIds != null) {
            for(value = 0; value < this.itemIds.length; ++value) {
               if(!this.requirementLookup.lookup(this.itemIds[value], (short) 18090).hasAnyCountAboveFlagged(queries, -690761343)) {
                  return false;
               }
            }
         }

         if(null != this.skillIds) {
            for(value = 0; value < this.skillIds.length; ++value) {
               int current = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[value], 325033394), 1911313706);
               if(current < this.skillMins[value] || current > this.skillMaxs[value]) {
                  return false;
               }
            }
         }

         if(this.varbitIds != null) {
            for(value = 0; value < this.varbitIds.length; ++value) {
               int current = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[value], (byte) -112), -923705542);
               if(current < this.varbitMins[value] || current > this.varbitMaxs[value]) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Returns fallback when the table or entry is missing, but only if guard is above -815959418;
    * otherwise it throws. A found entry is cast to IntEntry, and its index field is returned
    * multiplied by a constant, not as the raw stored field.
    */
   public int getIntParam(int index, int fallback, int guard) {
      try {
         if(this.params == null) {
            if(guard <= -815959418) {
               throw new IllegalStateException();
            } else {
               return fallback;
            }
         } else {
            IntEntry entry = (IntEntry)this.params.get(index);
            if(null == entry) {
               if(guard <= -815959418) {
                  throw new IllegalStateException();
               } else {
                  return fallback;
               }
            } else {
               return 1627367037 * entry.index;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.x(" + ')');
      }
   }

   /**
    * Same null-title fallback as ensureTitle.
    */
   void ensureTitleInit() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Same lookup and fallback as getStringParamOrDefault.
    */
   public String getStringParamFallback(int index, String fallback) {
      if(null == this.params) {
         return fallback;
      } else {
         CacheNode2 entry = (CacheNode2)this.params.get(index);
         return entry == null?fallback:(String)entry.value;
      }
   }

   /**
    * Same null-title fallback as ensureTitle.
    */
   void ensureTitleApply() {
      if(null == this.title) {
         this.title = this.name;
      }
   }

   /**
    * Same level-pair bounds test as meetsLevelAt.
    */
   public boolean meetsLevelAtBounded(IntAccessor queries, int index) {
      return this.levelRequirements != null && index >= 0 && index < this.levelRequirements.length?((StatAccessor)queries).lookupWithFlag(this.levelRequirements[index][0], (byte) -101) >= this.levelRequirements[index][1]:false;
   }

   /**
    * Same item lookup as meetsItemAtIndex.
    */
   public boolean meetsItemAtBounded(IntAccessor queries, int index) {
      return this.itemIds != null && index >= 0 && index < this.itemIds.length?this.requirementLookup.lookup(this.itemIds[index], (short) 22052).hasAnyCountAboveFlagged(queries, -690761343):false;
   }

   /**
    * Same item lookup as meetsItemAtIndex.
    */
   public boolean meetsItemAtChecked(IntAccessor queries, int index) {
      return this.itemIds != null && index >= 0 && index < this.itemIds.length?this.requirementLookup.lookup(this.itemIds[index], (short) 333).hasAnyCountAboveFlagged(queries, -690761343):false;
   }

   /**
    * Performs only the total check from meetsAllRequirements: true when computeTotal reaches the
    * scaled minTotal.
    */
   public boolean meetsCombatLevel(IntAccessor queries, int index) {
      try {
         return this.requirementLookup.computeTotal(queries, (byte) -64) < -1347900021 * this.minTotal?false:true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.d(" + ')');
      }
   }

   /**
    * Same item lookup as meetsItemAtIndex.
    */
   public boolean meetsItemAtStrict(IntAccessor queries, int index) {
      return this.itemIds != null && index >= 0 && index < this.itemIds.length?this.requirementLookup.lookup(this.itemIds[index], (short) 17345).hasAnyCountAboveFlagged(queries, -690761343):false;
   }

   /**
    * Same inclusive skill range test as meetsSkillAt.
    */
   public boolean meetsSkillAtBounded(IntAccessor queries, int index) {
      if(this.skillIds != null && index >= 0 && index < this.skillIds.length) {
         int value = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[index], 325033394), -1364650234);
         return value >= this.skillMins[index] && value <= this.skillMaxs[index];
      } else {
         return false;
      }
   }

   /**
    * Runs the same ordered checks as meetsAllRequirementsStrict, stopping at the first failing
    * condition.
    */
   public boolean meetsAllRequirementsChecked(IntAccessor queries) {
      if(this.requirementLookup.computeTotal(queries, (byte) -110) < -1347900021 * this.minTotal) {
         return false;
      } else {
         int value;
         if(this.levelRequirements != null) {
            for(value = 0; value < this.levelRequirements.length; ++value) {
               if(((StatAccessor)queries).lookupWithFlag(this.levelRequirements[value][0], (byte) 28) < this.levelRequirements[value][1]) {
                  return false;
               }
            }
         }

         if(this.itemIds != null) {
            for(value = 0; value < this.itemIds.length; ++value) {
               if(!this.requirementLookup.lookup(this.itemIds[value], (short) 8457).hasAnyCountAboveFlagged(queries, -690761343)) {
                  return false;
               }
            }
         }

         if(null != this.skillIds) {
            for(value = 0; value < this.skillIds.length; ++value) {
               int current = queries.readIntAt(((FrameSource)queries).findKey(ActionOption.ACTION_EXAMINE, this.skillIds[value], 325033394), -723159124);
               if(current < this.skillMins[value] || current > this.skillMaxs[value]) {
                  return false;
               }
            }
         }

         if(this.varbitIds != null) {
            for(value = 0; value < this.varbitIds.length; ++value) {
               int current = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[value], (byte) -58), -1602779002);
               if(current < this.varbitMins[value] || current > this.varbitMaxs[value]) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Same inclusive varbit range test as meetsVarbitAt, without the exception wrapping.
    */
   public boolean meetsVarbitAtBounded(IntAccessor queries, int index) {
      if(null != this.varbitIds && index >= 0 && index < this.varbitIds.length) {
         int value = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[index], (byte) -24), 432268219);
         return value >= this.varbitMins[index] && value <= this.varbitMaxs[index];
      } else {
         return false;
      }
   }

   /**
    * Same inclusive varbit range test as meetsVarbitAtBounded.
    */
   public boolean meetsVarbitAtChecked(IntAccessor queries, int index) {
      if(null != this.varbitIds && index >= 0 && index < this.varbitIds.length) {
         int value = queries.readKeyIntAt(((FrameSource)queries).getDecoder(this.varbitIds[index], (byte) -95), 135390529);
         return value >= this.varbitMins[index] && value <= this.varbitMaxs[index];
      } else {
         return false;
      }
   }

   /**
    * Lowers intStackSize by a constant, then indexes intStack with the new size times another
    * constant. The int found there is passed to callbackTarget.runCallback. Because the size
    * changes before the read, the value taken is the one at the lowered position.
    */
   static final void runCallbackFromStack(ScriptState state, int guard) {
      try {
         state.callbackTarget.runCallback(state.intStack[(state.intStackSize -= -1158629699) * -117934955], 1362475977);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.atb(" + ')');
      }
   }

   /**
    * Takes an id from the int stack the same way as runCallbackFromStack and looks it up in
    * client.widgetCache. When an Item is found whose type times a constant equals 3, it calls
    * Region2.refreshItem on it with both flags true. A missing id does nothing. A guard >=
    * -408269949 throws once an item is found.
    */
   static final void processStackEntry(ScriptState state, int guard) {
      try {
         state.intStackSize -= -1158629699;
         int id = state.intStack[-117934955 * state.intStackSize];
         Item item = (Item)client.widgetCache.get(id);
         if(null != item) {
            if(guard >= -408269949) {
               throw new IllegalStateException();
            }

            if(3 == 79702073 * item.type) {
               if(guard >= -408269949) {
                  throw new IllegalStateException();
               }

               Region2.refreshItem(item, true, true, -2037126312);
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ua.ss(" + ')');
      }
   }
}
