package unnamed;

import java.util.Comparator;

/**
 * Orders a pool of voices loudest first, so the silenced ones (negative volume) end up at the
 * back, where SoundSystem looks for them.
 */
class VoiceComparator implements Comparator<SoundChannel> {

	final SoundSystem system;

	VoiceComparator(SoundSystem system) {
		this.system = system;
	}

	@Override
	public int compare(SoundChannel a, SoundChannel b) {
		return Float.compare(b.getCurrentVolume(2106999398), a.getCurrentVolume(2106999398));
	}

   // Script op 29: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp29(ScriptState state, int guard) {
      throw new AbsentScriptOp(29);
   }
}
