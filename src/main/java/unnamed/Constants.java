package unnamed;

/**
 * One entry of a parameter table's update: it decodes its fields from a buffer and writes them
 * into a ParamTable. decodeLegacy and decodeCurrent repeat decodeWithFlag; updateCurrent,
 * updateLegacy, updateAlt and updateNext repeat applyToTable.
 */
public abstract class Constants {

   abstract void decodeWithFlag(ByteBuffer2 buf, int guard);

   abstract void applyToTable(ParamTable table, int guard);

   abstract void decodeLegacy(ByteBuffer2 buf);

   abstract void decodeCurrent(ByteBuffer2 buf);

   abstract void updateCurrent(ParamTable table);

   abstract void updateLegacy(ParamTable table);

   abstract void updateAlt(ParamTable table);

   abstract void updateNext(ParamTable table);
}
