package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.Pair;

/** Reads ISO-BMFF (MP4) boxes in a byte array: size, type, 32-bit fields, and finding a box. */
public final class Mp4BoxUtil {
    private Mp4BoxUtil() {
    }

    public static long readUInt32(int pos, byte[] data) {
        return ((long) (data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
    }

    public static void writeUInt32(int pos, byte[] data, long value) {
        data[pos] = (byte) (value >> 24);
        data[pos + 1] = (byte) (value >> 16);
        data[pos + 2] = (byte) (value >> 8);
        data[pos + 3] = (byte) value;
    }

    public static long boxSize(int pos, byte[] data) {
        return readUInt32(pos, data);
    }

    public static String boxType(int pos, byte[] data) {
        return new String(data, pos + 4, 4, StandardCharsets.ISO_8859_1);
    }

    /** The first box of that type among the boxes from start to end: its offset and its end; null if none. */
    public static Pair<Integer, Integer> findBox(String type, byte[] data, int start, int end) {
        int pos = start;
        while (pos + 8 <= end) {
            long size = boxSize(pos, data);
            if (size < 8 || pos + size > end) {
                return null;
            }
            if (boxType(pos, data).equals(type)) {
                return new Pair<>(pos, (int) (pos + size));
            }
            pos += (int) size;
        }
        return null;
    }
}
