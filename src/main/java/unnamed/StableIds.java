/*
 * Derives a string id for a ChapterNode from the first usable source: its key as is, its sortOrder
 * in decimal, or a base-36 hash of altTitle, description or the joined metadata fields.
 */
package unnamed;

public final class StableIds {
    // 64-bit FNV-1a hash of the string, written in base 36
    public static String hashToBase36(String s) {
        long hash = 0xCBF29CE484222325L;
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            // Each UTF-16 char is mixed in whole rather than split into bytes.
            hash = ((long) s.charAt(i) ^ hash) * 0x100000001B3L;
        }
        // Clearing the sign bit keeps the base-36 text free of a minus sign.
        return Long.toString(0x7FFFFFFFFFFFFFFFL & hash, 36);
    }

    public static String idOf(ChapterNode node) {
        String value = node.key;
        if (value == null) {
            Integer sortOrder = node.sortOrder;
            if (sortOrder != null) {
                return "" + sortOrder;
            } else {
                String altTitle = node.altTitle;
                if (altTitle != null && altTitle.length() != 0) {
                    return "" + hashToBase36(node.altTitle);
                } else {
                    String desc = node.description;
                    if (desc != null && desc.length() != 0) {
                        return "" + hashToBase36(node.description);
                    } else {
                        EpgProgram prog = node.metadata;
                        // Null metadata fields appear as the text null in the joined key, while
                        // metadata itself must be non-null to reach this line.
                        String epgProgKey = prog.prefix + "|" + prog.season + "|" + prog.episode + "|" + prog.year + "|" + prog.subtitle;
                        return "" + hashToBase36(epgProgKey);
                    }
                }
            }
        } else {
            return value;
        }
    }
}
