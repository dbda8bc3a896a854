/*
 * Orders ChapterNode items by a mode string chosen at construction, breaking ties by name and then
 * year.
 */
package unnamed;

import java.util.Comparator;

public final class ChannelSortComparator implements Comparator {
    public final String sortKey;

    public ChannelSortComparator(String sortKey) {
        super();
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object o, Object o1) {
        ChapterNode first = (ChapterNode) o;
        ChapterNode second = (ChapterNode) o1;
        String sortKey = this.sortKey;
        int result = -1;
        // Each mode sets result; an unknown key leaves 0, so only the tie-breaks below order the
        // items.
        switch (sortKey) {
            case "cba":
                // Negating the natural comparison sorts prefixes in reverse, the opposite of the
                // tie-break.
                result = -MixedKeyComparator.compareNatural(first.metadata.prefix, second.metadata.prefix);
                break;
            case "upl":
                // Arguments are passed second first, reversing the order used for the tie-breaks.
                result = ObjectUtils.compare(second.metadata.reserved, first.metadata.reserved);
                break;
            case "prov": {
                // Entries without a provider offset go last.
                int offset = first.offset;
                if (offset == 0 && second.offset == 0) {
                    result = 0;
                    break;
                }
                if (offset == 0) {
                    result = 1;
                    break;
                }
                int otherOffset = second.offset;
                if (otherOffset == 0) {
                    // Breaking here keeps the initial -1, so an item with an offset goes before
                    // one without.
                    break;
                }
                result = ObjectUtils.compare(offset, otherOffset);
                break;
            }
            case "rate":
                // Higher ratings come first.
                result = Double.compare(second.metadata.ratingValue, first.metadata.ratingValue);
                break;
            case "year": {
                // Entries without a release year go last.
                int year = first.metadata.releaseYear;
                if (year == 0 && second.metadata.releaseYear == 0) {
                    result = 0;
                    break;
                }
                if (year == 0) {
                    result = 1;
                    break;
                }
                int otherYear = second.metadata.releaseYear;
                if (otherYear == 0) {
                    break;
                }
                // Passed second first, so a year of 2020 comes before 2018, while a year of 0 was
                // already sent to the end above.
                result = ObjectUtils.compare(otherYear, year);
                break;
            }
            default:
                result = 0;
                break;
        }

        // Ties fall back to name, then release year, except in provider order.
        if (result == 0 && !sortKey.equals("prov")) {
            result = MixedKeyComparator.compareNatural(first.metadata.prefix, second.metadata.prefix);
        }
        if (result == 0 && !sortKey.equals("prov")) {
            return ObjectUtils.compare(first.metadata.releaseYear, second.metadata.releaseYear);
        }
        return result;
    }
}
