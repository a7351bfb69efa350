package unnamed;

/**
 * Stand-in for a parameter of a Direct3D shader program (a SelectionTracker). The back end is not
 * built; it keeps its program and description and sets nothing on the device.
 */
public class SelectionAdapter extends InputAdapter {

	final SelectionTracker program;

	SelectionAdapter(SelectionTracker program, AdapterSource source) {
		super(source);
		this.program = program;
	}
}
