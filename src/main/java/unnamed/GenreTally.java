package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * The genre and tag fields of a catalog item's index record (CacheIndexWriter): each of the first
 * max names is stored as the hash of its lower-case text, genres as is and tags bit-inverted so the
 * two never meet; vc counts the fields written so far.
 */
public final class GenreTally {

    private GenreTally() {
    }

    public static void tally(int[] counts, Counter2 vc, List<String> names, int max, boolean tags) {
        int taken = 0;
        for (String name : names) {
            if (taken == max || vc.value == counts.length) {
                return;
            }
            int hash = name.toLowerCase(Locale.ROOT).hashCode();
            counts[vc.value++] = tags ? ~hash : hash;
            taken++;
        }
    }
}
