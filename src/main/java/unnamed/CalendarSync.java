/*
 * Combines a doubly linked list node with static helpers that share no state with the links.
 * unlink and unlinkSelf splice this node out of a list through prev and next. The helpers write
 * results into a ScriptState int stack, read a file into a byte array, set the shared CalendarData
 * calendar, and test whether a character is an ASCII letter or digit. Failures in the wrapped
 * methods are rethrown through ErrorReporter with a short tag.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

public class CalendarSync {

   /**
    * Neighbour links. The unlink methods only check prev, so a linked node must also have a
    * non-null next, or the splice throws a NullPointerException.
    */
   public CalendarSync prev;
   public CalendarSync next;
   public static ByteBuffer2 sharedBuffer;
   // What the scene held while a cutscene ran; ArchiveLoader2.leaveState drops it. Nothing in the
   // tree sets it.
   static Object active;

   /**
    * Joins the neighbours to each other and then clears both links, so a second call finds prev
    * null and does nothing. The one exception is guard -192553559 on an unlinked node, which
    * throws IllegalStateException, and that exception is then wrapped.
    */
   public void unlink(int guard) {
      try {
         if(null == this.prev) {
            if(guard == -192553559) {
               throw new IllegalStateException();
            }
         } else {
            this.prev.next = this.next;
            this.next.prev = this.prev;
            this.next = null;
            this.prev = null;
         }
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.o(" + ')');
      }
   }

   /**
    * The same splice as unlink, with no guard check and no exception wrapping; on an already
    * unlinked node it returns silently.
    */
   public void unlinkSelf() {
      if(null == this.prev) {
         return;
      }

      this.prev.next = this.next;
      this.next.prev = this.prev;
      this.next = null;
      this.prev = null;
   }

   /**
    * Writes 1 when the shared reader's readState returns exactly 1, and 0 for any other value. The
    * slot is computed from intStackSize after the field is changed.
    */
   static final void pushCalendarState(ScriptState state, int guard) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.source.readState(-2047110819) == 1?1:0;
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.anv(" + ')');
      }
   }

   /**
    * Copies up to length bytes into target starting at index 0. A file shorter than length raises
    * EOFException, which is ignored, so only the bytes that were read are set. The stream is
    * closed in finally on every path. Other IOExceptions propagate, and a length larger than
    * target surfaces as a wrapped runtime exception.
    */
   static void readFully(File file, byte[] target, int length, int guard) throws IOException {
      try {
         DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));

         try {
            stream.readFully(target, 0, length);
         } catch (EOFException endOfFile) {
            ;
         } finally {
            stream.close();
         }
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.o(" + ')');
      }
   }

   /**
    * Stores the focused widget's scaled id, or -1 when no widget has focus. If nothing has focus
    * and guard is 1059079513, the method returns without writing, although intStackSize has
    * already been changed.
    */
   static final void pushFocusedWidgetId(ScriptState state, int guard) {
      try {
         int[] stack = state.intStack;
         int position = (state.intStackSize -= 1158629699) * -117934955 - 1;
         int widgetId;
         if(client.focusedWidget == null) {
            if(guard == 1059079513) {
               return;
            }

            widgetId = -1;
         } else {
            widgetId = client.focusedWidget.id * -1982078391;
         }

         stack[position] = widgetId;
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.auv(" + ')');
      }
   }

   /**
    * The time is read as milliseconds since the epoch, which is what Date expects.
    */
   static void setCalendarTime(long time) {
      try {
         CalendarData.calendar.setTime(new Date(time));
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.b(" + ')');
      }
   }

   /**
    * Accepts only the ASCII ranges 48–57 ('0'–'9'), 65–90 ('A'–'Z') and 97–122 ('a'–'z'). For
    * example, '5' and 'q' return true, while '_' (95) and any non-ASCII letter such as 'é' return
    * false. A character of 48 or above, paired with a guard other than -1158629699, throws before
    * the range is tested.
    */
   public static boolean isAlphanumeric(char character, int guard) {
      try {
         if(character >= 48) {
            if(guard != -1158629699) {
               throw new IllegalStateException();
            }

            if(character <= 57) {
               return true;
            }
         }

         if(character >= 65) {
            if(guard != -1158629699) {
               throw new IllegalStateException();
            }

            if(character <= 90) {
               return true;
            }
         }

         if(character >= 97 && character <= 122) {
            return true;
         } else {
            return false;
         }
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "po.g(" + ')');
      }
   }

   // Script op 93: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp93(ScriptState state, int guard) {
      throw new AbsentScriptOp(93);
   }

   // Script op 403: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp403(ScriptState state, int guard) {
      throw new AbsentScriptOp(403);
   }
}
