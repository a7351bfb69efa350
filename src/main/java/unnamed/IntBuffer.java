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
		int a, b, c, d, e, f, g, h;
		a = b = c = d = e = f = g = h = 0x9e3779b9;
		for (int i = 0; i < 4; i++) {
			a ^= b << 11; d += a; b += c;
			b ^= c >>> 2; e += b; c += d;
			c ^= d << 8; f += c; d += e;
			d ^= e >>> 16; g += d; e += f;
			e ^= f << 10; h += e; f += g;
			f ^= g >>> 4; a += f; g += h;
			g ^= h << 8; b += g; h += a;
			h ^= a >>> 9; c += h; a += b;
		}
		for (int pass = 0; pass < 2; pass++) {
			int[] source = pass == 0 ? this.results : this.memory;
			for (int i = 0; i < SIZE; i += 8) {
				a += source[i]; b += source[i + 1]; c += source[i + 2]; d += source[i + 3];
				e += source[i + 4]; f += source[i + 5]; g += source[i + 6]; h += source[i + 7];
				a ^= b << 11; d += a; b += c;
				b ^= c >>> 2; e += b; c += d;
				c ^= d << 8; f += c; d += e;
				d ^= e >>> 16; g += d; e += f;
				e ^= f << 10; h += e; f += g;
				f ^= g >>> 4; a += f; g += h;
				g ^= h << 8; b += g; h += a;
				h ^= a >>> 9; c += h; a += b;
				this.memory[i] = a; this.memory[i + 1] = b; this.memory[i + 2] = c; this.memory[i + 3] = d;
				this.memory[i + 4] = e; this.memory[i + 5] = f; this.memory[i + 6] = g; this.memory[i + 7] = h;
			}
		}
		this.generate();
		this.count = SIZE;
	}

   // Script op 873: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp873(ScriptState state, int guard) {
      throw new AbsentScriptOp(873);
   }
}
