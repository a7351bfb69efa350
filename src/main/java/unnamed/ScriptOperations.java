/*
 * Holds a setting kept to 0 or 1, stored with the same multipliers as ScriptCounter. Most of its
 * answers depend on whether ArchiveDecoder.getState equals ClientContext.state. On a match,
 * priority, kindFor and limit give 1 and the four boolean queries give true. Otherwise they give 3
 * and false, and refresh and resetPhase set the value to 1 before the range check. Two static
 * helpers are also here: one divides the top two ints of the script stack, and one draws an
 * object's outline, model sprite and name into a widget.
 */
package unnamed;

/**
 * Setting whose only valid values are 0 and 1. getDefaultIndex, capacity and count all return
 * 1, so any out-of-range value falls back to 1.
 */
public class ScriptOperations extends AbstractSetting {
	@Override
	public int priority(int presence, int visibility) {
		try {
			// A match gives 1 unless visibility reaches the guard, and any mismatch gives 3.
			// kindFor and limit use the same test with the same results.
			if (ArchiveDecoder.getState(807892564) == ClientContext.state) {
				if ((visibility >= 1374859008)) {
					throw new IllegalStateException();
				} else {
					return 1;
				}
			} else {
				return 3;
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.a(").append(')').toString());
		}
	}
	/**
	 * These setters, together with setValue and resetState, store unchecked values. refresh or
	 * resetPhase repairs the range afterwards.
	 */
	@Override
	void setLevel(int phase) {
		this.state = -1314283653 * phase;
	}
	
	@Override
	void setOffset(int step) {
		this.state = -1314283653 * step;
	}
	@Override
	void setCursor(int mode) {
		this.state = -1314283653 * mode;
	}
	
	public ScriptOperations(ClientConfig config) {
		super(config);
	}
	@Override
	int getDefaultIndex(int rng) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.o(").append(')').toString());
		}
	}
	
	@Override
	int capacity() { return 1; }
	@Override
	int count() { return 1; }
	
	@Override
	public int kindFor(int i) {
		if (ArchiveDecoder.getState(1409425876) == ClientContext.state) {
			return 1;
		}
		return 3;
	}
	
	@Override
	public int limit(int i) {
		if (ArchiveDecoder.getState(17366267) == ClientContext.state) {
			return 1;
		}
		return 3;
	}
	
	public static final int STATE_IDLE = 0;
	@Override
	void resetState(int min, int max) {
		try {
			this.state = -1314283653 * min;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.x(").append(')').toString());
		}
	}
	public static final int STATE_ACTIVE = 1;

	public boolean isEnabled() {
		// isEnabled, isMatch, isReady and isVisible all answer the same state match.
		return ArchiveDecoder.getState(1247060998) == ClientContext.state == true;
	}
	
	public void refresh(int i) {
		try {
			// When the client is not in the expected state, state is overwritten before the
			// range check below runs.
			if (ArchiveDecoder.getState(-641798270) != ClientContext.state) {
				// When the states differ, an i other than -329505009 throws instead of resetting.
				if (i != -329505009) {
					throw new IllegalStateException();
				}
				// The literal is the stored form of 1, the same value setValue(1) would write.
				this.state = -1314283653;
			}
			// Only 0 and 1 survive this check; anything else is replaced by getDefaultIndex, which is
			// always 1.
			if ((1262577587 * this.state != 0) && (1262577587 * this.state != 1)) {
				this.state = -1314283653 * getDefaultIndex(-1219365193);
			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.g(").append(')').toString());
		}
	}
	
	public ScriptOperations(int r, ClientConfig config) {
		super(r, config);
	}
	// pops two values and pushes their quotient
	static final void opDivide(final ScriptState state, byte amt) {
		try {
			// The stack size drops by two values at once: j is the deeper value and k the top, so
			// pushing 7 then 2 gives 3. Java division truncates toward zero, so -7 and 2 give -3.
			// A k of 0 throws ArithmeticException, which the catch wraps.
			state.intStackSize -= 1977707898;
			final int j = state.intStack[state.intStackSize * -117934955],
			k = state.intStack[state.intStackSize * -117934955 + 1];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = j / k;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.aaw(").append(')').toString());
		}
	}
	public boolean isMatch(int fromSelf) {
		try {
			if (ArchiveDecoder.getState(-1872304803) == ClientContext.state) {
				return true;
			}
			
			return false;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.k(").append(')').toString());
		}
	}
	public boolean isReady() {
		if (ArchiveDecoder.getState(1233829100) == ClientContext.state) {
			return true;
		}
		
		return false;
	}
	
	public int getMode() {
		return 1262577587 * this.state;
	}
	
	public void resetPhase() {
		if (ArchiveDecoder.getState(-669953818) != ClientContext.state) {
			this.state = -1314283653;
		}
		
		// Same 0-or-1 rule as refresh, without the argument check.
		if ((this.state * 1262577587 != 0) && (this.state * 1262577587 != 1)) {
			this.state = -1314283653 * getDefaultIndex(1875140440);
		}
		
	}
	public boolean isVisible() {
		if (ArchiveDecoder.getState(1204989450) == ClientContext.state) {
			return true;
		}
		
		return false;
	}
	public int getDelay() {
		return 1262577587 * this.state;
	}
	static void drawPolygon(Actor2 acoord, CameraState scoord, Widget aSoct, int dx, int dy, int j, int k, int j4, int dta) {
		try {
			// Looks up the definition for j4. Nothing is drawn if it is missing, not solid, or
			// rejected by matchesFilter against PacketType.current.
			ObjectDefinition2 t = Camera.frameBuffer.get(j4, -216190899);
			if (t == null)
				return;
			if (!t.solid)
				return;
			if (dta == -1420769521)
				throw new IllegalStateException();
			if (!t.matchesFilter(PacketType.current, PacketType.current,
					1538834224))
				return;
			if (t.bounds != null) {
				// j2 holds screen coordinates in the same interleaved x, y layout as bounds. Each
				// bound is scaled by 4 and offset by j or k before rotation.
				int j2[] = new int[t.bounds.length];
				// rotate and scale each outline point into screen space
				for (int k1 = 0; k1 < j2.length / 2; k1++) {
					int startAngle;

					// The angle source depends on Transform.mode: 3 adds a timer-driven term to
					// the yaw base, 2 uses cameraYaw2 alone, and any other mode sums the two. The
					// 0x3fff mask applies to the whole sum, keeping the index in 0..16383.
					if (3 == Transform.mode * 1225671807) {
						if (dta == -1420769521)
							return;
						startAngle = (int) (Hardware.timer.nextValue((byte) -96) * 2607.5945876176133)
								+ client.cameraYawBase * -301202637 & 0x3fff;
					} else if (2 == Transform.mode * 1225671807) {
						if (dta == -1420769521)
							return;
						startAngle = (int) client.cameraYaw2 & 0x3fff;
					} else {
						startAngle = client.cameraYawBase * -301202637 + (int) client.cameraYaw2 & 0x3fff;
					}

					int orientX = Trig.sine[startAngle];
					int orientY = Trig.cosine[startAngle];

					// Outside mode 2 both factors shrink by 256 / (zoom + 256): a scaled zoom of
					// 256 halves them, and a zoom of 0 leaves them unchanged.
					if (2 != Transform.mode * 1225671807) {
						orientX = orientX * 256 / (client.cameraZoom2 * -703526097 + 256);
						orientY = orientY * 256 / (client.cameraZoom2 * -703526097 + 256);
					}

					// x rotates the point by the angle, shifts right by 14 and centres the result
					// at dx plus half the widget width.
					j2[k1 * 2] = ((j + (t.bounds[k1 * 2] * 4)) * orientY
							+ (k + (t.bounds[1 + 2 * k1] * 4)) * orientX >> 14)
							+ (dx + aSoct.width * -719017229 / 2);

					// The rotated y is subtracted from dy plus half the height, so a larger
					// rotated value lands at a smaller screen y.
					j2[k1 * 2 + 1] = aSoct.height * 908189925 / 2 + dy
							- ((k + (t.bounds[1 + k1 * 2] * 4)) * orientY
									- orientX * (j + (t.bounds[k1 * 2] * 4)) >> 14);

				}

				// The fill runs only when the widget supplies a range table, whose starts and
				// lengths go to PolygonFiller.
				RangeTable s = aSoct.getRangeTable(acoord, 148608076);

				if (null != s) {
					PolygonFiller.fill(acoord, j2, 1094835437 * t.extra,
							s.starts, s.lengths);
				}

				// Each branch draws one edge per consecutive point pair plus a closing edge from
				// last to first, so n points give n edges. Edge i takes t.values[t.bytes[i] &
				// 0xff], with the mask reading the byte as 0..255. With sizeX above 0, endpoints
				// are ordered by x, then by y when x ties, and a non-null scoord selects the
				// textured draw.
				if (1050228795 * t.sizeX > 0) {
					for (int i = 0; i < j2.length / 2 - 1; i++) {
						
						int x1 = j2[2 * i];
						int y1 = j2[1 + 2 * i];

						int x2 = (j2[2 * (1 + i)]);
						int y2 = (j2[2 * (1 + i) + 1]);
						if (x2 < x1) {
							if (dta == -1420769521)
								throw new IllegalStateException();
							int tmpX = x1;
							int tmpY = y1;
							x1 = x2;
							y1 = y2;
							x2 = tmpX;
							y2 = tmpY;
						} else if (x2 == x1) {
							if (dta == -1420769521)
								return;
							if (y2 < y1) {
								int tmpY = y1;
								y1 = y2;
								y2 = tmpY;
							}
						}
						
						if (null != scoord) {
							acoord.drawTexturedTriangle(x1, y1, x2, y2,
									t.values[t.bytes[i] & 0xff], 1, scoord, dx, dy,
									1050228795 * t.sizeX,
									1161398873 * t.sizeY,
									370745335 * t.sizeZ);
						} else {
							acoord.drawFlatTriangle(x1, y1, x2, y2,
									t.values[t.bytes[i] & 0xff], 1, 1050228795
											* t.sizeX, 1161398873
											* t.sizeY, 370745335
											* t.sizeZ);
						}
					}
				
					// The closing edge runs from the last point back to the first and is ordered
					// the same way as the loop's edges.
					int x1 = j2[j2.length - 2];
					int y1 = j2[j2.length - 1];
					int l2 = j2[0];
					int i3 = j2[1];
					if (l2 < x1) {
						if (dta == -1420769521)
							return;
						int tmpX = x1;
						int tmpY = y1;
						x1 = l2;
						y1 = i3;
						l2 = tmpX;
						i3 = tmpY;
					} else if (x1 == l2 && i3 < y1) {
						int tmpY = y1;
						y1 = i3;
						i3 = tmpY;
					}
					
					if (null != scoord) {
						if (dta == -1420769521)
							return;
						acoord.drawTexturedTriangle(x1, y1, l2, i3,
								t.values[t.bytes[t.bytes.length - 1] & 0xff], 1,
								scoord, dx, dy, 1050228795
										* t.sizeX,
								t.sizeY * 1161398873,
								370745335 * t.sizeZ);
					} else {
						acoord.drawFlatTriangle(x1, y1, l2, i3,
								t.values[t.bytes[t.bytes.length - 1] & 0xff], 1,
								t.sizeX * 1050228795,
								t.sizeY * 1161398873, t.sizeZ
										* 370745335);
					}
				} else if (null != scoord) {
					for (int i = 0; i < j2.length / 2 - 1; i++) {
						acoord.drawTriangleTextured2(j2[i * 2],
								j2[2 * i + 1], j2[2 * (i + 1)],
								j2[1 + (1 + i) * 2],
								t.values[t.bytes[i] & 0xff], 1, scoord, dx, dy);
					}
					acoord.drawTriangleTextured2(j2[j2.length - 2],
							j2[j2.length - 1], j2[0], j2[1],
							t.values[t.bytes[t.bytes.length - 1] & 0xff], 1, scoord,
							dx, dy);
				} else {
					for (int k2 = 0; k2 < j2.length / 2 - 1; k2++) {
						acoord.drawTriangleFlat(j2[k2 * 2],
								j2[k2 * 2 + 1], j2[2 * (1 + k2)],
								j2[2 * (1 + k2) + 1],
								t.values[t.bytes[k2] & 0xff], 1);
					}
					acoord.drawTriangleFlat(j2[j2.length - 2],
							j2[j2.length - 1], j2[0], j2[1],
							t.values[t.bytes[t.bytes.length - 1] & 0xff], 1);

				}

			}
			// The model and label are drawn even when bounds is null. qcoord stays null unless a
			// model resolves, in which case its getColor supplies the label offset.
			Cell qcoord = null;
			if (-1 != -199547011 * t.baseIndex) {
				qcoord = t.resolveModel(acoord, false, 1423725628);
				if (qcoord != null)
					ClientUtil.drawMinimapSprite(aSoct, scoord, dx, dy,
							j, k, qcoord, -749985840);
			}
			if (null != t.name) {
				if (dta == -1420769521)
					return;
				int labelOffset = 0;
				if (null != qcoord) {
					labelOffset = qcoord.getColor();
				}

				CacheEntry2 oe = CacheConfig.p11Entry;
				TextLayout kd = FontRegistry.regularLayout;
				// t.mode picks the font pair: 1 takes p12Entry with boldLayout, 2 takes b12Entry
				// with b12Info, and any other value keeps p11Entry with regularLayout.
				if (-1310565587 * t.mode == 1) {
					oe = ViewportHelper.p12Entry;
					kd = FontRegistry.boldLayout;
				}
				if (-1310565587 * t.mode == 2) {
					oe = CacheConfig.b12Entry;
					kd = ModelLoader.b12Info;
				}
				LabelRenderer.drawLabelText(aSoct, scoord, dx, dy, j,
						k, labelOffset, t.name, oe, kd, -1152321615 * t.weight,
						(byte) -22);

			}
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.k(").append(')').toString());
		}

	}
	public int getPhase() {
		return 1262577587 * this.state;
	}
         
	@Override
	void setValue(int counter) {
		this.state = -1314283653 * counter;
	}
	
	public int getIndex(int t) {
		try {
			return 1262577587 * this.state;
		} catch (RuntimeException e) {
			throw ExceptionReporter.wrapException(e, new StringBuilder().append("ahr.z(").append(')').toString());
		}
	}
	
		public int getStep() {

			return 1262577587 * this.state;
		}
		
		public int getValue() {

			return 1262577587 * this.state;
		}

	// getIndex under the names the script ops read it by.
	public int getValue(int guard) {
		return getIndex(guard);
	}

	public int getFlag(int guard) {
		return getIndex(guard);
	}
}
