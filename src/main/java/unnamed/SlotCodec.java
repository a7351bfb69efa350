package unnamed;

/**
 * One entry of an EventChain: it reads itself from the chain's buffer and applies itself to an
 * ArchiveIndex. The variants of each read and each apply share one layout.
 */
public abstract class SlotCodec extends Node {
   abstract void readWithFlag(ByteBuffer2 buffer, int guard);

   abstract void readLegacy(ByteBuffer2 buffer);

   abstract void readNext(ByteBuffer2 buffer);

   abstract void readCurrent(ByteBuffer2 buffer);

   abstract void applyWithFlag(ArchiveIndex index, int guard);

   abstract void writeHeader(ArchiveIndex index);

   abstract void writeNext(ArchiveIndex index);

   abstract void writeCurrent(ArchiveIndex index);

   abstract void writeLegacy(ArchiveIndex index);

   abstract void writeBase(ArchiveIndex index);

   // Script op 751: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp751(ScriptState state, int guard) {
      throw new AbsentScriptOp(751);
   }
}
