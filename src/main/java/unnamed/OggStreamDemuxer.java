/*
 * Splits an Ogg byte stream, read through the abstract fillBuffer, into per-stream decoders kept
 * in a NodeTable keyed by serial number. The first Theora stream becomes the video decoder and the
 * first Vorbis stream the audio decoder; Kate streams become subtitle tracks, and every other
 * stream gets a generic audio decoder. readPageStream moves bytes into the shared OggSyncState,
 * takes out one page at a time into the single shared OggPage and appends it to its stream's
 * state; the loop methods and decodeAvailable then pull packets out and hand them to the decoders.
 * When audio exists its time is the playback clock, and video frames are decoded only while that
 * clock is ahead; without audio, Clock.now and the Theora frame rate pace the frames. Work is done
 * in bounded slices, so a loop method must be called repeatedly, with pageStarted carrying a
 * half-handled page across calls, and close ends everything. Three static methods also act on
 * widgets and a ScriptState int stack.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggPage;
import jagtheora.ogg.OggStreamState;
import jagtheora.ogg.OggSyncState;

import java.io.IOException;

/**
 * Subclasses supply the byte source through fillBuffer; everything else here drives it only
 * through readPageStream and readNextStream.
 */
public abstract class OggStreamDemuxer {
   /**
    * Contract as the page readers use it: return -1 at end of input, which sets endOfStream;
    * return 0 when no bytes are available now, which makes the read give up until a later call;
    * otherwise return the count of bytes placed at the start of data, which are then written into
    * the sync state. Both call sites pass 0 as the byte.
    */
   abstract int fillBuffer(byte[] data, byte flag) throws IOException;

   /**
    * Null until a SubtitleStream whose style equals trackName has been registered and selected.
    */
   public SubtitleStream getSelectedTrack() {
      return this.selectedTrack;
   }

   abstract int readPacketData(byte[] data) throws IOException;

   /**
    * Decides whether another Theora frame should be decoded now, and both branches read
    * theoraStream, so it must be set; every caller here checks that first. With audio present, a
    * frame is due when the Theora decoder is not ready yet or the audio position is past the video
    * time. Without audio the wall clock paces frames: at 25 frames per second and a granule value
    * of 2000, the next frame is due once Clock.now reaches 2040.
    */
   boolean hasMoreToDecode(int flag) {
      try {
         if(null != this.vorbisStream) {
            // A flag at or below -1678176528 throws here and at the later guards; every call in
            // this class passes a larger value.
            if(flag <= -1678176528) {
               throw new IllegalStateException();
            }

            // While Theora is not ready, control falls to return true, so the decoder keeps being
            // fed until it is.
            if(this.theoraStream.isReady(1019980528)) {
               if(flag <= -1678176528) {
                  throw new IllegalStateException();
               }

               if(!(this.getPosition(2099448400) > this.theoraStream.getTimeValue(-945959001))) {
                  return false;
               }

               if(flag <= -1678176528) {
                  throw new IllegalStateException();
               }
            }

            return true;
         } else {
            double frameRate = this.theoraStream.getFrameRateChecked(18055113);
            // A zero rate skips the timing test and reports a frame due, which also keeps the
            // 1000/frameRate term from becoming infinite and blocking every frame.
            if(0.0D != frameRate) {
               if(flag <= -1678176528) {
                  throw new IllegalStateException();
               }

               if(!(Clock.now(1383920053) >= this.theoraStream.getGranuleValue((byte)-28) + 1000.0D / frameRate)) {
                  return false;
               }
            }

            return true;
         }
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through MapRegionLoader.wrapException with a fixed
         // label string; the other wrapped methods do the same with their own labels.
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.s(").append(')').toString());
      }
   }

   /**
    * True while the last page read by readPageStream is still being worked through. The loop
    * methods leave it set when they return mid-page, so the next call resumes by looking up the
    * stream that owns the shared page's serial number instead of reading a new page.
    */
   boolean pageStarted;

   /**
    * True only once input is over, meaning closed or endOfStream is set, and the audio decoder has
    * nothing pending; while more data may still arrive it is false. A flag of 204 or more throws
    * at the first guard reached.
    */
   public boolean isReadyToPlay(short flag) {
      try {
         if(!this.closed) {
            if(flag >= 204) {
               throw new IllegalStateException();
            }

            if(!this.endOfStream) {
               if(flag >= 204) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         if(null != this.vorbisStream) {
            if(flag >= 204) {
               throw new IllegalStateException();
            }

            if(this.vorbisStream.getPendingCount(-911818147) > 0) {
               if(flag >= 204) {
                  throw new IllegalStateException();
               }

               return false;
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.r(").append(')').toString());
      }
   }

   /**
    * Same frame-due test as hasMoreToDecode without flag guards or exception wrapping; it also
    * reads theoraStream on both paths.
    */
   boolean needsPage() {
      if(null != this.vorbisStream) {
         return !this.theoraStream.isReady(1394707461)?true:this.getPosition(2120278545) > this.theoraStream.getTimeValue(928615208);
      } else {
         double frameRate = this.theoraStream.getFrameRateChecked(2073540466);
         return 0.0D == frameRate?true:Clock.now(-1412727668) >= this.theoraStream.getGranuleValue((byte)-107) + 1000.0D / frameRate;
      }
   }

   /**
    * Same frame-due test as needsPage; theoraStream must be set.
    */
   boolean isVideoDue() {
      if(null != this.vorbisStream) {
         return !this.theoraStream.isReady(-386264970)?true:this.getPosition(706300962) > this.theoraStream.getTimeValue(-1288190994);
      } else {
         double frameRate = this.theoraStream.getFrameRateChecked(1492919865);
         return 0.0D == frameRate?true:Clock.now(1707491342) >= this.theoraStream.getGranuleValue((byte)-69) + 1000.0D / frameRate;
      }
   }

   /**
    * Runs each subtitle track's queued packets through its decoder, then reapplies trackName so
    * that a track which has just been set up can become selectedTrack. A track takes packets while
    * its packetCount expression is at most 8, or while the playback position is past the end time
    * the track reports. A track stops as soon as its stream state yields no complete packet.
    */
   void drainBufferedKate() {
      BaseDecoder decoder = (BaseDecoder)this.streams.first((short)3356);

      while(true) {
         while(decoder != null) {
            if(decoder instanceof SubtitleStream) {
               SubtitleStream track = (SubtitleStream)decoder;

               // Example: with the packetCount expression at 9, a position of 5.0 and an end time
               // of 7.5, this track takes no packet on this pass.
               while((347901265 * track.packetCount <= 8) || (this.getPosition(1704270695) > track.getEndTimeChecked(1061948900))) {
                  if(track.streamState.packetOut(this.packet) != 1) {
                     break;
                  }

                  track.handlePacket(this.packet, (byte)-22);
               }
            }

            decoder = (BaseDecoder)this.streams.next(-1414343630);
         }

         this.selectTrackByName(this.trackName, 1102187762);
         return;
      }
   }

   /**
    * Same result as isReadyToPlay without the flag: false while neither closed nor endOfStream is
    * set, false while audio is pending, and true otherwise.
    */
   public boolean isEndReached() {
      return !this.closed && !this.endOfStream?false:(null != this.vorbisStream && this.vorbisStream.getPendingCount(-911818147) > 0?false:true);
   }

   /**
    * Pumps pages into decoders until there is no more work for this call. It returns at once when
    * paused, and otherwise stops when closed, when no page can be assembled, or when a budget is
    * reached. Audio pages drive the work: each Vorbis packet is decoded, subtitles are delivered,
    * then up to 10 due video frames are decoded. The call ends once the video time has advanced or
    * 50 audio items are pending, so the caller must invoke it again.
    */
   public void runDecodeLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            // A null result means no complete page could be assembled; after end of input,
            // finishStreams flushes what every stream still holds.
            decoder = this.readPageStream((byte)-36);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(-531195557);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            // Resumes a page left unfinished by an earlier return. drainTheoraPackets also reads
            // pages into the shared page object, so this finds the stream owning the most recently
            // read page, which is not always the one that was interrupted.
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            // With 50 or more items pending in the audio decoder nothing is pulled, and
            // pageStarted stays true so the page is revisited on the next call.
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-56);
               this.deliverKatePackets((byte)50);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(646345135);

                  // At most 10 frames per audio packet, and only while the video is behind the
                  // audio clock. drainTheoraPackets may read more pages to find a Theora packet
                  // and can close the demuxer at end of input, hence the closed check.
                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(-367931933); ++frame) {
                     this.drainTheoraPackets((byte)-48);
                     if(this.closed) {
                        return;
                     }
                  }

                  // A video time later than the one taken before the batch means a new frame was
                  // decoded, so the call returns with pageStarted still true.
                  if(videoTime < this.theoraStream.getTimeValue(-566806639)) {
                     return;
                  }
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)-57);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, -1287282948);
               }

