package unnamed;

import java.util.regex.Matcher;

import kotlin.text.CharsKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Title manipulation and matching for movies and shows. Works directly
 * with string type fields to avoid unnecessary object allocations.
 */
public final class MediaTitles {

    // Trailing (...) or [...] suffix.
    public static final RegexPattern bracketSuffixPattern =
            new RegexPattern("\\s*[(\\[]([^()\\[\\]]*)[)\\]]$");

    // Year detection (4-digit number).
    public static final RegexPattern yearPattern =
            new RegexPattern("\\d{4}");

    /**
     * Deduplicates items by a key of the normalized title, a group part for
     * shows and a "\u0001" marker for everything else.
     *
     * An item is kept when its year id is new for its key. A year id of 0
     * matches any other year id.
     */
    public static ArrayList dedupeByKey(List list) {
        HashMap seen = new HashMap(
                list.size() * 2);
        ArrayList result = new ArrayList(
                list.size());

        for (ChapterNode item : (List<ChapterNode>) list) {
            String key = normalizeTitle(item.metadata.prefix);
            String groupPart = "";
            if (item.kind == EntryKind.Show
                    && !item.metadata.isStandalone()) {
                groupPart = Strings2.concat(
                        "\u0000",
                        item.metadata.groupKey(),
                        item.metadata.groupLabel);
            }
            key = StringConcatKt.concat(
                    key, groupPart, item.kind == EntryKind.Show
                            ? "" : "\u0001");

            int yearId = item.metadata.yearId;

            Object existing = seen.get(key);
            if (existing == null) {
                seen.put(key, yearId);
                result.add(item);
            } else if (existing instanceof Integer) {
                if (!existing.equals(yearId)
                        && !existing.equals(0) && yearId != 0) {
                    seen.put(key, Checks.mutableListOf(
                            new Integer[]{(Integer) existing, yearId}));
                    result.add(item);
                }
            } else {
                ArrayList ids =
                        (ArrayList) existing;
                if (yearId != 0 && !ids.contains(yearId)
                        && !ids.contains(0)) {
                    ids.add(yearId);
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Converts a content category to a {@link VodMediaType}.
     */
    public static VodMediaType toMediaType(ContentCategory type) {
        switch (type.ordinal()) {
            case 0:  return VodMediaType.Movies;
            case 1:
            case 2:
            case 3:  return VodMediaType.Series;
            case 4:  return VodMediaType.Folders;
            default: Strings.unreachable(); return null;
        }
    }

    // ===== UTILITIES =====

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\n' || c == '\t'
                || c == '\r' || c == '\u000B' || c == '\f';
    }

    // ===== TITLE NORMALIZATION =====

    /**
     * Normalizes a title for matching:
     * - lowercase
     * - collapse whitespace to single spaces
     * - strip leading/trailing whitespace
     */
    public static String normalizeTitle(String title) {
        int start = 0;
        int end = title.length();

        // Strip leading whitespace.
        while (start < end && CharsKt.isWhitespace(title.charAt(start))) start++;
        // Strip trailing whitespace.
        while (end > start && CharsKt.isWhitespace(title.charAt(end - 1))) end--;

        // Detect whitespace to collapse and upper case.
        boolean needsWhitespaceCollapse = false;
        boolean hasUpperCase = false;
        for (int i = start; i < end; i++) {
            char c = title.charAt(i);
            if (c < 128) {
                if ('A' <= c && c < '[') {
                    hasUpperCase = true;
                } else if (c != ' ' && isWhitespace(c)) {
                    needsWhitespaceCollapse = true;
                } else if (c == ' ' && isWhitespace(title.charAt(i + 1))) {
                    needsWhitespaceCollapse = true;
                }
            } else if ('\uD800' <= c && c < '\uE000') {
                hasUpperCase = true;
            } else if (Character.toLowerCase(c) != c) {
                hasUpperCase = true;
            }
        }

        if (!needsWhitespaceCollapse) {
            String trimmed = title;
            if (start != 0 || end != title.length()) {
                trimmed = title.substring(start, end);
            }
            if (hasUpperCase) {
                return trimmed.toLowerCase(Locale.ROOT);
            }
            return trimmed;
        }

        StringBuilder result = new StringBuilder(end - start);
        boolean prependSpace = false;
        while (start < end) {
            char c = title.charAt(start++);
            if (isWhitespace(c)) {
                prependSpace = true;
                continue;
            }
            if (prependSpace) {
                result.append(' ');
            }
            result.append(c);
            prependSpace = false;
        }

        String finalResult = result.toString();
        if (hasUpperCase) {
            return finalResult.toLowerCase(Locale.ROOT);
        }
        return finalResult;
    }

    /**
     * FNV-1a 64-bit hash of a normalized title.
     * Operates directly on chars without allocating an intermediate string.
     */
    public static long titleHash(String title) {
        long hash = -3750763034362895579L; // 0xCBF29CE484222325
        int start = 0;
        int end = title.length();

        // Strip leading whitespace.
        while (start < end && CharsKt.isWhitespace(title.charAt(start))) start++;
        // Strip trailing whitespace.
        while (end > start && CharsKt.isWhitespace(title.charAt(end - 1))) end--;

        boolean prependSpace = false;
        while (start < end) {
            char c = title.charAt(start++);
            // U+0130, U+03A3 and surrogates need the full lowercase conversion.
            if (c == 304 || c == 931 || ('\uD800' <= c && c < '\uE000')) {
                // Fallback to fully normalized string for edge cases.
                long normalizedHash = -3750763034362895579L;
                String normalized = normalizeTitle(title);
                for (int i = 0, len = normalized.length(); i < len; i++) {
                    normalizedHash = (normalizedHash ^ normalized.charAt(i)) * 1099511628211L;
                }
                return normalizedHash;
            }
            if (isWhitespace(c)) {
                prependSpace = true;
                continue;
            }
            if (prependSpace) {
                hash = (hash ^ ' ') * 1099511628211L;
                prependSpace = false;
            }
            if (c < 128) {
                if (65 <= c && c < 91) {
                    c += ' ';
                }
            } else {
                c = Character.toLowerCase(c);
            }
            hash = (hash ^ c) * 1099511628211L;
        }
        return hash;
    }

    // ===== CHANNEL SORTING =====

    /**
     * Sorts items with the title comparator for the given search query.
     */
    public static List<ChapterNode> sortByTitle(
            final String searchQuery,
            ArrayList<ChapterNode> items) {
        if (items.size() < 2) return items;

        ComparatorAdapter comparator =
                new ComparatorAdapter(new LambdaDispatch(9,
                        new ChannelSortComparator(searchQuery)));

        TreeSet<IndexedItem> sorted = new TreeSet<>(comparator);
        int index = 0;
        for (ChapterNode item : items) {
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            sorted.add(new IndexedItem(index, item));
            index++;
        }

        List<ChapterNode> result = new ArrayList<>(CollectionUtils.sizeOrDefault(sorted, 10));
        for (IndexedItem indexed : sorted) {
            result.add(indexed.item);
        }
        return result;
    }

    static final class IndexedItem {
        final ChapterNode item;
        @SuppressWarnings("unused")
        final int index;
        IndexedItem(int index, ChapterNode item) {
            this.index = index;
            this.item = item;
        }
    }

    /**
     * Finds the best match among library search results:
     * 1. A result equal to the query.
     * 2. A result whose name equals the given title.
     * 3. A provider result.
     * 4. Fallback to first result.
     */
    public static TitleMatch findMatch(
            List<TitleMatch> results, TitleMatch query,
            String strippedTitle) {
        TitleMatch equalResult = null;
        for (TitleMatch result : results) {
            if (Equality.areEqual(result, query)) {
                equalResult = result;
                break;
            }
        }
        if (equalResult != null) {
            return equalResult;
        }

        TitleMatch byName = null;
        for (TitleMatch result : results) {
            if (Equality.areEqual(result.name, strippedTitle)) {
                byName = result;
                break;
            }
        }
        if (byName != null) {
            return byName;
        }

        TitleMatch firstProvider = null;
        for (TitleMatch result : results) {
            if (result.type == VodMediaType.Provider) {
                firstProvider = result;
                break;
            }
        }
        if (firstProvider != null) {
            return firstProvider;
        }

        return CollectionUtils.first(results);
    }

    /**
     * Strips trailing bracketed suffixes from the normalized title. Stops at
     * a suffix whose content the year pattern matches or that starts the title.
     */
    public static String stripTrailingBrackets(String title) {
        String result = normalizeTitle(title);
        int len = result.length();

        while (len > 0) {
            char lastChar = result.charAt(result.length() - 1);
            if (lastChar != ')' && lastChar != ']') break;

            Matcher match =
                    bracketSuffixPattern.nativePattern.matcher(result);
            if (!match.find()) break;

            String content = StringUtils.trim(
                    match.group(1)).toString();
            if (yearPattern.matches(content)) break;
            if (match.start() == 0) break;

            result = result.substring(0,
                    match.start());
            len = result.length();
        }

        return result;
    }
}
