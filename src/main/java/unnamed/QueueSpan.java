package unnamed;

import kotlin.collections.ArrayDeque;

import java.util.NoSuchElementException;

public final class QueueSpan {
    // timestamp distance between the last and the first queued packet, modulo 2^33
    public static final long span(ArrayDeque<TimedPacket> q) {
        if (q.size() < 2) {
            return 0L;
        }
        long lastTimestamp = ((TimedPacket) q.last()).timestamp;
        if (q.isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return lastTimestamp - ((TimedPacket) q.first()).timestamp & 0x1ffffffffL;
    }
}
