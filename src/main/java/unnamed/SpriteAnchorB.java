/*
 * Computes left and right gains for a positional sound emitter relative to a listener, and also
 * holds static helpers that draw the menu status line or act on a script state's frames and int
 * stack. Each StereoPanner method casts its object to MovementController, reads the emitter
 * position and distance limits, and asks the EffectManager in outer for the listener position. It
 * then writes a left gain into out[0] and a right gain into out[1]. The pan direction follows the
 * camera yaw, taken from Hardware.camera or AudioConfig depending on Transform.mode, so the result
 * depends on static camera state as well as on the arguments.
 */
package unnamed;

/**
 * Every StereoPanner entry point here runs the same gain formula, so a change to volume or pan
 * must be made in all of them to keep their outputs identical.
 */
class SpriteAnchorB implements StereoPanner {

	/**
	 * Builds the status-line text for the current menu or hover target and draws it into
	 * ChatFlag.statusComponent. If i is not the expected check value, the method throws
	 * IllegalStateException or returns early.
	 */
	static void drawStatusText(Actor2 actor, int i) {
		try {
			// With fewer than two options and no open menu there is nothing to show, so the method
			// returns before any text is built.
			if (ChatFlag.optionCount * -1388493735 < 2) {
				if (i != -1017825051) {
					throw new IllegalStateException();
				}
				if (!client.menuOpen) {
					return;
				}
				if (i != -1017825051) {
					throw new IllegalStateException();
				}
			}
			// While a widget is being dragged no status line is drawn; control skips to the final
			// check-value test and leaves.
			if (client.draggedWidget == null) {
				String text;
				// An open menu with fewer than two options shows the status text, a translated
				// separator, the examine suffix and the item label.
				if (client.menuOpen && ChatFlag.optionCount * -1388493735 < 2) {
					if (i != -1017825051) {
						throw new IllegalStateException();
					}
					text = client.statusText + Constants4.menuSeparator.translate(client.language, (byte) 9)
							+ client.examineSuffix + " " + ItemInfo.targetSeparator;
				} else if (NodePool.isEnabled(-1075630504) && ChatFlag.optionCount * -1388493735 > 2) {
					text = FileOpener.describe(HoverTarget.entry, 1802634183);
				} else {
					// The fallback path, which also covers exactly two options: a null hovered
					// entry means no status line at all.
					RankedEntry entry = HoverTarget.entry;
					if (null == entry) {
						return;
					}
					text = FileOpener.describe(entry, -73856192);
					// When model ids resolve, they are turned into image tags appended after the
					// description.
					int[] modelIds = IndexTable.resolveModelIds(entry, 1069697637);
					if (modelIds != null) {
						if (i != -1017825051) {
							return;
						}
						text = text + AbstractRenderer.appendImageTags(modelIds, -1416831490);
					}
				}
				// Example: an option count of 5 appends a colour tag, " / ", the number 3 (count
				// minus two) and the translated options suffix.
				if (ChatFlag.optionCount * -1388493735 > 2) {
					text = text + ModelDecoder2.colorTag(16777215, (byte) 95) + " / "
							+ (-1388493735 * ChatFlag.optionCount - 2)
							+ Constants4.optionsSuffix.translate(client.language, (byte) 9);
				}
				// Text is drawn only when a status component is registered; otherwise the built
				// string is dropped.
				if (null != ChatFlag.statusComponent) {
					if (i != -1017825051) {
						throw new IllegalStateException();
					}
					CacheEntry2 font = ChatFlag.statusComponent.getFont(Assets.fontLoader, client.defaultFont,
							1536452812);
					// If the component yields no font from the shared fonts and
					// client.defaultFont, CacheConfig.b12Entry is used instead.
					if (font == null) {
						if (i != -1017825051) {
							return;
						}
						font = CacheConfig.b12Entry;
					}
					// Lays the text out inside the component's width and height at ChatFlag.textX
					// and textY, using the component's colours and alignment. It passes
					// client.rng, client.colorTable, the icon set and a scratch buffer along.
					font.drawText(text, -1897155375 * ChatFlag.textX, ChatFlag.textY * 1309824757,
							-719017229 * ChatFlag.statusComponent.width,
							ChatFlag.statusComponent.height * 908189925,
							ChatFlag.statusComponent.colour * 2114745659,
							ChatFlag.statusComponent.shadowColor * 433803381,
							ChatFlag.statusComponent.outlineSize * -1003797423,
							2034243359 * ChatFlag.statusComponent.shadowDepth,
							client.rng, 633314033 * Priority.nextId, client.colorTable, CacheConfig.dotModels,
							ConstraintSolver.scratchBuffer, 1465958622);
					// After drawing, the first four entries of client.colorTable, the same array
					// drawText received, are passed to RectangleMarker.markOverlapping.
					RectangleMarker.markOverlapping(client.colorTable[0], client.colorTable[1], client.colorTable[2],
							client.colorTable[3], (short) -30946);
				}
				return;
			}
			if (i != -1017825051) {
				throw new IllegalStateException();
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.at(" + ')');
		}
	}

	/**
	 * Keeps the manager whose listener position every gain computation subtracts from the emitter
	 * position.
	 */
	SpriteAnchorB(EffectManager manager) {
		this.outer = manager;
	}

	/**
	 * Writes the left and right gains for the emitter into out[0] and out[1]. args[0] and args[1]
	 * must be boxed Floats giving the width and height of a box centred on the emitter. out must
	 * have at least two slots.
	 */
	public void compute(Object object, float[] out, Object[] args) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(1608899932);
		float minDistance = emitter.getDistance(-1871734560);
		float maxDistance = emitter.getHeight(-1133510987);
		Point2 listenerPos = this.outer.getCameraPos(-950698345);
		// delta points from the listener to the emitter. Its length decides whether the emitter is
		// heard and how wide the stereo spread is.
		Point2 delta = Point2.subtract(emitterPos, listenerPos);
		float volume = 0.0F;
		int pan = 8192;
		float distance = delta.length();
		float panFraction = 0.0F;
		// Emitters at or beyond maxDistance are silent: volume and panFraction keep their initial
		// 0, so both outputs are 0.
		if (distance < maxDistance) {
			float boxWidth = (Float) args[0];
			float boxHeight = (Float) args[1];
			// Volume is nonzero only when the listener is strictly inside the box around the
			// emitter. On the border or outside, volume stays 0 even within maxDistance.
			if (listenerPos.x > emitterPos.x - boxWidth / 2.0F && listenerPos.x < emitterPos.x + boxWidth / 2.0F
					&& listenerPos.y > emitterPos.y - boxHeight / 2.0F
					&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
				float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
				float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
				float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
				float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
				// Volume fades in from each box edge over maxDistance minus minDistance, and the
				// smaller of the x and y fades wins. Example: a 10 by 10 box, listener 3 units
				// right of the emitter, minDistance 2, maxDistance 6 give edgeX 2, edgeY 5, range
				// 4, so volume is min(0.5, 1) = 0.5. If range is 0, any positive edge distance
				// scales to infinity and clamps to 1.
				float range = maxDistance - minDistance;
				float edgeX = Math.min(distRight, distLeft);
				float edgeY = Math.min(distTop, distBottom);
				volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
						Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
			}

			// With the listener exactly on the emitter there is no direction. panFraction then
			// stays 0, which puts the whole volume on out[0] and none on out[1].
			if (delta.x != 0.0F || delta.y != 0.0F) {
				int angle;
				// Mode 3 takes a float yaw from Hardware.camera and scales it by the same factor
				// as atan2's radians. Other modes subtract AudioConfig.cameraYaw unscaled,
				// treating it as already in 16384-per-turn units.
				if (1225671807 * Transform.mode == 3) {
					float yaw = Hardware.camera.getYaw((byte) 47);
					if (delta.x != 0.0F || 0.0F != delta.y) {
						// angles are in units of 16384 per full turn
						angle = ((int) (-1.0F * yaw * 2607.5945876176133D)
								- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096) & 16383;
						// angle is the emitter bearing relative to the camera, offset by 4096 and
						// masked into 0..16383. Folding values above 8192 mirrors them, so 12288
						// and 4096 give the same pan and angle ends in 0..8192.
						if (angle > 8192) {
							angle = 16384 - angle;
						}

						// spread rises linearly from 8192 at distance 0 to 16384 at distance 4096
						// and stays there beyond. Example: distance 2048 gives 2048 * 2 + 8192 =
						// 12288.
						int spread;
						if (distance <= 0.0F) {
							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
						}

						// Subtraction binds tighter than >>, so the base is (16384 - spread) / 2.
						// Example: spread 12288 gives base 2048; angle 0 gives pan 2048, angle
						// 4096 gives 8192, angle 8192 gives 14336. With spread 8192, pan only
						// covers 4096..12288, so close sources pan less.
						pan = (16384 - spread >> 1) + spread * angle / 8192;
					}

					// 6.1035156E-5 is 1/16384, mapping pan into the 0..1 fraction used by the
					// square roots below.
					panFraction = (float) pan * 6.1035156E-5F;
				} else {
					// Same bearing computation using the integer yaw. Because & binds looser than
					// subtraction, the whole difference is masked into 0..16383.
					angle = -(226938369 * AudioConfig.cameraYaw)
							- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int spread;
					if (distance <= 0.0F) {
						spread = 8192;
					} else if (distance >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
					}

					pan = (16384 - spread >> 1) + angle * spread / 8192;
					panFraction = (float) pan * 6.1035156E-5F;
				}
			}
		}

		// Equal-power panning: left is volume * sqrt(1 - f) and right is volume * sqrt(f), so
		// left² + right² = volume². Example: pan 2048 gives f 0.125, left about 0.935 * volume and
		// right about 0.354 * volume.
		out[0] = (float) (pan < 0 ? volume : volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
	}

	/**
	 * Same gains as compute for the same emitter, args and camera state.
	 */
	public void apply(Object object, float[] out, Object[] args) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(987050264);
		float minDistance = emitter.getDistance(-185149375);
		float maxDistance = emitter.getHeight(-1739284378);
		Point2 listenerPos = this.outer.getCameraPos(-1265772101);
		Point2 delta = Point2.subtract(emitterPos, listenerPos);
		float volume = 0.0F;
		int pan = 8192;
		float distance = delta.length();
		float panFraction = 0.0F;
		// Out of range or outside the box, both outputs end up 0, exactly as in compute.
		if (distance < maxDistance) {
			float boxWidth = (Float) args[0];
			float boxHeight = (Float) args[1];
			if (listenerPos.x > emitterPos.x - boxWidth / 2.0F && listenerPos.x < emitterPos.x + boxWidth / 2.0F
					&& listenerPos.y > emitterPos.y - boxHeight / 2.0F
					&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
				float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
				float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
				float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
				float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
				float range = maxDistance - minDistance;
				float edgeX = Math.min(distRight, distLeft);
				float edgeY = Math.min(distTop, distBottom);
				volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
						Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
			}

			if (delta.x != 0.0F || delta.y != 0.0F) {
				int angle;
				// Only the yaw source differs between the two branches; the spread and pan
				// formulas are the same as in compute.
				if (1225671807 * Transform.mode == 3) {
					float yaw = Hardware.camera.getYaw((byte) 32);
					if (delta.x != 0.0F || 0.0F != delta.y) {
						angle = ((int) (-1.0F * yaw * 2607.5945876176133D)
								- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096) & 16383;
						if (angle > 8192) {
							angle = 16384 - angle;
						}

						int spread;
						if (distance <= 0.0F) {
							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
						}

						pan = (16384 - spread >> 1) + spread * angle / 8192;
					}

					panFraction = (float) pan * 6.1035156E-5F;
				} else {
					angle = -(226938369 * AudioConfig.cameraYaw)
							- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int spread;
					if (distance <= 0.0F) {
						spread = 8192;
					} else if (distance >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
					}

					pan = (16384 - spread >> 1) + angle * spread / 8192;
					panFraction = (float) pan * 6.1035156E-5F;
				}
			}
		}

		out[0] = (float) (pan < 0 ? volume : volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
	}

	/**
	 * Same gains as compute; the volume fade, bearing fold and equal-power split are unchanged.
	 */
	public void update(Object object, float[] out, Object[] args) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(1551639372);
		float minDistance = emitter.getDistance(-994691300);
		float maxDistance = emitter.getHeight(-1759372555);
		Point2 listenerPos = this.outer.getCameraPos(-1962391172);
		Point2 delta = Point2.subtract(emitterPos, listenerPos);
		float volume = 0.0F;
		int pan = 8192;
		float distance = delta.length();
		float panFraction = 0.0F;
		// args is read only inside this range test, so an out-of-range emitter never casts args[0]
		// or args[1].
		if (distance < maxDistance) {
			float boxWidth = (Float) args[0];
			float boxHeight = (Float) args[1];
			if (listenerPos.x > emitterPos.x - boxWidth / 2.0F && listenerPos.x < emitterPos.x + boxWidth / 2.0F
					&& listenerPos.y > emitterPos.y - boxHeight / 2.0F
					&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
				float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
				float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
				float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
				float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
				float range = maxDistance - minDistance;
				float edgeX = Math.min(distRight, distLeft);
				float edgeY = Math.min(distTop, distBottom);
				volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
						Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
			}

			if (delta.x != 0.0F || delta.y != 0.0F) {
				int angle;
				if (1225671807 * Transform.mode == 3) {
					float yaw = Hardware.camera.getYaw((byte) 1);
					if (delta.x != 0.0F || 0.0F != delta.y) {
						angle = ((int) (-1.0F * yaw * 2607.5945876176133D)
								- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096) & 16383;
						if (angle > 8192) {
							angle = 16384 - angle;
						}

						int spread;
						if (distance <= 0.0F) {
							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
						}

						pan = (16384 - spread >> 1) + spread * angle / 8192;
					}

					panFraction = (float) pan * 6.1035156E-5F;
				} else {
					angle = -(226938369 * AudioConfig.cameraYaw)
							- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int spread;
					if (distance <= 0.0F) {
						spread = 8192;
					} else if (distance >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
					}

					pan = (16384 - spread >> 1) + angle * spread / 8192;
					panFraction = (float) pan * 6.1035156E-5F;
				}
			}
		}

		out[0] = (float) (pan < 0 ? volume : volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
	}

	/**
	 * Same gains as compute for identical inputs and camera state.
	 */
	public void evaluate(Object object, float[] out, Object[] args) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(-638415865);
		float minDistance = emitter.getDistance(1017749993);
		float maxDistance = emitter.getHeight(-1532782866);
		Point2 listenerPos = this.outer.getCameraPos(-2076516552);
		Point2 delta = Point2.subtract(emitterPos, listenerPos);
		float volume = 0.0F;
		int pan = 8192;
		float distance = delta.length();
		float panFraction = 0.0F;
		// As in compute, panFraction is only reassigned inside this block, so silent emitters
		// leave both outputs at 0.
		if (distance < maxDistance) {
			float boxWidth = (Float) args[0];
			float boxHeight = (Float) args[1];
			if (listenerPos.x > emitterPos.x - boxWidth / 2.0F && listenerPos.x < emitterPos.x + boxWidth / 2.0F
					&& listenerPos.y > emitterPos.y - boxHeight / 2.0F
					&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
				float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
				float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
				float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
				float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
				float range = maxDistance - minDistance;
				float edgeX = Math.min(distRight, distLeft);
				float edgeY = Math.min(distTop, distBottom);
				volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
						Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
			}

			if (delta.x != 0.0F || delta.y != 0.0F) {
				int angle;
				if (1225671807 * Transform.mode == 3) {
					float yaw = Hardware.camera.getYaw((byte) 50);
					if (delta.x != 0.0F || 0.0F != delta.y) {
						angle = ((int) (-1.0F * yaw * 2607.5945876176133D)
								- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096) & 16383;
						if (angle > 8192) {
							angle = 16384 - angle;
						}

						int spread;
						if (distance <= 0.0F) {
							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
						}

						pan = (16384 - spread >> 1) + spread * angle / 8192;
					}

					panFraction = (float) pan * 6.1035156E-5F;
				} else {
					angle = -(226938369 * AudioConfig.cameraYaw)
							- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int spread;
					if (distance <= 0.0F) {
						spread = 8192;
					} else if (distance >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
					}

					pan = (16384 - spread >> 1) + angle * spread / 8192;
					panFraction = (float) pan * 6.1035156E-5F;
				}
			}
		}

		out[0] = (float) (pan < 0 ? volume : volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
	}

	/**
	 * Same gains as compute; keep it in step with the other entry points when the formula changes.
	 */
	public void calculate(Object object, float[] out, Object[] args) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(1695765421);
		float minDistance = emitter.getDistance(-219432941);
		float maxDistance = emitter.getHeight(-838513904);
		Point2 listenerPos = this.outer.getCameraPos(-2015198258);
		Point2 delta = Point2.subtract(emitterPos, listenerPos);
		float volume = 0.0F;
		int pan = 8192;
		float distance = delta.length();
		float panFraction = 0.0F;
		// args must hold at least two boxed Floats whenever the emitter is within maxDistance;
		// otherwise the cast or index fails.
		if (distance < maxDistance) {
			float boxWidth = (Float) args[0];
			float boxHeight = (Float) args[1];
			if (listenerPos.x > emitterPos.x - boxWidth / 2.0F && listenerPos.x < emitterPos.x + boxWidth / 2.0F
					&& listenerPos.y > emitterPos.y - boxHeight / 2.0F
					&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
				float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
				float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
				float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
				float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
				float range = maxDistance - minDistance;
				float edgeX = Math.min(distRight, distLeft);
				float edgeY = Math.min(distTop, distBottom);
				volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
						Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
			}

			if (delta.x != 0.0F || delta.y != 0.0F) {
				int angle;
				if (1225671807 * Transform.mode == 3) {
					float yaw = Hardware.camera.getYaw((byte) -94);
					if (delta.x != 0.0F || 0.0F != delta.y) {
						angle = ((int) (-1.0F * yaw * 2607.5945876176133D)
								- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096) & 16383;
						if (angle > 8192) {
							angle = 16384 - angle;
						}

						int spread;
						if (distance <= 0.0F) {
							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
						}

						pan = (16384 - spread >> 1) + spread * angle / 8192;
					}

					panFraction = (float) pan * 6.1035156E-5F;
				} else {
					angle = -(226938369 * AudioConfig.cameraYaw)
							- (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
					if (angle > 8192) {
						angle = 16384 - angle;
					}

					int spread;
					if (distance <= 0.0F) {
						spread = 8192;
					} else if (distance >= 4096.0F) {
						spread = 16384;
					} else {
						spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
					}

					pan = (16384 - spread >> 1) + angle * spread / 8192;
					panFraction = (float) pan * 6.1035156E-5F;
				}
			}
		}

		out[0] = (float) (pan < 0 ? volume : volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
	}

	/**
	 * Same gains as compute, gated by the check value i. Any other value either returns early,
	 * leaving out untouched, or throws IllegalStateException, depending on the branch reached.
	 * Runtime exceptions such as a failed cast are rethrown wrapped.
	 */
	@Override
	public void onUpdate(Object object, float[] out, Object[] args, int i) {
		try {
			MovementController emitter = (MovementController) object;
			Point2 emitterPos = emitter.getRoute(1778541489);
			float minDistance = emitter.getDistance(-549971318);
			float maxDistance = emitter.getHeight(-663440780);
			Point2 listenerPos = this.outer.getCameraPos(-1846667729);
			Point2 delta = Point2.subtract(emitterPos, listenerPos);
			float volume = 0.0F;
			int pan = 8192;
			float distance = delta.length();
			float panFraction = 0.0F;
			if (distance < maxDistance) {
				float boxWidth = (Float) args[0];
				float boxHeight = (Float) args[1];
				// The box test is split so the check value can be tested between comparisons. With
				// the expected value the combined condition equals the one in compute.
				if (listenerPos.x > emitterPos.x - boxWidth / 2.0F) {
					if (i != 1117839526) {
						return;
					}

					if (listenerPos.x < emitterPos.x + boxWidth / 2.0F && listenerPos.y > emitterPos.y - boxHeight / 2.0F
							&& listenerPos.y < emitterPos.y + boxHeight / 2.0F) {
						if (i != 1117839526) {
							return;
						}

						float distRight = Math.abs(listenerPos.x - (emitterPos.x + boxWidth / 2.0F));
						float distLeft = Math.abs(listenerPos.x - (emitterPos.x - boxWidth / 2.0F));
						float distTop = Math.abs(listenerPos.y - (emitterPos.y + boxHeight / 2.0F));
						float distBottom = Math.abs(listenerPos.y - (emitterPos.y - boxHeight / 2.0F));
						float range = maxDistance - minDistance;
						float edgeX = Math.min(distRight, distLeft);
						float edgeY = Math.min(distTop, distBottom);
						volume = Math.min(Math.min(Math.max(1.0F / range * edgeX, 0.0F), 1.0F),
								Math.min(Math.max(edgeY * (1.0F / range), 0.0F), 1.0F));
					}
				}

				// With the expected check value none of these guards fire, and the bearing and
				// spread steps follow compute exactly.
				if (delta.x == 0.0F && i != 1117839526) {
					throw new IllegalStateException();
				}

				if (delta.x != 0.0F || delta.y != 0.0F) {
					int angle;
					if (1225671807 * Transform.mode == 3) {
						float yaw = Hardware.camera.getYaw((byte) -26);
						if (delta.x != 0.0F || 0.0F != delta.y) {
							if (delta.x == 0.0F && i != 1117839526) {
								throw new IllegalStateException();
							}

							angle = ((int) (-1.0F * yaw * 2607.5945876176133D) - (int) (Math.atan2(delta.x
									, delta.y) * 2607.5945876176133D) - 4096) & 16383;
							if (angle > 8192) {
								if (i != 1117839526) {
									return;
								}

								angle = 16384 - angle;
							}

							int spread;
							if (distance <= 0.0F) {
								spread = 8192;
							} else if (distance >= 4096.0F) {
								if (i != 1117839526) {
									throw new IllegalStateException();
								}

								spread = 16384;
							} else {
								spread = (int) (distance * 8192.0F / 4096.0F + 8192.0F);
							}

							pan = (16384 - spread >> 1) + spread * angle / 8192;
						}

						panFraction = (float) pan * 6.1035156E-5F;
					} else {
						angle = -(226938369 * AudioConfig.cameraYaw) - (int) (Math.atan2(delta.x, delta.y)
								* 2607.5945876176133D) - 4096 & 16383;
						if (angle > 8192) {
							if (i != 1117839526) {
								return;
							}

							angle = 16384 - angle;
						}

						int spread;
						if (distance <= 0.0F) {
							if (i != 1117839526) {
								return;
							}

							spread = 8192;
						} else if (distance >= 4096.0F) {
							spread = 16384;
						} else {
							spread = (int) (8192.0F * distance / 4096.0F + 8192.0F);
						}

						pan = (16384 - spread >> 1) + angle * spread / 8192;
						panFraction = (float) pan * 6.1035156E-5F;
					}
				}
			} else if (i != 1117839526) {
				throw new IllegalStateException();
			}

			// The left gain is computed in its own statement, but with the same formula as
			// compute: volume * sqrt(1 - panFraction).
			double left;
			if (pan < 0) {
				if (i != 1117839526) {
					return;
				}
				left = volume;
			} else {
				left = volume * Math.sqrt((double) (1.0F - panFraction));
			}
			out[0] = (float) left;
			out[1] = (float) (pan < 0 ? -volume : volume * Math.sqrt((double) panFraction));
		} catch (RuntimeException runtimeexception) {
			// Failures are rethrown through MapRegionLoader.wrapException with a tag string, as in
			// drawStatusText.
			throw MapRegionLoader.wrapException(runtimeexception, "eu.o(" + ')');
		}
	}

	/**
	 * Stores handler in the static PendingState.handler, replacing whatever was there before.
	 */
	public static void setPendingState(NetworkHandler handler, int i) {
		try {
			PendingState.handler = handler;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.o(" + ')');
		}
	}

	/**
	 * Returns a new three-element array on every call, in the order ONE, TWO, NONE, so a caller
	 * may change it without affecting later calls.
	 */
	public static StepKind[] getModes(int i) {
		try {
			return new StepKind[] { StepKind.ONE, StepKind.TWO, StepKind.NONE };
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.o(" + ')');
		}
	}

	/**
	 * Invokes the listener of the state's active frame: secondaryFrame when state.secondary is
	 * set, otherwise primaryFrame. In the secondary case, a script value at or above 131929785
	 * returns without invoking anything. A null active frame causes a NullPointerException, which
	 * the catch wraps.
	 */
	static final void fireListener(ScriptState state, int script) {
		try {
			ScriptFrame overriden = null;
			if (state.secondary) {
				if (script >= 131929785) {
					return;
				}
				overriden = state.secondaryFrame;
			} else {
				overriden = state.primaryFrame;
			}
			ScriptFrame activeFrame = overriden;
			RenderLoop.invokeListener(activeFrame.widget, activeFrame.widgetList, state, (byte) -60);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.fg(" + ')');
		}
	}

	/**
	 * Stores the size of the active frame's widget into the state's int stack, choosing the frame
	 * as fireListener does. In the secondary case, a check other than 1 throws before anything is
	 * written.
	 */
	static final void pushSize(ScriptState state, byte check) {
		try {
			ScriptFrame overriden = null;
			if (state.secondary) {
				if (check != 1) {
					throw new IllegalStateException();
				}
				overriden = state.secondaryFrame;
			} else {
				overriden = state.primaryFrame;
			}
			ScriptFrame activeFrame = overriden;
			Widget component = activeFrame.widget;
			// intStackSize is adjusted in place before it is scaled into an index, and the write
			// lands one slot below that index. An index outside intStack throws
			// ArrayIndexOutOfBoundsException, which the catch wraps.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = component.size * -1553013889;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.pq(" + ')');
		}
	}

	/**
	 * Stores the value read from the current record of RecordReader.sharedReader into the state's
	 * int stack. It uses the same in-place adjustment of intStackSize as pushSize.
	 */
	static final void pushIntResult(ScriptState state, int script) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.current
					.getValue(-816703655);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "eu.aov(" + ')');
		}
	}

	public static ArchiveStore sharedState;
	/**
	 * The listener-position source for every gain computation, assigned once by the constructor.
	 */
	final EffectManager outer;

	/** The step kinds (StepKind.allValues), under the name the config decoder looks a kind up in. */
	public static StepKind[] getAnchors(int guard) {
		return StepKind.allValues();
	}

   // Script op 254: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp254(ScriptState state, int guard) {
      throw new AbsentScriptOp(254);
   }

   // Script op 1081: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1081(ScriptState state, int guard) {
      throw new AbsentScriptOp(1081);
   }
}
