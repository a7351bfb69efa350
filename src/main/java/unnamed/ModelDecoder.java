/*
 * Decodes one frame's per-group transforms from a byte array, reading two cursors over the same
 * data: a header cursor that yields one flag byte per group and a value cursor that yields the
 * offsets those flags ask for. The owner's kinds array decides, per group, the default offset,
 * whether paired values are read, whether offsets are rescaled, and which of the boolean summary
 * flags is raised. Results first go into static 500-slot scratch arrays shared by every instance
 * and are then copied into arrays sized to the number of flagged groups. Any exception during
 * decoding leaves the decoder empty. indexOf then maps a group number to its slot.
 */
package unnamed;

public class ModelDecoder {
   short[] zs;
   // scratch buffers shared by every decode, copied into the instance arrays
   static short[] indices;
   short[] xs;
   /**
    * Set when any flagged group has kind 8, 9 or 10; the failure path does not clear it.
    */
   boolean hasSmooth;
   /**
    * Per slot, the kind-0 group this slot is tied to, or -1.
    */
   short[] linkMap;
   static short[] links = new short[500];
   static byte[] modes = new byte[500];
   /**
    * Per slot, bits 3 and 4 of the group's flag byte, so each value is 0 to 3.
    */
   byte[] modeBytes;
   /**
    * Group numbers in ascending order, because slots are filled while walking groups from 0
    * upward.
    */
   short[] indexMap;
   static short[] yOffsets;
   /**
    * Supplies kinds; if kinds is shorter than the group count, the resulting exception ends in the
    * empty state.
    */
   IndexStub owner = null;
   static short[] zOffsets = new short[500];
   static short[] xOffsets = new short[500];
   boolean hasAlpha;
   boolean hasTransparency;
   /**
    * Number of filled slots; 0 after a failed decode, so indexOf returns -1 without touching
    * indexMap, which may then be null.
    */
   int count = 0;
   short[] ys;
   static final int TYPE_ONE = 1;
   static final int TYPE_TWO = 2;
   static final int TYPE_THREE = 2;

   static {
      indices = new short[500];
      yOffsets = new short[500];
   }

