/*
 * Holds one entry's index, version and dirty flag, decoded from a ByteBuffer2 as a run of one-byte
 * opcodes, and uses the index to find and build a model through the shared DualCache. Each decode
 * loop (decodeAll, decodeRecords, decodeBlocks, decodeUntil) reads an opcode, stops on 0 and hands
 * every other opcode to decodeFieldChecked, which reads whatever operand that opcode carries.
 * loadModel and the presence checks go through store, so store must be set before they run.
 * Wherever the index serves as a file id, it is first multiplied by -702932129.
 */
package unnamed;

public class CacheEntry3 {

   public int index;

   public int version;

   public boolean dirty;

   /**
    * Gives access to indexStore and to the secondary cache of built Cells; nothing in this class
    * assigns it, so whoever creates the entry must set it.
    */
   DualCache store;

   void decodeAll(ByteBuffer2 buf) {
      while (true) {
         int opcode = buf.readUByte2((byte) -58);
         // opcode 0 ends the record
         if (opcode == 0) {
            return;
         }

         // Opcodes are not validated here: one above 4 changes no field and consumes no operand,
         // so the loop reads the next byte as a new opcode.
         this.decodeFieldChecked(buf, opcode, (byte) 2);
      }
   }

   /**
    * Applies one opcode with no flag check and no exception wrapping: 1 reads readBigSmartNullable
    * into index, 2 reads readMediumLE into version, 3 sets dirty with no operand, and 4 sets index
    * to a fixed value with no operand. decodeFieldAlt, decodeFieldTwo, decodeFieldThree and
    * decodeFieldFour follow the same pattern.
    */
   void decodeField(ByteBuffer2 buf, int opcode) {
      if (1 == opcode) {
         this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
      } else if (2 == opcode) {
         this.version = buf.readMediumLE((byte) 36) * 2011459987;
      } else if (opcode == 3) {
         this.dirty = true;
      } else if (opcode == 4) {
         this.index = 1747517281;
      }

   }

   void decodeFieldChecked(ByteBuffer2 buf, int opcode, byte flag) {
      try {
         if (1 == opcode) {
            // Every caller in this class passes 2, so the decode loops never reach this throw.
            if (flag != 2) {
               throw new IllegalStateException();
            }

            this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
         } else if (2 == opcode) {
            if (flag != 2) {
               throw new IllegalStateException();
            }

            this.version = buf.readMediumLE((byte) 10) * 2011459987;
         } else if (opcode == 3) {
            this.dirty = true;
         } else if (opcode == 4) {
            this.index = 1747517281;
         }

      } catch (RuntimeException e) {
         // Any RuntimeException, including the IllegalStateException thrown above, is rethrown
         // wrapped with a label for this method.
         throw MapRegionLoader.wrapException(e, "yi.a(" + ')');
      }
   }

