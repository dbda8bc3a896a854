/*
 * Holds a fixed table that maps 47 two-letter lowercase language codes to a pair made of the
 * language's own name and its English name. The table is built once, when the class is
 * initialized, and is never changed afterwards in this class.
 */
package unnamed;

import java.util.Map;

public final class LanguageNames {

    /**
     * The key is the code; in the inner pair, the first part is the name written in that language
     * and the second is the English name, e.g. "de" gives Deutsch and German. A code that is not
     * listed has no entry.
     */
    public static final Map<String, Pair3<String, String>> languageNames;

    static {
        // Hebrew and Indonesian are keyed by the older codes "iw" and "in", so a lookup with "he"
        // or "id" finds nothing. English is the only entry whose two names match. The entries are
        // not in alphabetical order, so search the whole list for a code before adding it, to
        // avoid giving the same key a second entry.
        languageNames = ListUtils.mapOf(
                new Pair3("ar", new Pair3("العربية", "Arabic")),
                new Pair3("be", new Pair3("\u0411\u0435\u043b\u0430\u0440\u0443\u0301\u0441\u043a\u0430\u044f", "Belarusian")),
                new Pair3("bn", new Pair3("বাঙালি", "Bengali")),
                new Pair3("zh", new Pair3("中文", "Chinese")),
                new Pair3("nl", new Pair3("Nederlandse", "Dutch")),
                new Pair3("de", new Pair3("Deutsch", "German")),
                new Pair3("en", new Pair3("English", "English")),
                new Pair3("et", new Pair3("Eesti", "Estonian")),
                new Pair3("fa", new Pair3("فارسی", "Persian")),
                new Pair3("fr", new Pair3("Français", "French")),
                new Pair3("in", new Pair3("Bahasa Indo", "Indonesian")),
                new Pair3("it", new Pair3("Italiano", "Italian")),
                new Pair3("iw", new Pair3("עברית", "Hebrew")),
                new Pair3("hi", new Pair3("हिंदी", "Hindi")),
                new Pair3("ja", new Pair3("日本語", "Japanese")),
                new Pair3("ko", new Pair3("한국어", "Korean")),
                new Pair3("lv", new Pair3("Latviešu", "Latvian")),
                new Pair3("lt", new Pair3("Lietuvių", "Lithuanian")),
                new Pair3("ms", new Pair3("Melayu", "Malay")),
                new Pair3("pl", new Pair3("Polski", "Polish")),
                new Pair3("pt", new Pair3("Português", "Portuguese")),
                new Pair3("pa", new Pair3("ਪੰਜਾਬੀ", "Panjabi")),
                new Pair3("ru", new Pair3("Русский", "Russian")),
                new Pair3("sr", new Pair3("Srpski", "Serbian")),
                new Pair3("es", new Pair3("Español", "Spanish")),
                new Pair3("tr", new Pair3("Türk", "Turkish")),
                new Pair3("uk", new Pair3("Українська", "Ukrainian")),
                new Pair3("el", new Pair3("Ελληνική", "Greek")),
                new Pair3("hr", new Pair3("Hrvatski", "Croatian")),
                new Pair3("sv", new Pair3("Svenska", "Swedish")),
                new Pair3("ro", new Pair3("Română", "Romanian")),
                new Pair3("cs", new Pair3("Český", "Czech")),
                new Pair3("bg", new Pair3("Български", "Bulgarian")),
                new Pair3("vi", new Pair3("Tiếng Việt", "Vietnamese")),
                new Pair3("uz", new Pair3("O\u02bbzbek tili", "Uzbek")),
                new Pair3("th", new Pair3("ไทย", "Thai")),
                new Pair3("az", new Pair3("Azərbaycanca", "Azerbaijani")),
                new Pair3("hu", new Pair3("Magyar", "Hungarian")),
                new Pair3("bs", new Pair3("Bosanski", "Bosnian")),
                new Pair3("da", new Pair3("Dansk", "Danish")),
                new Pair3("fi", new Pair3("Suomi", "Finnish")),
                new Pair3("ka", new Pair3("ქართული", "Georgian")),
                new Pair3("no", new Pair3("Norsk", "Norwegian")),
                new Pair3("sk", new Pair3("Slovenčina", "Slovak")),
                new Pair3("sl", new Pair3("Slovenščina", "Slovenian")),
                new Pair3("sq", new Pair3("Shqip", "Albanian")),
                new Pair3("ur", new Pair3("اردو", "Urdu")));
    }

}
