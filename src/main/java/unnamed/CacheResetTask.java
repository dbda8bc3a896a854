package unnamed;

import kotlin.Unit;

/** Kind 19 (CategoryManager.clearCache, run in the background): builds the VOD home rows again. */
public final class CacheResetTask implements Function0 {
    public final int kind;

    public CacheResetTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 19) {
            throw new IllegalStateException("kind " + this.kind);
        }
        CategoryManager.requestRebuild(true, false);
        return Unit.INSTANCE;
    }
}
