package unnamed;

/**
 * A drawing layer of the GL back end: the texture state one kind of surface needs, set up and
 * taken down through 21 hooks (four queries, two (int, int) hooks, two bind hooks, five end hooks,
 * four start hooks and four option hooks). Its kinds name the hooks differently: each hook is
 * called by its first name below, and the base hands it on, name by name, to the one the layer
 * implements it by; the last name of a hook holds what a layer that implements none of them does.
 */
public abstract class Layer {

	/** The back end this layer sets texture state on. */
	final GameEngine engine;

	/** The back end, under the name TexGenMapper's code uses for it. */
	final GameEngine context;

	/** The back end, under the name TexGenRenderer's code uses for it. */
	final GameEngine toolkit;

	Layer(GameEngine engine) {
		this.engine = engine;
		this.context = engine;
		this.toolkit = engine;
	}

	/** Whether the layer can be bound. */
	boolean canBind() {
		return isSupported();
	}

	/** canBind, under the name TexGenRenderer implements it by. */
	boolean isSupported() {
		return supportsReflection();
	}

	/** canBind, under the name TexGenMapper implements it by. */
	boolean supportsReflection() {
		return true;
	}

	/** Whether the layer has nothing of its own to draw. */
	boolean isEmpty() {
		return isAvailable();
	}

	/** isEmpty, under the name TexGenRenderer implements it by. */
	boolean isAvailable() {
		return supportsShadows();
	}

	/** isEmpty, under the name TexGenMapper implements it by. */
	boolean supportsShadows() {
		return true;
	}

	/** Whether the layer is in use. */
	boolean isActive() {
		return supportsBlend();
	}

	/** isActive, under the name TexGenMapper implements it by. */
	boolean supportsBlend() {
		return true;
	}

	/** Whether the layer is ready to draw. */
	boolean isReady() {
		return supportsCubeMap();
	}

	/** isReady, under the name TexGenMapper implements it by. */
	boolean supportsCubeMap() {
		return true;
	}

	/** First (int, int) hook: the texture-coordinate state for a flag word (generated-coordinate layers); a size for the others. */
	void onResize(int width, int height) {
		applyTexGenState(width, height);
	}

	/** onResize, under the name TexGenRenderer implements it by. */
	void applyTexGenState(int width, int height) {
	}

	/** Second (int, int) hook, of the same kind as onResize. */
	void onMove(int x, int y) {
		updateTexGen(x, y);
	}

	/** onMove, under the name TexGenRenderer implements it by. */
	void updateTexGen(int x, int y) {
		onSurfaceChanged(x, y);
	}

	/** onMove, under the name TexGenMapper implements it by. */
	void onSurfaceChanged(int x, int y) {
	}

	/** Binds a texture and sets its mode (first bind hook). */
	void onBindFirst(Texture texture, int mode) {
		setTexture(texture, mode);
	}

	/** onBindFirst, under the name TexGenRenderer implements it by. */
	void setTexture(Texture texture, int mode) {
		bindTextureUnit(texture, mode);
	}

	/** onBindFirst, under the name TexGenMapper implements it by. */
	void bindTextureUnit(Texture texture, int mode) {
	}

	/** Binds a texture and sets its mode (second bind hook). */
	void onBindSecond(Texture texture, int mode) {
		applyTexture(texture, mode);
	}

	/** onBindSecond, under the name TexGenRenderer implements it by. */
	void applyTexture(Texture texture, int mode) {
		bindTextureLayer(texture, mode);
	}

	/** onBindSecond, under the name TexGenMapper implements it by. */
	void bindTextureLayer(Texture texture, int mode) {
	}

	/** Ends the layer's state (first of five end hooks). */
	void onRelease() {
		resetTexGenS();
	}

	/** onRelease, under the name TexGenRenderer implements it by. */
	void resetTexGenS() {
		disableTexGen();
	}

	/** onRelease, under the name TexGenMapper implements it by. */
	void disableTexGen() {
	}

	/** Ends the layer's state (second end hook). */
	void onFinish() {
		resetTexGenT();
	}

	/** onFinish, under the name TexGenRenderer implements it by. */
	void resetTexGenT() {
		resetTextureState();
	}

