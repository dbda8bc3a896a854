package unnamed;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of MediaSourceBuilder.lazyLogger (kind 17): the file extensions of MPEG transport
 * streams, which UriFormatDetector plays as "ts".
 */
public final class StaticSupplier implements Function0 {
    public final int kind;

    public StaticSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HashSet<String> extensions = new HashSet<>();
        extensions.add("ts");
        extensions.add("mts");
        extensions.add("m2ts");
        extensions.add("m2t");
        extensions.add("tp");
        extensions.add("trp");
        return extensions;
    }
}
