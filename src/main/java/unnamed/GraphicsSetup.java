package unnamed;

/** The graphics step of loading stage MODE_15 (GameStateManager). */
public class GraphicsSetup {

	// The toolkit of the type the settings name, made on the client's canvas and set under every
	// name the program reaches it by (the next stage lays the canvas out through it); what the
	// flag asks besides is not in this part of the program.
	static void apply(boolean flag, int guard) {
		ActionDispatcher.setToolkit(EventQueue3.createRenderer(RecordReader.sharedReader.toolkitSetting.getValue(0), ModelCache2.canvas, null, null, null, 0, guard));
	}
}
