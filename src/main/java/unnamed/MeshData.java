/*
 * Bundles one mesh's color, alpha and texture index arrays and vertex coordinates with the
 * ModelData3 that owns it; the constructor stores the given arrays as they are.
 */
package unnamed;

public class MeshData {
   public int[] colorIndices;
   public int[] alphaIndices;
   public float[][] vertexCoords;
   public int[] texIndices;
   final ModelData3 owner;

   MeshData(ModelData3 owner, int[] colorIndices, int[] alphaIndices, int[] texIndices, float[][] vertexCoords) {
      this.owner = owner;
      this.colorIndices = colorIndices;
      this.alphaIndices = alphaIndices;
      this.texIndices = texIndices;
      this.vertexCoords = vertexCoords;
   }
}
