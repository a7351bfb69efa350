package unnamed;

/**
 * A model ready to draw, built by a Toolkit from ModelData: its own vertices, faces with their
 * colours and textures, the part mask of each vertex (the bits of the parts merged into it) and
 * its lighting. Recolouring, retexturing, scaling, rotating and the bone transforms change it in
 * place; a model taken from a cache is copied first. render hands it to the toolkit that built it.
 */
public class Model {

	final Toolkit toolkit;
	int flags;
	final int ambient;
	final int contrast;

	int vertexCount;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	/** Per vertex, the bits of the parts that share it; the bone transforms select by them. */
	short[] vertexParts;

	int faceCount;
	short[] faceA;
	short[] faceB;
	short[] faceC;
	short[] faceColours;
	short[] faceTextures;
	byte[] faceAlpha;

	/** The tint drawn over the model, in the colour format's hue, saturation and lightness. */
	byte tintHue;
	byte tintSaturation;
	byte tintLightness;
	int tintAmount;

	boolean boundsValid;
	int minX;
	int maxX;
	int minY;
	int maxY;
	int minZ;
	int maxZ;
	int radius;
	/** Vertex indices grouped by part bit (0..15), built by prepareForAnimation. */
	int[][] partGroups;

	Model(Toolkit toolkit, ModelData data, int flags, int ambient, int contrast) {
		this.toolkit = toolkit;
		this.flags = flags;
		this.ambient = ambient;
		this.contrast = contrast;
		this.vertexCount = data.vertexCount;
		this.vertexX = java.util.Arrays.copyOf(data.vertexX, data.vertexCount);
		this.vertexY = java.util.Arrays.copyOf(data.vertexY, data.vertexCount);
		this.vertexZ = java.util.Arrays.copyOf(data.vertexZ, data.vertexCount);
		this.vertexParts = data.vertexFlags == null ? new short[data.vertexCount]
				: java.util.Arrays.copyOf(data.vertexFlags, data.vertexCount);
		this.faceCount = data.faceCount;
		this.faceA = java.util.Arrays.copyOf(data.faceVertexA, data.faceCount);
		this.faceB = java.util.Arrays.copyOf(data.faceVertexB, data.faceCount);
		this.faceC = java.util.Arrays.copyOf(data.faceVertexC, data.faceCount);
		this.faceColours = data.faceColor == null ? null : java.util.Arrays.copyOf(data.faceColor, data.faceCount);
		this.faceTextures = data.faceTexture == null ? null : java.util.Arrays.copyOf(data.faceTexture, data.faceCount);
		this.faceAlpha = data.faceAlpha == null ? null : java.util.Arrays.copyOf(data.faceAlpha, data.faceCount);
	}

	Model(Model other, int flags) {
		this.toolkit = other.toolkit;
		this.flags = flags;
		this.ambient = other.ambient;
		this.contrast = other.contrast;
		this.vertexCount = other.vertexCount;
		this.vertexX = other.vertexX.clone();
		this.vertexY = other.vertexY.clone();
		this.vertexZ = other.vertexZ.clone();
		this.vertexParts = other.vertexParts;
		this.faceCount = other.faceCount;
		this.faceA = other.faceA;
		this.faceB = other.faceB;
		this.faceC = other.faceC;
		this.faceColours = other.faceColours;
		this.faceTextures = other.faceTextures;
		this.faceAlpha = other.faceAlpha;
		this.tintHue = other.tintHue;
		this.tintSaturation = other.tintSaturation;
		this.tintLightness = other.tintLightness;
		this.tintAmount = other.tintAmount;
		this.partGroups = other.partGroups;
	}

