package unnamed;

public class ItemRenderer {

	/** Draws the minimap's remaining markers over the range (SceneTile, after the ground). */
	static void drawItems(int cameraX, int cameraY, Widget widget, RangeTable range, int x, int y, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("ItemRenderer.drawItems not in this part of the program");
	}

	/** Every selection descriptor, for SlotSyncTracker's search by id. */
	static SelectionHandler[] getAll(int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("ItemRenderer.getAll not in this part of the program");
	}


	/**
	 * A fresh buffer for a login block that is RSA-encrypted in place: 518 bytes, the size of the
	 * other RSA blocks, enough for the fields written and for the encrypted result with its length.
	 * It opens with the login's key, four random ints kept in ItemHandler.loginKey: the login's
	 * replies are deciphered and its packet enciphered with it, and the stream ciphers seeded from
	 * it (both the login block, TileUpdateBuilder.createOutgoingPacket, and the resumed login's
	 * handshake write no key of their own).
	 */
	static ByteBuffer2 newBuffer(byte guard) {
		ByteBuffer2 block = new ByteBuffer2(518);
		ItemHandler.loginKey = new int[4];
		java.security.SecureRandom random = new java.security.SecureRandom();
		for (int i = 0; i < 4; ++i) {
			ItemHandler.loginKey[i] = (int) (random.nextDouble() * 9.9999999E07);
			block.writeIntBE(ItemHandler.loginKey[i], 735483131);
		}
		return block;
	}

   // Script op 169: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp169(ScriptState state, byte guard) {
      throw new AbsentScriptOp(169);
   }

   // Script op 176: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp176(ScriptState state, byte guard) {
      throw new AbsentScriptOp(176);
   }

   // Script op 1079: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1079(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1079);
   }

	/**
	 * Draws the interface opened in a container (SceneBase.drawWidgets, through the container's
	 * entry in client.widgetCache): its top-level components (parent -1), clipped to the
	 * container's inner rectangle and placed at (x, y), in the container's clip slot. An interface
	 * not loaded into LruCache2.renderTables draws nothing. The guard is ignored.
	 */
	static void drawItemIcon(int interfaceId, int left, int top, int right, int bottom, int x, int y, int slot, int guard) {
		WidgetList list = LruCache2.renderTables[interfaceId];
		if (list != null) {
			SceneBase.drawWidgets(list.getChildren(), -1, left, top, right, bottom, x, y, slot, false, 1565279891);
		}
	}
}
