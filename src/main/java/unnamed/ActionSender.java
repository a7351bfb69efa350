/*
 * Sends action packets to the server and supplies small script helpers that read and write a
 * ScriptState's int and object stacks. An ActionSender keeps one action index, stored scaled by a
 * constant. execute, sendSignal and sendCancel each build a SIGNAL packet with the current
 * connection's cipher, write that index as a short and send it through client.netStream. The
 * static helpers pop their arguments from the frame and either push a result or emit a packet,
 * while adjustColorLightness and levenshteinDistance are pure calculations. Most methods rethrow
 * runtime failures through ErrorWrapper with a short tag naming the method.
 */
package unnamed;

public class ActionSender implements PacketAction {
  static int cachedValue;
  
  /**
   * Holds the constructor argument multiplied by -2085505139, and every read here multiplies it by
   * 1159095109 before the value goes into a packet.
   */
  final int encodedIndex;
  
  ActionSender(int actionIndex) {
    try {
      encodedIndex = actionIndex * -2085505139;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.<init>(" + ')');
    }
  }
  
  @Override
  public void execute(int dummy) {
    try {
      // All three send methods build exactly this packet and differ only in the extra constant
      // arguments, so a change to the wire layout must be made in all of them.
      Packet packet = PacketFactory2.createBuffer(PacketType.SIGNAL, (client.netStream).cipher, (short) 255);
      packet.buffer.writeShortAltB(1159095109 * encodedIndex, -2033243856);
      client.netStream.send(packet, (byte) 52);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.o(" + ')');
    }
  }
  
  @Override
  public void sendSignal() {
    Packet packet = PacketFactory2.createBuffer(PacketType.SIGNAL, (client.netStream).cipher, (short) 255);
    packet.buffer.writeShortAltB(1159095109 * encodedIndex, 1551556487);
    client.netStream.send(packet, (byte) 120);
  }
  
  @Override
  public void sendCancel() {
    Packet packet = PacketFactory2.createBuffer(PacketType.SIGNAL, (client.netStream).cipher, (short) 255);
    packet.buffer.writeShortAltB(1159095109 * encodedIndex, -1516286345);
    client.netStream.send(packet, (byte) 80);
  }
  
  public static int adjustColorLightness(int originalColor, int lightnessFactor, byte dummy) {
    try {
      // Treats the low 7 bits as lightness and scales them by lightnessFactor/128, for example
      // color 0x1234 has low bits 52, and factor 64 gives 52*64>>7 = 26, so the result is 0x1200 +
      // 26 = 0x121A.
      int baseLightness = (originalColor & 0x7f) * lightnessFactor >> 7;
      // Lightness is clamped to the range 2..126, so a factor of 0 still yields 2 and a large
      // factor stops at 126.
      if (baseLightness < 2) {
        if (dummy != 0)
          throw new IllegalStateException();
        baseLightness = 2;
      } else if (baseLightness > 126) {
        baseLightness = 126;
      } 
      // The 0xff80 mask keeps bits 7..15 and drops anything higher, and because the clamped
      // lightness is at most 126 the addition never carries into bit 7.
      return (originalColor & 0xff80) + baseLightness;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.s(" + ')');
    } 
  }
  
  static final void pushStringPacket(ScriptState frame, short dummy) {
    try {
      frame.objectStackSize -= -1049632545;
      // Reads the string at the new top of the object stack after the size adjustment; a
      // non-String object there fails the cast and is wrapped below.
      String string = (String) frame.objectStack[-611591393 * frame.objectStackSize];
      Packet packet = PacketFactory2.createBuffer(PacketType.STRING_PACKET, (client.netStream).cipher, (short) 255);
      // The leading byte is the string's char count plus one and is written ahead of the string
      // itself.
      packet.buffer.writeByteRaw(string.length() + 1, -568371671);
      packet.buffer.writeCString(string, (byte) -46);
      client.netStream.send(packet, (byte) 31);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.sq(" + ')');
    } 
  }
  
  /**
   * Pops an index and pushes slotValue from otherPlayers[index] only when friendListState reads as
   * 2 and the index is in [0, otherPlayerCount). Otherwise it pushes 0. With dummy 16711680 it
   * returns after the pop without pushing anything.
   */
  static final void getSlotValue(ScriptState frame, int dummy) {
    try {
      frame.intStackSize -= -1158629699;
      int index = frame.intStack[frame.intStackSize * -117934955];
      if (995972985 * client.friendListState == 2) {
        if (dummy == 16711680)
          return; 
        // This bounds check keeps the otherPlayers lookup inside the live count, and a negative or
        // too-large index falls through to the push of 0.
        if (index >= 0 && index < -1864493739 * client.otherPlayerCount) {
          if (dummy == 16711680)
            return; 
          (frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1]) = -1985320133 * (client.otherPlayers[index]).slotValue;
          return;
        } 
      } 
      frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.ym(" + ')');
    } 
  }
  
  /**
   * Pushes client.chatFilterMode, passed through a multiplier, without popping any argument.
   */
  static final void pushSelectedIndex(ScriptState frame, int dummy) {
    try {
      (frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1]) = -455277211 * client.chatFilterMode;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.adf(" + ')');
    } 
  }
  
  static final void pushModelIndex(ScriptState frame, byte dummy) {
    try {
      // The frame's active object must be an Npc2, and any other type raises ClassCastException,
      // which the catch wraps.
      Npc2 status = (Npc2) frame.activeObject;
      frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = -1519287403 * status.modelIndex;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.atg(" + ')');
    } 
  }
  
  public static boolean isModeOneThreeOrFive(int mode, int dummy) {
    try {
      return (mode == 1 || 3 == mode || 5 == mode);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.t(" + ')');
    } 
  }
  
  public static int levenshteinDistance(CharSequence str1, CharSequence str2, byte dummy) {
    try {
      // Computes edit distance with insertions, deletions and substitutions each costing 1, for
      // example "cat" and "cut" give 1, since only the middle letter is substituted.
      int m = str1.length();
      int n = str2.length();
      // An empty string is that many inserts away from the other, so the other's length is the
      // distance.
      if (m == 0) {
        if (dummy == 117)
          throw new IllegalStateException(); 
        return n;
      } 
      if (0 == n) {
        if (dummy == 117)
          throw new IllegalStateException(); 
        return m;
      } 
      // only two rows of the distance matrix are kept and swapped each pass
      int[] v0 = new int[m + 1];
      int[] v1 = new int[m + 1];
      for (int i = 0; i <= m; i++)
        v0[i] = i; 
      int k;
      for (k = 1; k <= n; k++) {
        if (dummy == 117)
          throw new IllegalStateException(); 
        v1[0] = k;
        char ch = str2.charAt(k - 1);
        for (int j = 1; j <= m; j++) {
          // The smaller of a deletion (left cell) and an insertion (cell above), each adding 1.
          int min = Math.min(v1[j - 1] + 1, v0[j] + 1);
          int cost;
          if (str1.charAt(j - 1) == ch) {
            if (dummy == 117)
              throw new IllegalStateException(); 
            cost = 0;
          } else {
            cost = 1;
          } 
          // The diagonal cell adds 0 when the characters match and 1 for a substitution.
          v1[j] = Math.min(min, v0[j - 1] + cost);
        } 
        int[] temp = v0;
        v0 = v1;
        v1 = temp;
      } 
      // After the last swap v0 holds the final row, so its last cell is the full distance.
      return v0[m];
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.q(" + ')');
    } 
  }
  
  public static final void sendNameAction(int index, boolean flag, int dummy) {
    try {
      // With no slot table loaded, nothing is sent.
      if (SlotTable.table == null) {
        if (dummy != -1743972684)
          throw new IllegalStateException(); 
        return;
      } 
      // An index outside 0..count-1 returns without sending.
      if (index < 0 || dummy != -1743972684 || index >= 1685253077 * (SlotTable.table).count)
        return; 
      FrameSlot FrameSlot = (SlotTable.table).entries[index];
      // This packet goes over the connection chosen by pickFallbackClient rather than
      // client.netStream.
      Connection NetStream = AnimationFrame.pickFallbackClient(1749689597);
      Packet packet = PacketFactory2.createBuffer(PacketType.NAME_ACTION, (NetStream).cipher, (short) 255);
      // The length byte is 3 plus the encoded name length, and the 3 matches the two-byte index
      // and the one-byte flag written before the name.
      packet.buffer.writeByteRaw(3 + ClientConfig.encodedLength( FrameSlot.name, 1916269746), 580268094);
      packet.buffer.writeShortBE(index, (short) -11403);
      packet.buffer.writeByteRaw(flag ? 1 : 0, 601521058);
      packet.buffer.writeCString( FrameSlot.name, (byte) -14);
      NetStream.send(packet, (byte) 91);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.mr(" + ')');
    } 
  }
  
  /**
   * Pops an index and pushes slotPriority when friendListState reads as 2 and the index is in
   * [0, otherPlayerCount), otherwise 0. With dummy 128 or more, the matching branch returns without
   * pushing.
   */
  static final void getSlotPriority(ScriptState frame, short dummy) {
    try {
      frame.intStackSize -= -1158629699;
      int index = frame.intStack[frame.intStackSize * -117934955];
      if (2 == client.friendListState * 995972985 && index >= 0 && index < -1864493739 * client.otherPlayerCount) {
        if (dummy >= 128)
          return; 
        (frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1]) = -909353431 * (client.otherPlayers[index]).slotPriority;
      } else {
        frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
      } 
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rs.wt(" + ')');
    } 
  }

   // Script op 688: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp688(ScriptState state, int guard) {
      throw new AbsentScriptOp(688);
   }
}
