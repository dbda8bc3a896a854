/*
 * Extracts a raw ADTS audio stream by feeding its bytes to an AdtsReader and publishing a seek
 * map. sniff and skipId3Header only peek at the input. read can first run a one-time peek scan
 * that estimates an average frame size, then reads 2048-byte chunks into buffer and passes them to
 * the reader. The seek map is sent once: either a constant map or a bitrate-based map built from
 * the scan and the reader's sample duration. init must run before read, and seek makes the next
 * read restart the packet timing at the new time.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsStreamExtractor implements Extractor {
    /**
     * Bit 1 turns on the frame-size scan in read, but only when the input length is known.
     */
    public final int flags;
    public final AdtsReader reader;
    /**
     * Holds each chunk read from the input; its 2048-byte size matches the read length used in
     * read.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(2048);
    /**
     * Average frame length in bytes from the scan, or -1 when unknown because there was no scan or
     * no frames were counted.
     */
    public int averageFrameSize = -1;
    /**
     * Byte offset of the first frame after any leading tags. It is set only on the first call to
     * skipId3Header and becomes the data start of the bitrate seek map.
     */
    public long firstFramePosition = -1;
    public final ParsableByteArray headerBuffer = new ParsableByteArray(10);

    /**
     * Shares headerBuffer's array, so bits read here see whatever bytes were last peeked into
     * headerBuffer.
     */
    public final ParsableBitArray headerBits = new ParsableBitArray(headerBuffer.getData(), headerBuffer.getData().length);

    /**
     * scanned keeps the estimate scan to one run, started records whether packetStarted was called
     * since construction or the last seek, and outputSent makes the seek map go out only once.
     */
    public boolean scanned;
    public boolean started;
    public boolean outputSent;
    public ExtractorOutput output;
    public long startTimeUs;

    @Override
    public void release() {}

    public AdtsStreamExtractor(int flags) {
        this.flags = flags;
        this.reader = new AdtsReader(true, null);
    }

    /**
     * Peeks 10-byte headers for as long as their first three bytes, read as an unsigned 24-bit
     * value, equal 4801587. For each one it adds 10 plus the synch-safe size and skips the body.
     * One tag of size 1000 gives 1010; no tag gives 0. The read position never moves, only the
     * peek position.
     */
    public int skipId3Header(ExtractorInput yk) throws IOException {
        int total = 0;
        while (true) {
            yk.peekFully(headerBuffer.getData(), 0, 10);
            headerBuffer.setPosition(0);
            if (headerBuffer.readUnsignedInt24() != 4801587) break;
            // Skips the three bytes before the size field, so the size is read from bytes 6 to 9.
            headerBuffer.skipBytes(3);
            int headerSize = headerBuffer.readSynchSafeInt();
            total += headerSize + 10;
            yk.advancePeekPosition(headerSize);
        }
        // Resetting and advancing again leaves the peek position right after the tags rather than
        // after the 10 bytes peeked at the non-matching header.
        yk.resetPeekPosition();
        yk.advancePeekPosition(total);
        if (firstFramePosition == -1) {
            firstFramePosition = total;
        }
        return total;
    }

    /**
     * Declares the single track using TrackIdGenerator(0, 1) and ends track setup; read asserts
     * that output has been set here first.
     */
    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        TsPayloadReader.TrackIdGenerator track = new TsPayloadReader.TrackIdGenerator(0, 1);
        reader.createTracks(output, track);
        output.endTracks();
    }

    /**
     * Resets only the reader and the packet start, so the scan result and the already-sent seek
     * map are kept; the next read calls packetStarted with timeUs.
     */
    @Override
    public void seek(long position, long timeUs) {
        started = false;
        reader.seek();
        startTimeUs = timeUs;
    }

    @Override
    public int read(ExtractorInput yk, TimestampHolder timestampHolder) throws IOException {
        Assertions.checkNotNull(output);
        long length = yk.getLength();
        // The scan needs flag bit 1 and also a known length, because the bitrate seek map is built
        // from that length.
        boolean canEstimate = ((flags & 1) != 0) && length != -1;
        if (canEstimate) {
            if (!scanned) {
                averageFrameSize = -1;
                yk.resetPeekPosition();
                // Tags are skipped only when reading from position 0; elsewhere the scan starts at
                // the current position.
                if (yk.getPosition() == 0) {
                    skipId3Header(yk);
                }
                int frames = 0;
                long totalFrameBytes = 0;
                try {
                    while (yk.peekFully(headerBuffer.getData(), 0, 2, true)) {
                        headerBuffer.setPosition(0);
                        // The first two bytes, masked with 0xFFF6, must equal 65520. A mismatch
                        // zeroes the count, so averageFrameSize ends up -1.
                        boolean syncWord = (headerBuffer.readUnsignedShort() & 0xFFF6) == 65520;
                        if (!syncWord) {
                            frames = 0;
                            break;
                        }
                        // This peek continues after the two bytes above, so the next 4 bytes land
                        // at the start of headerBuffer; headerBits then reads 13 bits from bit 14.
                        if (!yk.peekFully(headerBuffer.getData(), 0, 4, true)) break;
                        headerBits.setPosition(14);
                        int frameLengthNoCrc = headerBits.readBits(13);
                        // A length of 6 or less cannot cover the 6 bytes already peeked, so the
                        // stream is rejected. scanned is set first so the scan is not retried.
                        if (frameLengthNoCrc <= 6) {
                            scanned = true;
                            throw new ParserException("Malformed ADTS stream");
                        }
                        // The two peeks together moved 6 bytes, so advancing frameLengthNoCrc - 6
                        // reaches the next header; a 300-byte frame advances 294. At most 1000
                        // frames are sampled, and an EOFException just ends the scan with the
                        // counts so far.
                        totalFrameBytes += frameLengthNoCrc;
                        frames++;
                        if (frames == 1000) break;
                        // skip the frame and continue scanning
                        if (!yk.advancePeekPosition(frameLengthNoCrc - 6, true)) break;
                    }
                } catch (EOFException e) {
                    // stopped scanning
                }
                // The scan only peeked, so resetting leaves the input where real reading begins.
                yk.resetPeekPosition();
                if (frames > 0) {
                    // Integer average: for example, 3 frames totalling 1000 bytes give 333.
                    averageFrameSize = (int) (totalFrameBytes / frames);
                } else {
                    averageFrameSize = -1;
                }
                scanned = true;
            }
        }

        ParsableByteArray src = buffer;
        int bytesRead = yk.read(src.getData(), 0, 2048);
        boolean endOfStream = bytesRead == -1;

        if (!outputSent) {
            // Without estimates, the seek map goes out on the first read. With estimates, it waits
            // until the reader reports a sample duration other than -9223372036854775807, or until
            // input ends.
            boolean haveEstimates = canEstimate && averageFrameSize > 0;
            if (!haveEstimates || reader.getSampleDurationUs() != -9223372036854775807L || endOfStream) {
                // Uses a constant map when the estimate or the sample duration is missing; this
                // also covers input that ends before the duration is known.
                if (!haveEstimates || reader.getSampleDurationUs() == -9223372036854775807L) {
                    output.seekMap(new ConstantSeekMap(-9223372036854775807L));
                } else {
                    // The bitrate is averageFrameSize * 8 * 1000000 / sampleDurationUs; for
                    // example, 400 bytes per 23220 us gives 137812.
                    output.seekMap(new ConstantBitrateSeekMap2(
                        length,
                        firstFramePosition,
                        (int) ((long) averageFrameSize * 8L * 1000000L / reader.getSampleDurationUs()),
                        averageFrameSize));
                }
                outputSent = true;
            }
        }

        if (endOfStream) {
            return -1;
        }

        // Limits the buffer to the bytes actually read so the reader consumes only those.
        src.setPosition(0);
        src.setLimit(bytesRead);
        if (!started) {
            // Starts a packet once at startTimeUs, which stays 0 until seek sets it.
            reader.packetStarted(startTimeUs, 4);
            started = true;
        }
        reader.consume(src);
        return 0;
    }

    /**
     * Searches for a run of frame headers, starting at the end of any leading tags and moving one
     * byte on from each failed start. Returns true when a header is seen with at least 3 earlier
     * consecutive frames and more than 188 bytes counted; 100-byte frames give true at the fourth
     * header, with 300 bytes counted. Returns false once pos is 8192 bytes past start.
     */
    @Override
    public boolean sniff(ExtractorInput yk) throws IOException {
        int start = skipId3Header(yk);
        int consecutiveFrames = 0;
        int totalBytes = 0;
        int pos = start;

        do {
            ParsableByteArray h = headerBuffer;
            // The cast requires the input to be a DefaultExtractorInput, since its peek calls take
            // the end-of-input flag.
            DefaultExtractorInput input = (DefaultExtractorInput) yk;
            input.peekFully(h.getData(), 0, 2, false);
            h.setPosition(0);

            boolean syncWord = (h.readUnsignedShort() & 0xFFF6) == 65520;
            if (!syncWord) {
                consecutiveFrames = 0;
                totalBytes = 0;
                // Restarts the search one byte further on and clears the run.
                pos++;
                input.resetPeekPosition();
                input.advancePeekPosition(pos, false);
            } else {
                if (++consecutiveFrames >= 4 && totalBytes > 188) {
                    return true;
                }
                input.peekFully(h.getData(), 0, 4, false);
                ParsableBitArray bits = headerBits;
                bits.setPosition(14);
                int frameLength = bits.readBits(13);
                // A length this short cannot be a frame, so it is handled like a missed sync word.
                if (frameLength <= 6) {
                    consecutiveFrames = 0;
                    totalBytes = 0;
                    pos++;
                    input.resetPeekPosition();
                    input.advancePeekPosition(pos, false);
                } else {
                    // Jumps over the rest of the frame, allowing for the 6 bytes already peeked.
                    input.advancePeekPosition(frameLength - 6, false);
                    totalBytes += frameLength;
                }
            }

            if (pos - start >= 8192) {
                return false;
            }
        } while (true);
    }
}
