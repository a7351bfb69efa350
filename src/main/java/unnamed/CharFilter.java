package unnamed;

/**
 * Which CP1252 bytes stand for a character that may appear in text: the printable ASCII range,
 * 160 to 255, and those of 128 to 159 that Cp1252Table maps to a character. Control codes and the
 * five unmapped bytes are refused.
 *
 * It is also the examine option (ActionOption.ACTION_EXAMINE), which resolves its keys as the
 * base option does.
 */
public class CharFilter extends ActionOption {

   CharFilter(ArchiveConfig category, int id, boolean firstFlag, boolean secondFlag) {
      super(category, id, firstFlag, secondFlag);
   }

   static boolean isPrintable(byte value, int guard) {
      int code = value & 255;
      if (code >= 32 && code <= 126) {
         return true;
      }

      if (code >= 160) {
         return true;
      }

      return code >= 128 && code < 160 && Cp1252Table.chars[code - 128] != 0;
   }

   // Script op 1: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1(ScriptState state, int guard) {
      throw new AbsentScriptOp(1);
   }
}
