package unnamed;

/**
 * The connection the login in progress talks over: the game's (client.netStream) or the lobby's
 * (client.bufferA), chosen by the login entry point. moveFlags holds the directions of the last
 * step a position took toward its destination: 4 for +x, 8 for -x, 1 for +y and 2 for -y, kept
 * scaled (written as flags * -1926188269, read as moveFlags * 1980043035).
 */
public class InputState2 {
   static Connection connection;
   static int moveFlags;
}
