package unnamed;

import java.util.ArrayList;

/** Client-wide state the scene and the script runner share. */
public class ClientSettings {
	/**
	 * The y of the point the camera turns to look at, beside EntryType.targetX; written as
	 * y * -778727007 and read as targetY * -1350135199; -1 while there is none.
	 */
	static int targetY = 778727007;
	/**
	 * The pool of script frames ItemRecord.pushFrame hands out; framePoolIndex (read as
	 * framePoolIndex * 1291473041) counts the frames in use, and a finished script gives its frame back.
	 */
	static ArrayList framePool = new ArrayList();
	static int framePoolIndex = 0;
	/**
	 * The value AssetCache.pushWorldId hands to the scripts (read as membersEnabled * -2094423053).
	 * Nothing in the tree writes it, so it stays 0.
	 */
	static int membersEnabled;

	/**
	 * Whether a texture of this blend mode (ModelDefinition.modeByte) is built from the masked,
	 * alpha-carrying pixels: every mode but 0, the plain one a definition starts with.
	 */
	static boolean isModeAllowed(byte mode, int guard) {
		return mode != 0;
	}

	/**
	 * The frame's status line (SpriteAnchorB.drawStatusText: the hovered entry or the open menu's
	 * text, drawn into ChatFlag.statusComponent), under the name ActionOption.dispatchActor draws it
	 * by once the interfaces are drawn.
	 */
	static void apply(Actor2 toolkit, int guard) {
		SpriteAnchorB.drawStatusText(toolkit, -1017825051);
	}
}
