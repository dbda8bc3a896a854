/*
 * Reads one serialized PlaylistCache from an ItemUnpacker's byte stream. The stream holds a format
 * byte, an optional capacity, and then a counted list of catalog entries, each stored by name.
 * Equal sort keys are routed through the cache's interned map so they share one String instance.
 * IOException is rethrown unchecked because invoke cannot declare it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.io.IOException;
import java.util.HashMap;

public final class EntryReader implements Function1 {
    /**
     * Capacity used when the format byte is 1, since that format does not store one.
     */
    public final int defaultCount;
    public final int typeCode;

    public EntryReader(int typeCode, int defaultCount) {
        this.typeCode = typeCode;
        this.defaultCount = defaultCount;
    }

    /** invoke cannot declare IOException, so a read failure is rethrown unchecked. */
    @Override
    public final Object invoke(Object o) {
        try {
            return read(o);
        } catch (IOException e) {
            Closeables.<RuntimeException>rethrow(e);
            return null;
        }
    }

    private Object read(Object o) throws IOException {
        ItemUnpacker itemUnpacker = (ItemUnpacker) o;
        ByteReader reader = itemUnpacker.reader;
        byte format = reader.readByte();
        // Format 2 reads its own capacity and format 1 uses defaultCount; any other format byte
        // returns null without reading further.
        if (format == 2 || format == 1) {
            int capacity = format == 2 ? reader.readInt() : defaultCount;
            PlaylistCache cache = new PlaylistCache(typeCode, capacity);
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                String name = itemUnpacker.readString();
                // A missing name is stored under the empty string.
                if (name == null) {
                    name = "";
                }
                // Reads must follow the stored field order exactly: offset, size, file count,
                // flag, lastModified, sort key, version and maxGeneration.
                int offset = reader.readInt();
                int size = reader.readInt();
                int numberOfFiles = reader.readInt();
                boolean isAdditionOrDeleteOnServer = reader.readBoolean();
                int lastModified = reader.readInt();
                String sortKey = itemUnpacker.readString();
                if (sortKey != null) {
                    HashMap<String, String> m = cache.interned;
                    String k = sortKey;
                    String existingKey = m.get(k);
                    // The first occurrence of a sort key becomes the shared instance, and later
                    // equal keys are swapped for it.
                    if (existingKey == null) {
                        m.put(k, k);
                    }
                    else {
                        sortKey = existingKey;
                    }
                }
                int version = reader.readInt();
                int maxGeneration = reader.readInt();
                // lastModified fills two constructor slots, and the last argument is false for
                // every entry read here.
                CatalogEntry entry = new CatalogEntry(
                        name,
                        offset,
                        size,
                        numberOfFiles,
                        isAdditionOrDeleteOnServer,
                        lastModified,
                        sortKey,
                        version,
                        maxGeneration,
                        lastModified,
                        false
                );
                cache.entries.put(name, entry);
            }
            return cache;
        }
        else {
            return null;
        }
    }
}
