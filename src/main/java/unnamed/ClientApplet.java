package unnamed;

import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * The applet shell: the window the program runs in, its canvas, the game thread and the frame
 * counting. Logic runs at a fixed tick (nanoTickMs); the passes of the loop in each second give
 * frameCount, the time the last one took frameTime.
 */
public abstract class ClientApplet extends Applet implements Runnable, FocusListener {

	/** Frames in the last second, read as frameCount * -2111501311. */
	static int frameCount;
	/** Milliseconds the last frame took, read as frameTime * -1731973691. */
	static int frameTime;
	/** Nanoseconds per logic tick, read as nanoTickMs * -6019249319442745853L. */
	static long nanoTickMs = 20000000L * 3548912307486483627L;

	Frame frame;
	Canvas canvas;
	/** Set when the window's size changes; the next logic tick past loading lays the canvas out again. */
	static volatile boolean resized;
	volatile boolean stopped;
	Thread thread;

	/** Sets up the program's own state before the first tick. */
	abstract void startUp();

	/** One logic tick. */
	abstract void doLogic();

	/** The program's end, once the game thread has stopped: what it keeps running or open ends. */
	void shutDown() {
	}

	/** One frame, elapsed milliseconds after the last; a shell with nothing to draw leaves it empty. */
	void doDraw(long elapsed) {
	}

	/**
	 * Puts this applet in a window of its own, width by height, answering getParameter from
	 * params; the code base is http://HOST:PORT/, HOST the parameter "host" or this machine, PORT the
	 * parameter "web" or 7000+world: the web server of the world in the local environment the start
	 * sets, which the news comes from too.
	 */
	final void startApplet(final Properties params, int width, int height) throws MalformedURLException {
		int world = Integer.parseInt(params.getProperty("world", "0"));
		final URL base = new URL("http", params.getProperty("host", "localhost"), Integer.parseInt(params.getProperty("web", "" + (7000 + world))), "/");
		setStub(new AppletStub() {
			public boolean isActive() {
				return !stopped;
			}

			public URL getDocumentBase() {
				return base;
			}

			public URL getCodeBase() {
				return base;
			}

			public String getParameter(String name) {
				return params.getProperty(name);
			}

			public java.applet.AppletContext getAppletContext() {
				return new ShellContext();
			}

			public void appletResize(int w, int h) {
			}
		});
		frame = new Frame("client");
		// The canvas is the frame's own, placed in the frame's coordinates inside its insets, as
		// the window's layout places it (WindowManager.layoutWindow); the applet is not shown.
		frame.setLayout(null);
		setSize(width, height);
		frame.setSize(width, height);
		frame.setVisible(true);
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(width + insets.left + insets.right, height + insets.top + insets.bottom);
		frame.setLocationRelativeTo(null);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				destroy();
				frame.dispose();
			}
		});
		frame.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentResized(java.awt.event.ComponentEvent e) {
				resized = true;
			}
		});
		ProfileDefaults.frame = frame;
		init();
		frame.add(canvas);
		canvas.setLocation(insets.left, insets.top);
		start();
	}

	public void init() {
		AppletHolder.applet = this;
		WrappedException.applet = this;
		AppletContext.applet = this;
		BaseCameraWidget.applet = this;
		setBackground(Color.black);
		setLayout(null);
		canvas = new Canvas();
		canvas.setSize(getWidth(), getHeight());
		canvas.addFocusListener(this);
		add(canvas);
		ModelCache2.canvas = canvas;
		KeyBinding.keyMap = DisplayMode.createView(canvas, 0);
		ScriptOps8.defaultRegistry = new ComponentMouseInput(canvas, false);
		client.appletX = getWidth() * 1751055185;
		client.appletY = getHeight() * 1436072459;
	}

	public void start() {
		stopped = false;
		if (thread == null) {
			thread = new Thread(this, "client");
			thread.start();
		}
	}

	public void stop() {
		stopped = true;
	}

	/** Stops the game thread, waits for it to end, then ends the program (shutDown). */
	public void destroy() {
		stop();
		Thread running = thread;
		if (running != null) {
			try {
				running.join();
			} catch (InterruptedException e) {
			}
		}
		shutDown();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		client.fullRedraw = true;
	}

	public void focusGained(FocusEvent e) {
		client.hasFocus = true;
		client.fullRedraw = true;
	}

	public void focusLost(FocusEvent e) {
		client.hasFocus = false;
	}

	/** The game thread: a failure that ends it is reported, as the program's other threads report theirs. */
	public void run() {
		try {
			startUp();
			runTicks();
		} catch (Exception e) {
			UpdateDecoder.reportError(null, e, 1249775376);
		}
		thread = null;
	}

	/** The logic ticks at the tick rate, a frame after them, and the frame count, until the applet stops. */
	void runTicks() {
		long next = System.nanoTime();
		long second = next;
		long lastFrame = next;
		int frames = 0;
		while (!stopped) {
			long passStart = System.nanoTime();
			long tick = nanoTickMs * -6019249319442745853L;
			while (System.nanoTime() - next >= 0) {
				doLogic();
				next += tick;
			}
			doDraw((passStart - lastFrame) / 1000000L);
			lastFrame = passStart;
			frames++;
			frameTime = (int) ((System.nanoTime() - passStart) / 1000000L) * 693291277;
			if (passStart - second >= 1000000000L) {
				frameCount = frames * 912978945;
				frames = 0;
				second = passStart;
			}
			long wait = next - System.nanoTime();
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
				} catch (InterruptedException e) {
					stopped = true;
				}
			}
		}
	}

	/** The browser side of a window of its own: documents open in the desktop's browser. */
	static final class ShellContext implements java.applet.AppletContext {
		public java.applet.AudioClip getAudioClip(URL url) {
			return null;
		}

		public java.awt.Image getImage(URL url) {
			return java.awt.Toolkit.getDefaultToolkit().getImage(url);
		}

		public Applet getApplet(String name) {
			return null;
		}

		public java.util.Enumeration<Applet> getApplets() {
			return java.util.Collections.enumeration(java.util.Collections.<Applet>singletonList(AppletHolder.applet));
		}

		public void showDocument(URL url) {
			showDocument(url, "_blank");
		}

		public void showDocument(URL url, String target) {
			try {
				if (Desktop.isDesktopSupported()) {
					Desktop.getDesktop().browse(url.toURI());
				}
			} catch (Exception e) {
				// no browser to open it in
			}
		}

		public void showStatus(String status) {
		}

		public void setStream(String key, java.io.InputStream stream) {
		}

		public java.io.InputStream getStream(String key) {
			return null;
		}

		public java.util.Iterator<String> getStreamKeys() {
			return java.util.Collections.<String>emptyIterator();
		}
	}
}
