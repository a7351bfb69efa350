package unnamed;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The calendar the client turns times into dates with. CalendarSync.setCalendarTime sets it to a
 * time, and the date formatters then read its day, month and year. Days are counted in GMT, as
 * the day numbers the client gets are.
 */
public class CalendarData {
   static Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
   // The short month names by language id (ConfigSource): English, German, French (whose
   // numbers group with spaces) and Portuguese, from the JDK's own locale data.
   static String[][] monthNames = {
      new DateFormatSymbols(Locale.ENGLISH).getShortMonths(),
      new DateFormatSymbols(Locale.GERMAN).getShortMonths(),
      new DateFormatSymbols(Locale.FRENCH).getShortMonths(),
      new DateFormatSymbols(new Locale("pt", "BR")).getShortMonths()
   };

   // Script op 373: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp373(ScriptState state, int guard) {
      throw new AbsentScriptOp(373);
   }

   // Script op 935: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp935(ScriptState state, int guard) {
      throw new AbsentScriptOp(935);
   }
}
