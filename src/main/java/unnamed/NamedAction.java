/*
 * Carries a source enum, a name, an index and an optional message taken from a Throwable, and
 * sends them in a variable-length NAMED_ACTION packet. execute, sendSignal and sendCancel write
 * the same layout: source id byte, name, index as a big-endian short, cursorId.value, then a
 * presence byte and the message cut to 100 chars. The body size is written in afterwards from how
 * far the buffer position moved. Static helpers decode an ItemRecord from a buffer and serve
 * script ops that push flags or act on widgets.
 */
package unnamed;

public class NamedAction implements PacketAction {
  final SmallIntEnum source;
  
  final String name;
  
  final int index;
  
  /**
   * Null when no cause was given, or when the cause's getMessage returned null.
   */
  final String message;
  
  @Override
  public void sendSignal() {
    Packet packet = PacketFactory2.createBuffer(PacketType.NAMED_ACTION, (client.netStream).cipher, (short) 255);
    // p records where the body starts, and the difference between the final position and p is what
    // writeAtD writes as the body length.
    int p = 126215893 * (packet.buffer.position -= 2044845443);
    packet.buffer.writeByteRaw(this.source.getId(-1148305578), 609566956);
    packet.buffer.writeCString(this.name, (byte) -72);
    packet.buffer.writeShortBE(1170768149 * this.index, (short) -861);
    packet.buffer.writeCString((cursorId.value), (byte) -6);
    if (null != this.message) {
      packet.buffer.writeByteRaw(1, 2100135812);
      String text = this.message;
      // Longer messages are cut, for example a 150-char message sends only its first 100 chars.
      if (text.length() > 100)
        text = text.substring(0, 100); 
      packet.buffer.writeCString(text, (byte) -14);
    } else {
      packet.buffer.writeByteRaw(0, -521473004);
    } 
    // Must come after every body write, because the length is taken from the position reached
    // here.
    packet.buffer.writeAtD(packet.buffer.position * 126215893 - p, (byte) -98);
    client.netStream.send(packet, (byte) 51);
  }
  
  @Override
  public void sendCancel() {
    Packet packet = PacketFactory2.createBuffer(PacketType.NAMED_ACTION, (client.netStream).cipher, (short) 255);
    int p = 126215893 * (packet.buffer.position -= 2044845443);
    packet.buffer.writeByteRaw(this.source.getId(69986629), 603004516);
    packet.buffer.writeCString(this.name, (byte) -118);
    packet.buffer.writeShortBE(1170768149 * this.index, (short) -18993);
    packet.buffer.writeCString((cursorId.value), (byte) -69);
    if (null != this.message) {
      packet.buffer.writeByteRaw(1, 355795568);
      String text = this.message;
      if (text.length() > 100)
        text = text.substring(0, 100); 
      packet.buffer.writeCString(text, (byte) -94);
    } else {
      packet.buffer.writeByteRaw(0, -204692598);
    } 
    packet.buffer.writeAtD(packet.buffer.position * 126215893 - p, (byte) -79);
    client.netStream.send(packet, (byte) 113);
  }
  
