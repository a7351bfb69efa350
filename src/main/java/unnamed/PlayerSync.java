/*
 * Builds the client's periodic outbound packets and routes screen input into two sync objects.
 * Each sendPlayerUpdates variant first advances InputRecorder and both sync objects. It then sends
 * an event batch, a rate-limited camera packet, a display flag when that flag changes, and a
 * record packet while loadingMap is false. Click handling drains the shared pendingQueue under its
 * own lock, translating events to canvas coordinates and routing only those inside the viewport.
 * The reset methods restore hashSeed and lastLoggedIn to their initial values.
 */
package unnamed;

import java.awt.Point;
import java.util.LinkedList;
import java.util.Queue;

public class PlayerSync {
	/**
	 * Each method here that touches this queue synchronizes on the queue itself, so producers
	 * elsewhere must lock it too.
	 */
	static Queue pendingQueue = new LinkedList<>();
	/**
	 * Camera rate limit in multiplied form. It is decremented on each update call and must reach
	 * zero or less before another camera packet goes out.
	 */
	static int cooldown = 0;
	/**
	 * Holds the last display flag sent. It starts true, so a false DisplayMode.enabled produces a
	 * packet on the first update.
	 */
	static boolean lastLoggedIn = true;
	static final SessionSyncTask playerStateA = new SessionSyncTask();
	static final MessageQueue playerStateB = new MessageQueue();
	/**
	 * Time of the previous batched entry in multiplied form. Each entry's delta is measured from
	 * it, and then it is replaced by that entry's time.
	 */
	static long hashSeed = 7797980631679704783L;
	static int timestamp;

	public static void sendPlayerUpdates() {
		InputRecorder.update((byte) -24);
		playerStateA.buildUpdate(-317826713);
		playerStateB.buildUpdate(876919137);
		// Batch layout: a short count, then for each entry a code byte and a 24-bit time delta.
		if (1168398459 * client.activeCount > 0) {
			Packet packet = IndexMatcher.createBuffer(PacketType.EVENT_BATCH,
					client.netStream.cipher, (short) 255);
			packet.buffer.writeShort(client.activeCount * 378626540, (short) -8542);
			for (int i = 0; i < client.activeCount * 1168398459; i++) {
				SpriteDef entry = client.activeList[i];
				// Because hashSeed moves forward per entry, each delta is relative to the entry
				// before. After a reset, the first delta is measured from the initial seed.
				long delta = entry.getTime(-117934955) - hashSeed * 2158390036680071121L;
				// the delta is written as a 24-bit value
				if (delta > 16777215L) {
					// Only the upper end is clamped, so a gap of 20,000,000 is sent as 16,777,215.
					delta = 16777215L;
				}
				hashSeed = entry.getTime(-117934955) * -7797980631679704783L;
				packet.buffer.writeByte(entry.getCode((byte) -116), 330851720);
				packet.buffer.writeMedium((int) delta, 1044267099);
			}
			client.netStream.send(packet, (byte) 40);
		}
		if (cooldown * 1034644527 > 0) {
			cooldown -= -912958769;
		}
		// The flag stays set while cooling down, so a change made during the cooldown is still
		// sent once the counter runs out.
		if (client.cameraChanged && cooldown * 1034644527 <= 0) {
			cooldown = -1079306196;
			client.cameraChanged = false;
			Packet packet = IndexMatcher.createBuffer(PacketType.CAMERA_UPDATE,
					client.netStream.cipher, (short) 255);
			// The shift drops three low bits, so a zoom of 1000 is sent as 125.
			packet.buffer.writeShort((int) client.cameraZoom >> 3, (short) -17980);
			packet.buffer.writeShortAlt((int) client.cameraYaw2 >> 3, (byte) 111);
			client.netStream.send(packet, (byte) 76);
		}
		// Sent only on change, so a steady flag adds no traffic.
		if (DisplayMode.enabled != lastLoggedIn) {
			lastLoggedIn = DisplayMode.enabled;
			Packet packet = IndexMatcher.createBuffer(PacketType.DISPLAY_FLAG,
					client.netStream.cipher, (short) 255);
			packet.buffer.writeByte(DisplayMode.enabled ? 1 : 0, 717405228);
			client.netStream.send(packet, (byte) 54);
		}
		// Sent once, after which loadingMap blocks further record packets until something clears
		// it, as BoundedValue.resetClientFlags does.
		if (!client.loadingMap) {
			Packet packet = IndexMatcher.createBuffer(PacketType.RECORD_DATA,
					client.netStream.cipher, (short) 255);
			// placeholder for the length, filled in after the data
			packet.buffer.writeByte(0, 716217069);
			// start marks the first data byte, so the length computed later counts only the copied
			// record bytes and not the placeholder.
			int start = packet.buffer.position * 126215893;
			ByteBuffer2 record = RecordReader.sharedReader.readBuffer(231828463);
			packet.buffer.writeBytes(record.data, 0, 126215893 * record.position, 1923867121);
			packet.buffer.writeLengthByte(
					packet.buffer.position * 126215893 - start,
					(byte) -21);
			client.netStream.send(packet, (byte) 66);
			client.loadingMap = true;
		}
	}

