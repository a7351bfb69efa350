package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The only filter FileChooser offers its directories-only dialog (the accept-all filter is
 * turned off): it shows the folders, and is described by the dialog's title. Made with the
 * chooser twice, as the outer object and as the chooser whose title it shows.
 */
public class ChooserFileFilter extends FileFilter {
	final FileChooser owner;
	final FileChooser chooser;

	ChooserFileFilter(FileChooser owner, FileChooser chooser) {
		this.owner = owner;
		this.chooser = chooser;
	}

	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}

	@Override
	public String getDescription() {
		return this.chooser.title;
	}

   // Script op 19: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp19(ScriptState state, byte guard) {
      throw new AbsentScriptOp(19);
   }

	// What the console's memory commands (21 and 5) do before each reading of the heap: not in this
	// part of the program.
	static void beforeMemoryCheck(int guard) {
		throw new UnsupportedOperationException("ChooserFileFilter.beforeMemoryCheck is not in this part of the program");
	}
}
