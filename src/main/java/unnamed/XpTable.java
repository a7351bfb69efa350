/*
 * Converts between levels and experience with a static table of cumulative thresholds built at
 * class load, and describes one entry with a file index, level cap, members flag, base level and
 * derived experience. Level lookups scan the table up to the cap; threshold lookups clamp a level
 * into 0 to the cap and return 0 below level 2. Int fields are stored after a multiply, and the
 * accessors multiply again on read. Static handlers work on ScriptState stacks: one reads a source
 * entry, one sends prefixed chat text as a packet, and others forward a call or read and write
 * shared settings.
 */
package unnamed;

public class XpTable {

   /**
    * For members entries this holds the constructor's baseXp argument; other entries get a fixed
    * value. Read it through the accessors, which apply the -1758995709 multiply.
    */
   final int baseXp;
   /**
    * The level cap. Every scan and clamp converts it with the 87126947 multiply before use.
    */
   final int levelCount;
   /**
    * Chosen in the constructor, where it decides whether baseXp and xp come from the arguments.
    */
   boolean members;
   /**
    * The has... methods compare its converted value with -1.
    */
   final int xp;
   /**
    * xpTable[i] is the experience needed for level i + 2, so the 120 entries cover levels 2 to
    * 121, and level 1 needs 0.
    */
   static final int[] xpTable = new int[120];
   static ArchiveStore archive;
   final int fileIndex;

   /**
    * Returns the highest level whose threshold experience reaches, or 1 below xpTable[0].
    * Only the first (cap - 1) entries are scanned, with the cap taken from levelCount, so a cap
    * above 121 would run past the table. For example, experience = 100 passes 83 but not 174, which
    * gives level 2.
    */
   public int getLevelForXp(int experience) {
      // A cap of 1 or less gives a limit of 0 or below, so the loop never runs and level 1 is
      // returned.
      int limit = 87126947 * this.levelCount - 1;
      int level = 1;

      for(int i = 0; i < limit; ++i) {
         if(experience < xpTable[i]) {
            break;
         }

         level = i + 2;
      }

      return level;
   }