	public static void checkLoginRequest() {
		if (Input.isTriggered(-41810256))
			ClientVerifier.submit(new buttonStates(), (byte) -16);
	}

	public static void resetStateA(){
	  playerStateA.reset(-1713941226);
	  playerStateB.reset(-1505276401);
	  hashSeed=7797980631679704783L;
	  lastLoggedIn=true;
	}

	public static void checkLoginRequestAlt(){
	  if(Input.isTriggered(875034100))ClientVerifier.submit(new buttonStates(),(byte)(-12));
	}

	public static void flushPendingA(){
	  PendingTasks.flush(1090480727);
	}

	public static void resetStateB(){
	  playerStateA.reset(-2074645013);
	  playerStateB.reset(-633959821);
	  hashSeed=7797980631679704783L;
	  lastLoggedIn=true;
	}

	public static void flushPendingB(){
	  PendingTasks.flush(589215286);
	}

	public static void flushPendingC(){
	  PendingTasks.flush(531210208);
	}

	public static void resetStateC(){
	  playerStateA.reset(-1569774792);
	  playerStateB.reset(-864773980);
	  hashSeed=7797980631679704783L;
	  lastLoggedIn=true;
	}

	public static void flushPendingD(){
	  PendingTasks.flush(1145879529);
	}

	public static void resetStateD(){
	  playerStateA.reset(2089923172);
	  playerStateB.reset(1632670582);
	  hashSeed=7797980631679704783L;
	  lastLoggedIn=true;
	}

	/**
	 * Reads the canvas screen position once for the whole drain. While the canvas is hidden or
	 * DisplayMode is off, every event is released instead of routed.
	 */
	static void processPendingClicks() {
		synchronized (pendingQueue) {
			Point location;
			if (ModelCache2.canvas.isShowing())
				location = ModelCache2.canvas.getLocationOnScreen();
			else
				location = null;
			while (true) {
				PendingUpdate event = (PendingUpdate) pendingQueue.poll();
				if (null == event)
					break;
				if (location == null || !ModelCache2.canvas.isShowing()
						|| !DisplayMode.enabled) {
					event.release(747714448);
				} else {
					event.translate(location, -1891892994);
					// Events are translated before the bounds test, so the test uses canvas
					// coordinates: x from 0 up to the viewport width and y from 0 up to the
					// viewport height, both exclusive.
					if (!event.isConsumed(-580003336)
							&& event.getX((byte) -18) < -1641316675
									* GameBootstrap.viewportWidth
							&& event.getY((byte) -42) < UpdateDecoder.viewportHeight
									* -837921869 && event.getX((byte) 8) >= 0
							&& event.getY((byte) -1) >= 0) {
						int type = event.getType((byte) 1);
						// Type -1 goes to readSegment. Other types reach enqueueKey only when
						// Constants.isTracked accepts them, so untracked types fall through
						// unrouted.
						if (event.getType((byte) 1) == -1)
							playerStateB.readSegment(event, -1653955262);
						else if (Constants.isTracked(type, -1716482655))
							playerStateB.enqueueKey(event, (byte) -110);
					}
				}
			}
		}
	}

