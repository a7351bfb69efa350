package unnamed;

/**
 * The script type of a variable: the base value type its values are stored as, and the value a
 * variable of this type reads as before anything is stored.
 */
public class ScriptVarType {
	/** No type; domains read such variables as -1 without asking the type. */
	public static final ScriptVarType NONE = new ScriptVarType(ValueType.INT_TYPE, -1);

	/** A type without a value of its own; some domains read it as -1 as well. */
	public static final ScriptVarType EMPTY = new ScriptVarType(ValueType.INT_TYPE, -1);

	/** The string type, the only one whose values are read as objects. */
	public static final ScriptVarType keyType = new ScriptVarType(ValueType.STRING_TYPE, "");

	final ValueType baseType;

	final Object defaultValue;

	ScriptVarType(ValueType baseType, Object defaultValue) {
		this.baseType = baseType;
		this.defaultValue = defaultValue;
	}

	public ValueType resolveType(byte guard) {
		return this.baseType;
	}

	public Object getValue(int guard) {
		return this.defaultValue;
	}
}
