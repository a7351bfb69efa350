package unnamed;

/** Dates in the client's calendar (CalendarData.calendar, GMT). */
public class DateUtil {
	/**
	 * The time in milliseconds of second, minute and hour on day of month of year, the month
	 * counted as the calendar counts it (CalendarData.calendar.get(2)).
	 */
	static long toMillis(int second, int minute, int hour, int day, int month, int year, int guard) {
		synchronized (CalendarData.calendar) {
			CalendarData.calendar.clear();
			CalendarData.calendar.set(year, month, day, hour, minute, second);
			return CalendarData.calendar.getTimeInMillis();
		}
	}
}
