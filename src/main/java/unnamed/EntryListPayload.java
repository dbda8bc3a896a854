/*
 * Serializes a fixed list of entries as one flat byte sequence.
 */
package unnamed;

import java.util.Collections;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

// Writes each entry as type, length and data
public final class EntryListPayload extends SerializedBlob {

    public final List<EntryItem> entries;

    public EntryListPayload() {
        this(Collections.emptyList());
    }

    public EntryListPayload(List<EntryItem> entries) {
        // Wrapped read-only, so adding or removing through entries throws
        // UnsupportedOperationException.
        this.entries = Collections.unmodifiableList(entries);
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        for (var entry : entries) {
            // type and length each go out as two big-endian bytes (low 16 bits only), followed by
            // the data bytes. An empty list writes nothing.
            out.writeShort(entry.type);
            out.writeShort(entry.length);
            out.write(entry.data);
        }
    }
}
