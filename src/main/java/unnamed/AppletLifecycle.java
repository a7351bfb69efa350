/*
 * Declares the callbacks an implementer must supply, none returning a value: four take the hosting
 * Applet, three take a Graphics to draw on, and the rest take no arguments.
 */
package unnamed;

import java.applet.Applet;
import java.awt.Graphics;

public interface AppletLifecycle {
	void bindApplet(Applet applet);
	void paint(Graphics g);
	void prepare();
	void stop();
	void destroy();
	void start();
	void resetState();
	void attachApplet(Applet applet);
	void init();
	void supplyApplet(Applet applet);
	void load();
	void process();
	void unload();
	void reportError();
	void update(Graphics g);
	void tick();
	void flushBuffers();
	void detachApplet(Applet applet);
	void pause();
	void drawOverlay(Graphics g);
	void resume();


	void onFocusLost();
}
