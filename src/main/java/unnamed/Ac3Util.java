/*
 * Parses AC-3 and E-AC-3 sync-frame headers into a stream format: MIME type, channel count, sample
 * rate, frame size and samples per frame. parseHeader first peeks the bitstream id to choose
 * between the two layouts. It then walks the header fields in order, reading the ones it needs and
 * skipping optional blocks whose presence flags must still be consumed. getFrameSize finds the
 * same frame size from raw bytes. getBitrate maps a sample-rate code and a frame-size code to a
 * byte count through the tables below.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;

public final class Ac3Util {

    public static Format2 parseHeader(ParsableBitArray bits) {
        int initialPosition = bits.getPosition();
        // Skips the 16-bit sync word and the next 24 bits to reach the 5-bit bitstream id; ids
        // above 10 select the E-AC-3 layout.
        bits.skipBits(40);
        boolean isEac3 = bits.readBits(5) > 10;
        // The reader is rewound so both branches parse the header from its start.
        bits.setPosition(initialPosition);
        int frameSize;
        int channelCount;
        String mimeType;
        int sampleRate;
        int sampleCount;
        if (isEac3) {
            // Skips the sync word; a stream-type code of 3 becomes -1, so none of the
            // stream-type-specific branches below fire for it.
            bits.skipBits(16);
            int streamType;
            switch (bits.readBits(2)) {
                case 0:
                    streamType = 0;
                    break;
                case 1:
                    streamType = 1;
                    break;
                case 2:
                    streamType = 2;
                    break;
                default:
                    streamType = -1;
            }

            bits.skipBits(3);
            // The 11-bit field counts 16-bit words minus one, so a value of 767 gives (767 + 1) *
            // 2 = 1536 bytes.
            frameSize = (bits.readBits(11) + 1) * 2;
            int sampleRateCode = bits.readBits(2);
            int audioBlocks;
            int numBlocksCode;
            // Sample-rate code 3 takes the half-rate table from the next 2 bits and fixes the
            // frame at 6 blocks, and numBlocksCode is set to 3 so later checks treat it as a
            // 6-block frame; a half-rate code of 3 gives -1.
            if (sampleRateCode == 3) {
                int halfRateCode = bits.readBits(2);
                sampleRate = halfRateCode < 3 ? halfSampleRates[halfRateCode] : -1;
                audioBlocks = 6;
                numBlocksCode = 3;
            }
            else {
                numBlocksCode = bits.readBits(2);
                audioBlocks = numBlocks[numBlocksCode];
                sampleRate = sampleRates[sampleRateCode];
            }

            // Each audio block holds 256 samples, so 1, 2, 3 or 6 blocks give 256, 512, 768 or
            // 1536 samples.
            sampleCount = audioBlocks * 256;
            int channelMode = bits.readBits(3);
            boolean hasExtraChannel = bits.readBit();
            // For example, mode 7 maps to 5 channels, and with the extra-channel bit set the count
            // is 6.
            channelCount = channelsByMode[channelMode] + (hasExtraChannel ? 1 : 0);
            // Skips 10 fixed bits. From here on, each flag gates the optional field after it, so
            // every flag must be read in order even when its field is ignored, or all later
            // positions shift.
            bits.skipBits(10);
            if (bits.readBit()) {
                bits.skipBits(8);
            }

            // Channel mode 0 carries a second copy of these optional fields.
            if (channelMode == 0) {
                bits.skipBits(5);
                if (bits.readBit()) {
                    bits.skipBits(8);
                }
            }

            if (streamType == 1 && bits.readBit()) {
                bits.skipBits(16);
            }

            // Optional mixing block; which of its nested fields are present depends on the channel
            // mode, the extra-channel bit and the stream type.
            if (bits.readBit()) {
                if (channelMode > 2) {
                    bits.skipBits(2);
                }

                if ((channelMode & 1) != 0 && channelMode > 2) {
                    bits.skipBits(6);
                }

                if ((channelMode & 4) != 0) {
                    bits.skipBits(6);
                }

                if (hasExtraChannel && bits.readBit()) {
                    bits.skipBits(5);
                }

                if (streamType == 0) {
                    if (bits.readBit()) {
                        bits.skipBits(6);
                    }

                    if (channelMode == 0 && bits.readBit()) {
                        bits.skipBits(6);
                    }

                    if (bits.readBit()) {
                        bits.skipBits(6);
                    }

                    int mixType = bits.readBits(2);
                    if (mixType == 1) {
                        bits.skipBits(5);
                    }
                    else if (mixType == 2) {
                        bits.skipBits(12);
                    }
                    else if (mixType == 3) {
                        // The length counts bytes beyond a base of 2: a value of 3 skips (3 + 2) *
                        // 8 = 40 bits, and byteAlign then moves to the next byte boundary.
                        int mixDataLength = bits.readBits(5);
                        if (bits.readBit()) {
                            bits.skipBits(5);
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }

                            if (bits.readBit()) {
                                if (bits.readBit()) {
                                    bits.skipBits(4);
                                }

                                if (bits.readBit()) {
                                    bits.skipBits(4);
                                }
                            }
                        }

                        if (bits.readBit()) {
                            bits.skipBits(5);
                            if (bits.readBit()) {
                                bits.skipBits(7);
                                if (bits.readBit()) {
                                    bits.skipBits(8);
                                }
                            }
                        }

                        bits.skipBits((mixDataLength + 2) * 8);
                        bits.byteAlign();
                    }

                    if (channelMode < 2) {
                        if (bits.readBit()) {
                            bits.skipBits(14);
                        }

                        if (channelMode == 0 && bits.readBit()) {
                            bits.skipBits(14);
                        }
                    }

                    // With numBlocksCode 0 a single 5-bit field follows; otherwise each audio
                    // block has its own flag that gates 5 bits.
                    if (bits.readBit()) {
                        if (numBlocksCode == 0) {
                            bits.skipBits(5);
                        }
                        else {
                            for (int i = 0; i < audioBlocks; i++) {
                                if (bits.readBit()) {
                                    bits.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }

            // Optional informational block, gated by one flag; its inner fields depend on the
            // channel mode and the sample-rate code.
            if (bits.readBit()) {
                bits.skipBits(5);
                if (channelMode == 2) {
                    bits.skipBits(4);
                }

                if (channelMode >= 6) {
                    bits.skipBits(2);
                }

                if (bits.readBit()) {
                    bits.skipBits(8);
                }

                if (channelMode == 0 && bits.readBit()) {
                    bits.skipBits(8);
                }

                if (sampleRateCode < 3) {
                    bits.skipBit();
                }
            }

            // Stream type 0 with fewer than 6 blocks carries one more bit here.
            if (streamType == 0 && numBlocksCode != 3) {
                bits.skipBit();
            }

            // When numBlocksCode is 3 the || short-circuits, so the 6-bit field is skipped without
            // reading a flag.
            if (streamType == 2 && (numBlocksCode == 3 || bits.readBit())) {
                bits.skipBits(6);
            }

            // The && chain stops reading at the first false test, so the JOC type is chosen only
            // when the flag is set, the 6-bit length is 1 and the next byte is 1.
            mimeType = bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
        }
        else {
            // Skips the 16-bit sync word and the 16-bit CRC; sample-rate code 3 gives a null MIME
            // type and, further on, a sample rate of -1.
            bits.skipBits(32);
            int sampleRateCode = bits.readBits(2);
            mimeType = sampleRateCode == 3 ? null : "audio/ac3";
            frameSize = getBitrate(sampleRateCode, bits.readBits(6));
            // Skips the 5-bit bitstream id and the 3-bit mode field.
            bits.skipBits(8);
            int channelMode = bits.readBits(3);
            // Optional 2-bit fields sit between the channel mode and the extra-channel bit: one
            // for modes 3, 5 and 7, one for modes 4 to 7, and one for mode 2.
            if ((channelMode & 1) != 0 && channelMode != 1) {
                bits.skipBits(2);
            }

            if ((channelMode & 4) != 0) {
                bits.skipBits(2);
            }

            if (channelMode == 2) {
                bits.skipBits(2);
            }

            sampleRate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
            int extraChannel = bits.readBit() ? 1 : 0;
            channelCount = channelsByMode[channelMode] + extraChannel;
            // AC-3 frames always hold 6 blocks of 256 samples.
            sampleCount = 1536;
        }

        return new Format2(mimeType, channelCount, sampleRate, frameSize, sampleCount);
    }

    public static int getFrameSize(byte[] header) {
        // Fewer than 6 bytes cannot hold the fields read below, so the size is unknown and -1 is
        // returned.
        if (header.length < 6) {
            return -1;
        }
        else {
            // Bits 7..3 of byte 5 hold the bitstream id. Above 10, the size is the low 3 bits of
            // byte 2 joined with byte 3: bytes 0x02 and 0xFF give 767, so (767 + 1) * 2 = 1536.
            // Otherwise byte 4 holds a 2-bit sample-rate code and a 6-bit size code.
            int headerId = (header[5] & 248) >> 3;
            int high = (header[2] & 7) << 8;
            int low = header[3] & 255;
            int sizeCode = high | low;
            return headerId > 10 ? (sizeCode + 1) * 2 : getBitrate((header[4] & 192) >> 6, header[4] & 63);
        }
    }

    public static int getBitrate(int sampleRateCode, int sizeCode) {
        // Two size codes share each table row. At 44.1 kHz an odd code adds one word, so codes 0
        // and 1 give 69 * 2 = 138 and 70 * 2 = 140 bytes. Row 0 gives 32 * 6 = 192 bytes at 32 kHz
        // and 32 * 4 = 128 at 48 kHz. A bad sample-rate code, a negative code or a row of 19 or
        // more gives -1.
        int index = sizeCode / 2;
        return sampleRateCode >= 0 && sampleRateCode < 3 && sizeCode >= 0 && index < 19 ? (sampleRates[sampleRateCode] == 44100 ? (bitratesNtsc[index] + sizeCode % 2) * 2 : (sampleRates[sampleRateCode] == 32000 ? bitrates[index] * 6 : bitrates[index] * 4)) : -1;
    }

    /**
     * Blocks per frame, indexed by the 2-bit block-count code.
     */
    public static final int numBlocks[] = new int[]{1, 2, 3, 6};
    public static final int sampleRates[] = new int[]{48000, 44100, 32000};
    public static final int halfSampleRates[] = new int[]{24000, 22050, 16000};
    /**
     * Channels for each 3-bit channel mode, before the extra channel is added.
     */
    public static final int channelsByMode[] = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
    public static final int bitrates[] = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int bitratesNtsc[] = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public static final class Format2 {
        public final String mimeType;
        public final int channelCount;
        public final int sampleRate;
        /**
         * In bytes
         */
        public final int bitrate;
        public final int sampleCount;

        /**
         * parseHeader stores the frame size here as bitrate; a sample rate or bitrate of -1, or a
         * null MIME type, marks a field the header could not resolve.
         */
        public Format2(String mimeType, int channelCount, int sampleRate, int bitrate, int sampleCount) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
            this.sampleCount = sampleCount;
        }
    }
}