  @Override
  public void execute(int dummy) {
    try {
      // Builds the same layout as sendSignal and sendCancel, so a change to the wire format must
      // be made in all three.
      Packet packet = PacketFactory2.createBuffer(PacketType.NAMED_ACTION, (client.netStream).cipher, (short) 255);
      int p = 126215893 * (packet.buffer.position -= 2044845443);
      packet.buffer.writeByteRaw(this.source.getId(1012801061), 1791150101);
      packet.buffer.writeCString(this.name, (byte) -53);
      packet.buffer.writeShortBE(1170768149 * this.index, (short) -24266);
      packet.buffer.writeCString((cursorId.value), (byte) -9);
      if (null != this.message) {
        packet.buffer.writeByteRaw(1, 1800728641);
        String text = this.message;
        if (text.length() > 100) {
          if (dummy >= -715251097)
            return; 
          text = text.substring(0, 100);
        } 
        packet.buffer.writeCString(text, (byte) -122);
      } else {
        packet.buffer.writeByteRaw(0, 1136359667);
      } 
      packet.buffer.writeAtD(packet.buffer.position * 126215893 - p, (byte) -16);
      client.netStream.send(packet, (byte) 85);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.o(" + ')');
    } 
  }
  
  NamedAction(SmallIntEnum source, String name, int index, Throwable cause) {
    try {
      this.source = source;
      this.name = name;
      // Stored scaled by -2003319235, and each send multiplies it by 1170768149 before writing.
      this.index = -2003319235 * index;
      this.message = (null != cause) ? cause.getMessage() : null;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.<init>(" + ')');
    } 
  }
  
  public static ItemRecord decodeDefinition(ByteBuffer2 buffer, int dummy) {
    try {
      int kind = buffer.readUByte2((byte) 29);
      // Both alignment bytes index into value arrays, so a byte beyond the array length throws and
      // is wrapped below.
      Alignment alignment = SlotRegistry.alignmentValues(854257483)[buffer.readUByte2((byte) 94)];
      Alignment2 secondaryAlignment = CommandDispatcher.alignment2Values(391339253)[buffer.readUByte2((byte) 52)];
      int shortValue1 = buffer.readSignedShort(2028442958);
      int shortValue2 = buffer.readSignedShort(2139984140);
      int smartValue1 = buffer.readUShortSmart((byte) -125);
      int smartValue2 = buffer.readUShortSmart((byte) -33);
      int intValue1 = buffer.readIntBE(1349492153);
      int intValue2 = buffer.readIntBE(1407508669);
      int intValue3 = buffer.readIntBE(1782372199);
      // Only the byte value 1 gives true.
      boolean flag = (buffer.readUByte2((byte) 10) == 1);
      return new ItemRecord(kind, alignment, secondaryAlignment, shortValue1, shortValue2, smartValue1, smartValue2, intValue1, intValue2, intValue3, flag);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.o(" + ')');
    } 
  }
  
  static final void executeScript(ScriptState frame, int dummy) {
    try {
      ScriptFrame replacement;
      // Uses the secondary frame when the state is flagged secondary, otherwise the primary one,
      // and passes that frame's widget and widget list on.
      if (frame.secondary) {
        if (dummy != 1432604117)
          return; 
        replacement = frame.secondaryFrame;
      } else {
        replacement = frame.primaryFrame;
      } 
      ScriptFrame target = replacement;
      DistanceFadeEffect.applyStringTargetToState(target.widget, target.widgetList, frame, 648429306);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.ns(" + ')');
    } 
  }
  
  static final void pushHasEntry(ScriptState frame, short dummy) {
    try {
      frame.intStackSize -= -1158629699;
      int id = frame.intStack[frame.intStackSize * -117934955];
      // Pushes 1 when widgetCache holds an entry for the popped id and 0 otherwise.
      Object entry = client.widgetCache.get(id);
      if (entry != null) {
        if (dummy <= 5889)
          return; 
        frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1;
      } else {
        frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 0;
      } 
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.sf(" + ')');
    } 
  }
  
  static final void pushFocusFlag(ScriptState frame, int dummy) {
    try {
      int[] stack = frame.intStack;
      // The push slot is reserved before the focus check.
      int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
      int value;
      if (client.hasFocus) {
        if (dummy != 1731580622)
          throw new IllegalStateException(); 
        value = 1;
      } else {
        value = 0;
      } 
      stack[slot] = value;
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.aqy(" + ')');
    } 
  }
  
  public static void notifyIfPresent(int entryId, int[] childIdList, int dummy) {
    try {
      // An id of -1 means there is nothing to load.
      if (-1 == entryId) {
        if (dummy <= -830280010)
          return; 
        return;
      } 
      // When the load reports failure, neither the reload nor the dispatch runs.
      if (!InterfaceLoader.load(entryId, childIdList, (short) -8460)) {
        if (dummy <= -830280010)
          throw new IllegalStateException(); 
        return;
      } 
      // The root is laid out to the canvas before its load hooks run.
      if (entryId == client.pendingSceneId * -1035837083) {
        InterfaceReloader.reload(false, (byte) 0);
      }
      // Dispatches events to the base children recorded for this id in renderTables.
      EventDispatcher.dispatch((LruCache2.renderTables[entryId]).baseChildren, -2043462988);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.x(" + ')');
    } 
  }
  
  static final void toggleAndRefresh(ScriptState frame, int dummy) {
    try {
      ClientConfig Js5 = ClientState2.sharedReader;
      SlotRegistry js5SlotDefinition = ClientState2.sharedReader.registry;
      int enabled;
      // Any nonzero popped value enables the setting and 0 disables it.
      if (frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] != 0) {
        if (dummy != -944353760)
          return; 
        enabled = 1;
      } else {
        enabled = 0;
      } 
      Js5.setEnabled(js5SlotDefinition, enabled, 126215893);
      // The refresh and the world update run only after setEnabled has applied the new value.
      Archive2.refreshAll(156108876);
      client.world.update((short) 22938);
    } catch (RuntimeException runtimeexception) {
      throw ErrorWrapper.wrapException(runtimeexception, "rt.amt(" + ')');
    } 
  }
}