   ModelDecoder(byte[] data, IndexStub owner) {
      this.hasTransparency = false;
      this.hasAlpha = false;
      this.hasSmooth = false;
      this.owner = owner;

      try {
         ByteBuffer2 header = new ByteBuffer2(data);
         ByteBuffer2 values = new ByteBuffer2(data);
         // Versions 2 and up read two values per present axis for kind-7 groups.
         int version = header.readUByte2((byte) -117);
         header.position += 205276410;
         int groupCount = header.readUShortSmart((byte) -42);
         int used = 0;
         // lastRoot is the latest kind-0 group seen, flagged or not; linkedRoot is the latest
         // kind-0 group already used up, either by being flagged itself or by a link.
         int lastRoot = -1;
         int linkedRoot = -1;
         // the value stream starts right after the per-group flag bytes
         values.position = (header.position * 126215893 + groupCount) * -2044845443;

         for(int index = 0; index < groupCount; ++index) {
            int kind = this.owner.kinds[index];
            if(kind == 0) {
               lastRoot = index;
            }

            // Bits 0-2 mark which of x, y, z are present; a zero byte means the group is skipped
            // and nothing is read from the value cursor.
            int flags = header.readUByte2((byte) -40);
            if(flags > 0) {
               if(kind == 0) {
                  linkedRoot = index;
               }

               indices[used] = (short)index;
               // Absent axes take this default: kinds 3 and 10 get 128, all others 0. For example,
               // kind 3 with flags 1 reads x, and y and z become 128.
               int defaultValue = 0;
               if(kind == 3 || kind == 10) {
                  defaultValue = 128;
               }

               // The second value of each pair is read and dropped, which keeps the value cursor
               // aligned with the data.
               if(version >= 2 && kind == 7) {
                  if((flags & 1) != 0) {
                     xOffsets[used] = (short)values.readSmartOffset(2100119913);
                     values.readSmartOffset(2129187165);
                  } else {
                     xOffsets[used] = (short)defaultValue;
                  }

                  if((flags & 2) != 0) {
                     yOffsets[used] = (short)values.readSmartOffset(2102318020);
                     values.readSmartOffset(2085522313);
                  } else {
                     yOffsets[used] = (short)defaultValue;
                  }

                  if((flags & 4) != 0) {
                     zOffsets[used] = (short)values.readSmartOffset(2130986477);
                     values.readSmartOffset(2090586409);
                  } else {
                     zOffsets[used] = (short)defaultValue;
                  }
               } else {
                  if((flags & 1) != 0) {
                     xOffsets[used] = (short)values.readSmartOffset(2099941035);
                  } else {
                     xOffsets[used] = (short)defaultValue;
                  }

                  if((flags & 2) != 0) {
                     yOffsets[used] = (short)values.readSmartOffset(2121446970);
                  } else {
                     yOffsets[used] = (short)defaultValue;
                  }

                  if((flags & 4) != 0) {
                     zOffsets[used] = (short)values.readSmartOffset(2098273579);
                  } else {
                     zOffsets[used] = (short)defaultValue;
                  }
               }

               // Example: flags 27 (binary 11011) reads x and y, and the mode is 27 >>> 3 & 3 = 3.
               modes[used] = (byte)(flags >>> 3 & 3);
               if(kind == 2 || kind == 9) {
                  // Kinds 2 and 9 are multiplied by 4 and wrapped to 0-16383; 5000 becomes 20000 &
                  // 16383 = 3616, and -1 becomes 16380.
                  xOffsets[used] = (short)(xOffsets[used] << 2 & 16383);
                  yOffsets[used] = (short)(yOffsets[used] << 2 & 16383);
                  zOffsets[used] = (short)(zOffsets[used] << 2 & 16383);
               }

               links[used] = -1;
               // Only the first kind 1-3 slot after an unflagged kind-0 group gets the link. With
               // kinds 0, 1, 1 and group 0 unflagged, slot of group 1 links to 0 and group 2 gets
               // -1. If group 0 were flagged, neither would link.
               if(kind == 1 || kind == 2 || kind == 3) {
                  if(lastRoot > linkedRoot) {
                     links[used] = (short)lastRoot;
                     linkedRoot = lastRoot;
                  }
               } else if(kind == 5) {
                  this.hasTransparency = true;
               } else if(kind == 7) {
                  this.hasAlpha = true;
               } else if(kind == 9 || kind == 10 || kind == 8) {
                  this.hasSmooth = true;
               }

               ++used;
            }
         }

         // A mismatch throws into the catch below, so trailing or missing bytes make the whole
         // decode empty.
         if(values.position * 126215893 != data.length) {
            throw new RuntimeException();
         } else {
            this.count = used;
            this.indexMap = new short[used];
            this.xs = new short[used];
            this.ys = new short[used];
            this.zs = new short[used];
            this.linkMap = new short[used];
            this.modeBytes = new byte[used];

            // The copy is needed because the next decode overwrites the shared scratch arrays.
            for(int i = 0; i < used; ++i) {
               this.indexMap[i] = indices[i];
               this.xs[i] = xOffsets[i];
               this.ys[i] = yOffsets[i];
               this.zs[i] = zOffsets[i];
               this.linkMap[i] = links[i];
               this.modeBytes[i] = modes[i];
            }

         }
      } catch (Exception e) {
         // hasSmooth and any arrays already assigned keep their values here.
         this.count = 0;
         this.hasTransparency = false;
         this.hasAlpha = false;
      }
   }

   /** The place of group's transform in this frame, or -1 when the frame does not move it. */
   int indexOf(int group) {
      // Linear scan; returns the first slot whose group number matches.
      for (int i = 0; i < this.count; i++) {
         if (this.indexMap[i] == group) {
            return i;
         }
      }
      return -1;
   }
}
