/*
 * Switches two archive slots and sets up a camera path. The constructor reads six values. Each of
 * the four run methods then selects option 0 on the primary archive and option 1 on the secondary.
 * It resets the camera's move tick and path step, copies the read values into the camera target,
 * path start, path end and start fields, fixes the target plane and Transform.mode, recomputes
 * smoothing, and finally turns edgeMode on.
 */
package unnamed;

public class SlotLayoutEffect extends BaseEffect {

	/**
	 * widthSetting is copied into client.cameraTargetX and heightSetting into client.cameraStartX,
	 * so the names do not match the fields they feed.
	 */
	final int widthSetting;
	final int secondarySlot;
	final int flagSetting;
	final int bonusSetting;
	final int heightSetting;
	final int primarySlot;

	@Override
	public void tick(short guard) {
		try {
			ArchiveLoader2.archives[primarySlot * 1872871995].select(0, -1600000355);
			ArchiveLoader2.archives[-588430087 * secondarySlot].select(1, 1011264200);
			client.cameraMoveTick = 0;
			client.cameraTargetX = -1235869595 * widthSetting;
			client.cameraPathStep = 0;
			client.cameraPathStart = 841230431 * flagSetting;
			client.cameraPathEnd = 980935995 * bonusSetting;
			client.cameraTargetPlane = 1900814587;
			client.cameraStartX = 585546707 * heightSetting;
			Transform.mode = 192772991;
			// Smoothing is recomputed only after every camera field above has been assigned.
			// Moving this call earlier would change the state it runs with.
			SceneEffect.updateCameraSmoothing(-265278312);
			client.edgeMode = true;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abs.a(" + ')');
		}
	}

	SlotLayoutEffect(ByteBuffer2 buffer) {
		super(buffer);

		try {
			// Values are read in this fixed stream order: primary, secondary, width, height, flag,
			// bonus. The order the fields are declared in plays no part.
			primarySlot = buffer.readUShortSmart((byte) -69) * -788412685;
			secondarySlot = buffer.readUShortSmart((byte) -94) * 807943497;
			widthSetting = buffer.readUShortSmart((byte) -42) * 1581168959;
			heightSetting = buffer.readUShortSmart((byte) -31) * 842557583;
			flagSetting = buffer.readUShortSmart((byte) -124) * -345048449;
			bonusSetting = buffer.readUShortSmart((byte) -67) * -1261539927;
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "abs.<init>(" + ')');
		}
	}

	/**
	 * The three run methods below repeat tick's sequence step for step. Change all four together.
	 */
	public void executeDirect() {
		ArchiveLoader2.archives[primarySlot * 1872871995].select(0, 239023510);
		ArchiveLoader2.archives[-588430087 * secondarySlot].select(1, 2098133469);
		client.cameraMoveTick = 0;
		client.cameraTargetX = -1235869595 * widthSetting;
		client.cameraPathStep = 0;
		client.cameraPathStart = 841230431 * flagSetting;
		client.cameraPathEnd = 980935995 * bonusSetting;
		client.cameraTargetPlane = 1900814587;
		client.cameraStartX = 585546707 * heightSetting;
		Transform.mode = 192772991;
		SceneEffect.updateCameraSmoothing(1454930588);
		client.edgeMode = true;
	}

	public void executeStep() {
		ArchiveLoader2.archives[primarySlot * 1872871995].select(0, -2100635950);
		ArchiveLoader2.archives[-588430087 * secondarySlot].select(1, 1089618362);
		client.cameraMoveTick = 0;
		client.cameraTargetX = -1235869595 * widthSetting;
		client.cameraPathStep = 0;
		client.cameraPathStart = 841230431 * flagSetting;
		client.cameraPathEnd = 980935995 * bonusSetting;
		client.cameraTargetPlane = 1900814587;
		client.cameraStartX = 585546707 * heightSetting;
		Transform.mode = 192772991;
		SceneEffect.updateCameraSmoothing(1827360714);
		client.edgeMode = true;
	}

	public void executeNow() {
		ArchiveLoader2.archives[primarySlot * 1872871995].select(0, -1581335083);
		ArchiveLoader2.archives[-588430087 * secondarySlot].select(1, 1205558834);
		client.cameraMoveTick = 0;
		client.cameraTargetX = -1235869595 * widthSetting;
		client.cameraPathStep = 0;
		client.cameraPathStart = 841230431 * flagSetting;
		client.cameraPathEnd = 980935995 * bonusSetting;
		client.cameraTargetPlane = 1900814587;
		client.cameraStartX = 585546707 * heightSetting;
		Transform.mode = 192772991;
		SceneEffect.updateCameraSmoothing(-307995746);
		client.edgeMode = true;
	}
}