	public int getFlags() {
		return this.flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * A copy that can be moved and animated without touching this model: the vertices are its
	 * own, and with ownColours the face colours and textures as well.
	 */
	public Model copy(byte guard, int flags, boolean ownColours) {
		Model copy = new ModelData3(this, flags);
		if (ownColours) {
			copy.faceColours = this.faceColours == null ? null : this.faceColours.clone();
			copy.faceTextures = this.faceTextures == null ? null : this.faceTextures.clone();
		}
		return copy;
	}

	public void recolour(short from, short to) {
		if (this.faceColours != null) {
			for (int face = 0; face < this.faceCount; face++) {
				if (this.faceColours[face] == from) {
					this.faceColours[face] = to;
				}
			}
		}
	}

	public void retexture(short from, short to) {
		if (this.faceTextures != null) {
			for (int face = 0; face < this.faceCount; face++) {
				if (this.faceTextures[face] == from) {
					this.faceTextures[face] = to;
				}
			}
		}
	}

	/** Sets the tint drawn over the model; amount 0 draws it untinted, 255 fully tinted. */
	public void tint(byte hue, byte saturation, byte lightness, int amount) {
		this.tintHue = hue;
		this.tintSaturation = saturation;
		this.tintLightness = lightness;
		this.tintAmount = amount;
	}

	/** Scales each axis by its argument / 128. */
	public void scale(int x, int y, int z) {
		for (int v = 0; v < this.vertexCount; v++) {
			this.vertexX[v] = this.vertexX[v] * x >> 7;
			this.vertexY[v] = this.vertexY[v] * y >> 7;
			this.vertexZ[v] = this.vertexZ[v] * z >> 7;
		}
		this.boundsValid = false;
	}

	public void translate(int x, int y, int z) {
		for (int v = 0; v < this.vertexCount; v++) {
			this.vertexX[v] += x;
			this.vertexY[v] += y;
			this.vertexZ[v] += z;
		}
		this.boundsValid = false;
	}

	/** Rotates about the x axis by an integer angle (16384 to the turn). */
	public void rotateX(int angle) {
		int sin = Trig.sine[angle & 0x3fff];
		int cos = Trig.cosine[angle & 0x3fff];
		for (int v = 0; v < this.vertexCount; v++) {
			int y = this.vertexY[v] * cos - this.vertexZ[v] * sin >> 14;
			this.vertexZ[v] = this.vertexY[v] * sin + this.vertexZ[v] * cos >> 14;
			this.vertexY[v] = y;
		}
		this.boundsValid = false;
	}

	/** Rotates about the y axis by an integer angle (16384 to the turn). */
	public void rotateY(int angle) {
		int sin = Trig.sine[angle & 0x3fff];
		int cos = Trig.cosine[angle & 0x3fff];
		for (int v = 0; v < this.vertexCount; v++) {
			int x = this.vertexX[v] * cos + this.vertexZ[v] * sin >> 14;
			this.vertexZ[v] = this.vertexZ[v] * cos - this.vertexX[v] * sin >> 14;
			this.vertexX[v] = x;
		}
		this.boundsValid = false;
	}

	/** Rotates about the z axis by an integer angle (16384 to the turn). */
	public void rotateZ(int angle) {
		int sin = Trig.sine[angle & 0x3fff];
		int cos = Trig.cosine[angle & 0x3fff];
		for (int v = 0; v < this.vertexCount; v++) {
			int x = this.vertexX[v] * cos - this.vertexY[v] * sin >> 14;
			this.vertexY[v] = this.vertexX[v] * sin + this.vertexY[v] * cos >> 14;
			this.vertexX[v] = x;
		}
		this.boundsValid = false;
	}

	/** Works out the extent on each axis (the origin included) and the radius about the y axis. */
	public void computeBounds() {
		int minX = 0;
		int maxX = 0;
		int minY = 0;
		int maxY = 0;
		int minZ = 0;
		int maxZ = 0;
		long radiusSquared = 0L;
		for (int v = 0; v < this.vertexCount; v++) {
			minX = Math.min(minX, this.vertexX[v]);
			maxX = Math.max(maxX, this.vertexX[v]);
			minY = Math.min(minY, this.vertexY[v]);
			maxY = Math.max(maxY, this.vertexY[v]);
			minZ = Math.min(minZ, this.vertexZ[v]);
			maxZ = Math.max(maxZ, this.vertexZ[v]);
			long squared = (long) this.vertexX[v] * this.vertexX[v] + (long) this.vertexZ[v] * this.vertexZ[v];
			radiusSquared = Math.max(radiusSquared, squared);
		}
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.minZ = minZ;
		this.maxZ = maxZ;
		this.radius = (int) Math.ceil(Math.sqrt((double) radiusSquared));
		this.boundsValid = true;
	}

	/** How far the model reaches above its origin (y grows downward). */
	public int getHeight() {
		if (!this.boundsValid) {
			this.computeBounds();
		}
		return -this.minY;
	}

	public int getMinX() {
		this.ensureBounds();
		return this.minX;
	}

	public int getMaxX() {
		this.ensureBounds();
		return this.maxX;
	}

	public int getMinY() {
		this.ensureBounds();
		return this.minY;
	}

	public int getMaxY() {
		this.ensureBounds();
		return this.maxY;
	}

	public int getMinZ() {
		this.ensureBounds();
		return this.minZ;
	}

	public int getMaxZ() {
		this.ensureBounds();
		return this.maxZ;
	}

	void ensureBounds() {
		if (!this.boundsValid) {
			this.computeBounds();
		}
	}

	public int getRadius() {
		if (!this.boundsValid) {
			this.computeBounds();
		}
		return this.radius;
	}

	/** Groups the vertices by part bit, for the bone transforms. */
	public void prepareForAnimation() {
		int[] counts = new int[16];
		for (int v = 0; v < this.vertexCount; v++) {
			for (int bit = 0; bit < 16; bit++) {
				if ((this.vertexParts[v] & 1 << bit) != 0) {
					counts[bit]++;
				}
			}
		}
		int[][] groups = new int[16][];
		for (int bit = 0; bit < 16; bit++) {
			groups[bit] = new int[counts[bit]];
			counts[bit] = 0;
		}
		for (int v = 0; v < this.vertexCount; v++) {
			for (int bit = 0; bit < 16; bit++) {
				if ((this.vertexParts[v] & 1 << bit) != 0) {
					groups[bit][counts[bit]++] = v;
				}
			}
		}
		this.partGroups = groups;
	}

	/**
	 * Rotates the vertices of the parts in mask by rotation about the model's origin; with
	 * inverse set, by the reverse rotation, which undoes it.
	 */
	public void transformBones(Matrix3 rotation, int mask, boolean inverse) {
		Matrix3 q = Matrix3.copyOf(rotation);
		if (inverse) {
			q.invert();
		}
		Point2 point = Point2.create();
		for (int v = 0; v < this.vertexCount; v++) {
			if ((this.vertexParts[v] & mask) != 0) {
				point.set(this.vertexX[v], this.vertexY[v], this.vertexZ[v]);
				point.transform(q);
				this.vertexX[v] = Math.round(point.x);
				this.vertexY[v] = Math.round(point.y);
				this.vertexZ[v] = Math.round(point.z);
			}
		}
		point.release();
		q.release();
		this.boundsValid = false;
	}

	/** Whether any face is drawn partly transparent. */
	public boolean hasAlpha() {
		if (this.faceAlpha != null) {
			for (int face = 0; face < this.faceCount; face++) {
				if (this.faceAlpha[face] != 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Whether the point (x, y) on screen falls on the model drawn at transform; the toolkit that
	 * drew it projects it.
	 */
	public boolean intersects(int x, int y, Matrix transform, boolean exact, int mode) {
		return this.toolkit.pick(this, x, y, transform, exact);
	}

	/** Draws the model through its toolkit at the transform; result, when given, records where. */
	public void render(Matrix transform, RenderResult result, int mode) {
		this.toolkit.drawModel(this, transform, result, mode);
	}
}
