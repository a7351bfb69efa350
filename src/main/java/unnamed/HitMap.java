/*
 * Loads a hit map (a name, a description, size values, a group, an enabled flag and a list of
 * MapRegion zones) from an archive file, and answers point queries against those zones. load and
 * loadAlt read the header and zone records in a fixed order, add each MapRegion to zones, then
 * call recomputeBounds to fold the zone extents into minX, minY, maxX and maxY. Every query walks
 * zones from first() through next() until null and stops at the first region whose containment
 * test passes, so with overlapping regions the earliest added one wins. The dispatch methods then
 * write converted coordinates into the caller's offsets array and return true, while hasHit and
 * containsPoint only report a match.
 */
package unnamed;

public class HitMap extends Node {

    public String name;

    int height;

    public int group;

    public int id;

    public int width;

    public String description;

    public int minX;

    public int minY;

    public int maxX;

    /**
     * Created empty by the constructor and filled by load or loadAlt; every query method and
     * recomputeBounds iterate it in insertion order.
     */
    EventQueue3 zones;

    public int maxY;

    boolean enabled;

    /**
     * Uses containsZone and toWorldOffsets, the same pair as dispatchTouchAlt and dispatchPress;
     * offsets is written only on a match, so on a false return it keeps whatever the caller put
     * there.
     */
    public boolean dispatchTouch(int x, int y, int[] offsets) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(-1636637388);
	     null != mapregion;
	     mapregion
		 = (MapRegion) zones.next(-379608334)) {
	    if (mapregion.containsZone(x, y, -2085088774)) {
		mapregion.toWorldOffsets(x, y, offsets, -762112271);
		return true;
	    }
	}
	return false;
    }

    /**
     * Matches by containsArea and converts with toLocalOffsetsChecked, as dispatchHover does;
     * guard is unused, and any RuntimeException comes back wrapped by
     * MapRegionLoader.wrapException with a tag naming this method.
     */
    public boolean dispatchTouchChecked(int i, int j, int[] offsets, int guard) {
	try {
	    for (MapRegion mapregion
		     = (MapRegion) zones.first(122950084);
		 null != mapregion;
		 mapregion
		     = (MapRegion) zones.next(-1452164200)) {
		if (mapregion.containsArea(i, j, (byte) -84)) {
		    mapregion.toLocalOffsetsChecked(i, j, offsets, -1860721545);
		    return true;
		}
	    }
	    return false;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amm.t(" + ')'));
	}
    }

    public boolean dispatchTouchAlt(int i, int j, int[] offsets, byte guard) {
	try {
	    for (MapRegion mapregion
		     = (MapRegion) zones.first(-240111512);
		 null != mapregion;
		 mapregion
		     = (MapRegion) zones.next(-1190784890)) {
		if (mapregion.containsZone(i, j, -2085088774)) {
		    mapregion.toWorldOffsets(i, j, offsets, -762112271);
		    return true;
		}
	    }
	    return false;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amm.a(" + ')'));
	}
    }

    /**
     * An empty zones list returns false straight away; no offsets are computed.
     */
    boolean hasHit(int i, int j) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(-1701047943);
	     mapregion != null;
	     mapregion = (MapRegion) zones.next(212777088)) {
	    if (mapregion.containsArea(i, j, (byte) -97))
		return true;
	}
	return false;
    }

    /**
     * i goes only to containsOnPlane as an extra selector, and only j and k are converted into
     * offsets.
     */
    public boolean dispatchDrag(int i, int j, int k, int[] offsets,
				short guard) {
	try {
	    for (MapRegion mapregion
		     = (MapRegion) zones.first(-1137896624);
		 null != mapregion;
		 mapregion = (MapRegion) zones.next(865218555)) {
		if (mapregion.containsOnPlane(i, j, k, 217978341)) {
		    // This check runs only after a region has matched, so a guard of 598 or less still
		    // returns false when nothing matches, but throws (wrapped below) when something does.
		    if (guard <= 598)
			throw new IllegalStateException();
		    mapregion.toLocalOffsetsChecked(j, k, offsets, -1860721545);
		    return true;
		}
	    }
	    return false;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amm.x(" + ')'));
	}
    }

    /**
     * Resets the four bounds to their starting values before the loop, so a map with no zones
     * keeps exactly those values.
     */
    void recomputeBounds(byte i) {
	try {
	    minX = -1246345728;
	    maxX = 0;
	    minY = 452740608;
	    maxY = 0;
	    for (MapRegion mapregion
		     = (MapRegion) zones.first(91081162);
		 null != mapregion;
		 mapregion = (MapRegion) zones.next(339963132)) {
		// With i at 0 or below the method leaves at the first zone, so the bounds stay at their
		// reset values; both loaders pass a positive value so that all zones are folded in.
		if (i <= 0)
		    return;
		// Each zone's zoneMinX, zoneMaxX, zoneMinY and zoneMaxY is compared against the current
		// bound and replaces it when the comparison passes, so the result depends on every zone
		// and not only on the last one.
		if (mapregion.zoneMinX * 1155434839 < minX * 1259821459)
		    minX = mapregion.zoneMinX * -23487571;
		if (mapregion.zoneMaxX * 600886413 > maxX * 356762921) {
		    if (i <= 0)
			throw new IllegalStateException();
		    maxX = mapregion.zoneMaxX * 698873029;
		}
		if (mapregion.zoneMinY * -1860908907 < minY * 299976339)
		    minY = mapregion.zoneMinY * 1616069943;
		if (mapregion.zoneMaxY * 549298387 > 1662882085 * maxY) {
		    if (i <= 0)
			return;
		    maxY = -392973161 * mapregion.zoneMaxY;
		}
	    }
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amm.p(" + ')'));
	}
    }

    public boolean dispatchRelease(int i, int j, int k, int[] offsets) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(-853710982);
	     null != mapregion;
	     mapregion = (MapRegion) zones.next(-341797737)) {
	    if (mapregion.containsOnPlane(i, j, k, 89269108)) {
		mapregion.toLocalOffsetsChecked(j, k, offsets, -1860721545);
		return true;
	    }
	}
	return false;
    }

    /**
     * Fields get fixed starting values first and are then overwritten from the arguments; only
     * zones, the bounds and id depend on nothing read after this point.
     */
    HitMap(int i, String nameText, String descriptionText, int widthValue,
	   int heightValue, boolean b, int groupValue, int checkValue) {
	height = -996482203;
	group = 198929569;
	minX = -1246345728;
	maxX = 0;
	minY = 452740608;
	maxY = 0;
	enabled = true;
	id = i * -1827701995;
	name = nameText;
	description = descriptionText;
	width = widthValue * 499584141;
	height = heightValue * 996482203;
	enabled = b;
	group = groupValue * -198929569;
	// A group that tests equal to 255 here is stored as 0 instead.
	if (1606584479 * group == 255)
	    group = 0;
	// Runs before zones is created; if this check throws, the half-built map is never returned to
	// a caller.
	ArgChecker.check(checkValue, (byte) 21);
	zones = new EventQueue3();
    }

    /**
     * guard must be 1, but it is only tested inside the loop, so with no zones any guard returns
     * false without an exception.
     */
    boolean containsPoint(int i, int j, byte guard) {
	try {
	    for (MapRegion mapregion
		     = (MapRegion) zones.first(-920181899);
		 mapregion != null;
		 mapregion
		     = (MapRegion) zones.next(-1176088135)) {
		if (guard != 1)
		    throw new IllegalStateException();
		if (mapregion.containsArea(i, j, (byte) -14))
		    return true;
	    }
	    return false;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception,
						("amm.o(" + ')'));
	}
    }

    /**
     * Same matching and conversion as dispatchTouchChecked, but without exception wrapping.
     */
    public boolean dispatchHover(int i, int j, int[] offsets) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(-1362521907);
	     null != mapregion;
	     mapregion = (MapRegion) zones.next(-1188029427)) {
	    if (mapregion.containsArea(i, j, (byte) -104)) {
		mapregion.toLocalOffsetsChecked(i, j, offsets, -1860721545);
		return true;
	    }
	}
	return false;
    }

    /**
     * Java evaluates constructor arguments left to right, so the reads follow the record layout:
     * name and description as C strings, width and height as big-endian ints, an unsigned byte
     * whose value 1 means enabled, then unsigned bytes for group and the check value.
     */
    static HitMap load(ArchiveStore archivestore, int i, int file) {
	ByteBuffer2 bytebuffer
	    = new ByteBuffer2(archivestore.getFile(i, file, 482549486));
	HitMap hitmap
	    = new HitMap(file, bytebuffer.readCStringRaw(1703023179),
			 bytebuffer.readCStringRaw(1703023179),
			 bytebuffer.readIntBE(2092609079),
			 bytebuffer.readIntBE(1899669268),
			 bytebuffer.readUByte2((byte) -38) == 1,
			 bytebuffer.readUByte2((byte) -83),
			 bytebuffer.readUByte2((byte) -15));
	// The zone count is one unsigned byte, so a map holds 0 to 255 zones; each zone record is one
	// unsigned byte followed by eight unsigned-short-smart values, in MapRegion constructor order.
	int count = bytebuffer.readUByte2((byte) -4);
	for (int index = 0; index < count; index++)
	    hitmap.zones.add(new MapRegion(bytebuffer.readUByte2((byte) -64),
					   bytebuffer.readUShortSmart((byte) -21),
					   bytebuffer.readUShortSmart((byte) -97),
					   bytebuffer.readUShortSmart((byte) -90),
					   bytebuffer.readUShortSmart((byte) -28),
					   bytebuffer.readUShortSmart((byte) -67),
					   bytebuffer.readUShortSmart((byte) -41),
					   bytebuffer.readUShortSmart((byte) -128),
					   bytebuffer.readUShortSmart((byte) -70)),
			     -1690006131);
	hitmap.recomputeBounds((byte) 26);
	return hitmap;
    }

    public boolean dispatchScroll(int i, int j, int k, int[] offsets) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(141835640);
	     null != mapregion;
	     mapregion
		 = (MapRegion) zones.next(-1933014091)) {
	    if (mapregion.containsOnPlane(i, j, k, 346394362)) {
		mapregion.toLocalOffsetsChecked(j, k, offsets, -1860721545);
		return true;
	    }
	}
	return false;
    }

    /**
     * Reads the same record layout as load; the two differ only in the constant arguments passed
     * to the buffer and list calls.
     */
    static HitMap loadAlt(ArchiveStore archivestore, int i, int file) {
	ByteBuffer2 bytebuffer
	    = new ByteBuffer2(archivestore.getFile(i, file, -859348307));
	HitMap hitmap
	    = new HitMap(file, bytebuffer.readCStringRaw(1703023179),
			 bytebuffer.readCStringRaw(1703023179),
			 bytebuffer.readIntBE(2112799261),
			 bytebuffer.readIntBE(1723128459),
			 bytebuffer.readUByte2((byte) 40) == 1,
			 bytebuffer.readUByte2((byte) 33),
			 bytebuffer.readUByte2((byte) 62));
	int count = bytebuffer.readUByte2((byte) 30);
	for (int index = 0; index < count; index++)
	    hitmap.zones.add(new MapRegion(bytebuffer.readUByte2((byte) 53),
					   bytebuffer.readUShortSmart((byte) -109),
					   bytebuffer.readUShortSmart((byte) -29),
					   bytebuffer.readUShortSmart((byte) -90),
					   bytebuffer.readUShortSmart((byte) -112),
					   bytebuffer.readUShortSmart((byte) -83),
					   bytebuffer.readUShortSmart((byte) -47),
					   bytebuffer.readUShortSmart((byte) -72),
					   bytebuffer.readUShortSmart((byte) -77)),
			     -1627784659);
	hitmap.recomputeBounds((byte) 62);
	return hitmap;
    }

    public boolean dispatchPress(int i, int j, int[] offsets) {
	for (MapRegion mapregion
		 = (MapRegion) zones.first(148829093);
	     null != mapregion;
	     mapregion
		 = (MapRegion) zones.next(-1195820632)) {
	    if (mapregion.containsZone(i, j, -2085088774)) {
		mapregion.toWorldOffsets(i, j, offsets, -762112271);
		return true;
	    }
	}
	return false;
    }
}
