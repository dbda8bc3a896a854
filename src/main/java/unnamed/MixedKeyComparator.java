package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * Compares items by a key chosen by the mode.
 *
 * Mode 0 compares [String]s using a natural ordering, ex: Doc 2 comes before Doc 100,
 * when both contain a digit from 1 to 9; otherwise it uses [compareToIgnoreCase].
 */
public final class MixedKeyComparator implements Comparator {

    public final int mode;

    public MixedKeyComparator(int mode) {
        this.mode = mode;
    }

    public static char charAtOrNull(int index, String str) {
        if (index >= str.length()) {
            return '\u0000';
        }
        return Character.toLowerCase(str.charAt(index));
    }

    public static int compareNatural(String str1, String str2) {
        for (int i = 0; i < str1.length(); i++) {
            char first = str1.charAt(i);
            if (first >= '1' && first <= '9') {
                for (int j = 0; j < str2.length(); j++) {
                    char second = str2.charAt(j);
                    if (second >= '1' && second <= '9') {
                        int p1 = 0;
                        int p2 = 0;

                        while (true) {
                            char c1 = charAtOrNull(p1, str1);
                            char c2 = charAtOrNull(p2, str2);

                            // Skip spaces and zeros, counting the zeros right before the next character.
                            int zeros1 = 0;
                            for (; Character.isSpaceChar(c1) || c1 == '0'; c1 = charAtOrNull(p1, str1)) {
                                if (c1 == '0') {
                                    zeros1++;
                                } else {
                                    zeros1 = 0;
                                }
                                p1++;
                            }

                            int zeros2 = 0;
                            for (; Character.isSpaceChar(c2) || c2 == '0'; c2 = charAtOrNull(p2, str2)) {
                                if (c2 == '0') {
                                    zeros2++;
                                } else {
                                    zeros2 = 0;
                                }
                                p2++;
                            }

                            // Compare both numbers: the longer one wins, else the first differing digit.
                            if (Character.isDigit(c1) && Character.isDigit(c2)) {
                                int ip1 = p1;
                                int ip2 = p2;
                                int compareVal = 0;

                                while (true) {
                                    char n1 = charAtOrNull(ip1, str1);
                                    char n2 = charAtOrNull(ip2, str2);

                                    if (isNumericChar(n1) || isNumericChar(n2)) {
                                        if (!isNumericChar(n1)) {
                                            compareVal = -1;
                                        } else if (!isNumericChar(n2)) {
                                            compareVal = 1;
                                        } else if (n1 != '\u0000' || n2 != '\u0000') {
                                            if (compareVal == 0) {
                                                if (n1 < n2) {
                                                    compareVal = -1;
                                                } else if (n1 > n2) {
                                                    compareVal = 1;
                                                }
                                            }
                                            ip1++;
                                            ip2++;
                                            continue;
                                        }
                                    }

                                    if (compareVal != 0) {
                                        return compareVal;
                                    }
                                    break;
                                }
                            }

                            if (c1 == '\u0000' && c2 == '\u0000') {
                                int zeroDiff = zeros1 - zeros2;
                                if (zeroDiff != 0) {
                                    return zeroDiff;
                                }
                                if (str1.length() == str2.length()) {
                                    return str1.compareToIgnoreCase(str2);
                                }
                                return str1.length() - str2.length();
                            }

                            // plain character comparison.
                            if (c1 < c2) {
                                return -1;
                            }
                            if (c1 > c2) {
                                return 1;
                            }

                            p1++;
                            p2++;
                        }
                    }
                }

                // fall back comparison.
                return str1.compareToIgnoreCase(str2);
            }
        }

        // fall back comparison.
        return str1.compareToIgnoreCase(str2);
    }

    public static boolean isNumericChar(char c) {
        return Character.isDigit(c) || c == '.' || c == ',';
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0: return compareNatural((String) first, (String) second);

            case 1: {
                String firstKey = (String) ((Pair3) first).second;
                String firstLower = firstKey.length() != 0 ? firstKey.toLowerCase(Locale.ROOT) : firstKey;
                String secondKey = (String) ((Pair3) second).second;
                return ComparableUtils.compareValues(firstLower, secondKey.length() != 0 ? secondKey.toLowerCase(Locale.ROOT) : secondKey);
            }

            case 2: return ComparableUtils.compareValues(((SortEntry) first).sortKey, ((SortEntry) second).sortKey);

            case 3: {
                Integer secondOrder = ((EntryKind) second).priority != null ? ((EntryKind) second).priority.intValue() : 0;
                Integer firstOrder = ((EntryKind) first).priority != null ? ((EntryKind) first).priority.intValue() : 0;

                return ComparableUtils.compareValues(secondOrder, firstOrder);
            }

            case 4: return ComparableUtils.compareValues(((String) ((MenuEntry) first).first).toLowerCase(Locale.ROOT), ((String) ((MenuEntry) second).first).toLowerCase(Locale.ROOT));

            case 5: return ComparableUtils.compareValues(((TrackInfoItem) second).rank, ((TrackInfoItem) first).rank);

            case 6: {
                DatedEntry firstEntry = (DatedEntry) first;
                Long firstTime = Dates.parseTime(firstEntry.date, firstEntry.time, 0);
                DatedEntry secondEntry = (DatedEntry) second;

                return ComparableUtils.compareValues(firstTime, Dates.parseTime(secondEntry.date, secondEntry.time, 0));
            }

            default: {
                return ComparableUtils.compareValues(((ChapterNode) first).metadata.extra, ((ChapterNode) second).metadata.extra);
            }
        }
    }
}
