package unnamed;

import kotlin.Unit;

/** Compacts one shard of the disk cache store (kind 0, posted after a write leaves it sparse). */
public final class ShardCompactTask implements Function0<Unit> {
    public final int shard;
    public final int kind;
    public final DiskCacheStore store;

    public ShardCompactTask(int shard, int kind, DiskCacheStore store) {
        this.shard = shard;
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Unit invoke() {
        this.store.compactShard(this.shard);
        return Unit.INSTANCE;
    }
}
