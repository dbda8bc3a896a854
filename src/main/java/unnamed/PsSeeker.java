/*
 * Looks for a target time within a window of a program stream during a binary search. It reads up
 * to 20000 bytes from the input's current position into a reused buffer and scans it for packs
 * that begin with start code 442. Each pack's timestamp is read and adjusted, and the rest of the
 * pack is then skipped. The result is either a position to read from, or the direction in which to
 * keep searching.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

public final class PsSeeker implements TimestampSeeker {
    public final TimestampAdjuster timestampAdjuster;
    /**
     * Reused across seek calls and shrunk back by release().
     */
    public final ParsableByteArray buffer;

    public PsSeeker(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        this.buffer = new ParsableByteArray();
    }

    @Override
    public final SeekTimestampResult seek(ExtractorInput extractorInput, long timeUs) throws IOException {
        long position = extractorInput.getPosition();
        // Takes the smaller of 20000 and the bytes left in the input. For example, length 15000 at
        // position 5000 reads 10000 bytes.
        int min = (int) Math.min(20000L, extractorInput.getLength() - position);
        ParsableByteArray parsableByteArray = this.buffer;
        parsableByteArray.reset(min);
        extractorInput.readFully(parsableByteArray.getData(), 0, min);
        // The sentinel in lastTimestamp means that no timestamp at or before the target has been
        // seen yet.
        int lastPackEnd = -1;
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampOffset = -1;
        while (parsableByteArray.bytesLeft() >= 4) {
            byte[] data = parsableByteArray.getData();
            // Moves forward one byte at a time until the next four bytes read as 442.
            if (PsExtractor.readBigEndianInt(parsableByteArray.getPosition(), data) != 442) {
                parsableByteArray.skipBytes(1);
                continue;
            }
            parsableByteArray.skipBytes(4);
            long readScr = com.google.android.exoplayer2.extractor.ts.PsDurationReaderBridge.readScrValueFromPack(parsableByteArray);
            // A pack whose timestamp can't be read is still skipped below, but it does not count.
            if (readScr != -9223372036854775807L) {
                long adjustedTimestamp = this.timestampAdjuster.adjustTsTimestamp(readScr);
                if (adjustedTimestamp > timeUs) {
                    // The first timestamp already lies past the target, so the result carries it
                    // with the window start. Otherwise the result points just after the previous
                    // timestamp at or before the target.
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekTimestampResult(-1, adjustedTimestamp, position);
                    }
                    return new SeekTimestampResult(0, -9223372036854775807L, position + lastTimestampOffset);
                }
                lastTimestampOffset = parsableByteArray.getPosition();
                // Close enough to stop searching. With target 5,000,000, a timestamp of 4,950,000
                // returns here, but 4,800,000 is recorded and the scan goes on.
                if (adjustedTimestamp + 100000L > timeUs) {
                    return new SeekTimestampResult(0, -9223372036854775807L, position + lastTimestampOffset);
                }
                lastTimestamp = adjustedTimestamp;
            }
            // Saved so that any cut-off pack jumps straight to the buffer's end.
            int limit = parsableByteArray.limit();
            // moves past the rest of the current pack, or to the limit when the pack is cut off
            skipPack:
            {
                if (parsableByteArray.bytesLeft() < 10) {
                    parsableByteArray.setPosition(limit);
                } else {
                    parsableByteArray.skipBytes(9);
                    // Only the low 3 bits count, so 0 to 7 bytes are skipped. For example, 0xFA
                    // gives 2.
                    int stuffingLength = parsableByteArray.readUnsignedByte() & 7;
                    if (parsableByteArray.bytesLeft() < stuffingLength) {
                        parsableByteArray.setPosition(limit);
                    } else {
                        parsableByteArray.skipBytes(stuffingLength);
                        if (parsableByteArray.bytesLeft() >= 4) {
                            byte[] headerData = parsableByteArray.getData();
                            // An optional header with code 443 is skipped using its 2-byte length.
                            if (PsExtractor.readBigEndianInt(parsableByteArray.getPosition(), headerData) == 443) {
                                parsableByteArray.skipBytes(4);
                                int headerLength = parsableByteArray.readUnsignedShort();
                                if (parsableByteArray.bytesLeft() < headerLength) {
                                    parsableByteArray.setPosition(limit);
                                    break skipPack;
                                }
                                parsableByteArray.skipBytes(headerLength);
                            }
                            while (parsableByteArray.bytesLeft() >= 4) {
                                byte[] packetData = parsableByteArray.getData();
                                int startCode = PsExtractor.readBigEndianInt(parsableByteArray.getPosition(), packetData);
                                // Stops at the next pack (442), at code 441, or at any four bytes
                                // whose top 24 bits are not 1.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                parsableByteArray.skipBytes(4);
                                if (parsableByteArray.bytesLeft() < 2) {
                                    parsableByteArray.setPosition(limit);
                                    break;
                                }
                                int packetLength = parsableByteArray.readUnsignedShort();
                                // Clamped to the limit so that a length running past the buffer
                                // ends the scan.
                                parsableByteArray.setPosition(Math.min(parsableByteArray.limit(), parsableByteArray.getPosition() + packetLength));
                            }
                        } else {
                            parsableByteArray.setPosition(limit);
                        }
                    }
                }
            }
            // Records where the last fully scanned pack ended. This is set whenever a timestamp is
            // recorded, so it is never -1 at the return below.
            lastPackEnd = parsableByteArray.getPosition();
        }
        // Every readable timestamp was earlier than the target by at least 100000. The result
        // gives the latest one and a position at the end of the last pack.
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekTimestampResult(-2, lastTimestamp, position + lastPackEnd);
        }
        // Returned when no pack in the window had a readable timestamp.
        return SeekTimestampResult.NOT_FOUND;
    }

    @Override
    public final void release() {
        // Points the buffer at the shared default array so that the large read buffer is no longer
        // held.
        byte[] emptyBytes = Defaults.DEFAULT_BYTES;
        ParsableByteArray parsableByteArray = this.buffer;
        parsableByteArray.reset(emptyBytes, emptyBytes.length);
    }
}
