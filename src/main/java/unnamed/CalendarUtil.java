package unnamed;

/** CalendarData under the name the date script op reaches its calendar by. */
public class CalendarUtil extends CalendarData {
}
