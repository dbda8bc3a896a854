package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.msgpack.core.MessagePackException;

/**
 * One value of the app's record cache: an optional programme, a map of string parameters and
 * an optional payload (a CacheBlob of raw bytes, or a writer that serialises itself).
 * timestampSeconds is the time the record is good until, in epoch seconds; 0 when not given.
 */
public final class CacheRecord {
    public final EpgProgram program;
    public final Map<String, String> params;
    public final Object payload;
    public final long timestampSeconds;

    public CacheRecord(EpgProgram program, Map params, Object payload, long timestampSeconds) {
        this.program = program;
        this.params = params;
        this.payload = payload;
        this.timestampSeconds = timestampSeconds;
    }

    /** The form with a default time; mask is the callers' default-argument mask. */
    public CacheRecord(EpgProgram program, Map params, Object payload, int mask) {
        this(program, params, payload, 0L);
    }

    /**
     * The stored form: the bytes of a CacheBlob payload as they are; otherwise the parameters as
     * a msgpack map of strings. Null when there is nothing to store.
     */
    public final byte[] toBytes() {
        Object value = this.payload;
        if (value instanceof CacheBlob) {
            return ((CacheBlob) value).bytes;
        }
        Map<String, String> map = this.params;
        if (map == null) {
            return null;
        }
        try {
            BufferWriter2 writer = new BufferWriter2();
            writer.writeMapSize(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                writer.writeString(entry.getKey());
                String text = entry.getValue();
                if (text != null) {
                    writer.writeString(text);
                } else {
                    writer.writeNil();
                }
            }
            return writer.toBytes();
        } catch (IOException e) {
            Clock.logError(e, null);
            return null;
        }
    }

    /**
     * The stored form read back (the reverse of toBytes): the bytes as a CacheBlob payload and,
     * where they hold a msgpack map of strings, that map as the parameters.
     */
    public static CacheRecord fromBytes(byte[] bytes) {
        Map<String, String> map;
        try {
            ByteReader reader = ByteReader.of(bytes);
            int size = reader.readMapSize();
            map = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = reader.readString();
                if (reader.getNextType() == ValueType.NIL) {
                    reader.readNil();
                    map.put(key, null);
                } else {
                    map.put(key, reader.readString());
                }
            }
        } catch (IOException | MessagePackException e) {
            map = null;
        }
        return new CacheRecord(null, map, new CacheBlob(bytes), 0L);
    }
}