   int fileIndexFor(int guard) {
      try {
         return this.fileIndex * 1178291991;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.o(" + ')');
      }
   }

   // Cumulative experience thresholds, one entry per level above 1.
   static {
      int sum = 0;

      for(int i = 0; i < xpTable.length; ++i) {
         // The cast truncates each term before it is added, and the divide by 4 applies to the
         // running sum, not to each term. The first three terms are 332, 367 and 406, giving sums
         // 332, 699 and 1105 and entries 83, 174 and 276.
         sum += (int)((1 + i) + 300.0D * Math.pow(2.0D, (1 + i) / 7.0D));
         xpTable[i] = sum / 4;
      }

   }

   /**
    * isMembersFlag, isMembers, hasMembers and isMembersOnly all return this same field.
    */
   public boolean isMembersFlag(short guard) {
      try {
         return this.members;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.a(" + ')');
      }
   }

   public int getXp(int guard) {
      try {
         return -1915441225 * this.xp;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.t(" + ')');
      }
   }

   /**
    * Returns ten times the threshold for the level, so level 3 gives 1740. The largest threshold
    * times ten still fits in an int.
    */
   int scaleXp(int level) {
      return 10 * this.clampedXpIndex(level, 303140756);
   }

   public boolean hasXpValue(int guard) {
      try {
         return -1 != this.xp * -1915441225;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.p(" + ')');
      }
   }

   public boolean hasXp() {
      return -1 != this.xp * -1915441225;
   }

   /**
    * The divide truncates toward zero, so with a cap of at least 3, 1749 becomes 174 and gives
    * level 3. This undoes scaleXp for any level up to the cap.
    */
   public int levelForScaledXp(int scaledXp) {
      return this.levelForXpGuarded(scaledXp / 10, -827207353);
   }

   public boolean isMembers() {
      return this.members;
   }

   /**
    * The constructor calls this one, so it runs before every final field is assigned and relies on
    * levelCount being set first.
    */
   int scaleXpChecked(int level, int guard) {
      try {
         return 10 * this.clampedXpIndex(level, -1236983990);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.d(" + ')');
      }
   }

   int getFileIndex() {
      return this.fileIndex * 1178291991;
   }

   public int getBaseXp(short guard) {
      try {
         return -1758995709 * this.baseXp;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.x(" + ')');
      }
   }

   public boolean hasMembers() {
      return this.members;
   }

   public boolean isMembersOnly() {
      return this.members;
   }

   /**
    * getXp, getXpAmount, getXpTotal and getXpRaw compute the same value.
    */
   public int getXpAmount() {
      return -1915441225 * this.xp;
   }

   public int getXpTotal() {
      return -1915441225 * this.xp;
   }

   /**
    * No factor of 10 is applied despite the name; getBaseXp, getBaseXpTotal and getBaseXpValue
    * return the same value.
    */
   public int getBaseXpScaled() {
      return this.baseXp * -1758995709;
   }

   public int getBaseXpTotal() {
      return this.baseXp * -1758995709;
   }

   /**
    * Only members entries derive baseXp and xp from the baseXp argument, with xp set to the scaled
    * threshold of that level. Other entries get fixed values whatever the arguments.
    */
   XpTable(int fileIndex, int levelCount, boolean members, boolean unused, int baseXp) {
      try {
         // Each argument is stored after a multiply, and the matching accessor multiplies again on
         // read.
         this.fileIndex = -1131620185 * fileIndex;
         this.levelCount = -1906288629 * levelCount;
         this.members = members;
         if(this.members) {
            this.baseXp = 49014699 * baseXp;
            // levelCount is assigned above because the clamp inside scaleXpChecked reads it. A
            // baseXp above the cap is clamped, so with a cap of 99 and baseXp 120 the stored xp
            // comes from xpTable[97] times ten.
            this.xp = -1700372985 * this.scaleXpChecked(baseXp, 2041313875);
         } else {
            this.baseXp = -49014699;
            this.xp = 1700372985;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.<init>(" + ')');
      }
   }

   public int getBaseXpValue() {
      return this.baseXp * -1758995709;
   }

   /**
    * Like hasXp, hasXpValue, hasXpSet and hasXpPresent, this tests only for -1, so any other
    * negative value still returns true.
    */
   public boolean hasXpNonNegative() {
      return -1 != this.xp * -1915441225;
   }

   public boolean hasXpSet() {
      return -1 != this.xp * -1915441225;
   }

   public boolean hasXpPresent() {
      return -1 != this.xp * -1915441225;
   }

   public int getXpRaw() {
      return -1915441225 * this.xp;
   }

   /**
    * Same as levelForScaledXp, wrapped so failures carry a tag for this method.
    */
   public int levelFromSpan(int scaledXp, byte guard) {
      try {
         return this.levelForXpGuarded(scaledXp / 10, -827207353);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.b(" + ')');
      }
   }

   /**
    * Repeats getLevelForXp step for step; a change to the scan belongs in both methods and in
    * levelForXpGuarded.
    */
   public int getLevelForPoints(int experience) {
      int limit = 87126947 * this.levelCount - 1;
      int level = 1;

      for(int i = 0; i < limit; ++i) {
         if(experience < xpTable[i]) {
            break;
         }

         level = i + 2;
      }

      return level;
   }

   /**
    * Clamps level into 0 to the cap, then maps levels 0 and 1 to 0 and level n to xpTable[n - 2];
    * level 2 gives 83. The final index stays inside xpTable only while the cap is at most 121.
    */
   int clampXpLow(int level) {
      if(level < 0) {
         level = 0;
      }

      if(level > this.levelCount * 87126947) {
         level = this.levelCount * 87126947;
      }

      if(level < 2) {
         return 0;
      } else {
         return xpTable[level - 2];
      }
   }

   /**
    * Runs exactly the same steps as clampXpLow, so the two agree at both bounds.
    */
   int clampXpHigh(int level) {
      if(level < 0) {
         level = 0;
      }

      if(level > this.levelCount * 87126947) {
         level = this.levelCount * 87126947;
      }

      if(level < 2) {
         return 0;
      } else {
         return xpTable[level - 2];
      }
   }

   /**
    * Also identical to clampXpLow, despite the name.
    */
   int clampXpRange(int level) {
      if(level < 0) {
         level = 0;
      }

      if(level > this.levelCount * 87126947) {
         level = this.levelCount * 87126947;
      }

      if(level < 2) {
         return 0;
      } else {
         return xpTable[level - 2];
      }
   }

   /**
    * This is the same scan as getLevelForXp, except that passing any threshold throws
    * IllegalStateException unless guard is -827207353. Every caller in this class passes that
    * value.
    */
   public int levelForXpGuarded(int experience, int guard) {
      try {
         int limit = 87126947 * this.levelCount - 1;
         int level = 1;

         for(int i = 0; i < limit; ++i) {
            if(experience < xpTable[i]) {
               break;
            }

            if(guard != -827207353) {
               throw new IllegalStateException();
            }

            level = i + 2;
         }

         return level;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.s(" + ')');
      }
   }

   /**
    * This is the same clamp and lookup as clampXpLow. When guard is -239557825, an out-of-range
    * level throws IllegalStateException instead of being clamped; no caller here passes that
    * value.
    */
   int clampedXpIndex(int level, int guard) {
      try {
         if(level < 0) {
            if(guard == -239557825) {
               throw new IllegalStateException();
            }

            level = 0;
         }

         if(level > 87126947 * this.levelCount) {
            if(guard == -239557825) {
               throw new IllegalStateException();
            }

            level = this.levelCount * 87126947;
         }

         if(level < 2) {
            return 0;
         } else {
            return xpTable[level - 2];
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.w(" + ')');
      }
   }

   /**
    * Passes a guard other than -239557825, so out-of-range levels are clamped, as in scaleXp.
    */
   int scaleXpBy(int level) {
      return 10 * this.clampedXpIndex(level, -787418873);
   }

   /**
    * Takes an index from the int stack and writes the value of state.source.entries[index] into an
    * object-stack slot derived from the updated object stack size. An index outside entries throws
    * ArrayIndexOutOfBoundsException, which is wrapped.
    */
   static final void pushStatValue(ScriptState state, short guard) {
      try {
         int index = state.intStack[-117934955 * (state.intStackSize -= -1158629699)];
         state.objectStack[-611591393 * (state.objectStackSize -= 1049632545) - 1] = state.source.entries[index].value;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.zi(" + ')');
      }
   }

   /**
    * Takes a string from the object stack, strips at most one style prefix and then at most one
    * effect prefix, and sends the rest in a CHAT packet as a style byte, an effect byte and the
    * string. With guard at or above -757088167, several branches return or throw before anything
    * is sent.
    */
   static final void sendChatPrefixed(ScriptState state, int guard) {
      try {
         String text = (String)state.objectStack[-611591393 * (state.objectStackSize -= -1049632545)];
         // When the converted pendingActions is 0, nothing is sent if friends chat is open and not
         // muted, or if the client is a member; otherwise processing continues.
         if(1155697075 * client.pendingActions == 0) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            if(client.friendsChatOpen && !client.chatMuted) {
               return;
            }

            if(client.isMember) {
               if(guard >= -757088167) {
                  return;
               }

               return;
            }
         }

         // Strip an optional style prefix, first in the primary language, then in the client's language.
         String lowerText = text.toLowerCase();
         int style = 0;
         // Prefixes are tested in order from 0 to 11 and the first match wins, so when one prefix
         // begins with another, the one tested first is taken.
         if(lowerText.startsWith(Constants4.stylePrefix0.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               return;
            }

            style = 0;
            text = text.substring(Constants4.stylePrefix0.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix1.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            style = 1;
            text = text.substring(Constants4.stylePrefix1.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix2.get(ConfigSource.primary, (byte)9))) {
            style = 2;
            text = text.substring(Constants4.stylePrefix2.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix3.get(ConfigSource.primary, (byte)9))) {
            style = 3;
            text = text.substring(Constants4.stylePrefix3.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix4.get(ConfigSource.primary, (byte)9))) {
            style = 4;
            text = text.substring(Constants4.stylePrefix4.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix5.get(ConfigSource.primary, (byte)9))) {
            style = 5;
            text = text.substring(Constants4.stylePrefix5.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix6.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               return;
            }

            style = 6;
            text = text.substring(Constants4.stylePrefix6.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix7.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               return;
            }

            style = 7;
            text = text.substring(Constants4.stylePrefix7.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix8.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            style = 8;
            text = text.substring(Constants4.stylePrefix8.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix9.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               return;
            }

            style = 9;
            text = text.substring(Constants4.stylePrefix9.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix10.get(ConfigSource.primary, (byte)9))) {
            style = 10;
            text = text.substring(Constants4.stylePrefix10.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerText.startsWith(Constants4.stylePrefix11.get(ConfigSource.primary, (byte)9))) {
            style = 11;
            text = text.substring(Constants4.stylePrefix11.get(ConfigSource.primary, (byte)9).length());
         } else if(client.language != ConfigSource.primary) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            if(lowerText.startsWith(Constants4.stylePrefix0.get(client.language, (byte)9))) {
               style = 0;
               text = text.substring(Constants4.stylePrefix0.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix1.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  return;
               }

               style = 1;
               text = text.substring(Constants4.stylePrefix1.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix2.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  return;
               }

               style = 2;
               text = text.substring(Constants4.stylePrefix2.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix3.get(client.language, (byte)9))) {
               style = 3;
               text = text.substring(Constants4.stylePrefix3.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix4.get(client.language, (byte)9))) {
               style = 4;
               text = text.substring(Constants4.stylePrefix4.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix5.get(client.language, (byte)9))) {
               style = 5;
               text = text.substring(Constants4.stylePrefix5.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix6.get(client.language, (byte)9))) {
               style = 6;
               text = text.substring(Constants4.stylePrefix6.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix7.get(client.language, (byte)9))) {
               style = 7;
               text = text.substring(Constants4.stylePrefix7.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix8.get(client.language, (byte)9))) {
               style = 8;
               text = text.substring(Constants4.stylePrefix8.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix9.get(client.language, (byte)9))) {
               style = 9;
               text = text.substring(Constants4.stylePrefix9.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix10.get(client.language, (byte)9))) {
               style = 10;
               text = text.substring(Constants4.stylePrefix10.get(client.language, (byte)9).length());
            } else if(lowerText.startsWith(Constants4.stylePrefix11.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  throw new IllegalStateException();
               }

               style = 11;
               text = text.substring(Constants4.stylePrefix11.get(client.language, (byte)9).length());
            }
         }

         // Then strip an optional effect prefix the same way.
         String lowerRest = text.toLowerCase();
         // effect starts at 0 and the effect prefixes are numbered from 1, so text without one
         // sends effect 0. lowerRest is recomputed because text may already have lost a style
         // prefix.
         int effect = 0;
         if(lowerRest.startsWith(Constants4.effectPrefix1.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            effect = 1;
            text = text.substring(Constants4.effectPrefix1.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerRest.startsWith(Constants4.effectPrefix2.get(ConfigSource.primary, (byte)9))) {
            effect = 2;
            text = text.substring(Constants4.effectPrefix2.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerRest.startsWith(Constants4.effectPrefix3.get(ConfigSource.primary, (byte)9))) {
            effect = 3;
            text = text.substring(Constants4.effectPrefix3.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerRest.startsWith(Constants4.effectPrefix4.get(ConfigSource.primary, (byte)9))) {
            if(guard >= -757088167) {
               return;
            }

            effect = 4;
            text = text.substring(Constants4.effectPrefix4.get(ConfigSource.primary, (byte)9).length());
         } else if(lowerRest.startsWith(Constants4.effectPrefix5.get(ConfigSource.primary, (byte)9))) {
            effect = 5;
            text = text.substring(Constants4.effectPrefix5.get(ConfigSource.primary, (byte)9).length());
         } else if(client.language != ConfigSource.primary) {
            if(guard >= -757088167) {
               throw new IllegalStateException();
            }

            if(lowerRest.startsWith(Constants4.effectPrefix1.get(client.language, (byte)9))) {
               effect = 1;
               text = text.substring(Constants4.effectPrefix1.get(client.language, (byte)9).length());
            } else if(lowerRest.startsWith(Constants4.effectPrefix2.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  return;
               }

               effect = 2;
               text = text.substring(Constants4.effectPrefix2.get(client.language, (byte)9).length());
            } else if(lowerRest.startsWith(Constants4.effectPrefix3.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  return;
               }

               effect = 3;
               text = text.substring(Constants4.effectPrefix3.get(client.language, (byte)9).length());
            } else if(lowerRest.startsWith(Constants4.effectPrefix4.get(client.language, (byte)9))) {
               effect = 4;
               text = text.substring(Constants4.effectPrefix4.get(client.language, (byte)9).length());
            } else if(lowerRest.startsWith(Constants4.effectPrefix5.get(client.language, (byte)9))) {
               if(guard >= -757088167) {
                  return;
               }

               effect = 5;
               text = text.substring(Constants4.effectPrefix5.get(client.language, (byte)9).length());
            }
         }

         // The connection from AnimationFrame.pickFallbackClient supplies the cipher the packet is
         // built with, and the packet is sent on that same connection.
         Connection connection = AnimationFrame.pickFallbackClient(1749689597);
         Packet packet = IndexMatcher.createBuffer(PacketType.CHAT, connection.cipher, (short)255);
         // A 0 byte reserves the length slot, and lengthStart is the position just after it, so
         // the patched length counts the style byte, the effect byte and the string field.
         packet.buffer.writeByteRaw(0, -1176290420);
         int lengthStart = 126215893 * packet.buffer.position;
         packet.buffer.writeByteRaw(style, -821180469);
         packet.buffer.writeByteRaw(effect, 1435188951);
         PropertyTable.writeStringField(packet.buffer, text, -462591547);
         // Patch the payload length written before the body.
         packet.buffer.writeAtD(126215893 * packet.buffer.position - lengthStart, (byte)38);
         connection.send(packet, (byte)123);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.adi(" + ')');
      }
   }

   static final void forwardScriptCall(ScriptState state, int guard) {
      try {
         // Hands the state and its current frame to ScriptRunner2.dispatch.
         ScriptRunner2.dispatch(state, state.frame, 787691943);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.ajz(" + ')');
      }
   }

   static final void syncSelectedItem(ScriptState state, byte guard) {
      try {
         int value = state.intStack[-117934955 * (state.intStackSize -= -1158629699)];
         // Only a value that differs from the synced setting's current one updates the setting,
         // resets ArchiveStore and clears client.loadingMap; an equal value changes nothing.
         if(RecordReader.sharedReader.syncedSetting.currentValue(210914643) != value) {
            RecordReader.sharedReader.update(RecordReader.sharedReader.syncedSetting, value, 126215893);
            ArchiveStore.reset(156108876);
            client.loadingMap = false;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.anb(" + ')');
      }
   }

   static final void pushBooleanSetting(ScriptState state, int guard) {
      try {
         int[] stack = state.intStack;
         // The stack size is changed here, before the setting is read, so the slot is already
         // reserved when the write happens.
         int slot = -117934955 * (state.intStackSize -= 1158629699) - 1;
         int value;
         if(RecordReader.sharedReader.flagSetting.currentState(-1550281973) == 1) {
            // With guard 828840630 and state 1, the method returns after the size change but
            // before writing, so the reserved slot keeps whatever it held.
            if(guard == 828840630) {
               return;
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[slot] = value;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "tk.aos(" + ')');
      }
   }
}
