package unnamed;

import kotlin.Unit;

/**
 * Posted by the text cache (CachedContentLoader) after it wrote a downloaded text to its ".cc" file, by kind.
 * The body of kind 8 is not in this copy and nothing shows its work (a cache upkeep, by its name); it is on
 * every cached download's path, so it does nothing. Other kinds throw.
 */
public final class DiskCache2 implements Function0 {
    public final int kind;

    public DiskCache2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
