package unnamed;

/**
 * Parsing under the names the text layout and the script loader call it by: a decimal number
 * (the index after "img=" in a text tag), and a client script from its archive file.
 */
public class IntParser {

	/** The decimal number text holds; NumberFormatException when it holds none. */
	static int parse(String text, int guard) {
		return Integer.parseInt(text);
	}

	/** The script the file holds, its var operands resolved through the player's var domain. */
	static ScriptDataReader parse(byte[] data, int guard) {
		return new ScriptDataReader(new ByteBuffer2(data), PacketType.current);
	}

   // Script op 1113's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void parseEntry(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(1113);
   }
}
