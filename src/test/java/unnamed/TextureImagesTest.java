/*
 * Serves one-row PNG files from in-memory archives to an ImageSpriteLoader and checks its three
 * readings. These are raw ARGB pixels, an index row with black made transparent and every other
 * pixel made opaque, and float rows whose colour channels are multiplied by a factor taken from
 * the boost archive's image of the same id.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Texture images as the texture loader reads them: an image file of the texture archive decoded
 * to ARGB pixels, black keyed out, and scaled by the boost image of the same id in the second
 * archive.
 */
class TextureImagesTest {

   static byte[] png(int type, int... pixels) throws IOException {
      BufferedImage image = new BufferedImage(pixels.length, 1, type);
      for (int x = 0; x < pixels.length; x++) {
         // Grey images take the low byte as their single grey sample, so 0xff808080 becomes grey
         // level 0x80.
         if (type == BufferedImage.TYPE_BYTE_GRAY) {
            image.getRaster().setSample(x, 0, 0, pixels[x] & 0xff);
         } else {
            image.setRGB(x, 0, pixels[x]);
         }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      return out.toByteArray();
   }

   final DefinitionsTest.Config images = new DefinitionsTest.Config();
   final DefinitionsTest.Config boosts = new DefinitionsTest.Config();
   PixelRenderer loader;

   @BeforeEach
   void serveTextures() throws IOException {
      images.groups.put(1, new byte[][] {png(BufferedImage.TYPE_INT_ARGB, 0x80ff0000, 0xff000000, 0x00336699)});
      images.groups.put(2, new byte[][] {png(BufferedImage.TYPE_BYTE_GRAY, 0xff808080, 0xff000000)});
      boosts.groups.put(1, new byte[][] {png(BufferedImage.TYPE_INT_RGB, 0x000800, 0x000000, 0xfff000)});
      loader = new ImageSpriteLoader(new ArchiveStore(images, false, 0), new ArchiveStore(boosts, false, 0));
   }

   @Test
   void imagesDecodeToArgbAndBlackIsKeyedOut() {
      assertArrayEquals(new int[] {0x80ff0000, 0xff000000, 0x00336699}, loader.readRawPixels(1, 0, 0, 0, false));
      // Keying turns opaque black into 0 and gives every other pixel full alpha: 0x80ff0000
      // becomes 0xffff0000 and 0x00336699 becomes 0xff336699.
      assertArrayEquals(new int[] {0xffff0000, 0x00000000, 0xff336699}, loader.readIndexRow(1, 0, 0, 0, false));
      assertArrayEquals(new int[] {0xff808080, 0xff000000}, loader.readRawPixels(2, 0, 0, 0, false), "grey images are opaque grey");
   }

   @Test
   void theBoostImageScalesTheColoursButNotAlpha() {
      float[] pixels = loader.readDepthRow(1, 0, 0, 0, false, 0);
      // A boost of 0x800 scales by 2048 * 31 / 4096 + 1 = 16.5; the boost takes the low 12 bits.
      assertArrayEquals(new float[] {16.5F, 0, 0, 128 / 255F}, java.util.Arrays.copyOfRange(pixels, 0, 4), 1e-4F);
      // The black pixel's boost pixel is 0, so its factor is 1, and here it keeps full alpha; only
      // the index row keys it out.
      assertArrayEquals(new float[] {0, 0, 0, 1}, java.util.Arrays.copyOfRange(pixels, 4, 8), 1e-4F);
      // The third boost pixel is 0xfff000, whose low 12 bits are 0, so the factor is 1 and the red
      // channel stays 0x33 / 255, about 0.2.
      float factor = 0xf000 % 4096 * 31F / 4096F + 1;
      assertEquals(0x33 * factor / 255F, pixels[8], 1e-4F);

      float[] grey = loader.readDepthRow(2, 0, 0, 0, false, 0);
      assertEquals(128 / 255F, grey[0], 1e-4F, "with no boost image the factor is 1");
   }

   @Test
   void aTextureIsReadyOnceItsFilesAreThere() {
      assertTrue(loader.drawSpriteMain(1, null, 0, 0, 0, false, (byte)0));
      // The image archive has no group 7, so that texture is not ready.
      assertFalse(loader.drawSpriteMain(7, null, 0, 0, 0, false, (byte)0));
   }
}
