package unnamed;

/**
 * A text shown to the player, held once for each client language (indexed by the language's id).
 * format and the methods beside it all give the text for a language, and the primary language's
 * text where a language has none.
 *
 * The texts of the shared instances below are among the strings the program hides from a reader,
 * so they are not written here: the loading stages' ones hold an empty text until their texts are
 * supplied, the others stay unset.
 */
public class ChatPrefixes {
   // The loading stages' texts: DisplayMode 0 to 8 show standard, 9 to 17 alternate.
   static ChatPrefixes standard = new ChatPrefixes(new String[]{""});
   static ChatPrefixes alternate = new ChatPrefixes(new String[]{""});
   // The loading bar's text (Camera) and the default menu option (ValueType.setupOverlay), the
   // latter empty here.
   static ChatPrefixes prefixes;
   static ChatPrefixes defaultPrefixes = new ChatPrefixes(new String[]{""});
   // Menu texts built by ProgressOverlay.
   static ChatPrefixes useOnSelf;
   static ChatPrefixes skillLevelPrefix;
   static ChatPrefixes combatLevelPrefix;
   static ChatPrefixes skillTotalPrefix;
   static ChatPrefixes attackOption;
   final String[] texts;

   ChatPrefixes(String[] texts) {
      this.texts = texts;
   }

   public String format(ConfigSource language, byte guard) {
      int index = language.getId(0);
      return index >= 0 && index < this.texts.length && this.texts[index] != null ? this.texts[index] : this.texts[0];
   }

   public String translate(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }

   public String get(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }

   public String resolve(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }

   public String load(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }

   public String forSource(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }

   public String forLanguage(ConfigSource language, byte guard) {
      return this.format(language, guard);
   }
}
