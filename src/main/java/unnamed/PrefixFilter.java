package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Accepts the strings that start with the prefix: cache keys as they are (kind 0), names of a
 * letter search (the title of its title-item pair) ignoring case (kind 1).
 */
public final class PrefixFilter implements Function1 {
    public final String prefix;
    public final int kind;

    public PrefixFilter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) (this.kind == 1 ? ((kotlin.Pair) value).getFirst() : value);
        if (this.kind == 0) {
            return text.startsWith(this.prefix);
        }
        return text.regionMatches(true, 0, this.prefix, 0, this.prefix.length());
    }
}
