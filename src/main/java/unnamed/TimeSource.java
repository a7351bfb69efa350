package unnamed;

/** Another name of Clock, through which callers reach its static now. */
public class TimeSource extends Clock {
}
