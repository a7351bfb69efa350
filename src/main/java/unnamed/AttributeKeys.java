package unnamed;

/** The keys of a script state's attributes (ScriptState.attributes): SELECTION, the encoded selection. */
public class AttributeKeys {
	static final AttributeKeys SELECTION = new AttributeKeys();
}
