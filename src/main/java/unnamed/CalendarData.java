package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The calendar the client turns times into dates with. CalendarSync.setCalendarTime sets it to a
 * time, and the date formatters then read its day, month and year. Days are counted in GMT, as
 * the day numbers the client gets are.
 */
public class CalendarData {
   static Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
}
