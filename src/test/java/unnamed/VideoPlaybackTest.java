package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * A video of the cache, started by the drawing of a component that shows its id: the frame step
 * demuxes it, its Theora frames decode through libtheora for the widget that draws that id, and
 * its Vorbis track decodes through jorbis into the sound queue whose clock paces the frames.
 */
class VideoPlaybackTest {

   @Test
   void aVideoComponentDrawnStartsItsVideoAndGetsTheDecodedFrameAndItsSoundPlays() throws Exception {
      DefinitionsTest.Config videos = new DefinitionsTest.Config();
      videos.groups.put(3, new byte[][] {SoundPlaybackTest.resource("clip.ogv")});
      Bits.nativeLoader = new ArchiveStore(new OggDemuxTest.Natives(), false, 0);
      ExtendedStore.extendedArchive = new ArchiveStore(videos, false, 0);
      Stage.registry.clear();
      // The component showing video 3 is drawn: that starts the video.
      Cell frame = CacheWriter.lookupEntity(new Toolkit(0), 3, (byte)0);
      OggStreamDemuxer player = ((AssetState)Stage.registry.get(3)).asset;
      for (int i = 0; i < 400 && frame == null; i++) {
         Stage.update();
         frame = CacheWriter.lookupEntity(new Toolkit(0), 3, (byte)0);
         Thread.sleep(5);
      }
      assertNotNull(frame, "a frame was decoded");
      assertEquals(32, frame.getWidth());
      assertEquals(32, frame.getHeight());
      for (int i = 0; i < 1000 && !player.isEndReached(); i++) {
         Stage.update();
         CacheWriter.lookupEntity(new Toolkit(0), 3, (byte)0);
         Thread.sleep(5);
      }
      assertTrue(player.getPosition(1000000000) > 0.5, "the sound played to its end: " + player.getPosition(1000000000));
      Stage.update();
      assertNull(Stage.registry.get(3), "an ended video is let go");
   }
}
