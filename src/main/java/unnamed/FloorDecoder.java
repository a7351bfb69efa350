package unnamed;

/**
 * Statics the renamer gathered under one name: the defaults a renderer probe gives its packet when
 * no renderer is probed, the HIDDEN kind of loading-screen element (DefinitionLoader2), and the
 * component step that script ops 788 and 842 share.
 */
public class FloorDecoder {

	/** The packet's defaults: the software renderer's benchmark level (ClientSettingsPresets.encodeTierPrefs). */
	static void applyDefaults(PacketSender packet, int guard) {
		ClientSettingsPresets.encodeTierPrefs(packet);
	}

	// The HIDDEN kind of loading-screen element (DefinitionLoader2): ScriptValue, one int.
	static Definition decode(ByteBuffer2 buffer, byte guard) {
		return ScriptValue.readValue(buffer);
	}

	// What script ops 788 (the running script's component) and 842 (a component by its hash) do to
	// the component: their shared code is not in this part of the program.
	static void apply(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new UnsupportedOperationException("the component step of script ops 788 and 842 is not in this part of the program");
	}

	static void runScript(Widget widget, WidgetList list, ScriptState state, int guard) {
		apply(widget, list, state, guard);
	}
}
