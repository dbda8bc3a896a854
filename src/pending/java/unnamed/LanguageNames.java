package unnamed;

import java.util.Map;

public final class LanguageNames {

    /**
     * Maps a language code to a pair of the language's own name and its English name.
     */
    public static final Map<String, Pair2<String, String>> languageNames;

    static {
        // Indonesian and Hebrew use the legacy codes "in" and "iw", which java.util.Locale has
        // long reported in getLanguage(). Lookups by "id" or "he" find nothing here.
        languageNames = ListUtils.mapOf(
                new Pair2("ar", new Pair2("العربية", "Arabic")),
                new Pair2("be", new Pair2("\u0411\u0435\u043b\u0430\u0440\u0443\u0301\u0441\u043a\u0430\u044f", "Belarusian")),
                new Pair2("bn", new Pair2("বাঙালি", "Bengali")),
                new Pair2("zh", new Pair2("中文", "Chinese")),
                new Pair2("nl", new Pair2("Nederlandse", "Dutch")),
                new Pair2("de", new Pair2("Deutsch", "German")),
                new Pair2("en", new Pair2("English", "English")),
                new Pair2("et", new Pair2("Eesti", "Estonian")),
                new Pair2("fa", new Pair2("فارسی", "Persian")),
                new Pair2("fr", new Pair2("Français", "French")),
                new Pair2("in", new Pair2("Bahasa Indo", "Indonesian")),
                new Pair2("it", new Pair2("Italiano", "Italian")),
                new Pair2("iw", new Pair2("עברית", "Hebrew")),
                new Pair2("hi", new Pair2("हिंदी", "Hindi")),
                new Pair2("ja", new Pair2("日本語", "Japanese")),
                new Pair2("ko", new Pair2("한국어", "Korean")),
                new Pair2("lv", new Pair2("Latviešu", "Latvian")),
                new Pair2("lt", new Pair2("Lietuvių", "Lithuanian")),
                new Pair2("ms", new Pair2("Melayu", "Malay")),
                new Pair2("pl", new Pair2("Polski", "Polish")),
                new Pair2("pt", new Pair2("Português", "Portuguese")),
                new Pair2("pa", new Pair2("ਪੰਜਾਬੀ", "Panjabi")),
                new Pair2("ru", new Pair2("Русский", "Russian")),
                new Pair2("sr", new Pair2("Srpski", "Serbian")),
                new Pair2("es", new Pair2("Español", "Spanish")),
                new Pair2("tr", new Pair2("Türk", "Turkish")),
                new Pair2("uk", new Pair2("Українська", "Ukrainian")),
                new Pair2("el", new Pair2("Ελληνική", "Greek")),
                new Pair2("hr", new Pair2("Hrvatski", "Croatian")),
                new Pair2("sv", new Pair2("Svenska", "Swedish")),
                new Pair2("ro", new Pair2("Română", "Romanian")),
                new Pair2("cs", new Pair2("Český", "Czech")),
                new Pair2("bg", new Pair2("Български", "Bulgarian")),
                new Pair2("vi", new Pair2("Tiếng Việt", "Vietnamese")),
                new Pair2("uz", new Pair2("O\u02bbzbek tili", "Uzbek")),
                new Pair2("th", new Pair2("ไทย", "Thai")),
                new Pair2("az", new Pair2("Azərbaycanca", "Azerbaijani")),
                new Pair2("hu", new Pair2("Magyar", "Hungarian")),
                new Pair2("bs", new Pair2("Bosanski", "Bosnian")),
                new Pair2("da", new Pair2("Dansk", "Danish")),
                new Pair2("fi", new Pair2("Suomi", "Finnish")),
                new Pair2("ka", new Pair2("ქართული", "Georgian")),
                new Pair2("no", new Pair2("Norsk", "Norwegian")),
                new Pair2("sk", new Pair2("Slovenčina", "Slovak")),
                new Pair2("sl", new Pair2("Slovenščina", "Slovenian")),
                new Pair2("sq", new Pair2("Shqip", "Albanian")),
                new Pair2("ur", new Pair2("اردو", "Urdu")));
    }

}
