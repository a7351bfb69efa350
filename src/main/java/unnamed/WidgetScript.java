/*
 * An effect that reads three indexes from a buffer. Every activation hook takes the archive group
 * at the slot index and the entry type at the group index, then runs that entry's execute with the
 * entry index. Static helpers parse a delta-coded placement stream into a count and push a
 * definition's highest-weighted sub id for scripts.
 */
package unnamed;

public class WidgetScript extends BaseEffect {
	final int slot;
	final int group;
	final int entryIndex;
	static Widget pendingPanel;
	public static ArchiveStore activeContext;

	public void activate() {
		ArchiveGroup grp = ArchiveLoader2.groups[ slot * 1972246797 ];
		EntryTypeTable.types[ group * 1205814089 ].execute( grp, entryIndex * 822457887, (byte) -37 );
	}

	public void activateNow() {
		ArchiveGroup grp = ArchiveLoader2.groups[ slot * 1972246797 ];
		EntryTypeTable.types[ group * 1205814089 ].execute( grp, entryIndex * 822457887, (byte) -108 );
	}

	WidgetScript( ByteBuffer2 buffer ) {
		super( buffer );
		try {
			// Read order is slot, group, entryIndex, which must match how the buffer was written.
			this.slot = buffer.readUShortSmart( (byte) -44 ) * -1216258619;
			this.group = buffer.readUShortSmart( (byte) -121 ) * 692920057;
			this.entryIndex = buffer.readUByte2( (byte) -7 ) * -1609546273;
		} catch ( RuntimeException e ) {
			throw ErrorReporter.wrapException( e, "acq.<init>()" );
		}
	}

	@Override
	public void tick(short time) {
		try {
			ArchiveGroup grp = ArchiveLoader2.groups[ slot * 1972246797 ];
			EntryTypeTable.types[ group * 1205814089 ].execute( grp, entryIndex * 822457887, (byte) -24 );
		} catch ( RuntimeException e ) {
			throw ErrorReporter.wrapException( e, "acq.a()" );
		}
	}

	public void activateAgain() {
		ArchiveGroup grp = ArchiveLoader2.groups[ slot * 1972246797 ];
		EntryTypeTable.types[ group * 1205814089 ].execute( grp, entryIndex * 822457887, (byte) -20 );
	}

	/**
	 * Outer records add a large-smart delta to y, which is used as the definition id and starts at
	 * -1, so a first delta of 1 means id 0; a zero delta ends the stream. Inner records add
	 * (delta-1) to packed, and a zero delta ends that id's records. The method returns how many
	 * records in bounds got false from canPlaceOn.
	 */
	public static final int placeOverlayTiles( final AssetCache cache, final byte[] data, final int baseX, final int baseZ, final int maxX, final int maxZ, final MenuSlot slot, final MenuSlot slot2, final int n ) {
		try {
			int placed = 0;
			final ByteBuffer2 buffer = new ByteBuffer2( data );
			int y = -1;
			while ( true ) {
				final int yOffset = buffer.readLargeSmart( 2020551692 );
				if ( yOffset == 0 ) {
					break;
				}
				y += yOffset;
				int packed = 0;
				boolean more = false;
				while ( true ) {
					// Once a record has been accepted, the rest of this id's records are only
					// consumed, a smart and then a byte each, until a zero smart.
					if ( more ) {
						if ( n >= 600663777 ) {
							throw new IllegalStateException();
						}
						if ( 0 == buffer.readSmartRaw( 615794206 ) ) {
							break;
						}
						buffer.readUByte2( (byte) -42 );
					} else {
						final int xOffset = buffer.readSmartRaw( 466647120 );
						if ( xOffset == 0 ) {
							break;
						}
						// Delta 66 gives packed 65, so px is 65&63=1 and pz is (65>>6)&63=1; world
						// x comes from pz and world z from px.
						packed += xOffset - 1;
						final int px = packed & 0x3F;
						final int pz = packed >> 6 & 0x3F;
						// An info byte of 45 shifts to 11, giving rot 3 and ty 2.
						final int info = buffer.readUByte2( (byte) -14 ) >> 2;
						final int rot = info & 0x3;
						final int ty = info >> 2;
						final int wx = pz + baseX;
						final int wz = baseZ + px;
						final Batch def = cache.loadDefinition( y, -1069770506 );
						int fx;
						int fy;
						// Odd rotations swap the definition's sizeX and sizeY in the footprint.
						if ( ( rot & 0x1 ) == 0x0 ) {
							fx = def.sizeX * -842586607;
							fy = -1417908763 * def.sizeY;
						} else {
							fx = -1417908763 * def.sizeY;
							fy = -842586607 * def.sizeX;
						}
						// A record is in bounds when its origin is below maxX and maxZ and its far
						// edge, origin plus footprint, is not negative.
						if ( wx < maxX ) {
							if ( n >= 600663777 ) {
								throw new IllegalStateException();
							}
							if ( wz < maxZ && fx + wx >= 0 ) {
								if ( n >= 600663777 ) {
									throw new IllegalStateException();
								}
								if ( fy + wz >= 0 ) {
									if ( n >= 600663777 ) {
										throw new IllegalStateException();
									}
									if ( 1321382897 * LevelBounds.current.id == ty && RecordReader.sharedReader.flags.getFlag( 96769355 ) == 0 ) {
										if ( n >= 600663777 ) {
											throw new IllegalStateException();
										}
										if ( -815249253 * def.interactType == 0 && 1 != def.layerCount * 1278673345 ) {
											if ( n >= 600663777 ) {
												throw new IllegalStateException();
											}
											if ( !def.ignoreOverlay ) {
												if ( n >= 600663777 ) {
													throw new IllegalStateException();
												}
												// This continue skips the record but leaves more
												// false, so the next position is still parsed
												// normally.
												continue;
											}
										}
									}
									if ( !def.canPlaceOn( slot2, -1962099678 ) ) {
										if ( n >= 600663777 ) {
											throw new IllegalStateException();
										}
										slot.plane = -1914291129 * y;
										++placed;
									}
									// more is set for every in-bounds record, whether or not it
									// was counted.
									more = true;
								}
							}
						}
					}
				}
			}
			return placed;
		} catch ( RuntimeException e ) {
			throw ErrorReporter.wrapException( e, "acq.cp()" );
		}
	}

	// pushes the sub id with the largest weight, or the base id when there are none
	static final void pushMaxIndexValue(ScriptState state, int n) {
		try {
			int assetId = state.intStack[ ( state.intStackSize -= -1158629699 ) * -117934955 ];
			ModelDefinition2 def = TaskContext.modelRegistry.lookup(assetId, -1434817360);
			// subWeights must be at least as long as subIds. Because the comparison is strict,
			// ties keep the earliest index: weights {3,7,7} pick index 1.
			if (def.subIds != null && def.subIds.length > 0) {
				if (n <= 39218056) {
					throw new IllegalStateException();
				}
				int maxIdx = 0;
				int maxVal = def.subWeights[0];
				for (int i = 1; i < def.subIds.length; i++) {
					if (n <= 39218056) {
						return;
					}
					if (def.subWeights[i] > maxVal) {
						maxIdx = i;
						maxVal = def.subWeights[i];
					}
				}
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = def.subIds[maxIdx];
			} else {
				state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -960939835 * def.baseId;
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acq.adx()");
		}
	}

   // Script op 273's component part: its code is not in this part of the program (AbsentScriptOp).
   static void run(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(273);
   }
}