	/** onFinish, under the name TexGenMapper implements it by. */
	void resetTextureState() {
	}

	/** Ends the layer's state (third end hook). */
	void onClear() {
		resetTexGenH();
	}

	/** onClear, under the name TexGenRenderer implements it by. */
	void resetTexGenH() {
		restoreTextureState();
	}

	/** onClear, under the name TexGenMapper implements it by. */
	void restoreTextureState() {
	}

	/** Ends the layer's state (fourth end hook). */
	void onReset() {
		resetTexGenR();
	}

	/** onReset, under the name TexGenRenderer implements it by. */
	void resetTexGenR() {
		endTextureStage();
	}

	/** onReset, under the name TexGenMapper implements it by. */
	void endTextureStage() {
	}

	/** Ends the layer's state (fifth end hook). */
	void onStop() {
		resetTexGenQ();
	}

	/** onStop, under the name TexGenRenderer implements it by. */
	void resetTexGenQ() {
		finishTextureStage();
	}

	/** onStop, under the name TexGenMapper implements it by. */
	void finishTextureStage() {
	}

	/** Starts the layer's state (first of four start hooks). */
	void onEnable(boolean flag) {
		enableTexGen(flag);
	}

	/** onEnable, under the name TexGenRenderer implements it by. */
	void enableTexGen(boolean flag) {
		enableReflection(flag);
	}

	/** onEnable, under the name TexGenMapper implements it by. */
	void enableReflection(boolean flag) {
	}

	/** Starts the layer's state (second start hook). */
	void onSetActive(boolean flag) {
		activate(flag);
	}

	/** onSetActive, under the name TexGenRenderer implements it by. */
	void activate(boolean flag) {
		enableEnvMap(flag);
	}

	/** onSetActive, under the name TexGenMapper implements it by. */
	void enableEnvMap(boolean flag) {
	}

	/** Starts the layer's state (third start hook). */
	void onSetEnabled(boolean flag) {
		bind(flag);
	}

	/** onSetEnabled, under the name TexGenRenderer implements it by. */
	void bind(boolean flag) {
		enableCubeMap(flag);
	}

	/** onSetEnabled, under the name TexGenMapper implements it by. */
	void enableCubeMap(boolean flag) {
	}

	/** Starts the layer's state (fourth start hook). */
	void onSetVisible(boolean flag) {
		begin(flag);
	}

	/** onSetVisible, under the name TexGenRenderer implements it by. */
	void begin(boolean flag) {
		enableSphereMap(flag);
	}

	/** onSetVisible, under the name TexGenMapper implements it by. */
	void enableSphereMap(boolean flag) {
	}

	/** Sets an option of the layer (first of four option hooks). */
	void onSetSelected(boolean flag) {
		updateState(flag);
	}

	/** onSetSelected, under the name TexGenRenderer implements it by. */
	void updateState(boolean flag) {
		setCombineReplace(flag);
	}

	/** onSetSelected, under the name TexGenMapper implements it by. */
	void setCombineReplace(boolean flag) {
	}

	/** Sets an option of the layer (second option hook). */
	void onSetHidden(boolean flag) {
		updateMode(flag);
	}

	/** onSetHidden, under the name TexGenRenderer implements it by. */
	void updateMode(boolean flag) {
		setCombineDecal(flag);
	}

	/** onSetHidden, under the name TexGenMapper implements it by. */
	void setCombineDecal(boolean flag) {
	}

	/** Sets an option of the layer (third option hook). */
	void onSetLocked(boolean flag) {
		updateFlags(flag);
	}

	/** onSetLocked, under the name TexGenRenderer implements it by. */
	void updateFlags(boolean flag) {
		setCombineAdd(flag);
	}

	/** onSetLocked, under the name TexGenMapper implements it by. */
	void setCombineAdd(boolean flag) {
	}

	/** Sets an option of the layer (fourth option hook). */
	void onSetFlag(boolean flag) {
		updateOptions(flag);
	}

	/** onSetFlag, under the name TexGenRenderer implements it by. */
	void updateOptions(boolean flag) {
		setCombineBlend(flag);
	}

	/** onSetFlag, under the name TexGenMapper implements it by. */
	void setCombineBlend(boolean flag) {
	}
}
