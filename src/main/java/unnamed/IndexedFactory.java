package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Factories merged into one class, chosen by kind: 19 makes the per-thread EntryCache of
 * PageFetchScheduler. Kind 79 (the "invert selection" menu entry's factory) is not held by
 * this version.
 */
public final class IndexedFactory implements Function0 {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                return new EntryCache(0);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
