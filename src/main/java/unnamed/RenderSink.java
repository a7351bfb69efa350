/*
 * Declares setters for the bounds, position, colour, visibility, enabled and locked state of a
 * render target.
 */
package unnamed;

public interface RenderSink {
	public void setBounds(int x, int y, int width, int height);

	public void setEnabled(boolean flag, int value);

	public void setVisible(boolean flag);

	public void setColor(int r, int g, int b);

	public void setPosition(int x, int y, int z);

	public void setLocked(boolean flag);
}
