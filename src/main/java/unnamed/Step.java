package unnamed;

import kotlin.jvm.functions.Function1;

/** Key filters of the cache store scan (CacheManager2.scan); the kind picks the keys. */
public final class Step implements Function1<String, Boolean> {
    public final int kind;

    public Step(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(String key) {
        switch (this.kind) {
            case 6:
                // The stored programme days of EpgRecordStore, "epgd/channelId/day".
                return key.startsWith("epgd/");
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
