/*
 * A BinarySearchSeeker subtype, plus a static big-endian int reader that PsSeeker uses to test
 * start codes.
 */
package unnamed;

public final class PsExtractor extends BinarySearchSeeker {
    public static int readBigEndianInt(int offset, byte[] bytes) {
        // Bytes 0x12 0x34 0x56 0x78 at the offset give 0x12345678. The caller must leave four
        // bytes from the offset.
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    /**
     * All seek bounds and the converter and seeker are passed unchanged to BinarySearchSeeker.
     */
    public PsExtractor(SeekTimestampConverter bitmapUtils, TimestampSeeker channelRequest, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int searchRange) {
        super(bitmapUtils, channelRequest, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, searchRange);
    }
}
