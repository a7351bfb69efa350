package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Paletted sprites from a sprite archive: every frame of a file shares the frame size and palette,
 * each places its inner picture at its offset, palette index 0 is transparent, and an alpha plane
 * gives each pixel its opacity when asked for.
 */
class SpriteImagesTest {

   @Test
   void framesPlaceTheirPictureInTheSharedFrame() {
      byte[] file = ModelDecodeTest.bytes(
            0, 2, 0, 3, 0, 2,                    // two frames of 3 by 2
            2, 0xff, 0x00, 0x00, 0x00, 0x00, 0xff, // palette: red, blue
            0, 1, 0, 0, 0, 2, 0, 2, 0,           // frame 0: 2 by 2 at (1, 0), no alpha
            1, 0, 2, 1,
            0, 0, 0, 1, 0, 1, 0, 1, 1,           // frame 1: 1 by 1 at (0, 1), with alpha
            2, 0x40);
      DefinitionsTest.Config sprites = new DefinitionsTest.Config();
      sprites.groups.put(4, new byte[][] {file});

      ModelData2[] frames = ModelDataLoader.loadAll(new ArchiveStore(sprites, false, 0), 4, 0);
      assertEquals(2, frames.length);
      assertArrayEquals(new int[] {0, 0xffff0000, 0, 0, 0xff0000ff, 0xffff0000}, frames[0].getPixels(true));
      assertArrayEquals(new int[] {0, 0, 0, 0xff0000ff, 0, 0}, frames[1].getPixels(false));
      assertArrayEquals(new int[] {0, 0, 0, 0x400000ff, 0, 0}, frames[1].getPixels(true));
      assertNull(ModelDataLoader.loadAll(new ArchiveStore(sprites, false, 0), 4, 1), "a missing file gives none");
   }
}
