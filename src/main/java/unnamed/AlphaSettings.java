package unnamed;

/** The step script op 699 (FieldReader.setAlphaLevel) hands an id and a value 0 to 255 on to. */
public class AlphaSettings {
	// Its code is not in this part of the program (AbsentScriptOp).
	static void setAlpha(int id, int alpha, boolean flag, int guard) {
		throw new AbsentScriptOp(699);
	}
}
