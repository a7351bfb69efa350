package unnamed;

/**
 * Setting whose valid values are {@code 1} to {@code 3}.
 *
 * <p>The default value is {@link #MODE_THREE} when the configured renderer
 * reports the capability and {@link #MODE_TWO} otherwise. All public
 * accessor methods ({@code getSettingIndex}, {@code getSettingOrdinal},
 * {@code getSettingLevel}, {@code getSettingCode}) return the raw stored
 * value without transformation.</p>
 */
public class TriModeSetting extends AbstractSetting
{
   /** Lowest valid value; also returned by the value checks. */
   public static final int MODE_ONE = 1;

   /** Default value when the renderer lacks the capability. */
   public static final int MODE_TWO = 2;

   /** Highest valid value; the default when the renderer has the capability. */
   public static final int MODE_THREE = 3;

   /**
    * Clamps the stored setting value to the valid range {@code [MODE_ONE=1, MODE_THREE=3]},
    * falling back to {@link #getDefaultIndex(int)} when out of bounds.
    */
   public void ensureValidMode() {
      // The stored value is compared after multiplying by 1262577587 and written back multiplied
      // by -1314283653, as in the setters and getters. Example: 0 or 4 becomes the default of 3 or
      // 2, while 2 is kept.
      if(1262577587 * this.state < MODE_ONE || 1262577587 * this.state > MODE_THREE) {
         this.state = this.getDefaultIndex(776694373) * -1314283653;
      }

   }

   public TriModeSetting(int value, ClientConfig config) {
      super(value, config);
   }

   @Override
   void setValue(int value) {
      // The setters store without a range check; an out-of-range value persists until one of the
      // ensure methods or refresh runs.
      this.state = -1314283653 * value;
   }

   public TriModeSetting(ClientConfig config) {
      super(config);
   }

   @Override
   int kindFor(int value) {
      // Returns MODE_ONE for every input; the argument is not examined.
      return MODE_ONE;
   }

   @Override
   void resetState(int value, int context) {
      this.state = -1314283653 * value;
   }

   public int getSettingValue(byte guard) {
      return 1262577587 * this.state;
   }

   @Override
   int capacity() {
      // The renderer is queried on every call, so the default follows its current state: 3 when
      // enabled, else 2.
      return this.config.getRenderer(-1060435289).isEnabled(-1196342933)?MODE_THREE:MODE_TWO;
   }

   public int getSettingIndex() {
      return 1262577587 * this.state;
   }

   @Override
   int limit(int value) {
      return MODE_ONE;
   }

   @Override
   int priority(int value, int context) {
      return MODE_ONE;
   }

   @Override
   void setLevel(int value) {
      this.state = -1314283653 * value;
   }

   /**
    * Clamps the stored setting value to the valid range {@code [MODE_ONE=1, MODE_THREE=3]},
    * falling back to {@link #getDefaultIndex(int)} when out of bounds.
    */
   public void refresh(int guard) {
      try {
         // Throws only for a value above 3 with guard equal to -680814861. Values below 1 skip the
         // check and reset to the default.
         if(1262577587 * this.state >= MODE_ONE) {
            if(1262577587 * this.state <= MODE_THREE) {
               return;
            }

            if(guard == -680814861) {
               throw new IllegalStateException();
            }
         }

         this.state = this.getDefaultIndex(977378396) * -1314283653;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, "ahp.g(" + ')');
      }
   }

   @Override
   void setOffset(int value) {
      this.state = -1314283653 * value;
   }

   @Override
   void setCursor(int value) {
      this.state = -1314283653 * value;
   }

   public int getSettingOrdinal() {
      return 1262577587 * this.state;
   }

   /**
    * Clamps the stored setting value to the valid range {@code [MODE_ONE=1, MODE_THREE=3]},
    * falling back to {@link #getDefaultIndex(int)} when out of bounds.
    */
   public void ensureValidState() {
      if(1262577587 * this.state < MODE_ONE || 1262577587 * this.state > MODE_THREE) {
         this.state = this.getDefaultIndex(1403351933) * -1314283653;
      }

   }

   /**
    * Clamps the stored setting value to the valid range {@code [MODE_ONE=1, MODE_THREE=3]},
    * falling back to {@link #getDefaultIndex(int)} when out of bounds.
    */
   public void ensureValidLevel() {
      if(1262577587 * this.state < MODE_ONE || 1262577587 * this.state > MODE_THREE) {
         this.state = this.getDefaultIndex(-603186838) * -1314283653;
      }

   }

   /**
    * Clamps the stored setting value to the valid range {@code [MODE_ONE=1, MODE_THREE=3]},
    * falling back to {@link #getDefaultIndex(int)} when out of bounds.
    */
   public void ensureValidChoice() {
      if(1262577587 * this.state < MODE_ONE || 1262577587 * this.state > MODE_THREE) {
         this.state = this.getDefaultIndex(-1427832549) * -1314283653;
      }

   }

   public int getSettingCode() {
      return 1262577587 * this.state;
   }

   @Override
   int getDefaultIndex(int guard) {
      try {
         return this.config.getRenderer(-1349463622).isEnabled(-488735343)?MODE_THREE:MODE_TWO;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, "ahp.o(" + ')');
      }
   }

   public int getSettingLevel() {
      return 1262577587 * this.state;
   }

   @Override
   int count() {
      return this.config.getRenderer(198339243).isEnabled(-1873596945)?MODE_THREE:MODE_TWO;
   }

   static final void pushNvString(ScriptState frame, byte guard) {
      try {
         // Stores ViewportState's value into the object stack, with the size adjusted only through
         // these multiplications.
         frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = ViewportState.instance.getValue((byte) -91);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, "ahp.uh(" + ')');
      }
   }

   static final void pushClientInt(ScriptState frame, short guard) {
      try {
         // Stores client.portNumber, multiplied like the other reads, into the int stack.
         frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = 1608418609 * client.portNumber;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, "ahp.vm(" + ')');
      }
   }

   // getSettingValue under the names the window code reads the window mode by.
   public int getMode(byte guard) {
      return getSettingValue(guard);
   }

   public int getValue(byte guard) {
      return getSettingValue(guard);
   }

   public int read(byte guard) {
      return getSettingValue(guard);
   }
}
