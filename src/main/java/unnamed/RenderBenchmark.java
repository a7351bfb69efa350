/*
 * Chooses a render level from a timing score and applies it to a packet sender: applyRenderState
 * maps score thresholds to levels 1-4, runs a level-specific reset, updates the shared reader's
 * login state and flushes the archive store before setting the level. benchmarkRender produces
 * such a timing by drawing 10000 quads on an offscreen 100 by 100 canvas. The remaining methods
 * push values for scripts, look up label types, and build an enciphered chat packet that is sent
 * only while gameState is 1.
 */
package unnamed;

import java.awt.Canvas;

public class RenderBenchmark {
   /**
    * The three instances carry no state and are told apart only by identity.
    */
   static final RenderBenchmark FAST = new RenderBenchmark();
   static final RenderBenchmark MEDIUM = new RenderBenchmark();
   static final RenderBenchmark SLOW = new RenderBenchmark();

   /**
    * Thresholds are strict: 100001 and up gives level 4, 50001-100000 gives 3, 10001-50000 gives
    * 2, and anything else gives 1. Example: score 60000 gives 3, but only with check 262144,
    * otherwise it throws.
    */
   static void applyRenderState(PacketSender sender, int mode, int score, int check) {
      try {
         sender.setWidth(mode, -1089855244);
         int level;
         // higher benchmark scores select a heavier render level
         if(score > 100000) {
            GameBootstrap.initialize((byte)96);
            level = 4;
         } else if(score > 50000) {
            if(check != 262144) {
               throw new IllegalStateException();
            }

            MusicPlayer2.setVolumeLevel(1332424947);
            level = 3;
         } else if(score > 10000) {
            FileChooser.resetAllCaches(708829335);
            level = 2;
         } else {
            ClientBootstrap.resetClientState(true, (byte)-57);
            level = 1;
         }

         // If the login state differs from mode and check is not 262144, the method returns here,
         // after setWidth but before the flush and setLevel.
         if(RecordReader.sharedReader.loginState.getLoginState(-622116585) != mode) {
            if(check != 262144) {
               return;
            }

            RecordReader.sharedReader.setState(RecordReader.sharedReader.retryCount, mode, 126215893);
            ConfigWriter.applyConfig(mode, false, 1907260638);
         } else {
            RecordReader.sharedReader.setLoginPhase(RecordReader.sharedReader.loginState, true, 343339594);
         }

         ArchiveStore.flush(156108876);
         sender.setLevel(level, (byte)36);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.s(" + ')');
      }
   }

   /**
    * Returns the Clock.now difference around the draw loop, cast to int, in Clock's units.
    */
   public static int benchmarkRender(int dummy) {
      try {
         Canvas canvas = new Canvas();
         canvas.setSize(100, 100);
         Actor2 renderer = EventQueue3.createRenderer(0, canvas, null, null, null, 0, 1062789973);
         long start = Clock.now(682559843);

         for(int i = 0; i < 10000; ++i) {
            // The same draw is repeated so that the elapsed time spans many calls instead of one.
            renderer.drawTestQuad(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
         }

         int elapsed = (int)(Clock.now(873271123) - start);
         // Clearing and disposing happen after the second clock read, so they are not part of the
         // returned time.
         renderer.clear(0, 0, 100, 100, -16777216, -778789439);
         renderer.dispose(1454883118);
         return elapsed;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.a(" + ')');
      }
   }

   RenderBenchmark() {
      try {
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.<init>(" + ')');
      }
   }

   static final void pushSkillLevel(ScriptState state, int dummy) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Hardware.tracker.getMode(-304038893).value * 171842499;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.ajy(" + ')');
      }
   }

   public static void sendChatPacket(String first, String second, int type, boolean flag, String third, int dummy) {
      try {
         // In any game state other than 1, nothing is written or sent.
         if(client.gameState * 2033567995 != 1) {
            if(dummy <= -182793897) {
               throw new IllegalStateException();
            }

         } else {
            Packet packet = IndexMatcher.createBuffer(PacketType.SEND_CHAT, client.bufferA.cipher, (short)255);
            // writeShortAtOffset later receives the number of bytes written after start.
            packet.buffer.writeShortBE(0, (short)-20353);
            int start = 126215893 * packet.buffer.position;
            packet.buffer.writeCString(first, (byte)-72);
            packet.buffer.writeCString(second, (byte)-15);
            packet.buffer.writeByteRaw(type, 1969962980);
            Buffer buffer = packet.buffer;
            int flagByte;
            if(flag) {
               if(dummy <= -182793897) {
                  return;
               }

               flagByte = 1;
            } else {
               flagByte = 0;
            }

            // The boolean argument becomes one byte, 1 or 0.
            buffer.writeByteRaw(flagByte, -116221181);
            packet.buffer.writeCString(third, (byte)-108);
            packet.buffer.position -= 1429016213;
            // encrypt the payload written since the length placeholder
            packet.buffer.encipherXteaRange(ClientState.sessionKey, start, 126215893 * packet.buffer.position, (byte)-31);
            packet.buffer.writeShortAtOffset(126215893 * packet.buffer.position - start, (short)602);
            client.bufferA.send(packet, (byte)39);
            // Types below 13 also set forceHttps and the date-of-birth cookie.
            if(type < 13) {
               if(dummy <= -182793897) {
                  return;
               }

               client.forceHttps = true;
               ClientEvents.setDobCookie(-918798288);
            }

            // Set after every send, whatever the type.
            Utf8Codec.loginMode = LoginMode.ACTIVE;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.b(" + ')');
      }
   }

   /**
    * Returns the first entry whose scaled labelId equals id, or null when none does or the array
    * is empty.
    */
   public static LabelType findEntryById(int id, byte dummy) {
      try {
         LabelType[] entries = SpriteAnchorD.getAll(-1678287931);

         for(int i = 0; i < entries.length; ++i) {
            if(id == entries[i].labelId * -1610237691) {
               return entries[i];
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ds.a(" + ')');
      }
   }
}
