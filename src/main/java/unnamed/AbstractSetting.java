package unnamed;

/**
 * One client option held by a ClientConfig: its state (an index into the option's values), the
 * default it falls back to, and how available a value is. The options name the three
 * operations variously: setValue, setLevel, setOffset and setCursor store like resetState,
 * capacity and count give the default like getDefaultIndex, kindFor and limit rate a value like
 * priority; by default each hands on to its own.
 */
public abstract class AbstractSetting {
   ClientConfig config;
   // Kept scaled: written as value * -1314283653, read as state * 1262577587.
   int state;

   AbstractSetting(ClientConfig config) {
      this.config = config;
      this.state = getDefaultIndex(0) * -1314283653;
   }

   AbstractSetting(int value, ClientConfig config) {
      this.config = config;
      this.state = value * -1314283653;
   }

   // The value the option starts at and falls back to; 0 (off) unless the option names another.
   int getDefaultIndex(int guard) {
      return 0;
   }

   // The option's value, under the name the entity drawing reads the shadow options by.
   public int getValue(int guard) {
      return state * 1262577587;
   }

   // How available value is; 1 for an option whose values are all available.
   int priority(int value, int guard) {
      return 1;
   }

   void resetState(int value, int guard) {
      this.state = value * -1314283653;
   }

   // The other names the options give the three operations, each handing on to its own.
   void setValue(int value) {
      resetState(value, 0);
   }

   void setLevel(int value) {
      resetState(value, 0);
   }

   void setOffset(int value) {
      resetState(value, 0);
   }

   void setCursor(int value) {
      resetState(value, 0);
   }

   int capacity() {
      return getDefaultIndex(0);
   }

   int count() {
      return getDefaultIndex(0);
   }

   int kindFor(int value) {
      return priority(value, 0);
   }

   int limit(int value) {
      return priority(value, 0);
   }

   public void setValue(int value, short guard) {
      resetState(value, guard);
   }

   // getDefaultIndex under the name the brightness reset calls it by.
   public int getDefault(int guard) {
      return getDefaultIndex(guard);
   }

   // priority under the name the script op that rates an option value calls it by.
   public int checkValue(int value, int guard) {
      return priority(value, guard);
   }

   public int lookup(int value, int guard) {
      return priority(value, guard);
   }

   public int get(int value, int guard) {
      return priority(value, guard);
   }

   public int getValue(int value, int guard) {
      return priority(value, guard);
   }

   public int read(int value, int guard) {
      return priority(value, guard);
   }

   // The option's value under the other names the script ops, the loading stages and the packets
   // read it by.
   public int get(int guard) {
      return state * 1262577587;
   }

   public int currentValue(int guard) {
      return state * 1262577587;
   }

   public int currentState(int guard) {
      return state * 1262577587;
   }

   public int query(int guard) {
      return state * 1262577587;
   }

   public int readState(int guard) {
      return state * 1262577587;
   }

   public int getId(int guard) {
      return state * 1262577587;
   }

   public int readCount(int guard) {
      return state * 1262577587;
   }

   public int readValue(byte guard) {
      return state * 1262577587;
   }

   public int getValue(byte guard) {
      return state * 1262577587;
   }

   public int measure(byte guard) {
      return state * 1262577587;
   }

   // The option's value, saved as one byte, under the names the settings' savers read it by.
   public int getIndex(int guard) {
      return state * 1262577587;
   }

   public int getState(int guard) {
      return state * 1262577587;
   }

   // Puts a value outside 0..1 back to the default; an option with more values keeps to its own top.
   public void refresh(int guard) {
      keepWithin(1);
   }

   void keepWithin(int max) {
      if (state * 1262577587 < 0 || state * 1262577587 > max) {
         state = getDefaultIndex(0) * -1314283653;
      }
   }

   // Whether the option is on (1), under the names its script ops ask it by.
   public boolean hasMore(byte guard) {
      return state * 1262577587 == 1;
   }

   public boolean isEnabled(short guard) {
      return state * 1262577587 == 1;
   }

   // ItemHandler.requestLogin under the name the script op that logs in with the two strings it
   // pops (user name, then password) calls it by, as Camera2.apply does.
   static void applyPair(String user, String pass, int guard) {
      ItemHandler.requestLogin(user, pass);
   }

   // WindowManager.layoutWindow under the names the window mode script ops call it by: applies
   // window mode (1 fixed, 2 resizable, 3 fullscreen at width x height) and lays the canvas out.
   static void setWindowMode(int mode, int width, int height, boolean skipResize, byte guard) {
      WindowManager.layoutWindow(0, mode, width, height, skipResize, 834307306);
   }

   static void applyWindowMode(int mode, int width, int height, boolean skipResize, byte guard) {
      WindowManager.layoutWindow(0, mode, width, height, skipResize, 834307306);
   }
}
