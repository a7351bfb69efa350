/*
 * Nine ModeFlag constants, numbered 0 to 8, each carry a scaled code and a sticky flag that is
 * copied into fixedOrder. Sticky is true only for 5 to 8. The static helpers change client state:
 * reference counters, a scene reset, the hardware handler's position, the selected server setting
 * and the item-handler fields. Others run a widget script and send a text-pair packet. The
 * script-op helpers take their arguments from the ScriptState stacks and then either set client
 * globals or build a Packet and send it through a Connection.
 */
package unnamed;

public class ModeFlag {

   final int code;
   public static final ModeFlag MODE_ONE;
   static final ModeFlag MODE_TWO;
   static final ModeFlag MODE_THREE;
   static final ModeFlag MODE_FOUR;
   static final ModeFlag MODE_FIVE;
   static final ModeFlag MODE_SIX;
   static final ModeFlag MODE_SEVEN;
   static final ModeFlag MODE_EIGHT;
   public final boolean sticky;
   // sticky under the name the sound system reads it by: a sticky group is left out of the voice
   // update and its voices are not re-sorted.
   public final boolean fixedOrder;
   static final ModeFlag MODE_ZERO;


   ModeFlag(int value, boolean sticky) {
      // code holds value times -767951145, not value itself.
      this.code = value * -767951145;
      this.sticky = sticky;
      // Both fields are final and come from the same argument, so fixedOrder and sticky always
      // agree.
      this.fixedOrder = sticky;
   }

   static {
      MODE_ZERO = new ModeFlag(0, false);
      MODE_ONE = new ModeFlag(1, false);
      MODE_TWO = new ModeFlag(2, false);
      MODE_THREE = new ModeFlag(3, false);
      MODE_FOUR = new ModeFlag(4, false);
      MODE_FIVE = new ModeFlag(5, true);
      MODE_SIX = new ModeFlag(6, true);
      MODE_SEVEN = new ModeFlag(7, true);
      MODE_EIGHT = new ModeFlag(8, true);
   }

   /**
    * The two flags act independently. decreasePrimary moves ScriptRunner2.primaryRefs by a fixed
    * step and then refreshes CountListener. increaseSecondary moves secondaryRefs and refreshes
    * every Actor2, except that a check of 4 skips that whole step.
    */
   public static void adjustCounters(boolean decreasePrimary, boolean increaseSecondary, byte check) {
      try {
         if(decreasePrimary) {
            ScriptRunner2.primaryRefs -= 638972335;
            CountListener.refresh((byte)-104);
         }

         if(increaseSecondary) {
            if(check == 4) {
               return;
            }

            ScriptRunner2.secondaryRefs += 1751379103;
            Actor2.refreshAll(-1781523278);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.o(" + ')');
      }
   }

   /**
    * The order of steps matters. Music, KindConstants, the world and ArchiveStore are reset first,
    * and loadingMap is cleared last. If any earlier call throws, loadingMap keeps its previous
    * value.
    */
   static final void resetScene(ScriptState state, int check) {
      try {
         MusicPlayer2.reset(774834811);
         KindConstants.flush(1450178092);
         client.world.clear((short)17505);
         ArchiveStore.reset(156108876);
         client.loadingMap = false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.arw(" + ')');
      }
   }

   static final void applyPosition(ScriptState state, int check) {
      try {
         // The Position is taken off the object stack even when the type check below then fails.
         Position position = (Position)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         // Only the DEFAULT hardware type has a handler that is cast to ConnectionState. Any other
         // type gets a plain RuntimeException, which is wrapped.
         if(Hardware.current.getType(1700974212) != DefinitionLookup.DEFAULT) {
            throw new RuntimeException();
         } else {
            ((ConnectionState)Hardware.current.getHandler(-476128817)).setPosition(position, (byte)-72);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.aje(" + ')');
      }
   }

   /**
    * It replaces ServerList.selected with a new SettingValue that holds the scaled id and the
    * host. port and securePort are derived from the id only when ConnectionState.current is not
    * DEFAULT_STATE; otherwise they stay as the new SettingValue has them. It always returns true.
    */
   public static boolean selectSetting(int value, String text, short check) {
      try {
         ServerList.selected = new SettingValue();
         ServerList.selected.id = 1879485487 * value;
         ServerList.selected.host = text;
         if(ConnectionState.current != ConnectionState.DEFAULT_STATE) {
            ServerList.selected.port = ServerList.selected.id * -267703443 - 228911936;
            ServerList.selected.securePort = 82058704 + ServerList.selected.id * -1379586745;
         }

         return true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.a(" + ')');
      }
   }

   public static final void resetItemState(int check) {
      try {
         // These three assignments set ItemHandler's fields to constant values together, with no
         // reads.
         ItemHandler.loginState = 1868715197;
         ItemHandler.chatFlags = -1703239274;
         ItemHandler.worldFlags = -339505202;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.t(" + ')');
      }
   }

   static final void runWidgetScript(ScriptState state, int check) {
      try {
         // The id is read before apply runs, so ScriptWidgetOps.apply sees the int stack after
         // that read.
         ScriptWidgetOps.apply(DefinitionLookup.lookup(state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte)77), state, (byte)-71);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.kj(" + ')');
      }
   }

   /**
    * It reads two strings, first from the lower slot. When pendingActions is 0, nothing is sent if
    * the friends chat is open and chat is not muted, or if the player is a member. Otherwise the
    * packet is always sent.
    */
   static final void sendTextPair(ScriptState state, int check) {
      try {
         state.objectStackSize += 2099265090;
         String first = (String)state.objectStack[state.objectStackSize * -611591393];
         String second = (String)state.objectStack[1 + -611591393 * state.objectStackSize];
         if(1155697075 * client.pendingActions == 0) {
            if(client.friendsChatOpen) {
               if(check >= -1456391917) {
                  throw new IllegalStateException();
               }

               if(!client.chatMuted) {
                  return;
               }

               if(check >= -1456391917) {
                  return;
               }
            }

            if(client.isMember) {
               if(check >= -1456391917) {
                  throw new IllegalStateException();
               }

               return;
            }
         }

         Connection connection = AnimationFrame.pickFallbackClient(1749689597);
         Packet packet = IndexMatcher.createBuffer(PacketType.TEXT_PAIR, connection.cipher, (short)255);
         // This zero byte comes before start, so the length computed below counts only the two
         // strings.
         packet.buffer.writeByte(0, (short)-14376);
         int start = 126215893 * packet.buffer.position;
         packet.buffer.writeString(first, (byte)-60);
         PropertyTable.writeStringField(packet.buffer, second, -462591547);
         // The value given is the number of bytes written since start. For example, if start was 3
         // and the strings ended at position 10, it passes 7.
         packet.buffer.writeSizeByte(126215893 * packet.buffer.position - start, (short)602);
         connection.send(packet, (byte)82);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nj.adp(" + ')');
      }
   }

   // Script op 289: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchCommand(ScriptState state, int guard) {
      throw new AbsentScriptOp(289);
   }

   // Script op 398: its handler's code is not in this part of the program (AbsentScriptOp).
   static void invokeAction(ScriptState state, int guard) {
      throw new AbsentScriptOp(398);
   }

   // Script op 976: its handler's code is not in this part of the program (AbsentScriptOp).
   static void resetClientState(ScriptState state, int guard) {
      throw new AbsentScriptOp(976);
   }
}
