package unnamed;

/**
 * Stream cipher of the packet opcodes: the ISAAC generator, seeded with the session key words.
 * Each opcode byte is sent plus the next key word and read back minus it, so the two ends must
 * draw the same sequence.
 */
public class IntBuffer {

	static final int SIZE = 256;

	final int[] results = new int[SIZE];
	final int[] memory = new int[SIZE];
	int count;
	int accumulator;
	int lastResult;
	int counter;

	public IntBuffer(int[] seed) {
		System.arraycopy(seed, 0, this.results, 0, seed.length);
		this.init();
	}

	/**
	 * The next key word.
	 */
	public int nextInt() {
		if (this.count-- == 0) {
			this.generate();
			this.count = SIZE - 1;
		}
		return this.results[this.count];
	}

	/**
	 * The key word nextInt would return, without drawing it.
	 */
	public int peekInt() {
		if (this.count == 0) {
			this.generate();
			this.count = SIZE;
		}
		return this.results[this.count - 1];
	}

	void generate() {
		this.lastResult += ++this.counter;
		for (int i = 0; i < SIZE; i++) {
			int x = this.memory[i];
			switch (i & 3) {
			case 0:
				this.accumulator ^= this.accumulator << 13;
				break;
			case 1:
				this.accumulator ^= this.accumulator >>> 6;
				break;
			case 2:
				this.accumulator ^= this.accumulator << 2;
				break;
			default:
				this.accumulator ^= this.accumulator >>> 16;
				break;
			}
			this.accumulator += this.memory[i + 128 & 0xff];
			int y;
			this.memory[i] = y = this.memory[(x & 0x3fc) >> 2] + this.accumulator + this.lastResult;
			this.results[i] = this.lastResult = this.memory[(y >> 8 & 0x3fc) >> 2] + x;
		}
	}

	void init() {
		int[] v = new int[8];
		java.util.Arrays.fill(v, 0x9e3779b9);
		for (int i = 0; i < 4; i++) {
			mix(v);
		}
		for (int pass = 0; pass < 2; pass++) {
			int[] source = pass == 0 ? this.results : this.memory;
			for (int i = 0; i < SIZE; i += 8) {
				for (int j = 0; j < 8; j++) {
					v[j] += source[i + j];
				}
				mix(v);
				System.arraycopy(v, 0, this.memory, i, 8);
			}
		}
		this.generate();
		this.count = SIZE;
	}

	// One round of the seeding's mix over its eight words.
	static void mix(int[] v) {
		v[0] ^= v[1] << 11; v[3] += v[0]; v[1] += v[2];
		v[1] ^= v[2] >>> 2; v[4] += v[1]; v[2] += v[3];
		v[2] ^= v[3] << 8; v[5] += v[2]; v[3] += v[4];
		v[3] ^= v[4] >>> 16; v[6] += v[3]; v[4] += v[5];
		v[4] ^= v[5] << 10; v[7] += v[4]; v[5] += v[6];
		v[5] ^= v[6] >>> 4; v[0] += v[5]; v[6] += v[7];
		v[6] ^= v[7] << 8; v[1] += v[6]; v[7] += v[0];
		v[7] ^= v[0] >>> 9; v[2] += v[7]; v[0] += v[1];
	}

   // Script op 873: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp873(ScriptState state, int guard) {
      throw new AbsentScriptOp(873);
   }
}
