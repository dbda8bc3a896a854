package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 11: keeps a channel unless its name starts with one of the prefixes ("word ") or ends with
 * one of the suffixes (" word") of the excluded-words setting, ignoring case.
 */
public final class AffixFilter implements Function1 {
    public final List<String> prefixes;
    public final List<String> suffixes;
    public final int kind;

    public AffixFilter(List prefixes, List suffixes, int kind) {
        this.prefixes = prefixes;
        this.suffixes = suffixes;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        String name = ((Channel2) item).name;
        for (String prefix : this.prefixes) {
            if (StringAffixes.startsWith(name, prefix, true)) {
                return false;
            }
        }
        for (String suffix : this.suffixes) {
            if (StringAffixes.endsWith(name, suffix, true)) {
                return false;
            }
        }
        return true;
    }
}
