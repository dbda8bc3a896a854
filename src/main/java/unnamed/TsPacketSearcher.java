/*
 * Searches one peeked window of an MPEG-TS input for the PCR of pid closest below a target time,
 * as the timestamp step of a binary-search seek. seek peeks up to packetSize bytes from the
 * current position without consuming them, steps through 188-byte packets from one sync byte to
 * the next, and reports whether the target lies before, within or after the window. buffer is
 * reused across calls, and release drops its bytes.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

public final class TsPacketSearcher implements TimestampSeeker {

    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int TS_PACKET_SIZE = 188;
    private static final int TS_SYNC_BYTE = 0x47;

    public final int pid;
    public final ParsableByteArray buffer;
    public final int packetSize;
    public final TimestampAdjuster timestampAdjuster;

    public TsPacketSearcher(int pid, TimestampAdjuster adjuster, int packetSize) {
        this.pid = pid;
        this.timestampAdjuster = adjuster;
        this.packetSize = packetSize;
        buffer = new ParsableByteArray();
    }

    @Override
    public SeekTimestampResult seek(ExtractorInput input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        // The window is capped at the bytes left in the input, e.g. 564 bytes remaining with
        // packetSize 1000 gives 564.
        int bytesToSearch = (int) Math.min(packetSize, input.getLength() - inputPosition);
        buffer.reset(bytesToSearch);
        input.peek(buffer.getData(), 0, bytesToSearch);
        int searchEnd = buffer.limit();
        long result = -1; // assume not found
        int markedStartSyncPosition = -1;
        long startTimeMarked = TIME_UNSET;

        // Loops while at least one whole packet remains from the current position.
        while (buffer.bytesLeft() >= TS_PACKET_SIZE) {
            byte[] data = buffer.getData();
            int startSyncBytePosition = buffer.getPosition();
            // Scans for the next sync byte; if none remains, the position reaches searchEnd and
            // the check below ends the loop.
            while (startSyncBytePosition < searchEnd && data[startSyncBytePosition] != TS_SYNC_BYTE) {
                startSyncBytePosition++;
            }
            int startSyncPosition = startSyncBytePosition + TS_PACKET_SIZE;
            // A packet that would run past the window is never read.
            if (startSyncPosition > searchEnd) {
                break;
            }
            long potentialStartTime = TsUtil.readPcrFromPacket(buffer, startSyncBytePosition, pid);
            if (potentialStartTime != TIME_UNSET) {
                long potentialStartTimeAdjusted = timestampAdjuster.adjustTsTimestamp(potentialStartTime);
                // Each PCR falls in one of three cases: past the target, within 100000 µs below
                // it, or further below, in which case it is remembered and the scan goes on.
                if (potentialStartTimeAdjusted > targetTimestamp) {
                    if (startTimeMarked == TIME_UNSET) {
                        // first timestamp found is already past the target
                        return new SeekTimestampResult(-1, potentialStartTimeAdjusted, inputPosition);
                    }
                    // The last PCR below the target marks the seek point, turned into an absolute
                    // offset by adding the window start.
                    result = markedStartSyncPosition;
                    // we want last chunk that is still before the target timestamp
                    return new SeekTimestampResult(0, TIME_UNSET, inputPosition + result);
                } else if (potentialStartTimeAdjusted + 100000 > targetTimestamp) {
                    // close enough to the target to stop early
                    result = startSyncBytePosition;
                    // E.g. target 5,000,000 and PCR 4,950,000: 4,950,000 + 100,000 exceeds the
                    // target, so this packet is taken directly.
                    return new SeekTimestampResult(0, TIME_UNSET, inputPosition + result);
                }
                // Remembers the latest PCR below the target and its packet start, relative to the
                // window.
                startTimeMarked = potentialStartTimeAdjusted;
                markedStartSyncPosition = startSyncBytePosition;
            }

            // Advances a full packet from the sync byte found, not from where the scan began.
            buffer.setPosition(startSyncPosition);
            // Keeps the relative end of the last packet read, used if the scan runs out without an
            // early return.
            result = startSyncPosition; // so it returns last timestamp read
        }

        // Reached only if every PCR seen was at least 100000 below the target, so the target lies
        // after this window: the last such time is reported with the offset just past the last
        // packet read; with no PCR at all, NOT_FOUND is returned.
        if (startTimeMarked != TIME_UNSET) {
            return new SeekTimestampResult(-2, startTimeMarked, inputPosition + result);
        } else {
            return SeekTimestampResult.NOT_FOUND;
        }
    }

    @Override
    public void release() {
        // Points the buffer at the shared empty array so it no longer holds the peeked bytes.
        buffer.reset(Defaults.EMPTY_BYTES, Defaults.EMPTY_BYTES.length);
    }
}
