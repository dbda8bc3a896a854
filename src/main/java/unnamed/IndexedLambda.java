package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument callbacks told apart by kind. 17: the subtitle shift picker's change sets the
 * subtitle source's offset (ms). 8 is handed to the search results list, which does not call it.
 */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind) {
        this(kind, null);
    }

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 17:
                ((SubtitleSource) this.target).offset = ((Number) value).longValue();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
