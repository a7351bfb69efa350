/*
 * Holds a table of int samples indexed [column][row] and answers point queries in three ways:
 * exact index reads, index reads clamped to the table, and fixed-point bilinear interpolation over
 * square cells whose size is a power of two. The constructor fixes the column and row counts, cell
 * size and shift that every query reads back, and nothing here changes them. Subclasses supply the
 * abstract members. The static methods feed script stack values and global lookups into other
 * calls, update two Point2 arguments, or probe rendering modes to fill a PacketSender.
 */
package unnamed;

public abstract class InterpolatedGrid {
    /**
     * The caller's array itself, not a copy, so later writes to it show up in every query; the
     * first index is the column (x), the second the row (y).
     */
    public final int[][] samples;
    public final int rows;
    /**
     * Read as cellSize * 823965231; that value minus one is the mask for the offset inside a cell.
     */
    public final int cellSize;
    /**
     * Read as cellShift * -794694871 and used both to map a coordinate to its cell and to scale
     * the weighted sums back down.
     */
    public final int cellShift;
    public final int columns;
    /**
     * Returns 0 for a cell outside the table instead of clamping. The guard check runs only once
     * cellX is non-negative, so a negative x returns 0 whatever guard is.
     */
    public final int sampleChecked(int x, int y, int guard) {
	try {
	    int cellX = x >> -794694871 * cellShift;
	    int cellY = y >> cellShift * -794694871;
	    if (cellX >= 0) {
		if (guard != 65536)
		    throw new IllegalStateException();
		if (cellY >= 0 && cellX <= columns * 692776729 - 1
		    && cellY <= 1128964017 * rows - 1) {
		    int fracX = x & cellSize * 823965231 - 1;
		    int fracY = y & 823965231 * cellSize - 1;
		    // Worked example with read size 4 and shift 2 at x = 9, y = 2, so cellX 2, cellY 0,
		    // fracX 1, fracY 2: samples 8 and 12 on the top row give top = (8*3 + 12*1) >> 2 = 9;
		    // 16 and 20 on the next row give bottom = (16*3 + 20*1) >> 2 = 17; the result is (9*2
		    // + 17*2) >> 2 = 13.
		    int top = ((samples[cellX][cellY]
				* (823965231 * cellSize - fracX))
			       + (samples[cellX + 1][cellY] * fracX)) >> (cellShift
									  * -794694871);
		    int bottom = (((samples[cellX][cellY + 1]
				    * (cellSize * 823965231 - fracX))
				   + (samples[cellX + 1][cellY + 1] * fracX))
				  >> -794694871 * cellShift);
		    return ((top * (cellSize * 823965231 - fracY)
			     + bottom * fracY)
			    >> cellShift * -794694871);
		}
	    }
	    // Reached for any cell left of, above, right of or below the table, so 0 is both the
	    // out-of-range answer and a possible real value.
	    return 0;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.b(" + ')');
	}
    }
    InterpolatedGrid(int width, int height, int size, int[][] values) {
	try {
	    columns = 1960115497 * width;
	    rows = -335918767 * height;
	    // Counts halvings while size exceeds 1, giving floor(log2(size)): 16 gives shift 4; 12
	    // goes 6, 3, 1 for shift 3 and a cell size of 8; a size of 1 or less gives shift 0 and
	    // cell size 1.
	    int shift = 0;
	    while (size > 1) {
		size >>= 1;
		shift++;
	    }
	    cellSize = -2142875441 * (1 << shift);
	    cellShift = 1033494809 * shift;
	    samples = values;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.<init>("
						+ ')');
	}
    }
    public abstract void drawSlice(int x, int y, int[] firstValues, int[] secondValues,
				   int[] thirdValues, int[] fourthValues, int[] fifthValues,
				   int[] sixthValues, int[] seventhValues, int[] eighthValues,
				   LocationKey key, boolean flag);
    public abstract void placeBlock(ActionHelper helper, int x, int y,
				    int z, int size, boolean flag);
    public abstract void resetState();
    public abstract void fillMask(int x, int y, int size, boolean[][] mask,
				  boolean flag, int value);
    public abstract boolean tryPlaceAt(ActionHelper helper, int x, int y,
				       int z, int size, boolean flag);
    public abstract void placeAtAlt(ActionHelper helper, int x, int y,
				    int z, int size, boolean flag);
    /**
     * Clamps the cell to the table and caps the right and lower neighbours at the last column and
     * row, so an out-of-range point still gets a value. guard is not read.
     */
    public final int sampleInterpolated(int x, int y, int guard) {
	try {
	    int cellX = x >> cellShift * -794694871;
	    int cellY = y >> cellShift * -794694871;
	    // Past the last column, left and right are both the last column, so v*(S - f) + v*f = v*S
	    // shifts back to v and that column's sample comes back unchanged.
	    int left = Math.min(columns * 692776729 - 1, Math.max(0, cellX));
	    int upper = Math.min(1128964017 * rows - 1, Math.max(0, cellY));
	    int right = Math.min(columns * 692776729 - 1, 1 + left);
	    int lower = Math.min(1128964017 * rows - 1, 1 + upper);
	    // The mask uses x itself, not the clamped index: for x = -1 with read size 4, cellX is -1,
	    // left 0 and right 1, yet fracX is 3, so the value leans three quarters toward column 1.
	    int fracX = x & 823965231 * cellSize - 1;
	    int fracY = y & cellSize * 823965231 - 1;
	    int top = ((samples[left][upper]
			* (823965231 * cellSize - fracX))
		       + (samples[right][upper] * fracX)) >> (-794694871
							      * cellShift);
	    int bottom = (((samples[left][lower]
			    * (823965231 * cellSize - fracX))
			   + (samples[right][lower] * fracX))
			  >> -794694871 * cellShift);
	    return ((top * (823965231 * cellSize - fracY)
		     + bottom * fracY)
		    >> cellShift * -794694871);
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.w(" + ')');
	}
    }
    public abstract void setSampleRaw(int x, int y, int value);
    /**
     * Treats x and y as sample indices, not coordinates: each is clamped to the table and that
     * sample is returned without interpolation, so (-5, 3) reads column 0, row 3.
     */
    public final int sampleNearest(int x, int y, byte guard) {
	try {
	    return (samples[(Math.min(692776729 * columns - 1,
				      Math.max(0, x)))]
		    [Math.min(1128964017 * rows - 1,
			      Math.max(0, y))]);
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.h(" + ')');
	}
    }
    /**
     * The same computation as sampleChecked without the guard check or exception wrapping;
     * sampleBoundedSmooth is identical.
     */
    public final int sampleBounded(int x, int y) {
	int cellX = x >> -794694871 * cellShift;
	int cellY = y >> cellShift * -794694871;
	if (cellX >= 0 && cellY >= 0
	    && cellX <= columns * 692776729 - 1
	    && cellY <= 1128964017 * rows - 1) {
	    int fracX = x & cellSize * 823965231 - 1;
	    int fracY = y & 823965231 * cellSize - 1;
	    // For a cell on the last column or row, these unclamped reads at cellX + 1 and cellY + 1
	    // need samples to reach one column or row past the counts.
	    int top = ((samples[cellX][cellY]
			* (823965231 * cellSize - fracX))
		       + (samples[cellX + 1][cellY] * fracX)) >> (cellShift
								  * -794694871);
	    int bottom = (((samples[cellX][cellY + 1]
			    * (cellSize * 823965231 - fracX))
			   + (samples[cellX + 1][cellY + 1] * fracX))
			  >> -794694871 * cellShift);
	    return ((top * (cellSize * 823965231 - fracY)
		     + bottom * fracY)
		    >> cellShift * -794694871);
	}
	return 0;
    }
    public abstract void removeBlock(ActionHelper helper, int x, int y,
				     int z, int size, boolean flag);
    public abstract ActionHelper readBlock(int x, int y,
					   ActionHelper helper);
    /**
     * The same clamped bilinear computation as sampleInterpolated without exception wrapping;
     * sampleSmoothAlt is identical.
     */
    public final int sampleSmooth(int x, int y) {
	int cellX = x >> cellShift * -794694871;
	int cellY = y >> cellShift * -794694871;
	int left = Math.min(692776729 * columns - 1, Math.max(0, cellX));
	int upper = Math.min(1128964017 * rows - 1, Math.max(0, cellY));
	int right = Math.min(692776729 * columns - 1, 1 + left);
	int lower = Math.min(1128964017 * rows - 1, 1 + upper);
	int fracX = x & 823965231 * cellSize - 1;
	int fracY = y & cellSize * 823965231 - 1;
	int top = ((samples[left][upper]
		    * (823965231 * cellSize - fracX))
		   + (samples[right][upper] * fracX)) >> (-794694871
							  * cellShift);
	int bottom = (((samples[left][lower]
			* (823965231 * cellSize - fracX))
		       + (samples[right][lower] * fracX))
		      >> -794694871 * cellShift);
	return ((top * (823965231 * cellSize - fracY)
		 + bottom * fracY)
		>> cellShift * -794694871);
    }
    public abstract void readSpan(PositionedSprite sprite, int[] values);
    public abstract void setSample(int x, int y, int value);
    public abstract void drawGroup(int x, int y, int[] firstValues, int[] secondValues,
				   int[] thirdValues, int[] fourthValues, int[] fifthValues,
				   int[] sixthValues, int[] seventhValues, int[] eighthValues,
				   LocationKey key, boolean flag);
    /**
     * The same clamped index read as sampleNearest without wrapping; getClampedRaw repeats it.
     */
    public final int getClampedSample(int x, int y) {
	return (samples[(Math.min(692776729 * columns - 1,
				  Math.max(0, x)))]
		[Math.min(1128964017 * rows - 1,
			  Math.max(0, y))]);
    }
    public abstract void clearAll();
    public abstract void flush();
    public abstract void applyMask(int x, int y, int size,
				   boolean[][] mask, boolean flag, int value);
    public abstract void carveRegion(int x, int y, int z, int width,
				     int height, int depth, int value,
				     boolean[][] mask);
    public abstract void clearRegion(int x, int y, int z, int width,
				     int height, int depth, int value,
				     boolean[][] mask);
    public final int sampleSmoothAlt(int x, int y) {
	int cellX = x >> cellShift * -794694871;
	int cellY = y >> cellShift * -794694871;
	int left = Math.min(692776729 * columns - 1, Math.max(0, cellX));
	int upper = Math.min(1128964017 * rows - 1, Math.max(0, cellY));
	int right = Math.min(692776729 * columns - 1, 1 + left);
	int lower = Math.min(1128964017 * rows - 1, 1 + upper);
	int fracX = x & 823965231 * cellSize - 1;
	int fracY = y & cellSize * 823965231 - 1;
	int top = ((samples[left][upper]
		    * (823965231 * cellSize - fracX))
		   + (samples[right][upper] * fracX)) >> (-794694871
							  * cellShift);
	int bottom = (((samples[left][lower]
			* (823965231 * cellSize - fracX))
		       + (samples[right][lower] * fracX))
		      >> -794694871 * cellShift);
	return ((top * (823965231 * cellSize - fracY)
		 + bottom * fracY)
		>> cellShift * -794694871);
    }
    public abstract ActionHelper writeBlock(int x, int y,
					    ActionHelper helper);
    public abstract ActionHelper peekBlock(int x, int y,
					   ActionHelper helper);
    public abstract void addBlock(ActionHelper helper, int x, int y,
				  int z, int size, boolean flag);
    public final int sampleBoundedSmooth(int x, int y) {
	int cellX = x >> -794694871 * cellShift;
	int cellY = y >> cellShift * -794694871;
	if (cellX >= 0 && cellY >= 0
	    && cellX <= columns * 692776729 - 1
	    && cellY <= 1128964017 * rows - 1) {
	    int fracX = x & cellSize * 823965231 - 1;
	    int fracY = y & 823965231 * cellSize - 1;
	    int top = ((samples[cellX][cellY]
			* (823965231 * cellSize - fracX))
		       + (samples[cellX + 1][cellY] * fracX)) >> (cellShift
								  * -794694871);
	    int bottom = (((samples[cellX][cellY + 1]
			    * (cellSize * 823965231 - fracX))
			   + (samples[cellX + 1][cellY + 1] * fracX))
			  >> -794694871 * cellShift);
	    return ((top * (cellSize * 823965231 - fracY)
		     + bottom * fracY)
		    >> cellShift * -794694871);
	}
	return 0;
    }
    public abstract void insertBlock(ActionHelper helper, int x, int y,
				     int z, int size, boolean flag);
    public abstract boolean canRemoveBlock(ActionHelper helper, int x,
					   int y, int z, int size,
					   boolean flag);
    public abstract boolean canPlaceBlock(ActionHelper helper, int x,
					  int y, int z, int size,
					  boolean flag);
    public abstract void readSpanAlt(PositionedSprite sprite, int[] values);
    public abstract void drawLayer(int x, int y, int[] firstValues, int[] secondValues,
				   int[] thirdValues, int[] fourthValues, int[] fifthValues,
				   int[] sixthValues, int[] seventhValues, int[] eighthValues,
				   int[] ninthValues, int[] tenthValues,
				   int[] eleventhValues, LocationKey key,
				   boolean flag);
    public abstract void drawLayerAlt(int x, int y, int[] firstValues, int[] secondValues,
				      int[] thirdValues, int[] fourthValues,
				      int[] fifthValues, int[] sixthValues,
				      int[] seventhValues, int[] eighthValues,
				      int[] ninthValues, int[] tenthValues,
				      int[] eleventhValues, LocationKey key,
				      boolean flag);
    public abstract void moveBlock(ActionHelper helper, int x, int y,
				   int z, int size, boolean flag);
    public abstract void clearMask(int x, int y, int z, int width,
				   int height, int depth, int value,
				   boolean[][] mask);
    public abstract void pushBlock(ActionHelper helper, int x, int y,
				   int z, int size, boolean flag);
    /**
     * Direct read with no clamping; an out-of-range index raises ArrayIndexOutOfBoundsException,
     * which is rethrown through wrapException.
     */
    public final int getSample(int x, int y, int guard) {
	try {
	    return samples[x][y];
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.d(" + ')');
	}
    }
    public final int getRawSample(int x, int y) {
	return samples[x][y];
    }
    public final int getRawSampleAlt(int x, int y) {
	return samples[x][y];
    }
    public final int getClampedRaw(int x, int y) {
	return (samples[(Math.min(692776729 * columns - 1,
				  Math.max(0, x)))]
		[Math.min(1128964017 * rows - 1,
			  Math.max(0, y))]);
    }
    public abstract void reset();
    public abstract void stackBlock(ActionHelper helper, int x, int y,
				    int z, int size, boolean flag);
    public abstract void drawBatch(int x, int y, int[] firstValues, int[] secondValues,
				   int[] thirdValues, int[] fourthValues, int[] fifthValues,
				   int[] sixthValues, int[] seventhValues, int[] eighthValues,
				   int[] ninthValues, int[] tenthValues,
				   int[] eleventhValues, LocationKey key,
				   boolean flag);
    public abstract void fillBlock(ActionHelper helper, int x, int y,
				   int z, int size, boolean flag);
    public abstract void stampBlock(ActionHelper helper, int x, int y,
				    int z, int size, boolean flag);
    public abstract void clearBlock(ActionHelper helper, int x, int y,
				    int z, int size, boolean flag);
    /**
     * Runs ElementCommands.execute on the widget and widget list of secondaryFrame when
     * scriptstate.secondary is set, and of primaryFrame otherwise. On the secondary path, guard
     * must exceed 2034605656.
     */
    static final void runElementCommand(ScriptState scriptstate,
					int guard) {
	try {
	    ScriptFrame scriptframe;
	    if (scriptstate.secondary) {
		if (guard <= 2034605656)
		    throw new IllegalStateException();
		scriptframe = scriptstate.secondaryFrame;
	    } else
		scriptframe = scriptstate.primaryFrame;
	    ElementCommands.execute(scriptframe.widget, scriptframe.widgetList,
				    scriptstate, 1027782652);
	} catch (RuntimeException runtimeexception) {
	    throw (MapRegionLoader.wrapException
		   (runtimeexception, ("cy.el(" + ')')));
	}
    }
    /**
     * Takes an id from intStack at the index given by the adjusted intStackSize, then passes the
     * Widget looked up for it, the render table chosen by its upper 16 bits, and the state to
     * applyCoordOp.
     */
    static final void runFxCommand(ScriptState scriptstate,
				   byte guard) {
	try {
	    int id = (scriptstate.intStack
		      [(scriptstate.intStackSize -= -1158629699)
		       * -117934955]);
	    Widget audiounit
		= DefinitionLookup.lookup(id, (byte) 41);
	    WidgetList rendertable
		= LruCache2.renderTables[id >> 16];
	    OggStreamDemuxer.applyCoordOp(audiounit, rendertable,
					  scriptstate, 2015322492);
	} catch (RuntimeException runtimeexception) {
	    throw (MapRegionLoader.wrapException
		   (runtimeexception, ("cy.fx(" + ')')));
	}
    }
    static final void runTimedCommand(ScriptState scriptstate,
				      int guard) {
	try {
	    // The size is adjusted once before any read, and all eleven reads index from the new
	    // value: the first picks from definitions, the second from modes, and the other nine pass
	    // to open in stack order.
	    scriptstate.intStackSize -= 139975199;
	    Alignment[] definitions
		= SlotRegistry.findGroupByCode(-282544565);
	    Alignment2[] modes = HistoryBuffer.getModes(-983847542);
	    AlignedOverlay.open(definitions
		    [scriptstate.intStack[(-117934955
					   * scriptstate.intStackSize)]],
		    modes[(scriptstate.intStack
			   [1 + scriptstate.intStackSize * -117934955])],
		    scriptstate.intStack[(-117934955 * scriptstate.intStackSize
					  + 2)],
		    scriptstate.intStack[(-117934955 * scriptstate.intStackSize
					  + 3)],
		    scriptstate.intStack[(4 + scriptstate.intStackSize
					  * -117934955)],
		    (scriptstate.intStack
		     [-117934955 * scriptstate.intStackSize + 5]),
		    (scriptstate.intStack[scriptstate.intStackSize * -117934955
					  + 6]),
		    (scriptstate.intStack[scriptstate.intStackSize * -117934955
					  + 7]),
		    (scriptstate.intStack[8 + -117934955 * scriptstate.intStackSize]),
		    scriptstate.intStack[-117934955 * scriptstate.intStackSize + 9],
		    (scriptstate.intStack
		     [10 + scriptstate.intStackSize * -117934955]),
		    204126148);
	} catch (RuntimeException runtimeexception) {
	    throw (MapRegionLoader.wrapException
		   (runtimeexception, ("cy.ti(" + ')')));
	}
    }
    /**
     * Returns at once when lightDirection equals position, throwing if guard is 1 or more.
     * Otherwise it either applies a correction from the orientation axes to surfaceNormal and
     * position, or copies lightDirection into position and zeroes surfaceNormal. Unless
     * falloffCoefficients.x is positive infinity, a guard of 1 or more returns without changes.
     */
    public static void computeSpotlight(float radius, Point2 position,
					Matrix3 orientationMatrix,
					Point2 lightDirection,
					Point2 surfaceNormal,
					Point2 falloffCoefficients,
					float penumbraFactor, float minFalloff,
					float maxFalloff, byte guard) {
	try {
	    if (lightDirection.sameAs(position)) {
		if (guard >= 1)
		    throw new IllegalStateException();
		return;
	    }
	    Point2 origin = Point2.of(0.0F, 0.0F, 0.0F);
	    Point2 offset
		= Point2.copyOf(Point2.subtract(lightDirection, position));
	    offset.transform(orientationMatrix);
	    offset = Point2.subtract(offset, origin);
	    float distance = offset.length();
	    if (falloffCoefficients.x != Float.POSITIVE_INFINITY) {
		if (guard >= 1)
		    return;
		// The correction needs position.x not NaN and distance neither above minFalloff nor below
		// maxFalloff. With minFalloff 10 and maxFalloff 4, distance 6 takes it, while 3 or 12
		// falls through to the reset. A NaN distance passes both tests.
		if (!Float.isNaN(position.x) && !(distance > minFalloff)) {
		    if (guard >= 1)
			return;
		    if (!(distance < maxFalloff)) {
			// invert is called on the caller's matrix itself before the three unit axes are
			// transformed by it.
			orientationMatrix.invert();
			Point2 axisX
			    = Point2.of(1.0F, 0.0F, 0.0F);
			Point2 axisY
			    = Point2.of(0.0F, 1.0F, 0.0F);
			Point2 axisZ
			    = Point2.of(0.0F, 0.0F, 1.0F);
			axisX.transform(orientationMatrix);
			axisY.transform(orientationMatrix);
			axisZ.transform(orientationMatrix);
			// The weights start as the dot products of each transformed axis with surfaceNormal,
			// then get the offset scaled per component by falloffCoefficients added through
			// addScaled with radius, and are scaled by penumbraFactor.
			Point2 weights = Point2.copyOf(Point2.of((Point2.dot
								(axisX,
								 surfaceNormal)),
							       (Point2.dot
								(axisY,
								 surfaceNormal)),
							       (Point2.dot
								(axisZ,
								 surfaceNormal))));
			weights.addScaled((Point2.of(offset.x * falloffCoefficients.x,
						     offset.y * falloffCoefficients.y,
						     (falloffCoefficients.z
						      * offset.z))),
					  radius);
			weights.scale(penumbraFactor);
			Point2 correction
			    = Point2.scaled(axisX, weights.x);
			correction.addScaled(axisY, weights.y);
			correction.addScaled(axisZ, weights.z);
			surfaceNormal.set(correction);
			position.add(Point2.scaled(surfaceNormal, radius));
			return;
		    }
		    if (guard >= 1)
			return;
		}
	    }
	    // Reached when falloffCoefficients.x is positive infinity, position.x is NaN, distance
	    // exceeds minFalloff, or distance is below maxFalloff.
	    position.set(lightDirection);
	    surfaceNormal.setZero();
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.o(" + ')');
	}
    }
    static PacketSender buildCapabilityList(int guard) {
	try {
	    PacketSender packetsender = new PacketSender();
	    // The primary probe starts enabled; the second runs only when osName starts with "win". A
	    // ClientSettingsPresets switch can turn off either one and sets flag 16 or 32.
	    boolean primaryProbe = true;
	    boolean windowsProbe = false;
	    if (Base.osName.startsWith("win")) {
		windowsProbe = true;
		primaryProbe = true;
	    }
	    if (ClientSettingsPresets.disableAcceleration) {
		packetsender.setFlagsChecked(16, (byte) 98);
		primaryProbe = false;
	    }
	    if (ClientSettingsPresets.fallbackRenderer) {
		if (guard != -1036790441)
		    throw new IllegalStateException();
		packetsender.setFlagsChecked(32, (byte) 64);
		windowsProbe = false;
	    }
	    if (primaryProbe || windowsProbe) {
		int primaryRate = -1;
		int windowsRate = -1;
		if (windowsProbe) {
		    try {
			// The second probe selects option 3 and measures with measureFrameRate(3, 1000); flag
			// 4 is set only if currentMode then reads back as 3.
			ClientState.sharedReader.setOption(ClientState.sharedReader.requestedMode, 3, 126215893);
			ArchiveStore.apply(156108876);
			windowsRate
			    = ValueStoreAdapter.measureFrameRate(3, 1000,
								 1684333501);
			if ((ClientState.sharedReader.currentMode.getValue(-833936859)
			     == 3)) {
			    if (guard != -1036790441)
				throw new IllegalStateException();
			    packetsender.setFlagsChecked(4, (byte) 26);
			    ConfigRecord configrecord
				= RenderHolder.current.getRendererInfo();
			    // Only the low 48 bits survive the mask. For the two kind values handled, a
			    // version below its threshold turns off the primary probe and sets flag 256 or
			    // 512; other kinds change nothing.
			    long version
				= ((-6335675274762443659L
				    * configrecord.seed) & 0xffffffffffffL);
			    switch (-1825638331 * configrecord.kind) {
			    case 4318: {
				boolean recent = version >= 64425238954L;
				primaryProbe &= recent;
				if (!recent) {
				    if (guard != -1036790441)
					throw new IllegalStateException();
				    packetsender.setFlagsChecked(256, (byte) 80);
				}
				break;
			    }
			    case 4098: {
				boolean recent;
				if (version >= 60129613779L) {
				    if (guard != -1036790441)
					throw new IllegalStateException();
				    recent = true;
				} else
				    recent = false;
				primaryProbe &= recent;
				if (!recent) {
				    if (guard != -1036790441)
					throw new IllegalStateException();
				    packetsender.setFlagsChecked(512, (byte) 113);
				}
				break;
			    }
			    }
			}
		    } catch (Exception exception) {
			// Any exception here sets flag 4096 and leaves windowsRate at whatever it had reached,
			// -1 if measuring had not finished.
			packetsender.setFlagsChecked(4096, (byte) 54);
		    }
		}
		if (primaryProbe) {
		    if (guard != -1036790441)
			throw new IllegalStateException();
		    try {
			// The primary probe does the same with option 4 and measureFrameRate(1, 1000): flag 2
			// if currentMode reads back as 1, flag 2048 on any exception.
			ClientState.sharedReader.setOption(ClientState.sharedReader.requestedMode, 4, 126215893);
			ArchiveStore.apply(156108876);
			primaryRate
			    = ValueStoreAdapter.measureFrameRate(1, 1000,
								 -622670560);
			if ((ClientState.sharedReader.currentMode.getValue(-1774026033)
			     == 1)) {
			    if (guard != -1036790441)
				throw new IllegalStateException();
			    packetsender.setFlagsChecked(2, (byte) 21);
			}
		    } catch (Exception exception) {
			packetsender.setFlagsChecked(2048, (byte) 117);
		    }
		}
		// Option 0 is set after the probes whatever their outcome, so neither probing option stays
		// selected.
		ClientState.sharedReader.setOption(ClientState.sharedReader.requestedMode, 0, 126215893);
		if (-1 == primaryRate && windowsRate == -1) {
		    if (guard != -1036790441)
			throw new IllegalStateException();
		    FloorDecoder.applyDefaults(packetsender, -1369806066);
		    return packetsender;
		}
		packetsender.setSlotValueChecked(3, windowsRate, (byte) 28);
		packetsender.setSlotValueChecked(1, primaryRate, (byte) 75);
		// Worked cases: windowsRate 50000 scales to 65000, so with primaryRate 80000
		// applyRenderState gets 1 and 65000, and with 60000 it gets 3 and 60000. A windowsRate of
		// -1 truncates to -1, so 1 is applied with primaryRate. With primaryRate -1, 3 is applied
		// with the scaled value, and when both exceed 100000, 3 gets primaryRate.
		int scaledRate = (int) (windowsRate * 1.3F);
		if (scaledRate <= 100000 || primaryRate <= 100000) {
		    if (scaledRate > 100000 && guard != -1036790441)
			throw new IllegalStateException();
		    if (scaledRate <= primaryRate) {
			RenderBenchmark.applyRenderState(packetsender, 1,
							 scaledRate == -1 ? primaryRate : scaledRate,
							 262144);
			return packetsender;
		    }
		    if (guard != -1036790441)
			throw new IllegalStateException();
		}
		int rate;
		if (primaryRate == -1) {
		    if (guard != -1036790441)
			throw new IllegalStateException();
		    rate = scaledRate;
		} else
		    rate = primaryRate;
		RenderBenchmark
		    .applyRenderState(packetsender, 3, rate, 262144);
	    } else {
		FloorDecoder.applyDefaults(packetsender, -865981014);
	    }
	    return packetsender;
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.x(" + ')');
	}
    }
    /**
     * Returns the cache entry for i cast to ServerInfo; a ClassCastException is rethrown through
     * wrapException. guard is not read.
     */
    public static ServerInfo lookupServer(int i, int guard) {
	try {
	    return (ServerInfo) ScriptCaches.cache.get(i);
	} catch (RuntimeException runtimeexception) {
	    throw MapRegionLoader.wrapException(runtimeexception, "cy.b(" + ')');
	}
    }
}
