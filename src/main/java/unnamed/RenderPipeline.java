/*
 * Abstract base for a rendering backend that holds the shared matrices, vertex-attribute buffers,
 * depth and color state and the owning RenderContext. Subclasses supply every state setter and the
 * begin, end, flush, unbind and dispose steps. The two concrete methods map a mode byte onto the
 * protected lineWidth and lineOffset pair, which subclasses can read.
 */
package unnamed;

public abstract class RenderPipeline {
   public final Viewport2 modelMatrix = new Viewport2();
   /**
    * Sixteen floats hold one MATRIX_DIMENSION by MATRIX_DIMENSION matrix, 4 × 4 = 16;
    * projectionMatrix below has the same size.
    */
   public float[] modelViewMatrix = new float[16];
   public float[] projectionMatrix = new float[16];
   public Texture texture;
   public Shader shader;
   public int vertexCount;
   public final Point2 vertexBuffer = new Point2();
   public int renderFlags;
   public int frameCount;
   public final RenderState depthState = new RenderState();
   protected RenderContext context;
   public int activeIndex;
   public final Point2 normalBuffer = new Point2();
   public final RenderState colorState = new RenderState();
   public final Point2 colorBuffer = new Point2();
   public final Point2 tangentBuffer = new Point2();
   public final Point2 uvBuffer = new Point2();
   public final Point2 indexBuffer = new Point2();
   public final Point2 boneBuffer = new Point2();
   public final Viewport2 viewMatrix = new Viewport2();
   /**
    * Set only by applyBlendMode and applyDrawMode in this class; any mode other than 1, 2 or 3
    * keeps the previous value.
    */
   protected float lineWidth;
   protected float lineOffset;
   static final int MATRIX_DIMENSION = 4;

   /**
    * Package-private, so only subclasses declared in package unnamed can call it.
    */
   RenderPipeline(RenderContext context) {
      this.context = context;
   }

   public abstract void reset();

   public abstract void setViewMatrix(Viewport2 matrix);

   public abstract void setDepthWrite(boolean enabled);

   /**
    * Mode 1 gives width 32, mode 2 gives 4 and mode 3 gives 1, each with offset 0; other values
    * change nothing. Case 3 falls through into an empty default, so it behaves the same as the
    * other cases.
    */
   public void applyBlendMode(byte mode) {
      switch(mode) {
      case 1:
         this.lineWidth = 32.0F;
         this.lineOffset = 0.0F;
         return;
      case 2:
         this.lineWidth = 4.0F;
         this.lineOffset = 0.0F;
         return;
      case 3:
         this.lineWidth = 1.0F;
         this.lineOffset = 0.0F;
      default:
      }
   }

   public abstract void setFogMode(int mode);

   public abstract void setAlphaFunc(int func);

   /**
    * Uses the same mapping as applyBlendMode, so the same byte sets the same width and offset
    * through either method.
    */
   public void applyDrawMode(byte mode) {
      switch(mode) {
      case 1:
         this.lineWidth = 32.0F;
         this.lineOffset = 0.0F;
         return;
      case 2:
         this.lineWidth = 4.0F;
         this.lineOffset = 0.0F;
         return;
      case 3:
         this.lineWidth = 1.0F;
         this.lineOffset = 0.0F;
      default:
      }
   }

   public abstract void unbind();

   public abstract void setWrapMode(int mode);

   public abstract void setStencilMode(int mode);

   public abstract void setBlendSource(int source);

   public abstract void setFilter(int filter);

   public abstract void flush();

   public abstract void setCullMode(int mode);

   public abstract void setPolygonMode(int mode);

   public abstract void setModelMatrix(Viewport2 matrix);

   public abstract void bindDefaults();

   public abstract void setDepthTest(boolean enabled);

   public abstract void setColorWrite(boolean enabled);

   public abstract void setTransform(Viewport2 matrix);

   public abstract void edit(Viewport2 matrix);

   public abstract void setActiveTexture(int unit);

   public abstract void setBlendDestination(int destination);

   public abstract void dispose();

   public abstract void begin();

   public abstract void end();
}
