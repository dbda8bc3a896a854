package unnamed;

import java.util.Set;

/**
 * The language codes for which the settings migration 1070501 -> 1070502 (CacheFilesCollector)
 * stores preference "141" with a 30-day expiry. The codes are lost in this copy, so the first
 * read of the class throws.
 */
public final class LanguageList {
    public static final Set<String> codes = lost();

    private LanguageList() {
    }

    private static Set<String> lost() {
        throw new IllegalStateException("LanguageList.codes is lost in this copy");
    }
}