               decoder.handlePacket(this.packet, (byte)-33);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(-41738623); ++frame) {
               this.drainTheoraPackets((byte)-17);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         // Page fully handled; the next pass reads a fresh page.
         this.pageStarted = false;
      }
   }

   /**
    * Audio time is the clock whenever a Vorbis stream exists; otherwise the Theora time is used,
    * and 0 before either stream has been seen.
    */
   public double getCurrentTime() {
      return null != this.vorbisStream?this.vorbisStream.getTimeValue(-923089931):(null != this.theoraStream?this.theoraStream.getTimeValue(1858234609):0.0D);
   }

   /**
    * End-of-input flush: empties every non-Theora stream into its decoder, then decodes up to 10
    * due video frames. When the Theora stream runs out of packets the demuxer is closed, which
    * disposes every decoder and makes the loop methods stop at their closed check.
    */
   void flushTheoraAfter() {
      BaseDecoder decoder = (BaseDecoder)this.streams.first((short)8225);

      while(decoder != null) {
         if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut() == 1) {
               decoder.handlePacket(this.packet, (byte)-38);
            }
         }

         decoder = (BaseDecoder)this.streams.next(-258340648);
      }

      if(null != this.theoraStream) {
         int frame = 0;

         while((frame < 10) && (this.hasMoreToDecode(-679445325))) {
            // No Theora packet left after all input has been read means the video is over, so
            // close is called and the flush ends.
            if(this.theoraStream.streamState.packetOut() != 1) {
               this.close((byte)8);
               return;
            }

            this.theoraStream.handlePacket(this.packet, (byte)-59);
            ++frame;
         }

      }
   }

   /**
    * Same flush as flushTheoraAfter, closing the demuxer once the Theora stream has no packet
    * left.
    */
   void flushPendingPackets() {
      BaseDecoder decoder = (BaseDecoder)this.streams.first((short)1550);

      while(decoder != null) {
         if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut() == 1) {
               decoder.handlePacket(this.packet, (byte)-1);
            }
         }

         decoder = (BaseDecoder)this.streams.next(-1970496273);
      }

      if(null != this.theoraStream) {
         int frame = 0;

         while((frame < 10) && (this.hasMoreToDecode(-1310943760))) {
            if(this.theoraStream.streamState.packetOut() != 1) {
               this.close((byte)8);
               return;
            }

            this.theoraStream.handlePacket(this.packet, (byte)-69);
            ++frame;
         }

      }
   }

   /**
    * Called by every page-reading path once fillBuffer has reported end of input, with the same
    * flush as flushTheoraAfter. A flag of -1049632545 returns at the first decoder without
    * flushing, or throws in the Theora loop when no decoder is registered; no caller here passes
    * that value.
    */
   void finishStreams(int flag) {
      try {
         for(BaseDecoder decoder = (BaseDecoder)this.streams.first((short)16752); null != decoder; decoder = (BaseDecoder)this.streams.next(-988812308)) {
            if(flag == -1049632545) {
               return;
            }

            if(decoder == this.theoraStream) {
               if(flag == -1049632545) {
                  throw new IllegalStateException();
               }
            } else {
               while(decoder.streamState.packetOut() == 1) {
                  decoder.handlePacket(this.packet, (byte)-3);
               }
            }
         }

         // Audio-only or subtitle-only input ends here, with nothing left to decode.
         if(null == this.theoraStream) {
            return;
         }

         for(int frame = 0; frame < 10 && this.hasMoreToDecode(-1144998371); ++frame) {
            if(flag == -1049632545) {
               throw new IllegalStateException();
            }

            if(this.theoraStream.streamState.packetOut() != 1) {
               if(flag == -1049632545) {
                  throw new IllegalStateException();
               }

               this.close((byte)8);
               return;
            }

            this.theoraStream.handlePacket(this.packet, (byte)-84);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.b(").append(')').toString());
      }
   }

   public SubtitleStream getTrack(int flag) {
      try {
         return this.selectedTrack;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.v(").append(')').toString());
      }
   }

   public SubtitleStream getSubtitleTrack() {
      return this.selectedTrack;
   }

   /**
    * Same flush as flushTheoraAfter, written as one loop whose continue walks the table before the
    * Theora batch runs.
    */
   void flushOtherStreams() {
      BaseDecoder decoder = (BaseDecoder)this.streams.first((short)12968);

      while(true) {
         if(null != decoder) {
            if(decoder != this.theoraStream) {
               while(decoder.streamState.packetOut() == 1) {
                  decoder.handlePacket(this.packet, (byte)-77);
               }
            }

            decoder = (BaseDecoder)this.streams.next(-1459919879);
            continue;
         }

         if(null == this.theoraStream) {
            return;
         }

         int frame = 0;

         while((frame < 10) && (this.hasMoreToDecode(1082368319))) {
            if(this.theoraStream.streamState.packetOut() != 1) {
               this.close((byte)8);
               return;
            }

            this.theoraStream.handlePacket(this.packet, (byte)-21);
            ++frame;
         }
         return;
      }
   }

   /**
    * Same frame-due test as needsPage.
    */
   boolean isFrameReady() {
      if(null != this.vorbisStream) {
         return !this.theoraStream.isReady(-1885594768)?true:this.getPosition(1635758779) > this.theoraStream.getTimeValue(-1506958387);
      } else {
         double frameRate = this.theoraStream.getFrameRateChecked(1058164143);
         return 0.0D == frameRate?true:Clock.now(-2033625448) >= this.theoraStream.getGranuleValue((byte)-54) + 1000.0D / frameRate;
      }
   }

   public SubtitleStream getCurrentTrack() {
      return this.selectedTrack;
   }

   /**
    * Produces the next complete Ogg page and returns the decoder of the stream it belongs to,
    * creating and registering that decoder when the page starts a stream. Bytes read into buffer
    * are written into syncState until pageOut yields a page, and the page and packet objects are
    * shared, so each call overwrites what the previous one held. It returns null when the source
    * has no bytes now or has ended, and throws after close. A flag of 1 or more throws at the
    * first guard reached; callers here pass negative values.
    */
   BaseDecoder readPageStream(byte flag) throws IOException {
      try {
         if(this.closed) {
            if(flag >= 1) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException();
         }

         if(this.endOfStream) {
            if(flag >= 1) {
               throw new IllegalStateException();
            }

            return null;
         }

         // A pageOut result of zero or less means the sync state does not yet hold a full page, so
         // more bytes are fetched.
         while(this.syncState.pageOut(this.page) <= 0) {
            if(flag >= 1) {
               throw new IllegalStateException();
            }

            int bytesRead = this.fillBuffer(this.buffer, (byte)0);
            if(bytesRead == -1) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               this.endOfStream = true;
               return null;
            }

            if(0 == bytesRead) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               return null;
            }

            // A refused write is fatal and reaches the caller wrapped.
            if(!this.syncState.write(this.buffer, bytesRead)) {
               throw new RuntimeException("");
            }
         }

         int serialNumber = this.page.getSerialNumber();
         // A BOS page opens a new logical stream. Its first packet is only peeked, not removed, so
         // that header stays queued for the decoder built below.
         if(this.page.isBOS()) {
            if(flag >= 1) {
               throw new IllegalStateException();
            }

            OggStreamState state = new OggStreamState(serialNumber);
            if(!state.pageIn(this.page)) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               throw new IllegalStateException();
            }

            if(state.packetPeek(this.packet) != 1) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               throw new IllegalStateException();
            }

            BaseDecoder decoder;
            // Only the first Theora and the first Vorbis stream fill these fields; a later stream
            // of either kind falls to the name check and, not being kate, gets an OggAudioDecoder.
            if(null == this.theoraStream && this.packet.isTheora()) {
               this.theoraStream = new TheoraVideoStream(state);
               decoder = this.theoraStream;
            } else if(null == this.vorbisStream && this.packet.isVorbis()) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               this.vorbisStream = new VorbisStream(state);
               decoder = this.vorbisStream;
            } else {
               // The codec name follows the first byte of the header packet; Kate marks a subtitle stream
               byte[] data = this.packet.getData();
               StringBuilder codecName = new StringBuilder();

               // Example: a marker byte followed by k, a, t, e and a zero byte gives codecName
               // kate, since the zero is not a letter or digit and ends the loop.
               for(int index = 1; index < data.length; ++index) {
                  if(flag >= 1) {
                     throw new IllegalStateException();
                  }

                  if(!Character.isLetterOrDigit((char)data[index])) {
                     break;
                  }

                  codecName.append((char)data[index]);
               }

               if(codecName.toString().equals("kate")) {
                  if(flag >= 1) {
                     throw new IllegalStateException();
                  }

                  decoder = new SubtitleStream(state);
               } else {
                  decoder = new OggAudioDecoder(state);
               }
            }

            // Registered under its serial number, so later pages and resumed loops find it with
            // streams.find.
            this.streams.put(decoder, serialNumber);
            return decoder;
         } else {
            // Continuation page: appended to the existing stream's state, where packets build up
            // until a loop method pulls them.
            BaseDecoder decoder = (BaseDecoder)this.streams.find(serialNumber);
            if(!decoder.streamState.pageIn(this.page)) {
               if(flag >= 1) {
                  throw new IllegalStateException();
               }

               throw new IllegalStateException();
            } else {
               return decoder;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.a(").append(')').toString());
      }
   }

   /**
    * Stores name as the wanted subtitle track and points selectedTrack at the first SubtitleStream
    * whose getStyle equals it. A null name clears the selection, and a current track whose style
    * still matches is kept without a search. If nothing matches, selectedTrack stays null, and
    * deliverKatePackets retries the stored name on every run, so a track that appears later is
    * picked up. Example: with tracks styled en and fr and en selected, asking for fr drops en and
    * finds fr, while asking for de leaves nothing selected.
    */
   public void selectTrackByName(String name, int flag) {
      try {
         this.trackName = name;
         if(null == this.trackName) {
            // A flag of 1172040628 returns or throws at these guards; no caller here passes it.
            if(flag == 1172040628) {
               return;
            }

            this.selectedTrack = null;
            return;
         }

         if(null != this.selectedTrack) {
            if(flag == 1172040628) {
               throw new IllegalStateException();
            }

            if(!this.trackName.equals(this.selectedTrack.getStyle(-1897693252))) {
               this.selectedTrack = null;
            }
         }

         if(null == this.selectedTrack) {
            if(flag == 1172040628) {
               throw new IllegalStateException();
            }

            for(BaseDecoder decoder = (BaseDecoder)this.streams.first((short)31586); decoder != null; decoder = (BaseDecoder)this.streams.next(-640908280)) {
               if(decoder instanceof SubtitleStream) {
                  if(flag == 1172040628) {
                     throw new IllegalStateException();
                  }

                  SubtitleStream track = (SubtitleStream)decoder;
                  if(this.trackName.equals(track.getStyle(-2064805783))) {
                     this.selectedTrack = track;
                     return;
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.q(").append(')').toString());
      }
   }

   /**
    * Decodes exactly one Theora frame and needs theoraStream set, reading more pages while the
    * Theora stream has no packet queued. Pages read on the way are appended to their own streams;
    * a page of the selected subtitle track triggers subtitle delivery at once. If no page can be
    * read nothing is decoded, and at end of input finishStreams runs, which may close the demuxer.
    */
   void pumpTheora() throws IOException {
      while(this.theoraStream.streamState.packetOut(this.packet) != 1) {
         BaseDecoder decoder = this.readPageStream((byte)-103);
         if(null == decoder) {
            if(this.endOfStream) {
               this.finishStreams(-2059672872);
            }

            return;
         }

         if(decoder == this.selectedTrack) {
            this.deliverKatePackets((byte)-3);
         }
      }

      this.theoraStream.handlePacket(this.packet, (byte)-19);
   }

   /**
    * The sound queue receives pause as given, but the paused field is inverted whatever the
    * argument, so each call flips the loop methods between running and returning at entry.
    */
   public void togglePaused(boolean pause) {
      if(null != this.vorbisStream) {
         SoundQueue queue = this.vorbisStream.getSoundQueue((byte)0);
         if(null != queue) {
            queue.setPaused(pause, -902764550);
         }
      }

      this.paused = !this.paused;
   }

   /**
    * The sound queue receives pause as given. The paused field is then flipped, except that going
    * from running to paused happens only when flag is 1312146827; any other flag leaves a running
    * demuxer running, while unpausing works with any flag.
    */
   public void togglePlayback(boolean pause, int flag) {
      try {
         if(null != this.vorbisStream) {
            SoundQueue queue = this.vorbisStream.getSoundQueue((byte)0);
            if(null != queue) {
               queue.setPaused(pause, 165662197);
            }
         }

         boolean nowPaused;
         if(!this.paused) {
            if(flag != 1312146827) {
               return;
            }

            nowPaused = true;
         } else {
            nowPaused = false;
         }

         this.paused = nowPaused;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.u(").append(')').toString());
      }
   }

   /**
    * Same selection rules as selectTrackByName, without flag guards or exception wrapping.
    */
   public void applyTrackName(String name) {
      this.trackName = name;
      if(null == this.trackName) {
         this.selectedTrack = null;
      } else {
         if(null != this.selectedTrack && !this.trackName.equals(this.selectedTrack.getStyle(-1720811787))) {
            this.selectedTrack = null;
         }

         if(null == this.selectedTrack) {
            BaseDecoder decoder = (BaseDecoder)this.streams.first((short)13596);

            while(decoder != null) {
               if(decoder instanceof SubtitleStream) {
                  SubtitleStream track = (SubtitleStream)decoder;
                  if(this.trackName.equals(track.getStyle(-1719443991))) {
                     this.selectedTrack = track;
                     return;
                  }
               }

               decoder = (BaseDecoder)this.streams.next(-534075762);
            }
         }

      }
   }

   /**
    * A second call returns at the closed check. Each registered decoder is disposed and a() is
    * called on its stream state, then on the shared packet, page and sync state. closed is set
    * last, so a RuntimeException partway through leaves it false. Afterwards the page readers
    * throw and the loop methods stop.
    */
   public void close(byte flag) {
      try {
         if(this.closed) {
            return;
         }

         for(BaseDecoder decoder = (BaseDecoder)this.streams.first((short)31822); null != decoder; decoder = (BaseDecoder)this.streams.next(-1586221972)) {
            decoder.dispose(-209440616);
            decoder.streamState.a();
         }

         this.packet.a();
         this.page.a();
         this.syncState.a();
         this.closed = true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.w(").append(')').toString());
      }
   }

   /**
    * Same subtitle drain and reselection as drainBufferedKate.
    */
   void drainAll() {
      BaseDecoder decoder = (BaseDecoder)this.streams.first((short)5349);

      while(true) {
         while(decoder != null) {
            if(decoder instanceof SubtitleStream) {
               SubtitleStream track = (SubtitleStream)decoder;

               while((347901265 * track.packetCount <= 8) || (this.getPosition(2062712664) > track.getEndTimeChecked(-90028979))) {
                  if(track.streamState.packetOut(this.packet) != 1) {
                     break;
                  }

                  track.handlePacket(this.packet, (byte)-38);
               }
            }

            decoder = (BaseDecoder)this.streams.next(-1145259541);
         }

         this.selectTrackByName(this.trackName, -589721579);
         return;
      }
   }

   /**
    * Loads the jagtheora native library through Bits.nativeLoader before any jagtheora Ogg object
    * is built below; a ScriptRegistry failure from the load becomes a RuntimeException and is then
    * wrapped. bufferSize fixes the size of the array handed to fillBuffer on every read.
    */
   OggStreamDemuxer(int bufferSize) {
      try {
         try {
            Bits.nativeLoader.load("jagtheora", 356864407);
         } catch (ScriptRegistry e) {
            throw new RuntimeException("", e);
         }

         buffer = new byte[bufferSize];
         syncState = new OggSyncState();
         page = new OggPage();
         packet = new OggPacket();
         streams = new NodeTable(8);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.<init>(").append(')').toString());
      }
   }

   /**
    * Same clock choice as getCurrentTime: audio time first, then video time, then 0.
    */
   public double getBufferedTime() {
      return null != this.vorbisStream?this.vorbisStream.getTimeValue(-923089931):(null != this.theoraStream?this.theoraStream.getTimeValue(832980079):0.0D);
   }

   /**
    * Same page extraction and decoder creation as readPageStream, but with no flag guards and no
    * wrapping, so RuntimeExceptions reach the caller as thrown.
    */
   BaseDecoder readNextStream() throws IOException {
      if(this.closed) {
         throw new IllegalStateException();
      } else if(this.endOfStream) {
         return null;
      } else {
         while(this.syncState.pageOut(this.page) <= 0) {
            int bytesRead = this.fillBuffer(this.buffer, (byte)0);
            if(bytesRead == -1) {
               this.endOfStream = true;
               return null;
            }

            if(0 == bytesRead) {
               return null;
            }

            if(!this.syncState.write(this.buffer, bytesRead)) {
               throw new RuntimeException("");
            }
         }

         int serialNumber = this.page.getSerialNumber();
         BaseDecoder decoder;
         if(this.page.isBOS()) {
            OggStreamState state = new OggStreamState(serialNumber);
            if(!state.pageIn(this.page)) {
               throw new IllegalStateException();
            } else if(state.packetPeek(this.packet) != 1) {
               throw new IllegalStateException();
            } else {
               if(null == this.theoraStream && this.packet.isTheora()) {
                  this.theoraStream = new TheoraVideoStream(state);
                  decoder = this.theoraStream;
               } else if(null == this.vorbisStream && this.packet.isVorbis()) {
                  this.vorbisStream = new VorbisStream(state);
                  decoder = this.vorbisStream;
               } else {
                  byte[] data = this.packet.getData();
                  StringBuilder codecName = new StringBuilder();

                  // The letter-or-digit test sits in the loop condition here; the codec name comes
                  // out the same as in readPageStream.
                  for(int index = 1; index < data.length && Character.isLetterOrDigit((char)data[index]); ++index) {
                     codecName.append((char)data[index]);
                  }

                  if(codecName.toString().equals("kate")) {
                     decoder = new SubtitleStream(state);
                  } else {
                     decoder = new OggAudioDecoder(state);
                  }
               }

               this.streams.put(decoder, serialNumber);
               return decoder;
            }
         } else {
            decoder = (BaseDecoder)this.streams.find(serialNumber);
            if(!decoder.streamState.pageIn(this.page)) {
               throw new IllegalStateException();
            } else {
               return decoder;
            }
         }
      }
   }

   /**
    * Null until a Vorbis BOS page has been read.
    */
   public VorbisStream getAudioStream() {
      return this.vorbisStream;
   }

   public VorbisStream getVorbisStream(int flag) {
      try {
         return this.vorbisStream;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.h(").append(')').toString());
      }
   }

   public void applyTrackSelection(String name) {
      this.trackName = name;
      if(null == this.trackName) {
         this.selectedTrack = null;
      } else {
         if(null != this.selectedTrack && !this.trackName.equals(this.selectedTrack.getStyle(-1753436334))) {
            this.selectedTrack = null;
         }

         if(null == this.selectedTrack) {
            BaseDecoder decoder = (BaseDecoder)this.streams.first((short)21286);

            while(decoder != null) {
               if(decoder instanceof SubtitleStream) {
                  SubtitleStream track = (SubtitleStream)decoder;
                  if(this.trackName.equals(track.getStyle(-1841529784))) {
                     this.selectedTrack = track;
                     return;
                  }
               }

               decoder = (BaseDecoder)this.streams.next(-1780416479);
            }
         }

      }
   }

   /**
    * The playback clock used by the frame-due tests and subtitle delivery: Vorbis time when audio
    * exists, else Theora time, else 0. The flag is checked only on the Theora path, where
    * 515141441 or less throws; every call in this class passes a larger value.
    */
   public double getPosition(int flag) {
      try {
         if(null != this.vorbisStream) {
            return this.vorbisStream.getTimeValue(-923089931);
         } else if(null != this.theoraStream) {
            if(flag <= 515141441) {
               throw new IllegalStateException();
            }

            return this.theoraStream.getTimeValue(478553009);
         } else {
            return 0.0D;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.y(").append(')').toString());
      }
   }

   /**
    * Null until a Theora BOS page has been read.
    */
   public TheoraVideoStream getTheoraTrack() {
      return this.theoraStream;
   }

   /** getVideoStream under the name the stage's asset lookup (CacheWriter.lookupEntity) calls it by. */
   public TheoraVideoStream load(byte flag) {
      return this.getVideoStream(flag);
   }

   public TheoraVideoStream getVideoStream(byte flag) {
      try {
         return this.theoraStream;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.d(").append(')').toString());
      }
   }

   /**
    * Same page pump as runDecodeLoop, with the same 10-frame batches, the 50-item audio limit and
    * the pageStarted resume.
    */
   public void runSyncLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            decoder = this.readPageStream((byte)-2);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(-1497435989);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-66);
               // Subtitles are delivered after each audio packet, so they are measured against the
               // newest audio time.
               this.deliverKatePackets((byte)34);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(-1734816139);

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(100298029); ++frame) {
                     this.drainTheoraPackets((byte)30);
                     if(this.closed) {
                        return;
                     }
                  }

                  if(videoTime < this.theoraStream.getTimeValue(639310070)) {
                     return;
                  }
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)-48);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, 2122213259);
               }

               decoder.handlePacket(this.packet, (byte)-111);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(1065746053); ++frame) {
               this.drainTheoraPackets((byte)51);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         this.pageStarted = false;
      }
   }

   /**
    * Same clock choice as getCurrentTime.
    */
   public double getStartTime() {
      return null != this.vorbisStream?this.vorbisStream.getTimeValue(-923089931):(null != this.theoraStream?this.theoraStream.getTimeValue(594346722):0.0D);
   }

   /**
    * Same clock choice as getCurrentTime; it does not look up any stream length.
    */
   public double getEndTime() {
      return null != this.vorbisStream?this.vorbisStream.getTimeValue(-923089931):(null != this.theoraStream?this.theoraStream.getTimeValue(618352693):0.0D);
   }

   /**
    * Same page pump as runDecodeLoop, differing only in the labels passed to the helpers.
    */
   public void runReadLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            decoder = this.readPageStream((byte)-81);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(-973287654);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-108);
               this.deliverKatePackets((byte)-112);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(418857942);

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(377181292); ++frame) {
                     this.drainTheoraPackets((byte)27);
                     if(this.closed) {
                        return;
                     }
                  }

                  if(videoTime < this.theoraStream.getTimeValue(1678270963)) {
                     return;
                  }
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)10);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, 494455497);
               }

               decoder.handlePacket(this.packet, (byte)-46);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            // Without audio, the whole batch is fed by this Theora page plus whatever
            // drainTheoraPackets reads.
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(-1451224366); ++frame) {
               this.drainTheoraPackets((byte)8);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         this.pageStarted = false;
      }
   }

   /**
    * Sets the sound queue from the argument and inverts paused, exactly like togglePaused.
    */
   public void toggleMute(boolean pause) {
      if(null != this.vorbisStream) {
         SoundQueue queue = this.vorbisStream.getSoundQueue((byte)0);
         if(null != queue) {
            queue.setPaused(pause, 208166269);
         }
      }

      this.paused = !this.paused;
   }

   /**
    * Same selection rules as selectTrackByName, without flag guards or exception wrapping.
    */
   public void applyTrackChoice(String name) {
      this.trackName = name;
      if(null == this.trackName) {
         this.selectedTrack = null;
      } else {
         if(null != this.selectedTrack && !this.trackName.equals(this.selectedTrack.getStyle(-2086644597))) {
            this.selectedTrack = null;
         }

         if(null == this.selectedTrack) {
            BaseDecoder decoder = (BaseDecoder)this.streams.first((short)17552);

            while(decoder != null) {
               if(decoder instanceof SubtitleStream) {
                  SubtitleStream track = (SubtitleStream)decoder;
                  if(this.trackName.equals(track.getStyle(-2121205703))) {
                     this.selectedTrack = track;
                     return;
                  }
               }

               decoder = (BaseDecoder)this.streams.next(-598497973);
            }
         }

      }
   }

   /**
    * Same result as isEndReached.
    */
   public boolean isFinished() {
      return !this.closed && !this.endOfStream?false:(null != this.vorbisStream && this.vorbisStream.getPendingCount(-911818147) > 0?false:true);
   }

   /**
    * Same effect as togglePaused: the queue gets the argument, paused is inverted.
    */
   public void toggleSuspend(boolean pause) {
      if(null != this.vorbisStream) {
         SoundQueue queue = this.vorbisStream.getSoundQueue((byte)0);
         if(null != queue) {
            queue.setPaused(pause, -727823362);
         }
      }

      this.paused = !this.paused;
   }

   /**
    * Same page pump as runDecodeLoop.
    */
   public void runPlaybackLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            decoder = this.readPageStream((byte)-28);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(-403083616);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-21);
               this.deliverKatePackets((byte)25);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(290184077);

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(-1334143256); ++frame) {
                     this.drainTheoraPackets((byte)-108);
                     if(this.closed) {
                        return;
                     }
                  }

                  if(videoTime < this.theoraStream.getTimeValue(223611799)) {
                     return;
                  }
               }

               // Checked again after each packet, since decoding one audio packet can raise the
               // pending count to 50.
               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)-88);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, 771924979);
               }

               decoder.handlePacket(this.packet, (byte)-9);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(1440543823); ++frame) {
               this.drainTheoraPackets((byte)23);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         this.pageStarted = false;
      }
   }

   /**
    * Same page pump as runDecodeLoop.
    */
   public void runStreamLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            decoder = this.readPageStream((byte)-35);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(612156294);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            // The resume lookup sees only the shared page's serial number, so it depends on which
            // page was read last.
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-30);
               this.deliverKatePackets((byte)-18);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(345526813);

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(1637957737); ++frame) {
                     this.drainTheoraPackets((byte)-27);
                     if(this.closed) {
                        return;
                     }
                  }

                  if(videoTime < this.theoraStream.getTimeValue(-1634591376)) {
                     return;
                  }
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)24);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, 301000693);
               }

               decoder.handlePacket(this.packet, (byte)-65);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(-135646667); ++frame) {
               this.drainTheoraPackets((byte)-39);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         this.pageStarted = false;
      }
   }

   /**
    * Same one-frame pull as pumpTheora, with exception wrapping; the loop methods call this
    * version inside their batches. Example: with the Theora stream empty and the next pages
    * holding audio, audio, then Theora, both audio pages are appended to the audio stream state,
    * the Theora page supplies a packet, and one frame is decoded.
    */
   void drainTheoraPackets(byte flag) throws IOException {
      try {
         while(this.theoraStream.streamState.packetOut(this.packet) != 1) {
            BaseDecoder decoder = this.readPageStream((byte)-41);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(-1460727216);
               }

               return;
            }

            if(decoder == this.selectedTrack) {
               this.deliverKatePackets((byte)-30);
            }
         }

         this.theoraStream.handlePacket(this.packet, (byte)-69);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.x(").append(')').toString());
      }
   }

   /**
    * Same page pump as runDecodeLoop, gated by flag: at -1801631124 or above, most branches return
    * or throw before decoding anything, so only a smaller flag runs the full loop.
    */
   public void decodeAvailable(int flag) throws IOException {
      try {
         if(this.paused) {
            return;
         }

         while(!this.closed) {
            BaseDecoder decoder;
            if(!this.pageStarted) {
               if(flag >= -1801631124) {
                  return;
               }

               decoder = this.readPageStream((byte)-61);
               if(null == decoder) {
                  if(flag >= -1801631124) {
                     return;
                  }

                  if(this.endOfStream) {
                     if(flag >= -1801631124) {
                        throw new IllegalStateException();
                     }

                     this.finishStreams(401741447);
                  }

                  return;
               }

               if(null == decoder) {
                  throw new IllegalStateException();
               }

               this.pageStarted = true;
            } else {
               decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
            }

            if(this.vorbisStream == decoder) {
               if(flag >= -1801631124) {
                  return;
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }

               while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
                  this.vorbisStream.handlePacket(this.packet, (byte)-68);
                  this.deliverKatePackets((byte)-36);
                  if(this.theoraStream != null) {
                     if(flag >= -1801631124) {
                        throw new IllegalStateException();
                     }

                     double videoTime = this.theoraStream.getTimeValue(1906105597);

                     // Here the frame-due test sits inside the loop body, between two flag guards,
                     // but the batch still stops at 10 frames or the first frame that is not due.
                     for(int frame = 0; frame < 10; ++frame) {
                        if(flag >= -1801631124) {
                           throw new IllegalStateException();
                        }

                        if(!this.hasMoreToDecode(-417033046)) {
                           break;
                        }

                        if(flag >= -1801631124) {
                           return;
                        }

                        this.drainTheoraPackets((byte)46);
                        if(this.closed) {
                           if(flag >= -1801631124) {
                              throw new IllegalStateException();
                           }

                           return;
                        }
                     }

                     if(videoTime < this.theoraStream.getTimeValue(1366553058)) {
                        if(flag >= -1801631124) {
                           throw new IllegalStateException();
                        }

                        return;
                     }
                  }

                  if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                     return;
                  }
               }
            } else if(decoder instanceof SubtitleStream) {
               this.deliverKatePackets((byte)-55);
            } else if(decoder != this.theoraStream) {
               while(decoder.streamState.packetOut(this.packet) == 1) {
                  if(flag >= -1801631124) {
                     return;
                  }

                  if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                     if(flag >= -1801631124) {
                        throw new IllegalStateException();
                     }

                     this.selectTrackByName(this.trackName, -1120769690);
                  }

                  decoder.handlePacket(this.packet, (byte)-25);
               }
            } else if(this.vorbisStream == null) {
               if(flag >= -1801631124) {
                  throw new IllegalStateException();
               }

               if(!this.paused) {
                  if(flag >= -1801631124) {
                     throw new IllegalStateException();
                  }

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(-1659357088); ++frame) {
                     if(flag >= -1801631124) {
                        return;
                     }

                     this.drainTheoraPackets((byte)-35);
                     if(this.closed) {
                        return;
                     }
                  }

                  return;
               }
            }

            this.pageStarted = false;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.t(").append(')').toString());
      }
   }

   /**
    * Same one-frame pull as pumpTheora, without exception wrapping.
    */
   void decodeTheoraOnlyPages() throws IOException {
      while(this.theoraStream.streamState.packetOut(this.packet) != 1) {
         BaseDecoder decoder = this.readPageStream((byte)-2);
         if(null == decoder) {
            if(this.endOfStream) {
               this.finishStreams(-1990589350);
            }

            return;
         }

         if(decoder == this.selectedTrack) {
            this.deliverKatePackets((byte)-14);
         }
      }

      this.theoraStream.handlePacket(this.packet, (byte)-44);
   }

   /**
    * Feeds every subtitle track the packets it may take now. While its packetCount expression is
    * at most 8 a track takes packets freely; beyond that, a further packet is decoded only once
    * the playback position passes the end time the track reports. selectTrackByName then reapplies
    * trackName. A flag of 2 throws at the first decoder; callers here pass other values.
    */
   void deliverKatePackets(byte flag) {
      try {
         for(BaseDecoder decoder = (BaseDecoder)this.streams.first((short)31327); decoder != null; decoder = (BaseDecoder)this.streams.next(-873012327)) {
            if(flag == 2) {
               throw new IllegalStateException();
            }

            if(decoder instanceof SubtitleStream) {
               SubtitleStream track = (SubtitleStream)decoder;

               while(true) {
                  // Example: with the packetCount expression at 12, a position of 10.0 and an end
                  // time of 9.5, one packet is decoded and the test repeats against the track's
                  // new end time.
                  if(347901265 * track.packetCount > 8) {
                     if(flag == 2) {
                        return;
                     }

                     if(!(this.getPosition(1619851481) > track.getEndTimeChecked(1596283507))) {
                        break;
                     }

                     if(flag == 2) {
                        throw new IllegalStateException();
                     }
                  }

                  // An empty stream state ends this track's turn; the remaining tracks are still
                  // visited.
                  if(track.streamState.packetOut(this.packet) != 1) {
                     break;
                  }

                  track.handlePacket(this.packet, (byte)-5);
               }
            }
         }

         this.selectTrackByName(this.trackName, 1966452477);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.p(").append(')').toString());
      }
   }

   abstract int skipData(byte[] data) throws IOException;

   abstract int readChunk(byte[] data) throws IOException;

   /**
    * Same page pump as runDecodeLoop.
    */
   public void runDemuxLoop() throws IOException {
      if(this.paused) {
         return;
      }

      while(!this.closed) {
         BaseDecoder decoder;
         if(!this.pageStarted) {
            decoder = this.readPageStream((byte)-122);
            if(null == decoder) {
               if(this.endOfStream) {
                  this.finishStreams(2104584230);
               }

               return;
            }

            if(null == decoder) {
               throw new IllegalStateException();
            }

            this.pageStarted = true;
         } else {
            decoder = (BaseDecoder)this.streams.find(this.page.getSerialNumber());
         }

         if(this.vorbisStream == decoder) {
            if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
               return;
            }

            while(this.vorbisStream.streamState.packetOut(this.packet) == 1) {
               this.vorbisStream.handlePacket(this.packet, (byte)-97);
               this.deliverKatePackets((byte)-14);
               if(this.theoraStream != null) {
                  double videoTime = this.theoraStream.getTimeValue(-741742089);

                  for(int frame = 0; frame < 10 && this.hasMoreToDecode(-1221382798); ++frame) {
                     this.drainTheoraPackets((byte)4);
                     if(this.closed) {
                        return;
                     }
                  }

                  // Returning here leaves the rest of the page for the next call while the new
                  // frame is used.
                  if(videoTime < this.theoraStream.getTimeValue(1740717413)) {
                     return;
                  }
               }

               if(this.vorbisStream.getPendingCount(-911818147) >= 50) {
                  return;
               }
            }
         } else if(decoder instanceof SubtitleStream) {
            this.deliverKatePackets((byte)-8);
         } else if(decoder != this.theoraStream) {
            while(decoder.streamState.packetOut(this.packet) == 1) {
               if(347901265 * decoder.packetCount == 1 && decoder instanceof SubtitleStream) {
                  this.selectTrackByName(this.trackName, -1603117301);
               }

               decoder.handlePacket(this.packet, (byte)-17);
            }
         } else if(this.vorbisStream == null && !this.paused) {
            for(int frame = 0; frame < 10 && this.hasMoreToDecode(80690722); ++frame) {
               this.drainTheoraPackets((byte)75);
               if(this.closed) {
                  return;
               }
            }

            return;
         }

         this.pageStarted = false;
      }
   }

   /**
    * Works on state.intStack through fixed multipliers on both the stack size and the stored
    * values, and the arithmetic has to stay exactly as written for reads and writes to line up.
    * RuntimeExceptions are wrapped with a fixed label.
    */
   static final void execIntOp(ScriptState state, int flag) {
      try {
         // Pops one value and pushes the looked-up result in its place
         int key = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         // The value written is the lookup result's value field times -636101141, and this second
         // adjustment undoes the first, so intStackSize ends where it was on entry.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ItemRegistry.loader.lookup(key, 1113552871).value * -636101141;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.acn(").append(')').toString());
      }
   }

   /**
    * Takes the next stack value as the widget's zLevel through a fixed multiplier and refreshes
    * the widget with ArchiveLoader3.updateWidget. When the widget's childIndex expression is -1
    * and list is not enabled, ItemUtil.sendUpdate receives the widget's id expression. A flag of 0
    * throws once that childIndex test passes.
    */
   static final void setCrossOp(Widget widget, WidgetList list, ScriptState state, byte flag) {
      try {
         widget.zLevel = state.intStack[(state.intStackSize -= -1158629699) * -117934955] * 1116920107;
         ArchiveLoader3.updateWidget(widget, 1481191054);
         if(widget.childIndex * -870117321 == -1) {
            if(flag == 0) {
               throw new IllegalStateException();
            }

            if(!list.enabled) {
               if(flag == 0) {
                  throw new IllegalStateException();
               }

               ItemUtil.sendUpdate(widget.id * -1982078391, (byte)0);
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.ft(").append(')').toString());
      }
   }

   /**
    * Lowers intStackSize by 819078199, then reads three entries: an index and two values cut to
    * short, so 70000 would become 4464. Only an index from 0 to 4 changes anything: the widget's
    * coordinate at that index is set and the widget refreshed, and FontRenderer.applyChange is
    * sent when the childIndex expression is -1 and list is not enabled. A flag of 304864970 throws
    * for any non-negative index.
    */
   static final void applyCoordOp(Widget widget, WidgetList list, ScriptState state, int flag) {
      try {
         state.intStackSize -= 819078199;
         int index = state.intStack[state.intStackSize * -117934955];
         short first = (short)state.intStack[1 + state.intStackSize * -117934955];
         short second = (short)state.intStack[2 + state.intStackSize * -117934955];
         if(index >= 0) {
            if(flag == 304864970) {
               throw new IllegalStateException();
            }

            if(index < 5) {
               widget.setCoordinate(index, first, second, 2144051164);
               ArchiveLoader3.updateWidget(widget, 1481191054);
               if(-1 == -870117321 * widget.childIndex) {
                  if(flag == 304864970) {
                     return;
                  }

                  if(!list.enabled) {
                     FontRenderer.applyChange(widget.id * -1982078391, index, -199703770);
                  }
               }

               return;
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, new StringBuilder().append("pb.fo(").append(')').toString());
      }
   }

   /**
    * Every decoder created by readPageStream, keyed by Ogg serial number and walked with first and
    * next by the flush, delivery, selection and close methods.
    */
   final NodeTable streams;
   /**
    * The one page object reused for every read; its serial number is what a resumed loop uses to
    * find its stream.
    */
   final OggPage page;
   /**
    * The one packet object that every packetOut and packetPeek fills; each decoder receives it
    * before the next extraction overwrites it.
    */
   final OggPacket packet;
   /**
    * Collects raw bytes from fillBuffer and splits them into pages.
    */
   final OggSyncState syncState;
   /**
    * Array sized by the constructor and handed to fillBuffer on each read.
    */
   final byte[] buffer;
   /**
    * Subtitle track whose style equals trackName, or null; set only by the selection methods.
    */
   SubtitleStream selectedTrack;
   /**
    * The wanted subtitle name, kept so selection can be retried as new tracks appear.
    */
   String trackName;
   /**
    * First Theora stream found; null for input without video, and the frame-due tests and Theora
    * pulls assume it is set.
    */
   TheoraVideoStream theoraStream;
   /**
    * First Vorbis stream found; when set, its time is the playback clock.
    */
   VorbisStream vorbisStream;
   /**
    * Set by close; the loops stop on it and the page readers throw.
    */
   boolean closed;
   /**
    * Set when fillBuffer returns -1; later page reads return null at once.
    */
   boolean endOfStream;
   /**
    * When true the loop methods return at entry; only the toggle methods change it.
    */
   boolean paused;
   /**
    * Same value as the per-batch video frame cap written as 10 in the loops.
    */
   static final int BATCH_LIMIT = 10;
   /**
    * Same value as the pending-audio threshold written as 50 in the loops.
    */
   static final int BUFFER_LIMIT = 50;
}
