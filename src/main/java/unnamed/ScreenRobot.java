/*
 * Wraps a java.awt.Robot to move the pointer and sets a component's cursor from raw ARGB pixels,
 * rethrowing runtime exceptions through ErrorWrapper with a method tag.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class ScreenRobot {
	
	Robot robot;
	
	public void setcustomcursor(Component component, int[] pixels, int width, int height, Point hotspot) {
		try {
			if(null != pixels) {
				// pixels must hold at least width*height ARGB ints, read row by row with a scan
				// width equal to width; null pixels reset the component to its parent's cursor.
				BufferedImage b = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				b.setRGB(0, 0, width, height, pixels, 0, width);
				Toolkit toolkit = component.getToolkit();
				Cursor cursor = toolkit.createCustomCursor(b, hotspot, null);
				component.setCursor(cursor);
			}
			else
				component.setCursor(null);
		}catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pu.setcustomcursor(" + ')');
		}
	}
	
	public void movemouse(int x, int y) {
		try {
			robot.mouseMove(x, y);
		}catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pu.movemouse(" + ')');
		}
	}
	
	public ScreenRobot() throws Exception {
		try {
			// new Robot() can throw the checked AWTException, which leaves through the throws
			// clause unwrapped.
			robot = new Robot();
		}catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, "pu.<init>(" + ')');
		}
	}
	
}
