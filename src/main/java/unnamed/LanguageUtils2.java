/*
 * Helpers that turn language hints from playlist data into normalized codes or names.
 * extractLanguageCode pulls a trailing code out of a file path or URL, and normalizeLanguage
 * cleans a free-form language string. Both resolve codes through ALIASES and the englishNames map
 * via lookupName. buildIsoLanguageIndex maps language names to ISO codes, normalizeSpaces and
 * joinLines tidy text, and parseSubtitleTracks turns a "subs" attribute into PlaylistSubtitle
 * entries.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LanguageUtils2 {
    /**
     * Both extractLanguageCode and normalizeLanguage check this map before calling lookupName
     * directly. When lookupName cannot resolve an alias, only normalizeLanguage returns the alias
     * itself.
     */
    public static final Map<String, String> ALIASES = ListUtils.mapOf(
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("mac", ""),
            new Pair3("", ""),
            new Pair3("may", ""),
            new Pair3("per", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""),
            new Pair3("", ""));
    /**
     * englishNames backs lookupName. normalizeLanguage checks regionNames for codes that are
     * neither two nor three characters long.
     */
    public static final Logger5 englishNames;
    public static final Logger5 regionNames;

    static {
        EnglishNamesSupplier englishNamesSupplier = new EnglishNamesSupplier(3);
        englishNames = new Logger5(englishNamesSupplier);
        SettingsSupplier settingsSupplier = new SettingsSupplier(26);
        regionNames = new Logger5(settingsSupplier);
    }

    /**
     * Keys are lowercased display names: English names use the root locale and native names use
     * the language's own locale. putIfAbsent keeps the first code seen for a name, so when two ISO
     * codes share a name, the one listed earlier by getISOLanguages wins. Empty display names are
     * not indexed.
     */
    public static HashMap buildIsoLanguageIndex() {
        HashMap hashMap = new HashMap();
        for (String code : Locale.getISOLanguages()) {
            Locale locale = new Locale(code);
            String englishName = locale.getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.ROOT);
            if (englishName.length() <= 0) {
                englishName = null;
            }
            if (englishName != null) {
                hashMap.putIfAbsent(englishName, code);
            }
            String nativeName = locale.getDisplayLanguage(locale).toLowerCase(locale);
            if (nativeName.length() <= 0) {
                nativeName = null;
            }
            if (nativeName != null) {
                hashMap.putIfAbsent(nativeName, code);
            }
        }
        return hashMap;
    }

    public static String normalizeSpaces(String text) {
        // Tabs, newlines and carriage returns each become a space before trimming. Runs of spaces
        // inside the text are kept, so "a\t\tb" becomes "a  b".
        return StringUtils.trim(text.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ')).toString();
    }

    public static String joinLines(ArrayList arrayList) {
        ArrayList lines;
        // An empty list yields null rather than an empty string; otherwise the elements are joined
        // with newline separators.
        if (!arrayList.isEmpty()) {
            lines = arrayList;
        } else {
            lines = null;
        }
        if (lines == null) {
            return null;
        }
        return CollectionUtils.joinToString(
                lines,
                "\n", null, null, new PlayerMenuFunction(6), 30);
    }

    public static String extractLanguageCode(String path) {
        // Drops the query and fragment, keeps the last path segment and removes its extension. A
        // segment with no dot gives an empty base name and so null. Example: "/s/movie.en.srt?x=1"
        // becomes "movie.en.srt", then "movie.en", then the candidate "en".
        String withoutQuery = StringUtils.substringBefore('?', path, path);
        String withoutFragment = StringUtils.substringBefore('#', withoutQuery, withoutQuery);
        String baseName = StringUtils.substringBeforeLast('.',
                StringUtils.substringAfterLast('/', withoutFragment, withoutFragment), "");
        if (baseName.length() <= 0) {
            return null;
        }
        // Position of the last separator in front of the language code
        int separator = -1;
        // Scans backwards so only the text after the last '.', '_', '-' or space is taken. With no
        // separator, the whole base name is the candidate.
        for (int i = baseName.length() - 1; i >= 0; i--) {
            char c = baseName.charAt(i);
            if (c == '.' || c == '_' || c == '-' || c == ' ') {
                separator = i;
                break;
            }
        }
        String code = baseName.substring(separator + 1).toLowerCase(Locale.ROOT);
        int length = code.length();
        // Only 2 or 3 characters from 'a' to 'z' pass; '{' is the character right after 'z', so
        // the check rejects everything outside that range.
        if (2 <= length && length < 4) {
            for (int i = 0; i < code.length(); i++) {
                char c = code.charAt(i);
                if ('a' > c || c >= '{') {
                    return null;
                }
            }
            // Two-letter candidates must appear in Locale.getISOLanguages and are returned
            // unchanged. Three-letter ones are turned into a name through ALIASES first and then
            // directly, and are null when neither lookup succeeds.
            if (code.length() == 2) {
                if (ArrayUtils.indexOf(Locale.getISOLanguages(), code) >= 0) {
                    return code;
                }
                return null;
            }
            String alias = ALIASES.get(code);
            if (alias != null) {
                String name = lookupName(alias);
                if (name != null) {
                    return name;
                }
            }
            return lookupName(code);
        }
        return null;
    }

    public static String normalizeLanguage(String language) {
        if (language == null) {
            return null;
        }
        // Only the primary subtag is kept after lowercasing: "EN-us" becomes "en" and "pt_BR"
        // becomes "pt".
        String code = StringUtils.trim(language).toString().toLowerCase(Locale.ROOT);
        code = StringUtils.substringBefore('-', code, code);
        code = StringUtils.substringBefore('_', code, code);
        if (code.length() <= 0 || code.equals("")) {
            return null;
        }
        String alias = ALIASES.get(code);
        if (alias != null) {
            String name = lookupName(alias);
            if (name != null) {
                return name;
            }
            return alias;
        }
        // Two-letter codes are returned as they are. Three-letter codes become a name when
        // lookupName knows them and otherwise stay as the code. Any other length is tried against
        // regionNames before falling back to the code.
        if (code.length() != 2) {
            if (code.length() == 3) {
                String name = lookupName(code);
                if (name != null) {
                    return name;
                }
            } else {
                String region = (String) ((Map) regionNames.getValue()).get(code);
                if (region != null) {
                    return region;
                }
            }
        }
        return code;
    }

    public static List parseSubtitleTracks(ChapterNode extrasHolder) {
        // A null holder, or a missing or blank subs attribute, gives the empty list.
        String subs = extrasHolder != null ? extrasHolder.getAttribute("subs") : null;
        if (subs != null && !StringUtils.isBlank(subs)) {
            Iterable entries = (Iterable) StringUtils.split(subs, new char[]{}, 0, 6);
            ArrayList<PlaylistSubtitle> tracks = new ArrayList<PlaylistSubtitle>();
            for (String entry : (Iterable<String>) entries) {
                List parts = StringUtils.split(entry, new char[]{}, 0, 6);
                // The first field is the URL and is required, so entries whose trimmed URL is
                // empty are dropped. The second and third fields become the language and the label
                // when present and not blank, and are null otherwise.
                String url = StringUtils.trim((String) parts.get(0)).toString();
                if (url.length() <= 0) {
                    url = null;
                }
                PlaylistSubtitle track;
                if (url == null) {
                    track = null;
                } else {
                    String languagePart = (String) CollectionUtils.getOrNull(1, parts);
                    String language;
                    if (languagePart == null || (language = StringUtils.trim(languagePart).toString()) == null
                            || language.length() <= 0) {
                        language = null;
                    }
                    String labelPart = (String) CollectionUtils.getOrNull(2, parts);
                    String label;
                    if (labelPart == null || (label = StringUtils.trim(labelPart).toString()) == null
                            || label.length() <= 0) {
                        label = null;
                    }
                    track = new PlaylistSubtitle(url, language, label);
                }
                if (track != null) {
                    tracks.add(track);
                }
            }
            return tracks;
        }
        return EmptyList.INSTANCE;
    }

    public static String lookupName(String code) {
        // Returns null for codes that the englishNames map does not contain.
        return (String) ((Map) englishNames.getValue()).get(code);
    }
}
