/*
 * Normalizes language tags to lowercase codes, preferring the ISO 639-2 three-letter form, and
 * uses them to pick a list item in a preferred language. normalizeLanguageCode trims the tag, cuts
 * it before '-' and '_', lowercases it, checks isoAliases and otherwise asks Locale for the
 * three-letter code. firstMatching tries the preferred languages in order, then a fallback
 * predicate, then the list's first item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LanguageUtils {
    /**
     * Checked before Locale, so any key here overrides the code Locale would give.
     */
    public static final Map<String, String> isoAliases = ListUtils.pairsToMap(new Pair3("", ""), new Pair3("", ""),
            new Pair3("", ""), new Pair3("", ""), new Pair3("", ""), new Pair3("", ""),
            new Pair3("", ""), new Pair3("", ""), new Pair3("", ""), new Pair3("", ""),
            new Pair3("", ""), new Pair3("", ""), new Pair3("mac", ""), new Pair3("", ""),
            new Pair3("may", ""), new Pair3("per", ""), new Pair3("", ""), new Pair3("", ""),
            new Pair3("", ""), new Pair3("", ""));

    public static String normalizeLanguageCode(String str) {
        String result = null;
        if (str != null) {
            String trimmed = StringUtils.trimSequence(str).toString();
            if (trimmed != null) {
                String beforeDash = StringUtils.substringBefore('-', trimmed, trimmed);
                if (beforeDash != null) {
                    String beforeUnderscore = StringUtils.substringBefore('_', beforeDash, beforeDash);
                    if (beforeUnderscore != null) {
                        String code = beforeUnderscore.toLowerCase(Locale.ROOT);
                        // An empty code becomes null, so blank input such as "  " ends in null.
                        if (code.length() <= 0) {
                            code = null;
                        }
                        if (code != null) {
                            String alias = isoAliases.get(code);
                            if (alias != null) {
                                return alias;
                            }
                            try {
                                // For example, "en-US" is cut to "en", which Locale turns into
                                // "eng".
                                String iso3Language = new Locale(code).getISO3Language();
                                // An empty ISO3 result leaves result null, so the lowercased code
                                // is returned as it is.
                                if (iso3Language.length() > 0) {
                                    result = iso3Language;
                                }
                                if (result != null) {
                                    return result;
                                }
                            } catch (Exception e) {
                                // codes without an ISO 639-2 form are returned as they are
                            }
                            return code;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Object firstMatching(ArrayList list, List languages, Function1 languageOf, Function1 fallback) {
        // Lists of size 0 or 1 go straight to singleOrNull, without looking at languages.
        if (list.size() <= 1) {
            return CollectionUtils.singleOrNull(list);
        }
        Iterator iterator = languages.iterator();
        int i;
        Object match;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // i and match are reset before each language, so every pass scans the list from its
            // start, and leaving the loop leaves i at 0 for the fallback scan.
            i = 0;
            match = null;
            if (!hasNext) {
                break;
            }
            // Preferred entries that normalize to null are skipped.
            String code = normalizeLanguageCode((String) iterator.next());
            if (code == null) {
                continue;
            }
            int size = list.size();
            while (i < size) {
                Object item = list.get(i);
                i++;
                // Both sides are normalized, so a preferred "en_GB" matches an item whose language
                // is "EN", since both become "eng".
                if (ObjectUtils.equalsSafe(normalizeLanguageCode((String) languageOf.invoke(item)), code)) {
                    match = item;
                    break;
                }
            }
            if (match != null) {
                return match;
            }
        }
        int size = list.size();
        while (i < size) {
            Object item = list.get(i);
            i++;
            // The fallback must return a Boolean; a null result throws on unboxing.
            if ((Boolean) fallback.invoke(item)) {
                match = item;
                break;
            }
        }
        if (match == null) {
            // With no language match and no fallback hit, the first item is returned.
            return CollectionUtils.firstOrNull(list);
        }
        return match;
    }
}
