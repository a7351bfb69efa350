package unnamed;

/** Another name of UpdateDecoder, through which callers reach its static cycleCounter, the canvas height. */
public class DisplayInfo extends UpdateDecoder {
}