	/**
	 * Outside the game states accepted by isSpecialType the event is consumed. Otherwise it is
	 * handed to playerStateA.
	 */
	public static void sendOrQueuePacket(DataSource event) {
		if (!PropertyDefinition.isSpecialType(
				2033567995 * client.gameState, 188169754)) {
			event.consume(-1756501473);
		} else
			playerStateA.readSegment(event, -1954823083);
	}

	/**
	 * Runs the same sequence as sendPlayerUpdates with the camera checks nested, so it sends the
	 * same packets and changes the same state.
	 */
	public static void sendPlayerUpdatesAlt(){
	  InputRecorder.update((byte)(9));
	  playerStateA.buildUpdate(-245670684);
	  playerStateB.buildUpdate(-118219959);
	  if(client.activeCount*1168398459>0){
	    Packet player=IndexMatcher.createBuffer(PacketType.EVENT_BATCH,client.netStream.cipher,(short)(255));
	    player.buffer.writeShort(378626540*client.activeCount,(short)(9535));
	    for(int i=0;i<1168398459*client.activeCount;i++){
	      SpriteDef entity=client.activeList[i];
	      long hash=entity.getTime(-117934955)-2158390036680071121L*hashSeed;
	      if(hash>16777215L){
	  hash=16777215L;
	      }
	      hashSeed=entity.getTime(-117934955)*-7797980631679704783L;
	      player.buffer.writeByte(entity.getCode((byte)(-128)),567384591);
	      player.buffer.writeMedium((int)(hash),-1187591640);
	    }
	    client.netStream.send(player,(byte)(33));
	  }
	  if(1034644527*cooldown>0){
	    cooldown-=-912958769;
	  }
	  if(client.cameraChanged){
	    if(1034644527*cooldown<=0){
	      cooldown=-1079306196;
	      client.cameraChanged=false;
	      Packet camera=IndexMatcher.createBuffer(PacketType.CAMERA_UPDATE,client.netStream.cipher,(short)(255));
	      camera.buffer.writeShort((int)(client.cameraZoom)>>3,(short)(-8190));
	      camera.buffer.writeShortAlt((int)(client.cameraYaw2)>>3,(byte)(107));
	      client.netStream.send(camera,(byte)(47));
	    }
	  }
	  if(DisplayMode.enabled!=lastLoggedIn){
	    lastLoggedIn=DisplayMode.enabled;
	    Packet settings=IndexMatcher.createBuffer(PacketType.DISPLAY_FLAG,client.netStream.cipher,(short)(255));
	    settings.buffer.writeByte((DisplayMode.enabled?1:0),1408221716);
	    client.netStream.send(settings,(byte)(13));
	  }
	  if(client.loadingMap==false){
	    Packet landscape=IndexMatcher.createBuffer(PacketType.RECORD_DATA,client.netStream.cipher,(short)(255));
	    landscape.buffer.writeByte(0,1278140050);
	    int start=landscape.buffer.position*126215893;
	    ByteBuffer2 livePage=RecordReader.sharedReader.readBuffer(231828463);
	    landscape.buffer.writeBytes(livePage.data,0,livePage.position*126215893,1923867121);
	    landscape.buffer.writeLengthByte(landscape.buffer.position*126215893-start,(byte)(4));
	    client.netStream.send(landscape,(byte)(78));
	    client.loadingMap=true;
	  }
	}


