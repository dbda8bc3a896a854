package unnamed;

import kotlin.Unit;

/**
 * Saves a config in the background. Kind 4 writes the followed archive channels (ConfigStore's
 * FollowConfig) into the config cache slot, where ConfigStore loads them from.
 */
public final class StoreTask implements Function0 {
    public final int kind;
    public final Object target;

    public StoreTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                AppCache.configCache.put(new CacheRecord(null, null, new CacheBlob(((FollowConfig) this.target).toBytes()), 7));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
