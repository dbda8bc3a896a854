package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5: the DidlParser callback that collects every parsed entry (DidlParser.ParsedEntry) into
 * the list. Any other kind is not in this copy.
 */
public final class DidlCollector implements Function1 {
    public final int kind;
    public final List entries;

    public DidlCollector(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 5) {
            this.entries.add(obj);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
