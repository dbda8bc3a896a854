package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what MessagePacker writes: strings as UTF-8 binaries, and nil for a null or empty string
 * or list.
 */
public final class ItemUnpacker {
    public final ByteReader reader;

    public ItemUnpacker(ByteReader reader) {
        this.reader = reader;
    }

    public final String readString() {
        try {
            return ProgramCodec.readString(this.reader);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long readLong() {
        try {
            return this.reader.readLong();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List<String> readList() {
        try {
            ByteReader reader = this.reader;
            if (reader.getNextType() == ValueType.NIL) {
                reader.readNil();
                return null;
            }
            int size = reader.readArrayHeader();
            ArrayList<String> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(readString());
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** A list written by MessagePacker: nil gives null, else each element is read by readItem. */
    public final <T> ArrayList<T> unpackItems(Function0<T> readItem) {
        try {
            ByteReader reader = this.reader;
            if (reader.getNextType() == ValueType.NIL) {
                reader.readNil();
                return null;
            }
            int size = reader.readArrayHeader();
            ArrayList<T> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(readItem.invoke());
            }
            return list;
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
