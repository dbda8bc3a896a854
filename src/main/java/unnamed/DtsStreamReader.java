/*
 * Elementary stream reader that splits a DTS audio stream into frames for an ExoPlayer
 * TrackOutput. consume runs a three-state machine: state 0 scans for a sync word, state 1 collects
 * the 18-byte frame header, and state 2 copies the rest of the frame before returning to 0. The
 * first header is also decoded into a Format that is sent to the output once, and every header
 * yields a frame size and duration. createTracks must run before consume to set output, and
 * packetStarted supplies the timestamps attached to completed frames.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

public final class DtsStreamReader implements ElementaryStreamReader {
    public final String trackId;
    /**
     * Holds the 18 header bytes of the current frame, including the four sync bytes, so they can
     * be parsed and then written to the output ahead of the frame body.
     */
    public final ParsableByteArray headerBuffer = new ParsableByteArray(new byte[18]);
    /**
     * Rolling window of the last four bytes read while searching; each left shift by 8 drops the
     * oldest byte.
     */
    public int syncWord;
    /**
     * 0 means searching for sync, 1 means reading the header and 2 means copying the frame body.
     */
    public int state = 0;
    public int frameSize;
    public long frameDurationUs;
    public TrackOutput output;
    /**
     * Unset marker; frames get sample metadata only after packetStarted replaces it with a real
     * timestamp.
     */
    public long timeUs = -9223372036854775807L;
    public Format format;
    /**
     * Counts the bytes of the current frame consumed so far, header included, so in state 2 it
     * runs from 18 up to frameSize.
     */
    public int bytesRead;
    public String language;

    public DtsStreamReader(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public final void seek() {
        // Resetting the search and timing state makes the next consume start by scanning for a
        // fresh sync word, so any half-read header or frame is dropped.
        this.state = 0;
        this.bytesRead = 0;
        this.syncWord = 0;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        Assertions.i(this.output);
        // State persists across calls, so a header or frame split over several packets resumes
        // where the previous call stopped.
        while (data.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    // Looking for sync word
                    while (data.bytesLeft() > 0) {
                        this.syncWord <<= 8;
                        this.syncWord |= data.readUnsignedByte();
                        // The header handling below treats patterns starting 0x7F as big-endian
                        // 16-bit, 0xFE as byte-swapped 16-bit, 0x1F as 14-bit and 0xFF as
                        // byte-swapped 14-bit.
                        if (this.syncWord == 0x7FFE8001 || this.syncWord == 0xFE7F0180 || this.syncWord == 0x1FFFE800 || this.syncWord == 0xFF1F00E8) {
                            this.headerBuffer.getData()[0] = (byte) (255 & (this.syncWord >> 24));
                            this.headerBuffer.getData()[1] = (byte) (255 & (this.syncWord >> 16));
                            this.headerBuffer.getData()[2] = (byte) (255 & (this.syncWord >> 8));
                            this.headerBuffer.getData()[3] = (byte) (255 & this.syncWord);
                            this.bytesRead = 4;
                            // Cleared so bytes of this sync word cannot combine with later bytes
                            // into a false match once the frame ends.
                            this.syncWord = 0;
                            this.state = 1;
                            // Leaves only the inner scan; the outer loop continues in state 1 with
                            // the bytes that follow the sync word.
                            break;
                        }
                    }
                    break;
                case 1:
                    // Completing reading the frame header
                    byte[] frameHeader = this.headerBuffer.getData();
                    // Takes at most the bytes still missing from the header: with bytesRead 4 and
                    // 10 bytes left in data, it reads 10 and waits for the next call for the last
                    // 4.
                    int headerRemaining = 18 - this.bytesRead;
                    int headerBytesToRead = Math.min(data.bytesLeft(), headerRemaining);
                    data.readBytes(frameHeader, this.bytesRead, headerBytesToRead);
                    this.bytesRead += headerBytesToRead;
                    if (this.bytesRead == 18) {
                        // Read the entire header
                        byte[] header = this.headerBuffer.getData();
                        // Only the first header is decoded into a Format; later frames reuse it,
                        // including its sampleRate for the duration below.
                        if (this.format == null) {
                            // Parsed DTS header to get format information
                            ParsableBitArray headerDataBitArray;
                            if (header[0] == Byte.MAX_VALUE) {
                                headerDataBitArray = new ParsableBitArray(header, header.length);
                            } else {
                                // The header is normalised on a copy, so header keeps its raw
                                // bytes for the size and block-count parsing and for output.
                                byte[] normalized = Arrays.copyOf(header, header.length);
                                byte first = normalized[0];
                                if (first == -2 || first == -1) {
                                    // Swap the bytes of each 16-bit word
                                    for (int i = 0; i < normalized.length - 1; i += 2) {
                                        byte swapped = normalized[i];
                                        int next = i + 1;
                                        normalized[i] = normalized[next];
                                        normalized[next] = swapped;
                                    }
                                }
                                headerDataBitArray = new ParsableBitArray(normalized, normalized.length);
                                if (normalized[0] == 31) {
                                    // Pack the 14-bit words into a contiguous bit stream
                                    ParsableBitArray source = new ParsableBitArray(normalized, normalized.length);
                                    // Each 16-bit word carries 14 data bits in its low bits, so
                                    // 144 bits of input pack into 126 bits of header data.
                                    while (source.bitsLeft() >= 16) {
                                        source.skipBits(2);
                                        int word = source.readBits(14) & 0x3fff;
                                        headerDataBitArray.putInt(word, 14);
                                    }
                                }
                                headerDataBitArray.reset(normalized, normalized.length);
                            }
                            // After skipping 60 bits, it reads a 6-bit channel arrangement, a
                            // 4-bit sample-rate code and a 5-bit rate code, each used as a table
                            // index.
                            headerDataBitArray.skipBits(60);
                            int amode = headerDataBitArray.readBits(6);
                            int channelCount = DtsTables.channelCountTable[amode];
                            int sfreq = headerDataBitArray.readBits(4);
                            int sampleRate = DtsTables.sampleRateTable[sfreq];
                            int lffInt = headerDataBitArray.readBits(5);
                            int bitRate;
                            // Rate codes 0 to 28 index bitrateTable, and codes 29 to 31 give a
                            // bitrate of -1.
                            switch (lffInt) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 26:
                                case 27:
                                case 28:
                                    bitRate = DtsTables.bitrateTable[lffInt] * 1000 / 2;
                                    break;
                                default:
                                    bitRate = -1;
                                    break;
                            }
                            headerDataBitArray.skipBits(10);
                            // After 10 more bits are skipped, a nonzero 2-bit field adds one
                            // channel; for example 5 table channels with a field value of 1 give
                            // 6.
                            int channelCount2 = channelCount + (headerDataBitArray.readBits(2) > 0 ? 1 : 0);

                            Format.Builder formatBuilder = new Format.Builder();
                            formatBuilder.setId(this.language);
                            formatBuilder.setSampleMimeType("audio/vnd.dts");
                            formatBuilder.setAverageBitrate(bitRate);
                            formatBuilder.setChannelCount(channelCount2);
                            formatBuilder.setSampleRate(sampleRate);
                            formatBuilder.setDrmInitData(null);
                            formatBuilder.setLanguage(this.trackId);
                            this.format = formatBuilder.build();
                            this.output.format(this.format);
                        }

                        // Update rate-based fields
                        boolean replaceSubstream = false;
                        // Size fields are read from the raw header, so their byte positions depend
                        // on the byte order that header[0] signals.
                        switch (header[0]) {
                            case (byte) 0xFE:
                                this.frameSize = 1 + (((header[7] & 255) << 4) | ((header[6] & 240) >> 4) | ((header[4] & 3) << 12));
                                break;
                            case (byte) 0xFF:
                                this.frameSize = 1 + (((header[7] & 3) << 12) | ((header[6] & 255) << 4) | ((header[9] & 60) >> 2));
                                replaceSubstream = true;
                                break;
                            case 31:
                                this.frameSize = 1 + (((header[6] & 3) << 12) | ((header[7] & 255) << 4) | ((header[8] & 60) >> 2));
                                replaceSubstream = true;
                                break;
                            default:
                                this.frameSize = 1 + (((header[5] & 3) << 12) | ((header[6] & 255) << 4) | ((header[7] & 240) >> 4));
                                break;
                        }
                        // The 14-bit forms spend 16 stream bits per 14 data bits, so the size is
                        // scaled up: a decoded 1400 becomes 1600 stream bytes.
                        if (replaceSubstream) {
                            this.frameSize = (this.frameSize * 16) / 14;
                        }

                        int nblks = 0;
                        switch (header[0]) {
                            case (byte) 0xFE:
                                nblks = ((header[5] & 1) << 6) | ((header[4] & 252) >> 2);
                                break;
                            case (byte) 0xFF:
                                nblks = ((header[4] & 7) << 4) | ((header[7] & 60) >> 2);
                                break;
                            case 31:
                                nblks = ((header[5] & 7) << 4) | ((header[6] & 60) >> 2);
                                break;
                            default:
                                nblks = ((header[4] & 1) << 6) | ((header[5] & 252) >> 2);
                                break;
                        }
                        // Duration is (nblks + 1) blocks of 32 samples over format.sampleRate. With nblks
                        // 15 and format.sampleRate 48000, that is 512 samples and 10666 µs, truncated.
                        this.frameDurationUs = (int) ((nblks + 1) * 1000000L * 32 / this.format.sampleRate);

                        // The header bytes were already taken from data, so they are written from
                        // headerBuffer first; rewinding to position 0 lets sampleData read all 18.
                        this.headerBuffer.setPosition(0);
                        this.output.sampleData(this.headerBuffer, 18);
                        // bytesRead stays at 18, so state 2 copies frameSize minus 18 more bytes.
                        this.state = 2;
                    }
                    break;
                case 2:
                    // Skipping frame
                    int frameBytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    this.output.sampleData(data, frameBytesToRead);
                    this.bytesRead += frameBytesToRead;
                    if (this.bytesRead == this.frameSize) {
                        // A completed frame is committed as one sample only when a timestamp is
                        // known; otherwise its bytes are written but no metadata is issued.
                        if (this.timeUs != -9223372036854775807L) {
                            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            // Advancing by one frame duration timestamps later frames in the same
                            // packet until packetStarted supplies the next pts.
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                    break;
                default:
                    Errors.unreachable();
                    return;
            }
        }
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // The id must be generated before getFormatId and getTrackId read it.
        idGenerator.generateNewId();
        this.language = idGenerator.getFormatId();
        this.output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public final void packetFinished() {
    }

    @Override
    public final void packetStarted(long pts, int flags) {
        // A packet without a timestamp leaves the extrapolated timeUs in place.
        if (pts != -9223372036854775807L) {
            this.timeUs = pts;
        }
    }
}
