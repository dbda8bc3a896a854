/*
 * Builds the per-source lookups that RecommendationRanker.scoreItem compares each item against,
 * from one query. These are the positions of the query's genre and category in the source's name
 * arrays, its decade bucket, hashes of its extra strings, and a bitmask of the source's terms it
 * names. Name arrays differ from source to source, so callers build a new instance for every
 * source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class QueryFeatures {
    public final int primaryIndex;
    public final int secondaryIndex;
    public final int bucket;
    public final int[] hashes;
    public final boolean flag;
    public final long mask;

    /**
     * Every lookup first normalizes the query string with MediaTitles.normalizeTitle and only then
     * searches the source's arrays.
     */
    public QueryFeatures(ItemList cat, QueryInput sp) {
        int primary = -1;
        if (sp.genreName != null) {
            String norm = MediaTitles.normalizeTitle(sp.genreName);
            primary = ArrayUtils.indexOf(cat.genres, norm);
        }
        this.primaryIndex = primary;
        int secondary = -1;
        if (sp.categoryName != null) {
            String norm = MediaTitles.normalizeTitle(sp.categoryName);
            secondary = ArrayUtils.indexOf(cat.categories, norm);
        }
        this.secondaryIndex = secondary;
        this.bucket = RecommendationRanker.bucketIndex(sp.year);
        // A source without tag data gets an empty hash list. scoreItem tests its length before it
        // calls cat.tags.countMatches, so null tags are never reached.
        if (cat.tags == null) {
            this.hashes = new int[0];
        } else {
            ArrayList<Integer> hashedVec = new ArrayList<>();
            for (Object extra : sp.extras) {
                String norm = MediaTitles.normalizeTitle((String) extra);
                int hv;
                if (norm.length() == 0) {
                    hv = 0;
                } else {
                    // 64-bit FNV-1a folded to a positive non-zero int.
                    long h = -3750763034362895579L;
                    for (int k = 0; k < norm.length(); k++) {
                        h = (h ^ norm.charAt(k)) * 1099511628211L;
                    }
                    hv = 0x7fffffff & (int) (h >>> 31 ^ h);
                    // Zero is kept for empty strings, which the loop below drops, so a real hash
                    // that folds to 0 becomes 1.
                    if (hv == 0) {
                        hv = 1;
                    }
                }
                hashedVec.add(hv);
            }
            ArrayList validHashes;
            validHashes = new ArrayList();
            for (Integer hv : hashedVec) {
                if (hv != 0) validHashes.add(hv);
            }
            // Duplicates are removed, so an extra string repeated in the query yields one hash.
            this.hashes = CollectionUtils.toIntArray((Collection<Integer>) CollectionUtils.distinct((ArrayList<Integer>) validHashes));
        }
        this.flag = sp.flag;
        long match = 0;
        for (String tag : sp.tags) {
            int idx = ArrayUtils.indexOf(cat.terms, MediaTitles.normalizeTitle(tag));
            // Bit idx stands for term idx of cat.terms. For example, tags matching terms 0 and 3
            // give mask 0b1001 = 9.
            if (idx >= 0) match |= (1L << idx);
        }
        this.mask = match;
    }
}
