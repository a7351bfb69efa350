package unnamed;

/**
 * The drawing toolkit the scene, the map and the interfaces draw through: 2D fills and lines
 * with a clip, sprites and models built from decoded data, and the 3D state (matrices,
 * viewport, fog, sun, sky, grading) of the scene renderer. Each drawing back end extends it.
 * modelType names the back end in model cache keys; it is encoded: read it as
 * modelType * -587811495. id is the same value under the name some callers use.
 */
public abstract class Actor2 {
	public final int modelType;
	public final int id;

	/** The texture definitions the toolkit's textures are built by (ConfigLoader's entries). */
	ConfigLoader definitions;

	protected Actor2(int type) {
		this.modelType = type * -1814805783;
		this.id = this.modelType;
	}

	/** Builds a drawable sprite from decoded image data. */
	public abstract Cell build(ModelData2 data, boolean alpha);

	public abstract Cell createSprite(int x, int y, int width, int height, boolean alpha);

	public abstract ModelData3 createModel(ModelData data, int flags, int lighting, int ambient, int contrast);

	public abstract SceneModel createSceneModel(int[] pixels);

	public abstract TiledTexture createTexture(int[] pixels, int offset, int width, int height, int stride, int flags);

	public abstract NumberFormatter loadSkyTexture(int id);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void fillRect(int x, int y, int width, int height, int colour, int mode);

