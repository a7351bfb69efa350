/*
 * Decodes 3D model geometry from cache bytes in two layouts, merges decoded parts into one model,
 * and lets callers build and transform models through the same parallel arrays. The decoders aim
 * several ByteBuffer2 cursors at different sections of one byte array, so each loop reads all of
 * an element's fields together; face corners are then rebuilt from a delta strip encoding. The
 * merging constructor joins parts into one model. It collapses vertices with equal coordinates
 * through mergeVertex and shifts every index that points at a vertex, face or aux point. The
 * counts vertexCount, faceCount and auxCount mark how much of each array is in use, and the add
 * methods advance them.
 */
package unnamed;

import unnamed.ByteBuffer2;
import unnamed.ArchiveStore;

// Model geometry decoded from a cache entry: vertices, faces and the auxiliary texture-mapping points.
public class ModelData {
  /**
   * Number of vertices in use. Decoders set it from the footer, while the builders and the merge
   * path raise it one at a time as vertices are appended. The transform loops stop at it rather
   * than at the array length.
   */
  public int vertexCount = 0;
  /**
   * After decoding, this is one past the highest vertex index any face references, as the strip
   * decoders leave it. The add-vertex methods set it to the new vertexCount. The merge constructor
   * fixes it before type-0 aux points add vertices. vertexLabelGroups counts up to it when not
   * sizing by vertexCount.
   */
  public int activeVertexCount;
  public int[] vertexX;
  public int[] vertexY;
  public int[] vertexZ;
  /**
   * Filled only by the merge constructor: each entry is the OR of bit 1 << p for every part p that
   * had a vertex at these coordinates.
   */
  public short[] vertexFlags;
  public int faceCount;
  public short[] faceVertexA;
  public short[] faceVertexB;
  public short[] faceVertexC;
  /**
   * Filled only by the merge constructor: the 1 << p bit of the part each face came from.
   */
  public short[] faceBits;
  /**
   * Per-face type, or null when every face uses defaultType; the decoders allocate it only when
   * the footer's default-type byte is 255.
   */
  public byte[] faceType;
  /**
   * Type of every face while faceType is null; parts without faceType supply it to the merge
   * constructor.
   */
  byte defaultType;
  public byte[] facePriority;
  /**
   * Per-face alpha, null when the model has none; format zero keeps it only if some face set its
   * alpha bit.
   */
  public byte[] faceAlpha;
  public int[] faceGroup;
  /**
   * Index of the aux point that gives a face's texture mapping, or -1 for none. The merge
   * constructor shifts it by the aux points of earlier parts.
   */
  public short[] faceTexCoord;
  public short[] faceColor;
  /**
   * Texture id per face, -1 when untextured; format one stores id + 1 so that a stored 0 means
   * none.
   */
  public short[] faceTexture;
  /**
   * Label per vertex, -1 for none when format one reads single-byte labels; vertexLabelGroups
   * buckets vertices by it.
   */
  public int[] vertexLabel;
  /**
   * Textured-face records from the format-one trailing block, each built from a face's index,
   * corners and type.
   */
  public Region[] texturedFaces;
  /**
   * Number of aux points in use; the add methods refuse to go past 255.
   */
  int auxCount;
  /**
   * Kind of each aux point. Type 0 points hold three vertex indices in auxX, auxY and auxZ, which
   * the merge constructor remaps through mergeVertex. Types 1 to 3 also carry offsets, alpha,
   * priority and label, and type 2 adds auxTexA and auxTexB.
   */
  public byte[] auxType;
  public short[] auxX;
  public short[] auxY;
  public short[] auxZ;
  /**
   * Offset triple of aux types 1 to 3; scaling and shifting change all three, except auxOffsetZ of
   * type-1 points.
   */
  public int[] auxOffsetX;
  public int[] auxOffsetY;
  public int[] auxOffsetZ;
  byte[] auxAlpha;
  public byte[] auxPriority;
  public int[] auxLabel;
  /**
   * Extra values that only type-2 aux points store.
   */
  public int[] auxTexA;
  public int[] auxTexB;
  /**
   * Attachment records, each naming one vertex; the merge constructor remaps that vertex.
   */
  public TileRef[] attachments;
  /**
   * Particle records; the merge constructor shifts each one's second value by the faces of earlier
   * parts.
   */
  public PackedPoint[] particles;
  /**
   * Layout version from byte 2 of a format-one header. Versions 14 and 15 change the width of aux
   * offset triples, and 16 changes the width of tex coords. Format zero never sets it, so it stays
   * 12 there.
   */
  public int version = 12;
  
  /**
   * Returns the index of a vertex at exactly (x, y, z), found by a linear search, or appends one
   * and returns its new index. Arrays are never grown, so the model must come from the capacity
   * constructor with room left. Example: with (0,0,0) and (1,0,0) stored, asking for (1,0,0)
   * returns 1. Asking for (2,0,0) stores it at 2, returns 2 and leaves vertexCount at 3.
   */
  public int findOrAddVertex(int x, int y, int z) {
    for (int v = 0; v < vertexCount; v++) {
      if (vertexX[v] == x && vertexY[v] == y && vertexZ[v] == z) {
        return v;
      }
    }
    
    vertexX[vertexCount] = x;
    vertexY[vertexCount] = y;
    vertexZ[vertexCount] = z;
    // activeVertexCount is taken from vertexCount before the post-increment below, so it equals
    // the new count.
    activeVertexCount = vertexCount + 1;
    return vertexCount++;
  }
  
