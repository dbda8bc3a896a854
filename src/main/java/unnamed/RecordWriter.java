package unnamed;

import java.io.IOException;

/**
 * A record-cache payload that serialises itself (EpgsWriter, ProfileListWriter); kind tells which
 * list it holds.
 */
public abstract class RecordWriter {
    public final RecordKind kind;

    public RecordWriter(RecordKind kind) {
        this.kind = kind;
    }

    public abstract void write(BufferWriter2 writer) throws IOException;
}
