/*
 * Filters EpgProgram values for a search: it adds a program to the shared results when the search
 * query occurs in the program's prefix. It returns 2 once the session counter no longer equals the
 * generation captured at construction, or once the results hold 100 entries. Otherwise it returns
 * 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeywordCollector implements Function1 {
    public final int $generation;
    public final SynchronizedArrayList $results;
    public final String $searchQuery;

    public KeywordCollector(int i, SynchronizedArrayList m, String str) {
        this.$generation = i;
        this.$results = m;
        this.$searchQuery = str;
    }

    @Override
    public final Object invoke(Object p0) {
        int result;
        EpgProgram epgProgram = (EpgProgram) p0;
        if (this.$generation != Analytics3.sessionCounter.get()) {
            result = 2;
        } else if (this.$results.cachedSize >= 100) {
            result = 2;
        } else {
            // The match is tested even when nothing is added, and the result is 1 in both cases.
            if (StringUtils.contains(epgProgram.prefix, this.$searchQuery, true)) {
                this.$results.add(epgProgram);
            }
            result = 1;
        }
        return result;
    }
}
