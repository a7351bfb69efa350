package unnamed;

/** View values kept aside while a state replaces them, for the code that restores them. */
public class ViewState {

	/** client.minViewHeight as ArchiveLoader2.enterState found it, put back by its reset. */
	static short savedMinViewHeight;

	/** AudioConfig.current as DefinitionCache saved it. */
	static int saved;
}
