/*
 * Helpers that normalise, compare, join and split lists of person names. titleCase fixes
 * capitalisation and feeds compareNames and joinNames. splitInto breaks a string on list
 * separators, drops parts without letters or digits and drops near-duplicates, and splitNames and
 * splitAll are entry points over it. countWordChars supports the rule for when a slash counts as a
 * separator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class NameUtils {

    /**
     * Tried in order at every space. The trailing empty string always matches with length zero, so
     * a plain space never splits, and regionMatches ignores case, so " AND " also splits.
     */
    public static final String[] AND_SEPARATORS = new String[]{" & ", " and ", ""};

    // A name that differs from its title-cased form wins; otherwise plain ordering decides
    public static boolean compareNames(String a, String b) {
        Locale locale = Locale.ROOT;
        // Example: "McDonald" differs from titleCase("mcdonald"), which is "Mcdonald", so it
        // counts as deliberately cased and is preferred over "Mcdonald".
        boolean aCased = !a.equals(titleCase(a.toLowerCase(locale)));
        if (aCased != !b.equals(titleCase(b.toLowerCase(locale)))) {
            return aCased;
        }
        return a.compareTo(b) < 0;
    }

    public static String joinNames(List<String> surname, List<String> names) {
        ArrayList<String> parts = new ArrayList<>();
        if (surname != null) {
            for (String name : surname) {
                // The stop-word test runs on the raw string before trimming, so a stop word with
                // surrounding spaces is not filtered.
                if (!((Set) StopWordsHolder.stopWords.getValue()).contains(name)) {
                    String cleaned = StringUtils2.nullIfBlank(name);
                    if (cleaned != null) {
                        // Surname parts are title-cased, while given names are kept as written.
                        parts.add(titleCase(cleaned));
                    }
                }
            }
        }

        if (names != null) {
            for (String name : names) {
                if (!((Set) StopWordsHolder.stopWords.getValue()).contains(name)) {
                    String cleaned = StringUtils2.nullIfBlank(name);
                    if (cleaned != null) {
                        parts.add(cleaned);
                    }
                }
            }
        }

        // Returns null, not an empty string, when every entry was null, blank or a stop word;
        // otherwise the parts are joined with ", ".
        if (parts.isEmpty()) {
            return null;
        }
        return CollectionUtils.joinToString((Iterable) parts, ", ", (CharSequence) null, (CharSequence) null, (Function1) null, 62);
    }

    public static String titleCase(String text) {
        String value = StringUtils.trim((CharSequence) text).toString();
        int len = value.length();
        // Set from the first letter found: true for Latin script, false for any other script, and
        // null if the text has no letters.
        Boolean langDetected = null;
        boolean hasUpper = false;
        boolean hasLower = false;

        for (int i = 0; i < len; ++i) {
            char c = value.charAt(i);
            if (Character.isUpperCase(c)) {
                hasUpper = true;
            } else if (Character.isLowerCase(c)) {
                hasLower = true;
            }

            if (langDetected == null && Character.isLetter(c)) {
                langDetected = Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN;
            }
        }

        if (hasUpper && hasLower) {
            // Mixed-case text is taken as already correct and returned trimmed but otherwise
            // unchanged.
            return value;
        } else {
            if (hasUpper) {
                value = value.toLowerCase(Locale.ROOT);
            }

            StringBuilder sb = new StringBuilder(value.length());
            boolean newWord = true;
            boolean firstLetter = true;
            int length = value.length();

            for (int i = 0; i < length; ++i) {
                char c = value.charAt(i);
                // Latin text capitalises every word, while other scripts capitalise only the first
                // letter of the whole string. Example: "JOHN O'NEIL-SMITH" is lowercased and
                // becomes "John O'neil-Smith".
                if (newWord && Character.isLetter(c) && (firstLetter || ObjectUtils.areEqual(langDetected, Boolean.TRUE))) {
                    sb.append(Character.toTitleCase(c));
                    firstLetter = false;
                } else {
                    if (Character.isLetter(c)) {
                        firstLetter = false;
                    }

                    sb.append(c);
                }

                // Any character other than a letter, digit or apostrophe starts a new word, so a
                // hyphen does and an apostrophe does not.
                newWord = !Character.isLetterOrDigit(c) && c != '\'';
            }

            return sb.toString();
        }
    }

    /**
     * A null input gives an empty list, never null.
     */
    public static ArrayList splitNames(String names) {
        ArrayList parts = new ArrayList(2);
        if (names != null) {
            splitInto(names, parts);
        }

        return parts;
    }

    /**
     * Returns null both for null or empty input and when no name survives splitting.
     */
    public static ArrayList splitAll(List<String> names) {
        if (names != null && !names.isEmpty()) {
            ArrayList parts = new ArrayList(names.size() + 1);
            for (String name : names) {
                splitInto(name, parts);
            }

            if (!parts.isEmpty()) {
                return parts;
            }
        }

        return null;
    }

    public static void splitInto(String text, ArrayList<String> parts) {
        int len = text.length();
        int start = 0;
        int current = 0;

        // Running to len inclusive lets the end of the text act as a final separator of length
        // one, which flushes the last part and ends the loop.
        while (start <= len) {
            int separatorLen;
            if (start != len) {
                char ch = text.charAt(start);
                if (ch == ' ') {
                    separatorLen = 0;
                    for (int k = 0; k < 3; ++k) {
                        String separator = AND_SEPARATORS[k];
                        if (text.regionMatches(true, start, separator, 0, separator.length())) {
                            separatorLen = separator.length();
                            break;
                        }
                    }
                } else if (ch == ',' || ch == ';' || ch == '|') {
                    separatorLen = 1;
                } else if (ch == '/'
                        && countWordChars(start, -1, text) > 2 && countWordChars(start + 1, 1, text) > 2) {
                    // a slash only separates when both sides hold longer words
                    separatorLen = 1;
                } else {
                    separatorLen = 0;
                }
            } else {
                separatorLen = 1;
            }

            if (separatorLen > 0) {
                String part = StringUtils.trim(text.substring(current, start)).toString();

                boolean hasLetter = false;
                for (int i = 0; i < part.length(); ++i) {
                    if (Character.isLetterOrDigit(part.charAt(i))) {
                        hasLetter = true;
                        break;
                    }
                }

                // Fragments made only of punctuation or spaces are dropped.
                if (hasLetter) {
                    boolean isDuplicate = false;
                    int size = parts.size();

                    for (int i = 0; i < size; ++i) {
                        String it = (String) parts.get(i);
                        // A part is dropped when StringAffixes.matches holds for it against any
                        // part already in the list, including parts from earlier calls on the same
                        // list.
                        if (StringAffixes.matches(it, part)) {
                            isDuplicate = true;
                            break;
                        }
                    }

                    if (!isDuplicate) {
                        parts.add(part);
                    }
                }

                start += separatorLen;
                current = start;
                continue;
            }

            ++start;
        }
    }

    /**
     * Counts the characters of the word next to index, looking backward from index minus one when
     * dir is negative and forward from index otherwise. Leading spaces are skipped, and the count
     * stops at a space (32), slash (47), comma (44) or the string's edge.
     */
    public static int countWordChars(int index, int dir, String str) {
        int first;
        if (dir < 0) {
            first = index - 1;
        } else {
            first = index;
        }

        int i = first;
        int count = 0;

        while (i >= 0 && i < str.length() && str.charAt(i) == ' ') {
            i += dir;
        }

        while (i >= 0 && i < str.length()
                && str.charAt(i) != 32
                && str.charAt(i) != 47
                && str.charAt(i) != 44) {
            ++count;
            i += dir;
        }

        return count;
    }
}
