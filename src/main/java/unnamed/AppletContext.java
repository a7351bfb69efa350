package unnamed;

/** AppletHolder (the applet the program runs as) under the name the page calls reach it by. */
public class AppletContext extends AppletHolder {
}
