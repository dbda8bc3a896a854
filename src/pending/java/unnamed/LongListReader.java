package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1 reads a catalogue's group table (as TableWriter writes it: bytes 4 and the node format,
 * version, compressed flag, entry count, then per group its id, parent, block hashes, write count,
 * first index, base index and node) and adds every block hash to the list; the nodes are skipped.
 * A table of another layout adds nothing.
 */
public final class LongListReader implements Function1 {
    public final int kind;
    public final List target;

    public LongListReader(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            if (this.kind != 1) {
                throw new IllegalStateException("kind " + this.kind);
            }
            ItemUnpacker unpacker = (ItemUnpacker) arg;
            ByteReader reader = unpacker.reader;
            if (reader.readByte() != 4) {
                return Unit.INSTANCE;
            }
            byte format = reader.readByte();
            reader.readInt();
            reader.readBoolean();
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                unpacker.readString();
                unpacker.readString();
                int hashes = reader.readInt();
                for (int h = 0; h < hashes; h++) {
                    this.target.add(Long.valueOf(reader.readLong()));
                }
                reader.readInt();
                reader.readInt();
                reader.readInt();
                CatalogNodeCodec.skipValue(unpacker, format);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
