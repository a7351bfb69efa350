/*
 * Batches queued DataSource entries into outgoing packets. Entries added through readSegment,
 * readSkip or skipSegment wait in segments until buildUpdate, flushUpdates or sendPendingUpdates
 * walks them, drops repeats of the last position and writes each change as a variable-length delta
 * record followed by the subclass's writeSegment bytes. lastX, lastY and lastPosition carry the
 * previous record across passes, so a reset method must run before a fresh stream for its first
 * record to be written absolutely. The read* helpers share pendingOffset to return a capped
 * elapsed time, and the static methods cover login block building, script ops and sort
 * comparisons.
 */
package unnamed;

import java.util.Iterator;

public abstract class TileUpdateBuilder {
	/**
	 * Time of the last record written, held scaled; when it reads as -1 there is no previous
	 * record and the next one is written absolutely.
	 */
	long lastPosition;
	/**
	 * Time the read* helpers last stored; when it reads as -1 they return their max argument.
	 */
	long pendingOffset;
	/**
	 * Queue of pending entries; each build pass iterates it, and each entry it handles is
	 * consumed, whether or not a record was written.
	 */
	final ChatBuffer segments;
	/**
	 * Clamped x and y of the last record; an entry at exactly this spot is consumed without a
	 * record.
	 */
	int lastX;
	int lastY;
	static Phase registry;
	/** The optional string read from the login reply, or null. */
	static String serverMessage;

	/**
	 * Called at the end of every build pass, even when no packet was sent.
	 */
	abstract void flushChunk(byte guard);

	abstract Packet currentRegion();

