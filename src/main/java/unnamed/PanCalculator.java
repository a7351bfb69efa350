/*
 * Computes two channel gains for a positioned sound and also holds a few small script and date
 * helpers. Each pan method casts its first argument to MovementController and subtracts the
 * owner's camera position from that object's route point. The length of that offset gives a linear
 * attenuation: full up to getDistance and silent from getHeight. Its bearing, taken against the
 * camera heading, gives a pan position in units of 1/16384 of a turn, which becomes equal-power
 * gains. The heading comes from Hardware.resolver when the SkillState.mode check equals 3, and
 * from AudioConfig.cameraYaw otherwise.
 */
package unnamed;

import java.io.File;

/**
 * Turns a MovementController's position relative to the camera into two channel gains, written to af[0]
 * and af[1], so af needs at least two slots. computePan, computePanAlt, computePanX, computePanP
 * and computePanS run the same steps, so a change to the formula has to be repeated in each.
 */
class PanCalculator implements StereoPanner {

	// Computes left/right channel gains from distance attenuation and the angle to the camera.
	@Override
	public void onUpdate(Object object, float[] af, Object[] aobj, int kba2_counter) {
		// Any RuntimeException is rethrown through ErrorWrapper.wrapException, tagged with this
		// method's short name.
		try {
			MovementController fadetarget = (MovementController) object;
			Point2 vector3 = fadetarget.getRoute(246253843);
			float f = fadetarget.getDistance(-47207912);
			float height = fadetarget.getHeight(-1914461711);
			// offset drives both later steps: its length sets the attenuation and its x and z set
			// the bearing.
			Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-968753431));
			float attenuation = 0.0F;
			float range = offset.length();
			if(range >= height) {
				attenuation = 0.0F;
			}
			if(range <= f) {
				if(kba2_counter != 1117839526) {
					return;
				}
				attenuation = 1.0F;
			} else {
				// The gain falls linearly from 1 at range f to 0 at range height. Example: f =
				// 100, height = 500 and range = 300 give 1 - 200 / 400 = 0.5.
				attenuation = 1.0F - 1.0F / (height - f) * (range - f);
				if(!(attenuation < 0.0F)) {
					if(kba2_counter != 1117839526) {
						throw new IllegalStateException();
					}
					if(attenuation > 1.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
					}
				} else {
					// The clamp keeps the gain in 0..1. Past height the formula goes negative and
					// becomes 0. When height equals f, the division gives infinity and the result
					// also clamps to 0. When height is below f, any range beyond f clamps to 1.
					attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
				}
			}
			// i holds the pan position, where 8192 is the centre. It keeps that value when offset
			// is zero, so both channels then get the plain attenuation.
			int i = 8192;
			float panFraction = 0.0F;
			if(3 == 1225671807 * SkillState.mode) {
				float heading = Hardware.resolver.readState((byte) 8);
				if(0.0F == offset.x && kba2_counter != 1117839526) {
					return;
				}
				if(0.0F != offset.x || offset.z != 0.0F) {
					// One full turn is 16384 units (2607.59 is about 16384 / 2π). The mask wraps
					// the heading difference, and the 4096 subtracts a quarter turn. Mode 3 takes
					// the heading from readState in radians; other modes take it from
					// AudioConfig.cameraYaw without that conversion.
					int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
					// Folding values above 8192 to 16384 - angle maps a bearing and its mirror
					// image to the same number. angle ends in 0..8192, and that alone decides the
					// side.
					if(angle > 8192) {
						angle = 16384 - angle;
					}
					int spread;
					if(range <= 0.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						spread = 8192;
					} else if(range >= 4096.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						spread = 16384;
					} else {
						// spread grows with distance, from 8192 at range 0 to 16384 at range 4096
						// or more. Range 2048 gives 12288.
						spread = (int) (8192 + 8192 * range / 4096.0F);
					}
					// The first term centres the spread inside 0..16384. With spread 12288, angle
					// 0 gives 2048, angle 4096 gives 8192 (the centre) and angle 8192 gives 14336.
					// At spread 8192, i stays within 4096..12288, so a sound close to the camera
					// is never panned hard to one side.
					i = ((16384 - spread >> 1) + spread * angle / 8192);
				}
				// 6.1035156E-5 is 1/16384, so i maps to 0..1. For example, i = 2048 gives 0.125.
				panFraction = i * 6.1035156E-5F;
			} else {
				if(0.0F != offset.x || offset.z != 0.0F) {
					// The heading is negated here as in the mode-3 branch, so both branches
					// measure the bearing from the same direction.
					int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
					if(angle > 8192) {
						angle = 16384 - angle;
						if(kba2_counter != 1117839526) {
							return;
						}
					}
					int spread;
					if(range <= 0.0F) {
						if(kba2_counter != 1117839526) {
							return;
						}
						spread = 8192;
					} else if(range >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192 + 8192 * range / 4096.0F);
					}
					i = ((16384 - spread >> 1) + angle * spread / 8192);
				}
				panFraction = i * 6.1035156E-5F;
			}
			// af[0] uses 1 - panFraction and af[1] uses panFraction, so af[0]² + af[1]² stays 2 ×
			// attenuation². At 0.5 both gains equal attenuation; at 0.125 they are about 1.32 and
			// 0.5 times it.
			af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
			af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.o(" + ')');
		}
	}

	/**
	 * owner must supply getCameraPos, because every pan method calls it on each update.
	 */
	PanCalculator(EffectManager outerscope) {
		owner = outerscope;
	}

	/**
	 * Runs the same steps as onUpdate but without the kba2_counter checks or the wrapping. A
	 * failed cast or an af array shorter than two therefore reaches the caller as a plain
	 * ClassCastException or ArrayIndexOutOfBoundsException.
	 */
	public void computePan(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-1051064777);
		float f = fadetarget.getDistance(1851989241);
		float height = fadetarget.getHeight(-1797100790);
		Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-2065805158));
		float attenuation = 0.0F;
		float range = offset.length();
		if(range >= height) {
			attenuation = 0.0F;
		}
		if(range <= f) {
			attenuation = 1.0F;
		} else {
			attenuation = 1.0F - 1.0F / (height - f) * (range - f);
			if(attenuation < 0.0F || attenuation > 1.0F) {
				attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float panFraction = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			// The heading is read on every call and not cached, so a change in the resolver takes
			// effect on the next update.
			float heading = Hardware.resolver.readState((byte) -35);
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + spread * angle / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		} else {
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + angle * spread / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
		af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
	}

	/**
	 * Follows computePan step for step; only the int arguments handed to the getters and to
	 * readState differ.
	 */
	public void computePanAlt(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-1204957446);
		float f = fadetarget.getDistance(748899398);
		float height = fadetarget.getHeight(-549330895);
		Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-2125656303));
		float attenuation = 0.0F;
		float range = offset.length();
		if(range >= height) {
			attenuation = 0.0F;
		}
		if(range <= f) {
			attenuation = 1.0F;
		} else {
			attenuation = 1.0F - 1.0F / (height - f) * (range - f);
			if(attenuation < 0.0F || attenuation > 1.0F) {
				attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float panFraction = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float heading = Hardware.resolver.readState((byte) -42);
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					// Example of the fold: angle 10000 becomes 16384 - 10000 = 6384, the same
					// value its mirror bearing 6384 yields.
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + spread * angle / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		} else {
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + angle * spread / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
		af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
	}

	/**
	 * Follows computePan step for step, with its own int arguments to the getters and to
	 * readState.
	 */
	public void computePanX(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(1020593099);
		float f = fadetarget.getDistance(-838609346);
		float height = fadetarget.getHeight(-1789171036);
		Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-1829857432));
		float attenuation = 0.0F;
		float range = offset.length();
		if(range >= height) {
			attenuation = 0.0F;
		}
		if(range <= f) {
			attenuation = 1.0F;
		} else {
			// Example: range = f + (height - f) / 4 gives 1 - 1/4 = 0.75, and a range just short
			// of height gives a value near 0.
			attenuation = 1.0F - 1.0F / (height - f) * (range - f);
			if(attenuation < 0.0F || attenuation > 1.0F) {
				attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float panFraction = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float heading = Hardware.resolver.readState((byte) -103);
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + spread * angle / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		} else {
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + angle * spread / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
		af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
	}

	/**
	 * Follows computePan step for step, with its own int arguments to the getters and to
	 * readState.
	 */
	public void computePanP(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-505405972);
		float f = fadetarget.getDistance(-241774589);
		float height = fadetarget.getHeight(-2097274910);
		Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-2109050854));
		float attenuation = 0.0F;
		float range = offset.length();
		if(range >= height) {
			attenuation = 0.0F;
		}
		if(range <= f) {
			attenuation = 1.0F;
		} else {
			attenuation = 1.0F - 1.0F / (height - f) * (range - f);
			if(attenuation < 0.0F || attenuation > 1.0F) {
				attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float panFraction = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float heading = Hardware.resolver.readState((byte) -65);
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					// Example: range 1024 gives spread 8192 + 2048 = 10240, so i then runs from
					// 3072 to 13312 as angle goes from 0 to 8192.
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + spread * angle / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		} else {
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + angle * spread / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
		af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
	}

	/**
	 * Follows computePan step for step, with its own int arguments to the getters and to
	 * readState.
	 */
	public void computePanS(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(1299441668);
		float f = fadetarget.getDistance(2090337613);
		float height = fadetarget.getHeight(-1533014055);
		Point2 offset = Point2.subtract(vector3, owner.getCameraPos(-1534878614));
		float attenuation = 0.0F;
		float range = offset.length();
		if(range >= height) {
			attenuation = 0.0F;
		}
		if(range <= f) {
			attenuation = 1.0F;
		} else {
			attenuation = 1.0F - 1.0F / (height - f) * (range - f);
			if(attenuation < 0.0F || attenuation > 1.0F) {
				attenuation = (Math.min(Math.max(attenuation, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float panFraction = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float heading = Hardware.resolver.readState((byte) -111);
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = ((int) (2607.5945876176133 * (-1.0F * heading)) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				i = ((16384 - spread >> 1) + spread * angle / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		} else {
			if(0.0F != offset.x || offset.z != 0.0F) {
				int angle = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(offset.x, offset.z) * 2607.5945876176133) - 4096 & 16383);
				if(angle > 8192) {
					angle = 16384 - angle;
				}
				int spread;
				if(range <= 0.0F) {
					spread = 8192;
				} else if(range >= 4096.0F) {
					spread = 16384;
				} else {
					spread = (int) (8192 + 8192 * range / 4096.0F);
				}
				// At range 4096 or more, spread is 16384 and the first term is 0, so i = 2 ×
				// angle. Angle 8192 then gives i = 16384 and panFraction 1, which makes af[0] zero
				// and af[1] √2 × attenuation.
				i = ((16384 - spread >> 1) + angle * spread / 8192);
			}
			panFraction = i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? attenuation : attenuation * Math.sqrt(2.0F * (1.0F - panFraction)));
		af[1] = (float) (i < 0 ? -attenuation : attenuation * Math.sqrt(2.0F * panFraction));
	}

	/**
	 * byte0 is not read; the result comes entirely from DefinitionCache.sharedRef.getEntry.
	 */
	public static int getHardwareState(byte byte0) {
		try {
			return DefinitionCache.sharedRef.getEntry(1824425026);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.s(" + ')');
		}
	}

	public static File cacheDir;
	/**
	 * Set once by the constructor and never reassigned, so all pan calls on one instance share
	 * this camera source.
	 */
	final EffectManager owner;
	static final void pushBooleanSetting(ScriptState scriptframe, byte byte0) {
		try {
			// Stores 1 only when toggleOption reports exactly 1; any other state, including values
			// above 1, stores 0. The value goes into the slot just below the adjusted
			// intStackSize.
			scriptframe.intStack[(scriptframe.intStackSize -= 1158629699) * -117934955 - 1] = Js5Stream.options.toggleOption.getState((byte) 48) == 1 ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.anm(" + ')');
		}
	}

	public static byte[][] pageBuffers;

	public static String formatDate(long millis, int i, byte b) {
		try {
			// The calendar has to be set before the reads below, so that day, month and year come
			// from millis and not from an earlier call.
			CalendarSync.setCalendarTime(millis);
			int day = CalendarData.calendar.get(5);
			int month = CalendarData.calendar.get(2);
			int year = CalendarData.calendar.get(1);
			// With i equal to 3 the text comes from DateFormatter instead, and the day, month and
			// year read above go unused.
			if(3 == i) {
				return DateFormatter.formatDate(millis, i, (byte) 12);
			}
			// day / 10 and day % 10 print the day as two digits, so 7 becomes "07". i picks the
			// row of monthNames and month picks the entry within it.
			return Integer.toString(day / 10) + day % 10 + "-" + CalendarData.monthNames[i][month] + "-" + year;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.o(" + ')');
		}
	}
}
