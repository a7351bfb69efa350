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
		try {
			MovementController fadetarget = (MovementController) object;
			Point2 vector3 = fadetarget.getRoute(246253843);
			float f = fadetarget.getDistance(-47207912);
			float f_174_ = fadetarget.getHeight(-1914461711);
			// The offset from the camera to the route position; its length is the range used for
			// both attenuation and spread.
			Point2 vector3_176_ = Point2.subtract(vector3, owner.getCameraPos(-968753431));
			float f_177_ = 0.0F;
			float f_178_ = 0.0F;
			float f_179_ = vector3_176_.length();
			if(f_179_ >= f_174_) {
				f_178_ = 0.0F;
			}
			// Attenuation is 1 up to the distance value, falls linearly to 0 at the height value,
			// and is clamped to 0..1. With distance 100, height 300 and range 200 it is 0.5. The
			// clamp also keeps it within 0..1 when height is not above distance.
			if(f_179_ <= f) {
				if(kba2_counter != 1117839526) {
					return;
				}
				f_178_ = 1.0F;
			} else {
				f_178_ = 1.0F - 1.0F / (f_174_ - f) * (f_179_ - f);
				if(!(f_178_ < 0.0F)) {
					if(kba2_counter != 1117839526) {
						throw new IllegalStateException();
					}
					if(f_178_ > 1.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						f_178_ = (Math.min(Math.max(f_178_, 0.0F), 1.0F));
					}
				} else {
					f_178_ = (Math.min(Math.max(f_178_, 0.0F), 1.0F));
				}
			}
			// Pan runs from 0 to 16384 with 8192 as centre. It stays at centre when the offset has
			// no x or z part, which gives equal gains.
			int i = 8192;
			float f_180_ = 0.0F;
			if(3 == 1225671807 * SkillState.mode) {
				float f_181_ = Hardware.resolver.readState((byte) 8);
				if(0.0F == vector3_176_.x && kba2_counter != 1117839526) {
					return;
				}
				if(0.0F != vector3_176_.x || vector3_176_.z != 0.0F) {
					// One full turn is 16384 units (2607.59 is about 16384 / 2π). The mask wraps
					// the heading difference, and the 4096 subtracts a quarter turn. Mode 3 takes
					// the heading from readState in radians; other modes take it from
					// AudioConfig.cameraYaw without that conversion.
					int i_182_ = ((int) (2607.5945876176133 * (-1.0F * f_181_)) - (int) (Math.atan2(vector3_176_.x, vector3_176_.z) * 2607.5945876176133) - 4096 & 16383);
					// Folding values above 8192 maps the angle into 0..8192, so angles a and 16384
					// - a pan alike.
					if(i_182_ > 8192) {
						i_182_ = 16384 - i_182_;
					}
					int i_183_;
					// Spread grows linearly from 8192 at range 0 to 16384 at range 4096 and
					// beyond; range 2048 gives 12288.
					if(f_179_ <= 0.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						i_183_ = 8192;
					} else if(f_179_ >= 4096.0F) {
						if(kba2_counter != 1117839526) {
							throw new IllegalStateException();
						}
						i_183_ = 16384;
					} else {
						i_183_ = (int) ((float) 8192 + (float) 8192 * f_179_ / 4096.0F);
					}
					// Pan = (16384 - spread) / 2 + spread * angle / 8192. Near sources (spread
					// 8192) stay within 4096..12288, while far ones (16384) use the full 0..16384.
					// Spread 12288 with angle 8192 gives 14336. The product is at most 2^27, so it
					// fits in an int.
					i = ((16384 - i_183_ >> 1) + i_183_ * i_182_ / 8192);
				}
				// 6.1035156E-5 is 1/16384, so the pan becomes a fraction p from 0 to 1.
				f_180_ = (float) i * 6.1035156E-5F;
			} else {
				if(0.0F != vector3_176_.x || vector3_176_.z != 0.0F) {
					int i_184_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_176_.x, vector3_176_.z) * 2607.5945876176133) - 4096 & 16383);
					if(i_184_ > 8192) {
						i_184_ = 16384 - i_184_;
						if(kba2_counter != 1117839526) {
							return;
						}
					}
					int i_185_;
					if(f_179_ <= 0.0F) {
						if(kba2_counter != 1117839526) {
							return;
						}
						i_185_ = 8192;
					} else if(f_179_ >= 4096.0F) {
						i_185_ = 16384;
					} else {
						i_185_ = (int) ((float) 8192 + (float) 8192 * f_179_ / 4096.0F);
					}
					i = ((16384 - i_185_ >> 1) + i_184_ * i_185_ / 8192);
				}
				f_180_ = (float) i * 6.1035156E-5F;
			}
			// Equal-power law: the gains are a*sqrt(2(1-p)) and a*sqrt(2p). At p = 0.5 both equal
			// the attenuation a; at p = 1, af[0] is 0 and af[1] is about 1.414a.
			af[0] = (float) (i < 0 ? f_178_ : f_178_ * Math.sqrt(2.0F * (1.0F - f_180_)));
			af[1] = (float) (i < 0 ? -f_178_ : f_178_ * Math.sqrt(2.0F * f_180_));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.o(" + ')');
		}
	}

	PanCalculator(EffectManager outerscope) {
		owner = outerscope;
	}

	public void computePan(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-1051064777);
		float f = fadetarget.getDistance(1851989241);
		float f_127_ = fadetarget.getHeight(-1797100790);
		Point2 vector3_129_ = Point2.subtract(vector3, owner.getCameraPos(-2065805158));
		float f_130_ = 0.0F;
		float f_131_ = 0.0F;
		float f_132_ = vector3_129_.length();
		if(f_132_ >= f_127_) {
			f_131_ = 0.0F;
		}
		if(f_132_ <= f) {
			f_131_ = 1.0F;
		} else {
			f_131_ = 1.0F - 1.0F / (f_127_ - f) * (f_132_ - f);
			if(f_131_ < 0.0F || f_131_ > 1.0F) {
				f_131_ = (Math.min(Math.max(f_131_, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float f_133_ = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float f_134_ = Hardware.resolver.readState((byte) -35);
			if(0.0F != vector3_129_.x || vector3_129_.z != 0.0F) {
				int i_135_ = ((int) (2607.5945876176133 * (-1.0F * f_134_)) - (int) (Math.atan2(vector3_129_.x, vector3_129_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_135_ > 8192) {
					i_135_ = 16384 - i_135_;
				}
				int i_136_;
				if(f_132_ <= 0.0F) {
					i_136_ = 8192;
				} else if(f_132_ >= 4096.0F) {
					i_136_ = 16384;
				} else {
					i_136_ = (int) ((float) 8192 + (float) 8192 * f_132_ / 4096.0F);
				}
				i = ((16384 - i_136_ >> 1) + i_136_ * i_135_ / 8192);
			}
			f_133_ = (float) i * 6.1035156E-5F;
		} else {
			if(0.0F != vector3_129_.x || vector3_129_.z != 0.0F) {
				int i_137_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_129_.x, vector3_129_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_137_ > 8192) {
					i_137_ = 16384 - i_137_;
				}
				int i_138_;
				if(f_132_ <= 0.0F) {
					i_138_ = 8192;
				} else if(f_132_ >= 4096.0F) {
					i_138_ = 16384;
				} else {
					i_138_ = (int) ((float) 8192 + (float) 8192 * f_132_ / 4096.0F);
				}
				i = ((16384 - i_138_ >> 1) + i_137_ * i_138_ / 8192);
			}
			f_133_ = (float) i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? f_131_ : f_131_ * Math.sqrt(2.0F * (1.0F - f_133_)));
		af[1] = (float) (i < 0 ? -f_131_ : f_131_ * Math.sqrt(2.0F * f_133_));
	}

	public void computePanAlt(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-1204957446);
		float f = fadetarget.getDistance(748899398);
		float f_145_ = fadetarget.getHeight(-549330895);
		Point2 vector3_147_ = Point2.subtract(vector3, owner.getCameraPos(-2125656303));
		float f_148_ = 0.0F;
		float f_149_ = 0.0F;
		float f_150_ = vector3_147_.length();
		if(f_150_ >= f_145_) {
			f_149_ = 0.0F;
		}
		if(f_150_ <= f) {
			f_149_ = 1.0F;
		} else {
			f_149_ = 1.0F - 1.0F / (f_145_ - f) * (f_150_ - f);
			if(f_149_ < 0.0F || f_149_ > 1.0F) {
				f_149_ = (Math.min(Math.max(f_149_, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float f_151_ = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float f_152_ = Hardware.resolver.readState((byte) -42);
			if(0.0F != vector3_147_.x || vector3_147_.z != 0.0F) {
				int i_153_ = ((int) (2607.5945876176133 * (-1.0F * f_152_)) - (int) (Math.atan2(vector3_147_.x, vector3_147_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_153_ > 8192) {
					i_153_ = 16384 - i_153_;
				}
				int i_154_;
				if(f_150_ <= 0.0F) {
					i_154_ = 8192;
				} else if(f_150_ >= 4096.0F) {
					i_154_ = 16384;
				} else {
					i_154_ = (int) ((float) 8192 + (float) 8192 * f_150_ / 4096.0F);
				}
				i = ((16384 - i_154_ >> 1) + i_154_ * i_153_ / 8192);
			}
			f_151_ = (float) i * 6.1035156E-5F;
		} else {
			if(0.0F != vector3_147_.x || vector3_147_.z != 0.0F) {
				int i_155_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_147_.x, vector3_147_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_155_ > 8192) {
					i_155_ = 16384 - i_155_;
				}
				int i_156_;
				if(f_150_ <= 0.0F) {
					i_156_ = 8192;
				} else if(f_150_ >= 4096.0F) {
					i_156_ = 16384;
				} else {
					i_156_ = (int) ((float) 8192 + (float) 8192 * f_150_ / 4096.0F);
				}
				i = ((16384 - i_156_ >> 1) + i_155_ * i_156_ / 8192);
			}
			f_151_ = (float) i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? f_149_ : f_149_ * Math.sqrt(2.0F * (1.0F - f_151_)));
		af[1] = (float) (i < 0 ? -f_149_ : f_149_ * Math.sqrt(2.0F * f_151_));
	}

	public void computePanX(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(1020593099);
		float f = fadetarget.getDistance(-838609346);
		float f_163_ = fadetarget.getHeight(-1789171036);
		Point2 vector3_165_ = Point2.subtract(vector3, owner.getCameraPos(-1829857432));
		float f_166_ = 0.0F;
		float f_167_ = 0.0F;
		float f_168_ = vector3_165_.length();
		if(f_168_ >= f_163_) {
			f_167_ = 0.0F;
		}
		if(f_168_ <= f) {
			f_167_ = 1.0F;
		} else {
			f_167_ = 1.0F - 1.0F / (f_163_ - f) * (f_168_ - f);
			if(f_167_ < 0.0F || f_167_ > 1.0F) {
				f_167_ = (Math.min(Math.max(f_167_, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float f_169_ = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float f_170_ = Hardware.resolver.readState((byte) -103);
			if(0.0F != vector3_165_.x || vector3_165_.z != 0.0F) {
				int i_171_ = ((int) (2607.5945876176133 * (-1.0F * f_170_)) - (int) (Math.atan2(vector3_165_.x, vector3_165_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_171_ > 8192) {
					i_171_ = 16384 - i_171_;
				}
				int i_172_;
				if(f_168_ <= 0.0F) {
					i_172_ = 8192;
				} else if(f_168_ >= 4096.0F) {
					i_172_ = 16384;
				} else {
					i_172_ = (int) ((float) 8192 + (float) 8192 * f_168_ / 4096.0F);
				}
				i = ((16384 - i_172_ >> 1) + i_172_ * i_171_ / 8192);
			}
			f_169_ = (float) i * 6.1035156E-5F;
		} else {
			if(0.0F != vector3_165_.x || vector3_165_.z != 0.0F) {
				int i_173_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_165_.x, vector3_165_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_173_ > 8192) {
					i_173_ = 16384 - i_173_;
				}
				int i_174_;
				if(f_168_ <= 0.0F) {
					i_174_ = 8192;
				} else if(f_168_ >= 4096.0F) {
					i_174_ = 16384;
				} else {
					i_174_ = (int) ((float) 8192 + (float) 8192 * f_168_ / 4096.0F);
				}
				i = ((16384 - i_174_ >> 1) + i_173_ * i_174_ / 8192);
			}
			f_169_ = (float) i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? f_167_ : f_167_ * Math.sqrt(2.0F * (1.0F - f_169_)));
		af[1] = (float) (i < 0 ? -f_167_ : f_167_ * Math.sqrt(2.0F * f_169_));
	}

	public void computePanP(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(-505405972);
		float f = fadetarget.getDistance(-241774589);
		float f_118_ = fadetarget.getHeight(-2097274910);
		Point2 vector3_120_ = Point2.subtract(vector3, owner.getCameraPos(-2109050854));
		float f_121_ = 0.0F;
		float f_122_ = 0.0F;
		float f_123_ = vector3_120_.length();
		if(f_123_ >= f_118_) {
			f_122_ = 0.0F;
		}
		if(f_123_ <= f) {
			f_122_ = 1.0F;
		} else {
			f_122_ = 1.0F - 1.0F / (f_118_ - f) * (f_123_ - f);
			if(f_122_ < 0.0F || f_122_ > 1.0F) {
				f_122_ = (Math.min(Math.max(f_122_, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float f_124_ = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float f_125_ = Hardware.resolver.readState((byte) -65);
			if(0.0F != vector3_120_.x || vector3_120_.z != 0.0F) {
				int i_126_ = ((int) (2607.5945876176133 * (-1.0F * f_125_)) - (int) (Math.atan2(vector3_120_.x, vector3_120_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_126_ > 8192) {
					i_126_ = 16384 - i_126_;
				}
				int i_127_;
				if(f_123_ <= 0.0F) {
					i_127_ = 8192;
				} else if(f_123_ >= 4096.0F) {
					i_127_ = 16384;
				} else {
					i_127_ = (int) ((float) 8192 + (float) 8192 * f_123_ / 4096.0F);
				}
				i = ((16384 - i_127_ >> 1) + i_127_ * i_126_ / 8192);
			}
			f_124_ = (float) i * 6.1035156E-5F;
		} else {
			if(0.0F != vector3_120_.x || vector3_120_.z != 0.0F) {
				int i_128_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_120_.x, vector3_120_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_128_ > 8192) {
					i_128_ = 16384 - i_128_;
				}
				int i_129_;
				if(f_123_ <= 0.0F) {
					i_129_ = 8192;
				} else if(f_123_ >= 4096.0F) {
					i_129_ = 16384;
				} else {
					i_129_ = (int) ((float) 8192 + (float) 8192 * f_123_ / 4096.0F);
				}
				i = ((16384 - i_129_ >> 1) + i_128_ * i_129_ / 8192);
			}
			f_124_ = (float) i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? f_122_ : f_122_ * Math.sqrt(2.0F * (1.0F - f_124_)));
		af[1] = (float) (i < 0 ? -f_122_ : f_122_ * Math.sqrt(2.0F * f_124_));
	}

	public void computePanS(Object object, float[] af, Object[] aobj) {
		MovementController fadetarget = (MovementController) object;
		Point2 vector3 = fadetarget.getRoute(1299441668);
		float f = fadetarget.getDistance(2090337613);
		float f_100_ = fadetarget.getHeight(-1533014055);
		Point2 vector3_102_ = Point2.subtract(vector3, owner.getCameraPos(-1534878614));
		float f_103_ = 0.0F;
		float f_104_ = 0.0F;
		float f_105_ = vector3_102_.length();
		if(f_105_ >= f_100_) {
			f_104_ = 0.0F;
		}
		if(f_105_ <= f) {
			f_104_ = 1.0F;
		} else {
			f_104_ = 1.0F - 1.0F / (f_100_ - f) * (f_105_ - f);
			if(f_104_ < 0.0F || f_104_ > 1.0F) {
				f_104_ = (Math.min(Math.max(f_104_, 0.0F), 1.0F));
			}
		}
		int i = 8192;
		float f_106_ = 0.0F;
		if(3 == 1225671807 * SkillState.mode) {
			float f_107_ = Hardware.resolver.readState((byte) -111);
			if(0.0F != vector3_102_.x || vector3_102_.z != 0.0F) {
				int i_108_ = ((int) (2607.5945876176133 * (-1.0F * f_107_)) - (int) (Math.atan2(vector3_102_.x, vector3_102_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_108_ > 8192) {
					i_108_ = 16384 - i_108_;
				}
				int i_109_;
				if(f_105_ <= 0.0F) {
					i_109_ = 8192;
				} else if(f_105_ >= 4096.0F) {
					i_109_ = 16384;
				} else {
					i_109_ = (int) ((float) 8192 + (float) 8192 * f_105_ / 4096.0F);
				}
				i = ((16384 - i_109_ >> 1) + i_109_ * i_108_ / 8192);
			}
			f_106_ = (float) i * 6.1035156E-5F;
		} else {
			if(0.0F != vector3_102_.x || vector3_102_.z != 0.0F) {
				int i_110_ = (-(AudioConfig.cameraYaw * 226938369) - (int) (Math.atan2(vector3_102_.x, vector3_102_.z) * 2607.5945876176133) - 4096 & 16383);
				if(i_110_ > 8192) {
					i_110_ = 16384 - i_110_;
				}
				int i_111_;
				if(f_105_ <= 0.0F) {
					i_111_ = 8192;
				} else if(f_105_ >= 4096.0F) {
					i_111_ = 16384;
				} else {
					i_111_ = (int) ((float) 8192 + (float) 8192 * f_105_ / 4096.0F);
				}
				i = ((16384 - i_111_ >> 1) + i_110_ * i_111_ / 8192);
			}
			f_106_ = (float) i * 6.1035156E-5F;
		}
		af[0] = (float) (i < 0 ? f_104_ : f_104_ * Math.sqrt(2.0F * (1.0F - f_106_)));
		af[1] = (float) (i < 0 ? -f_104_ : f_104_ * Math.sqrt(2.0F * f_106_));
	}

	public static int getHardwareState(byte byte0) {
		try {
			return DefinitionCache.sharedRef.getEntry(1824425026);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.s(" + ')');
		}
	}

	public static File cacheDir;
	final EffectManager owner;
	/**
	 * Pushes 1 only when the toggle option's state is exactly 1; every other state pushes 0.
	 */
	static final void pushBooleanSetting(ScriptState scriptframe, byte byte0) {
		try {
			scriptframe.intStack[(scriptframe.intStackSize -= 1158629699) * -117934955 - 1] = Js5Stream.options.toggleOption.getState((byte) 48) == 1 ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.anm(" + ')');
		}
	}

	public static byte[][] pageBuffers;

	/**
	 * Mode 3 is passed to DateFormatter. Any other i gives day-month-year, with i choosing the row
	 * of monthNames and month the column.
	 */
	public static String formatDate(long millis, int i, byte b) {
		try {
			// The calendar is synced to millis before day, month and year are read from it.
			CalendarSync.setCalendarTime(millis);
			int day = CalendarData.calendar.get(5);
			int month = CalendarData.calendar.get(2);
			int year = CalendarData.calendar.get(1);
			if(3 == i) {
				return DateFormatter.formatDate(millis, i, (byte) 12);
			}
			// Writing day / 10 and then day % 10 always gives two digits, so day 7 prints as "07".
			return Integer.toString(day / 10) + day % 10 + "-" + CalendarData.monthNames[i][month] + "-" + year;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "ev.o(" + ')');
		}
	}
}
