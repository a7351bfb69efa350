package unnamed;

import prinevio.OpenGL;

public class TexGenMapper extends Layer {

	boolean textureActive = false;
	TextureUnit texGen;

	@Override
	boolean supportsReflection() {
		return true;
	}

	@Override
	void setCombineReplace(boolean enabled) {
		context.setTexEnvCombine(8448, 7681);
	}

	static final char UNIT_ONE = '\u0001';
	static final char UNIT_ZERO = '\u0000';

	TexGenMapper(GameEngine engine) {
		super(engine);
		if (engine.hasTexGen) {
			// Records two state blocks on texture unit 1: one with generated coordinates, one restoring defaults
			texGen = new TextureUnit(engine, 2);
			texGen.setIndex(0);
			context.setActiveUnit(1);
			context.setTexEnvCombine(34165, 7681);
			context.setCombineAlpha(2, 34168, 770);
			context.setTexEnvOperand(0, 34167, 770);
			OpenGL.glTexGeni(8192, 9472, 34066);
			OpenGL.glTexGeni(8193, 9472, 34066);
			OpenGL.glTexGeni(8194, 9472, 34066);
			OpenGL.glEnable(3168);
			OpenGL.glEnable(3169);
			OpenGL.glEnable(3170);
			context.setActiveUnit(0);
			texGen.flush();
			texGen.setIndex(1);
			context.setActiveUnit(1);
			context.setTexEnvCombine(8448, 8448);
			context.setCombineAlpha(2, 34166, 770);
			context.setTexEnvOperand(0, 5890, 770);
			OpenGL.glDisable(3168);
			OpenGL.glDisable(3169);
			OpenGL.glDisable(3170);
			OpenGL.glMatrixMode(5890);
			OpenGL.glLoadIdentity();
			OpenGL.glMatrixMode(5888);
			context.setActiveUnit(0);
			texGen.flush();
		}
	}

	@Override
	boolean supportsShadows() {
		return true;
	}

	@Override
	void disableTexGen() {
		if (textureActive) {
			texGen.setMode(UNIT_ONE);
			context.setActiveUnit(1);
			context.bindTexture(null);
			context.setActiveUnit(0);
		} else {
			context.setTexEnvOperand(0, 5890, 770);
		}

		context.setTexEnvCombine(8448, 8448);
		textureActive = false;
	}

	@Override
	void onResize(int width, int height) {
	}

	@Override
	void bindTextureUnit(Texture texture, int stage) {
		context.bindTexture(texture);
		context.setTextureStage(stage);
	}

	@Override
	boolean supportsBlend() {
		return true;
	}

	@Override
	boolean supportsCubeMap() {
		return true;
	}

	@Override
	void onSurfaceChanged(int width, int height) {
	}

	@Override
	void resetTextureState() {
		if (textureActive) {
			texGen.setMode(UNIT_ONE);
			context.setActiveUnit(1);
			context.bindTexture(null);
			context.setActiveUnit(0);
		} else {
			context.setTexEnvOperand(0, 5890, 770);
		}

		context.setTexEnvCombine(8448, 8448);
		textureActive = false;
	}

	@Override
	void restoreTextureState() {
		if (textureActive) {
			texGen.setMode(UNIT_ONE);
			context.setActiveUnit(1);
			context.bindTexture(null);
			context.setActiveUnit(0);
		} else {
			context.setTexEnvOperand(0, 5890, 770);
		}

		context.setTexEnvCombine(8448, 8448);
		textureActive = false;
	}

	@Override
	void enableReflection(boolean enabled) {
		ReflectionMap reflectionMap = context.getReflectionMap();
		if (texGen != null && reflectionMap != null && enabled) {
			texGen.setMode(UNIT_ZERO);
			context.setActiveUnit(1);
			context.bindTexture(reflectionMap);
			OpenGL.glMatrixMode(5890);
			OpenGL.glLoadMatrixf(context.matrixSource.getMatrix(context.matrixIndex), 0);
			OpenGL.glScalef(1.0F, -1.0F, -1.0F);
			OpenGL.glMatrixMode(5888);
			context.setActiveUnit(0);
			textureActive = true;
		} else {
			context.setTexEnvOperand(0, 34168, 770);
		}
	}

	@Override
	void endTextureStage() {
		if (textureActive) {
			texGen.setMode(UNIT_ONE);
			context.setActiveUnit(1);
			context.bindTexture(null);
			context.setActiveUnit(0);
		} else {
			context.setTexEnvOperand(0, 5890, 770);
		}

		context.setTexEnvCombine(8448, 8448);
		textureActive = false;
	}

	@Override
	void finishTextureStage() {
		if (textureActive) {
			texGen.setMode(UNIT_ONE);
			context.setActiveUnit(1);
			context.bindTexture(null);
			context.setActiveUnit(0);
		} else {
			context.setTexEnvOperand(0, 5890, 770);
		}

		context.setTexEnvCombine(8448, 8448);
		textureActive = false;
	}

	@Override
	void bindTextureLayer(Texture texture, int stage) {
		context.bindTexture(texture);
		context.setTextureStage(stage);
	}

	@Override
	void enableEnvMap(boolean enabled) {
		ReflectionMap reflectionMap = context.getReflectionMap();
		if (texGen != null && reflectionMap != null && enabled) {
			texGen.setMode(UNIT_ZERO);
			context.setActiveUnit(1);
			context.bindTexture(reflectionMap);
			OpenGL.glMatrixMode(5890);
			OpenGL.glLoadMatrixf(context.matrixSource.getMatrix(context.matrixIndex), 0);
			OpenGL.glScalef(1.0F, -1.0F, -1.0F);
			OpenGL.glMatrixMode(5888);
			context.setActiveUnit(0);
			textureActive = true;
		} else {
			context.setTexEnvOperand(0, 34168, 770);
		}
	}

	@Override
	void enableCubeMap(boolean enabled) {
		ReflectionMap reflectionMap = context.getReflectionMap();
		if (texGen != null && reflectionMap != null && enabled) {
			texGen.setMode(UNIT_ZERO);
			context.setActiveUnit(1);
			context.bindTexture(reflectionMap);
			OpenGL.glMatrixMode(5890);
			OpenGL.glLoadMatrixf(context.matrixSource.getMatrix(context.matrixIndex), 0);
			OpenGL.glScalef(1.0F, -1.0F, -1.0F);
			OpenGL.glMatrixMode(5888);
			context.setActiveUnit(0);
			textureActive = true;
		} else {
			context.setTexEnvOperand(0, 34168, 770);
		}
	}

	@Override
	void enableSphereMap(boolean enabled) {
		ReflectionMap reflectionMap = context.getReflectionMap();
		if (texGen != null && reflectionMap != null && enabled) {
			texGen.setMode(UNIT_ZERO);
			context.setActiveUnit(1);
			context.bindTexture(reflectionMap);
			OpenGL.glMatrixMode(5890);
			OpenGL.glLoadMatrixf(context.matrixSource.getMatrix(context.matrixIndex), 0);
			OpenGL.glScalef(1.0F, -1.0F, -1.0F);
			OpenGL.glMatrixMode(5888);
			context.setActiveUnit(0);
			textureActive = true;
		} else {
			context.setTexEnvOperand(0, 34168, 770);
		}
	}

	@Override
	void setCombineDecal(boolean enabled) {
		context.setTexEnvCombine(8448, 7681);
	}

	@Override
	void setCombineAdd(boolean enabled) {
		context.setTexEnvCombine(8448, 7681);
	}

	@Override
	void setCombineBlend(boolean enabled) {
		context.setTexEnvCombine(8448, 7681);
	}
}
