package unnamed;

/**
 * A model ready to draw, built by a Toolkit from ModelData: its own vertices, faces with their
 * colours and textures, the part mask of each vertex (the bits of the parts merged into it) and
 * its lighting. Recolouring, retexturing, scaling, rotating and the bone transforms change it in
 * place; a model taken from a cache is copied first. render hands it to the toolkit that built it.
 */
public class Model implements AnimationTarget {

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
	/** Vertex indices by vertex label: the groups an animation frame's transforms move (null without labels). */
	int[][] labelGroups;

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
		this.labelGroups = data.vertexLabel == null ? null : data.vertexLabelGroups(true);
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
		this.labelGroups = other.labelGroups;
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

	// The animation frames. A frame's transforms go in order over the groups of its frame base
	// (IndexStub): kind 0 sets the origin to the middle of the group's vertices plus the offset,
	// 1 moves them, 2 turns them about the origin (z, then x, then y; 16384 a turn) and 3 scales
	// them about it (128 as 1). A transform of kinds 1 to 3 linked to an origin group sets that
	// origin first. The other kinds (transparency, colour and the like) do not move vertices and
	// are not applied. Group g of the base moves the vertices labelled g.

	int originX;
	int originY;
	int originZ;

	@Override
	public void applyFrames(CacheBackedLoader frames, int index) {
		this.applyInterpolatedAt(frames, index, null, -1, 0, 0, 0, 0, 0, null);
	}

	@Override
	public void applyInterpolated(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration, int mask, int flags) {
		this.applyInterpolatedAt(frames, index, next, nextIndex, time, duration, 0, mask, flags, null);
	}

	@Override
	public void applyInterpolatedAt(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration, int exclude, int include, int flags, boolean[] groups) {
		this.applyFrame(frames, index, next, nextIndex, time, duration, exclude, include, groups, true);
	}

	/** One frame, interpolated; with groups, only the transforms of the groups whose mark is selected (origins always). */
	void applyFrame(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration, int exclude, int include, boolean[] groups, boolean selected) {
		if (frames == null || frames.entries == null || index < 0 || this.labelGroups == null) {
			return;
		}
		ModelDecoder frame = frames.entries[index];
		ModelDecoder to = next == null || next.entries == null || nextIndex < 0 || duration <= 0 ? null : next.entries[nextIndex];
		if (frame == null || frame.owner == null || frame.count == 0) {
			return;
		}
		this.originX = this.originY = this.originZ = 0;
		for (int t = 0; t < frame.count; t++) {
			int group = frame.indexMap[t];
			int x = frame.xs[t];
			int y = frame.ys[t];
			int z = frame.zs[t];
			int kind = frame.owner.kinds[group];
			if (kind != 0 && groups != null && group < groups.length && groups[group] != selected) {
				continue;
			}
			int u = to == null ? -1 : to.indexOf(group);
			if (u >= 0) {
				x = blend(kind, x, to.xs[u], time, duration);
				y = blend(kind, y, to.ys[u], time, duration);
				z = blend(kind, z, to.zs[u], time, duration);
			}
			if (frame.linkMap[t] != -1 && kind >= 1 && kind <= 3) {
				this.transform(0, frame.linkMap[t], 0, 0, 0, exclude, include);
			}
			this.transform(kind, group, x, y, z, exclude, include);
		}
		this.boundsValid = false;
	}

	@Override
	public void applyBlended(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration,
			CacheBackedLoader frames2, int index2, CacheBackedLoader next2, int nextIndex2, int time2, int duration2, boolean[] groups, int flags) {
		this.applyFrame(frames, index, next, nextIndex, time, duration, 0, 0, groups, true);
		this.applyFrame(frames2, index2, next2, nextIndex2, time2, duration2, 0, 0, groups, false);
	}

	/** A transform's value time / duration of the way to the next frame's; angles take the short way round. */
	static int blend(int kind, int from, int to, int time, int duration) {
		int delta = to - from;
		if (kind == 2 || kind == 9) {
			delta = (delta + 8192 & 16383) - 8192;
			return from + delta * time / duration & 16383;
		}
		return from + delta * time / duration;
	}

	boolean moves(int vertex, int exclude, int include) {
		int parts = this.vertexParts[vertex];
		return (parts & exclude) == 0 && (include == 0 || (parts & include) != 0);
	}

	void transform(int kind, int group, int x, int y, int z, int exclude, int include) {
		if (group >= this.labelGroups.length) {
			return;
		}
		int[] vertices = this.labelGroups[group];
		if (kind == 0) {
			int count = 0;
			int sumX = 0;
			int sumY = 0;
			int sumZ = 0;
			for (int v : vertices) {
				if (this.moves(v, exclude, include)) {
					sumX += this.vertexX[v];
					sumY += this.vertexY[v];
					sumZ += this.vertexZ[v];
					count++;
				}
			}
			this.originX = x + (count > 0 ? sumX / count : 0);
			this.originY = y + (count > 0 ? sumY / count : 0);
			this.originZ = z + (count > 0 ? sumZ / count : 0);
			return;
		}
		for (int v : vertices) {
			if (!this.moves(v, exclude, include)) {
				continue;
			}
			if (kind == 1) {
				this.vertexX[v] += x;
				this.vertexY[v] += y;
				this.vertexZ[v] += z;
			} else if (kind == 2) {
				int vx = this.vertexX[v] - this.originX;
				int vy = this.vertexY[v] - this.originY;
				int vz = this.vertexZ[v] - this.originZ;
				if (z != 0) {
					int sin = Trig.sine[z & 16383];
					int cos = Trig.cosine[z & 16383];
					int nx = vy * sin + vx * cos >> 14;
					vy = vy * cos - vx * sin >> 14;
					vx = nx;
				}
				if (x != 0) {
					int sin = Trig.sine[x & 16383];
					int cos = Trig.cosine[x & 16383];
					int ny = vy * cos - vz * sin >> 14;
					vz = vy * sin + vz * cos >> 14;
					vy = ny;
				}
				if (y != 0) {
					int sin = Trig.sine[y & 16383];
					int cos = Trig.cosine[y & 16383];
					int nx = vz * sin + vx * cos >> 14;
					vz = vz * cos - vx * sin >> 14;
					vx = nx;
				}
				this.vertexX[v] = vx + this.originX;
				this.vertexY[v] = vy + this.originY;
				this.vertexZ[v] = vz + this.originZ;
			} else if (kind == 3) {
				this.vertexX[v] = (this.vertexX[v] - this.originX) * x / 128 + this.originX;
				this.vertexY[v] = (this.vertexY[v] - this.originY) * y / 128 + this.originY;
				this.vertexZ[v] = (this.vertexZ[v] - this.originZ) * z / 128 + this.originZ;
			}
		}
	}
}
