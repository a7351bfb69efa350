package unnamed;

/**
 * The node queue of ChatDelete and EventQueue3 under the name the client's lists (projectiles,
 * timed effects, the scene callback queues, the modal event queue) are declared with; head and
 * peek give the oldest node without taking it out, pop takes it out.
 */
public class NodeList extends ChatDelete {

	/** The model archive the model setup hands on (PcPredicate.setGlobals). */
	static ArchiveStore cache;

	/** Appends node at the tail, as add does. */
	public void addLast(Node node, int check) {
		this.add(node, check);
	}

	public Node head(short check) {
		return this.first(check);
	}

	public Node peek(int check) {
		Node node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public Node pop(int check) {
		return this.get(check);
	}

	/**
	 * Reads one server packet from the connection and hands it to its handler: the opcode through
	 * the stream cipher, the payload size from its PacketTypes (or from the one or two length
	 * bytes that come first when the size is -1 or -2), then the payload into inBuffer. A packet
	 * whose bytes have not all arrived stays pending in the connection, and false is returned so
	 * the game loop stops reading for this tick; true once a packet has been handled.
	 */
	static final boolean processPacket(Connection connection, int check) throws java.io.IOException {
		Cache stream = connection.getStream((byte) 0);
		if (stream == null) {
			return false;
		}
		Buffer in = connection.inBuffer;
		if (connection.packetType == null) {
			if (!stream.available(1, 0)) {
				return false;
			}
			stream.read(in.data, 0, 1, (byte) 0);
			in.position = 0;
			if (in.hasLargeOpcode((short) 0)) {
				stream.read(in.data, 1, 1, (byte) 0);
			}
			int opcode = in.readOpcode(0);
			PacketTypes kind = PacketTypes.forOpcode(opcode);
			if (kind == null) {
				throw new IllegalStateException("unknown packet " + opcode);
			}
			connection.packetType = kind;
			connection.packetLength = kind.size * -250007093;
		}
		int length = connection.packetLength * -1117033501;
		if (length == -1) {
			if (!stream.available(1, 0)) {
				return false;
			}
			stream.read(in.data, 0, 1, (byte) 0);
			length = in.data[0] & 255;
			connection.packetLength = length * -250007093;
		} else if (length == -2) {
			if (!stream.available(2, 0)) {
				return false;
			}
			stream.read(in.data, 0, 2, (byte) 0);
			length = ((in.data[0] & 255) << 8) + (in.data[1] & 255);
			connection.packetLength = length * -250007093;
		}
		if (length > 0) {
			if (!stream.available(length, 0)) {
				return false;
			}
			stream.read(in.data, 0, length, (byte) 0);
		}
		in.position = 0;
		connection.idleTicks = 0;
		PacketTypes kind = connection.packetType;
		connection.earlierPacket = connection.previousPacket;
		connection.previousPacket = connection.lastPacket;
		connection.lastPacket = kind;
		connection.packetType = null;
		if (kind == PacketTypes.VARP_SMALL || kind == PacketTypes.VARP_LARGE) {
			int id = in.readUnsignedShort((byte) 0);
			int value = kind == PacketTypes.VARP_SMALL ? in.readUnsignedByte((byte) 0) : in.readInt(0);
			// A server set is queued: the frame's drain of changed slots applies it.
			PacketType.current.buffer.setPendingValue(DefinitionRegistry.registry.findEntry(id, 423096624), value, (byte) -1);
			return true;
		}
		if (kind == PacketTypes.PLAYER_INFO) {
			SceneIndex.updateCount = 0;
			ResourceCache.syncVisibleIds(in, (byte) 0);
			SlotType.readPlayerUpdates(in, 431607675);
		} else if (kind == PacketTypes.NPC_INFO) {
			client.idCount = 0;
			ClientSettingsPresets.processPlayerSyncUpdates(0);
			ScriptValue.processSceneObjects(false, 0);
			NpcSync.readNpcUpdates(0);
		} else if (kind == PacketTypes.WORLD_LIST) {
			boolean last = in.readUnsignedByte((byte) 0) == 1;
			byte[] part = new byte[length - 1];
			in.readBytesRange(part, 0, part.length, 0);
			PacketDispatcher.loadRecords(last, part, -225375105);
			// The request (ConfigLoader.opSendIfIdle) is answered once the list is whole.
			if (last) {
				Console.busy = false;
			}
		} else if (kind == PacketTypes.ZONE_ORIGIN) {
			ZoneOrigin.baseX = in.readUnsignedByte((byte) 0) * -1309033047;
			SceneTile.loadCount = in.readUnsignedByte((byte) 0) * 1569582205;
		} else if (kind.opcode * 636343391 >= 5) {
			PacketHandler.handlePacket(PacketTypes.ZONE_KINDS[kind.opcode * 636343391 - 5], (byte) 5);
		} else {
			// rebuildRegion is read only by the login so far.
			throw new IllegalStateException("unhandled packet " + kind.opcode * 636343391);
		}
		// A handler that reads more or fewer bytes than the packet holds has misread it.
		if (in.position * 126215893 != length) {
			throw new RuntimeException(in.position * 126215893 + " " + length);
		}
		return true;
	}

   // Script op 789: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp789(ScriptState state, int guard) {
      throw new AbsentScriptOp(789);
   }

	/**
	 * Lays a component of list out in its parent, the canvas for a top-level one (OpcodeConstants
	 * after a script changed its modes, InterfaceReloader for the root): its size by its size modes
	 * (alignX, alignY: 0 the size it has, 1 the parent's whole size; the tree shows no other), its
	 * place by its place modes (SpriteAnimation.layoutWidget), then its children in it the same way.
	 */
	static void updateWidgetBounds(WidgetList list, Widget widget, int guard) {
		int width = GameBootstrap.viewportWidth * -1641316675;
		int height = UpdateDecoder.viewportHeight * -837921869;
		// A child a script created has its parent's id; a component of the list names its parent.
		int parentId = widget.childIndex * -870117321 >= 0 ? widget.id * -1982078391 : widget.parentId * 782001749;
		Widget parent = parentId == -1 ? null : DefinitionLookup.lookup(parentId, (byte) 0);
		if (parent != null) {
			width = parent.width * -719017229;
			height = parent.height * 908189925;
		}
		if (widget.alignX == 1) {
			widget.width = width * -1573683653;
		}
		if (widget.alignY == 1) {
			widget.height = height * -2147033875;
		}
		SpriteAnimation.layoutWidget(widget, width, height, (byte) 1);
		if (widget.childIndex * -870117321 >= 0) {
			return;
		}
		for (Widget child : list.getChildren()) {
			if (child != null && child.parentId * 782001749 == widget.id * -1982078391) {
				updateWidgetBounds(list, child, guard);
			}
		}
		if (widget.children != null) {
			for (Widget child : widget.children) {
				if (child != null) {
					updateWidgetBounds(list, child, guard);
				}
			}
		}
	}
}
