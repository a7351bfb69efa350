package unnamed;

/**
 * How far the server's clock is ahead of Clock.now, in milliseconds, set at login from the server
 * time less the local clock less a correction the server sends. Kept scaled: written as
 * offset * 6270236872556514149L.
 */
public class TimeSync {
   static long timeOffset;
}
