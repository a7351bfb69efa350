package unnamed;

/**
 * Draws sprites with the "BatchedSprite" program. Every draw path binds the program before setting
 * the sampler, and the texture always goes to unit 0.
 */
public class BatchedSpriteRenderer extends ShaderPass {

	AbstractRenderer normalAttrib;

	SamplerUniform samplerHandle;

	CameraShift shaderProgram;

	@Override
	public void draw() {
		this.shaderProgram.bind();
		this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
	}

	/**
	 * This has the same body as initShader, and the two must stay identical. The "Normal" variant
	 * is chosen once here, not on each draw.
	 */
	boolean loadShader(int var1) throws ShaderException {
		try {
			this.shaderProgram = this.context.loadProgram("BatchedSprite");
			this.samplerHandle = this.shaderProgram.getSampler("SpriteSampler", (byte) -97);
			this.normalAttrib = this.shaderProgram.getVariant("Normal", -370308128);
			this.shaderProgram.useVariant(this.normalAttrib);
			return true;
		} catch(RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "acz.x(" + ')');
		}
	}

	@Override
	public void render() {
		try {
			this.shaderProgram.bind();
			this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
		} catch(RuntimeException var2) {
			throw MapRegionLoader.wrapException(var2, "acz.o(" + ')');
		}
	}

	@Override
	public void flush() {
		this.shaderProgram.bind();
		this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
	}

	boolean initShader() throws ShaderException {
		this.shaderProgram = this.context.loadProgram("BatchedSprite");
		this.samplerHandle = this.shaderProgram.getSampler("SpriteSampler", (byte) -60);
		this.normalAttrib = this.shaderProgram.getVariant("Normal", 1422581929);
		this.shaderProgram.useVariant(this.normalAttrib);
		return true;
	}

	/**
	 * Building the renderer loads the shader at once, so a missing program surfaces to the caller
	 * as a ShaderException.
	 */
	public BatchedSpriteRenderer(RenderContext var1) throws ShaderException {
		super(var1);

		try {
			this.loadShader(1129048024);
		} catch(RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "acz.<init>(" + ')');
		}
	}

	static final void executeOpcode(ScriptState var0, byte var1) {
		try {
			// pops the packed component hash off the int stack; the high half is the interface id
			int var2 = var0.intStack[(var0.intStackSize -= -1158629699) * -117934955];
			// The shift keeps the interface id, so a hash of 0x00050003 reads renderTables[5].
			// That table must already be loaded.
			FloorDecoder.apply(DefinitionLookup.lookup(var2, (byte) 14), LruCache2.renderTables[var2 >> 16], var0, -558992095);
		} catch(RuntimeException var3) {
			throw MapRegionLoader.wrapException(var3, "acz.kb(" + ')');
		}
	}

}
