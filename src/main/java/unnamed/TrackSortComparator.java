/*
 * Orders ChapterNode entries through a chain of tie-breakers, each applied only while the earlier
 * ones return 0. Expandable nodes come first when SortOptions asks for it, then nodes with a
 * season. After that come kind priority, size hint and the user-chosen sortKey. The last
 * tie-breakers are prefix, number, disc, position, subtitle and year. The node passed to the
 * constructor is not stored.
 */
package unnamed;

import java.util.Comparator;

public final class TrackSortComparator implements Comparator {
    public final SortOptions sortOptions;
    public final String sortKey;

    public TrackSortComparator(ChapterNode node, SortOptions sortOptions, String sortKey) {
        this.sortOptions = sortOptions;
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object a, Object b) {
        ChapterNode l1 = (ChapterNode) a;
        ChapterNode l2 = (ChapterNode) b;
        boolean debug = AppFlags.debug;
        int result = 0;
        if (this.sortOptions.foldersFirst) {
            // Expandable before non-expandable; two expandable or two non-expandable nodes tie.
            result = (l1.isExpandable() && !l2.isExpandable()) ? -1 : (l1.isExpandable() || !l2.isExpandable()) ? 0 : 1;
        }
        if (result == 0) {
            // Nodes with a non-zero season sort before season 0; for example, seasons 2 vs 0 give
            // -1, 0 vs 3 give 1, and 2 vs 3 tie here.
            result = (l1.season == 0 || l2.season != 0) ? (l1.season != 0 || l2.season == 0) ? 0 : 1 : -1;
        }
        if (result == 0) {
            Integer rank1 = l1.kind.priority;
            // A missing priority counts as Integer.MAX_VALUE, so ranked kinds come first; when
            // both are missing, the step is skipped and the result stays 0.
            if (rank1 != null || l2.kind.priority != null) {
                int intValue1 = rank1 != null ? rank1.intValue() : Integer.MAX_VALUE;
                Integer rank2 = l2.kind.priority;
                result = ObjectUtils.compareInts(intValue1, rank2 != null ? rank2.intValue() : Integer.MAX_VALUE);
            }
        }
        if (result == 0) {
            int sizeHint1 = l1.sizeHint;
            // Size hint 1 sorts before 2, and every other value maps to Integer.MAX_VALUE, so all
            // such nodes tie at the end.
            int value1 = sizeHint1 == 1 ? 1 : sizeHint1 == 2 ? 2 : Integer.MAX_VALUE;
            int sizeHint2 = l2.sizeHint;
            result = ObjectUtils.compareInts(value1, sizeHint2 == 1 ? 1 : sizeHint2 == 2 ? 2 : Integer.MAX_VALUE);
        }
        if (result == 0) {
            String key = this.sortKey;
            // A null key or any unrecognised key leaves this step tied; abc and cba compare
            // prefixes naturally in ascending and descending order.
            if (key == null) {
                result = 0;
            } else {
                switch (key) {
                    case "abc":
                        result = MixedKeyComparator.compareNatural(l1.metadata.prefix, l2.metadata.prefix);
                        break;
                    case "cba":
                        result = MixedKeyComparator.compareNatural(l1.metadata.prefix, l2.metadata.prefix) * -1;
                        break;
                    case "rate":
                        // Multiplying by -1 puts the highest rating first; the same reversal makes
                        // upl descending.
                        result = Double.compare(l1.metadata.rating, l2.metadata.rating) * -1;
                        break;
                    case "upl":
                        result = ObjectUtils.compareInts(l1.metadata.reserved, l2.metadata.reserved) * -1;
                        break;
                    case "prov": {
                        // entries without a provider rank go last
                        int provider1 = l1.offset;
                        if (provider1 == 0 && l2.offset == 0) {
                            result = 0;
                        } else if (provider1 == 0) {
                            result = 1;
                        } else {
                            int provider2 = l2.offset;
                            if (provider2 == 0) {
                                result = -1;
                            } else {
                                result = ObjectUtils.compareInts(provider1, provider2);
                            }
                        }
                        break;
                    }
                    case "year": {
                        // newest first, entries without a year go last
                        int year1 = l1.metadata.year;
                        if (year1 == 0 && l2.metadata.year == 0) {
                            result = 0;
                        } else if (year1 == 0) {
                            result = 1;
                        } else {
                            int year2 = l2.metadata.year;
                            if (year2 == 0) {
                                result = -1;
                            } else {
                                // year2 - year1 puts later years first; for example, 2020 vs 2015
                                // gives -5, so the 2020 entry sorts ahead.
                                result = year2 - year1;
                            }
                        }
                        break;
                    }
                    default:
                        result = 0;
                        break;
                }
            }
        }
        if (result == 0) {
            // Case-insensitive prefix order also breaks ties left by the natural prefix comparison
            // of abc and cba.
            result = l1.metadata.prefix.compareToIgnoreCase(l2.metadata.prefix);
        }
        if (result == 0) {
            // number, disc and position are each compared ascending by subtraction.
            result = l1.metadata.number - l2.metadata.number;
        }
        if (result == 0) {
            result = l1.metadata.disc - l2.metadata.disc;
        }
        if (result == 0) {
            result = l1.metadata.position - l2.metadata.position;
        }
        if (result == 0) {
            String subtitle1 = l1.metadata.subtitle;
            if (subtitle1 == null) {
                // A null subtitle compares as the empty string, so it sorts before any non-empty
                // subtitle.
                subtitle1 = "";
            }
            String subtitle2 = l2.metadata.subtitle;
            result = subtitle1.compareToIgnoreCase(subtitle2 != null ? subtitle2 : "");
        }
        if (result == 0) {
            // The last tie-break is ascending year, the reverse of the year sort key.
            return l1.metadata.year - l2.metadata.year;
        }
        return result;
    }
}
