package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The extra data of one catalog block, loaded after its columns: a buffer with tables of
 * {@link #count} items. The image table holds one int offset per item (item i spans from its offset
 * to the next one; equal offsets mean no image), the age table one unsigned byte per item, and the
 * duration table one unsigned short (minutes) per item. A negative table offset means the table is
 * missing.
 */
public final class ItemExtras {
    public final ByteBuffer buffer;
    public final int count;
    public final int imageTable;
    public final int ageTable;
    public final int durationTable;

    public ItemExtras(ByteBuffer buffer, int count, int imageTable, int ageTable, int durationTable) {
        this.buffer = buffer;
        this.count = count;
        this.imageTable = imageTable;
        this.ageTable = ageTable;
        this.durationTable = durationTable;
    }

    public final boolean isReady() {
        return buffer != null;
    }

    /** The image URL of item {@code i}, or null when it has none. */
    public final String imageUrl(int i) {
        if (buffer == null || imageTable < 0 || i < 0 || i >= count) {
            return null;
        }
        int pos = i * 4 + imageTable;
        int start = buffer.getInt(pos);
        int end = buffer.getInt(pos + 4);
        if (start == end) {
            return null;
        }
        byte[] bytes = new byte[end - start];
        ByteBuffer view = buffer.duplicate();
        view.position(start);
        view.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The duration of item {@code i} in minutes, or 0 when unknown. */
    public final int durationMinutes(int i) {
        if (buffer == null || durationTable < 0 || i < 0 || i >= count) {
            return 0;
        }
        return buffer.getShort(durationTable + i * 2) & 0xffff;
    }
}