  /**
   * Rebuilds face corner indices from a strip encoding. stripTypes gives one type byte per face
   * and indexDeltas signed deltas. Each new index is relative to the last index read, which is held
   * in base. Type 1 starts a fresh triangle from three deltas, type 2 keeps A and moves C into B,
   * type 3 keeps B and moves C into A, and type 4 swaps A and B. Any other type reads nothing and
   * leaves the face at 0,0,0. Example: from base 0, type 1 with deltas 2,1,1 gives (2,3,4), then
   * type 2 with delta 1 gives (2,4,5).
   */
  void decodeFaceStrips(ByteBuffer2 indexDeltas, ByteBuffer2 stripTypes) {
    // Corners survive from face to face because types 2 to 4 reuse the previous face's corners.
    // All four start at 0, so a strip that opens with type 2 builds on vertex 0.
    short posVert = 0;
    short sideVert = 0;
    short lastVert = 0;
    short base = 0;
    for (int f = 0; f < faceCount; f++) {
      // One type byte per face keeps stripTypes in step with faceCount; indexDeltas advances only
      // by the deltas each type reads.
      int type = stripTypes.readUByte2((byte) 13);

      if (type == 1) {
        // The casts to short wrap indices above 32767 to negative values.
        posVert = (short) (indexDeltas.readSmartOffset(2137596459) + base);
        sideVert = (short) (indexDeltas.readSmartOffset(2138339182) + posVert);
        lastVert = (short) (indexDeltas.readSmartOffset(2093133736) + sideVert);
        base = lastVert;

        faceVertexA[f] = posVert;
        faceVertexB[f] = sideVert;
        faceVertexC[f] = lastVert;
        
        // activeVertexCount tracks the largest index seen; the caller sets it to -1 first so that
        // any real index exceeds it.
        if (posVert > activeVertexCount) {
          activeVertexCount = posVert;
        }

        if (sideVert > activeVertexCount) {
          activeVertexCount = sideVert;
        }

        if (lastVert > activeVertexCount) {
          activeVertexCount = lastVert;
        }
      }

      if (type == 2) {
        // Type 2: the old C becomes B and only C is new, so this face shares the edge from A to
        // the old C with the previous one.
        sideVert = lastVert;
        lastVert = (short) (indexDeltas.readSmartOffset(2130218239) + base);
        base = lastVert;
        faceVertexA[f] = posVert;
        faceVertexB[f] = sideVert;
        faceVertexC[f] = lastVert;
        
        if (lastVert > activeVertexCount) {
          activeVertexCount = lastVert;
        }
      }

      if (type == 3) {
        // Type 3: the old C becomes A while B stays, so the shared edge runs from the old C to B.
        posVert = lastVert;
        lastVert = (short) (indexDeltas.readSmartOffset(2131434370) + base);
        base = lastVert;
        faceVertexA[f] = posVert;
        faceVertexB[f] = sideVert;
        faceVertexC[f] = lastVert;
        
        if (lastVert > activeVertexCount) {
          activeVertexCount = lastVert;
        }
      }

      if (type == 4) {
        // Type 4: A and B trade places before C is read, which flips the winding of the shared
        // edge.
        short temp = posVert;
        posVert = sideVert;
        sideVert = temp;
        lastVert = (short) (indexDeltas.readSmartOffset(2088808234) + base);
        base = lastVert;
        faceVertexA[f] = posVert;
        faceVertexB[f] = sideVert;
        faceVertexC[f] = lastVert;
        
        if (lastVert > activeVertexCount) {
          activeVertexCount = lastVert;
        }
      }
    }
    // Turns the highest index into a count: a highest index of 5 gives 6, and with no faces the
    // caller's -1 gives 0.
    activeVertexCount++;
  }
  /**
   * Buckets vertex indices by label in two passes, one counting and one filling. The scan covers
   * vertexCount vertices when sizeByVertexCount is true and activeVertexCount otherwise. Negative
   * labels are left out, and labels must be below 400, the size of the count table. The result has
   * maxLabel + 1 rows, so a model with no labelled vertex yields one empty row. Example: labels
   * [2, -1, 0, 2] give [[2], [], [0, 3]]. vertexLabel must be non-null.
   */
  public int[][] vertexLabelGroups(boolean sizeByVertexCount) {
    int[] size = new int[400];
    int maxLabel = 0;
    int limit = sizeByVertexCount ? vertexCount : activeVertexCount;

    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        size[label]++;
        if (label > maxLabel) {
          maxLabel = label;
        }
      }
    }
    int[][] groups = new int[maxLabel + 1][];
    for (int i = 0; i <= maxLabel; i++) {
      groups[i] = new int[size[i]];
      // The counts are zeroed so the fill pass can reuse them as the write cursor of each row.
      size[i] = 0;
    }
    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        groups[label][size[label]++] = i;
      }
    }
    return groups;
  }
  /**
   * Merges the first partCount entries of parts into one model, skipping nulls. The first pass
   * sums counts and decides which optional arrays the result needs. The second appends particles,
   * faces, textured faces and attachments, sharing vertices through mergeVertex. The third appends
   * texture coordinates and aux points. The part at index p is tagged with bit 1 << p in faceBits
   * and vertexFlags. Each part needs faceColor and corner arrays for its faces.
   */
  public ModelData(ModelData[] parts, int partCount) {
    activeVertexCount = 0;
    faceCount = 0;
    defaultType = 0;
    auxCount = 0;
    vertexCount = 0;
    faceCount = 0;
    auxCount = 0;
    // The first pass gathers these totals and need flags to size the merged arrays.
    int totalTextured = 0;
    int totalAttach = 0;
    int totalParticles = 0;
    int needAlpha = 0;
    int needType = 0;
    int needPriority = 0;
    int needTexCoord = 0;
    int needTexture = 0;
    int needGroup = 0;

    // -1 marks that no part without faceType has been seen yet. The first such part fixes
    // defaultType, and a later one with a different default forces a per-face faceType array.
    // Example: defaults 0 and 0 keep a shared type; 0 and 1 allocate faceType and write each
    // part's default into it.
    defaultType = -1;

    for (int p = 0; p < partCount; p++) {
      ModelData part = parts[p];
      if (part != null) {
        vertexCount += part.vertexCount;
        faceCount += part.faceCount;
        auxCount += part.auxCount;

        if (part.texturedFaces != null) {
          totalTextured += part.texturedFaces.length;
        }

        if (part.attachments != null) {
          totalAttach += part.attachments.length;
        }

        if (part.particles != null) {
          totalParticles += part.particles.length;
        }

        // Each flag turns 1 once any part has the array, so the merged array exists whenever one
        // part has it.
        needAlpha |= part.faceAlpha != null ? 1 : 0;

        if (part.faceType != null) {
          needType = 1;
        } else {
          if (defaultType == -1) {
            defaultType = part.defaultType;
          }
          if (defaultType != part.defaultType) {
            needType = 1;
          }
        }

        needPriority |= part.facePriority != null ? 1 : 0;
        needTexCoord |= part.faceTexCoord != null ? 1 : 0;
        needTexture |= part.faceTexture != null ? 1 : 0;
        needGroup |= part.faceGroup != null ? 1 : 0;
      }
    }
    // Arrays are sized from the summed totals. The vertex total is an upper bound, since shared
    // vertices make the final count smaller.
    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];
    vertexLabel = new int[vertexCount];
    vertexFlags = new short[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];
    
    if (needAlpha != 0) {
      faceAlpha = new byte[faceCount];
    }

    if (needType != 0) {
      faceType = new byte[faceCount];
    }

    if (needPriority != 0) {
      facePriority = new byte[faceCount];
    }

    if (needTexCoord != 0) {
      faceTexCoord = new short[faceCount];
    }

    // faceColor and faceBits are always allocated because every merged face writes them.
    faceColor = new short[faceCount];

    if (needTexture != 0) {
      faceTexture = new short[faceCount];
    }

    if (needGroup != 0) {
      faceGroup = new int[faceCount];
    }

    faceBits = new short[faceCount];

    if (auxCount > 0) {
      auxType = new byte[auxCount];

      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];
      auxOffsetX = new int[auxCount];
      auxOffsetY = new int[auxCount];
      auxOffsetZ = new int[auxCount];
      auxAlpha = new byte[auxCount];
      auxPriority = new byte[auxCount];
      auxLabel = new int[auxCount];
      auxTexA = new int[auxCount];
      auxTexB = new int[auxCount];
    }

    if (totalParticles > 0) {
      particles = new PackedPoint[totalParticles];
    }

    if (totalTextured > 0) {
      texturedFaces = new Region[totalTextured];
    }

    if (totalAttach > 0) {
      attachments = new TileRef[totalAttach];
    }

    // The counts restart at 0 and now serve as write positions, growing back as entries are
    // appended.
    vertexCount = 0;
    faceCount = 0;
    auxCount = 0;

    int texWriteIdx = 0;
    int attWriteIdx = 0;
    int parWriteIdx = 0;
    for (int p = 0; p < partCount; p++) {
      // The bit for part p; the same value marks its faces and every vertex it touches.
      short bit = (short) (1 << p);
      ModelData part = parts[p];

      // Index of this part's first face in the merged list, used to shift the face reference of
      // its textured faces.
      int faceOffset = faceCount;
      if (part != null) {
        if (part.particles != null) {
          for (int i = 0; i < part.particles.length; i++) {
            PackedPoint particle = part.particles[i];
            // faceCount still counts only earlier parts' faces here, because particles are copied
            // before this part's faces are appended.
            particles[parWriteIdx++] = particle.withSecond(particle.packedSecond * -1568774493 + faceCount, (byte) -39);
          }
        }

        for (int f = 0; f < part.faceCount; f++) {
          // Parts without alpha or priority leave their faces at 0 in the merged arrays.
          if (needAlpha != 0 && part.faceAlpha != null) {
            faceAlpha[faceCount] = part.faceAlpha[f];
          }

          // A part without faceType supplies its defaultType for each of its faces.
          if (needType != 0) {
            if (part.faceType != null) {
              faceType[faceCount] = part.faceType[f];
            } else {
              faceType[faceCount] = part.defaultType;
            }
          }

          if (needPriority != 0 && part.facePriority != null) {
            facePriority[faceCount] = part.facePriority[f];
          }

          // Faces from parts lacking textures or groups get -1, the value that means none.
          if (needTexture != 0) {
            if (part.faceTexture != null) {
              faceTexture[faceCount] = part.faceTexture[f];
            } else {
              faceTexture[faceCount] = -1;
            }
          }

          if (needGroup != 0) {
            if (part.faceGroup != null) {
              faceGroup[faceCount] = part.faceGroup[f];
            } else {
              faceGroup[faceCount] = -1;
            }
          }

          // Corners are remapped, so a vertex at the same coordinates in two parts becomes one
          // merged vertex that both parts reference.
          faceVertexA[faceCount] = (short) mergeVertex(part, part.faceVertexA[f], bit);
          faceVertexB[faceCount] = (short) mergeVertex(part, part.faceVertexB[f], bit);
          faceVertexC[faceCount] = (short) mergeVertex(part, part.faceVertexC[f], bit);

          faceBits[faceCount] = bit;
          faceColor[faceCount] = part.faceColor[f];
          faceCount++;
        }

        // The region's originX, sizeZ and sizeY values are remapped as vertex indices, and its
        // sizeX value is shifted by faceOffset, before createChild builds the merged copy.
        if (part.texturedFaces != null) {
          for (int t = 0; t < part.texturedFaces.length; t++) {
            int vIdx0 = mergeVertex(part, part.texturedFaces[t].originX * -1509204243, bit);
            int vIdx1 = mergeVertex(part, part.texturedFaces[t].sizeZ * 1086313929, bit);
            int vIdx2 = mergeVertex(part, part.texturedFaces[t].sizeY * -14471667, bit);

            texturedFaces[texWriteIdx] = part.texturedFaces[t].createChild(part.texturedFaces[t].sizeX * -1798371815 + faceOffset, vIdx0, vIdx1, vIdx2, (byte) -123);
            texWriteIdx++;
          }
        }

        if (part.attachments != null) {
          for (int e = 0; e < part.attachments.length; e++) {
            // The attachment's index value is remapped as a vertex index before forkA copies the
            // record.
            int vIdx = mergeVertex(part, part.attachments[e].index * 1053396681, bit);
            attachments[attWriteIdx] = part.attachments[e].forkA(vIdx, 1469823822);
            attWriteIdx++;
          }
        }
      }
    }

    // Separate write position for tex coords, since faceCount already holds the merged total.
    int faceTexCoordOffset = 0;

    // Fixed before the aux pass, so vertices that type-0 aux points add through mergeVertex lie at
    // or beyond activeVertexCount.
    activeVertexCount = vertexCount;

    // For each part, its tex coords are written before its aux points. auxCount then equals the
    // aux total of earlier parts, which is the shift the tex coords need.
    for (int p = 0; p < partCount; p++) {
      short bit = (short) (1 << p);
      ModelData part = parts[p];
      if (part != null) {
        for (int f = 0; f < part.faceCount; f++) {
          if (needTexCoord != 0) {
            // Example: earlier parts hold 3 aux points, so this part's tex coord 1 becomes 4. An
            // entry of -1, or a part without the array, gives -1.
            faceTexCoord[faceTexCoordOffset++] = (short) (part.faceTexCoord != null && part.faceTexCoord[f] != -1 ? part.faceTexCoord[f] + auxCount : -1);
          }
        }

        for (int c = 0; c < part.auxCount; c++) {
          // Type 0 points hold vertex indices and are remapped. Types 1 to 3 are copied as they
          // are, and type 2 also copies its two extra values. Any other type keeps only its type
          // byte.
          byte type = auxType[auxCount] = part.auxType[c];
          if (type == 0) {
            auxX[auxCount] = (short) mergeVertex(part, part.auxX[c], bit);
            auxY[auxCount] = (short) mergeVertex(part, part.auxY[c], bit);
            auxZ[auxCount] = (short) mergeVertex(part, part.auxZ[c], bit);
          }

          if (type >= 1 && type <= 3) {
            auxX[auxCount] = part.auxX[c];
            auxY[auxCount] = part.auxY[c];
            auxZ[auxCount] = part.auxZ[c];
            auxOffsetX[auxCount] = part.auxOffsetX[c];
            auxOffsetY[auxCount] = part.auxOffsetY[c];
            auxOffsetZ[auxCount] = part.auxOffsetZ[c];
            auxAlpha[auxCount] = part.auxAlpha[c];
            auxPriority[auxCount] = part.auxPriority[c];
            auxLabel[auxCount] = part.auxLabel[c];
          }

          if (type == 2) {
            auxTexA[auxCount] = part.auxTexA[c];
            auxTexB[auxCount] = part.auxTexB[c];
          }
          // auxCount advances for every point whatever its type, keeping merged aux indices
          // aligned with the shift applied to tex coords.
          auxCount++;
        }
      }
    }
  }
  /**
   * Returns the merged index for vertex vIndex of part. A merged vertex with the same coordinates
   * is reused and gets bitMask ORed into its flags. Otherwise the vertex is appended with that
   * mask and the part's label, or -1 when the part has no labels. The search is linear over all
   * merged vertices. Example: if parts 0 and 1 both hold (5, 0, 5), the second lookup returns the
   * first's index and its flags become 3.
   */
  final int mergeVertex(ModelData part, int vIndex, short bitMask) {
    int qx = part.vertexX[vIndex];
    int qy = part.vertexY[vIndex];
    int qz = part.vertexZ[vIndex];
    for (int v = 0; v < vertexCount; v++) {
      if (qx == vertexX[v] && qy == vertexY[v] && qz == vertexZ[v]) {
        vertexFlags[v] |= bitMask;
        return v;
      }
    }
    vertexX[vertexCount] = qx;
    vertexY[vertexCount] = qy;
    vertexZ[vertexCount] = qz;
    vertexFlags[vertexCount] = bitMask;
    vertexLabel[vertexCount] = part.vertexLabel != null ? part.vertexLabel[vIndex] : -1;
    return vertexCount++;
  }
  /**
   * First-byte value that the byte-array constructor routes to decodeFormatOne, which checks it
   * again.
   */
  static final int formatVersionOne = 1;
  /**
   * Length of the format-one footer: three 2-byte counts, one option byte, five flag bytes and
   * seven 2-byte sizes, so 6 + 1 + 5 + 14 = 26. This takes two bytes per readUShortSmart, as the
   * two-byte face color entries do.
   */
  static final int footerSize = 26;
  /**
   * Decodes a format-one model. The file is a run of sections laid end to end, each holding one
   * field for every vertex, face or aux point, with their sizes given in a footer at the end.
   * Several cursors over the same bytes are placed at different sections so that one loop can read
   * all the fields of an element together.
   * Each cursor is named for the section it walks in the vertex loop and the one it walks in the
   * face loop. flagsAndColors also reads the header, the aux type table, the footer and the blocks
   * after the last section, and the strip and aux passes re-aim the cursors once more.
   */
  void decodeFormatOne(byte[] data) {
    ByteBuffer2 flagsAndColors = new ByteBuffer2(data);
    ByteBuffer2 deltaXAndAlphas = new ByteBuffer2(data);
    ByteBuffer2 deltaYAndTypes = new ByteBuffer2(data);
    ByteBuffer2 deltaZAndPriorities = new ByteBuffer2(data);
    ByteBuffer2 labelsAndGroups = new ByteBuffer2(data);
    ByteBuffer2 faceTextures = new ByteBuffer2(data);
    ByteBuffer2 texCoords = new ByteBuffer2(data);

    // On a mismatched id the id is printed and the method returns with every array still null.
    int formatID = flagsAndColors.readUByte2((byte) -37);
    if (formatID != formatVersionOne) {
      System.out.println("" + formatID);
      return;
    }

    // Header byte 1 is skipped; byte 2 is the layout version that later widths depend on.
    flagsAndColors.readUByte2((byte) -16);

    version = flagsAndColors.readUByte2((byte) -77);

    // Jumps to the footer, which holds the counts, option bits, flags and section sizes in the
    // order read below.
    flagsAndColors.position = (data.length - footerSize) * -2044845443;
    vertexCount = flagsAndColors.readUShortSmart((byte) -75);
    faceCount = flagsAndColors.readUShortSmart((byte) -90);
    auxCount = flagsAndColors.readUShortSmart((byte) -117);

    // Option bit 1 adds a per-face alpha section, bit 2 the textured-face and attachment blocks,
    // and bit 4 the particle block. Bits 16, 32 and 64 switch vertex labels, face groups and
    // particle labels from single bytes to readSmartMinus values. Example: 0x13 gives alpha, the
    // texture map and smart vertex labels.
    int optionFlags = flagsAndColors.readUByte2((byte) -9);
    int hasFaceFlags = (optionFlags & 1) == 1 ? 1 : 0;
    int hasTextureMap = (optionFlags & 2) == 2 ? 1 : 0;
    int hasParticleTriangle = (optionFlags & 4) == 4 ? 1 : 0;
    int isLargeVertexLabel = (optionFlags & 16) == 16 ? 1 : 0;
    int isLargeFaceGroup = (optionFlags & 32) == 32 ? 1 : 0;
    int isLargeParticleLabel = (optionFlags & 64) == 64 ? 1 : 0;

    // 255 means each face has its own type byte; any other value is the type of every face.
    int faceDefaultType = flagsAndColors.readUByte2((byte) -19);
    int hasFacePriority = flagsAndColors.readUByte2((byte) 94);
    int hasFaceGroups = flagsAndColors.readUByte2((byte) 40);
    int hasFaceTextures = flagsAndColors.readUByte2((byte) -5);
    int hasVertexLabel = flagsAndColors.readUByte2((byte) -67);
    int vertexXDataSize = flagsAndColors.readUShortSmart((byte) -58);
    int vertexYDataSize = flagsAndColors.readUShortSmart((byte) -89);
    int vertexZDataSize = flagsAndColors.readUShortSmart((byte) -72);
    int faceIndexDataSize = flagsAndColors.readUShortSmart((byte) -86);
    int texCoordDataSize = flagsAndColors.readUShortSmart((byte) -102);
    int vertexLabelDataSize = flagsAndColors.readUShortSmart((byte) -32);
    int faceGroupDataSize = flagsAndColors.readUShortSmart((byte) -42);

    // Single-byte labels and groups take one byte per element when present, so their sizes come
    // from the counts. The footer's sizes only count for the smart-encoded forms.
    if (isLargeVertexLabel == 0) {
      if (hasVertexLabel == 1) {
        vertexLabelDataSize = vertexCount;
      } else {
        vertexLabelDataSize = 0;
      }
    }

    if (isLargeFaceGroup == 0) {
      if (hasFaceGroups == 1) {
        faceGroupDataSize = faceCount;
      } else {
        faceGroupDataSize = 0;
      }
    }

    // Type 0 points are simple and types 1 to 3 complex. Type 2 is counted again as extended
    // because it stores two more bytes in the label section. Example: types [0, 2, 3] give 1
    // simple, 2 complex and 1 extended.
    int simpleAuxCount = 0;
    int complexAuxCount = 0;
    int extendedAuxCount = 0;
    if (auxCount > 0) {
      auxType = new byte[auxCount];
      flagsAndColors.position = -1839569033;
      for (int i = 0; i < auxCount; i++) {
        byte type = auxType[i] = flagsAndColors.readByteAlt(126215893);
        if (type == 0) {
          simpleAuxCount++;
        }
        if (type >= 1 && type <= 3) {
          complexAuxCount++;
        }
        if (type == 2) {
          extendedAuxCount++;
        }
      }
    }

    // Section offsets, in file order
    int offset = 3 + auxCount;
    // Sections begin after the three header bytes plus the auxCount-byte type table. Example:
    // auxCount 2 and vertexCount 10 put the vertex flags at bytes 5 to 14 and the next section at
    // 15.
    int vertexFlagsOffset = offset;
    offset += vertexCount;
    int faceAlphaOffset = offset;
    // The alpha section exists only with option bit 1; the strip type section always follows, with
    // one byte per face.
    if (hasFaceFlags != 0) {
      offset += faceCount;
    }
    int faceIndexTypeOffset = offset;
    offset += faceCount;
    int faceTypeOffset = offset;
    // Face types take space only when each face has its own.
    if (faceDefaultType == 255) {
      offset += faceCount;
    }
    int faceGroupOffset = offset;
    offset += faceGroupDataSize;
    int vertexLabelOffset = offset;
    offset += vertexLabelDataSize;
    int facePriorityOffset = offset;
    if (hasFacePriority == 1) {
      offset += faceCount;
    }
    int faceIndexOffset = offset;
    offset += faceIndexDataSize;
    int faceTextureOffset = offset;
    if (hasFaceTextures == 1) {
      // Texture ids take two bytes per face.
      offset += faceCount * 2;
    }
    int texCoordOffset = offset;
    offset += texCoordDataSize;
    int faceColorOffset = offset;
    offset += faceCount * 2;
    int vertexXOffset = offset;
    offset += vertexXDataSize;
    int vertexYOffset = offset;
    offset += vertexYDataSize;
    int vertexZOffset = offset;
    offset += vertexZDataSize;
    int simpleAuxOffset = offset;
    // A simple aux point is three 2-byte values, 6 bytes; complex coordinates use the same size.
    offset += simpleAuxCount * 6;
    int complexAuxOffset = offset;
    offset += complexAuxCount * 6;

    // Offset triples widen with version: three 2-byte values below 14 (6 bytes), a 3-byte middle
    // value at 14 (7), and three 3-byte values from 15 on (9). These widths match the reads in
    // readAuxSetB.
    int bytesPerEntry = 6;
    if (version == 14) {
      bytesPerEntry = 7;
    } else if (version >= 15) {
      bytesPerEntry = 9;
    }
    int auxScaleOffset = offset;
    offset += complexAuxCount * bytesPerEntry;
    int auxAlphaOffset = offset;
    offset += complexAuxCount;
    int auxPriorityOffset = offset;
    offset += complexAuxCount;
    int auxLabelOffset = offset;
    // The label section holds one byte per complex point plus auxTexA and auxTexB for each type-2
    // point; 3 complex points with one of type 2 take 5 bytes. offset now marks the end of the
    // sections, where the trailing blocks start.
    offset += complexAuxCount + extendedAuxCount * 2;

    // Optional arrays are allocated only under the same flags that decide whether their sections
    // are read, so later code tests those flags or a null.
    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];

    if (hasVertexLabel == 1) {
      vertexLabel = new int[vertexCount];
    }

    if (hasFaceFlags != 0) {
      faceAlpha = new byte[faceCount];
    }

    if (faceDefaultType == 255) {
      faceType = new byte[faceCount];
    } else {
      defaultType = (byte) faceDefaultType;
    }

    if (hasFacePriority == 1) {
      facePriority = new byte[faceCount];
    }

    if (hasFaceGroups == 1) {
      faceGroup = new int[faceCount];
    }

    if (hasFaceTextures == 1) {
      faceTexture = new short[faceCount];
    }

    // Tex coords need both textures and aux points. Without them faceTexCoord stays null and the
    // face loop skips it.
    if (hasFaceTextures == 1 && auxCount > 0) {
      faceTexCoord = new short[faceCount];
    }

    faceColor = new short[faceCount];

    // Complex fields are sized by auxCount and indexed by aux index, so simple points leave their
    // slots at 0.
    if (auxCount > 0) {
      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];

      if (complexAuxCount > 0) {
        auxOffsetX = new int[auxCount];
        auxOffsetY = new int[auxCount];
        auxOffsetZ = new int[auxCount];
        auxAlpha = new byte[auxCount];
        auxPriority = new byte[auxCount];
        auxLabel = new int[auxCount];
      }

      if (extendedAuxCount > 0) {
        auxTexA = new int[auxCount];
        auxTexB = new int[auxCount];
      }
    }

    // The vertex loop reads the first section that each cursor's name gives.
    flagsAndColors.position = vertexFlagsOffset * -2044845443;
    deltaXAndAlphas.position = vertexXOffset * -2044845443;
    deltaYAndTypes.position = vertexYOffset * -2044845443;
    deltaZAndPriorities.position = vertexZOffset * -2044845443;
    labelsAndGroups.position = vertexLabelOffset * -2044845443;
    int x = 0;
    int y = 0;
    int z = 0;

    // Each flags byte says which axes move: bit 1 for X, bit 2 for Y and bit 4 for Z. Each delta
    // adds to the previous vertex. Example: from (0, 0, 0), flags 5 with deltas 10 and -3 give
    // (10, 0, -3), and flags 0 then repeats that point.
    for (int v = 0; v < vertexCount; v++) {
      int flags = flagsAndColors.readUByte2((byte) 55);
      int currentDeltaX = 0;
      if ((flags & 1) != 0) {
        currentDeltaX = deltaXAndAlphas.readSmartOffset(2124397267);
      }

      int currentDeltaY = 0;
      if ((flags & 2) != 0) {
        currentDeltaY = deltaYAndTypes.readSmartOffset(2136966908);
      }

      int currentDeltaZ = 0;
      if ((flags & 4) != 0) {
        currentDeltaZ = deltaZAndPriorities.readSmartOffset(2131921836);
      }

      vertexX[v] = x + currentDeltaX;
      vertexY[v] = y + currentDeltaY;
      vertexZ[v] = z + currentDeltaZ;
      x = vertexX[v];
      y = vertexY[v];
      z = vertexZ[v];

      // A byte label of 255 becomes -1; smart labels are kept as readSmartMinus returns them.
      if (hasVertexLabel == 1) {
        if (isLargeVertexLabel != 0) {
          vertexLabel[v] = labelsAndGroups.readSmartMinus((byte) 8);
        } else {
          vertexLabel[v] = labelsAndGroups.readUByte2((byte) -60);
          if (vertexLabel[v] == 255) {
            vertexLabel[v] = -1;
          }
        }
      }
    }
    
    // The cursors are re-aimed for the face loop, each at the second section its name gives.
    flagsAndColors.position = faceColorOffset * -2044845443;
    deltaXAndAlphas.position = faceAlphaOffset * -2044845443;
    deltaYAndTypes.position = faceTypeOffset * -2044845443;
    deltaZAndPriorities.position = facePriorityOffset * -2044845443;
    labelsAndGroups.position = faceGroupOffset * -2044845443;
    faceTextures.position = faceTextureOffset * -2044845443;
    texCoords.position = texCoordOffset * -2044845443;
    
    for (int f = 0; f < faceCount; f++) {
      // Every face has a 2-byte color; the other sections are read only when present.
      faceColor[f] = (short) flagsAndColors.readUShortSmart((byte) -82);

      if (hasFaceFlags != 0) {
        faceAlpha[f] = deltaXAndAlphas.readByteAlt(126215893);
      }

      if (faceDefaultType == 255) {
        faceType[f] = deltaYAndTypes.readByteAlt(126215893);
      }

      if (hasFacePriority == 1) {
        facePriority[f] = deltaZAndPriorities.readByteAlt(126215893);
      }

      if (hasFaceGroups == 1) {
        if (isLargeFaceGroup != 0) {
          faceGroup[f] = labelsAndGroups.readSmartMinus((byte) 8);
        } else {
          faceGroup[f] = labelsAndGroups.readUByte2((byte) 14);
          if (faceGroup[f] == 255) {
            faceGroup[f] = -1;
          }
        }
      }

      if (hasFaceTextures == 1) {
        // The stored value is id + 1, so a stored 0 gives -1 for untextured and a stored 5 gives
        // 4.
        faceTexture[f] = (short) (faceTextures.readUShortSmart((byte) -53) - 1);
      }

      // Only textured faces have an entry in the tex coord section; others get -1 without a read.
      // From version 16 the entry is an extended smart and before that one byte, both stored as
      // index + 1.
      if (faceTexCoord != null) {
        if (faceTexture[f] != -1) {
          if (version >= 16) {
            faceTexCoord[f] = (short) (texCoords.readExtendedSmart(-360497321) - 1);
          } else {
            faceTexCoord[f] = (short) (texCoords.readUByte2((byte) -77) - 1);
          }
        } else {
          faceTexCoord[f] = -1;
        }
      }
    }
    // -1 so that the increment at the end of decodeFaceStrips gives 0 for no faces and the highest
    // index + 1 otherwise.
    activeVertexCount = -1;
    // Deltas come from the face index section and types from the strip type section, in the
    // argument order decodeFaceStrips takes.
    flagsAndColors.position = faceIndexOffset * -2044845443;
    deltaXAndAlphas.position = faceIndexTypeOffset * -2044845443;
    decodeFaceStrips(flagsAndColors, deltaXAndAlphas);
    // The six cursors are aimed in the order readAuxSetB takes its sections, with faceTextures
    // reused for the label section.
    flagsAndColors.position = simpleAuxOffset * -2044845443;
    deltaXAndAlphas.position = complexAuxOffset * -2044845443;
    deltaYAndTypes.position = auxScaleOffset * -2044845443;
    deltaZAndPriorities.position = auxAlphaOffset * -2044845443;
    labelsAndGroups.position = auxPriorityOffset * -2044845443;
    faceTextures.position = auxLabelOffset * -2044845443;
    readAuxSetB(flagsAndColors, deltaXAndAlphas, deltaYAndTypes, deltaZAndPriorities, labelsAndGroups, faceTextures);
    // The trailing blocks start where the last section ends.
    flagsAndColors.position = offset * -2044845443;

    if (hasTextureMap != 0) {
      // Each textured face is a value and a face index. Its corners and type come from the face
      // already decoded, so faceIndex must be below faceCount.
      int texturedCount = flagsAndColors.readUByte2((byte) 7);
      if (texturedCount > 0) {
        texturedFaces = new Region[texturedCount];
        for (int i = 0; i < texturedCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -88);
          int faceIndex = flagsAndColors.readUShortSmart((byte) -33);
          byte type;
          if (faceDefaultType == 255) {
            type = faceType[faceIndex];
          } else {
            type = (byte) faceDefaultType;
          }
          texturedFaces[i] = new Region(firstValue, faceIndex, faceVertexA[faceIndex], faceVertexB[faceIndex], faceVertexC[faceIndex], type);
        }
      }

      // The attachment block is read only when option bit 2 is set, right after the textured
      // faces.
      int attachCount = flagsAndColors.readUByte2((byte) 6);
      if (attachCount > 0) {
        attachments = new TileRef[attachCount];
        for (int i = 0; i < attachCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -89);
          int secondValue = flagsAndColors.readUShortSmart((byte) -115);
          attachments[i] = new TileRef(firstValue, secondValue);
        }
      }
    }

    if (hasParticleTriangle != 0) {
      // Each particle holds two 2-byte values, a label and a priority byte. The label is a smart
      // value, or a byte in which 255 stands for -1.
      int particleCount = flagsAndColors.readUByte2((byte) -4);
      if (particleCount > 0) {
        particles = new PackedPoint[particleCount];
        for (int i = 0; i < particleCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -91);
          int secondValue = flagsAndColors.readUShortSmart((byte) -2);
          int label;
          if (isLargeParticleLabel != 0) {
            label = flagsAndColors.readSmartMinus((byte) 8);
          } else {
            label = flagsAndColors.readUByte2((byte) -18);
            if (label == 255) {
              label = -1;
            }
          }
          byte priority = flagsAndColors.readByteAlt(126215893);
          particles[i] = new PackedPoint(firstValue, secondValue, label, priority);
        }
      }
    }
  }
  /**
   * Highest aux type the readers below give fields to; a type above it reads no bytes.
   */
  static final int maxAuxType = 3;
  /**
   * Reads each aux point's fields from six cursors aimed at separate sections, dispatching on the
   * type byte masked to 0 to 255. Type 0 reads three 2-byte values from streamAColor. Types 1 to 3
   * read coordinates from streamBColor and an offset triple from streamAPacked. They then read
   * alpha from streamBPacked, priority from streamHdrExt and a label from streamPalExt, and type 2
   * reads auxTexA and auxTexB from streamPalExt as well. Each cursor advances only for the types
   * that use it.
   */
  void readAuxSetA(ByteBuffer2 streamAColor, ByteBuffer2 streamBColor, ByteBuffer2 streamAPacked, ByteBuffer2 streamBPacked, ByteBuffer2 streamHdrExt, ByteBuffer2 streamPalExt) {
    for (int a = 0; a < auxCount; a++) {
      int hdr = auxType[a] & 255;

      if (hdr == 0) {
        auxX[a] = (short) streamAColor.readUShortSmart((byte) -122);
        auxY[a] = (short) streamAColor.readUShortSmart((byte) -107);
        auxZ[a] = (short) streamAColor.readUShortSmart((byte) -56);
      }

      if (hdr == 1) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) -14);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -40);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -78);
        // Below version 14 all three offsets are 2-byte reads. At 14 the middle one is a 3-byte
        // readMediumLE, and from 15 all three are.
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -12);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -80);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) -2);
          }
          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -71);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) 28);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) 73);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) 79);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
      }

      if (hdr == 2) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) -43);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -84);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -64);
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -29);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -103);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) 22);
          }

          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -31);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) -35);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) -2);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) 61);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
        auxTexA[a] = streamPalExt.readByteAlt(126215893);
        auxTexB[a] = streamPalExt.readByteAlt(126215893);
      }

      if (hdr == 3) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) -46);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -64);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -80);
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -75);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -62);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) 101);
          }
          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -55);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) 31);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) -19);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) 5);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
      }
    }
  }
  /**
   * Same dispatch as readAuxSetA, with cursors named for their sections. decodeFormatOne and
   * decodeFormatOneB aim them at the simple, complex, offset, alpha, priority and label sections.
   * Each cursor moves only for the types that read it, which is why the decoders size sections by
   * per-type counts.
   */
  void readAuxSetB(ByteBuffer2 simpleCoords, ByteBuffer2 complexCoords, ByteBuffer2 offsetTriples, ByteBuffer2 alphas, ByteBuffer2 priorities, ByteBuffer2 labels) {
    for (int a = 0; a < auxCount; a++) {
      int type = auxType[a] & 255;

      if (type == 0) {
        auxX[a] = (short) simpleCoords.readUShortSmart((byte) -77);
        auxY[a] = (short) simpleCoords.readUShortSmart((byte) -3);
        auxZ[a] = (short) simpleCoords.readUShortSmart((byte) -49);
      }

      if (type == 1) {
        auxX[a] = (short) complexCoords.readUShortSmart((byte) -92);
        auxY[a] = (short) complexCoords.readUShortSmart((byte) -21);
        auxZ[a] = (short) complexCoords.readUShortSmart((byte) -85);
        // Offset widths by version: 2+2+2 bytes below 14, 2+3+2 at 14, and 3+3+3 from 15 on.
        if (version < 15) {
          auxOffsetX[a] = offsetTriples.readUShortSmart((byte) -78);
          if (version < 14) {
            auxOffsetY[a] = offsetTriples.readUShortSmart((byte) -8);
          } else {
            auxOffsetY[a] = offsetTriples.readMediumLE((byte) -59);
          }

          auxOffsetZ[a] = offsetTriples.readUShortSmart((byte) -44);
        } else {
          auxOffsetX[a] = offsetTriples.readMediumLE((byte) 89);
          auxOffsetY[a] = offsetTriples.readMediumLE((byte) 48);
          auxOffsetZ[a] = offsetTriples.readMediumLE((byte) 111);
        }

        auxAlpha[a] = alphas.readByteAlt(126215893);
        auxPriority[a] = priorities.readByteAlt(126215893);
        auxLabel[a] = labels.readByteAlt(126215893);
      }

      if (type == 2) {
        auxX[a] = (short) complexCoords.readUShortSmart((byte) -11);
        auxY[a] = (short) complexCoords.readUShortSmart((byte) -20);
        auxZ[a] = (short) complexCoords.readUShortSmart((byte) -60);
        if (version < 15) {
          auxOffsetX[a] = offsetTriples.readUShortSmart((byte) -91);
          if (version < 14) {
            auxOffsetY[a] = offsetTriples.readUShortSmart((byte) -87);
          } else {
            auxOffsetY[a] = offsetTriples.readMediumLE((byte) -32);
          }

          auxOffsetZ[a] = offsetTriples.readUShortSmart((byte) -41);
        } else {
          auxOffsetX[a] = offsetTriples.readMediumLE((byte) 2);
          auxOffsetY[a] = offsetTriples.readMediumLE((byte) 13);
          auxOffsetZ[a] = offsetTriples.readMediumLE((byte) -38);
        }

        auxAlpha[a] = alphas.readByteAlt(126215893);
        auxPriority[a] = priorities.readByteAlt(126215893);
        auxLabel[a] = labels.readByteAlt(126215893);
        // Type 2 stores its two extra bytes right after its label, which is why the label section
        // counts two more bytes per type-2 point.
        auxTexA[a] = labels.readByteAlt(126215893);
        auxTexB[a] = labels.readByteAlt(126215893);
      }

      if (type == 3) {
        auxX[a] = (short) complexCoords.readUShortSmart((byte) -94);
        auxY[a] = (short) complexCoords.readUShortSmart((byte) -15);
        auxZ[a] = (short) complexCoords.readUShortSmart((byte) -97);
        if (version < 15) {
          auxOffsetX[a] = offsetTriples.readUShortSmart((byte) -6);
          if (version < 14) {
            auxOffsetY[a] = offsetTriples.readUShortSmart((byte) -11);
          } else {
            auxOffsetY[a] = offsetTriples.readMediumLE((byte) -21);
          }

          auxOffsetZ[a] = offsetTriples.readUShortSmart((byte) -18);
        } else {
          auxOffsetX[a] = offsetTriples.readMediumLE((byte) -29);
          auxOffsetY[a] = offsetTriples.readMediumLE((byte) -23);
          auxOffsetZ[a] = offsetTriples.readMediumLE((byte) -37);
        }

        auxAlpha[a] = alphas.readByteAlt(126215893);
        auxPriority[a] = priorities.readByteAlt(126215893);
        auxLabel[a] = labels.readByteAlt(126215893);
      }

    }
  }
  /**
   * First-byte value that the byte-array constructor routes to decodeFormatZero.
   */
  static final int formatVersionZero = 0;
  /**
   * Decodes the format-zero layout: an id byte, sections laid out from offset 0, and an 18-byte
   * footer. Each face has one info byte packing an alpha flag, a textured flag and a tex coord
   * index. Every aux point is type 0. At the end, faceTexCoord, faceTexture and faceAlpha are set
   * to null when no face uses them.
   */
  void decodeFormatZero(byte[] data) {
    // Each becomes 1 once any face has alpha or a texture, which decides whether those arrays
    // survive the end of the decode.
    int hasAlpha = 0;
    int hasTextureMap = 0;
    ByteBuffer2 flagsAndColors = new ByteBuffer2(data);
    ByteBuffer2 deltaXAndAlphas = new ByteBuffer2(data);
    ByteBuffer2 deltaYAndTypes = new ByteBuffer2(data);
    ByteBuffer2 deltaZAndPriorities = new ByteBuffer2(data);
    ByteBuffer2 labelsAndGroups = new ByteBuffer2(data);
    int formatID = flagsAndColors.readUByte2((byte) 49);

    // A mismatched id prints the id and returns with every array null.
    if (formatID != formatVersionZero) {
      System.out.println("" + formatID);
      return;
    }

    // The 18-byte footer holds two 2-byte counts and a 1-byte aux count, so at most 255 points.
    // Five flag bytes and four 2-byte sizes follow.
    flagsAndColors.position = (data.length - 18) * -2044845443;
    vertexCount = flagsAndColors.readUShortSmart((byte) -30);
    faceCount = flagsAndColors.readUShortSmart((byte) -114);
    auxCount = flagsAndColors.readUByte2((byte) -37);

    int hasFaceInfo = flagsAndColors.readUByte2((byte) 54);
    int faceDefaultType = flagsAndColors.readUByte2((byte) 88);
    int hasFacePriority = flagsAndColors.readUByte2((byte) 79);
    int hasFaceGroups = flagsAndColors.readUByte2((byte) -4);
    int hasVertexLabel = flagsAndColors.readUByte2((byte) -30);
    int vertexXDataSize = flagsAndColors.readUShortSmart((byte) -108);
    int vertexYDataSize = flagsAndColors.readUShortSmart((byte) -59);
    int vertexZDataSize = flagsAndColors.readUShortSmart((byte) -92);
    int faceIndexDataSize = flagsAndColors.readUShortSmart((byte) -90);

    // Section offsets, in file order
    int offset = 0;
    // Unlike format one there is no type table or header space, and the strip types follow
    // straight after the vertex flags.
    int vertexFlagsOffset = offset;
    offset += vertexCount;
    int faceIndexTypeOffset = offset;
    offset += faceCount;
    int faceTypeOffset = offset;
    if (faceDefaultType == 255) {
      offset += faceCount;
    }
    int faceGroupOffset = offset;
    if (hasFaceGroups == 1) {
      offset += faceCount;
    }
    int faceInfoOffset = offset;
    if (hasFaceInfo == 1) {
      offset += faceCount;
    }
    int vertexLabelOffset = offset;
    if (hasVertexLabel == 1) {
      offset += vertexCount;
    }
    int facePriorityOffset = offset;
    if (hasFacePriority == 1) {
      offset += faceCount;
    }
    int faceIndexOffset = offset;
    offset += faceIndexDataSize;
    int faceColorOffset = offset;
    offset += faceCount * 2;
    int auxOffset = offset;
    // Each aux point is three 2-byte values.
    offset += auxCount * 6;
    int vertexXOffset = offset;
    offset += vertexXDataSize;
    int vertexYOffset = offset;
    offset += vertexYDataSize;
    int vertexZOffset = offset;

    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];

    if (auxCount > 0) {
      auxType = new byte[auxCount];
      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];
    }

    if (hasVertexLabel == 1) {
      vertexLabel = new int[vertexCount];
    }

    // The info byte fills all three arrays together; those no face uses are dropped at the end.
    if (hasFaceInfo == 1) {
      faceAlpha = new byte[faceCount];
      faceTexCoord = new short[faceCount];
      faceTexture = new short[faceCount];
    }

    if (faceDefaultType == 255) {
      faceType = new byte[faceCount];
    } else {
      defaultType = (byte) faceDefaultType;
    }

    if (hasFacePriority == 1) {
      facePriority = new byte[faceCount];
    }

    if (hasFaceGroups == 1) {
      faceGroup = new int[faceCount];
    }

    faceColor = new short[faceCount];
    // As in format one, the vertex loop reads the first section that each cursor's name gives and
    // the face loop the second, with the info byte in place of the alphas.
    flagsAndColors.position = vertexFlagsOffset * -2044845443;
    deltaXAndAlphas.position = vertexXOffset * -2044845443;
    deltaYAndTypes.position = vertexYOffset * -2044845443;
    deltaZAndPriorities.position = vertexZOffset * -2044845443;
    labelsAndGroups.position = vertexLabelOffset * -2044845443;
    int x = 0;
    int y = 0;
    int z = 0;

    for (int v = 0; v < vertexCount; v++) {
      int flags = flagsAndColors.readUByte2((byte) 9);
      int currentDeltaX = 0;

      if ((flags & 1) != 0) {
        currentDeltaX = deltaXAndAlphas.readSmartOffset(2112897204);
      }

      int currentDeltaY = 0;
      if ((flags & 2) != 0) {
        currentDeltaY = deltaYAndTypes.readSmartOffset(2094347717);
      }

      int currentDeltaZ = 0;
      if ((flags & 4) != 0) {
        currentDeltaZ = deltaZAndPriorities.readSmartOffset(2147421132);
      }

      vertexX[v] = x + currentDeltaX;
      vertexY[v] = y + currentDeltaY;
      vertexZ[v] = z + currentDeltaZ;
      x = vertexX[v];
      y = vertexY[v];
      z = vertexZ[v];
      if (hasVertexLabel == 1) {
        // Format-zero labels and groups are single bytes with no mapping of 255 to -1.
        vertexLabel[v] = labelsAndGroups.readUByte2((byte) -53);
      }
    }

    flagsAndColors.position = faceColorOffset * -2044845443;
    deltaXAndAlphas.position = faceInfoOffset * -2044845443;
    deltaYAndTypes.position = faceTypeOffset * -2044845443;
    deltaZAndPriorities.position = facePriorityOffset * -2044845443;
    labelsAndGroups.position = faceGroupOffset * -2044845443;

    for (int f = 0; f < faceCount; f++) {
      faceColor[f] = (short) flagsAndColors.readUShortSmart((byte) -55);

      if (hasFaceInfo == 1) {
        // Bit 0 sets alpha to 1. Bit 1 marks the face textured, and the remaining bits give its
        // tex coord. Example: info 14 gives alpha 0, textured, tex coord 3.
        int info = deltaXAndAlphas.readUByte2((byte) 51);

        if ((info & 1) == 1) {
          faceAlpha[f] = 1;
          hasAlpha = 1;
        } else {
          faceAlpha[f] = 0;
        }

        if ((info & 2) == 2) {
          // info >> 2 is at most 63, so the byte cast keeps it in 0 to 63.
          faceTexCoord[f] = (short) (byte) (info >> 2);
          // A textured face stores its texture id in the color field, so the value moves to
          // faceTexture and the color becomes 127.
          faceTexture[f] = faceColor[f];
          faceColor[f] = 127;

          // A stored 65535 reads as -1 after the short cast and does not count as textured.
          if (faceTexture[f] != -1) {
            hasTextureMap = 1;
          }
        } else {
          faceTexCoord[f] = -1;
          faceTexture[f] = -1;
        }
      }

      if (faceDefaultType == 255) {
        faceType[f] = deltaYAndTypes.readByteAlt(126215893);
      }

      if (hasFacePriority == 1) {
        facePriority[f] = deltaZAndPriorities.readByteAlt(126215893);
      }

      if (hasFaceGroups == 1) {
        faceGroup[f] = labelsAndGroups.readUByte2((byte) 19);
      }
    }
    activeVertexCount = -1;
    flagsAndColors.position = faceIndexOffset * -2044845443;
    deltaXAndAlphas.position = faceIndexTypeOffset * -2044845443;

    // Inline copy of the decodeFaceStrips scheme, with anchorA as the base each delta is added to.
    short vertexA = 0;
    short vertexB = 0;
    short vertexC = 0;
    short anchorA = 0;

    for (int f = 0; f < faceCount; f++) {
      int stripType = deltaXAndAlphas.readUByte2((byte) -89);
      if (stripType == 1) {
        vertexA = (short) (flagsAndColors.readSmartOffset(2104225178) + anchorA);
        vertexB = (short) (flagsAndColors.readSmartOffset(2096331362) + vertexA);
        vertexC = (short) (flagsAndColors.readSmartOffset(2111444536) + vertexB);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexA > activeVertexCount) {
          activeVertexCount = vertexA;
        }

        if (vertexB > activeVertexCount) {
          activeVertexCount = vertexB;
        }

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 2) {
        vertexB = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2146902622) + anchorA);
        anchorA = vertexC;
        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 3) {
        vertexA = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2136974522) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 4) {
        short temp = vertexA;
        vertexA = vertexB;
        vertexB = temp;
        vertexC = (short) (flagsAndColors.readSmartOffset(2136450659) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }
    }

    // Same conversion from highest index to count as in decodeFaceStrips.
    activeVertexCount++;
    flagsAndColors.position = auxOffset * -2044845443;
    for (int a = 0; a < auxCount; a++) {
      // Format-zero aux points are all type 0 and hold three 2-byte values.
      auxType[a] = 0;
      auxX[a] = (short) flagsAndColors.readUShortSmart((byte) -64);
      auxY[a] = (short) flagsAndColors.readUShortSmart((byte) -118);
      auxZ[a] = (short) flagsAndColors.readUShortSmart((byte) -124);
    }
    // Drop texture coordinates that merely repeat the face's own vertices
    if (faceTexCoord != null) {
      int usedAux = 0;
      for (int f = 0; f < faceCount; f++) {
        // & 255 turns a -1 entry into 255, which is skipped.
        int coordIndex = faceTexCoord[f] & 255;

        if (coordIndex != 255) {
          // A point equal to the face's own corners adds nothing, so the face drops it. Example:
          // face (4, 5, 6) with aux point (4, 5, 6) gets -1, while aux point (4, 6, 5) is kept.
          // The & 0xFFFF reads each value as unsigned before comparing.
          if ((auxX[coordIndex] & 0xFFFF) == faceVertexA[f] && (auxY[coordIndex] & 0xFFFF) == faceVertexB[f] && (auxZ[coordIndex] & 0xFFFF) == faceVertexC[f]) {
            faceTexCoord[f] = -1;
          } else {
            usedAux = 1;
          }
        }
      }

      // If no face still uses an aux point, the tex coord array is dropped.
      if (usedAux == 0) {
        faceTexCoord = null;
      }
    }
    if (hasTextureMap == 0) {
      faceTexture = null;
    }

    if (hasAlpha == 0) {
      faceAlpha = null;
    }
  }
  /**
   * Same lookup-or-append as findOrAddVertex: a linear search for equal coordinates, or an append
   * that sets activeVertexCount to the new vertexCount. It needs spare capacity.
   */
  public int addFaceIndex(int vx, int vy, int vz) {
    for (int i = 0; i < vertexCount; i++) {
      if (vertexX[i] == vx && vertexY[i] == vy && vertexZ[i] == vz) {
        return i;
      }
    }
    vertexX[vertexCount] = vx;
    vertexY[vertexCount] = vy;
    vertexZ[vertexCount] = vz;
    activeVertexCount = vertexCount + 1;
    return vertexCount++;
  }
  /**
   * Appends a face with its attributes and returns its index. faceAlpha, faceTexCoord,
   * facePriority and faceTexture are written unconditionally, so the capacity constructor's arrays
   * are required, while faceType and faceGroup are left as they are. texCoord widens from a byte,
   * so -1 stays -1, but a value cast from 200 arrives as -56.
   */
  public int addFace(int vertexA, int vertexB, int vertexC, byte alpha, byte texCoord, short color, byte priority, short texture) {
    faceVertexA[faceCount] = (short) vertexA;
    faceVertexB[faceCount] = (short) vertexB;
    faceVertexC[faceCount] = (short) vertexC;

    faceAlpha[faceCount] = alpha;
    faceTexCoord[faceCount] = (short) texCoord;

    faceColor[faceCount] = color;
    facePriority[faceCount] = priority;
    faceTexture[faceCount] = texture;
    return faceCount++;
  }
  /**
   * Appends a type-0 aux point and returns its index as a byte. The cap of 255 keeps indices in 0
   * to 254, clear of 255, which the format-zero check reads as no coordinate. Indices from 128 up
   * come back negative and & 255 recovers them; index 200 returns -56.
   */
  public byte addAuxPoint(short x, short y, short z) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 0;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    return (byte) auxCount++;
  }
  /**
   * Appends a type-3 aux point with offsets, alpha, priority and label, under the same 255 cap and
   * byte return as addAuxPoint. The aux offset and label arrays must exist, as the capacity
   * constructor makes them when auxCapacity is above 0.
   */
  public byte addAuxTriple(short x, short y, short z, short offsetX, short offsetY, short offsetZ, byte alpha, byte priority, byte label) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 3;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    auxOffsetX[auxCount] = offsetX;
    auxOffsetY[auxCount] = offsetY;
    auxOffsetZ[auxCount] = offsetZ;
    auxAlpha[auxCount] = alpha;
    auxPriority[auxCount] = priority;
    auxLabel[auxCount] = label;
    return (byte) auxCount++;
  }
  /**
   * Rotates all vertices in place about Z, then X, then Y, skipping any axis whose angle is 0.
   * Angles index Trig.sine and Trig.cosine directly, so they must lie within the tables. Each
   * product is shifted right 14 bits, which treats table values as fixed point with 16384 as one.
   * Example of the Z step with sine 16384 and cosine 0: (x, y) = (100, 0) becomes (0, -100). Aux
   * points and offsets are not rotated.
   */
  public void rotate(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        // The new X goes to a temporary so the Y formula still reads the old X; the X and Y steps
        // below do the same for their axes.
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }
  /**
   * Multiplies every vertex coordinate by factor and truncates toward zero: with 1.5, 7 becomes 10
   * and -7 becomes -10.
   */
  public void setVertexScale(float factor) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] = (int) (vertexX[v] * factor);
      vertexY[v] = (int) (vertexY[v] * factor);
      vertexZ[v] = (int) (vertexZ[v] * factor);
    }

    // Aux offsets are scaled too, over the whole auxOffsetX array rather than auxCount entries;
    // auxOffsetZ of type-1 points is left unchanged.
    if (auxCount > 0 && auxOffsetX != null) {
      for (int i = 0; i < auxOffsetX.length; i++) {
        auxOffsetX[i] = (int) (auxOffsetX[i] * factor);
        auxOffsetY[i] = (int) (auxOffsetY[i] * factor);
        if (auxType[i] != 1) {
          auxOffsetZ[i] = (int) (auxOffsetZ[i] * factor);
        }
      }
    }
  }
  /**
   * Same as addAuxPoint: appends a type-0 point, refuses a 256th, and returns the index as a byte.
   */
  public byte addAuxPointB(short x, short y, short z) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 0;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    return (byte) auxCount++;
  }
  /**
   * Replaces every face color equal to oldColor with newColor, comparing exactly; other faces keep
   * their colors.
   */
  public void replaceFaceColor(short oldColor, short newColor) {
    for (int i = 0; i < faceCount; i++) {
      if (faceColor[i] == oldColor) {
        faceColor[i] = newColor;
      }
    }
  }
  /**
   * Buckets particle indices by the value read from each particle's packedThird field, counting
   * then filling as faceGroupIndices does. Negative values are left out, values must be below 256,
   * and particles must be non-null. The result always has at least one row.
   */
  public int[][] groupParticlesByType() {
    int[] size = new int[256];
    int maxType = 0;
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        size[pType]++;
        if (pType > maxType) {
          maxType = pType;
        }
      }
    }
    int[][] groups = new int[maxType + 1][];
    for (int i = 0; i <= maxType; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        groups[pType][size[pType]++] = i;
      }
    }
    return groups;
  }
  /**
   * Adds the offset to every vertex in use; aux points and offsets are left alone.
   */
  public void translate(int x, int y, int z) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] += x;
      vertexY[v] += y;
      vertexZ[v] += z;
    }
  }
  /**
   * Same as addAuxPoint: a type-0 point under the 255 cap, with its index returned as a byte.
   */
  public byte addAuxPointC(short x, short y, short z) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 0;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    return (byte) auxCount++;
  }
  /**
   * Same bucketing as vertexLabelGroups, with the same 400-label table and the same choice between
   * vertexCount and activeVertexCount.
   */
  public int[][] vertexLabelGroupsLimited(boolean sizeByVertexCount) {
    int[] size = new int[400];
    int maxLabel = 0;
    int limit = sizeByVertexCount ? vertexCount : activeVertexCount;

    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        size[label]++;
        if (label > maxLabel) {
          maxLabel = label;
        }
      }
    }

    int[][] groups = new int[maxLabel + 1][];
    for (int i = 0; i <= maxLabel; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        groups[label][size[label]++] = i;
      }
    }
    return groups;
  }
  /**
   * Buckets face indices by faceGroup in two passes, counting then filling. Negative groups are
   * left out, groups must be below 256, and faceGroup must be non-null. Example: groups [1, 1, -1,
   * 0] give [[3], [0, 1]].
   */
  public int[][] faceGroupIndices() {
    int[] size = new int[256];
    int maxGroup = 0;

    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        size[group]++;
        if (group > maxGroup) {
          maxGroup = group;
        }
      }
    }

    int[][] groups = new int[maxGroup + 1][];

    for (int i = 0; i <= maxGroup; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        groups[group][size[group]++] = f;
      }
    }
    return groups;
  }
  /**
   * Fetches the file's bytes from archive and decodes them through the byte-array constructor;
   * returns null when the archive gives no bytes.
   */
  public static ModelData loadModel(ArchiveStore archive, int groupId, int fileId) {
    byte[] data = archive.getFile(groupId, fileId, 1171413418);
    if (data == null) {
      return null;
    }
    return new ModelData(data);
  }
  /**
   * Same as mergeVertex: reuses a merged vertex with equal coordinates and ORs in bitMask.
   * Otherwise it appends the vertex with that mask and the model's label, or -1.
   */
  final int mergeVertexB(ModelData model, int modelVertIndex, short bitMask) {
    int vx = model.vertexX[modelVertIndex];
    int vy = model.vertexY[modelVertIndex];
    int vz = model.vertexZ[modelVertIndex];

    for (int v = 0; v < vertexCount; v++) {
      if (vx == vertexX[v] && vy == vertexY[v] && vz == vertexZ[v]) {
        vertexFlags[v] |= bitMask;
        return v;
      }
    }

    vertexX[vertexCount] = vx;
    vertexY[vertexCount] = vy;
    vertexZ[vertexCount] = vz;
    vertexFlags[vertexCount] = bitMask;
    vertexLabel[vertexCount] = model.vertexLabel != null ? model.vertexLabel[modelVertIndex] : -1;

    return vertexCount++;
  }
  /**
   * Same lookup-or-append as mergeVertex, including the label fallback of -1.
   */
  final int mergeVertexC(ModelData model, int modelVertIndex, short bitMask) {
    int vx = model.vertexX[modelVertIndex];
    int vy = model.vertexY[modelVertIndex];
    int vz = model.vertexZ[modelVertIndex];

    for (int v = 0; v < vertexCount; v++) {
      if (vx == vertexX[v] && vy == vertexY[v] && vz == vertexZ[v]) {
        vertexFlags[v] |= bitMask;
        return v;
      }
    }

    vertexX[vertexCount] = vx;
    vertexY[vertexCount] = vy;
    vertexZ[vertexCount] = vz;
    vertexFlags[vertexCount] = bitMask;
    vertexLabel[vertexCount] = model.vertexLabel != null ? model.vertexLabel[modelVertIndex] : -1;

    return vertexCount++;
  }
  /**
   * Decodes format one as decodeFormatOne does, step for step, except that the complex aux arrays
   * are sized by complexAuxCount and the texture pair by extendedAuxCount instead of auxCount.
   */
  void decodeFormatOneB(byte[] data) {
    ByteBuffer2 flagsAndColors = new ByteBuffer2(data);
    ByteBuffer2 deltaXAndAlphas = new ByteBuffer2(data);
    ByteBuffer2 deltaYAndTypes = new ByteBuffer2(data);
    ByteBuffer2 deltaZAndPriorities = new ByteBuffer2(data);
    ByteBuffer2 labelsAndGroups = new ByteBuffer2(data);
    ByteBuffer2 faceTextures = new ByteBuffer2(data);
    ByteBuffer2 texCoords = new ByteBuffer2(data);

    int formatID = flagsAndColors.readUByte2((byte) -105);
    if (formatID != formatVersionOne) {
      System.out.println("" + formatID);
      return;
    }

    flagsAndColors.readUByte2((byte) 37);

    version = flagsAndColors.readUByte2((byte) -35);

    flagsAndColors.position = (data.length - footerSize) * -2044845443;
    vertexCount = flagsAndColors.readUShortSmart((byte) -23);
    faceCount = flagsAndColors.readUShortSmart((byte) -23);
    auxCount = flagsAndColors.readUShortSmart((byte) -4);

    int optionFlags = flagsAndColors.readUByte2((byte) -36);
    int hasFaceFlags = (optionFlags & 1) == 1 ? 1 : 0;
    int hasTextureMap = (optionFlags & 2) == 2 ? 1 : 0;
    int hasParticleTriangle = (optionFlags & 4) == 4 ? 1 : 0;
    int isLargeVertexLabel = (optionFlags & 16) == 16 ? 1 : 0;
    int isLargeFaceGroup = (optionFlags & 32) == 32 ? 1 : 0;
    int isLargeParticleLabel = (optionFlags & 64) == 64 ? 1 : 0;

    int faceDefaultType = flagsAndColors.readUByte2((byte) 40);
    int hasFacePriority = flagsAndColors.readUByte2((byte) 51);
    int hasFaceGroups = flagsAndColors.readUByte2((byte) 83);
    int hasFaceTextures = flagsAndColors.readUByte2((byte) 46);
    int hasVertexLabel = flagsAndColors.readUByte2((byte) -101);
    int vertexXDataSize = flagsAndColors.readUShortSmart((byte) -26);
    int vertexYDataSize = flagsAndColors.readUShortSmart((byte) -28);
    int vertexZDataSize = flagsAndColors.readUShortSmart((byte) -1);
    int faceIndexDataSize = flagsAndColors.readUShortSmart((byte) -92);
    int texCoordDataSize = flagsAndColors.readUShortSmart((byte) -28);
    int vertexLabelDataSize = flagsAndColors.readUShortSmart((byte) -120);
    int faceGroupDataSize = flagsAndColors.readUShortSmart((byte) -76);

    if (isLargeVertexLabel == 0) {
      if (hasVertexLabel == 1) {
        vertexLabelDataSize = vertexCount;
      } else {
        vertexLabelDataSize = 0;
      }
    }

    if (isLargeFaceGroup == 0) {
      if (hasFaceGroups == 1) {
        faceGroupDataSize = faceCount;
      } else {
        faceGroupDataSize = 0;
      }
    }

    int simpleAuxCount = 0;
    int complexAuxCount = 0;
    int extendedAuxCount = 0;
    if (auxCount > 0) {
      auxType = new byte[auxCount];
      flagsAndColors.position = -1839569033;
      for (int i = 0; i < auxCount; i++) {
        byte type = auxType[i] = flagsAndColors.readByteAlt(126215893);
        if (type == 0) {
          simpleAuxCount++;
        }
        if (type >= 1 && type <= 3) {
          complexAuxCount++;
        }
        if (type == 2) {
          extendedAuxCount++;
        }
      }
    }

    // Section offsets, in file order
    int offset = 3 + auxCount;
    int vertexFlagsOffset = offset;
    offset += vertexCount;
    int faceAlphaOffset = offset;
    if (hasFaceFlags != 0) {
      offset += faceCount;
    }
    int faceIndexTypeOffset = offset;
    offset += faceCount;
    int faceTypeOffset = offset;
    if (faceDefaultType == 255) {
      offset += faceCount;
    }
    int faceGroupOffset = offset;
    offset += faceGroupDataSize;
    int vertexLabelOffset = offset;
    offset += vertexLabelDataSize;
    int facePriorityOffset = offset;
    if (hasFacePriority == 1) {
      offset += faceCount;
    }
    int faceIndexOffset = offset;
    offset += faceIndexDataSize;
    int faceTextureOffset = offset;
    if (hasFaceTextures == 1) {
      offset += faceCount * 2;
    }
    int texCoordOffset = offset;
    offset += texCoordDataSize;
    int faceColorOffset = offset;
    offset += faceCount * 2;
    int vertexXOffset = offset;
    offset += vertexXDataSize;
    int vertexYOffset = offset;
    offset += vertexYDataSize;
    int vertexZOffset = offset;
    offset += vertexZDataSize;
    int simpleAuxOffset = offset;
    offset += simpleAuxCount * 6;
    int complexAuxOffset = offset;
    offset += complexAuxCount * 6;

    int bytesPerEntry = 6;
    if (version == 14) {
      bytesPerEntry = 7;
    } else if (version >= 15) {
      bytesPerEntry = 9;
    }
    int auxScaleOffset = offset;
    offset += complexAuxCount * bytesPerEntry;
    int auxAlphaOffset = offset;
    offset += complexAuxCount;
    int auxPriorityOffset = offset;
    offset += complexAuxCount;
    int auxLabelOffset = offset;
    offset += complexAuxCount + extendedAuxCount * 2;

    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];

    if (hasVertexLabel == 1) {
      vertexLabel = new int[vertexCount];
    }

    if (hasFaceFlags != 0) {
      faceAlpha = new byte[faceCount];
    }

    if (faceDefaultType == 255) {
      faceType = new byte[faceCount];
    } else {
      defaultType = (byte) faceDefaultType;
    }

    if (hasFacePriority == 1) {
      facePriority = new byte[faceCount];
    }

    if (hasFaceGroups == 1) {
      faceGroup = new int[faceCount];
    }

    if (hasFaceTextures == 1) {
      faceTexture = new short[faceCount];
    }

    if (hasFaceTextures == 1 && auxCount > 0) {
      faceTexCoord = new short[faceCount];
    }

    faceColor = new short[faceCount];

    if (auxCount > 0) {
      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];

      if (complexAuxCount > 0) {
        auxOffsetX = new int[complexAuxCount];
        auxOffsetY = new int[complexAuxCount];
        auxOffsetZ = new int[complexAuxCount];
        auxAlpha = new byte[complexAuxCount];
        auxPriority = new byte[complexAuxCount];
        auxLabel = new int[complexAuxCount];
      }

      if (extendedAuxCount > 0) {
        auxTexA = new int[extendedAuxCount];
        auxTexB = new int[extendedAuxCount];
      }
    }

    flagsAndColors.position = vertexFlagsOffset * -2044845443;
    deltaXAndAlphas.position = vertexXOffset * -2044845443;
    deltaYAndTypes.position = vertexYOffset * -2044845443;
    deltaZAndPriorities.position = vertexZOffset * -2044845443;
    labelsAndGroups.position = vertexLabelOffset * -2044845443;
    int x = 0;
    int y = 0;
    int z = 0;

    for (int v = 0; v < vertexCount; v++) {
      int flags = flagsAndColors.readUByte2((byte) 33);
      int currentDeltaX = 0;
      if ((flags & 1) != 0) {
        currentDeltaX = deltaXAndAlphas.readSmartOffset(2118001729);
      }

      int currentDeltaY = 0;
      if ((flags & 2) != 0) {
        currentDeltaY = deltaYAndTypes.readSmartOffset(2103239698);
      }

      int currentDeltaZ = 0;
      if ((flags & 4) != 0) {
        currentDeltaZ = deltaZAndPriorities.readSmartOffset(2122880670);
      }

      vertexX[v] = x + currentDeltaX;
      vertexY[v] = y + currentDeltaY;
      vertexZ[v] = z + currentDeltaZ;
      x = vertexX[v];
      y = vertexY[v];
      z = vertexZ[v];

      if (hasVertexLabel == 1) {
        if (isLargeVertexLabel != 0) {
          vertexLabel[v] = labelsAndGroups.readSmartMinus((byte) 8);
        } else {
          vertexLabel[v] = labelsAndGroups.readUByte2((byte) -22);
          if (vertexLabel[v] == 255) {
            vertexLabel[v] = -1;
          }
        }
      }
    }
    
    flagsAndColors.position = faceColorOffset * -2044845443;
    deltaXAndAlphas.position = faceAlphaOffset * -2044845443;
    deltaYAndTypes.position = faceTypeOffset * -2044845443;
    deltaZAndPriorities.position = facePriorityOffset * -2044845443;
    labelsAndGroups.position = faceGroupOffset * -2044845443;
    faceTextures.position = faceTextureOffset * -2044845443;
    texCoords.position = texCoordOffset * -2044845443;
    
    for (int f = 0; f < faceCount; f++) {
      faceColor[f] = (short) flagsAndColors.readUShortSmart((byte) -72);

      if (hasFaceFlags != 0) {
        faceAlpha[f] = deltaXAndAlphas.readByteAlt(126215893);
      }

      if (faceDefaultType == 255) {
        faceType[f] = deltaYAndTypes.readByteAlt(126215893);
      }

      if (hasFacePriority == 1) {
        facePriority[f] = deltaZAndPriorities.readByteAlt(126215893);
      }

      if (hasFaceGroups == 1) {
        if (isLargeFaceGroup != 0) {
          faceGroup[f] = labelsAndGroups.readSmartMinus((byte) 8);
        } else {
          faceGroup[f] = labelsAndGroups.readUByte2((byte) 23);
          if (faceGroup[f] == 255) {
            faceGroup[f] = -1;
          }
        }
      }

      if (hasFaceTextures == 1) {
        faceTexture[f] = (short) (faceTextures.readUShortSmart((byte) -79) - 1);
      }

      if (faceTexCoord != null) {
        if (faceTexture[f] != -1) {
          if (version >= 16) {
            faceTexCoord[f] = (short) (texCoords.readExtendedSmart(-797044276) - 1);
          } else {
            faceTexCoord[f] = (short) (texCoords.readUByte2((byte) 74) - 1);
          }
        } else {
          faceTexCoord[f] = -1;
        }
      }
    }
    activeVertexCount = -1;
    flagsAndColors.position = faceIndexOffset * -2044845443;
    deltaXAndAlphas.position = faceIndexTypeOffset * -2044845443;
    decodeFaceStrips(flagsAndColors, deltaXAndAlphas);
    flagsAndColors.position = simpleAuxOffset * -2044845443;
    deltaXAndAlphas.position = complexAuxOffset * -2044845443;
    deltaYAndTypes.position = auxScaleOffset * -2044845443;
    deltaZAndPriorities.position = auxAlphaOffset * -2044845443;
    labelsAndGroups.position = auxPriorityOffset * -2044845443;
    faceTextures.position = auxLabelOffset * -2044845443;
    readAuxSetB(flagsAndColors, deltaXAndAlphas, deltaYAndTypes, deltaZAndPriorities, labelsAndGroups, faceTextures);
    flagsAndColors.position = offset * -2044845443;

    if (hasTextureMap != 0) {
      int texturedCount = flagsAndColors.readUByte2((byte) -3);
      if (texturedCount > 0) {
        texturedFaces = new Region[texturedCount];
        for (int i = 0; i < texturedCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -74);
          int faceIndex = flagsAndColors.readUShortSmart((byte) -10);
          byte type;
          if (faceDefaultType == 255) {
            type = faceType[faceIndex];
          } else {
            type = (byte) faceDefaultType;
          }
          texturedFaces[i] = new Region(firstValue, faceIndex, faceVertexA[faceIndex], faceVertexB[faceIndex], faceVertexC[faceIndex], type);
        }
      }

      int attachCount = flagsAndColors.readUByte2((byte) -88);
      if (attachCount > 0) {
        attachments = new TileRef[attachCount];
        for (int i = 0; i < attachCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -115);
          int secondValue = flagsAndColors.readUShortSmart((byte) -56);
          attachments[i] = new TileRef(firstValue, secondValue);
        }
      }
    }

    if (hasParticleTriangle != 0) {
      int particleCount = flagsAndColors.readUByte2((byte) 11);
      if (particleCount > 0) {
        particles = new PackedPoint[particleCount];
        for (int i = 0; i < particleCount; i++) {
          int firstValue = flagsAndColors.readUShortSmart((byte) -7);
          int secondValue = flagsAndColors.readUShortSmart((byte) -24);
          int label;
          if (isLargeParticleLabel != 0) {
            label = flagsAndColors.readSmartMinus((byte) 8);
          } else {
            label = flagsAndColors.readUByte2((byte) 10);
            if (label == 255) {
              label = -1;
            }
          }
          byte priority = flagsAndColors.readByteAlt(126215893);
          particles[i] = new PackedPoint(firstValue, secondValue, label, priority);
        }
      }
    }
  }
  /**
   * Same reads as readAuxSetA, step for step: six cursors, one per section, each advanced only by
   * the types that use it.
   */
  void readAuxSetC(ByteBuffer2 streamAColor, ByteBuffer2 streamBColor, ByteBuffer2 streamAPacked, ByteBuffer2 streamBPacked, ByteBuffer2 streamHdrExt, ByteBuffer2 streamPalExt) {
    for (int a = 0; a < auxCount; a++) {
      int hdr = auxType[a] & 255;

      if (hdr == 0) {
        auxX[a] = (short) streamAColor.readUShortSmart((byte) -65);
        auxY[a] = (short) streamAColor.readUShortSmart((byte) -110);
        auxZ[a] = (short) streamAColor.readUShortSmart((byte) -89);
      }

      if (hdr == 1) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) 0);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -74);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -28);
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -34);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -5);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) -84);
          }
          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -65);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) -49);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) -2);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) -7);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
      }

      if (hdr == 2) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) -21);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -89);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -127);
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -107);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -2);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) -75);
          }
          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -5);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) -112);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) 54);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) -3);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
        auxTexA[a] = streamPalExt.readByteAlt(126215893);
        auxTexB[a] = streamPalExt.readByteAlt(126215893);
      }

      if (hdr == 3) {
        auxX[a] = (short) streamBColor.readUShortSmart((byte) -94);
        auxY[a] = (short) streamBColor.readUShortSmart((byte) -43);
        auxZ[a] = (short) streamBColor.readUShortSmart((byte) -40);
        if (version < 15) {
          auxOffsetX[a] = streamAPacked.readUShortSmart((byte) -71);
          if (version < 14) {
            auxOffsetY[a] = streamAPacked.readUShortSmart((byte) -83);
          } else {
            auxOffsetY[a] = streamAPacked.readMediumLE((byte) -7);
          }
          auxOffsetZ[a] = streamAPacked.readUShortSmart((byte) -97);
        } else {
          auxOffsetX[a] = streamAPacked.readMediumLE((byte) 14);
          auxOffsetY[a] = streamAPacked.readMediumLE((byte) 1);
          auxOffsetZ[a] = streamAPacked.readMediumLE((byte) -20);
        }

        auxAlpha[a] = streamBPacked.readByteAlt(126215893);
        auxPriority[a] = streamHdrExt.readByteAlt(126215893);
        auxLabel[a] = streamPalExt.readByteAlt(126215893);
      }
    }
  }
  /**
   * Picks the decoder from the first byte: 1 selects format one and 0 format zero. Any other value
   * leaves an empty model with zero counts and null arrays.
   */
  ModelData(byte[] data) {
    activeVertexCount = 0;
    faceCount = 0;
    defaultType = 0;
    auxCount = 0;
    if (data[0] == 1) {
      decodeFormatOne(data);
    } else if (data[0] == 0) {
      decodeFormatZero(data);
    }
  }
  /**
   * Same decoding as decodeFormatZero: an 18-byte footer, sections from offset 0, info bytes for
   * alpha and textures, inline strips, type-0 aux points and the final dropping of unused arrays.
   */
  void decodeFormatZeroB(byte[] data) {
    int hasAlpha = 0;
    int hasTextureMap = 0;
    ByteBuffer2 flagsAndColors = new ByteBuffer2(data);
    ByteBuffer2 deltaXAndAlphas = new ByteBuffer2(data);
    ByteBuffer2 deltaYAndTypes = new ByteBuffer2(data);
    ByteBuffer2 deltaZAndPriorities = new ByteBuffer2(data);
    ByteBuffer2 labelsAndGroups = new ByteBuffer2(data);
    int formatID = flagsAndColors.readUByte2((byte) 73);

    if (formatID != formatVersionZero) {
      System.out.println("" + formatID);
      return;
    }

    flagsAndColors.position = (data.length - 18) * -2044845443;
    vertexCount = flagsAndColors.readUShortSmart((byte) -125);
    faceCount = flagsAndColors.readUShortSmart((byte) -5);
    auxCount = flagsAndColors.readUByte2((byte) -14);

    int hasFaceInfo = flagsAndColors.readUByte2((byte) -37);
    int faceDefaultType = flagsAndColors.readUByte2((byte) -9);
    int hasFacePriority = flagsAndColors.readUByte2((byte) 30);
    int hasFaceGroups = flagsAndColors.readUByte2((byte) -2);
    int hasVertexLabel = flagsAndColors.readUByte2((byte) 106);
    int vertexXDataSize = flagsAndColors.readUShortSmart((byte) -97);
    int vertexYDataSize = flagsAndColors.readUShortSmart((byte) -115);
    int vertexZDataSize = flagsAndColors.readUShortSmart((byte) -53);
    int faceIndexDataSize = flagsAndColors.readUShortSmart((byte) -18);

    // Section offsets, in file order
    int offset = 0;
    int vertexFlagsOffset = offset;
    offset += vertexCount;
    int faceIndexTypeOffset = offset;
    offset += faceCount;
    int faceTypeOffset = offset;
    if (faceDefaultType == 255) {
      offset += faceCount;
    }
    int faceGroupOffset = offset;
    if (hasFaceGroups == 1) {
      offset += faceCount;
    }
    int faceInfoOffset = offset;
    if (hasFaceInfo == 1) {
      offset += faceCount;
    }
    int vertexLabelOffset = offset;
    if (hasVertexLabel == 1) {
      offset += vertexCount;
    }
    int facePriorityOffset = offset;
    if (hasFacePriority == 1) {
      offset += faceCount;
    }
    int faceIndexOffset = offset;
    offset += faceIndexDataSize;
    int faceColorOffset = offset;
    offset += faceCount * 2;
    int auxOffset = offset;
    offset += auxCount * 6;
    int vertexXOffset = offset;
    offset += vertexXDataSize;
    int vertexYOffset = offset;
    offset += vertexYDataSize;
    int vertexZOffset = offset;

    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];

    if (auxCount > 0) {
      auxType = new byte[auxCount];
      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];
    }

    if (hasVertexLabel == 1) {
      vertexLabel = new int[vertexCount];
    }

    if (hasFaceInfo == 1) {
      faceAlpha = new byte[faceCount];
      faceTexCoord = new short[faceCount];
      faceTexture = new short[faceCount];
    }

    if (faceDefaultType == 255) {
      faceType = new byte[faceCount];
    } else {
      defaultType = (byte) faceDefaultType;
    }

    if (hasFacePriority == 1) {
      facePriority = new byte[faceCount];
    }

    if (hasFaceGroups == 1) {
      faceGroup = new int[faceCount];
    }

    faceColor = new short[faceCount];
    flagsAndColors.position = vertexFlagsOffset * -2044845443;
    deltaXAndAlphas.position = vertexXOffset * -2044845443;
    deltaYAndTypes.position = vertexYOffset * -2044845443;
    deltaZAndPriorities.position = vertexZOffset * -2044845443;
    labelsAndGroups.position = vertexLabelOffset * -2044845443;
    int x = 0;
    int y = 0;
    int z = 0;

    for (int v = 0; v < vertexCount; v++) {
      int flags = flagsAndColors.readUByte2((byte) 63);
      int currentDeltaX = 0;

      if ((flags & 1) != 0) {
        currentDeltaX = deltaXAndAlphas.readSmartOffset(2138879432);
      }

      int currentDeltaY = 0;
      if ((flags & 2) != 0) {
        currentDeltaY = deltaYAndTypes.readSmartOffset(2117955296);
      }

      int currentDeltaZ = 0;
      if ((flags & 4) != 0) {
        currentDeltaZ = deltaZAndPriorities.readSmartOffset(2106871155);
      }

      vertexX[v] = x + currentDeltaX;
      vertexY[v] = y + currentDeltaY;
      vertexZ[v] = z + currentDeltaZ;
      x = vertexX[v];
      y = vertexY[v];
      z = vertexZ[v];
      if (hasVertexLabel == 1) {
        vertexLabel[v] = labelsAndGroups.readUByte2((byte) 98);
      }
    }

    flagsAndColors.position = faceColorOffset * -2044845443;
    deltaXAndAlphas.position = faceInfoOffset * -2044845443;
    deltaYAndTypes.position = faceTypeOffset * -2044845443;
    deltaZAndPriorities.position = facePriorityOffset * -2044845443;
    labelsAndGroups.position = faceGroupOffset * -2044845443;

    for (int f = 0; f < faceCount; f++) {
      faceColor[f] = (short) flagsAndColors.readUShortSmart((byte) -72);

      if (hasFaceInfo == 1) {
        int info = deltaXAndAlphas.readUByte2((byte) -61);

        if ((info & 1) == 1) {
          faceAlpha[f] = 1;
          hasAlpha = 1;
        } else {
          faceAlpha[f] = 0;
        }

        if ((info & 2) == 2) {
          faceTexCoord[f] = (short) (byte) (info >> 2);
          faceTexture[f] = faceColor[f];
          faceColor[f] = 127;

          if (faceTexture[f] != -1) {
            hasTextureMap = 1;
          }
        } else {
          faceTexCoord[f] = -1;
          faceTexture[f] = -1;
        }
      }

      if (faceDefaultType == 255) {
        faceType[f] = deltaYAndTypes.readByteAlt(126215893);
      }

      if (hasFacePriority == 1) {
        facePriority[f] = deltaZAndPriorities.readByteAlt(126215893);
      }

      if (hasFaceGroups == 1) {
        faceGroup[f] = labelsAndGroups.readUByte2((byte) -66);
      }
    }
    activeVertexCount = -1;
    flagsAndColors.position = faceIndexOffset * -2044845443;
    deltaXAndAlphas.position = faceIndexTypeOffset * -2044845443;

    short vertexA = 0;
    short vertexB = 0;
    short vertexC = 0;
    short anchorA = 0;

    for (int f = 0; f < faceCount; f++) {
      int stripType = deltaXAndAlphas.readUByte2((byte) -99);
      if (stripType == 1) {
        vertexA = (short) (flagsAndColors.readSmartOffset(2101707623) + anchorA);
        vertexB = (short) (flagsAndColors.readSmartOffset(2087961523) + vertexA);
        vertexC = (short) (flagsAndColors.readSmartOffset(2120172548) + vertexB);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexA > activeVertexCount) {
          activeVertexCount = vertexA;
        }

        if (vertexB > activeVertexCount) {
          activeVertexCount = vertexB;
        }

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 2) {
        vertexB = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2091967082) + anchorA);
        anchorA = vertexC;
        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 3) {
        vertexA = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2140526460) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 4) {
        short temp = vertexA;
        vertexA = vertexB;
        vertexB = temp;
        vertexC = (short) (flagsAndColors.readSmartOffset(2136673179) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }
    }

    activeVertexCount++;
    flagsAndColors.position = auxOffset * -2044845443;
    for (int a = 0; a < auxCount; a++) {
      auxType[a] = 0;
      auxX[a] = (short) flagsAndColors.readUShortSmart((byte) -44);
      auxY[a] = (short) flagsAndColors.readUShortSmart((byte) -88);
      auxZ[a] = (short) flagsAndColors.readUShortSmart((byte) -85);
    }

    // Drop texture coordinates that merely repeat the face's own vertices
    if (faceTexCoord != null) {
      int usedAux = 0;
      for (int f = 0; f < faceCount; f++) {
        int coordIndex = faceTexCoord[f] & 255;

        if (coordIndex != 255) {
          if ((auxX[coordIndex] & 0xFFFF) == faceVertexA[f] && (auxY[coordIndex] & 0xFFFF) == faceVertexB[f] && (auxZ[coordIndex] & 0xFFFF) == faceVertexC[f]) {
            faceTexCoord[f] = -1;
          } else {
            usedAux = 1;
          }
        }
      }

      if (usedAux == 0) {
        faceTexCoord = null;
      }
    }
    if (hasTextureMap == 0) {
      faceTexture = null;
    }

    if (hasAlpha == 0) {
      faceAlpha = null;
    }
  }
  /**
   * Same decoding as decodeFormatZero, step for step, including the dropping of tex coords,
   * textures and alpha that no face uses.
   */
  void decodeFormatZeroC(byte[] data) {
    int hasAlpha = 0;
    int hasTextureMap = 0;
    ByteBuffer2 flagsAndColors = new ByteBuffer2(data);
    ByteBuffer2 deltaXAndAlphas = new ByteBuffer2(data);
    ByteBuffer2 deltaYAndTypes = new ByteBuffer2(data);
    ByteBuffer2 deltaZAndPriorities = new ByteBuffer2(data);
    ByteBuffer2 labelsAndGroups = new ByteBuffer2(data);
    int formatID = flagsAndColors.readUByte2((byte) -82);

    if (formatID != formatVersionZero) {
      System.out.println("" + formatID);
      return;
    }

    flagsAndColors.position = (data.length - 18) * -2044845443;
    vertexCount = flagsAndColors.readUShortSmart((byte) -24);
    faceCount = flagsAndColors.readUShortSmart((byte) -87);
    auxCount = flagsAndColors.readUByte2((byte) -68);

    int hasFaceInfo = flagsAndColors.readUByte2((byte) 87);
    int faceDefaultType = flagsAndColors.readUByte2((byte) 8);
    int hasFacePriority = flagsAndColors.readUByte2((byte) -7);
    int hasFaceGroups = flagsAndColors.readUByte2((byte) 12);
    int hasVertexLabel = flagsAndColors.readUByte2((byte) -47);
    int vertexXDataSize = flagsAndColors.readUShortSmart((byte) -89);
    int vertexYDataSize = flagsAndColors.readUShortSmart((byte) -24);
    int vertexZDataSize = flagsAndColors.readUShortSmart((byte) -52);
    int faceIndexDataSize = flagsAndColors.readUShortSmart((byte) -65);

    // Section offsets, in file order
    int offset = 0;
    int vertexFlagsOffset = offset;
    offset += vertexCount;
    int faceIndexTypeOffset = offset;
    offset += faceCount;
    int faceTypeOffset = offset;
    if (faceDefaultType == 255) {
      offset += faceCount;
    }
    int faceGroupOffset = offset;
    if (hasFaceGroups == 1) {
      offset += faceCount;
    }
    int faceInfoOffset = offset;
    if (hasFaceInfo == 1) {
      offset += faceCount;
    }
    int vertexLabelOffset = offset;
    if (hasVertexLabel == 1) {
      offset += vertexCount;
    }
    int facePriorityOffset = offset;
    if (hasFacePriority == 1) {
      offset += faceCount;
    }
    int faceIndexOffset = offset;
    offset += faceIndexDataSize;
    int faceColorOffset = offset;
    offset += faceCount * 2;
    int auxOffset = offset;
    offset += auxCount * 6;
    int vertexXOffset = offset;
    offset += vertexXDataSize;
    int vertexYOffset = offset;
    offset += vertexYDataSize;
    int vertexZOffset = offset;

    vertexX = new int[vertexCount];
    vertexY = new int[vertexCount];
    vertexZ = new int[vertexCount];

    faceVertexA = new short[faceCount];
    faceVertexB = new short[faceCount];
    faceVertexC = new short[faceCount];

    if (auxCount > 0) {
      auxType = new byte[auxCount];
      auxX = new short[auxCount];
      auxY = new short[auxCount];
      auxZ = new short[auxCount];
    }

    if (hasVertexLabel == 1) {
      vertexLabel = new int[vertexCount];
    }

    if (hasFaceInfo == 1) {
      faceAlpha = new byte[faceCount];
      faceTexCoord = new short[faceCount];
      faceTexture = new short[faceCount];
    }

    if (faceDefaultType == 255) {
      faceType = new byte[faceCount];
    } else {
      defaultType = (byte) faceDefaultType;
    }

    if (hasFacePriority == 1) {
      facePriority = new byte[faceCount];
    }

    if (hasFaceGroups == 1) {
      faceGroup = new int[faceCount];
    }

    faceColor = new short[faceCount];
    flagsAndColors.position = vertexFlagsOffset * -2044845443;
    deltaXAndAlphas.position = vertexXOffset * -2044845443;
    deltaYAndTypes.position = vertexYOffset * -2044845443;
    deltaZAndPriorities.position = vertexZOffset * -2044845443;
    labelsAndGroups.position = vertexLabelOffset * -2044845443;
    int x = 0;
    int y = 0;
    int z = 0;

    for (int v = 0; v < vertexCount; v++) {
      int flags = flagsAndColors.readUByte2((byte) -108);
      int currentDeltaX = 0;

      if ((flags & 1) != 0) {
        currentDeltaX = deltaXAndAlphas.readSmartOffset(2088394300);
      }

      int currentDeltaY = 0;
      if ((flags & 2) != 0) {
        currentDeltaY = deltaYAndTypes.readSmartOffset(2122140937);
      }

      int currentDeltaZ = 0;
      if ((flags & 4) != 0) {
        currentDeltaZ = deltaZAndPriorities.readSmartOffset(2126211115);
      }

      vertexX[v] = x + currentDeltaX;
      vertexY[v] = y + currentDeltaY;
      vertexZ[v] = z + currentDeltaZ;
      x = vertexX[v];
      y = vertexY[v];
      z = vertexZ[v];
      if (hasVertexLabel == 1) {
        vertexLabel[v] = labelsAndGroups.readUByte2((byte) 38);
      }
    }

    flagsAndColors.position = faceColorOffset * -2044845443;
    deltaXAndAlphas.position = faceInfoOffset * -2044845443;
    deltaYAndTypes.position = faceTypeOffset * -2044845443;
    deltaZAndPriorities.position = facePriorityOffset * -2044845443;
    labelsAndGroups.position = faceGroupOffset * -2044845443;

    for (int f = 0; f < faceCount; f++) {
      faceColor[f] = (short) flagsAndColors.readUShortSmart((byte) -52);

      if (hasFaceInfo == 1) {
        int info = deltaXAndAlphas.readUByte2((byte) 9);

        if ((info & 1) == 1) {
          faceAlpha[f] = 1;
          hasAlpha = 1;
        } else {
          faceAlpha[f] = 0;
        }

        if ((info & 2) == 2) {
          faceTexCoord[f] = (short) (byte) (info >> 2);
          faceTexture[f] = faceColor[f];
          faceColor[f] = 127;

          if (faceTexture[f] != -1) {
            hasTextureMap = 1;
          }
        } else {
          faceTexCoord[f] = -1;
          faceTexture[f] = -1;
        }
      }

      if (faceDefaultType == 255) {
        faceType[f] = deltaYAndTypes.readByteAlt(126215893);
      }

      if (hasFacePriority == 1) {
        facePriority[f] = deltaZAndPriorities.readByteAlt(126215893);
      }

      if (hasFaceGroups == 1) {
        faceGroup[f] = labelsAndGroups.readUByte2((byte) 6);
      }
    }
    activeVertexCount = -1;
    flagsAndColors.position = faceIndexOffset * -2044845443;
    deltaXAndAlphas.position = faceIndexTypeOffset * -2044845443;

    short vertexA = 0;
    short vertexB = 0;
    short vertexC = 0;
    short anchorA = 0;

    for (int f = 0; f < faceCount; f++) {
      int stripType = deltaXAndAlphas.readUByte2((byte) 16);
      if (stripType == 1) {
        vertexA = (short) (flagsAndColors.readSmartOffset(2129708324) + anchorA);
        vertexB = (short) (flagsAndColors.readSmartOffset(2145954394) + vertexA);
        vertexC = (short) (flagsAndColors.readSmartOffset(2096853706) + vertexB);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexA > activeVertexCount) {
          activeVertexCount = vertexA;
        }

        if (vertexB > activeVertexCount) {
          activeVertexCount = vertexB;
        }

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 2) {
        vertexB = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2129960027) + anchorA);
        anchorA = vertexC;
        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 3) {
        vertexA = vertexC;
        vertexC = (short) (flagsAndColors.readSmartOffset(2102068329) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }

      if (stripType == 4) {
        short temp = vertexA;
        vertexA = vertexB;
        vertexB = temp;
        vertexC = (short) (flagsAndColors.readSmartOffset(2092773257) + anchorA);
        anchorA = vertexC;

        faceVertexA[f] = vertexA;
        faceVertexB[f] = vertexB;
        faceVertexC[f] = vertexC;

        if (vertexC > activeVertexCount) {
          activeVertexCount = vertexC;
        }
      }
    }

    activeVertexCount++;
    flagsAndColors.position = auxOffset * -2044845443;
    for (int a = 0; a < auxCount; a++) {
      auxType[a] = 0;
      auxX[a] = (short) flagsAndColors.readUShortSmart((byte) -109);
      auxY[a] = (short) flagsAndColors.readUShortSmart((byte) -109);
      auxZ[a] = (short) flagsAndColors.readUShortSmart((byte) -30);
    }

    // Drop texture coordinates that merely repeat the face's own vertices
    if (faceTexCoord != null) {
      int usedAux = 0;
      for (int f = 0; f < faceCount; f++) {
        int coordIndex = faceTexCoord[f] & 255;

        if (coordIndex != 255) {
          if ((auxX[coordIndex] & 0xFFFF) == faceVertexA[f] && (auxY[coordIndex] & 0xFFFF) == faceVertexB[f] && (auxZ[coordIndex] & 0xFFFF) == faceVertexC[f]) {
            faceTexCoord[f] = -1;
          } else {
            usedAux = 1;
          }
        }
      }

      if (usedAux == 0) {
        faceTexCoord = null;
      }
    }
    if (hasTextureMap == 0) {
      faceTexture = null;
    }

    if (hasAlpha == 0) {
      faceAlpha = null;
    }
  }
  /**
   * Replaces every faceTexture entry equal to oldTexture with newTexture; a model without textures
   * is left as it is.
   */
  public void setTextureReplace(short oldTexture, short newTexture) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldTexture) {
        faceTexture[i] = newTexture;
      }
    }
  }
  /**
   * Same lookup-or-append as findOrAddVertex; it needs spare vertex capacity.
   */
  public int addFaceIndexB(int x, int y, int z) {
    for (int i = 0; i < vertexCount; i++) {
      if (vertexX[i] == x && vertexY[i] == y && vertexZ[i] == z) {
        return i;
      }
    }
    vertexX[vertexCount] = x;
    vertexY[vertexCount] = y;
    vertexZ[vertexCount] = z;
    activeVertexCount = vertexCount + 1;
    return vertexCount++;
  }
  /**
   * Same as addFace: needs the optional face arrays, leaves faceType and faceGroup untouched and
   * returns the new face's index.
   */
  public int addFaceB(int vertexA, int vertexB, int vertexC, byte alpha, byte texCoord, short color, byte priority, short texture) {
    faceVertexA[faceCount] = (short) vertexA;
    faceVertexB[faceCount] = (short) vertexB;
    faceVertexC[faceCount] = (short) vertexC;

    faceAlpha[faceCount] = alpha;
    faceTexCoord[faceCount] = (short) texCoord;

    faceColor[faceCount] = color;
    facePriority[faceCount] = priority;
    faceTexture[faceCount] = texture;
    return faceCount++;
  }
  /**
   * Same bucketing as faceGroupIndices: groups below 256, negatives left out, and faceGroup
   * non-null.
   */
  public int[][] faceGroupIndicesB() {
    int[] size = new int[256];
    int maxGroup = 0;

    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        size[group]++;
        if (group > maxGroup) {
          maxGroup = group;
        }
      }
    }

    int[][] groups = new int[maxGroup + 1][];

    for (int i = 0; i <= maxGroup; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        groups[group][size[group]++] = f;
      }
    }
    return groups;
  }
  /**
   * Same exact-match color swap as replaceFaceColor.
   */
  public void replaceFaceColorB(short oldColor, short newColor) {
    for (int i = 0; i < faceCount; i++) {
      if (faceColor[i] == oldColor) {
        faceColor[i] = newColor;
      }
    }
  }
  /**
   * Same as addAuxPoint: type 0, cap 255, index returned as a byte.
   */
  public byte addAuxPointD(short x, short y, short z) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 0;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    return (byte) auxCount++;
  }
  /**
   * Same as vertexLabelGroups: labels below 400, with the limit set by the flag to vertexCount or
   * activeVertexCount.
   */
  public int[][] vertexLabelGroupsB(boolean sizeByVertexCount) {
    int[] size = new int[400];
    int maxLabel = 0;
    int limit = sizeByVertexCount ? vertexCount : activeVertexCount;

    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        size[label]++;
        if (label > maxLabel) {
          maxLabel = label;
        }
      }
    }
    int[][] groups = new int[maxLabel + 1][];
    for (int i = 0; i <= maxLabel; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int i = 0; i < limit; i++) {
      int label = vertexLabel[i];
      if (label >= 0) {
        groups[label][size[label]++] = i;
      }
    }
    return groups;
  }
  /**
   * Same as addAuxTriple: type 3, cap 255, index returned as a byte.
   */
  public byte addAuxTripleB(short x, short y, short z, short offsetX, short offsetY, short offsetZ, byte alpha, byte priority, byte label) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 3;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    auxOffsetX[auxCount] = offsetX;
    auxOffsetY[auxCount] = offsetY;
    auxOffsetZ[auxCount] = offsetZ;
    auxAlpha[auxCount] = alpha;
    auxPriority[auxCount] = priority;
    auxLabel[auxCount] = label;
    return (byte) auxCount++;
  }
  /**
   * Same as addAuxTriple; the aux offset and label arrays must exist.
   */
  public byte addAuxTripleC(short x, short y, short z, short offsetX, short offsetY, short offsetZ, byte alpha, byte priority, byte label) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 3;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    auxOffsetX[auxCount] = offsetX;
    auxOffsetY[auxCount] = offsetY;
    auxOffsetZ[auxCount] = offsetZ;
    auxAlpha[auxCount] = alpha;
    auxPriority[auxCount] = priority;
    auxLabel[auxCount] = label;
    return (byte) auxCount++;
  }
  /**
   * Same rotation as rotate: Z, then X, then Y, skipping zero angles, with 14-bit fixed-point
   * products.
   */
  public void rotateB(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }
  /**
   * Creates an empty model for the builder methods, allocating every vertex and face array at the
   * given capacities. All aux arrays are allocated when auxCapacity is above 0. Counts start at 0
   * and nothing grows later, so the capacities bound how many vertices, faces and aux points can
   * be added. vertexFlags and faceBits stay null, and vertexLabel starts at 0 in every slot.
   */
  public ModelData(int vertexCapacity, int faceCapacity, int auxCapacity) {
    activeVertexCount = 0;
    faceCount = 0;
    defaultType = 0;
    auxCount = 0;
    vertexX = new int[vertexCapacity];
    vertexY = new int[vertexCapacity];
    vertexZ = new int[vertexCapacity];
    vertexLabel = new int[vertexCapacity];
    faceVertexA = new short[faceCapacity];
    faceVertexB = new short[faceCapacity];
    faceVertexC = new short[faceCapacity];
    faceAlpha = new byte[faceCapacity];
    faceType = new byte[faceCapacity];
    facePriority = new byte[faceCapacity];
    faceTexCoord = new short[faceCapacity];
    faceColor = new short[faceCapacity];
    faceTexture = new short[faceCapacity];
    faceGroup = new int[faceCapacity];
    if (auxCapacity > 0) {
      auxType = new byte[auxCapacity];
      auxX = new short[auxCapacity];
      auxY = new short[auxCapacity];
      auxZ = new short[auxCapacity];
      auxOffsetX = new int[auxCapacity];
      auxOffsetY = new int[auxCapacity];
      auxOffsetZ = new int[auxCapacity];
      auxAlpha = new byte[auxCapacity];
      auxPriority = new byte[auxCapacity];
      auxLabel = new int[auxCapacity];
      auxTexA = new int[auxCapacity];
      auxTexB = new int[auxCapacity];
    }
  }
  /**
   * Same bucketing as faceGroupIndices, with the same 256-group table.
   */
  public int[][] faceGroupIndicesC() {
    int[] size = new int[256];
    int maxGroup = 0;

    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        size[group]++;
        if (group > maxGroup) {
          maxGroup = group;
        }
      }
    }

    int[][] groups = new int[maxGroup + 1][];

    for (int i = 0; i <= maxGroup; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int f = 0; f < faceCount; f++) {
      int group = faceGroup[f];
      if (group >= 0) {
        groups[group][size[group]++] = f;
      }
    }
    return groups;
  }
  /**
   * Same as addAuxPoint: type 0, cap 255, index returned as a byte.
   */
  public byte addAuxPointE(short x, short y, short z) {
    if (auxCount >= 255) {
      throw new IllegalStateException();
    }
    auxType[auxCount] = (byte) 0;
    auxX[auxCount] = x;
    auxY[auxCount] = y;
    auxZ[auxCount] = z;
    return (byte) auxCount++;
  }
  /**
   * Same exact-match color swap as replaceFaceColor.
   */
  public void replaceFaceColorD(short oldColor, short newColor) {
    for (int i = 0; i < faceCount; i++) {
      if (faceColor[i] == oldColor) {
        faceColor[i] = newColor;
      }
    }
  }
  /**
   * Same bucketing as groupParticlesByType: values below 256, negatives left out, and particles
   * non-null.
   */
  public int[][] groupParticlesByTypeB() {
    int[] size = new int[256];
    int maxType = 0;
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        size[pType]++;
        if (pType > maxType) {
          maxType = pType;
        }
      }
    }
    int[][] groups = new int[maxType + 1][];
    for (int i = 0; i <= maxType; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        groups[pType][size[pType]++] = i;
      }
    }
    return groups;
  }
  /**
   * Same exact-match color swap as replaceFaceColor.
   */
  public void replaceFaceColorE(short oldColor, short newColor) {
    for (int i = 0; i < faceCount; i++) {
      if (faceColor[i] == oldColor) {
        faceColor[i] = newColor;
      }
    }
  }
  /**
   * Same bucketing of particles as groupParticlesByType.
   */
  public int[][] groupParticlesByTypeC() {
    int[] size = new int[256];
    int maxType = 0;
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        size[pType]++;
        if (pType > maxType) {
          maxType = pType;
        }
      }
    }
    int[][] groups = new int[maxType + 1][];
    for (int i = 0; i <= maxType; i++) {
      groups[i] = new int[size[i]];
      size[i] = 0;
    }
    for (int i = 0; i < particles.length; i++) {
      int pType = particles[i].packedThird * 980086893;
      if (pType >= 0) {
        groups[pType][size[pType]++] = i;
      }
    }
    return groups;
  }
  /**
   * Same as loadModel: returns null when the archive gives no bytes, and otherwise decodes by the
   * first byte.
   */
  public static ModelData loadModelB(ArchiveStore archive, int groupId, int fileId) {
    byte[] data = archive.getFile(groupId, fileId, 1467555617);
    if (data == null) {
      return null;
    }
    return new ModelData(data);
  }
  /**
   * Replaces matching entries of faceTexture, not faceColor, and returns at once when the model
   * has no textures.
   */
  public void replaceFaceColorC(short oldColor, short newColor) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldColor) {
        faceTexture[i] = newColor;
      }
    }
  }
  /**
   * Same texture swap as setTextureReplace; untextured models are left as they are.
   */
  public void replaceTextureC(short oldTexture, short newTexture) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldTexture) {
        faceTexture[i] = newTexture;
      }
    }
  }
  /**
   * Same texture swap as setTextureReplace.
   */
  public void replaceTextureD(short oldTexture, short newTexture) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldTexture) {
        faceTexture[i] = newTexture;
      }
    }
  }
  /**
   * Same texture swap as setTextureReplace.
   */
  public void replaceTextureE(short oldTexture, short newTexture) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldTexture) {
        faceTexture[i] = newTexture;
      }
    }
  }
  public int addFaceC(int vertexA, int vertexB, int vertexC, byte alpha, byte texCoord, short color, byte priority, short texture) {
    faceVertexA[faceCount] = (short) vertexA;
    faceVertexB[faceCount] = (short) vertexB;
    faceVertexC[faceCount] = (short) vertexC;

    faceAlpha[faceCount] = alpha;
    faceTexCoord[faceCount] = (short) texCoord;

    faceColor[faceCount] = color;
    facePriority[faceCount] = priority;
    faceTexture[faceCount] = texture;
    return faceCount++;
  }
  /**
   * Same texture swap as setTextureReplace, returning early when faceTexture is null.
   */
  public void replaceTextureB(short oldTexture, short newTexture) {
    if (faceTexture == null) {
      return;
    }
    for (int i = 0; i < faceCount; i++) {
      if (faceTexture[i] == oldTexture) {
        faceTexture[i] = newTexture;
      }
    }
  }
  /**
   * Same as translate: shifts vertices in use and leaves aux data alone.
   */
  public void translateAll(int x, int y, int z) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] += x;
      vertexY[v] += y;
      vertexZ[v] += z;
    }
  }
  /**
   * Same rotation as rotate, applied Z first, then X, then Y.
   */
  public void rotateXYZ(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }
  /**
   * Same rotation as rotate, with angles used directly as table indices.
   */
  public void rotateC(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }
  /**
   * Same as setVertexScale: truncating multiply, with auxOffsetZ of type-1 points left unscaled.
   */
  public void scaleB(float factor) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] = (int) (vertexX[v] * factor);
      vertexY[v] = (int) (vertexY[v] * factor);
      vertexZ[v] = (int) (vertexZ[v] * factor);
    }
    if (auxCount > 0 && auxOffsetX != null) {
      for (int i = 0; i < auxOffsetX.length; i++) {
        auxOffsetX[i] = (int) (auxOffsetX[i] * factor);
        auxOffsetY[i] = (int) (auxOffsetY[i] * factor);
        if (auxType[i] != 1) {
          auxOffsetZ[i] = (int) (auxOffsetZ[i] * factor);
        }
      }
    }
  }
  /**
   * Same as setVertexScale, including the whole-array aux offset loop.
   */
  public void scaleC(float factor) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] = (int) (vertexX[v] * factor);
      vertexY[v] = (int) (vertexY[v] * factor);
      vertexZ[v] = (int) (vertexZ[v] * factor);
    }
    if (auxCount > 0 && auxOffsetX != null) {
      for (int i = 0; i < auxOffsetX.length; i++) {
        auxOffsetX[i] = (int) (auxOffsetX[i] * factor);
        auxOffsetY[i] = (int) (auxOffsetY[i] * factor);
        if (auxType[i] != 1) {
          auxOffsetZ[i] = (int) (auxOffsetZ[i] * factor);
        }
      }
    }
  }
  /**
   * Shifts every vertex coordinate and aux offset left by shift bits, multiplying by 2^shift: a
   * shift of 2 turns 5 into 20 and -3 into -12. auxOffsetZ of type-1 points is skipped, as in
   * setVertexScale, and bits shifted past bit 31 are lost.
   */
  public void setAuxShift(int shift) {
    for (int v = 0; v < vertexCount; v++) {
      vertexX[v] <<= shift;
      vertexY[v] <<= shift;
      vertexZ[v] <<= shift;
    }
    if (auxCount > 0 && auxOffsetX != null) {
      for (int i = 0; i < auxOffsetX.length; i++) {
        auxOffsetX[i] <<= shift;
        auxOffsetY[i] <<= shift;
        if (auxType[i] != 1) {
          auxOffsetZ[i] <<= shift;
        }
      }
    }
  }
  /**
   * Same rotation as rotate: Z, then X, then Y, skipping zero angles.
   */
  public void rotateE(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }
  /**
   * Same rotation as rotate, with each product shifted right 14 bits.
   */
  public void rotateF(int angleX, int angleY, int angleZ) {
    if (angleZ != 0) {
      int sinAngle = Trig.sine[angleZ];
      int cosAngle = Trig.cosine[angleZ];
      for (int v = 0; v < vertexCount; v++) {
        int x = (vertexY[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexY[v] = (vertexY[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = x;
      }
    }
    if (angleX != 0) {
      int sinAngle = Trig.sine[angleX];
      int cosAngle = Trig.cosine[angleX];
      for (int v = 0; v < vertexCount; v++) {
        int y1 = (vertexY[v] * cosAngle - vertexZ[v] * sinAngle) >> 14;
        vertexZ[v] = (vertexY[v] * sinAngle + vertexZ[v] * cosAngle) >> 14;
        vertexY[v] = y1;
      }
    }
    if (angleY != 0) {
      int sinAngle = Trig.sine[angleY];
      int cosAngle = Trig.cosine[angleY];
      for (int v = 0; v < vertexCount; v++) {
        int z1 = (vertexZ[v] * sinAngle + vertexX[v] * cosAngle) >> 14;
        vertexZ[v] = (vertexZ[v] * cosAngle - vertexX[v] * sinAngle) >> 14;
        vertexX[v] = z1;
      }
    }
  }

  /** loadModel under the name the model builders call it by. */
  public static ModelData load(ArchiveStore archive, int groupId, int fileId) {
    // Returns null when the archive gives no bytes for the file.
    return loadModel(archive, groupId, fileId);
  }

  /** setAuxShift under the name the definition model builders call it by (old formats use 2). */
  public void upscale(int shift) {
    // Each shift step doubles coordinates and offsets, so a shift of 2 multiplies them by 4.
    setAuxShift(shift);
  }

  /** setAuxShift under the name the widget model builders call it by. */
  public void scaleByShift(int shift) {
    // Shifting left by shift bits multiplies by 2^shift, so 1 doubles every coordinate.
    setAuxShift(shift);
  }

  /** setVertexScale under the name a model override's scales are applied by. */
  public void scale(float factor) {
    // Products truncate toward zero, so 1.5 turns 7 into 10 and -7 into -10.
    setVertexScale(factor);
  }
}
