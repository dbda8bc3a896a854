/*
 * Describes a language the pickers offer and keeps a lazily built table of all of them, keyed by
 * code.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A language the pickers offer: its code and its own and English names (from LanguageNames). */
public final class LanguageOption {
    public final String code;
    public final String nativeName;
    public final String englishName;

    /**
     * Built on the first getValue from LanguageNames, whose pair gives the native name first and
     * the English name second; the LinkedHashMap keeps that source's iteration order.
     */
    public static final Lazy<Map<String, LanguageOption>> byCode = LazyKt.lazy(() -> {
        LinkedHashMap<String, LanguageOption> map = new LinkedHashMap<>();
        for (Map.Entry<String, Pair3<String, String>> e : LanguageNames.languageNames.entrySet()) {
            map.put(e.getKey(), new LanguageOption(e.getKey(), e.getValue().first, e.getValue().second));
        }
        return map;
    });

    public LanguageOption(String code, String nativeName, String englishName) {
        this.code = code;
        this.nativeName = nativeName;
        this.englishName = englishName;
    }
}
