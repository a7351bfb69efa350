/*
 * Wraps an int array with a width and height as a BufferBase, and also holds two static helpers: a
 * script op that writes a flag into ScriptState.intStack, and a routine that places a map icon
 * inside a widget or, when the icon falls outside, draws a rotated sprite at the widget's edge.
 * The size fields are stored multiplied by one constant, and every size getter multiplies by
 * another before returning. flush and dispose do nothing.
 */
package unnamed;

public class IntGrid implements BufferBase {

	final int width;
	final int height;

	/**
	 * Backing array: the two-argument constructor sizes it to width * height, while the
	 * three-argument one keeps the array it is handed, with no length check.
	 */
	final int[] values;

	IntGrid(int height, int width, int[] values) {
		try {
			this.height = 578142047 * height;
			this.width = width * 377795453;
			this.values = values;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.<init>(" + ')');
		}
	}

	@Override
	public int getBufferWidth() {
		// getBufferWidth, getViewWidth, getWidth and getStride all return this same product, so
		// the stride always equals the width here.
		return this.width * -117465643;
	}

	@Override
	public void flush() {
		try {
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.t(" + ')');
		}
	}

	@Override
	public int getHeight() {
		try {
			return this.height * 1726504095;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.o(" + ')');
		}
	}

	@Override
	public int getBufferHeight() {
		// getHeight, getBufferHeight and getViewHeight all return the same product.
		return this.height * 1726504095;
	}

	@Override
	public int getViewHeight() {
		return this.height * 1726504095;
	}

	@Override
	public int getViewWidth() {
		return this.width * -117465643;
	}

	@Override
	public int getWidth() {
		try {
			return this.width * -117465643;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.a(" + ')');
		}
	}

	@Override
	public int getStride() {
		return this.width * -117465643;
	}

	@Override
	public void dispose() {
	}

	IntGrid(int height, int width) {
		this(height, width, new int[width * height]);
	}

	static final void opGetMemberFlag(ScriptState state, int check) {
		try {
			boolean result = true;
			// Only debug mode can change the result. With check at or above -943554248 the op
			// returns before writing anything; otherwise a non-null value from invokeByKey
			// replaces the default of true. Any Throwable from that call is dropped, which leaves
			// true.
			if (client.debugMode) {
				if(check >= -943554248)return;
				try {
					Object value = ScriptOp.opSix.invokeByKey(-326185068);
					if (null != value) {
						if(check >= -943554248)return;
						result = (boolean) value;
					}
				} catch (Throwable e) {
				}
			}

			// Writes 1 or 0 at the slot indexed from the adjusted intStackSize; outside debug mode
			// this is always 1.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = result ? 1 : 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.asa(" + ')');
		}
	}

	/*
	 * Draws a map icon, or an edge arrow pointing at it when it lies outside the widget.
	 */
	static void drawMapIcon(Widget widget, RangeTable range, int x, int y, int dx, int dy, int iconIndex, long maxDistSq) {
		try {
			long distSq = dx * dx + dy * dy;
			if (distSq > maxDistSq) {
				return;
			}

			int angle;
			// The yaw is chosen one of three ways by Transform.mode, and each result is masked
			// with 16383 so it stays within 0..16383 for the Trig tables.
			if (Transform.mode * 1225671807 == 3) {
				angle = (int) (Hardware.mapCamera.getRotation((byte) 23) * 2607.5945876176133) + client.cameraYawBase * -301202637 & 16383;
			} else if (1225671807 * Transform.mode == 2) {
				angle = (int) client.cameraYaw2 & 16383;
			} else {
				angle = client.cameraYawBase * -301202637 + (int) client.cameraYaw2 & 16383;
			}

			int sin = Trig.sine[angle];
			int cos = Trig.cosine[angle];
			// Outside mode 2 the factors shrink as the zoom term grows, following sin * 256 /
			// (zoom + 256): a zoom term of 256 halves them, and 0 leaves them as they are.
			if (1225671807 * Transform.mode != 2) {
				sin = sin * 256 / (client.cameraZoom2 * -703526097 + 256);
				cos = 256 * cos / (client.cameraZoom2 * -703526097 + 256);
			}
			int rotatedX = sin * dy + cos * dx >> 14;
			// rotatedY is subtracted from the centre row below, so a positive value moves the icon
			// up the widget.
			int rotatedY = dy * cos - dx * sin >> 14;
			Cell frame = FrameSlot.icons[iconIndex];
			int iconWidth = frame.getWidth();
			int iconHeight = frame.getHeight();
			// The icon is centred horizontally on the point, and its bottom edge sits on the point
			// because screenY subtracts the whole iconHeight.
			int screenX = rotatedX + -719017229 * widget.width / 2 - iconWidth / 2;
			int screenRight = screenX + iconWidth;
			int screenY = widget.height * 908189925 / 2 + -rotatedY - iconHeight;
			int screenBottom = screenY + iconHeight;
			boolean drawArrow;
			// With a RangeTable the icon counts as visible only if all four corners lie inside it.
			// Without one it must fit the widget, allowing half the icon width beyond each side
			// and a full icon height above the top, but nothing below the bottom.
			if (range != null) {
				drawArrow = range.contains(screenX, screenY, 2063021500) && range.contains(screenRight, screenY, 2063021500)
						&& range.contains(screenX, screenBottom, 2063021500) && range.contains(screenRight, screenBottom, 2063021500);
			} else {
				int marginY = iconHeight;
				int marginX = iconWidth / 2;
				drawArrow = screenY > -marginY && screenBottom < 908189925 * widget.height
						&& screenX > -marginX && screenRight < -719017229 * widget.width + marginX;
			}
			// From here on drawArrow is true when the icon is not fully visible.
			drawArrow = !drawArrow;

			if (drawArrow) {
				double angleToIcon = Math.atan2(rotatedX, rotatedY);
				double absAngle = Math.atan2(Math.abs(rotatedX), Math.abs(rotatedY));
				double cornerAngle = Math.atan2((double) (widget.width * -719017229 / 2),
						(double) (908189925 * widget.height / 2));
				int padding = 0;
				double offset = 0.0D;

				double edgeAngle;
				int edgeDistance;
				// The ray from the centre meets the top or bottom edge when its angle from
				// vertical is below the corner angle, and a side edge otherwise. If the widget's
				// width and height terms both read 200, cornerAngle is pi/4; an icon straight
				// ahead (rotatedX 0, rotatedY 50) gives absAngle 0 and a half-height of 100.
				if (absAngle < cornerAngle) {
					edgeAngle = 1.5707963267948966D - angleToIcon;
					
					edgeDistance = widget.height * 908189925 / 2;
				} else {
					edgeAngle = angleToIcon;
					
					edgeDistance = -719017229 * widget.width / 2;
				}
				// The distance to the edge along the ray is the half-size divided by
				// sin(edgeAngle), made positive. Straight ahead, edgeAngle is pi/2 and the
				// distance stays 100; at the corner of that 200 by 200 widget (angle pi/4) the
				// side branch runs and gives 100 / sin(pi/4), truncated to 141.
				edgeDistance = Math.abs((int) (-((double) edgeDistance * Math.sin(1.5707963267948966D) / Math.sin(edgeAngle))));
				// The last argument turns angleToIcon into a negated fraction of 65535 per full
				// turn. An icon directly right (angleToIcon pi/2) gives (int)(65535 * -0.25) =
				// -16383, and straight ahead gives 0.
				AssetCache.cachedSprites[iconIndex].drawRotated(
						(float) offset + (x + widget.width * -719017229 / 2.0F), y + 908189925 * widget.height / 2.0F - (float) offset,
						(float) AssetCache.cachedSprites[iconIndex].getWidth() / 2.0F, edgeDistance, 4096,
						(int) (65535.0 * (-angleToIcon / 6.283185307179586D)));
			} else if (range != null) {
				// A visible icon is drawn through drawMasked with the RangeTable's owner and the
				// origin when a range is given; otherwise it is drawn directly.
				frame.drawMasked(x + screenX, y + screenY, range.owner, x, y);
			} else {
				frame.draw(x + screenX, y + screenY);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "at.z(" + ')');
		}
	}
}
