/*
 * Loads the BatchedSprite shader program, looks up its SpriteSampler sampler and its Normal
 * variant, and selects that variant; the constructor does this once. draw, render and flush then
 * bind the program and attach the pass's texture to sampler unit 0. executeOpcode is a separate
 * static script handler that feeds a component lookup and its interface's render table to
 * FloorDecoder.apply.
 */
package unnamed;

public class BatchedSpriteRenderer extends ShaderPass {

	AbstractRenderer normalAttrib;

	SamplerUniform samplerHandle;

	CameraShift shaderProgram;

	@Override
	public void draw() {
		// draw, render and flush all run these same two steps, and the program is bound before its
		// sampler is set.
		this.shaderProgram.bind();
		this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
	}

	/**
	 * The sampler and the variant are looked up on the program assigned just above, so that
	 * assignment must come first. The method returns true or throws. A RuntimeException is wrapped
	 * with a tag, while a ShaderException passes through.
	 */
	boolean loadShader(int guard) throws ShaderException {
		try {
			this.shaderProgram = this.context.loadProgram("BatchedSprite");
			this.samplerHandle = this.shaderProgram.getSampler("SpriteSampler", (byte) -97);
			this.normalAttrib = this.shaderProgram.getVariant("Normal", -370308128);
			this.shaderProgram.useVariant(this.normalAttrib);
			return true;
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acz.x(" + ')');
		}
	}

	@Override
	public void render() {
		try {
			this.shaderProgram.bind();
			this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acz.o(" + ')');
		}
	}

	@Override
	public void flush() {
		this.shaderProgram.bind();
		this.shaderProgram.setSampler(this.samplerHandle, 0, this.texture, 624564269);
	}

	/**
	 * Runs the same steps as loadShader, without the exception wrapping.
	 */
	boolean initShader() throws ShaderException {
		this.shaderProgram = this.context.loadProgram("BatchedSprite");
		this.samplerHandle = this.shaderProgram.getSampler("SpriteSampler", (byte) -60);
		this.normalAttrib = this.shaderProgram.getVariant("Normal", 1422581929);
		this.shaderProgram.useVariant(this.normalAttrib);
		return true;
	}

	public BatchedSpriteRenderer(RenderContext context) throws ShaderException {
		super(context);

		try {
			this.loadShader(1129048024);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acz.<init>(" + ')');
		}
	}

	static final void executeOpcode(ScriptState script, byte guard) {
		try {
			// pops the packed component hash off the int stack; the high half is the interface id
			int componentHash = script.intStack[(script.intStackSize -= -1158629699) * -117934955];
			// For example, a hash of 327683 gives 327683 >> 16 = 5 as the renderTables index.
			FloorDecoder.apply(DefinitionLookup.lookup(componentHash, (byte) 14), LruCache2.renderTables[componentHash >> 16], script, -558992095);
		} catch(RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "acz.kb(" + ')');
		}
	}

}
