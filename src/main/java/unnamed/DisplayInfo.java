package unnamed;

/** Another name of UpdateDecoder, through which callers reach its static viewportHeight. */
public class DisplayInfo extends UpdateDecoder {
}
