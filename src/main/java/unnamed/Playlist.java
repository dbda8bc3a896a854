package unnamed;

import java.nio.ByteBuffer;

/**
 * The archive index: every archived airing of the channels, the programme records they show, the
 * channels and the groups, packed in one buffer. A channel's airings are firstProgram(c) ..
 * firstProgram(c) + programCount(c) - 1, a group's airings signals(g) .. signals(g) + getLength(g) - 1.
 *
 * Layout (in the buffer's byte order):
 *   record (44 bytes at recordOffset): 0 key (long), 8 title, 12 description, 16 poster, 20 name
 *   (string indexes, -1 for none), 24 year (u16), 26 kind, 27 type, 28 quality, 29 age rating,
 *   30 duration in minutes (u16), 32 genre mask (long), 40 series key (int, 0 for none);
 *   airing (24 bytes at airingOffset): 0 start in seconds, 4 record, 8 duration in minutes (u16),
 *   10 channel (u16), 12 season, 14 episode, 16 episode count (u16 each), 18 part, 19 format,
 *   20 level (u16), 22 style;
 *   channel (16 bytes at channelOffset): 0 key (long), 8 first airing, 12 airing count (u16),
 *   14 type;
 *   group (8 bytes at groupOffset): 0 first airing, 4 airing count (u16), 6 sorted by episode.
 */
public final class Playlist {
    public static final int RECORD_SIZE = 44;
    public static final int AIRING_SIZE = 24;
    public static final int CHANNEL_SIZE = 16;
    public static final int GROUP_SIZE = 8;

    public final ByteBuffer data;
    public final int recordOffset;
    public final int recordCount;
    public final int airingOffset;
    public final int airingCount;
    public final int channelOffset;
    public final int channelCount;
    public final int groupOffset;
    public final String[] strings;
    public final String[] groupNames;
    public final String[] genreNames;
    public final long version;

    public Playlist(ByteBuffer data, int recordOffset, int recordCount, int airingOffset, int airingCount, int channelOffset, int channelCount, int groupOffset, String[] strings, String[] groupNames, String[] genreNames, long version) {
        this.data = data;
        this.recordOffset = recordOffset;
        this.recordCount = recordCount;
        this.airingOffset = airingOffset;
        this.airingCount = airingCount;
        this.channelOffset = channelOffset;
        this.channelCount = channelCount;
        this.groupOffset = groupOffset;
        this.strings = strings;
        this.groupNames = groupNames;
        this.genreNames = genreNames;
        this.version = version;
    }

    private int record(int r) {
        return this.recordOffset + r * RECORD_SIZE;
    }

    private int airing(int i) {
        return this.airingOffset + i * AIRING_SIZE;
    }

    private int channel(int c) {
        return this.channelOffset + c * CHANNEL_SIZE;
    }

    private int group(int g) {
        return this.groupOffset + g * GROUP_SIZE;
    }

    private int u16(int pos) {
        return this.data.getShort(pos) & 65535;
    }

    private String string(int pos) {
        int index = this.data.getInt(pos);
        return index < 0 ? null : this.strings[index];
    }

    // ---- airings

    public final int startOf(int i) {
        return this.data.getInt(airing(i));
    }

    public final int startTime(int i) {
        return startOf(i);
    }

    public final int startSeconds(int i) {
        return startOf(i);
    }

    public final int getStartSeconds(int i) {
        return startOf(i);
    }

    public final int durationMinutes(int i) {
        return u16(airing(i) + 8);
    }

    public final int endOf(int i) {
        return startOf(i) + durationMinutes(i) * 60;
    }

    public final int endSeconds(int i) {
        return endOf(i);
    }

    /** The record the airing shows. */
    public final int recordOf(int i) {
        return this.data.getInt(airing(i) + 4);
    }

    public final int programIndex(int i) {
        return recordOf(i);
    }

    public final int titleId(int i) {
        return recordOf(i);
    }

