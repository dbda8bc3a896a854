package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads a packed array of longs (a cache manifest: the hashes of its blocks) into out. Nil reads
 * as no entries. kind 1 is the manifest reader SnapshotCache uses.
 */
public final class LongListReader implements Function1<ItemUnpacker, Unit> {
    public final int kind;
    public final List out;

    public LongListReader(int kind, List out) {
        this.kind = kind;
        this.out = out;
    }

    @Override
    public final Unit invoke(ItemUnpacker unpacker) {
        List<Long> hashes = unpacker.unpackItems(unpacker::readLong);
        if (hashes != null) {
            this.out.addAll(hashes);
        }
        return Unit.INSTANCE;
    }
}
