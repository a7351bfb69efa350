/*
 * Formats a long as a decimal string with a chosen number of fraction digits and optional
 * thousands grouping, taking its separators from a ConfigSource. Digits are produced from the
 * least significant upward, and the builder is reversed once at the end.
 */
package unnamed;

public abstract class NumberFormatter {

   public static PacketProcessor sharedCache;

   NumberFormatter() {
      try {
         ;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "do.<init>(" + ')');
      }
   }

   /**
    * By default the decimal separator is a comma and the group separator a period; DOT_DECIMAL
    * swaps them, and SPACE_GROUPING uses a non-breaking space (160) for groups. The lowest digits
    * always become the fraction, so value 1234567 with 2 decimals and grouping gives "12.345,67"
    * by default.
    */
   public static String formatWithSeparators(long value, int decimals, boolean grouping, ConfigSource locale, byte guard) {
      try {
         int decimalSeparator = 44;
         int groupSeparator = 46;
         if(locale == ConfigSource.DOT_DECIMAL) {
            decimalSeparator = 46;
            groupSeparator = 44;
         }

         if(locale == ConfigSource.SPACE_GROUPING) {
            if(guard != -2) {
               throw new IllegalStateException();
            }

            groupSeparator = 160;
         }

         boolean negative = false;
         if(value < 0L) {
            if(guard != -2) {
               throw new IllegalStateException();
            }

            negative = true;
            value = -value;
         }

         // Digits are appended least significant first and reversed at the end
         StringBuilder builder = new StringBuilder(26);
         if(decimals > 0) {
            if(guard != -2) {
               throw new IllegalStateException();
            }

            for(int i = 0; i < decimals; ++i) {
               // Each digit is previous minus 10 times the quotient in int arithmetic. This stays
               // exact for values beyond the int range, because both truncations wrap by a
               // multiple of 2 to the 32.
               int previous = (int)value;
               value /= 10L;
               builder.append((char)('0' + previous - 10 * (int)value));
            }

            builder.append((char)decimalSeparator);
         }

         int digitCount = 0;
         while(true) {
            int previous = (int)value;
            value /= 10L;
            builder.append((char)('0' + previous - 10 * (int)value));
            // The zero check runs before grouping, so no separator is placed in front of the
            // leading digit; a value of 0 still gives "0".
            if(0L == value) {
               if(guard != -2) {
                  throw new IllegalStateException();
               }

               if(negative) {
                  builder.append('-');
               }

               return builder.reverse().toString();
            }

            if(grouping) {
               ++digitCount;
               if(digitCount % 3 == 0) {
                  if(guard != -2) {
                     throw new IllegalStateException();
                  }

                  builder.append((char)groupSeparator);
               }
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "do.p(" + ')');
      }
   }

}
