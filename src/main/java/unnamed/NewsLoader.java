/*
 * Fetches a news list over HTTP from the current server and keeps it as an array of MusicTrack
 * entries, plus a few static script-stack handlers. A load asks the server host for news.ws on
 * port 80 in the default connection mode, otherwise on 7000 plus a scaled server id, reads every
 * line, and builds one entry from each group of three lines. The start methods launch run on a
 * background thread at most once and report the volatile loaded flag, which the loader sets after
 * it stores the array; callers poll until it turns true, then read entries through the
 * bounds-checked getters. An IOException still marks the load done with no news, while a line
 * count that is not a multiple of three returns before the flag is set, so it stays false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class NewsLoader implements Runnable {
   MusicTrack[] news;
   Thread thread;
   /**
    * Volatile so a thread polling the start methods sees the loader's write; it is set after the
    * news array, so true means the array, if any, is in place.
    */
   volatile boolean loaded;
   public static NpcDecoder cache;

   /**
    * Returns null when nothing is loaded or the index is out of range, so callers must handle null
    * instead of catching an exception.
    */
   MusicTrack getNews(int index) {
      if(null != this.news && index >= 0 && index < this.news.length) {
         return this.news[index];
      } else {
         return null;
      }
   }

   NewsLoader() {
      try {
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.<init>(" + ')');
      }
   }

   /**
    * Returns true at once if loading ended; otherwise starts the loader thread only on the first
    * call and returns the current flag, which is usually still false right after the start.
    */
   boolean ensureLoaded(int token) {
      try {
         if(this.loaded) {
            return true;
         } else {
            // The thread field is never cleared, so a load that ended without setting the flag is
            // not retried and later calls keep returning false.
            if(this.thread == null) {
               this.thread = new Thread(this);
               this.thread.start();
            }

            return this.loaded;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.a(" + ')');
      }
   }

   /**
    * Runs on the loader thread; it writes the news array and then the loaded flag.
    */
   public void run() {
      try {
         try {
            // port 80 for the default connection state, otherwise an offset from 7000
            int port = 7000;
            if(ConnectionState.current == ConnectionState.defaultPortMode) {
               port = 80;
            } else {
               port += -146662705 * Console.serverInfo.id;
            }

            // The game query value is the active mode id times a fixed multiplier; the reader
            // reads until the stream ends.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + Console.serverInfo.host + ":" + port + "/news.ws?game=" + client.activeMode.id * 433759417)).openStream())));
            String text = reader.readLine();
            ArrayList lines = new ArrayList();

            while(null != text) {
               lines.add(text);
               text = reader.readLine();
            }

            String[] lineArray = new String[lines.size()];
            lines.toArray(lineArray);
            // each news entry takes three lines
            if(0 != lineArray.length % 3) {
               // Leaves news unset and loaded false, since this return skips the flag below.
               return;
            }

            this.news = new MusicTrack[lineArray.length / 3];

            for(int i = 0; i < lineArray.length; i += 3) {
               this.news[i / 3] = new MusicTrack(lineArray[i], lineArray[1 + i], lineArray[2 + i]);
            }
         } catch (IOException ignored) {
            // A failed connection or read still ends the load, so pollers stop waiting; news stays
            // null or keeps earlier contents.
            ;
         }

         this.loaded = true;
      } catch (RuntimeException e) {
         // A runtime error is rethrown wrapped and the flag stays false.
         throw MapRegionLoader.wrapException(e, "hi.run(" + ')');
      }
   }

   /**
    * A negative index or no news gives null; an index past the end throws IllegalStateException
    * when check is -178974172, else gives null.
    */
   MusicTrack getNewsChecked(int index, int check) {
      try {
         if(null != this.news && index >= 0) {
            if(index < this.news.length) {
               return this.news[index];
            }

            if(check == -178974172) {
               throw new IllegalStateException();
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.o(" + ')');
      }
   }

   /**
    * Runs the same fetch and parse as run, in the caller's thread, and does not wrap runtime
    * errors.
    */
   public void fetchNews() {
      try {
         int port = 7000;
         if(ConnectionState.current == ConnectionState.defaultPortMode) {
            port = 80;
         } else {
            port += -146662705 * Console.serverInfo.id;
         }

         BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + Console.serverInfo.host + ":" + port + "/news.ws?game=" + client.activeMode.id * 433759417)).openStream())));
         String text = reader.readLine();
         ArrayList lines = new ArrayList();

         while(null != text) {
            lines.add(text);
            text = reader.readLine();
         }

         String[] lineArray = new String[lines.size()];
         lines.toArray(lineArray);
         if(0 != lineArray.length % 3) {
            return;
         }

         this.news = new MusicTrack[lineArray.length / 3];

         for(int i = 0; i < lineArray.length; i += 3) {
            this.news[i / 3] = new MusicTrack(lineArray[i], lineArray[1 + i], lineArray[2 + i]);
         }
      } catch (IOException ignored) {}

      this.loaded = true;
   }

   /**
    * Runs the same fetch and parse as run, in the caller's thread.
    */
   public void refreshNews() {
      try {
         int port = 7000;
         if(ConnectionState.current == ConnectionState.defaultPortMode) {
            port = 80;
         } else {
            port += -146662705 * Console.serverInfo.id;
         }

         BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + Console.serverInfo.host + ":" + port + "/news.ws?game=" + client.activeMode.id * 433759417)).openStream())));
         String text = reader.readLine();
         ArrayList lines = new ArrayList();

         while(null != text) {
            lines.add(text);
            text = reader.readLine();
         }

         String[] lineArray = new String[lines.size()];
         lines.toArray(lineArray);
         if(0 != lineArray.length % 3) {
            return;
         }

         this.news = new MusicTrack[lineArray.length / 3];

         for(int i = 0; i < lineArray.length; i += 3) {
            this.news[i / 3] = new MusicTrack(lineArray[i], lineArray[1 + i], lineArray[2 + i]);
         }
      } catch (IOException ignored) {
         ;
      }

      this.loaded = true;
   }

   /**
    * Runs the same fetch and parse as run, in the caller's thread.
    */
   public void reloadNews() {
      try {
         int port = 7000;
         if(ConnectionState.current == ConnectionState.defaultPortMode) {
            port = 80;
         } else {
            port += -146662705 * Console.serverInfo.id;
         }

         BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + Console.serverInfo.host + ":" + port + "/news.ws?game=" + client.activeMode.id * 433759417)).openStream())));
         String text = reader.readLine();
         ArrayList lines = new ArrayList();

         while(null != text) {
            lines.add(text);
            text = reader.readLine();
         }

         String[] lineArray = new String[lines.size()];
         lines.toArray(lineArray);
         if(0 != lineArray.length % 3) {
            return;
         }

         this.news = new MusicTrack[lineArray.length / 3];

         for(int i = 0; i < lineArray.length; i += 3) {
            this.news[i / 3] = new MusicTrack(lineArray[i], lineArray[1 + i], lineArray[2 + i]);
         }
      } catch (IOException ignored) {
         ;
      }

      this.loaded = true;
   }

   MusicTrack findNews(int index) {
      if(null != this.news && index >= 0 && index < this.news.length) {
         return this.news[index];
      } else {
         return null;
      }
   }

   MusicTrack peekNews(int index) {
      if(null != this.news && index >= 0 && index < this.news.length) {
         return this.news[index];
      } else {
         return null;
      }
   }

   /**
    * Same start-once logic as ensureLoaded, sharing the same thread field, so mixing these methods
    * still starts at most one loader.
    */
   boolean ensureStarted() {
      if(this.loaded) {
         return true;
      } else {
         if(this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
         }

         return this.loaded;
      }
   }

   boolean startLoading() {
      if(this.loaded) {
         return true;
      } else {
         if(this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
         }

         return this.loaded;
      }
   }

   /**
    * Runs the same fetch and parse as run, in the caller's thread.
    */
   public void loadNews() {
      try {
         int port = 7000;
         if(ConnectionState.current == ConnectionState.defaultPortMode) {
            port = 80;
         } else {
            port += -146662705 * Console.serverInfo.id;
         }

         BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + Console.serverInfo.host + ":" + port + "/news.ws?game=" + client.activeMode.id * 433759417)).openStream())));
         String text = reader.readLine();
         ArrayList lines = new ArrayList();

         while(null != text) {
            lines.add(text);
            text = reader.readLine();
         }

         String[] lineArray = new String[lines.size()];
         lines.toArray(lineArray);
         if(0 != lineArray.length % 3) {
            return;
         }

         this.news = new MusicTrack[lineArray.length / 3];

         for(int i = 0; i < lineArray.length; i += 3) {
            this.news[i / 3] = new MusicTrack(lineArray[i], lineArray[1 + i], lineArray[2 + i]);
         }
      } catch (IOException ignored) {}

      this.loaded = true;
   }

   MusicTrack lookupNews(int index) {
      if(null != this.news && index >= 0 && index < this.news.length) {
         return this.news[index];
      } else {
         return null;
      }
   }

   boolean requestLoad() {
      if(this.loaded) {
         return true;
      } else {
         if(this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
         }

         return this.loaded;
      }
   }

   boolean beginLoad() {
      if(this.loaded) {
         return true;
      } else {
         if(this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
         }

         return this.loaded;
      }
   }

   /**
    * Builds a new array on each call, in the order ONE, ZERO, TWO, so callers may change it
    * freely.
    */
   public static Mode[] getStates(int token) {
      try {
         return new Mode[]{Mode.ONE, Mode.ZERO, Mode.TWO};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.o(" + ')');
      }
   }

   /**
    * Reads the second slot from the top as an id to load and the top slot as the value checked
    * against the current packet type, writes 1 or 0 into the second slot, then shrinks the stack
    * by one so that result becomes the new top.
    */
   static void executeCompare(ScriptState state, byte token) {
      try {
         state.intStack[-117934955 * state.intStackSize - 2] = ScriptRegistry.loader.load(state.intStack[-117934955 * state.intStackSize - 2], (short)28723).meetsSkillAtChecked(PacketType.current, state.intStack[-117934955 * state.intStackSize - 1], (byte)-24)?1:0;
         state.intStackSize -= -1158629699;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.d(" + ')');
      }
   }

   /**
    * The decoder comes from the script's object operands at the current pc; an int operand of 0
    * picks the global map, any other value the local map, both keyed by the decoder's pending
    * entry key.
    */
   static final void executeInvoke(ScriptState state, int token) throws CodecException {
      try {
         BitFieldDecoder decoder = (BitFieldDecoder)state.script.objectValues[1798300503 * state.pc];
         Object accessor;
         if(0 == state.intOperands[state.pc * 1798300503]) {
            // This return happens before the pop below, so the stack keeps its top value.
            if(token != -2118705016) {
               return;
            }

            accessor = state.globalMap.get(decoder.pendingEntry.key);
         } else {
            accessor = state.localMap.get(decoder.pendingEntry.key);
         }

         ((ValueAccessor)accessor).copyPair(decoder, state.intStack[(state.intStackSize -= -1158629699) * -117934955], 2115534004);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.as(" + ')');
      }
   }

   /**
    * Grows the stack and writes the shared limit into the new top slot.
    */
   static final void pushConstant(ScriptState state, int token) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ItemRecord.sharedLimit;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.xv(" + ')');
      }
   }

   /**
    * Moves the stack size down and reads seven consecutive slots from the new top; these values
    * are consumed even when the indices below are rejected.
    */
   static final void setRegionData(ScriptState state, int op) {
      try {
         state.intStackSize -= 479526699;
         int curveIndex = state.intStack[state.intStackSize * -117934955];
         // Doubled because each point takes two consecutive rows, a start row and an end row.
         int pointIndex = state.intStack[1 + state.intStackSize * -117934955] << 1;
         int startPacked = state.intStack[-117934955 * state.intStackSize + 2];
         int startHeight = state.intStack[3 + state.intStackSize * -117934955];
         int endPacked = state.intStack[state.intStackSize * -117934955 + 4];
         int endHeight = state.intStack[5 + -117934955 * state.intStackSize];
         int extraValue = state.intStack[6 + state.intStackSize * -117934955];
         // Only curve 0 or 1 with an allocated row array is written; other indices do nothing.
         if(curveIndex >= 0 && curveIndex < 2 && null != client.curveControl[curveIndex]) {
            if(op == -759837988) {
               throw new IllegalStateException();
            }

            if(pointIndex >= 0 && pointIndex < client.curveControl[curveIndex].length) {
               // packed coordinates hold two 14-bit values
               client.curveControl[curveIndex][pointIndex] = new int[]{(startPacked >> 14 & 16383) << 9, startHeight << 2, (startPacked & 16383) << 9, extraValue};
               client.curveControl[curveIndex][pointIndex + 1] = new int[]{(endPacked >> 14 & 16383) << 9, endHeight << 2, (endPacked & 16383) << 9};
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "hi.ahw(" + ')');
      }
   }

   // Script op 245: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp245(ScriptState state, int guard) {
      throw new AbsentScriptOp(245);
   }
}
