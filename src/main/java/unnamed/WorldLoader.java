/*
 * Draws a horizontal progress bar for a ModelLocation target onto the shared ActionDispatcher
 * canvas. Frame hooks draw an outer box using the location's secondValue and an inner box using 0,
 * while fill hooks split the inner width between a part using firstValue, sized by
 * progressPercent, and a remainder using 0. Each group of overrides shares one body, so any hook
 * the base class invokes gives the same output. The target must be a ModelLocation, or the casts
 * throw.
 */
package unnamed;

public class WorldLoader extends ProgressOverlay {
	@Override
	void drawBar(boolean overlay, int x, int y) {
		// The outer box spans x-2 to x+sizeX+2 and y to y+sizeY+2. The inner box spans x-1 to
		// x+sizeX+1 and y+1 to y+sizeY+1, which leaves a one-pixel ring of the outer box on every
		// side.
		ActionDispatcher.canvas.drawBox(x - 2, y, 4 + this.state.width * 176292697,
				2 + 687155521 * this.state.depth, ((ModelLocation) this.state).secondValue * -107189265,
				0);
		ActionDispatcher.canvas.drawBox(x - 1, y + 1, 176292697 * this.state.width + 2,
				687155521 * this.state.depth, 0, 0);
	}

	WorldLoader(ArchiveStore firstStore, ArchiveStore secondStore, ModelLocation location) {
		super(firstStore, secondStore, location);
	}

	@Override
	void drawBackground(boolean overlay, int x, int y, byte drawInfo) {
		try {
			ActionDispatcher.canvas.drawBox(x - 2, y, 4 + this.state.width * 176292697,
					2 + 687155521 * this.state.depth, ((ModelLocation) this.state).secondValue * -107189265,
					0);
			ActionDispatcher.canvas.drawBox(x - 1, y + 1, 176292697 * this.state.width + 2,
					687155521 * this.state.depth, 0, 0);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acm.v()");
		}
	}

	@Override
	void updateIcon(boolean overlay, int x, int y) {
		// Progress is scaled by 10000 and multiplied before dividing to keep the fraction, so 2500
		// on a width of 200 gives 50 pixels.
		int progress = this.progressPercent(115528451) * (176292697 * this.state.width) / 10000;
		ActionDispatcher.canvas.drawBoxAlt(x, 2 + y, progress,
				687155521 * this.state.depth - 2, -424256439 * ((ModelLocation) this.state).firstValue, 0);
		// The remainder starts where the filled part ends and covers sizeX-progress, so the two
		// boxes together always span exactly sizeX, inset 2 pixels from the top.
		ActionDispatcher.canvas.drawBoxAlt(progress + x, y + 2, 176292697 * this.state.width - progress,
				687155521 * this.state.depth - 2, 0, 0);
	}

	@Override
	void updateFrame(boolean overlay, int x, int y) {
		ActionDispatcher.canvas.drawBox(x - 2, y, 4 + this.state.width * 176292697,
				2 + 687155521 * this.state.depth, ((ModelLocation) this.state).secondValue * -107189265,
				0);
		ActionDispatcher.canvas.drawBox(x - 1, y + 1, 176292697 * this.state.width + 2,
				687155521 * this.state.depth, 0, 0);
	}

	@Override
	void updateText(boolean overlay, int x, int y) {
		int percent = this.progressPercent(1457572235) * (176292697 * this.state.width) / 10000;
		ActionDispatcher.canvas.drawBoxAlt(x, 2 + y, percent, 687155521 * this.state.depth - 2,
				-424256439 * ((ModelLocation) this.state).firstValue, 0);
		ActionDispatcher.canvas.drawBoxAlt(percent + x, y + 2, 176292697 * this.state.width - percent,
				687155521 * this.state.depth - 2, 0, 0);
	}

	@Override
	void updateBorder(boolean overlay, int x, int y) {
		ActionDispatcher.canvas.drawBox(x - 2, y, 4 + this.state.width * 176292697,
				2 + 687155521 * this.state.depth, ((ModelLocation) this.state).secondValue * -107189265,
				0);
		ActionDispatcher.canvas.drawBox(x - 1, y + 1, 176292697 * this.state.width + 2,
				687155521 * this.state.depth, 0, 0);
	}

	@Override
	void updateBar(boolean overlay, int x, int y) {
		int progress = this.progressPercent(-739542570) * (176292697 * this.state.width) / 10000;
		ActionDispatcher.canvas.drawBoxAlt(x, 2 + y, progress,
				687155521 * this.state.depth - 2, -424256439 * ((ModelLocation) this.state).firstValue, 0);
		ActionDispatcher.canvas.drawBoxAlt(progress + x, y + 2, 176292697 * this.state.width - progress,
				687155521 * this.state.depth - 2, 0, 0);
	}

	@Override
	void drawIcon(boolean overlay, int x, int y) {
		ActionDispatcher.canvas.drawBox(x - 2, y, 4 + this.state.width * 176292697,
				2 + 687155521 * this.state.depth, ((ModelLocation) this.state).secondValue * -107189265,
				0);
		ActionDispatcher.canvas.drawBox(x - 1, y + 1, 176292697 * this.state.width + 2,
				687155521 * this.state.depth, 0, 0);
	}

	@Override
	void drawForeground(boolean overlay, int x, int y, byte drawInfo) {
		try {
			int progress = this.progressPercent(1626912495) * (176292697 * this.state.width) / 10000;
			ActionDispatcher.canvas.drawBoxAlt(x, 2 + y, progress,
					687155521 * this.state.depth - 2, -424256439 * ((ModelLocation) this.state).firstValue, 0);
			ActionDispatcher.canvas.drawBoxAlt(progress + x, y + 2, 176292697 * this.state.width - progress,
					687155521 * this.state.depth - 2, 0, 0);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acm.r()");
		}
	}

	/**
	 * Clears the three Packet2 font caches in a fixed order, A, B, then C.
	 */
	static void unloadFontCaches(int n) {
		try {
			Packet2.fontCacheA.clear((byte) 122);
			Packet2.fontCacheB.clear(2044190559);
			Packet2.fontCacheC.clear(2110931530);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrapException(e, "acm.a()");
		}
	}
}
