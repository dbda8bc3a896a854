/*
 * Turns one channel's programmes for one day into a versioned binary record and back. saveRecords
 * encodes with encode and writes the bytes through CacheManager2, and loadRecords reads them back
 * and decode rebuilds EpgProgram objects. encode and decode walk the fields in one fixed order
 * with paired helpers (writeString and readString, writeList and readList), so a field added or
 * moved must change both and needs a new VERSION. Read and write failures are logged and become an
 * empty list or an unsaved record rather than an exception.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The persistent EPG store behind EpgCache: one record list per channel and day, kept in the
 * cache store under "epgd/channelId/day".
 */
public final class EpgRecordStore {
    /**
     * This is the first byte of every record; decode returns an empty list for any other value, so
     * a record in another layout reads as no programmes instead of being misread.
     */
    public static final byte VERSION = 1;

    /**
     * For example, channel c1 and day d give epgd/c1/d; a slash inside either part is not escaped.
     */
    public static String key(String channelId, String day) {
        return "epgd/" + channelId + "/" + day;
    }

    /**
     * The stored programmes of the channel's day, empty when none are stored or the record does
     * not decode. With remember the record is also kept in the memory cache.
     */
    public static List<EpgProgram> loadRecords(String channelId, String day, boolean remember) {
        String key = key(channelId, day);
        byte[] data = remember ? CacheManager2.getBytes(key) : CacheManager2.peekBytes(key);
        if (data == null) {
            return Collections.emptyList();
        }
        try {
            return decode(data);
        } catch (IOException e) {
            Clock.logError(e, null);
            return Collections.emptyList();
        }
    }

    /** Replaces the channel's day with the records; an empty list removes it. */
    public static void saveRecords(String channelId, String day, List records) {
        String key = key(channelId, day);
        // Removing the key instead of storing a zero-count record makes a later load take the
        // no-data path and return the same empty list.
        if (records.isEmpty()) {
            CacheManager2.remove2(key);
            return;
        }
        try {
            CacheManager2.put(key, encode((List<EpgProgram>) records), null);
        } catch (IOException e) {
            // writeUTF throws UTFDataFormatException for a string whose modified UTF-8 form
            // exceeds 65535 bytes; nothing is then written, and any earlier record under the key
            // stays.
            Clock.logError(e, null);
        }
    }

    public static byte[] encode(List<EpgProgram> records) throws IOException {
        // A size guess of 64 bytes per programme plus the header; the buffer grows when the guess
        // is short.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(records.size() * 64 + 8);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(VERSION);
        out.writeInt(records.size());
        for (EpgProgram p : records) {
            out.writeLong(p.startTime);
            out.writeLong(p.endTime);
            // decode reads this third string back as the EpgProgram constructor's third argument.
            writeString(out, p.separator);
            writeString(out, p.prefix);
            writeString(out, p.subtitle);
            writeString(out, p.description);
            writeString(out, p.posterUrl);
            writeString(out, p.iconUrl);
            writeString(out, p.catchupId);
            out.writeInt(p.season);
            out.writeInt(p.episode);
            out.writeInt(p.year);
            out.writeInt(p.releaseYear);
            out.writeInt(p.rating);
            out.writeDouble(p.ratingValue);
            writeList(out, p.genres);
            writeList(out, p.subtitles);
            writeList(out, p.tags);
            writeList(out, p.actors);
            writeList(out, p.directors);
            writeList(out, p.countries);
            Map<String, String> extras = p.extras;
            // -1 marks a null map, so decode leaves extras unset; an empty map is written as 0 and
            // comes back empty.
            out.writeInt(extras == null ? -1 : extras.size());
            if (extras != null) {
                for (Map.Entry<String, String> e : extras.entrySet()) {
                    writeString(out, e.getKey());
                    writeString(out, e.getValue());
                }
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    public static List<EpgProgram> decode(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        if (in.readByte() != VERSION) {
            return Collections.emptyList();
        }
        int count = in.readInt();
        // A negative count from damaged data would make the ArrayList constructor throw; clamped
        // to 0, the loop below then reads nothing.
        ArrayList<EpgProgram> records = new ArrayList<>(Math.max(0, count));
        for (int i = 0; i < count; i++) {
            long start = in.readLong();
            long end = in.readLong();
            EpgProgram p = new EpgProgram(start, end, readString(in));
            String title = readString(in);
            // A missing title becomes an empty string, the same default EpgParser gives, so
            // decoded programmes never carry a null title.
            p.prefix = title != null ? title : "";
            p.subtitle = readString(in);
            p.description = readString(in);
            p.posterUrl = readString(in);
            p.iconUrl = readString(in);
            p.catchupId = readString(in);
            p.season = in.readInt();
            p.episode = in.readInt();
            p.year = in.readInt();
            p.releaseYear = in.readInt();
            p.rating = in.readInt();
            p.ratingValue = in.readDouble();
            p.genres = readList(in);
            p.subtitles = readList(in);
            p.tags = readList(in);
            p.actors = readList(in);
            p.directors = readList(in);
            p.countries = readList(in);
            int extraCount = in.readInt();
            if (extraCount >= 0) {
                // LinkedHashMap keeps the entries in the order encode wrote them.
                LinkedHashMap<String, String> extras = new LinkedHashMap<>();
                for (int j = 0; j < extraCount; j++) {
                    extras.put(readString(in), readString(in));
                }
                p.extras = extras;
            }
            records.add(p);
        }
        return records;
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        // A presence flag before each string keeps null apart from an empty string, which writeUTF
        // alone could not.
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    private static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    private static void writeList(DataOutputStream out, List<String> values) throws IOException {
        // -1 stands for a null list; single elements may still be null because writeString flags
        // each one.
        out.writeInt(values == null ? -1 : values.size());
        if (values != null) {
            for (String value : values) {
                writeString(out, value);
            }
        }
    }

    private static List<String> readList(DataInputStream in) throws IOException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        ArrayList<String> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(readString(in));
        }
        return values;
    }
}
