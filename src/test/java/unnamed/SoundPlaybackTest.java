package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import com.jcraft.jogg.SyncState;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * A Vorbis sound played as the sound manager plays one: a voice of the client's sound system loads
 * the sound file, its control thread decodes the chunks into the voice's slots, its render thread
 * writes them to the handle, and the channel mixes them to the line.
 */
class SoundPlaybackTest {

   /** The packets of an Ogg Vorbis file. */
   static List<byte[]> packets(byte[] ogg) {
      SyncState sync = new SyncState();
      StreamState stream = new StreamState();
      Page page = new Page();
      Packet packet = new Packet();
      int at = sync.buffer(ogg.length);
      System.arraycopy(ogg, 0, sync.data, at, ogg.length);
      sync.wrote(ogg.length);
      List<byte[]> packets = new ArrayList<>();
      while (sync.pageout(page) == 1) {
         if (page.bos() != 0) {
            stream.init(page.serialno());
         }
         stream.pagein(page);
         while (stream.packetout(packet) == 1) {
            byte[] bytes = new byte[packet.bytes];
            System.arraycopy(packet.packet_base, packet.packet, bytes, 0, packet.bytes);
            packets.add(bytes);
         }
      }
      return packets;
   }

   /**
    * A sound file as SoundChannel.load reads it: the magic, start and loop offsets, the rate (every
    * output channel's samples counted), the channel count and the chunk count, a length and a seek
    * for each chunk, then the chunks.
    */
   static byte[] soundFile(List<byte[]> chunks, int rate, int channels) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.write(new byte[] {74, 65, 71, 65});
      out.writeInt(0);
      out.writeInt(0);
      out.writeInt(rate);
      out.writeInt(channels);
      out.writeInt(chunks.size());
      for (int i = 0; i < chunks.size(); i++) {
         out.writeInt(chunks.get(i).length);
         out.writeInt(i);
      }
      for (byte[] chunk : chunks) {
         out.write(chunk);
      }
      return bytes.toByteArray();
   }

   static byte[] resource(String name) throws IOException {
      try (InputStream in = SoundPlaybackTest.class.getResourceAsStream(name)) {
         return in.readAllBytes();
      }
   }

   /** Puts a line that records what it is given in place of the channel's javax.sound line. */
   static ByteArrayOutputStream recordLine(SoundSystem system) {
      ByteArrayOutputStream played = new ByteArrayOutputStream();
      AudioChannel line = system.findNearestChannel(44100.0F, (short)1000);
      synchronized (line) {
         line.line = (javax.sound.sampled.SourceDataLine)java.lang.reflect.Proxy.newProxyInstance(SoundPlaybackTest.class.getClassLoader(),
               new Class<?>[] {javax.sound.sampled.SourceDataLine.class}, (proxy, method, args) -> {
                  if (method.getName().equals("available")) {
                     return 4096;
                  }
                  if (method.getName().equals("write")) {
                     synchronized (played) {
                        played.write((byte[])args[0], (int)args[1], (int)args[2]);
                     }
                     return args[2];
                  }
                  return null;
               });
      }
      return played;
   }

   /**
    * Sets up the sound manager as the loading stage does (MODE_7), over the client's settings, and
    * gives the sound driver it builds.
    */
   static SoundSystem soundManager() {
      ClientSettingsPresets.useSettings(new ClientConfig(ClientConfig3.standardMode, 0));
      SoundSystem.output = null;
      PlayerMode.sceneRenderer = new AudioEngine();
      PlayerMode.sceneRenderer.configure(50, 7340032, (byte)0);
      return client.audioMixer;
   }

   /** The loudest 16-bit sample the line has been given. */
   static int loudest(ByteArrayOutputStream played) {
      byte[] bytes;
      synchronized (played) {
         bytes = played.toByteArray();
      }
      int loudest = 0;
      for (int i = 0; i + 1 < bytes.length; i += 2) {
         loudest = Math.max(loudest, Math.abs((short)(bytes[i] & 255 | bytes[i + 1] << 8)));
      }
      return loudest;
   }

   @Test
   void aVorbisSoundIsDecodedByTheControlThreadAndMixedToTheLine() throws Exception {
      SoundSystem system = new SoundSystem(new DefaultsHolder(ScriptOps2.DEFAULT));
      try {
         ByteArrayOutputStream played = recordLine(system);
         SoundChannel voice = system.getChannel(ModeFlag.MODE_ONE, (byte)0);
         byte[] sound = soundFile(packets(resource("tone.ogg")), 44100, 1);
         assertTrue(voice.load(sound, null, 0, 1.0F, false, false, 0, 1.0F, null, 0));
         voice.startFade(1.0F, 0, -1870849677);
         voice.pauseLocked(0);
         long end = System.currentTimeMillis() + 5000;
         while (System.currentTimeMillis() < end && loudest(played) < 1000) {
            // The sound manager's pass: the voices take their next chunk (FrameTick).
            system.updateVoices();
            Thread.sleep(10);
         }
         assertTrue(loudest(played) >= 1000, "the tone reaches the line, loudest sample " + loudest(played));
      } finally {
         system.stopRequested = true;
      }
   }

   /**
    * Music and a jingle as a script asks for them (ops 576 and 205), run by the load hook of a
    * component of an interface opened as the root: the sound manager, set up as the loading stage
    * sets it up, loads both from its music archive in its passes, plays the jingle over the paused
    * track and each reaches the line.
    */
   @Test
   void musicAndAJingleAScriptAsksForLoadFromTheMusicArchiveAndReachTheLine() throws Exception {
      DefinitionsTest.Config music = new DefinitionsTest.Config();
      music.groups.put(3, new byte[][] {soundFile(packets(resource("tone.ogg")), 44100, 1)});
      music.groups.put(4, new byte[][] {soundFile(packets(resource("tone.ogg")), 44100, 1)});
      SettingValue.localArchive = new ArchiveStore(music, false, 0);
      ScriptRunnerTest script = new ScriptRunnerTest();
      ScriptCache.cache.put(script.push(3).push(255).push(0).op(576, 0).push(4).push(255).push(0).op(205, 0).op(ScriptRunnerTest.RETURN, 0).load("music"), 7020);
      DefinitionsTest.Config interfaces = new DefinitionsTest.Config();
      interfaces.groups.put(6, new byte[][] {DefinitionsTest.stream((short)1, 0, 0, (short)-1, (short)0, (short)0, (short)0, (short)0, 10, DefinitionsTest.INT, 7020, "", 0)});
      XpTable.archive = new ArchiveStore(interfaces, false, 0);
      SceneObjectDraw.initArrays(0);
      SoundSystem system = soundManager();
      try {
         ByteArrayOutputStream played = recordLine(system);
         NamedAction.notifyIfPresent(6, null, 626394860);
         EffectManager manager = (EffectManager)PlayerMode.sceneRenderer;
         assertEquals(3, manager.activeKey * -922674655, "the track the script asked for");
         assertEquals(4, manager.pendingId * -557891205, "the jingle the script asked for");
         long end = System.currentTimeMillis() + 5000;
         while (System.currentTimeMillis() < end && (loudest(played) < 100 || manager.busy)) {
            PlayerMode.sceneRenderer.updateAll((byte)0);
            Thread.sleep(10);
         }
         assertTrue(loudest(played) >= 100, "the sound reaches the line, loudest sample " + loudest(played));
         assertFalse(manager.busy, "the jingle played to its end");
      } finally {
         system.stopRequested = true;
      }
   }
}