	/**
	 * Clears the queue and restores the constructor's starting values, so the next record is
	 * absolute and the next read* call returns its max.
	 */
	void reset(int guard) {
		try {
			this.segments.clear(1624932920);
			this.pendingOffset = 7620558971980715665L;
			this.lastPosition = -6195743592138210541L;
			this.lastX = 562492057;
			this.lastY = -1239507473;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.a("+')');
		}
	}

	/**
	 * Queues the entry for the next build pass; it must also be a Node or the cast throws.
	 */
	void readSegment(DataSource source, int guard) {
		try {
			this.segments.add((Node) source, 133912122);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.t("+')');
		}
	}

	/**
	 * Returns the time since the previous call, capped at max, then stores the source's current
	 * time. With no stored time it returns max, but only when guard is below -1259672419;
	 * otherwise it throws. Example: stored 1000, source at 1300, max 200 returns 200. There is no
	 * lower bound, so an earlier source time gives a negative result.
	 */
	int readRunLength(DataSource source, int max, int guard) {
		try {
			long elapsed;
			if(this.pendingOffset * -4704227945103420017L == -1L) {
				if(guard >= -1259672419) {
					throw new IllegalStateException();
				}

				elapsed = (long)max;
			} else {
				elapsed = source.getTime((byte)62) - this.pendingOffset * -4704227945103420017L;
				if(elapsed > (long)max) {
					elapsed = (long)max;
				}
			}

			// Reads the time again, so the stored value is the source's current time rather than
			// the capped difference.
			this.pendingOffset = source.getTime((byte)78) * -7620558971980715665L;
			return (int)elapsed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.x("+')');
		}
	}

	/**
	 * Its result, together with 6, is subtracted from 252 to set where a pass stops adding
	 * records.
	 */
	abstract int computeLimit(int guard);

	abstract void writeSegment(ByteBuffer2 buffer, DataSource source, int guard);

	/**
	 * Fills at most one packet from the queue, sends it, then always calls flushChunk. When the
	 * queue has entries, guard must be above -528977962; at or below it the loop throws or returns
	 * before anything is sent.
	 */
	void buildUpdate(int guard) {
		try {
			if(this.hasSegments(2029583288)) {
				if(guard <= -528977962) {
					throw new IllegalStateException();
				}

				Packet packet = null;
				int lengthStart = 0;
				int timeRemainder = 0;
				int count = 0;
				Iterator iterator = this.segments.iterator();

				while(iterator.hasNext()) {
					if(guard <= -528977962) {
						throw new IllegalStateException();
					}

					DataSource source = (DataSource)iterator.next();
					// Stops once the body reaches 252 minus room for the largest header form (6
					// bytes) and the subclass limit, so the next record always fits; entries not
					// visited are not consumed.
					if(null != packet && packet.buffer.position * 126215893 - lengthStart >= 252 - (6 + this.computeLimit(1256919193))) {
						break;
					}

					source.refresh(-366158933);
					// Coordinates are clamped to -1..65534 so they fit the 16-bit halves packed
					// later, with -1 kept to select the Integer.MIN_VALUE placeholder.
					int y = source.getY((byte)-58);
					if(y < -1) {
						y = -1;
					} else if(y > 65534) {
						if(guard <= -528977962) {
							return;
						}

						y = 65534;
					}

					int x = source.getX((byte)-60);
					if(x < -1) {
						x = -1;
					} else if(x > 65534) {
						if(guard <= -528977962) {
							return;
						}

						x = 65534;
					}

					// An unchanged position adds no record and no count, yet the entry is still
					// consumed.
					if(x == -1886994857 * this.lastX && y == 509202161 * this.lastY) {
						source.consume(-309423609);
					} else {
						if(packet == null) {
							if(guard <= -528977962) {
								return;
							}

							// Created lazily, so a pass where every entry repeats sends nothing;
							// after the leading zero byte, space is reserved past lengthStart for
							// the bytes patched in at the end.
							packet = this.createRegion(-640771727);
							packet.buffer.writeByteRaw(0, -355630909);
							lengthStart = packet.buffer.position * 126215893;
							packet.buffer.position += 205276410;
							timeRemainder = 0;
							count = 0;
						}

						int dx;
						int dy;
						int dt;
						// dx and dy are deltas from the last record and dt counts whole steps of
						// 20 time units; each leftover adds to timeRemainder. Example: previous
						// time 1000, now 1065 gives dt 3 and adds 5.
						if(-1L != this.lastPosition * -947143730627821339L) {
							if(guard <= -528977962) {
								throw new IllegalStateException();
							}

							dx = x - -1886994857 * this.lastX;
							dy = y - 509202161 * this.lastY;
							dt = (int)((source.getTime((byte)7) - this.lastPosition * -947143730627821339L) / 20L);
							timeRemainder = (int)((long)timeRemainder + (source.getTime((byte)125) - -947143730627821339L * this.lastPosition) % 20L);
						} else {
							// First record after a reset: absolute coordinates, and dt is
							// Integer.MAX_VALUE so every small form is rejected.
							dx = x;
							dy = y;
							dt = Integer.MAX_VALUE;
						}

						this.lastX = -562492057 * x;
						this.lastY = y * 1239507473;
						// Pick the smallest encoding that fits the position delta and tick count.
					encoded: {
						// Two-byte form with top bit 0: dt in bits 12-14, dx+32 in bits 6-11,
						// dy+32 in bits 0-5. Example: dt 3, dx -1, dy 2 gives 12288 + 1984 + 34 =
						// 14306.
						if(dt < 8 && dx >= -32 && dx <= 31) {
							if(guard <= -528977962) {
								throw new IllegalStateException();
							}

							if(dy >= -32) {
								if(guard <= -528977962) {
									throw new IllegalStateException();
								}

								if(dy <= 31) {
									dx += 32;
									dy += 32;
									packet.buffer.writeShortBE((dt << 12) + (dx << 6) + dy, (short)-8163);
									break encoded;
								}
							}
						}

						// Three-byte form: a byte dt+128 (128..159, top bits 100), then a short
						// with dx+128 high and dy+128 low.
						if(dt < 32 && dx >= -128 && dx <= 127) {
							if(guard <= -528977962) {
								throw new IllegalStateException();
							}

							if(dy >= -128 && dy <= 127) {
								dx += 128;
								dy += 128;
								packet.buffer.writeByteRaw(dt + 128, -337596533);
								packet.buffer.writeShortBE(dy + (dx << 8), (short)16126);
								break encoded;
							}
						}

						// Five-byte form for any position when dt is under 32: byte dt+192
						// (192..223, top bits 110), then x in the low 16 bits and y in the high
						// 16, or Integer.MIN_VALUE when either is -1, because -1 would fill the
						// whole int.
						if(dt < 32) {
							packet.buffer.writeByteRaw(dt + 192, -932624373);
							if(-1 != x) {
								if(guard <= -528977962) {
									return;
								}

								if(y != -1) {
									packet.buffer.writeIntBE(x | y << 16, 735483131);
								} else {
									if(guard <= -528977962) {
										throw new IllegalStateException();
									}

									packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
								}
							} else {
								packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
							}
						} else {
							// Six-byte form: a short of dt's low 13 bits plus 57344 (top bits
							// 111), then the same packed position; a first record's
							// Integer.MAX_VALUE masks to 8191, giving 65535.
							packet.buffer.writeShortBE((dt & 0x1fff) + 57344, (short)-6280);
							if(x != -1) {
								if(guard <= -528977962) {
									throw new IllegalStateException();
								}

								if(-1 != y) {
									packet.buffer.writeIntBE(x | y << 16, 735483131);
								} else {
									packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
								}
							} else {
								packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
							}
						}
					}

						// The record is followed by the subclass bytes, and lastPosition moves to
						// this entry's time so the next dt is measured from it.
						++count;
						this.writeSegment(packet.buffer, source, -2030527728);
						this.lastPosition = 6195743592138210541L * source.getTime((byte)115);
						source.consume(-1162868247);
					}
				}

				// count is at least 1 whenever packet exists, because the packet is created only
				// on the path that increments it, so the divisions below never divide by zero.
				if(packet != null) {
					if(guard <= -528977962) {
						throw new IllegalStateException();
					}

					// Patch the length and the tick average into the reserved header bytes.
					packet.buffer.writeAtD(packet.buffer.position * 126215893 - lengthStart, (byte)-15);
					// Saves the end so the position can return there after the two reserved bytes
					// get timeRemainder / count and timeRemainder % count; for example 17 over 5
					// records writes 3 and 2.
					int end = packet.buffer.position * 126215893;
					packet.buffer.position = lengthStart * -2044845443;
					packet.buffer.writeByteRaw(timeRemainder / count, 1477641118);
					packet.buffer.writeByteRaw(timeRemainder % count, -433937561);
					packet.buffer.position = end * -2044845443;
					client.netStream.send(packet, (byte)38);
				}
			}

			this.flushChunk((byte)7);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.o("+')');
		}
	}

	abstract boolean hasSegments(int guard);

	/**
	 * Supplies the packet a pass fills; called at most once per pass.
	 */
	abstract Packet createRegion(int guard);

	/**
	 * Same batching as buildUpdate without the guard checks; the break, clamps, record forms and
	 * header patching are identical.
	 */
	void flushUpdates() {
		if(this.hasSegments(-144858859)) {
			Packet packet = null;
			int lengthStart = 0;
			int timeRemainder = 0;
			int count = 0;
			Iterator iterator = this.segments.iterator();

			while(iterator.hasNext()) {
				DataSource source = (DataSource)iterator.next();
				// 2 + 4 is the largest form's two header bytes plus four position bytes, the same
				// 6 the other passes use.
				if(null != packet && packet.buffer.position * 126215893 - lengthStart >= 252 - (2 + 4 + this.computeLimit(940306126))) {
					break;
				}

				source.refresh(1610267122);
				int y = source.getY((byte)-123);
				if(y < -1) {
					y = -1;
				} else if(y > 65534) {
					y = 65534;
				}

				int x = source.getX((byte)-57);
				if(x < -1) {
					x = -1;
				} else if(x > 65534) {
					x = 65534;
				}

				if(x == -1886994857 * this.lastX && y == 509202161 * this.lastY) {
					source.consume(-1400596557);
				} else {
					if(packet == null) {
						packet = this.createRegion(-640771727);
						packet.buffer.writeByteRaw(0, 2103067);
						lengthStart = packet.buffer.position * 126215893;
						packet.buffer.position += 205276410;
						timeRemainder = 0;
						count = 0;
					}

					int dx;
					int dy;
					int dt;
					if(-1L != this.lastPosition * -947143730627821339L) {
						dx = x - -1886994857 * this.lastX;
						dy = y - 509202161 * this.lastY;
						dt = (int)((source.getTime((byte)105) - this.lastPosition * -947143730627821339L) / 20L);
						timeRemainder = (int)((long)timeRemainder + (source.getTime((byte)40) - -947143730627821339L * this.lastPosition) % 20L);
					} else {
						dx = x;
						dy = y;
						dt = Integer.MAX_VALUE;
					}

					this.lastX = -562492057 * x;
					this.lastY = y * 1239507473;
					// Pick the smallest encoding that fits the position delta and tick count.
					if(dt < 8 && dx >= -32 && dx <= 31 && dy >= -32 && dy <= 31) {
						dx += 32;
						dy += 32;
						packet.buffer.writeShortBE((dt << 12) + (dx << 6) + dy, (short)-27361);
					} else if(dt < 32 && dx >= -128 && dx <= 127 && dy >= -128 && dy <= 127) {
						dx += 128;
						dy += 128;
						packet.buffer.writeByteRaw(dt + 128, -1082667211);
						packet.buffer.writeShortBE(dy + (dx << 8), (short)-4895);
					} else if(dt < 32) {
						packet.buffer.writeByteRaw(dt + 192, 1026546998);
						if(-1 != x && y != -1) {
							packet.buffer.writeIntBE(x | y << 16, 735483131);
						} else {
							packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
						}
					} else {
						packet.buffer.writeShortBE((dt & 0x1fff) + 57344, (short)-1802);
						if(x != -1 && -1 != y) {
							packet.buffer.writeIntBE(x | y << 16, 735483131);
						} else {
							packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
						}
					}

					++count;
					this.writeSegment(packet.buffer, source, -2030527728);
					this.lastPosition = 6195743592138210541L * source.getTime((byte)44);
					source.consume(-822081909);
				}
			}

			if(null != packet) {
				// Patch the length and the tick average into the reserved header bytes.
				packet.buffer.writeAtD(packet.buffer.position * 126215893 - lengthStart, (byte)-42);
				int end = packet.buffer.position * 126215893;
				packet.buffer.position = lengthStart * -2044845443;
				packet.buffer.writeByteRaw(timeRemainder / count, -270082499);
				packet.buffer.writeByteRaw(timeRemainder % count, 460421509);
				packet.buffer.position = end * -2044845443;
				client.netStream.send(packet, (byte)21);
			}
		}

		this.flushChunk((byte)7);
	}

	abstract boolean isReady();

	abstract void clearState();

	abstract Packet pendingRegion();

	/**
	 * Same capped elapsed-time read as readRunLength without the guard: max when no time is
	 * stored, else the difference capped at max, then the current time is stored.
	 */
	int readOffset(DataSource source, int max) {
		long elapsed;
		if(this.pendingOffset * -4704227945103420017L == -1L) {
			elapsed = (long)max;
		} else {
			elapsed = source.getTime((byte)44) - this.pendingOffset * -4704227945103420017L;
			if(elapsed > (long)max) {
				elapsed = (long)max;
			}
		}

		this.pendingOffset = source.getTime((byte)73) * -7620558971980715665L;
		return (int)elapsed;
	}

	abstract Packet previousRegion();

	/**
	 * Starts with an empty queue and the values the reset methods restore.
	 */
	TileUpdateBuilder() {
		try {
			this.segments = new ChatBuffer();
			this.pendingOffset = 7620558971980715665L;
			this.lastPosition = -6195743592138210541L;
			this.lastX = 562492057;
			this.lastY = -1239507473;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.<init>("+')');
		}
	}

	abstract int getBaseLimit();

	abstract void writeHeader(ByteBuffer2 buffer, DataSource source);

	/**
	 * All read* helpers overwrite the one shared pendingOffset, so mixing them measures from
	 * whichever ran last.
	 */
	int readLength(DataSource source, int max) {
		long elapsed;
		if(this.pendingOffset * -4704227945103420017L == -1L) {
			elapsed = (long)max;
		} else {
			elapsed = source.getTime((byte)14) - this.pendingOffset * -4704227945103420017L;
			if(elapsed > (long)max) {
				elapsed = (long)max;
			}
		}

		this.pendingOffset = source.getTime((byte)75) * -7620558971980715665L;
		return (int)elapsed;
	}

	void readSkip(DataSource source) {
		this.segments.add((Node) source, -1268707316);
	}

	/**
	 * A third copy of the batching in buildUpdate without the guard; changing the record format in
	 * only one copy makes the three passes send differing packets.
	 */
	void sendPendingUpdates() {
		if(this.hasSegments(252626817)) {
			Packet packet = null;
			int lengthStart = 0;
			int timeRemainder = 0;
			int count = 0;
			Iterator iterator = this.segments.iterator();

			while(iterator.hasNext()) {
				DataSource source = (DataSource)iterator.next();
				if(null != packet && packet.buffer.position * 126215893 - lengthStart >= 252 - (6 + this.computeLimit(1248537797))) {
					break;
				}

				source.refresh(-1176909445);
				int y = source.getY((byte)-64);
				if(y < -1) {
					y = -1;
				} else if(y > 65534) {
					y = 65534;
				}

				int x = source.getX((byte)84);
				if(x < -1) {
					x = -1;
				} else if(x > 65534) {
					x = 65534;
				}

				if(x == -1886994857 * this.lastX && y == 509202161 * this.lastY) {
					source.consume(-2114276961);
				} else {
					if(packet == null) {
						packet = this.createRegion(-640771727);
						packet.buffer.writeByteRaw(0, -872633350);
						lengthStart = packet.buffer.position * 126215893;
						packet.buffer.position += 205276410;
						timeRemainder = 0;
						count = 0;
					}

					int dx;
					int dy;
					int dt;
					if(-1L != this.lastPosition * -947143730627821339L) {
						dx = x - -1886994857 * this.lastX;
						dy = y - 509202161 * this.lastY;
						dt = (int)((source.getTime((byte)10) - this.lastPosition * -947143730627821339L) / 20L);
						timeRemainder = (int)((long)timeRemainder + (source.getTime((byte)22) - -947143730627821339L * this.lastPosition) % 20L);
					} else {
						dx = x;
						dy = y;
						dt = Integer.MAX_VALUE;
					}

					this.lastX = -562492057 * x;
					this.lastY = y * 1239507473;
					// Pick the smallest encoding that fits the position delta and tick count.
					if(dt < 8 && dx >= -32 && dx <= 31 && dy >= -32 && dy <= 31) {
						dx += 32;
						dy += 32;
						packet.buffer.writeShortBE((dt << 12) + (dx << 6) + dy, (short)20465);
					} else if(dt < 32 && dx >= -128 && dx <= 127 && dy >= -128 && dy <= 127) {
						dx += 128;
						dy += 128;
						packet.buffer.writeByteRaw(dt + 128, -715555017);
						packet.buffer.writeShortBE(dy + (dx << 8), (short)7428);
					} else if(dt < 32) {
						packet.buffer.writeByteRaw(dt + 192, -677474436);
						if(-1 != x && y != -1) {
							packet.buffer.writeIntBE(x | y << 16, 735483131);
						} else {
							packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
						}
					} else {
						packet.buffer.writeShortBE((dt & 0x1fff) + 57344, (short)-21919);
						if(x != -1 && -1 != y) {
							packet.buffer.writeIntBE(x | y << 16, 735483131);
						} else {
							packet.buffer.writeIntBE(Integer.MIN_VALUE, 735483131);
						}
					}

					++count;
					this.writeSegment(packet.buffer, source, -2030527728);
					this.lastPosition = 6195743592138210541L * source.getTime((byte)70);
					source.consume(-1564613194);
				}
			}

			if(null != packet) {
				// Patch the length and the tick average into the reserved header bytes.
				packet.buffer.writeAtD(packet.buffer.position * 126215893 - lengthStart, (byte)8);
				int end = packet.buffer.position * 126215893;
				packet.buffer.position = lengthStart * -2044845443;
				packet.buffer.writeByteRaw(timeRemainder / count, 961799820);
				packet.buffer.writeByteRaw(timeRemainder % count, 474048137);
				packet.buffer.position = end * -2044845443;
				client.netStream.send(packet, (byte)84);
			}
		}

		this.flushChunk((byte)7);
	}

	/**
	 * Same as reset without the guard argument or the exception wrapping.
	 */
	void resetState() {
		this.segments.clear(184868165);
		this.pendingOffset = 7620558971980715665L;
		this.lastPosition = -6195743592138210541L;
		this.lastX = 562492057;
		this.lastY = -1239507473;
	}

	void skipSegment(DataSource source) {
		this.segments.add((Node) source, -253080670);
	}

	abstract int getCurrentLimit();

	abstract Packet nextRegion();

	void resetAll() {
		this.segments.clear(1328906302);
		this.pendingOffset = 7620558971980715665L;
		this.lastPosition = -6195743592138210541L;
		this.lastX = 562492057;
		this.lastY = -1239507473;
	}

	int readStep(DataSource source, int max) {
		long elapsed;
		if(this.pendingOffset * -4704227945103420017L == -1L) {
			elapsed = (long)max;
		} else {
			elapsed = source.getTime((byte)22) - this.pendingOffset * -4704227945103420017L;
			if(elapsed > (long)max) {
				elapsed = (long)max;
			}
		}

		this.pendingOffset = source.getTime((byte)69) * -7620558971980715665L;
		return (int)elapsed;
	}

	int readSpan(DataSource source, int max) {
		long elapsed;
		if(this.pendingOffset * -4704227945103420017L == -1L) {
			elapsed = (long)max;
		} else {
			elapsed = source.getTime((byte)115) - this.pendingOffset * -4704227945103420017L;
			if(elapsed > (long)max) {
				elapsed = (long)max;
			}
		}

		this.pendingOffset = source.getTime((byte)13) * -7620558971980715665L;
		return (int)elapsed;
	}

	int readCount(DataSource source, int max) {
		long elapsed;
		if(this.pendingOffset * -4704227945103420017L == -1L) {
			elapsed = (long)max;
		} else {
			elapsed = source.getTime((byte)65) - this.pendingOffset * -4704227945103420017L;
			if(elapsed > (long)max) {
				elapsed = (long)max;
			}
		}

		this.pendingOffset = source.getTime((byte)127) * -7620558971980715665L;
		return (int)elapsed;
	}

	/** The login's name for createOutgoingPacket, the RSA-enciphered secure block. */
	static ByteBuffer2 buildSecureBlock(int guard) {
		return createOutgoingPacket(guard);
	}

	/**
	 * Writes a zero long, the password as a C string, the session id and the client start time as
	 * longs, then RSA-encrypts with RsaKeys.exponent and RsaKeys.modulus after all the writes.
	 */
	static ByteBuffer2 createOutgoingPacket(int guard) {
		try {
			ByteBuffer2 buffer = ItemRenderer.newBuffer((byte)-77);
			buffer.writeLong(0L);
			buffer.writeCString(ItemHandler.password, (byte)-45);
			buffer.writeLong(3981591443705177195L * ItemHandler.sessionIdHigh);
			buffer.writeLong(client.startTime * -8934512941296803037L);
			buffer.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 1997714324);
			return buffer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.f("+')');
		}
	}

	/** runInterfaceScript under the name the script interpreter's op 351 calls it by. */
	static final void runOp351(ScriptState state, byte guard) {
		runInterfaceScript(state, guard);
	}

	/**
	 * Runs the selected frame's widget and widgetList through InterfaceUtil.runForComponent;
	 * secondaryFrame is used when state.secondary is set, and on that path a guard other than 0
	 * returns without running.
	 */
	static final void runInterfaceScript(ScriptState state, byte guard) {
		try {
			ScriptFrame selected;
			if(state.secondary) {
				if(guard != 0) {
					return;
				}

				selected = state.secondaryFrame;
			} else {
				selected = state.primaryFrame;
			}

			ScriptFrame frame = selected;
			InterfaceUtil.runForComponent(frame.widget, frame.widgetList, state, (byte)-40);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.il("+')');
		}
	}
	/**
	 * Reads one entry of intStack and stores MathUtil.mapValue of it back into intStack; the two
	 * opposite adjustments to intStackSize cancel, leaving the size unchanged.
	 */
	static final void popIntCompare(ScriptState state, byte guard) {
		try {
			state.intStackSize -= -1158629699;
			int value = state.intStack[state.intStackSize * -117934955];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = MathUtil.mapValue(value, -167335447);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.adq("+')');
		}
	}
	/**
	 * Runs the script with text in string local 0 and value in int local 0; a missing script is
	 * ignored. The local arrays are sized from the script's counts, so one with no locals of
	 * either kind makes the index-0 store throw, rethrown through ErrorWrapper.
	 */
	public static void runScriptWithString(int scriptId, String text, int value, byte guard) {
		try {
			ScriptDataReader script = CacheIndex.getScript(ClientMode.MODE_20, scriptId, -1, -2146211687);
			if(null == script) {
				if(guard == 4) {
					return;
				}

				return;
			}

			ScriptState state = ItemRecord.pushFrame(1984199055);
			state.intLocals = new int[script.localIntCount * 419808827];
			state.objectLocals = new String[106175173 * script.localObjCount];
			state.objectLocals[0] = text;
			state.intLocals[0] = value;
			ScriptRunner.execute(script, 200000, state, 671832438);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.r("+')');
		}
	}
	/**
	 * Stores the active object's definition typeKey into intStack while adjusting intStackSize;
	 * activeObject must be an Npc2 or the cast throws.
	 */
	static final void pushPlayerX(ScriptState state, int guard) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ((Npc2)state.activeObject).definition.typeKey * -944421581;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.auf("+')');
		}
	}
	/**
	 * Creates packet type 4 for id through PacketFactory and sends it straight away.
	 */
	public static void sendPlayerMessage(int id, short guard) {
		try {
			PacketFactory.create(4, id).send(-2052962303);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.w("+')');
		}
	}
	/**
	 * Compares by primaryKey and only on a tie by secondaryKey, where -1 means none so a tie
	 * returns 0. A nonzero result is negated when its descending flag is set, besides that flag
	 * going to DistanceCalc.compare: a primary result of 3 with primaryDescending returns -3.
	 * guard must be -117934955 or the checked paths throw.
	 */
	static int compareCoordinates(ComponentDef first, ComponentDef second, int primaryKey, boolean primaryDescending, int secondaryKey, boolean secondaryDescending, int guard) {
		try {
			int primary = DistanceCalc.compare(first, second, primaryKey, primaryDescending, -1724970774);
			if(0 != primary) {
				if(guard != -117934955) {
					throw new IllegalStateException();
				}

				if(primaryDescending) {
					return -primary;
				}

				return primary;
			} else if(-1 == secondaryKey) {
				if(guard != -117934955) {
					throw new IllegalStateException();
				}

				return 0;
			} else {
				int secondary = DistanceCalc.compare(first, second, secondaryKey, secondaryDescending, -1609288939);
				if(secondaryDescending) {
					if(guard != -117934955) {
						throw new IllegalStateException();
					}

					return -secondary;
				} else {
					return secondary;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, "ta.r("+')');
		}
	}
}
