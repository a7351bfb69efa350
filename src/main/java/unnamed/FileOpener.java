package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Opens the client's own small files (its settings, the var snapshot) in the variant's folder
 * under the user's home directory: the file named "" is client.dat, the one named "2" client2.dat.
 * Neither the folder nor the file names are given anywhere in the client; these are this
 * project's.
 */
public class FileOpener {

	static File fileFor(String name, String directory) {
		return new File(new File(System.getProperty("user.home"), "." + directory), "client" + name + ".dat");
	}

	/**
	 * Opens the file for reading, or for writing (creating the folder and the file as needed).
	 * Reading a file that is not there throws.
	 */
	public static RandomFile openFile(String name, String directory, boolean write, byte check) throws IOException {
		File file = fileFor(name, directory);
		if (write) {
			file.getParentFile().mkdirs();
		}
		return new RandomFile(file, write ? "rw" : "r", -1L);
	}

	/**
	 * As openFile, but null when the file cannot be opened.
	 */
	public static RandomFile open(String name, String directory, boolean write, byte check) {
		try {
			return openFile(name, directory, write, check);
		} catch (IOException e) {
			return null;
		}
	}

	/** Logs the status byte that ended a login (FileChooser) in the client's console log. */
	static void logResponse(int response, int guard) {
		GameBootstrap.appendTimestampedLog(Integer.toString(response), 1867187180);
	}

	/**
	 * The text of a menu entry: its option, then a space and its target when it has one, as the
	 * menu rows and the hover line show it.
	 */
	public static String describe(RankedEntry entry, int check) {
		if (entry.category != null && entry.category.length() > 0) {
			return entry.name + " " + entry.category;
		}
		return entry.name;
	}

	/**
	 * describe under the name the menu rows call it by.
	 */
	public static String formatName(RankedEntry entry, int check) {
		return describe(entry, check);
	}

   // Script op 138: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp138(ScriptState state, byte guard) {
      throw new AbsentScriptOp(138);
   }

   // Script op 497: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp497(ScriptState state, int guard) {
      throw new AbsentScriptOp(497);
   }

   // Script op 575: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp575(ScriptState state, byte guard) {
      throw new AbsentScriptOp(575);
   }

   // Script op 611: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp611(ScriptState state, byte guard) {
      throw new AbsentScriptOp(611);
   }
}
