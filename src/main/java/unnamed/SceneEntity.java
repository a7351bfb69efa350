package unnamed;

/**
 * One element of a sky box (a sun, a moon, a star), built by RegionLoader from the definition
 * fields of one id of the region: its draw order, its sprite, its direction on the sky, its size,
 * its colour and its turning speed. SceneTile keeps the visible ones sorted by sortKey, loads them
 * and draws them after its own background, through the Actor2 toolkit.
 */
public class SceneEntity {
    /** Row half-widths of a disc of each radius, shared by all elements; reset() drops them. */
    static java.util.Map<Integer, int[]> discs = new java.util.HashMap<Integer, int[]>();

    /** The order in which a tile draws its elements. */
    int sortKey;
    int spriteId;
    int directionX;
    int directionY;
    int directionZ;
    int radius;
    int colour;
    /** Set when the element turns with the tile's anchor angles as frames pass. */
    boolean turning;
    int speedX;
    int speedY;
    int speedZ;
    /** The direction after isVisible's turn, which render projects. */
    double skyX;
    double skyY;
    double skyZ;
    int[] spans;

    public SceneEntity(int sortKey, int spriteId, int directionX, int directionY, int directionZ, int radius, int colour, boolean turning, int speedX, int speedY, int speedZ) {
        this.sortKey = sortKey;
        this.spriteId = spriteId;
        this.directionX = directionX;
        this.directionY = directionY;
        this.directionZ = directionZ;
        this.radius = radius;
        this.colour = colour;
        this.turning = turning;
        this.speedX = speedX;
        this.speedY = speedY;
        this.speedZ = speedZ;
    }

    /** Angles are in 1/16384 of a turn, as the tile's yaw. */
    static double angle(int units) {
        return (units & 0x3fff) * Math.PI * 2.0 / 16384.0;
    }

    /**
     * Turns the direction by the tile's anchor angles (x, y, z), and by the element's own speed
     * times frame when it turns, and answers whether it then stands above the horizon.
     */
    public boolean isVisible(int x, int y, int z, int frame) {
        int pitch = x;
        int yaw = y;
        int roll = z;
        if (this.turning) {
            pitch += this.speedX * frame;
            yaw += this.speedY * frame;
            roll += this.speedZ * frame;
        }

        double dx = this.directionX;
        double dy = this.directionY;
        double dz = this.directionZ;
        double sin = Math.sin(angle(roll));
        double cos = Math.cos(angle(roll));
        double tx = dx * cos - dy * sin;
        dy = dx * sin + dy * cos;
        dx = tx;
        sin = Math.sin(angle(pitch));
        cos = Math.cos(angle(pitch));
        double ty = dy * cos - dz * sin;
        dz = dy * sin + dz * cos;
        dy = ty;
        sin = Math.sin(angle(yaw));
        cos = Math.cos(angle(yaw));
        tx = dx * cos + dz * sin;
        dz = dz * cos - dx * sin;
        dx = tx;
        this.skyX = dx;
        this.skyY = dy;
        this.skyZ = dz;
        // y grows downward in the scene: above the horizon is y below 0
        return dy < 0.0 || (dx == 0.0 && dy == 0.0 && dz == 0.0);
    }

    /** Gets the disc the element is drawn as; answers whether it is ready to draw. */
    public boolean load(Actor2 renderer, SceneEntity selected) {
        if (this.spans == null) {
            int size = Math.max(1, this.radius);
            int[] disc = discs.get(size);
            if (disc == null) {
                disc = new int[size * 2 + 1];
                for (int row = -size; row <= size; ++row) {
                    disc[row + size] = (int) Math.sqrt((double) (size * size - row * row));
                }
                discs.put(size, disc);
            }
            this.spans = disc;
        }

        return true;
    }

    /**
     * Draws the element where its direction falls in the viewport (x, y, w, h) seen at the
     * camera's pitch and yaw, one filled row at a time, at the tile's opacity.
     */
    public void render(Actor2 renderer, int x, int y, int w, int h, int pitch, int yaw, int ax, int ay, int az, int opacity) {
        if (this.spans == null || opacity <= 0) {
            return;
        }

        double dx = this.skyX;
        double dy = this.skyY;
        double dz = this.skyZ;
        double sin = Math.sin(angle(-yaw));
        double cos = Math.cos(angle(-yaw));
        double tx = dx * cos + dz * sin;
        dz = dz * cos - dx * sin;
        dx = tx;
        sin = Math.sin(angle(-pitch));
        cos = Math.cos(angle(-pitch));
        double ty = dy * cos - dz * sin;
        dz = dy * sin + dz * cos;
        dy = ty;
        if (dz <= 0.0) {
            return;
        }

        int centreX = x + w / 2 + (int) (dx * (w / 2) / dz);
        int centreY = y + h / 2 + (int) (dy * (w / 2) / dz);
        int size = (this.spans.length - 1) / 2;
        int argb = Math.min(opacity, 255) << 24 | this.colour & 0xffffff;
        for (int row = -size; row <= size; ++row) {
            int rowY = centreY + row;
            if (rowY < y || rowY >= y + h) {
                continue;
            }

            int half = this.spans[row + size];
            int left = Math.max(x, centreX - half);
            int right = Math.min(x + w, centreX + half + 1);
            if (right > left) {
                renderer.fillRect(left, rowY, right - left, 1, argb, 1);
            }
        }
    }

    /** Drops the shared discs, so the next load builds them again. */
    public static void reset() {
        discs.clear();
    }
}