	/**
	 * Has the same effect as sendPlayerUpdatesAlt, differing only in the constant arguments
	 * passed.
	 */
	public static void sendPlayerUpdatesB(){
	  InputRecorder.update((byte)(-48));
	  playerStateA.buildUpdate(-108385680);
	  playerStateB.buildUpdate(2053418247);
	  if(client.activeCount*1168398459>0){
	    Packet player=IndexMatcher.createBuffer(PacketType.EVENT_BATCH,client.netStream.cipher,(short)(255));
	    player.buffer.writeShort(378626540*client.activeCount,(short)(-10095));
	    for(int i=0;i<1168398459*client.activeCount;i++){
	      SpriteDef entity=client.activeList[i];
	      long hash=entity.getTime(-117934955)-2158390036680071121L*hashSeed;
	      if(hash>16777215L){
	  hash=16777215L;
	      }
	      hashSeed=entity.getTime(-117934955)*-7797980631679704783L;
	      player.buffer.writeByte(entity.getCode((byte)(-117)),1478203563);
	      player.buffer.writeMedium((int)(hash),102051709);
	    }
	    client.netStream.send(player,(byte)(71));
	  }
	  if(1034644527*cooldown>0){
	    cooldown-=-912958769;
	  }
	  if(client.cameraChanged){
	    if(1034644527*cooldown<=0){
	      cooldown=-1079306196;
	      client.cameraChanged=false;
	      Packet camera=IndexMatcher.createBuffer(PacketType.CAMERA_UPDATE,client.netStream.cipher,(short)(255));
	      camera.buffer.writeShort((int)(client.cameraZoom)>>3,(short)(-17018));
	      camera.buffer.writeShortAlt((int)(client.cameraYaw2)>>3,(byte)(67));
	      client.netStream.send(camera,(byte)(57));
	    }
	  }
	  if(DisplayMode.enabled!=lastLoggedIn){
	    lastLoggedIn=DisplayMode.enabled;
	    Packet settings=IndexMatcher.createBuffer(PacketType.DISPLAY_FLAG,client.netStream.cipher,(short)(255));
	    settings.buffer.writeByte((DisplayMode.enabled?1:0),-716865043);
	    client.netStream.send(settings,(byte)(41));
	  }
	  if(client.loadingMap==false){
	    Packet landscape=IndexMatcher.createBuffer(PacketType.RECORD_DATA,client.netStream.cipher,(short)(255));
	    landscape.buffer.writeByte(0,8784916);
	    int start=landscape.buffer.position*126215893;
	    ByteBuffer2 livePage=RecordReader.sharedReader.readBuffer(231828463);
	    landscape.buffer.writeBytes(livePage.data,0,livePage.position*126215893,1923867121);
	    landscape.buffer.writeLengthByte(landscape.buffer.position*126215893-start,(byte)(83));
	    client.netStream.send(landscape,(byte)(41));
	    client.loadingMap=true;
	  }
	}

	/**
	 * Empties the queue by releasing every event without routing any of them.
	 */
	public static void drainPendingQueue() {
		synchronized (pendingQueue) {
			while (true) {
				PendingUpdate event = (PendingUpdate) pendingQueue.poll();
				if (event == null)
					break;
				event.release(965970842);
			}
		}
	}

	// not meant to be instantiated
	PlayerSync() throws Throwable {
		try {
			// Error is not a RuntimeException, so it passes through the handler and every
			// construction attempt fails.
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.<init>(").append(')')
							.toString());
		}
	}

	public static void checkLoginRequestRetry(){
	  if(Input.isTriggered(-1636320007)){
	    ClientVerifier.submit(new buttonStates(),(byte)(-35));
	  }
	}

