package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Which settings an export writes: every registered one, or with strict set only those that are
 * not read-only.
 */
public final class ExportPredicate implements Function1<CacheKeyInfo, Boolean> {
    public final boolean strict;

    public ExportPredicate(boolean strict) {
        this.strict = strict;
    }

    @Override
    public final Boolean invoke(CacheKeyInfo info) {
        return !this.strict || !info.readOnly;
    }
}
