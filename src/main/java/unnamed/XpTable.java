package unnamed;

/**
 * Level and experience lookups over one shared cumulative table, plus script handlers that take
 * their operands from a ScriptState.
 */
public class XpTable {

   final int baseXp;
   final int levelCount;
   boolean members;
   final int xp;
   /**
    * The static initializer below fills this once. Index i holds the experience needed to reach
    * level i + 2, so the 120 entries cover levels 2 to 121.
    */
   static final int[] xpTable = new int[120];
   static ArchiveStore archive;
   final int fileIndex;

   /**
    * Returns the highest level whose threshold var1 reaches, or 1 when var1 is below xpTable[0].
    * Only the first (cap - 1) entries are scanned, with the cap taken from levelCount, so a cap
    * above 121 would run past the table. For example, var1 = 100 passes 83 but not 174, which
    * gives level 2.
    */
   public int getLevelForXp(int var1) {
      int var4 = 87126947 * this.levelCount - 1;
      int var2 = 1;

      for(int var3 = 0; var3 < var4; ++var3) {
         if(var1 < xpTable[var3]) {
            break;
         }

         var2 = var3 + 2;
      }

      return var2;
   }

   int fileIndexFor(int var1) {
      try {
         return this.fileIndex * 1178291991;
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.o(" + ')');
      }
   }

   // Cumulative experience thresholds, one entry per level above 1.
   static {
      int var0 = 0;

      for(int var1 = 0; var1 < xpTable.length; ++var1) {
         // Each step adds (int)((i + 1) + 300 * 2^((i + 1) / 7)) to a running sum, and the entry
         // is that sum divided by four. The first three sums are 332, 699 and 1105, which give 83,
         // 174 and 276.
         var0 += (int)((double)(1 + var1) + 300.0D * Math.pow(2.0D, (double)(1 + var1) / 7.0D));
         xpTable[var1] = var0 / 4;
      }

   }

   public boolean isMembersFlag(short var1) {
      try {
         return this.members;
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.a(" + ')');
      }
   }

   public int getXp(int var1) {
      try {
         return -1915441225 * this.xp;
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.t(" + ')');
      }
   }

   /**
    * Returns ten times the threshold for level var1, so level 3 gives 1740. The largest threshold
    * times ten still fits in an int.
    */
   int scaleXp(int var1) {
      return 10 * this.clampedXpIndex(var1, 303140756);
   }

   /**
    * All the has-xp checks compare xp against -1 in the same way, and they must stay identical.
    */
   public boolean hasXpValue(int var1) {
      try {
         return -1 != this.xp * -1915441225;
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.p(" + ')');
      }
   }

   public boolean hasXp() {
      return -1 != this.xp * -1915441225;
   }

   /**
    * This undoes the times-ten scaling. Integer division drops the last digit, so 1749 and 1740
    * both become 174 before the level scan.
    */
   public int levelForScaledXp(int var1) {
      return this.levelForXpGuarded(var1 / 10, -827207353);
   }

   public boolean isMembers() {
      return this.members;
   }

   int scaleXpChecked(int var1, int var2) {
      try {
         return 10 * this.clampedXpIndex(var1, -1236983990);
      } catch (RuntimeException var4) {
         throw MapRegionLoader.wrapException(var4, "tk.d(" + ')');
      }
   }

   int getFileIndex() {
      return this.fileIndex * 1178291991;
   }

   public int getBaseXp(short var1) {
      try {
         return -1758995709 * this.baseXp;
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.x(" + ')');
      }
   }

   public boolean hasMembers() {
      return this.members;
   }

   public boolean isMembersOnly() {
      return this.members;
   }

   public int getXpAmount() {
      return -1915441225 * this.xp;
   }

   public int getXpTotal() {
      return -1915441225 * this.xp;
   }

   public int getBaseXpScaled() {
      return this.baseXp * -1758995709;
   }

   public int getBaseXpTotal() {
      return this.baseXp * -1758995709;
   }

   /**
    * Only members entries derive baseXp and xp from xbaseXp, with xp set to the scaled threshold
    * of level xbaseXp. Other entries get fixed values whatever the arguments.
    */
   XpTable(int xfileIndex, int xlevelCount, boolean xmembers, boolean var4, int xbaseXp) {
      try {
         this.fileIndex = -1131620185 * xfileIndex;
         this.levelCount = -1906288629 * xlevelCount;
         this.members = xmembers;
         if(this.members) {
            this.baseXp = 49014699 * xbaseXp;
            // scaleXpChecked reads levelCount, so levelCount must be assigned above this line. If
            // it were assigned later, the clamp would see zero and xp would become 0.
            this.xp = -1700372985 * this.scaleXpChecked(xbaseXp, 2041313875);
         } else {
            this.baseXp = -49014699;
            this.xp = 1700372985;
         }

      } catch (RuntimeException var6) {
         throw MapRegionLoader.wrapException(var6, "tk.<init>(" + ')');
      }
   }

   public int getBaseXpValue() {
      return this.baseXp * -1758995709;
   }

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

   public int levelFromSpan(int var1, byte var2) {
      try {
         return this.levelForXpGuarded(var1 / 10, -827207353);
      } catch (RuntimeException var4) {
         throw MapRegionLoader.wrapException(var4, "tk.b(" + ')');
      }
   }

   /**
    * This is the same scan as getLevelForXp, and the two must stay in step.
    */
   public int getLevelForPoints(int var1) {
      int var4 = 87126947 * this.levelCount - 1;
      int var2 = 1;

      for(int var3 = 0; var3 < var4; ++var3) {
         if(var1 < xpTable[var3]) {
            break;
         }

         var2 = var3 + 2;
      }

      return var2;
   }

   /**
    * Maps a level to its threshold. The level is clamped to 0..cap, levels 0 and 1 need no
    * experience, and any other level L reads xpTable[L - 2].
    */
   int clampXpLow(int var1) {
      if(var1 < 0) {
         var1 = 0;
      }

      if(var1 > this.levelCount * 87126947) {
         var1 = this.levelCount * 87126947;
      }

      if(var1 < 2) {
         return 0;
      } else {
         return xpTable[var1 - 2];
      }
   }

   /**
    * This is identical to clampXpLow and must stay so.
    */
   int clampXpHigh(int var1) {
      if(var1 < 0) {
         var1 = 0;
      }

      if(var1 > this.levelCount * 87126947) {
         var1 = this.levelCount * 87126947;
      }

      if(var1 < 2) {
         return 0;
      } else {
         return xpTable[var1 - 2];
      }
   }

   /**
    * This is identical to clampXpLow and must stay so.
    */
   int clampXpRange(int var1) {
      if(var1 < 0) {
         var1 = 0;
      }

      if(var1 > this.levelCount * 87126947) {
         var1 = this.levelCount * 87126947;
      }

      if(var1 < 2) {
         return 0;
      } else {
         return xpTable[var1 - 2];
      }
   }

   /**
    * This is the same scan as getLevelForXp, except that passing any threshold throws
    * IllegalStateException unless var2 is -827207353. Every caller in this class passes that
    * value.
    */
   public int levelForXpGuarded(int var1, int var2) {
      try {
         int var5 = 87126947 * this.levelCount - 1;
         int var3 = 1;

         for(int var4 = 0; var4 < var5; ++var4) {
            if(var1 < xpTable[var4]) {
               break;
            }

            if(var2 != -827207353) {
               throw new IllegalStateException();
            }

            var3 = var4 + 2;
         }

         return var3;
      } catch (RuntimeException var6) {
         throw MapRegionLoader.wrapException(var6, "tk.s(" + ')');
      }
   }

   /**
    * This is the same clamp and lookup as clampXpLow. When var2 is -239557825, an out-of-range
    * level throws IllegalStateException instead of being clamped; no caller here passes that
    * value.
    */
   int clampedXpIndex(int var1, int var2) {
      try {
         if(var1 < 0) {
            if(var2 == -239557825) {
               throw new IllegalStateException();
            }

            var1 = 0;
         }

         if(var1 > 87126947 * this.levelCount) {
            if(var2 == -239557825) {
               throw new IllegalStateException();
            }

            var1 = this.levelCount * 87126947;
         }

         if(var1 < 2) {
            return 0;
         } else {
            return xpTable[var1 - 2];
         }
      } catch (RuntimeException var5) {
         throw MapRegionLoader.wrapException(var5, "tk.w(" + ')');
      }
   }

   int scaleXpBy(int var1) {
      return 10 * this.clampedXpIndex(var1, -787418873);
   }

   /**
    * Takes an index from the int stack and writes source.entries[index].value into the object
    * stack. An index outside entries throws, and the error is rethrown wrapped.
    */
   static final void pushStatValue(ScriptState var0, short var1) {
      try {
         int var2 = var0.intStack[-117934955 * (var0.intStackSize -= -1158629699)];
         var0.objectStack[-611591393 * (var0.objectStackSize -= 1049632545) - 1] = var0.source.entries[var2].value;
      } catch (RuntimeException var4) {
         throw MapRegionLoader.wrapException(var4, "tk.zi(" + ')');
      }
   }

   /**
    * Sends the string on top of the object stack as a chat packet, after stripping an optional
    * style prefix and then an optional effect prefix. When comboCount is zero, it can return
    * without sending, depending on the chat and membership state.
    */
   static final void sendChatPrefixed(ScriptState var0, int var1) {
      try {
         String var7 = (String)var0.objectStack[-611591393 * (var0.objectStackSize -= -1049632545)];
         if(1155697075 * client.pendingActions == 0) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            if(client.friendsChatOpen && !client.chatMuted) {
               return;
            }

            if(client.isMember) {
               if(var1 >= -757088167) {
                  return;
               }

               return;
            }
         }

         // Strip an optional style prefix, first in the primary language, then in the client's language.
         String var3 = var7.toLowerCase();
         // Matching uses the lowercased copy, but cutting uses the original, so the sent text
         // keeps its case. The first matching prefix wins, so a prefix that begins with another
         // must be tested before it. With no match, the style stays 0.
         int var4 = 0;
         if(var3.startsWith(Constants4.stylePrefix0.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               return;
            }

            var4 = 0;
            var7 = var7.substring(Constants4.stylePrefix0.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix1.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            var4 = 1;
            var7 = var7.substring(Constants4.stylePrefix1.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix2.get(ConfigSource.primary, (byte)9))) {
            var4 = 2;
            var7 = var7.substring(Constants4.stylePrefix2.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix3.get(ConfigSource.primary, (byte)9))) {
            var4 = 3;
            var7 = var7.substring(Constants4.stylePrefix3.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix4.get(ConfigSource.primary, (byte)9))) {
            var4 = 4;
            var7 = var7.substring(Constants4.stylePrefix4.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix5.get(ConfigSource.primary, (byte)9))) {
            var4 = 5;
            var7 = var7.substring(Constants4.stylePrefix5.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix6.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               return;
            }

            var4 = 6;
            var7 = var7.substring(Constants4.stylePrefix6.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix7.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               return;
            }

            var4 = 7;
            var7 = var7.substring(Constants4.stylePrefix7.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix8.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            var4 = 8;
            var7 = var7.substring(Constants4.stylePrefix8.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix9.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               return;
            }

            var4 = 9;
            var7 = var7.substring(Constants4.stylePrefix9.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix10.get(ConfigSource.primary, (byte)9))) {
            var4 = 10;
            var7 = var7.substring(Constants4.stylePrefix10.get(ConfigSource.primary, (byte)9).length());
         } else if(var3.startsWith(Constants4.stylePrefix11.get(ConfigSource.primary, (byte)9))) {
            var4 = 11;
            var7 = var7.substring(Constants4.stylePrefix11.get(ConfigSource.primary, (byte)9).length());
         } else if(client.language != ConfigSource.primary) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            if(var3.startsWith(Constants4.stylePrefix0.get(client.language, (byte)9))) {
               var4 = 0;
               var7 = var7.substring(Constants4.stylePrefix0.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix1.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  return;
               }

               var4 = 1;
               var7 = var7.substring(Constants4.stylePrefix1.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix2.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  return;
               }

               var4 = 2;
               var7 = var7.substring(Constants4.stylePrefix2.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix3.get(client.language, (byte)9))) {
               var4 = 3;
               var7 = var7.substring(Constants4.stylePrefix3.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix4.get(client.language, (byte)9))) {
               var4 = 4;
               var7 = var7.substring(Constants4.stylePrefix4.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix5.get(client.language, (byte)9))) {
               var4 = 5;
               var7 = var7.substring(Constants4.stylePrefix5.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix6.get(client.language, (byte)9))) {
               var4 = 6;
               var7 = var7.substring(Constants4.stylePrefix6.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix7.get(client.language, (byte)9))) {
               var4 = 7;
               var7 = var7.substring(Constants4.stylePrefix7.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix8.get(client.language, (byte)9))) {
               var4 = 8;
               var7 = var7.substring(Constants4.stylePrefix8.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix9.get(client.language, (byte)9))) {
               var4 = 9;
               var7 = var7.substring(Constants4.stylePrefix9.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix10.get(client.language, (byte)9))) {
               var4 = 10;
               var7 = var7.substring(Constants4.stylePrefix10.get(client.language, (byte)9).length());
            } else if(var3.startsWith(Constants4.stylePrefix11.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  throw new IllegalStateException();
               }

               var4 = 11;
               var7 = var7.substring(Constants4.stylePrefix11.get(client.language, (byte)9).length());
            }
         }

         // Then strip an optional effect prefix the same way.
         String var8 = var7.toLowerCase();
         // Effect 0 means no effect prefix was found, and the text passes on unchanged.
         int var5 = 0;
         if(var8.startsWith(Constants4.effectPrefix1.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            var5 = 1;
            var7 = var7.substring(Constants4.effectPrefix1.get(ConfigSource.primary, (byte)9).length());
         } else if(var8.startsWith(Constants4.effectPrefix2.get(ConfigSource.primary, (byte)9))) {
            var5 = 2;
            var7 = var7.substring(Constants4.effectPrefix2.get(ConfigSource.primary, (byte)9).length());
         } else if(var8.startsWith(Constants4.effectPrefix3.get(ConfigSource.primary, (byte)9))) {
            var5 = 3;
            var7 = var7.substring(Constants4.effectPrefix3.get(ConfigSource.primary, (byte)9).length());
         } else if(var8.startsWith(Constants4.effectPrefix4.get(ConfigSource.primary, (byte)9))) {
            if(var1 >= -757088167) {
               return;
            }

            var5 = 4;
            var7 = var7.substring(Constants4.effectPrefix4.get(ConfigSource.primary, (byte)9).length());
         } else if(var8.startsWith(Constants4.effectPrefix5.get(ConfigSource.primary, (byte)9))) {
            var5 = 5;
            var7 = var7.substring(Constants4.effectPrefix5.get(ConfigSource.primary, (byte)9).length());
         } else if(client.language != ConfigSource.primary) {
            if(var1 >= -757088167) {
               throw new IllegalStateException();
            }

            if(var8.startsWith(Constants4.effectPrefix1.get(client.language, (byte)9))) {
               var5 = 1;
               var7 = var7.substring(Constants4.effectPrefix1.get(client.language, (byte)9).length());
            } else if(var8.startsWith(Constants4.effectPrefix2.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  return;
               }

               var5 = 2;
               var7 = var7.substring(Constants4.effectPrefix2.get(client.language, (byte)9).length());
            } else if(var8.startsWith(Constants4.effectPrefix3.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  return;
               }

               var5 = 3;
               var7 = var7.substring(Constants4.effectPrefix3.get(client.language, (byte)9).length());
            } else if(var8.startsWith(Constants4.effectPrefix4.get(client.language, (byte)9))) {
               var5 = 4;
               var7 = var7.substring(Constants4.effectPrefix4.get(client.language, (byte)9).length());
            } else if(var8.startsWith(Constants4.effectPrefix5.get(client.language, (byte)9))) {
               if(var1 >= -757088167) {
                  return;
               }

               var5 = 5;
               var7 = var7.substring(Constants4.effectPrefix5.get(client.language, (byte)9).length());
            }
         }

         Connection var6 = AnimationFrame.pickFallbackClient(1749689597);
         Packet var9 = IndexMatcher.createBuffer(PacketType.CHAT, var6.cipher, (short)255);
         var9.buffer.writeByteRaw(0, -1176290420);
         // The length is measured from here, so it counts only the style byte, the effect byte and
         // the text, not the leading zero byte.
         int var10 = 126215893 * var9.buffer.position;
         var9.buffer.writeByteRaw(var4, -821180469);
         var9.buffer.writeByteRaw(var5, 1435188951);
         PropertyTable.writeStringField(var9.buffer, var7, -462591547);
         // Patch the payload length written before the body.
         var9.buffer.writeAtD(126215893 * var9.buffer.position - var10, (byte)38);
         var6.send(var9, (byte)123);
      } catch (RuntimeException var11) {
         throw MapRegionLoader.wrapException(var11, "tk.adi(" + ')');
      }
   }

   static final void forwardScriptCall(ScriptState var0, int var1) {
      try {
         ScriptRunner2.dispatch(var0, var0.frame, 787691943);
      } catch (RuntimeException var3) {
         throw MapRegionLoader.wrapException(var3, "tk.ajz(" + ')');
      }
   }

   /**
    * Acts only when the value taken from the stack differs from the current setting: it stores the
    * value, resets the archive store and clears loadingMap. An equal value causes no reset.
    */
   static final void syncSelectedItem(ScriptState var0, byte var1) {
      try {
         int var2 = var0.intStack[-117934955 * (var0.intStackSize -= -1158629699)];
         if(RecordReader.sharedReader.syncedSetting.currentValue(210914643) != var2) {
            RecordReader.sharedReader.update(RecordReader.sharedReader.syncedSetting, var2, 126215893);
            ArchiveStore.reset(156108876);
            client.loadingMap = false;
         }

      } catch (RuntimeException var4) {
         throw MapRegionLoader.wrapException(var4, "tk.anb(" + ')');
      }
   }

   /**
    * Writes 1 if flagSetting's state is exactly 1, and 0 otherwise, into the int stack slot below
    * the new size.
    */
   static final void pushBooleanSetting(ScriptState var0, int var1) {
      try {
         int[] var2 = var0.intStack;
         int var3 = -117934955 * (var0.intStackSize -= 1158629699) - 1;
         int var4;
         if(RecordReader.sharedReader.flagSetting.currentState(-1550281973) == 1) {
            if(var1 == 828840630) {
               return;
            }

            var4 = 1;
         } else {
            var4 = 0;
         }

         var2[var3] = var4;
      } catch (RuntimeException var5) {
         throw MapRegionLoader.wrapException(var5, "tk.aos(" + ')');
      }
   }
}