   public Cell loadModel(Actor2 actor, int level, boolean highDetail, int token) {
      try {
         // cache key built from the model id, step count, flag and actor type
         long key = -702932129 * this.index | level << 16 | (highDetail ? 262144 : 0) | actor.modelType * -587811495 << 19;
         // A cached Cell is returned as it is, so for a given key the load and the rotations below
         // run only once until the entry leaves the cache.
         Cell cached = (Cell) this.store.secondary.get(key);
         if (null != cached) {
            return cached;
         } else if (!this.store.indexStore.hasFile(-702932129 * this.index, 1933187514)) {
            return null;
         } else {
            ModelData2 model = ModelDataLoader.load(this.store.indexStore, -702932129 * this.index, 0);
            if (null != model) {
               model.prepare();
               // highDetail applies one rotateY before the rotateX steps; the 262144 bit in the
               // key keeps this variant apart from the plain one.
               if (highDetail) {
                  if (token >= 1392844537) {
                     throw new IllegalStateException();
                  }

                  model.rotateY();
               }

               // Runs rotateX level times, and not at all when level is 0 or negative. For
               // example, level 2 with highDetail gives rotateY, rotateX, rotateX, and puts 131072
               // | 262144 = 393216 into the key alongside the index and type terms.
               for (int step = 0; step < level; step++) {
                  if (token >= 1392844537) {
                     throw new IllegalStateException();
                  }

                  model.rotateX();
               }
            }

            // build is also called when load returned null, so the actor decides how to handle a
            // missing model; only a non-null Cell goes into the cache.
            Cell built = actor.build(model, true);
            if (null != built) {
               this.store.secondary.put(built, key);
            }

            return built;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yi.t(" + ')');
      }
   }

   /**
    * isAvailable, isCached, isComplete and isPending all ask indexStore whether the file for this
    * index exists. They differ only in the second argument and in isAvailable's exception
    * wrapping.
    */
   public boolean isAvailable(int token) {
      try {
         return this.store.indexStore.hasFile(-702932129 * this.index, 1564583437);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yi.x(" + ')');
      }
   }

   void decodeRecords(ByteBuffer2 buf) {
      while (true) {
         int opcode = buf.readUByte2((byte) -67);
         if (opcode == 0) {
            return;
         }

         this.decodeFieldChecked(buf, opcode, (byte) 2);
      }
   }

   void decodeBlocks(ByteBuffer2 buf) {
      while (true) {
         int opcode = buf.readUByte2((byte) -84);
         if (opcode == 0) {
            return;
         }

         this.decodeFieldChecked(buf, opcode, (byte) 2);
      }
   }

   public boolean isCached() {
      return this.store.indexStore.hasFile(-702932129 * this.index, 1951396024);
   }

   void decodeFieldAlt(ByteBuffer2 buf, int opcode) {
      if (1 == opcode) {
         this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
      } else if (2 == opcode) {
         this.version = buf.readMediumLE((byte) 4) * 2011459987;
      } else if (opcode == 3) {
         this.dirty = true;
      } else if (opcode == 4) {
         this.index = 1747517281;
      }

   }

   public boolean isComplete() {
      return this.store.indexStore.hasFile(-702932129 * this.index, 2085902713);
   }

   /**
    * Unlike the other loops, this one throws IllegalStateException at opcode 0 when token is
    * 1185586889 or less, and the catch wraps that exception.
    */
   void decodeUntil(ByteBuffer2 buf, int token) {
      try {
         while (true) {
            int opcode = buf.readUByte2((byte) -40);
            if (opcode == 0) {
               if (token <= 1185586889) {
                  throw new IllegalStateException();
               }

               return;
            }

            this.decodeFieldChecked(buf, opcode, (byte) 2);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yi.o(" + ')');
      }
   }

   void decodeFieldTwo(ByteBuffer2 buf, int opcode) {
      if (1 == opcode) {
         this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
      } else if (2 == opcode) {
         this.version = buf.readMediumLE((byte) -73) * 2011459987;
      } else if (opcode == 3) {
         this.dirty = true;
      } else if (opcode == 4) {
         this.index = 1747517281;
      }

   }

   void decodeFieldThree(ByteBuffer2 buf, int opcode) {
      if (1 == opcode) {
         this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
      } else if (2 == opcode) {
         this.version = buf.readMediumLE((byte) 46) * 2011459987;
      } else if (opcode == 3) {
         this.dirty = true;
      } else if (opcode == 4) {
         this.index = 1747517281;
      }

   }

   void decodeFieldFour(ByteBuffer2 buf, int opcode) {
      if (1 == opcode) {
         this.index = buf.readBigSmartNullable(1262577587) * -1747517281;
      } else if (2 == opcode) {
         this.version = buf.readMediumLE((byte) 10) * 2011459987;
      } else if (opcode == 3) {
         this.dirty = true;
      } else if (opcode == 4) {
         this.index = 1747517281;
      }

   }

   /**
    * Only dirty is set here; index and version stay at the int default 0 until an opcode assigns
    * them.
    */
   CacheEntry3() {
      try {
         this.dirty = false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yi.<init>(" + ')');
      }
   }

   public boolean isPending() {
      return this.store.indexStore.hasFile(-702932129 * this.index, 1871768949);
   }
}
