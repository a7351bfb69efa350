package unnamed;

/**
 * One entry of an EventChain: it reads itself from the chain's buffer and applies itself to an
 * ArchiveIndex. The variants of each read and each apply share one layout: by default each
 * hands on to readWithFlag or applyWithFlag.
 */
public abstract class SlotCodec extends Node {
   abstract void readWithFlag(ByteBuffer2 buffer, int guard);

   void readLegacy(ByteBuffer2 buffer) {
      readWithFlag(buffer, 0);
   }

   void readNext(ByteBuffer2 buffer) {
      readWithFlag(buffer, 0);
   }

   void readCurrent(ByteBuffer2 buffer) {
      readWithFlag(buffer, 0);
   }

   abstract void applyWithFlag(ArchiveIndex index, int guard);

   void writeHeader(ArchiveIndex index) {
      applyWithFlag(index, 0);
   }

   void writeNext(ArchiveIndex index) {
      applyWithFlag(index, 0);
   }

   void writeCurrent(ArchiveIndex index) {
      applyWithFlag(index, 0);
   }

   void writeLegacy(ArchiveIndex index) {
      applyWithFlag(index, 0);
   }

   void writeBase(ArchiveIndex index) {
      applyWithFlag(index, 0);
   }

   // Script op 751: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp751(ScriptState state, int guard) {
      throw new AbsentScriptOp(751);
   }
}