    public final int titleAt(int i) {
        return recordOf(i);
    }

    public final int groupOf(int i) {
        return recordOf(i);
    }

    public final int getIndexOf(int i) {
        return recordOf(i);
    }

    public final int channelOf(int i) {
        return u16(airing(i) + 10);
    }

    public final long keyAt(int i) {
        return channelKey(channelOf(i));
    }

    public final int season(int i) {
        return u16(airing(i) + 12);
    }

    public final int seasonOf(int i) {
        return season(i);
    }

    public final int episode(int i) {
        return u16(airing(i) + 14);
    }

    public final int episodeOf(int i) {
        return episode(i);
    }

    public final int episodeCount(int i) {
        return u16(airing(i) + 16);
    }

    public final int partOf(int i) {
        return this.data.get(airing(i) + 18) & 255;
    }

    public final int getFormat(int i) {
        return this.data.get(airing(i) + 19) & 255;
    }

    public final int getLevel(int i) {
        return u16(airing(i) + 20);
    }

    public final int getStyle(int i) {
        return this.data.get(airing(i) + 22) & 255;
    }

    /** The high half of the airing's episode key (its season). */
    public final int getOffset(int i) {
        return season(i);
    }

    /** The low half of the airing's episode key (its episode). */
    public final int getColor(int i) {
        return episode(i);
    }

    public final String labelAt(int i) {
        return titleOf(recordOf(i));
    }

    // ---- records

    public final long recordId(int r) {
        return this.data.getLong(record(r));
    }

    public final long idAt(int r) {
        return recordId(r);
    }

    public final long idOf(int r) {
        return recordId(r);
    }

    public final long getTimestamp(int r) {
        return recordId(r);
    }

    public final String titleOf(int r) {
        return string(record(r) + 8);
    }

    public final String title(int r) {
        return titleOf(r);
    }

    public final String description(int r) {
        return string(record(r) + 12);
    }

    public final String posterAt(int r) {
        return string(record(r) + 16);
    }

    public final String getPath(int r) {
        return posterAt(r);
    }

    public final String nameAt(int r) {
        return string(record(r) + 20);
    }

    public final int yearOf(int r) {
        return u16(record(r) + 24);
    }

    public final int kindAt(int r) {
        return this.data.get(record(r) + 26) & 255;
    }

    public final int typeOf(int r) {
        return this.data.get(record(r) + 27) & 255;
    }

    public final int qualityOf(int r) {
        return this.data.get(record(r) + 28) & 255;
    }

    public final long getDuration(int r) {
        return u16(record(r) + 30) * 60L;
    }

    public final long genreMask(int r) {
        return this.data.getLong(record(r) + 32);
    }

    public final Long groupKeyOf(int r) {
        int key = this.data.getInt(record(r) + 40);
        return key == 0 ? null : Long.valueOf(key);
    }

    /** The record with the key (records are sorted by key), or -1. */
    public final int indexOfKey(long key) {
        int low = 0;
        int high = this.recordCount - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = recordId(mid);
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -1;
    }

    public final int indexOfStart(long key) {
        return indexOfKey(key);
    }

    // ---- channels

    public final long channelKey(int c) {
        return this.data.getLong(channel(c));
    }

    public final int firstProgram(int c) {
        return this.data.getInt(channel(c) + 8);
    }

    public final int programCount(int c) {
        return u16(channel(c) + 12);
    }

    public final int channelType(int c) {
        return this.data.get(channel(c) + 14) & 255;
    }

    public final int channelIndexOf(long key) {
        for (int c = 0; c < this.channelCount; c++) {
            if (channelKey(c) == key) {
                return c;
            }
        }
        return -1;
    }

    // ---- groups

    public final int signals(int g) {
        return this.data.getInt(group(g));
    }

    public final int getLength(int g) {
        return u16(group(g) + 4);
    }

    public final boolean isSorted(int g) {
        return this.data.get(group(g) + 6) != 0;
    }
}