	public abstract void fillRectAlt(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawRect(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawFrame(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawHorizontalLine(int x, int y, int length, int colour, byte guard);

	public abstract void drawVerticalLine(int x, int y, int length, int colour, byte guard);

	public abstract void drawLine(int x1, int y1, int x2, int y2, int colour, byte guard);

	/** Draws a width x height tile at x, y through the shape mask (one byte a pixel, from srcX, srcY), in colour flag at shade. */
	public abstract void drawTile(int x, int y, int srcX, int srcY, int width, int height, byte[] mask, int flag, int shade);

	/** The material between from and to at progress (0 to 1); current is the one the caller holds, reused where it can be. */
	public abstract NumberFormatter interpolate(NumberFormatter from, NumberFormatter to, float progress, NumberFormatter current);

	public abstract void drawTexturedTriangle(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY, int sizeX, int sizeY, int sizeZ);

	public abstract void drawFlatTriangle(int x1, int y1, int x2, int y2, int colour, int width, int sizeX, int sizeY,
			int sizeZ);

	public abstract void drawTriangleTextured2(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY);

	public abstract void drawTriangleFlat(int x1, int y1, int x2, int y2, int colour, int width);

	public abstract void fillSprite(int colour, CameraState texture, int x, int y);

	public abstract void drawTestQuad(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode);

	public abstract void clear(int x, int y, int width, int height, int colour, int guard);

	public abstract void setClip(int left, int top, int right, int bottom);

	public abstract void saveClip();

	public abstract void pushState();

	public abstract void popState();

	public abstract void setState(int state, int value);

	public abstract Matrix getModelMatrix();

	public abstract void setModelMatrix(Matrix matrix);

	public abstract Matrix createMatrix();

	/** The matrix that models are drawn with. */
	public abstract Matrix getMatrix();

	public abstract void setDepthWrite(boolean enabled);

	// Hands a particle system's emitters to the frame's particle pass: that pass is the drawing back
	// end's, and no back end of this part of the program draws particles.
	public void submitParticles(java.util.List emitters) {
		throw new UnsupportedOperationException("the particle pass is not in this part of the program");
	}

	// Binds the material a model component names (Widget.childNode) after its model is drawn: that
	// is the drawing back end's, and no back end of this part of the program binds materials.
	public void bindMaterial(int materialId) {
		throw new UnsupportedOperationException("binding a component's material is not in this part of the program");
	}

	public abstract Viewport2 copyViewport();

	public abstract void setViewport(Viewport2 viewport);

	public abstract void setTarget(int target);

	public abstract boolean canRenderModels();

	public abstract boolean supportsSceneModels();

	public abstract boolean supportsGrading();

	public abstract void setSceneModels(SceneModel first, float firstWeight, SceneModel second, float secondWeight,
			SceneModel third, float thirdWeight);

	public abstract void setFog(int colour, int start, int end);

	public abstract void setBrightness(float brightness);

	public abstract void setSunLight(int colour, float ambient, float intensity, float x, float y, float z);

	public abstract void setSkyTexture(NumberFormatter texture);

	public abstract void setBlend(float blend, float opacity, float fade, byte guard);

	public abstract void setGrading(float start, float end, float scale, float offset, float alpha);

	public abstract void setBackground(int colour, float a, float b, float c, float d, float e);

	public abstract void flush();

	public abstract void dispose(int guard);

	/** Clears the buffers that mode names (1 colour, 2 depth; 3 both), the colour buffer to colour. */
	public abstract void clear(int mode, int colour);

	/** Drops what the back end holds for the scene left behind (its cached models and textures). */
	public abstract void clear();

	/** The outline of the rectangle from (x1, y1) to (x2, y2), as the debug outline draws it. */
	public abstract void drawRect(int x1, int y1, int x2, int y2);

	public abstract void setViewport(int x, int y, int width, int height);

	/** Selects the blend mode the next draws use. */
	public abstract void setBlend(int mode, int guard);

	/** Sets the view transform; the two forms hold the same transform. */
	public abstract void setCamera(Matrix view);

	public abstract void setCamera(Viewport2 view);

	/** The view transform in use, as setCamera(Matrix) last set it. */
	public abstract Matrix getCameraMatrix();

	/**
	 * Projects the scene point (x, y, z) through the camera in use: out gets its x and y on the
	 * drawing surface and its depth. project gives -1 for both coordinates of a point behind the
	 * near plane; projectDirect projects it regardless.
	 */
	public abstract void project(int x, int y, int z, float[] out);

	public abstract void projectDirect(int x, int y, int z, float[] out);

	/** The camera (view and projection) in use, to draw through and hand back to restoreCamera. */
	public abstract CameraRenderer getCamera();

	public abstract void restoreCamera(CameraRenderer camera);

	/** A new camera to set a projection on before setProjection. */
	public abstract CameraRenderer createProjection();

	public abstract void setProjection(CameraRenderer projection);

	public abstract void setProjection(Viewport2 projection);

	public abstract void setDepthTest(boolean enabled);

	public abstract void setLighting(boolean enabled);

	/** Puts back the render state (camera, depth test, blend) the 2D drawing uses. */
	public abstract void restoreAll();

	public abstract void restoreLighting();

	/** Back to the state a new back end starts in. */
	public abstract void resetState();

	/** Whether a render pass may be begun (beginPass) to draw the scene into a widget. */
	public abstract boolean isPassReady();

	public abstract void beginPass();

	/** Marks the 3D scene as being drawn (true) or done (false). */
	public abstract void setSceneActive(boolean active);

	/** Whether the back end draws off screen, so the frame is not shown. */
	public abstract boolean isOffscreen();

	public abstract void setAmbient(float intensity);

	/** A sprite of width by height pixels taken from pixels (rows scan apart, from offset). */
	public abstract Cell fromPixels(int[] pixels, int offset, int scan, int width, int height, int guard);

	/** Resizes the drawing surface to the canvas's new width by height. */
	public abstract void resizeCanvas(java.awt.Canvas canvas, int width, int height, int guard);

	/** What the back end reports of the graphics device. */
	public abstract ConfigRecord getRendererInfo();

	// An optional effect of the back end (full-screen anti-aliasing): whether it is switched on
	// and can run, applying it, and switching it off.
	public abstract boolean isActive();

	public abstract boolean isReady();

	public abstract void apply();

	public abstract boolean isEnabled();

	public abstract boolean isSupported();

	public abstract void disable();

	/** Whether the back end's device is there, a change to it is pending, and cancelling that change. */
	public abstract boolean isAvailable();

	public abstract boolean isPending();

	public abstract void cancel();

	/** Hands the casting flag on to the back end, which shows the cast cursor by it. */
	public abstract void applyCanCast(boolean canCast);

	// The methods below are the ones above under other callers' names.
	public void setCameraMatrix(Matrix view) {
		this.setCamera(view);
	}

	/** Whether the optional effect (anti-aliasing) is switched on, as isEnabled. */
	public boolean hasEffects() {
		return this.isEnabled();
	}

	public void disableEffects() {
		this.disable();
	}

	public ConfigRecord getPending() {
		return this.getRendererInfo();
	}

	/** A sprite built from decoded image data, as build. */
	public Cell buildModel(ModelData2 data, boolean alpha) {
		return this.build(data, alpha);
	}

	public Cell createCell(ModelData2 data, boolean alpha) {
		return this.build(data, alpha);
	}

	public void drawBox(int x, int y, int width, int height, int colour, int mode) {
		this.fillRect(x, y, width, height, colour, mode);
	}

	public void drawBoxAlt(int x, int y, int width, int height, int colour, int mode) {
		this.fillRectAlt(x, y, width, height, colour, mode);
	}

	public void drawFilledRect(int x, int y, int width, int height, int colour, int mode) {
		this.fillRect(x, y, width, height, colour, mode);
	}

	public void drawFilledRectAlt(int x, int y, int width, int height, int colour, int mode) {
		this.fillRectAlt(x, y, width, height, colour, mode);
	}

	public void drawFrame(int x, int y, int width, int height, int colour, int mode, int guard) {
		this.drawFrame(x, y, width, height, colour, mode);
	}

	/** drawFrame with blend mode 1. */
	public void drawFrameSolid(int x, int y, int width, int height, int colour, int guard) {
		this.drawFrame(x, y, width, height, colour, 1);
	}

	public void fillMask(int colour, CameraState mask, int x, int y) {
		this.fillSprite(colour, mask, x, y);
	}

	public void setViewMatrix(Viewport2 view) {
		this.setCamera(view);
	}

	public void setAmbientIntensity(float intensity) {
		this.setAmbient(intensity);
	}

	public void setSun(int colour, float ambient, float intensity, float x, float y, float z) {
		this.setSunLight(colour, ambient, intensity, x, y, z);
	}

	/** Draws model at transform, recording where into result (a location's overlay model, which takes the pick). */
	public void applyModel(Matrix transform, RenderResult result, ModelData3 model) {
		model.draw(transform, result, 0);
	}

	/** Whether screen point (x, y) falls on model drawn at transform (the overlay model's pick test). */
	public boolean canPlace(int x, int y, Matrix transform, ModelData3 model, byte guard) {
		return model.canFit(x, y, transform, false, 0);
	}

	/**
	 * A font of this toolkit: its glyph metrics, and a sprite a glyph built from its image (its
	 * alpha kept when alpha is set). A glyph is drawn tinted in the text colour, as a widget's
	 * tinted sprite is (mode 0, blend 1).
	 */
	public CacheEntry2 createFont(ClientBuffer metrics, ModelData2[] glyphs, boolean alpha) {
		final Cell[] sprites = new Cell[glyphs.length];
		for (int glyph = 0; glyph < glyphs.length; glyph++) {
			if (glyphs[glyph] != null) {
				sprites[glyph] = this.build(glyphs[glyph], alpha);
			}
		}
		return new CacheEntry2(metrics) {
			@Override
			void drawGlyph(int glyph, int x, int y, int colour) {
				if (glyph < sprites.length && sprites[glyph] != null) {
					sprites[glyph].drawAlphaAt(x, y, 0, colour, 1);
				}
			}
		};
	}

	/** Releases the back end, as dispose (the client drops its toolkit when it switches). */
	public void close(int guard) {
		this.dispose(guard);
	}

   // Script op 8: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp8(ScriptState state, byte guard) {
      throw new AbsentScriptOp(8);
   }

   // Script op 26: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp26(ScriptState state, int guard) {
      throw new AbsentScriptOp(26);
   }

   // Script op 485: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp485(ScriptState state, int guard) {
      throw new AbsentScriptOp(485);
   }

   // Script op 735: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp735(ScriptState state, int guard) {
      throw new AbsentScriptOp(735);
   }

   // Script op 749: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp749(ScriptState state, int guard) {
      throw new AbsentScriptOp(749);
   }

	// The step ModeFlag takes after a secondary reference is added: no file shows its work.
	static void refreshAll(int guard) {
		throw new UnsupportedOperationException("the toolkits' refresh on a new reference is not in this part of the program");
	}
}
