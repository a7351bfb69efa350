package unnamed;

/**
 * Loads an interface: its components, from the interface archive's group of its id, into
 * LruCache2.renderTables; BaseEffect.loadedFlags marks the interfaces loaded (both sized by
 * SceneObjectDraw.initArrays).
 *
 * The group's file 0 holds every component of the interface, one after another; component i gets
 * the id interface << 16 | i (DefinitionLookup.lookup). An empty file is an interface with no
 * component. The layout is this project's own (big-endian, texts ended by a 0 byte):
 *   u16 component count, then each component:
 *   u8 type (0 a container, whose children are the components naming it as parent);
 *   u8 kind (Widget.actionType): 0 none, 1 to 13 the kinds of Widget.PRIMARY_TARGET to
 *     CANCEL_TARGET in their order (4, VIEWPORT_TARGET, the game view);
 *   u16 parent, the index of the parent component in this interface, 65535 for none;
 *   s16 x, s16 y (from the parent's corner), u16 width, u16 height;
 *   then entries, each an opcode byte and its value, ended by 0:
 *     1 text (Widget.text); 2 options (Widget.options): u8 count, then the texts;
 *     3 video id (Widget.textKeyId, i32; -1 when not given);
 *     10 to 13 a script hook: 10 listenerA (run when the interface opens, EventDispatcher.dispatch),
 *     11 listenerB, 12 eventHandler, 13 handler. A hook is the i32 script id, then its argument
 *     signature as ScriptOps3.popArgs takes one ('s' a text, any other letter an int), then the
 *     arguments in that order (i32 or text); the hook is the Object[] of the script id and them.
 *     14 the layout modes: u8 x mode, u8 y mode (Widget.sizeModeX, sizeModeY: the place, as
 *     SpriteAnimation.layoutWidget reads them, 0 the x, y given), u8 width mode, u8 height mode
 *     (Widget.alignX, alignY: the size, as NodeList.updateWidgetBounds reads them, 0 the size given,
 *     1 the parent's whole size); all 0 when not given;
 *     15 what the component allows (Widget.attributes): i32 flags, in WidgetAttributes' bits (bits 1
 *     to 10 allow options 0 to 9 as menu entries); 0 when not given.
 *   An unknown opcode carries nothing.
 * Group keys are not used: the interface archive's groups are not enciphered here.
 */
public class InterfaceLoader {

	/**
	 * Whether interface id is loaded. While its group is not there yet it is false, and asking
	 * requests the group. keys are the group's decryption keys, if any.
	 */
	static boolean load(int id, int[] keys, short guard) {
		if (BaseEffect.loadedFlags[id]) {
			return true;
		}
		if (!XpTable.archive.hasFile(id, 0)) {
			return false;
		}
		byte[] data = XpTable.archive.getFile(id, 0, 0);
		Widget[] components = new Widget[0];
		if (data != null && data.length > 0) {
			ByteBuffer2 buffer = new ByteBuffer2(data);
			components = new Widget[buffer.readUShort()];
			for (int i = 0; i < components.length; i++) {
				components[i] = decode(buffer, id << 16 | i);
			}
		}
		LruCache2.renderTables[id] = new WidgetList(true, components);
		BaseEffect.loadedFlags[id] = true;
		return true;
	}

	/** One component in the layout above, with the given id. */
	static Widget decode(ByteBuffer2 buffer, int id) {
		Widget widget = new Widget();
		widget.id = id * 2112466937;
		widget.childIndex = -1 * -219568761;
		widget.type = buffer.readUByte2((byte) 0) * 1540481081;
		widget.actionType = buffer.readUByte2((byte) 0) * -1115268801;
		int parent = buffer.readUShort();
		widget.parentId = (parent == 65535 ? -1 : id & ~0xffff | parent) * 587556605;
		widget.startX = buffer.readShort((byte) 0) * -595376139;
		widget.startY = buffer.readShort((byte) 0) * -1901083411;
		widget.posX = widget.startX * 796257373 * 1905236581;
		widget.posY = widget.startY * -1017825051 * -551825027;
		widget.width = buffer.readUShort() * -1573683653;
		widget.height = buffer.readUShort() * -2147033875;
		widget.textKeyId = -1 * 584422627;
		// No sprite, item or location either (-1), as the draw of a type 5 component and MODE_14 test.
		widget.scriptValue = -1 * 971319347;
		widget.itemId = -1 * -1907605657;
		widget.modelSlot = -1 * 799623653;
		for (int opcode = buffer.readUByte2((byte) 0); opcode != 0; opcode = buffer.readUByte2((byte) 0)) {
			if (opcode == 1) {
				widget.text = buffer.readString(0);
			} else if (opcode == 2) {
				widget.options = new String[buffer.readUByte2((byte) 0)];
				for (int i = 0; i < widget.options.length; i++) {
					widget.options[i] = buffer.readString(0);
				}
			} else if (opcode == 3) {
				widget.textKeyId = buffer.readIntBE(0) * 584422627;
			} else if (opcode == 14) {
				widget.sizeModeX = buffer.readUByte2((byte) 0);
				widget.sizeModeY = buffer.readUByte2((byte) 0);
				widget.alignX = (byte) buffer.readUByte2((byte) 0);
				widget.alignY = (byte) buffer.readUByte2((byte) 0);
			} else if (opcode == 15) {
				widget.attributes = new WidgetAttributes(buffer.readIntBE(0), 0);
			} else if (opcode >= 10 && opcode <= 13) {
				Object[] hook = readHook(buffer);
				if (opcode == 10) {
					widget.listenerA = hook;
				} else if (opcode == 11) {
					widget.listenerB = hook;
				} else if (opcode == 12) {
					widget.eventHandler = hook;
				} else {
					widget.handler = hook;
				}
				widget.hasListener = true;
			}
		}
		return widget;
	}

	/** A script hook: the script id, then the arguments its signature names. */
	static Object[] readHook(ByteBuffer2 buffer) {
		int script = buffer.readIntBE(0);
		String signature = buffer.readString(0);
		Object[] hook = new Object[signature.length() + 1];
		hook[0] = Integer.valueOf(script);
		for (int i = 1; i < hook.length; i++) {
			hook[i] = signature.charAt(i - 1) == 's' ? (Object) buffer.readString(0) : (Object) Integer.valueOf(buffer.readIntBE(0));
		}
		return hook;
	}
}
