/*
 * Formats a timestamp as two-digit day, month and year joined by slashes, read from the shared
 * calendar after CalendarSync sets its time.
 */
package unnamed;

public class DateFormatter {
   public static final DateFormatter DEFAULT = new DateFormatter();
   public static final DateFormatter ALTERNATE = new DateFormatter();

   DateFormatter() {
      try {
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jx.<init>(" + ')');
      }
   }

   /**
    * Each part is built from /10 and %10, so a single digit gets a leading zero: day 7 and month 3
    * give 07/03. Field 2 is read with one added, and the year keeps only its last two digits.
    */
   static String formatDate(long time, int unused, byte check) {
      try {
         CalendarSync.setCalendarTime(time);
         int day = CalendarData.calendar.get(5);
         int month = CalendarData.calendar.get(2) + 1;
         int year = CalendarData.calendar.get(1);
         return Integer.toString(day / 10) + day % 10 + "/" + month / 10 + month % 10 + "/" + year % 100 / 10 + year % 10;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jx.x(" + ')');
      }
   }
}
