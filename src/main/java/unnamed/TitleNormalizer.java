/*
 * Finds a short grouping title in stream names and builds an index from streams to shared title
 * keys. parseTitle removes invisible characters and tries a bracketed or separator-led prefix,
 * then the first separator at positions 1 to 25, then a trailing bracket tag. pickTitle accepts a
 * candidate only if it has 1 to 24 characters after trimming, contains a letter or digit, and
 * leaves a non-blank remainder. buildNameIndex keeps parsed titles that are overridden or shared
 * by at least two streams, then adds first words shared by at least three streams or matching a
 * title already kept. It returns the stream-to-key map together with display names for the keys in
 * use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TitleNormalizer {

    public static String stripInvisible(String text) {
        // The first pass only looks for an invisible character, so a name without one is trimmed
        // and no copy is built.
        for (int i = 0; i < text.length(); i++) {
            if (!isInvisibleChar(text.charAt(i))) continue;
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < text.length(); j++) {
                char c = text.charAt(j);
                if (isInvisibleChar(c)) continue;
                stringBuilder.append(c);
            }
            return StringUtils.trim(stringBuilder.toString()).toString();
        }
        return StringUtils.trim(text).toString();
    }

    public static boolean isInvisibleChar(char c) {
        // The first range holds the zero-width space, zero-width non-joiner, zero-width joiner and
        // the two directional marks, U+200B to U+200F.
        return ('\u200b' <= c && c < '\u2010')
                || ('\u202a' <= c && c < '\u202f') // Bidirectional formatting
                || ('\u2060' <= c && c < '\u2065') // Word joiner and invisible operators
                || (c == '\uFEFF') // BYTE ORDER MARK
                || (c == '\u00AD'); //SOFT HYPHEN
    }

    // Takes a short leading title such as "[News] ...", "News | ..." or a trailing "... [News]"
    public static String parseTitle(String name) {
        String separator;
        name = stripInvisible(name);

        // A name shorter than three characters cannot hold a title, a separator and a remainder,
        // so it gives null.
        if (name.length() >= 3) {
            Character h = name.charAt(0);
            // '[' pairs with ']' and '(' with ')', while a leading separator such as '|' pairs
            // with itself, as in "|News| Today".
            separator = h == '[' ? "]" : h == '(' ? ")" : isSeparatorChar(name.charAt(0))
                    ? String.valueOf(name.charAt(0))
                    : null;

            char firstSeparator = (separator != null) ? separator.charAt(0) : 0;
            if (firstSeparator != 0) {
                String str = name;
                // The closing mark must sit at index 2 to 25 and must not be the last character,
                // so the prefix holds 1 to 24 characters and something follows it. For example,
                // "[News] Today" closes at 5, which gives "News".
                int index = StringUtils.indexOf(str, firstSeparator, 1, 4);
                if (index >= 2 && index < 26 && index < str.length() - 1) {
                    String title = pickTitle(name.substring(1, index), name.substring(index + 1));
                    // If the prefix form is rejected, the separator scan below still runs on the
                    // whole name, leading bracket included.
                    if (title != null) return title;
                }
            }

            // The scan stops two characters before the end so that index + 1 is always valid and
            // something can follow the separator; it also stops at index 25 at the latest.
            int end = Math.min(name.length() - 2, 25);
            int imin = 1;
            if (1 <= end) {
                while (true) {
                    int index = imin;
                    imin = index + 1;

                    // Example: in "News: Today" the colon at 4 gives "News", while in "Live 12:30
                    // show" the colon sits between digits and is passed over. A dash counts only
                    // with a space on each side, so "Jean-Luc" is not split.
                    char c = name.charAt(index);
                    // a colon between two digits is a time, not a separator
                    if (isSeparatorChar(c) || c == '•'
                            || (c == ':'
                            && (!Character.isDigit(name.charAt(index - 1))
                            || !Character.isDigit(name.charAt(index + 1))))
                            || ((c == '-' || c == '–' || c == '—')
                            && name.charAt(index - 1) == ' '
                            && name.charAt(index + 1) == ' ')) {
                        // The first separator found ends the search even when pickTitle rejects
                        // it, and in that case the trailing-bracket check is not reached.
                        String title = pickTitle(name.substring(0, index), name.substring(index + 1));
                        return title;
                    }
                    if (index == end) break;
                }
            }

            // Example: in "Movie Night [HD]" the last '[' is at 12, so the bracketed text becomes
            // the title candidate and "Movie Night " the remainder.
            if (StringUtils.endsWith(name, ']')) {
                separator = name;
                int index = StringUtils.lastIndexOf(separator, '[', 0, 6);
                if (index > 0) {
                    String title = pickTitle(CompositeCallback.trimSuffix(1, index + 1, name), name.substring(0, index));
                    return title;
                }
            }
        }
        return null;
    }

    public static boolean isSeparatorChar(char c) {
        return c == '|' || c == '┃' || c == '│' || c == '▎' || c == '▌' || c == '❘' || c == '｜';
    }

    public static String pickTitle(String title, String program) {
        // The trimmed title must have 1 to 24 characters and the remainder must not be blank; a
        // title made only of punctuation, such as "--", is rejected by the loop below.
        if ((StringUtils.trim(title)).length() <= 0 || StringUtils.trim(title).length() > 24 || StringUtils.isBlank(program)) return null;
        String titlePattern = StringUtils.trim(title).toString();

        for (int i = 0; i < titlePattern.length(); i++) {
            if (Character.isLetterOrDigit(titlePattern.charAt(i))) return titlePattern;
        }
        return null;
    }

    /**
     * titleOverride entries take precedence over parsing and are kept even when only one stream
     * has them.
     */
    public static NameIndex buildNameIndex(Collection<String> streams, Function1 titleSelector, Map<String, String> titleOverride) {
        String title;
        String titleKey;
        HashMap display = new HashMap();
        HashMap pass1 = new HashMap(streams.size());
        HashMap keyCount = new HashMap();

        for (String stream : streams) {
            title = titleOverride.get(stream);
            if (title == null) {
                title = parseTitle((String) titleSelector.invoke(stream));
                if (title == null) {
                    continue;
                }
            }
            // Keys are trimmed and upper-cased with Locale.ROOT, so "News" and "NEWS " count as
            // one title; the display text is the first spelling seen.
            if ((titleKey = StringUtils.trim(title).toString().toUpperCase(Locale.ROOT)).length() == 0) continue;
            pass1.put(stream, titleKey);
            Integer count = (Integer) keyCount.get(titleKey);
            if (count == null) {
                count = 0;
            }
            int c = count + 1;
            keyCount.put(titleKey, c);
            if (!display.containsKey(titleKey)) {
                display.put(titleKey, StringUtils.trim(title).toString());
            }
        }

        // a parsed title counts only when at least two streams share it
        HashMap keyByStream = new HashMap(streams.size());
        // Here titleKey holds the stream and k its key. Example: titles News, news and Sport on
        // three streams give NEWS a count of 2, kept for both streams, and SPORT a count of 1,
        // dropped unless that stream has an override.
        for (Map.Entry entry : (Set<Map.Entry>) pass1.entrySet()) {
            titleKey = (String) entry.getKey();
            String k = (String) entry.getValue();
            if (!titleOverride.containsKey(titleKey)) {
                Integer countBox = (Integer) keyCount.get(k);
                if ((countBox != null ? countBox : 0) < 2) continue;
            }
            keyByStream.put(titleKey, k);
        }

        HashMap pass2 = new HashMap();
        HashMap prefixCount = new HashMap();
        for (String stream : streams) {
            // Only streams without a key yet, including those whose parsed title was dropped
            // above, are tried by their first word.
            if (keyByStream.containsKey(stream)) continue;
            int spaceIndex = StringUtils.indexOf(titleKey = stripInvisible((String) titleSelector.invoke(stream)), ' ', 0, 6);

            // The first space must sit at index 2 to 24, so the word has 2 to 24 characters, and
            // it must be only letters and digits; for example, "Kids Channel" gives "Kids".
            if (!((2 <= spaceIndex && spaceIndex < 25) ? false : true)) {
                String trimmed = titleKey.substring(0, spaceIndex);
                String str = trimmed;
                for (int i = 0; i < trimmed.length(); i++) {
                    if (!Character.isLetterOrDigit(trimmed.charAt(i))) {
                        str = null;
                        break;
                    }
                }
                if (str != null) {
                    String titleKey1 = StringUtils.trim(str).toString().toUpperCase(Locale.ROOT);
                    pass2.put(stream, titleKey1);
                    Integer prefixBox = (Integer) prefixCount.get(titleKey1);
                    int c = ((prefixBox != null ? prefixBox : 0) + 1);
                    prefixCount.put(titleKey1, c);
                    if (!display.containsKey(titleKey1)) {
                        display.put(titleKey1, str);
                    }
                }
            }
        }

        // a first word counts when it matches a known title or at least three streams share it
        HashSet usedKeys = CollectionUtils.toHashSet((Iterable) keyByStream.values());
        // usedKeys holds only first-pass keys. Example: three streams starting with "Kids" give
        // KIDS a count of 3 and are all kept, while a single "Kids" stream is kept only if KIDS is
        // already a first-pass key.
        for (Map.Entry entry : (Set<Map.Entry>) pass2.entrySet()) {
            titleKey = (String) entry.getKey();
            String titleKey1 = (String) entry.getValue();
            if (!usedKeys.contains(titleKey1)) {
                int c;
                Integer prefixBox = (Integer) prefixCount.get(titleKey1);
                if (prefixBox == null) {
                    c = 0;
                } else {
                    c = prefixBox;
                }
                if (c < 3) continue;
            }
            keyByStream.put(titleKey, titleKey1);
        }

        // Only keys that some stream ended up with get a display entry, so display names from
        // dropped titles and words are left out.
        HashSet finalKeys = CollectionUtils.toHashSet((Iterable) keyByStream.values());
        LinkedHashMap displayMap = new LinkedHashMap();

        for (Map.Entry entry : (Set<Map.Entry>) display.entrySet()) {
            String k = (String) entry.getKey();
            if (finalKeys.contains(k)) {
                displayMap.put(entry.getKey(), entry.getValue());
            }
        }

        return new NameIndex(keyByStream, displayMap);
    }

}
