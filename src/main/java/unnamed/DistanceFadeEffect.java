/*
 * Computes a distance-based gain for a moving source relative to the camera, and writes it into
 * the first two entries of the values array as a stereo panner callback. The gain is 1 up to the
 * near distance, falls linearly to 0 at the far distance, and is clamped to 0..1 beyond that.
 * onUpdate and five public variants share this same calculation; only onUpdate adds guard checks
 * and exception wrapping. The class also holds unrelated static helpers: cache eviction under two
 * locks, a script operation that sets widget text, and a map of codecs keyed by action option.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class DistanceFadeEffect implements StereoPanner {

	DistanceFadeEffect(EffectManager outer) {
		this.outer = outer;
	}

	@Override
	public void onUpdate(Object source, float[] values, Object[] args, int guard) {
		try {
			MovementController controller = (MovementController) source;
			Point2 position = controller.getRoute(1509379974);
			float near = controller.getDistance(2092294062);
			float far = controller.getHeight(-993511651);
			Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-2124780763));
			float fade = 0.0F;
			float distance = offset.length();
			if (distance >= far) {
				if (guard != 1117839526) {
					throw new IllegalStateException();
				}

				fade = 0.0F;
			}

			float gain;
			if (distance <= near) {
				if (guard != 1117839526) {
					return;
				}

				gain = 1.0F;
			} else {
				// Linear ramp: 1 at distance near, 0 at distance far, and negative past far.
				float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
				// Only values outside 0..1 are clamped; a value already inside the range passes
				// through unchanged.
				if (scaled < 0.0D) {
					scaled = Math.min(Math.max(scaled, 0.0F), 1.0F);
				} else if (scaled > 1.0D) {
					if (guard != 1117839526) {
						return;
					}

					scaled = Math.min(Math.max(scaled, 0.0F), 1.0F);
				}

				gain = scaled;
			}

			values[0] = gain;
			values[1] = gain;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ey.o(" + ')');
		}
	}

	/**
	 * Same gain as onUpdate, without guard checks or exception wrapping; args is not read.
	 */
	public void fadeAlphaFromDistance(Object source, float[] values, Object[] args) {
		MovementController controller = (MovementController) source;
		Point2 position = controller.getRoute(1637499098);
		float near = controller.getDistance(782560715);
		float far = controller.getHeight(-1890703762);
		Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-2075691751));
		float fade = 0.0F;
		float distance = offset.length();
		if (distance >= far) {
			fade = 0.0F;
		}

		float gain;
		if (distance <= near) {
			gain = 1.0F;
		} else {
			float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
			gain = scaled;
			if (scaled < 0.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			} else if (scaled > 1.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			}
		}

		values[0] = gain;
		values[1] = gain;
	}

	/**
	 * Computes exactly what fadeAlphaFromDistance does: the gain depends only on the distance
	 * between the route point and the camera.
	 */
	public void fadeBySpeed(Object source, float[] values, Object[] args) {
		MovementController controller = (MovementController) source;
		Point2 position = controller.getRoute(-1596201147);
		float near = controller.getDistance(-1451796330);
		float far = controller.getHeight(-1510469900);
		Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-2142949748));
		float fade = 0.0F;
		float distance = offset.length();
		if (distance >= far) {
			fade = 0.0F;
		}

		float gain;
		if (distance <= near) {
			gain = 1.0F;
		} else {
			float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
			gain = scaled;
			if (scaled < 0.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			} else if (scaled > 1.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			}
		}

		values[0] = gain;
		values[1] = gain;
	}

	/**
	 * Also identical to fadeAlphaFromDistance; near and far come from the controller, as in the
	 * other variants.
	 */
	public void fadeByRange(Object source, float[] values, Object[] args) {
		MovementController controller = (MovementController) source;
		Point2 position = controller.getRoute(1650625475);
		float near = controller.getDistance(710919921);
		float far = controller.getHeight(-1518497862);
		Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-1078226626));
		float fade = 0.0F;
		float distance = offset.length();
		if (distance >= far) {
			fade = 0.0F;
		}

		float gain;
		if (distance <= near) {
			gain = 1.0F;
		} else {
			float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
			gain = scaled;
			if (scaled < 0.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			} else if (scaled > 1.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			}
		}

		values[0] = gain;
		values[1] = gain;
	}

	/**
	 * Identical calculation again; both channels always receive the same gain.
	 */
	public void fadeWithPlayer(Object source, float[] values, Object[] args) {
		MovementController controller = (MovementController) source;
		Point2 position = controller.getRoute(-806859061);
		float near = controller.getDistance(-729714458);
		float far = controller.getHeight(-1219870950);
		Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-2023940759));
		float fade = 0.0F;
		float distance = offset.length();
		if (distance >= far) {
			fade = 0.0F;
		}

		float gain;
		if (distance <= near) {
			gain = 1.0F;
		} else {
			float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
			gain = scaled;
			if (scaled < 0.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			} else if (scaled > 1.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			}
		}

		values[0] = gain;
		values[1] = gain;
	}

	/**
	 * Identical calculation; far is read from getHeight, as in every variant.
	 */
	public void fadeByHeight(Object source, float[] values, Object[] args) {
		MovementController controller = (MovementController) source;
		Point2 position = controller.getRoute(-1358812045);
		float near = controller.getDistance(-1505638113);
		float far = controller.getHeight(-1249001410);
		Point2 offset = Point2.subtract(position, this.outer.getCameraPos(-1881595444));
		float fade = 0.0F;
		float distance = offset.length();
		if (distance >= far) {
			fade = 0.0F;
		}

		float gain;
		if (distance <= near) {
			gain = 1.0F;
		} else {
			float scaled = 1.0F - 1.0F / (far - near) * (distance - near);
			gain = scaled;
			if (scaled < 0.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			} else if (scaled > 1.0D) {
				gain = Math.min(Math.max(scaled, 0.0F), 1.0F);
			}
		}

		values[0] = gain;
		values[1] = gain;
	}

	public static SpriteCache sharedPool;

	/**
	 * Evicts id first from the index lock's store and then from the group lock's store, each while
	 * holding that object's own monitor. The two evictions are not atomic together, so another
	 * thread can run between them.
	 */
	public static void clearCaches(int id, int guard) {
		try {
			synchronized (CacheLocks.indexLock) {
				CacheLocks.indexLock.evict(id, -1755111229);
			}

			synchronized (CacheLocks.groupLock) {
				CacheLocks.groupLock.evict(id, -683784145);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ey.q(" + ')');
		}
	}

	/**
	 * Reads a string from the object stack. When ChannelSampler.readIntArray returns ids for it,
	 * the last character is dropped before ScriptOps3.popArgs builds the widget's text value. The
	 * method then sets hasListener.
	 */
	static final void applyStringTargetToState(Widget widget, WidgetList list, ScriptState script, int guard) {
		try {
			String text = (String) script.objectStack[(script.objectStackSize -= -1049632545) * -611591393];
			int[] ids = ChannelSampler.readIntArray(text, script, (byte) -74);
			if (ids != null) {
				text = text.substring(0, text.length() - 1);
			}

			widget.textValue = ScriptOps3.popArgs(text, script, -1162104649);
			widget.hasListener = true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ey.na(" + ')');
		}
	}

	/**
	 * Returns null, not an empty map, for a null or empty array. Codecs that share an actionOption
	 * replace each other, so the later array element wins.
	 */
	public static Map buildMapByName(ScriptVarCodec[] codecs, int guard) {
		try {
			if (null != codecs && 0 != codecs.length) {
				Map map = new HashMap();
				ScriptVarCodec[] array = codecs;

				for (int i = 0; i < array.length; i++) {
					ScriptVarCodec codec = array[i];
					map.put(codec.actionOption, codec);
				}

				return map;
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ey.b(" + ')');
		}
	}

	final EffectManager outer;
}