	/**
	 * Routes events as processPendingClicks does, with the viewport bounds test split across two
	 * nested ifs.
	 */
	static void processPendingClicksAlt(){
	  synchronized(pendingQueue){
	    Point location=null;
	    if(ModelCache2.canvas.isShowing()){
	      location=ModelCache2.canvas.getLocationOnScreen();
	    }
	    while(true){
	      PendingUpdate event=(PendingUpdate)pendingQueue.poll();
	      if(null==event){
	  break;
	      }
	      if((location==null)||(ModelCache2.canvas.isShowing()==false)||(DisplayMode.enabled==false)){
	  event.release(577653070);
	      }else{
	  event.translate(location,-2094664864);
	  if((event.isConsumed(441921806)==false)&&(event.getX((byte)(-5))<-1641316675*GameBootstrap.viewportWidth)&&(event.getY((byte)(-102))<UpdateDecoder.viewportHeight*-837921869)){
	    if((event.getX((byte)(66))>=0)&&(event.getY((byte)(-4))>=0)){
	      int keyType=event.getType((byte)(1));
	      if(event.getType((byte)(1))==-1){
	        playerStateB.readSegment(event,872335756);
	      }else if(Constants.isTracked(keyType,-1716482655)){
	        playerStateB.enqueueKey(event,(byte)(-79));
	      }
	    }
	  }
	      }
	    }
	  }
	}

	public static Phase getCurrentWorld(short padding) {
		try {
			// Falls back to Phase.DEFAULT, so this method never returns null.
			if (TileUpdateBuilder.registry == null)
				return Phase.DEFAULT;
			else
				return TileUpdateBuilder.registry;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.v(").append(')').toString());
		}
	}

	static final void pushMenuState(ScriptState frame, byte padding) {
		try {
			boolean flag;
			// Reads one int, where 1 applies render mode 3 and anything else applies mode 4. When
			// the value is 1, a padding of 2 or more throws IllegalStateException instead.
			if (frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] == 1) {
				if (padding >= 2)
					throw new IllegalStateException();
				flag = true;
			} else
				flag = false;
			boolean enabled = flag;
			if (enabled)
				RenderContext.applyMode(3, -2008420993);
			else
				RenderContext.applyMode(4, -717354655);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.aka(").append(')').toString());
		}
	}

	/**
	 * Pushes the local player's facing (0 to 16383) shifted right by 3, so 3200 becomes 400.
	 */
	static final void pushVarbitValue(ScriptState frame, byte padding) {
		try {
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = ViewportState.localPlayer.positionData
					.getPositionWrapped((byte) -65) >> 3;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.ww(").append(')').toString());
		}
	}

	/**
	 * loginStage and connection are set before any check, so they change even when this returns
	 * false.
	 */
	static boolean checkRegionLoad(byte padding) {
		try {
			ItemHandler.loginStage = 2020738940;
			InputState2.connection = client.bufferA;
			if (client.sessionKey != null) {
				if (padding != 0)
					throw new IllegalStateException();
				// The session key is read as two longs, low then high. Without a key, the ids from
				// an earlier call are kept.
				ByteBuffer2 buffer = new ByteBuffer2(client.sessionKey);
				ItemHandler.sessionIdLow = buffer.readLong(641733010)
						* -9061123441261881309L;
				ItemHandler.sessionIdHigh = buffer.readLong(1091764389)
						* -8188501191710644157L;
			}
			// A negative low id sets tick state 35 and returns false. Otherwise startLogin runs
			// with two empty strings and the low id.
			if (ItemHandler.sessionIdLow * -8974809501908822133L < 0L) {
				if (padding != 0)
					throw new IllegalStateException();
				AssetCache.setTickState(35,
						(byte) -121);
				return false;
			} else
				return ItemHandler.startLogin(false, true, "", "",
						-8974809501908822133L * ItemHandler.sessionIdLow);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.u(").append(')').toString());
		}
	}

	static final void pushCheckedValue(ScriptState frame, int padding) {
		try {
			// The size is adjusted once, then the two ints at and just above the new top are read:
			// an id, and a flag that is true only for 1.
			frame.intStackSize -= 1977707898;
			int id = frame.intStack[-117934955 * frame.intStackSize];
			boolean flag = frame.intStack[1 + -117934955 * frame.intStackSize] == 1;
			frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393
					- 1] = SequenceTrigger.acquireFromPool(id, flag,
					-1399429731);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					new StringBuilder().append("tb.ux(").append(')').toString());
		}
	}
}
