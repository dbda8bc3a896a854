/*
 * Reads stream parameters from fixed bit offsets of a byte array, which must hold at least 35
 * bytes: 136 skipped bits plus 144 bits of fields.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;

public final class StreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample;
    public final long totalSamples;

    public StreamInfo(byte[] data) {
        ParsableBitArray r = new ParsableBitArray(data, data.length);
        r.skipBits(136);

        this.minBlockSize = r.readBits(16);
        this.maxBlockSize = r.readBits(16);
        r.readBits(24);
        r.readBits(24);

        this.sampleRate = r.readBits(20);
        // Channel count and bit depth are stored minus one, so a stored 1 gives 2 channels.
        this.channelCount = r.readBits(3) + 1;
        this.bitsPerSample = r.readBits(5) + 1;
        this.totalSamples = r.readBitsToLong(36);
    }
}
